// Stands in for ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning): the real scanner needs its native barhopper library, which doesn't load on a JVM.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import java.util.Collections;

/** Gives a scanner that finds no barcode in any image: there is no camera or decoder here. */
public class BarcodeScanning {
    private BarcodeScanning() {}

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return image -> Tasks.forResult(Collections.<Barcode>emptyList());
    }
}
