/*
 * Shows today's checklist in a RecyclerView, fetching today's daily logs from the server into its
 * adapter and clearing the stored award flags when the checklist was last changed on an earlier
 * day. When the window first gains focus, a pink faux button grows into the top header and the
 * list is revealed; the back button reverses that growth as the activity closes. The public
 * methods setLogsChanged and checkListFinished handle edits and finished goals. checkListFinished
 * picks at most one new award, writes its pref flag and opens CelebrationActivity, and changed
 * logs are uploaded on each change and on pause.
 */
package app.dorvatia.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.DLMEsoManager;
import app.dorvatia.data.models.DLMDailyLogs;
import app.dorvatia.data.models.DLMEsoGroupType;
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.adapters.DetailedChecklistCustomAdapter;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.DLMPrefs;
import app.dorvatia.utils.Utils;

import java.util.TimeZone;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUThread;
import uu.toolbox.ui.UUMultipleTapClickHandler;

public class DetailedChecklistActivity extends AppCompatActivity {
    /**
     * Only one type exists; setRecyclerViewLayoutManager records it.
     */
    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER,
    }

    private RelativeLayout topFrame;
    private FrameLayout mainFrame;
    private NestedScrollView nestedScrollView;

    /**
     * Stays true until the first window focus, so the enter animation plays only once.
     */
    private boolean initialState = true;

    /**
     * Created in playEnterAnimation and reversed by the back button, so both paths share the same
     * start and end values.
     */
    private ValueAnimator buttonAnimatorX;
    private ValueAnimator buttonAnimatorY;
    private ValueAnimator buttonWidthAnimator;
    private ValueAnimator buttonHeightAnimator;

    /**
     * Target header height in px. It starts as a quarter of the screen height and is replaced by
     * the global layout listener once the header contents are measured.
     */
    private int openHeight = 0;

    /**
     * Background of the faux button. Its corner radius tracks half the animated width, so the
     * button keeps round ends until the enter animation ends.
     */
    private GradientDrawable gd;

    private LinearLayout celebrateFrame;

    /**
     * Set through setLogsChanged; uploadLogsIfNeeded sends the log only while this is true.
     */
    private boolean logsChanged = false;
    /**
     * Starts as an empty log so the adapter has data before the server answers; it is replaced by
     * the first fetched log.
     */
    private DLMDailyLogs logs = new DLMDailyLogs();

    /**
     * Half the screen width in px, set in onCreate. It is used as the label frame width, as the
     * base for the corner image width and as the x offset in getMarkerX.
     */
    public float mid = 0;

    protected RecyclerView mRecyclerView;
    protected DetailedChecklistCustomAdapter mAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected DetailedChecklistActivity.LayoutManagerType mCurrentLayoutManagerType;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_checklist);

        mid = Utils.getScreenWidth(this) / 2.0f;

        mRecyclerView = findViewById(R.id.checklistRecyclerView);
        setRecyclerViewLayoutManager();

        mAdapter = new DetailedChecklistCustomAdapter(this, this, logs);
        mRecyclerView.setAdapter(mAdapter);

        nestedScrollView = findViewById(R.id.nestedScroll);
        // Stays hidden until the enter animation's onAnimationEnd shows it.
        mRecyclerView.setVisibility(View.INVISIBLE);

        LinearLayout amountLabelFrame = findViewById(R.id.amountLabelFrame);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) amountLabelFrame.getLayoutParams();
        // The params object is edited in place before the first layout pass, so the new width
        // takes effect without a call to setLayoutParams.
        params.width = (int) mid;

        // Runs after the frame is laid out. Rebinding at that point means getMarkerX reads
        // laid-out marker x values rather than the zeros views report before layout.
        amountLabelFrame.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });

        DLMDatabase.sharedInstance().addAnalyticAction("viewed checklist");
        // Requests logs for the range today to today. The update is moved to the main thread
        // before it touches the adapter. A null or empty result keeps the blank local log, and
        // when several logs come back only the first is used.
        DLMServer.sharedInstance().getDailyLogs(this, UUDate.now(), UUDate.now(), (error, DLMDailyLogs) -> {
            if (DLMDailyLogs != null && DLMDailyLogs.size() > 0) {
                UUThread.runOnMainThread(() -> {
                    logs = null;
                    logs = DLMDailyLogs.get(0);
                    mAdapter.updateData(logs);
                    mAdapter.notifyDataSetChanged();
                });
            }
        });

        celebrateFrame = findViewById(R.id.celebrateFrame);
        long lastChecklistModTime = DLMPrefs.getLastCheckListUpdateTime();

        @SuppressLint("ResourceType")
        View fauxButton = findViewById(R.id.fauxButton);

        gd = new GradientDrawable();
        // Reads the height declared in the layout, since the view has not been measured yet during
        // onCreate.
        int height = fauxButton.getLayoutParams().height;

        // Half the height gives a pill shape; this is integer division, so for example a height of
        // 101 gives a radius of 50.
        gd.setCornerRadius(height / 2);
        gd.setColor(ContextCompat.getColor(this, R.color.dlmPink));
        fauxButton.setBackground(gd);

        // Compared in the device time zone. The reset stamps the current time, so later launches
        // on the same day skip it.
        if(!UUDate.isToday(lastChecklistModTime, TimeZone.getDefault())) {
            resetChecklistAndTimestamps();
        }

        findViewById(R.id.back).setOnClickListener((v) -> {
            // The reversal starts 100 ms later while finish() runs at once, so the shrink plays as
            // the activity closes.
            new Handler().postDelayed(() -> {
                buttonHeightAnimator.reverse();
                buttonWidthAnimator.reverse();
                buttonAnimatorX.reverse();
                buttonAnimatorY.reverse();
            }, 100);

            // Keeps the corner radius at half the width while the reversed width animation runs.
            buttonWidthAnimator.addUpdateListener(d -> {
                int val = (Integer) d.getAnimatedValue();
                gd.setCornerRadius((float) val / 2);
            });

            finish();
        });

        TextView zero = findViewById(R.id.zero_marker);
        TextView one = findViewById(R.id.one_marker);
        TextView two = findViewById(R.id.two_marker);
        TextView three = findViewById(R.id.three_marker);
        TextView four = findViewById(R.id.four_marker);
        TextView five = findViewById(R.id.five_marker);
        TextView six = findViewById(R.id.six_marker);
        zero.setTypeface(DLMFont.openSansSemiBold(this));
        one.setTypeface(DLMFont.openSansSemiBold(this));
        two.setTypeface(DLMFont.openSansSemiBold(this));
        three.setTypeface(DLMFont.openSansSemiBold(this));
        four.setTypeface(DLMFont.openSansSemiBold(this));
        five.setTypeface(DLMFont.openSansSemiBold(this));
        six.setTypeface(DLMFont.openSansSemiBold(this));

        TextView heading = findViewById(R.id.headingText);
        TextView subheading = findViewById(R.id.subheadingText);
        heading.setTypeface(DLMFont.openSansRegular(this));
        subheading.setTypeface(DLMFont.openSansRegular(this));

        TextView highFive = findViewById(R.id.highFive);
        TextView highSub = findViewById(R.id.highFiveSub);
        highFive.setTypeface(DLMFont.openSansLight(this));
        highSub.setTypeface(DLMFont.openSansLight(this));

        int halfWidth = Utils.getScreenWidth(this) / 2;
        ImageView hi5Img = findViewById(R.id.highFiveImg);
        hi5Img.getLayoutParams().width = halfWidth;
        hi5Img.getLayoutParams().height = halfWidth;

        TextView shareTV = findViewById(R.id.shareTV);
        shareTV.setTypeface(DLMFont.openSansSemiBold(this));

        // Fallback used if the enter animation starts before the layout listener below has run;
        // for example, a 1920 px screen gives ceil(480.0) = 480.
        openHeight = (int) Math.ceil(Utils.getScreenHeight(this) * 0.25);

        setCornerImage();

        ImageView cornerImage = findViewById(R.id.cornerImage);
        cornerImage.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Header height is the corner image height plus the amount label row height plus 50
            // px; for example, 70 + 120 + 50 gives 240.
            openHeight = cornerImage.getHeight() + amountLabelFrame.getHeight() + 50;

            topFrame = findViewById(R.id.topFrame);
            ViewGroup.LayoutParams gp = topFrame.getLayoutParams();
            // Set only when changed: setting the params asks for another layout pass, which would
            // run this listener again without end.
            if (gp.height != openHeight) {
                gp.height = openHeight;
                topFrame.setLayoutParams(gp);
            }

            mainFrame = findViewById(R.id.mainFrame);
            ViewGroup.MarginLayoutParams rl = (ViewGroup.MarginLayoutParams) mainFrame.getLayoutParams();
            // The margin is written into the live params object and is picked up on the next
            // layout pass, which puts the main frame just below the header.
            rl.topMargin = openHeight;
        });

        // Four taps within five seconds reset today's checklist.
        findViewById(R.id.secretDevButton).setOnClickListener(new UUMultipleTapClickHandler(4, 5000, () -> {
            // Clears the stored flags and the in-memory log, then rebinds the list. logsChanged is
            // not set here, so this reset is not uploaded by itself.
            UUThread.runOnMainThread(() -> {
                resetChecklistAndTimestamps();
                logs.reset();
                mAdapter.updateData(logs);
                Toast.makeText(getApplicationContext(), "Checklist reset", Toast.LENGTH_LONG).show();
            });
        }));
    }

    private void resetChecklistAndTimestamps() {
        // The current time is stamped first, so the earlier-day check in onCreate will not run
        // this again until the day changes.
        DLMPrefs.setLastCheckListUpdateTime(System.currentTimeMillis());
        resetChecklist();
        celebrateFrame.setVisibility(View.GONE);
    }

    public NestedScrollView getScrollView() {
        return nestedScrollView;
    }

    public void setRecyclerViewLayoutManager() {
        // The list itself cannot scroll vertically, so all scrolling is done by the enclosing
        // NestedScrollView that getScrollView returns.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL ,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(0);

        // A fixed size lets changes to the items skip re-measuring the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);
    }

    public void resetChecklist() {
        // These are the same five keys that checkListFinished sets to true, so clearing them lets
        // each award be picked again. Each line opens its own editor, and apply writes
        // asynchronously.
        DLMPrefs.getInstance().edit().putBoolean("KEY_CHECKLIST_EVERYTHING", false).apply();
        DLMPrefs.getInstance().edit().putBoolean("KEY_CHECKLIST_BAM", false).apply();
        DLMPrefs.getInstance().edit().putBoolean("KEY_CHECKLIST_VEGETABLE", false).apply();
        DLMPrefs.getInstance().edit().putBoolean("KEY_CHECKLIST_VEGETABLE_FRUIT", false).apply();
        DLMPrefs.getInstance().edit().putBoolean("KEY_DRINK_WATER", false).apply();

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Checks the branches in order and takes only the first that matches, so one call yields at
     * most one award. The combined branch is reached only when vegetableCheckListCompleted,
     * vegetableFruitCheckListCompleted and drinkWaterCheckListCompleted all return true. Example:
     * with veggies 3, fruit 2 and no flags set, the result is EAT_VEGGIES; after its key is
     * written, a later call with the same counts checks EAT_FRUIT_AND_VEGGIES next.
     */
    public void checkListFinished(DLMDailyLogs dailyLogs) {
        final Intent celebrationIntent = new Intent(DetailedChecklistActivity.this, CelebrationActivity.class);
        DLMEsoGroupType newEso = null;

        if (dailyLogs.getVeggies() >= 3 && !DLMPrefs.vegetableCheckListCompleted()) {
            newEso = DLMEsoGroupType.EAT_VEGGIES;
            DLMPrefs.getInstance().edit().putBoolean("KEY_CHECKLIST_VEGETABLE", true).apply();
        } else if (dailyLogs.getVeggies() >= 3 && dailyLogs.getFruit() >= 2 && !DLMPrefs.vegetableFruitCheckListCompleted()) {
            newEso = DLMEsoGroupType.EAT_FRUIT_AND_VEGGIES;
            DLMPrefs.getInstance().edit().putBoolean("KEY_CHECKLIST_VEGETABLE_FRUIT", true).apply();
        } else if (dailyLogs.getWater() >= 6 && !DLMPrefs.drinkWaterCheckListCompleted()) {
            newEso = DLMEsoGroupType.DRINK_WATER;
            // The eso itself is awarded once, below, with the other goals.
            DLMDatabase.sharedInstance().addAnalyticAction("earned drank water eso");
            DLMPrefs.getInstance().edit().putBoolean("KEY_DRINK_WATER", true).apply();
        } else if (dailyLogs.getVeggies() >= 3 && dailyLogs.getFruit() >= 2 && dailyLogs.getLeanProtein() >= 3 &&
                dailyLogs.getWater() >= 6 && dailyLogs.getWholeGraints() >= 3) {
            // BAM_YOU_ON_IT needs moved-thirty and comadre checked, with reduce-sugar and
            // avoid-junk both unchecked. ALL_GOALS_MET needs all four checked, and any other mix
            // of these four matches neither.
            if (dailyLogs.isMovedThirty() && dailyLogs.isCheckedComadre() && !dailyLogs.isReduceSugar()
                    && !dailyLogs.isAvoidJunk() && !DLMPrefs.bamCheckListCompleted()) {
                newEso = DLMEsoGroupType.BAM_YOU_ON_IT;
                DLMPrefs.getInstance().edit().putBoolean("KEY_CHECKLIST_BAM", true).apply();
            } else if(dailyLogs.isMovedThirty() && dailyLogs.isCheckedComadre() && dailyLogs.isReduceSugar()
                    && dailyLogs.isAvoidJunk() && !DLMPrefs.everythingCheckListCompleted()) {
                newEso = DLMEsoGroupType.ALL_GOALS_MET;
                DLMPrefs.getInstance().edit().putBoolean("KEY_CHECKLIST_EVERYTHING", true).apply();
            }
        }

        if (newEso != null) {
            // The award type goes into the intent first, and the earned eso is added only when the
            // callback supplies one.
            celebrationIntent.putExtra("type", newEso);
            DLMEsoManager.sharedInstance().userEarnedEsoNoNotify(this, newEso, (error, DLMEso) -> {
                if (error == null) {
                    if (DLMEso != null) {
                        celebrationIntent.putExtra("eso", DLMEso);
                    }

                    if (celebrationIntent.getExtras() != null) {
                        // A Handler created without a looper binds to the current thread's looper,
                        // so it is built inside runOnUiThread; the celebration screen opens 1000
                        // ms later.
                        runOnUiThread(() -> {
                            new Handler().postDelayed(() -> {
                                startActivity(celebrationIntent);
                            }, 1000);
                        });
                    }
                }
            });

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Waiting for the first focus means the faux button has real position and size values to
        // animate from.
        if(hasFocus && initialState) {
            View fauxButton = findViewById(R.id.fauxButton);
            playEnterAnimation(fauxButton);
            initialState = false;
        }
    }

    /**
     * The target width is mid / 2, a quarter of the screen. Height is flower_image's intrinsic
     * height minus however much its intrinsic width exceeds the target, but at least 1 px. Example: a 600x400
     * drawable with target 270 gives a height of 400 - 330 = 70. The pixels come from
     * corner_flowers.
     */
    private void setCornerImage() {
        Bitmap cornerImage = BitmapFactory.decodeResource(getResources(), R.drawable.corner_flowers);
        float bitmapFinalWidth = mid / 2;
        ImageView v = findViewById(R.id.cornerImage);

        Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.flower_image, null);
        if (d != null) {
            int origHeight = d.getIntrinsicHeight();
            float origWidth = d.getIntrinsicWidth();

            float heightDiff = (origWidth > bitmapFinalWidth) ? origWidth - bitmapFinalWidth : 0;

            v.setImageBitmap(Bitmap.createScaledBitmap(cornerImage, (int) bitmapFinalWidth, Math.max(1, (int) (origHeight - heightDiff)), true));
        }
    }

    private void playEnterAnimation(View fauxButton) {
        // All four animators run together for 250 ms. They move the faux button to (0, 0), widen
        // it to the screen width plus 50 px and grow its height to openHeight.
        AnimatorSet animSet = new AnimatorSet();

        buttonAnimatorX = ValueAnimator.ofFloat(fauxButton.getX(), 0f);
        buttonAnimatorX.addUpdateListener(d -> {
            float val = (Float) d.getAnimatedValue();
            fauxButton.setX(val);
            fauxButton.requestLayout();
        });
        buttonAnimatorX.setDuration(250);

        buttonAnimatorY = ValueAnimator.ofFloat(fauxButton.getY(), 0f);
        buttonAnimatorY.addUpdateListener(d -> {
            float val = (Float) d.getAnimatedValue();
            fauxButton.setY(val);
            fauxButton.requestLayout();
        });
        buttonAnimatorY.setDuration(250);

        buttonWidthAnimator = ValueAnimator.ofInt(fauxButton.getWidth(), Utils.getScreenWidth(this) + 50);
        buttonWidthAnimator.addUpdateListener(d -> {
            int val = (Integer) d.getAnimatedValue();
            fauxButton.getLayoutParams().width = (int) d.getAnimatedValue();
            // The radius follows half the width, so for example a width of 600 gives a radius of
            // 300 and the ends stay round while the button grows.
            gd.setCornerRadius((float) val / 2);
            fauxButton.requestLayout();
        });
        buttonWidthAnimator.setDuration(250);

        buttonHeightAnimator = ValueAnimator.ofInt(fauxButton.getHeight(), openHeight);
        buttonHeightAnimator.addUpdateListener(d -> {
            fauxButton.getLayoutParams().height = (int) d.getAnimatedValue();
            fauxButton.requestLayout();
        });
        buttonHeightAnimator.setDuration(250);

        animSet.play(buttonAnimatorX).with(buttonAnimatorY).with(buttonWidthAnimator).with(buttonHeightAnimator);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Once the button fills the header its corners go square, and only then is the
                // list shown.
                gd.setCornerRadius(0);
                mRecyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animSet.start();
    }

    /**
     * Converts a drag state to a screen x: mid plus the marker's x within its parent, minus the
     * label frame's end margin. Example: mid 540, marker x 120 and end margin 16 give 644.
     */
    public float getMarkerX(DetailedChecklistCustomAdapter.DragState state) {
        LinearLayout amountLabelFrame = findViewById(R.id.amountLabelFrame);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) amountLabelFrame.getLayoutParams();
        float myMarginEnd = (float) params.getMarginEnd();

        switch (state) {
            case ZERO:
                TextView zero = findViewById(R.id.zero_marker);
                return mid + zero.getX() - myMarginEnd;
            case ONE:
                TextView one = findViewById(R.id.one_marker);
                return mid + one.getX() - myMarginEnd;
            case TWO:
                TextView two = findViewById(R.id.two_marker);
                return mid + two.getX() - myMarginEnd;
            case THREE:
                TextView three = findViewById(R.id.three_marker);
                return mid + three.getX() - myMarginEnd;
            case FOUR:
                TextView four = findViewById(R.id.four_marker);
                return mid + four.getX() - myMarginEnd;
            case FIVE:
                TextView five = findViewById(R.id.five_marker);
                return mid + five.getX() - myMarginEnd;
            case SIX_PLUS:
                TextView six = findViewById(R.id.six_marker);
                return mid + six.getX() - myMarginEnd;
        }

        // Any state not matched by the switch falls back to the zero marker.
        TextView zero = findViewById(R.id.zero_marker);
        return mid + zero.getX() - myMarginEnd;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends pending edits when the user leaves the screen.
        uploadLogsIfNeeded();
    }

    /**
     * Passing true uploads at once. The flag keeps its value, so it also uploads again on each
     * later onPause until false is passed.
     */
    public void setLogsChanged(boolean b) {
        this.logsChanged = b;
        uploadLogsIfNeeded();
    }

    private void uploadLogsIfNeeded() {
        if (logsChanged) {
            DLMDatabase.sharedInstance().addAnalyticAction("checklist interaction");
            String format = "yyyy-MM-dd";
            // Stamps the log with today's date in the device time zone as yyyy-MM-dd; the upload's
            // result is ignored.
            String date = UUDate.formatDate(UUDate.now(), format, TimeZone.getDefault());
            logs.setEatenOn(date);
            DLMServer.sharedInstance().updateDailyLogs(logs, (err) -> {});
        }
    }

}
