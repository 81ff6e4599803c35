/*
 * Holds the schema for version 1: it creates or drops the four tables together, registers the four
 * DAO classes on a database, and opens sessions that share those DAO configs. OpenHelper creates
 * the tables when the database file is new; DevOpenHelper handles a version change by dropping
 * every table and creating it again, so stored rows are lost.
 */
package com.nornerix.microbanking.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Master of DAO (schema version 1), written as greenDAO's generator writes it. */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * onCreate passes false because the database is new there; true lets a caller run this on a
     * database that may already hold the tables.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BranchDetailDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        AccountDetailDao.createTable(db, ifNotExists);
        NoticeDetailDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        BranchDetailDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        AccountDetailDao.dropTable(db, ifExists);
        NoticeDetailDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Registering a DAO class builds its config for this database, and DaoSession later looks each
     * config up by class, so a DAO left out here cannot be used in a session.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BranchDetailDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(AccountDetailDao.class);
        registerDaoClass(NoticeDetailDao.class);
    }

    @Override
    public DaoSession newSession() {
        // A session identity scope keeps one object per row id for the life of the session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Subclasses still have to supply onUpgrade; DevOpenHelper is the one shown.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true keeps a missing table from stopping the drop; onCreate then rebuilds
            // all four tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
