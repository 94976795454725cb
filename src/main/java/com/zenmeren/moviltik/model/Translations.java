/*
 * Translation row holding a value for a language and key; the three-argument constructor sets all
 * three before any save.
 */
package com.zenmeren.moviltik.model;

public class Translations extends BaseTranslations {

    // <editor-fold desc="CONSTRUCTOR">
    public Translations(String translationLang, String translationKey, String translationValue) {
        super();
        setTranslationLang(translationLang);
        setTranslationKey(translationKey);
        setTranslationValue(translationValue);
    }

    public Translations() {
    }
    // </editor-fold>
}
