/*
 * Mutable holder for one value, where null means no value is present.
 */
package app.util4;

public class ValueHolder<T> {
    private T value;

    public T getValue() {
        return value;
    }

    public boolean hasValue() {
        return value != null;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
