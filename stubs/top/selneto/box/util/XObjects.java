// Replacement for XObjects of the maker's "box" library, which can't be had: only the call the app makes.
package top.selneto.box.util;

import java.util.List;

public class XObjects {
	/** a list of Integers as an int[] */
	public static int[] tointArray(List list) {
		int[] array = new int[list.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = (Integer) list.get(i);
		}
		return array;
	}
}
