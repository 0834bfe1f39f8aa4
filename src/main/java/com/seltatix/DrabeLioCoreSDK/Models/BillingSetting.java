package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * One name/value setting of a billing scheme.
 */
public class BillingSetting {
    public String name;
    public String value;

    public BillingSetting(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
