/*
 * Callbacks for the stages of a park request: sent, succeeded with a ticket, or failed with an
 * exception.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.park.payment;

import com.zenmeren.moviltik.model.UserParkTicket;

public interface IParkCarListener {
	public void parkRequestSent();

	public void parkSuccess(UserParkTicket userParkTicket);

	public void parkFailed(Exception e);
}
