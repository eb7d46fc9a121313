/*
 * Static helpers that read facts about the running app and its build from the Android framework:
 * the comment of the installed package archive, the OS release, the default locale's language, the
 * version name and code, the package name and the debuggable flag. getVersionName and
 * getVersionCode both go through getPackageInfo. getPackageName consults isDebug first, returning
 * a decoded string for debuggable builds and the context's real package name otherwise. No state
 * is kept between calls.
 */
package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import util.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

/**
 * AppInfo (class)
 * <p>
 * APP 相关信息
 */
public class AppInfo {
    /**
     * 获取安装包的zip注释
     *
     * @param ctx 上下文
     * @return
     */
    public static String getZipComment(Context ctx) {
        // getPackageCodePath points at the installed package file on disk, which is a zip archive,
        // so its archive-level comment can be read.
        File apk = new File(ctx.getPackageCodePath());
        try {
            // Below KITKAT the archive is never opened and the method falls through to the decoded
            // fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try (ZipFile zipFile = new ZipFile(apk)) {
                    // ZipFile.getComment returns null when the archive carries no comment, so
                    // callers can get null here rather than the fallback.
                    return zipFile.getComment();
                }
            }
        } catch (IOException e) {
            // An unreadable archive is only logged, and the same decoded fallback as on old
            // releases is returned.
            e.printStackTrace();
        }
        return StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * 获取系统版本号
     *
     * @return
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取系统语言信息2
     *
     * @return
     */
    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取应用版本名
     *
     * @param context 上下文
     * @return
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * 获取应用版本(code)
     */
    public static int getVersionCode(Context context) {
        // From P the long version code is turned into a String and parsed back to int, so a code
        // above 2147483647 makes parseInt throw NumberFormatException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String versionCode = String.valueOf(getPackageInfo(context).getLongVersionCode());
            return Integer.parseInt(versionCode);
        } else {
            // Before P the int field is used, so the round trip through String always parses.
            String versionCode = String.valueOf(getPackageInfo(context).versionCode);
            return Integer.parseInt(versionCode);
        }
    }

    /**
     * 获取包名
     *
     * @param context
     * @return
     */
    public static String getPackageName(Context context) {
        if (isDebug(context)) {
            return StringDecoder.decode(new byte[]{
            }, "");
        } else {
            return context.getPackageName();
        }
    }

    /**
     * Looks up this app's own package with no extra flags. A NameNotFoundException is logged and
     * null is returned, and getVersionName and getVersionCode would then throw
     * NullPointerException.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * 获取当前是否为Debug安装
     *
     * @param context
     * @return
     */
    public static boolean isDebug(Context context) {
        // FLAG_DEBUGGABLE is one bit of the application flags; any nonzero AND means the installed
        // build is debuggable.
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }
}
