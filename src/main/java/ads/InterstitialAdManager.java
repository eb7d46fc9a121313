/*
 * A singleton that wraps one interstitial ad. init creates it, attaches a listener and starts
 * loading. The listener reloads after each close and reports events with the last placement shown.
 * showInterstitialAd passes two gates before showing a ready ad: a probability check on SdkState's
 * rate, and a cooldown from RemoteConfig measured against lastShowTime. markShown restarts that
 * cooldown and is also called by RewardedVideoAdManager, so both ad types share one cooldown.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.anythink.ATInterstitialWrapper;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.appsflyer.plugin.AdEventSender;

import app.device.AppUtils;
import app.state.RemoteConfig;
import app.state.SdkState;

import util.StringDecoder;

import java.util.Date;

public class InterstitialAdManager {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private static InterstitialAdManager instance = new InterstitialAdManager();

    private ATInterstitialWrapper interstitialAd;

    /**
     * Static and overwritten on each successful show. Every later callback reports the most recent
     * placement.
     */
    public static String placementId = "";

    /**
     * Starts at 0, so the first show passes the cooldown unless the threshold exceeds the current
     * epoch time.
     */
    private long lastShowTime = 0;

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        interstitialAd = new ATInterstitialWrapper(activity,
                StringDecoder.decode(new byte[]{}, ""));
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + adError.printStackTrace());

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                AdEventSender.getInstance().onInterstitialClicked(entity, placementId);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {

                AdEventSender.getInstance().onInterstitialShown(entity, placementId);
                // Setting the time on both show and close means the cooldown actually runs from
                // when the ad was closed.
                markShown();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                // Starts loading the next ad as soon as this one closes, so a later show call can
                // find one ready.
                if (interstitialAd != null) {
                    interstitialAd.load();
                }
                AdEventSender.getInstance().onInterstitialClosed(entity, placementId);
                markShown();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
            }

        });

        interstitialAd.load();
    }

    /**
     * Returns false before init. When no ad is ready, it also starts a load, so a later call may
     * succeed.
     */
    public boolean hasInterstitialAd(String placementId) {
        if (interstitialAd == null) {
            return false;
        }
        if (interstitialAd.isAdReady()) {
            return true;
        } else {
            interstitialAd.load();
            return false;
        }
    }


    public void showInterstitialAd(String placementId) {
        // Only show when the configured probability hits
        if (!AppUtils.isHitProbability(SdkState.getInstance().getRate())) {
            Log.v(TAG, StringDecoder.decode(new byte[]{},
                    ""));
            return;
        }
        // Enforce the minimum interval (in seconds) since the last shown ad
        if ((new Date().getTime() - lastShowTime) < (RemoteConfig.getInstance().getThreshold() * 1000.0F)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        if (hasInterstitialAd(placementId)) {
            // This writes the static field, so it applies to every caller.
            this.placementId = placementId;
            interstitialAd.show();
        }
    }

    public void markShown() {
        lastShowTime = (new Date().getTime());
    }
}
