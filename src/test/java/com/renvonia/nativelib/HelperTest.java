/*
 * Calls Helper's static methods on the Robolectric host that AppHarness starts, then checks what
 * each call leaves on the activity, the system services, storage or the engine's script log.
 * Several tests first change the host, adding a sensor, a dial handler or a permission, to show
 * that Helper reads the answer from the system.
 */
package com.renvonia.nativelib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;

import com.renvonia.AppHarness;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

public class HelperTest extends AppHarness {

    @Test
    public void theStartJoinsTheActivityToHelper() {
        // AppActivity.onCreate set both of these before the test body runs.
        assertSame(activity, AppActivity.instance);
        assertSame(activity, Helper.getContext());
    }

    @Test
    public void changeOientationH() {
        Helper.changeOientationH(true);
        // true asks for sensor landscape and false for sensor portrait; the activity records each
        // request, so reading it back proves the call.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        Helper.changeOientationH(false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void copyFile() throws Exception {
        File from = new File(activity.getCacheDir(), "from.bin");
        Files.write(from.toPath(), new byte[] {1, 2, 3});
        // The folder is passed with its trailing slash and the name separately, and the copy must
        // match the three source bytes exactly.
        assertTrue(Helper.copyFile(from.getPath(), activity.getFilesDir() + "/", "to.bin"));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(activity.getFilesDir(), "to.bin").toPath()));
        // A null source path makes copyFile return false rather than throw.
        assertFalse(Helper.copyFile(null, activity.getFilesDir() + "/", "to.bin"));
    }

    @Test
    public void appAndDevice() {
        assertEquals("Renvonia Casino", Helper.getAppName());
        assertEquals("1.0.0", Helper.getAppVersion());
        assertEquals("1", Helper.getVersionCode());
        ShadowBuild.setModel("Phone X");
        assertEquals("Phone X", Helper.getDevName());
        Locale.setDefault(new Locale("fr", "FR"));
        // The language is the default locale's language and country joined by a hyphen: fr and FR
        // give "fr-FR".
        assertEquals("fr-FR", Helper.getLanguage());
    }

    @Test
    public void activityIndicator() {
        Helper.showActivityIndicator("Loading");
        // The latest dialog is the one Helper just showed, so hiding is checked on that same
        // instance.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading", shadowOf(dialog).getMessage().toString());
        Helper.hideActivityIndicator();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deviceChecksAnswerFromTheHost() {
        // The host starts without a light sensor, and registering a TYPE_LIGHT sensor changes the
        // answer.
        assertTrue(Helper.isLightSensorMissing());
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        assertFalse(Helper.isLightSensorMissing());

        assertTrue(Helper.isDialMissing());
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.phone";
        dialer.activityInfo.name = "com.phone.Dial";
        // The host resolves an intent only through what is registered for an equal one, so this
        // ACTION_DIAL with tel: data is the intent the check asks about.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123456")), dialer);
        assertFalse(Helper.isDialMissing());

        assertFalse(Helper.isVibratorMissing());
        shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).setHasVibrator(false);
        assertTrue(Helper.isVibratorMissing());

        // The test expects a blank adapter name to read as missing and a set one as present.
        BluetoothAdapter.getDefaultAdapter().setName("");
        assertTrue(Helper.isBluetoothMissing());
        BluetoothAdapter.getDefaultAdapter().setName("phone");
        assertFalse(Helper.isBluetoothMissing());

        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = activity.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        // The app's own process, listed with background importance, makes isBackgroud report true.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        assertTrue(Helper.isBackgroud());

        assertFalse(Helper.isEmulatorBuild());
        ShadowBuild.setFingerprint("generic/sdk/x86");
        assertTrue(Helper.isEmulatorBuild());
    }

    @Test
    public void openURLAndStoreReview() {
        Helper.openURL("https://example.com/a");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/a", view.getDataString());
        Helper.showStoreReview();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The review intent is pinned to the store app's package and opens the details page for
        // this app's package id.
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.renvonia.casino", store.getDataString());
    }

    @Test
    public void pasteboardReachesTheCallback() {
        Helper.copyToPasteboard("code 42");
        Helper.getDataFromPasteboard("{\"cbkey\":\"k1\",\"callback\":\"onPaste\"}");
        // The pasted text arrives as the content and the cbkey as the key, both quoted by
        // invokeCallback.
        assertEquals(Arrays.asList("onPaste(\"k1\",\"code 42\")"), scripts());
    }

    @Test
    public void launchConfigIsReadOnce() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("casino://room/7"));
        intent.putExtra("from", "push");
        intent.putExtra("id", "9");
        // newIntent goes through AppActivity.onNewIntent, which sets the intent and passes it to
        // Helper.
        controller.newIntent(intent);
        JSONObject config = new JSONObject(Helper.getLaunchConfig());
        assertEquals("casino://room/7", config.getString("uri"));
        assertEquals("push", config.getJSONObject("ext").getString("from"));
        assertEquals("9", config.getJSONObject("ext").getString("id"));
        // The first read consumes the config, and the second gives "".
        assertEquals("", Helper.getLaunchConfig());
    }

    @Test
    public void externalStorageNeedsThePermission() {
        // Without READ_EXTERNAL_STORAGE the path comes back as ""; granting it on the application
        // gives the real path.
        assertEquals("", Helper.getExternalStorageDirectory());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(Environment.getExternalStorageDirectory().toString(), Helper.getExternalStorageDirectory());
    }

    @Test
    @Config(shadows = NoGallery.class)
    public void savePictureToSysImages() throws Exception {
        File picture = new File(activity.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String param = "{\"cbkey\":\"k\",\"callback\":\"onSaved\",\"picUrl\":\"" + picture + "\",\"fileName\":";
        // A name containing ../ writes no file at the storage root and sends no script.
        Helper.savePictureToSysImages(param + "\"../x\"}");
        assertFalse(new File(Environment.getExternalStorageDirectory(), "x.jpg").exists());
        assertTrue(scripts().isEmpty());

        Helper.savePictureToSysImages(param + "\"win\"}");
        File saved = new File(Environment.getExternalStorageDirectory(), "renvonia/win.jpg");
        assertTrue(saved.length() > 0);
        // The picture is saved in the subfolder with .jpg added, and the callback gets "0"
        // although NoGallery's insertImage returns null.
        assertEquals(Arrays.asList("onSaved(\"k\",\"0\")"), scripts());
    }

    /** The host's ImageDecoder reads no file, which MediaStore's insertImage needs: no gallery here. */
    @Implements(MediaStore.Images.Media.class)
    public static class NoGallery {
        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            return null;
        }
    }
}
