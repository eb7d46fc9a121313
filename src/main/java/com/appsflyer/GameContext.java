/*
 * Returns the activity stored by the plugin core's init, or null if init has not run yet.
 */
package com.appsflyer;

import android.content.Context;

public class GameContext {
    /** The context of the running game: the plugin core's activity. */
    public static Context get() {
        return com.appsflyer.plugin.d_2.aG().A;
    }
}
