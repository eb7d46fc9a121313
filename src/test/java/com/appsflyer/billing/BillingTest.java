/*
 * Runs billing end to end against a scripted billing client. Products are registered on the
 * client, the game is started, and TestGame.idle lets queued callbacks run before each check. Each
 * test reads only the messages added since a counted point, because the setup has already sent
 * product details.
 */
package com.appsflyer.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.appsflyer.plugin.TestGame;
import com.appsflyer.plugin.d_2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Billing reaches a Cocos game, whose bridge sends each list as Gson's JSON after the event's name. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private static final BillingViewModel billing = BillingViewModel.getInstance();

    /**
     * Products must be registered before the game starts, so the first details query can describe
     * them.
     */
    private static Activity startAndAskForProducts() {
        BillingClient.addProduct("gems_100", BillingClient.SkuType.INAPP, "$0.99", "$1.99");
        BillingClient.addProduct("vip_week", BillingClient.SkuType.SUBS, "$2.99", "$3.99");
        Activity activity = TestGame.startCocos();
        d_2.aG().queryProducts(new String[]{"gems_100"}, new String[]{"vip_week"});
        return activity;
    }

    /**
     * Returns a view of the message list from count onward. Callers take it after idle, so it
     * holds only the new messages.
     */
    private static List<String> receivedSince(int count) {
        List<String> received = TestGame.cocos();
        return received.subList(count, received.size());
    }

    @Test
    public void productDetailsReachTheGameOnceBothQueriesAnswer() {
        startAndAskForProducts();
        // Billing counts as ready only after idle has let both queries answer, not when
        // queryProducts returns.
        assertFalse(billing.isBillingInitSuccess());
        TestGame.idle();
        assertTrue(billing.isBillingInitSuccess());
        assertEquals(List.of(
                "onBillingIapItemDetails[{\"id\":\"gems_100\",\"type\":\"inapp\",\"price\":\"$0.99\",\"originalPrice\":\"$1.99\"}]",
                "onBillingSubscriptionItemDetails[{\"id\":\"vip_week\",\"type\":\"subs\",\"price\":\"$2.99\",\"originalPrice\":\"$3.99\"}]"),
                TestGame.cocos());
    }

    @Test
    public void refusedQueryLeavesBillingUninitialisedAndSendsNoList() {
        TestGame.startCocos();
        // The next query is refused with code 6, so no details arrive and the game hears nothing.
        BillingClient.refuseNextQuery(6);
        d_2.aG().queryProducts(new String[]{"gems_100"}, new String[]{"vip_week"});
        TestGame.idle();
        assertFalse(billing.isBillingInitSuccess());
        assertTrue(TestGame.cocos().isEmpty());
    }

    @Test
    public void purchasesReachTheGameWithTheStoreCode() throws Exception {
        startAndAskForProducts();
        TestGame.idle();
        int before = TestGame.cocos().size();
        // An id that no query described is refused before the store is contacted.
        assertFalse(billing.launchBillingFlow("never_described"));

        // The first launch buys nothing, so only its result code arrives. After setToBeBought, the
        // second launch sends the item before its own code, which gives the order result, item,
        // result.
        assertTrue(billing.launchBillingFlow("gems_100"));
        TestGame.idle();
        BillingClient.setToBeBought("gems_100");
        billing.launchBillingFlow("gems_100");
        TestGame.idle();
        List<String> received = receivedSince(before);
        assertEquals("onBillingPurchasesResult1", received.get(0));
        // The order id is made by the store, so only its prefix is fixed and the rest is matched
        // loosely.
        assertTrue(received.get(1).matches("onBillingIapUnconsumedItems\\[\\{\"id\":\"gems_100\",\"orderId\":\"GPA\\..+\"}]"));
        assertEquals("onBillingPurchasesResult0", received.get(2));

        final String[] subscribed = new String[1];
        final BillingGlobal.BillingListener core = BillingGlobal.LISTENER;
        // Wraps the core listener to capture the raw subscription JSON while still passing it on.
        // The other callbacks are ignored in this part.
        BillingGlobal.LISTENER = new BillingGlobal.BillingListener() {
            public void onBillingQueryItemDetailsFinished() {
            }

            public void onBillingSubscribePurchased(String json) {
                subscribed[0] = json;
                core.onBillingSubscribePurchased(json);
            }

            public void onBillingIapPurchased(String json, String signature) {
            }

            public void onBillingPurchasesResult(int code) {
            }
        };
        BillingClient.setToBeBought("vip_week");
        billing.launchBillingFlow("vip_week");
        TestGame.idle();
        // Subscription items carry only the id, and expireTime stays at its default of zero.
        assertEquals("onBillingSubscriptionItems[{\"id\":\"vip_week\",\"expireTime\":0}]", receivedSince(before + 3).get(0));
        // The raw purchase JSON carries the test application's package name.
        assertEquals("com.android.unity", new JSONObject(subscribed[0]).getString("packageName"));
    }

    @Test
    public void historyGoesTheWayOfNewPurchasesUntilTheEnd() {
        // never_asked is bought but is not among the requested ids. The test expects it to be
        // missing from what history reports.
        BillingClient.addProduct("old_gems", BillingClient.SkuType.INAPP, "$0.99", "$0.99");
        BillingClient.addProduct("old_vip", BillingClient.SkuType.SUBS, "$2.99", "$2.99");
        BillingClient.addProduct("never_asked", BillingClient.SkuType.INAPP, "$0.99", "$0.99");
        BillingClient.addPurchase("old_gems");
        BillingClient.addPurchase("old_vip");
        BillingClient.addPurchase("never_asked");
        Activity activity = TestGame.startCocos();
        d_2.aG().queryProducts(new String[]{"old_gems"}, new String[]{"old_vip"});
        TestGame.idle();
        int before = TestGame.cocos().size();

        billing.queryPurchaseHistory();
        TestGame.idle();
        String received = String.join("\n", receivedSince(before));
        assertTrue(received.contains("onBillingIapUnconsumedItems[{\"id\":\"old_gems\""));
        assertTrue(received.contains("onBillingSubscriptionItems[{\"id\":\"old_vip\""));
        assertFalse(received.contains("never_asked"));

        // After onDestroyed, billing reports not ready and a history query sends nothing to the
        // game.
        billing.onDestroyed(activity);
        assertFalse(billing.isBillingInitSuccess());
        before = TestGame.cocos().size();
        billing.queryPurchaseHistory();
        TestGame.idle();
        assertTrue(receivedSince(before).isEmpty());
    }
}
