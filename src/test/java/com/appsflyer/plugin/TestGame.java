/*
 * Starts the plug-in the way a game's activity would and reads back what the game was handed. Each
 * start builds and sets up a Robolectric activity, passes it with a new bridge to d_2.aG().init,
 * then idles the main looper. Received entries come from ShadowLog in log order.
 */
package com.appsflyer.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import cocos.CocosEventBridge;
import unity.UnityEventBridge;

/** Plays the game's part in tests: its activity starts the plug-in, and it reads what the game received. */
public final class TestGame {
    public static Activity startUnity() {
        return start(Robolectric.buildActivity(Activity.class).setup().get(), new UnityEventBridge());
    }

    public static Activity startCocos() {
        return start(Robolectric.buildActivity(Cocos2dxActivity.class).setup().get(), new CocosEventBridge());
    }

    private static Activity start(Activity activity, GameBridge bridge) {
        d_2.aG().init(activity, bridge);
        idle();
        return activity;
    }

    public static void idle() {
        // This runs only the tasks that are due now, and the clock does not move. Delayed tasks,
        // such as the mask's 500 ms animation, need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each message that the Unity stand-in was handed, as it logged it, or each script that the Cocos one evaluated. */
    public static List<String> received(String engineTag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(engineTag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    public static List<String> unity() {
        return received("UnityPlayer");
    }

    public static List<String> cocos() {
        return received("Cocos2dxJavascriptJavaBridge");
    }

    /** The line that the Unity stand-in logs for a message sent to the bridge's (hidden, empty) game object. */
    public static String unityMessage(String method, String message) {
        // For ("onLevel", "2") this gives UnitySendMessage(, onLevel, 2), with the object name
        // left empty.
        return "UnitySendMessage(, " + method + ", " + message + ")";
    }
}
