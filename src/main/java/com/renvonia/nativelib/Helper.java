/*
 * Static bridge between the Cocos2d-x game layer and Android, called with plain strings or JSON
 * strings and answering with return values or, for work moved to the UI thread, through
 * JsBridge.invokeCallback using the "callback" and "cbkey" names parsed from the JSON. setContext
 * must run first: it stores the activity that many methods dereference and initialises the helper
 * classes they delegate to. Activity lifecycle hooks are forwarded here and passed on to those
 * helpers. onNewIntent records the launching intent as JSON in launchConfig, and getLaunchConfig
 * hands it out once. The rest are device probes: network type, sensors, build strings, CPU info
 * and process importance.
 */
package com.renvonia.nativelib;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.LocaleList;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.renvonia.casino.R;
import com.renvonia.sdk.SDKHelper;
import com.renvonia.sdk.bridge.JsBridge;
import com.renvonia.sdk.impl.AdvertisingIdHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class Helper {
	/**
	 * Set by setContext and shared by every method that needs a Context or the UI thread. It is
	 * null until then.
	 */
	private static Cocos2dxActivity activity;
    /**
     * Only read or written inside runnables posted to the UI thread, so at most one progress
     * dialog is tracked at a time.
     */
    private static ProgressDialog activityIndicator;
    /**
     * Holds the JSON built by onNewIntent until getLaunchConfig consumes it. It is "" when nothing
     * is pending.
     */
    public static String launchConfig = "";

	private static double longitude;
	private static double latitude;
	private static Location location;

	/**
	 * true requests sensor-driven landscape and false sensor-driven portrait. It goes through
	 * AppActivity.instance rather than the stored activity.
	 */
	public static void changeOientationH(boolean to){
        Log.d("changeOientationH",String.valueOf(to));
		if(to){
			AppActivity.instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}else{
			AppActivity.instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
	}

	/**
	 * Delegates to PermissionHelper, which setContext initialises with the activity.
	 */
	public static void checkNecessaryPermission(String reason){
        PermissionHelper.checkNecessaryPermissions();
	}

    /**
     * fileName is appended to newPath with no separator, so newPath must end in one, e.g.
     * "/sdcard/x/" + "a.png". It returns false when either path is null or opening or copying
     * fails. It copies in.size() bytes starting at position 0 of the source.
     */
    public static boolean copyFile(String oldPath, String newPath, String fileName) {
        if(oldPath != null && newPath != null){
            File newFile = new File(newPath + fileName);
            FileChannel in = null;
            FileChannel out = null;
            try {
                in = new FileInputStream(new File(oldPath)).getChannel();
                out= new FileOutputStream(newFile).getChannel();
                out.transferFrom(in, 0, in.size());
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                return false;
            } catch (IOException e1) {
                e1.printStackTrace();
                return false;
            } finally {
                // Both channels are closed here whether the copy succeeded or not. A failure while
                // closing is only logged and does not change the return value.
                try {
                    if (in != null) in.close();
                    if (out != null) out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The clipboard is touched on the UI thread, so callers on the game thread can use this
     * directly. The text is stored as plain text under a fixed label.
     */
    public static void copyToPasteboard(final String text){
        activity.runOnUiThread(new Runnable(){
            public void run(){
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", text);
                clipboard.setPrimaryClip(clip);
                Log.d("RenvoNiaCasino", "复制到剪切板->" + text);
            }
        });
    }

	/**
	 * Uses reflection on private framework members. It makes the PackageParser$Package constructor
	 * accessible, then sets ActivityThread's mHiddenApiWarningShown flag so the system treats its
	 * hidden-API warning dialog as already shown. Each step catches its own exceptions, so on
	 * platforms lacking these members nothing happens.
	 */
	public static void disableAndroidPWarningDialog(){
		try {
            Class.forName("android.content.pm.PackageParser$Package").getDeclaredConstructor(String.class)
                    .setAccessible(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	public static void exitApp(String msg) {
		// Killing the process ends it at once, so no onPause, onStop or onDestroy callbacks run.
		android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
	}

	/**
	 * Any failure, including a null activity before setContext, falls back to a fixed name.
	 */
	public static String getAppName(){
        try{
            return activity.getString(R.string.app_name);
        }catch(Exception e){
            return "Teen Patti Win";
        }
	}

    public static String getAppVersion(){
        try {
            return ""+activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "1.0.0";
        }
    }

	/**
	 * Fixed constant that does not depend on the device or build.
	 */
	public static int getChannelId(){
        return 3001;
	}

    public static Cocos2dxActivity getContext() {
        return activity;
    }

    /**
     * param must be JSON with "cbkey" and "callback". If parsing fails, both stay "" and the
     * callback is still invoked with those empty names.
     */
    public static void getDataFromPasteboard(String param){
        String cbKey = "";
        String callback = "";
        try {
            JSONObject jsonObject = new JSONObject(param);
            cbKey = jsonObject.getString("cbkey");
            callback = jsonObject.getString("callback");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String finalCallback = callback;
        final String key = cbKey;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the clipboard is empty, getText() returns null and the NPE is caught, so
                // the callback always receives either the text or "".
                String content = "";
                try {
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                    content = cmb.getText().toString();
                    Log.e("Clipboard", content);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                JsBridge.invokeCallback(finalCallback, key, content);
            }
        });
    }

	public static String getDevName(){
	    return Build.MODEL;
	}

	/**
	 * Builds a multi-line report, one "label: value" line per Build field, for display or logging.
	 */
	public static String getDeviceInfo(){
	    StringBuffer stringBuffer = new StringBuffer();
	    stringBuffer.append("主板 BOARD： " + Build.BOARD + "\n");
	    stringBuffer.append("系统启动程序版本号 BOOTLOADER： " + Build.BOOTLOADER + "\n");
	    stringBuffer.append("系统定制商 BRAND：" + Build.BRAND + "\n");
	    stringBuffer.append("cpu指令集 CPU_ABI： " + Build.CPU_ABI + "\n");
	    stringBuffer.append("cpu指令集2 CPU_ABI2: " + Build.CPU_ABI2 + "\n");
	    stringBuffer.append("设置参数 DEVICE： " + Build.DEVICE + "\n");
	    stringBuffer.append("显示屏参数 DISPLAY：" + Build.DISPLAY + "\n");
	    stringBuffer.append("无线电固件版本 getRadioVersion：" + Build.getRadioVersion() + "\n");
	    stringBuffer.append("硬件识别码 FINGERPRINT：" + Build.FINGERPRINT + "\n");
	    stringBuffer.append("硬件名称 HARDWARE：" + Build.HARDWARE + "\n");
	    stringBuffer.append("HOST: " + Build.HOST + "\n");
	    stringBuffer.append("修订版本列表 ID：" + Build.ID + "\n");
	    stringBuffer.append("硬件制造商 MANUFACTURER：" + Build.MANUFACTURER + "\n");
	    stringBuffer.append("版本 MODEL：" + Build.MODEL + "\n");
	    stringBuffer.append("硬件序列号 SERIAL：" + Build.SERIAL + "\n");
	    stringBuffer.append("手机制造商 PRODUCT：" + Build.PRODUCT + "\n");
	    stringBuffer.append("描述Build的标签 TAGS：" + Build.TAGS + "\n");
	    stringBuffer.append("TIME: " + Build.TIME + "\n");
	    stringBuffer.append("builder类型 TYPE：" + Build.TYPE + "\n");
	    stringBuffer.append("USER: " + Build.USER + "\n");
	    return stringBuffer.toString();
	}

	/**
	 * Returns "" unless READ_EXTERNAL_STORAGE is granted, so callers can treat an empty result as
	 * "no access".
	 */
	public static String getExternalStorageDirectory(){
        boolean result = JsBridge.hasPermissions(Helper.activity, Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE));
        if (result) return Environment.getExternalStorageDirectory() + "";
        return "";
	}

	public static String getFuncVersion(){
	    return "13";
	}

    public static String getGAID(){
        return AdvertisingIdHelper.getAdvertisingId();
    }

    /**
     * On API 24 and above, the first entry of the user's locale list takes precedence over the
     * default locale. The result is language-country, e.g. "en-US", or "en-" when the locale has
     * no country.
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                locale = LocaleList.getDefault().get(0);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return locale.getLanguage() + "-" +locale.getCountry();
    }

    /**
     * Read-once: a second call returns "" until onNewIntent stores a new value.
     */
    public static String getLaunchConfig() {
        String oldLaunchConfig = launchConfig;
        launchConfig = "";
        return oldLaunchConfig;
    }

    /**
     * Returns 2 for connected mobile data, 1 for connected Wi-Fi and 0 otherwise. Mobile is
     * checked first, so if both report CONNECTED the result is 2.
     */
    public static final int getNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            // 　获取手机网络连接状态
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
            if (NetworkInfo.State.CONNECTED == mobile) {
                return 2;
            }
            // 　获取WIFI网络连接状态
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
            // 判断是否正在使用WIFI网络
            if (NetworkInfo.State.CONNECTED == wifi) {
                return 1;
            }
        }
        return 0;
    }

    public static String getNetworkStatus() {
        return NetworkStatusMonitor.getStatus();
    }

    /**
     * Maps a null id to "" so the game side always gets a string.
     */
    public static String getOpenUDIDEx() {
        String deviceId = OpenUdidHelper.getOpenUdid();
        if (deviceId == null) return "";
        return deviceId;
    }

    public static int getSystemVersion(){
        return Build.VERSION.SDK_INT;
    }

    public static String getUUID(){
        return UuidHelper.getUuid();
    }

    /**
     * versionCode is turned into a string, with "0" when the package lookup fails.
     */
    public static String getVersionCode() {
        try {
            return ""+activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /**
     * Posted to the UI thread. Clearing the field after cancel makes repeated calls no-ops.
     */
    public static void hideActivityIndicator() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activityIndicator != null) {
                    activityIndicator.cancel();
                    activityIndicator = null;
                }
            }
        });
    }

    /**
     * Scans running processes for the one named like this package. It returns true only for
     * IMPORTANCE_BACKGROUND, false for any other importance, and false when the process is not
     * listed.
     */
    public static boolean isBackgroud(){
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(activity.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    Log.i("后台", appProcess.processName);
                    return true;
                } else {
                    Log.i("前台", appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Reports missing when the device has no Bluetooth adapter or the adapter's name is empty.
     */
    public static boolean isBluetoothMissing() {
        BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
        //首先判断是否具有蓝牙功能
        if (blueAdapter == null) {
            return true;
        } else {
            if(TextUtils.isEmpty(blueAdapter.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads FLAG_DEBUGGABLE from the manifest-derived ApplicationInfo. Any exception yields false.
     */
    public static boolean isDebugVersion(Context context){
        boolean result = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            result = ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Builds an ACTION_DIAL intent for a tel: URI and asks the package manager whether any
     * activity can handle it. It returns true when none can.
     */
    public static boolean isDialMissing() {
        Intent dialIntent = new Intent();
        dialIntent.setData(Uri.parse("tel:" + 123456));
        dialIntent.setAction(Intent.ACTION_DIAL);

        ComponentName componentName = dialIntent.resolveActivity(Helper.getContext().getPackageManager());
        if (componentName == null) {
            return true;
        }
        return false;
    }

    /**
     * Heuristic that returns true if any single test on the fingerprint, model, manufacturer,
     * brand with device, or product strings matches.
     */
    public static boolean isEmulatorBuild() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * True when the sensor service is unavailable or the device reports no default light sensor.
     */
    public static boolean isLightSensorMissing() {
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return true;
        }

        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        return sensor == null;
    }

    /**
     * readCpuInfo lowercases its output, so lowercase vendor names are matched. An unreadable
     * cpuinfo gives "" and therefore false.
     */
    public static boolean isPcCpu(){
        String cpuInfo = readCpuInfo();
        return (cpuInfo.contains("intel") || cpuInfo.contains("amd"));
    }

    public static boolean isVibratorMissing() {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if(vibrator == null) {
            return true;
        }
        return !vibrator.hasVibrator();
    }

    /**
     * Both helpers receive every result and are called in this order.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        DatePickerHelper.onActivityResult(requestCode, resultCode, data);
        ShowImagePicker.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds {"uri": ..., "ext": {...}} from the intent's data and extras, leaving out absent
     * parts. With neither present it stores "{}". It replaces any launchConfig not yet consumed.
     */
    public static void onNewIntent(Intent intent) {

        JSONObject o = new JSONObject();
        try {
            Uri data = intent.getData();
            if (data != null) {
                o.put("uri", data.toString());
            }

            Bundle extras = intent.getExtras();
            if (extras != null && extras.size() > 0) {
                JSONObject jsonExt = JsBridge.bundleToJson(extras);
                if (jsonExt != null) {
                    o.put("ext", jsonExt);
                }
            }

            launchConfig = o.toString();
            Log.d("RenvoNiaCasino", "onNewIntent: " + launchConfig);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Forwarded so the network monitor can pause while the activity is not in the foreground.
     */
    public static void onPause() {
        Log.d("RenvoNiaCasino", "onPause: ");
        NetworkStatusMonitor.onPause();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void onResume() {
        Log.d("RenvoNiaCasino", "onResume: ");
        NetworkStatusMonitor.onResume();
    }

    /**
     * An ACTION_VIEW intent for the parsed URL. If no app handles it, startActivity throws
     * ActivityNotFoundException to the caller.
     */
    public static void openURL(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    public static void pickImage(String param){
        ShowImagePicker.pickImage(param);
    }

    /**
     * Runs cat on /proc/cpuinfo and joins the lines with no separators. An IOException leaves the
     * result as "". The text is lowercased before returning.
     */
    public static String readCpuInfo(){
        String result = "";
        try {
            String[] args = {
                    "/system/bin/cat", "/proc/cpuinfo"
            };
            ProcessBuilder cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String str;
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    process.getInputStream(), "utf-8"));
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
            br.close();
            result = sb.toString();
        } catch (IOException ex) {
        }
        return result.toLowerCase();
    }

    public static void registerForRemoteNotification(String param) {
        SDKHelper.registerForRemoteNotification(param);
    }

    public static void registerNetworkStatus(String callback){
        NetworkStatusMonitor.register(callback);
    }

    /**
     * param must be JSON with cbkey, callback, picUrl and fileName. If parsing fails partway, the
     * remaining fields keep their "" defaults.
     */
    public static void savePictureToSysImages(String param) {

        String cbKey = "";
        String callback = "";
        String picUrl = "";
        String fileName = "";
        try {
            JSONObject jsonObject = new JSONObject(param);
            cbKey = jsonObject.getString("cbkey");
            callback = jsonObject.getString("callback");
            picUrl = jsonObject.getString("picUrl");
            fileName = jsonObject.getString("fileName");
        }catch (JSONException e){
            e.printStackTrace();
        }

        // With no name given, the current local time is used, producing a name of the form
        // RENVONIA_yyyyMMdd_HHmmss.
        if(TextUtils.isEmpty(fileName)) {
            Date d = new Date(System.currentTimeMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("'RENVONIA'_yyyyMMdd_HHmmss");//命名图片名称
            fileName = sdf.format(d);
        }

        Bitmap bitmap = null;
        try {
            File file = new File(picUrl);
            if(file.exists()){
                // RGB_565 uses two bytes per pixel and drops alpha, halving memory compared with
                // ARGB_8888. That is enough because the output is JPEG. A missing file leaves
                // bitmap null.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmap = BitmapFactory.decodeFile(picUrl, options);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

        String fileDir = "/renvonia/";
        JsBridge.createDirectory(fileDir);

        File pictureDir = new File(Environment.getExternalStorageDirectory() + fileDir);
        final File pictureFile = new File(pictureDir, fileName + ".jpg");
        try {
            // Rejects names that resolve outside the renvonia directory, such as "../x". The
            // trailing separator stops a sibling such as "/renvonia2/" from passing the prefix test.
            String dirPath = pictureDir.getCanonicalPath();
            if (!dirPath.endsWith(File.separator)) {
                dirPath = dirPath + File.separator;
            }
            if (!pictureFile.getCanonicalPath().startsWith(dirPath)) {
                Log.e("RenvoNiaCasino", "savePictureToSysImages: invalid file name " + fileName);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // An unreadable or missing source picture is reported to the game as "-1".
        if (bitmap == null) {
            JsBridge.invokeCallback(callback, cbKey, "-1");
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            if (bitmap != null) {
                // JPEG at quality 100. A write failure below is also reported as "-1".
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            JsBridge.invokeCallback(callback, cbKey, "-1");
            return;
        }

        // Also registers the file in the system image store. A failure here is only logged and
        // success is still reported.
        try {
            MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    pictureFile.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the new file so gallery apps can see it. The callback
        // then reports "0" for success.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(pictureFile)));
        JsBridge.invokeCallback(callback, cbKey,  "0");
    }

    /**
     * The order matters. The activity is stored before the helpers are initialised, and
     * onNewIntent runs last with the launching intent so launchConfig holds the start-up intent.
     * WebView remote debugging is enabled only for debuggable builds on API 19 and above.
     */
    public static void setContext(Cocos2dxActivity context) {
        activity = context;
        OpenUdidHelper.init(context);
        AdvertisingIdHelper.init(context);
        ShowImagePicker.setContext(activity);
        PermissionHelper.init(context);
        NetworkStatusMonitor.init(context);
        onNewIntent(context.getIntent());
        if(isDebugVersion(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Runs on the UI thread. hideActivityIndicator executes immediately there, so any previous
     * dialog is cancelled before the new one is shown. The dialog cannot be dismissed by the user
     * and stays until hideActivityIndicator is called.
     */
    public static void showActivityIndicator(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideActivityIndicator();

                activityIndicator = new ProgressDialog(activity);
                activityIndicator.setMessage(message);
                activityIndicator.setIndeterminate(true);
                activityIndicator.setCancelable(false);
                activityIndicator.show();
            }
        });
    }

    /**
     * Delegates to DatePickerHelper, which also receives activity results through
     * onActivityResult.
     */
    public static void showDatePickView(String param){
        DatePickerHelper.show(param);
    }

    /**
     * Opens the store listing for this package name. Because setPackage limits the intent to the
     * store app, startActivity throws ActivityNotFoundException when that app is absent.
     */
    public static void showStoreReview(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        intent.setPackage("com.android.vending"); //若不设置包名,则系统自动弹出浏览器
        activity.startActivity(intent);
    }

}
