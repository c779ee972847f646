/*
 * A HashMap whose keys and values are String types, with put methods that return the map itself so
 * entries can be chained in one expression.
 */
package top.selneto.aapp.database;

public class ValueMapStr <K extends String, V extends String> extends java.util.HashMap<K, V> {
	public ValueMapStr(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
	}
	public ValueMapStr(int initialCapacity) {
		super(initialCapacity);
	}
	public ValueMapStr() {
		super();
	}

	public ValueMapStr(java.util.Map<? extends K, ? extends V> m) {
		super(m);
	}

	/**
	 * Returns this map instead of the replaced value, so an overwritten entry is lost unnoticed.
	 */
	public ValueMapStr<K, V> p(K key, V value) {
		super.put(key, value);
		return this;
	}

	public ValueMapStr<K, V> pAll(java.util.Map<K, V> m) {
		super.putAll(m);
		return this;
	}
}
