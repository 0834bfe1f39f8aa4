// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// A to-many link of a Realm model: here a plain in-memory list.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
