/*
 * Stand-in for the ad network SDK (com.anythink): no ad network is reached; loads succeed with a blank ad.
 */
package com.anythink;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

/** show() reports the ad shown, then closed: nobody watches it here. */
public class ATInterstitialWrapper {
    private ATInterstitialListener listener;
    private boolean ready = false;

    public ATInterstitialWrapper(Activity activity, String unitId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdError error = AdStandIn.takeLoadError();
        ready = error == null;
        if (error != null) {
            listener.onInterstitialAdLoadFail(error);
        } else {
            listener.onInterstitialAdLoaded();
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
        listener.onInterstitialAdShow(info);
        if (AdStandIn.takeClick()) {
            listener.onInterstitialAdClicked(info);
        }
        listener.onInterstitialAdClose(info);
    }
}
