package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_document (tab 1), as PageSettingsBinding extends it: the seven option
 * panels, each included in the settings container, and the view model they share. The fields
 * keep the names PageSettingsBinding uses: headerPanel is the cover page, previewPanel the page
 * header, statusPanel the page footer, sidePanel the margins, toolPanel the orientation,
 * footerPanel the image scale and footerBar the paper size.
 */
public abstract class MultiPanelBinding extends ViewDataBinding {
    public final CoverPageBinding headerPanel;
    public final ImageScaleBinding footerPanel;
    public final MarginsBinding sidePanel;
    public final OrientationBinding toolPanel;
    public final PageFooterBinding statusPanel;
    public final PageHeaderBinding previewPanel;
    public final PaperSizeBinding footerBar;
    public PageSettingsViewModel viewModel;

    public MultiPanelBinding(Object bindingComponent, View root, int localFieldCount,
            CoverPageBinding headerPanel, ImageScaleBinding footerPanel, MarginsBinding sidePanel,
            OrientationBinding toolPanel, PageFooterBinding statusPanel, PageHeaderBinding previewPanel,
            PaperSizeBinding footerBar) {
        super(bindingComponent, root, localFieldCount);
        this.headerPanel = headerPanel;
        setContainedBinding(headerPanel);
        this.footerPanel = footerPanel;
        setContainedBinding(footerPanel);
        this.sidePanel = sidePanel;
        setContainedBinding(sidePanel);
        this.toolPanel = toolPanel;
        setContainedBinding(toolPanel);
        this.statusPanel = statusPanel;
        setContainedBinding(statusPanel);
        this.previewPanel = previewPanel;
        setContainedBinding(previewPanel);
        this.footerBar = footerBar;
        setContainedBinding(footerBar);
    }

    public abstract void setViewModel(PageSettingsViewModel viewModel);
}
