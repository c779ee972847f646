// Replacement for XReflectPoint of the maker's "box" library, which can't be had:
// a point at a class or an object that calls no-argument methods by name, hidden ones too.
package top.selneto.box.lang.reflect;

import java.lang.reflect.Method;

public class XReflectPoint {
	private final Class<?> type;
	private final Object object;

	/** points at the class: m() calls its static methods */
	public XReflectPoint(Class<?> type) {
		this(type, null);
	}

	private XReflectPoint(Class<?> type, Object object) {
		this.type = type;
		this.object = object;
	}

	/** calls the no-argument method name and points at what it returns */
	public XReflectPoint m(String name) throws ReflectiveOperationException {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Method method = c.getDeclaredMethod(name);
				method.setAccessible(true);
				Object value = method.invoke(object);
				return new XReflectPoint(value == null ? method.getReturnType() : value.getClass(), value);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		throw new NoSuchMethodException(type.getName() + "." + name + "()");
	}

	/** the object pointed at */
	public Object result() {
		return object;
	}
}
