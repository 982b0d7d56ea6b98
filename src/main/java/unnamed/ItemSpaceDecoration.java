/*
 * Computes per-item offsets for a RecyclerView so that column gaps and edges come out even.
 * RecyclerView calls getItemOffsets for each child during layout, and every dp value is converted
 * to pixels there using the view's display density.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a list, in dp: horizontalSpacing between columns, verticalSpacing between rows,
 * and, with includeEdge, edgeSpacing around the outside (left, right and above the first row).
 * Every column keeps the same width. The column count is the list's own (a GridLayoutManager's
 * span count, else 1); the first constructor argument is not used.
 */
public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int edgeSpacing;
    private final boolean includeEdge;

    public ItemSpaceDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, int edgeSpacing,
            boolean includeEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.edgeSpacing = edgeSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // Items without an adapter position, such as ones being removed, keep outRect as
            // RecyclerView passed it.
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        float density = view.getResources().getDisplayMetrics().density;
        float gap = horizontalSpacing * density;
        float edge = includeEdge ? edgeSpacing * density : 0;
        // Taken from the position alone, so each item counts as one span.
        int column = position % spanCount;
        // Each item gets the same share of the row's spacing, so columns stay equally wide.
        float share = (2 * edge + (spanCount - 1) * gap) / spanCount;
        // Example with 3 columns, gap 16 px and edge 16 px: share is 64/3, about 21.3. Column 0
        // gets 16 left and 5 right, column 1 about 11 and 11, and column 2 about 5 and 16.
        // Neighbouring sides sum to 16, and every item gives up the same 21.3 px.
        float left = edge + column * (gap - share);
        outRect.left = Math.round(left);
        outRect.right = Math.round(share - left);
        // Only the first row gets the edge on top, while every row, the last included, gets
        // verticalSpacing below.
        outRect.top = position < spanCount ? Math.round(edge) : 0;
        outRect.bottom = Math.round(verticalSpacing * density);
    }
}
