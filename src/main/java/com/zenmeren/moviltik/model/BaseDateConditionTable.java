/*
 * Describes the date_condition SQLite table to the mdf framework and loads DateCondition objects
 * from it. The constructor fixes the table's entity name, SQL name and label, and turns syncing
 * off. initColumns then builds one DatabaseColumn per field and hands the audit columns to the
 * base class. initRelationships links each DateCondition to its PriceRuleDateCondition rows
 * through the oid column, so both tables' columns must exist before it runs. Finders either build
 * SQL that skips rows whose status is 'D', or pass to the base class's criteria loader, turning
 * each row into a DateCondition with createNewObject and the cursor fill methods.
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
 * Abstract, so it is only reached through a concrete subclass; the public column fields are left
 * null until initColumns runs.
 */
public abstract class BaseDateConditionTable extends BaseTable {
    /**
     * Each field has a PROPERTY constant, the name used on the DateCondition object, and a
     * SQL_COLUMN constant, the column name in SQLite; the two match for every field except oid.
     */
    public static final String DATECONDITION_TABLE_NAME = "DateCondition";
    public static final String DATECONDITION_SQL_TABLE_NAME = "date_condition";
    public static final String DATECONDITION_PROPERTY_OID = "oid";
    /**
     * The primary key is the property "oid" but the SQLite column "id", so SQL built by hand must
     * use the SQL name.
     */
    public static final String DATECONDITION_SQL_COLUMN_OID = "id";
    public static final String DATECONDITION_PROPERTY_MONDAY = "monday";
    public static final String DATECONDITION_SQL_COLUMN_MONDAY = "monday";
    public static final String DATECONDITION_PROPERTY_TUESDAY = "tuesday";
    public static final String DATECONDITION_SQL_COLUMN_TUESDAY = "tuesday";
    public static final String DATECONDITION_PROPERTY_WEDNESDAY = "wednesday";
    public static final String DATECONDITION_SQL_COLUMN_WEDNESDAY = "wednesday";
    public static final String DATECONDITION_PROPERTY_THURSDAY = "thursday";
    public static final String DATECONDITION_SQL_COLUMN_THURSDAY = "thursday";
    public static final String DATECONDITION_PROPERTY_FRIDAY = "friday";
    public static final String DATECONDITION_SQL_COLUMN_FRIDAY = "friday";
    public static final String DATECONDITION_PROPERTY_SATURDAY = "saturday";
    public static final String DATECONDITION_SQL_COLUMN_SATURDAY = "saturday";
    public static final String DATECONDITION_PROPERTY_SUNDAY = "sunday";
    public static final String DATECONDITION_SQL_COLUMN_SUNDAY = "sunday";
    public static final String DATECONDITION_PROPERTY_START_HOUR = "start_hour";
    public static final String DATECONDITION_SQL_COLUMN_START_HOUR = "start_hour";
    public static final String DATECONDITION_PROPERTY_END_HOUR = "end_hour";
    public static final String DATECONDITION_SQL_COLUMN_END_HOUR = "end_hour";
    public static final String DATECONDITION_PROPERTY_START_DAY_STRING = "start_day_string";
    public static final String DATECONDITION_SQL_COLUMN_START_DAY_STRING = "start_day_string";
    public static final String DATECONDITION_PROPERTY_END_DAY_STRING = "end_day_string";
    public static final String DATECONDITION_SQL_COLUMN_END_DAY_STRING = "end_day_string";
    public static final String DATECONDITION_PROPERTY_CODE = "code";
    public static final String DATECONDITION_SQL_COLUMN_CODE = "code";
    public static final String DATECONDITION_PROPERTY_NUM_DAYS = "num_days";
    public static final String DATECONDITION_SQL_COLUMN_NUM_DAYS = "num_days";
    public static final String DATECONDITION_PROPERTY_SATURDAY_INCLUDED = "saturday_included";
    public static final String DATECONDITION_SQL_COLUMN_SATURDAY_INCLUDED = "saturday_included";
    public static final String DATECONDITION_PROPERTY_STATUS = "status";
    public static final String DATECONDITION_SQL_COLUMN_STATUS = "status";
    public static final String DATECONDITION_PROPERTY_USERALTA = "useralta";
    public static final String DATECONDITION_SQL_COLUMN_USERALTA = "useralta";
    public static final String DATECONDITION_PROPERTY_USERMOD = "usermod";
    public static final String DATECONDITION_SQL_COLUMN_USERMOD = "usermod";
    public static final String DATECONDITION_PROPERTY_USERBAJA = "userbaja";
    public static final String DATECONDITION_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String DATECONDITION_PROPERTY_FECHAALTA = "fechaalta";
    public static final String DATECONDITION_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String DATECONDITION_PROPERTY_FECHAMOD = "fechamod";
    public static final String DATECONDITION_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String DATECONDITION_PROPERTY_FECHABAJA = "fechabaja";
    public static final String DATECONDITION_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String DATECONDITION_PROPERTY_SIN_VERSION = "sin_version";
    public static final String DATECONDITION_SQL_COLUMN_SIN_VERSION = "sin_version";



