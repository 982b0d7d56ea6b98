/*
 * Wraps the ad row's root view by passing the component and root to PlainLayoutBinding, adding no
 * views or bind logic.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of adapter_item_pdf_ads, a native ad row, which binds no variable.
 */
public class AdapterItemPdfAdsBinding extends PlainLayoutBinding {

    public AdapterItemPdfAdsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
