/*
 * Rows are added or dropped whole, while a column change adds or drops one cell in every row.
 */
package unnamed;

/**
 * What CreateLayoutViewModel asks of CreateLayoutActivity once a count has changed.
 */
public interface CreateLayoutNavigator {

    void addRow();

    void removeLastRow();

    void addCellsToRows();

    void removeLastCellFromRows();
}
