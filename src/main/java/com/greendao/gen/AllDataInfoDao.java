/*
 * Maps DataInfo objects to and from the DATA_INFO table, whose only column is an auto-assigned
 * integer _id. greenDAO's AbstractDao calls bindValues to fill insert statements and readKey and
 * readEntity to turn cursor rows back into objects. After an insert it calls updateKeyAfterInsert,
 * which copies the new row id onto the object that was just stored.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.februaryone.app.DataInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DATA_INFO".
 */
public class AllDataInfoDao extends AbstractDao<DataInfo, Long> {

    public static final String TABLENAME = "DATA_INFO";

    public static class Properties {
        /**
         * Ordinal 0 is the cursor column used by readKey and readEntity, and ordinal plus one
         * gives bind index 1 in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public AllDataInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataInfo entity) {
        // Clearing first means a null id leaves parameter 1 as SQL NULL, so SQLite picks the next
        // AUTOINCREMENT value instead of reusing a value bound for an earlier entity on the same
        // statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DataInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DataInfo readEntity(Cursor cursor, int offset) {
        return new DataInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    public void readEntity(Cursor cursor, DataInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(DataInfo entity, long rowId) {
        // Inserting a DataInfo with a null id that SQLite stores as row 7 leaves entity.getId()
        // equal to 7, so later calls by key find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DataInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DataInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
