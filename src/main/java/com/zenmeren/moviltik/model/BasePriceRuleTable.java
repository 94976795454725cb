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
 * Clase abstracta BasePriceRuleTable
 * Clase que representa a la tabla de base de datos PriceRuleTable
 */
public abstract class BasePriceRuleTable extends BaseTable {
    	/**
    	 * This is the logical table name given to the framework. Text built into SQL uses
    	 * PRICERULE_SQL_TABLE_NAME instead, through sqlTableName.
    	 */
    	public static final String PRICERULE_TABLE_NAME = "PriceRule";
    	public static final String PRICERULE_SQL_TABLE_NAME = "price_rule";
    	// Columna para campo columnOid
    	public static final String PRICERULE_PROPERTY_OID = "oid";
    	/**
    	 * The oid property maps to the SQL column "id". Queries built from column.getSqlName()
    	 * therefore filter on "id", not "oid".
    	 */
    	public static final String PRICERULE_SQL_COLUMN_OID = "id";
    	// Columna para campo columnCityId
    	public static final String PRICERULE_PROPERTY_CITY_ID = "city_id";
    	public static final String PRICERULE_SQL_COLUMN_CITY_ID = "city_id";
    	// Columna para campo columnPrice
    	public static final String PRICERULE_PROPERTY_PRICE = "price";
    	public static final String PRICERULE_SQL_COLUMN_PRICE = "price";
    	// Columna para campo columnMinutes
    	public static final String PRICERULE_PROPERTY_MINUTES = "minutes";
    	public static final String PRICERULE_SQL_COLUMN_MINUTES = "minutes";
    	// Columna para campo columnStatus
    	public static final String PRICERULE_PROPERTY_STATUS = "status";
    	public static final String PRICERULE_SQL_COLUMN_STATUS = "status";
    	// Columna para campo columnUseralta
    	public static final String PRICERULE_PROPERTY_USERALTA = "useralta";
    	public static final String PRICERULE_SQL_COLUMN_USERALTA = "useralta";
    	// Columna para campo columnUsermod
    	public static final String PRICERULE_PROPERTY_USERMOD = "usermod";
    	public static final String PRICERULE_SQL_COLUMN_USERMOD = "usermod";
    	// Columna para campo columnUserbaja
    	public static final String PRICERULE_PROPERTY_USERBAJA = "userbaja";
    	public static final String PRICERULE_SQL_COLUMN_USERBAJA = "userbaja";
    	// Columna para campo columnFechaalta
    	public static final String PRICERULE_PROPERTY_FECHAALTA = "fechaalta";
    	public static final String PRICERULE_SQL_COLUMN_FECHAALTA = "fechaalta";
    	// Columna para campo columnFechamod
    	public static final String PRICERULE_PROPERTY_FECHAMOD = "fechamod";
    	public static final String PRICERULE_SQL_COLUMN_FECHAMOD = "fechamod";
    	// Columna para campo columnFechabaja
    	public static final String PRICERULE_PROPERTY_FECHABAJA = "fechabaja";
    	public static final String PRICERULE_SQL_COLUMN_FECHABAJA = "fechabaja";
    	// Columna para campo columnSinVersion
    	public static final String PRICERULE_PROPERTY_SIN_VERSION = "sin_version";
    	public static final String PRICERULE_SQL_COLUMN_SIN_VERSION = "sin_version";
    	// Columnas de tabla
    	public DatabaseColumn columnOid;
    	public DatabaseColumn columnCityId;
    	public DatabaseColumn columnPrice;
    	public DatabaseColumn columnMinutes;
    	public DatabaseColumn columnStatus;
    	public DatabaseColumn columnUseralta;
    	public DatabaseColumn columnUsermod;
    	public DatabaseColumn columnUserbaja;
    	public DatabaseColumn columnFechaalta;
    	public DatabaseColumn columnFechamod;
    	public DatabaseColumn columnFechabaja;
    	public DatabaseColumn columnSinVersion;
	
