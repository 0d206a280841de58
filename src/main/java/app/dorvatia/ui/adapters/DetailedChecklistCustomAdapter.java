/*
 * Runs a nine-row daily checklist in a RecyclerView, reading and writing one shared DLMDailyLogs
 * object and reporting back to the hosting DetailedChecklistActivity. Rows 0 to 4 each have a
 * horizontal drag handle that the user slides along seven markers to log a count from 0 to 6. Rows
 * 5 to 8 each have a checkbox image that toggles a yes/no goal. A drag goes from the touch
 * listener to calculateTouchView, which snaps it to a marker and stores the result in the holder's
 * dragState; adjustTouchView, adjustLabel and updateLogObject then turn that state into a handle
 * position, a count or check badge, and a log value. Every change marks the activity's logs as
 * changed, and the activity's mid, getMarkerX and scroll view supply the geometry the drag math
 * depends on.
 */
package app.dorvatia.ui.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMDailyLogs;
import app.dorvatia.ui.activities.DetailedChecklistActivity;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import uu.toolbox.logging.UULog;

/**
 * Rows are told apart by position alone, so the goal order in onBindViewHolder, adjustLabel and
 * updateLogObject must stay in step: position N in one switch has to mean the same goal in the
 * others.
 */
public class DetailedChecklistCustomAdapter extends RecyclerView.Adapter<DetailedChecklistCustomAdapter.ViewHolder> {



    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and the holder's layout
     * listener, which sizes the goal text differently for TYPE_HEADER rows.
     */
    private static final int TYPE_ITEM = 1,
                                TYPE_FEATURE = 2,
                                TYPE_HEADER = 3,
                                TYPE_REMINDER = 4;

    private final Context mContext;
    /**
     * The shared, mutable log for the day. Binding reads it, and the click and drag handlers write
     * into it directly, so whatever object is held here at the moment of a tap receives the
     * change.
     */
    private DLMDailyLogs logs;
    /**
     * Host activity supplying mid (the x of the zero marker, the drag's left limit), marker
     * positions, the scroll container and the change and completion callbacks.
     */
    private final DetailedChecklistActivity checklist;
    /**
     * Opacity levels suited to setViewAlpha: 1 is fully opaque and 0.5 is half transparent.
     */
    private final double FULL_ALPHA = 1;
    private final double FADED_ALPHA = 0.5;

    public DetailedChecklistCustomAdapter(Context mContext, DetailedChecklistActivity checklist,  DLMDailyLogs logs) {
        this.mContext = mContext;
        this.checklist = checklist;
        this.logs = logs;
    }

    /**
     * Only swaps the reference. Rows already on screen keep their old text and handle positions
     * until they are bound again. Their listeners read this field at tap time, so they write into
     * the new object.
     */
    public void updateData(DLMDailyLogs logs){
        this.logs = logs;
    }

