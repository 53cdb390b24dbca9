/*
 * Mutable holder for a pair of ints, x and y; the no-argument constructor leaves both at zero.
 */
package com.sysatra.android.core;

public class ScrollValue {
    public int x;
    public int y;

    public ScrollValue(){}

    public ScrollValue(int x, int y){
        this.x = x;
        this.y = y;
    }
}
