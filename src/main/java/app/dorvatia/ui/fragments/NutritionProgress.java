/*
 * Shows today's carbohydrate, fat and protein intake as percentages of fixed daily limits, each as
 * a text label and a square circular progress bar with a shrunken icon. onCreateView inflates the
 * layout, sets the limits and labels, then calls getData. getData sizes the bars and icons from
 * the screen width, sets the window from midnight this morning to now, and calls reloadData.
 * reloadData totals each nutrient from the database's food logs, stores the percentages in fields,
 * and posts the view updates to the main thread, switching a bar to the alert colour once it
 * passes 100.
 */
package app.dorvatia.ui.fragments;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMFoodLogDay;
import app.dorvatia.data.models.DLMFoodLogItem;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.widgets.ActivateProgressBar;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUThread;
import uu.toolbox.ui.UUActivity;

public class NutritionProgress extends Fragment
{
    /**
     * Fixed daily limits used as the divisors for the percentages: carbsSteps for carbs,
     * fatsCalories for fats and proteinDuration for protein.
     */
    final float carbsSteps = 225F;
    final float fatsCalories = 56F;
    final float proteinDuration = 48F;

    /**
     * Copied from the limits in onCreateView before getData runs, so reloadData never divides by
     * their unset value of zero.
     */
    private float fatsMaxValue;
    private float proteinMaxValue;
    private float carbsMaxValue;

    /**
     * Written on the database callback thread and read by the Runnable posted to the main thread.
     */
    private  float todayCarbsPct, todayFatsPct, todayProteinPct;

    private  TextView todayCarbsTV, todayFatsTV, todayProteinTV;

    private long start, end;

    private Bitmap carbsBitmap, proteinBitmap, fatsBitmap;

    private ActivateProgressBar carbsProgressBar, proteinProgressBar, fatsProgressBar;

    private View view;

    /**
     * Maximum passed to every progress bar, so bar values are on a 0 to 100 scale; a raw
     * percentage above 100 is still passed as it is.
     */
    final int pctTotal = 100;

    LinearLayout logActivity, weightTrends;

    public NutritionProgress()
    {
        /* Required empty public constructor */
    }

    public static NutritionProgress newInstance()
    {
        NutritionProgress fragment = new NutritionProgress();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Kept in a field because getData looks up the progress bars through it.
        this.view = inflater.inflate(R.layout.nutrition_progress_fragment, container, false);

        View v = this.view;

        // This is our set max value for each
        fatsMaxValue = fatsCalories;
        proteinMaxValue = proteinDuration;
        carbsMaxValue = carbsSteps;

        todayCarbsTV = v.findViewById(R.id.steps_total_text);
        todayFatsTV = v.findViewById(R.id.calories_total_text);
        todayProteinTV = v.findViewById(R.id.duration_total_text);

        TextView carbsHeading = v.findViewById(R.id.carbs_heading);
        carbsHeading.setTypeface(DLMFont.openSansSemiBold(getContext()));

        TextView fatsHeading = v.findViewById(R.id.fats_heading);
        fatsHeading.setTypeface(DLMFont.openSansSemiBold(getContext()));

        TextView proteinHeading = v.findViewById(R.id.protein_heading);
        proteinHeading.setTypeface(DLMFont.openSansSemiBold(getContext()));

        // Must come after the limits and labels are set, since it ends by starting the load that
        // divides by the limits and writes to the labels.
        getData();

        return this.view;
    }


