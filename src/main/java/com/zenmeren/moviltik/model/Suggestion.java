/*
 * Empty subclass of BaseSuggestion that adds no fields or methods.
 */
package com.zenmeren.moviltik.model;

public class Suggestion extends BaseSuggestion {
}
