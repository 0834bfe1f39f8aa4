/*
 * Has one static setter that writes the given StoreRepository into the storeRepositoryRx field of
 * a SignUpActivity, with no null check.
 */
package com.seltatix.drabelio.feature.authentication.signup;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import app.result.StoreRepository;

public final class SignUpActivityInjections {
    public static void injectStores(SignUpActivity injectTarget,
                                    StoreRepository<Store> dependency) {
        injectTarget.storeRepositoryRx = dependency;
    }
}
