package app.db;

/**
 * Row holder for the users table; UserDaoImpl maps uid, ukhane_id and ukhane onto these three
 * fields.
 */
public class UserEntity {
    public int uid;
    public String ukhaneId;
    public String ukhane;

}
