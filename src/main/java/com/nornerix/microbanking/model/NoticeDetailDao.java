/*
 * Moves NoticeDetail objects to and from the NOTICE_DETAIL table for greenDAO. createTable and
 * dropTable shape six columns, the id and five text fields; bindValues fills an insert or update
 * statement from a notice; readEntity builds or refreshes a notice from a cursor;
 * updateKeyAfterInsert stores the id SQLite assigned. The Properties ordinals, the CREATE TABLE
 * text, the 1-based bind indexes and the 0-based cursor offsets share one column order, and all
 * four must change together.
 */
package com.nornerix.microbanking.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.nornerix.microbanking.notice.NoticeDetail;
/** DAO for table "NOTICE_DETAIL" (written as greenDAO's generator writes it). */
public class NoticeDetailDao extends AbstractDao<NoticeDetail, Long> {

    public static final String TABLENAME = "NOTICE_DETAIL";

    public static class Properties {
        /**
         * Ordinal 0 and the "_id" column make this the key that readKey, getKey and hasKey work
         * with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property Created = new Property(3, String.class, "created", false, "CREATED");
        public final static Property ClienCode = new Property(4, String.class, "clienCode", false, "CLIEN_CODE");
        public final static Property Image = new Property(5, String.class, "image", false, "IMAGE");
    }

    public NoticeDetailDao(DaoConfig config) {
        super(config);
    }

    public NoticeDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists false makes the statement fail when the table is already there; DaoMaster's
     * onCreate passes false on a new database.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE_DETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TITLE\" TEXT," +
                "\"DESCRIPTION\" TEXT," +
                "\"CREATED\" TEXT," +
                "\"CLIEN_CODE\" TEXT," +
                "\"IMAGE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE_DETAIL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticeDetail entity) {
        // The statement is reused, so clearing matters: a field left null is skipped and stored as
        // SQL NULL, not as the previous notice's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // Bind positions start at 1, so the property with ordinal k is bound at k+1: id at 1,
        // image at 6.
        if (id != null) stmt.bindLong(1, id);
        String title = entity.getTitle();
        if (title != null) stmt.bindString(2, title);
        String description = entity.getDescription();
        if (description != null) stmt.bindString(3, description);
        String created = entity.getCreated();
        if (created != null) stmt.bindString(4, created);
        String clienCode = entity.getClienCode();
        if (clienCode != null) stmt.bindString(5, clienCode);
        String image = entity.getImage();
        if (image != null) stmt.bindString(6, image);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticeDetail entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String title = entity.getTitle();
        if (title != null) stmt.bindString(2, title);
        String description = entity.getDescription();
        if (description != null) stmt.bindString(3, description);
        String created = entity.getCreated();
        if (created != null) stmt.bindString(4, created);
        String clienCode = entity.getClienCode();
        if (clienCode != null) stmt.bindString(5, clienCode);
        String image = entity.getImage();
        if (image != null) stmt.bindString(6, image);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NoticeDetail readEntity(Cursor cursor, int offset) {
        // Constructor arguments are in column order, and each NULL column becomes a null field.
        return new NoticeDetail(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, NoticeDetail entity, int offset) {
        // Fills an existing notice in place, reading the same six columns starting at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreated(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClienCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(NoticeDetail entity, long rowId) {
        // For example, the first notice inserted into an empty table gets row id 1, which is
        // written back to the object and returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NoticeDetail entity) {
        // A null notice gives a null key instead of failing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NoticeDetail entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update an existing row from a changed object.
        return true;
    }
}
