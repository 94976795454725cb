/*
 * Read view of a parking ticket: its place, start time, oid and user vehicle.
 */
package com.zenmeren.moviltik.model;

import java.util.Date;

public interface ParkingTicket {

    String getPlace();

    Date getStartTime();

    Long getOid();

    UserVehicle getUserVehicle();
}
