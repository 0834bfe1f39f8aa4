/*
 * Builds time-based version 1 UUIDs. The current time is converted to 100-nanosecond ticks from
 * the Gregorian epoch and bumped so that no two calls share a tick. The tick value is then packed
 * into the high 64 bits and joined with the clock-sequence and node bits held by UuidNodeHolder.
 */
package uuid;

import java.util.UUID;

public final class TimeUuidGenerator {
    private static long lastTimestamp = Long.MIN_VALUE;

    public static UUID generate() {
        return fromMillis(System.currentTimeMillis());
    }

    private static UUID fromMillis(long javaMillis) {
        long ticks = toGregorianTicks(javaMillis);
        long timestamp = nextTimestamp(ticks);
        long mostSigBits = packTimeFields(timestamp);
        long leastSigBits = UuidNodeHolder.getNode();
        return new UUID(mostSigBits, leastSigBits);
    }

    // Keeps timestamps strictly increasing, even when the clock repeats.
    private static synchronized long nextTimestamp(long preferredValue) {
        long max = lastTimestamp;
        // lastTimestamp starts at Long.MIN_VALUE, so the first call takes the clock value. For
        // example, after 100 a preferred 150 returns 150, while a repeated 100 returns 101.
        if (preferredValue > max) {
            lastTimestamp = preferredValue;
            return preferredValue;
        } else {
            lastTimestamp = (max + 1);
            return lastTimestamp;
        }
    }

    private static long toGregorianTicks(long javaMillis) {
        // Each millisecond is 10,000 ticks of 100 ns, and the constant shifts the count from the
        // Unix epoch onto the Gregorian one.
        return javaMillis * 10000L + 122192928000000000L;
    }

    // Lays the timestamp out as time_low, time_mid and time_hi with version 1.
    private static long packTimeFields(long timestamp) {
        long low = timestamp << 32;
        long mid = (timestamp & 0xFFFF00000000L) >>> 16;
        long high = (timestamp & ~0xFFFFFFFFFFFFL) >>> 48;
        // Example: timestamp 0x0123456789ABCDEF gives low 0x89ABCDEF00000000, mid 0x45670000 and
        // high 0x0123. OR-ing these with 0x1000 yields 0x89ABCDEF45671123.
        return low | mid | high | 0x1000L;
    }
}
