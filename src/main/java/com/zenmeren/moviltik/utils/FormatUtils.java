/*
 * Static helpers that turn prices, end timestamps and durations into display strings using the
 * default locale and translated templates.
 */
package com.zenmeren.moviltik.utils;

import android.text.format.DateUtils;

import com.zenmeren.moviltik.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FormatUtils {

	private static SimpleDateFormat formatter_HH_MM_SS = new SimpleDateFormat( "HH:mm:ss", Locale.getDefault());

	public static String formatPrice(Float priceAsFloat) {
		return I18nUtils.getTransltedResourceForFormatting(R.string.TR_EUROS_PLACEHOLDER).format( StaticResources.FORMAT_NUMBER_TWO_DECIMALS.format(priceAsFloat));
	}

	/**
	 * Splits epoch milliseconds into a dd/MM/yyyy date and an HH:mm time in the device time zone,
	 * then fills both into the translated end-time template in that order.
	 */
	public static String formatEndDate(Long end) {
		Date dateForFormat = new Date(end);
		String dateAsString = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(dateForFormat);
		String hourAsString = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(dateForFormat);
		return String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_HORA_DE_FIN_PLACEHOLDER), dateAsString, hourAsString);
	}

	/**
	 * formatElapsedTime gives MM:SS under one hour and H:MM:SS from one hour on, so only the short
	 * form gets an hour prefix: 90000 ms becomes 01:30, then 00:01:30, while 7200000 ms is
	 * returned as 2:00:00.
	 */
	public static String formatTimerHH_MM_SS(long millis) {
		final String formattedElapsedTime = DateUtils.formatElapsedTime(
				TimeUnit.MILLISECONDS.toSeconds(millis)
		);

		if (TimeUnit.MILLISECONDS.toHours(millis) < 1){
			return "00:" + formattedElapsedTime;
		} else {
			return formattedElapsedTime;
		}
	}
}
