/*
 * A singleton that wraps one rewarded video ad. init creates it, attaches a listener and starts
 * loading. Play start, click, reward and close events are forwarded to AdEventSender with the
 * placement of the most recent show. On close the listener reloads the ad and restarts
 * InterstitialAdManager's cooldown. showRewardedVideo shows only a ready ad. Otherwise
 * hasRewardedVideo starts a load and the call does nothing.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.anythink.ATRewardVideoAdWrapper;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.appsflyer.plugin.AdEventSender;

import util.StringDecoder;

public class RewardedVideoAdManager {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private static RewardedVideoAdManager instance = new RewardedVideoAdManager();

    private ATRewardVideoAdWrapper rewardedVideoAd;

    /**
     * Static and overwritten each time a video is shown, so all callbacks report the last
     * placement passed to showRewardedVideo.
     */
    public static String placementId = "";

    private RewardedVideoAdManager() {
    }

    public static RewardedVideoAdManager getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        rewardedVideoAd = new ATRewardVideoAdWrapper(activity,
                StringDecoder.decode(new byte[]{}, ""));
        rewardedVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + adError.printStackTrace());

            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                AdEventSender.getInstance().onRewardedVideoPlayStart(entity, placementId);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                // Reloads right after close so the next call is more likely to find a ready ad.
                if (rewardedVideoAd != null) {
                    rewardedVideoAd.load();
                }
                AdEventSender.getInstance().onRewardedVideoClosed(entity, placementId);
                // A rewarded video also restarts the interstitial cooldown
                InterstitialAdManager.getInstance().markShown();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                AdEventSender.getInstance().onRewardedVideoClicked(entity, placementId);
            }

            @Override
            public void onReward(ATAdInfo entity) {
                AdEventSender.getInstance().onRewardedVideoReward(entity, placementId);
            }
        });

        rewardedVideoAd.load();
    }

    /**
     * Returns false before init. A not-ready ad triggers a new load as a side effect.
     */
    public boolean hasRewardedVideo(String placementId) {
        if (rewardedVideoAd == null) {
            return false;
        }
        if (rewardedVideoAd.isAdReady()) {
            return true;
        } else {
            rewardedVideoAd.load();
            return false;
        }
    }


    public void showRewardedVideo(String placementId) {
        if (hasRewardedVideo(placementId)) {
            this.placementId = placementId;
            rewardedVideoAd.show();
        }
    }
}
