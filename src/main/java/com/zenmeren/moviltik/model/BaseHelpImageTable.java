/*
 * Defines the HelpImage table for the mdf framework: each field has a SQL column name and a
 * property name as constants, and initColumns turns them into DatabaseColumn objects registered in
 * a fixed order. The public column fields are what BaseHelpImage uses, through its thisTable
 * reference, as keys into valuesByColumn, so they stay null until initColumns has run. After that,
 * the finder methods run SQL or Criteria queries and turn each cursor row into a HelpImage through
 * createNewObject and the fill helpers. The column finders drop rows whose status is 'D' and
 * append the base class's order-by clause, whose default sort column is sort_order.
 */
package com.zenmeren.moviltik.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SortColumn;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Table definition class.
 */
public abstract class BaseHelpImageTable extends BaseTable
{
    /** Name of table. **/
    public static final String HELPIMAGE_TABLE_NAME = "HelpImage";

    /** SQL table name. **/
    public static final String HELPIMAGE_SQL_TABLE_NAME = "help_image";

    /** SQL field name for property oid. **/
	public static final String HELPIMAGE_SQL_COLUMN_OID = "id";

	/** Property name. **/
	public static final String HELPIMAGE_PROPERTY_OID = "oid";

	/** SQL field name for property image. **/
	public static final String HELPIMAGE_SQL_COLUMN_IMAGE = "image";

	/** Property name. **/
	public static final String HELPIMAGE_PROPERTY_IMAGE = "image";
    /** SQL field name for property imageLocalPath. **/
    public static final String HELPIMAGE_SQL_COLUMN_IMAGELOCALPATH = "imageLocalPath";

    /** Property name. **/
    public static final String HELPIMAGE_PROPERTY_IMAGELOCALPATH = "imageLocalPath";
    /** SQL field name for property orden. **/
	public static final String HELPIMAGE_SQL_COLUMN_SORT_ORDER = "sort_order";

	/** Property name. **/
	public static final String HELPIMAGE_PROPERTY_SORT_ORDER = "sort_order";

	/** SQL field name for property visible. **/
	public static final String HELPIMAGE_SQL_COLUMN_ACTIVE = "active";

	/** Property name. **/
	public static final String HELPIMAGE_PROPERTY_ACTIVE = "active";

	/** SQL field name for property estado registro. **/
	public static final String HELPIMAGE_SQL_COLUMN_STATUS = "status";

	/** Property name. **/
	public static final String HELPIMAGE_PROPERTY_STATUS = "status";

	/** SQL field name for property usuario alta. **/
	public static final String HELPIMAGE_SQL_COLUMN_USERALTA = "useralta";

	/** Property name. **/
	public static final String HELPIMAGE_PROPERTY_USERALTA = "useralta";

	/** SQL field name for property usuario modificación. **/
	public static final String HELPIMAGE_SQL_COLUMN_USERMOD = "usermod";

	/** Property name. **/
	public static final String HELPIMAGE_PROPERTY_USERMOD = "usermod";

	/** SQL field name for property usuario baja. **/
	public static final String HELPIMAGE_SQL_COLUMN_USERBAJA = "userbaja";

	/** Property name. **/
	public static final String HELPIMAGE_PROPERTY_USERBAJA = "userbaja";

	/** SQL field name for property fecha alta. **/
	public static final String HELPIMAGE_SQL_COLUMN_FECHAALTA = "fechaalta";

	/** Property name. **/
	public static final String HELPIMAGE_PROPERTY_FECHAALTA = "fechaalta";

	/** SQL field name for property fecha modificación. **/
	public static final String HELPIMAGE_SQL_COLUMN_FECHAMOD = "fechamod";

	/** Property name. **/
	public static final String HELPIMAGE_PROPERTY_FECHAMOD = "fechamod";

	/** SQL field name for property fecha baja. **/
	public static final String HELPIMAGE_SQL_COLUMN_FECHABAJA = "fechabaja";

	/** Property name. **/
	public static final String HELPIMAGE_PROPERTY_FECHABAJA = "fechabaja";

	/** SQL field name for property versión registro. **/
	public static final String HELPIMAGE_SQL_COLUMN_SIN_VERSION = "sin_version";

