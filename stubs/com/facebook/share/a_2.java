// Stand-in for the Facebook SDK's share result (a_2.a_3).
package com.facebook.share;

public class a_2 {
    public static class a_3 {
    }
}
