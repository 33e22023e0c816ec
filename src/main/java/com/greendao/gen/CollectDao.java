/*
 * Stores Collect objects in the COLLECT table, keyed by a text ID supplied by the caller rather
 * than generated by the database, with nullable TITLE and URL text. bindValues writes id, title
 * and url to parameters 1 to 3. readEntity reads them back from columns offset+0 to offset+2 in
 * the same order. Because the key is a String, the insert rowid never becomes the entity's key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.februaryone.app.Collect;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECT".
 */
public class CollectDao extends AbstractDao<Collect, String> {

    public static final String TABLENAME = "COLLECT";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
    }

    public CollectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is a TEXT PRIMARY KEY, not a rowid alias, so a plain insert of a second Collect with
        // an existing id breaks the key's uniqueness instead of getting a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT\" (" +
                "\"ID\" TEXT PRIMARY KEY ," +
                "\"TITLE\" TEXT ," +
                "\"URL\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Collect entity) {
        stmt.clearBindings();
        String id = entity.getId();
        // A null id leaves parameter 1 as NULL after clearBindings; nothing in this class assigns
        // a key.
        if (id != null) {
            stmt.bindString(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Collect entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key from offset+0, giving null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Collect readEntity(Cursor cursor, int offset) {
        return new Collect(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, Collect entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(Collect entity, long rowId) {
        // The rowid SQLite returns is ignored. The key reported back is the text id the entity
        // already holds, so "abc" stays "abc" whatever rowid the insert produced.
        return entity.getId();
    }

    @Override
    public String getKey(Collect entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Collect entity) {
        // True only for a non-null text id; a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