    public void getData()
    {
        // Side length shared by the bars, 26.5% of the screen width rounded down: a 1080 px wide
        // screen gives floor(286.2) = 286.
        int bitmapSize = (int) Math.floor(Utils.getScreenWidth(getContext()) * .265);

        Resources res = getResources();
        Bitmap carbs = BitmapFactory.decodeResource(res, R.drawable.carbs_icon);
        Bitmap protein = BitmapFactory.decodeResource(res, R.drawable.protein_icon);
        Bitmap fat = BitmapFactory.decodeResource(res, R.drawable.fat_icon);

        this.carbsBitmap = resizeBitmap(carbs, bitmapSize);
        this.proteinBitmap = resizeBitmap(protein, bitmapSize);
        this.fatsBitmap = resizeBitmap(fat, bitmapSize);

        long today = System.currentTimeMillis();
        this.carbsProgressBar = view.findViewById(R.id.circularprogressbar1);
        this.proteinProgressBar = view.findViewById(R.id.circularprogressbar2);
        this.fatsProgressBar = view.findViewById(R.id.circularprogressbar3);

        // Each bar is made square at bitmapSize; because this runs inside onCreateView, the sizes
        // apply at the first layout.
        this.carbsProgressBar.getLayoutParams().height = bitmapSize;
        this.carbsProgressBar.getLayoutParams().width = bitmapSize;

        this.proteinProgressBar.getLayoutParams().height = bitmapSize;
        this.proteinProgressBar.getLayoutParams().width = bitmapSize;

        this.fatsProgressBar.getLayoutParams().height = bitmapSize;
        this.fatsProgressBar.getLayoutParams().width = bitmapSize;

        // The window covers today so far, from midnight this morning to the moment getData ran.
        this.end = today;
        this.start = UUDate.midnightThisMorning();

        this.reloadData();
    }

    /**
     * Takes effect only on the next reloadData call.
     */
    public void updateEndTime()
    {
        this.end = UUDate.now();
    }

