/*
 * Extends the commons StringUtils with an emptiness test that also treats the text "null" as
 * empty, and a comparison normalizer that relies on that test.
 */
package com.zenmeren.moviltik.utils;

import java9.util.Optional;

public class StringUtils extends com.zenmeren.commons.utils.StringUtils {

    /**
     * Wraps the value in an Optional and filters out "" and "null", so null, "" and "null" all
     * give true; " " gives false because nothing is trimmed.
     */
    public static boolean isEmpty(String str){
        return !Optional.ofNullable(str)
                .filter(s -> !"".equals(s))
                .filter(s -> !"null".equals(s))
                .isPresent();
    }

    /**
     * Prepares a string to be used in comparisons: trims it, strips common accents and lowercases it.
     */
    public static String prepareForComparing(String value) {
        // Trimming runs before the replacements, so "  Ávila " becomes "avila"; values that
        // isEmpty rejects are returned unchanged below, so null stays null.
        if(!isEmpty(value)){
            return value.trim()
                    .replace('á', 'a')
                    .replace('ã', 'a')
                    .replace('â', 'a')
                    .replace('à', 'a')
                    .replace('À', 'a')
                    .replace('Á', 'a')
                    .replace('é', 'e')
                    .replace('ê', 'e')
                    .replace('è', 'e')
                    .replace('È', 'e')
                    .replace('É', 'e')
                    .replace('í', 'i')
                    .replace('ì', 'i')
                    .replace('Ì', 'i')
                    .replace('Í', 'i')
                    .replace('ó', 'o')
                    .replace('Ó', 'o')
                    .replace('õ', 'o')
                    .replace('ô', 'o')
                    .replace('ò', 'o')
                    .replace('Ò', 'o')
                    .replace('ú', 'u')
                    .replace('Ú', 'u')
                    .replace('ç', 'c')
                    .toLowerCase();
        }

        return value;
    }

}
