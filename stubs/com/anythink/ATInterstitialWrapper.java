/*
 * Stand-in for the ad network SDK (com.anythink): no ad network is reached; loads succeed with a blank ad.
 */
package com.anythink;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

/** show() reports the ad shown, then closed: nobody watches it here. */
public class ATInterstitialWrapper extends FullScreenAd {
    private ATInterstitialListener listener;

    public ATInterstitialWrapper(Activity activity, String unitId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    void loaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    void failed(AdError adError) {
        listener.onInterstitialAdLoadFail(adError);
    }

    @Override
    void play(ATAdInfo info, boolean clicked) {
        listener.onInterstitialAdShow(info);
        if (clicked) {
            listener.onInterstitialAdClicked(info);
        }
        listener.onInterstitialAdClose(info);
    }
}
