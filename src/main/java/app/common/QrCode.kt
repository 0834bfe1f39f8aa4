/*
 * Renders text as a QR code bitmap, drawing set matrix cells black and unset cells in the
 * foreground colour, which is white by default.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

fun createQrBitmap(text: String, width: Int = 320, height: Int = 320, foreground: Int = Color.WHITE): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val writer = MultiFormatWriter()
    // If encoding throws WriterException, the freshly created bitmap is returned still fully
    // transparent.
    try {
        val matrix = writer.encode(text, BarcodeFormat.QR_CODE, width, height)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else foreground)
            }
        }
    } catch (_: WriterException) {
    }
    return bitmap
}
