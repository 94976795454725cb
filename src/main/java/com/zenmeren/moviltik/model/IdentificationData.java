/*
 * Plain holder pairing a user with a vehicle list. The setters store the references as given and
 * the getters return them, null until set.
 */
package com.zenmeren.moviltik.model;

import java.util.List;

public class IdentificationData {

    private User mUser;
    private List<UserVehicle> mVehicleList;


    public void setUser(User pUser) {
        this.mUser = pUser;
    }

    public void setVehicleList(List<UserVehicle> pVehicleList) {
        this.mVehicleList = pVehicleList;
    }

    public User getUser() {
        return mUser;
    }

    public List<UserVehicle> getVehicles() {
        return mVehicleList;
    }
}
