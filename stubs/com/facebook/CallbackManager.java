// Stand-in for the Facebook SDK's CallbackManager, made by CallbackManager.Factory.create().
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class CallbackManager {
    private final Map<Integer, FacebookDialog<?>> dialogs = new HashMap<>();

    void register(int requestCode, FacebookDialog<?> dialog) {
        dialogs.put(requestCode, dialog);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookDialog<?> dialog = dialogs.get(requestCode);
        if (dialog != null) {
            dialog.onResult(resultCode, data);
        }
        return dialog != null;
    }

    /**
     * Here CallbackManager is a concrete class, while in the Facebook SDK it is an interface.
     */
    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
