package top.selneto.aapp.util;

import android.annotation.SuppressLint;
import android.app.Application;

import top.selneto.box.lang.reflect.XReflectPoint;

public class XAppApplicationUtils {
	@SuppressLint("StaticFieldLeak")
	private final static Application CURRENT_APPLICATION;
	static {
		Application application;
		try {
			application = (Application) //An application object.
				new XReflectPoint(Class.forName("android.app.ActivityThread"))
					.m("currentActivityThread").m("getApplication").result();
		} catch (Throwable throwable) {
			// Any failure is rethrown from the static initializer, so first use of this class
			// fails with ExceptionInInitializerError and every later use fails as well.
			try {
				throw new 
					IllegalStateException( String.format("can not access %s context, boom!" , Class.forName("android.app.Application").getCanonicalName() ) , throwable);
			} catch (ClassNotFoundException e) {
				// The class lookup only builds the message; if it fails, NoClassDefFoundError is
				// thrown instead.
				throw new NoClassDefFoundError( e.getMessage() );
			}
		}
		CURRENT_APPLICATION = application;
	}

    /**
     * Returns the application resolved once when this class is loaded.
     *
     * Please pay attention.
     *     This is static application instance, it may leak memory forever.
     *     Please be careful.
	 *     use {@link android.content.Context#getApplicationContext()}
     *
     */
    @SuppressLint("PrivateApi")
    public static Application currentApplication() {
        return CURRENT_APPLICATION;
    }


}
