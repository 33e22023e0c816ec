/*
 * Builds one instance of each of the five DAOs for a single session and maps every entity class to
 * its DAO through registerDao, so generic session calls on an entity reach the matching DAO. Each
 * DAO gets its own copy of the master's config with the session's identity scope type applied. The
 * getters return those same instances for the life of the session.
 */
package com.greendao.gen;

import com.valnerix.lcb.februaryone.app.AttentionRecord;
import com.valnerix.lcb.februaryone.app.Collect;
import com.valnerix.lcb.februaryone.app.DataInfo;
import com.valnerix.lcb.februaryone.app.HistoryInfo;
import com.valnerix.lcb.februaryone.app.UserInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity for a database session.
 */
public class DaoSession extends AbstractDaoSession {

    private final UserInfoDao userInfoDao;
    private final HistoryInfoDao historyInfoDao;
    private final AttentionRecordDao attentionRecordDao;
    private final AllDataInfoDao allDataInfoDao;
    private final CollectDao collectDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        userInfoDao = new UserInfoDao(config(daoConfigMap, UserInfoDao.class, type), this);
        historyInfoDao = new HistoryInfoDao(config(daoConfigMap, HistoryInfoDao.class, type), this);
        attentionRecordDao = new AttentionRecordDao(config(daoConfigMap, AttentionRecordDao.class, type), this);
        allDataInfoDao = new AllDataInfoDao(config(daoConfigMap, AllDataInfoDao.class, type), this);
        collectDao = new CollectDao(config(daoConfigMap, CollectDao.class, type), this);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(HistoryInfo.class, historyInfoDao);
        registerDao(AttentionRecord.class, attentionRecordDao);
        // DataInfo is served by AllDataInfoDao even though the names differ, so lookups by entity
        // class must use DataInfo.class.
        registerDao(DataInfo.class, allDataInfoDao);
        registerDao(Collect.class, collectDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning gives each session its own config, so initIdentityScope on the copy leaves the
        // master's config untouched. A daoClass missing from the map makes get return null and
        // this line throw NullPointerException; every class passed in here is registered in
        // DaoMaster's constructor.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public HistoryInfoDao getHistoryInfoDao() {
        return historyInfoDao;
    }

    public AttentionRecordDao getAttentionRecordDao() {
        return attentionRecordDao;
    }

    public AllDataInfoDao getAllDataInfoDao() {
        return allDataInfoDao;
    }

    public CollectDao getCollectDao() {
        return collectDao;
    }
}
