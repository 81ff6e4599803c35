/*
 * Maps BranchDetail objects to the three-column BRANCH_DETAIL table for greenDAO. A field's
 * Properties ordinal fixes both its statement index (ordinal + 1) and its cursor position (offset
 * + ordinal). The _id key is autoincremented, so entities inserted with a null id receive their
 * row id through updateKeyAfterInsert.
 */
package com.nornerix.microbanking.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "BRANCH_DETAIL" (written as greenDAO's generator writes it). */
public class BranchDetailDao extends AbstractDao<BranchDetail, Long> {

    public static final String TABLENAME = "BRANCH_DETAIL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BranchCode = new Property(1, String.class, "branchCode", false, "BRANCH_CODE");
        /**
         * Example: Name has ordinal 2, so it binds at index 3 and is read from offset + 2.
         */
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    public BranchDetailDao(DaoConfig config) {
        super(config);
    }

    public BranchDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Passing false makes creating an existing table fail with an SQL error; true skips it
        // silently.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BRANCH_DETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"BRANCH_CODE\" TEXT," +
                "\"NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BRANCH_DETAIL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BranchDetail entity) {
        // Clearing first makes every null field go in as SQL NULL, since nulls are skipped rather
        // than bound.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String branchCode = entity.getBranchCode();
        if (branchCode != null) stmt.bindString(2, branchCode);
        String name = entity.getName();
        if (name != null) stmt.bindString(3, name);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BranchDetail entity) {
        // Identical to the DatabaseStatement overload; keep both in step when columns change.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String branchCode = entity.getBranchCode();
        if (branchCode != null) stmt.bindString(2, branchCode);
        String name = entity.getName();
        if (name != null) stmt.bindString(3, name);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column is read as null, not as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BranchDetail readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order of BranchDetail's full constructor.
        return new BranchDetail(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, BranchDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBranchCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(BranchDetail entity, long rowId) {
        // Copies SQLite's generated row id onto the entity, so the id is known after insertInTx.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BranchDetail entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BranchDetail entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
