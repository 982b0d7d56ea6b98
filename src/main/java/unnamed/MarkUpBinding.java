/*
 * Holds the views of an image mark-up screen as a data-binding object. The constructor keeps a
 * markup view, three image views, ten linear layouts, a relative layout and a spinner, and exposes
 * several of them a second time under other names. The view model is supplied through the abstract
 * setter.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.ui.custom.ImageMarkUpView;

public abstract class MarkUpBinding extends ViewDataBinding {
    /**
     * Not assigned here; setViewModel is abstract, so a concrete binding decides how it is stored.
     */
    public MarkupViewModel viewModel;
    public final AppCompatImageView imageViewOne;
    public final AppCompatImageView imageViewTwo;
    public final AppCompatImageView imageViewThree;
    public final ImageMarkUpView markUpView;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutFive;
    public final LinearLayout layoutSix;
    public final LinearLayout layoutSeven;
    public final LinearLayout layoutEight;
    public final RelativeLayout relativeLayout;
    public final LinearLayout layoutNine;
    public final LinearLayout layoutTen;
    public final AppCompatSpinner pageSpinner;
    /** The same views under the names ImageMarkUpActivity reads. */
    public final ImageMarkUpView imageMarkUpView;
    public final AppCompatImageView imgColor;
    public final LinearLayout layoutTextOptions;
    public final LinearLayout lnrArrow;
    public final LinearLayout lnrCrop;
    public final LinearLayout lnrHighlight;
    public final LinearLayout lnrPen;
    public final LinearLayout lnrRectangle;
    public final LinearLayout lnrText;
    public final AppCompatSpinner spinnerTools;

    public abstract void setViewModel(MarkupViewModel viewModel);

    /**
     * Each alias field refers to the same object as its primary field: imageMarkUpView is
     * markUpView, imgColor is imageViewOne, layoutTextOptions is layoutOne, lnrArrow, lnrCrop,
     * lnrHighlight, lnrPen, lnrRectangle and lnrText are layoutTwo through layoutSeven in that
     * order, and spinnerTools is pageSpinner. A change made through either name therefore shows
     * through both.
     */
    public MarkUpBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView imageViewOne, AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView imageViewTwo, AppCompatImageView iconFive, AppCompatImageView iconSix, AppCompatImageView iconSeven, AppCompatImageView imageViewThree, AppCompatImageView iconEight, AppCompatImageView iconNine, ImageMarkUpView markUpView, LinearLayout layoutOne, LinearLayout spareLayout, LinearLayout layoutTwo, LinearLayout layoutThree, LinearLayout layoutFour, LinearLayout layoutFive, LinearLayout layoutSix, LinearLayout layoutSeven, LinearLayout layoutEight, RelativeLayout relativeLayout, LinearLayout layoutNine, LinearLayout layoutTen, AppCompatSpinner pageSpinner) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.imageViewThree = imageViewThree;
        this.markUpView = markUpView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
        this.layoutEight = layoutEight;
        this.relativeLayout = relativeLayout;
        this.layoutNine = layoutNine;
        this.layoutTen = layoutTen;
        this.pageSpinner = pageSpinner;
        this.imageMarkUpView = markUpView;
        this.imgColor = imageViewOne;
        this.layoutTextOptions = layoutOne;
        this.lnrArrow = layoutTwo;
        this.lnrCrop = layoutThree;
        this.lnrHighlight = layoutFour;
        this.lnrPen = layoutFive;
        this.lnrRectangle = layoutSix;
        this.lnrText = layoutSeven;
        this.spinnerTools = pageSpinner;
    }
}
