/*
 * Stand-in for the ad network SDK (com.anythink): no ad network is reached; loads succeed with a blank ad.
 */
package com.anythink;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/** What the interstitial and the rewarded video share: a load that succeeds unless a test made it fail, one show per load. */
abstract class FullScreenAd {
    private boolean ready = false;

    abstract void loaded();

    abstract void failed(AdError adError);

    /** Plays the ad through at once; clicked when a test asked for it. */
    abstract void play(ATAdInfo info, boolean clicked);

    /**
     * Answers inside this call, while the SDK's load answers later, after a network request.
     */
    public void load() {
        AdError error = AdStandIn.takeLoadError();
        ready = error == null;
        if (error != null) {
            failed(error);
        } else {
            loaded();
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        play(new ATAdInfo(), AdStandIn.takeClick());
    }
}
