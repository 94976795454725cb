/*
 * Empty subclass of BasePriceRuleFare that adds no fields or methods of its own.
 */
package com.zenmeren.moviltik.model;

public class PriceRuleFare extends BasePriceRuleFare {
}
