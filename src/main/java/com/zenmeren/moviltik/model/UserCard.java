/*
 * User card entity that adds nothing to its base class.
 */
package com.zenmeren.moviltik.model;

public class UserCard extends BaseUserCard {

}
