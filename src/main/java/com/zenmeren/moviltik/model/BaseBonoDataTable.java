/*
 * Describes the SQLite table bono_data to the BaseTable framework and turns its rows into BonoData
 * objects. The constructor sets the table's names and sync mode. initColumns builds one
 * DatabaseColumn per pair of constants and registers them. It also hands five of them to BaseTable
 * as the version, created, modified, deleted and status columns. The cursor builders create a
 * blank object with createNewObject and fill it from the current row. The finders take one of two
 * routes: raw SQL run through database.executeSelect, or a Criteria passed to
 * fillArrayObjectsWithCriteria or to a lazy list.
 */
package com.zenmeren.moviltik.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Declared abstract, so only a subclass of it can be instantiated. That subclass inherits the
 * column metadata, the cursor builders and the finders defined here.
 */
public abstract class BaseBonoDataTable extends BaseTable
{

  /**
   * The logical table name and the SQL table name. The constructor copies them into name and
   * sqlTableName, and every SQL string built below uses sqlTableName.
   */
  public static final String BONODATA_TABLE_NAME = "BonoData";
  public static final String BONODATA_SQL_TABLE_NAME = "bono_data";
  /**
   * Each column has a property constant and an SQL constant, and initColumns passes both to the
   * same DatabaseColumn. This pair is the only one whose two names differ: property oid is stored
   * in SQL column id.
   */
  public static final String BONODATA_PROPERTY_OID = "oid";
  public static final String BONODATA_SQL_COLUMN_OID = "id";
  public static final String BONODATA_PROPERTY_SHOULD_SHOW_DATEPICKER_ON_BUY = "should_show_datepicker_on_buy";
  public static final String BONODATA_SQL_COLUMN_SHOULD_SHOW_DATEPICKER_ON_BUY = "should_show_datepicker_on_buy";
  public static final String BONODATA_PROPERTY_BONO_UNDERGROUND_PARKING_ID = "bono_underground_parking_id";
  public static final String BONODATA_SQL_COLUMN_BONO_UNDERGROUND_PARKING_ID = "bono_underground_parking_id";
  public static final String BONODATA_PROPERTY_BONO_PARKING_CAR_LICPLATE = "bono_parking_car_licplate";
  public static final String BONODATA_SQL_COLUMN_BONO_PARKING_CAR_LICPLATE = "bono_parking_car_licplate";
  public static final String BONODATA_PROPERTY_BONO_EXPIRATION_DATE = "bono_expiration_date";
  public static final String BONODATA_SQL_COLUMN_BONO_EXPIRATION_DATE = "bono_expiration_date";
  public static final String BONODATA_PROPERTY_BONO_ACTIVATION_DATE = "bono_activation_date";
  public static final String BONODATA_SQL_COLUMN_BONO_ACTIVATION_DATE = "bono_activation_date";
  public static final String BONODATA_PROPERTY_BONO_FULL_DESCRIPTION = "bono_full_description";
  public static final String BONODATA_SQL_COLUMN_BONO_FULL_DESCRIPTION = "bono_full_description";
  public static final String BONODATA_PROPERTY_BONO_PARKING_LOCATION = "bono_parking_location";
  public static final String BONODATA_SQL_COLUMN_BONO_PARKING_LOCATION = "bono_parking_location";
  public static final String BONODATA_PROPERTY_BONO_IS_RENEWABLE = "bono_is_renewable";
  public static final String BONODATA_SQL_COLUMN_BONO_IS_RENEWABLE = "bono_is_renewable";
  public static final String BONODATA_PROPERTY_BONO_IS_BUYABLE = "bono_is_buyable";
  public static final String BONODATA_SQL_COLUMN_BONO_IS_BUYABLE = "bono_is_buyable";
  public static final String BONODATA_PROPERTY_BONO_PARKING_NAME = "bono_parking_name";
  public static final String BONODATA_SQL_COLUMN_BONO_PARKING_NAME = "bono_parking_name";
  public static final String BONODATA_PROPERTY_BONO_IS_ACTIVE = "bono_is_active";
  public static final String BONODATA_SQL_COLUMN_BONO_IS_ACTIVE = "bono_is_active";
  public static final String BONODATA_PROPERTY_BONO_DESCRIPTION = "bono_description";
  public static final String BONODATA_SQL_COLUMN_BONO_DESCRIPTION = "bono_description";
  public static final String BONODATA_PROPERTY_BONO_PRICE = "bono_price";
  public static final String BONODATA_SQL_COLUMN_BONO_PRICE = "bono_price";
  public static final String BONODATA_PROPERTY_BONO_IMAGE = "bono_image";
  public static final String BONODATA_SQL_COLUMN_BONO_IMAGE = "bono_image";
  public static final String BONODATA_PROPERTY_BONO_NAME = "bono_name";
  public static final String BONODATA_SQL_COLUMN_BONO_NAME = "bono_name";
  /**
   * The pairs from here down are bookkeeping columns. initColumns passes status, fechaalta,
   * fechamod, fechabaja and sin_version to BaseTable by role; the three user columns are only
   * registered as ordinary columns.
   */
  public static final String BONODATA_PROPERTY_STATUS = "status";
  public static final String BONODATA_SQL_COLUMN_STATUS = "status";
  public static final String BONODATA_PROPERTY_USERALTA = "useralta";
  public static final String BONODATA_SQL_COLUMN_USERALTA = "useralta";
  public static final String BONODATA_PROPERTY_USERMOD = "usermod";
  public static final String BONODATA_SQL_COLUMN_USERMOD = "usermod";
  public static final String BONODATA_PROPERTY_USERBAJA = "userbaja";
  public static final String BONODATA_SQL_COLUMN_USERBAJA = "userbaja";
  public static final String BONODATA_PROPERTY_FECHAALTA = "fechaalta";
  public static final String BONODATA_SQL_COLUMN_FECHAALTA = "fechaalta";
  public static final String BONODATA_PROPERTY_FECHAMOD = "fechamod";
  public static final String BONODATA_SQL_COLUMN_FECHAMOD = "fechamod";
  public static final String BONODATA_PROPERTY_FECHABAJA = "fechabaja";
  public static final String BONODATA_SQL_COLUMN_FECHABAJA = "fechabaja";
  public static final String BONODATA_PROPERTY_SIN_VERSION = "sin_version";
  public static final String BONODATA_SQL_COLUMN_SIN_VERSION = "sin_version";

