package unnamed;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Tag keys the binding classes use on their views.
 */
public final class BindingIds {
    /**
     * The key under which a bound layout's root view holds its binding.
     */
    public static final int dataBinding = R.id.dataBinding;
}
