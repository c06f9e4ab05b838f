// Stand-in for the Facebook SDK's share content: what a dialog shows, kept as its Intent's extras.
package com.facebook.share.b;

import android.os.Bundle;

public class ShareContent {
    public final Bundle extras = new Bundle();
}
