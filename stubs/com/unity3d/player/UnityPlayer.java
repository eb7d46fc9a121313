/*
 * Stand-in for the Unity engine's UnityPlayer: no engine runs here. It logs, under the tag "UnityPlayer",
 * each message that the game would receive.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /**
     * Unity delivers this message later on its own engine thread; this stub logs it at once, in
     * the caller's thread.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("UnityPlayer", "UnitySendMessage(" + gameObject + ", " + methodName + ", " + message + ")");
    }
}
