/*
 * Groups separate helpers that the app calls directly: object byte serialization, a two-press
 * exit, network and GPS checks, dp conversion, URL blacklist substitution, vibration, MD5 hex
 * digests, image cache clearing and the version name. Most methods stand alone. md5 relies on the
 * private bytesToHex, and handleExit keeps its state in the package-visible exitPrompted flag.
 * Instance methods hold no state, so any object returned by getInstance serves.
 */
package com.dravevik.ju.global.utils.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.util.TypedValue;
import android.widget.Toast;

import com.dravevik.ju.R;
import com.dravevik.ju.global.model.blacklist.UrlBlacklistItem;
import com.dravevik.ju.global.utils.log.LogUtils;
import com.dravevik.ju.views.AppInitInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Timer;

public class CommonUtils {
    private static CommonUtils instance;
    /**
     * Set by the first handleExit call; while it stays true, the next call closes the app instead
     * of prompting again.
     */
    static boolean exitPrompted = false;

    private CommonUtils() {

    }

    /**
     * 获取此类的实例
     */
    public static synchronized CommonUtils getInstance() {
        if (instance == null) {
            return new CommonUtils();
        }
        return instance;
    }

    /**
     * Reverses serialize by reading one object from the bytes. It throws IOException on a
     * malformed stream and ClassNotFoundException when the stored class cannot be loaded.
     */
    public static Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ObjectInputStream ois = new ObjectInputStream(bais);
        return ois.readObject();
    }

    public static void handleExit(Context c) {
        if (!exitPrompted) {
            exitPrompted = true;
            Toast toast = Toast.makeText(c, c.getResources().getString(R.string.app_exit), Toast.LENGTH_LONG);
            toast.show();
            Timer timer = new Timer();
            timer.schedule(new ExitTimerTask(), 2000);
        } else {
            ((Activity) c).finish();
            System.exit(0);
        }
    }

    /**
     * Uses Java serialization, so the object and everything it refers to must be Serializable or
     * writeObject throws. The flush makes sure buffered data reaches baos before the bytes are
     * taken.
     */
    public static byte[] serialize(Object object) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);
        oos.flush();
        return baos.toByteArray();
    }

    /**
     * byte[]类型转换成转换16进制字符串
     */
    private String bytesToHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF turns the signed byte into 0 to 255, so -1 becomes 255 and prints
            // as ff. Single digits get a leading zero, so 0x0A becomes 0a and every byte yields
            // exactly two characters.
            String tmp = Integer.toHexString(b[i] & 0xFF);
            if (tmp.length() == 1)
                sb.append('0');
            sb.append(tmp);
        }
        return sb.toString();
    }

    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A network that is still connecting also counts as available.
        if (info != null && info.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public static boolean isGpsEnabled(Context context) {
        String locationProvider = android.provider.Settings.Secure.getString(
                context.getContentResolver(),
                android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        // The setting is a list of provider names, so a substring match on gps is enough; a null
        // setting counts as disabled.
        return (locationProvider != null) ? locationProvider.contains("gps")
                : false;
    }

    public int dpToPx(final Context context, final int dp) {
        // Scales by screen density and truncates: 10 dp at density 1.5 gives 15, while 3 dp at 1.5
        // gives 4 because 4.5 is cut down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 网页屏蔽，url黑名单
     */
    public String applyUrlBlacklist(String string) {
        List<UrlBlacklistItem> list = AppInitInfo.getInstance().getUrlBlacklist();
        if (list == null) {
            // A missing blacklist is treated as a load failure and raised rather than skipped.
            throw new NullPointerException("网页屏蔽黑名单加载出现异常");
        } else {
            LogUtils.log(list + "-------------------------------" + list.size());
            if (!list.isEmpty()) {
                for (UrlBlacklistItem b : list) {
                    // Entries are checked in list order, and the first whose keyword occurs in
                    // string while string is shorter than maxLength wins. For example, keyword ad
                    // with maxLength 20 turns the 12-character text "click ad now" into the
                    // replacement, while a 30-character text containing ad stays unchanged. A
                    // non-numeric maxLength makes parseInt throw NumberFormatException.
                    int strLength = Integer.parseInt(b.getMaxLength());
                    if (string.contains(b.getKeyword())) {
                        if (string.length() < strLength) {
                            string = b.getReplacement();
                            return string;
                        }
                    }
                }
                return string;
            } else {
                return string;
            }
        }

    }

    /**
     * @param milliseconds milliseconds参数为震动的时间（单位：ms）
     */
    public void vibrate(Activity activity, long milliseconds) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * 把字符串转换成MD5加密字符串
     *
     * @param val(待加密字符串)
     */
    public String md5(String val) {
        String result = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Bytes come from the platform default charset. The 16-byte digest gives 32 hex
            // characters; if MD5 is unavailable, the trace is printed and null is returned.
            md5.update(val.getBytes());
            result = this.bytesToHex(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void clearCaches() {
        // Empties both the memory and the disk cache of Universal Image Loader, so images are
        // loaded again on next use.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }

    public String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo;
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the empty string set above is returned.
            e.printStackTrace();
        }
        return version;
    }
}
