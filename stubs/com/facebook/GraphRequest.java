// Stand-in for the Facebook SDK's GraphRequest for my friends: no social graph here, so it answers an empty list.
package com.facebook;

import android.os.Bundle;

import org.json.JSONArray;

public class GraphRequest {
    private final GraphJSONArrayCallback callback;

    private GraphRequest(GraphJSONArrayCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMyFriendsRequest(AccessToken token, GraphJSONArrayCallback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        // Calls back at once, on the caller's thread, unlike the SDK's background request.
        callback.onCompleted(new JSONArray(), new GraphResponse());
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }
}
