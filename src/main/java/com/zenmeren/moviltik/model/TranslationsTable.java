/*
 * Table holder for translation rows that reads and writes the strings of the application's current
 * language. Reading collects every row for that language into a key-to-value map, and writing
 * replaces rows key by key. Both helpers use the instance registered by the last constructor call
 * and the language reported by MoviltikApplication.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.moviltik.MoviltikApplication;

import java.util.ArrayList;
import java.util.Map;

import java9.util.Optional;
import java9.util.function.Function;
import java9.util.stream.Collectors;
import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

public class TranslationsTable extends BaseTranslationsTable {

    private static TranslationsTable CURRENT;

    // <editor-fold desc="CONSTRUCTOR">
    public TranslationsTable() {
        super();
        CURRENT = this;
    }
    // </editor-fold>

    // <editor-fold desc="METHODS">
    /**
     * Get the current singleton instance
     *
     * @return TranslationsTable
     */

    public static TranslationsTable getCurrent() {
        return CURRENT;
    }

    public static Map<String, String> getCurrentTranslationsTable() {
        // A null lookup result yields an empty map, and two rows with the same key make toMap
        // throw.
        return Optional.ofNullable(getCurrent().findWithColumn(getCurrent().columnTranslationLang,
                        MoviltikApplication.getCurrent().getLanguage()))
                .map(translations -> StreamSupport.stream((ArrayList<Translations>) translations)).orElse(Stream.empty())
                .collect(Collectors.toMap((Function<Translations, String>) Translations::getTranslationKey,
                        (Function<Translations, String>) Translations::getTranslationValue));
    }

    public static void saveTranslationsTableForCurrentLanguage(Map<String, String> translationsMap) {
        // Each entry triggers a fresh query of the current language's rows; only the first row
        // with a matching key is deleted before a new row with the entry's value is saved.
        StreamSupport.stream(translationsMap.entrySet()).forEach(translation -> {
            final Optional<Translations> existingElement = Optional.ofNullable(getCurrent()
                .findWithColumn(getCurrent().columnTranslationLang, MoviltikApplication.getCurrent().getLanguage()))
                .map(translations -> StreamSupport.stream((ArrayList<Translations>) translations)).orElse(Stream.empty())
                .filter((Translations existing) -> translation.getKey().equals(existing.getTranslationKey()))
                .findFirst();
            existingElement.ifPresent(existingTranslation -> existingTranslation.delete());
            new Translations(MoviltikApplication.getCurrent().getLanguage(),
                    translation.getKey(), translation.getValue()).save();
        });
    }
    // </editor-fold>

}
