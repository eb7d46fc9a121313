/*
 * Drives the ad managers inside a started test game and checks both what they do on screen and
 * which messages reach the game, in order. Banner tests look for the banner among the decor view's
 * children. The interstitial tests cover the rate, cooldown and load gates one after another, and
 * the rewarded-video test checks that a video restarts the interstitial cooldown. Tests that
 * change the shared singletons reset them in finally blocks, because those values outlive each
 * test.
 */
package ads;

import static com.appsflyer.plugin.TestGame.unityMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.AdStandIn;
import com.appsflyer.plugin.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.state.RemoteConfig;
import app.state.SdkState;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Scans only the decor view's direct children and returns the first banner view, or null when
     * none is attached.
     */
    private static View banner(ViewGroup decor) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof com.anythink.banner.api.ATBannerView) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void bannerShowsOnceAtTheBottomAndReportsToTheGame() {
        Activity activity = TestGame.startUnity();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Shown twice on purpose. The message count below proves the second call does not report
        // the show again.
        BannerAdManager.getInstance().showBannerAd(0);
        BannerAdManager.getInstance().showBannerAd(0);
        View banner = banner(decor);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(width, params.width);
        // Height follows width at a 6.4 ratio and is truncated to int, so a 480-pixel-wide screen
        // gives a 75-pixel banner.
        assertEquals((int) (width / 6.4F), params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(1, Collections.frequency(TestGame.unity(), unityMessage("onBannerShow", "")));

        // Clicking the view and then detaching it are what produce the click and close messages,
        // in that order.
        banner.performClick();
        decor.removeView(banner);
        assertEquals(Arrays.asList(unityMessage("onBannerShow", ""), unityMessage("onBannerClicked", ""),
                unityMessage("onBannerClose", "")), TestGame.unity());
    }

    @Test
    public void bannerThatFailedToLoadIsRebuiltInsteadOfShown() {
        Activity activity = TestGame.startUnity();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The next load fails and reset forces a fresh load, so the first show finds no loaded
        // banner and attaches nothing. The test expects the second show to attach a rebuilt
        // banner.
        AdStandIn.failNextLoad("no fill");
        BannerAdManager.getInstance().reset();
        BannerAdManager.getInstance().showBannerAd(0);
        assertNull(banner(decor));
        BannerAdManager.getInstance().showBannerAd(0);
        assertTrue(banner(decor).isAttachedToWindow());
    }

    @Test
    public void interstitialShowsWhenReadyAndReportsWithItsPlacement() {
        TestGame.startUnity();
        // Arranges for the next shown ad to be clicked, so the click message lands between shown
        // and closed.
        AdStandIn.clickNextShow();
        InterstitialAdManager.getInstance().showInterstitialAd("level_end");
        assertEquals(Arrays.asList(unityMessage("onInterstitialShown", "level_end"),
                unityMessage("onInterstitialClicked", "level_end"),
                unityMessage("onInterstitialClosed", "level_end")), TestGame.unity());
    }

    @Test
    public void interstitialWaitsForRateCooldownAndLoad() {
        Activity activity = TestGame.startUnity();
        try {
            // Rate 0 must never pass the chance check, so nothing is shown. The rate goes back to
            // 100 before the cooldown step, so only the cooldown can block the next request.
            SdkState.getInstance().setRate(0);
            InterstitialAdManager.getInstance().showInterstitialAd("rate");
            SdkState.getInstance().setRate(100);

            // With a 60-second threshold, markShown starts the cooldown now, so the very next
            // request falls inside it.
            RemoteConfig.getInstance().setThreshold(60);
            InterstitialAdManager.getInstance().markShown();
            InterstitialAdManager.getInstance().showInterstitialAd("cooldown");
            // Both blocked requests must leave the game's message list empty.
            assertTrue(TestGame.unity().isEmpty());
        } finally {
            SdkState.getInstance().setRate(100);
            RemoteConfig.getInstance().setThreshold(0);
        }

        // After re-initialising with a failing load, the test expects the first request to be
        // refused and a later request to show once a load has succeeded.
        AdStandIn.failNextLoad("no fill");
        InterstitialAdManager.getInstance().init(activity);
        InterstitialAdManager.getInstance().showInterstitialAd("not_ready");
        assertTrue(TestGame.unity().isEmpty());
        InterstitialAdManager.getInstance().showInterstitialAd("loaded");
        assertTrue(TestGame.unity().contains(unityMessage("onInterstitialShown", "loaded")));
    }

    @Test
    public void rewardedVideoReportsPlayClickRewardCloseAndRestartsTheCooldown() throws InterruptedException {
        TestGame.startUnity();
        // Sleeping a little over the one-second threshold lets any earlier cooldown lapse, so the
        // video's own effect is what the interstitial request meets.
        RemoteConfig.getInstance().setThreshold(1);
        try {
            Thread.sleep(1100);
            AdStandIn.clickNextShow();
            RewardedVideoAdManager.getInstance().showRewardedVideo("bonus");
            // Because the video restarted the cooldown, this request is blocked and adds nothing
            // to the expected list.
            InterstitialAdManager.getInstance().showInterstitialAd("after_video");
        } finally {
            RemoteConfig.getInstance().setThreshold(0);
        }
        assertEquals(Arrays.asList(unityMessage("onRewardedVideoPlayStart", "bonus"),
                unityMessage("onRewardedVideoClicked", "bonus"), unityMessage("onRewardedVideoReward", "bonus"),
                unityMessage("onRewardedVideoClosed", "bonus")), TestGame.unity());
        // With the threshold back at zero, a second video still plays and reports its start.
        RewardedVideoAdManager.getInstance().showRewardedVideo("again");
        assertTrue(TestGame.unity().contains(unityMessage("onRewardedVideoPlayStart", "again")));
    }
}
