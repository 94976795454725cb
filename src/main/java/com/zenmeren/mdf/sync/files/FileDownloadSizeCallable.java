/*
 * Sums the remote sizes of a list of download items, giving the total to fetch. For each item,
 * call() sends an HTTP HEAD on one shared client and reads Content-Length. If that header is
 * absent, it opens a plain URLConnection and asks it for the length instead. Items whose size
 * cannot be found are skipped, and items whose lookup throws are logged and skipped, so neither
 * adds to the total.
 */
package com.zenmeren.mdf.sync.files;

import com.zenmeren.commons.utils.HttpClientBuilderManager;
import com.zenmeren.commons.utils.LogUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;

public class FileDownloadSizeCallable implements Callable<Long>
{
	public FileDownloadSizeCallable(ArrayList<FileDownloadItem> itemsArray)
	{
		fileDownloadItems = itemsArray;
	}

	@Override
	public Long call() throws Exception
	{
		long countedSize = 0;
		HttpClient client = HttpClientBuilderManager.buildHttpClient();

		//Iterar con todos los itemDownloads
		for (int i = 0; i < fileDownloadItems.size(); i++)
		{
			FileDownloadItem item = fileDownloadItems.get(i);
			try
			{
				// A HEAD failure throws into the catch below, so the connection fallback runs only
				// when the request succeeds without a Content-Length; e.g. sizes 100, unknown and
				// 50 give 150.
				Long fileSize = getContentLengthWithHeader(client, item);
				if(fileSize == null)
				{
					fileSize = getContentLengthWithConnection(item);
					if (fileSize == null)
						continue;
				}
				countedSize += fileSize;
			}
			catch(Exception e)
			{
				LogUtils.e(e);
			}
		}

		return countedSize;
	}

	private Long getContentLengthWithHeader(HttpClient client, FileDownloadItem item)throws Exception
	{
		//Hacer with header
		HttpHead httpHead = new HttpHead(item.getRemotePath());
		HttpResponse response = client.execute(httpHead);
		Header contentLenghtHeader = response.getFirstHeader("Content-Length");
		if (contentLenghtHeader == null)
			return null;

		// A non-numeric header value throws NumberFormatException, which skips the item in call().
		return Long.parseLong(contentLenghtHeader.getValue());
	}

	private Long getContentLengthWithConnection(FileDownloadItem item) throws Exception
	{
		//Si no, connect and open
		URL url = new URL(item.getRemotePath());
		URLConnection connection = null;
		try
		{
			connection = url.openConnection();
			connection.connect();
			long length = connection.getContentLength();
			// URLConnection.getContentLength returns -1 when the length is unknown, and that
			// becomes null here.
			if (length >= 0)
				return length;
		}catch(Exception e){
			LogUtils.e(e);
		}
		finally
		{
			if (connection instanceof HttpURLConnection)
				((HttpURLConnection) connection).disconnect();
		}
		return null;
	}

	private ArrayList<FileDownloadItem> fileDownloadItems;
}
