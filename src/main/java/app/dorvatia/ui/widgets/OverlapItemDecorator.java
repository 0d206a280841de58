/*
 * A RecyclerView decoration that shifts every item except the first by a fixed left space.
 */
package app.dorvatia.ui.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OverlapItemDecorator extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public OverlapItemDecorator(int space) {
        this.mSpace = space;
    }

    /**
     * A negative space moves each item left over the one before it, while the item at adapter
     * position 0 keeps a zero offset so the row starts at the edge.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Add a left offset for all but the first item
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = mSpace;
        }
    }
}
