/*
 * Exercises Helper's native-side calls under Robolectric: permission requests, network status
 * callbacks, device ids, the date picker and the image picker. Each test makes a Helper call, then
 * drives the Android side through shadows, broadcasts or an answer to the started activity. It
 * then checks the scripts the helper sent, which take the form callback("cbkey","value"). The
 * activity, looper idling, started activity and recorded scripts all come from AppHarness.
 */
package com.renvonia.nativelib;

import static org.junit.Assert.*;
import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.DatePicker;

import androidx.test.platform.app.InstrumentationRegistry;

import com.renvonia.AppHarness;
import com.renvonia.casino.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

public class NativeHelpersTest extends AppHarness {

    @Test
    public void checkNecessaryPermissionAsksOnlyForMissing() {
        String read = Manifest.permission.READ_EXTERNAL_STORAGE, write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        ShadowApplication app = shadowOf(activity.getApplication());
        // Both permissions are denied at first, so the first request must carry both, in this
        // order.
        app.denyPermissions(read, write);
        Helper.checkNecessaryPermission("");
        assertArrayEquals(new String[] {read, write}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        app.grantPermissions(read);
        Helper.checkNecessaryPermission("");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {write}, request.requestedPermissions);
        app.grantPermissions(write);
        Helper.checkNecessaryPermission("");
        // Nothing is missing now, so no new request is made and the last recorded request is still
        // the same object.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void registerNetworkStatusSendsChangesWhileResumed() {
        Helper.registerNetworkStatus("onNet");
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(null, TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ShadowConnectivityManager cm = shadowOf(activity.getSystemService(ConnectivityManager.class));
        // Mobile info is cleared so the only network the helper can see is the connected wifi one.
        cm.setNetworkInfo(TYPE_MOBILE, null);
        cm.setNetworkInfo(TYPE_WIFI, wifi);
        cm.setActiveNetworkInfo(wifi);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.getApplicationContext().sendBroadcast(change);
        idle();
        String sent = "onNet(\"\",\"1\")";
        // The count must be exactly one, so registering and one broadcast give no duplicate
        // script.
        assertEquals(1, Collections.frequency(scripts(), sent));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        activity.getApplicationContext().sendBroadcast(change);
        // After the pause the helper must not forward the change, so the count below stays at one.
        idle();
        assertEquals(1, Collections.frequency(scripts(), sent));
    }

    @Test
    public void idsAreKeptAndGaidArrives() throws Exception {
        String udid = Helper.getOpenUDIDEx(), uuid = Helper.getUUID();
        assertFalse(udid.isEmpty() || uuid.isEmpty());
        // Setting the context again must keep both ids rather than make new ones.
        Helper.setContext(activity);
        assertEquals(udid, Helper.getOpenUDIDEx());
        assertEquals(uuid, Helper.getUUID());
        // The GAID arrives asynchronously, so this polls up to 50 times 100 ms (about 5 s), idling
        // the main looper so posted results are delivered.
        for (int i = 0; i < 50 && Helper.getGAID().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(Helper.getGAID().isEmpty());
    }

    @Test
    public void showDatePickViewSendsLocalMidnight() {
        Helper.showDatePickView("{\"cbkey\":\"d\",\"callback\":\"onDate\"}");
        // Building DatePickerActivity from the intent the helper started brings up its dialog.
        Activity picker = Robolectric.buildActivity(DatePickerActivity.class, started().intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2024, 2, 5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        answer(shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The expected value is seconds since the epoch of local midnight on that day, built with
        // the same zero-based month.
        long midnight = new GregorianCalendar(2024, 2, 5).getTimeInMillis() / 1000;
        assertTrue(scripts().contains("onDate(\"d\",\"" + midnight + "\")"));
        Helper.showDatePickView("{\"cbkey\":\"d\",\"callback\":\"onDate\"}");
        // A cancelled picker gives an empty value instead of a time.
        answer(Activity.RESULT_CANCELED, null);
        assertTrue(scripts().contains("onDate(\"d\",\"\")"));
    }

    @Test
    public void pickImageCopiesPickedBytes() throws Exception {
        Helper.pickImage("{\"cbkey\":\"p\",\"callback\":\"onPick\"}");
        Uri uri = Uri.parse("content://media/external/images/media/7");
        byte[] bytes = {1, 2, 3, 4, 5};
        // The shadow content resolver serves these five bytes for the picked uri.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        answer(Activity.RESULT_OK, new Intent().setData(uri));
        String script = scripts().get(scripts().size() - 1);
        // Strips "onPick(" and the final ")", then parses both arguments as a JSON array; the
        // second is the path of the copied file.
        String path = new JSONArray("[" + script.substring("onPick(".length(), script.length() - 1) + "]").getString(1);
        assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));
    }
}
