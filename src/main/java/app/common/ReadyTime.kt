/*
 * Pairs a ready timestamp with an estimate stored as a Long.
 */
package app.common

import java.time.LocalDateTime

data class ReadyTime(val readyTime: LocalDateTime, val estimateTimeInMin: Long)
