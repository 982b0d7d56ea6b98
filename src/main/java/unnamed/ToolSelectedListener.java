/*
 * Spinner listener that maps positions 0 to 3 onto the editor's four select calls. Any other
 * position, and a cleared selection, do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selects the drawing tool picked in the tool spinner (ToolAdapter's order).
 */
public class ToolSelectedListener implements AdapterView.OnItemSelectedListener {

    private final ImageMarkUpContract editor;

    public ToolSelectedListener(ImageMarkUpContract editor) {
        this.editor = editor;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cases must match ToolAdapter's order. For example, position 2 is the pen entry and
        // calls selectPenTool.
        switch (position) {
            case 0:
                editor.selectArrowTool();
                break;
            case 1:
                editor.selectRectangleTool();
                break;
            case 2:
                editor.selectPenTool();
                break;
            case 3:
                editor.selectHighlightTool();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
