package app.device;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.LogTools;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import util.StringDecoder;
import crypto.AesStringCipher;
import crypto.TinkCipher;

@SuppressLint("ApplySharedPref")
public class AppUtils {
  private static final String TAG = StringDecoder.decode(new byte[]{}, "");

  private static SharedPreferences prefs;

  private static synchronized SharedPreferences getSharedPreferences(Context cx) {

    if (prefs == null) {
      prefs = cx.getSharedPreferences(cx.getPackageName() + StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
    }
    return prefs;
  }

  public static void putAndCommitKey(Context context, String key, int param) {
    if (context == null) {
      return;
    }

    getSharedPreferences(context).edit().putInt(key, param).commit();
  }


  public static void putAndCommitKey(Context context, String key, float param) {
    if (context == null) {
      return;
    }

    getSharedPreferences(context).edit().putFloat(key, param).commit();
  }

  public static void putAndCommitKey(Context context, String key, long param) {
    if (context == null) {
      return;
    }

    getSharedPreferences(context).edit().putLong(key, param).commit();
  }

  public static void putAndCommitKey(Context context, String key, String param) {
    if (context == null) {
      return;
    }

    getSharedPreferences(context).edit().putString(key, encryptValue(context, param, context.getPackageName())).commit();
  }

  public static void putAndCommitKey(Context context, String key, boolean param) {
    if (context == null) {
      return;
    }

    getSharedPreferences(context).edit().putBoolean(key, param).commit();
  }


  public static int getByKey(Context context, String key, int defaultValue) {
    if (context == null) {
      return defaultValue;
    }
    return getSharedPreferences(context).getInt(key, defaultValue);
  }


  public static float getByKey(Context context, String key, float defaultValue) {
    if (context == null) {
      return defaultValue;
    }

    return getSharedPreferences(context).getFloat(key, defaultValue);
  }

  public static long getByKey(Context context, String key, long defaultValue) {
    if (context == null) {
      return defaultValue;
    }
    return getSharedPreferences(context).getLong(key, defaultValue);
  }

  public static String getByKey(Context context, String key, String defaultValue) {
    if (context == null) {
      return defaultValue;
    }
    if (!getSharedPreferences(context).contains(key)) {
      return defaultValue;
    }
    String ret = getSharedPreferences(context).getString(key, defaultValue);
    return decryptValue(context, ret, context.getPackageName());
  }

  public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
    if (context == null) {
      return defaultValue;
    }

    return getSharedPreferences(context).getBoolean(key, defaultValue);
  }

  public static int dpToPx(Context context, int dp) {
    float density = context.getResources().getDisplayMetrics().density;
    return Math.round(dp * density);
  }

