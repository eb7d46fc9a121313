/*
 * Drives one scripted session through the plug-in and prints what the Unity side received after
 * each call. Setting up UnityGameActivity starts the plug-in. Each later step is followed by
 * printReceived, which advances the main looper one second and prints only the log entries not
 * printed yet.
 */
package example;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.appsflyer.billing.BillingViewModel;
import com.appsflyer.plugin.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

import ads.BannerAdManager;
import ads.InterstitialAdManager;
import ads.RewardedVideoAdManager;
import app.device.MaskOverlay;
import unity.UnityEventBridge;

/**
 * The example: Robolectric hosts an activity standing for a Unity game's. It starts the plug-in, makes a game's calls,
 * and prints each message that the game receives (the Unity stand-in logs them), one a line.
 * Run it with: mvn -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    /** Stands for the Unity game's activity: it starts the plug-in with the Unity bridge. */
    public static class UnityGameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            d_2.aG().init(this, new UnityEventBridge());
        }
    }

    /**
     * Index of the first UnityPlayer entry not printed yet. It is kept between calls so that each
     * entry prints only once.
     */
    private int printed = 0;

    private void printReceived() {
        // A full second, rather than idle(), also lets the mask's delayed 500 ms animation finish
        // before printing.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<ShadowLog.LogItem> received = ShadowLog.getLogsForTag("UnityPlayer");
        // With 3 entries after the first step, indices 0 to 2 print and printed becomes 3. When
        // there are 5 entries, only indices 3 and 4 print next.
        for (; printed < received.size(); printed++) {
            System.out.println(received.get(printed).msg);
        }
    }

    @Test
    public void play() {
        // The store stand-in sells these two products here; it answers unpaid, so the purchase ends USER_CANCELED.
        BillingClient.addProduct("gems_100", BillingClient.SkuType.INAPP, "$0.99", "$1.99");
        BillingClient.addProduct("vip_week", BillingClient.SkuType.SUBS, "$2.99", "$3.99");
        Robolectric.buildActivity(UnityGameActivity.class).setup();

        BannerAdManager.getInstance().showBannerAd(0);
        printReceived();
        InterstitialAdManager.getInstance().showInterstitialAd("level_end");
        printReceived();
        RewardedVideoAdManager.getInstance().showRewardedVideo("extra_life");
        printReceived();
        // The billing client returns a product only when it is queried with the type it was added
        // with: gems_100 is INAPP and vip_week is SUBS.
        d_2.aG().queryProducts(new String[]{"gems_100"}, new String[]{"vip_week"});
        printReceived();
        BillingViewModel.getInstance().launchBillingFlow("gems_100");
        printReceived();
        MaskOverlay.getInstance().dismiss();
        printReceived();
    }
}
