/*
 * Forwards a named call with a text payload from native code into the Cocos JavaScript runtime.
 * send builds a script string around the method name and message, then hands it to the Cocos
 * activity's GL thread to evaluate.
 */
package cocos;

import android.util.Log;

import com.appsflyer.plugin.d_2;
import com.appsflyer.plugin.GameBridge;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import util.StringDecoder;

public class CocosEventBridge extends GameBridge {
    private final String bridgeName = StringDecoder.decode(new byte[]{}, "");

    @Override
    protected void send(String methodName, String message) {
        // Nothing is sent, and only an error is logged, while gV on d_2.aG() is false.
        if (!d_2.aG().gV) {
            Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        final String script = StringDecoder.decode(new byte[]{}, "") + methodName + StringDecoder.decode(new byte[]{}, "") + message + StringDecoder.decode(new byte[]{}, "");
        // If the activity held by d_2.aG() is not a Cocos2dxActivity, the call is dropped without
        // a log.
        if (d_2.aG().A instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) d_2.aG().A).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
        }
    }
}
