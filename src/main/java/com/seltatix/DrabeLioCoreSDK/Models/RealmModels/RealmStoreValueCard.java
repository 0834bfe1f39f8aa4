package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import io.realm.RealmObject;

/**
 * The stored form of a gift card. Callers only link to it and clear its table.
 */
public class RealmStoreValueCard extends RealmObject {
}
