/*
 * Callbacks with no return values through which the mark-up controls reach the activity: undo and
 * redo, text and colour dialogs, tool selection, cropping, rotating and stroke size.
 */
package unnamed;

import android.view.View;

/**
 * What the mark-up screen's controls ask ImageMarkUpActivity to do, through MarkupViewModel.
 */
public interface ImageMarkUpContract {
    void undo();

    void redo();

    void showTextDialog();

    void showColorPicker();

    void selectRectangleTool();

    void selectPenTool();

    void selectArrowTool();

    void selectCropTool();

    void selectHighlightTool();

    void cropImage();

    void rotateImage();

    /** The view is the stroke-size control; it holds the btn_select_line_stroke icon. */
    void onSizeClick(View view);
}
