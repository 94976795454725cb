/*
 * Callback handed each complaints list response, successful or not.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.complaints;

public interface IComplaintsListListener {
	public void onComplaintsListReceived(ComplaintsListResponse response);
}
