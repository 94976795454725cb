/*
 * Parses the string as a JSON object and reads the long stored under the configured key.
 */
package com.zenmeren.copayland.encryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class IncrementalValueJSONExtractor implements ExtractLong {

    private String incrementalValueKey;

    public IncrementalValueJSONExtractor(String incrementalValueKey) {
        this.incrementalValueKey = incrementalValueKey;
    }

    @Override
    public long extractLong(String data) {
        try {
            return new JSONObject(data).getLong(incrementalValueKey);
        } catch (JSONException e) {
            e.printStackTrace();
            return 1;
        }
    }
}
