/*
 * Checks the DAO layer against a real SQLite database. A DestinationDAO is run through insert,
 * select, update and delete on the bundled data. Two small annotated value classes have their
 * tables built by DAOTableCreator from their field annotations. Each test opens its DAO, works
 * through it, and reads the raw columns back through the query helper to see what BaseDAO actually
 * wrote. Each table takes its name from the mapping's name attribute, so the raw queries go to
 * note and alarm.
 */
package com.dalnovex.siamwedding.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalnovex.siamwedding.AppTestRunner;
import com.dalnovex.siamwedding.TestApp;
import com.dalnovex.siamwedding.database.DestinationDAO;
import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.base.DAOTableCreator;
import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbPrimaryKey;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.database.value.DestinationValue;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Data access through BaseDAO, and BaseDAO's mapping of column types. */
@RunWith(AppTestRunner.class)
public class DataAccessTest {

	private final Context mContext = TestApp.context();

	/**
	 * Four columns, one per field type, let the tests see how each DbFieldType is declared, stored
	 * and read back.
	 */
	@DbMapping(name = "note", dbName = "notes")
	public static class NoteValue extends DbValue {
		@DbField(name = "note_id", type = DbFieldType.INTEGER, nullable = false)
		@DbPrimaryKey
		int id;

		@DbField(name = "done", type = DbFieldType.BOOL)
		boolean done;

		@DbField(name = "text", type = DbFieldType.TEXT)
		String text;

		@DbField(name = "due", type = DbFieldType.DATETIME)
		Date due;
	}

	/**
	 * Keeps a DATETIME column in a long field. It shares its dbName with NoteValue, and the test
	 * reads its table through a NoteDAO handle, so both DAOs must reach the same database.
	 */
	@DbMapping(name = "alarm", dbName = "notes")
	public static class AlarmValue extends DbValue {
		@DbField(name = "ring", type = DbFieldType.DATETIME)
		long ring;
	}

	public static class NoteDAO extends BaseDAO<NoteValue> {
		public NoteDAO(Context aContext) {
			super(aContext, NoteValue.class);
		}

		SQLiteDatabase db() {
			return mDb;
		}
	}

	@Test
	public void destinationDaoInsertsSelectsUpdatesAndDeletes() {
		// Launching first puts the bundled destination data in place, which holds three rows.
		TestApp.launch();
		DestinationDAO tDao = new DestinationDAO(mContext);
		tDao.open();
		assertEquals(3, tDao.selectAll().length);

		DestinationValue tNew = new DestinationValue();
		tNew.setListOrder(4);
		tNew.setNameEn("Pattaya");
		// insert returns the new row's id, 4 after the three bundled rows, and the select below
		// finds that id on the row.
		assertEquals(4, tDao.insert(tNew));
		DestinationValue tRow = tDao.select("name_en = ?", new String[] { "Pattaya" })[0];
		assertEquals(4, tRow.getDestinationId());

		// update takes the old and the new value, so the new one is a clone of the row read back
		// with one field changed; row 3 is then checked to see that only the matching row changed.
		DestinationValue tChanged = (DestinationValue) tRow.clone();
		tChanged.setNameEn("Pattaya Beach");
		tDao.update(tRow, tChanged);
		assertEquals("Pattaya Beach", tDao.select("destination_id = ?", new String[] { "4" })[0].getNameEn());
		assertEquals("Krabi", tDao.select("destination_id = ?", new String[] { "3" })[0].getNameEn());

		// tChanged matches the row as it is now stored, so deleting it leaves the three bundled
		// rows.
		tDao.delete(tChanged);
		assertEquals(3, tDao.selectAll().length);
		tDao.deleteAll();
		assertEquals(0, tDao.selectAll().length);
		tDao.close();
	}

	@Test
	public void createTableAndColumnTypes() {
		NoteDAO tDao = new NoteDAO(mContext);
		tDao.open();
		// Registering the DAO before createTables puts its mapping among the tables created.
		DAOTableCreator.registerDAO(tDao);
		DAOTableCreator.createTables(tDao.db());
		assertEquals("note_id INTEGER 1 1, done BOOL 0 0, text TEXT 0 0, due DATETIME 0 0, ",
				query(tDao.db(), "PRAGMA table_info(note)", 1, 2, 3, 5));

		NoteValue tNote = new NoteValue();
		// The id set here is not kept: insert returns 1, and the row holds note_id 1, the id
		// SQLite assigned.
		tNote.id = 99;
		tNote.done = true;
		// Calendar months count from zero, so month 1 here is the second month, as the stored text
		// shows.
		tNote.due = new GregorianCalendar(2024, 1, 29, 13, 45, 10).getTime();
		assertEquals(1, tDao.insert(tNote));
		// Raw SQL stores 2 in the BOOL column, a value the DAO does not write in this test;
		// note_id becomes 2, the next id after 1.
		tDao.db().execSQL("INSERT INTO note (done) VALUES (2)");
		// Null columns print as "null", and the DATETIME is stored as text in year-month-day
		// hour:minute:second form, not as a number.
		assertEquals("1 1 null 2024-02-29 13:45:10, 2 2 null null, ",
				query(tDao.db(), "SELECT * FROM note ORDER BY note_id", 0, 1, 2, 3));

		NoteValue[] tRows = tDao.selectAll();
		assertTrue(tRows[0].done);
		// A null TEXT column is read back as an empty string, not as null.
		assertEquals("", tRows[0].text);
		assertEquals(tNote.due, tRows[0].due);
		// The stored 2 reads back as false, so only 1 counts as true when a BOOL is read; a null
		// DATETIME reads back as null.
		assertFalse(tRows[1].done);
		assertNull(tRows[1].due);
		tDao.close();
	}

	@Test
	public void longTimestampIsWrittenAsDatetime() {
		// An empty anonymous subclass, because the test needs a DAO for AlarmValue and none is
		// declared.
		BaseDAO<AlarmValue> tDao = new BaseDAO<AlarmValue>(mContext, AlarmValue.class) {
		};
		NoteDAO tDb = new NoteDAO(mContext);
		tDao.open();
		tDb.open();
		DAOTableCreator.registerDAO(tDao);
		DAOTableCreator.createTables(tDb.db());
		AlarmValue tAlarm = new AlarmValue();
		// The long holds epoch milliseconds, and the assert expects the same text form that a Date
		// field gets.
		tAlarm.ring = new GregorianCalendar(2024, 1, 29, 13, 45, 10).getTimeInMillis();
		tDao.insert(tAlarm);
		assertEquals("2024-02-29 13:45:10, ", query(tDb.db(), "SELECT ring FROM alarm", 0));
		tDao.close();
		tDb.close();
	}

	/** The given columns of each row, space separated, each row followed by ", ". */
	private static String query(SQLiteDatabase aDb, String aSql, int... aColumns) {
		// Cursor.getString gives null for a null column, and StringBuilder appends that as "null".
		// Every row, the last one included, ends in ", ", which is why the expected strings end
		// that way; the try-with-resources closes the cursor even if reading fails.
		StringBuilder tOut = new StringBuilder();
		try (Cursor tCursor = aDb.rawQuery(aSql, null)) {
			while (tCursor.moveToNext()) {
				for (int i = 0; i < aColumns.length; i++) {
					tOut.append(i == 0 ? "" : " ").append(tCursor.getString(aColumns[i]));
				}
				tOut.append(", ");
			}
		}
		return tOut.toString();
	}
}
