package com.zenmeren.mdf;

import android.webkit.MimeTypeMap;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names the local file of a URL: the MD5 of the URL in hex, with the URL's file extension if it
 * has one. Shared by MDFFileManager and Universal Image Loader's disc cache, so both find a file
 * under the same name.
 */
public class ImageLoaderFileNameGenerator implements FileNameGenerator {

	@Override
	public String generate(String url) {
		String name;
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
			name = String.format("%032x", new BigInteger(1, md5));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		return extension.isEmpty() ? name : name + "." + extension;
	}
}
