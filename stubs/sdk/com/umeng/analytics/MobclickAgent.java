// Stand-in for the Umeng analytics SDK (com.umeng.analytics), which is not rebuilt here:
// it keeps only the two calls the screens make, and records and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
