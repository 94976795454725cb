/*
 * Empty subclass of BasePriceRule that adds no fields or methods.
 */
package com.zenmeren.moviltik.model;

public class PriceRule extends BasePriceRule {
}
