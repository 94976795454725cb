/*
 * Park ticket table with static queries over the registered instance: every ticket still running
 * against server time, one ticket's running state by oid, and lookup by oid.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.moviltik.MoviltikApplication;

import java.util.Date;
import java.util.List;

import java9.util.Optional;

public class UserParkTicketTable extends BaseUserParkTicketTable {
    private static UserParkTicketTable CURRENT;

    public static UserParkTicketTable getCurrent() {
        return CURRENT;
    }

    public UserParkTicketTable() {
        CURRENT = this;
    }

    public static List<UserParkTicket> getAllActiveTickets() {
        final Criteria criteria = new Criteria(UserParkTicketTable.getCurrent());
        // Active means the end time is strictly later than the current server time, so a ticket
        // ending exactly now is left out.
        criteria.addWhereGreatThan(UserParkTicketTable.getCurrent().columnEndTime, new Date(MoviltikApplication.getServerTimeInMS()));
        return UserParkTicketTable.getCurrent().findWithCriteria(criteria);
    }

    public static boolean isTicketActive(final UserParkTicket parkTicket) {
        final Criteria criteria = new Criteria(UserParkTicketTable.getCurrent());
        // Both conditions apply together, so the result is true only when the stored row with this
        // oid has not ended yet; the passed object's own end time is not consulted.
        criteria.addWhereEquals(UserParkTicketTable.getCurrent().columnOid, parkTicket.getOid());
        criteria.addWhereGreatThan(UserParkTicketTable.getCurrent().columnEndTime, new Date(MoviltikApplication.getServerTimeInMS()));
        return Optional.ofNullable(UserParkTicketTable.getCurrent().findOneWithCriteria(criteria)).isPresent();
    }

    public static UserParkTicket getFromOid(final long oid) {
        return UserParkTicketTable.getCurrent().findOneWithColumn(UserParkTicketTable.getCurrent().columnOid, oid);
    }
}
