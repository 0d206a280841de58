/*
 * Adds a fixed gap after each item in a RecyclerView by setting the right edge of its offsets.
 */
package app.dorvatia.ui.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space to the right of each item.
 */
public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int offset;

    public HorizontalSpaceItemDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the right edge is set, so the last item also gets the gap, while left, top and
        // bottom stay 0.
        outRect.right = offset;
    }
}
