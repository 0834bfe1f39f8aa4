package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * A payment scheme a basket accepts. accounts stays null when the scheme has none.
 */
public class BillingScheme {
    public long billingSchemeId;
    public String name;
    public String type;
    public boolean supportsfulladdressverification;
    public boolean supportsSaveOnFile;
    public boolean supportsTokens;
    public boolean supportsOloPay;
    public BillingAccount[] accounts;
    public BillingSetting[] billingSetting;
}
