// Stands in for ML Kit's BarcodeScannerOptions (com.google.mlkit:barcode-scanning): the real scanner needs its native barhopper library, which doesn't load on a JVM.
package com.google.mlkit.vision.barcode;

/** The barcode formats a scanner reports, as a bit set of Barcode.FORMAT_* values. */
public class BarcodeScannerOptions {
    private final int formats;

    private BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    public static class Builder {
        private int formats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = format;
            for (int f : moreFormats) formats |= f;
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
