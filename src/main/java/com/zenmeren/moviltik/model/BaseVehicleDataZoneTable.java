/*
 * Describes the vehicle_data_zone table for the mapping layer and runs its row queries. The
 * constructor sets the names and sync mode. initColumns builds one DatabaseColumn per field and
 * tells the base class which columns hold the version, timestamps and status. initRelationships
 * links the two foreign-key columns to the key columns of the vehicle data and zone tables, so it
 * depends on initColumns having already filled columnVehicleDataId and columnZoneId. The finders
 * build SQL or Criteria queries, walk the resulting Cursor, and turn each row into a
 * VehicleDataZone through createNewObject and the inherited cursor fill methods.
 */
package com.zenmeren.moviltik.model;

public abstract class BaseVehicleDataZoneTable extends com.zenmeren.mdf.BaseTable {

    /* Property Constants */
    public static final String VEHICLEDATAZONE_SQL_COLUMN_OID = "id";
    /**
     * Each field has an SQL column name and a property name. Only the key differs, "id" in SQL
     * against "oid" as the property; the rest use the same text for both.
     */
    public static final String VEHICLEDATAZONE_PROPERTY_OID = "oid";
    public static final String VEHICLEDATAZONE_SQL_COLUMN_VEHICLE_DATA_ID = "vehicle_data_id";
    public static final String VEHICLEDATAZONE_PROPERTY_VEHICLE_DATA_ID = "vehicle_data_id";
    public static final String VEHICLEDATAZONE_SQL_COLUMN_ZONE_ID = "zone_id";
    public static final String VEHICLEDATAZONE_PROPERTY_ZONE_ID = "zone_id";
    public static final String VEHICLEDATAZONE_SQL_COLUMN_STATUS = "status";
    public static final String VEHICLEDATAZONE_PROPERTY_STATUS = "status";
    public static final String VEHICLEDATAZONE_SQL_COLUMN_USERALTA = "useralta";
    public static final String VEHICLEDATAZONE_PROPERTY_USERALTA = "useralta";
    public static final String VEHICLEDATAZONE_SQL_COLUMN_USERMOD = "usermod";
    public static final String VEHICLEDATAZONE_PROPERTY_USERMOD = "usermod";
    public static final String VEHICLEDATAZONE_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String VEHICLEDATAZONE_PROPERTY_USERBAJA = "userbaja";
    public static final String VEHICLEDATAZONE_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String VEHICLEDATAZONE_PROPERTY_FECHAALTA = "fechaalta";
    public static final String VEHICLEDATAZONE_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String VEHICLEDATAZONE_PROPERTY_FECHAMOD = "fechamod";
    public static final String VEHICLEDATAZONE_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String VEHICLEDATAZONE_PROPERTY_FECHABAJA = "fechabaja";
    public static final String VEHICLEDATAZONE_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String VEHICLEDATAZONE_PROPERTY_SIN_VERSION = "sin_version";

    /* Table Constants */
    public static final String VEHICLEDATAZONE_TABLE_NAME = "VehicleDataZone";
    /**
     * The first constant is the logical name assigned to name; this one is the SQL name assigned
     * to sqlTableName and placed in the FROM clause of the column finders.
     */
    public static final String VEHICLEDATAZONE_SQL_TABLE_NAME = "vehicle_data_zone";

    /* Relationship Constants */
    public static final String VEHICLEDATAZONE_VEHICLEDATA_RELATIONSHIP_NAME = "vehicleData";
    /**
     * These names are given to the two TableRelationship objects; setVehicleData and setZone in
     * the row class record changes under the same literals.
     */
    public static final String VEHICLEDATAZONE_ZONE_RELATIONSHIP_NAME = "zone";


    /* Properties */
    public com.zenmeren.mdf.DatabaseColumn columnOid;
    /**
     * Column fields stay null until initColumns runs; initRelationships and the row class's
     * accessors both use them, the accessors as map keys.
     */
    public com.zenmeren.mdf.DatabaseColumn columnVehicleDataId;
    public com.zenmeren.mdf.DatabaseColumn columnZoneId;
    public com.zenmeren.mdf.DatabaseColumn columnStatus;
    public com.zenmeren.mdf.DatabaseColumn columnUseralta;
    public com.zenmeren.mdf.DatabaseColumn columnUsermod;
    public com.zenmeren.mdf.DatabaseColumn columnUserbaja;
    public com.zenmeren.mdf.DatabaseColumn columnFechaalta;
    public com.zenmeren.mdf.DatabaseColumn columnFechamod;
    public com.zenmeren.mdf.DatabaseColumn columnFechabaja;
    public com.zenmeren.mdf.DatabaseColumn columnSinVersion;

