package barcode;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import com.google.mlkit.vision.common.internal.CommonConvertUtils;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

/**
 * Barcode whose bounding box and corner points are mapped through an optional matrix.
 */
public class TransformedBarcode {

    private final BarcodeSource barcode;

    private final Rect boundingBox;

    private final Point[] cornerPoints;

    /**
     * A null matrix keeps the bounding box and corner points exactly as the barcode returns them.
     * A null barcode fails at once in checkNotNull.
     */
    @KeepForSdk
    public TransformedBarcode(BarcodeSource barcode,
                              Matrix transformMatrix) {
        this.barcode = Preconditions.checkNotNull(barcode);
        Rect box = barcode.getBoundingBox();
        if (box != null && transformMatrix != null) {
            CommonConvertUtils.transformRect(box, transformMatrix);
        }
        this.boundingBox = box;

        Point[] points = barcode.getCornerPoints();
        if (points != null && transformMatrix != null) {
            CommonConvertUtils.transformPointArray(points, transformMatrix);
        }
        this.cornerPoints = points;
    }

    /**
     * Gets the barcode format; 0 and values above 4096 are reported as -1.
     */
    public int getFormat() {
        int format = barcode.getFormat();
        // Negative formats pass this test and are returned unchanged. Only 0 and values above 4096
        // become -1.
        if (format != 0 && format <= 4096) {
            return format;
        } else {
            return -1;
        }
    }

    /**
     * Gets the display value of the wrapped barcode.
     */
    public String getDisplayValue() {
        return barcode.getDisplayValue();
    }

    /**
     * Gets the value type of the wrapped barcode.
     */
    public int getValueType() {
        return barcode.getValueType();
    }
}
