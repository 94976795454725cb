/*
 * Starts outside activities for a web URL, a local file and a map route, and does nothing when the
 * input is null, empty or missing. The URL and file launchers ignore ActivityNotFoundException
 * when no app handles the intent.
 */
package com.zenmeren.moviltik.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.zenmeren.commons.utils.StringUtils;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.text.MessageFormat;

import java9.util.Optional;

public class LaunchUtils {

	public static void launchExternalURL(Context context, String url) {

		if ( StringUtils.isEmpty(url) ) return;

		Intent webViewIntent = null;
		Uri uri = Uri.parse(url);
		if ( uri.getScheme() != null )
			webViewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		else
			webViewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"+url));

		try { context.startActivity(webViewIntent); } catch ( ActivityNotFoundException activityNotFound) {}
	}

	public static void openFile(Context context, File file) {
		if ( file == null || ! file.exists() ) return;
		Intent fileIntent = new Intent( Intent.ACTION_VIEW );
		// The MIME type comes from the path's extension; an unknown extension gives null, which
		// leaves the intent without a type.
		String extension = MimeTypeMap.getFileExtensionFromUrl( file.getAbsolutePath() );
		String mimeType  = MimeTypeMap.getSingleton().getMimeTypeFromExtension( extension );
		fileIntent.setDataAndType( Uri.fromFile( file ), mimeType );
		// NEW_TASK lets this start an activity from a context that is not an activity.
		fileIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		try {
			context.startActivity( fileIntent );

		} catch (ActivityNotFoundException e) {

		}
	}

	public static void launchMapsWithDestination(Context context, LatLng location) {
		// A null location launches nothing. String.valueOf keeps the coordinates in dot-decimal
		// form, because MessageFormat would otherwise apply locale grouping and separators to raw
		// numbers.
		Optional.ofNullable(location)
				.map(ignored -> MessageFormat.format("https://www.google.com/maps/dir/?api=1&destination={0},{1}", String.valueOf(location.latitude), String.valueOf(location.longitude)))
				.map(Uri::parse)
				.ifPresent(mapIntentUri -> context.startActivity(new Intent(Intent.ACTION_VIEW, mapIntentUri)))
		;
	}
}
