/*
 * Abstract base for the options tab binding. The constructor stores the seven included panel
 * bindings and links each one to this binding. The generated subclass implements setViewModel for
 * the shared PageSettingsViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_document (tab 1), as FragmentDocumentBinding extends it: the seven option
 * panels, each included in the settings container, and the view model they share.
 */
public abstract class MultiPanelBinding extends ViewDataBinding {
    public final CoverPageBinding coverPagePanel;
    public final ImageScaleBinding imageScalePanel;
    public final MarginsBinding marginsPanel;
    public final OrientationBinding orientationPanel;
    public final PageFooterBinding pageFooterPanel;
    public final PageHeaderBinding pageHeaderPanel;
    public final PaperSizeBinding paperSizePanel;
    /**
     * Set through setViewModel and shared by all the panels.
     */
    public PageSettingsViewModel viewModel;

    public MultiPanelBinding(Object bindingComponent, View root, int localFieldCount,
            CoverPageBinding coverPagePanel, ImageScaleBinding imageScalePanel, MarginsBinding marginsPanel,
            OrientationBinding orientationPanel, PageFooterBinding pageFooterPanel, PageHeaderBinding pageHeaderPanel,
            PaperSizeBinding paperSizePanel) {
        super(bindingComponent, root, localFieldCount);
        this.coverPagePanel = coverPagePanel;
        // Links each included panel to this binding right after it is stored, so the panel's
        // rebinds run as part of this binding's pass.
        setContainedBinding(coverPagePanel);
        this.imageScalePanel = imageScalePanel;
        setContainedBinding(imageScalePanel);
        this.marginsPanel = marginsPanel;
        setContainedBinding(marginsPanel);
        this.orientationPanel = orientationPanel;
        setContainedBinding(orientationPanel);
        this.pageFooterPanel = pageFooterPanel;
        setContainedBinding(pageFooterPanel);
        this.pageHeaderPanel = pageHeaderPanel;
        setContainedBinding(pageHeaderPanel);
        this.paperSizePanel = paperSizePanel;
        setContainedBinding(paperSizePanel);
    }

    public abstract void setViewModel(PageSettingsViewModel viewModel);
}
