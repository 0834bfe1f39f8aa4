/*
 * Feeds CameraX analysis frames into an ML Kit barcode scanner limited to EAN-13 and Code 39.
 * Detected barcodes go to the success callback and errors go to the failure callback. Each frame
 * is passed with its rotation so the scanner reads it upright.
 */
package com.seltatix.apps.stock.views.scan

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(
    val onBarcodeSuccess: (List<Barcode>) -> Unit,
    private val onBarcodeFailure: (Exception) -> Unit
) : ImageAnalysis.Analyzer {

    private val barcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_EAN_13, Barcode.FORMAT_CODE_39)
            .build()
    )

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.also {
            val inputImage = InputImage.fromMediaImage(it, imageProxy.imageInfo.rotationDegrees)
            // Closing happens in the complete listener because the asynchronous task still reads
            // the frame after process() returns.
            barcodeScanner.process(inputImage)
                .addOnSuccessListener(onBarcodeSuccess)
                .addOnFailureListener(onBarcodeFailure)
                .addOnCompleteListener {
                    // Release the frame once scanning has finished
                    imageProxy.close()
                }
        }
    }
}
