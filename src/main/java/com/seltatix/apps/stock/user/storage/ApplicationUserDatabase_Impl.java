/*
 * Implements a Room database with one table, `user`, and a UserStore DAO that is built on first
 * use. createOpenHelper passes a RoomOpenHelper delegate to the configured SQLite helper factory.
 * The delegate creates the tables on first open, checks the on-disk schema against the expected
 * columns, drops tables on destructive migration and forwards lifecycle events to registered
 * callbacks. clearAllTables empties the table in a transaction, then checkpoints and vacuums. The
 * table name `user` must match across createAllTables, dropAllTables, the invalidation tracker and
 * onValidateSchema.
 */
package com.seltatix.apps.stock.user.storage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.profile.UserDaoImpl;
import app.profile.UserStore;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ApplicationUserDatabase_Impl extends ApplicationUserDatabase {
    /**
     * Declared volatile so the double-checked setup in userStore publishes a fully built DAO to
     * other threads.
     */
    private volatile UserStore userDao;

    @Override
    public UserStore userStore() {
        // The fast path reads the volatile field without locking. Only the first callers enter the
        // synchronized block, and the second null check there keeps it to one UserDaoImpl per
        // database instance.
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
    public void clearAllTables() {
        // Stops the blocking delete from running on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a Room transaction. If execSQL throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, a full WAL checkpoint writes the log back into the
            // main file. VACUUM then reclaims freed pages, but only when no outer transaction is
            // still open, because SQLite refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps are empty and the tracker watches
        // only `user`.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables,
                "user");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 3 is the schema version. The two hash strings after the delegate are the identity
        // hash and legacy hash that Room compares with the stored one to detect schema changes.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Nullability here must match the notNull flags in onValidateSchema. For example,
                // `contact_number` has no NOT NULL here and false there; any mismatch makes
                // validation fail on every open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userId` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `contact_number` TEXT, `birthday` INTEGER, `anniversary` INTEGER, `push_opt_in` INTEGER, `email_opt_in` INTEGER, `favorite_galberia_store_id` INTEGER, `favorite_store_number` TEXT, `user_as_qrcode` TEXT, `created_at` INTEGER, `galberia_token` TEXT NOT NULL, `olo_token` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash, the same as the first hash given to RoomOpenHelper,
                // under a fixed row id. INSERT OR REPLACE keeps a single row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15bd773375b80d0a52561a28d1e497fc')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `user`");
                // Callbacks are told after the drop, so they see the emptied schema. The list is
                // null when none were registered.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored before internalInitInvalidationTracker(db) runs and before listeners are notified, so all
                // of them see the opened database.
                ApplicationUserDatabase_Impl.this.mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops full-text-search sync triggers before the migration steps run.
                // onPostMigrate adds nothing afterwards.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase db) {
                // Each Column takes a name, a type, notNull, a primary-key position, a default and
                // an origin flag. The primary-key position is 1 only for userId and 0 for every
                // other column; the default is none for all.
                HashMap<String, TableInfo.Column> _columnsUser = new HashMap<>(15);
                _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
                _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                _columnsUser.put("contact_number", new TableInfo.Column("contact_number", "TEXT", false, 0, null, 1));
                _columnsUser.put("birthday", new TableInfo.Column("birthday", "INTEGER", false, 0, null, 1));
                _columnsUser.put("anniversary", new TableInfo.Column("anniversary", "INTEGER", false, 0, null, 1));
                _columnsUser.put("push_opt_in", new TableInfo.Column("push_opt_in", "INTEGER", false, 0, null, 1));
                _columnsUser.put("email_opt_in", new TableInfo.Column("email_opt_in", "INTEGER", false, 0, null, 1));
                _columnsUser.put("favorite_galberia_store_id", new TableInfo.Column("favorite_galberia_store_id", "INTEGER", false, 0, null, 1));
                _columnsUser.put("favorite_store_number", new TableInfo.Column("favorite_store_number", "TEXT", false, 0, null, 1));
                _columnsUser.put("user_as_qrcode", new TableInfo.Column("user_as_qrcode", "TEXT", false, 0, null, 1));
                _columnsUser.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, 1));
                _columnsUser.put("galberia_token", new TableInfo.Column("galberia_token", "TEXT", true, 0, null, 1));
                _columnsUser.put("olo_token", new TableInfo.Column("olo_token", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesUser = new HashSet<>(0);
                TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                // Reads the live table definition. Any difference in columns, types, nullability,
                // keys or indices returns a failed result whose message shows the expected and
                // found schemas; for example, a table without `olo_token` fails.
                TableInfo _existingUser = TableInfo.read(db, "user");
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(com.seltatix.apps.stock.user.storage.ApplicationUser).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "15bd773375b80d0a52561a28d1e497fc", "bb1f2e469c7d06510c501eb5ba1e5890");
        // The caller's factory builds the actual helper with the RoomOpenHelper as its callback.
        // Table creation, migration and validation therefore run when that helper first opens the
        // database.
        final SupportSQLiteOpenHelper.Configuration configuration =
                SupportSQLiteOpenHelper.Configuration.builder(config.context)
                        .name(config.name)
                        .callback(_openCallback)
                        .build();
        final SupportSQLiteOpenHelper sqliteOpenHelper = config.sqliteOpenHelperFactory.create(configuration);
        return sqliteOpenHelper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the spec map is ignored and the list is empty.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Records the type converters that UserStore needs, as reported by UserDaoImpl, so Room
        // can check they were supplied.
        _typeConvertersMap.put(UserStore.class, UserDaoImpl.requiredConverters());
        return _typeConvertersMap;
    }
}
