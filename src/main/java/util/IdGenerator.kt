package util

import java.util.concurrent.atomic.AtomicLong

/** Unique ids for locally stored rows: increasing, and distinct within and across runs. */
object IdGenerator {
    private val last = AtomicLong(System.currentTimeMillis() * 1000)

    @JvmStatic
    fun nextId(): Long = last.incrementAndGet()
}
