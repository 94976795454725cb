/*
 * Maps suggestion records onto a SQLite table named suggestion and turns query results back into
 * Suggestion objects. The constructor sets the table's names and sync mode. initColumns builds one
 * DatabaseColumn per field and marks the audit, status and version columns on the base table.
 * initRelationships links the user, suggestionType and city foreign keys to those tables' oid
 * columns, and it reads the column fields that initColumns sets. The finders build SQL or
 * Criteria, walk the resulting Cursor and build each row through buildObjectFromNativeQueryCursor,
 * which creates a Suggestion and fills it from the cursor.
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
 * Abstract table definition; createNewObject and the finders are typed to Suggestion, so a
 * subclass only needs to add behaviour on top of this schema.
 */
public abstract class BaseSuggestionTable extends BaseTable {

    /**
     * Logical table name used by the framework, kept apart from the SQL name below; the two differ
     * only in case.
     */
    public static final String SUGGESTION_TABLE_NAME = "Suggestion";
    public static final String SUGGESTION_SQL_TABLE_NAME = "suggestion";

    /**
     * Relationship names; each relationship uses the same string as its name and as its inverse
     * name.
     */
    public static final String SUGGESTION_USER_RELATIONSHIP_NAME = "user";
	public static final String SUGGESTION_SUGGESTIONTYPE_RELATIONSHIP_NAME = "suggestionType";
	public static final String SUGGESTION_CITY_RELATIONSHIP_NAME = "city";

    /**
     * Property and SQL column names come in pairs; oid is the only pair whose names differ, since
     * the oid property is stored in the SQL column id.
     */
    public static final String SUGGESTION_PROPERTY_OID = "oid";
    public static final String SUGGESTION_SQL_COLUMN_OID = "id";

    public static final String SUGGESTION_PROPERTY_USER_ID = "user_id";
    public static final String SUGGESTION_SQL_COLUMN_USER_ID = "user_id";

    public static final String SUGGESTION_PROPERTY_SUGGESTION_TYPE_ID = "suggestion_type_id";
    public static final String SUGGESTION_SQL_COLUMN_SUGGESTION_TYPE_ID = "suggestion_type_id";

    public static final String SUGGESTION_PROPERTY_CITY_ID = "city_id";
    public static final String SUGGESTION_SQL_COLUMN_CITY_ID = "city_id";

    public static final String SUGGESTION_PROPERTY_SUGGESTION_DESCRIPTION = "suggestion_description";
    public static final String SUGGESTION_SQL_COLUMN_SUGGESTION_DESCRIPTION = "suggestion_description";

    /**
     * Stored as a VARCHAR column (see initColumns), unlike the audit dates fechaalta, fechamod and
     * fechabaja, which are stored as Long values in INTEGER columns.
     */
    public static final String SUGGESTION_PROPERTY_DATE = "date";
    public static final String SUGGESTION_SQL_COLUMN_DATE = "date";

    /**
     * Status column that findOneWithColumn and findWithColumn filter on, leaving out rows whose
     * value is 'D'.
     */
    public static final String SUGGESTION_PROPERTY_STATUS = "status";
    public static final String SUGGESTION_SQL_COLUMN_STATUS = "status";

    public static final String SUGGESTION_PROPERTY_USERALTA = "useralta";
    public static final String SUGGESTION_SQL_COLUMN_USERALTA = "useralta";

    public static final String SUGGESTION_PROPERTY_USERMOD = "usermod";
    public static final String SUGGESTION_SQL_COLUMN_USERMOD = "usermod";

    public static final String SUGGESTION_PROPERTY_USERBAJA = "userbaja";
    public static final String SUGGESTION_SQL_COLUMN_USERBAJA = "userbaja";

    public static final String SUGGESTION_PROPERTY_FECHAALTA = "fechaalta";
    public static final String SUGGESTION_SQL_COLUMN_FECHAALTA = "fechaalta";

    public static final String SUGGESTION_PROPERTY_FECHAMOD = "fechamod";
    public static final String SUGGESTION_SQL_COLUMN_FECHAMOD = "fechamod";

    public static final String SUGGESTION_PROPERTY_FECHABAJA = "fechabaja";
    public static final String SUGGESTION_SQL_COLUMN_FECHABAJA = "fechabaja";

    public static final String SUGGESTION_PROPERTY_SIN_VERSION = "sin_version";
    public static final String SUGGESTION_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * Set in initRelationships and returned by the getters below; they stay null until
     * initRelationships has run.
     */
    protected TableRelationship userRelationship;
	protected TableRelationship suggestionTypeRelationship;
	protected TableRelationship cityRelationship;

