// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Shared part of Realm and DynamicRealm: an in-memory store holding one list of objects per class
// name, plus the write-transaction state (writes outside a transaction throw, as in Realm).
package io.realm;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseRealm implements Closeable {
    final Map<String, List<Object>> tables;
    private boolean inTransaction;
    private boolean closed;

    BaseRealm(Map<String, List<Object>> tables) {
        this.tables = tables;
    }

    List<Object> table(String className) {
        synchronized (tables) {
            List<Object> table = tables.get(className);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(className, table);
            }
            return table;
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changes cannot be committed outside a write transaction");
        }
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
        inTransaction = false;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction");
        }
    }
}
