// Stand-in for the IronSource SDK's ServerResponseWrapper, its settings.
package com.ironsource.mediationsdk.utils;

public class ServerResponseWrapper {
}
