/*
 * Table holder that stores a translation version string per language and reads or replaces the one
 * for MoviltikApplication's current language. Both helpers look up the row whose language column
 * matches that language, through the instance registered by the last constructor call.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.moviltik.MoviltikApplication;

import java9.util.Optional;

public class TranslationsVersionsTable extends BaseTranslationsVersionsTable {

    private static TranslationsVersionsTable CURRENT;

    // <editor-fold desc="CONSTRUCTOR">
    public TranslationsVersionsTable() {
        super();
        CURRENT = this;
    }
    // </editor-fold>

    // <editor-fold desc="METHODS">
    /**
     * Get the current singleton instance
     *
     * @return TranslationsVersionsTable
     */
    public static TranslationsVersionsTable getCurrent() {
        return CURRENT;
    }

    public static String getCurrentLanguageVersion() {
        final Optional<TranslationsVersions> translationVersionForCurrentLanguage =
                Optional.ofNullable(getCurrent().findOneWithColumn(getCurrent().columnTranslationLanguage,
                        MoviltikApplication.getCurrent().getLanguage()));

        // With no row for the language, for example before any version has been saved, an empty
        // string is returned.
        return translationVersionForCurrentLanguage
                .map(TranslationsVersions::getTranslationVersion)
                .orElse("");
    }

    public static void saveCurrentLanguageVersion(String newVersion) {
        final Optional<TranslationsVersions> existingTranslationVersion =
                Optional.ofNullable(getCurrent().findOneWithColumn(getCurrent().columnTranslationLanguage,
                        MoviltikApplication.getCurrent().getLanguage()));

        // The row found, if any, is deleted first so that saving does not add a second row for the
        // language next to it.
        existingTranslationVersion.ifPresent(TranslationsVersions::delete);

        final TranslationsVersions newTranslationsVersion = new TranslationsVersions();
        newTranslationsVersion.setTranslationLanguage(MoviltikApplication.getCurrent().getLanguage());
        newTranslationsVersion.setTranslationVersion(newVersion);
        newTranslationsVersion.save();
    }
    // </editor-fold>
}