	/** Property name. **/
	public static final String HELPIMAGE_PROPERTY_SIN_VERSION = "sin_version";
    /**
     * Column descriptors filled by initColumns. BaseHelpImage getters and setters use these exact
     * instances as map keys, so replacing one after objects hold values would orphan those values.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnImage;
    public DatabaseColumn columnImageLocalPath;
    public DatabaseColumn columnSortOrder;
    public DatabaseColumn columnActive;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /**
     * Constructor.
     */
    public BaseHelpImageTable()
    {
        // Sets only table-level metadata. Columns are built later in initColumns, so the column
        // fields are still null when this constructor returns.
        super();
        this.name = HELPIMAGE_TABLE_NAME;
        this.sqlTableName =  HELPIMAGE_SQL_TABLE_NAME;
        this.label = "Imagen ayuda";
        // The table-level sync mode is none, yet the image column below still sets its own
        // per-column file auto-sync flags.
        this.syncMode = TableSyncMode.TableSyncModeNone;
    }

    /** {@inheritDoc} */
    @Override
    public void initColumns()
    {
        // Columna oid
        columnOid = new DatabaseColumn();
        // The oid column is the primary key: non-null, autoincrement, stored as a SQLite integer.
        // BaseHelpImage wraps its value in an MDFTableKey rather than storing a bare Long.
        columnOid.setSqlName( HELPIMAGE_SQL_COLUMN_OID);
        columnOid.setPropertyName( HELPIMAGE_PROPERTY_OID);
        columnOid.setLabel( "Oid");
        columnOid.setDbType( DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString( "PKINT");
        columnOid.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnOid.setPk( true);
        columnOid.setNullable( false);
        columnOid.setAutoincrement( true);
        addColumn( columnOid);
        // Columna image
        columnImage = new DatabaseColumn();
        columnImage.setSqlName( HELPIMAGE_SQL_COLUMN_IMAGE);
        columnImage.setPropertyName( HELPIMAGE_PROPERTY_IMAGE);
        columnImage.setLabel( "Imagen");
        // Declared as an Image type but stored as a SQLite varchar. The value is a URL string that
        // BaseHelpImage.getImageLocalFile passes to MDFFileManager.getFileForMDFUrl when no local
        // path is set.
        columnImage.setDbType( DatabaseColumnType.Image);
        columnImage.setDbTypeString( "IMAGE");
        columnImage.setSqliteType( SqliteDatabaseColumnType.Varchar);
        columnImage.setPk( false);
        columnImage.setAutoincrement( false);
        columnImage.setNullable( true);
        columnImage.setAutoincrement( false);
        addColumn( columnImage);
        // Both file auto-sync flags for the image are off, so the framework does not download or
        // upload the file on its own for this column.
        columnImage.setAutoSyncDownloadFile( false);
        columnImage.setAutoSyncUploadFile( false);
        // Columna imageLocalPath
        columnImageLocalPath = new DatabaseColumn();
        columnImageLocalPath.setSqlName( HELPIMAGE_SQL_COLUMN_IMAGELOCALPATH);
        columnImageLocalPath.setPropertyName( HELPIMAGE_PROPERTY_IMAGELOCALPATH);
        // The local-path column has no label and no dbTypeString, unlike every other column here.
        // It holds a plain file path as a varchar.
        columnImageLocalPath.setDbType( DatabaseColumnType.LocalFile);
        columnImageLocalPath.setSqliteType( SqliteDatabaseColumnType.Varchar);
        columnImageLocalPath.setPk( false);
        columnImageLocalPath.setAutoincrement( false);
        columnImageLocalPath.setNullable( true);
        // The local path is device-specific, so it is kept out of synchronization and exists only
        // in the local database.
        columnImageLocalPath.setSync( false); // No se sincroniza
        // Links the image URL column to its local-file column. getImageLocalFile relies on the
        // same pairing: it returns a File for the local path when one is set, otherwise the file
        // mapped from the URL, and null when both are null.
        columnImage.setLocalFileColumn( columnImageLocalPath);
        addColumn( columnImageLocalPath);
        // Columna orden
        columnSortOrder = new DatabaseColumn();
        columnSortOrder.setSqlName( HELPIMAGE_SQL_COLUMN_SORT_ORDER);
        columnSortOrder.setPropertyName( HELPIMAGE_PROPERTY_SORT_ORDER);
        columnSortOrder.setLabel( "Orden");
        // The integer sort order is nullable. It is the table's default sort column, added to
        // sortColumns at the end of initColumns.
        columnSortOrder.setDbType( DatabaseColumnType.Integer);
        columnSortOrder.setDbTypeString( "INTEGER");
        columnSortOrder.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnSortOrder.setPk( false);
        columnSortOrder.setAutoincrement( false);
        columnSortOrder.setNullable( true);
        columnSortOrder.setAutoincrement( false);
        addColumn( columnSortOrder);
        // Columna visible
        columnActive = new DatabaseColumn();
        columnActive.setSqlName( HELPIMAGE_SQL_COLUMN_ACTIVE);
        columnActive.setPropertyName( HELPIMAGE_PROPERTY_ACTIVE);
        columnActive.setLabel( "Visible");
        // The visibility flag is a SQLite boolean. It is nullable, so getActive can return null as
        // well as true or false.
        columnActive.setDbType( DatabaseColumnType.Boolean);
        columnActive.setDbTypeString( "BOOLEAN");
        columnActive.setSqliteType( SqliteDatabaseColumnType.Bool);
        columnActive.setPk( false);
        columnActive.setAutoincrement( false);
        columnActive.setNullable( true);
        columnActive.setAutoincrement( false);
        addColumn( columnActive);
        // Columna estado registro
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName( HELPIMAGE_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName( HELPIMAGE_PROPERTY_STATUS);
        columnStatus.setLabel( "Estado registro");
        // The record status is a char column. findOneWithColumn and findWithColumn exclude rows
        // whose status is the literal 'D'.
        columnStatus.setDbType( DatabaseColumnType.Char);
        columnStatus.setDbTypeString( "STATUS");
        columnStatus.setSqliteType( SqliteDatabaseColumnType.Char);
        columnStatus.setPk( false);
        columnStatus.setAutoincrement( false);
        columnStatus.setNullable( true);
        columnStatus.setAutoincrement( false);
        addColumn( columnStatus);
        // Columna usuario alta
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName( HELPIMAGE_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName( HELPIMAGE_PROPERTY_USERALTA);
        columnUseralta.setLabel( "Usuario alta");
        // The user audit columns reuse the PKInteger database type but are not primary keys (setPk
        // false). Each holds a Long id in a SQLite integer column.
        columnUseralta.setDbType( DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString( "USER_ALTA");
        columnUseralta.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk( false);
        columnUseralta.setAutoincrement( false);
        columnUseralta.setNullable( true);
        columnUseralta.setAutoincrement( false);
        addColumn( columnUseralta);
        // Columna usuario modificación
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName( HELPIMAGE_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName( HELPIMAGE_PROPERTY_USERMOD);
        columnUsermod.setLabel( "Usuario modificación");
        columnUsermod.setDbType( DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString( "USER_MOD");
        columnUsermod.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk( false);
        columnUsermod.setAutoincrement( false);
        columnUsermod.setNullable( true);
        columnUsermod.setAutoincrement( false);
        addColumn( columnUsermod);
        // Columna usuario baja
        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName( HELPIMAGE_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName( HELPIMAGE_PROPERTY_USERBAJA);
        columnUserbaja.setLabel( "Usuario baja");
        columnUserbaja.setDbType( DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString( "USER_BAJA");
        columnUserbaja.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk( false);
        columnUserbaja.setAutoincrement( false);
        columnUserbaja.setNullable( true);
        columnUserbaja.setAutoincrement( false);
        addColumn( columnUserbaja);
        // Columna fecha alta
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName( HELPIMAGE_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName( HELPIMAGE_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel( "Fecha alta");
        // The creation, modification and deletion timestamps are Long values stored in SQLite
        // integer columns, which matches the Long getters in BaseHelpImage.
        columnFechaalta.setDbType( DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString( "CREATION_DATE");
        columnFechaalta.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk( false);
        columnFechaalta.setAutoincrement( false);
        columnFechaalta.setNullable( true);
        columnFechaalta.setAutoincrement( false);
        addColumn( columnFechaalta);
        // Columna fecha modificación
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName( HELPIMAGE_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName( HELPIMAGE_PROPERTY_FECHAMOD);
        columnFechamod.setLabel( "Fecha modificación");
        columnFechamod.setDbType( DatabaseColumnType.Long);
        columnFechamod.setDbTypeString( "MODIFICATION_DATE");
        columnFechamod.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk( false);
        columnFechamod.setAutoincrement( false);
        columnFechamod.setNullable( true);
        columnFechamod.setAutoincrement( false);
        addColumn( columnFechamod);
        // Columna fecha baja
        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName( HELPIMAGE_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName( HELPIMAGE_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel( "Fecha baja");
        columnFechabaja.setDbType( DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString( "DELETION_DATE");
        columnFechabaja.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk( false);
        columnFechabaja.setAutoincrement( false);
        columnFechabaja.setNullable( true);
        columnFechabaja.setAutoincrement( false);
        addColumn( columnFechabaja);
        // Columna versión registro
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName( HELPIMAGE_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName( HELPIMAGE_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel( "Versión registro");
        // The record version is an integer. It becomes the table's version column below.
        columnSinVersion.setDbType( DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString( "VERSION");
        columnSinVersion.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk( false);
        columnSinVersion.setAutoincrement( false);
        columnSinVersion.setNullable( true);
        columnSinVersion.setAutoincrement( false);
        addColumn( columnSinVersion);
        // Columnas especiales
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
        // Orden por defecto
        sortColumns.add( new SortColumn( columnSortOrder, true));
    }

    /** {@inheritDoc} */
    @Override
    public HelpImage createNewObject()
    {
        // The HelpImage constructor (via BaseHelpImage) binds to HelpImageTable.getCurrent(), not
        // necessarily to this instance. Both are expected to be the same table.
        return new HelpImage();
    }

    /**
     * HelpImage has no relationships to other tables, so there is nothing to register.
     */
    @Override
    public void initRelationships()
    {
    }

    /** {@inheritDoc} */
    @Override
    public HelpImage buildObjectFromNativeQueryCursor( final Cursor cursor)
    {
        // A row without primary-key values yields null instead of an object. The loop finders add
        // that null to their result lists as-is.
        if( !cursorHasPrimaryKeyAndAlias( cursor))
            return null;
        final HelpImage obj = createNewObject();
        fillObjectWithNativeQueryCursor( obj, cursor);
        return obj;
    }

    /** {@inheritDoc} */
    @Override
    public HelpImage buildObjectFromNativeQueryCursorAndAlias( final Cursor cursor, final String alias)
    {
        // Compruebo si la consulta devuelve valores de las pk.
        // Si no devuelve valores de la pk, devuelvo nulo.
        if( !cursorHasPrimaryKeyAndAlias( cursor, alias))
            return null;
        // Same as above, but reads columns under the given alias prefix, for joined queries where
        // several tables share one cursor.
        final HelpImage obj = createNewObject();
        fillObjectWithNativeQueryCursor( obj, cursor, alias);
        return obj;
    }

    /**
     * Buscar un objeto para una columna dada.
     *
     * @param column columna
     * @param params parámetros
     * 
     * @return
     */
    public HelpImage findOneWithColumn( final DatabaseColumn column, final Object params)
    {
        HelpImage obj = null;
        // Builds, for example with columnImage, "SELECT * FROM help_image WHERE image = ? AND
        // status != 'D' " followed by the order-by part. Under SQL NULL rules, a row with a NULL
        // status also fails the != test and is excluded.
        final String sql = String.format( "SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                                          sqlTableName,
                                          column.getSqlName(),
                                          getStatusColumn().getSqlName(),
                                          "D",
                                          getOrderByPart());
        // The value is bound as a string through params.toString(), so a null params throws
        // NullPointerException before any query runs. The bound string is then compared with the
        // column value in SQL.
        final Cursor cursor = database.executeSelect( sql, new String[] {
                                                              params.toString()
                                                      });
        try
        {
            // Only the first row in the default sort order is used. No match gives null, and so
            // does a first row without a primary key.
            if( cursor.moveToNext())
                obj = buildObjectFromNativeQueryCursor( cursor);
            return obj;
        }
        finally
        {
            // The finally block closes the cursor on every exit, including the return inside try.
            if( cursor != null)
                cursor.close();
        }
    }

    /**
     * Buscar todos los objectos asociados a una columna.
     *
     * @param column columna
     * @param params valor
     * 
     * @return
     */
    public ArrayList<HelpImage> findWithColumn( final DatabaseColumn column, final Object params)
    {
        // Same query as findOneWithColumn, but every matching row is collected.
        final String sql = String.format( "SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                                          sqlTableName,
                                          column.getSqlName(),
                                          getStatusColumn().getSqlName(),
                                          "D",
                                          getOrderByPart());
        final ArrayList<HelpImage> result = new ArrayList<HelpImage>();
        // params is converted with toString, so it must be non-null. For example, a Long 5 binds
        // as "5".
        final Cursor cursor = database.executeSelect( sql, new String[] {
                                                              params.toString()
                                                      });
        try
        {
            // Each row becomes one list element, in query order. No matches gives an empty list,
            // not null.
            while( cursor.moveToNext())
            {
                final HelpImage obj = buildObjectFromNativeQueryCursor( cursor);
                result.add( obj);
            }
        }
        catch( final Exception e)
        {
            // Any exception while reading rows discards the partial list and returns null. Callers
            // must therefore handle three outcomes: null, empty, or filled.
            return(null);
        }
        finally
        {
            if( cursor != null)
                cursor.close();
        }
        return result;
    }

    /**
     * Buscar objetos usando sentencia SQL nativa.
     *
     * @param sql sentencia SQL
     * 
     * @return
     */
    public ArrayList<HelpImage> findWithNativeSql( final String sql)
    {
        final ArrayList<HelpImage> items = new ArrayList<HelpImage>();
        // The SQL is executed exactly as given, with no bound arguments and no status or order
        // filtering added. Any conditions must already be in the string.
        final Cursor cur = database.executeSelect( sql);
        try
        {
            while( cur.moveToNext())
            {
                HelpImage item = buildObjectFromNativeQueryCursor( cur);
                items.add( item);
            }
        }
        catch( Exception e)
        {
            // As in findWithColumn, a failure while iterating returns null instead of the rows
            // read so far.
            return(null);
        }
        finally
        {
            if( cur != null)
                cur.close();
        }
        return(items);
    }

    /**
     * The base class runs the Criteria query and appends the matching objects to the list created
     * here.
     */
    public ArrayList<HelpImage> findWithCriteria( final Criteria c)
    {
        ArrayList<HelpImage> items = new ArrayList<HelpImage>();
        fillArrayObjectsWithCriteria( c, items);
        return items;
    }

    public MDFCriteriaLazyArrayList<HelpImage> findWithCriteriaLazy( final Criteria c)
    {
        // Returns a list tied to this criteria and table. How and when rows are loaded is left to
        // MDFCriteriaLazyArrayList.
        return new MDFCriteriaLazyArrayList<HelpImage>( c, this);
    }

    public ArrayList<HelpImage> findAll()
    {
        ArrayList<HelpImage> items = new ArrayList<HelpImage>();
        // A Criteria built from only this table adds no conditions of its own, so any filtering or
        // ordering comes from Criteria and the base class defaults.
        fillArrayObjectsWithCriteria( new Criteria( this),  items);
        return items;
    }

    public HelpImage findOneWithCriteria( final Criteria c)
    {
        // Loads every match and then keeps only the first, so a broad criteria still reads all
        // matching rows.
        ArrayList<HelpImage> items = new ArrayList<HelpImage>();
        fillArrayObjectsWithCriteria( c, items);
        // An empty result returns null. Otherwise the first element is returned in the order
        // fillArrayObjectsWithCriteria produced.
        if( items.size() > 0)
            return items.get( 0);
        return(null);
    }
    
}
