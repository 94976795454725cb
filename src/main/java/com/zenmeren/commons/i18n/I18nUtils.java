package com.zenmeren.commons.i18n;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.utils.LogUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Translated texts of the current application in its current language. Keys are the names of the
 * string resources (e.g. "TR_ACEPTAR"), whose values are the defaults for a key nobody translates.
 * <p>
 * Translation files read by addTranslations, one &lt;language&gt; per language code:
 * <pre>
 * &lt;translations&gt;
 *     &lt;language code="es"&gt;
 *         &lt;string key="TR_ACEPTAR"&gt;Aceptar&lt;/string&gt;
 *     &lt;/language&gt;
 * &lt;/translations&gt;
 * </pre>
 */
public class I18nUtils {

    /**
     * The application's text for the key, else the string resource of that name, else the key
     * itself, with each written "\n" turned into a line break.
     */
    public static String getTranslatedResource(String key) {
        BaseApplication application = BaseApplication.getCurrent();
        String translation = application.getTranslatedResource(key, application.getLanguage());
        int resId = translation.equals(key) ? application.getResources().getIdentifier(key, "string", application.getPackageName()) : 0;
        return (resId == 0 ? translation : application.getString(resId)).replace("\\n", "\n");
    }

    /**
     * The text for the string resource's name, else the resource's own value.
     */
    public static String getTranslatedResource(int resId) {
        return getTranslatedResource(BaseApplication.getCurrent().getResources().getResourceEntryName(resId));
    }

    /**
     * The text of getTranslatedResource(int), a pattern for String.format (e.g. "El campo %s es obligatorio").
     */
    public static String getTranslatedResourceForFormat(int resId) {
        return getTranslatedResource(resId);
    }

    /**
     * Adds the translations of an XML resource to languages (language code -> key -> text).
     */
    public static void addTranslations(Context context, int xmlResId, Hashtable<String, Hashtable<String, String>> languages) {
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            addTranslations(parser, languages);
        } catch (IOException | XmlPullParserException e) {
            LogUtils.e(e);
        }
    }

    public static void addTranslations(XmlPullParser parser, Hashtable<String, Hashtable<String, String>> languages)
            throws IOException, XmlPullParserException {
        Hashtable<String, String> strings = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("language".equals(parser.getName())) {
                String code = parser.getAttributeValue(null, "code");
                strings = languages.get(code);
                if (strings == null) {
                    strings = new Hashtable<>();
                    languages.put(code, strings);
                }
            } else if ("string".equals(parser.getName()) && strings != null) {
                strings.put(parser.getAttributeValue(null, "key"), parser.nextText());
            }
        }
    }
}