    // *********************************************************
    // *********************************************************
    // *************** RELACIONES DE LA TABLA ******************
    // *********************************************************
    // *********************************************************
       	// Relación priceRuleFaresRelationship
    		public static final String PRICERULE_PRICERULEFARES_RELATIONSHIP_NAME = "priceRuleFares";
    		/**
    		 * Relación priceRuleFaresRelationship
    		 * this -> one to many -> lista priceRuleFares
    		 * [OID] [price_rule_id]
    		 */
    		protected TableRelationship priceRuleFaresRelationship;
    	// Relación priceRuleDateConditionsRelationship
    		public static final String PRICERULE_PRICERULEDATECONDITIONS_RELATIONSHIP_NAME = "priceRuleDateConditions";
    		/**
    		 * Relación priceRuleDateConditionsRelationship
    		 * this -> one to many -> lista priceRuleDateConditions
    		 * [OID] [price_rule_id]
    		 */
    		protected TableRelationship priceRuleDateConditionsRelationship;
    	// Relación cityRelationship
    		public static final String PRICERULE_CITY_RELATIONSHIP_NAME = "city";
    		/**
    		 * Relación cityRelationship
    		 * this -> many to one -> objeto city
    		 * [city_id] [OID]
    		 */
    		protected TableRelationship cityRelationship;
    	
    	public TableRelationship getPriceRuleFaresRelationship() {
    		return priceRuleFaresRelationship;
    	}
    	
    	public TableRelationship getPriceRuleDateConditionsRelationship() {
    		return priceRuleDateConditionsRelationship;
    	}
    	
    	public TableRelationship getCityRelationship() {
    		return cityRelationship;
    	}
    	
     /**
     * Constructor de la clase BasePriceRuleTable
     */
    public BasePriceRuleTable() {
	    // The constructor only sets names, label and sync mode. Columns and relationships are not
	    // created here; they come from initColumns and initRelationships.
	    super();

	    this.name = PRICERULE_TABLE_NAME;
	    this.sqlTableName = PRICERULE_SQL_TABLE_NAME;
	    this.label = "Regla precio";
	    this.syncMode = TableSyncMode.TableSyncModeNone;
	}
 
 @Override
    public PriceRule createNewObject() {
        // Both cursor build methods get their instance from this factory, so overriding it changes
        // the type every row becomes.
        return new PriceRule();
    }
	
