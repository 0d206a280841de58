// Replacement of the unserved MPAndroidChart library: only the members the app calls.
package com.github.mikephil.charting.components;

public class AxisBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
