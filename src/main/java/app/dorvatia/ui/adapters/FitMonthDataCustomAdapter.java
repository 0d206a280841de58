/*
 * Lists one month of DayActivity records as day rows, newest day first, grouped under header rows
 * that show a span of days and its total. getItemCount decides whether the first record's month is
 * the current one, setting curr_month and full_month. isPositionHeader, reached through
 * getItemViewType and getHeadersUpTo, turns those into header positions and writes p2..p5.
 * onBindViewHolder turns a row position into a day of month by counting down from full_month and
 * adding back the headers passed, while header rows get their day range from setupCurrentMonth or
 * setupNonCurrentMonth. All of these read the shared fields, so getItemCount must run before view
 * types and bindings, as RecyclerView calls it.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import uu.toolbox.core.UUDate;

/**
 * Month list with day rows counting down from full_month, plus header rows that carry a week span
 * and its total. Past months put headers at positions 0, 6, 14, 22 and 30 for 31 days, the last
 * four moved up by one per missing day. The current month puts
 * them at 0 and at p2..p5.
 */
public class FitMonthDataCustomAdapter extends RecyclerView.Adapter<FitMonthDataCustomAdapter.ViewHolder> {

    private final Context mContext;
    private final String type;
    public List<DayActivity> mDataset;
    /**
     * Defaults to 31. getItemCount replaces it with today's day of month when the data falls in
     * the current month, otherwise with the month's last day.
     */
    private int full_month = 31; //day of month
    /**
     * Unit label with one leading space, set once in the constructor from the type.
     */
    private String translatedHeading;
    /**
     * Header positions for the current month, written by isPositionHeader. p5 is the last header,
     * and each earlier one sits 8 positions above the next.
     */
    private int p2 = 0;
    private int p3 = 0;
    private int p4 = 0;
    private int p5 = 0;
    /**
     * Stays 0 for weight, or when there is no current user.
     */
    private double goal = 0;
    /**
     * Set true by getItemCount when the first record falls in the current month. It switches
     * header binding to setupCurrentMonth and header placement to p2..p5.
     */
    private boolean curr_month = false;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * One holder serves both layouts: headers use span and amountTotal, while day rows use
     * dayText, count, imageView and frame. dayTextColors keeps the day text's inflated colors so a
     * reused row can drop the "today" purple; it is null when the layout has no day text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView dayText;
        private final TextView count;
        private final TextView span;
        private final TextView amountTotal;
        private final RelativeLayout frame;
        private final ColorStateList dayTextColors;

