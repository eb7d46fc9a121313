/*
 * Stand-in for the Cocos2d-x engine's activity: no GL thread runs here, so a task for it runs on the activity's thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        // Cocos2d-x queues the task for its GL thread, but runOnUiThread runs it at once when
        // called from the UI thread.
        runOnUiThread(runnable);
    }
}
