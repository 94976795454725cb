/*
 * Empty subclass of BaseSuggestionType that adds no fields or methods.
 */
package com.zenmeren.moviltik.model;

public class SuggestionType extends BaseSuggestionType {
}