	@Override
	public void initRelationships() {
		// *************** INIT RELATION priceRuleFaresRelationship ***************
		this.priceRuleFaresRelationship = new TableRelationship();
		priceRuleFaresRelationship.setForeignKeyTable(PriceRuleFareTable.getCurrent());
		priceRuleFaresRelationship.setPrimaryKeyTable(PriceRuleTable.getCurrent());
		priceRuleFaresRelationship.setName(PRICERULE_PRICERULEFARES_RELATIONSHIP_NAME);
		priceRuleFaresRelationship.setInverseName("priceRule");;
		priceRuleFaresRelationship.setType(TableRelationshipType.OneToMany);
		priceRuleFaresRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		priceRuleFaresRelationship.addPrimaryKeyColumn(this.columnOid);
		priceRuleFaresRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) (database)).priceRuleFareTable.columnPriceRuleId);
		this.addRelationship(this.priceRuleFaresRelationship);
		
		
		// *************** INIT RELATION priceRuleDateConditionsRelationship ***************
		this.priceRuleDateConditionsRelationship = new TableRelationship();
		priceRuleDateConditionsRelationship.setForeignKeyTable(PriceRuleDateConditionTable.getCurrent());
		priceRuleDateConditionsRelationship.setPrimaryKeyTable(PriceRuleTable.getCurrent());
		priceRuleDateConditionsRelationship.setName(PRICERULE_PRICERULEDATECONDITIONS_RELATIONSHIP_NAME);
		priceRuleDateConditionsRelationship.setInverseName("priceRule");;
		priceRuleDateConditionsRelationship.setType(TableRelationshipType.OneToMany);
		priceRuleDateConditionsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		priceRuleDateConditionsRelationship.addPrimaryKeyColumn(this.columnOid);
		priceRuleDateConditionsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) (database)).priceRuleDateConditionTable.columnPriceRuleId);
		this.addRelationship(this.priceRuleDateConditionsRelationship);
		
		
		// *************** INIT RELATION cityRelationship ***************
		this.cityRelationship = new TableRelationship();
		// Here this table is the foreign-key side: its city_id points at the city table's oid.
		// That is the reverse of the two relationships above, where this table holds the primary
		// key.
		cityRelationship.setForeignKeyTable(PriceRuleTable.getCurrent());
		cityRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		cityRelationship.setName(PRICERULE_CITY_RELATIONSHIP_NAME);
		cityRelationship.setInverseName("city");;
		cityRelationship.setType(TableRelationshipType.ManyToOne);
		cityRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		cityRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) (database)).cityTable.columnOid);
		cityRelationship.addForeignKeyColumn(this.columnCityId);
		this.addRelationship(this.cityRelationship);
		

		
	}
    @Override
	public void initColumns() {
		//-- columna columnOid --//
		this.columnOid = new DatabaseColumn(); // COL: id
		this.columnOid.setSqlName(PRICERULE_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(PRICERULE_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		// The primary key is an autoincrementing integer and the only column marked non-nullable.
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		addColumn(this.columnOid);
		//-- columna columnCityId --//
		this.columnCityId = new DatabaseColumn(); // COL: city_id
		this.columnCityId.setSqlName(PRICERULE_SQL_COLUMN_CITY_ID);
		this.columnCityId.setPropertyName(PRICERULE_PROPERTY_CITY_ID);
		this.columnCityId.setLabel("City_id");
		// city_id shares the PKInteger type with columnOid, but it is nullable and is not a
		// primary key of this table.
		this.columnCityId.setDbType(DatabaseColumnType.PKInteger);
		this.columnCityId.setDbTypeString("PKINT");
		this.columnCityId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnCityId.setPk(false);
		this.columnCityId.setAutoincrement(false);
		this.columnCityId.setNullable(true);
		this.columnCityId.setAutoincrement(false);
		addColumn(this.columnCityId);
		//-- columna columnPrice --//
		this.columnPrice = new DatabaseColumn(); // COL: price
		this.columnPrice.setSqlName(PRICERULE_SQL_COLUMN_PRICE);
		this.columnPrice.setPropertyName(PRICERULE_PROPERTY_PRICE);
		this.columnPrice.setLabel("Precio");
		// Price and minutes are both stored as floats, so minutes can hold fractional values.
		this.columnPrice.setDbType(DatabaseColumnType.Float);
		this.columnPrice.setDbTypeString("FLOAT");
		this.columnPrice.setSqliteType(SqliteDatabaseColumnType.Float);
		this.columnPrice.setPk(false);
		this.columnPrice.setAutoincrement(false);
		this.columnPrice.setNullable(true);
		this.columnPrice.setAutoincrement(false);
		addColumn(this.columnPrice);
		//-- columna columnMinutes --//
		this.columnMinutes = new DatabaseColumn(); // COL: minutes
		this.columnMinutes.setSqlName(PRICERULE_SQL_COLUMN_MINUTES);
		this.columnMinutes.setPropertyName(PRICERULE_PROPERTY_MINUTES);
		this.columnMinutes.setLabel("Minutos");
		this.columnMinutes.setDbType(DatabaseColumnType.Float);
		this.columnMinutes.setDbTypeString("FLOAT");
		this.columnMinutes.setSqliteType(SqliteDatabaseColumnType.Float);
		this.columnMinutes.setPk(false);
		this.columnMinutes.setAutoincrement(false);
		this.columnMinutes.setNullable(true);
		this.columnMinutes.setAutoincrement(false);
		addColumn(this.columnMinutes);
		//-- columna columnStatus --//
		this.columnStatus = new DatabaseColumn(); // COL: status
		this.columnStatus.setSqlName(PRICERULE_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(PRICERULE_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		addColumn(this.columnStatus);
		//-- columna columnUseralta --//
		this.columnUseralta = new DatabaseColumn(); // COL: useralta
		this.columnUseralta.setSqlName(PRICERULE_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(PRICERULE_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		addColumn(this.columnUseralta);
		//-- columna columnUsermod --//
		this.columnUsermod = new DatabaseColumn(); // COL: usermod
		this.columnUsermod.setSqlName(PRICERULE_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(PRICERULE_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificación");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		addColumn(this.columnUsermod);
		//-- columna columnUserbaja --//
		this.columnUserbaja = new DatabaseColumn(); // COL: userbaja
		this.columnUserbaja.setSqlName(PRICERULE_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(PRICERULE_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		addColumn(this.columnUserbaja);
		//-- columna columnFechaalta --//
		this.columnFechaalta = new DatabaseColumn(); // COL: fechaalta
		this.columnFechaalta.setSqlName(PRICERULE_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(PRICERULE_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		// The three date columns hold Long values stored as SQLite integers.
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		addColumn(this.columnFechaalta);
		//-- columna columnFechamod --//
		this.columnFechamod = new DatabaseColumn(); // COL: fechamod
		this.columnFechamod.setSqlName(PRICERULE_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(PRICERULE_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificación");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		addColumn(this.columnFechamod);
		//-- columna columnFechabaja --//
		this.columnFechabaja = new DatabaseColumn(); // COL: fechabaja
		this.columnFechabaja.setSqlName(PRICERULE_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(PRICERULE_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		addColumn(this.columnFechabaja);
		//-- columna columnSinVersion --//
		this.columnSinVersion = new DatabaseColumn(); // COL: sin_version
		this.columnSinVersion.setSqlName(PRICERULE_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(PRICERULE_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versión registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		addColumn(this.columnSinVersion);
		// These assignments register the version, creation, modification, deletion and status
		// columns with the base table. Both column finders below filter on getStatusColumn(), so
		// the status assignment must stay in place for those queries to work.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
	}

	
	
	
	//	***************************************************
	//	***************************************************
	//	*************** Funcionalidad Básica **************
	//	***************************************************
	//	***************************************************
    /**
	 * Construye un objeto de tipo PriceRule con los datos del cursor pasado
	 * @param cursor cursor con datos obtenidos en la query
	 * @return objeto Java con los datos obtenidos del cursor
	 */
	@Override
	public PriceRule buildObjectFromNativeQueryCursor(
			Cursor cursor) {
				
		// This returns null when the cursor lacks the primary key columns. Callers that collect
		// rows in a loop can therefore end up with null entries.
		if (!this.cursorHasPrimaryKeyAndAlias(cursor)) return null;
		
		PriceRule newObject = createNewObject();
		
		this.fillObjectWithNativeQueryCursor(newObject, cursor);

		return newObject;
	}
	
	/**
	 * Construye un objeto de tipo PriceRule con los datos del cursor pasado
	 * @param cursor cursor con datos obtenidos en la query
	 * @param addTableAlias alias para añadir como prefijo a cada columna
	 * @return objeto Java con los datos obtenidos del cursor
	 */
	@Override
	public PriceRule buildObjectFromNativeQueryCursorAndAlias(
			Cursor cursor, String addTableAlias) {
				
		// This is the same check with column names prefixed by addTableAlias, so one result set
		// can carry columns from several tables.
		if (!this.cursorHasPrimaryKeyAndAlias(cursor, addTableAlias)) return null;
		
		PriceRule newObject = createNewObject();
		
		this.fillObjectWithNativeQueryCursor(newObject, cursor, addTableAlias);

		return newObject;
	}



	/**
	 * Método para obtener un objeto con determinada columna y valor
	 * @param column	Columna que se desea seleccionar
	 * @param columnValue	valor de la columna para realizar el select
	 * @return objeto de tipo PriceRule, o null si no hay resultados
	 */
	public PriceRule findOneWithColumn(
				DatabaseColumn column,
				Object columnValue) {

		// Table, column and status names are formatted into the SQL text, while the value is bound
		// as a parameter. columnValue must be non-null because toString is called on it; for
		// example, a Long 12 is bound as the string "12". Rows whose status equals "D" are left
		// out. getOrderByPart decides which match comes first.
		Cursor cursor = database.executeSelect(
			String.format("SELECT * FROM %s " +
					"WHERE %s = ? " +
					"AND %s != '%s' " +
					"%s",
				this.sqlTableName,
				column.getSqlName(),
				this.getStatusColumn().getSqlName(),
				"D",
				this.getOrderByPart()
			), new String[] { columnValue.toString() });

		// Only the first row is read and other matches are ignored. The cursor is closed in
		// finally even when building the object throws. Exceptions are not caught here, unlike in
		// findWithColumn.
		try {
			if (cursor.moveToNext()) {
				PriceRule obj = this.buildObjectFromNativeQueryCursor(cursor);
				return obj;
			}
		}
		finally {
			if (cursor != null) cursor.close();
		}

		// This is reached when no row matches, or every match is excluded by the status filter.
		return null;

	}
	 

	 /**
	  * Método para obtener array de objetos con determinada columna y valor
	  * @param column	Columna que se desea seleccionar
	  * @param columnValue	valor de la columna para realizar el select
	  * @return lista de objetos de tipo PriceRule, o null si falla la consulta
	  */
	 public ArrayList<PriceRule> findWithColumn(
			 DatabaseColumn column,
				Object columnValue) {
	
	    // The list is created before the query, but it is returned only when reading succeeds.
	    ArrayList<PriceRule> list = new ArrayList<PriceRule>();
	    
			// This is the same query as in findOneWithColumn, with the same non-null requirement
			// for columnValue. Errors thrown by executeSelect itself happen before the try block
			// and propagate to the caller.
			Cursor cursor = database.executeSelect(
					String.format("SELECT * FROM %s " +
							"WHERE %s = ? " +
							"AND %s != '%s' " +
							"%s",
						this.sqlTableName,
						column.getSqlName(),
						this.getStatusColumn().getSqlName(),
						"D",
						this.getOrderByPart()
					), new String[] { columnValue.toString() });

	        // Any exception while reading rows yields null instead of a partial list. Callers must
	        // tell null (a failure) apart from an empty list (no match). Rows missing the primary
	        // key add null entries.
	        try {
	        		while (cursor.moveToNext()) {
	        			PriceRule obj = this.buildObjectFromNativeQueryCursor(cursor);
	        			list.add(obj);
			        }
	        }
	        catch (Exception e) {
	            return null;
	        }
			finally {
				if (cursor != null) cursor.close();
			}

	        return list;
	    } 

    
    
	//	***************************************************
	//	***************************************************
	//	*************** Funcionalidad Avanzada **************
	//	***************************************************
	//	***************************************************
	
	/**
	 * Ejecuta una consulta nativa de sql y devuelve un array con los objetos gestionados
	 * @param sql consulta nativa de sql
	 * @return array con objetos PriceRule
	 */
    public ArrayList<PriceRule> findWithNativeSql(String sql) {
    		
        ArrayList<PriceRule> list = new ArrayList<PriceRule>();
    	
		// The SQL runs exactly as given, with no status filter. Each row must carry the primary
		// key columns, or a null entry is added to the list.
		Cursor cursor = database.executeSelect(sql);

        // This returns null on any exception while reading, and an empty list when the query
        // returns no rows. An exception from executeSelect itself is not caught.
        try {
        		
        		while (cursor.moveToNext()) {
        			PriceRule obj = this.buildObjectFromNativeQueryCursor(cursor);
        			list.add(obj);
		        }
        		
        }
        catch (Exception e) {
            return null;
        }
		finally {
			if (cursor != null) cursor.close();
		}
        
        return list;
    }
	
	/**
	 * Obtiene un array con los objetos obtenidos según el criterio determinado
	 * @param criteria Criteria para aplicar la query
	 * @return array de objetos de tipo PriceRule, vacío si no hay resultados.
	 */
	public ArrayList<PriceRule> findWithCriteria(
		Criteria criteria) {

        ArrayList<PriceRule> list = new ArrayList<PriceRule>();
									
		// The list stays empty when nothing matches the criteria, so this never returns null.
		this.fillArrayObjectsWithCriteria(criteria,  list);
		
		return list;
		
	}

	  /**
	   * Obtiene una lista de carga diferida con los objetos obtenidos según el criterio determinado
	   * @param criteria Criteria para aplicar la query
	   * @return lista de objetos de tipo PriceRule
	   */
	  public MDFCriteriaLazyArrayList<PriceRule> findWithCriteriaLazy(
	   		  Criteria criteria) {
										
		  // Rows are not loaded here. The returned list keeps the criteria and this table and
		  // loads rows when it is accessed.
		  return new MDFCriteriaLazyArrayList<PriceRule>(criteria, this);
	  }

	/**
	 * Obtiene un array con todos los objetos de la tabla
	 * @return array de objetos de tipo PriceRule, vacío si no hay resultados.
	 */
	public ArrayList<PriceRule> findAll() {

		ArrayList<PriceRule> list = new ArrayList<PriceRule>();
		// The criteria has no added conditions, so the result is whatever an unconditioned
		// criteria query on this table returns.
		Criteria criteria = new Criteria(this);

		this.fillArrayObjectsWithCriteria(criteria,  list);

		return list;

	}
	
	/**
	 * Obtiene un objeto de tipo PriceRule según el criterio determinado
	 * @param criteria Criteria para aplicar al select
	 * @return objeto PriceRule, o null si no hay resultados.
	 */
	public PriceRule findOneWithCriteria(Criteria criteria) {
		
        // Every match is loaded and only the first is kept. The criteria's ordering decides which
        // one that is.
        ArrayList<PriceRule> list = new ArrayList<PriceRule>();
		this.fillArrayObjectsWithCriteria(criteria,  list);
		
		if (list.size() > 0) {
			return list.get(0);
		}
		else {
			return null;
		}
	}
	
}
