// Replacement of the unserved MPAndroidChart library: only the members the app calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
