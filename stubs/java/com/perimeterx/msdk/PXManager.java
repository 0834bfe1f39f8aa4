// Stand-in for the PerimeterX mobile SDK (com.perimeterx.msdk), which no registry serves; start only records the app id.
package com.perimeterx.msdk;

import android.content.Context;

public final class PXManager {
    private static final PXManager INSTANCE = new PXManager();

    private String appId;

    private PXManager() {}

    public static PXManager getInstance() {
        return INSTANCE;
    }

    public void start(Context context, String appId) {
        this.appId = appId;
    }
}
