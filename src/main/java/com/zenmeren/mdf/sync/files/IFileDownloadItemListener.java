package com.zenmeren.mdf.sync.files;

/**
 * Follows the download of a FileDownloadItem.
 */
public interface IFileDownloadItemListener {

	void downloadItemStarted(FileDownloadItem item);

	/**
	 * totalSize is negative when the server does not tell the length.
	 */
	void downloadItemProcessChanged(FileDownloadItem item, long downloadedSize, long totalSize);

	void downloadItemFinished(FileDownloadItem item);

	void downloadItemFinishedWithError(FileDownloadItem item, String error);
}
