/*
 * Stand-in for the ad network SDK (com.anythink): no ad network is reached; loads succeed with a blank ad.
 */
package com.anythink;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

/** show() plays the video through at once: play start, the reward, play end, then closed. */
public class ATRewardVideoAdWrapper {
    private ATRewardVideoListener listener;
    private boolean ready = false;

    public ATRewardVideoAdWrapper(Activity activity, String unitId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdError error = AdStandIn.takeLoadError();
        ready = error == null;
        if (error != null) {
            listener.onRewardedVideoAdFailed(error);
        } else {
            listener.onRewardedVideoAdLoaded();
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
        ATAdInfo info = new ATAdInfo();
        listener.onRewardedVideoAdPlayStart(info);
        if (AdStandIn.takeClick()) {
            listener.onRewardedVideoAdPlayClicked(info);
        }
        listener.onReward(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
