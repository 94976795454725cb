/*
 * Supplies a lazily created shared settings instance built from the application and its cache,
 * plus static feature switches that all derive from two fixed flavor checks.
 */
package com.zenmeren.moviltik.settings;

import android.content.Context;

import com.zenmeren.commons.BaseApplicationCache;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.model.AppInfoTable;

public class AppSettings extends BaseAppSettings {

	private static AppSettings INSTANCE;

	public AppSettings(Context context, BaseApplicationCache useSDKCache) {
		super(context, useSDKCache);
	}

	public static AppSettings getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new AppSettings(MoviltikApplication.getInstance(), MoviltikApplicationCache.getInstance());
		}
		return INSTANCE;
	}

	/**
	 * Reads the environment from the shared instance, not from this object, and matches only the
	 * exact string "PROD".
	 */
	public boolean isProductionMode() {
		return "PROD".equals(getInstance().getCurrentEnvironment());
	}
	
	public static boolean isUserDniAndLastNameEnabled() {
		return isVilanovaApp();
	}
	
	public static boolean isDiscountVouchersSectionEnabled() {
		return isVilanovaApp();
	}
	
	public static boolean isElectricalVehiclesSectionEnabled() {
		return isMoviltikApp();
	}
	
	public static boolean isUndergroundQrTicketScanExitEnabled() {
		return isVilanovaApp();
	}
	
	public static boolean isVehicleImagesEnabled() {
		return isVilanovaApp();
	}

	/**
	 * && binds before ||, so with isVilanovaApp returning true the payment service id is not read
	 * at all.
	 */
	public static boolean isNewPaymentApiEnabled() {
		return isVilanovaApp() ||
				isMoviltikApp() && AppInfoTable.getAppInfo().getPaymentServiceId().equals(PAYMENT_SERVICE_PAYLANDS_V3);
	}

	/**
	 * These two fixed values decide every switch above: the Vilanova-based switches return true
	 * and isElectricalVehiclesSectionEnabled returns false.
	 */
	public static boolean isMoviltikApp() {
		return false;
	}

	public static boolean isVilanovaApp() {
		return true;
	}

	public static String PAYMENT_SERVICE_PAYLANDS_V2 = "PAYLANDS_V2";
	public static String PAYMENT_SERVICE_PAYLANDS_V3 = "PAYLANDS_V3";
}
