package com.galvelor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galvelor.util.HttpUrl;
import com.sun.net.httpserver.HttpServer;

import feedstub.FeedServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part: the feed stand-in on a free loopback port, HttpUrl pointed at it, and the
 * main looper run while the screens' threads load.
 */
public class FeedHost {

	private static HttpServer server;

	/** Starts the stand-in once and points every address in HttpUrl at it: same paths, this host. */
	public static String start() throws Exception {
		if (server == null) {
			server = FeedServer.start(0);
		}
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		for (Field field : HttpUrl.class.getFields()) {
			field.set(null, ((String) field.get(null)).replaceFirst("^http://[^/]+", base));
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
}
