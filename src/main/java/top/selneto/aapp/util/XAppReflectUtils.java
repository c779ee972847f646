package top.selneto.aapp.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

public class XAppReflectUtils {

	/**
	 * Makes the framework's hidden (non-SDK) classes and members reachable by reflection.
	 * From Android 9 (API 28) on they are exempted through VMRuntime, itself reached by reflection.
	 */
	@SuppressLint("PrivateApi")
	public static void init(Context context) {
		// Hidden-API restrictions begin at API 28, so older versions need nothing.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			return;
		}
		try {
			Method forName = Class.class.getDeclaredMethod("forName", String.class);
			Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
			Class<?> vmRuntime = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
			Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntime, "getRuntime", new Class[0]);
			Method setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(vmRuntime, "setHiddenApiExemptions", new Class[]{String[].class});
			// Every class signature starts with "L", so this prefix exempts all hidden members for
			// this process.
			setHiddenApiExemptions.invoke(getRuntime.invoke(null), new Object[]{new String[]{"L"}});
		} catch (Throwable throwable) {
			// Any failure ends here, so on API 28+ init throws unless its caller catches it.
			throw new IllegalStateException("can not exempt hidden api, boom!", throwable);
		}
	}
}
