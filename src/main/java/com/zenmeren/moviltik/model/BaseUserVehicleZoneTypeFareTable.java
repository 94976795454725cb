/*
 * Describes the UserVehicleZoneTypeFare table (SQL table user_vehicle_zone_type_fare) for the mdf
 * framework and reads its rows back as UserVehicleZoneTypeFare objects. The constructor sets the
 * names and sync mode. initColumns builds the column descriptors and picks the version, date and
 * status columns. initRelationships then links the two foreign-key columns to the primary keys of
 * the user vehicle and zone type fare tables, so it needs initColumns to have run first. The
 * finder methods either run SQL directly through this.database or go through Criteria, and both
 * paths build objects from cursor rows.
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

public abstract class BaseUserVehicleZoneTypeFareTable extends BaseTable {

    // Property and column names
    public static final String USERVEHICLEZONETYPEFARE_TABLE_NAME = "UserVehicleZoneTypeFare";
    public static final String USERVEHICLEZONETYPEFARE_SQL_TABLE_NAME = "user_vehicle_zone_type_fare";

    /**
     * Each property name is paired with an SQL column name. Only the primary key differs: the
     * property "oid" is stored in the SQL column "id", so code that writes raw SQL must use the
     * SQL_COLUMN constants, not the property names.
     */
    public static final String USERVEHICLEZONETYPEFARE_PROPERTY_OID = "oid";
    public static final String USERVEHICLEZONETYPEFARE_SQL_COLUMN_OID = "id";
    public static final String USERVEHICLEZONETYPEFARE_PROPERTY_USER_VEHICLE_ID = "user_vehicle_id";
    public static final String USERVEHICLEZONETYPEFARE_SQL_COLUMN_USER_VEHICLE_ID = "user_vehicle_id";
    public static final String USERVEHICLEZONETYPEFARE_PROPERTY_ZONE_TYPE_FARE_ID = "zone_type_fare_id";
    public static final String USERVEHICLEZONETYPEFARE_SQL_COLUMN_ZONE_TYPE_FARE_ID = "zone_type_fare_id";
    public static final String USERVEHICLEZONETYPEFARE_PROPERTY_STATUS = "status";
    public static final String USERVEHICLEZONETYPEFARE_SQL_COLUMN_STATUS = "status";
    public static final String USERVEHICLEZONETYPEFARE_PROPERTY_USERALTA = "useralta";
    public static final String USERVEHICLEZONETYPEFARE_SQL_COLUMN_USERALTA = "useralta";
    public static final String USERVEHICLEZONETYPEFARE_PROPERTY_USERMOD = "usermod";
    public static final String USERVEHICLEZONETYPEFARE_SQL_COLUMN_USERMOD = "usermod";
    public static final String USERVEHICLEZONETYPEFARE_PROPERTY_USERBAJA = "userbaja";
    public static final String USERVEHICLEZONETYPEFARE_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String USERVEHICLEZONETYPEFARE_PROPERTY_FECHAALTA = "fechaalta";
    public static final String USERVEHICLEZONETYPEFARE_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String USERVEHICLEZONETYPEFARE_PROPERTY_FECHAMOD = "fechamod";
    public static final String USERVEHICLEZONETYPEFARE_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String USERVEHICLEZONETYPEFARE_PROPERTY_FECHABAJA = "fechabaja";
    public static final String USERVEHICLEZONETYPEFARE_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String USERVEHICLEZONETYPEFARE_PROPERTY_SIN_VERSION = "sin_version";
    public static final String USERVEHICLEZONETYPEFARE_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * These values equal the literals passed to setName and setInverseName in initRelationships,
     * but that method does not read these constants, so changing one does not change the other.
     */
    public static final String USERVEHICLEZONETYPEFARE_USERVEHICLE_RELATIONSHIP_NAME = "userVehicle";
    public static final String USERVEHICLEZONETYPEFARE_ZONETYPEFARE_RELATIONSHIP_NAME = "zoneTypeFare";

    // Table columns
    public DatabaseColumn columnOid;
    /**
     * The column fields stay null until initColumns assigns them, and initRelationships and the
     * finders read them, so they are only usable once initColumns has run.
     */
    public DatabaseColumn columnUserVehicleId;
    public DatabaseColumn columnZoneTypeFareId;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;


    // Relationships
    protected TableRelationship userVehicleRelationship;
    /**
     * Both relationships are assigned only in initRelationships, so their getters return null
     * before that call.
     */
    protected TableRelationship zoneTypeFareRelationship;


    /**
     * Only sets identity and metadata here. The columns and relationships are built later through
     * the overridden init methods.
     */
    public BaseUserVehicleZoneTypeFareTable() {
        super();

        this.name = USERVEHICLEZONETYPEFARE_TABLE_NAME;
        this.sqlTableName = USERVEHICLEZONETYPEFARE_SQL_TABLE_NAME;
        // The label is the human-readable Spanish name, kept apart from the table name and the SQL
        // table name.
        this.label = "Vehículo Usuario tarifa";

        // The sync mode is set to TableSyncModeNone for this table.
        this.syncMode = TableSyncMode.TableSyncModeNone;

    }

    @Override
    public UserVehicleZoneTypeFare createNewObject() {
        return new UserVehicleZoneTypeFare();
    }

    @Override
    public void initRelationships() {
        // UserVehicleZoneTypeFare (FK:user_vehicle_id) -> UserVehicle (PK)
        this.userVehicleRelationship = new TableRelationship();
        // The foreign-key side is looked up through UserVehicleZoneTypeFareTable.getCurrent()
        // rather than this, while the primary-key side comes from UserVehicleTable.getCurrent().
        this.userVehicleRelationship.setForeignKeyTable(UserVehicleZoneTypeFareTable.getCurrent());
        this.userVehicleRelationship.setPrimaryKeyTable(UserVehicleTable.getCurrent());
        this.userVehicleRelationship.setName("userVehicle");
        this.userVehicleRelationship.setInverseName("userVehicle");
        this.userVehicleRelationship.setType(TableRelationshipType.ManyToOne);
        // Many rows of this table can point at one user vehicle, and the relationship is marked
        // with the soft-delete cascade type.
        this.userVehicleRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // The cast throws ClassCastException unless this.database is a BaseMoviltikDatabase. The
        // user vehicle table must already have its columns built, otherwise its columnOid is null.
        // The primary-key column is paired with columnUserVehicleId, which is null if initColumns
        // has not yet run on this table.
        this.userVehicleRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).userVehicleTable.columnOid);
        this.userVehicleRelationship.addForeignKeyColumn(this.columnUserVehicleId);
        this.addRelationship(this.userVehicleRelationship);

        // UserVehicleZoneTypeFare (FK:zone_type_fare_id) -> ZoneTypeFare (PK)
        this.zoneTypeFareRelationship = new TableRelationship();
        this.zoneTypeFareRelationship.setForeignKeyTable(UserVehicleZoneTypeFareTable.getCurrent());
        // Same setup as the user vehicle link, this time pairing zone_type_fare_id with the zone
        // type fare table's oid column under the name zoneTypeFare.
        this.zoneTypeFareRelationship.setPrimaryKeyTable(ZoneTypeFareTable.getCurrent());
        this.zoneTypeFareRelationship.setName("zoneTypeFare");
        this.zoneTypeFareRelationship.setInverseName("zoneTypeFare");
        this.zoneTypeFareRelationship.setType(TableRelationshipType.ManyToOne);
        this.zoneTypeFareRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // Depends on zoneTypeFareTable in the same BaseMoviltikDatabase having initialized its
        // columnOid.
        this.zoneTypeFareRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).zoneTypeFareTable.columnOid);
        this.zoneTypeFareRelationship.addForeignKeyColumn(this.columnZoneTypeFareId);
        this.addRelationship(this.zoneTypeFareRelationship);

    }

    /**
     * Returns the relationship built in initRelationships, or null if that method has not run.
     */
    public TableRelationship getUserVehicleRelationship() {
        return userVehicleRelationship;
    }

    public TableRelationship getZoneTypeFareRelationship() {
        return zoneTypeFareRelationship;
    }

    @Override
    public void initColumns() {
        // oid is the only primary key here: non-null and autoincremented, so inserts can leave it
        // unset and SQLite assigns it.
        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName(USERVEHICLEZONETYPEFARE_SQL_COLUMN_OID);
        this.columnOid.setPropertyName(USERVEHICLEZONETYPEFARE_PROPERTY_OID);
        this.columnOid.setLabel("Oid");
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);

        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        this.addColumn(this.columnOid);



        this.columnUserVehicleId = new DatabaseColumn();
        this.columnUserVehicleId.setSqlName(USERVEHICLEZONETYPEFARE_SQL_COLUMN_USER_VEHICLE_ID);
        this.columnUserVehicleId.setPropertyName(USERVEHICLEZONETYPEFARE_PROPERTY_USER_VEHICLE_ID);
        this.columnUserVehicleId.setLabel("User_vehicle_id");
        // The foreign-key column uses the PKInteger type, like the oid it points to, but
        // setPk(false) keeps it from counting as a key of this table. It is nullable, so a row may
        // exist without a user vehicle.
        this.columnUserVehicleId.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserVehicleId.setDbTypeString("PKINT");
        this.columnUserVehicleId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserVehicleId.setPk(false);

        this.columnUserVehicleId.setAutoincrement(false);
        this.columnUserVehicleId.setNullable(true);
        this.columnUserVehicleId.setAutoincrement(false);
        this.addColumn(this.columnUserVehicleId);



        // Nullable integer foreign key to the zone type fare table, set up exactly like
        // user_vehicle_id.
        this.columnZoneTypeFareId = new DatabaseColumn();
        this.columnZoneTypeFareId.setSqlName(USERVEHICLEZONETYPEFARE_SQL_COLUMN_ZONE_TYPE_FARE_ID);
        this.columnZoneTypeFareId.setPropertyName(USERVEHICLEZONETYPEFARE_PROPERTY_ZONE_TYPE_FARE_ID);
        this.columnZoneTypeFareId.setLabel("Zone_type_fare_id");
        this.columnZoneTypeFareId.setDbType(DatabaseColumnType.PKInteger);
        this.columnZoneTypeFareId.setDbTypeString("PKINT");
        this.columnZoneTypeFareId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnZoneTypeFareId.setPk(false);

        this.columnZoneTypeFareId.setAutoincrement(false);
        this.columnZoneTypeFareId.setNullable(true);
        this.columnZoneTypeFareId.setAutoincrement(false);
        this.addColumn(this.columnZoneTypeFareId);



        // Becomes the table's statusColumn at the end of this method. findOneWithColumn and
        // findWithColumn compare it against 'D' to leave out rows with that status.
        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName(USERVEHICLEZONETYPEFARE_SQL_COLUMN_STATUS);
        this.columnStatus.setPropertyName(USERVEHICLEZONETYPEFARE_PROPERTY_STATUS);
        this.columnStatus.setLabel("Estado registro");
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);

        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        this.addColumn(this.columnStatus);



        // The three audit user columns (useralta, usermod, userbaja) are integer columns told
        // apart by their dbTypeString values USER_ALTA, USER_MOD and USER_BAJA.
        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName(USERVEHICLEZONETYPEFARE_SQL_COLUMN_USERALTA);
        this.columnUseralta.setPropertyName(USERVEHICLEZONETYPEFARE_PROPERTY_USERALTA);
        this.columnUseralta.setLabel("Usuario alta");
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUseralta.setPk(false);

        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
        this.addColumn(this.columnUseralta);



        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName(USERVEHICLEZONETYPEFARE_SQL_COLUMN_USERMOD);
        this.columnUsermod.setPropertyName(USERVEHICLEZONETYPEFARE_PROPERTY_USERMOD);
        this.columnUsermod.setLabel("Usuario modificación");
        this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        this.columnUsermod.setDbTypeString("USER_MOD");
        this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUsermod.setPk(false);

        this.columnUsermod.setAutoincrement(false);
        this.columnUsermod.setNullable(true);
        this.columnUsermod.setAutoincrement(false);
        this.addColumn(this.columnUsermod);



        this.columnUserbaja = new DatabaseColumn();
        this.columnUserbaja.setSqlName(USERVEHICLEZONETYPEFARE_SQL_COLUMN_USERBAJA);
        this.columnUserbaja.setPropertyName(USERVEHICLEZONETYPEFARE_PROPERTY_USERBAJA);
        this.columnUserbaja.setLabel("Usuario baja");
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserbaja.setPk(false);

        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
        this.addColumn(this.columnUserbaja);



        // The three date columns are SQLite integers. fechaalta, fechamod and fechabaja become
        // createdAtColumn, modifiedAtColumn and deletedAtColumn below.
        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName(USERVEHICLEZONETYPEFARE_SQL_COLUMN_FECHAALTA);
        this.columnFechaalta.setPropertyName(USERVEHICLEZONETYPEFARE_PROPERTY_FECHAALTA);
        this.columnFechaalta.setLabel("Fecha alta");
        this.columnFechaalta.setDbType(DatabaseColumnType.Integer);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);

        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        this.addColumn(this.columnFechaalta);



        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName(USERVEHICLEZONETYPEFARE_SQL_COLUMN_FECHAMOD);
        this.columnFechamod.setPropertyName(USERVEHICLEZONETYPEFARE_PROPERTY_FECHAMOD);
        this.columnFechamod.setLabel("Fecha modificación");
        this.columnFechamod.setDbType(DatabaseColumnType.Integer);
        this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
        this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechamod.setPk(false);

        this.columnFechamod.setAutoincrement(false);
        this.columnFechamod.setNullable(true);
        this.columnFechamod.setAutoincrement(false);
        this.addColumn(this.columnFechamod);



        this.columnFechabaja = new DatabaseColumn();
        this.columnFechabaja.setSqlName(USERVEHICLEZONETYPEFARE_SQL_COLUMN_FECHABAJA);
        this.columnFechabaja.setPropertyName(USERVEHICLEZONETYPEFARE_PROPERTY_FECHABAJA);
        this.columnFechabaja.setLabel("Fecha baja");
        this.columnFechabaja.setDbType(DatabaseColumnType.Integer);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechabaja.setPk(false);

        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
        this.addColumn(this.columnFechabaja);



        // sin_version becomes the table's versionColumn once every column has been added.
        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName(USERVEHICLEZONETYPEFARE_SQL_COLUMN_SIN_VERSION);
        this.columnSinVersion.setPropertyName(USERVEHICLEZONETYPEFARE_PROPERTY_SIN_VERSION);
        this.columnSinVersion.setLabel("Versión registro");
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);

        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        this.addColumn(this.columnSinVersion);


        // Version column
        this.versionColumn = this.columnSinVersion;
        // Created at column
        this.createdAtColumn = this.columnFechaalta;
        // Modified at column
        this.modifiedAtColumn = this.columnFechamod;
        // Deleted at column
        this.deletedAtColumn = this.columnFechabaja;
        // Status column
        this.statusColumn = this.columnStatus;
    }

    /**
     * Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor, so list-building callers
     * can end up holding null entries instead of objects.
     */
    @Override
    public UserVehicleZoneTypeFare buildObjectFromNativeQueryCursor(Cursor cursor) {
        if (!this.cursorHasPrimaryKeyAndAlias(cursor)) {
            return null;
        }

        UserVehicleZoneTypeFare object = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(object, cursor);
        return object;
    }

    /**
     * Same as the version above, but for result sets whose columns carry an alias, such as joins.
     * The alias is passed to both the check and the fill step.
     */
    @Override
    public UserVehicleZoneTypeFare buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias)) {
            return null;
        }

        UserVehicleZoneTypeFare object = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(object, cursor, alias);
        return object;
    }

    /**
     * The table, column and status names go into the SQL text, while value is bound as the one
     * parameter. For columnUserVehicleId and 7 the query is SELECT * FROM
     * user_vehicle_zone_type_fare WHERE user_vehicle_id = ? AND status != 'D' plus the order-by
     * part, with "7" bound. A null value throws NullPointerException at value.toString(). In SQL a
     * NULL status makes != 'D' unknown, so rows with a NULL status are left out too.
     */
    public UserVehicleZoneTypeFare findOneWithColumn(DatabaseColumn column, Object value) {
        String selectQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName,
                column.getSqlName(),
                this.getStatusColumn().getSqlName(),
                "D",
                this.getOrderByPart());

        Cursor cursor = this.database.executeSelect(selectQuery, new String[] {
            value.toString()
        });
        // Only the first row after ordering is used. The finally block closes the cursor on every
        // path. There is no catch, so errors while reading propagate to the caller.
        try {
            if (cursor.moveToNext()) {
                return this.buildObjectFromNativeQueryCursor(cursor);
            }
            return null;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Runs the same filtered query as findOneWithColumn but collects every row. Any exception
     * while iterating makes it return null instead of a partial list, so null means failure and an
     * empty list means no match. An exception from executeSelect itself happens before the try and
     * propagates.
     */
    public ArrayList<UserVehicleZoneTypeFare> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<UserVehicleZoneTypeFare> result = new ArrayList<UserVehicleZoneTypeFare>();

        String selectQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName,
                column.getSqlName(),
                this.getStatusColumn().getSqlName(),
                "D",
                this.getOrderByPart());

        Cursor cursor = this.database.executeSelect(selectQuery, new String[] {
            value.toString()
        });
        try {
            while (cursor.moveToNext()) {
                result.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * The query runs exactly as given: no parameters, and no status filter unless the caller
     * writes one. Rows without the primary key that cursorHasPrimaryKeyAndAlias checks for become
     * null entries. Any exception while reading returns null.
     */
    public ArrayList<UserVehicleZoneTypeFare> findWithNativeSql(String query) {
        ArrayList<UserVehicleZoneTypeFare> result = new ArrayList<UserVehicleZoneTypeFare>();

        Cursor cursor = this.database.executeSelect(query);
        try {
            while (cursor.moveToNext()) {
                result.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Filtering, ordering and row building are left to fillArrayObjectsWithCriteria. Whether
     * deleted rows are left out depends on that method and on the criteria.
     */
    public ArrayList<UserVehicleZoneTypeFare> findWithCriteria(Criteria criteria) {
        ArrayList<UserVehicleZoneTypeFare> arrayObjects = new ArrayList<UserVehicleZoneTypeFare>();
        this.fillArrayObjectsWithCriteria(criteria, arrayObjects);
        return arrayObjects;
    }

    /**
     * Wraps the criteria and this table in an MDFCriteriaLazyArrayList instead of filling a list
     * here.
     */
    public MDFCriteriaLazyArrayList<UserVehicleZoneTypeFare> findWithCriteriaLazy(Criteria criteria) {
        return new MDFCriteriaLazyArrayList<UserVehicleZoneTypeFare>(criteria, this);
    }

    public ArrayList<UserVehicleZoneTypeFare> findAll() {
        ArrayList<UserVehicleZoneTypeFare> arrayObjects = new ArrayList<UserVehicleZoneTypeFare>();
            // A Criteria built only from this table has no conditions added here, so the result
            // depends on the framework's default criteria handling.
            Criteria criteria = new Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria, arrayObjects);
        return arrayObjects;
    }

    /**
     * Loads every matching row into a list and keeps only the first, so a broad criteria still
     * reads all matches. Returns null when none match.
     */
    public UserVehicleZoneTypeFare findOneWithCriteria(Criteria criteria) {
        ArrayList<UserVehicleZoneTypeFare> arrayObjects = new ArrayList<UserVehicleZoneTypeFare>();
        this.fillArrayObjectsWithCriteria(criteria, arrayObjects);
        if (arrayObjects.size() > 0) {
            return (UserVehicleZoneTypeFare) arrayObjects.get(0);
        }
        return null;
    }

}
