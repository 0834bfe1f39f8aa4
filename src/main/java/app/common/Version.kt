/*
 * Wraps a dotted numeric version string and orders versions one part at a time. Missing trailing
 * parts count as zero, so 1.2 equals 1.2.0. hashCode drops trailing zero parts so that equal
 * versions hash alike.
 */
package app.common

import logging.Logger
import kotlin.ranges.coerceAtLeast

class Version(private val version: String) : Comparable<Version> {

    init {
        try {
            // A failed require is caught and logged, so a string that does not match still builds
            // an object.
            require(version.matches("[0-9]+(\\.[0-9]+)*".toRegex()))
        } catch (e: Exception) {
            Logger.Companion.log(e.message.toString())
        }
    }

    override fun compareTo(other: Version): Int {
        val vals = version.split("\\.".toRegex()).toTypedArray()
        val thisVals = other.version.split("\\.".toRegex()).toTypedArray()
        // Example: comparing 1.10 with 1.9.1 compares 1 with 1, then 10 with 9, and returns 1.
        val length = vals.size.coerceAtLeast(thisVals.size)
        for (i in 0 until length) {
            val v = if (i < vals.size) vals[i].toInt() else 0
            val vThis = if (i < thisVals.size) thisVals[i].toInt() else 0

            if (v < vThis) return -1
            if (v > vThis) return 1
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        return if (this::class != other::class) false else compareTo(other as Version) == 0
    }

    override fun hashCode(): Int {
        return this.version.split("\\.".toRegex()).map { it.toIntOrNull() }.dropLastWhile { it == 0 }.hashCode()
    }
}
