/*
 * Single watch flag supplied through the sole constructor; there is no no-arg constructor.
 */
package com.sysatra.android.network.models.watch;

public class Watch {

    public boolean watch;

    public Watch(boolean _watch) {
        this.watch = _watch;
    }

}