    /**
     * Inflates the layout for the requested type. Feature rows and plain item rows are fixed at 9
     * percent of the screen height, rounded up; a 1920 px screen gives ceil(172.8) = 173 px.
     * Header and reminder rows keep their layout's own height.
     */
    @Override
    public DetailedChecklistCustomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        if( viewType == TYPE_FEATURE ){
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.detailed_checklist_item, parent, false);
            itemView.getLayoutParams().height = (int) Math.ceil(Utils.getScreenHeight(mContext) * .09);

        } else if ( viewType == TYPE_HEADER ){
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.checklist_header_item, parent, false);
        } else if ( viewType == TYPE_REMINDER ) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.checklist_reminder_item, parent, false);
        }else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.checklist_item, parent, false);
            itemView.getLayoutParams().height = (int) Math.ceil(Utils.getScreenHeight(mContext) * .09);

        }

        ViewHolder vh = new ViewHolder(itemView);


        return vh;
    }

    /**
     * Each position binds its own goal. For positions 0 to 4, dragState must be set from the log
     * before adjustTouchView and adjustLabel, since both read it. The badge width must be set
     * before setCircleIndicator, which derives the corner radius from that width.
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        switch(position){
            case 0:
                viewHolder.getGoalText().setTypeface(DLMFont.openSansBold(mContext));
                viewHolder.getAmountCount().setTypeface(DLMFont.openSansBold(mContext));
                setImageFrame(viewHolder, R.drawable.eat_vegetables);
                viewHolder.getGoalText().setText(mContext.getString(R.string.veggies_title));
                viewHolder.getGoalSubText().setText(mContext.getString(R.string.cups_daily_amnt,String.valueOf(3)));
                viewHolder.getDragView().setBackgroundColor(ContextCompat.getColor(mContext,R.color.veggies_color));
                // The cast applies to mid before the division, so this is integer division: mid
                // 703.6 gives 703 / 7 = 100 px for the badge.
                viewHolder.getAmountCount().getLayoutParams().width = (int)checklist.mid/7;
                viewHolder.getAmountCount().getLayoutParams().height = (int)checklist.mid/7;
                setCircleIndicator(viewHolder, ContextCompat.getColor(mContext,R.color.veggies_color));
                setDragListener(viewHolder);
                // Values above 5 all map to SIX_PLUS. A stored 8 therefore shows at the last
                // marker and is written back as 6 if the handle is dragged again.
                viewHolder.dragState = getDragStateFromValue(logs.getVeggies());
                adjustTouchView(viewHolder);
                adjustLabel(viewHolder, position);

                break;
            case 1:
                viewHolder.getGoalText().setTypeface(DLMFont.openSansBold(mContext));
                viewHolder.getAmountCount().setTypeface(DLMFont.openSansBold(mContext));
                setImageFrame(viewHolder, R.drawable.eat_fruit);
                viewHolder.getGoalText().setText(mContext.getString(R.string.fruit_title));
                viewHolder.getGoalSubText().setText(mContext.getString(R.string.cups_daily_amnt,String.valueOf(2)));
                setDragListener(viewHolder);
                viewHolder.dragState = getDragStateFromValue(logs.getFruit());
                adjustTouchView(viewHolder);
                adjustLabel(viewHolder, position);
                // Here the colours are set after adjustLabel, and they still show. adjustLabel
                // hands the holder's single GradientDrawable to setBackground, and
                // setCircleIndicator then recolours that same object.
                viewHolder.getDragView().setBackgroundColor(ContextCompat.getColor(mContext,R.color.dlmPink));
                viewHolder.getAmountCount().getLayoutParams().width = (int)checklist.mid/7;
                viewHolder.getAmountCount().getLayoutParams().height = (int)checklist.mid/7;
                setCircleIndicator(viewHolder, ContextCompat.getColor(mContext,R.color.dlmPink));
                break;
            case 2:
                viewHolder.getGoalText().setTypeface(DLMFont.openSansBold(mContext));
                viewHolder.getAmountCount().setTypeface(DLMFont.openSansBold(mContext));
                setImageFrame(viewHolder, R.drawable.lean_protein);
                viewHolder.getGoalText().setText(mContext.getString(R.string.lean_protien_title));
                viewHolder.getGoalSubText().setText(mContext.getString(R.string.daily_amnt,String.valueOf(3)));
                setDragListener(viewHolder);
                viewHolder.dragState = getDragStateFromValue(logs.getLeanProtein());
                adjustTouchView(viewHolder);
                adjustLabel(viewHolder, position);
                viewHolder.getDragView().setBackgroundColor(ContextCompat.getColor(mContext,R.color.protein_color));
                viewHolder.getAmountCount().getLayoutParams().width = (int)checklist.mid/7;
                viewHolder.getAmountCount().getLayoutParams().height = (int)checklist.mid/7;
                setCircleIndicator(viewHolder, ContextCompat.getColor(mContext,R.color.protein_color));
                break;
            case 3:
                viewHolder.getGoalText().setTypeface(DLMFont.openSansBold(mContext));
                viewHolder.getAmountCount().setTypeface(DLMFont.openSansBold(mContext));
                setImageFrame(viewHolder, R.drawable.whole_grains);
                viewHolder.getGoalText().setText(mContext.getString(R.string.whole_grains_title));
                viewHolder.getGoalSubText().setText(mContext.getString(R.string.servings_daily_amnt,String.valueOf(3)));
                setDragListener(viewHolder);
                viewHolder.getDragView().setBackgroundColor(ContextCompat.getColor(mContext,R.color.salmon));
                viewHolder.dragState = getDragStateFromValue(logs.getWholeGraints());
                adjustTouchView(viewHolder);
                adjustLabel(viewHolder, position);
                viewHolder.getAmountCount().getLayoutParams().width = (int) checklist.mid/7;
                viewHolder.getAmountCount().getLayoutParams().height = (int)checklist.mid/7;
                setCircleIndicator(viewHolder, ContextCompat.getColor(mContext,R.color.salmon));
                break;
            case 4:
                viewHolder.getGoalText().setTypeface(DLMFont.openSansBold(mContext));
                viewHolder.getAmountCount().setTypeface(DLMFont.openSansBold(mContext));
                setImageFrame(viewHolder, R.drawable.drink_water);
                viewHolder.getGoalText().setText(mContext.getString(R.string.water_title));
                viewHolder.getGoalSubText().setText(mContext.getString(R.string.glasses_daily_amnt,"6-8"));
                setDragListener(viewHolder);
                viewHolder.getDragView().setBackgroundColor(ContextCompat.getColor(mContext,R.color.water_color));
                viewHolder.dragState = getDragStateFromValue(logs.getWater());
                adjustTouchView(viewHolder);
                adjustLabel(viewHolder, position);
                viewHolder.getAmountCount().getLayoutParams().width = (int)checklist.mid/7;
                viewHolder.getAmountCount().getLayoutParams().height = (int)checklist.mid/7;
                setCircleIndicator(viewHolder, ContextCompat.getColor(mContext,R.color.water_color));
                break;
            case 5:
                viewHolder.getGoalText().setTypeface(DLMFont.bitterRegular(mContext));
                setImageFrame(viewHolder, R.drawable.move_30_min);
                viewHolder.getGoalText().setText(mContext.getString(R.string.move_thirty));
                // The checkbox image follows the stored flag on every bind, because a reused
                // holder may still show another row's checkbox image.
                if(logs.isMovedThirty()){
                    setCheckboxFrame(viewHolder, R.drawable.checked_option);
                }else{
                    setCheckboxFrame(viewHolder, R.drawable.unchecked_option);
                }

                // The flag and the image flip together. checkListFinished runs only when a goal is
                // turned on, while setLogsChanged runs in both directions. Binding again replaces
                // this listener, so only the latest one stays attached.
                viewHolder.getCheckindicator().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(logs.isMovedThirty()){
                            setCheckboxFrame(viewHolder, R.drawable.unchecked_option);
                            logs.setMovedThirty(false);
                        }else{
                            setCheckboxFrame(viewHolder, R.drawable.checked_option);
                            logs.setMovedThirty(true);
                            checklist.checkListFinished(logs);
                        }

                        checklist.setLogsChanged(true);
                    }
                });
                break;
            case 6:
                viewHolder.getGoalText().setTypeface(DLMFont.bitterRegular(mContext));
                setImageFrame(viewHolder, R.drawable.check_in_comadre);
                viewHolder.getGoalText().setText(mContext.getString(R.string.check_comadre));
                if(logs.isCheckedComadre()){
                    setCheckboxFrame(viewHolder, R.drawable.checked_option);
                }else{
                    setCheckboxFrame(viewHolder, R.drawable.unchecked_option);

                }

                // Same toggle rule as the movement row: completion is checked only when switching
                // to checked.
                viewHolder.getCheckindicator().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(logs.isCheckedComadre()){
                            setCheckboxFrame(viewHolder, R.drawable.unchecked_option);
                            logs.setCheckedComadre(false);
                        }else{
                            setCheckboxFrame(viewHolder, R.drawable.checked_option);
                            logs.setCheckedComadre(true);
                            checklist.checkListFinished(logs);
                        }

                        checklist.setLogsChanged(true);
                    }
                });
                break;
            case 7:
                viewHolder.getGoalText().setTypeface(DLMFont.bitterRegular(mContext));
                setImageFrame(viewHolder, R.drawable.reduce_sugars);
                viewHolder.getGoalText().setText(mContext.getString(R.string.reduce_sugars));
                if(logs.isReduceSugar()){
                    setCheckboxFrame(viewHolder, R.drawable.checked_option);
                }else{
                    setCheckboxFrame(viewHolder, R.drawable.unchecked_option);
                }

                // Same toggle rule, written as a lambda; it reads the adapter's logs field when
                // clicked, not at bind time.
                viewHolder.getCheckindicator().setOnClickListener(view -> {
                    if(logs.isReduceSugar()){
                        setCheckboxFrame(viewHolder, R.drawable.unchecked_option);
                        logs.setReduceSugar(false);
                    }else{
                        setCheckboxFrame(viewHolder, R.drawable.checked_option);
                        logs.setReduceSugar(true);
                        checklist.checkListFinished(logs);
                    }

                    checklist.setLogsChanged(true);
                });
                break;
            case 8:
                viewHolder.getGoalText().setTypeface(DLMFont.bitterRegular(mContext));
                setImageFrame(viewHolder, R.drawable.avoid_junkfood);
                viewHolder.getGoalText().setText(mContext.getString(R.string.avoid_junk));

                if(logs.isAvoidJunk()){
                    setCheckboxFrame(viewHolder, R.drawable.checked_option);
                }else{
                    setCheckboxFrame(viewHolder, R.drawable.unchecked_option);
                }

                // Same toggle rule for the junk-food goal.
                viewHolder.getCheckindicator().setOnClickListener(view -> {
                    if(logs.isAvoidJunk()){
                        setCheckboxFrame(viewHolder, R.drawable.unchecked_option);
                        logs.setAvoidJunk(false);
                    }else{
                        setCheckboxFrame(viewHolder, R.drawable.checked_option);
                        logs.setAvoidJunk(true);
                        checklist.checkListFinished(logs);
                    }

                    checklist.setLogsChanged(true);
                });
                break;
        }

    }

    /**
     * Scales the icon to 5 percent of screen height, rounded up. The width is cut by the same
     * number of pixels the height lost, not in proportion. For a 120 x 150 icon on a 1920 px
     * screen, the target height is 96, the difference is 54, and the width becomes 66. The size
     * comes from the Drawable while the pixels come from the decoded Bitmap.
     */
    private void setImageFrame(ViewHolder viewHolder, int resId){
        int desiredHeight = (int) Math.ceil(Utils.getScreenHeight(mContext) * .05);

        Resources resources = mContext.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        Drawable drawable = ResourcesCompat.getDrawable(resources, resId, null);
        int bWidth = (drawable != null) ? drawable.getIntrinsicWidth() : 0;
        int bHeight = (drawable != null) ? drawable.getIntrinsicHeight() : 0;

        float diff = (bHeight > desiredHeight) ? bHeight-desiredHeight : 0;
        bWidth = (int) (bWidth - diff);
        Bitmap bit = Bitmap.createScaledBitmap(bitmap, bWidth, desiredHeight, true);

        viewHolder.getGoalImage().setImageBitmap(bit);

    }
    /**
     * Same sizing rule as setImageFrame but at 4.5 percent of screen height; a 1920 px screen
     * gives ceil(86.4) = 87 px tall.
     */
    private void setCheckboxFrame(ViewHolder viewHolder, int resId){
        int desiredHeight = (int) Math.ceil(Utils.getScreenHeight(mContext) * .045);

        Resources resources = mContext.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        Drawable drawable = ResourcesCompat.getDrawable(resources, resId, null);
        int bWidth = (drawable != null) ? drawable.getIntrinsicWidth() : 0;
        int bHeight = (drawable != null) ? drawable.getIntrinsicHeight() : 0;

        float diff = (bHeight > desiredHeight) ? bHeight-desiredHeight : 0;
        bWidth = (int) (bWidth - diff);
        Bitmap bit = Bitmap.createScaledBitmap(bitmap, bWidth, desiredHeight, true);

        viewHolder.getCheckindicator().setImageBitmap(bit);
    }
    /**
     * Using half the badge width as the corner radius turns the square badge into a circle; width
     * 100 gives radius 50.
     */
    private void setCircleIndicator(ViewHolder viewHolder, int color){
        int radius = viewHolder.getAmountCount().getLayoutParams().width / 2;
        viewHolder.getGradientDrawable().setCornerRadius(radius);
        viewHolder.getGradientDrawable().setColor(color);
    }
    /**
     * A zero-length AlphaAnimation with fillAfter applies the opacity at once and keeps it after
     * the animation ends, without changing the view's alpha property.
     */
    private void setViewAlpha(LinearLayout frame, double alpha){
        AlphaAnimation mAnimation = new AlphaAnimation((float)alpha,(float)alpha);
        mAnimation.setDuration(0);
        mAnimation.setFillAfter(true);
        frame.startAnimation(mAnimation);
    }
    /**
     * Moves the handle with the finger and snaps it on release. The DOWN case returns true so the
     * view keeps receiving the MOVE and UP events that follow. Any action not listed returns false
     * and is left unhandled.
     */
    private void setDragListener(ViewHolder viewHolder){

        final ViewHolder vh = viewHolder;

        viewHolder.getDragFrame().setOnTouchListener(new View.OnTouchListener() {
            // Offset added to the raw x. It is fixed at 0, so the handle's x follows the finger's
            // screen x directly.
            final float dX = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Runs on every event of the touch, stopping the scroll container from taking the
                // horizontal drag over as a scroll.
                checklist.getScrollView().requestDisallowInterceptTouchEvent(true);



                int action = event.getAction();

                switch(action)
                {
                    case MotionEvent.ACTION_MOVE:
                        UULog.debug(DetailedChecklistCustomAdapter.class, "action move", "raw x = " + event.getRawX() + "...dx = " + dX);
                        float xVal = event.getRawX() + dX;

                        // Never drag left of the zero marker
                        if( event.getRawX() <= checklist.mid){
                            xVal = checklist.mid;
                        }

                        // With zero duration the move is immediate, so the handle tracks the
                        // finger frame by frame.
                        v.animate().x(xVal).setDuration(0).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                            }
                        });


                        // Keeps the bottom line reaching the right screen edge of deckleView while
                        // the handle moves; rows missing either view skip this step.
                        View bottomLine = vh.getBottomLine();
                        View deckleView = vh.getDeckleView();

                        if( bottomLine != null && deckleView != null) {
                            ViewGroup.LayoutParams lp = bottomLine.getLayoutParams();
                            int[] location = new int[2];
                            deckleView.getLocationOnScreen(location);
                            int costColWidth = location[0] + deckleView.getWidth();
                            lp.width = costColWidth;
                            bottomLine.setLayoutParams(lp);
                        }

                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Snapping uses the handle's current x, not the touch point, so a release
                        // clamped to mid is measured from mid.
                        calculateTouchView(v.getX(), vh);
                    UULog.debug(DetailedChecklistCustomAdapter.class,"action up", "called calculate");
                    break;

                    case MotionEvent.ACTION_DOWN:
                        break;
                    default :
                        return false;
                }

                return true;
            }
        });
    }
    /**
     * Markers sit at mid plus k times mid/7, for k from 0 to 6. With mid 700 they fall at 700, 800
     * and so on up to 1300. The release x is compared against each marker with getDiff, and the
     * smallest result picks the state.
     */
    private void calculateTouchView(float x, ViewHolder viewHolder){
        // The cast drops the fraction first: mid 703.6 becomes 703, with marker spacing 100.43.
        float mid = (int) checklist.mid;
        float fractDrag = mid/7;
        float touchDrag;
        float zeroDiff = Utils.getDiff(x, mid);
        float oneDiff = Utils.getDiff(x, mid+fractDrag);
        float twoDiff = Utils.getDiff(x, mid+(fractDrag * 2));
        float threeDiff = Utils.getDiff(x, mid+(fractDrag * 3));
        float fourDiff = Utils.getDiff(x, mid+(fractDrag * 4));
        float fiveDiff = Utils.getDiff(x, mid+(fractDrag * 5));
        float sixPlusDiff = Utils.getDiff(x, mid+(fractDrag * 6));

        // Snap to the nearest marker
        float a = Utils.min(zeroDiff, oneDiff, twoDiff);
        float b = Utils.min(threeDiff, fourDiff, fiveDiff);
        float c = (a > b) ? b : a;
        float d = (c > sixPlusDiff) ? sixPlusDiff : c;

        touchDrag = d;

        // The chain tests from ZERO upward, so when two markers give the same difference, the
        // lower count wins.
        if ( touchDrag == zeroDiff ) {
            viewHolder.dragState = DragState.ZERO;
        }else if( touchDrag == oneDiff ) {
            viewHolder.dragState = DragState.ONE;
        }else if( touchDrag == twoDiff ) {
            viewHolder.dragState = DragState.TWO;
        }else if( touchDrag == threeDiff ) {
            viewHolder.dragState = DragState.THREE;
        }else if( touchDrag == fourDiff ) {
            viewHolder.dragState = DragState.FOUR;
        }else if( touchDrag == fiveDiff) {
            viewHolder.dragState = DragState.FIVE;
        }else if( touchDrag == sixPlusDiff) {
            viewHolder.dragState = DragState.SIX_PLUS;
        }

        // State comes first, then the handle slides to its marker, then the label, and the log
        // last. getAdapterPosition gives -1 when the holder has no current position. In that case
        // neither switch matches, but the log is still flagged changed and checked for completion.
        adjustTouchView(viewHolder);
        adjustLabel(viewHolder, viewHolder.getAdapterPosition());
        updateLogObject(getDragStateCount(viewHolder), viewHolder.getAdapterPosition());

    }
    /**
     * The resting x comes from the activity's getMarkerX for the state, while the choice of state
     * uses the mid/7 spacing in calculateTouchView.
     */
    private void adjustTouchView(ViewHolder viewHolder){

        float animationX = checklist.getMarkerX(viewHolder.getDragState());

        animateX(viewHolder.getDragFrame(), animationX);
    }
    /**
     * Half-second slide. The listener's overrides only call the default adapter, so nothing extra
     * runs at start or end.
     */
    private void animateX(View v, float x){
        v.animate().x(x).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }
    /**
     * Goals by position are 3 for veggies, protein and grains, 2 for fruit, and exactly 6 for
     * water, the highest count a drag can produce. At or past the goal, the number is replaced by
     * the check icon on the coloured circle and bounces. At zero, the badge shows a plain black 0
     * with no circle. In between, it shows the count in white on the circle.
     */
    private void adjustLabel(ViewHolder viewHolder, int position){
        final ViewHolder vh = viewHolder;
        int count = getDragStateCount(viewHolder);
        UULog.debug(DetailedChecklistCustomAdapter.class, "state count: ", String.valueOf(count));

        switch(position){
            case 0: // Veggies
                if( count >= 3 ) {
                    viewHolder.getAmountCount().setText("");
                    viewHolder.getCheck().setVisibility(View.VISIBLE);
                    viewHolder.getAmountCount().setBackground(vh.getGradientDrawable());
                    animateGoal(vh);
                }else if( count == 0 ){
                    viewHolder.getAmountCount().setText(String.valueOf(0));
                    viewHolder.getAmountCount().setBackground(null);
                    viewHolder.getAmountCount().setTextColor(Color.BLACK);
                    viewHolder.getCheck().setVisibility(View.GONE);
                }else {
                    viewHolder.getAmountCount().setText(String.valueOf(count));
                    viewHolder.getAmountCount().setBackground(vh.getGradientDrawable());
                    viewHolder.getAmountCount().setTextColor(Color.WHITE);
                    viewHolder.getCheck().setVisibility(View.GONE);
                }

                break;
            case 1: // Fruits
                // Fruit shows the check for any count of 2 or more but bounces only at exactly 2.
                // The other rows bounce on every update at or over goal, including each bind.
                if( count >= 2 ) {
                    viewHolder.getAmountCount().setText("");
                    viewHolder.getCheck().setVisibility(View.VISIBLE);
                    viewHolder.getAmountCount().setBackground(vh.getGradientDrawable());

                    if(count == 2) {
                        animateGoal(vh);
                    }

                }else if( count == 0 ){
                    viewHolder.getAmountCount().setText(String.valueOf(0));
                    viewHolder.getAmountCount().setBackground(null);
                    viewHolder.getAmountCount().setTextColor(Color.BLACK);
                    viewHolder.getCheck().setVisibility(View.GONE);
                }else {
                    viewHolder.getAmountCount().setText(String.valueOf(count));
                    viewHolder.getAmountCount().setBackground(vh.getGradientDrawable());
                    viewHolder.getAmountCount().setTextColor(Color.WHITE);
                    viewHolder.getCheck().setVisibility(View.GONE);
                }
                break;
            case 2: // Lean Protien
                if( count >= 3 ) {
                    viewHolder.getAmountCount().setText("");
                    viewHolder.getCheck().setVisibility(View.VISIBLE);
                    viewHolder.getAmountCount().setBackground(vh.getGradientDrawable());
                    animateGoal(vh);
                }else if( count == 0 ){
                    viewHolder.getAmountCount().setText(String.valueOf(0));
                    viewHolder.getAmountCount().setBackground(null);
                    viewHolder.getAmountCount().setTextColor(Color.BLACK);
                    viewHolder.getCheck().setVisibility(View.GONE);
                }else {
                    viewHolder.getAmountCount().setText(String.valueOf(count));
                    viewHolder.getAmountCount().setBackground(vh.getGradientDrawable());
                    viewHolder.getAmountCount().setTextColor(Color.WHITE);
                    viewHolder.getCheck().setVisibility(View.GONE);
                }
                break;
            case 3: // Whole Grain
                if( count >= 3 ) {
                    viewHolder.getAmountCount().setText("");
                    viewHolder.getCheck().setVisibility(View.VISIBLE);
                    viewHolder.getAmountCount().setBackground(vh.getGradientDrawable());
                    animateGoal(vh);
                }else if( count == 0 ){
                    viewHolder.getAmountCount().setText(String.valueOf(0));
                    viewHolder.getAmountCount().setBackground(null);
                    viewHolder.getAmountCount().setTextColor(Color.BLACK);
                    viewHolder.getCheck().setVisibility(View.GONE);
                }else {
                    viewHolder.getAmountCount().setText(String.valueOf(count));
                    viewHolder.getAmountCount().setBackground(vh.getGradientDrawable());
                    viewHolder.getAmountCount().setTextColor(Color.WHITE);
                    viewHolder.getCheck().setVisibility(View.GONE);
                }
                break;
            case 4: // Water
                // Water needs the last marker, so counts 1 to 5 all stay as numbers.
                if( count == 6 ) {
                    viewHolder.getAmountCount().setText("");
                    viewHolder.getCheck().setVisibility(View.VISIBLE);
                    viewHolder.getAmountCount().setBackground(vh.getGradientDrawable());
                    animateGoal(vh);
                }else if( count == 0 ){
                    viewHolder.getAmountCount().setText(String.valueOf(0));
                    viewHolder.getAmountCount().setBackground(null);
                    viewHolder.getAmountCount().setTextColor(Color.BLACK);
                    viewHolder.getCheck().setVisibility(View.GONE);
                }else {
                    viewHolder.getAmountCount().setText(String.valueOf(count));
                    viewHolder.getAmountCount().setBackground(vh.getGradientDrawable());
                    viewHolder.getAmountCount().setTextColor(Color.WHITE);
                    viewHolder.getCheck().setVisibility(View.GONE);
                }
                break;
        }
    }
    /**
     * Loads the bounce animation and swaps its interpolator for a damped wave with amplitude 0.2
     * and frequency 20.
     */
    private void animateGoal(ViewHolder viewHolder){
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
        anim.setInterpolator(new BounceInterpolator(0.2, 20));
        viewHolder.getAmountCount().startAnimation(anim);

    }

    /**
     * Returns 1 minus e^(-t / amplitude) times cos(frequency × t). It starts at 0, swings above
     * and below 1 with shrinking swings, and settles near 1. With 0.2 and 20, t = 1 gives 1 − e^−5
     * × cos 20 ≈ 1 − 0.0067 × 0.408 ≈ 0.997.
     */
    class BounceInterpolator implements Interpolator {
        private double mAmplitude = 1;
        /**
         * The defaults of 1 and 10 are always overwritten, since the only constructor sets both
         * fields.
         */
        private double mFrequency = 10;

        BounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                                        Math.cos(mFrequency * time) + 1);
        }
    }
    /**
     * Inverse of getDragStateFromValue for 0 to 5. SIX_PLUS reads as 6, the largest value a drag
     * writes to the log. Switching on a null state throws, so dragState must be assigned before
     * this is reached.
     */
    private int getDragStateCount(ViewHolder viewHolder){
        int count = 0;
        switch(viewHolder.getDragState()){
            case ZERO:
                count = 0;
                break;
            case ONE:
                count = 1;
                break;
            case TWO:
                count = 2;
                break;
            case THREE:
                count = 3;
                break;
            case FOUR:
                count = 4;
                break;
            case FIVE:
                count = 5;
                break;
            case SIX_PLUS:
                count = 6;
                break;
        }

        return count;
    }
    /**
     * Negative values reach the final return and read as ZERO; anything above 5 becomes SIX_PLUS.
     */
    private DragState getDragStateFromValue(int value){

        if( value == 0 ) {
            return DragState.ZERO;
        }else if( value == 1 ) {
            return DragState.ONE;
        }else if( value == 2 ) {
            return DragState.TWO;
        }else if( value == 3 ) {
            return DragState.THREE;
        }else if( value == 4 ) {
            return DragState.FOUR;
        }else if( value == 5) {
            return DragState.FIVE;
        }else if( value > 5) {
            return DragState.SIX_PLUS;
        }
        return DragState.ZERO;
    }
    /**
     * Flags the log as changed before writing. It then stores the count in the field for the row's
     * position and asks the activity to check completion after every release, even when the value
     * is unchanged or the position matches no row.
     */
    private void updateLogObject(int value, int adapterPosition){

        checklist.setLogsChanged(true);



        switch(adapterPosition){
            case 0:
                logs.setVeggies(value);
                break;
            case 1:
                logs.setFruit(value);
                break;
            case 2:
                logs.setLeanProtein(value);
                break;
            case 3:
                logs.setWholeGraints(value);
                break;
            case 4:
                logs.setWater(value);
                break;
        }

        checklist.checkListFinished(logs);
    }

    /**
     * Seven handle positions in marker order. Each ordinal equals the count written to the log,
     * and SIX_PLUS also stands for stored values above 6.
     */
    public enum DragState {
        ZERO,
        ONE,
        TWO,
        THREE,
        FOUR,
        FIVE,
        SIX_PLUS;
    }

    /**
     * The first five positions are drag rows and the rest are checkbox rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < 5) return TYPE_FEATURE;

        return TYPE_ITEM;
    }

    /**
     * Fixed at nine rows whatever the log holds; adding a goal means changing this count and every
     * position switch.
     */
    @Override
    public int getItemCount() {
        return 9;
    }

    /**
     * Holds the views of all four layouts in one type. findViewById returns null for ids a layout
     * lacks, so any field may be null depending on the view type. Code touching a view must only
     * run for rows that carry it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView goalImage;
        private final TextView goalText;
        private final TextView goalSubText;
        private final ImageView checkindicator;
        private final LinearLayout dragFrame;
        private final LinearLayout noFrame;
        private final LinearLayout siFrame;
        private final ImageView noCheck;
        private final ImageView siCheck;
        private final TextView amountCount;
        /**
         * The current handle position, written by bind and by calculateTouchView and read by
         * adjustTouchView, adjustLabel and getDragStateCount. It is the only per-row value the
         * adapter keeps.
         */
        private DragState dragState;
        private final View dragView;
        /**
         * Each holder owns one GradientDrawable, so the colour and radius set for one row stay on
         * that holder.
         */
        private final GradientDrawable gradientDrawable;
        private final ImageView check;
        private final ImageView noTopIcon;
        private final ImageView siTopIcon;
        private final View bottomLine;
        private final View deckleView;


        public ViewHolder(View v) {
            super(v);

            goalImage = (ImageView) v.findViewById(R.id.healthy_icon);
            goalText = (TextView) v.findViewById(R.id.healthy_goal);
            goalSubText = (TextView) v.findViewById(R.id.healthy_goal_sub);
            checkindicator = (ImageView) v.findViewById(R.id.check_icon);
            dragFrame = (LinearLayout) v.findViewById(R.id.dragFrame);
            noFrame = (LinearLayout) v.findViewById(R.id.noFrame);
            siFrame = (LinearLayout) v.findViewById(R.id.siFrame);
            noCheck = (ImageView) v.findViewById(R.id.no_icon);
            siCheck = (ImageView) v.findViewById(R.id.si_icon);
            amountCount = (TextView) v.findViewById(R.id.amountCount);
            dragView = v.findViewById(R.id.dragView);
            gradientDrawable = new GradientDrawable();
            check = (ImageView) v.findViewById(R.id.check);
            noTopIcon = (ImageView) v.findViewById(R.id.noCheckedIcon);
            siTopIcon = (ImageView) v.findViewById(R.id.siCheckedIcon);

            Context context = v.getContext();
            // Only layouts containing the subtitle view get the font; for the others the lookup
            // returned null.
            if(null != goalSubText){
                goalSubText.setTypeface(DLMFont.bitterRegular(context));
            }

            bottomLine = v.findViewById(R.id.bottom_line);
            deckleView = v.findViewById(R.id.deckleView);

            // Runs after every layout pass of the row and sizes the goal text to the room left
            // before the next control. By default this is half the screen width minus the text's
            // left edge and half the badge width. On a 1080 px screen with the text at 200 and a
            // 100 px badge, that gives 540 − 200 − 50 = 290. Header rows take the full width minus
            // equal margins on both sides, 1080 − 2 × 200 = 680. Otherwise a visible check icon or
            // siFrame sets the right edge.
            v.getViewTreeObserver().addOnGlobalLayoutListener( () -> {
                if(goalText != null) {
                    int goalTextWidth = 0;
                    int amountCountMidWidth = 0;

                    if (amountCount != null) {
                        amountCountMidWidth = amountCount.getWidth() / 2;
                    }

                    int[] location = new int[2];
                    goalText.getLocationOnScreen(location);


                    ViewGroup.LayoutParams lp = goalText.getLayoutParams();
                    int screenWidth = Utils.getScreenWidth(goalText.getContext());
                    int availableSpace = (screenWidth / 2) - location[0] - amountCountMidWidth;

                    goalTextWidth = availableSpace;

                    // This is the holder's own getItemViewType, giving the type it was created
                    // with.
                    if (getItemViewType() == TYPE_HEADER) {
                        int costColWidth = (screenWidth - location[0] * 2);
                        goalTextWidth = costColWidth;
                    } else if (null != checkindicator && checkindicator.getVisibility() == View.VISIBLE) {
                        int checkIndicatorPos = (int) checkindicator.getX();
                        int costColWidth = checkIndicatorPos - location[0];
                        goalTextWidth = costColWidth;
                    } else if (null != siFrame && siFrame.getVisibility() == View.VISIBLE) {
                        int siFramePos = (int) siFrame.getX();
                        int costColWidth = siFramePos - location[0];
                        goalTextWidth = costColWidth;
                    }

                    // Only a changed width is set: setting the params asks for another layout pass,
                    // which would run this again without end.
                    if (lp.width != goalTextWidth) {
                        lp.width = goalTextWidth;
                        goalText.setLayoutParams(lp);
                    }

                }

                if( null != bottomLine) {
                    ViewGroup.LayoutParams lp = bottomLine.getLayoutParams();
                    int[] location = new int[2];
                    // deckleView is used here without a null check, so any layout that has
                    // bottom_line must also have deckleView.
                    deckleView.getLocationOnScreen(location);
                    int costColWidth = location[0] + deckleView.getWidth();
                    if (lp.width != costColWidth) {
                        lp.width = costColWidth;
                        bottomLine.setLayoutParams(lp);
                    }
                }
            });

        }

        public ImageView getGoalImage() {
            return goalImage;
        }

        public TextView getGoalText() {
            return goalText;
        }

        public ImageView getCheckindicator() {
            return checkindicator;
        }

        public LinearLayout getDragFrame() {
            return dragFrame;
        }

        public TextView getAmountCount() {
            return amountCount;
        }

        public DragState getDragState() {
            return dragState;
        }

        public LinearLayout getNoFrame() {
            return noFrame;
        }

        public LinearLayout getSiFrame() {
            return siFrame;
        }

        public TextView getGoalSubText() {
            return goalSubText;
        }

        public View getDragView() {
            return dragView;
        }

        public GradientDrawable getGradientDrawable() {
            return gradientDrawable;
        }

        public ImageView getCheck() {
            return check;
        }

        public ImageView getNoTopIcon() {
            return noTopIcon;
        }

        public ImageView getSiTopIcon() {
            return siTopIcon;
        }

        public View getBottomLine() { return bottomLine; }

        public View getDeckleView() { return deckleView; }

    }

}
