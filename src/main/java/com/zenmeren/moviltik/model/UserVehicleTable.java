/*
 * Keeps the most recently constructed vehicle table in a static field and runs vehicle queries
 * against it. It can find vehicles that accept underground parking, vehicles with a ticket whose
 * end time is still after the server clock, the first vehicle outside that parked set, and the
 * vehicle whose oid matches the logged-in user's stored vehicle id. The underground count and the
 * underground flag both reuse the same list query. Every static method calls getCurrent(), so a
 * table must have been constructed first.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.utils.LoginUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class UserVehicleTable extends BaseUserVehicleTable
{

    private static UserVehicleTable CURRENT;
    public static UserVehicleTable getCurrent(){return CURRENT;}

    public UserVehicleTable()
    {
        super();
        // Each construction replaces the shared instance, so the static queries always run against
        // the newest table.
        CURRENT = this;
    }





    /**** EXTREA CODE    ***/


    /**
     * Checks if there is at least one vehicle asigned for any underground parking
     */
    public static boolean isThereAnyUndergroundActiveVehicle(){
        boolean rv = getNumUndergroundActiveVehicles() > 0;
        return rv;
    }

    /**
     * Returns the number of vehicles that can be parked for any underground parking
     */
    public static int getNumUndergroundActiveVehicles(){
        return getAssignedForUndergroundVehicles().size();
    }

    /**
     * Returns the list of vehicles that accepts underground parking
     */
    public static List<UserVehicle> getAssignedForUndergroundVehicles(){
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnAcceptsUndergroundParking, true);
        return getCurrent().findWithCriteria(criteria);
    }

    public static List<UserVehicle> getParkedVehicles (){
        Criteria criteria = new Criteria(getCurrent());
        criteria.addInnerJoin(getCurrent().userParkTicketsRelationship);
        // A vehicle counts as parked while a joined ticket's end time is later than the current
        // server time.
        criteria.addWhereGreatThan(UserParkTicketTable.getCurrent().columnEndTime, new Date(MoviltikApplication.getServerTimeInMS()));
        return getCurrent().findWithCriteria(criteria);

    }

    public static UserVehicle getFirstUnparkedVehicle (){
        Criteria criteria = new Criteria(getCurrent());
        // The oids of the parked vehicles form the exclusion list, so the result is a vehicle with
        // no ticket that is still running.
        criteria.addWhereNotInListLong(getCurrent().columnOid, new ArrayList<>(StreamSupport.stream(getParkedVehicles()).map(UserVehicle::getOid).collect(Collectors.toList())));
        return getCurrent().findOneWithCriteria(criteria);
    }

    /**
     * Return the Vehicle assigned to user
     */
    public static UserVehicle getCurrentUserVehicle() {
        return UserVehicleTable.getCurrent().findOneWithColumn(UserVehicleTable.getCurrent().columnOid, LoginUtils.getCurrentUserVehicleId());
    }
}
