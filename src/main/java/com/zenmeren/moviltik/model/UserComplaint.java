/*
 * User complaint entity whose behaviour all comes from its base class.
 */
package com.zenmeren.moviltik.model;

public class UserComplaint extends BaseUserComplaint {

}
