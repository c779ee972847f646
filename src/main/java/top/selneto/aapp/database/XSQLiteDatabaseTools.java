package top.selneto.aapp.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class XSQLiteDatabaseTools {
	/**
	 * Guards openDatabase and every statement run on it. Java intrinsic locks are reentrant, so
	 * methods that call each other while holding it, such as reOpenDatabase calling closeDatabase,
	 * do not block themselves.
	 */
	private Object lock = new Object();
	
	/**
	 * Kept so reOpenDatabase can open the same file again by its absolute path.
	 */
	private File file;
	
	private SQLiteDatabase openDatabase;
	
	/**
	 * The file at path is opened, or created if absent, as soon as the object is built.
	 */
	public XSQLiteDatabaseTools(String path) {
		this.file = new File(path);
		openDatabase = openDatabase(path);
	}

	/**
	 * Assigns the field itself and also returns it, so the constructor's assignment stores the
	 * same instance.
	 */
	private SQLiteDatabase openDatabase(String path) {
		synchronized (lock) {
			openDatabase = SQLiteDatabase.openOrCreateDatabase(path,null);
			return openDatabase;
		}
	}
	/**
	 * After this the field still refers to the closed connection; only reOpenDatabase assigns a
	 * fresh one.
	 */
	public void closeDatabase() {
		synchronized (lock) {
			if (openDatabase != null) {
				openDatabase.releaseReference();
				openDatabase.releaseReferenceFromContainer();
				openDatabase.close();
			}
		}
	}
	/**
	 * Runs close and open under a single hold of the lock, so no other thread can run a statement
	 * between the two steps.
	 */
	public void reOpenDatabase() {
		synchronized (lock) {
			closeDatabase();
			openDatabase(file.getAbsolutePath());
		}
	}
	private SQLiteDatabase getDatabase() {
		synchronized (lock) {
			if (openDatabase == null) {
				throw new RuntimeException("open database for null");
			}
			return openDatabase;
		}
	}
	
	
	
	/**
	 * Reads table names from sqlite_master, which lists one row per schema object. Filtering on
	 * type='table' leaves out indexes, views and triggers.
	 */
	public List<String> getAllTableName() {
		synchronized (lock) {
			//查询当前数据库
			List<String> list = new ArrayList<String>();

			//获取数据表table
			Cursor cursor = getDatabase().rawQuery("select name from sqlite_master where type='table'",null);  
			// the first row is skipped
			cursor.moveToFirst();
			while (cursor.moveToNext()) {
				list.add(cursor.getString(0));
			}
			cursor.close();
			return list;
		}
	}
	/**
	 * Builds the whole name list on each call and compares names with String.equals, so the match
	 * is case-sensitive.
	 */
	public boolean exitsTableName(String tableName) {
		synchronized (lock) {
			return getAllTableName().contains(tableName);
		}
	}
	public XSQLiteDatabaseTools renameTable(String oldTableName, String newTableName) {
		synchronized (lock) {
			getDatabase().execSQL(
				"alter table "
				+ oldTableName
				+ " rename to "
				+ newTableName);
		}
		return this;
	}
	public XSQLiteDatabaseTools deleteTable(String tableName) {
		synchronized (lock) {
			getDatabase().execSQL("drop table if exists " + tableName);
		}
		return this;
	}
	
	
	
	
	
	
	
	/**
	 * Each entry of columuNames is pasted verbatim between the parentheses, so it may carry a type
	 * and constraints. For example, {"id integer primary key","name text"} gives "create table
	 * t(id integer primary key,name text)".
	 */
	public XSQLiteDatabaseTools addTable(String tableName, String[] columuNames) {
		synchronized (lock) {
			getDatabase().execSQL(
				"create table "
				+ tableName
				+ "("
				+ tostring(columuNames)
				+ ")");
		}

		return this;
	}

	private static String tostring(String[] columuNames) {
		StringJoiner builder = new StringJoiner(",");
		for (int i = 0; i < columuNames.length; i++) {
			builder.add(columuNames[i]);
		}
		return builder.toString();
	}
	
	/**
	 * Joins the entries of array that do not equal any entry of clear, keeping their order. For
	 * example, array {"a","b","c"} and clear {"b"} give "a,c". An empty result yields the empty
	 * string.
	 */
	public static String merge(String[] array, String[] clear) {
		StringJoiner builder = new StringJoiner(",");
		Next: for (int i = 0; i < array.length; i++) {
			String value = array[i];
			for (int l = 0; l < clear.length; l++) {
				if (clear[l].equals(value)) {
					continue Next;
				}
			}
			builder.add(value);
		}
		return builder.toString();
	}
	/**
	 * Joins only the first count entries. count must not exceed array.length.
	 */
	public static String tostring(String[] array, int count) {
		StringJoiner builder = new StringJoiner(",");
		for (int i = 0; i < count; i++) {
			builder.add(array[i]);
		}
		return builder.toString();
	}
	public String[] getColumnNames(String tableName) {
		String[][] columuNames = getColumnPkNameAndNames(tableName, false);
		return columuNames[1];
	}
	public String getColumnPkName(String tableName) {
		String[][] columuNames = getColumnPkNameAndNames(tableName, true);
		return columuNames[0][0];
	}
	private String[][] getColumnPkNameAndNames(String tableName, boolean onlyFirstPk) {
		synchronized (lock) {
			try {
				Cursor cursor = getDatabase().rawQuery("PRAGMA table_info("+ tableName + ")", null);
				int pk_index = cursor.getColumnIndex("pk");
				int name_index = cursor.getColumnIndex("name");
				String[] columnNames = new String[cursor.getCount()];
				int columnNames_offset = 0;
				String pkname = null;
				while (cursor.moveToNext()) {
					String name = cursor.getString(name_index);
					// Once a key column has been found, pk values are no longer read, so later key
					// columns are treated as ordinary columns.
					if (pkname == null) {
						if ("1".equals(cursor.getString(pk_index))) {
							pkname = name;
							if (onlyFirstPk) {
								break;
							}
						}
					}
					columnNames[columnNames_offset++] = name;
				}
				cursor.close();
				return new String[][] {
					new String[] {
						pkname
					},
					columnNames,
				};
			}
			catch (Throwable e) {}
			return null;
		}
	}
	public int getColumnNamesCount(String tableName) {
		synchronized (lock) {
			try {
				Cursor cursor = getDatabase().rawQuery("PRAGMA table_info("+ tableName + ")", null);
				try {
					return cursor.getCount();
				} finally {
					cursor.close();
				}
			}
			catch (Throwable e) {}
			return -1;
		}
	}
	
	
	
	
	
	/**
	 * Collects every row of the table through the callback form of forLine with no filter.
	 */
	public List<LineData> getAllLine(String tableName) {
		List<LineData> list = new ArrayList<LineData>();
		forLine(tableName, null, new ForLine() {
				@Override
				public void forNext(LineData line) {
					list.add(line);
				}
			});
		return list;
	}
	public void forLine(String tableName, ForLine forLine) {
		forLine(tableName, null, forLine);
	}
	/**
	 * Calls forLine.forNext once per matching row while the lock is held. The callback therefore
	 * runs on the caller's thread, and no other thread can use this object until the scan ends.
	 */
	public void forLine(String tableName, Map<String,String> filter, ForLine forLine) {
		synchronized (lock) {
			Cursor cursor;

			String pkname;
			String[] columnNames;
			{
				String[][] columuNames = getColumnPkNameAndNames(tableName, false);
				pkname = columuNames[0][0];
				columnNames = columuNames[1];
			}
			if (columnNames == null) {
				return;
			}
			try {
				// A null or empty filter selects every row. A non-empty filter whose keys name no
				// table column turns into "where 0", which selects none.
				if (filter == null || filter.size() == 0) {
					cursor = getDatabase().rawQuery("select * from "+tableName, null);
				} else {
					{
						String[][] whereClauseAndArgs = getWhereClauseAndWhereArgs(columnNames, filter);
						String whereClause = whereClauseAndArgs[0][0];
						String[] whereArgs = whereClauseAndArgs[1];
						cursor = getDatabase().rawQuery("select * from "+tableName + " where " + whereClause, whereArgs);
					}
				}
			}
			catch (Throwable e) {
				return;
			}

			// One name-to-index map is built per call and shared by every LineData of this scan,
			// as is the columnNames array.
			Map<String,Integer> map = new HashMap<>();
			for (int i = 0; i < columnNames.length; i++) {
				map.put(columnNames[i], i);
			}

			while (cursor.moveToNext()) {
				Object[] columuValues = new Object[columnNames.length];
				for (int i = 0; i < columnNames.length; i++) {
					columuValues[i] = getCursorColumuValue(cursor, i);
				}

				LineData lineData = new LineData();
				LineData.setColumnNames(lineData, columnNames);
				LineData.setColumnIndexs(lineData, map);
				LineData.setColumuValues(lineData, columuValues);
				LineData.setTableName(lineData, tableName);
				LineData.setPkname(lineData, pkname);

				forLine.forNext(lineData);
			}
			cursor.close();
		}
	}
	/**
	 * The COUNT(*) result is read as a long and narrowed to int.
	 */
	public int getLineCount(String tableName) {
		synchronized (lock) {
			SQLiteStatement stmt = getDatabase().compileStatement("SELECT COUNT(*) FROM " + tableName);
			return (int)stmt.simpleQueryForLong();
		}
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Produces values in the order of columuNames, one per column. Names absent from map, or a
	 * null map, leave null in that slot. For example, names {id,name} with map {name:"x"} give
	 * {null,"x"}.
	 */
	public Object[] toColumuValue(String[] columuNames, Map<String,Object> map) {
		if (columuNames == null) {
			throw new RuntimeException("columu name list for null.");
		}
		Object[] values = new Object[columuNames.length];

		if (map != null) {
			int c = 0;
			for (int i = 0; i < columuNames.length; i++) {
				values[c++] = map.get(columuNames[i]);
			}
		}
		return values;
	}
	/**
	 * The same alignment as toColumuValue, but with String values, for statements whose arguments
	 * are bound as text.
	 */
	public String[] toColumuValue_2(String[] columuNames, Map<String,String> map) {
		if (columuNames == null) {
			throw new RuntimeException("columu name list for null.");
		}
		String[] values = new String[columuNames.length];

		if (map != null) {
			int c = 0;
			for (int i = 0; i < columuNames.length; i++) {
				values[c++] = map.get(columuNames[i]);
			}
		}
		return values;
	}
	
	/**
	 * Every column of the table is listed in the insert, so columns missing from map are bound as
	 * SQL NULL rather than left to their defaults. For two columns id and name this runs "insert
	 * into t(id,name) values (?,?)".
	 */
	public XSQLiteDatabaseTools addLineObjVal(String tableName, Map<String, Object> map) {
		synchronized (lock) {
			String[] columuNames = getColumnNames(tableName);
			StringJoiner ai = new StringJoiner(",");
			for (int i = 0; i < columuNames.length; i++) {
				ai.add("?");
			}
			getDatabase().execSQL(
				"insert into "
				+tableName
				+ "("
				+ tostring(columuNames)
				+ ") values ("
				+ ai.toString()
				+ ")",
				toColumuValue(columuNames, map));
		}
		return this;
	}
	
	/**
	 * Same as addLineObjVal, but each value is bound as a String.
	 */
	public XSQLiteDatabaseTools addLineStrVal(String tableName, Map<String, String> map) {
		synchronized (lock) {
			String[] columuNames = getColumnNames(tableName);
			StringJoiner ai = new StringJoiner(",");
			for (int i = 0; i < columuNames.length; i++) {
				ai.add("?");
			}
			getDatabase().execSQL(
				"insert into "
				+tableName
				+ "("
				+ tostring(columuNames)
				+ ") values ("
				+ ai.toString()
				+ ")",
				toColumuValue_2(columuNames, map));
		}
		return this;
	}
	
	
	/**
	 * Returns the first row matching every filter entry, or null if none matches. The filter must
	 * not be null, and a filter naming no table column matches nothing.
	 */
	public LineData searchLine(String tableName, Map<String,String> filter) {
		synchronized (lock) {
			Cursor cursor;
			
			
					String pkname;
					String[] columnNames;
					{
						String[][] columuNames = getColumnPkNameAndNames(tableName, false);
						pkname = columuNames[0][0];
						columnNames = columuNames[1];
					}

					String whereClause;
					String[] whereArgs;
					{
						String[][] whereClauseAndArgs = getWhereClauseAndWhereArgs(columnNames, filter);
						whereClause = whereClauseAndArgs[0][0];
						whereArgs = whereClauseAndArgs[1];
					}
					cursor = getDatabase().rawQuery("select * from "+tableName + " where " + whereClause + " limit 1", whereArgs);
					if (cursor.moveToNext()) {
						Map<String,Integer> map = new HashMap<>();
						for (int i = 0; i < columnNames.length; i++) {
							map.put(columnNames[i], i);
						}

						Object[] columuValues = new Object[columnNames.length];
						for (int i = 0; i < columnNames.length; i++) {
							columuValues[i] = getCursorColumuValue(cursor, i);
						}

						LineData lineData = new LineData();
						LineData.setColumnNames(lineData, columnNames);
						LineData.setColumnIndexs(lineData, map);
						LineData.setColumuValues(lineData, columuValues);
						LineData.setTableName(lineData, tableName);
						LineData.setPkname(lineData, pkname);

						cursor.close();
						return lineData;
					}
					cursor.close();
			return null;
		}
	}
	public boolean existLine(String tableName, Map<String,String> filter) {
		return searchLine(tableName, filter) != null;
	}
	/**
	 * Walks the columns in table order and adds "col=?" for each one whose filter value is
	 * non-null. Keys that are not table columns are ignored. For example, columns {id,name,age}
	 * and filter {age:"3", name:"a", x:"b"} give clause "name=? AND age=?" with args {"a","3"}.
	 */
	private String[][] getWhereClauseAndWhereArgs(String[] columuNames, Map<String,String> map) {
		StringJoiner whereClause_builder = new StringJoiner(" AND ");
		// no column of the filter: match no row
		whereClause_builder.setEmptyValue("0");
		List<String> whereArgs_list = new ArrayList<>();
		for (int i = 0; i < columuNames.length; i++) {
			if (columuNames[i] != null && map.get(columuNames[i]) != null) {
				whereClause_builder.add(columuNames[i] + "=" + "?");
				whereArgs_list.add(map.get(columuNames[i]));
			}
		}
		String[] whereArgs = new String[whereArgs_list.size()];
		whereArgs_list.toArray(whereArgs);
		whereArgs_list.clear();

		String whereClause = whereClause_builder.toString();

		return new String[][] {
			new String[] {
				whereClause
			},
			whereArgs
		};
	}
	/**
	 * Returns false instead of throwing when the delete fails, after printing the stack trace.
	 */
	public boolean deleteLineTry(String tableName, Map<String,String> filter) {
		synchronized (lock) {
			try {
				deleteLine(tableName, filter);
				return true;
			}
			catch (Throwable e) {
				e.printStackTrace();
				return false;
			}
		}
	}
	/**
	 * A null or empty filter deletes nothing. Because of the "0" clause, a filter whose keys match
	 * no column also deletes nothing, so a whole table is never cleared through this method.
	 */
	public XSQLiteDatabaseTools deleteLine(String tableName, Map<String,String> filter) {
		synchronized (lock) {
			if (filter == null || filter.size() == 0) {
				return this;
			}
			String[] tableColumuNames;
			{
				String[][] columuNames = getColumnPkNameAndNames(tableName, false);
				tableColumuNames = columuNames[1];
			}
			{
				String whereClause;
				String[] whereArgs;
				{
					String[][] whereClauseAndArgs = getWhereClauseAndWhereArgs(tableColumuNames, filter);
					whereClause = whereClauseAndArgs[0][0];
					whereArgs = whereClauseAndArgs[1];
				}
				getDatabase().delete(tableName, whereClause, whereArgs);
			}

			return this;
		}
	}
	/**
	 * Returns false instead of throwing when the update fails, after printing the stack trace.
	 */
	public boolean updateLineTry(String tableName, Map<String,String> filter, Map<String,Object> newObjectValues) {
		synchronized (lock) {
			try {
				updateLine(tableName, filter, newObjectValues);
				return true;
			}
			catch (Throwable e) {
				e.printStackTrace();
				return false;
			}
		}
	}
	/**
	 * An empty newObjectValues returns without touching the database. Rows are selected with the
	 * same filter rules as deleteLine, so a filter naming no column updates nothing.
	 */
	public XSQLiteDatabaseTools updateLine(String tableName, Map<String,String> filter, Map<String,Object> newObjectValues) {
		synchronized (lock) {
			if (newObjectValues == null || newObjectValues.size() == 0) {
				return this;
			}
			String[] tableColumuNames;
			{
				String[][] columuNames = getColumnPkNameAndNames(tableName, false);
				tableColumuNames = columuNames[1];
			}
			{
				String whereClause;
				String[] whereArgs;
				{
					String[][] whereClauseAndArgs = getWhereClauseAndWhereArgs(tableColumuNames, filter);
					whereClause = whereClauseAndArgs[0][0];
					whereArgs = whereClauseAndArgs[1];
				}
				ContentValues values=new ContentValues();
				for (String key:newObjectValues.keySet()) {
					putContentValues(values, key, newObjectValues.get(key));
				}
				getDatabase().update(tableName,values, whereClause, whereArgs);
			}


			return this;
		}
	}
	
	/**
	 * Chooses the ContentValues.put overload that matches the boxed type, so numbers and blobs
	 * keep their storage class. Any other non-null object is stored as its toString(), and null is
	 * stored as SQL NULL.
	 */
	private static void putContentValues(ContentValues values, String key, Object newValue) {
		if (newValue instanceof String) {
			values.put(key, (String) newValue);
		} else if (newValue instanceof byte[]) {
			values.put(key, (byte[]) newValue);
		} else if (newValue instanceof Long) {
			values.put(key, (Long) newValue);
		} else if (newValue instanceof Byte) {
			values.put(key, (Byte) newValue);
		} else if (newValue instanceof Short) {
			values.put(key, (Short) newValue);
		} else if (newValue instanceof Boolean) {
			values.put(key, (Boolean) newValue);
		} else if (newValue instanceof Double) {
			values.put(key, (Double) newValue);
		} else if (newValue instanceof Float) {
			values.put(key, (Float) newValue);
		} else if (newValue instanceof Integer) {
			values.put(key, (Integer) newValue);
		} else {
			if (newValue == null) {
				values.put(key, (String) null);
			} else {
				values.put(key, newValue.toString());
			}
		}
	}
	/**
	 * Maps each SQLite storage class to one Java type: INTEGER to Long, FLOAT to Double, TEXT to
	 * String, BLOB to byte[], and NULL to null. The type is taken per cell, so values in one
	 * column may differ from row to row.
	 */
	private static Object getCursorColumuValue(Cursor cursor, int columuValuesIndex) {
		Object columuValue;
		int columuType = cursor.getType(columuValuesIndex);
		switch (columuType) {
			case Cursor.FIELD_TYPE_BLOB: {
				columuValue = cursor.getBlob(columuValuesIndex);
				break;
			}
			case Cursor.FIELD_TYPE_FLOAT: {
				columuValue = new Double(cursor.getDouble(columuValuesIndex));
				break;
			}
			case Cursor.FIELD_TYPE_INTEGER: {
				columuValue = new Long(cursor.getLong(columuValuesIndex));
				break;
			}
			case Cursor.FIELD_TYPE_NULL: {
				columuValue = null;
				break;
			}
			case Cursor.FIELD_TYPE_STRING: {
				columuValue = cursor.getString(columuValuesIndex);
				break;
			}
			default: {
				throw new RuntimeException("unknown value type: "+columuType);
			}
		}
		return columuValue;
	}
	/**
	 * The reverse of getCursorColumuValue. It recognizes only the four Java types that method
	 * produces, plus null, and throws for anything else.
	 */
	private static int getLineDataColumnValueType(LineData row, int column) {
		Object value = row.getColumuValue(column);
		if (value instanceof String) {
			return FIELD_TYPE_STRING;
		} else if (value instanceof Long) {
			return FIELD_TYPE_INTEGER;
		} else if (value instanceof Double) {
			return FIELD_TYPE_FLOAT;
		} else if (value instanceof byte[]) {
			return FIELD_TYPE_BLOB;
		} else if (value == null) {
			return FIELD_TYPE_NULL;
		}
		throw new RuntimeException("run error column index: " + column + ", value type unknown: " + value);
	}
	/**
	 * These values are the same numbers as Android's Cursor.FIELD_TYPE_ constants, so the two can
	 * be compared directly.
	 */
	public static final int FIELD_TYPE_INTEGER = 1;
	public static final int FIELD_TYPE_FLOAT = 2;
	public static final int FIELD_TYPE_STRING = 3;
	public static final int FIELD_TYPE_BLOB = 4;
	public static final int FIELD_TYPE_NULL = 0;
	/** one row of a table: its column names, values, table name and pk name */
	public static class LineData {
		private String[] columnNames;
		/**
		 * Maps a column name to its position in columuValues. A name not in the table yields null,
		 * and getColumuValue(String) then throws on unboxing.
		 */
		private Map<String,Integer> columnIndexs;
		/**
		 * One value per column, at the same positions as columnNames.
		 */
		private Object[] columuValues;
		private String tableName;
		/**
		 * The name of the first primary-key column, or null if the table has none.
		 */
		private String pkname;

		public Object getColumuValue(int column) {
			return columuValues[column];
		}
		public Object getColumuValue(String columnName) {
			return getColumuValue(columnIndexs.get(columnName));
		}
		public int getColumuValueType(int column) {
			return getLineDataColumnValueType(this, column);
		}

		@Override
		public String toString() {
			StringJoiner builder = new StringJoiner(", ", "{", "}");
			for (int i = 0; i < columnNames.length; i++) {
				Object value = columuValues[i];
				// Byte arrays are printed element by element, because a plain array would print
				// only its identity.
				builder.add(columnNames[i] + "=" + (value instanceof byte[] ? java.util.Arrays.toString((byte[]) value) : value));
			}
			return builder.toString();
		}

		/**
		 * The setters are static and package-private, so only code in this package fills in a
		 * row's fields.
		 */
		static void setColumnNames(LineData row, String[] columnNames) {
			row.columnNames = columnNames;
		}
		static void setColumnIndexs(LineData row, Map<String,Integer> columnIndexs) {
			row.columnIndexs = columnIndexs;
		}
		static void setColumuValues(LineData row, Object[] columuValues) {
			row.columuValues = columuValues;
		}
		static void setTableName(LineData row, String tableName) {
			row.tableName = tableName;
		}
		static void setPkname(LineData row, String pkname) {
			row.pkname = pkname;
		}
	}
	/**
	 * A callback that receives one row per call, in cursor order, while the scanning method still
	 * holds the lock.
	 */
	public interface ForLine {
		public void forNext(LineData lineData);
	}
}
