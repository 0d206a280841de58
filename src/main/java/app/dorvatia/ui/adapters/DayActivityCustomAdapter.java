/*
 * Drives an expandable list in which each parent row is a day and its children are that day's
 * activities. A parent row gets a label (today, weekday name or day/month) and a total time summed
 * from its valid children. A child row is collapsed when it is invalid, shorter than a minute, or
 * when the adapter was built with defaultEmpty. Parents and children are looked up in mData by
 * position. An out-of-range position yields null, and then nothing is bound.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.dorvatia.R;
import app.dorvatia.classes.DayActivity;
import app.dorvatia.classes.DayActivityChild;
import app.dorvatia.core.DLMStrings;
import app.dorvatia.utils.Utils;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import uu.toolbox.core.UUDate;

public class DayActivityCustomAdapter extends ExpandableRecyclerAdapter<DayActivity, DayActivityChild, DayParentViewHolder, DayActivityChildViewHolder> {
    private final LayoutInflater mInflater;
    private final List<DayActivity> mData;
    private final Context mContext;
    /**
     * When true, every bound child row is set to GONE after binding.
     */
    private final boolean emptyList;
    /**
     * Each child holder is added here once, the first time it is bound.
     */
    private final ArrayList<DayActivityChildViewHolder> childArrayList = new ArrayList<>();
    /**
     * Taken from the first parent holder created. Each parent bind restores this colour first, so
     * a recycled holder that showed the purple "Today" label does not keep that colour.
     */
    private ColorStateList mDefaultTypeColors;
    
    public DayActivityCustomAdapter(Context context, List<DayActivity> parentItemList, boolean defaultEmpty) {
        super(parentItemList);
        mInflater = LayoutInflater.from(context);
        mData = parentItemList;
        mContext = context;
        emptyList = defaultEmpty;
    }
    
    @Override
    public DayParentViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        View recipeView = mInflater.inflate(R.layout.day_activity_item, parent, false);
        View dayFrame = recipeView.findViewById(R.id.day_item);
        // Each parent row is one twelfth of the screen height, using integer division, so a 2400
        // px screen gives 200 px.
        dayFrame.getLayoutParams().height = (Utils.getScreenHeight(mContext) / 12);
        DayParentViewHolder holder = new DayParentViewHolder(recipeView);
        if (mDefaultTypeColors == null) {
            mDefaultTypeColors = holder.TypeTextView.getTextColors();
        }
        return holder;
    }
    
    @Override
    public DayActivityChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View ingredientView = mInflater.inflate(R.layout.day_activity_child_item, childViewGroup, false);
        return new DayActivityChildViewHolder(ingredientView);
    }
    
    @Override
    public void onBindParentViewHolder(DayParentViewHolder parentViewHolder, int position, DayActivity parent) {
        // Reads the day from mData by position rather than using the parent argument. A position
        // past the end gives null and the row is left unbound.
        DayActivity dayActivity = getDay(position);
        if (dayActivity != null) {
            
            parentViewHolder.TypeTextView.setTextColor(mDefaultTypeColors);
            // Only the first row is checked against today. A first row that is not today but falls
            // within the week shows the weekday name, and an older one shows day/month. Later rows
            // use only the week check.
            if (0 == position) {
                if(UUDate.isToday(dayActivity.getDate(), TimeZone.getDefault())) {
                    dayActivity.isInitiallyExpanded();
                    parentViewHolder.TypeTextView.setText(mContext.getString(R.string.today));
                    parentViewHolder.TypeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.progressPurple));
                } else if(Utils.withinWeek(dayActivity.getDate())) {
                    parentViewHolder.TypeTextView.setText(DLMStrings.formatDayOfWeek(dayActivity.getDate()));
                    dayActivity.isInitiallyExpanded();
                } else {
                    parentViewHolder.TypeTextView.setText(DLMStrings.formatDaySlashMonth(dayActivity.getDate()));
                }
            } else if(Utils.withinWeek(dayActivity.getDate())) {
                parentViewHolder.TypeTextView.setText(DLMStrings.formatDayOfWeek(dayActivity.getDate()));
                dayActivity.isInitiallyExpanded();
            } else {
                parentViewHolder.TypeTextView.setText(DLMStrings.formatDaySlashMonth(dayActivity.getDate()));
            }
            
            // The total is recomputed on every bind.
            String totalMin = getMinTotals(dayActivity);
            parentViewHolder.totalTextView.setText(totalMin);
        }
    }
    
    @Override
    public void onBindChildViewHolder(
        DayActivityChildViewHolder childViewHolder, int parentPosition,
        int childPosition, DayActivityChild child) {
        DayActivityChild dayChildActivity = getDayChild(parentPosition, childPosition);
        if (dayChildActivity != null) {
    
            // An invalid activity is collapsed with GONE and a zero width and height.
            if(!dayChildActivity.isValidActivity(mContext)) {
                childViewHolder.itemView.setVisibility(View.GONE);
                childViewHolder.itemView.getLayoutParams().height = 0;
                childViewHolder.itemView.getLayoutParams().width = 0;
            }
    
            // Activities under 60,000 ms (one minute) are collapsed the same way, so a 45,000 ms
            // entry is hidden. getMinTotals still counts it if it is valid.
            if(dayChildActivity.getDuration() < 1000 * 60) {
                childViewHolder.itemView.setVisibility(View.GONE);
                childViewHolder.itemView.getLayoutParams().height = 0;
                childViewHolder.itemView.getLayoutParams().width = 0;
            }
            
            if (!childArrayList.contains(childViewHolder)) {
                childArrayList.add(childViewHolder);
            }
            childViewHolder.bind(dayChildActivity);
            // Applied after bind, so the values are written even though the row is hidden.
            if (emptyList) {
                childViewHolder.itemView.setVisibility(View.GONE);
            }
            // The "other" label is made visible only for the first child of each day. Other
            // positions leave it as it is.
            if (childPosition == 0) {
                childViewHolder.getOtherTextView().setVisibility(View.VISIBLE);
            }
            childViewHolder.setupFonts(mContext);
        }
    }
    
    /**
     * Checks only the upper bound, so a negative position would throw.
     */
    private DayActivity getDay(int pos) {
        DayActivity day = null;
        if (pos < mData.size()) {
            day = mData.get(pos);
        }
        return day;
    }
    
    private DayActivityChild getDayChild(int parentPos, int childPos) {
        DayActivityChild child = null;
        DayActivity day = getDay(parentPos);
        if (day != null) {
            if (childPos < day.getChildList().size()) {
                child = day.getChildList().get(childPos);
            }
        }
        return child;
    }
    
    /**
     * Adds up the durations of valid children and truncates the sum to whole minutes. For example,
     * 5,430,000 ms is 90 min and shows "1 hr 30 min", 3,540,000 ms shows "59 min", and 119,999 ms
     * shows "1 min".
     */
    public String getMinTotals(DayActivity dayActivity) {
        List<DayActivityChild> child = dayActivity.getChildList();
        long totalMillis = 0;
        for (DayActivityChild dac : child) {
            if (dac.isValidActivity(mContext)) {
                totalMillis += dac.getDuration();
            }
        }
        
        long minutes = TimeUnit.MILLISECONDS.toMinutes(totalMillis);
        if (minutes > 59) {
            long min = minutes % 60;
            long hours = minutes / 60;
            return String.format(Locale.getDefault(), "%d hr %d min", hours, min);
        } else {
            return String.format(Locale.getDefault(), "%d min", minutes);
        }
    }
}
