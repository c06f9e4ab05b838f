// Stand-in for the IronSource SDK's logger, holding its log tags.
package com.ironsource.c.c;

public class c_2 {
    public enum a_2 { INTERNAL }
}
