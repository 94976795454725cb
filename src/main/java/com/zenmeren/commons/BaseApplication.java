package com.zenmeren.commons;

import android.app.Application;
import android.util.Xml;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Locale;

/**
 * The current application, its language and the translations bundled with it (the raw resource
 * given by getRawTranslationsId, in the format that I18nUtils reads).
 */
public abstract class BaseApplication extends Application {

    protected static BaseApplication INSTANCE;

    private String mLanguage;
    /** language code -> (key -> text) */
    private final Hashtable<String, Hashtable<String, String>> mTranslations = new Hashtable<>();

    public static BaseApplication getCurrent() {
        return INSTANCE;
    }

    public static void setCurrentApplication(BaseApplication application) {
        INSTANCE = application;
    }

    /**
     * The application is current before init runs, so init may reach it through getCurrent().
     */
    @Override
    public void onCreate() {
        super.onCreate();
        setCurrentApplication(this);
        init();
    }

    /**
     * Starts with the device language until the application picks one.
     */
    public void init() {
        setCurrentLanguage(getCurrentDeviceLanguage());
    }

    public String getCurrentDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setCurrentLanguage(String language) {
        mLanguage = language;
    }

    protected abstract int getRawTranslationsId();

    /**
     * (Re)reads the bundled translations of every language.
     */
    public void initTranslations() {
        mTranslations.clear();
        try (InputStream input = getResources().openRawResource(getRawTranslationsId())) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, "UTF-8");
            I18nUtils.addTranslations(parser, mTranslations);
        } catch (IOException | XmlPullParserException e) {
            LogUtils.e(e);
        }
    }

    /**
     * The bundled text for the key in that language, or the key itself when there is none.
     */
    public String getTranslatedResource(String resourceId, String language) {
        Hashtable<String, String> strings = mTranslations.get(language);
        String translation = strings == null ? null : strings.get(resourceId);
        return translation == null ? resourceId : translation;
    }
}
