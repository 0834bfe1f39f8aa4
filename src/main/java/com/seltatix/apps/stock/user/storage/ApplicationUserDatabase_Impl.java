package com.seltatix.apps.stock.user.storage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.profile.UserDaoImpl;
import app.profile.UserStore;

import s1.m0_2;
import s1.o_2;

import w1.i_2;
import w1.j_2;

/**
 * Schema, table list and data access object for the single `user` table.
 */
public final class ApplicationUserDatabase_Impl extends ApplicationUserDatabase {
    private volatile UserStore userDao;

    @Override
    public UserStore userDao() {
        // Double-checked locking on the volatile field gives one UserDaoImpl per database
        // instance. After the first call, reads skip the lock.
        if (userDao != null) {
            return userDao;
        } else {
            synchronized (this) {
                if (userDao == null) {
                    userDao = new UserDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    protected o_2 g() {
        // Both maps are empty: there are no shadow tables or views, and only the `user` table is
        // listed.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new o_2(this, shadowTablesMap, viewTables,
                "user");
    }

    @Override
    protected j_2 h(s1.f_2 config) {
        m0_2 _openCallback = new m0_2(config, new m0_2.b_2(3) {
            @Override
            public void a(i_2 db) {
                db.q("CREATE TABLE IF NOT EXISTS `user` (`userId` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `contact_number` TEXT, `birthday` INTEGER, `anniversary` INTEGER, `push_opt_in` INTEGER, `email_opt_in` INTEGER, `favorite_galberia_store_id` INTEGER, `favorite_store_number` TEXT, `user_as_qrcode` TEXT, `created_at` INTEGER, `galberia_token` TEXT NOT NULL, `olo_token` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                // The hash written here must stay equal to the first hash passed to the callback
                // constructor below; change both together.
                db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed primary key keeps room_master_table at exactly one
                // row, however often creation runs.
                db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15bd773375b80d0a52561a28d1e497fc')");
            }

            @Override
            public void b(i_2 db) {
                db.q("DROP TABLE IF EXISTS `user`");
                // The list may be null, so it is checked before looping. Index-based loops avoid
                // creating an iterator.
                if (h != null) {
                    for (int _i = 0, _size = h.size(); _i < _size; _i++) {
                        h.get(_i).b(db);
                    }
                }
            }

            @Override
            public void c(i_2 db) {
                if (h != null) {
                    for (int _i = 0, _size = h.size(); _i < _size; _i++) {
                        h.get(_i).a(db);
                    }
                }
            }

            @Override
            public void d(i_2 db) {
                // The handle is stored before u(db) runs and before listeners are notified, so all
                // of them see the opened database.
                ApplicationUserDatabase_Impl.this.a = db;
                u(db);
                if (h != null) {
                    for (int _i = 0, _size = h.size(); _i < _size; _i++) {
                        h.get(_i).c(db);
                    }
                }
            }

            @Override
            public void e(i_2 db) {
            }

            @Override
            public void f(i_2 db) {
                u1.b_2.a(db);
            }

            @Override
            public m0_2.c_2 g(
                    i_2 db) {
                // Each entry must agree with the CREATE TABLE statement: true sits on exactly the
                // NOT NULL columns, and only userId, the primary key, carries 1 as the fourth
                // argument.
                HashMap<String, u1.e_2.a_2> _columnsUser = new HashMap<>(15);
                _columnsUser.put("userId", new u1.e_2.a_2("userId", "TEXT", true, 1, null, 1));
                _columnsUser.put("first_name", new u1.e_2.a_2("first_name", "TEXT", true, 0, null, 1));
                _columnsUser.put("last_name", new u1.e_2.a_2("last_name", "TEXT", true, 0, null, 1));
                _columnsUser.put("email", new u1.e_2.a_2("email", "TEXT", true, 0, null, 1));
                _columnsUser.put("contact_number", new u1.e_2.a_2("contact_number", "TEXT", false, 0, null, 1));
                _columnsUser.put("birthday", new u1.e_2.a_2("birthday", "INTEGER", false, 0, null, 1));
                _columnsUser.put("anniversary", new u1.e_2.a_2("anniversary", "INTEGER", false, 0, null, 1));
                _columnsUser.put("push_opt_in", new u1.e_2.a_2("push_opt_in", "INTEGER", false, 0, null, 1));
                _columnsUser.put("email_opt_in", new u1.e_2.a_2("email_opt_in", "INTEGER", false, 0, null, 1));
                _columnsUser.put("favorite_galberia_store_id", new u1.e_2.a_2("favorite_galberia_store_id", "INTEGER", false, 0, null, 1));
                _columnsUser.put("favorite_store_number", new u1.e_2.a_2("favorite_store_number", "TEXT", false, 0, null, 1));
                _columnsUser.put("user_as_qrcode", new u1.e_2.a_2("user_as_qrcode", "TEXT", false, 0, null, 1));
                _columnsUser.put("created_at", new u1.e_2.a_2("created_at", "INTEGER", false, 0, null, 1));
                _columnsUser.put("galberia_token", new u1.e_2.a_2("galberia_token", "TEXT", true, 0, null, 1));
                _columnsUser.put("olo_token", new u1.e_2.a_2("olo_token", "TEXT", true, 0, null, 1));
                HashSet<u1.e_2.c_2> _foreignKeysUser = new HashSet<>(0);
                HashSet<u1.e_2.e_3> _indicesUser = new HashSet<>(0);
                u1.e_2 _infoUser = new u1.e_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
                u1.e_2 _existingUser = u1.e_2.a(db, "user");
                // Any difference from the schema found on disk fails validation with both
                // descriptions in the message.
                if (!_infoUser.equals(_existingUser)) {
                    return new m0_2.c_2(false, "user(com.seltatix.apps.stock.user.storage.ApplicationUser).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                return new m0_2.c_2(true, null);
            }
        }, "15bd773375b80d0a52561a28d1e497fc", "bb1f2e469c7d06510c501eb5ba1e5890");
        final j_2.b_2 configuration =
                j_2.b_2.a(config.a)
                        .c(config.b)
                        .b(_openCallback)
                        .a();
        final j_2 sqliteOpenHelper = config.c.a(configuration);
        return sqliteOpenHelper;
    }

    @Override
    public List<t1.a_2> j(
            Map<Class<Object>, Object> autoMigrationSpecs) {
        // No automatic migrations are declared, so the list is empty and the spec map is ignored.
        return Arrays.asList();
    }

    @Override
    public Set<Class<Object>> o() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> p() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Converters are keyed by the UserStore interface, not by UserDaoImpl.
        _typeConvertersMap.put(UserStore.class, UserDaoImpl.requiredConverters());
        return _typeConvertersMap;
    }
}
