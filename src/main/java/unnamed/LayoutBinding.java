/*
 * Abstract data-binding class for the page layout tab; subclasses implement setViewModel. It holds
 * three included section bindings, each of its own type, plus four buttons and two extra views,
 * all passed to the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_layout (tab 0), as LayoutFragment names it: the three layout sections,
 * the create, share, rate and settings buttons, and the two extra views the tab hides.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    public final IncBaseLayoutBinding firstSection;
    public final IncBaseLayoutFixBinding secondSection;
    public final IncCustomLayoutBinding thirdSection;
    public final Button createLayoutButton;
    public final Button shareButton;
    public final Button rateButton;
    public final Button settingsButton;
    public final View extraView;
    public final FrameLayout extraContainer;
    public LayoutViewModel viewModel;

    public LayoutBinding(Object bindingComponent, View root, int localFieldCount,
            IncBaseLayoutBinding firstSection, IncBaseLayoutFixBinding secondSection,
            IncCustomLayoutBinding thirdSection, Button createLayoutButton, Button shareButton,
            Button rateButton, Button settingsButton, View extraView, FrameLayout extraContainer) {
        super(bindingComponent, root, localFieldCount);
        this.firstSection = firstSection;
        // Each included section is registered as a contained binding right after it is stored, so
        // rebind requests from the section are routed through this binding.
        setContainedBinding(firstSection);
        this.secondSection = secondSection;
        setContainedBinding(secondSection);
        this.thirdSection = thirdSection;
        setContainedBinding(thirdSection);
        // The buttons and extra views are plain views, not bindings, so they are only stored.
        this.createLayoutButton = createLayoutButton;
        this.shareButton = shareButton;
        this.rateButton = rateButton;
        this.settingsButton = settingsButton;
        this.extraView = extraView;
        this.extraContainer = extraContainer;
    }

    public abstract void setViewModel(LayoutViewModel viewModel);
}
