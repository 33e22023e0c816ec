/*
 * Persists UserInfo objects in USER_INFO, keyed by a caller-supplied text USER_ID that is the
 * fifth column rather than the first. Eleven nullable text fields are followed by four NOT NULL
 * integer counters. bindValues fills parameters 1 to 15, and both readEntity methods read columns
 * offset+0 to offset+14 in Properties ordinal order, so the key binds at parameter 5 and is read
 * at offset+4. Because the key is text, insert rowids never become keys; the entity's own userId
 * is used instead.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.februaryone.app.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
 */
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    public static final String TABLENAME = "USER_INFO";

    public static class Properties {
        public final static Property Nick = new Property(0, String.class, "nick", false, "NICK");
        public final static Property Sex = new Property(1, String.class, "sex", false, "SEX");
        public final static Property Introduce = new Property(2, String.class, "introduce", false, "INTRODUCE");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        /**
         * Ordinal 4 carries the primary-key flag. readKey, bindValues and the column order in
         * createTable all depend on this position, so reordering properties also means changing
         * readKey's offset+4.
         */
        public final static Property UserId = new Property(4, String.class, "userId", true, "USER_ID");
        public final static Property Token = new Property(5, String.class, "token", false, "TOKEN");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property Birthday = new Property(7, String.class, "birthday", false, "BIRTHDAY");
        public final static Property State = new Property(8, String.class, "state", false, "STATE");
        public final static Property Phone = new Property(9, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(10, String.class, "email", false, "EMAIL");
        /**
         * The four counters are primitive ints with no null state, so they are bound and read
         * without null checks.
         */
        public final static Property ArticleNumber = new Property(11, int.class, "articleNumber", false, "ARTICLE_NUMBER");
        public final static Property CollNumber = new Property(12, int.class, "collNumber", false, "COLL_NUMBER");
        public final static Property PraiseNumber = new Property(13, int.class, "praiseNumber", false, "PRAISE_NUMBER");
        public final static Property FansNumber = new Property(14, int.class, "fansNumber", false, "FANS_NUMBER");
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_ID is a TEXT PRIMARY KEY, unique but not a rowid alias, so a second insert with the
        // same user id fails on the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"NICK\" TEXT ," +
                "\"SEX\" TEXT ," +
                "\"INTRODUCE\" TEXT ," +
                "\"AVATAR\" TEXT ," +
                "\"USER_ID\" TEXT PRIMARY KEY ," +
                "\"TOKEN\" TEXT ," +
                "\"TYPE\" TEXT ," +
                "\"BIRTHDAY\" TEXT ," +
                "\"STATE\" TEXT ," +
                "\"PHONE\" TEXT ," +
                "\"EMAIL\" TEXT ," +
                "\"ARTICLE_NUMBER\" INTEGER NOT NULL ," +
                "\"COLL_NUMBER\" INTEGER NOT NULL ," +
                "\"PRAISE_NUMBER\" INTEGER NOT NULL ," +
                "\"FANS_NUMBER\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clears leftover bindings from the reused statement so any null text field is stored as
        // NULL.
        stmt.clearBindings();
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(1, nick);
        }
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(2, sex);
        }
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(3, introduce);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            // Bind indexes start at one while Properties ordinals start at zero, so userId with
            // ordinal 4 goes to parameter 5.
            stmt.bindString(5, userId);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(9, state);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(10, phone);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(11, email);
        }
        // Counters bind as longs: an articleNumber of 3 is stored as integer 3 in ARTICLE_NUMBER,
        // and a zero counter is stored as 0, never as NULL.
        stmt.bindLong(12, entity.getArticleNumber());
        stmt.bindLong(13, entity.getCollNumber());
        stmt.bindLong(14, entity.getPraiseNumber());
        stmt.bindLong(15, entity.getFansNumber());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from offset+4, not offset+0. With offset 0 the user id comes from the
        // fifth column, and a NULL there gives null.
        return cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: eleven strings, with the key fifth among
        // them, then the four counters read with getInt.
        return new UserInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.getInt(offset + 11),
                cursor.getInt(offset + 12),
                cursor.getInt(offset + 13),
                cursor.getInt(offset + 14));
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setNick(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSex(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIntroduce(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEmail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // The counters are read with getInt and no isNull check, relying on their NOT NULL
        // columns.
        entity.setArticleNumber(cursor.getInt(offset + 11));
        entity.setCollNumber(cursor.getInt(offset + 12));
        entity.setPraiseNumber(cursor.getInt(offset + 13));
        entity.setFansNumber(cursor.getInt(offset + 14));
    }

    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The insert rowid is discarded and the key stays the userId the entity already carries:
        // "u100" inserted at rowid 3 still reports key "u100".
        return entity.getUserId();
    }

    @Override
    public String getKey(UserInfo entity) {
        return entity != null ? entity.getUserId() : null;
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // False for a null userId; a null entity throws NullPointerException, whereas getKey
        // returns null for one.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
