/*
 * Stand-in for the ad network SDK (com.anythink): no ad network is reached; loads succeed with a blank ad.
 */
package com.anythink;

import com.anythink.core.api.AdError;

/** What a test's own call asks of the stand-in ads: the next load fails, or the next ad shown is clicked. */
public class AdStandIn {
    private static AdError nextLoadError;
    private static boolean clickNextShow;

    public static void failNextLoad(String reason) {
        nextLoadError = new AdError("-1", reason);
    }

    public static void clickNextShow() {
        clickNextShow = true;
    }

    static AdError takeLoadError() {
        AdError error = nextLoadError;
        nextLoadError = null;
        return error;
    }

    static boolean takeClick() {
        boolean click = clickNextShow;
        clickNextShow = false;
        return click;
    }
}
