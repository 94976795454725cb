package com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo;

/**
 * Receives the outcome of an update-user-icon call.
 */
public interface IIconUpdateListener {
	public void onIconUpdated(UpdateUserIconResponse updateUserIconResponse);
}
