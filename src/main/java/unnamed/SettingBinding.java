/*
 * Abstract binding for the settings activity. It holds the toolbar and the included content
 * binding, and leaves setViewModel to the generated subclass.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_setting (ActivitySettingBinding is its implementation): the toolbar and the
 * settings rows of content_setting, bound to a PreferenceViewModel.
 */
public abstract class SettingBinding extends ViewDataBinding {
    public final ContentSettingBinding content;
    public final Toolbar toolbar;
    public PreferenceViewModel viewModel;

    public SettingBinding(Object bindingComponent, View root, int localFieldCount,
            ContentSettingBinding content, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        // Registers content as a child binding, so its rebind requests go through this binding
        // instead of running on their own.
        setContainedBinding(content);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(PreferenceViewModel viewModel);
}
