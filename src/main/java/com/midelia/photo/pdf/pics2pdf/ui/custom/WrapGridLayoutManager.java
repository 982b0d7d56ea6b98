package com.midelia.photo.pdf.pics2pdf.ui.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sized to its first item (to nothing when it has none), within what the parent's spec allows.
 * Only a first item that cannot be fetched still ends in a throw.
 */
public class WrapGridLayoutManager extends GridLayoutManager {
    @Override
    public void x0(RecyclerView.v recycler, RecyclerView.z state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        int spanCount = this.I;

        // Measure the first item only when there is at least one
        if (K() > 0) {

            int itemWidthSpec, itemHeightSpec;

            // The item is first given no size limit.
            itemWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            itemHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            View view;
            try {
                // Any exception while fetching position 0 is handled the same as getting no view.
                view = recycler.l(0, false, Long.MAX_VALUE).itemView;
            } catch (Exception e){
                view = null;
            }
            if (view == null) {
                // Every branch here ends in a NullPointerException
                if (0 % spanCount == 0) {
                    throw null;
                }
                if (s == 1) {
                    throw null;
                }
                throw null;
            }

            // Let the recycler measure the view
            RecyclerView.p lp = (RecyclerView.p) view.getLayoutParams();

            int hPadding = P() + Q();
            int vPadding = R() + O();

            // With an UNSPECIFIED parent spec, a fixed lp size gives EXACTLY that size; match or
            // wrap leaves the child unconstrained.
            itemWidthSpec = ViewGroup.getChildMeasureSpec(itemWidthSpec, hPadding, lp.width);
            itemHeightSpec = ViewGroup.getChildMeasureSpec(itemHeightSpec, vPadding,
                    lp.height);
            view.measure(itemWidthSpec, itemHeightSpec);

            // The grid takes the measured size of its first item
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();

        }

        // width is the first item's width, or 0 with no item. EXACTLY yields widthSize, AT_MOST
        // 800 yields min(800, width), and UNSPECIFIED keeps width.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                // Parent has imposed exact dimensions
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
                // Child can be as large as it wants up to the specified size.
                width = Math.min(widthSize, width);
                break;
            default:
                // Parent has imposed no constraint; keep the computed width.
                break;
        }

        // Same rule for height.
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                // Parent has imposed exact dimensions
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
                // Child can be as large as it wants up to the specified size.
                height = Math.min(heightSize, height);
                break;
            default:
                // Parent has imposed no constraint; keep the computed height.
                break;
        }

        b.setMeasuredDimension(width, height);
    }

    public WrapGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

}
