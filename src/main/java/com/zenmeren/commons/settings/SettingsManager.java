package com.zenmeren.commons.settings;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads settings files into BaseApplicationSettings. A settings file is a Java properties XML file
 * (java.util.Properties.loadFromXML), one entry per property:
 * <pre>
 * &lt;!DOCTYPE properties SYSTEM "http://java.sun.com/dtd/properties.dtd"&gt;
 * &lt;properties&gt;
 *     &lt;entry key="COMoviltikWebserviceBaseURL"&gt;http://localhost:8765&lt;/entry&gt;
 * &lt;/properties&gt;
 * </pre>
 */
public class SettingsManager {

    private static SettingsManager sInstance;

    public static SettingsManager getInstance() {
        if (sInstance == null) {
            sInstance = new SettingsManager();
        }
        return sInstance;
    }

    /**
     * Stores every property of the file; with override false, a property already stored keeps its value.
     */
    public void configureCacheWithFile(BaseApplicationSettings settings, InputStream file, boolean override) throws IOException {
        Properties properties = new Properties();
        properties.loadFromXML(file);
        for (String key : properties.stringPropertyNames()) {
            if (override || settings.getStringProperty(key) == null) {
                settings.setStringProperty(key, properties.getProperty(key));
            }
        }
    }
}
