// Stand-in for the IronSource SDK's IronSourceObject, holding the user's custom params; the stand-in sets none.
package com.ironsource.mediationsdk;

public class IronSourceObject {
    private static final IronSourceObject instance = new IronSourceObject();

    public static IronSourceObject getInstance() {
        return instance;
    }

    public Integer getAge() {
        return null;
    }

    public String getGender() {
        return null;
    }

    public String getMediationSegment() {
        return null;
    }
}
