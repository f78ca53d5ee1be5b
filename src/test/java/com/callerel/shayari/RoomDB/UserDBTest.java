/*
 * Exercises UserDB's users table through UserDaoImpl. The tests cover inserts with assigned ids,
 * delete by key, clearAllTables and change observers. They also check that rows survive reopening
 * the same "test.db" file.
 */
package com.callerel.shayari.RoomDB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.InvalidationTracker;
import androidx.room.Room;

import app.db.UserDaoImpl;
import app.db.UserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDBTest {

    private static UserDB open() {
        // Room's change refresh runs on the calling thread, so observers hear of a change at once.
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), UserDB.class, "test.db").allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
    }

    private static UserEntity user(int uid, String ukhaneId, String ukhane) {
        UserEntity user = new UserEntity();
        user.uid = uid;
        user.ukhaneId = ukhaneId;
        user.ukhane = ukhane;
        return user;
    }

    @Test
    public void insertListDeleteAndClear() {
        UserDB db = open();
        UserDaoImpl dao = (UserDaoImpl) db.getUserDao();
        assertTrue(dao.getAll().isEmpty());

        dao.__insertionAdapterOfUserEntity.insert(user(0, "u1", "first"));
        dao.__insertionAdapterOfUserEntity.insert(user(0, null, "second"));
        List<UserEntity> all = dao.getAll();
        assertEquals(2, all.size());
        // Inserting with uid 0 lets the database assign ids, so the two rows get 1 and 2 in
        // insertion order.
        assertEquals(1, all.get(0).uid);
        assertEquals("u1", all.get(0).ukhaneId);
        assertEquals("first", all.get(0).ukhane);
        assertEquals(2, all.get(1).uid);
        assertNull(all.get(1).ukhaneId);

        // Only the uid matches the stored row; the other fields differ, yet row 1 is removed, so
        // deletion goes by key.
        dao.__deletionAdapterOfUserEntity.handle(user(1, "other", "other"));
        all = dao.getAll();
        assertEquals(1, all.size());
        assertEquals("second", all.get(0).ukhane);

        db.clearAllTables();
        assertTrue(dao.getAll().isEmpty());
        db.close();
    }

    @Test
    public void observerOfUsersHearsOfAnInsert() {
        UserDB db = open();
        UserDaoImpl dao = (UserDaoImpl) db.getUserDao();
        // A query is run first so the database is open before the observer is added.
        dao.getAll();
        List<Set<String>> changes = new ArrayList<>();
        db.getInvalidationTracker().addObserver(new InvalidationTracker.Observer("users") {
            @Override
            public void onInvalidated(Set<String> tables) {
                changes.add(tables);
            }
        });
        // The insert runs inside a transaction. With the inline query executor from open(), the
        // observer has been called once by the next line, naming "users".
        db.runInTransaction(() -> dao.__insertionAdapterOfUserEntity.insert(user(0, "u1", "seen")));
        assertEquals(1, changes.size());
        assertTrue(changes.get(0).contains("users"));
        db.close();
    }

    @Test
    public void reopenedDatabaseKeepsItsRows() {
        UserDB db = open();
        ((UserDaoImpl) db.getUserDao()).__insertionAdapterOfUserEntity.insert(user(0, "u1", "kept"));
        db.close();

        // A new Room instance on the same file name still sees the row, so closing keeps the data.
        db = open();
        assertEquals("kept", ((UserDaoImpl) db.getUserDao()).getAll().get(0).ukhane);
        db.close();
    }
}
