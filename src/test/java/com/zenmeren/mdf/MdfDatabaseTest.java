/*
 * Checks the mdf database layer against a fresh SQLite file in a temporary folder, which is opened
 * before each test with four of the app's tables. The tests save rows through their model objects
 * and read them back through each table's getCurrent() accessor, with lookups by primary key and
 * Criteria queries. Other tests send a row through a Parcel, and download files for HelpImage rows
 * from a local HTTP server. Each test makes its own rows, so counts start at zero.
 */
package com.zenmeren.mdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.os.Parcel;

import com.sun.net.httpserver.HttpServer;
import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.mdf.sync.files.DownloadFileCallable;
import com.zenmeren.mdf.sync.files.FileDownloadItem;
import com.zenmeren.mdf.sync.files.FileDownloadSizeCallable;
import com.zenmeren.mdf.sync.files.IFileDownloadItemListener;
import com.zenmeren.moviltik.model.AppInfo;
import com.zenmeren.moviltik.model.AppInfoTable;
import com.zenmeren.moviltik.model.HelpImage;
import com.zenmeren.moviltik.model.HelpImageTable;
import com.zenmeren.moviltik.model.StarEvaluation;
import com.zenmeren.moviltik.model.StarEvaluationTable;
import com.zenmeren.moviltik.model.WelcomeMessage;
import com.zenmeren.moviltik.model.WelcomeMessageTable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The mdf database layer on a SQLite file, through app tables whose model classes are in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MdfDatabaseTest {

	/** Some of the app's tables, registered as MoviltikDatabase registers them. */
	private static class AppTablesDatabase extends BaseDatabase {
		AppTablesDatabase() {
			setMdfDatabaseSchemaVersion(20L);
			addTable(new AppInfoTable());
			addTable(new StarEvaluationTable());
			addTable(new WelcomeMessageTable());
			addTable(new HelpImageTable());
			// Relationships are set up only after the last addTable call.
			initRelationships();
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File file;
	private AppTablesDatabase database;

	@Before
	public void openDatabase() {
		// A new TemporaryFolder root per test gives each test an empty database file.
		file = new File(folder.getRoot(), "moviltik.db");
		database = new AppTablesDatabase();
		database.openOrCreateWithPath(file);
	}

	@Test
	public void opensTheFileWithItsTablesAndKeepsTheirRows() {
		// Leaving out SQLite's own tables and android_metadata, and sorting by name, makes the
		// list match exactly the four added tables in order.
		try (Cursor cursor = database.executeSelect("SELECT name FROM sqlite_master WHERE type = 'table'"
				+ " AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata' ORDER BY name")) {
			ArrayList<String> names = new ArrayList<>();
			while (cursor.moveToNext()) names.add(cursor.getString(0));
			assertEquals(Arrays.asList("app_info", "help_image", "star_evaluation", "welcome_message"), names);
		}
		assertTrue(new StarEvaluation(5).save().isSuccess());

		// A second database object on the same file must still see the row saved above, so the
		// count of 1 shows the row reached the file.
		new AppTablesDatabase().openOrCreateWithPath(file);
		assertEquals(1, StarEvaluationTable.getCurrent().countAll());
	}

	@Test
	public void savesReadsAndUpdatesARow() {
		// A fixed millisecond value lets the read-back Date compare with equals.
		Date time = new Date(1700000000000L);
		AppInfo info = new AppInfo();
		info.setLegalInfo("Condiciones");
		info.setPaylandTestMode(true);
		info.setSimulateTimeCurrentTime(time);
		info.setRetentionCost(1.5f);
		info.setTicketFinishedSecondsBefore(300);
		assertTrue(info.save().isSuccess());

		AppInfo read = (AppInfo) AppInfoTable.getCurrent().findOneByPk(info.getOid());
		assertEquals("Condiciones", read.getLegalInfo());
		assertTrue(read.getPaylandTestMode());
		assertEquals(time, read.getSimulateTimeCurrentTime());
		// A delta of 0 holds because 1.5 is exact as a float.
		assertEquals(1.5f, read.getRetentionCost(), 0);
		assertEquals(Integer.valueOf(300), read.getTicketFinishedSecondsBefore());

		read.setLegalInfo("Condiciones 2");
		read.setPaylandTestMode(false);
		assertTrue(read.save().isSuccess());
		// The time was not changed, so it must survive the update unchanged.
		AppInfo updated = (AppInfo) AppInfoTable.getCurrent().findOneByPk(info.getOid());
		assertEquals("Condiciones 2", updated.getLegalInfo());
		assertFalse(updated.getPaylandTestMode());
		assertEquals(time, updated.getSimulateTimeCurrentTime());
		// One row after two saves means the second save updated the row instead of inserting
		// another.
		assertEquals(1, AppInfoTable.getCurrent().countAll());
	}

	@Test
	public void findsRowsWithCriteria() {
		WelcomeMessage hello = welcome(1, "Hola");
		WelcomeMessage parking = welcome(2, "Aparcar");
		WelcomeMessage paying = welcome(3, "Pagar");
		WelcomeMessageTable messages = WelcomeMessageTable.getCurrent();

		Criteria like = new Criteria(messages);
		// The match ignores case, so "APAR%" finds "Aparcar" and neither of the others.
		like.addWhereLikeIgnoreCase(messages.columnTitle, "APAR%");
		assertEquals(parking, messages.findOneWithCriteria(like));

		Criteria equal = new Criteria(messages);
		equal.addWhereEquals(messages.columnSortOrder, 3);
		assertEquals(Arrays.asList(paying), messages.findWithCriteria(equal));

		Criteria others = new Criteria(messages);
		// Leaving out the parking message keeps sort orders 1 and 3; ordering with false returns
		// them 3 then 1.
		others.addWhereNotInListLong(messages.columnOid, new ArrayList<>(Arrays.asList(parking.getOid())));
		others.addOrderBy(messages.columnSortOrder, false);
		assertEquals(Arrays.asList(paying, hello), messages.findWithCriteria(others));

		evaluation(new Date(1000000000000L));
		StarEvaluation newer = evaluation(new Date(1700000000000L));
		StarEvaluationTable evaluations = StarEvaluationTable.getCurrent();
		Criteria recent = new Criteria(evaluations);
		// The cut at 1500000000000 ms falls between the two dates, so only the newer one passes.
		recent.addWhereGreatThan(evaluations.columnDate, new Date(1500000000000L));
		assertEquals(Arrays.asList(newer), evaluations.findWithCriteria(recent));
		// The newer evaluation has the later date and was also saved last.
		assertEquals(newer, StarEvaluationTable.getLastEvaluation());
	}

	@Test
	public void countsAndTruncates() {
		welcome(1, "Hola");
		welcome(2, "Aparcar");
		WelcomeMessageTable messages = WelcomeMessageTable.getCurrent();
		Criteria first = new Criteria(messages);
		first.addWhereEquals(messages.columnSortOrder, 1);
		assertEquals(2, messages.countAll());
		// Only "Hola" has sort order 1, so the criteria count is 1 of 2.
		assertEquals(1, messages.countWithCriteria(first));

		assertTrue(messages.truncate().isSuccess());
		assertEquals(0, messages.countAll());
	}

	@Test
	public void aRowGoesThroughAParcelAndStillUpdatesItsRow() {
		AppInfo info = new AppInfo();
		info.setSimulateTimeCurrentTime(new Date(1700000000000L));
		info.setPaylandTestMode(true);
		info.setRetentionCost(1.5f);
		info.save();
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(info, 0);
		// Rewinding to 0 makes the read start at the written data, not at its end.
		parcel.setDataPosition(0);
		AppInfo copy = parcel.readParcelable(AppInfo.class.getClassLoader());
		parcel.recycle();

		assertEquals(info.getOid(), copy.getOid());
		assertEquals(info.getSimulateTimeCurrentTime(), copy.getSimulateTimeCurrentTime());
		assertTrue(copy.getPaylandTestMode());
		assertEquals(1.5f, copy.getRetentionCost(), 0);
		copy.setLegalInfo("Condiciones");
		assertTrue(copy.save().isSuccess());
		// A count of 1 shows the copy's save updated the existing row.
		assertEquals(1, AppInfoTable.getCurrent().countAll());
		assertEquals("Condiciones", ((AppInfo) AppInfoTable.getCurrent().findOneByPk(info.getOid())).getLegalInfo());
	}

	@Test
	public void downloadsARowsFileAndKeepsItsLocalPath() throws Exception {
		byte[] content = "help image".getBytes();
		HttpServer server = serve("/help.png", content);
		try {
			HelpImage image = helpImage(server, "/help.png");
			File local = new File(folder.getRoot(), "help.png");
			// The item ties the row to the column that holds its URL and to where the file goes.
			FileDownloadItem item = new FileDownloadItem(image, HelpImageTable.getCurrent().columnImage, local.getPath());

			// The call returns the byte count; with a null listener nothing is told of progress.
			assertEquals(Long.valueOf(content.length), new DownloadFileCallable(item, null).call());
			assertArrayEquals(content, Files.readAllBytes(local.toPath()));
			HelpImage read = (HelpImage) HelpImageTable.getCurrent().findOneByPk(image.getOid());
			// After the download the row in the database holds the local path, read back from a
			// fresh lookup.
			assertEquals(local.getPath(), read.getImageLocalPath());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void reportsADownloadsProgressAndAMissingFileAsAnErrorAndSumsTheSizesOfSeveralFiles() throws Exception {
		// 3000 bytes let progress come in more than one step.
		byte[] content = new byte[3000];
		HttpServer server = serve("/help.png", content);
		try {
			List<String> events = new ArrayList<>();
			IFileDownloadItemListener listener = new IFileDownloadItemListener() {
				public void downloadItemStarted(FileDownloadItem item) { events.add("started"); }
				public void downloadItemProcessChanged(FileDownloadItem item, long downloaded, long total) { events.add(downloaded + "/" + total); }
				public void downloadItemFinished(FileDownloadItem item) { events.add("finished"); }
				public void downloadItemFinishedWithError(FileDownloadItem item, String error) { events.add("error " + error); }
			};
			FileDownloadItem found = item(helpImage(server, "/help.png"), "help.png");
			assertEquals(Long.valueOf(3000), new DownloadFileCallable(found, listener).call());
			assertEquals("started", events.get(0));
			// Every progress event between "started" and the last two carries the full total of
			// 3000.
			for (String progress : events.subList(1, events.size() - 1)) assertTrue(progress, progress.endsWith("/3000"));
			assertEquals(Arrays.asList("3000/3000", "finished"), events.subList(events.size() - 2, events.size()));

			events.clear();
			HelpImage missing = helpImage(server, "/missing.png");
			// A 404 gives null and exactly two events: started, then an error that names the
			// status.
			assertNull(new DownloadFileCallable(item(missing, "missing.png"), listener).call());
			assertEquals(2, events.size());
			assertTrue(events.get(1), events.get(1).startsWith("error ") && events.get(1).contains("404"));
			// A failed download stores no local path on its row.
			assertNull(((HelpImage) HelpImageTable.getCurrent().findOneByPk(missing.getOid())).getImageLocalPath());

			FileDownloadItem other = item(helpImage(server, "/help.png"), "other.png");
			// Two 3000-byte files sum to 6000.
			assertEquals(Long.valueOf(6000), new FileDownloadSizeCallable(new ArrayList<>(Arrays.asList(found, other))).call());
		} finally {
			server.stop(0);
		}
	}

	/** A local HTTP server answering the path with the content, and any other path with 404. */
	private static HttpServer serve(String path, byte[] content) throws Exception {
		// Port 0 takes any free port; helpImage reads the real one back from the server's address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().equals(path);
			// A length of -1 sends no body with the 404.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? content.length : -1);
			// A HEAD request gets the 200 and the length but no body.
			if (found && !exchange.getRequestMethod().equals("HEAD")) exchange.getResponseBody().write(content);
			exchange.close();
		});
		server.start();
		return server;
	}

	private static HelpImage helpImage(HttpServer server, String path) {
		HelpImage image = new HelpImage();
		image.setImage("http://127.0.0.1:" + server.getAddress().getPort() + path);
		// Saving gives the row an oid, which the tests use to read it back.
		image.save();
		return image;
	}

	private FileDownloadItem item(HelpImage image, String name) {
		return new FileDownloadItem(image, HelpImageTable.getCurrent().columnImage, new File(folder.getRoot(), name).getPath());
	}

	private static WelcomeMessage welcome(int sortOrder, String title) {
		WelcomeMessage message = new WelcomeMessage();
		message.setSortOrder(sortOrder);
		message.setTitle(title);
		message.save();
		return message;
	}

	private static StarEvaluation evaluation(Date date) {
		StarEvaluation evaluation = new StarEvaluation(4);
		evaluation.setDate(date);
		evaluation.save();
		return evaluation;
	}
}