    /**
     * Used as the relationship's own name; the matching name seen from the price-rule side is
     * "dateCondition", set in initRelationships.
     */
    public static final String DATECONDITION_PRICERULEDATECONDITIONS_RELATIONSHIP_NAME = "priceRuleDateConditions";

    /**
     * Each field holds the column metadata built in initColumns, and the find methods and the
     * relationship read them from here.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnMonday;
    public DatabaseColumn columnTuesday;
    public DatabaseColumn columnWednesday;
    public DatabaseColumn columnThursday;
    public DatabaseColumn columnFriday;
    public DatabaseColumn columnSaturday;
    public DatabaseColumn columnSunday;
    public DatabaseColumn columnStartHour;
    public DatabaseColumn columnEndHour;
    public DatabaseColumn columnStartDayString;
    public DatabaseColumn columnEndDayString;
    public DatabaseColumn columnCode;
    public DatabaseColumn columnNumDays;
    public DatabaseColumn columnSaturdayIncluded;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;



    /**
     * Null until initRelationships runs, so getPriceRuleDateConditionsRelationship returns null
     * before then.
     */
    protected TableRelationship priceRuleDateConditionsRelationship;


    /**
     * Sets only table-level metadata; columns and relationships are added later through
     * initColumns and initRelationships.
     */
    public BaseDateConditionTable(){
        name = DATECONDITION_TABLE_NAME;
        sqlTableName = DATECONDITION_SQL_TABLE_NAME;
        label = "Condici\u00f3n fecha";
        
        // TableSyncModeNone tells the framework not to sync this table.
        syncMode = TableSyncMode.TableSyncModeNone;
    }

    /**
     * The single factory for DateCondition instances; both cursor builders below call it, so a
     * subclass can override it to return a subtype.
     */
    @Override
    public DateCondition createNewObject(){
        DateCondition object = new DateCondition();
        return object;
    }

    /**
     * One-to-many: one DateCondition (primary-key side) owns many PriceRuleDateCondition rows
     * (foreign-key side).
     */
    @Override
    public void initRelationships() {

        // A new relationship object is built on every call, so calling this twice would register a
        // second relationship with addRelationship.
        priceRuleDateConditionsRelationship = new TableRelationship();
        priceRuleDateConditionsRelationship.setForeignKeyTable(PriceRuleDateConditionTable.getCurrent());
        // The primary-key table comes from DateConditionTable.getCurrent() rather than this, so
        // the shared current instance is the one registered.
        priceRuleDateConditionsRelationship.setPrimaryKeyTable(DateConditionTable.getCurrent());
        priceRuleDateConditionsRelationship.setName(DATECONDITION_PRICERULEDATECONDITIONS_RELATIONSHIP_NAME);
        priceRuleDateConditionsRelationship.setInverseName("dateCondition");
        priceRuleDateConditionsRelationship.setType(TableRelationshipType.OneToMany);
        // Soft-delete cascade: removing a DateCondition is meant to soft-delete its price-rule
        // links too, not hard-delete them.
        priceRuleDateConditionsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);

