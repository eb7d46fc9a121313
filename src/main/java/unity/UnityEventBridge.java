/*
 * Delivers events and billing results from native code to a Unity game object by method name. Each
 * billing callback turns its item list into JSON text with one of three private builders and
 * passes it through send. send drops the message with an error log when gV on d_2.aG() is false.
 */
package unity;

import android.util.Log;

import com.appsflyer.BillingIapUnconsumedItem;
import com.appsflyer.BillingItemDetails;
import com.appsflyer.BillingSubscriptionItem;
import com.appsflyer.plugin.d_2;
import com.appsflyer.plugin.GameBridge;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import util.StringDecoder;

public class UnityEventBridge extends GameBridge {

    private final String gameObjectName = StringDecoder.decode(new byte[]{}, "");

    @Override
    protected void send(String methodName, String message) {
        if (!d_2.aG().gV) {
            android.util.Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        UnityPlayer.UnitySendMessage(gameObjectName, methodName, message);
    }

    @Override
    public void sendIapItemDetails(List<BillingItemDetails> list) {
        // In-app product details and subscription details share toItemDetailsJson, so both arrive
        // in the same shape and differ only by method name.
        send(StringDecoder.decode(new byte[]{}, ""), toItemDetailsJson(list));
    }

    @Override
    public void sendIapUnconsumedItems(List<BillingIapUnconsumedItem> list) {
        send(StringDecoder.decode(new byte[]{}, ""), toUnconsumedItemsJson(list));
    }

    @Override
    public void sendSubscriptionItemDetails(List<BillingItemDetails> list) {
        send(StringDecoder.decode(new byte[]{}, ""), toItemDetailsJson(list));
    }

    @Override
    public void sendSubscriptionItems(List<BillingSubscriptionItem> list) {
        send(StringDecoder.decode(new byte[]{}, ""), toSubscriptionsJson(list));
    }

    /**
     * Each array element is the object's JSON text stored as a string, not a nested object; two
     * items give a two-string array whose entries each need a second parse.
     */
    private String toItemDetailsJson(List<BillingItemDetails> list) {
        try {
            JSONArray array = new JSONArray();
            // An empty list gives "[]", while a null list throws inside the try and returns the
            // empty string.
            for (BillingItemDetails details : list) {
                JSONObject object = new JSONObject();
                // JSONObject.put with a null value removes the key, so an item with a null field
                // simply lacks that entry.
                object.put(StringDecoder.decode(new byte[]{}, ""), details.id);
                object.put(StringDecoder.decode(new byte[]{}, ""), details.type);
                object.put(StringDecoder.decode(new byte[]{}, ""), details.price);
                object.put(StringDecoder.decode(new byte[]{}, ""), details.originalPrice);
                array.put(object.toString());
            }
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // The failure path returns an empty string rather than null, so send still receives
            // text.
            return "";
        }
    }

    private String toUnconsumedItemsJson(List<BillingIapUnconsumedItem> list) {
        try {
            JSONArray array = new JSONArray();
            for (BillingIapUnconsumedItem item : list) {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{}, ""), item.id);
                object.put(StringDecoder.decode(new byte[]{}, ""), item.orderId);
                // Only the id and the order id are carried for each unconsumed item.
                array.put(object.toString());
            }
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String toSubscriptionsJson(List<BillingSubscriptionItem> list) {
        try {
            JSONArray array = new JSONArray();
            for (BillingSubscriptionItem item : list) {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{}, ""), item.id);
                // Entries follow the list's iteration order, each holding only the id and
                // expireTime.
                object.put(StringDecoder.decode(new byte[]{}, ""), item.expireTime);
                array.put(object.toString());
            }
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
