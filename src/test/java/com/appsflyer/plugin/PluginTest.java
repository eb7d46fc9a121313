/*
 * Robolectric tests of the game bridges and the launch mask that see delivery only through log
 * entries TestGame reads back. Each bridge test sends once before and once after TestGame starts a
 * game through d_2.aG().init. The mask test checks the decor view's top child, then moves the
 * paused looper clock past the mask's animation.
 */
package com.appsflyer.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.unity.R;
import com.appsflyer.BillingItemDetails;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import app.device.MaskOverlay;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    @Test
    public void unityBridgeSendsOnlyOnceStarted() throws Exception {
        d_2.aG().gV = false;
        GameBridge unity = new unity.UnityEventBridge();
        unity.send("onEarly", "1");
        assertTrue(TestGame.unity().isEmpty());

        TestGame.startUnity();
        d_2.aG().bridge.send("onLevel", "2");
        // Exactly one entry is logged, so the earlier onEarly message, sent on a bridge never
        // passed to init, is not logged even after another bridge starts.
        assertEquals(Collections.singletonList(TestGame.unityMessage("onLevel", "2")), TestGame.unity());

        BillingItemDetails details = new BillingItemDetails();
        details.originalPrice = "$1.99";
        d_2.aG().bridge.sendIapItemDetails(Collections.singletonList(details));
        // Index 1 is the item-details line, which comes after onLevel. The array is cut out from
        // the first '[' to the last ']', with both brackets kept.
        String line = TestGame.unity().get(1);
        JSONArray sent = new JSONArray(line.substring(line.indexOf('['), line.lastIndexOf(']') + 1));
        assertEquals(1, sent.length());
        assertTrue(new JSONObject(sent.getString(0)).toString().contains("$1.99"));
    }

    @Test
    public void cocosBridgeEvaluatesOnTheGameThreadOnceStarted() {
        d_2.aG().gV = false;
        GameBridge cocos = new cocos.CocosEventBridge();
        cocos.send("onEarly", "1");
        // Posted work runs first, so the empty check cannot pass just because delivery had not run
        // yet.
        TestGame.idle();
        assertTrue(TestGame.cocos().isEmpty());

        TestGame.startCocos();
        d_2.aG().bridge.send("onLevel", "2");
        TestGame.idle();
        assertEquals(Collections.singletonList("onLevel2"), TestGame.cocos());
    }

    @Test
    public void launchMaskCoversTheGameUntilDismissed() {
        Activity activity = TestGame.startUnity();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View mask = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, mask.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, mask.getLayoutParams().height);
        assertEquals(R.drawable.launcher_mask, shadowOf(mask.getBackground()).getCreatedFromResId());

        MaskOverlay.getInstance().dismiss();
        // animate() returns the view's single animator, so this reads the duration that dismiss
        // set.
        assertEquals(500, mask.animate().getDuration());
        assertEquals(decor, mask.getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(mask.getParent());

        int children = decor.getChildCount();
        // A second dismiss, made after the mask is already gone, must leave the other children of
        // the decor view alone.
        MaskOverlay.getInstance().dismiss();
        TestGame.idle();
        assertEquals(children, decor.getChildCount());
    }
}