    /**
     * Column objects, assigned in initColumns and null before it runs; initRelationships reads
     * columnUserId, columnSuggestionTypeId and columnCityId, so it needs initColumns to have run
     * first.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnUserId;
    public DatabaseColumn columnSuggestionTypeId;
    public DatabaseColumn columnCityId;
    public DatabaseColumn columnSuggestionDescription;
	public DatabaseColumn columnDate;

    /**
     * Audit and bookkeeping columns; initColumns also hands several of them to the base table as
     * its version, created, modified, deleted and status columns.
     */
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /**
     * Covariant return, so the build methods below can cast its result to Suggestion without risk.
     */
    @Override
    public Suggestion createNewObject() {
        return new Suggestion();
    }

    /**
     * Sets the SQL and logical table names, the display label and the sync mode; columns and
     * relationships are added later by initColumns and initRelationships.
     */
    public BaseSuggestionTable() {
        this.name=SUGGESTION_TABLE_NAME;
        this.sqlTableName=SUGGESTION_SQL_TABLE_NAME;
        this.label="Sugerencia";
        // TableSyncModeNone is chosen here for this table.
        this.syncMode = TableSyncMode.TableSyncModeNone;
    }

    /**
     * Builds three ManyToOne links from this table to user, suggestion type and city; each pairs
     * the other table's columnOid with one of this table's foreign-key columns.
     */
    @Override
    public void initRelationships() {
        // Many suggestions point to one user through user_id; CascadeTypeSoftDelete is the cascade
        // type given to the link.
        this.userRelationship = new TableRelationship();
        this.userRelationship.setForeignKeyTable(SuggestionTable.getCurrent());
        this.userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        this.userRelationship.setName(SUGGESTION_USER_RELATIONSHIP_NAME);
        this.userRelationship.setInverseName(SUGGESTION_USER_RELATIONSHIP_NAME);
        this.userRelationship.setType(TableRelationshipType.ManyToOne);
        this.userRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // Casts this.database to BaseMoviltikDatabase to reach userTable, so the database must be
        // of that type and its userTable already initialized, or this line throws.
        this.userRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).userTable.columnOid);
        this.userRelationship.addForeignKeyColumn(this.columnUserId);
        this.addRelationship(this.userRelationship);
	    // Same pattern as the user link: the suggestion_type_id column refers to
	    // suggestionTypeTable.columnOid.
	    this.suggestionTypeRelationship = new TableRelationship();
	    this.suggestionTypeRelationship.setForeignKeyTable(SuggestionTable.getCurrent());
	    this.suggestionTypeRelationship.setPrimaryKeyTable(SuggestionTypeTable.getCurrent());
	    this.suggestionTypeRelationship.setName(SUGGESTION_SUGGESTIONTYPE_RELATIONSHIP_NAME);
	    this.suggestionTypeRelationship.setInverseName(SUGGESTION_SUGGESTIONTYPE_RELATIONSHIP_NAME);
	    this.suggestionTypeRelationship.setType(TableRelationshipType.ManyToOne);
	    this.suggestionTypeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
	    this.suggestionTypeRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).suggestionTypeTable.columnOid);
	    this.suggestionTypeRelationship.addForeignKeyColumn(this.columnSuggestionTypeId);
	    this.addRelationship(this.suggestionTypeRelationship);
	    // Same pattern again: the city_id column refers to cityTable.columnOid.
	    this.cityRelationship = new TableRelationship();
	    this.cityRelationship.setForeignKeyTable(SuggestionTable.getCurrent());
	    this.cityRelationship.setPrimaryKeyTable(CityTable.getCurrent());
	    this.cityRelationship.setName(SUGGESTION_CITY_RELATIONSHIP_NAME);
	    this.cityRelationship.setInverseName(SUGGESTION_CITY_RELATIONSHIP_NAME);
	    this.cityRelationship.setType(TableRelationshipType.ManyToOne);
	    this.cityRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
	    this.cityRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).cityTable.columnOid);
	    this.cityRelationship.addForeignKeyColumn(this.columnCityId);
	    this.addRelationship(this.cityRelationship);
    }

    /**
     * Returns null if called before initRelationships.
     */
    public TableRelationship getUserRelationship(){
        return this.userRelationship;
    }
	public TableRelationship getSuggestionTypeRelationship(){
		return this.suggestionTypeRelationship;
	}
	public TableRelationship getCityRelationship(){
		return this.cityRelationship;
	}

    /**
     * Defines every column in the order added: key, three foreign keys, description, date, then
     * the status, audit and version columns. It ends by telling the base table which columns hold
     * the version, the dates and the status.
     */
    @Override
    public void initColumns() {
        // Primary key: auto-incremented INTEGER mapped to the SQL column id, the only column here
        // that is not nullable.
        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName(SUGGESTION_SQL_COLUMN_OID);
        this.columnOid.setPropertyName(SUGGESTION_PROPERTY_OID);
        this.columnOid.setLabel("Oid");
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        this.addColumn(this.columnOid);
        // Foreign keys share the PKInteger type of the key they refer to, but are nullable and not
        // keys themselves, so the schema allows a suggestion with no user, type or city.
        this.columnUserId = new DatabaseColumn();
        this.columnUserId.setSqlName(SUGGESTION_SQL_COLUMN_USER_ID);
        this.columnUserId.setPropertyName(SUGGESTION_PROPERTY_USER_ID);
        this.columnUserId.setLabel("Usuario");
        this.columnUserId.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserId.setDbTypeString("PKINT");
        this.columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserId.setPk(false);
        this.columnUserId.setAutoincrement(false);
        this.columnUserId.setNullable(true);
        this.columnUserId.setAutoincrement(false);
        this.addColumn(this.columnUserId);
        this.columnSuggestionTypeId = new DatabaseColumn();
        this.columnSuggestionTypeId.setSqlName(SUGGESTION_SQL_COLUMN_SUGGESTION_TYPE_ID);
        this.columnSuggestionTypeId.setPropertyName(SUGGESTION_PROPERTY_SUGGESTION_TYPE_ID);
        this.columnSuggestionTypeId.setLabel("Tipo");
        this.columnSuggestionTypeId.setDbType(DatabaseColumnType.PKInteger);
        this.columnSuggestionTypeId.setDbTypeString("PKINT");
        this.columnSuggestionTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSuggestionTypeId.setPk(false);
        this.columnSuggestionTypeId.setAutoincrement(false);
        this.columnSuggestionTypeId.setNullable(true);
        this.columnSuggestionTypeId.setAutoincrement(false);
        this.addColumn(this.columnSuggestionTypeId);
        this.columnCityId = new DatabaseColumn();
        this.columnCityId.setSqlName(SUGGESTION_SQL_COLUMN_CITY_ID);
        this.columnCityId.setPropertyName(SUGGESTION_PROPERTY_CITY_ID);
        this.columnCityId.setLabel("Ciudad");
        this.columnCityId.setDbType(DatabaseColumnType.PKInteger);
        this.columnCityId.setDbTypeString("PKINT");
        this.columnCityId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnCityId.setPk(false);
        this.columnCityId.setAutoincrement(false);
        this.columnCityId.setNullable(true);
        this.columnCityId.setAutoincrement(false);
        this.addColumn(this.columnCityId);
        // Free-text body of the suggestion, stored as SQLite TEXT.
        this.columnSuggestionDescription = new DatabaseColumn();
        this.columnSuggestionDescription.setSqlName(SUGGESTION_SQL_COLUMN_SUGGESTION_DESCRIPTION);
        this.columnSuggestionDescription.setPropertyName(SUGGESTION_PROPERTY_SUGGESTION_DESCRIPTION);
        this.columnSuggestionDescription.setLabel("Descripci\u00f3n");
        this.columnSuggestionDescription.setDbType(DatabaseColumnType.Text);
        this.columnSuggestionDescription.setDbTypeString("TEXT");
        this.columnSuggestionDescription.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnSuggestionDescription.setPk(false);
        this.columnSuggestionDescription.setAutoincrement(false);
        this.columnSuggestionDescription.setNullable(true);
        this.columnSuggestionDescription.setAutoincrement(false);
        this.addColumn(this.columnSuggestionDescription);
	    // Date kept as VARCHAR text, so comparisons on it in SQL follow string order rather than
	    // numeric order.
	    this.columnDate = new DatabaseColumn();
	    this.columnDate.setSqlName(SUGGESTION_SQL_COLUMN_DATE);
	    this.columnDate.setPropertyName(SUGGESTION_PROPERTY_DATE);
	    this.columnDate.setLabel("Fecha");
	    this.columnDate.setDbType(DatabaseColumnType.Varchar);
	    this.columnDate.setDbTypeString("VARCHAR");
	    this.columnDate.setSqliteType(SqliteDatabaseColumnType.Varchar);
	    this.columnDate.setPk(false);
	    this.columnDate.setAutoincrement(false);
	    this.columnDate.setNullable(true);
	    this.columnDate.setAutoincrement(false);
	    this.addColumn(this.columnDate);
        // Status column stored as Char with the type string STATUS; the finders compare it against
        // 'D'.
        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName(SUGGESTION_SQL_COLUMN_STATUS);
        this.columnStatus.setPropertyName(SUGGESTION_PROPERTY_STATUS);
        this.columnStatus.setLabel("Estado registro");
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        this.addColumn(this.columnStatus);
        // Three PKInteger columns with the type strings USER_ALTA, USER_MOD and USER_BAJA, stored
        // as SQLite integers.
        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName(SUGGESTION_SQL_COLUMN_USERALTA);
        this.columnUseralta.setPropertyName(SUGGESTION_PROPERTY_USERALTA);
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
        this.columnUsermod.setSqlName(SUGGESTION_SQL_COLUMN_USERMOD);
        this.columnUsermod.setPropertyName(SUGGESTION_PROPERTY_USERMOD);
        this.columnUsermod.setLabel("Usuario modificaci\u00f3n");
        this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        this.columnUsermod.setDbTypeString("USER_MOD");
        this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUsermod.setPk(false);
        this.columnUsermod.setAutoincrement(false);
        this.columnUsermod.setNullable(true);
        this.columnUsermod.setAutoincrement(false);
        this.addColumn(this.columnUsermod);
        this.columnUserbaja = new DatabaseColumn();
        this.columnUserbaja.setSqlName(SUGGESTION_SQL_COLUMN_USERBAJA);
        this.columnUserbaja.setPropertyName(SUGGESTION_PROPERTY_USERBAJA);
        this.columnUserbaja.setLabel("Usuario baja");
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
        this.addColumn(this.columnUserbaja);
        // Creation, modification and deletion dates, held as Long in SQLite INTEGER columns under
        // the type strings CREATION_DATE, MODIFICATION_DATE and DELETION_DATE.
        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName(SUGGESTION_SQL_COLUMN_FECHAALTA);
        this.columnFechaalta.setPropertyName(SUGGESTION_PROPERTY_FECHAALTA);
        this.columnFechaalta.setLabel("Fecha alta");
        this.columnFechaalta.setDbType(DatabaseColumnType.Long);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        this.addColumn(this.columnFechaalta);
        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName(SUGGESTION_SQL_COLUMN_FECHAMOD);
        this.columnFechamod.setPropertyName(SUGGESTION_PROPERTY_FECHAMOD);
        this.columnFechamod.setLabel("Fecha modificaci\u00f3n");
        this.columnFechamod.setDbType(DatabaseColumnType.Long);
        this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
        this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechamod.setPk(false);
        this.columnFechamod.setAutoincrement(false);
        this.columnFechamod.setNullable(true);
        this.columnFechamod.setAutoincrement(false);
        this.addColumn(this.columnFechamod);
        this.columnFechabaja = new DatabaseColumn();
        this.columnFechabaja.setSqlName(SUGGESTION_SQL_COLUMN_FECHABAJA);
        this.columnFechabaja.setPropertyName(SUGGESTION_PROPERTY_FECHABAJA);
        this.columnFechabaja.setLabel("Fecha baja");
        this.columnFechabaja.setDbType(DatabaseColumnType.Long);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
        this.addColumn(this.columnFechabaja);
        // Version number column with the type string VERSION.
        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName(SUGGESTION_SQL_COLUMN_SIN_VERSION);
        this.columnSinVersion.setPropertyName(SUGGESTION_PROPERTY_SIN_VERSION);
        this.columnSinVersion.setLabel("Versi\u00f3n registro");
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        this.addColumn(this.columnSinVersion);
        // Registers the special columns with BaseTable; these assignments need the fields above to
        // be built first, so they stay at the end of the method.
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;
    }

    /**
     * Returns null when cursorHasPrimaryKeyAndAlias rejects the current cursor row; otherwise
     * creates a new Suggestion and fills it from that row.
     */
    @Override
    public Suggestion buildObjectFromNativeQueryCursor(Cursor cursor){
        if (!this.cursorHasPrimaryKeyAndAlias(cursor))
            return null;
        Suggestion row = (Suggestion)this.createNewObject();
        this.fillObjectWithNativeQueryCursor(row, cursor);
        return row;
    }

    /**
     * Same as above for an aliased query: the alias goes to both the check and the fill, so both
     * read the same aliased columns.
     */
    @Override
    public Suggestion buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias){
        if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias))
            return null;
        Suggestion row = (Suggestion)this.createNewObject();
        this.fillObjectWithNativeQueryCursor(row, cursor, alias);
        return row;
    }

    /**
     * Returns the first row whose column equals value and whose status is not 'D'. It returns null
     * when no row matches, or when the first row fails the primary-key check, even if later rows
     * would pass.
     */
    public Suggestion findOneWithColumn(DatabaseColumn column,Object value) {
        Cursor c = null;
        try{
            // The value is bound as a parameter, but the column name and order clause are placed
            // straight into the SQL text. Under SQL rules a NULL status makes status != 'D'
            // unknown, so those rows are left out too.
            String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(),this.getStatusColumn().getSqlName(), "D",this.getOrderByPart());
            c = this.database.executeSelect(sql, new String[]{value.toString()});
            // Only the first row is read; which one that is depends on the ORDER BY text from
            // getOrderByPart.
            if (c.moveToNext()){
                Suggestion row =  buildObjectFromNativeQueryCursor(c);
                return row;
            }
        }
        finally{
            if (c!=null){
                c.close();
            }
        }
        return null;
    }

    /**
     * Returns every row whose column equals value and whose status is not 'D'. A null value throws
     * NullPointerException before the try block, because value.toString() is called outside it.
     */
    public ArrayList<Suggestion> findWithColumn(DatabaseColumn column,Object value) {
        ArrayList<Suggestion> result=new ArrayList<Suggestion>();
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(),this.getStatusColumn().getSqlName(), "D",this.getOrderByPart());
        // executeSelect runs outside the try, so an exception from it goes to the caller rather
        // than to the catch below.
        Cursor c = this.database.executeSelect(sql, new String[]{value.toString()});
        try{
            // Each row goes through buildObjectFromNativeQueryCursor, so a row that fails the
            // primary-key check adds a null entry to the list instead of being skipped.
            while (c.moveToNext()){
                Suggestion row = buildObjectFromNativeQueryCursor(c);
                result.add(row);
            }
        }
        catch (Exception e){
            return null;
        }
        finally {
            if (c!=null) {
                c.close();
            }
        }
        return result;
    }

    /**
     * Runs nativeSql exactly as given, with no parameters and no status filter. The query must
     * select the primary-key columns that cursorHasPrimaryKeyAndAlias checks, or each row becomes
     * a null entry.
     */
    public ArrayList<Suggestion> findWithNativeSql(String nativeSql){
        ArrayList<Suggestion> result=new ArrayList<Suggestion>();
        // As in findWithColumn, a failure here reaches the caller, while a failure inside the loop
        // returns null.
        Cursor c = this.database.executeSelect(nativeSql);
        try{
            while (c.moveToNext()){
                Suggestion row = (Suggestion)buildObjectFromNativeQueryCursor(c);
                result.add(row);
            }
        }
        catch (Exception e){
            return null;
        }
        finally {
            if (c!=null){
                c.close();
            }
        }
        return result;
    }

    /**
     * Hands the query to fillArrayObjectsWithCriteria, which fills a new list; whatever filtering
     * happens is up to the Criteria and that base method.
     */
    public ArrayList<Suggestion> findWithCriteria(Criteria where) {
        ArrayList<Suggestion> result=new ArrayList<Suggestion>();
        this.fillArrayObjectsWithCriteria(where, result);
        return result;
    }
    /**
     * No query runs here; the returned list keeps the criteria and this table and loads rows on
     * its own.
     */
    public MDFCriteriaLazyArrayList<Suggestion> findWithCriteriaLazy(Criteria where) {
        return new MDFCriteriaLazyArrayList<Suggestion>(where, this);
    }

    /**
     * Uses a new Criteria on this table with no conditions added, through the same path as
     * findWithCriteria.
     */
    public ArrayList<Suggestion> findAll() {
        ArrayList<Suggestion> result=new ArrayList<Suggestion>();
        this.fillArrayObjectsWithCriteria(new Criteria(this), result);
        return result;
    }
    /**
     * Loads every match into a list and then keeps only the first, so a broad criteria reads all
     * its rows first.
     */
    public Suggestion findOneWithCriteria(Criteria criteria){
        ArrayList<Suggestion> result=new ArrayList<Suggestion>();
        this.fillArrayObjectsWithCriteria(criteria, result);
        // An empty result returns null; with two or more matches, the first one in list order
        // wins.
        if (result.size()>0){
            return result.get(0);
        }else{
            return null;
        }
    }
}
