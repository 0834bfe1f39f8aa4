// Stands in for ML Kit's BarcodeScanner (com.google.mlkit:barcode-scanning): the real scanner needs its native barhopper library, which doesn't load on a JVM.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import java.util.List;

/** A barcode detector; the one BarcodeScanning gives completes each image with an empty list. */
public interface BarcodeScanner {
    Task<List<Barcode>> process(InputImage image);
}
