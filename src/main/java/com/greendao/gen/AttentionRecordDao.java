/*
 * Persists AttentionRecord objects in ATTENTION_RECORD, a table with an integer _id key, seven
 * nullable text columns and one NOT NULL integer. Writes go through bindValues, which fills
 * statement parameters 1 to 9 in the same order as the Properties ordinals 0 to 8. Reads go
 * through readEntity, which takes columns offset+0 to offset+8 in that order and passes them to
 * the entity's nine-argument constructor. A new column must therefore be kept in step across
 * Properties, createTable, both bindValues and readEntity methods and the constructor.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.februaryone.app.AttentionRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ATTENTION_RECORD".
 */
public class AttentionRecordDao extends AbstractDao<AttentionRecord, Long> {

    public static final String TABLENAME = "ATTENTION_RECORD";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User = new Property(1, String.class, "user", false, "USER");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Laud = new Property(4, String.class, "laud", false, "LAUD");
        public final static Property Reply_num = new Property(5, String.class, "reply_num", false, "REPLY_NUM");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property User_id = new Property(7, String.class, "user_id", false, "USER_ID");
        /**
         * Islaud is a primitive int with no null state, so the column is NOT NULL and both binding
         * and reading skip the null checks.
         */
        public final static Property Islaud = new Property(8, int.class, "islaud", false, "ISLAUD");
    }

    public AttentionRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without AUTOINCREMENT, _id is a plain rowid alias: SQLite fills a null id with one more
        // than the largest id present, so an id freed by deleting the newest row can be handed out
        // again.
        db.execSQL("CREATE TABLE " + constraint + "\"ATTENTION_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"USER\" TEXT ," +
                "\"TIME\" TEXT ," +
                "\"CONTENT\" TEXT ," +
                "\"LAUD\" TEXT ," +
                "\"REPLY_NUM\" TEXT ," +
                "\"TYPE\" TEXT ," +
                "\"USER_ID\" TEXT ," +
                "\"ISLAUD\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AttentionRecord entity) {
        // Each nullable field is bound only when it is non-null. clearBindings resets the reused
        // statement, so skipped parameters insert as NULL rather than a previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        String laud = entity.getLaud();
        if (laud != null) {
            stmt.bindString(5, laud);
        }
        String reply_num = entity.getReply_num();
        if (reply_num != null) {
            stmt.bindString(6, reply_num);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(8, user_id);
        }
        // Bound unconditionally as a long, so a record with islaud 1 stores integer 1 in ISLAUD.
        stmt.bindLong(9, entity.getIslaud());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AttentionRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start. For a plain select it is
        // 0; in a joined query it points past the other table's columns, so offset 5 reads the key
        // from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AttentionRecord readEntity(Cursor cursor, int offset) {
        // ISLAUD is declared NOT NULL, so the last argument is read with getInt and has no isNull
        // check.
        return new AttentionRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.getInt(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, AttentionRecord entity, int offset) {
        // Refreshes an existing object in place, using the same column positions as the
        // constructor form, so the two readEntity methods must list columns identically.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLaud(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReply_num(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIslaud(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(AttentionRecord entity, long rowId) {
        // Copies the rowid SQLite assigned back to the entity, turning a null id into the value
        // now stored in _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AttentionRecord entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AttentionRecord entity) {
        // Throws NullPointerException for a null entity, whereas getKey returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
