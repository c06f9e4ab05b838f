/*
 * Checks how SDKHelper.callSdk dispatches by SDK and method name, the share flows of the system
 * and WhatsApp SDKs, and the push token callback. Results are read from the started intent, the
 * answer given to it and the recorded scripts. A JSON result such as {"code":0} is sent quoted as
 * the second script argument.
 */
package com.renvonia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.renvonia.AppHarness;
import com.renvonia.nativelib.Helper;

import java.util.Arrays;

import org.junit.Test;

public class SDKHelperTest extends AppHarness {

    @Test
    public void callSdkReachesTheSdkWithTheParsedJson() {
        assertTrue(SDKHelper.callSdk("SystemSdk", "share",
                "{\"cbkey\":\"k\",\"callback\":\"onShare\",\"title\":\"Win\",\"content\":\"Join me\",\"url\":\"https://x.y\"}"));
        // Share starts a chooser that wraps the send intent; the text joins content and url with a
        // space.
        Intent chooser = started().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Win", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Join me https://x.y", send.getStringExtra(Intent.EXTRA_TEXT));
        answer(Activity.RESULT_OK, null);
        SDKHelper.callSdk("SystemSdk", "share", "{\"cbkey\":\"k\",\"callback\":\"onShare\"}");
        answer(Activity.RESULT_CANCELED, null);
        // OK maps to code 0 and cancel to -1; the second call has no title or url yet still sends
        // its callback.
        assertEquals(Arrays.asList("onShare(\"k\",\"{\\\"code\\\":0}\")", "onShare(\"k\",\"{\\\"code\\\":-1}\")"), scripts());

        // callSdk returns false for an unknown SDK, an unknown method or JSON that does not parse.
        assertFalse(SDKHelper.callSdk("NoSdk", "share", "{}"));
        assertFalse(SDKHelper.callSdk("SystemSdk", "noMethod", "{}"));
        assertFalse(SDKHelper.callSdk("SystemSdk", "share", "not json"));
    }

    @Test
    public void whatsappSharesTheImage() {
        SDKHelper.callSdk("WhatsappSdk", "share", "{\"cbkey\":\"w\",\"callback\":\"onShare\",\"type\":2,\"pic\":\"/sdcard/p.png\"}");
        Intent send = started().intent;
        assertEquals("com.whatsapp", send.getPackage());
        // Type 2 shares pic as a file uri, aimed at the WhatsApp package only.
        assertEquals(Uri.parse("file:///sdcard/p.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        answer(Activity.RESULT_OK, null);
        SDKHelper.callSdk("WhatsappSdk", "share", "{\"cbkey\":\"w\",\"callback\":\"onShare\",\"type\":2,\"pic\":\"/sdcard/p.png\"}");
        answer(Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("onShare(\"w\",\"{\\\"code\\\":0}\")", "onShare(\"w\",\"{\\\"code\\\":-1}\")"), scripts());
    }

    @Test
    public void pushTokenReachesTheCallback() {
        Helper.registerForRemoteNotification("{\"cbkey\":\"t\",\"callback\":\"onToken\"}");
        Helper.registerForRemoteNotification("{\"cbkey\":\"t\",\"callback\":\"onToken\"}");
        idle();
        assertEquals(2, scripts().size());
        assertTrue(scripts().get(0).matches("onToken\\(\"t\",\"[0-9a-f-]{36}\"\\)"));
        // Two registrations give two callbacks with the same 36-character UUID-form token.
        assertEquals(scripts().get(0), scripts().get(1));
    }
}
