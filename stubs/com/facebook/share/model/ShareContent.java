// Stand-in for the Facebook SDK's ShareContent: what a dialog shows, kept as its Intent's extras.
package com.facebook.share.model;

import android.os.Bundle;

public class ShareContent {
    public final Bundle extras = new Bundle();
}
