package app.db;

import a.b.k.x;
import a.r.h;
import a.r.j;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class UserDaoImpl implements UserDao {
    public final h __db;

    public final a.r.c_2<UserEntity> __insertionAdapterOfUserEntity;

    public final a.r.b_2<UserEntity> __deletionAdapterOfUserEntity;

    public UserDaoImpl(h __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserEntity = new a.r.c_2<UserEntity>(__db) {
            @Override
            public String c() {
                // nullif(?, 0) sends uid 0 as NULL so the database can assign the key; on a
                // constraint conflict the insert aborts.
                return "INSERT OR ABORT INTO `users` (`uid`,`ukhane_id`,`ukhane`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.__deletionAdapterOfUserEntity = new a.r.b_2<UserEntity>(__db) {
            @Override
            public String c() {
                // Deletes by uid only; other fields of the entity do not matter.
                return "DELETE FROM `users` WHERE `uid` = ?";
            }
        };
    }



    public List<UserEntity> getAll() {
        final String _sql = "SELECT * FROM users";
        final j _statement = j.a(_sql, 0);
        __db.b();
        final Cursor _cursor = __db.a(_statement, null);
        try {
            // Columns are found by name, so the table's column order does not matter.
            final int _cursorIndexOfUid = x.a(_cursor, "uid");
            final int _cursorIndexOfUkhaneId = x.a(_cursor, "ukhane_id");
            final int _cursorIndexOfUkhane = x.a(_cursor, "ukhane");
            // Sized to the row count; an empty table yields an empty list.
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
            _cursor.close();
            _statement.b();
        }
    }

}
