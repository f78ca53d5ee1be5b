/*
 * Data access for the `users` table, written against Room. The constructor builds an insert
 * statement adapter and a delete statement adapter bound to the given database and keeps them in
 * fields. getAll reads every row into UserEntity objects. The SQL column order and the bind
 * indices must stay in step with the three columns uid, ukhane_id and ukhane.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class UserDaoImpl implements UserDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

    public final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL when uid is 0, the Java default for a new entity, so
                // the table can assign the key if uid is its integer primary key; OR ABORT fails
                // the statement on a constraint conflict.
                return "INSERT OR ABORT INTO `users` (`uid`,`ukhane_id`,`ukhane`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                // Bind indices are 1-based and follow the column list above: 1 is uid, 2 is
                // ukhane_id, 3 is ukhane.
                stmt.bindLong(1, value.uid);
                // Null strings are bound with bindNull instead of being passed to bindString.
                if (value.ukhaneId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.ukhaneId);
                }
                if (value.ukhane == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.ukhane);
                }
            }
        };
        this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on uid alone, so the other fields of the passed entity play no
                // part in the delete.
                return "DELETE FROM `users` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                stmt.bindLong(1, value.uid);
            }
        };
    }



    public List<UserEntity> getAll() {
        final String _sql = "SELECT * FROM users";
        // The query has no placeholders, so zero arguments are acquired; the statement goes back
        // to Room's pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's guard against running this blocking query inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            // Column positions are looked up once by name before the loop, and the lookup throws
            // if a column is missing.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUkhaneId = CursorUtil.getColumnIndexOrThrow(_cursor, "ukhane_id");
            final int _cursorIndexOfUkhane = CursorUtil.getColumnIndexOrThrow(_cursor, "ukhane");
            // Presized to the row count; an empty table yields an empty list, not null.
            final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserEntity _item;
                _item = new UserEntity();
                _item.uid = _cursor.getInt(_cursorIndexOfUid);
                _item.ukhaneId = _cursor.getString(_cursorIndexOfUkhaneId);
                _item.ukhane = _cursor.getString(_cursorIndexOfUkhane);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when reading a row throws, so the cursor is closed and the statement is
            // released on every path.
            _cursor.close();
            _statement.release();
        }
    }

}
