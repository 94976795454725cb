/*
 * Underground parking help image row that adds no members to its base class.
 */
package com.zenmeren.moviltik.model;

public class HelpImageUndergroundParking extends BaseHelpImageUndergroundParking {
}
