/*
 * Exercises XSQLiteDatabaseTools against a real SQLite file under Robolectric. Each test opens a
 * new file holding three fruit rows, and close() releases it afterwards. The tests cover table and
 * column metadata, typed round trips of inserted values, row reads with and without filters,
 * updates and deletes limited to matching rows, the Try variants that report failure as false, and
 * closing and reopening. They show that a filter naming an unknown column, or an empty filter,
 * matches nothing rather than everything.
 */
package top.selneto.aapp.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import top.selneto.aapp.database.XSQLiteDatabaseTools.LineData;

@RunWith(RobolectricTestRunner.class)
public class XSQLiteDatabaseToolsTest {
	/**
	 * A fresh folder for each test, so every test gets its own database file.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private XSQLiteDatabaseTools db;

	@Before
	public void open() {
		// Pear and plum share the price 2.5, so a filter can match more than one row. Image is
		// left unset, so it is stored as SQL NULL.
		db = new XSQLiteDatabaseTools(new File(folder.getRoot(), "test.db").getPath());
		db.addTable("fruit", new String[]{"id INTEGER PRIMARY KEY", "name TEXT", "price REAL", "image BLOB"});
		// Values are given as strings and are stored under the column's declared type.
		db.addLineStrVal("fruit", new ValueMapStr().p("id", "1").p("name", "apple").p("price", "1.5"));
		db.addLineStrVal("fruit", new ValueMapStr().p("id", "2").p("name", "pear").p("price", "2.5"));
		db.addLineStrVal("fruit", new ValueMapStr().p("id", "3").p("name", "plum").p("price", "2.5"));
	}

	@After
	public void close() {
		// The close test closes and reopens the database itself, so this closes the reopened
		// connection.
		db.closeDatabase();
	}

	/**
	 * Gathers the name column of each row in order, so row sets can be compared as plain lists.
	 */
	private static List<Object> names(List<LineData> lines) {
		List<Object> names = new ArrayList<>();
		for (LineData line : lines) {
			names.add(line.getColumuValue("name"));
		}
		return names;
	}

	@Test
	public void tables() {
		db.addTable("tree", new String[]{"name"});
		// android_metadata, the first table, is not listed
		assertEquals(Arrays.asList("fruit", "tree"), db.getAllTableName());
		db.renameTable("tree", "bush");
		assertTrue(db.exitsTableName("bush"));
		assertFalse(db.exitsTableName("tree"));
		db.deleteTable("bush");
		assertFalse(db.exitsTableName("bush"));
	}

	@Test
	public void columns() {
		// Names come back in the order they were declared.
		assertArrayEquals(new String[]{"id", "name", "price", "image"}, db.getColumnNames("fruit"));
		assertEquals(4, db.getColumnNamesCount("fruit"));
		assertEquals("id", db.getColumnPkName("fruit"));
		db.addTable("tree", new String[]{"name"});
		// A table with no declared primary key gives null.
		assertNull(db.getColumnPkName("tree"));

		// merge drops every name from the first array that also appears in the second, then joins
		// the rest with commas: {id,name,price} minus {name} gives "id,price".
		assertEquals("id,price", XSQLiteDatabaseTools.merge(new String[]{"id", "name", "price"}, new String[]{"name"}));
		// tostring joins the first n names, so n=2 gives "id,name".
		assertEquals("id,name", XSQLiteDatabaseTools.tostring(new String[]{"id", "name", "price"}, 2));
	}

	@Test
	public void rowsInKeepEachValueAndItsType() {
		// Objects keep their types when inserted: the int, double and byte[] are stored as
		// INTEGER, REAL and BLOB.
		db.addLineObjVal("fruit", new ValueMapObj().p("id", 7).p("name", "fig").p("price", 0.25).p("image", "rgb".getBytes()));
		LineData row = db.searchLine("fruit", new ValueMapStr().p("id", "7"));

		// An INTEGER column is read back as a Long, so the expected value is 7L, not 7.
		assertEquals(7L, row.getColumuValue(0));
		assertEquals("fig", row.getColumuValue("name"));
		assertEquals(0.25, row.getColumuValue("price"));
		// A byte[] has no content equality, so it is checked with assertArrayEquals.
		assertArrayEquals("rgb".getBytes(), (byte[]) row.getColumuValue(3));
		assertEquals(XSQLiteDatabaseTools.FIELD_TYPE_INTEGER, row.getColumuValueType(0));
		assertEquals(XSQLiteDatabaseTools.FIELD_TYPE_STRING, row.getColumuValueType(1));
		assertEquals(XSQLiteDatabaseTools.FIELD_TYPE_FLOAT, row.getColumuValueType(2));
		assertEquals(XSQLiteDatabaseTools.FIELD_TYPE_BLOB, row.getColumuValueType(3));
		// toString prints the columns in table order and prints a blob as its byte values.
		assertEquals("{id=7, name=fig, price=0.25, image=[114, 103, 98]}", row.toString());

		// Apple was inserted without an image, so that column reads as null with FIELD_TYPE_NULL.
		LineData apple = db.searchLine("fruit", new ValueMapStr().p("name", "apple"));
		assertNull(apple.getColumuValue("image"));
		assertEquals(XSQLiteDatabaseTools.FIELD_TYPE_NULL, apple.getColumuValueType(3));
	}

