/*
 * Fills a RecyclerView with fitness totals: one row per hour of the first DayActivity when
 * timeType is "Day", otherwise one row per DayActivity. The constructor picks the unit label and
 * the current user's goal for fitType. Each bound row shows its check image when its total reaches
 * that goal. getItemCount both sizes the hourly list and stores the top row's hour in full_hrs,
 * which setDayViewHolder reads, so the count must be taken before rows are bound, as RecyclerView
 * does.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.classes.DayActivity;
import app.dorvatia.classes.DayActivityChild;
import app.dorvatia.core.DLMStrings;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.DLMPrefs;
import app.dorvatia.utils.Utils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import uu.toolbox.core.UUDate;

public class FitDataCustomAdapter extends RecyclerView.Adapter<FitDataCustomAdapter.ViewHolder> {

    private final Context mContext;
    private final String timeType;
    private final String fitType;
    public List<DayActivity> mDataset;
    /**
     * Hour shown in row 0. getItemCount overwrites it with the current hour when the day is today,
     * or with 23 for any other day.
     */
    private int full_hrs = 23;
    private int full_week = 7;
    private String translatedHeading;
    /**
     * Stays 0 when there is no current user or fitType matches none of the named cases, and any
     * non-negative total meets a goal of 0.
     */
    private double goal = 0;

    /**
     * Looks up the row's views once and gives both text views the semibold font at creation, so
     * binding only sets text and visibility.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView dayText;
        private final TextView count;

        public ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.fit_image);
            dayText = v.findViewById(R.id.day_txt);
            dayText.setTypeface(DLMFont.openSansSemiBold(v.getContext()));
            count = v.findViewById(R.id.amount_txt);
            count.setTypeface(DLMFont.openSansSemiBold(v.getContext()));
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getCount() { return count; }

        public TextView getDayText() {
            return dayText;
        }
    }

    public FitDataCustomAdapter(Context context, List<DayActivity> dataset, String time_type, String fit_type) {

        mContext = context;
        mDataset = dataset;
        timeType = time_type;
        fitType = fit_type;
        DLMUser u = DLMPrefs.currentUser();
        // Java tries the named cases first whatever their order, so default, though listed first,
        // runs only for other types such as weight. Only that branch reverses the caller's list in
        // place.
        switch (fitType) {
            default:
                Collections.reverse(mDataset);
                translatedHeading = context.getResources().getString(R.string.pounds);
                break;
            case "activities":
                translatedHeading = context.getResources().getString(R.string.minutes_proper);
                if(u != null){
                    goal = u.getDurationGoal();
                }
                break;
            case "steps":
                translatedHeading = context.getResources().getString(R.string.steps_heading);
                if(u != null){
                    goal = u.getStepsGoal();
                }
                break;
            case "calories":
                translatedHeading = context.getResources().getString(R.string.cals_burned_heading);
                if(u != null){
                    goal = u.getCaloriesGoal();
                }
                break;
        }

        // Trimmed and given exactly one leading space, so appending it to a number, as
        // setWeekViewHolder does, puts one space between the number and the label.
        translatedHeading = " " + translatedHeading.trim();
    }

    @NonNull
    @Override
    public FitDataCustomAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                              int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fit_data_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // - replace the contents of the view with that element
        if (timeType.equals("Day")) {
            // Day mode reads only the first DayActivity; the position selects the hour, not the
            // element.
            if (mDataset.size() > 0) {
                setDayViewHolder(mDataset.get(0), holder, position);
            }
        } else {
            // In week mode the position indexes the dataset directly, and a null entry is left
            // unbound.
            DayActivity activity = mDataset.get(position);
            if (activity != null) {
                setWeekViewHolder(activity, holder, position);
            }
        }
    }

    /**
     * Sums the children whose start hour is the row's, full_hrs - position. For "activities" only
     * valid children count, with milliseconds cut to whole minutes: 90000 ms gives 1. Any type
     * other than steps and activities sums calories burned.
     */
    public void setDayViewHolder(DayActivity activity, ViewHolder holder, int position) {
        int total = 0;
        List<DayActivityChild> childList = mDataset.get(0).getChildList();
        for (DayActivityChild child : childList) {
            if (Utils.hrOfDay(child.getStartDate()) == full_hrs - position) {
                total += (fitType.equals("steps")
                        ? child.getSteps()
                        : fitType.equals("activities")
                        ? (child.isValidActivity(mContext)
                        ? (int) (0 + TimeUnit.MILLISECONDS.toMinutes(child.getDuration()))
                        : 0)
                        : child.getCaloriesBurned());
            }
        }
        // The int total is compared with the double goal: with a steps goal of 8000, a total of
        // 8000 shows the image and 7999 hides it. Both branches set visibility because the holder
        // is reused across rows.
        if (total >= goal)
            holder.getImageView().setVisibility(View.VISIBLE);
        else
            holder.getImageView().setVisibility(View.INVISIBLE);


        // The label counts down from full_hrs, as the total does. For example, full_hrs 14 at
        // position 3 gives timeOfDay(11).
        holder.getDayText().setText(Utils.timeOfDay(full_hrs - position));
        holder.getCount().setText(String.format(Locale.getDefault(), "%d %s", total, translatedHeading));
    }


    public void setWeekViewHolder(DayActivity activity, ViewHolder holder, int position) {
        // Only row 0 can read "today", drawn in purple. Other rows show the weekday name inside
        // the current week and a day/month date outside it.
        if (position == 0) {
            if (UUDate.isToday(activity.getDate(), TimeZone.getDefault())) {
                holder.getDayText().setText(mContext.getString(R.string.today));
                holder.getDayText().setTextColor(ContextCompat.getColor(mContext, R.color.progressPurple));
            } else {
                if (UUDate.areSameWeek(UUDate.now(), activity.getDate(), TimeZone.getDefault())) {
                    holder.getDayText().setText(DLMStrings.formatDayOfWeek(activity.getDate()));
                } else {
                    holder.getDayText().setText(DLMStrings.formatDaySlashMonth(activity.getDate()));
                }
            }
        } else {
            if (UUDate.areSameWeek(UUDate.now(), activity.getDate(), TimeZone.getDefault())) {
                holder.getDayText().setText(DLMStrings.formatDayOfWeek(activity.getDate()));
            } else {
                holder.getDayText().setText(DLMStrings.formatDaySlashMonth(activity.getDate()));
            }
        }

        // Hidden first so that only a branch whose total meets the goal shows it; the weight
        // branch never does.
        holder.getImageView().setVisibility(View.INVISIBLE);
        if (this.fitType.equals("calories")) {
            holder.getCount().setText(activity.getTotalCaloriesBurned() + translatedHeading);
            if (activity.getTotalCaloriesBurned() >= goal)
                holder.getImageView().setVisibility(View.VISIBLE);
        } else if(this.fitType.equals("weight")) {
            // Weight is stored in kilograms and shown converted to pounds, with no goal check.
            String display = String.format(Locale.getDefault(), "%d %s", Utils.kilogramsToPounds(activity.getWeight()), translatedHeading);
            holder.getCount().setText(display);
        }
        else {
            // Every type other than calories and weight takes this branch and shows the day's
            // total steps.
            holder.getCount().setText(activity.getTotalSteps() + translatedHeading);
            if (activity.getTotalSteps() >= goal)
                holder.getImageView().setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // When the first day is today, the rows run from the current hour from Utils.hrOfDay down
        // to midnight, and full_hrs is set to it as a side effect. Any other day gets 24 rows.
        if (timeType.equals("Day")) {
            if (mDataset.size() > 0) {
                if (UUDate.isToday(mDataset.get(0).getDate(), TimeZone.getDefault())) {
                    full_hrs = Utils.hrOfDay(UUDate.now());
                    // For example, at 14:30 hrOfDay gives 14, so 15 rows cover hours 14 down to 0.
                    return full_hrs + 1;
                } else {
                    full_hrs = 23;
                    return 24; // Full day number
                }
            } else {
                // An empty dataset gives no rows, so onBindViewHolder never reads element 0 of an
                // empty list.
                return 0;
            }
        } else
            return mDataset.size();
    }
}
