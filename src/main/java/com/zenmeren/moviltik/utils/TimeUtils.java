package com.zenmeren.moviltik.utils;

import com.zenmeren.moviltik.MoviltikApplication;

import java.util.Calendar;
import java.util.Date;

public class TimeUtils {


	public static Calendar toCalendar(Date date){
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	public static Date createDate(int year, int month, int dayOfMOnth){
		return createCalendar(year, month, dayOfMOnth).getTime();
	}

	/**
	 * Month is zero-based (0 is January). Hours, minutes and seconds stay at the current time.
	 * Out-of-range days roll over, so day 0 is the last day of the previous month.
	 */
	public static Calendar createCalendar(int year, int month, int dayOfMOnth){
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month);
		cal.set(Calendar.DAY_OF_MONTH, dayOfMOnth);
		return cal;
	}
	
	/**
	 * Converts epoch time in seconds to MS
	 */
	public static long convertEpochToMS(long time){
		// For example, 90 s -> 90000 ms.
		return time * 1000L; //converts to MS
	}

	/**
	 * Returns how much time is left from the current server time till the given date, in MS
	 */
	public static long getHowMuchLeftTillDateInMS(Date finishingTime){
		// Measured against server time, not the device clock. Negative once the date has passed,
		// and a null date throws.
		long timeLeft = finishingTime.getTime() - MoviltikApplication.getServerTimeInMS();
		
		return timeLeft;
	}
}
