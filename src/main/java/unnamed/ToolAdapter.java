/*
 * Spinner adapter over a fixed array of four string resource ids. Each row is a platform dropdown
 * TextView that shows the resource's text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * The drawing tools in the mark-up screen's tool spinner, in the order ToolSelectedListener reads
 * them: arrow, rectangle, pen, highlight.
 */
public class ToolAdapter extends BaseAdapter {

    private static final int[] TOOL_NAMES = {R.string.markup_arrow, R.string.markup_rectangle,
            R.string.markup_pen, R.string.markup_highlight};

    @Override
    public int getCount() {
        return TOOL_NAMES.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the resource id, not the text.
        return TOOL_NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, since the array never changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is. A new view is inflated from
        // simple_spinner_dropdown_item, whose root is a TextView, which the cast relies on.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
        view.setText(TOOL_NAMES[position]);
        return view;
    }
}
