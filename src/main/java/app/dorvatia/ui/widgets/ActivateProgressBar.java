/*
 * Draws a circular goal-progress ring. It draws a full background circle, then a progress arc that
 * starts at the top and sweeps the stored percentage of a goal, then a second, thicker arc for any
 * amount past one full lap, and finally an optional centered icon. setGoalProgress takes an
 * amount, goal, icon and color, computes percentageOfGoal, passes the truncated value to
 * ProgressBar and invalidates the view. onDraw reads that percentage and the circle bounds that
 * onMeasure sets. updateGoalProgress reuses the goal and color stored by the earlier
 * setGoalProgress call.
 */
package app.dorvatia.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import app.dorvatia.R;

public class ActivateProgressBar extends ProgressBar
{
    // Sizes
    private static final int STROKE_WIDTH = 40;
    /**
     * The painted stroke width, which init replaces with 4dp in pixels; STROKE_WIDTH is used only
     * as the circle's pixel margin in onMeasure.
     */
    private int mStrokeWidth = STROKE_WIDTH;
    /**
     * Set in onMeasure; onDraw draws every arc inside these bounds.
     */
    private final RectF mCircleBounds = new RectF();
    // Paints
    private final Paint mProgressColorPaint = new Paint();
    private final Paint mBackgroundColorPaint = new Paint();

    /**
     * Read from the hasShadow attribute in init; when true, onDraw adds a shadow layer to the
     * progress paint.
     */
    private boolean mHasShadow = true;
    private final int mShadowColor = Color.BLACK;

    private int progressColor;
    /**
     * Progress color stored by setGoalProgress and applied again by updateGoalProgress.
     */
    private int color;



    private final Paint mIconPaint = new Paint();
    /**
     * Icon drawn centered over the ring; when it is null, no icon is drawn.
     */
    private Bitmap bitmap;

    public ActivateProgressBar(Context context)
    {
        super(context);
        init(null, 0);
    }

