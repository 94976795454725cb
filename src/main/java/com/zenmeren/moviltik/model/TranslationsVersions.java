/*
 * Empty subclass of BaseTranslationsVersions that adds no fields or methods.
 */
package com.zenmeren.moviltik.model;

public class TranslationsVersions extends BaseTranslationsVersions {
}
