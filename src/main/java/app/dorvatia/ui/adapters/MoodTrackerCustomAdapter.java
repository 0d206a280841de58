/*
 * Shows a fixed week of seven day columns. Each column has the day name, the date and up to four
 * mood icons for breakfast, lunch, dinner and snack. onBindViewHolder reads a DLMFoodLogDay,
 * clears the four icon slots and fills them from the day's meals through ViewHolder.bindMeal. The
 * click handler that bindMeal sets hands the meal and a screen point to the MoodTracker fragment's
 * setPopup. setTotalWidth, when called, fixes each column to a seventh of the given width and
 * rebinds all rows.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.core.DLMDate;
import app.dorvatia.data.models.DLMFoodLogDay;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.ui.fragments.MoodTracker;

import java.util.ArrayList;
import java.util.List;

import uu.toolbox.core.UUDate;
import uu.toolbox.logging.UULog;

public class MoodTrackerCustomAdapter extends RecyclerView.Adapter<MoodTrackerCustomAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final View      view;
        private final Context   context;
        private final TextView  day;
        private final ImageView breakfast, lunch, dinner, snack;
        private final TextView  date;

        public ViewHolder(View v)
        {
            super(v);
            view      = v;
            context   = v.getContext();
            day       = v.findViewById(R.id.day);
            breakfast = v.findViewById(R.id.breakfast_mood);
            lunch     = v.findViewById(R.id.lunch_mood);
            dinner    = v.findViewById(R.id.dinner_mood);
            snack     = v.findViewById(R.id.snack_mood);
            date      = v.findViewById(R.id.date);
        }

        public TextView getDay() { return day; }
        public ImageView getBreakfast() { return breakfast; }
        public ImageView getLunch() { return lunch; }
        public ImageView getDinner() { return dinner; }
        public ImageView getSnack() { return snack; }
        public TextView getDate() { return date; }
        public Context getContext() {return context; }
        public View getView() { return view;}

        /**
         * Sets the meal's mood drawable. Its listener sends the fragment the meal, a point made of
         * the view's screen x and its y within its parent, and half the view's width.
         */
        public void bindMeal(ImageView moodView, final DLMFoodLogMeal meal, final MoodTracker frag)
        {
            moodView.setImageDrawable(meal.getMoodImageDrawable(context));

            moodView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    int location[]  = {0, 0};
                    v.getLocationOnScreen(location);
                    float point[] = {location[0], v.getY()};
                    frag.setPopup(meal, point, (v.getWidth()/2));
                }
            });
        }
    }

    /**
     * -1 means no width has been set yet, and bound columns keep the width from their layout.
     */
    private int columnWidth = -1;
    private       List<DLMFoodLogDay> mDataset = new ArrayList<>();
    private final MoodTracker         frag;

    public MoodTrackerCustomAdapter(Context context, MoodTracker fragment, List<DLMFoodLogDay> dataSet)
    {
        this.frag = fragment;
        this.mDataset = dataSet;
    }

    public void setTotalWidth(int totalWidth)
    {
        int cacheColumnWidth = 7;
        // Integer division: a total of 1000 gives 142 per column, and the remainder of 6 is
        // dropped.
        columnWidth = totalWidth/cacheColumnWidth;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View root = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.mood_tracker_item, parent, false);

        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        // getItemCount always reports seven rows. With fewer days in the dataset, the extra rows
        // reach this check and return without being bound.
        if (position > mDataset.size() - 1) {
            UULog.warn(getClass(), "onBindViewHolder", "index out of bounds, how did this happen!!, position: " + position);
            return;
        }

        DLMFoodLogDay day = mDataset.get(position);
        List<DLMFoodLogMeal> mealChildList = day.getChildList();

        // Clearing the drawables and listeners first stops a recycled column from keeping the
        // previous day's icons or clicks.
        for (ImageView slot : new ImageView[] {holder.getBreakfast(), holder.getLunch(), holder.getDinner(), holder.getSnack()}) {
            slot.setImageDrawable(null);
            slot.setOnClickListener(null);
        }

        // Each meal fills the first slot whose check matches. Meals that match none are ignored,
        // and slots with no meal are left empty.
        for (DLMFoodLogMeal meal : mealChildList) {
            if (meal.isBreakfast()) {
                holder.bindMeal(holder.getBreakfast(), meal, frag);
            } else if (meal.isLunch()) {
                holder.bindMeal(holder.getLunch(), meal, frag);
            } else if (meal.isDinner()) {
                holder.bindMeal(holder.getDinner(), meal, frag);
            } else if (meal.isSnack()) {
                holder.bindMeal(holder.getSnack(), meal, frag);
            }
        }

        // The day string is parsed into a timestamp that feeds both the short weekday name and the
        // numeric month and day.
        long dayDate = DLMDate.parseYearMonthDay(day.getDay());
        holder.getDay().setText(UUDate.formatShortDayOfWeek(dayDate));
        holder.getDate().setText(DLMDate.formatMonthDayNumeric(dayDate));

        if (columnWidth != -1){
            View v = holder.getView();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) v.getLayoutParams();
            // Margins are subtracted so that the column plus its margins fills exactly its share.
            // With 142 and an 8-pixel margin on each side, the view is 126 wide.
            layoutParams.width = (columnWidth - layoutParams.getMarginStart() - layoutParams.getMarginEnd());
            v.setLayoutParams(layoutParams);
        }
    }

    /**
     * Fixed at seven, whatever the dataset size.
     */
    @Override
    public int getItemCount() { return 7; }
}
