/*
 * Room database type with one abstract accessor for the UserDao.
 */
package com.callerel.shayari.RoomDB;

import androidx.room.RoomDatabase;

import app.db.UserDao;

public abstract class UserDB extends RoomDatabase {
    public abstract UserDao getUserDao();
}
