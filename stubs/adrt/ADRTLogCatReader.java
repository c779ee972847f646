// Stand-in for AIDE's debug bridge (adrt), which sends the app's logcat to the IDE that runs it.
// No IDE is here: the call only lets the app start.
package adrt;

import android.content.Context;

public class ADRTLogCatReader {
	public static void onContext(Context context, String debuggerPackageName) {
	}
}
