/*
 * Renders one week of daily checklist cells, seven items counted from the start of the week that
 * contains startDate. The constructor sizes cells from the screen width and the checkmark
 * drawable. updateData replaces the logs and the anchor date but does not notify, so the caller
 * must refresh the list itself. Each bind works out the cell's date and checks whether a completed
 * log falls on that day. It then picks the background and indicator according to whether the day
 * is today, in the past or in the future.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.core.DLMStrings;
import app.dorvatia.data.models.DLMDailyLogs;
import app.dorvatia.utils.Utils;

import java.util.ArrayList;
import java.util.TimeZone;

import uu.toolbox.core.UUDate;

public class ChecklistOverviewCustomAdapter extends RecyclerView.Adapter<ChecklistOverviewCustomAdapter.ViewHolder> {

    /**
     * Cell width, set once in the constructor and applied to every bound frame.
     */
    public int itemWidth = 0;
    /**
     * Intrinsic height of the checkmark drawable, applied as the indicator's minimum height on
     * every bind.
     */
    public int indicatorHeight = 0;
    private final Context mContext;
    /**
     * Defaults to now until updateData runs; only its week matters, because binding passes it
     * through Utils.startOfWeek.
     */
    private long startDate = UUDate.now();
    /**
     * Starts empty, so cells bound before updateData show no completed days.
     */
    private ArrayList<DLMDailyLogs> checklistDays = new ArrayList<>();

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView checklistBackground;
        private final TextView checklistDay;
        private final ImageView checkindicator;
        private final FrameLayout frame;

        public ViewHolder(View view) {
            super(view);

            checklistBackground = view.findViewById(R.id.checklistBackground);
            checklistDay = view.findViewById(R.id.checklistDay);
            checkindicator = view.findViewById(R.id.indicatorImage);
            frame = view.findViewById(R.id.dayFrame);
        }

        public ImageView getChecklistBackground() {
            return checklistBackground;
        }

        public TextView getChecklistDay() {
            return checklistDay;
        }

        public ImageView getCheckindicator() { return checkindicator; }

        public FrameLayout getFrame() { return frame; }
    }

    public ChecklistOverviewCustomAdapter(Context context) {
        mContext = context;

        // Dividing by 7.2 rather than 7 leaves a little spare width across seven cells, e.g. a
        // width of 1080 gives 150.
        itemWidth = (int) Math.ceil(Utils.getScreenWidth(mContext) / 7.2);

        Drawable bgf = ResourcesCompat.getDrawable(context.getResources(), R.drawable.checklist_checkmark, null);
        // Read once here so that each bind reuses the number instead of loading the drawable
        // again.
        indicatorHeight = bgf.getIntrinsicHeight();
    }

    public void updateData(ArrayList<DLMDailyLogs> logs, long startOfWeek) {
        // The list is stored by reference, and nothing is redrawn until the caller notifies the
        // adapter.
        checklistDays = logs;
        startDate = startOfWeek;
    }

    @Override
    public ChecklistOverviewCustomAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.checklist_daily_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChecklistOverviewCustomAdapter.ViewHolder viewHolder, final int position) {
        // Set Dimensions
        viewHolder.getFrame().getLayoutParams().width = itemWidth;
        // Height is 1.4 times the width, e.g. a width of 150 gives ceil(210.0) = 210.
        viewHolder.getFrame().getLayoutParams().height = (int) Math.ceil(itemWidth * 1.4);
        viewHolder.getCheckindicator().setMinimumHeight(indicatorHeight);

        // Get date for List Item (start of week plus one day per position)
        long date = UUDate.daysFromDate(Utils.startOfWeek(startDate), position);
        String dayLabel = DLMStrings.formatGraphColumnDate(date, false);
        viewHolder.getChecklistDay().setText(dayLabel);

        // Check if there's a completed checklist for this day
        boolean logExists = false;
        for (DLMDailyLogs log: checklistDays) {
            // Each log's eatenOn is parsed as yyyy-MM-dd and compared by calendar day in the
            // device zone. A day counts as done once any matching log is completed, and a later
            // incomplete log on the same day does not clear that.
            if (UUDate.areSameDay(UUDate.parseDate(log.getEatenOn(), "yyyy-MM-dd").getTime(), date, TimeZone.getDefault())) {
                if(DLMDailyLogs.completed(log) == true) {
                    logExists = true;
                }
            }
        }

        // Each of the three branches sets both the indicator visibility and the background,
        // because recycled holders would otherwise keep an earlier cell's look.
        if (UUDate.isToday(date, TimeZone.getDefault())) {
            viewHolder.getChecklistBackground().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.daily_checklist_day));

            // Check if there's a checklist for this day and change indicator image as necessary
            if (logExists) {
                viewHolder.getCheckindicator().setVisibility(View.VISIBLE);
                viewHolder.getCheckindicator().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.checklist_checkmark));
            } else {
                viewHolder.getCheckindicator().setVisibility(View.INVISIBLE);
            }
        } else if (date < UUDate.now()) {
            // Check if there's a checklist for this day and change indicator image as necessary
            if (logExists) {
                viewHolder.getCheckindicator().setVisibility(View.VISIBLE);
                viewHolder.getCheckindicator().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.checklist_checkmark));
                viewHolder.getChecklistBackground().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.daily_checklist_day));
            } else {
                viewHolder.getCheckindicator().setVisibility(View.VISIBLE);
                viewHolder.getCheckindicator().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.missed_indicator));
                viewHolder.getChecklistBackground().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.daily_checklist_day_active));

            }
        } else {
            // Future days show the normal background with the indicator hidden.
            viewHolder.getChecklistBackground().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.daily_checklist_day));
            viewHolder.getCheckindicator().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Always seven cells, one per day of the week.
        return 7;
    }
}
