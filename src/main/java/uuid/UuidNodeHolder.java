/*
 * Computes once, at class load, the low 64 bits that every UUID from TimeUuidGenerator shares: the
 * variant bit, a random clock sequence and a 32-bit node.
 */
package uuid;

import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public final class UuidNodeHolder {

    // Node given in hex; when unset, random bytes are used instead.
    private static String nodeHex = null;

    private static long node = Long.MIN_VALUE;

    static {
        new AtomicLong(Long.MIN_VALUE);
        Random localRandom = new Random();
        if (nodeHex != null) {
            node |= Long.parseLong(nodeHex, 16);
        } else {
            byte[] nodeBytes = randomNode();
            // Bytes sign-extend when cast to long, so each mask keeps only 8 bits. For example,
            // byte -1 shifted by 24 becomes 0xFF000000 rather than all ones above it.
            node |= ((long) nodeBytes[0] << Byte.SIZE * 3) & 0xFF000000L
                    | ((long) nodeBytes[1] << Byte.SIZE * 2) & 0x00FF0000L
                    | ((long) nodeBytes[2] << Byte.SIZE * 1) & 0x0000FF00L
                    | (long) nodeBytes[3] & 0x000000FF;
        }

        // nextDouble is below 1, so this value is at most 0x3ffe and stays in bits 48 to 61, clear
        // of the variant bit.
        node |= ((long) (localRandom.nextDouble() * 0x3fff)) << 48;
    }

    static long getNode() {
        return node;
    }

    private static byte[] randomNode() {
        byte[] bytes = new byte[4];
        new Random().nextBytes(bytes);
        return bytes;
    }

}
