// Replacement of the unserved MPAndroidChart library: only the members the app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private Float axisMinValue;
    private Float axisMaxValue;

    public void setAxisMinValue(float value) {
        axisMinValue = value;
    }

    public void setAxisMaxValue(float value) {
        axisMaxValue = value;
    }

    public Float getAxisMinValue() {
        return axisMinValue;
    }

    public Float getAxisMaxValue() {
        return axisMaxValue;
    }
}
