// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Results of a RealmQuery: a snapshot list of the matching stored objects that can delete them
// from the in-memory store they came from.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {
    private final BaseRealm realm;
    private final List<Object> table;

    RealmResults(BaseRealm realm, List<Object> table, List<E> matches) {
        super(matches);
        this.realm = realm;
        this.table = table;
    }

    /** Removes every object of these results from the store, then empties the results. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (isEmpty()) {
            return false;
        }
        for (E object : this) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    break;
                }
            }
        }
        clear();
        return true;
    }
}
