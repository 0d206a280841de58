/*
 * Shows up to five page dots from the pager_control layout, which is inflated into this
 * LinearLayout, with each dot looked up once in the constructor. setNumIndicators makes the first
 * N dots visible, unsetIndicators gives all five the empty_dot background, and setIndicator gives
 * one dot the filled_dot background. setIndicator only fills a dot and never empties the others,
 * so calling unsetIndicators before it leaves exactly one filled dot.
 */
package app.dorvatia.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.dorvatia.R;

public class PageIndicators extends LinearLayout {
    /**
     * Kept so that unsetIndicators and setIndicator can load their drawables after construction.
     */
    private final Context context;

    public View indicator_0;
    public View indicator_1;
    public View indicator_2;
    public View indicator_3;
    public View indicator_4;

    public PageIndicators(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view puts the layout's dots inside it, which is what lets the
        // findViewById calls below find dot_0 to dot_4.
        inflater.inflate(R.layout.pager_control, this, true);

        indicator_0 = findViewById(R.id.dot_0);
        indicator_1 = findViewById(R.id.dot_1);
        indicator_2 = findViewById(R.id.dot_2);
        indicator_3 = findViewById(R.id.dot_3);
        indicator_4 = findViewById(R.id.dot_4);
    }

    public void setNumIndicators(int numIndicators) {
        // Only counts 1 to 5 do anything, and dots are only made visible, never hidden: for 3,
        // dots 0 to 2 become visible and dots 3 and 4 keep whatever visibility they already had.
        if (numIndicators == 1)
            indicator_0.setVisibility(VISIBLE);
        else if (numIndicators == 2) {
            indicator_0.setVisibility(VISIBLE);
            indicator_1.setVisibility(VISIBLE);
        } else if (numIndicators == 3) {
            indicator_0.setVisibility(VISIBLE);
            indicator_1.setVisibility(VISIBLE);
            indicator_2.setVisibility(VISIBLE);
        } else if (numIndicators == 4) {
            indicator_0.setVisibility(VISIBLE);
            indicator_1.setVisibility(VISIBLE);
            indicator_2.setVisibility(VISIBLE);
            indicator_3.setVisibility(VISIBLE);
        } else if (numIndicators == 5) {
            indicator_0.setVisibility(VISIBLE);
            indicator_1.setVisibility(VISIBLE);
            indicator_2.setVisibility(VISIBLE);
            indicator_3.setVisibility(VISIBLE);
            indicator_4.setVisibility(VISIBLE);
        }
    }

    public void unsetIndicators() {
        // A single drawable instance is loaded and set on all five dots.
        Drawable newBackgroundIndicator = ContextCompat.getDrawable(context, R.drawable.empty_dot);
        indicator_0.setBackground(newBackgroundIndicator);
        indicator_1.setBackground(newBackgroundIndicator);
        indicator_2.setBackground(newBackgroundIndicator);
        indicator_3.setBackground(newBackgroundIndicator);
        indicator_4.setBackground(newBackgroundIndicator);
    }

    public void setIndicator(int index) {
        Drawable newBackgroundIndicator = ContextCompat.getDrawable(context, R.drawable.filled_dot);
        // An index outside 0 to 4 matches no case, so no dot is filled.
        switch (index) {
            case 0:
                indicator_0.setBackground(newBackgroundIndicator);
                break;
            case 1:
                indicator_1.setBackground(newBackgroundIndicator);
                break;
            case 2:
                indicator_2.setBackground(newBackgroundIndicator);
                break;
            case 3:
                indicator_3.setBackground(newBackgroundIndicator);
                break;
            case 4:
                indicator_4.setBackground(newBackgroundIndicator);
                break;
        }
    }

}
