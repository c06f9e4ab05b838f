// Stand-in for the IronSource SDK's settings type.
package com.ironsource.c.g;

public class g {
}
