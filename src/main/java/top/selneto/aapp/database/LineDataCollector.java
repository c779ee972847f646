package top.selneto.aapp.database;

import java.util.List;

/** Collects every line it is given into the supplied list. */
class LineDataCollector implements XSQLiteDatabaseTools.ForLine {

	/**
	 * This is the caller's own list. Each forNext appends to it, in cursor order.
	 */
	private final List lines;

	@Override
	public void forNext(XSQLiteDatabaseTools.LineData line) {
		lines.add(line);
	}

	LineDataCollector(List lines) {
		this.lines = lines;
	}
}
