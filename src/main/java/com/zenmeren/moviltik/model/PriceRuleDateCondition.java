/*
 * Empty subclass of BasePriceRuleDateCondition that adds no fields or methods.
 */
package com.zenmeren.moviltik.model;

public class PriceRuleDateCondition extends BasePriceRuleDateCondition {
}
