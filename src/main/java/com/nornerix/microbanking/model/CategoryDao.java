/*
 * Maps Category objects to rows of the CATEGORY table and back for greenDAO, storing the services
 * list as one JSON text column. createTable and dropTable shape the table, bindValues fills insert
 * and update statements from an entity, the readEntity pair and readKey build or refresh entities
 * from a cursor, and updateKeyAfterInsert writes the new row id back. The Properties ordinals, the
 * column order in createTable, the bind indexes and the cursor offsets all follow one order, so a
 * column added in one place must be added at the same position in all of them.
 */
package com.nornerix.microbanking.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "CATEGORY" (written as greenDAO's generator writes it). */
public class CategoryDao extends AbstractDao<Category, Long> {

    public static final String TABLENAME = "CATEGORY";

    public static class Properties {
        /**
         * Id is the primary key property mapped to "_id"; its ordinal 0 makes it the first column
         * read at the cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MId = new Property(1, Double.class, "mId", false, "M_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ImageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property ServiceDetailArrayList = new Property(4, String.class, "serviceDetailArrayList", false, "SERVICE_DETAIL_ARRAY_LIST");
    }

    /**
     * One converter serves both binding and reading, turning the service list into JSON text and
     * back.
     */
    private final ServiceDetailListConverter serviceDetailArrayListConverter = new ServiceDetailListConverter();

    public CategoryDao(DaoConfig config) {
        super(config);
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true an existing table is left as it is; with false the statement fails on
     * it. The id column autoincrements, so a Category inserted with a null id gets a fresh row id.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"M_ID\" REAL," +
                "\"NAME\" TEXT," +
                "\"IMAGE_URL\" TEXT," +
                "\"SERVICE_DETAIL_ARRAY_LIST\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        // The statement is reused across entities, so clearing first matters: a null field is then
        // simply not bound and goes in as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        Double mId = entity.getMId();
        if (mId != null) stmt.bindDouble(2, mId);
        String name = entity.getName();
        if (name != null) stmt.bindString(3, name);
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) stmt.bindString(4, imageUrl);
        List<ServiceDetail> serviceDetailArrayList = entity.getServiceDetailArrayList();
        // Only a non-null list is converted, so a null list stays NULL while an empty list is
        // stored as the text "[]".
        if (serviceDetailArrayList != null) stmt.bindString(5, serviceDetailArrayListConverter.convertToDatabaseValue(serviceDetailArrayList));
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        Double mId = entity.getMId();
        if (mId != null) stmt.bindDouble(2, mId);
        String name = entity.getName();
        if (name != null) stmt.bindString(3, name);
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) stmt.bindString(4, imageUrl);
        List<ServiceDetail> serviceDetailArrayList = entity.getServiceDetailArrayList();
        if (serviceDetailArrayList != null) stmt.bindString(5, serviceDetailArrayListConverter.convertToDatabaseValue(serviceDetailArrayList));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row: 0 for a plain query,
        // larger when its columns follow others.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; a NULL column gives a null field, and the services text
        // goes back through the converter into a list.
        return new Category(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : serviceDetailArrayListConverter.convertToEntityProperty(cursor.getString(offset + 4)));
    }

    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        // Refreshes an existing object in place rather than creating one, with the same null
        // handling as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMId(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setServiceDetailArrayList(cursor.isNull(offset + 4) ? null : serviceDetailArrayListConverter.convertToEntityProperty(cursor.getString(offset + 4)));
    }

    @Override
    protected final Long updateKeyAfterInsert(Category entity, long rowId) {
        // Runs after an insert so the object learns the row id SQLite chose, for example 7 for the
        // seventh row inserted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Category entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Category entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
