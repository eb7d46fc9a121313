package com.appsflyer;

import android.content.Context;

public class d_2 {
    /** The context of the running game: the plugin core's activity. */
    public static Context a() {
        return com.appsflyer.plugin.d_2.aG().A;
    }
}
