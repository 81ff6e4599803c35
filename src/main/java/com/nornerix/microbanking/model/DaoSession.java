/*
 * Gives one unit of work its own DAO for each of the four entities. The constructor copies each
 * config from the DaoMaster's map, gives the copy an identity scope of the requested type, builds
 * the DAO on it and registers it under its entity class, so generic session calls find the right
 * DAO. clear empties those caches without closing anything.
 */
package com.nornerix.microbanking.model;

import com.nornerix.microbanking.notice.NoticeDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** Written as greenDAO's generator writes it. */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig branchDetailDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig accountDetailDaoConfig;
    private final DaoConfig noticeDetailDaoConfig;

    private final BranchDetailDao branchDetailDao;
    private final CategoryDao categoryDao;
    private final AccountDetailDao accountDetailDao;
    private final NoticeDetailDao noticeDetailDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and so its own cache of loaded objects; the
        // map must hold a config for each of the four DAO classes, as DaoMaster's constructor
        // registers them.
        branchDetailDaoConfig = daoConfigMap.get(BranchDetailDao.class).clone();
        branchDetailDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        accountDetailDaoConfig = daoConfigMap.get(AccountDetailDao.class).clone();
        accountDetailDaoConfig.initIdentityScope(type);

        noticeDetailDaoConfig = daoConfigMap.get(NoticeDetailDao.class).clone();
        noticeDetailDaoConfig.initIdentityScope(type);

        branchDetailDao = new BranchDetailDao(branchDetailDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        accountDetailDao = new AccountDetailDao(accountDetailDaoConfig, this);
        noticeDetailDao = new NoticeDetailDao(noticeDetailDaoConfig, this);

        // The entity class is the lookup key: a session call given a NoticeDetail object goes to
        // noticeDetailDao.
        registerDao(BranchDetail.class, branchDetailDao);
        registerDao(Category.class, categoryDao);
        registerDao(AccountDetail.class, accountDetailDao);
        registerDao(NoticeDetail.class, noticeDetailDao);
    }

    public void clear() {
        // After this, a load reads rows from the database again rather than handing back objects
        // cached earlier in the session.
        branchDetailDaoConfig.clearIdentityScope();
        categoryDaoConfig.clearIdentityScope();
        accountDetailDaoConfig.clearIdentityScope();
        noticeDetailDaoConfig.clearIdentityScope();
    }

    public BranchDetailDao getBranchDetailDao() {
        return branchDetailDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public AccountDetailDao getAccountDetailDao() {
        return accountDetailDao;
    }

    public NoticeDetailDao getNoticeDetailDao() {
        return noticeDetailDao;
    }
}
