// Stand-in for the IronSource SDK's ad provider (network adapter) with its custom params.
package com.ironsource.c;

public class b_2 {
    private final String name;
    private Integer age;
    private String gender;
    private String segment;

    public b_2(String name) {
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
