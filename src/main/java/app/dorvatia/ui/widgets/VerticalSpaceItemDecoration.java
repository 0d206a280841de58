/*
 * Adds a fixed gap below each item in a RecyclerView by setting the bottom edge of its offsets.
 */
package app.dorvatia.ui.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space below each item.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int offset;

    public VerticalSpaceItemDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom edge is set, so the last item also gets the gap and the top stays 0.
        outRect.bottom = offset;
    }
}