	@Test
	public void rowsOut() {
		// Rows come back in insert order.
		assertEquals(Arrays.asList("apple", "pear", "plum"), names(db.getAllLine("fruit")));
		assertEquals(3, db.getLineCount("fruit"));

		List<LineData> lines = new ArrayList<>();
		// Without a filter, the collector is handed every row.
		db.forLine("fruit", new LineDataCollector(lines));
		assertEquals(Arrays.asList("apple", "pear", "plum"), names(lines));
		lines.clear();
		// The filter keeps only the rows whose price is 2.5.
		db.forLine("fruit", new ValueMapStr().p("price", "2.5"), new LineDataCollector(lines));
		assertEquals(Arrays.asList("pear", "plum"), names(lines));

		// Two rows match, and searchLine gives the first, pear.
		assertEquals("pear", db.searchLine("fruit", new ValueMapStr().p("price", "2.5")).getColumuValue("name"));
		// All filter entries must match: plum at 1.5 finds nothing.
		assertTrue(db.existLine("fruit", new ValueMapStr().p("name", "plum").p("price", "2.5")));
		assertFalse(db.existLine("fruit", new ValueMapStr().p("name", "plum").p("price", "1.5")));
		// a filter that names no column matches no row
		assertFalse(db.existLine("fruit", new ValueMapStr().p("colour", "red")));
	}

	@Test
	public void updateChangesOnlyMatchedRows() {
		// Both 2.5 rows are renamed, and apple is left as it was.
		db.updateLine("fruit", new ValueMapStr().p("price", "2.5"), new ValueMapObj().p("name", "sold"));
		assertEquals(Arrays.asList("apple", "sold", "sold"), names(db.getAllLine("fruit")));
		// An unknown column and an empty filter both change nothing, as the unchanged list below
		// shows.
		db.updateLine("fruit", new ValueMapStr().p("colour", "red"), new ValueMapObj().p("name", "x"));
		db.updateLine("fruit", new ValueMapStr(), new ValueMapObj().p("name", "x"));
		assertEquals(Arrays.asList("apple", "sold", "sold"), names(db.getAllLine("fruit")));

		// The int 3 goes into a REAL column, so it reads back as the Double 3.0.
		assertTrue(db.updateLineTry("fruit", new ValueMapStr().p("id", "1"), new ValueMapObj().p("price", 3)));
		assertEquals(3.0, db.searchLine("fruit", new ValueMapStr().p("id", "1")).getColumuValue("price"));

		// The Try variant turns the error for a missing table into false, while updateLine lets
		// the SQLiteException through.
		assertFalse(db.updateLineTry("missing", new ValueMapStr().p("id", "1"), new ValueMapObj().p("name", "x")));
		assertThrows(SQLiteException.class, () -> db.updateLine("missing", new ValueMapStr().p("id", "1"), new ValueMapObj().p("name", "x")));
	}

	@Test
	public void deleteRemovesOnlyMatchedRows() {
		// Only the row named pear is removed.
		db.deleteLine("fruit", new ValueMapStr().p("name", "pear"));
		assertEquals(Arrays.asList("apple", "plum"), names(db.getAllLine("fruit")));
		// an empty filter, or one that names no column, deletes nothing
		db.deleteLine("fruit", new ValueMapStr());
		db.deleteLine("fruit", new ValueMapStr().p("colour", "red"));
		assertEquals(2, db.getLineCount("fruit"));

		// Returns true when the delete runs without error.
		assertTrue(db.deleteLineTry("fruit", new ValueMapStr().p("id", "1")));
		assertEquals(Arrays.asList("plum"), names(db.getAllLine("fruit")));

		// As with update, a missing table gives false from the Try variant and a SQLiteException
		// otherwise.
		assertFalse(db.deleteLineTry("missing", new ValueMapStr().p("id", "1")));
		assertThrows(SQLiteException.class, () -> db.deleteLine("missing", new ValueMapStr().p("id", "1")));
	}

	@Test
	public void closeAndReopenKeepTheRows() {
		db.closeDatabase();
		// Once closed, a query throws IllegalStateException instead of opening the file again.
		assertThrows(IllegalStateException.class, () -> db.getLineCount("fruit"));
		// Reopens the same path, so the rows written before the close are still there.
		db.reOpenDatabase();
		assertEquals(Arrays.asList("apple", "pear", "plum"), names(db.getAllLine("fruit")));
	}
}
