package com.zenmeren.moviltik.webservices.oldAsServices.user.update;

/**
 * Receives the outcome of an update-user call, successful or failed.
 */
public interface IUpdateUserListener {
	public void onUpdateUserFinished(UserUpdateResponse userUpdateResponse);
}
