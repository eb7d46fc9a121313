/*
 * Checks the device helpers against the Robolectric application: app identity and the debug flag,
 * preference and file round trips, small conversions, package-manager lookups, the kept device id
 * and the cipher's empty-key case. The test shapes package state through Robolectric's shadow
 * package manager, so lookups see the packages and launchable activities it adds.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.appsflyer.plugin.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import crypto.AesStringCipher;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appInfoDescribesTheApp() {
        assertEquals("1.0", AppInfo.getVersionName(context));
        assertEquals(1, AppInfo.getVersionCode(context));
        assertFalse(AppInfo.isDebug(context));
        assertEquals("com.android.unity", AppInfo.getPackageName(context));

        // Setting the debuggable flag changes what getPackageName reports, so the test only
        // asserts that it now differs from the plain name.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(AppInfo.isDebug(context));
        assertNotEquals("com.android.unity", AppInfo.getPackageName(context));
    }

    @Test
    public void preferencesRoundTripAndANullContextGivesTheDefault() {
        // One write per stored type. Reading each back with a default of the same type proves the
        // type survives the round trip.
        AppUtils.putAndCommitKey(context, "level", 7);
        AppUtils.putAndCommitKey(context, "volume", 0.5f);
        AppUtils.putAndCommitKey(context, "played", 123456789012L);
        AppUtils.putAndCommitKey(context, "muted", true);
        assertEquals(7, AppUtils.getByKey(context, "level", 0));
        assertEquals(0.5f, AppUtils.getByKey(context, "volume", 0f), 0f);
        assertEquals(123456789012L, AppUtils.getByKey(context, "played", 0L));
        assertTrue(AppUtils.getByKey(context, "muted", Boolean.FALSE));
        // A null context gives back the default passed in, here 3.
        assertEquals(3, AppUtils.getByKey(null, "level", 3));
        assertEquals("guest", AppUtils.getByKey(context, "never stored", "guest"));
    }

    @Test
    public void plainFilesRoundTripAndAMissingOneReadsAsNull() {
        // The same false flag is passed to both write and read, so both calls use the same storage
        // mode.
        AppUtils.writeFile(context, "save.txt", "score=42", false);
        assertEquals("score=42", AppUtils.readFile(context, "save.txt", false));
        assertNull(AppUtils.readFile(context, "missing.txt", false));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void helpers() throws Exception {
        // The boundaries: 100 must always hit and 0 must never hit.
        assertTrue(AppUtils.isHitProbability(100));
        assertFalse(AppUtils.isHitProbability(0));

        // Numbers come back as text, so lives 2 is read as "2".
        Map<String, String> map = AppUtils.jsonToMap("{\"level\":\"3\",\"lives\":2}");
        assertEquals(Map.of("level", "3", "lives", "2"), map);
        // Both empty and malformed input give null, not an empty map.
        assertNull(AppUtils.jsonToMap(""));
        assertNull(AppUtils.jsonToMap("{broken"));

        // xhdpi has density 2, so 10 dp becomes 20 px.
        assertEquals(20, AppUtils.dpToPx(context, 10));

        PackageManager pm = context.getPackageManager();
        PackageInfo own = pm.getPackageInfo(context.getPackageName(), 0);
        // Meta-data lives on the application info, so the package is installed again with a bundle
        // for getMetaData to find.
        own.applicationInfo.metaData = new Bundle();
        own.applicationInfo.metaData.putString("channel", "store");
        shadowOf(pm).installPackage(own);
        assertEquals("store", AppUtils.getMetaData(context, "channel"));
        assertNull(AppUtils.getMetaData(context, "absent"));

        // The package counts as installed only once a launcher intent for it resolves to an
        // activity.
        assertFalse(AppUtils.checkAppInstalled(context, "com.example.other"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.other");
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = "com.example.other";
        main.activityInfo.name = "com.example.other.Main";
        shadowOf(pm).addResolveInfoForIntent(launcher, main);
        assertTrue(AppUtils.checkAppInstalled(context, "com.example.other"));

        // Opening an absent package shows a toast, and the test compares its text with the given
        // bytes read as UTF-8.
        AppUtils.openApp(context, "com.example.absent");
        byte[] hidden = {103, 10, 15, 64, 17, 7, 67, 18, 70, 87, 94, 3, 64, 66, 8, 92, 69, 70, 86, 26, 15, 64, 69};
        assertEquals(new String(hidden, StandardCharsets.UTF_8), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceIdIsMadeOnceAndKept() {
        // The game must be started first. Two calls returning the same non-empty id show the id is
        // made once and then reused.
        TestGame.startUnity();
        String id = SystemInfo.getUtdid();
        assertFalse(id.isEmpty());
        assertEquals(id, SystemInfo.getUtdid());
    }

    @Test
    public void aesWithAnEmptyKeyGivesNull() {
        assertNull(AesStringCipher.encryptAes("text", ""));
    }
}
