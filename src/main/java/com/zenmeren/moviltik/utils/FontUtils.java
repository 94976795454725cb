/*
 * Loads the app's twelve bundled typefaces from font resources when an instance is built and hands
 * them out through plain getters. getInstance() keeps one shared instance built from the
 * application object. getInstance(Context) builds a new instance on every call and loads every
 * font again.
 */
package com.zenmeren.moviltik.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;

public class FontUtils {
	
	/**
	 * Shared instance; the first getInstance() call creates it and it is kept from then on.
	 */
	private static FontUtils _INSTANCE;

	private Typeface slMontserratUltraLightTypeface;
	private Typeface slGothamRoundedMediumTypeface;
	private Typeface slMontserratExtraBoldTypeface;
	private Typeface slMontserratHairlineTypeface;
	private Typeface slMontserratSemiBoldTypeface;
	private Typeface slMontserratRegularTypeface;
	private Typeface slGothamRoundedBoldTypeface;
	private Typeface slMontserratLightTypeface;
	private Typeface slMontserratBlackTypeface;
	private Typeface slMontserratBoldTypeface;
	private Typeface slRobotoMonoBoldTypeface;
	private Typeface slRobotoBlack;

	/**
	 * The constructor is private, so instances come only from the two getInstance methods;
	 * ResourcesCompat.getFont loads each font synchronously here.
	 */
	private FontUtils(Context context){
		slMontserratUltraLightTypeface = ResourcesCompat.getFont(context, R.font.montserrat_ultra_light);
		slGothamRoundedMediumTypeface = ResourcesCompat.getFont(context, R.font.gotham_rounded_medium);
		slMontserratExtraBoldTypeface = ResourcesCompat.getFont(context, R.font.montserrat_extra_bold);
		slMontserratHairlineTypeface = ResourcesCompat.getFont(context, R.font.montserrat_hairline);
		slMontserratSemiBoldTypeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold);
		slMontserratRegularTypeface = ResourcesCompat.getFont(context, R.font.montserrat_regular);
		slGothamRoundedBoldTypeface = ResourcesCompat.getFont(context, R.font.gotham_rounded_bold);
		slMontserratLightTypeface = ResourcesCompat.getFont(context, R.font.montserrat_light);
		slMontserratBlackTypeface = ResourcesCompat.getFont(context, R.font.montserrat_black);
		slMontserratBoldTypeface = ResourcesCompat.getFont(context, R.font.montserrat_bold);
		slRobotoMonoBoldTypeface = ResourcesCompat.getFont(context, R.font.roboto_mono_bold);
		slRobotoBlack = ResourcesCompat.getFont(context, R.font.roboto_black);
	}
	
	/**
	 * Passes the application object to getInstance(Context), so the shared fonts are not tied to
	 * any activity.
	 */
	public static FontUtils getInstance(){
		if(_INSTANCE == null) _INSTANCE = getInstance(MoviltikApplication.getInstance());
		
		return _INSTANCE;
	}
	
	public Typeface getRobotoBlack() {
		return slRobotoBlack;
	}

	public Typeface getMontserratRegularTypeface() {
		return slMontserratRegularTypeface;
	}

	public Typeface getGothamRoundedBoldTypeface() {
		return slGothamRoundedBoldTypeface;
	}

	public Typeface getMontserratLightTypeface() {
		return slMontserratLightTypeface;
	}

	public Typeface getGothamRoundedMediumTypeface() {
		return slGothamRoundedMediumTypeface;
	}

	public Typeface getMontserratBoldTypeface() {
		return slMontserratBoldTypeface;
	}

	public Typeface getMontserratSemiBoldTypeface() {
		return slMontserratSemiBoldTypeface;
	}

	public Typeface getMontserratUltraLightTypeface() {
		return slMontserratUltraLightTypeface;
	}

	public Typeface getRobotoMonoBoldTypeface() {
		return slRobotoMonoBoldTypeface;
	}

	/**
	 * Builds a new instance on every call and neither reads nor sets the shared one.
	 */
	public static FontUtils getInstance(Context context) {
		return new FontUtils(context);
	}

	public Typeface getMontserratBlackTypeface() {
		return slMontserratBlackTypeface;
	}

	public Typeface getMontserratExtraBoldTypeface() {
		return slMontserratExtraBoldTypeface;
	}

	public Typeface getMontserratHairlineTypeface() {
		return slMontserratHairlineTypeface;
	}
}
