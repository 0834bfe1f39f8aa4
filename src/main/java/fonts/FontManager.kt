package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Looks fonts up by name among the app's res/font resources and caches them. A name such as
 * "Roboto-Medium.ttf" is matched to the resource roboto_medium; an unknown name falls back to the
 * system family of that name (Typeface.DEFAULT when there is none).
 */
class FontManager private constructor() {
    private val cache = HashMap<String, Typeface>()

    @Synchronized
    fun getTypeface(context: Context, name: String): Typeface =
        cache.getOrPut(name) { load(context, name) }

    private fun load(context: Context, name: String): Typeface {
        val resName = name.substringBeforeLast('.').lowercase().replace(Regex("[^a-z0-9_]"), "_")
        val id = context.resources.getIdentifier(resName, "font", context.packageName)
        val font = if (id != 0) ResourcesCompat.getFont(context, id) else null
        return font ?: Typeface.create(name, Typeface.NORMAL)
    }

    companion object {
        private val instance = FontManager()

        @JvmStatic
        fun getInstance(): FontManager = instance
    }
}