    /* Relationships */
    protected com.zenmeren.mdf.TableRelationship vehicleDataRelationship;
    /**
     * Set only by initRelationships, so the getters below return null before it runs.
     */
    protected com.zenmeren.mdf.TableRelationship zoneRelationship;


    /**
     * Only the names, label and sync mode are set here; columns and relationships are built by
     * initColumns and initRelationships, not by the constructor.
     */
    public BaseVehicleDataZoneTable() {
        this.name = VEHICLEDATAZONE_TABLE_NAME;
        this.sqlTableName = VEHICLEDATAZONE_SQL_TABLE_NAME;
        this.label = "Zona dato vehículo";
        this.syncMode = com.zenmeren.mdf.TableSyncMode.TableSyncModeNone;
    }


    /**
     * Factory used by the cursor builders below, so every finder returns VehicleDataZone
     * instances.
     */
    public com.zenmeren.moviltik.model.VehicleDataZone createNewObject() {
        return new com.zenmeren.moviltik.model.VehicleDataZone();
    }


    public void initRelationships() {

        vehicleDataRelationship = new com.zenmeren.mdf.TableRelationship();
        // The foreign-key table comes from VehicleDataZoneTable.getCurrent(), while the
        // foreign-key column added below comes from this instance.
        vehicleDataRelationship.setForeignKeyTable(com.zenmeren.moviltik.model.VehicleDataZoneTable.getCurrent());
        vehicleDataRelationship.setPrimaryKeyTable(com.zenmeren.moviltik.model.VehicleDataTable.getCurrent());
        vehicleDataRelationship.setName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_VEHICLEDATA_RELATIONSHIP_NAME);
        vehicleDataRelationship.setInverseName("vehicleData");
        // Many rows of this table can reference one VehicleData row through vehicle_data_id.
        vehicleDataRelationship.setType(com.zenmeren.mdf.TableRelationshipType.ManyToOne);
        vehicleDataRelationship.setCascadeType(com.zenmeren.mdf.CascadeType.CascadeTypeSoftDelete);
        // The primary-key column is taken from the database object cast to BaseMoviltikDatabase,
        // so this.database must be of that type or the cast throws. Its vehicleDataTable must
        // already have built columnOid, or a null column is added.
        vehicleDataRelationship.addPrimaryKeyColumn(((com.zenmeren.moviltik.model.BaseMoviltikDatabase)this.database).vehicleDataTable.columnOid);
        // Reads columnVehicleDataId, which is still null if initColumns has not run yet.
        vehicleDataRelationship.addForeignKeyColumn(this.columnVehicleDataId);
        this.addRelationship(vehicleDataRelationship);

