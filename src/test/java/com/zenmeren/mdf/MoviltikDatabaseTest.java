/*
 * Opens the app's full database on a fresh temporary file before each test, then checks
 * relationships between rows. A ticket reads back its vehicle, and the vehicle lists its tickets.
 * A city finds its holidays through HolidayCity link rows.
 */
package com.zenmeren.mdf;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.Holiday;
import com.zenmeren.moviltik.model.HolidayCity;
import com.zenmeren.moviltik.model.MoviltikDatabase;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.model.UserVehicle;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

/**
 * Relationships of the mdf database layer, through the app's database with all its tables.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoviltikDatabaseTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void openDatabase() {
		// The database object is not kept; the models and tables reach the opened file on their
		// own.
		new MoviltikDatabase().openOrCreateWithPath(new File(folder.getRoot(), "moviltik.db"));
	}

	@Test
	public void readsARelationshipBothWays() {
		UserVehicle vehicle = new UserVehicle();
		vehicle.setLicplate("1234ABC");
		vehicle.save();
		UserParkTicket ticket = new UserParkTicket();
		ticket.setUserVehicle(vehicle);
		ticket.setPositionLocationLatitude(41.22);
		ticket.save();

		UserParkTicket read = (UserParkTicket) UserParkTicketTable.getCurrent().findOneByPk(ticket.getOid());
		assertEquals("1234ABC", read.getUserVehicle().getLicplate());
		assertEquals(41.22, read.getPositionLocationLatitude(), 0);
		// The vehicle's ticket list is built from the ticket's link to it, so the relationship
		// reads both ways.
		assertEquals(Arrays.asList(ticket), vehicle.getUserParkTickets());
	}

	@Test
	public void joinsThroughALinkTable() {
		City city = new City();
		city.setName("Sitges");
		city.save();
		Holiday carnival = holiday("Carnaval");
		// This holiday has no link row, so a result of one shows the join filters by city.
		holiday("Sant Joan");
		HolidayCity link = new HolidayCity();
		link.setHoliday(carnival);
		link.setCity(city);
		link.save();

		assertEquals(Arrays.asList(carnival), city.retrieveHolidays());
		assertEquals(1, city.getHolidaysCount());
	}

	private static Holiday holiday(String name) {
		Holiday holiday = new Holiday();
		holiday.setName(name);
		holiday.save();
		return holiday;
	}
}
