/*
 * Downloads one remote file by HTTP GET to the item's local path, as a Callable that reports
 * start, progress, success or error to an optional listener. call() accepts gzip, streams the body
 * to the file in 1 KB chunks, then records the local path on the item and saves it. The listener
 * hears of success only after that save succeeds. The result is the byte count written, or null
 * after an error has been reported.
 */
package com.zenmeren.mdf.sync.files;

import android.net.http.AndroidHttpClient;

import com.zenmeren.commons.utils.HttpClientBuilderManager;
import com.zenmeren.commons.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * Clase que se encarga de descargar un objeto tipo Fichero desde su ruta remota
 * a su ruta local, notificando el progreso al listener.
 */
public class DownloadFileCallable implements Callable<Long> {

	/**
	 * Optional; every callback is guarded by a null check, so a null listener only silences
	 * notifications.
	 */
	private IFileDownloadItemListener m_DownloadListener;
	private FileDownloadItem m_FileDownloadItem;

	public DownloadFileCallable(FileDownloadItem item, IFileDownloadItemListener listener) {
		m_DownloadListener = listener;
		m_FileDownloadItem = item;
	}

	@Override
	public Long call() throws Exception {
		InputStream input = null;
		FileOutputStream output = null;
		try {
			long downloadedSize = 0;
			long totalSize = 0;
			if (m_DownloadListener != null) m_DownloadListener.downloadItemStarted(m_FileDownloadItem);
			HttpClient client = HttpClientBuilderManager.buildHttpClient();
			HttpGet request = new HttpGet(m_FileDownloadItem.getRemotePath());
			AndroidHttpClient.modifyRequestToAcceptGzipResponse(request);
			HttpResponse response;
			response = client.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				Header contentEncoding = response.getFirstHeader("Content-Encoding");
				if (contentEncoding != null
						&& contentEncoding.getValue().equalsIgnoreCase("gzip")) {
					// Gzip bodies are wrapped in a decompressing stream, so downloadedSize counts
					// decompressed bytes while totalSize is the length of the encoded entity.
					input = AndroidHttpClient.getUngzippedContent(response.getEntity());
				} else {
					input = response.getEntity().getContent();
				}
				// HttpEntity.getContentLength is negative when the length is unknown, so listeners
				// can receive a negative total.
				totalSize = response.getEntity().getContentLength();
				File fileToDownload = new File(m_FileDownloadItem.getLocalPath());
				try {
					// An existing file is removed first; if the delete fails, the listener gets an
					// error and nothing is written.
					if (fileToDownload.exists()) {
						if (!fileToDownload.delete()) {
							if (m_DownloadListener != null)
								m_DownloadListener.downloadItemFinishedWithError(m_FileDownloadItem, "Error inesperado al eliminar el fichero anterior");
							return null;
						}
					}
					output = new FileOutputStream(m_FileDownloadItem.getLocalPath());

					byte data[] = new byte[1024];
					int byteReaded;
					// Reading stops when read returns 0 or -1; if each read fills the buffer, a
					// 2500-byte body gives progress callbacks at 1024, 2048 and 2500.
					while ((byteReaded = input.read(data)) > 0) {
						output.write(data, 0, byteReaded);
						downloadedSize += byteReaded;
						if (m_DownloadListener != null) {
							m_DownloadListener.downloadItemProcessChanged(m_FileDownloadItem, downloadedSize, totalSize);
						}
					}
					//Guardar el registro localFile
					if (m_FileDownloadItem.setRecordLocalFileValueAndSave(m_FileDownloadItem.getLocalPath()).isSuccess()) {
						if (m_DownloadListener != null) {
							m_DownloadListener.downloadItemFinished(m_FileDownloadItem);
						}
					} else {
						if (m_DownloadListener != null) {
							m_DownloadListener.downloadItemFinishedWithError(m_FileDownloadItem, "Error inesperado al guardar el registro");
						}
						return null;
					}
					return downloadedSize;
				} finally {
					// Closes the file and the response stream on every exit from this block,
					// including the returns and thrown exceptions.
					try {
						if (output != null) output.close();
					} finally {
						if (input != null) input.close();
					}
				}
			} else {
				// Hubo algún error
				if (response.getEntity() != null) response.getEntity().consumeContent();
				if (m_DownloadListener != null)
					m_DownloadListener.downloadItemFinishedWithError(m_FileDownloadItem, response.getStatusLine().toString());
				return null;
			}
		} catch (Exception e) {
			// Any exception, including one from closing the streams, is logged and reported as a
			// generic error, and the method falls through to return null.
			LogUtils.e(e);
			if (m_DownloadListener != null)
				m_DownloadListener.downloadItemFinishedWithError(m_FileDownloadItem, "Error inesperado en la descarga");
		}
		return null;
	}

}