        // Same setup for the zone link: many rows here to one Zone row, joined from zone_id to the
        // zone table's key column.
        zoneRelationship = new com.zenmeren.mdf.TableRelationship();
        zoneRelationship.setForeignKeyTable(com.zenmeren.moviltik.model.VehicleDataZoneTable.getCurrent());
        zoneRelationship.setPrimaryKeyTable(com.zenmeren.moviltik.model.ZoneTable.getCurrent());
        zoneRelationship.setName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_ZONE_RELATIONSHIP_NAME);
        zoneRelationship.setInverseName("zone");
        zoneRelationship.setType(com.zenmeren.mdf.TableRelationshipType.ManyToOne);
        zoneRelationship.setCascadeType(com.zenmeren.mdf.CascadeType.CascadeTypeSoftDelete);
        zoneRelationship.addPrimaryKeyColumn(((com.zenmeren.moviltik.model.BaseMoviltikDatabase)this.database).zoneTable.columnOid);
        zoneRelationship.addForeignKeyColumn(this.columnZoneId);
        this.addRelationship(zoneRelationship);
    }


    public com.zenmeren.mdf.TableRelationship getVehicleDataRelationship() {
        return this.vehicleDataRelationship;
    }
    public com.zenmeren.mdf.TableRelationship getZoneRelationship() {
        return this.zoneRelationship;
    }

    public void initColumns() {


        // Every column follows one pattern: names from the constants, a label, the framework type
        // and type string, the SQLite storage type, then the key, null and autoincrement flags,
        // and finally registration with addColumn.
        columnOid = new com.zenmeren.mdf.DatabaseColumn();
        columnOid.setSqlName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_SQL_COLUMN_OID);
        columnOid.setPropertyName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_PROPERTY_OID);
        columnOid.setLabel("Oid");
        // Only this column is marked primary, non-null and autoincrementing.
        columnOid.setDbType(com.zenmeren.mdf.DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        this.addColumn(columnOid);

        columnVehicleDataId = new com.zenmeren.mdf.DatabaseColumn();
        columnVehicleDataId.setSqlName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_SQL_COLUMN_VEHICLE_DATA_ID);
        columnVehicleDataId.setPropertyName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_PROPERTY_VEHICLE_DATA_ID);
        columnVehicleDataId.setLabel("Vehicle_data_id");
        // The foreign keys share the PKInteger type with the key column but are nullable and not
        // primary, which matches the nullable MDFTableKey slots in the row class.
        columnVehicleDataId.setDbType(com.zenmeren.mdf.DatabaseColumnType.PKInteger);
        columnVehicleDataId.setDbTypeString("PKINT");
        columnVehicleDataId.setSqliteType(com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
        columnVehicleDataId.setPk(false);
        columnVehicleDataId.setAutoincrement(false);
        columnVehicleDataId.setNullable(true);
        columnVehicleDataId.setAutoincrement(false);
        this.addColumn(columnVehicleDataId);

        columnZoneId = new com.zenmeren.mdf.DatabaseColumn();
        columnZoneId.setSqlName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_SQL_COLUMN_ZONE_ID);
        columnZoneId.setPropertyName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_PROPERTY_ZONE_ID);
        columnZoneId.setLabel("Zone_id");
        columnZoneId.setDbType(com.zenmeren.mdf.DatabaseColumnType.PKInteger);
        columnZoneId.setDbTypeString("PKINT");
        columnZoneId.setSqliteType(com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
        columnZoneId.setPk(false);
        columnZoneId.setAutoincrement(false);
        columnZoneId.setNullable(true);
        columnZoneId.setAutoincrement(false);
        this.addColumn(columnZoneId);

        columnStatus = new com.zenmeren.mdf.DatabaseColumn();
        columnStatus.setSqlName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        // Status is a Char column; the column finders below exclude rows whose status is 'D'.
        columnStatus.setDbType(com.zenmeren.mdf.DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(com.zenmeren.mdf.SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        this.addColumn(columnStatus);

        columnUseralta = new com.zenmeren.mdf.DatabaseColumn();
        columnUseralta.setSqlName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // The user columns use PKInteger as their type while the date columns below use Long; both
        // are stored as SQLite integers.
        columnUseralta.setDbType(com.zenmeren.mdf.DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        this.addColumn(columnUseralta);

        columnUsermod = new com.zenmeren.mdf.DatabaseColumn();
        columnUsermod.setSqlName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usuario modificación");
        columnUsermod.setDbType(com.zenmeren.mdf.DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        this.addColumn(columnUsermod);

        columnUserbaja = new com.zenmeren.mdf.DatabaseColumn();
        columnUserbaja.setSqlName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(com.zenmeren.mdf.DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        this.addColumn(columnUserbaja);

        columnFechaalta = new com.zenmeren.mdf.DatabaseColumn();
        columnFechaalta.setSqlName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        columnFechaalta.setDbType(com.zenmeren.mdf.DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        this.addColumn(columnFechaalta);

        columnFechamod = new com.zenmeren.mdf.DatabaseColumn();
        columnFechamod.setSqlName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fecha modificación");
        columnFechamod.setDbType(com.zenmeren.mdf.DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        this.addColumn(columnFechamod);

        columnFechabaja = new com.zenmeren.mdf.DatabaseColumn();
        columnFechabaja.setSqlName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(com.zenmeren.mdf.DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        this.addColumn(columnFechabaja);

        columnSinVersion = new com.zenmeren.mdf.DatabaseColumn();
        columnSinVersion.setSqlName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(BaseVehicleDataZoneTable.VEHICLEDATAZONE_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(com.zenmeren.mdf.DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        this.addColumn(columnSinVersion);

        // These copy the column fields built above into the base class's role slots, so they must
        // stay after the columns are created; moved earlier, they would store nulls.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
    }

    public com.zenmeren.moviltik.model.VehicleDataZone buildObjectFromNativeQueryCursor(android.database.Cursor cursor) {
        // Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor, so callers that add
        // every built object can receive null entries.
        if (this.cursorHasPrimaryKeyAndAlias(cursor) == false)
            return null;

        com.zenmeren.moviltik.model.VehicleDataZone mdfObject = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(mdfObject, cursor);
        return mdfObject;
    }

    public com.zenmeren.moviltik.model.VehicleDataZone buildObjectFromNativeQueryCursorAndAlias(android.database.Cursor cursor, String tableAlias) {
        // Same as the builder above, but passes tableAlias to both the check and the fill.
        if (this.cursorHasPrimaryKeyAndAlias(cursor, tableAlias) == false)
            return null;

        com.zenmeren.moviltik.model.VehicleDataZone mdfObject = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(mdfObject, cursor, tableAlias);
        return mdfObject;
    }

    public com.zenmeren.moviltik.model.VehicleDataZone findOneWithColumn(com.zenmeren.mdf.DatabaseColumn column, Object value) {

        // Table and column names are formatted into the SQL text, while the value goes in as a
        // bound parameter. For columnZoneId and 4, the text is SELECT * FROM vehicle_data_zone
        // WHERE zone_id = ? AND <status column> != 'D', followed by the order-by part, with
        // argument "4". Under SQL comparison rules, a row with NULL status also fails the != test
        // and is skipped.
        final String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        // The value is bound through toString, so a null value throws NullPointerException before
        // the query runs.
        android.database.Cursor cursor = this.database.executeSelect(query, new String[] { value.toString() });

        try {
            // The loop body returns on the first row, so at most one object is built; the finally
            // block still closes the cursor on that return.
            while (cursor.moveToNext()) {
                return this.buildObjectFromNativeQueryCursor(cursor);
            }
        }
        finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public java.util.ArrayList<com.zenmeren.moviltik.model.VehicleDataZone> findWithColumn(com.zenmeren.mdf.DatabaseColumn column, Object value) {
        java.util.ArrayList<com.zenmeren.moviltik.model.VehicleDataZone> result = new java.util.ArrayList<com.zenmeren.moviltik.model.VehicleDataZone>();

        final String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        // executeSelect sits outside the try, so an exception it throws propagates instead of
        // becoming a null result.
        android.database.Cursor cursor = this.database.executeSelect(query, new String[] { value.toString() });

        try {
            while (cursor.moveToNext()) {
                // Each row becomes one element, including null elements when the builder rejects
                // the cursor.
                com.zenmeren.moviltik.model.VehicleDataZone mdfObject = this.buildObjectFromNativeQueryCursor(cursor);
                result.add(mdfObject);
            }
        }
        catch (Exception e) {
            // Any exception while reading rows replaces the partial list with null, so callers can
            // tell a failed read (null) from no matches (empty list).
            result = null;
        }
        finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    public java.util.ArrayList<com.zenmeren.moviltik.model.VehicleDataZone> findWithNativeSql(String nativeSql) {
        java.util.ArrayList<com.zenmeren.moviltik.model.VehicleDataZone> result = new java.util.ArrayList<com.zenmeren.moviltik.model.VehicleDataZone>();

        // The caller's SQL runs as written, with no status filter or ordering added; the selected
        // columns must pass the builder's check, or the rows come back as null elements.
        android.database.Cursor cursor = this.database.executeSelect(nativeSql);

        try {
            while (cursor.moveToNext()) {
                com.zenmeren.moviltik.model.VehicleDataZone mdfObject = this.buildObjectFromNativeQueryCursor(cursor);
                result.add(mdfObject);
            }
        }
        catch (Exception e) {
            result = null;
        }
        finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    public java.util.ArrayList<com.zenmeren.moviltik.model.VehicleDataZone> findWithCriteria(com.zenmeren.mdf.criteria.Criteria criteria) {
        java.util.ArrayList<com.zenmeren.moviltik.model.VehicleDataZone> result = new java.util.ArrayList<com.zenmeren.moviltik.model.VehicleDataZone>();
        // Delegates the query to the inherited fillArrayObjectsWithCriteria, which is handed the
        // empty list to fill.
        this.fillArrayObjectsWithCriteria(criteria, result);
        return result;
    }

    public com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList<com.zenmeren.moviltik.model.VehicleDataZone> findWithCriteriaLazy(com.zenmeren.mdf.criteria.Criteria criteria) {
        // Wraps the criteria and this table in a lazy list instead of filling an ArrayList here.
        return new com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList<com.zenmeren.moviltik.model.VehicleDataZone>(criteria, this);
    }

    public java.util.ArrayList<com.zenmeren.moviltik.model.VehicleDataZone> findAll() {
        java.util.ArrayList<com.zenmeren.moviltik.model.VehicleDataZone> result = new java.util.ArrayList<com.zenmeren.moviltik.model.VehicleDataZone>();

        // A Criteria on this table with no conditions added, filled through the same path as
        // findWithCriteria.
        com.zenmeren.mdf.criteria.Criteria tableCriteria = new com.zenmeren.mdf.criteria.Criteria(this);
        this.fillArrayObjectsWithCriteria(tableCriteria, result);
        return result;
    }

    public com.zenmeren.moviltik.model.VehicleDataZone findOneWithCriteria(com.zenmeren.mdf.criteria.Criteria criteria) {
        java.util.ArrayList<com.zenmeren.moviltik.model.VehicleDataZone> result = new java.util.ArrayList<com.zenmeren.moviltik.model.VehicleDataZone>();
        // All matching rows are loaded and only the first is kept; an empty result returns null.
        this.fillArrayObjectsWithCriteria(criteria, result);
        if (result.size() > 0)
            return result.get(0);
        return null;
    }

}
