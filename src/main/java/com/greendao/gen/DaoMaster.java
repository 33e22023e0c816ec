/*
 * Ties the five DAOs to one database at schema version 1. createAllTables issues each table's
 * CREATE statement, and the constructor registers every DAO class so their configs land in
 * daoConfigMap. newSession builds a DaoSession from those configs, and OpenHelper creates all
 * tables when the database file is first made.
 */
package com.greendao.gen;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserInfoDao.createTable(db, ifNotExists);
        HistoryInfoDao.createTable(db, ifNotExists);
        AttentionRecordDao.createTable(db, ifNotExists);
        AllDataInfoDao.createTable(db, ifNotExists);
        CollectDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(HistoryInfoDao.class);
        registerDaoClass(AttentionRecordDao.class);
        registerDaoClass(AllDataInfoDao.class);
        registerDaoClass(CollectDao.class);
    }

    public DaoSession newSession() {
        // IdentityScopeType.None means no identity cache, so loading the same row twice yields two
        // separate objects.
        return new DaoSession(db, IdentityScopeType.None, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables when the database is first made.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passing false omits IF NOT EXISTS, so this fails if any of the tables already
            // exists. It relies on onCreate running only for a newly made database file.
            createAllTables(db, false);
        }
    }
}
