/*
 * A HashMap with String keys whose p and pAll methods insert entries and return the same map, so
 * several insertions chain in one expression.
 */
package top.selneto.aapp.database;

/**
 * convenient parameter object
 * */
public class ValueMapObj<K extends java.lang.String, V> extends java.util.HashMap<K, V> {
	public ValueMapObj(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
	}
	public ValueMapObj(int initialCapacity) {
		super(initialCapacity);
	}
	public ValueMapObj() {
		super();
	}
	public ValueMapObj(java.util.Map<? extends K, ? extends V> m) {
		super(m);
	}

	/**
	 * Discards put's previous value, so a repeated key is silently overwritten.
	 */
	public ValueMapObj<K, V> p(K key, V value) {
		super.put(key, value);
		return this;
	}
	public ValueMapObj<K, V> pAll(java.util.Map<K,V> m) {
		super.putAll(m);
		return this;
	}

}
