/*
 * Boots the app's launcher screen under Robolectric against the local feed server from FeedHost
 * and prints what it shows. It resolves the launch intent from the package manager, builds and
 * sets up that activity, pumps the main looper for 3 s so background loads deliver, then reads the
 * screen's titles field reflectively and walks the view tree for pictures and text.
 */
package com.galvelor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a phone's launcher would, with Robolectric as the host and the feed stand-in
 * as the server, and prints what the first screen shows. Not part of the test run:
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		System.out.println("feed stand-in: " + FeedHost.start());
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
		FeedHost.run(3000);
		System.out.println("screen: " + screen.getName());
		// The launcher class must declare a field named titles, or getDeclaredField throws
		// NoSuchFieldException and the run fails.
		Field titles = screen.getDeclaredField("titles");
		titles.setAccessible(true);
		System.out.println("ads: " + titles.get(activity));
		List<String> pictures = new ArrayList<String>();
		List<String> words = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), pictures, words);
		System.out.println("images with a picture: " + pictures);
		System.out.println("words: " + words);
	}

	private static void collect(View view, List<String> pictures, List<String> words) {
		// Only ImageViews with both a drawable and an id are listed, by resource entry name; every
		// TextView's text is collected in tree order, empty ones included.
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getId() != View.NO_ID) {
			pictures.add(view.getResources().getResourceEntryName(view.getId()));
		}
		if (view instanceof TextView) {
			words.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), pictures, words);
			}
		}
	}
}
