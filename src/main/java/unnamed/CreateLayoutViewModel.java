/*
 * The grid starts at two rows and two columns. Each button handler changes one count by one and
 * then calls the navigator. Additions have no upper bound.
 */
package unnamed;

import androidx.databinding.ObservableInt;

/**
 * The grid of CreateLayoutActivity: its row and column counts, and the buttons that change
 * them. Each count is updated before the navigator changes the grid, which reads it. A grid
 * keeps at least one row and one column.
 */
public class CreateLayoutViewModel extends BaseViewModel<CreateLayoutNavigator> {

    public final ObservableInt rowCount = new ObservableInt(2);
    public final ObservableInt columnCount = new ObservableInt(2);

    public CreateLayoutViewModel(AppDataSource dataManager, DispatcherProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void onAddRow() {
        rowCount.set(rowCount.get() + 1);
        getNavigator().addRow();
    }

    /**
     * At one row the press is ignored: neither the count nor the navigator changes, so a one-row
     * grid stays at one row.
     */
    public void onRemoveRow() {
        if (rowCount.get() > 1) {
            rowCount.set(rowCount.get() - 1);
            getNavigator().removeLastRow();
        }
    }

    public void onAddColumn() {
        columnCount.set(columnCount.get() + 1);
        getNavigator().addCellsToRows();
    }

    /**
     * Columns have the same floor as rows: from 2 columns a press gives 1, and a further press
     * does nothing.
     */
    public void onRemoveColumn() {
        if (columnCount.get() > 1) {
            columnCount.set(columnCount.get() - 1);
            getNavigator().removeLastCellFromRows();
        }
    }
}
