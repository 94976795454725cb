package com.zenmeren.mdf;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenmeren.commons.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * A SQLite database described by its tables. The subclass registers every table with addTable and
 * then calls initRelationships; openOrCreateWithPath opens the file and brings its schema up to the
 * registered tables. The last database constructed is the current one.
 */
public abstract class BaseDatabase {

	private static BaseDatabase current;

	protected String databaseName;
	private final ArrayList<BaseTable> tables = new ArrayList<>();
	private long mdfDatabaseSchemaVersion = 1;
	private String culture;
	private boolean throwExceptionOnError;
	private SQLiteDatabase sqliteDatabase;

	public BaseDatabase() {
		current = this;
	}

	public static BaseDatabase getCurrent() {
		return current;
	}

	public void setMdfDatabaseSchemaVersion(long mdfDatabaseSchemaVersion) {
		this.mdfDatabaseSchemaVersion = mdfDatabaseSchemaVersion;
	}

	public void setCulture(String culture) {
		this.culture = culture;
	}

	/**
	 * Whether a failed change throws its SQLException; otherwise it is logged and its QueryResult
	 * is not successful.
	 */
	public void setThrowExceptionOnError(boolean throwExceptionOnError) {
		this.throwExceptionOnError = throwExceptionOnError;
	}

	/**
	 * Registers the table and builds its columns.
	 */
	public void addTable(BaseTable table) {
		table.database = this;
		table.initColumns();
		tables.add(table);
	}

	/**
	 * Builds the relationships of every table; called once all tables are registered.
	 */
	public void initRelationships() {
		for (BaseTable table : tables) table.initRelationships();
	}

	/**
	 * Opens the database file, creating it and its folder if needed. When the file's schema version is older than
	 * this database's, the tables and columns added since are created.
	 */
	public void openOrCreateWithPath(File file) {
		file.getParentFile().mkdirs();
		sqliteDatabase = SQLiteDatabase.openOrCreateDatabase(file, null);
		int fileVersion = sqliteDatabase.getVersion();
		if (fileVersion >= mdfDatabaseSchemaVersion) return;
		sqliteDatabase.beginTransaction();
		try {
			for (BaseTable table : tables) table.createOrUpgrade(sqliteDatabase, fileVersion);
			sqliteDatabase.setVersion((int) mdfDatabaseSchemaVersion);
			sqliteDatabase.setTransactionSuccessful();
		} finally {
			sqliteDatabase.endTransaction();
		}
	}

	public void beginTransaction() {
		sqliteDatabase.beginTransaction();
	}

	public void commit() {
		sqliteDatabase.setTransactionSuccessful();
		sqliteDatabase.endTransaction();
	}

	public void rollback() {
		sqliteDatabase.endTransaction();
	}

	public void enableForeignKeyChecks() {
		sqliteDatabase.execSQL("PRAGMA foreign_keys = ON");
	}

	public void disableForeignKeyChecks() {
		sqliteDatabase.execSQL("PRAGMA foreign_keys = OFF");
	}

	public Cursor executeSelect(String sql) {
		return executeSelect(sql, null);
	}

	public Cursor executeSelect(String sql, String[] args) {
		return sqliteDatabase.rawQuery(sql, args);
	}

	/**
	 * Runs an INSERT (insert true), UPDATE or DELETE with the arguments bound by type.
	 */
	QueryResult executeChange(String sql, boolean insert, Object... args) {
		try (SQLiteStatement statement = sqliteDatabase.compileStatement(sql)) {
			for (int i = 0; i < args.length; i++) {
				DatabaseUtils.bindObjectToProgram(statement, i + 1, DatabaseColumn.toSqlValue(args[i]));
			}
			return new QueryResult(insert ? statement.executeInsert() : statement.executeUpdateDelete());
		} catch (SQLException e) {
			if (throwExceptionOnError) throw e;
			LogUtils.e(sql + ": " + e);
			return new QueryResult(-1);
		}
	}
}
