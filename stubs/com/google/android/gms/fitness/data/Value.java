// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness.data;

public class Value {
    private float value;

    public int asInt() {
        return (int) value;
    }

    public float asFloat() {
        return value;
    }

    public void setFloat(float value) {
        this.value = value;
    }

    public void setInt(int value) {
        this.value = value;
    }

    public void add(Value other) {
        value += other.value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
