package map.markers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object MarkerIcons {
    /**
     * Accepts a vector drawable and converts it to a bitmap that can be used by google maps as a marker icon.
     */
    @JvmStatic
    @JvmOverloads
    fun createBitmapDescriptor(context: Context, @DrawableRes iconId: Int, width: Int = 0, height: Int = 0): BitmapDescriptor? {
        // Null when the resource can't be resolved to a drawable.
        val vectorDrawable = ContextCompat.getDrawable(context, iconId) ?: return null
        val canvas = Canvas()
        // Each side is at least the drawable's intrinsic size, so a larger width or height
        // stretches the icon and the default 0 keeps it intrinsic.
        val bitmap = Bitmap.createBitmap(Math.max(width, vectorDrawable.intrinsicWidth), Math.max(height, vectorDrawable.intrinsicHeight), Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        // Without bounds the drawable has an empty area and draws nothing.
        vectorDrawable.setBounds(0, 0, bitmap.width, bitmap.height)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
