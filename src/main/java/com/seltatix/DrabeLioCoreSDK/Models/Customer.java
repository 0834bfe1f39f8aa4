package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * The signed-in customer's data as the ordering API knows it. No caller reads a member yet.
 */
public class Customer {
}
