/*
 * Declares no methods of its own; UserDaoImpl implements it and adds its own query method.
 */
package app.db;

public interface UserDao {
}
