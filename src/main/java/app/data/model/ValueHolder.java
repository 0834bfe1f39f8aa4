package app.data.model;

import io.realm.RealmObject;
import io.realm.b4_2;

/**
 * Wraps one stored string, which a0() returns as held.
 */
public class ValueHolder extends RealmObject implements b4_2 {
    private String value;

    @Override
    public String a0() {
        return value;
    }
}
