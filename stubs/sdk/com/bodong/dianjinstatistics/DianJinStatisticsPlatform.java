// Stand-in for the DianJin statistics SDK (com.bodong.dianjinstatistics), which is not rebuilt
// here: it keeps only the two calls the screens make, and records and sends nothing.
package com.bodong.dianjinstatistics;

import android.content.Context;

public class DianJinStatisticsPlatform {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
