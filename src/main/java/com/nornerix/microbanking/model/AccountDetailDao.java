/*
 * Maps AccountDetail objects to rows of the ACCOUNT_DETAIL table for greenDAO. Properties fixes
 * each field's ordinal and column name. bindValues writes a field to statement index ordinal + 1,
 * and readEntity reads it from cursor position offset + ordinal, so all three must stay in the
 * same order. The key is the autoincrement _id: an entity with a null id is inserted as new, and
 * updateKeyAfterInsert stores the generated row id back on it.
 */
package com.nornerix.microbanking.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ACCOUNT_DETAIL" (written as greenDAO's generator writes it). */
public class AccountDetailDao extends AbstractDao<AccountDetail, Long> {

    public static final String TABLENAME = "ACCOUNT_DETAIL";

    public static class Properties {
        /**
         * Only Id is flagged as the primary key, and it maps to the _id column rather than an
         * upper-cased name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountNumber = new Property(1, String.class, "accountNumber", false, "ACCOUNT_NUMBER");
        public final static Property MainCode = new Property(2, String.class, "mainCode", false, "MAIN_CODE");
        public final static Property AccountHolderName = new Property(3, String.class, "accountHolderName", false, "ACCOUNT_HOLDER_NAME");
        public final static Property AccountType = new Property(4, String.class, "accountType", false, "ACCOUNT_TYPE");
        public final static Property AccountMode = new Property(5, String.class, "accountMode", false, "ACCOUNT_MODE");
        /**
         * Example: Primary has ordinal 6, so it binds at index 7 and is read from cursor position
         * offset + 6.
         */
        public final static Property Primary = new Property(6, String.class, "primary", false, "PRIMARY");
    }

    public AccountDetailDao(DaoConfig config) {
        super(config);
    }

    public AccountDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every identifier is quoted, which lets a column be named PRIMARY, a reserved word in
        // SQL.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_DETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ACCOUNT_NUMBER\" TEXT," +
                "\"MAIN_CODE\" TEXT," +
                "\"ACCOUNT_HOLDER_NAME\" TEXT," +
                "\"ACCOUNT_TYPE\" TEXT," +
                "\"ACCOUNT_MODE\" TEXT," +
                "\"PRIMARY\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_DETAIL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountDetail entity) {
        // Bindings are cleared first, so a null field left unbound is written as SQL NULL instead
        // of a value from the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves index 1 unbound, so SQLite assigns the next autoincrement key on
        // insert.
        if (id != null) stmt.bindLong(1, id);
        String accountNumber = entity.getAccountNumber();
        if (accountNumber != null) stmt.bindString(2, accountNumber);
        String mainCode = entity.getMainCode();
        if (mainCode != null) stmt.bindString(3, mainCode);
        String accountHolderName = entity.getAccountHolderName();
        if (accountHolderName != null) stmt.bindString(4, accountHolderName);
        String accountType = entity.getAccountType();
        if (accountType != null) stmt.bindString(5, accountType);
        String accountMode = entity.getAccountMode();
        if (accountMode != null) stmt.bindString(6, accountMode);
        String primary = entity.getPrimary();
        if (primary != null) stmt.bindString(7, primary);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountDetail entity) {
        // Same binding as the DatabaseStatement form, but for statements used directly on Android
        // SQLite; the two bodies must be changed together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String accountNumber = entity.getAccountNumber();
        if (accountNumber != null) stmt.bindString(2, accountNumber);
        String mainCode = entity.getMainCode();
        if (mainCode != null) stmt.bindString(3, mainCode);
        String accountHolderName = entity.getAccountHolderName();
        if (accountHolderName != null) stmt.bindString(4, accountHolderName);
        String accountType = entity.getAccountType();
        if (accountType != null) stmt.bindString(5, accountType);
        String accountMode = entity.getAccountMode();
        if (accountMode != null) stmt.bindString(6, accountMode);
        String primary = entity.getPrimary();
        if (primary != null) stmt.bindString(7, primary);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the same code can read
        // rows whose columns start later in a wider result.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AccountDetail readEntity(Cursor cursor, int offset) {
        return new AccountDetail(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * Fills an existing instance instead of creating one, using the same column positions as the
     * constructor-based form.
     */
    @Override
    public void readEntity(Cursor cursor, AccountDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMainCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccountHolderName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAccountType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccountMode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrimary(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(AccountDetail entity, long rowId) {
        // Writes the generated row id back, so after LoginActivity's insertInTx each inserted
        // account carries its new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AccountDetail entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AccountDetail entity) {
        // Unlike getKey, there is no null check on entity here, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh existing rows of this entity.
        return true;
    }
}