  /**
   * Descriptors for each column, all null until initColumns assigns them. The finders take one of
   * these as their column argument, and the status one is also stored as statusColumn.
   */
  public DatabaseColumn columnOid;
  public DatabaseColumn columnShouldShowDatepickerOnBuy;
  public DatabaseColumn columnBonoUndergroundParkingId;
  public DatabaseColumn columnBonoParkingCarLicplate;
  public DatabaseColumn columnBonoExpirationDate;
  public DatabaseColumn columnBonoActivationDate;
  public DatabaseColumn columnBonoFullDescription;
  public DatabaseColumn columnBonoParkingLocation;
  public DatabaseColumn columnBonoIsRenewable;
  public DatabaseColumn columnBonoIsBuyable;
  public DatabaseColumn columnBonoParkingName;
  public DatabaseColumn columnBonoIsActive;
  public DatabaseColumn columnBonoDescription;
  public DatabaseColumn columnBonoPrice;
  public DatabaseColumn columnBonoImage;
  public DatabaseColumn columnBonoName;
  public DatabaseColumn columnStatus;
  public DatabaseColumn columnUseralta;
  public DatabaseColumn columnUsermod;
  public DatabaseColumn columnUserbaja;
  public DatabaseColumn columnFechaalta;
  public DatabaseColumn columnFechamod;
  public DatabaseColumn columnFechabaja;
  public DatabaseColumn columnSinVersion;


  /**
   * Sets table-level metadata only; the columns are built later in initColumns, not here.
   */
  public BaseBonoDataTable()
  {
    super();

    // The schema version is passed as a long.
    setDatabaseSchemaVersion((long)6);
    this.name = BONODATA_TABLE_NAME;
    this.sqlTableName = BONODATA_SQL_TABLE_NAME;
    this.label = "BonoData";
    // TableSyncModeNone is the sync mode given to this table.
    this.syncMode = TableSyncMode.TableSyncModeNone;

  }

