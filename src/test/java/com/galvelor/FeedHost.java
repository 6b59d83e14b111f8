package com.galvelor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galvelor.util.HttpUrl;
import com.sun.net.httpserver.HttpServer;

import feedstub.FeedServer;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The host's part: the feed stand-in on a free loopback port, HttpUrl pointed at it, and the
 * main looper run while the screens' threads load.
 */
public class FeedHost {

	private static HttpServer server;
	private static final Map<Field, String> addresses = new HashMap<Field, String>();

	/**
	 * Starts the stand-in once and points every address in HttpUrl at it (same paths, this host),
	 * undoing any change a test made to them.
	 */
	public static String start() throws Exception {
		if (server == null) {
			server = FeedServer.start(0);
			for (Field field : HttpUrl.class.getFields()) {
				addresses.put(field, (String) field.get(null));
			}
		}
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		for (Map.Entry<Field, String> address : addresses.entrySet()) {
			address.getKey().set(null, address.getValue().replaceFirst("^http://[^/]+", base));
		}
		return base;
	}

	/** Runs the main looper and its clock until the condition holds; fails after 10 s. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	/** Runs the main looper and its clock for the given real time. */
	public static void run(long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	/**
	 * Starts the screen, then runs the main looper for two seconds, with System.exit turned into an
	 * exception so the JVM lives on; returns how many times the app asked to exit.
	 */
	public static int exitsAfter(Runnable start) throws InterruptedException {
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		int exits = 0;
		try {
			try {
				start.run();
			} catch (SecurityException e) {
				exits++;
			}
			for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end;) {
				try {
					run(50);
				} catch (SecurityException e) {
					exits++;
				}
			}
		} finally {
			System.setSecurityManager(previous);
		}
		return exits;
	}
}
