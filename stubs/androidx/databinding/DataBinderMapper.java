// Stand-in for androidx.databinding.DataBinderMapper (the data binding runtime is not served).
// The app's mappers (unnamed.LayoutBinderMapper, unnamed.CompositeDataBinderMapper and
// com.midelia.photo.pdf.pics2pdf.DataBinderMapperImpl) extend it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns a layout id and its inflated root into that layout's binding.
 */
public abstract class DataBinderMapper {

    /**
     * The binding for a layout with one root view, or null when the layout is not this mapper's.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * The binding for a layout whose root is a merge of several views.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /**
     * The layout id for a root tag such as "layout/inc_other_app_0", or 0.
     */
    public abstract int getLayoutId(String tag);

    /**
     * The name of a binding variable id; a mapper without a variable table knows none.
     */
    public String convertBrIdToString(int id) {
        // Always null in this stub, whereas the library's class leaves this method abstract for
        // each mapper to answer.
        return null;
    }

    /**
     * Further mappers to ask after this one.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
