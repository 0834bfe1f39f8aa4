package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * The result of moving a basket to another store: the new basket and the names of the items that
 * could not come along.
 */
public class BasketTransfer {
    public Basket basket;
    public String[] itemsNotTransferred;
}
