/*
 * Implements UserStore on a Room database with hand-built SQL for the user table. Insert and
 * update share bindUser, which maps an ApplicationUser onto fifteen positional columns and expands
 * the nullable profile extra into seven of them. get reads the same columns back and rebuilds the
 * user, and clear empties the table. Each write runs in its own transaction, and every statement
 * or cursor it acquires is released in a finally block.
 */
package app.profile;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.joda.time.LocalDate;

import java.util.Collections;
import java.util.List;

/**
 * The UserStore implementation, in the form Room generates, over the columns that
 * ApplicationUserDatabase_Impl creates for the `user` table.
 */
public final class UserDaoImpl implements UserStore {
    private final RoomDatabase __db;

    /**
     * Compiles its insert SQL once and binds each entity through bindUser.
     */
    private final EntityInsertionAdapter<ApplicationUser> __insertionAdapterOfApplicationUser;

    /**
     * Converts between LocalDate values and the Long stored in the date columns, both when binding
     * and when reading.
     */
    private final DateConverter __dateConverter = new DateConverter();

    /**
     * Binds the same fifteen columns as insert, plus the user id for the WHERE clause at position
     * 16.
     */
    private final EntityDeletionOrUpdateAdapter<ApplicationUser> __updateAdapterOfApplicationUser;

