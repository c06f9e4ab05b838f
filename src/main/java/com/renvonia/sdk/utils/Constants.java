/*
 * A shared log tag; some classes write the same literal instead of using it.
 */
package com.renvonia.sdk.utils;

public class Constants {
    public static final String TAG = "RenvoNiaCasino";
}
