/*
 * Stand-in for the ad network SDK (com.anythink): no ad network is reached; loads succeed with a blank ad.
 */
package com.anythink;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

/** show() plays the video through at once: play start, the reward, play end, then closed. */
public class ATRewardVideoAdWrapper extends FullScreenAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAdWrapper(Activity activity, String unitId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    void loaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    void failed(AdError adError) {
        listener.onRewardedVideoAdFailed(adError);
    }

    @Override
    void play(ATAdInfo info, boolean clicked) {
        listener.onRewardedVideoAdPlayStart(info);
        if (clicked) {
            listener.onRewardedVideoAdPlayClicked(info);
        }
        listener.onReward(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
