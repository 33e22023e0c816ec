/*
 * Persists HistoryInfo objects in HISTORY_INFO, which has an AUTOINCREMENT integer _id plus seven
 * nullable text columns. bindValues writes the fields to parameters 1 to 8. Both readEntity
 * methods read columns offset+0 to offset+7 in the same order, matching the Properties ordinals 0
 * to 7 and the constructor's argument order. After an insert, updateKeyAfterInsert puts the
 * generated id on the entity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.februaryone.app.HistoryInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_INFO".
 */
public class HistoryInfoDao extends AbstractDao<HistoryInfo, Long> {

    public static final String TABLENAME = "HISTORY_INFO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Thumb = new Property(4, String.class, "thumb", false, "THUMB");
        public final static Property CatId = new Property(5, String.class, "catId", false, "CAT_ID");
        public final static Property Service = new Property(6, String.class, "service", false, "SERVICE");
        /**
         * TIME is stored as text, so ordering by this property compares strings character by
         * character: "9" sorts after "10".
         */
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
    }

    public HistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite remember the highest id ever issued, so ids of deleted rows
        // are not handed out again, unlike ATTENTION_RECORD's plain INTEGER PRIMARY KEY.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TITLE\" TEXT ," +
                "\"URL\" TEXT ," +
                "\"TYPE\" TEXT ," +
                "\"THUMB\" TEXT ," +
                "\"CAT_ID\" TEXT ," +
                "\"SERVICE\" TEXT ," +
                "\"TIME\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryInfo entity) {
        // The statement is reset first because greenDAO reuses the prepared insert statement; any
        // field left unbound here then stores NULL instead of the prior entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite generates the key.
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(5, thumb);
        }
        String catId = entity.getCatId();
        // The catId property has ordinal 5, so it binds at parameter 6 and maps to the CAT_ID
        // column.
        if (catId != null) {
            stmt.bindString(6, catId);
        }
        String service = entity.getService();
        if (service != null) {
            stmt.bindString(7, service);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0 and boxes it; a NULL column gives null rather than
        // a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryInfo readEntity(Cursor cursor, int offset) {
        return new HistoryInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public void readEntity(Cursor cursor, HistoryInfo entity, int offset) {
        // Refreshes an entity already in memory. Each setter overwrites its field, and a NULL
        // column sets that field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThumb(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCatId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setService(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryInfo entity, long rowId) {
        // Inserting an entity with a null id that SQLite stores at rowid 42 sets its id to 42 and
        // returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HistoryInfo entity) {
        // A null entity throws NullPointerException here, while getKey above returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