  public static String removeNotAnsii(String str) {
    if (TextUtils.isEmpty(str)) {
      return "";
    }


    Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, ""));
    Matcher matcher = pattern.matcher(str);
    return matcher.replaceAll(" ").trim();
  }

  public static String getNetString(Context cx) {
    if (cx == null) {
      return "";
    }

    ConnectivityManager manager = (ConnectivityManager) cx.getSystemService(StringDecoder.decode(new byte[]{}, ""));
    if (manager == null) {
      return "";
    }

    NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();

    String netName = "";
    if (activeNetworkInfo != null) {
      if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
        netName = StringDecoder.decode(new byte[]{}, "");
      } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
        String extraInfo = activeNetworkInfo.getExtraInfo();
        if (extraInfo != null) {
          extraInfo = removeNotAnsii(extraInfo);
        }
        netName = TextUtils.isEmpty(extraInfo) ? StringDecoder.decode(new byte[]{}, "") : extraInfo;
      } else {
        netName = StringDecoder.decode(new byte[]{}, "");
      }

    } else {
      netName = StringDecoder.decode(new byte[]{}, "");
    }
    return netName;
  }

  public static boolean isProxy() {
    Properties props = System.getProperties();
    String firstValue = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
    String secondValue = props.getProperty(StringDecoder.decode(new byte[]{}, ""));

    String thirdValue = props.getProperty(StringDecoder.decode(new byte[]{},
        ""));

    String fourthValue = props.getProperty(StringDecoder.decode(new byte[]{}, ""));

    if (firstValue != null || secondValue != null || thirdValue != null || fourthValue != null) {
      return true;
    }
    return false;
  }

  public static boolean isVPN() {
    try {
      Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
      while (enumeration.hasMoreElements()) {
        NetworkInterface nif = enumeration.nextElement();
        String name = nif.getName();
        if (name == null) {
          name = "";
        }

        if (name.contains(StringDecoder.decode(new byte[]{}, ""))
            || name.equals(StringDecoder.decode(new byte[]{}, ""))
            || name.contains(StringDecoder.decode(new byte[]{}, ""))) {
          return true;
        }
      }
    } catch (SocketException e1) {
      Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
    return false;
  }


  public static void closeAndroidPDialog() {
    try {
      Class jdecobjclass = Class.forName(StringDecoder.decode(new byte[]{}, ""));
      Constructor con = jdecobjclass.getDeclaredConstructor(String.class);
      con.setAccessible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      Class cls = Class.forName(StringDecoder.decode(new byte[]{}, ""));
      Method m = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, ""));
      m.setAccessible(true);
      Object o = m.invoke(null);
      Field field = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, ""));
      field.setAccessible(true);
      field.setBoolean(o, true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void openApp(Context context, String packname) {
    try {
      Intent toBeLaunchedIntent = context.getPackageManager().getLaunchIntentForPackage(packname);

      if (toBeLaunchedIntent != null) {
        if (packname.equals(StringDecoder.decode(new byte[]{}, ""))) {
          ComponentName cn = new ComponentName(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
          toBeLaunchedIntent.setComponent(cn);

        }


        context.startActivity(toBeLaunchedIntent);
      } else {
        Toast.makeText(context, StringDecoder.decode(new byte[]{103, 10, 15, 64, 17, 7, 67, 18, 70, 87, 94, 3, 64, 66, 8, 92, 69, 70, 86, 26, 15, 64, 69}, ""), Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      Toast.makeText(context, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();

    }
  }

  public static boolean checkAppInstalled(Context context, String packname) {
    boolean installed = false;
    try {
      Intent toBeLaunchedIntent = context.getPackageManager().getLaunchIntentForPackage(packname);

      if (toBeLaunchedIntent != null) {
        installed = true;
      } else {
        installed = false;
      }
    } catch (Exception e) {
    }

    return installed;
  }


  public static String getMetaData(Context context, String key) {
    try {
      ApplicationInfo ai = context.getPackageManager().
          getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      return ai.metaData.getString(key);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return "";
  }


  public static int getCurrentTime() {
    return (int) (System.currentTimeMillis() / 1000);
  }


  public static String postHttp(String urlPath, String paramsStr) {

    try {
      StringBuilder sb = new StringBuilder();
      URL url = new URL(urlPath);
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();

      conn.setRequestMethod(StringDecoder.decode(new byte[]{}, ""));
      conn.setReadTimeout(5000);
      conn.setConnectTimeout(5000);
      conn.setDoInput(true);
      conn.setDoOutput(true);
      conn.setUseCaches(false);

      OutputStream os = conn.getOutputStream();

      os.write(paramsStr.getBytes());
      os.flush();

      int code = conn.getResponseCode();
      LogTools.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + code);
      if (code == HttpURLConnection.HTTP_OK) {
        InputStream is = conn.getInputStream();
        //获取到服务器返回的数据
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        String line = null;
        while ((line = br.readLine()) != null) {
          sb.append(line);
        }
        return sb.toString();
      }
      else {
        LogTools.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + code + StringDecoder.decode(new byte[]{}, "") + urlPath);
      }

    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String encryptValue(Context context, String value, String pkg) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      try {
        TinkCipher tinkCipher = TinkCipher.getInstance(context);
        String tmpValue = value;
        if (!TextUtils.isEmpty(pkg)) {
          tmpValue += StringDecoder.decode(new byte[]{}, "") + pkg;
        }

        return tinkCipher.encrypt(tmpValue, null);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return "";
    } else {
      return AesStringCipher.encryptAes(value, context.getPackageName());
    }

  }

  public static String decryptValue(Context context, String base64Encoded, String pkg) {
    if (TextUtils.isEmpty(base64Encoded)) {
      return "";
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      try {
        TinkCipher tinkCipher = TinkCipher.getInstance(context);
        String tmp = tinkCipher.decrypt(base64Encoded, null);
        if (TextUtils.isEmpty(pkg) || TextUtils.isEmpty(tmp)) {
          return tmp;
        }

        String suffix = StringDecoder.decode(new byte[]{}, "") + pkg;
        if (!tmp.endsWith(suffix)) {
          return "";
        }

        return tmp.substring(0, tmp.lastIndexOf(suffix));
      } catch (Exception e) {
        e.printStackTrace();
      }
      return "";
    } else {
      return AesStringCipher.decryptAes(base64Encoded, context.getPackageName());
    }

  }

  public static void writeFile(Context mContext, String fileName, String data, boolean needEncry) {
    BufferedWriter out = null;
    try {
      FileOutputStream fout = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
      out = new BufferedWriter(new OutputStreamWriter(fout));
      String endata = data;
      if (needEncry) {
        endata = encryptValue(mContext, data, mContext.getPackageName());
      }
      out.write(endata);

    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (out != null) {
          out.close();
        }
      } catch (Exception e1) {
        e1.printStackTrace();
      }
    }

  }


  public static String readFile(Context mContext, String fileName, boolean needEncry) {
    StringBuilder sb = new StringBuilder();
    BufferedReader reader = null;
    try {
      FileInputStream fin = mContext.openFileInput(fileName);
      reader = new BufferedReader(new InputStreamReader(fin));
      String line = "";
      while ((line = reader.readLine()) != null) {
        sb.append(line);
      }

    } catch (Exception e) {
      e.printStackTrace();
      return null;
    } finally {
      try {
        if (reader != null) {
          reader.close();
        }
      } catch (Exception e1) {
        e1.printStackTrace();
      }
    }
    if (needEncry) {
      return decryptValue(mContext, sb.toString(), mContext.getPackageName());
    }
    return sb.toString();
  }

  public static boolean isHitProbability(double probability) {
    if (probability >= 100) {
      Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
      return true;
    } else if (probability <= 0) {
      Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
      return false;
    }

    boolean bRet = false;
    double randomProbability = Math.random() * 100;
    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + probability + StringDecoder.decode(new byte[]{}, "") + randomProbability);
    if (probability >= randomProbability) {
      bRet = true;
    }
    return bRet;
  }

  public static Map<String, String> jsonToMap(String json) {
    if (TextUtils.isEmpty(json)) {
      return null;
    }

    JSONObject jsonObject;
    try {
      jsonObject = new JSONObject(json);

      Map<String, String> map = new HashMap<String, String>();

      Iterator<String> keyIter = jsonObject.keys();
      String key;
      String value;
      while (keyIter.hasNext()) {
        key = keyIter.next();
        if (TextUtils.isEmpty(key)) {
          continue;
        }

        value = jsonObject.has(key) ? jsonObject.getString(key) : "";
        map.put(key, value);
      }

      return map;
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }

  }

}