  /**
   * Narrows the return type to BonoData so both cursor builders can fill the object without a
   * cast.
   */
  @Override
  public BonoData createNewObject()
  {
    return new BonoData();
  }

  /**
   * Every column goes through the same steps: SQL name, property name, display label, abstract
   * type, type string, SQLite storage type, then the primary-key, nullable and autoincrement
   * flags, and finally addColumn. Columns are registered in the order shown, starting with the
   * key.
   */
  @Override
  public void initColumns()
  {
    // The key column is the only one marked as primary key, non-nullable and autoincrementing.
    // Every column after it is nullable and not a key.
    columnOid = new DatabaseColumn();
    columnOid.setSqlName(BONODATA_SQL_COLUMN_OID);
    columnOid.setPropertyName(BONODATA_PROPERTY_OID);
    columnOid.setLabel("Oid");
    columnOid.setDbType(DatabaseColumnType.PKInteger);
    columnOid.setDbTypeString("PKINT");
    columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnOid.setPk(true);
    columnOid.setNullable(false);
    columnOid.setAutoincrement(true);
    addColumn(columnOid);
    // Boolean columns such as this one use SqliteDatabaseColumnType.Bool as their storage type.
    columnShouldShowDatepickerOnBuy = new DatabaseColumn();
    columnShouldShowDatepickerOnBuy.setSqlName(BONODATA_SQL_COLUMN_SHOULD_SHOW_DATEPICKER_ON_BUY);
    columnShouldShowDatepickerOnBuy.setPropertyName(BONODATA_PROPERTY_SHOULD_SHOW_DATEPICKER_ON_BUY);
    columnShouldShowDatepickerOnBuy.setLabel("Should_show_datepicker_on_buy");
    columnShouldShowDatepickerOnBuy.setDbType(DatabaseColumnType.Boolean);
    columnShouldShowDatepickerOnBuy.setDbTypeString("BOOLEAN");
    columnShouldShowDatepickerOnBuy.setSqliteType(SqliteDatabaseColumnType.Bool);
    columnShouldShowDatepickerOnBuy.setPk(false);
    columnShouldShowDatepickerOnBuy.setAutoincrement(false);
    columnShouldShowDatepickerOnBuy.setNullable(true);
    columnShouldShowDatepickerOnBuy.setAutoincrement(false);
    addColumn(columnShouldShowDatepickerOnBuy);
    columnBonoUndergroundParkingId = new DatabaseColumn();
    columnBonoUndergroundParkingId.setSqlName(BONODATA_SQL_COLUMN_BONO_UNDERGROUND_PARKING_ID);
    columnBonoUndergroundParkingId.setPropertyName(BONODATA_PROPERTY_BONO_UNDERGROUND_PARKING_ID);
    columnBonoUndergroundParkingId.setLabel("Bono_underground_parking_id");
    columnBonoUndergroundParkingId.setDbType(DatabaseColumnType.Integer);
    columnBonoUndergroundParkingId.setDbTypeString("INTEGER");
    columnBonoUndergroundParkingId.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnBonoUndergroundParkingId.setPk(false);
    columnBonoUndergroundParkingId.setAutoincrement(false);
    columnBonoUndergroundParkingId.setNullable(true);
    columnBonoUndergroundParkingId.setAutoincrement(false);
    addColumn(columnBonoUndergroundParkingId);
    columnBonoParkingCarLicplate = new DatabaseColumn();
    columnBonoParkingCarLicplate.setSqlName(BONODATA_SQL_COLUMN_BONO_PARKING_CAR_LICPLATE);
    columnBonoParkingCarLicplate.setPropertyName(BONODATA_PROPERTY_BONO_PARKING_CAR_LICPLATE);
    columnBonoParkingCarLicplate.setLabel("Bono_parking_car_licplate");
    columnBonoParkingCarLicplate.setDbType(DatabaseColumnType.Text);
    columnBonoParkingCarLicplate.setDbTypeString("TEXT");
    columnBonoParkingCarLicplate.setSqliteType(SqliteDatabaseColumnType.Text);
    columnBonoParkingCarLicplate.setPk(false);
    columnBonoParkingCarLicplate.setAutoincrement(false);
    columnBonoParkingCarLicplate.setNullable(true);
    columnBonoParkingCarLicplate.setAutoincrement(false);
    addColumn(columnBonoParkingCarLicplate);
    // The two DateTime columns, expiration and activation, are stored with SQLite type Integer
    // rather than Text.
    columnBonoExpirationDate = new DatabaseColumn();
    columnBonoExpirationDate.setSqlName(BONODATA_SQL_COLUMN_BONO_EXPIRATION_DATE);
    columnBonoExpirationDate.setPropertyName(BONODATA_PROPERTY_BONO_EXPIRATION_DATE);
    columnBonoExpirationDate.setLabel("Bono_expiration_date");
    columnBonoExpirationDate.setDbType(DatabaseColumnType.DateTime);
    columnBonoExpirationDate.setDbTypeString("DATETIME");
    columnBonoExpirationDate.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnBonoExpirationDate.setPk(false);
    columnBonoExpirationDate.setAutoincrement(false);
    columnBonoExpirationDate.setNullable(true);
    columnBonoExpirationDate.setAutoincrement(false);
    addColumn(columnBonoExpirationDate);
    columnBonoActivationDate = new DatabaseColumn();
    columnBonoActivationDate.setSqlName(BONODATA_SQL_COLUMN_BONO_ACTIVATION_DATE);
    columnBonoActivationDate.setPropertyName(BONODATA_PROPERTY_BONO_ACTIVATION_DATE);
    columnBonoActivationDate.setLabel("Bono_activation_date");
    columnBonoActivationDate.setDbType(DatabaseColumnType.DateTime);
    columnBonoActivationDate.setDbTypeString("DATETIME");
    columnBonoActivationDate.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnBonoActivationDate.setPk(false);
    columnBonoActivationDate.setAutoincrement(false);
    columnBonoActivationDate.setNullable(true);
    columnBonoActivationDate.setAutoincrement(false);
    addColumn(columnBonoActivationDate);
    columnBonoFullDescription = new DatabaseColumn();
    columnBonoFullDescription.setSqlName(BONODATA_SQL_COLUMN_BONO_FULL_DESCRIPTION);
    columnBonoFullDescription.setPropertyName(BONODATA_PROPERTY_BONO_FULL_DESCRIPTION);
    columnBonoFullDescription.setLabel("Bono_full_description");
    columnBonoFullDescription.setDbType(DatabaseColumnType.Text);
    columnBonoFullDescription.setDbTypeString("TEXT");
    columnBonoFullDescription.setSqliteType(SqliteDatabaseColumnType.Text);
    columnBonoFullDescription.setPk(false);
    columnBonoFullDescription.setAutoincrement(false);
    columnBonoFullDescription.setNullable(true);
    columnBonoFullDescription.setAutoincrement(false);
    addColumn(columnBonoFullDescription);
    columnBonoParkingLocation = new DatabaseColumn();
    columnBonoParkingLocation.setSqlName(BONODATA_SQL_COLUMN_BONO_PARKING_LOCATION);
    columnBonoParkingLocation.setPropertyName(BONODATA_PROPERTY_BONO_PARKING_LOCATION);
    columnBonoParkingLocation.setLabel("Bono_parking_location");
    columnBonoParkingLocation.setDbType(DatabaseColumnType.Text);
    columnBonoParkingLocation.setDbTypeString("TEXT");
    columnBonoParkingLocation.setSqliteType(SqliteDatabaseColumnType.Text);
    columnBonoParkingLocation.setPk(false);
    columnBonoParkingLocation.setAutoincrement(false);
    columnBonoParkingLocation.setNullable(true);
    columnBonoParkingLocation.setAutoincrement(false);
    addColumn(columnBonoParkingLocation);
    columnBonoIsRenewable = new DatabaseColumn();
    columnBonoIsRenewable.setSqlName(BONODATA_SQL_COLUMN_BONO_IS_RENEWABLE);
    columnBonoIsRenewable.setPropertyName(BONODATA_PROPERTY_BONO_IS_RENEWABLE);
    columnBonoIsRenewable.setLabel("Bono_is_renewable");
    columnBonoIsRenewable.setDbType(DatabaseColumnType.Boolean);
    columnBonoIsRenewable.setDbTypeString("BOOLEAN");
    columnBonoIsRenewable.setSqliteType(SqliteDatabaseColumnType.Bool);
    columnBonoIsRenewable.setPk(false);
    columnBonoIsRenewable.setAutoincrement(false);
    columnBonoIsRenewable.setNullable(true);
    columnBonoIsRenewable.setAutoincrement(false);
    addColumn(columnBonoIsRenewable);
    columnBonoIsBuyable = new DatabaseColumn();
    columnBonoIsBuyable.setSqlName(BONODATA_SQL_COLUMN_BONO_IS_BUYABLE);
    columnBonoIsBuyable.setPropertyName(BONODATA_PROPERTY_BONO_IS_BUYABLE);
    columnBonoIsBuyable.setLabel("Bono_is_buyable");
    columnBonoIsBuyable.setDbType(DatabaseColumnType.Boolean);
    columnBonoIsBuyable.setDbTypeString("BOOLEAN");
    columnBonoIsBuyable.setSqliteType(SqliteDatabaseColumnType.Bool);
    columnBonoIsBuyable.setPk(false);
    columnBonoIsBuyable.setAutoincrement(false);
    columnBonoIsBuyable.setNullable(true);
    columnBonoIsBuyable.setAutoincrement(false);
    addColumn(columnBonoIsBuyable);
    columnBonoParkingName = new DatabaseColumn();
    columnBonoParkingName.setSqlName(BONODATA_SQL_COLUMN_BONO_PARKING_NAME);
    columnBonoParkingName.setPropertyName(BONODATA_PROPERTY_BONO_PARKING_NAME);
    columnBonoParkingName.setLabel("Bono_parking_name");
    columnBonoParkingName.setDbType(DatabaseColumnType.Text);
    columnBonoParkingName.setDbTypeString("TEXT");
    columnBonoParkingName.setSqliteType(SqliteDatabaseColumnType.Text);
    columnBonoParkingName.setPk(false);
    columnBonoParkingName.setAutoincrement(false);
    columnBonoParkingName.setNullable(true);
    columnBonoParkingName.setAutoincrement(false);
    addColumn(columnBonoParkingName);
    columnBonoIsActive = new DatabaseColumn();
    columnBonoIsActive.setSqlName(BONODATA_SQL_COLUMN_BONO_IS_ACTIVE);
    columnBonoIsActive.setPropertyName(BONODATA_PROPERTY_BONO_IS_ACTIVE);
    columnBonoIsActive.setLabel("Bono_is_active");
    columnBonoIsActive.setDbType(DatabaseColumnType.Boolean);
    columnBonoIsActive.setDbTypeString("BOOLEAN");
    columnBonoIsActive.setSqliteType(SqliteDatabaseColumnType.Bool);
    columnBonoIsActive.setPk(false);
    columnBonoIsActive.setAutoincrement(false);
    columnBonoIsActive.setNullable(true);
    columnBonoIsActive.setAutoincrement(false);
    addColumn(columnBonoIsActive);
    columnBonoDescription = new DatabaseColumn();
    columnBonoDescription.setSqlName(BONODATA_SQL_COLUMN_BONO_DESCRIPTION);
    columnBonoDescription.setPropertyName(BONODATA_PROPERTY_BONO_DESCRIPTION);
    columnBonoDescription.setLabel("Bono_description");
    columnBonoDescription.setDbType(DatabaseColumnType.Text);
    columnBonoDescription.setDbTypeString("TEXT");
    columnBonoDescription.setSqliteType(SqliteDatabaseColumnType.Text);
    columnBonoDescription.setPk(false);
    columnBonoDescription.setAutoincrement(false);
    columnBonoDescription.setNullable(true);
    columnBonoDescription.setAutoincrement(false);
    addColumn(columnBonoDescription);
    // The price is the only Float column in the table.
    columnBonoPrice = new DatabaseColumn();
    columnBonoPrice.setSqlName(BONODATA_SQL_COLUMN_BONO_PRICE);
    columnBonoPrice.setPropertyName(BONODATA_PROPERTY_BONO_PRICE);
    columnBonoPrice.setLabel("Bono_price");
    columnBonoPrice.setDbType(DatabaseColumnType.Float);
    columnBonoPrice.setDbTypeString("FLOAT");
    columnBonoPrice.setSqliteType(SqliteDatabaseColumnType.Float);
    columnBonoPrice.setPk(false);
    columnBonoPrice.setAutoincrement(false);
    columnBonoPrice.setNullable(true);
    columnBonoPrice.setAutoincrement(false);
    addColumn(columnBonoPrice);
    columnBonoImage = new DatabaseColumn();
    columnBonoImage.setSqlName(BONODATA_SQL_COLUMN_BONO_IMAGE);
    columnBonoImage.setPropertyName(BONODATA_PROPERTY_BONO_IMAGE);
    columnBonoImage.setLabel("Bono_image");
    columnBonoImage.setDbType(DatabaseColumnType.Text);
    columnBonoImage.setDbTypeString("TEXT");
    columnBonoImage.setSqliteType(SqliteDatabaseColumnType.Text);
    columnBonoImage.setPk(false);
    columnBonoImage.setAutoincrement(false);
    columnBonoImage.setNullable(true);
    columnBonoImage.setAutoincrement(false);
    addColumn(columnBonoImage);
    columnBonoName = new DatabaseColumn();
    columnBonoName.setSqlName(BONODATA_SQL_COLUMN_BONO_NAME);
    columnBonoName.setPropertyName(BONODATA_PROPERTY_BONO_NAME);
    columnBonoName.setLabel("Bono_name");
    columnBonoName.setDbType(DatabaseColumnType.Text);
    columnBonoName.setDbTypeString("TEXT");
    columnBonoName.setSqliteType(SqliteDatabaseColumnType.Text);
    columnBonoName.setPk(false);
    columnBonoName.setAutoincrement(false);
    columnBonoName.setNullable(true);
    columnBonoName.setAutoincrement(false);
    addColumn(columnBonoName);
    // Stored as a Char with type string STATUS. It is later set as statusColumn, and
    // findOneWithColumn and findWithColumn exclude rows whose value here is "D".
    columnStatus = new DatabaseColumn();
    columnStatus.setSqlName(BONODATA_SQL_COLUMN_STATUS);
    columnStatus.setPropertyName(BONODATA_PROPERTY_STATUS);
    columnStatus.setLabel("Estado registro");
    columnStatus.setDbType(DatabaseColumnType.Char);
    columnStatus.setDbTypeString("STATUS");
    columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
    columnStatus.setPk(false);
    columnStatus.setAutoincrement(false);
    columnStatus.setNullable(true);
    columnStatus.setAutoincrement(false);
    addColumn(columnStatus);
    // The three user columns use DatabaseColumnType.PKInteger, but setPk(false) keeps them out of
    // the primary key. They are stored as plain integers.
    columnUseralta = new DatabaseColumn();
    columnUseralta.setSqlName(BONODATA_SQL_COLUMN_USERALTA);
    columnUseralta.setPropertyName(BONODATA_PROPERTY_USERALTA);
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
    columnUsermod.setSqlName(BONODATA_SQL_COLUMN_USERMOD);
    columnUsermod.setPropertyName(BONODATA_PROPERTY_USERMOD);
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
    columnUserbaja.setSqlName(BONODATA_SQL_COLUMN_USERBAJA);
    columnUserbaja.setPropertyName(BONODATA_PROPERTY_USERBAJA);
    columnUserbaja.setLabel("Usuario baja");
    columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
    columnUserbaja.setDbTypeString("USER_BAJA");
    columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnUserbaja.setPk(false);
    columnUserbaja.setAutoincrement(false);
    columnUserbaja.setNullable(true);
    columnUserbaja.setAutoincrement(false);
    addColumn(columnUserbaja);
    // The three fecha columns are Long values stored as SQLite integers. They are told apart by
    // their type strings CREATION_DATE, MODIFICATION_DATE and DELETION_DATE, and each is later
    // bound to its matching BaseTable role.
    columnFechaalta = new DatabaseColumn();
    columnFechaalta.setSqlName(BONODATA_SQL_COLUMN_FECHAALTA);
    columnFechaalta.setPropertyName(BONODATA_PROPERTY_FECHAALTA);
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
    columnFechamod.setSqlName(BONODATA_SQL_COLUMN_FECHAMOD);
    columnFechamod.setPropertyName(BONODATA_PROPERTY_FECHAMOD);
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
    columnFechabaja.setSqlName(BONODATA_SQL_COLUMN_FECHABAJA);
    columnFechabaja.setPropertyName(BONODATA_PROPERTY_FECHABAJA);
    columnFechabaja.setLabel("Fecha baja");
    columnFechabaja.setDbType(DatabaseColumnType.Long);
    columnFechabaja.setDbTypeString("DELETION_DATE");
    columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnFechabaja.setPk(false);
    columnFechabaja.setAutoincrement(false);
    columnFechabaja.setNullable(true);
    columnFechabaja.setAutoincrement(false);
    addColumn(columnFechabaja);
    // An Integer column with type string VERSION. It is assigned to versionColumn just below.
    columnSinVersion = new DatabaseColumn();
    columnSinVersion.setSqlName(BONODATA_SQL_COLUMN_SIN_VERSION);
    columnSinVersion.setPropertyName(BONODATA_PROPERTY_SIN_VERSION);
    columnSinVersion.setLabel("Versión registro");
    columnSinVersion.setDbType(DatabaseColumnType.Integer);
    columnSinVersion.setDbTypeString("VERSION");
    columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnSinVersion.setPk(false);
    columnSinVersion.setAutoincrement(false);
    columnSinVersion.setNullable(true);
    columnSinVersion.setAutoincrement(false);
    addColumn(columnSinVersion);
    // These role assignments must follow the column creation above. Moved earlier, they would
    // store the still-null fields instead of the descriptors.
    this.versionColumn= columnSinVersion;
    this.createdAtColumn = columnFechaalta;
    this.modifiedAtColumn= columnFechamod;
    this.deletedAtColumn = columnFechabaja;
    this.statusColumn = columnStatus;
  }

