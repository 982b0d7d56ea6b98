/*
 * Shows one of eight included cover templates and feeds all of them from the cover view model's
 * LiveData values. setViewModel moves one shared observer from the old model's ten values to the
 * new model's values. Any change to a value sets a dirty bit and requests a rebind.
 * executeBindings then reads templateName, sets each template's visibility, and refreshes every
 * template from the model, whether it is shown or hidden.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of fragment_cover_page, the preview's cover page: the eight cover templates, of which
 * the one named by the view model's templateName ("COVER 1" to "COVER 8") shows. It watches the
 * view model's values and passes them to the templates on each pass.
 * Dirty bits: 1 the view model, 2 a value, 4 a full rebind.
 */
public class FragmentCoverPageBinding extends ViewDataBinding {
    /**
     * Nine slots: the root plus the eight included templates.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    public final FrameLayout rootLayout;
    /** The templates in cover order: templates[0] draws COVER 1. */
    public final CoverTitleBinding[] templates = new CoverTitleBinding[8];
    public CoverPageViewModel viewModel;
    public long dirtyFlags = -1L;
    /**
     * One observer instance serves all ten values, so setViewModel can detach it from each of them
     * with removeObserver.
     */
    private final Observer<Object> valueObserver = value -> {
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    };

    static {
        // The templates are included under slot 0, the root. The names, the slot numbers 1 to 8
        // and the layout ids must stay in matching order, because slot i+1 becomes templates[i].
        INCLUDES.setIncludes(0, new String[]{"inc_cover_title", "inc_cover_title_sub_img",
                        "inc_cover_title_img_auther_img", "inc_cover_title_img_auther",
                        "inc_cover_title_sub_img_logo_img", "inc_cover_title_sub_color",
                        "inc_cover_title_img_color", "inc_cover_title_img_logo_color"},
                new int[]{1, 2, 3, 4, 5, 6, 7, 8},
                new int[]{R.layout.inc_cover_title, R.layout.inc_cover_title_sub_img,
                        R.layout.inc_cover_title_img_auther_img, R.layout.inc_cover_title_img_auther,
                        R.layout.inc_cover_title_sub_img_logo_img, R.layout.inc_cover_title_sub_color,
                        R.layout.inc_cover_title_img_color, R.layout.inc_cover_title_img_logo_color});
    }

    public FragmentCoverPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, null));
    }

    private FragmentCoverPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        for (int i = 0; i < templates.length; i++) {
            templates[i] = (CoverTitleBinding) bindings[i + 1];
            // setContainedBinding makes each template a child binding of this one.
            setContainedBinding(templates[i]);
        }
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(CoverPageViewModel viewModel) {
        // Detaches from the old model first, so its values stop triggering rebinds of this
        // binding.
        if (this.viewModel != null) {
            for (LiveData<?> value : values(this.viewModel)) {
                value.removeObserver(valueObserver);
            }
        }
        this.viewModel = viewModel;
        if (viewModel != null) {
            for (LiveData<?> value : values(viewModel)) {
                ((LiveData<Object>) value).observeForever(valueObserver);
            }
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    private static LiveData<?>[] values(CoverPageViewModel vm) {
        return new LiveData<?>[]{vm.color, vm.textColor, vm.templateName, vm.coverImage, vm.authorImage,
                vm.logoImage, vm.title, vm.subtitle, vm.author, vm.description};
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        CoverPageViewModel vm = viewModel;
        String name = vm == null ? null : vm.templateName.getValue();
        for (int i = 0; i < templates.length; i++) {
            // The match is trimmed and case-insensitive, so " cover 3 " shows templates[2]. A null
            // model or a null templateName hides all eight.
            boolean shown = name != null && name.trim().equalsIgnoreCase("COVER " + (i + 1));
            templates[i].getRoot().setVisibility(shown ? View.VISIBLE : View.GONE);
            // Hidden templates are refreshed too, so a template already holds current values when
            // it becomes visible.
            templates[i].refreshFrom(vm);
            executeBindingsOn(templates[i]);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 4 and drops any other pending bits.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
}
