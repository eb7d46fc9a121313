/*
 * Stand-in for the Cocos2d-x engine's script bridge: no script engine runs here. It logs, under the tag
 * "Cocos2dxJavascriptJavaBridge", each script that the game would evaluate.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
