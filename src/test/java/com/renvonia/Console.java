/*
 * Runs as one long test that reads commands until standard input ends. A failing command prints
 * its exception, and the loop goes on.
 */
package com.renvonia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The console example: it starts AppActivity and plays the engine's and the user's part from
 * standard input, one line at a time:
 *   com/renvonia/nativelib/Helper getAppName      calls a public static method, prints its result
 *   result OK|CANCELED [key=value ...]             answers the newest activity started for result
 *   intent casino://room/7                         delivers a new intent with that data
 * Logs, and so each script that reaches the game, go to standard output.
 */
public class Console extends AppHarness {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            // The first word is split off, and rest keeps everything after it with inner spaces;
            // e.g. "pkg/Helper getAppName" gives the class "pkg/Helper" and rest "getAppName".
            String[] words = line.trim().split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            try {
                if (words[0].equals("result")) {
                    // Text starting with OK answers RESULT_OK and anything else RESULT_CANCELED;
                    // the extras are taken from the same text.
                    answer(rest.startsWith("OK") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, extras(rest));
                } else if (words[0].equals("intent")) {
                    controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(rest)));
                } else if (!words[0].isEmpty()) {
                    System.out.println("=> " + call(words[0], rest));
                }
                // Idling after every line runs the scripts and delayed posts a command started,
                // before the next line is read.
                idle();
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
    }

    private static Object call(String className, String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        // Takes the first public static method of that name that getMethods returns; overloads are
        // not told apart by their argument count.
        for (Method method : Class.forName(className.replace('/', '.')).getMethods()) {
            if (method.getName().equals(words[0]) && Modifier.isStatic(method.getModifiers())) {
                Class<?>[] types = method.getParameterTypes();
                // The text splits into at most as many pieces as there are parameters, so the last
                // String argument keeps the rest of the line, spaces included, as in a JSON
                // object. A method with parameters but no text after its name fails here, and run
                // prints the error.
                String[] texts = types.length == 0 ? new String[0] : words[1].split("\\s+", types.length);
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // Only int and boolean are converted; every other parameter gets the text as
                    // is.
                    args[i] = types[i] == int.class ? Integer.valueOf(texts[i])
                            : types[i] == boolean.class ? Boolean.valueOf(texts[i]) : texts[i];
                }
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(line);
    }

    private static Intent extras(String line) {
        Intent data = new Intent();
        for (String pair : line.split("\\s+")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips words without '=', such as OK, and words that start with it; "OK
            // timestamp=5" gives one extra, timestamp = "5".
            if (eq > 0) {
                data.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return data;
    }
}
