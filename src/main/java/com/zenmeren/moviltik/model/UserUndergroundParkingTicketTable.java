/*
 * Underground ticket table with static helpers: the active ticket is found by scanning all rows
 * for one without an end time, and isTicketActive delegates to the ticket's own isActive,
 * returning false for null.
 */
package com.zenmeren.moviltik.model;

import java9.util.Optional;

public class UserUndergroundParkingTicketTable extends BaseUserUndergroundParkingTicketTable {
    private static UserUndergroundParkingTicketTable CURRENT;

    public static UserUndergroundParkingTicketTable getCurrent() {
        return CURRENT;
    }

    public UserUndergroundParkingTicketTable() {
        CURRENT = this;
    }

    public static boolean isThereAnyTicketActive() {
        return getActiveParkingTicket() != null;
    }

    public static UserUndergroundParkingTicket getActiveParkingTicket() {
        // Loads every row and returns the first one, in findAll order, with a null end time, or
        // null when none matches.
        for (final UserUndergroundParkingTicket userUndergroundParkingTicket : UserUndergroundParkingTicketTable.getCurrent().findAll()) {
            if (userUndergroundParkingTicket.getEndTime() == null) {
                return userUndergroundParkingTicket;
            }
        }
        return null;
    }

    public static boolean isTicketActive(UserUndergroundParkingTicket ticket) {
        return Optional.ofNullable(ticket)
                .map(UserUndergroundParkingTicket::isActive)
                .orElse(false);
    }
}
