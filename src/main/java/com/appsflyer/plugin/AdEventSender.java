/*
 * Relays ad callbacks to the game as named messages through the plugin core's bridge, with one
 * method per event. Banner events always carry an empty message. Rewarded-video and interstitial
 * events carry the placement id they were given. The core's init must have run first, because that
 * is where the bridge is set.
 */
package com.appsflyer.plugin;

import com.anythink.core.api.ATAdInfo;

/** Sends each ad event to the game through the core's bridge, with the placement as the message. */
public class AdEventSender {
    private static final AdEventSender instance = new AdEventSender();

    public static AdEventSender getInstance() {
        return instance;
    }

    /**
     * The event name is passed on as the bridge's method name, so renaming an event changes the
     * method the game receives.
     */
    private void send(String event, String placementId) {
        d_2.aG().bridge.send(event, placementId);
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

    public void onRewardedVideoPlayStart(ATAdInfo info, String placementId) {
        send("onRewardedVideoPlayStart", placementId);
    }

    public void onRewardedVideoClosed(ATAdInfo info, String placementId) {
        send("onRewardedVideoClosed", placementId);
    }

    public void onRewardedVideoClicked(ATAdInfo info, String placementId) {
        send("onRewardedVideoClicked", placementId);
    }

    public void onRewardedVideoReward(ATAdInfo info, String placementId) {
        send("onRewardedVideoReward", placementId);
    }

    public void onInterstitialClicked(ATAdInfo info, String placementId) {
        send("onInterstitialClicked", placementId);
    }

    public void onInterstitialShown(ATAdInfo info, String placementId) {
        send("onInterstitialShown", placementId);
    }

    public void onInterstitialClosed(ATAdInfo info, String placementId) {
        send("onInterstitialClosed", placementId);
    }
}