        // Needs initColumns to have set columnOid first; otherwise a null column is added as the
        // key.
        priceRuleDateConditionsRelationship.addPrimaryKeyColumn(columnOid);
        // Casts database to BaseMoviltikDatabase, so this table must belong to that database type
        // (a ClassCastException otherwise), and the price-rule table's columnDateConditionId must
        // already exist; pairing it with columnOid gives the join price_rule.date_condition_id =
        // date_condition.id.
        priceRuleDateConditionsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).priceRuleDateConditionTable.columnDateConditionId);

        this.addRelationship(priceRuleDateConditionsRelationship);
    }

    public TableRelationship getPriceRuleDateConditionsRelationship() {
        return this.priceRuleDateConditionsRelationship;
    }

    /**
     * Order of addColumn calls sets the order the columns are registered in; the oid column is the
     * only primary key and the only non-nullable, autoincrementing column.
     */
    @Override
    public void initColumns(){
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(DATECONDITION_SQL_COLUMN_OID);
        columnOid.setPropertyName(DATECONDITION_PROPERTY_OID);
        columnOid.setLabel("Oid");
        // PKInteger with setPk(true) and setAutoincrement(true) lets SQLite assign the id on
        // insert, so new objects need no oid of their own.
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        this.addColumn(columnOid);
        // The seven weekday flags are nullable Booleans stored as SQLite Bool, so a day can be
        // true, false or unset.
        columnMonday = new DatabaseColumn();
        columnMonday.setSqlName(DATECONDITION_SQL_COLUMN_MONDAY);
        columnMonday.setPropertyName(DATECONDITION_PROPERTY_MONDAY);
        columnMonday.setLabel("Lunes");
        columnMonday.setDbType(DatabaseColumnType.Boolean);
        columnMonday.setDbTypeString("BOOLEAN");
        columnMonday.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnMonday.setPk(false);
        columnMonday.setAutoincrement(false);
        columnMonday.setNullable(true);
        columnMonday.setAutoincrement(false);
        this.addColumn(columnMonday);
        columnTuesday = new DatabaseColumn();
        columnTuesday.setSqlName(DATECONDITION_SQL_COLUMN_TUESDAY);
        columnTuesday.setPropertyName(DATECONDITION_PROPERTY_TUESDAY);
        columnTuesday.setLabel("Martes");
        columnTuesday.setDbType(DatabaseColumnType.Boolean);
        columnTuesday.setDbTypeString("BOOLEAN");
        columnTuesday.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnTuesday.setPk(false);
        columnTuesday.setAutoincrement(false);
        columnTuesday.setNullable(true);
        columnTuesday.setAutoincrement(false);
        this.addColumn(columnTuesday);
        columnWednesday = new DatabaseColumn();
        columnWednesday.setSqlName(DATECONDITION_SQL_COLUMN_WEDNESDAY);
        columnWednesday.setPropertyName(DATECONDITION_PROPERTY_WEDNESDAY);
        columnWednesday.setLabel("Mi\u00e9rcoles");
        columnWednesday.setDbType(DatabaseColumnType.Boolean);
        columnWednesday.setDbTypeString("BOOLEAN");
        columnWednesday.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnWednesday.setPk(false);
        columnWednesday.setAutoincrement(false);
        columnWednesday.setNullable(true);
        columnWednesday.setAutoincrement(false);
        this.addColumn(columnWednesday);
        columnThursday = new DatabaseColumn();
        columnThursday.setSqlName(DATECONDITION_SQL_COLUMN_THURSDAY);
        columnThursday.setPropertyName(DATECONDITION_PROPERTY_THURSDAY);
        columnThursday.setLabel("Jueves");
        columnThursday.setDbType(DatabaseColumnType.Boolean);
        columnThursday.setDbTypeString("BOOLEAN");
        columnThursday.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnThursday.setPk(false);
        columnThursday.setAutoincrement(false);
        columnThursday.setNullable(true);
        columnThursday.setAutoincrement(false);
        this.addColumn(columnThursday);
        columnFriday = new DatabaseColumn();
        columnFriday.setSqlName(DATECONDITION_SQL_COLUMN_FRIDAY);
        columnFriday.setPropertyName(DATECONDITION_PROPERTY_FRIDAY);
        columnFriday.setLabel("Viernes");
        columnFriday.setDbType(DatabaseColumnType.Boolean);
        columnFriday.setDbTypeString("BOOLEAN");
        columnFriday.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnFriday.setPk(false);
        columnFriday.setAutoincrement(false);
        columnFriday.setNullable(true);
        columnFriday.setAutoincrement(false);
        this.addColumn(columnFriday);
        columnSaturday = new DatabaseColumn();
        columnSaturday.setSqlName(DATECONDITION_SQL_COLUMN_SATURDAY);
        columnSaturday.setPropertyName(DATECONDITION_PROPERTY_SATURDAY);
        columnSaturday.setLabel("S\u00e1bado");
        columnSaturday.setDbType(DatabaseColumnType.Boolean);
        columnSaturday.setDbTypeString("BOOLEAN");
        columnSaturday.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnSaturday.setPk(false);
        columnSaturday.setAutoincrement(false);
        columnSaturday.setNullable(true);
        columnSaturday.setAutoincrement(false);
        this.addColumn(columnSaturday);
        columnSunday = new DatabaseColumn();
        columnSunday.setSqlName(DATECONDITION_SQL_COLUMN_SUNDAY);
        columnSunday.setPropertyName(DATECONDITION_PROPERTY_SUNDAY);
        columnSunday.setLabel("Domingo");
        columnSunday.setDbType(DatabaseColumnType.Boolean);
        columnSunday.setDbTypeString("BOOLEAN");
        columnSunday.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnSunday.setPk(false);
        columnSunday.setAutoincrement(false);
        columnSunday.setNullable(true);
        columnSunday.setAutoincrement(false);
        this.addColumn(columnSunday);
        // Start and end hour are plain nullable integers; nothing here limits their range or
        // checks that start comes before end.
        columnStartHour = new DatabaseColumn();
        columnStartHour.setSqlName(DATECONDITION_SQL_COLUMN_START_HOUR);
        columnStartHour.setPropertyName(DATECONDITION_PROPERTY_START_HOUR);
        columnStartHour.setLabel("Hora de inicio");
        columnStartHour.setDbType(DatabaseColumnType.Integer);
        columnStartHour.setDbTypeString("INTEGER");
        columnStartHour.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnStartHour.setPk(false);
        columnStartHour.setAutoincrement(false);
        columnStartHour.setNullable(true);
        columnStartHour.setAutoincrement(false);
        this.addColumn(columnStartHour);
        columnEndHour = new DatabaseColumn();
        columnEndHour.setSqlName(DATECONDITION_SQL_COLUMN_END_HOUR);
        columnEndHour.setPropertyName(DATECONDITION_PROPERTY_END_HOUR);
        columnEndHour.setLabel("Hora de fin");
        columnEndHour.setDbType(DatabaseColumnType.Integer);
        columnEndHour.setDbTypeString("INTEGER");
        columnEndHour.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnEndHour.setPk(false);
        columnEndHour.setAutoincrement(false);
        columnEndHour.setNullable(true);
        columnEndHour.setAutoincrement(false);
        this.addColumn(columnEndHour);
        // Start and end day are kept as text (VARCHAR), not as dates, so any format rules live
        // outside this table.
        columnStartDayString = new DatabaseColumn();
        columnStartDayString.setSqlName(DATECONDITION_SQL_COLUMN_START_DAY_STRING);
        columnStartDayString.setPropertyName(DATECONDITION_PROPERTY_START_DAY_STRING);
        columnStartDayString.setLabel("D\u00eda de inicio");
        columnStartDayString.setDbType(DatabaseColumnType.Varchar);
        columnStartDayString.setDbTypeString("VARCHAR");
        columnStartDayString.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnStartDayString.setPk(false);
        columnStartDayString.setAutoincrement(false);
        columnStartDayString.setNullable(true);
        columnStartDayString.setAutoincrement(false);
        this.addColumn(columnStartDayString);
        columnEndDayString = new DatabaseColumn();
        columnEndDayString.setSqlName(DATECONDITION_SQL_COLUMN_END_DAY_STRING);
        columnEndDayString.setPropertyName(DATECONDITION_PROPERTY_END_DAY_STRING);
        columnEndDayString.setLabel("D\u00eda de fin");
        columnEndDayString.setDbType(DatabaseColumnType.Varchar);
        columnEndDayString.setDbTypeString("VARCHAR");
        columnEndDayString.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnEndDayString.setPk(false);
        columnEndDayString.setAutoincrement(false);
        columnEndDayString.setNullable(true);
        columnEndDayString.setAutoincrement(false);
        this.addColumn(columnEndDayString);
        columnCode = new DatabaseColumn();
        columnCode.setSqlName(DATECONDITION_SQL_COLUMN_CODE);
        columnCode.setPropertyName(DATECONDITION_PROPERTY_CODE);
        columnCode.setLabel("C\u00f3digo");
        columnCode.setDbType(DatabaseColumnType.Varchar);
        columnCode.setDbTypeString("VARCHAR");
        columnCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnCode.setPk(false);
        columnCode.setAutoincrement(false);
        columnCode.setNullable(true);
        columnCode.setAutoincrement(false);
        this.addColumn(columnCode);
        // num_days and saturday_included are a nullable count and flag; they are stored
        // independently of the weekday flags above.
        columnNumDays = new DatabaseColumn();
        columnNumDays.setSqlName(DATECONDITION_SQL_COLUMN_NUM_DAYS);
        columnNumDays.setPropertyName(DATECONDITION_PROPERTY_NUM_DAYS);
        columnNumDays.setLabel("N\u00famero de d\u00edas");
        columnNumDays.setDbType(DatabaseColumnType.Integer);
        columnNumDays.setDbTypeString("INTEGER");
        columnNumDays.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnNumDays.setPk(false);
        columnNumDays.setAutoincrement(false);
        columnNumDays.setNullable(true);
        columnNumDays.setAutoincrement(false);
        this.addColumn(columnNumDays);
        columnSaturdayIncluded = new DatabaseColumn();
        columnSaturdayIncluded.setSqlName(DATECONDITION_SQL_COLUMN_SATURDAY_INCLUDED);
        columnSaturdayIncluded.setPropertyName(DATECONDITION_PROPERTY_SATURDAY_INCLUDED);
        columnSaturdayIncluded.setLabel("S\u00e1bado incluido");
        columnSaturdayIncluded.setDbType(DatabaseColumnType.Boolean);
        columnSaturdayIncluded.setDbTypeString("BOOLEAN");
        columnSaturdayIncluded.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnSaturdayIncluded.setPk(false);
        columnSaturdayIncluded.setAutoincrement(false);
        columnSaturdayIncluded.setNullable(true);
        columnSaturdayIncluded.setAutoincrement(false);
        this.addColumn(columnSaturdayIncluded);
        // The dbTypeString "STATUS" marks this as the record-state column; the find methods below
        // treat the value 'D' as deleted.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(DATECONDITION_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(DATECONDITION_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        this.addColumn(columnStatus);
        // The three user columns reuse the PKInteger type with setPk(false), so they hold integer
        // user ids without being keys.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(DATECONDITION_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(DATECONDITION_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        this.addColumn(columnUseralta);
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(DATECONDITION_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(DATECONDITION_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usuario modificaci\u00f3n");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        this.addColumn(columnUsermod);
        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(DATECONDITION_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(DATECONDITION_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        this.addColumn(columnUserbaja);
        // The three date columns are Long values stored as SQLite Integer, tagged CREATION_DATE,
        // MODIFICATION_DATE and DELETION_DATE.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(DATECONDITION_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(DATECONDITION_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        this.addColumn(columnFechaalta);
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(DATECONDITION_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(DATECONDITION_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fecha modificaci\u00f3n");
        columnFechamod.setDbType(DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        this.addColumn(columnFechamod);
        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName(DATECONDITION_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(DATECONDITION_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        this.addColumn(columnFechabaja);
        // The VERSION-tagged integer column, wired below as the table's version column.
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(DATECONDITION_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(DATECONDITION_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versi\u00f3n registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        this.addColumn(columnSinVersion);


        // Hands the base class the columns it should use as version, created, modified, deleted
        // and status fields; these must be set after the columns above exist, or the base fields
        // would hold null.
        this.versionColumn = columnSinVersion;
        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        this.statusColumn = columnStatus;
        

    }



    /**
     * Returns null, not an empty object, when cursorHasPrimaryKeyAndAlias finds no primary key in
     * the cursor, so callers building lists can end up with null entries.
     */
    @Override
    public DateCondition buildObjectFromNativeQueryCursor(Cursor c){
        if(!cursorHasPrimaryKeyAndAlias(c)) return null;
        DateCondition object = this.createNewObject();
        fillObjectWithNativeQueryCursor(object,c);
        return object;
    }
    
    /**
     * Same as the builder above, but reads columns under the given alias, as when several tables
     * are joined in one native query.
     */
    @Override
    public DateCondition buildObjectFromNativeQueryCursorAndAlias(Cursor c,String alias){
        if(!cursorHasPrimaryKeyAndAlias(c,alias)) return null;
        DateCondition object = this.createNewObject();
        fillObjectWithNativeQueryCursor(object,c,alias);
        return object;
    }

    
    
    /***** FIND *****/

  public DateCondition findOneWithColumn(DatabaseColumn column,Object value){
        // Only value is bound as a ? parameter; the column name, the literal 'D' and the ORDER BY
        // part are pasted in by String.format. For columnCode and value "X1" this gives SELECT *
        // FROM date_condition WHERE code = ? AND status != 'D' followed by the order-by text, with
        // argument "X1". Rows with a NULL status are also left out, since NULL != 'D' is not true
        // in SQL.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",this.sqlTableName,column.getSqlName(),this.getStatusColumn().getSqlName(),"D",getOrderByPart());
        // value.toString() throws NullPointerException for a null value, so this finder cannot
        // look up NULL columns; a Boolean true is bound as the text "true".
        Cursor c = database.executeSelect(sql,new String[]{value.toString()});
        try{
            // Only the first row in getOrderByPart order is used; any further matches are ignored.
            if(c.moveToNext())
                return this.buildObjectFromNativeQueryCursor(c);
            else
                return null;
        }finally{
            // The finally block runs after the return value is built, so the object is filled
            // before the cursor closes.
            if(c != null) c.close();
        }
        
    }
 
  /**
   * Returns an empty list when nothing matches but null when reading or building a row throws, so
   * callers must check for null as well as size.
   */
  public ArrayList<DateCondition> findWithColumn(DatabaseColumn column,Object value){
        ArrayList<DateCondition> result = new ArrayList<DateCondition>();
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",this.sqlTableName,column.getSqlName(),getStatusColumn().getSqlName(),"D",this.getOrderByPart());
        // executeSelect sits outside the try, so an error raised there propagates to the caller
        // instead of giving null.
        Cursor c = database.executeSelect(sql,new String[]{value.toString()});
        try{
            while(c.moveToNext())
                result.add(this.buildObjectFromNativeQueryCursor(c));
            
        }catch(Exception exc){
            // Drops any rows already read; a failure never returns a partial list.
            result = null;
        }finally{
            if(c != null) c.close();
        }
        
        return result;
    }
    
   /**
    * Runs the caller's SQL as given, with no bound arguments and no status filter, so deleted rows
    * come back unless the query excludes them. Each row goes through
    * buildObjectFromNativeQueryCursor, so a query that does not select the primary key yields null
    * entries.
    */
   public ArrayList<DateCondition> findWithNativeSql(String sql){
        ArrayList<DateCondition> result = new ArrayList<DateCondition>();
        Cursor c = database.executeSelect(sql);
        
        try{
            while(c.moveToNext())
                result.add(this.buildObjectFromNativeQueryCursor(c));
            
        }catch(Exception exc){
            // As in findWithColumn, an error while iterating gives null rather than a partial
            // list.
            result = null;
        }finally{
            if(c != null) c.close();
        }
        
        return result;
    }

    /**
     * Loading is left to the base class's fillArrayObjectsWithCriteria, which adds to the list
     * passed in; the list stays empty when nothing matches.
     */
    public ArrayList<DateCondition> findWithCriteria(Criteria criteria){
        ArrayList<DateCondition> result = new ArrayList<DateCondition>();
        this.fillArrayObjectsWithCriteria(criteria,result);
        return result;
    }
    
    /**
     * Only wraps the criteria and this table in a lazy list; no query runs here, so rows are
     * fetched later, when the list is read.
     */
    public MDFCriteriaLazyArrayList<DateCondition> findWithCriteriaLazy(Criteria criteria){
        MDFCriteriaLazyArrayList<DateCondition> result = new MDFCriteriaLazyArrayList<DateCondition>(criteria,this);
        return result;
    }
    
    /**
     * A fresh Criteria(this) with no conditions added, so whatever filtering and ordering apply
     * come from the base class's criteria loader.
     */
    public ArrayList<DateCondition> findAll(){
        ArrayList<DateCondition> result = new ArrayList<DateCondition>();
        this.fillArrayObjectsWithCriteria(new Criteria(this),result);
        return result;
    }
    
    /**
     * Loads every match and keeps only the first, returning null when the list is empty; a
     * criteria that matches many rows still reads them all.
     */
    public DateCondition findOneWithCriteria(Criteria criteria){
        ArrayList<DateCondition> result = new ArrayList<DateCondition>();
        this.fillArrayObjectsWithCriteria(criteria,result);
        return result.size() > 0 ? result.get(0) : null;
    }

}