    public ActivateProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }

    public ActivateProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Shared by all three constructors; attrs is null for the code-only constructor, so each
     * attribute read falls back to its default.
     */
    public void init(AttributeSet attrs, int defStyle)
    {
        // On older Android versions, shadow layers on paints other than text render only in
        // software, so the view uses a software layer for the progress shadow.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.ActivateProgressBar, defStyle, 0);

        Resources resources = this.getResources();

        mHasShadow = arr.getBoolean(R.styleable.ActivateProgressBar_hasShadow, true);

        // Only whether the attribute is present matters: any value selects progressRed and no
        // value selects progressBase, and setGoalProgress later replaces the progress color.
        if(arr.getString(R.styleable.ActivateProgressBar_progressColor) == null){
            mProgressColorPaint.setColor(resources.getColor(R.color.progressBase));
        }else{
            mProgressColorPaint.setColor(resources.getColor(R.color.progressRed));
        }

        if(arr.getString(R.styleable.ActivateProgressBar_backgroundColor) == null){
            mBackgroundColorPaint.setColor(resources.getColor(R.color.progressBase));
        }else{
            mBackgroundColorPaint.setColor(resources.getColor(R.color.progressRed));
        }



        // 4dp converted to pixels, for example 8px at a display density of 2.0.
        mStrokeWidth = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));

        // The TypedArray must be recycled once its values are read, so no attribute is read after
        // this point.
        arr.recycle();



        mProgressColorPaint.setAntiAlias(true);
        mProgressColorPaint.setStyle(Paint.Style.STROKE);
        mProgressColorPaint.setStrokeWidth(mStrokeWidth);
        mProgressColorPaint.setStrokeCap(Paint.Cap.ROUND);

        mBackgroundColorPaint.setAntiAlias(true);
        mBackgroundColorPaint.setStyle(Paint.Style.STROKE);
        mBackgroundColorPaint.setStrokeWidth(mStrokeWidth);
    }

    /**
     * Drawing order from bottom to top: the background circle, the first lap, the overflow lap,
     * the icon, then ProgressBar's own drawing from super.onDraw.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas)
    {
    /*
     * Draw bottom progress arc.
     * The "false" value on the below line means the arc won't touch the center.
     */
        canvas.drawArc(mCircleBounds, 0, 360, false, mBackgroundColorPaint);

        // Once set, the shadow layer stays on the shared paint, so it applies to every arc drawn
        // after it, in this frame and later ones.
        if (mHasShadow)
        {
            mProgressColorPaint.setShadowLayer(3, 0, 1, mShadowColor);
        }

        // Resets the base width on each draw, because the overflow lap below doubles the width on
        // the same paint.
        int originalStrokeWidth = mStrokeWidth;
        // Worked example: 75% gives 270 degrees, and 125% gives 450 degrees, which draws a full
        // lap here and the 90-degree remainder below.
        double sweepAngle = (percentageOfGoal / 100) * 360;
        mProgressColorPaint.setStrokeWidth(originalStrokeWidth);
        /*
         * Draw super thin start progress arc.
         *  The "false" below means the arc won't touch the center.
         */
        mProgressColorPaint.setStrokeCap(Paint.Cap.SQUARE);
        // Note the translation of 270 degrees. By default 0 would be the middle-right of the circle.
        canvas.drawArc(mCircleBounds, 270, (float)sweepAngle * 0.5f, false, mProgressColorPaint);

        /*
         * Draw the rounded progress start arc.
         */
        mProgressColorPaint.setStrokeCap(Paint.Cap.ROUND);
        // Note once again the translation. By default Android draws arcs from the right.
        canvas.drawArc(mCircleBounds, 270, (float)sweepAngle, false, mProgressColorPaint);

        // Past one lap, the remainder (sweep mod 360) is drawn again over the first lap at twice
        // the width, using the same square-then-round cap pattern.
        if(sweepAngle > 360){
            mProgressColorPaint.setStrokeWidth(originalStrokeWidth * 2);
            mProgressColorPaint.setStrokeCap(Paint.Cap.SQUARE);
            // Note the translation of 270 degrees. By default 0 would be the middle-right of the circle.
            canvas.drawArc(mCircleBounds, 270, ((float)(sweepAngle % 360)) * 0.5f, false, mProgressColorPaint);
            /*
             * Draw the rounded progress start arc.
             */
            mProgressColorPaint.setStrokeCap(Paint.Cap.ROUND);
            // Note once again the translation. By default Android draws arcs from the right.
            canvas.drawArc(mCircleBounds, 270, ((float)(sweepAngle % 360)), false, mProgressColorPaint);
        }

        Drawable icon = new BitmapDrawable(getResources(), bitmap);
        // The horizontal offset is stored in y and the vertical offset in x. Each centers the icon
        // by taking half the measured size minus half the icon's intrinsic size; for example, a
        // width of 280 and an icon of 48 give 116.
        int y = (this.getMeasuredWidth()/2) - (icon.getIntrinsicWidth()/2);
        int x = (this.getMeasuredHeight()/2) - (icon.getIntrinsicHeight()/2);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, y, x, mIconPaint);
        }


        // Lets ProgressBar draw its own content on top of the ring and icon.
        super.onDraw(canvas);
    }

    /**
     * Makes the view square: the smaller offered size plus 80px, giving 40px of margin on each
     * side. For example, 200 by 300 gives a 280 by 280 view with the circle spanning 40 to 240 on
     * both axes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int heightSize = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int widthSize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int size = Math.min(widthSize, heightSize);
        setMeasuredDimension(size + 80, size + 80);

        // Set the view bounds.
        mCircleBounds.set(STROKE_WIDTH, STROKE_WIDTH, size + STROKE_WIDTH, size + STROKE_WIDTH);
    }

    /**
     * Sets the progress of both secondary and main progress colors.
     */
    @Override
    public synchronized void setProgress(int progress)
    {
        // ProgressBar keeps its own int progress; invalidate makes onDraw read the new
        // percentageOfGoal.
        super.setProgress(progress);
        this.invalidate();
    }


    private int goal;
    private double percentageOfGoal;

    /**
     * Must be called before updateGoalProgress, which relies on the goal and color stored here.
     * The int passed to setProgress truncates the value (66.7 becomes 66), while the ring uses the
     * full double.
     */
    public void setGoalProgress(int amount, int goal, Bitmap icon, int color){
        this.bitmap = icon;
        this.goal = goal;
        this.color = color;
        double percentage = percentageOfGoal(amount, goal);
        percentageOfGoal = percentage;
        setProgress((int) percentage);
        // Replaces the color that init chose from the progressColor attribute.
        this.mProgressColorPaint.setColor(color);
    }

    /**
     * Recomputes the percentage against the goal stored by setGoalProgress and applies that call's
     * color again.
     */
    public void updateGoalProgress(int amount){
        double percentage = percentageOfGoal(amount, goal);
        percentageOfGoal = percentage;
        setProgress((int) percentage);
        this.mProgressColorPaint.setColor(color);
    }

    /**
     * Zero or negative amounts give 0; otherwise it returns amount divided by goal times 100 in
     * double arithmetic, so 30 of 40 gives 75.0 and 60 of 40 gives 150.0.
     */
    private double percentageOfGoal(int amount, int goal){
        if (amount > 0) {
            double percentOfGoal = ((double) amount / goal) * 100;
            return percentOfGoal;
        }else {
            return 0.0D;
        }
    }
}