        public ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.fit_image);
            dayText = v.findViewById(R.id.day_txt);
            count = v.findViewById(R.id.amount_txt);
            span = v.findViewById(R.id.span);
            amountTotal = v.findViewById(R.id.amount_total);
            frame = v.findViewById(R.id.data_frame);
            dayTextColors = dayText != null ? dayText.getTextColors() : null;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getCount() {
            return count;
        }

        public TextView getDayText() {
            return dayText;
        }

        public TextView getAmountTotal() {
            return amountTotal;
        }

        public TextView getSpan() {
            return span;
        }

        public RelativeLayout getFrame() {
            return frame;
        }
    }

    public FitMonthDataCustomAdapter(Context context, List<DayActivity> dataset, String fit) {

        mContext = context;
        mDataset = dataset;
        type = fit;
        DLMUser u = DLMPrefs.currentUser();
        // As in any Java switch, default runs only when no named case matches, which covers
        // weight. "activities" uses a fixed "min" label instead of a resource string.
        switch (type) {
            default:
                translatedHeading = context.getResources().getString(R.string.pounds);
                break;
            case "activities":
                translatedHeading = "min";
                if (u != null) {
                    goal = u.getDurationGoal();
                }
                break;
            case "steps":
                translatedHeading = context.getResources().getString(R.string.steps_heading);
                if (u != null)
                    goal = u.getStepsGoal();
                break;
            case "calories":
                translatedHeading = context.getResources().getString(R.string.cals_burned_heading);
                if (u != null)
                    goal = u.getCaloriesGoal();
                break;
        }

        translatedHeading = ' ' + translatedHeading.trim();
    }

    @NonNull
    @Override
    public FitMonthDataCustomAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                   int viewType) {
        // create a new view
        View v;

        // getItemViewType returns TYPE_ITEM for day rows, so every other type inflates the header
        // layout.
        if (viewType == TYPE_ITEM) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fit_data_item, parent, false);
        } else
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.month_parent_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        int amount = 0;
        String dayMonth;
        long timestamp;
        int month;
        int year;

        // Header rows fill only the span and the weekly total; day rows below compute their own
        // day number.
        if (holder.getItemViewType() == TYPE_HEADER) {

            if (curr_month)
                setupCurrentMonth(holder, position);
            else
                setupNonCurrentMonth(holder, position);

            holder.getSpan().setTypeface(DLMFont.openSansSemiBold(mContext));
            holder.getAmountTotal().setTypeface(DLMFont.openSansSemiBold(mContext));

            // getRangeTotal has no weight case and would sum steps, so the weekly total is hidden
            // for weight.
            if (type.equals("weight")) {
                holder.getAmountTotal().setVisibility(View.GONE);
            }

        } else {

            // Month and year for every row come from the first record. The month is lowered by one
            // because GregorianCalendar months start at 0.
            timestamp = mDataset.get(0).getDate();
            month = Utils.getMonthFromLong(timestamp) - 1;
            year = UUDate.year(timestamp, UUDate.utcTimeZone());
            // For a past 31-day month, position 7 has two headers at or above it (0 and 6), giving
            // 31 - 7 + 2 = 26. In the current month on day 20, position 3 gives 20 - 3 + 2 = 19.
            int day_of_month = (full_month - position) + getHeadersUpTo(position);
            long day_date = new GregorianCalendar(year, month, day_of_month).getTimeInMillis();
            dayMonth = DLMStrings.formatMonthGraphListItem(timestamp, day_date, day_of_month);
            long now = UUDate.now();
            holder.getDayText().setText(dayMonth);

            // Restores the inflated color because a reused holder may still be purple from a
            // "today" row.
            holder.getDayText().setTextColor(holder.dayTextColors);
            if (curr_month) {
                // Comparing day numbers alone is enough here because curr_month means the data and
                // today share a month.
                int day_month = Utils.dayofMonth(now);
                if (day_of_month == day_month) {
                    holder.getDayText().setText(mContext.getString(R.string.today));
                    holder.getDayText().setTextColor(ContextCompat.getColor(mContext, R.color.progressPurple));
                }
            }

            // A day with no record keeps this hidden image and a zero count.
            holder.getImageView().setVisibility(View.INVISIBLE);
            holder.getCount().setText(String.format(Locale.getDefault(), "0 %s", translatedHeading));

            // Records are matched on day of month alone; if several share a day, the last one's
            // amount ends up in the count text.
            for (DayActivity activity : mDataset) {
                if (Utils.dayofMonth(activity.getDate()) == day_of_month) {
                    switch (type) {
                        case "activities":
                            amount = getDayTotal(activity);
                            break;
                        case "calories":
                            amount = activity.getTotalCaloriesBurned();
                            break;
                        case "weight":
                            amount = Utils.kilogramsToPounds(activity.getWeight());
                            break;
                        default:
                            amount = activity.getTotalSteps();
                            break;
                    }

                    // With a goal of 0, as for weight, any non-negative amount shows the image.
                    if (amount >= goal)
                        holder.getImageView().setVisibility(View.VISIBLE);
                    holder.getCount().setText(String.format(Locale.getDefault(), "%d %s", amount, translatedHeading));
                }
            }
            holder.getDayText().setTypeface(DLMFont.openSansSemiBold(mContext));
            holder.getCount().setTypeface(DLMFont.openSansSemiBold(mContext));
            holder.getFrame().setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Header 0 runs from today down to the start of the newest range, and later headers cover
     * 26–20, 19–13, 12–6 and 5–1 as the header count allows. On day 20 there are four headers (p3
     * = 2, p4 = 10, p5 = 18), so the spans are 20–20, 19–13, 12–6 and 5–1. A position that matches
     * no header falls back to 2–1.
     */
    private void setupCurrentMonth(ViewHolder holder, int position) {
        int header_count = getHeaderCount(full_month);
        int max;
        int min;
        switch (header_count) {
            case 1:

                // With one header (days 1–6), position 0 spans today down to day 1.
                if (position == 0) {
                    max = full_month;
                } else {
                    max = 2;
                }
                min = 1;
                break;
            case 2:
                if (position == 0) {
                    max = full_month;
                    min = 6;
                } else {
                    max = 5;
                    min = 1;
                }
                break;
            case 3:
                if (position == 0) {
                    max = full_month;
                    min = 13;
                } else if (position == p4) {
                    max = 12;
                    min = 6;
                } else if (position == p5) {
                    max = 5;
                    min = 1;
                } else {
                    max = 2;
                    min = 1;
                }
                break;
            case 4:
                if (position == 0) {
                    max = full_month;
                    min = 20;
                } else if (position == p3) {
                    max = 19;
                    min = 13;
                } else if (position == p4) {
                    max = 12;
                    min = 6;
                } else if (position == p5) {
                    max = 5;
                    min = 1;
                } else {
                    max = 2;
                    min = 1;
                }
                break;
            case 5:
                if (position == 0) {
                    max = full_month;
                    min = 27;
                } else if (position == p2) {
                    max = 26;
                    min = 20;
                } else if (position == p3) {
                    max = 19;
                    min = 13;
                } else if (position == p4) {
                    max = 12;
                    min = 6;
                } else if (position == p5) {
                    max = 5;
                    min = 1;
                } else {
                    max = 2;
                    min = 1;
                }
                break;
            default:
                max = 2;
                min = 1;
                break;
        }

        // The total covers records whose day lies in min..max inclusive. The span text is built
        // from the first record's date with the same bounds.
        int weeklyTotal = getRangeTotal(min, max);
        String display = String.format(Locale.getDefault(), "%d %s", weeklyTotal, translatedHeading);
        long timestamp = mDataset.get(0).getDate();
        String spanDate = DLMStrings.formatWeekSpanMonthNoYear(timestamp, min, max);
        holder.getSpan().setText(spanDate);
        holder.getAmountTotal().setText(display);
    }

    /**
     * Past months use fixed positions, moved up by the days short of 31. For a 31-day month, header 0 spans 27–31 and rows 1–5
     * follow. Header 6 (20–26) is followed by rows 7–13, and so on up to header 30 (1–5) with rows
     * 31–35.
     */
    private void setupNonCurrentMonth(ViewHolder holder, int position) {
        int min;
        int max;
        // A 30-day month gives shift 1, placing headers at 0, 5, 13, 21 and 29, with header 0
        // spanning 27–30.
        int shift = 31 - full_month;
        if (position == 0) {
            max = full_month;
            min = 27;
        } else if (position + shift == 6) {
            max = 26;
            min = 20;
        } else if (position + shift == 14) {
            max = 19;
            min = 13;
        } else if (position + shift == 22) {
            max = 12;
            min = 6;
        } else if (position + shift == 30) {
            max = 5;
            min = 1;
        } else {
            max = 2;
            min = 1;
        }

        int weeklyTotal = getRangeTotal(min, max);
        String display = String.format(Locale.getDefault(), "%d %s", weeklyTotal, translatedHeading);
        long timestamp = mDataset.get(0).getDate();
        String spanDate = DLMStrings.formatWeekSpanMonthNoYear(timestamp, min, max);
        holder.getSpan().setText(spanDate);
        holder.getAmountTotal().setText(display);
    }

    @Override
    public int getItemCount() {
        if (mDataset.size() > 0) {
            long now = UUDate.now();

            // Compared in the default time zone; a month matching today's shows rows only up to
            // today.
            if (UUDate.areSameMonth(now, mDataset.get(0).getDate(), TimeZone.getDefault())) {
                curr_month = true;
                full_month = Utils.dayofMonth(now);
                // On day 20, getHeaderCount gives 4, so the list has 24 positions.
                return full_month + getHeaderCount(full_month);
            } else {
                full_month = Utils.lastDayOfMonth(mDataset.get(0).getDate());
                // Past months always get five headers. 31 days give 36 positions, and 28 days give
                // 33, with headers at 0, 3, 11, 19 and 27.
                return full_month + 5;
            }


        } else {
            // No records gives an empty list, so no binding reads the first record.
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    /**
     * Also writes p2..p5 as a side effect, and only for header counts 2 to 5. For 1 they keep
     * their previous values.
     */
    private boolean isPositionHeader(int position) {
        if (curr_month) {
            int header_count = getHeaderCount(full_month);
            if (header_count == 2) {
                // The list has full_month + header_count positions, and the last header is
                // followed by the five rows for days 5–1, so p5 is the size minus 6: day 20 gives
                // 24 - 6 = 18.
                p5 = full_month - 6 + header_count;
            } else if (header_count == 3) {
                p5 = full_month - 6 + header_count;
                // Eight positions back covers a header plus its seven rows of days; day 20 gives
                // p4 = 10 and p3 = 2.
                p4 = p5 - 8;
            } else if (header_count == 4) {
                p5 = full_month - 6 + header_count;
                p4 = p5 - 8;
                p3 = p4 - 8;
            } else if (header_count == 5) {
                p5 = full_month - 6 + header_count;
                p4 = p5 - 8;
                p3 = p4 - 8;
                // On day 25, p3 - 8 is 0, so the clamp moves p2 to 1 instead of onto header 0.
                p2 = Math.max(p3 - 8, 1);
            }
            // A p field still at 0 coincides with position 0 and adds no extra header.
            return position == 0 || position == p2 || position == p3 || position == p4 || position == p5;
        }
        int shift = 31 - full_month;
        return position == 0 || position + shift == 6 || position + shift == 14 || position + shift == 22 || position + shift == 30;
    }

    /**
     * Counts headers at positions 0 through position inclusive by calling isPositionHeader for
     * each one, so each bind costs work in proportion to the position.
     */
    private int getHeadersUpTo(int position) {
        int count = 0;
        for (int i = 0; i <= position; i++) {
            if (isPositionHeader(i))
                count++;
        }
        return count;
    }

    //total calories, activity minutes or steps for the days min..max of the month
    private int getRangeTotal(int min, int max) {
        int total = 0;
        for (DayActivity activity : mDataset) {
            int day = Utils.dayofMonth(activity.getDate());

            if (day >= min && day <= max) {

                // Weight, and any other type not named here, falls through to steps.
                total += (type.equals("calories")
                        ? activity.getTotalCaloriesBurned()
                        : type.equals("activities")
                        ? getDayTotal(activity)
                        : activity.getTotalSteps());
            }
        }
        return total;
    }

    /**
     * Sums the valid children's milliseconds before converting once: two 90000 ms children give
     * 180000 ms, or 3 minutes, where truncating each child first would give 2.
     */
    private int getDayTotal(DayActivity dayActivity) {
        int total = 0;
        for (DayActivityChild child : dayActivity.getChildList()) {
            if (child.isValidActivity(mContext)) {
                total += child.getDuration();
            }
        }

        return (int) TimeUnit.MILLISECONDS.toMinutes(total);
    }

    /**
     * Counts every child, valid or not, and truncates each duration to whole minutes before
     * adding, so two 90000 ms children give 2.
     */
    private int getActivityDurationRangeTotal(DayActivity activity) {
        int total = 0;
        for (DayActivityChild child : activity.getChildList()) {
            total += TimeUnit.MILLISECONDS.toMinutes(child.getDuration());
        }

        return total;
    }

    /**
     * Days 1–6 give 1 header, 7–12 give 2, 13–18 give 3, 19–24 give 4, 25–30 give 5, and 31 or
     * more give 5.
     */
    private int getHeaderCount(int month_day) {
        if (month_day <= 30) {
            if (month_day > 24)
                return 5;
            else if (month_day > 18)
                return 4;
            else if (month_day > 12)
                return 3;
            else if (month_day > 6)
                return 2;
            return 1;
        } else {
            return 5;
        }
    }
}
