/*
 * Callback through which ContactFragment hands over the User returned by a successful profile
 * update.
 */
package com.zenmeren.moviltik.appSections.profile;

import com.zenmeren.moviltik.model.User;

public interface IProfileUpdateListener {
    void profileUpdated(User updatedUser);
}
