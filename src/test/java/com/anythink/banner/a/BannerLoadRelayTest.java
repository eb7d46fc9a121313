/*
 * Wires an anonymous listener that records each callback as text, drives the relay through a fixed
 * sequence of calls, and compares the record with an expected list. It then checks which adapter
 * is given the banner view.
 */
package com.anythink.banner.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.anythink.banner.api.ATBannerView;
import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Plays the ad SDK's loader, which hands a banner request's load to e_2. */
@RunWith(RobolectricTestRunner.class)
public class BannerLoadRelayTest {
    @Test
    public void relaysTheLoadToItsListenerAndTheViewToACustomAdapter() {
        Context context = RuntimeEnvironment.getApplication();
        // Holds one string per listener callback, so the order and the request id can be checked
        // in a single assertion.
        final List<String> heard = new ArrayList<>();
        e_2 relay = new e_2(context);
        relay.r = "request-1";
        relay.a = new d_2() {
            @Override
            public void onBannerLoaded(String requestId) {
                heard.add("loaded " + requestId);
            }

            @Override
            public void onBannerFailed(String requestId, AdError adError) {
                heard.add("failed " + requestId + " " + adError.printStackTrace());
            }
        };
        AdError error = new AdError("3001", "no fill");
        // Four calls are made but exactly two entries are expected, in this order, and each
        // carries the request id set above.
        relay.a();
        relay.a(error);
        relay.b();
        relay.a();
        assertEquals(List.of("loaded request-1", "failed request-1 " + error.printStackTrace()), heard);

        ATBannerView view = new ATBannerView(context);
        final ATBannerView[] given = new ATBannerView[1];
        // The view is set first and a plain base adapter is passed before the custom one. Only the
        // custom banner adapter's setter records anything, and it must receive that same view
        // instance.
        relay.a(view);
        relay.a(new ATBaseAdAdapter());
        relay.a(new CustomBannerAdapter() {
            @Override
            public void setATBannerView(ATBannerView atBannerView) {
                given[0] = atBannerView;
            }
        });
        assertSame(view, given[0]);
    }
}
