/*
 * Checks NetworkUtils.getNetworkState by setting the active network on the shadow
 * ConnectivityManager and reading back the code. A connected Wi-Fi network gives 1, a connected
 * mobile network gives 2, and any other case gives 0.
 */
package com.galvelor.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private int stateWith(NetworkInfo info) {
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
		return NetworkUtils.getNetworkState(context);
	}

	/**
	 * Builds a network of the given type whose state and detailed state are both CONNECTED, or
	 * both still CONNECTING.
	 */
	private static NetworkInfo network(int type, boolean connected) {
		return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.CONNECTING,
				type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.CONNECTING);
	}

	@Test
	public void onlyAConnectedWifiOrMobileNetworkLetsTheScreensLoad() {
		assertEquals(1, stateWith(network(ConnectivityManager.TYPE_WIFI, true)));
		assertEquals(2, stateWith(network(ConnectivityManager.TYPE_MOBILE, true)));
		// A Wi-Fi network that is only connecting, a connected Bluetooth network and no active
		// network each give 0.
		assertEquals(0, stateWith(network(ConnectivityManager.TYPE_WIFI, false)));
		assertEquals(0, stateWith(network(ConnectivityManager.TYPE_BLUETOOTH, true)));
		assertEquals(0, stateWith(null));
	}
}
