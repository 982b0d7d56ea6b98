/*
 * Vertical linear layout manager whose layout pass tolerates index errors.
 */
package com.midelia.photo.pdf.pics2pdf.ui.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // An IndexOutOfBoundsException during layout is swallowed, leaving that pass
            // incomplete instead of crashing.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException ignore) {}
    }
}
