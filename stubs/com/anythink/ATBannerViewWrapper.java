/*
 * Stand-in for the ad network SDK (com.anythink): no ad network is reached; loads succeed with a blank ad.
 */
package com.anythink;

import android.app.Activity;
import android.view.View;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.AdError;

public class ATBannerViewWrapper {
    private final ATBannerView view;
    private ATBannerListener listener;

    public ATBannerViewWrapper(Activity activity) {
        view = new ATBannerView(activity);
    }

    /** Any unit id loads. */
    public void setUnitId(String unitId) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
        view.setBannerAdListener(listener);
    }

    /**
     * Answers inside the call, without the network request and the later callback of the SDK's
     * load.
     */
    public void loadAd() {
        AdError error = AdStandIn.takeLoadError();
        if (listener == null) {
            return;
        }
        if (error != null) {
            listener.onBannerFailed(error);
        } else {
            listener.onBannerLoaded();
        }
    }

    public View getView() {
        return view;
    }

    public void recycle() {
        setBannerAdListener(null);
    }
}
