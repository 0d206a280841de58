/*
 * Puts the same offset on all four sides of each item in a RecyclerView.
 */
package app.dorvatia.ui.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing on every side of each item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int offset;

    public ItemOffsetDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbouring items each add the offset, so two items end up 2 × offset apart while the
        // list edges get it once. For example, an offset of 8 gives 16 between items.
        outRect.set(offset, offset, offset, offset);
    }
}
