package com.zenmeren.mdf;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.zenmeren.commons.BaseApplication;

import java.io.File;

/**
 * Where the files named by URLs in the database (images, documents) are kept on the device.
 */
public class MDFFileManager {

	public enum MDFFileManagerCacheType {
		/** The app's files directory on shared storage (Android/data/<package>/files). */
		SDCARD_ANDROID_DATA_FILE_DIR {
			@Override
			File getDir(Context context) {
				return context.getExternalFilesDir(null);
			}
		};

		abstract File getDir(Context context);
	}

	public static MDFFileManagerCacheType cacheType = MDFFileManagerCacheType.SDCARD_ANDROID_DATA_FILE_DIR;

	private static MDFFileManager instance;

	private FileNameGenerator fileNameGenerator = new ImageLoaderFileNameGenerator();

	public static synchronized MDFFileManager getInstance() {
		if (instance == null) instance = new MDFFileManager();
		return instance;
	}

	public File getCacheDir() {
		return cacheType.getDir(BaseApplication.getCurrent());
	}

	public void setFileNameGenerator(FileNameGenerator fileNameGenerator) {
		this.fileNameGenerator = fileNameGenerator;
	}

	/**
	 * The local file for the URL, whether it has been downloaded or not.
	 */
	public File getFileForMDFUrl(String url) {
		return new File(getCacheDir(), fileNameGenerator.generate(url));
	}
}
