/*
 * Edit text that takes its font, hint and layout-editor preview text from the I18nEditText
 * styleable attributes, and can report the keyboard back key to a listener. At construction,
 * initAttrs reads the attributes. On device it applies a font picked by getFontFromId and
 * translates the hint through I18nUtils. In the layout editor it first loads a local translation
 * table so getTranslatedResource can resolve the hint from it. Back-key handling runs in
 * onKeyPreIme, before the input method consumes the key, and only once a listener has been set.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.FontUtils;

import java.util.Hashtable;

public class I18nEditText extends androidx.appcompat.widget.AppCompatEditText {
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // INTERFACES
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public interface IKeyboardEventListener{
        void onBackPressListener();
    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // CONSTANTS
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private final static int GOTHAM_ROUNDED_BOLD    = 0;
    private final static int GOTHAM_ROUNDED_MEDIUM  = 1;
    private final static int MONTSERRAT_BLACK       = 2;
    private final static int MONTSERRAT_BOLD        = 3;
    private final static int MONTSERRAT_EXTRA_BOLD  = 4;
    private final static int MONTSERRAT_HAIRLINE    = 5;
    private final static int MONTSERRAT_LIGHT       = 6;
    private final static int MONTSERRAT_REGULAR     = 7;
    private final static int MONTSERRAT_SEMI_BOLD   = 8;
    private final static int MONTSERRAT_ULTRA_LIGHT = 9;
    private final static int ROBOTO_MONO_BOLD       = 10;

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // MEMBER VARIABLES
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private Hashtable mLanguages;

    /**
     * Receives back-key releases; while it is null the back key falls through to the default
     * handling.
     */
    private IKeyboardEventListener mListener;

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // PUBLIC
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public I18nEditText(Context context, AttributeSet attrs){
        // Only this two-argument constructor exists, so the view can be created from XML but not
        // with a context alone.
        super(context, attrs);
        initAttrs(attrs);
    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // PRIVATE
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private void initAttrs(AttributeSet attributeSet){
        // Must be recycled at the end; every path below reaches the recycle call.
        TypedArray attrs = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.I18nEditText);

        // In the layout editor the translation table must be loaded before the hint lookup below,
        // because getTranslatedResource reads it in that mode.
        if(isInEditMode()){
            initTranslations();
        }

        if(!isInEditMode()){
            // Index 0 holds the font id and is skipped in edit mode, so previews keep the default
            // typeface; a value of 3, for instance, yields the Montserrat bold face.
            if(attrs.hasValue(GOTHAM_ROUNDED_BOLD)){
                setTypeface(getFontFromId(attrs.getInt(GOTHAM_ROUNDED_BOLD, MONTSERRAT_REGULAR)));
            }
        }

        // Hint attribute (styleable index 1)
        if(attrs.hasValue(1)){
            // The hint attribute is a translation key; in edit mode a key with no entry is shown
            // as written, with literal \n sequences turned into line breaks.
            setHint(getTranslatedResource(attrs.getString(1)));
        }

        // Index 2 supplies sample text shown only in the layout editor; on device it is ignored.
        if(attrs.hasValue(MONTSERRAT_BLACK) && isInEditMode()){
            setText(attrs.getString(MONTSERRAT_BLACK));
        }

        // Returns the TypedArray to the framework, so it must not be read after this call.
        attrs.recycle();
    }

    /*-------------------------------------------------------------------------------------------------------
    * I18n
    *-------------------------------------------------------------------------------------------------------*/

    private void initTranslations(){
        mLanguages = new Hashtable();
        // One of two XML translation resources is chosen by AppSettings.isMoviltikApp.
        int strings = AppSettings.isMoviltikApp() ? R.xml.translations_moviltik : R.xml.translations_vilanova;

        addTranslationsFromResourceId(strings);
    }

    /**
     * On device the lookup is handed to I18nUtils; in edit mode only the "es" table is searched.
     * Example: the key hello\nworld (backslash and n as written in XML) with no entry returns
     * hello, a real newline, then world.
     */
    public String getTranslatedResource(String rsc){
        if(!isInEditMode()){
            return I18nUtils.getTranslatedResource(rsc);
        }

        // Relies on initTranslations having run, which initAttrs does whenever edit mode is on.
        Hashtable languageStrings = (Hashtable) mLanguages.get("es");
        String translation = null;

        if(languageStrings != null){
            translation = (String) languageStrings.get(rsc);
        }

        if(translation != null){
            // Escaped \n sequences from the XML become real newlines in both branches.
            return translation.replace("\\n", "\n");
        }else{
            return rsc.replace("\\n", "\n");
        }
    }

    private void addTranslationsFromResourceId(int resourceId){
        // I18nUtils fills mLanguages from the XML resource; the table is created just before this
        // call in initTranslations.
        I18nUtils.addTranslations(this.getContext(), resourceId, mLanguages);
    }

    /*-------------------------------------------------------------------------------------------------------
     * Fonts
     *-------------------------------------------------------------------------------------------------------*/

    private Typeface getFontFromId(int fontId){
        // Any id outside 0 to 10 falls back to Montserrat regular, the same face as id 7.
        switch(fontId){
            case GOTHAM_ROUNDED_BOLD:       return FontUtils.getInstance().getGothamRoundedBoldTypeface();
            case GOTHAM_ROUNDED_MEDIUM:     return FontUtils.getInstance().getGothamRoundedMediumTypeface();
            case MONTSERRAT_BLACK:          return FontUtils.getInstance().getMontserratBlackTypeface();
            case MONTSERRAT_BOLD:           return FontUtils.getInstance().getMontserratBoldTypeface();
            case MONTSERRAT_EXTRA_BOLD:     return FontUtils.getInstance().getMontserratExtraBoldTypeface();
            case MONTSERRAT_HAIRLINE:       return FontUtils.getInstance().getMontserratHairlineTypeface();
            case MONTSERRAT_LIGHT:          return FontUtils.getInstance().getMontserratLightTypeface();
            case MONTSERRAT_REGULAR:        return FontUtils.getInstance().getMontserratRegularTypeface();
            case MONTSERRAT_SEMI_BOLD:      return FontUtils.getInstance().getMontserratSemiBoldTypeface();
            case MONTSERRAT_ULTRA_LIGHT:    return FontUtils.getInstance().getMontserratUltraLightTypeface();
            case ROBOTO_MONO_BOLD:          return FontUtils.getInstance().getRobotoMonoBoldTypeface();
            default:                        return FontUtils.getInstance().getMontserratRegularTypeface();
        }
    }

    public void setOnKeyboardBackPressListener(IKeyboardEventListener listener){
        mListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // With a listener set, both the down and up events of the back key are consumed, so they
        // go no further; without a listener the default handling runs.
        if (mListener != null && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // BACK KEY PRESSED
            if (event.getAction() == KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Asks the input method to hide the keyboard for this window before the listener runs.
            imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
            mListener.onBackPressListener();
            }

            return true;
        }else {
            return super.onKeyPreIme(keyCode, event);
        }
    }
}
