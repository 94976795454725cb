package com.zenmeren.mdf;

/**
 * How a table takes part in synchronisation with the server.
 */
public enum TableSyncMode {
	TableSyncModeNone,
	TableSyncModeRead,
	TableSyncModeReadWrite
}
