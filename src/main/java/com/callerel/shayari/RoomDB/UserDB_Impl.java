/*
 * Concrete UserDB that creates, checks and opens a SQLite database holding one users table.
 * createOpenHelper plugs a RoomOpenHelper delegate for schema version 1 into the configured
 * open-helper factory. The delegate creates the tables, drops them on destructive migration,
 * checks the live table against the expected columns, and forwards each event to the registered
 * callbacks. clearAllTables empties users inside a transaction, the invalidation tracker watches
 * users for changes, and getUserDao lazily builds one shared UserDaoImpl.
 */
package com.callerel.shayari.RoomDB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.database.Cursor;

import app.db.UserDao;
import app.db.UserDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDB_Impl extends UserDB {
    // Volatile so the unlocked read in getUserDao sees a fully built instance, as double-checked
    // locking requires.
    public volatile UserDao _userDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash string passed below is the same value stored in room_master_table.
        // RoomOpenHelper compares the stored value with it on open to detect a schema that does
        // not match.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // uid is a non-null autoincrement key. The other two columns are nullable text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ukhane_id` TEXT, `ukhane` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 together with INSERT OR REPLACE keeps exactly one identity row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '644c872dea54d7b3042c6698b9f3fea2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only users is dropped; room_master_table stays. Registered callbacks are then
                // told about the destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `users`");
                // mCallbacks is null when no callbacks were added, so each loop checks for null
                // first.
                if (UserDB_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = UserDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        UserDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (UserDB_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = UserDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        UserDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Assigned first so that the invalidation setup and the callbacks below can use
                // the open database.
                mDatabase = _db;
                List<String> _existingTriggers = new ArrayList<String>();
                // Trigger names are all read, and the cursor closed, before any DROP statement
                // changes the schema. Only triggers with the FTS sync prefix are removed.
                Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _existingTriggers.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }
                for (String _triggerName : _existingTriggers) {
                    if (_triggerName.startsWith("room_fts_content_sync_")) {
                        _db.execSQL("DROP TRIGGER IF EXISTS " + _triggerName);
                    }
                }
                // Set up before the callbacks run, so change observers work from the first open.
                internalInitInvalidationTracker(_db);
                if (UserDB_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = UserDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        UserDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The arguments are name, type, not-null, primary-key position, default and
                // origin. Only uid is non-null, and it is the first and only key column.
                final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(3);
                _columnsUsers.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsUsers.put("ukhane_id", new TableInfo.Column("ukhane_id", "TEXT", false, 0, null, 1));
                _columnsUsers.put("ukhane", new TableInfo.Column("ukhane", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                final TableInfo _existingUsers = TableInfo.read(_db, "users");
                // A difference in columns, foreign keys or indices fails the check, and the
                // message shows the expected and found layouts.
                if (!_infoUsers.equals(_existingUsers)) {
                    return new RoomOpenHelper.ValidationResult(false, "users(com.callerel.shayari.RoomDB.User).\n"
                            + " Expected:\n" + _infoUsers + "\n"
                            + " Found:\n" + _existingUsers);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "644c872dea54d7b3042c6698b9f3fea2", "f3f822c391d88d90954c8523384a58e8");
        // The database file is named by configuration.name. A null name gives an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in finally rolls the delete back if setTransactionSuccessful was not
            // reached.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `users`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so the tracker observes only users.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users");
    }

    @Override
    public UserDao getUserDao() {
        // The fast path reads without locking. The second check inside the lock ensures only one
        // UserDaoImpl is ever built, even with concurrent first calls.
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized (this) {
                if (_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }
}
