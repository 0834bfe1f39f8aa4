/*
 * Encodes one character into a run of small code chars appended to sb and returns the count it
 * appended. Space, digits and lowercase take one char; for example, '5' gives 9 and 'c' gives 16.
 * Other ASCII takes a set char of 0, 1 or 2 followed by an offset. Values above 127 get a 1, 30
 * prefix and are encoded again at c − 128.
 */
package app.encoding;

final class SymbolEncoder extends StockComponent {

    @Override
    int encodeChar(final char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        }
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - '0' + 4));
            return 1;
        }
        if (c >= 'a' && c <= 'z') {
            sb.append((char) (c - 'a' + 14));
            return 1;
        }

        // Control characters pass through unchanged after a 0, so tab (9) gives 0, 9.
        if (c < ' ') {
            sb.append((char) 0);
            sb.append(c);
            return 2;
        }
        if (c <= '/') {
            sb.append((char) 1);
            sb.append((char) (c - 33));
            return 2;
        }
        if (c <= '@') {
            sb.append((char) 1);
            sb.append((char) (c - ':' + 15));
            return 2;
        }
        if (c >= '[' && c <= '_') {
            sb.append((char) 1);
            sb.append((char) (c - '[' + 22));
            return 2;
        }
        if (c == '`') {
            sb.append((char) 2);
            sb.append((char) (c - 96));
            return 2;
        }
        if (c <= 'Z') {
            sb.append((char) 2);
            sb.append((char) (c - 'A' + 1));
            return 2;
        }
        if (c <= 127) {
            sb.append((char) 2);
            sb.append((char) (c - '{' + 27));
            return 2;
        }
        // Characters above 127 are written as a shift sequence followed by the low character.
        sb.append((char) 1);
        sb.append((char) 30);
        // Example: 'é' (233) gives 1, 30 and then 'i' (105) as 22, returning 3. Values of 256 or
        // more recurse again, adding two chars per step.
        return 2 + encodeChar((char) (c - 128), sb);
    }

    @Override
    public int getMaxLength() {
        return 2;
    }
}
