package app.data.model;

import io.realm.RealmObject;
import io.realm.j4_2;

/**
 * Realm-stored badge holding a label and a code.
 */
public class Badge  extends RealmObject implements j4_2 {
    private String label;

    public Badge() {
    }

    /**
     * The name accessor reads label. The code field read by e is declared at the end of the class.
     */
    @Override
    public String realmGet$name() {
        return this.label;
    }

    @Override
    public String e() {
        return this.code;

    }

    private String code;
}
