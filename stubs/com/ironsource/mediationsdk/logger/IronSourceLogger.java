// Stand-in for the IronSource SDK's IronSourceLogger, holding its log tags.
package com.ironsource.mediationsdk.logger;

public class IronSourceLogger {
    public enum IronSourceTag { INTERNAL }
}
