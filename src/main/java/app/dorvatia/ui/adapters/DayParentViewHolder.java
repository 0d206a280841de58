/*
 * Parent row holder for a day: it holds the label, the total and a drop-down arrow whose angle
 * follows the expansion state. setExpanded sets the arrow straight to 180° or 0°, while
 * onExpansionToggled plays a 200 ms rotation. setupFonts applies typefaces only to views that
 * exist.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.TextView;

import app.dorvatia.R;
import app.dorvatia.utils.DLMFont;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

public class DayParentViewHolder extends ParentViewHolder {
    
    public TextView TypeTextView, totalTextView;
    public ImageButton mParentDropDownArrow;
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;
    /**
     * Static, so it counts setExpanded calls across every instance, not per row.
     */
    private static int count = 0;
    
    public DayParentViewHolder(View itemView) {
        super(itemView);
        TypeTextView = itemView.findViewById(R.id.day);
        totalTextView = itemView.findViewById(R.id.total);
        mParentDropDownArrow = itemView.findViewById(R.id.parent_list_item_expand_arrow);
    }
    
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        
        if (expanded) {
            // Sets the arrow's resting rotation with no animation, 180° when expanded and 0°
            // otherwise.
            mParentDropDownArrow.setRotation(ROTATED_POSITION);
        } else {
            mParentDropDownArrow.setRotation(INITIAL_POSITION);
        }
        count++;
    }
    
    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
        
        // Both branches animate back to 0° and differ only in where they start, 180° or -180°,
        // which sets the direction of the spin.
        RotateAnimation rotateAnimation;
        if (expanded) {
            rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                                                  INITIAL_POSITION,
                                                  RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                                                  RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                                                  INITIAL_POSITION,
                                                  RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                                                  RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }
        
        // Runs for 200 ms. fillAfter keeps the arrow at the end of the animation instead of
        // snapping back.
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        mParentDropDownArrow.startAnimation(rotateAnimation);
    }
    
    public void setupFonts(Context context) {
        safeSetTypeface(TypeTextView, DLMFont.openSansSemiBold(context));
        safeSetTypeface(totalTextView, DLMFont.openSansSemiBold(context));
    }
    
    /**
     * Skips the call when either the view or the typeface is null.
     */
    private void safeSetTypeface(TextView view, Typeface typeface) {
        if (view != null && typeface != null) {
            view.setTypeface(typeface);
        }
    }
}
