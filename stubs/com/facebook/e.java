// Stand-in for the Facebook SDK's callback manager (e, made by e.a_2.a()).
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class e {
    private final Map<Integer, FacebookDialog<?>> dialogs = new HashMap<>();

    void register(int requestCode, FacebookDialog<?> dialog) {
        dialogs.put(requestCode, dialog);
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        FacebookDialog<?> dialog = dialogs.get(requestCode);
        if (dialog != null) {
            dialog.onResult(resultCode, data);
        }
        return dialog != null;
    }

    public static class a_2 {
        public static e a() {
            return new e();
        }
    }
}
