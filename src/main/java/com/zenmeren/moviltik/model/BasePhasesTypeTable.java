/*
 * Describes the PhasesType table to the mapping layer and reads PhasesType beans back out of
 * SQLite. The constants pair each bean property with its SQL column, and initColumns turns them
 * into DatabaseColumn descriptors that it registers on the table, marking the audit columns the
 * base class uses for versioning, timestamps and status. initRelationships links this table
 * one-to-many to the charge point socket table. It reads columnOid, so initColumns must already
 * have run. The finder methods build SELECT statements or Criteria, walk the resulting Cursor, and
 * turn each row into a PhasesType through createNewObject and the inherited fill helpers.
 */
package com.zenmeren.moviltik.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Abstract holder of the table's schema and finders; initRelationships takes the primary-key side
 * of the relationship from PhasesTypeTable.getCurrent() rather than from this instance.
 */
public abstract class BasePhasesTypeTable extends BaseTable {


    public static final String PHASESTYPE_TABLE_NAME = "PhasesType";

    /**
     * Property names match their SQL column names in every case except the key: property "oid"
     * maps to SQL column "id".
     */
    public static final String PHASESTYPE_PROPERTY_OID = "oid";
    public static final String PHASESTYPE_PROPERTY_NAME = "name";
    public static final String PHASESTYPE_PROPERTY_UNSELECTED_IMAGE = "unselected_image";
    public static final String PHASESTYPE_PROPERTY_UNSELECTED_IMAGELOCALPATH = "unselected_imageLocalPath";
    public static final String PHASESTYPE_PROPERTY_SELECTED_IMAGE = "selected_image";
    public static final String PHASESTYPE_PROPERTY_SELECTED_IMAGELOCALPATH = "selected_imageLocalPath";
    public static final String PHASESTYPE_PROPERTY_STATUS = "status";
    public static final String PHASESTYPE_PROPERTY_USERALTA = "useralta";
    public static final String PHASESTYPE_PROPERTY_USERMOD = "usermod";
    public static final String PHASESTYPE_PROPERTY_USERBAJA = "userbaja";
    public static final String PHASESTYPE_PROPERTY_FECHAALTA = "fechaalta";
    public static final String PHASESTYPE_PROPERTY_FECHAMOD = "fechamod";
    public static final String PHASESTYPE_PROPERTY_FECHABAJA = "fechabaja";
    public static final String PHASESTYPE_PROPERTY_SIN_VERSION = "sin_version";

    /**
     * The primary key is stored in SQL as "id", while beans and criteria refer to it as "oid".
     */
    public static final String PHASESTYPE_SQL_COLUMN_OID = "id";
    public static final String PHASESTYPE_SQL_COLUMN_NAME = "name";
    public static final String PHASESTYPE_SQL_COLUMN_UNSELECTED_IMAGE = "unselected_image";
    public static final String PHASESTYPE_SQL_COLUMN_UNSELECTED_IMAGELOCALPATH = "unselected_imageLocalPath";
    public static final String PHASESTYPE_SQL_COLUMN_SELECTED_IMAGE = "selected_image";
    public static final String PHASESTYPE_SQL_COLUMN_SELECTED_IMAGELOCALPATH = "selected_imageLocalPath";
    public static final String PHASESTYPE_SQL_COLUMN_STATUS = "status";
    public static final String PHASESTYPE_SQL_COLUMN_USERALTA = "useralta";
    public static final String PHASESTYPE_SQL_COLUMN_USERMOD = "usermod";
    public static final String PHASESTYPE_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String PHASESTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String PHASESTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String PHASESTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String PHASESTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";
    /**
     * Passed to setName in initRelationships, so code that looks the sockets relationship up by
     * name must use this value.
     */
    public static final String PHASESTYPE_SOCKETS_RELATIONSHIP_NAME = "sockets";

    /**
     * The constructor assigns the same literal to sqlTableName instead of referencing this
     * constant, so a rename has to change both places.
     */
    public static final String PHASESTYPE_SQL_TABLE_NAME = "phases_type";

    /**
     * Each descriptor stays null until initColumns creates and registers it, and initRelationships
     * and the finders rely on those instances.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnName;
    public DatabaseColumn columnUnselectedImage;
    public DatabaseColumn columnUnselectedImageLocalPath;
    public DatabaseColumn columnSelectedImage;
    public DatabaseColumn columnSelectedImageLocalPath;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /**
     * Null until initRelationships runs; getSocketsRelationship returns whatever is stored here at
     * the time of the call.
     */
    protected TableRelationship socketsRelationship;


