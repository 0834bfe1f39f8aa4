/*
 * Records objects whose code crashed in a weakly keyed set. When reporting is enabled and the
 * Facebook SDK auto-logs events, it also analyzes and saves the crash. isEnabled returns false, so
 * rethrowOnMainThread returns at once.
 */
package fensatix

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    /**
     * Weak keys let recorded objects be garbage-collected, and membership is decided by equals and
     * hashCode.
     */
    private val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(
        WeakHashMap()
    )

    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun reportCrash(e: Throwable?, o: Any) {
       // Nothing is recorded until enable has been called.
       if (!enabled) return
        shieldedObjects.add(o)
       if(FacebookSdk.getAutoLogAppEventsEnabled()){
           ExceptionAnalyzer.execute(e)
           InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
       }
        rethrowOnMainThread(e)

    }

    /**
     * @return whether the given object has been recorded by [reportCrash].
     */
    @JvmStatic
    fun isShielded(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }

    @JvmStatic
    fun rethrowOnMainThread(throwable: Throwable?) {
        if (!isEnabled()) return

        Handler(Looper.getMainLooper())
            .post(
                object : Runnable {
                    override fun run() {
                        if (isShielded(this)) {
                            return
                        }
                        try {
                            // The throwable is wrapped and caught at once so that the runnable
                            // itself is recorded through reportCrash.
                            throw RuntimeException(throwable)
                        } catch (e: Throwable) {
                            reportCrash(e, this)
                        }
                    }
                })
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return false
    }
}
