package app.encoding;

/**
 * Base of the character encoders: each writes one char as code chars and says how many it wrote.
 */
abstract class StockComponent {

    /**
     * Appends the codes of c to sb and returns the number of chars appended.
     */
    abstract int encodeChar(char c, StringBuilder sb);

    /**
     * The most code chars one input char can take (before any shift for chars above 127).
     */
    public abstract int getMaxLength();
}