    /**
     * Sets the inherited descriptive metadata only; columns and relationships are built later by
     * initColumns and initRelationships, not here.
     */
    public BasePhasesTypeTable(){
        setDatabaseSchemaVersion(8);
        name = "PhasesType";
        sqlTableName = "phases_type";
        label = "Tipo de fases";
        syncMode = TableSyncMode.TableSyncModeNone;
    }



    /**
     * Returns an empty bean; both buildObject methods call this first and then fill the bean from
     * the cursor.
     */
    public PhasesType createNewObject(){
        PhasesType bean = new PhasesType();
        return bean;
    }

    /**
     * The foreign-key column comes from the database's chargePointSocketTable after a cast to
     * BaseMoviltikDatabase, so database must be that type or the cast throws ClassCastException,
     * and that table's columns must already exist.
     */
    public void initRelationships(){

//region Sockets relationship
socketsRelationship = new TableRelationship();
socketsRelationship.setForeignKeyTable(ChargePointSocketTable.getCurrent());
socketsRelationship.setPrimaryKeyTable(PhasesTypeTable.getCurrent());
socketsRelationship.setName(PHASESTYPE_SOCKETS_RELATIONSHIP_NAME);
socketsRelationship.setInverseName("phasesType");
// One phases type row owns many socket rows, and the soft-delete cascade type is attached to the
// relationship so deleting a phases type carries over to its sockets as a soft delete.
socketsRelationship.setType(TableRelationshipType.OneToMany);
socketsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
// Pairs this table's "id" column with the socket table's phases-type id column; the two add calls
// must stay matched.
socketsRelationship.addPrimaryKeyColumn(columnOid);
socketsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).chargePointSocketTable.columnPhasesTypeId);
addRelationship(socketsRelationship);
//endregion


}

    public TableRelationship getSocketsRelationship(){
        return socketsRelationship;
    }

    /**
     * Creates every column descriptor, registers each with addColumn, and then assigns the audit
     * roles at the end.
     */
    public void initColumns(){
// The only column declared non-nullable: an autoincrementing integer primary key, so new rows get
// their id from SQLite.
columnOid = new DatabaseColumn();
columnOid.setSqlName(PHASESTYPE_SQL_COLUMN_OID);
columnOid.setPropertyName("oid");
columnOid.setLabel("Oid");
columnOid.setDbType(DatabaseColumnType.PKInteger);
columnOid.setDbTypeString("PKINT");
columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
columnOid.setPk(true);
columnOid.setNullable(false);
columnOid.setAutoincrement(true);
addColumn(columnOid);

columnName = new DatabaseColumn();
columnName.setSqlName(PHASESTYPE_SQL_COLUMN_NAME);
columnName.setPropertyName("name");
columnName.setLabel("Nombre");
columnName.setDbType(DatabaseColumnType.Varchar);
columnName.setDbTypeString("VARCHAR");
columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
columnName.setPk(false);
columnName.setAutoincrement(false);
columnName.setNullable(true);
columnName.setAutoincrement(false);
addColumn(columnName);

// Declared as an Image column but stored in SQLite as Varchar; the auto-sync download and upload
// flags are set after addColumn, on the same registered instance.
columnUnselectedImage = new DatabaseColumn();
columnUnselectedImage.setSqlName(PHASESTYPE_SQL_COLUMN_UNSELECTED_IMAGE);
columnUnselectedImage.setPropertyName("unselected_image");
columnUnselectedImage.setLabel("Icono no seleccionado");
columnUnselectedImage.setDbType(DatabaseColumnType.Image);
columnUnselectedImage.setDbTypeString("IMAGE");
columnUnselectedImage.setSqliteType(SqliteDatabaseColumnType.Varchar);
columnUnselectedImage.setPk(false);
columnUnselectedImage.setAutoincrement(false);
columnUnselectedImage.setNullable(true);
columnUnselectedImage.setAutoincrement(false);
addColumn(columnUnselectedImage);
columnUnselectedImage.setAutoSyncDownloadFile(true);
columnUnselectedImage.setAutoSyncUploadFile(true);

// Companion column holding the local file path of the unselected image. It has no label or type
// string, and setSync(false) keeps it out of sync. setLocalFileColumn ties it to its image column.
columnUnselectedImageLocalPath = new DatabaseColumn();
columnUnselectedImageLocalPath.setSqlName(PHASESTYPE_SQL_COLUMN_UNSELECTED_IMAGELOCALPATH);
columnUnselectedImageLocalPath.setPropertyName(PHASESTYPE_PROPERTY_UNSELECTED_IMAGELOCALPATH);
columnUnselectedImageLocalPath.setDbType(DatabaseColumnType.LocalFile);
columnUnselectedImageLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
columnUnselectedImageLocalPath.setPk(false);
columnUnselectedImageLocalPath.setAutoincrement(false);
columnUnselectedImageLocalPath.setNullable(true);
columnUnselectedImageLocalPath.setSync(false);
columnUnselectedImage.setLocalFileColumn(columnUnselectedImageLocalPath);
addColumn(columnUnselectedImageLocalPath);

// Same pattern as the unselected image: an Image column stored as Varchar, with auto-sync flags
// and a paired local-path column.
columnSelectedImage = new DatabaseColumn();
columnSelectedImage.setSqlName(PHASESTYPE_SQL_COLUMN_SELECTED_IMAGE);
columnSelectedImage.setPropertyName("selected_image");
columnSelectedImage.setLabel("Icono seleccionado");
columnSelectedImage.setDbType(DatabaseColumnType.Image);
columnSelectedImage.setDbTypeString("IMAGE");
columnSelectedImage.setSqliteType(SqliteDatabaseColumnType.Varchar);
columnSelectedImage.setPk(false);
columnSelectedImage.setAutoincrement(false);
columnSelectedImage.setNullable(true);
columnSelectedImage.setAutoincrement(false);
addColumn(columnSelectedImage);
columnSelectedImage.setAutoSyncDownloadFile(true);
columnSelectedImage.setAutoSyncUploadFile(true);

// Local path for the selected image, set to not sync and attached to columnSelectedImage before
// registration.
columnSelectedImageLocalPath = new DatabaseColumn();
columnSelectedImageLocalPath.setSqlName(PHASESTYPE_SQL_COLUMN_SELECTED_IMAGELOCALPATH);
columnSelectedImageLocalPath.setPropertyName(PHASESTYPE_PROPERTY_SELECTED_IMAGELOCALPATH);
columnSelectedImageLocalPath.setDbType(DatabaseColumnType.LocalFile);
columnSelectedImageLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
columnSelectedImageLocalPath.setPk(false);
columnSelectedImageLocalPath.setAutoincrement(false);
columnSelectedImageLocalPath.setNullable(true);
columnSelectedImageLocalPath.setSync(false);
columnSelectedImage.setLocalFileColumn(columnSelectedImageLocalPath);
addColumn(columnSelectedImageLocalPath);

// The status column is assigned to statusColumn below, and the finders exclude rows whose value in
// it is 'D'.
columnStatus = new DatabaseColumn();
columnStatus.setSqlName(PHASESTYPE_SQL_COLUMN_STATUS);
columnStatus.setPropertyName("status");
columnStatus.setLabel("Estado registro");
columnStatus.setDbType(DatabaseColumnType.Char);
columnStatus.setDbTypeString("STATUS");
columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
columnStatus.setPk(false);
columnStatus.setAutoincrement(false);
columnStatus.setNullable(true);
columnStatus.setAutoincrement(false);
addColumn(columnStatus);

// The user audit columns share the PKInteger type with the key but are not primary keys and accept
// null; they differ only in their type string.
columnUseralta = new DatabaseColumn();
columnUseralta.setSqlName(PHASESTYPE_SQL_COLUMN_USERALTA);
columnUseralta.setPropertyName("useralta");
columnUseralta.setLabel("Usuario alta");
columnUseralta.setDbType(DatabaseColumnType.PKInteger);
columnUseralta.setDbTypeString("USER_ALTA");
columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
columnUseralta.setPk(false);
columnUseralta.setAutoincrement(false);
columnUseralta.setNullable(true);
columnUseralta.setAutoincrement(false);
addColumn(columnUseralta);

columnUsermod = new DatabaseColumn();
columnUsermod.setSqlName(PHASESTYPE_SQL_COLUMN_USERMOD);
columnUsermod.setPropertyName("usermod");
columnUsermod.setLabel("Usuario modificación");
columnUsermod.setDbType(DatabaseColumnType.PKInteger);
columnUsermod.setDbTypeString("USER_MOD");
columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
columnUsermod.setPk(false);
columnUsermod.setAutoincrement(false);
columnUsermod.setNullable(true);
columnUsermod.setAutoincrement(false);
addColumn(columnUsermod);

columnUserbaja = new DatabaseColumn();
columnUserbaja.setSqlName(PHASESTYPE_SQL_COLUMN_USERBAJA);
columnUserbaja.setPropertyName("userbaja");
columnUserbaja.setLabel("Usuario baja");
columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
columnUserbaja.setDbTypeString("USER_BAJA");
columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
columnUserbaja.setPk(false);
columnUserbaja.setAutoincrement(false);
columnUserbaja.setNullable(true);
columnUserbaja.setAutoincrement(false);
addColumn(columnUserbaja);

// The creation, modification and deletion dates are stored as Long values in SQLite INTEGER
// columns.
columnFechaalta = new DatabaseColumn();
columnFechaalta.setSqlName(PHASESTYPE_SQL_COLUMN_FECHAALTA);
columnFechaalta.setPropertyName("fechaalta");
columnFechaalta.setLabel("Fecha alta");
columnFechaalta.setDbType(DatabaseColumnType.Long);
columnFechaalta.setDbTypeString("CREATION_DATE");
columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
columnFechaalta.setPk(false);
columnFechaalta.setAutoincrement(false);
columnFechaalta.setNullable(true);
columnFechaalta.setAutoincrement(false);
addColumn(columnFechaalta);

columnFechamod = new DatabaseColumn();
columnFechamod.setSqlName(PHASESTYPE_SQL_COLUMN_FECHAMOD);
columnFechamod.setPropertyName("fechamod");
columnFechamod.setLabel("Fecha modificación");
columnFechamod.setDbType(DatabaseColumnType.Long);
columnFechamod.setDbTypeString("MODIFICATION_DATE");
columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
columnFechamod.setPk(false);
columnFechamod.setAutoincrement(false);
columnFechamod.setNullable(true);
columnFechamod.setAutoincrement(false);
addColumn(columnFechamod);

columnFechabaja = new DatabaseColumn();
columnFechabaja.setSqlName(PHASESTYPE_SQL_COLUMN_FECHABAJA);
columnFechabaja.setPropertyName("fechabaja");
columnFechabaja.setLabel("Fecha baja");
columnFechabaja.setDbType(DatabaseColumnType.Long);
columnFechabaja.setDbTypeString("DELETION_DATE");
columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
columnFechabaja.setPk(false);
columnFechabaja.setAutoincrement(false);
columnFechabaja.setNullable(true);
columnFechabaja.setAutoincrement(false);
addColumn(columnFechabaja);

// Record version column, assigned to versionColumn below.
columnSinVersion = new DatabaseColumn();
columnSinVersion.setSqlName(PHASESTYPE_SQL_COLUMN_SIN_VERSION);
columnSinVersion.setPropertyName("sin_version");
columnSinVersion.setLabel("Versión registro");
columnSinVersion.setDbType(DatabaseColumnType.Integer);
columnSinVersion.setDbTypeString("VERSION");
columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
columnSinVersion.setPk(false);
columnSinVersion.setAutoincrement(false);
columnSinVersion.setNullable(true);
columnSinVersion.setAutoincrement(false);
addColumn(columnSinVersion);

// Hands the audit columns to the inherited role fields; this must follow their creation in this
// method, since findOneWithColumn and findWithColumn call getStatusColumn().getSqlName() and would
// fail if the status column were unset.
this.versionColumn = columnSinVersion;
this.createdAtColumn = columnFechaalta;
this.modifiedAtColumn = columnFechamod;
this.deletedAtColumn = columnFechabaja;
this.statusColumn = columnStatus;

    }

    /**
     * Returns null instead of a bean when cursorHasPrimaryKeyAndAlias rejects the cursor, so
     * callers iterating rows can receive null entries.
     */
    public PhasesType buildObjectFromNativeQueryCursor(Cursor cursor){
        if (!cursorHasPrimaryKeyAndAlias(cursor)){
            return null;
        }
        PhasesType bean = createNewObject();
        fillObjectWithNativeQueryCursor(bean, cursor);
        return bean;
    }
    
    /**
     * Same as the method above, but the key check and the fill both use the given alias, for
     * queries that select this table under a prefix.
     */
    public PhasesType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias){
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias)){
            return null;
        }
        PhasesType bean = createNewObject();
        fillObjectWithNativeQueryCursor(bean, cursor, alias);
        return bean;
    }

    /**
     * Builds, for example with columnName, "SELECT * FROM phases_type WHERE name = ? AND status !=
     * 'D'" plus the order-by part. value.toString() is bound to the placeholder, so a null value
     * throws before the query runs. Rows whose status is NULL also fail the != comparison in SQL
     * and are left out.
     */
    public PhasesType findOneWithColumn(DatabaseColumn column, Object value){
        PhasesType bean = null;
        String whereClause = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", new Object[]{sqlTableName, column.getSqlName(),this.getStatusColumn().getSqlName(), "D", getOrderByPart()});
        Cursor cursor = database.executeSelect(whereClause, new String[]{value.toString()});
        try {
            // Takes only the first row, in the order set by getOrderByPart. There is no catch
            // here, so cursor errors reach the caller, unlike in findWithColumn.
            while(cursor.moveToNext()){
                bean = (PhasesType) buildObjectFromNativeQueryCursor(cursor);
                break;
            }
        } finally {
            if(cursor != null) cursor.close();
        }
        return bean;
    }

    /**
     * Runs the same query as findOneWithColumn but collects every row. An empty result gives an
     * empty list, while an exception during iteration gives null, so callers must check for both.
     * executeSelect runs outside the try, so its own failure propagates.
     */
    public ArrayList<PhasesType> findWithColumn(DatabaseColumn column, Object value){
        ArrayList<PhasesType> list = new ArrayList<>();
        String whereClause = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", new Object[]{sqlTableName, column.getSqlName(),this.getStatusColumn().getSqlName(), "D", getOrderByPart()});
        Cursor cursor = database.executeSelect(whereClause, new String[]{value.toString()});
        try {
            while(cursor.moveToNext()){
                PhasesType bean = (PhasesType) buildObjectFromNativeQueryCursor(cursor);
                // The bean can be null when the cursor lacks the primary key, and it is added
                // anyway.
                list.add(bean);
            }
        }
        catch (Exception e1){
            list = null;
        }
        finally {
            if(cursor != null) cursor.close();
        }
        return list;

    }

    /**
     * Runs the SQL unchanged and with no bound arguments. The statement must select this table's
     * key column, or every row becomes a null entry; any exception while iterating returns null.
     */
    public ArrayList<PhasesType> findWithNativeSql(String sql){
        ArrayList<PhasesType> list = new ArrayList<>();
        String whereClause = sql;
        Cursor cursor = database.executeSelect(whereClause);
        try {
            while(cursor.moveToNext()){
                PhasesType bean = (PhasesType) buildObjectFromNativeQueryCursor(cursor);
                list.add(bean);
            }
        }
        catch (Exception e1){
            list = null;
        }
        finally {
            if(cursor != null) cursor.close();
        }

        return list;
    }

    /**
     * Delegates filtering and ordering entirely to the Criteria through the inherited fill helper.
     */
    public ArrayList<PhasesType> findWithCriteria(Criteria criteria){
        ArrayList<PhasesType> list = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, list);
        return list;
    }

    /**
     * Passes the criteria and this table to MDFCriteriaLazyArrayList instead of filling a list in
     * this method.
     */
    public MDFCriteriaLazyArrayList<PhasesType> findWithCriteriaLazy(Criteria criteria){
        return new MDFCriteriaLazyArrayList<>(criteria, this);
    }

    /**
     * Uses a new Criteria on this table with no conditions added.
     */
    public ArrayList<PhasesType> findAll(){
        ArrayList<PhasesType> list = new ArrayList<>();
        Criteria criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria, list);
        return list;
    }

    /**
     * Fills the whole result list and then returns its first element, or null when the criteria
     * match nothing; narrowing the criteria avoids loading rows that are then discarded.
     */
    public PhasesType findOneWithCriteria(Criteria criteria){
        ArrayList list = new ArrayList();
        fillArrayObjectsWithCriteria(criteria, list);
        if(list.size() > 0){
            return (PhasesType) list.get(0);
        }
        return null;
    }


}
