package start

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The app's start as the host runs it: the launcher activity is the one the manifest's
 * MAIN/LAUNCHER intent resolves to, and the screen it routes to is the intent it starts before it
 * finishes. App classes are named by the manifest and the started intents only, so this compiles
 * whether or not the app's own classes are in the build yet.
 */
object StartHarness {
    const val ON_BOARDING = "com.seltatix.apps.stock.views.onboarding.OnBoardingActivity"
    const val DASHBOARD = "com.seltatix.apps.stock.views.dashboard.DashboardActivity"
    const val COMPLETE_PROFILE = "com.seltatix.apps.stock.views.auth.completeprofile.CompleteProfileActivity"

    fun launcherIntent(context: Context): Intent {
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(query, 0).single().activityInfo
        return Intent(query).setComponent(ComponentName(info.packageName, info.name)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** Launches the launcher activity; returns it and the intent it started (null if none). */
    fun launch(context: Context): Pair<Activity, Intent?> {
        val intent = launcherIntent(context)
        val launcher = Robolectric.buildActivity(activityClass(intent), intent).setup().get()
        return launcher to shadowOf(launcher).nextStartedActivity
    }

    @Suppress("UNCHECKED_CAST")
    fun activityClass(intent: Intent): Class<Activity> = Class.forName(intent.component!!.className) as Class<Activity>

    /** The app's own sign-up (its user repository, as the sign-up screen calls it), with no favorite store. */
    /** Onboarding done, as OnBoarding records it: the start leads past it. */
    fun onboardingDone(context: Context) {
        context.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).edit()
            .putBoolean("ON_BOARDING_COMPLETED_FLAG_KEY", true).commit()
    }

    fun signUpWithoutFavoriteStore(app: Application, email: String, password: String) = signUp(app, email, password, null)

    /** The app's own sign-up as above; with [storeNumber] the new profile names that favorite store (as profile completion does). */
    fun signUp(app: Application, email: String, password: String, storeNumber: String?) {
        // Reflective only so this file compiles while the application class is still out of the build.
        val repository = app.javaClass.getMethod("getUserRepo").invoke(app)
        fun property(name: String, value: String) =
            Class.forName("app.userproperties.$name").getConstructor(String::class.java).newInstance(value)
        val properties = listOf(
            property("LabelUserProperty", email), property("TagUserProperty", password),
            property("StringUserProperty", password), property("NameUserProperty", "Ann"), property("CodeUserProperty", "Lee")) +
            listOfNotNull(storeNumber?.let { Class.forName("store.StoreNumber").getConstructor(String::class.java).newInstance(it) })
        val collectionClass = Class.forName("app.userproperties.UserPropertyCollection")
        val constructor = collectionClass.constructors.first { it.parameterTypes.size == 1 && it.parameterTypes[0].isArray }
        val array = java.lang.reflect.Array.newInstance(constructor.parameterTypes[0].componentType, properties.size)
        properties.forEachIndexed { i, p -> java.lang.reflect.Array.set(array, i, p) }
        val collection = constructor.newInstance(array)
        // register blocks its caller (the sign-up screen calls it off the main thread) while the push-token
        // request answers on the main looper: run it beside the main looper, as the app does.
        val register = repository.javaClass.methods.first { it.name == "register" && it.parameterTypes.size == 1 }
        var failure: Throwable? = null
        val worker = Thread { try { register.invoke(repository, collection) } catch (t: Throwable) { failure = t } }.apply { start() }
        while (worker.isAlive) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            worker.join(10)
        }
        failure?.let { throw it }
    }

    /** Saves the window of [activity] as a PNG and its visible texts, one a line, under [dir]. */
    fun saveScreen(activity: Activity, dir: File, name: String): Pair<File, List<String>> {
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) {
            val metrics = activity.resources.displayMetrics
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        dir.mkdirs()
        val png = File(dir, "$name.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        File(dir, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        return png to texts
    }

    /**
     * The trip SDK updates a trip with PATCH: Android's HttpURLConnection sends it, the JVM's refuses the
     * method name (its list of methods lacks it), so it takes TRACE's place there (nothing here sends TRACE). The
     * list is changed in place: the field is a constant that the JIT may have folded once a suite has run.
     */
    fun allowPatchRequests() {
        val methods = java.net.HttpURLConnection::class.java.getDeclaredField("methods")
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val base = unsafe.staticFieldBase(methods)
        val offset = unsafe.staticFieldOffset(methods)
        @Suppress("UNCHECKED_CAST")
        val names = unsafe.getObject(base, offset) as Array<String>
        if ("PATCH" !in names) names[names.indexOf("TRACE")] = "PATCH"
    }
}
