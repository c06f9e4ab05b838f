/*
 * Base class for the Robolectric tests. Before each test it builds AppActivity the way a device
 * would, so Helper and SDKHelper are set up. Subclasses then drive the app and read back the
 * scripts and started activities it produced.
 */
package com.renvonia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts AppActivity as the app does, and plays the engine's and the host's part for the tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startApp() {
        // setup() runs onCreate, onStart and onResume in turn, so AppActivity's create and resume
        // forwarding have both run.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** The scripts that reached the engine, oldest first. */
    protected static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // Only log entries tagged "evalString" count, and each entry's message is the script text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("evalString")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** Runs the main looper's due tasks and those due within the next few seconds. */
    protected static void idle() {
        // Nothing runs on the paused main looper by itself. idleFor moves its clock forward five
        // seconds, so posts delayed up to that long, such as callJsDelayed, run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The activity that the app started for result last, not yet answered. */
    protected ShadowActivity.IntentForResult started() {
        return shadowOf(activity).peekNextStartedActivityForResult();
    }

    /** Answers the newest activity started for result, as the host does, and runs what follows. */
    protected void answer(int resultCode, Intent data) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // receiveResult passes onActivityResult the request code the intent was started with, so
        // the helpers' code checks see the same number as on a device.
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        idle();
    }
}
