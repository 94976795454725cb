/*
 * Underground parking table that stores its latest instance statically and adds static helpers on
 * top of it: a ticket end-time check, a row-count existence test and the list of parking
 * locations. All helpers except isActive call getCurrent, so a table must be constructed first.
 */
package com.zenmeren.moviltik.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import java9.util.Objects;
import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class UndergroundParkingTable extends BaseUndergroundParkingTable {
	private static UndergroundParkingTable CURRENT;

	public static UndergroundParkingTable getCurrent() {
		return CURRENT;
	}

	public UndergroundParkingTable() {
		CURRENT = this;
	}

	public static boolean isActive(final UserUndergroundParkingTicket ticket) {
		return Optional.ofNullable(ticket)
				.map(t -> ticket.getEndTime() != null)
				.orElse(false);
	}

	public static boolean isThereAnyUndergroundParking() {
		return UndergroundParkingTable.getCurrent().countAll() > 0;
	}

	public static List<LatLng> getAllPositions() {
		// Rows whose location is null are dropped, so the list can be shorter than the row count.
		return java9.util.stream.StreamSupport.stream(UndergroundParkingTable.getCurrent().findAll())
				.map(UndergroundParking::getLocation)
				.filter(Objects::nonNull)
				.collect(Collectors.toList());
	}
}
