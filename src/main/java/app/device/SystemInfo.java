/*
 * Static probes that report device and environment facts. These are identifiers (a secure setting,
 * a stored value, a UTDevice id), manufacturer and model filtered by AppUtils, and network type
 * and connectivity. They also cover the real screen size, a three-step root check and a Base64
 * digest of the app's signing certificate. Settings keys, file paths, service names and algorithm
 * names are all produced by StringDecoder at call time. Methods either take a Context or fetch one
 * from GameContext.get(), and most failures are absorbed into a fallback such as TYPE_NONE, false
 * or an empty or decoded string.
 */
package app.device;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.appsflyer.GameContext;
import com.ut.device.UTDevice;

import util.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

/**
 * SystemInfo (class)
 * <p>
 * 获取系统信息
 */
public class SystemInfo {
    /**
     * Returned by getNetworkType when there is no manager or no active network; it lies outside
     * the non-negative ConnectivityManager TYPE_ values.
     */
    static final int TYPE_NONE = -1;

    /**
     * 获取AndroidId
     *
     * @param context 上下文
     * @return
     */
    public static String getAndroidId(Context context) {
        String androidID = "";
        try {
            // An empty result and any thrown exception are both replaced by a decoded default
            // string.
            androidID = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(androidID)) {
                androidID = StringDecoder.decode(new byte[]{}, "");
            }
        } catch (Exception e) {
            androidID = StringDecoder.decode(new byte[]{}, "");
        }
        return androidID;
    }

    /**
     * 获取设备信息(生产商)
     */
    public static String getManufacturer() {
        return AppUtils.removeNotAnsii(Build.MANUFACTURER);
    }

    /**
     * 获取设备信息(型号)
     */
    public static String getModel() {
        return AppUtils.removeNotAnsii(Build.MODEL);
    }

    /**
     * 获取网络信息
     *
     * @param context 上下文
     * @return
     */
    public static String getNetworkString(Context context) {
        return AppUtils.getNetString(context);
    }

    /**
     * 获取网络类型
     *
     * @param context 上下文
     * @return
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (connectivityManager == null) {
            // A null manager and a null active network both map to TYPE_NONE. Otherwise the active
            // network's framework type is returned, for example 1 for TYPE_WIFI or 0 for
            // TYPE_MOBILE.
            return TYPE_NONE;
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return TYPE_NONE;
            } else {
                return networkInfo.getType();
            }
        }
    }

    /**
     * 判断设备是否root
     *
     * @return
     */
    public static boolean isRooted() {
        // 1 通过系统的 Tag 判断
        String buildTags = null;
        // Step one: Build.TAGS may be null, so it is assigned and null-checked in the same
        // condition before contains runs; a match ends the check as rooted.
        if ((buildTags = Build.TAGS) != null && buildTags.contains(StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }
        // 2 检查特定文件是否存在
        String[] paths = {StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "")};
        // Step two: the first existing path returns true. An exception from File such as a
        // SecurityException is logged and skips the remaining paths, moving on to step three.
        try {
            for (String path : paths) {
                if (new File(path).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 3 通过执行系统命令判断，命令有输出即视为已root
        String[] cmd = {StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")};
        // Step three: a null result, meaning the command could not start, and an empty list both
        // mean not rooted, while a single line of output is enough for true.
        ArrayList<String> result = execCommand(cmd);
        if (result != null && result.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * Starts the command as a child process and collects each line the reader gets from the
     * process's standard output. A start failure returns null rather than an empty list, and the
     * read runs until end of stream, so the call blocks until the process closes that stream.
     */
    private static ArrayList<String> execCommand(String[] command) {
        ArrayList<String> rs = new ArrayList<String>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter outs = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader err = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String inline = null;
        try {
            while ((inline = err.readLine()) != null) {
                rs.add(inline);
            }
        } catch (Exception e) {
            // A read error keeps the lines gathered so far.
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * 判断网络是否连接
     *
     * @param context 上下文
     * @return
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));

        // A missing manager, no active network, or an active network that is not available all
        // answer false before any per-network scan.
        if (null == cm) {
            return false;
        }
        NetworkInfo nwInfo = cm.getActiveNetworkInfo();
        if (null == nwInfo) {
            return false;
        } else {
            if (!nwInfo.isAvailable()) {
                return false;
            }
            // From LOLLIPOP every network is scanned, and the first one that is CONNECTED and not
            // TYPE_VPN counts. A VPN running over connected Wi-Fi still returns true through the
            // Wi-Fi entry, while a VPN with no other connected network returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Network[] networks = cm.getAllNetworks();
                for (Network net : networks) {
                    NetworkInfo netinfo = cm.getNetworkInfo(net);
                    if (null != netinfo && netinfo.getType() != ConnectivityManager.TYPE_VPN && netinfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            } else {
                // Below LOLLIPOP the older getAllNetworkInfo list is used with no VPN exclusion,
                // and a null array counts as not connected.
                NetworkInfo[] netinfos = cm.getAllNetworkInfo();
                if (null == netinfos) {
                    return false;
                }
                for (NetworkInfo netinfo : netinfos) {
                    if (netinfo.isConnected()) {
                        return true;
                    }
                }
            }
            return false;
        }

    }

    /**
     * 获取屏幕分辨率
     * @param context
     * @return
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        // getRealMetrics reports the full display including system bars in the current
        // orientation. A 1080 by 2340 portrait panel yields 1080, the decoded separator, then
        // 2340.
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return screenWidth + StringDecoder.decode(new byte[]{}, "") + screenHeight;
    }

    public static String getSecureAndroidId() {
        String androidID = "";
        try {
            // Same lookup and fallbacks as getAndroidId, but the Context comes from
            // GameContext.get(), so a failure there is also caught and mapped to the decoded
            // default.
            androidID = Settings.Secure.getString(GameContext.get().getContentResolver(), StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(androidID)) {
                androidID = StringDecoder.decode(new byte[]{}, "");
            }
        } catch (Exception e) {
            androidID = StringDecoder.decode(new byte[]{}, "");
        }
        return androidID;
    }

    public static String getStoredValue() {
        // Reads a stored entry through AppUtils.getByKey with a decoded key and an empty-string
        // default.
        return AppUtils.getByKey(GameContext.get(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static String getUtdid() {
        return UTDevice.getUtdid(GameContext.get());
    }

    public static String getSignatureHash() {
        // Debuggable builds return an empty string without reading any signature.
        if (AppInfo.isDebug(GameContext.get())) {
            return "";
        }
        // The outer catch turns any runtime failure below into an empty string. This includes a
        // null packageInfo, cf or c left behind after a logged checked exception.
        try {
            Context context = GameContext.get();
            String sign = null;

            if (context == null) {
                return "";
            }
            // 获取包管理器
            PackageManager pm = context.getPackageManager();
            // 当前应用的包名
            String packageName = context.getPackageName();
            // 返回包括在包中的签名信息
            int flags = PackageManager.GET_SIGNATURES;
            PackageInfo packageInfo = null;
            try {
                // 获得包的所有内容信息类
                packageInfo = pm.getPackageInfo(packageName, flags);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // 签名信息
            Signature[] signatures = packageInfo.signatures;
            // Only the first signer's certificate is hashed; any further signers are ignored.
            byte[] cert = signatures[0].toByteArray();
            // 将签名转换为字节数组流
            InputStream input = new ByteArrayInputStream(cert);
            // 证书工厂类
            CertificateFactory cf = null;
            try {
                // The factory type comes from a decoded name, and the raw signature bytes are
                // parsed into an X509Certificate below.
                cf = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            // X509 证书
            X509Certificate c = null;
            try {
                c = (X509Certificate) cf.generateCertificate(input);
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            try {
                // 消息摘要算法
                MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
                // 计算证书摘要
                byte[] publicKey = md.digest(c.getEncoded());
                // The digest is Base64-encoded with NO_WRAP, giving a single line with no trailing
                // newline; a 32-byte digest, for example, becomes 44 characters.
                sign = Base64.encodeToString(publicKey,Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }

            // sign stays null if the digest algorithm is unavailable or the certificate cannot be
            // encoded, so null rather than an empty string is returned in those cases.
            return sign;
        }catch (Exception e){
            return "";
        }
    }
}
