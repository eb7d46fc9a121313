/*
 * A singleton that creates one banner ad view, loads it, and on request attaches it to the bottom
 * of a caller-supplied container, sized to the screen width. init must run first: it stores the
 * activity and container, starts the first load and computes the banner size. When the listener
 * reports a failed load, it sets a flag. The next showBannerAd call then recycles the view and
 * starts a new load instead of showing anything. Click, show and close events are forwarded to
 * AdEventSender.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.ATBannerViewWrapper;
import com.anythink.banner.api.ATBannerListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.appsflyer.plugin.AdEventSender;

import util.StringDecoder;

public class BannerAdManager {
    private static String TAG = StringDecoder.decode(new byte[]{},
            "");

    private static BannerAdManager instance = new BannerAdManager();

    private Activity activity = null;
    private ViewGroup container = null;

    /**
     * Replaced by a new wrapper on every loadAd call. It is left null only when reset runs before
     * init.
     */
    private ATBannerViewWrapper bannerView;

    /**
     * Written by the banner listener and read by showBannerAd, which uses it to choose between a
     * retry and a normal show.
     */
    private boolean loadFailed = false;

    private int width;
    private int height;

    private BannerAdManager() {

    }

    public static BannerAdManager getInstance() {
        return instance;
    }

    public void init(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        loadAd();

        // Full screen width with a 6.4:1 banner aspect ratio
        width = activity.getResources().getDisplayMetrics().widthPixels;
        // The height is truncated toward zero. For a 1080 px wide screen, 1080 / 6.4 = 168.75, so
        // the banner is 1080 × 168.
        height = (int) (width / 6.4F);
    }

    private void loadAd() {
        // Cleared before each load so that an earlier failure does not make the next show call
        // reset the banner again.
        loadFailed = false;

        bannerView = new ATBannerViewWrapper(activity);
        bannerView.setUnitId(StringDecoder.decode(new byte[]{}, ""));
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
            }

            @Override
            public void onBannerFailed(AdError adError) {
                // Only records the failure. The retry happens later, when showBannerAd sees this
                // flag.
                loadFailed = true;
                Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + adError.printStackTrace());

            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                AdEventSender.getInstance().onBannerClicked(entity);
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                AdEventSender.getInstance().onBannerShow(entity);
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                AdEventSender.getInstance().onBannerClose(entity);
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }
        });


        bannerView.loadAd();
    }


    /**
     * True only after init has been given a non-null activity and container.
     */
    private boolean isAvailable() {
        if (activity == null || container == null) {
            return false;
        }

        return true;
    }

    public void showBannerAd(int delaySeconds) {
        // A failed load is retried by recreating the banner
        if (loadFailed) {
            reset();
            return;
        }

        if (bannerView == null || !isAvailable()) {
            return;
        }

        // A view that already has a parent is on screen. Adding it again would make Android throw,
        // so repeated calls do nothing.
        if (bannerView.getView().getParent() != null) {
            return;
        }

        // The layout params must match the container's class to keep the banner at the bottom.
        // FrameLayout uses bottom gravity and RelativeLayout uses a bottom-align rule. Any other
        // ViewGroup gets only the size, with no bottom placement.
        if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
            container.addView(bannerView.getView(), lp);
        } else if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            container.addView(bannerView.getView(), lp);
        } else {
            container.addView(bannerView.getView(), width, height);
        }
    }

    /**
     * Releases the current wrapper and, if init has run, immediately creates and loads a
     * replacement. Without init it leaves bannerView null, so showBannerAd returns early.
     */
    public void reset() {
        if (bannerView != null) {
            bannerView.recycle();
            bannerView = null;
        }

        if (activity == null || container == null) {
            return;
        }

        loadAd();
    }
}
