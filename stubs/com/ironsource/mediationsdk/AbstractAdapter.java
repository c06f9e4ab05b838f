// Stand-in for the IronSource SDK's AbstractAdapter (an ad network's adapter) with its custom params.
package com.ironsource.mediationsdk;

public class AbstractAdapter {
    private final String name;
    private Integer age;
    private String gender;
    private String segment;

    public AbstractAdapter(String name) {
        this.name = name;
    }

    public String getProviderName() {
        return name;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMediationSegment(String segment) {
        this.segment = segment;
    }
}
