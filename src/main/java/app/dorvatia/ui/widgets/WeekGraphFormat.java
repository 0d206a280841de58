/*
 * Seven day-label columns for a week graph, inflated from week_graph_format, with the OpenSans
 * semibold typeface set on each label in the constructor. setWeekFormat then fills the labels from
 * a start time, stepping one day per column and uppercasing the text that
 * DLMStrings.formatGraphColumnDate returns. What each label shows depends only on startDate, not
 * on the field's name: if startDate falls on a Wednesday, the sunday view gets Wednesday's text
 * and the saturday view the following Tuesday's.
 */
package app.dorvatia.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorvatia.R;
import app.dorvatia.core.DLMStrings;
import app.dorvatia.utils.DLMFont;

import uu.toolbox.core.UUDate;

public class WeekGraphFormat extends LinearLayout {
    private final Context context;

    public TextView monday;
    public TextView tuesday;
    public TextView wednesday;
    public TextView thursday;
    public TextView friday;
    public TextView saturday;
    public TextView sunday;

    public WeekGraphFormat(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.week_graph_format, this, true);

        this.context = context;

        monday = findViewById(R.id.mon);
        // The typeface is set once here for all seven labels, so setWeekFormat only has to change
        // their text.
        monday.setTypeface(DLMFont.openSansSemiBold(getContext()));
        tuesday = findViewById(R.id.tue);
        tuesday.setTypeface(DLMFont.openSansSemiBold(getContext()));
        wednesday = findViewById(R.id.wed);
        wednesday.setTypeface(DLMFont.openSansSemiBold(getContext()));
        thursday = findViewById(R.id.thu);
        thursday.setTypeface(DLMFont.openSansSemiBold(getContext()));
        friday = findViewById(R.id.fri);
        friday.setTypeface(DLMFont.openSansSemiBold(getContext()));
        saturday = findViewById(R.id.sat);
        saturday.setTypeface(DLMFont.openSansSemiBold(getContext()));
        sunday = findViewById(R.id.sun);
        sunday.setTypeface(DLMFont.openSansSemiBold(getContext()));
    }

    /**
     * Labels seven consecutive columns, starting at startDate in epoch milliseconds. Column 0 is
     * written to the sunday view and column 6 to saturday. Steps are calendar days, so i = 6 gives
     * the sixth day after startDate.
     */
    public void setWeekFormat(long startDate) {
        for (int i = 0; i <= 6; i++) {
            // one calendar day per column
            long dateToMeasurement = UUDate.daysFromDate(startDate, i);
            String dayOfTheWeek = DLMStrings.formatGraphColumnDate(dateToMeasurement, true);

            // Index 0 maps to the sunday view, so the labels match their own names only when
            // startDate is a Sunday; any other start day shifts every label by the same number of
            // days.
            switch(i) {
                case 0:
                    sunday.setText(dayOfTheWeek.toUpperCase());
                    break;
                case 1:
                    monday.setText(dayOfTheWeek.toUpperCase());
                    break;
                case 2:
                    tuesday.setText(dayOfTheWeek.toUpperCase());
                    break;
                case 3:
                    wednesday.setText(dayOfTheWeek.toUpperCase());
                    break;
                case 4:
                    thursday.setText(dayOfTheWeek.toUpperCase());
                    break;
                case 5:
                    friday.setText(dayOfTheWeek.toUpperCase());
                    break;
                case 6:
                    saturday.setText(dayOfTheWeek.toUpperCase());
                    break;
            }
        }
    }

}
