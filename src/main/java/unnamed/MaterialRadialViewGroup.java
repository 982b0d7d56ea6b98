/*
 * A constraint layout that places its children on a circle around a center view and paints itself
 * with a white shape drawable. Each reposition pass clones the current constraints, gives every
 * placed child a circle constraint on the center view with the configured radius and an evenly
 * spaced angle, and applies them back. Passes run after inflation and, posted through the view's
 * handler, after each child is added or removed.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MaterialRadialViewGroup extends ConstraintLayout {
    public MaterialShapeDrawable backgroundDrawable;
    /**
     * Distance in pixels from the center view to each placed child, read from a style attribute
     * that defaults to 0.
     */
    public int circleRadius;
    /**
     * Kept in a field so removeCallbacks can cancel an earlier post of this same instance.
     */
    public final Runnable updateRunnable;

    public MaterialRadialViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRadialViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ShapeAppearanceModel shapeModel;
        LayoutInflater.from(context).inflate(LayoutIds.material_radial_view_group, this);
        this.backgroundDrawable = new MaterialShapeDrawable();
        HeightRatioSize cornerSize = new HeightRatioSize(0.5F);
        // All four corners get the same HeightRatioSize before the model is installed and the
        // drawable redrawn.
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(this.backgroundDrawable.drawableState.shapeAppearanceModel);
        builder.topLeftCornerSize = cornerSize;
        builder.topRightCornerSize = cornerSize;
        builder.bottomRightCornerSize = cornerSize;
        builder.bottomLeftCornerSize = cornerSize;
        shapeModel = builder.build();
        this.backgroundDrawable.drawableState.shapeAppearanceModel = shapeModel;
        this.backgroundDrawable.invalidateSelf();
        this.backgroundDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
        ViewUtils.setBackground(this, this.backgroundDrawable);
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.RadialViewGroup, defStyleAttr, 0);
        this.circleRadius = attributes.getDimensionPixelSize(StyleableIds.RadialViewGroup_materialCircleRadius, 0);
        this.updateRunnable = new Runnable() {
            @Override
            public void run() {
                MaterialRadialViewGroup.this.updateChildPositions();
            }
        };
        // Recycled once the radius has been read; the TypedArray must not be used afterwards.
        attributes.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Circle constraints are keyed by view id, so a child without one gets a generated id.
        if (child.getId() == View.NO_ID) {
            child.setId(ViewUtils.generateViewId());
        }

        Handler handler = this.getHandler();
        // getHandler is null while the view is not attached, so no pass is scheduled then.
        if (handler != null) {
            // Removing before posting collapses several adds made before the pass runs into one
            // pass.
            handler.removeCallbacks(this.updateRunnable);
            handler.post(this.updateRunnable);
        }
    }

    public void updateChildPositions() {
        int childCount = this.getChildCount();
        int start = 0;
        float angle = 0.0F;
        // Starts at 1 for the center view, then adds one per child tagged skip, so childCount -
        // skipCount is the number placed. With five children, the center and one skipped, three
        // sit at 0, 120 and 240 degrees. When none are placed, the division below never runs.
        int skipCount = 1;

        int index;
        View child;
        for(index = 0; index < childCount; ++index) {
            child = this.getChildAt(index);
            if ("skip".equals(child.getTag())) {
                ++skipCount;
            }
        }

        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning keeps the constraints of every child not placed here.
        constraintSet.clone(this);

        // Spread the remaining children evenly on a circle around the center view.
        for(index = start; index < childCount; ++index) {
            child = this.getChildAt(index);
            if (child.getId() != ViewIds.circle_center && !"skip".equals(child.getTag())) {
                int childId = child.getId();
                int centerId = ViewIds.circle_center;
                int radius = this.circleRadius;
                float currentAngle = angle;
                if (!constraintSet.mConstraints.containsKey(childId)) {
                    constraintSet.mConstraints.put(childId, new ConstraintSet.Constraint());
                }

                constraintSet.mConstraints.get(childId).layout.circleConstraint = centerId;
                constraintSet.mConstraints.get(childId).layout.circleRadius = radius;
                constraintSet.mConstraints.get(childId).layout.circleAngle = currentAngle;

                angle = currentAngle + 360.0F / (float)(childCount - skipCount);
            }
        }

        constraintSet.applyToInternal(this, true);
        this.setConstraintSet((ConstraintSet)null);
        this.requestLayout();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.updateChildPositions();
    }

    @Override
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        Handler handler = this.getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.updateRunnable);
            handler.post(this.updateRunnable);
        }

    }

    @Override
    public void setBackgroundColor(int color) {
        // Only recolors the shape drawable, keeping its shape instead of replacing the background.
        this.backgroundDrawable.setFillColor(ColorStateList.valueOf(color));
    }
}
