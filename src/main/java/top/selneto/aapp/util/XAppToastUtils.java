/*
 * Shows short Android toasts for any object, either through a caller's context or through the
 * context returned by XAppApplicationUtils.currentApplication().
 */
package top.selneto.aapp.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

public class XAppToastUtils { 

	public static void toast(Context context, Object string) {
		// Concatenating with an empty string turns any object into its toString text, and a null
		// argument into "null".
		Toast.makeText(context, string + "", Toast.LENGTH_SHORT).show();
	}
	@SuppressLint("PrivateApi")
	public static void  currentToast(Object object) {
		toast(XAppApplicationUtils.currentApplication(), object);
	}

}
