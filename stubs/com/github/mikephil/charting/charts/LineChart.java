// Replacement of the unserved MPAndroidChart library: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** A view that holds its line data and draws it as a line, scaled to the y axis range. */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description;
    private int gridBackgroundColor = Color.TRANSPARENT;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    /**
     * Unlike the library, which animates the values in over the given duration, this stub ignores
     * the duration and only redraws.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(gridBackgroundColor);
        if (data == null || data.getDataSet() == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        // Only the data line is drawn here, in the set's first color; the library can also draw
        // axes, grid lines, a legend, a description, circles and a fill.
        LineDataSet set = data.getDataSet();
        List<Entry> entries = set.getEntries();
        float min = axisLeft.getAxisMinValue() != null ? axisLeft.getAxisMinValue() : 0f;
        float max = axisLeft.getAxisMaxValue() != null ? axisLeft.getAxisMaxValue() : min;
        for (Entry e : entries) {
            max = Math.max(max, e.getVal());
        }
        int count = Math.max(data.getXVals() != null ? data.getXVals().size() : 0, entries.size());
        float stepX = getWidth() / (float) Math.max(1, count - 1);
        float range = max > min ? max - min : 1f;
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = e.getXIndex() * stepX;
            float y = getHeight() - (e.getVal() - min) / range * getHeight();
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(set.getColors()[0]);
        canvas.drawPath(path, paint);
    }
}
