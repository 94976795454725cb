/*
 * Turns an org.json JSONArray into a sequential stream, from the java9 backport, of its elements
 * read as JSONObjects.
 */
package com.zenmeren.moviltik.utils;

import java.util.Iterator;

import java9.util.Spliterator;
import java9.util.Spliterators;
import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * The spliterator reports the array length at call time as its exact size. optJSONObject gives
     * null for any element that is not a JSONObject, so such elements show up as nulls in the
     * stream.
     */
    public static Spliterator<JSONObject> jsonArrayOfJsonObjectsSpliterator(final JSONArray jsonArray) {
        return Spliterators.spliterator(new Iterator<JSONObject>() {
            int mArrayIndex = 0;

            @Override
            public synchronized boolean hasNext() {
                return mArrayIndex < jsonArray.length();
            }

            @Override
            public synchronized JSONObject next() {
                return jsonArray.optJSONObject(mArrayIndex++);
            }
        }, jsonArray.length(), Spliterator.SIZED|Spliterator.SUBSIZED);
    }

    public static Stream<JSONObject> jsonArrayOfJsonObectsStream(JSONArray jsonArray) {
        return StreamSupport.stream(jsonArrayOfJsonObjectsSpliterator(jsonArray), false);
    }

}
