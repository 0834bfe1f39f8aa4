package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * Where a delivery order's driver is: who is driving and how to call them.
 */
public class DeliveryStatus {
    public String driverName;
    public String driverPhoneNumber;
}