  /**
   * Builds a BonoData from the cursor's current row. It returns null, and creates no object, when
   * cursorHasPrimaryKeyAndAlias rejects the cursor. findOneWithColumn, findWithColumn and
   * findWithNativeSql all build their results through this method.
   */
  @Override
  public BonoData buildObjectFromNativeQueryCursor(Cursor c)
  {
    if (!cursorHasPrimaryKeyAndAlias(c)) return null;
    BonoData object = createNewObject();
    fillObjectWithNativeQueryCursor(object, c);
    return object;
  }

  /**
   * Same as the method above, but the cursor check and the fill both receive the alias. Use it
   * when the row's columns are read under that alias.
   */
  @Override
  public BonoData buildObjectFromNativeQueryCursorAndAlias(Cursor c,  String alias)
  {
    if (!cursorHasPrimaryKeyAndAlias(c, alias)) return null;
    BonoData object = createNewObject();

    fillObjectWithNativeQueryCursor(object, c, alias);

    return object;
  }

  /**
   * Finds the first row whose given column equals columnValue, leaving out rows whose status is
   * "D". For example, columnBonoName with value 7 gives "SELECT * FROM bono_data WHERE bono_name =
   * ? AND <status sql name> != 'D'" followed by getOrderByPart(), with the string "7" bound to the
   * placeholder. Under SQL comparison rules, rows whose status is NULL also fail the != test and
   * are not returned.
   */
  public BonoData findOneWithColumn(DatabaseColumn column, Object columnValue)
  {
    // Only the value is bound as a parameter. The column name, status column name and "D" are
    // formatted directly into the statement text. columnValue must be non-null, because its
    // toString() is called to build the argument array.
    Cursor cursor = database.executeSelect(
        String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
            sqlTableName,
            column.getSqlName(),
            getStatusColumn().getSqlName(), "D", getOrderByPart()),
        new String[]{columnValue.toString()});
    // The loop body returns on its first pass, so only the first row in getOrderByPart's order is
    // built. With no rows, control falls through to return null. There is no catch, so exceptions
    // from the query or the builder reach the caller, after the finally has run.
    try
    {
      while(cursor.moveToNext()) return buildObjectFromNativeQueryCursor(cursor);
    }
    finally
    {
      // The finally block closes the cursor on both paths, the early return and the thrown
      // exception.
      if(cursor != null) cursor.close();
    }
    return null;
  }

  /**
   * Runs the same filtered, ordered query as findOneWithColumn but collects every matching row.
   */
  public ArrayList<BonoData> findWithColumn(DatabaseColumn column, Object columnValue)
  {
    ArrayList<BonoData> matchingResults = new ArrayList<BonoData>();

    Cursor cursor = database.executeSelect(
        String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
            sqlTableName,
            column.getSqlName(),
            getStatusColumn().getSqlName(), "D", getOrderByPart()),
        new String[]{columnValue.toString()});
    // Any exception while reading rows makes the method return null rather than a partial list.
    // Callers must therefore treat null as a failure and an empty list as "no match".
    try
    {
      // Each entry comes straight from buildObjectFromNativeQueryCursor, so an entry is null
      // wherever that method rejects the cursor.
      while(cursor.moveToNext())
        matchingResults.add(buildObjectFromNativeQueryCursor(cursor));
    }
    catch(Exception e)
    {
      return null;
    }
    finally
    {
      // Runs on both the normal return and the catch return, so the cursor is closed either way.
      if(cursor != null) cursor.close();
    }
    return matchingResults;
  }

  /**
   * Runs the caller's SQL exactly as given: no status filter, no getOrderByPart and no bound
   * parameters. The selected columns must match what buildObjectFromNativeQueryCursor expects, or
   * the resulting entries are null.
   */
  public ArrayList<BonoData> findWithNativeSql(String nativeSql)
  {
    ArrayList<BonoData> matchingResults = new ArrayList<BonoData>();

    Cursor cursor = database.executeSelect(nativeSql);
    try
    {
      while(cursor.moveToNext()) matchingResults.add(buildObjectFromNativeQueryCursor(cursor));
    }
    catch(Exception e)
    {
      // As in findWithColumn, a failure while reading the cursor gives null instead of the rows
      // read so far.
      return null;
    }
    finally
    {
      if(cursor != null) cursor.close();
    }
    return matchingResults;
  }

  /**
   * Takes the Criteria route instead of raw SQL. fillArrayObjectsWithCriteria adds the matches to
   * the new list, which is returned even when it stays empty.
   */
  public ArrayList<BonoData> findWithCriteria(Criteria criteria)
  {
    ArrayList<BonoData> results = new ArrayList<>();
    fillArrayObjectsWithCriteria(criteria, results);
    return results;
  }

  /**
   * Returns right away with a list built from the criteria and this table. How and when rows are
   * read is left to MDFCriteriaLazyArrayList.
   */
  public MDFCriteriaLazyArrayList<BonoData> findWithCriteriaLazy(Criteria criteria)
  {
    return new MDFCriteriaLazyArrayList<>(criteria, this);
  }

  /**
   * Uses a Criteria built from this table with no conditions added. The result is whatever
   * fillArrayObjectsWithCriteria returns for such a Criteria.
   */
  public ArrayList<BonoData> findAll()
  {
    ArrayList<BonoData> results = new ArrayList<>();
    fillArrayObjectsWithCriteria(new Criteria(this), results);
    return results;
  }

  /**
   * Collects every match into a list and keeps only the first. No limit is added here, so a broad
   * criteria still loads every matching row.
   */
  public BonoData findOneWithCriteria(Criteria criteria)
  {
    ArrayList<BonoData> results = new ArrayList<>();
    fillArrayObjectsWithCriteria(criteria, results);
    // An empty result gives null, not an exception.
    if (results.size() > 0)
    {
      return results.get(0);
    }
    return null;
  }

  /**
   * BonoData has no relationships to set up, so this override is empty.
   */
  @Override
  public void initRelationships()
  {

  }

}
