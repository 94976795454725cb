package com.zenmeren.mdf.sync.files;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.QueryResult;

/**
 * The file that a row's file column points to (its value is the URL), to be downloaded to a local
 * path that is then kept in the column's local-file column.
 */
public class FileDownloadItem {

	private final BaseTableObject record;
	private final DatabaseColumn fileColumn;
	private final String localPath;

	public FileDownloadItem(BaseTableObject record, DatabaseColumn fileColumn, String localPath) {
		this.record = record;
		this.fileColumn = fileColumn;
		this.localPath = localPath;
	}

	public String getRemotePath() {
		return (String) record.valuesByColumn.get(fileColumn);
	}

	public String getLocalPath() {
		return localPath;
	}

	/**
	 * Stores the path in the row's local-file column and saves the row.
	 */
	public QueryResult setRecordLocalFileValueAndSave(String path) {
		record.valuesByColumn.put(fileColumn.getLocalFileColumn(), path);
		return record.save();
	}
}