    protected void reloadData()
    {
        DLMDatabase db = DLMDatabase.sharedInstance();
        final NutritionProgress self = this;

        // Any non-null error counts as failure, and the list is then ignored.
        db.listFoodLogs( this.start, this.end, new DLMListDelegate<DLMFoodLogDay>()
                {
                    @Override
                    public void onComplete( DLMServerError error, ArrayList<DLMFoodLogDay> list )
                    {
                        if( error == null )
                        {

                            // With no day returned, totals come from a newly constructed
                            // DLMFoodLogDay; otherwise only the first day in the list is used.
                            DLMFoodLogDay todayTotal = new DLMFoodLogDay();
                            if (list.size() >0)
                            {
                                todayTotal = list.get(0);
                            }


                            int totalFats = self.getTotalFats(todayTotal);
                            int totalCarbs = self.getTotalCarbs(todayTotal);
                            int totalProtein = self.getTotalProtein(todayTotal);

                            // The int total is cast to float first so the division is not integer
                            // division: 180 carbs against 225 gives 180 / 225 * 100 = 80.
                            self.todayFatsPct = ((float) totalFats/fatsMaxValue)*100F;
                            self.todayCarbsPct = ((float) totalCarbs/carbsMaxValue)*100F;
                            self.todayProteinPct = ((float) totalProtein/proteinMaxValue)*100F;

                            // The views are only touched from the main thread, whatever thread
                            // this callback arrives on.
                            UUThread.runOnMainThread( new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // The fragment may have been detached while the load ran;
                                    // getResources and the views must not be used then, so the
                                    // update is dropped.
                                    if( !self.isAdded() )
                                    {
                                        return;
                                    }

                                    // Rounded to a whole percent for display, so 79.6 shows as
                                    // "80%".
                                    self.todayFatsTV.setText( String.format(Locale.getDefault(), "%.0f%%", self.todayFatsPct) );
                                    self.todayCarbsTV.setText( String.format(Locale.getDefault(), "%.0f%%", self.todayCarbsPct) );
                                    self.todayProteinTV.setText( String.format(Locale.getDefault(), "%.0f%%", self.todayProteinPct) );

                                    Resources res = getResources();
                                    int defaultColor = res.getColor(R.color.progressGreen);
                                    int alertColor = res.getColor(R.color.progressRed);

                                    // The int cast truncates, so 79.6 reaches the bar as 79; the
                                    // alert colour applies only when the percentage is strictly
                                    // above 100, so exactly 100 keeps the default colour.
                                    self.carbsProgressBar.setGoalProgress((int) self.todayCarbsPct, pctTotal, self.carbsBitmap, self.todayCarbsPct > 100 ? alertColor : defaultColor);
                                    self.proteinProgressBar.setGoalProgress((int) self.todayProteinPct, pctTotal, self.proteinBitmap, self.todayProteinPct > 100 ? alertColor : defaultColor);
                                    self.fatsProgressBar.setGoalProgress((int) self.todayFatsPct, pctTotal, self.fatsBitmap, self.todayFatsPct > 100 ? alertColor : defaultColor);
                                }
                            } );

                        }
                        else
                        {
                            // On failure the error's user message shows as a short toast, and the
                            // labels and bars keep their earlier values.
                            String msg = error.getMessageForUser(NutritionProgress.this.getContext());
                            UUActivity.showToast( NutritionProgress.this.getActivity(), msg, Toast.LENGTH_SHORT );

                        }
                    }
                } );
    }

    /**
     * Shrinks each side by 15% of bitmapSize rounded up, not by 15% of the icon: with bitmapSize
     * 286, ceil(42.9) = 43, so a 200 x 200 icon becomes 157 x 157. The icon must be larger than
     * that amount on both sides, since createScaledBitmap rejects sizes of zero or less.
     */
    public Bitmap resizeBitmap(Bitmap bitmap, int bitmapSize)
    {

        int newHeight =  (int) Math.ceil(bitmapSize * .15);
        int newWidth =   (int) Math.ceil(bitmapSize * .15);

        return Bitmap.createScaledBitmap(bitmap,
                bitmap.getWidth() - newWidth,
                bitmap.getHeight() - newHeight,
                true);
    }


    /**
     * Walks every child of the day and every item in it, skipping children whose item list is
     * null; an empty child list returns 0. getTotalFats and getTotalProtein use the same walk.
     */
    private int getTotalCarbs(DLMFoodLogDay foodLogDay){

        int totalCarbs = 0;
        int mealCount = foodLogDay.getChildList().size();
        if (mealCount > 0)
        {
            for (int i = 0; i < mealCount; i++)
            {
                ArrayList<DLMFoodLogItem> foodLogs = foodLogDay.getChildList().get(i).getItems();
                if(foodLogs != null)
                {
                    for (DLMFoodLogItem log : foodLogs)
                    {
                        // Each item counts once per serving: 30 carbs at 2 servings adds 60.
                        totalCarbs += (log.getCarbs() * log.getServingCount());
                    }
                }
            }
        }

        return  totalCarbs;
    }

    /**
     * Same walk as getTotalCarbs, summing fat times serving count.
     */
    private int getTotalFats(DLMFoodLogDay foodLogDay){

        int totalFats = 0;
        int mealCount = foodLogDay.getChildList().size();
        if (mealCount > 0)
        {
            for (int i = 0; i < mealCount; i++)
            {
                ArrayList<DLMFoodLogItem> foodLogs = foodLogDay.getChildList().get(i).getItems();
                if(foodLogs != null)
                {
                    for (DLMFoodLogItem log : foodLogs)
                    {
                        totalFats += (log.getFat() *  log.getServingCount());
                    }
                }
            }
        }
        return  totalFats;
    }

    /**
     * Same walk as getTotalCarbs, summing protein times serving count.
     */
    private int getTotalProtein(DLMFoodLogDay foodLogDay){

        int totalProtein = 0;
        int mealCount = foodLogDay.getChildList().size();
        if (mealCount > 0)
        {
            for (int i = 0; i < mealCount; i++)
            {
                ArrayList<DLMFoodLogItem> foodLogs = foodLogDay.getChildList().get(i).getItems();
                if(foodLogs != null)
                {
                    for (DLMFoodLogItem log : foodLogs)
                    {
                        totalProtein += (log.getProtein() * log.getServingCount());
                    }
                }
            }
        }
        return totalProtein;
    }

}
