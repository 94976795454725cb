package com.zenmeren.mdf;

/**
 * The row of the app's user account.
 */
public abstract class CODAccountObject extends BaseTableObject {

	public CODAccountObject(BaseTable table) {
		super(table);
	}
}
