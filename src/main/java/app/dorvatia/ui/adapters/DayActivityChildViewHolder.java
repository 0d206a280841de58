/*
 * Fills the text views of one expandable child row from a DayActivityChild: the title, start time,
 * duration, calories and steps. bind writes the values, setupFonts applies typefaces as a separate
 * step, and getOtherTextView exposes a label whose visibility the adapter controls.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dorvatia.R;
import app.dorvatia.classes.DayActivityChild;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;

import java.util.Date;

import uu.toolbox.core.UUDate;

public class DayActivityChildViewHolder extends ChildViewHolder {
    public TextView titleTextView, timeTextView, durationTextView, caloriesTextView, stepsTextView;
    private final TextView durationStatic, caloriesStatic, otherTextView, stepsStatic;
    
    public DayActivityChildViewHolder(View itemView) {
        super(itemView);
        titleTextView = itemView.findViewById(R.id.daci_activityTitle);
        timeTextView = itemView.findViewById(R.id.daci_time);
        durationTextView = itemView.findViewById(R.id.daci_duration);
        caloriesTextView = itemView.findViewById(R.id.daci_cal_burned);
        stepsTextView = itemView.findViewById(R.id.daci_steps);
        durationStatic = itemView.findViewById(R.id.daci_duration_static);
        caloriesStatic = itemView.findViewById(R.id.daci_cal_burned_static);
        otherTextView = itemView.findViewById(R.id.daci_other);
        stepsStatic = itemView.findViewById(R.id.daci_steps_static);
    }
    
    public TextView getOtherTextView() {
        return otherTextView;
    }
    
    public void bind(final DayActivityChild input) {
        if (input != null) {
            String title = input.getTitle();
            // Titles longer than one character become a capital followed by lower case, so
            // "RUNNING" becomes "Running". One-character titles are left as they are, and a null
            // title throws here. Case conversion uses the default locale.
            if (title.length() > 1) {
                String firstCapital = title.substring(0, 1).toUpperCase();
                String others = title.substring(1).toLowerCase();
                title = firstCapital + others;
            }
            safeSetText(titleTextView,title);
            // getStartDate is used as epoch milliseconds, and the time is shown after an "@ "
            // prefix.
            Date startDate = new Date(input.getStartDate());
            safeSetText(timeTextView, "@ " + UUDate.formatTimeNoZero(startDate));
            safeSetText(durationTextView, Utils.msToformattedTime(input.getDuration()));
            // Calories and steps are shown as plain numbers with no unit.
            safeSetText(caloriesTextView, String.valueOf(input.getCaloriesBurned()));
            safeSetText(stepsTextView, String.valueOf(input.getSteps()));
        }
    }
    
    /**
     * Does nothing when the view is null.
     */
    private void safeSetText(TextView view, String stringValue) {
        if (view != null) {
            view.setText(stringValue);
        }
    }
    
    /**
     * Unlike bind, this does no null checks, so a layout without any of these views throws.
     * stepsTextView gets no typeface here.
     */
    public void setupFonts(Context context) {
        otherTextView.setTypeface(DLMFont.openSansSemiBold(context));
        titleTextView.setTypeface(DLMFont.openSansSemiBold(context));
        timeTextView.setTypeface(DLMFont.openSansRegular(context));
        durationTextView.setTypeface(DLMFont.openSansSemiBold(context));
        caloriesTextView.setTypeface(DLMFont.openSansSemiBold(context));
        durationStatic.setTypeface(DLMFont.openSansRegular(context));
        caloriesStatic.setTypeface(DLMFont.openSansRegular(context));
        stepsStatic.setTypeface(DLMFont.openSansRegular(context));
    }
}
