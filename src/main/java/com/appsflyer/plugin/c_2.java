package com.appsflyer.plugin;

import com.anythink.core.api.ATAdInfo;

/** Sends each ad event to the game through the core's bridge, with the placement as the message. */
public class c_2 {
    private static final c_2 instance = new c_2();

    public static c_2 aE() {
        return instance;
    }

    private void send(String event, String placementId) {
        d_2.aG().bridge.b(event, placementId);
    }

    public void onBannerClicked(ATAdInfo info) {
        send("onBannerClicked", "");
    }

    public void onBannerShow(ATAdInfo info) {
        send("onBannerShow", "");
    }

    public void onBannerClose(ATAdInfo info) {
        send("onBannerClose", "");
    }

    /** Rewarded video play start. */
    public void a(ATAdInfo info, String placementId) {
        send("onRewardedVideoPlayStart", placementId);
    }

    /** Rewarded video closed. */
    public void b(ATAdInfo info, String placementId) {
        send("onRewardedVideoClosed", placementId);
    }

    /** Rewarded video clicked. */
    public void c(ATAdInfo info, String placementId) {
        send("onRewardedVideoClicked", placementId);
    }

    /** Rewarded video reward. */
    public void d(ATAdInfo info, String placementId) {
        send("onRewardedVideoReward", placementId);
    }

    /** Interstitial clicked. */
    public void e(ATAdInfo info, String placementId) {
        send("onInterstitialClicked", placementId);
    }

    /** Interstitial shown. */
    public void f(ATAdInfo info, String placementId) {
        send("onInterstitialShown", placementId);
    }

    /** Interstitial closed. */
    public void g(ATAdInfo info, String placementId) {
        send("onInterstitialClosed", placementId);
    }
}