    /**
     * Acquired and released around each clear, so the compiled delete statement is reused rather
     * than rebuilt per call.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public UserDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfApplicationUser = new EntityInsertionAdapter<ApplicationUser>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT makes a constraint conflict, such as a repeated key, fail the statement
                // with an exception instead of replacing the stored row.
                return "INSERT OR ABORT INTO `user` (`userId`,`first_name`,`last_name`,`email`,`contact_number`,`birthday`,`anniversary`,`push_opt_in`,`email_opt_in`,`favorite_galberia_store_id`,`favorite_store_number`,`user_as_qrcode`,`created_at`,`galberia_token`,`olo_token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final ApplicationUser entity) {
                bindUser(statement, entity);
            }
        };
        this.__updateAdapterOfApplicationUser = new EntityDeletionOrUpdateAdapter<ApplicationUser>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE OR ABORT `user` SET `userId` = ?,`first_name` = ?,`last_name` = ?,`email` = ?,`contact_number` = ?,`birthday` = ?,`anniversary` = ?,`push_opt_in` = ?,`email_opt_in` = ?,`favorite_galberia_store_id` = ?,`favorite_store_number` = ?,`user_as_qrcode` = ?,`created_at` = ?,`galberia_token` = ?,`olo_token` = ? WHERE `userId` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final ApplicationUser entity) {
                bindUser(statement, entity);
                // The WHERE value is the entity's current id, the same one bound at position 1, so
                // update finds rows by id and cannot change a user's id.
                statement.bindString(16, entity.getUserId());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // No WHERE clause, so every row of the table is deleted.
                final String _query = "delete from user";
                return _query;
            }
        };
    }

    // Binds the 15 columns in CREATE TABLE order, as both the insert and the update statement list them.
    private void bindUser(@NonNull final SupportSQLiteStatement statement, final ApplicationUser entity) {
        // Positions follow the column list of both SQL strings; a change to one must be made in
        // the other and here.
        statement.bindString(1, entity.getUserId());
        statement.bindString(2, entity.getFirstName());
        statement.bindString(3, entity.getLastName());
        statement.bindString(4, entity.getEmailAddress());
        bindStringOrNull(statement, 5, entity.getContactNumber());
        bindLongOrNull(statement, 6, __dateConverter.toMillis(entity.getBirthdayDate()));
        final UserProfileExtra _tmpUserProfileExtra = entity.getUserProfileExtra();
        if (_tmpUserProfileExtra != null) {
            bindLongOrNull(statement, 7, __dateConverter.toMillis(_tmpUserProfileExtra.getAnniversaryDate()));
            // Booleans go out as 1 or 0, and null stays null, so get can tell unset from false.
            bindLongOrNull(statement, 8, toInteger(_tmpUserProfileExtra.getPushOptIn()));
            bindLongOrNull(statement, 9, toInteger(_tmpUserProfileExtra.getEmailOptIn()));
            bindLongOrNull(statement, 10, _tmpUserProfileExtra.getFavoriteStoreGalberiaId());
            bindStringOrNull(statement, 11, _tmpUserProfileExtra.getFavoriteStoreNumber());
            bindStringOrNull(statement, 12, _tmpUserProfileExtra.getUserAsQrCode());
            bindLongOrNull(statement, 13, __dateConverter.toMillis(_tmpUserProfileExtra.getCreatedAt()));
        } else {
            // The compiled statement is reused across entities, so a user without the extra must
            // clear all seven columns; otherwise the previous user's values would stay bound.
            for (int _i = 7; _i <= 13; _i++) {
                statement.bindNull(_i);
            }
        }
        statement.bindString(14, entity.getGalberiaToken().getToken());
        statement.bindString(15, entity.getOloToken().getToken());
    }

    private static Long toInteger(final Boolean value) {
        // Example: TRUE becomes 1, FALSE 0, and null stays null.
        return value == null ? null : (value ? 1L : 0L);
    }

    private static void bindStringOrNull(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static void bindLongOrNull(final SupportSQLiteStatement statement, final int index, final Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    @Override
    public void clear() {
        // Room's guard against a blocking call on a thread that holds a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled statement, so the release in the outer finally
        // must run even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Without setTransactionSuccessful, endTransaction rolls the delete back.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public void insert(final ApplicationUser... user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All users in the varargs go in one transaction: if any insert aborts, the exception
            // skips setTransactionSuccessful and every row of this call is rolled back.
            __insertionAdapterOfApplicationUser.insert(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ApplicationUser... user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the update once per entity; a user whose id matches no row is passed over
            // without error.
            __updateAdapterOfApplicationUser.handleMultiple(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ApplicationUser get() {
        // Has no LIMIT, but only the first row is read, so with several stored users the one
        // returned depends on SQLite's row order.
        final String _sql = "select * from user";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is not copied, and no cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if the column is missing, so a table out of step with these names
            // fails here rather than reading wrong columns.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
            final int _cursorIndexOfBirthdayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfAnniversaryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "anniversary");
            final int _cursorIndexOfPushOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "push_opt_in");
            final int _cursorIndexOfEmailOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "email_opt_in");
            final int _cursorIndexOfFavoriteStoreGalberiaId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_galberia_store_id");
            final int _cursorIndexOfFavoriteStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_store_number");
            final int _cursorIndexOfUserAsQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_as_qrcode");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfGalberiaToken = CursorUtil.getColumnIndexOrThrow(_cursor, "galberia_token");
            final int _cursorIndexOfOloToken = CursorUtil.getColumnIndexOrThrow(_cursor, "olo_token");
            final ApplicationUser _result;
            // An empty table returns null, as after clear.
            if (_cursor.moveToFirst()) {
                final LocalDate _tmpBirthdayDate = __dateConverter.toDateTime(getLongOrNull(_cursor, _cursorIndexOfBirthdayDate));
                // The embedded extra is null when all of its columns are null, as Room reads an @Embedded field.
                final UserProfileExtra _tmpUserProfileExtra;
                if (!(_cursor.isNull(_cursorIndexOfAnniversaryDate) && _cursor.isNull(_cursorIndexOfPushOptIn)
                        && _cursor.isNull(_cursorIndexOfEmailOptIn) && _cursor.isNull(_cursorIndexOfFavoriteStoreGalberiaId)
                        && _cursor.isNull(_cursorIndexOfFavoriteStoreNumber) && _cursor.isNull(_cursorIndexOfUserAsQrCode)
                        && _cursor.isNull(_cursorIndexOfCreatedAt))) {
                    final Long _tmpPushOptIn = getLongOrNull(_cursor, _cursorIndexOfPushOptIn);
                    final Long _tmpEmailOptIn = getLongOrNull(_cursor, _cursorIndexOfEmailOptIn);
                    _tmpUserProfileExtra = new UserProfileExtra(
                            __dateConverter.toDateTime(getLongOrNull(_cursor, _cursorIndexOfAnniversaryDate)),
                            _tmpPushOptIn == null ? null : _tmpPushOptIn != 0,
                            _tmpEmailOptIn == null ? null : _tmpEmailOptIn != 0,
                            getLongOrNull(_cursor, _cursorIndexOfFavoriteStoreGalberiaId),
                            _cursor.isNull(_cursorIndexOfFavoriteStoreNumber) ? null : _cursor.getString(_cursorIndexOfFavoriteStoreNumber),
                            _cursor.isNull(_cursorIndexOfUserAsQrCode) ? null : _cursor.getString(_cursorIndexOfUserAsQrCode),
                            __dateConverter.toDateTime(getLongOrNull(_cursor, _cursorIndexOfCreatedAt)));
                } else {
                    _tmpUserProfileExtra = null;
                }
                // Arguments follow the constructor's parameter order, the same order the parceling
                // code passes them in.
                _result = new ApplicationUser(
                        _cursor.getString(_cursorIndexOfUserId),
                        _cursor.getString(_cursorIndexOfFirstName),
                        _cursor.getString(_cursorIndexOfLastName),
                        _cursor.getString(_cursorIndexOfEmailAddress),
                        _cursor.isNull(_cursorIndexOfContactNumber) ? null : _cursor.getString(_cursorIndexOfContactNumber),
                        _tmpBirthdayDate,
                        _tmpUserProfileExtra,
                        new GalberiaToken(_cursor.getString(_cursorIndexOfGalberiaToken)),
                        new OloToken(_cursor.getString(_cursorIndexOfOloToken)));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query run even when a lookup throws, returning
            // the query object to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads a column as a boxed Long so SQL NULL becomes null instead of the 0 that getLong would
     * give.
     */
    private static Long getLongOrNull(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    /**
     * Empty: DateConverter is an ordinary type converter, not a provided one, so the database
     * configuration need not supply an instance.
     */
    @NonNull
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }
}
