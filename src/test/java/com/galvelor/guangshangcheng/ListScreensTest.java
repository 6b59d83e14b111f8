/*
 * Runs the same Robolectric checks against two ten-tab list screens, TttjActivity and
 * ChaozhigouActivity. The pages of each screen are read out of the activity's pageListTejia field
 * by reflection. Views are found by resource names built from a tab index, so TABS, LISTS and the
 * layout's numbered ids must keep one order. FeedHost.start() runs before each test, and most
 * tests wait until every tab's main_layoutN view is GONE before reading lists. The tests cover
 * first load, tab switching, pull-to-refresh paging, row clicks, and the no-network and
 * failing-feed paths.
 */
package com.galvelor.guangshangcheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvelor.FeedHost;
import com.galvelor.entity.ProductBean;
import com.galvelor.util.HttpUrl;
import com.galvelor.util.PullToRefreshView;
import com.yijia.taoshangcheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Both ten-tab screens, each against its own feed on the stand-in.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ListScreensTest {

	/**
	 * Tab labels in pager order; a row's expected title is titlePrefix, the label and a one-based
	 * number, e.g. "特价数码 1" for the first row of tab 2 on the first screen.
	 */
	private static final String[] TABS = {"女装", "男装", "数码", "家居", "母婴", "配饰", "鞋包", "美妆", "美食", "其他"};
	/**
	 * Id stems for each tab's list, in the same order as TABS: tab 3 uses the view named
	 * jiaju_listview.
	 */
	private static final String[] LISTS = {"nvzhuang", "nanzhuang", "shuma", "jiaju", "muying", "peishi", "xiebao", "meizhuang", "meishi", "qita"};

	/**
	 * Each row gives the activity class, the title prefix its rows carry, and the name of the
	 * static HttpUrl field holding its feed address; name = "{0}" labels each run by the class.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static List<Object[]> screens() {
		return Arrays.asList(new Object[][] {
				{TttjActivity.class, "特价", "tejia_url"},
				{ChaozhigouActivity.class, "超值", "czg_url"}});
	}

	/**
	 * Set once per run from one row of screens().
	 */
	private final Class<? extends Activity> screen;
	private final String titlePrefix;
	private final String feed;
	/**
	 * The address FeedHost.start() returns; the failing-feed test builds its bad feed address from
	 * it.
	 */
	private String base;
	/**
	 * Set by open(); every helper below reads views through it, so open() must run first.
	 */
	private Activity activity;

	public ListScreensTest(Class<? extends Activity> screen, String titlePrefix, String feed) {
		this.screen = screen;
		this.titlePrefix = titlePrefix;
		this.feed = feed;
	}

	@Before
	public void pointAtStandIn() throws Exception {
		base = FeedHost.start();
	}

	private void open() {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen);
		// Taken before setup() so the field already holds the screen if setup() does not finish
		// normally, as in the failing-feed test.
		activity = controller.get();
		controller.setup();
	}

	private View page(int tab) throws Exception {
		// Both screen classes must declare a field of this name holding a List<View> in tab order,
		// or getDeclaredField throws.
		java.lang.reflect.Field pages = screen.getDeclaredField("pageListTejia");
		pages.setAccessible(true);
		return ((List<View>) pages.get(activity)).get(tab);
	}

	private View view(int tab, String name) throws Exception {
		// Resolves the id by name at run time, so names like "main_layout" + tab need no R
		// constants; a name the resources lack gives id 0.
		return page(tab).findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	private ListView list(int tab) throws Exception {
		return (ListView) view(tab, LISTS[tab] + "_listview");
	}

	private ProductBean item(int tab, int position) throws Exception {
		return (ProductBean) list(tab).getAdapter().getItem(position);
	}

	/**
	 * Returns true only when all ten tabs' main_layoutN views are GONE, and wraps reflection
	 * failures as unchecked so it can serve as a condition for FeedHost.waitUntil.
	 */
	private boolean loaded() {
		try {
			for (int tab = 0; tab < 10; tab++) {
				if (view(tab, "main_layout" + tab).getVisibility() != View.GONE) {
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void drag(View view, float fromY, float toY) {
		// Sends one gesture of three events at x = 100 with the move halfway: drag(pull, 400, 100)
		// passes through 250 going up, a pull-up, and drag(pull, 100, 400) goes down, a pull-down.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	@Test
	public void opensAndLoadsEveryTabFromItsOwnFeed() throws Exception {
		open();
		FeedHost.waitUntil(this::loaded);
		for (int tab = 0; tab < 10; tab++) {
			// Four rows per tab; the titles prove each tab read its own selection of the feed and
			// not a neighbour's.
			assertEquals(4, list(tab).getAdapter().getCount());
			assertEquals(titlePrefix + TABS[tab] + " 1", item(tab, 0).getTitle());
		}
	}

	@Test
	public void tabTapsAndSwipesMoveThePageTheIndicatorAndTheColour() throws Exception {
		open();
		ViewPager pager = activity.findViewById(R.id.vPager_Sc);
		TextView first = activity.findViewById(R.id.txtnvzhuang);
		TextView shuma = activity.findViewById(R.id.txtshuma);
		TextView peishi = activity.findViewById(R.id.txtpeishi);
		// The selected tab label is purple and the others sc_black; the first tab starts selected.
		int purple = activity.getResources().getColor(R.color.purple);
		int black = activity.getResources().getColor(R.color.sc_black);
		assertEquals(purple, first.getCurrentTextColor());

		shuma.performClick();
		assertEquals(2, pager.getCurrentItem());
		assertEquals(purple, shuma.getCurrentTextColor());
		assertEquals(black, first.getCurrentTextColor());
		assertTrue(activity.findViewById(R.id.imgTransBg).getAnimation() instanceof TranslateAnimation);

		// where a swipe settles: the pager reports the page it selects
		pager.setCurrentItem(5);
		assertEquals(5, pager.getCurrentItem());
		assertEquals(purple, peishi.getCurrentTextColor());
		assertEquals(black, shuma.getCurrentTextColor());
	}

	@Test
	public void pullDownReloadsAndPullUpAppendsUntilTheFeedEnds() throws Exception {
		open();
		FeedHost.waitUntil(this::loaded);
		ViewPager pager = activity.findViewById(R.id.vPager_Sc);
		for (int tab = 0; tab < 10; tab++) {
			pager.setCurrentItem(tab);
			FeedHost.run(100);
			final ListView list = list(tab);
			final PullToRefreshView pull = (PullToRefreshView) view(tab, "main_pull_refresh_view" + tab);
			// Header is taken as the pull view's child 0 and footer as child 2, with the list
			// between them.
			final View header = pull.getChildAt(0);
			final View footer = pull.getChildAt(2);

			// the next page joins the shown list only when its message is handled
			list.setSelection(3);
			FeedHost.run(100);
			drag(pull, 400, 100);
			assertEquals(View.VISIBLE, footer.getVisibility());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Thread.sleep(1000);
			// After a second of looper idling and a real second of sleep the footer shows, yet the
			// count is still 4; the wait below then sees 4 + 2 = 6 with the footer hidden.
			assertEquals(4, list.getAdapter().getCount());
			FeedHost.waitUntil(() -> list.getAdapter().getCount() == 6 && footer.getVisibility() == View.GONE);

			// a reload shows the first page again, and paging starts over from it
			final Object shown = list.getAdapter();
			list.setSelection(0);
			FeedHost.run(100);
			drag(pull, 100, 400);
			assertEquals(View.VISIBLE, header.getVisibility());
			FeedHost.waitUntil(() -> list.getAdapter() != shown && header.getVisibility() == View.GONE);
			assertEquals(4, list.getAdapter().getCount());

			list.setSelection(3);
			FeedHost.run(100);
			drag(pull, 400, 100);
			FeedHost.waitUntil(() -> list.getAdapter().getCount() == 6 && footer.getVisibility() == View.GONE);
			// Index 5 is the sixth row, the last of the second page, so its title ends in 6.
			assertEquals(titlePrefix + TABS[tab] + " 6", item(tab, 5).getTitle());

			// Counted before the drag so the wait detects exactly one new toast from pulling past
			// the last page.
			int toasts = ShadowToast.shownToastCount();
			list.setSelection(5);
			FeedHost.run(100);
			drag(pull, 400, 100);
			FeedHost.waitUntil(() -> ShadowToast.shownToastCount() == toasts + 1 && footer.getVisibility() == View.GONE);
			assertEquals("没有更多宝贝啦 ~", ShadowToast.getTextOfLatestToast());
			assertEquals(6, list.getAdapter().getCount());
		}
	}

	@Test
	public void aPullAwayFromTheTopOrTheEndDoesNothing() throws Exception {
		open();
		FeedHost.waitUntil(this::loaded);
		ListView list = list(0);
		PullToRefreshView pull = (PullToRefreshView) view(0, "main_pull_refresh_view0");
		// From row 3 a pull-down is away from the top, and from row 0 a pull-up is away from the
		// end; after 1.5 s neither header nor footer shows and the list keeps four rows.
		list.setSelection(3);
		FeedHost.run(100);
		drag(pull, 100, 400);
		drag(pull, 400, 380);
		list.setSelection(0);
		FeedHost.run(100);
		drag(pull, 400, 100);
		FeedHost.run(1500);
		assertEquals(View.GONE, pull.getChildAt(0).getVisibility());
		assertEquals(View.GONE, pull.getChildAt(2).getVisibility());
		assertEquals(4, list.getAdapter().getCount());
	}

	@Test
	public void aRowOpensItsProductAndBackClosesTheScreen() throws Exception {
		open();
		FeedHost.waitUntil(this::loaded);
		for (int tab = 0; tab < 10; tab++) {
			// Clicks position 2 with id 2 and no view; the started intent must target
			// GoodsDetailActivity and carry that row's num_iid as the "id" extra.
			list(tab).performItemClick(null, 2, 2);
			Intent detail = shadowOf(activity).getNextStartedActivity();
			assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
			assertEquals(item(tab, 2).getNum_iid(), detail.getStringExtra("id"));
		}
		// The detail screen is built on its own from such an intent; its first content child, a
		// WebView, must have loaded HttpUrl.item_url followed by the id.
		Activity goods = Robolectric.buildActivity(GoodsDetailActivity.class,
				new Intent().putExtra("id", item(9, 2).getNum_iid())).setup().get();
		WebView page = (WebView) ((ViewGroup) goods.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(HttpUrl.item_url + item(9, 2).getNum_iid(), shadowOf(page).getLastLoadedUrl());

		// Clicking img_netease_top finishes the list screen.
		activity.findViewById(R.id.img_netease_top).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withNoActiveNetworkNothingLoads() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Set before open() so the screen already has no active network while it sets up.
		shadowOf(manager).setActiveNetworkInfo(null);
		open();
		drag(view(0, "main_pull_refresh_view0"), 100, 400);
		FeedHost.run(1500);
		for (int tab = 0; tab < 10; tab++) {
			// Every tab's main_layoutN stays visible and no list gets an adapter, even after a
			// pull-down on tab 0.
			assertEquals(View.VISIBLE, view(tab, "main_layout" + tab).getVisibility());
			assertNull(list(tab).getAdapter());
		}
	}

	@Test
	public void aFailingFeedOpensTheNoConnectionScreenAndExits() throws Exception {
		// Overwrites this screen's static HttpUrl feed field by reflection with a /pic/ address,
		// which FeedServer answers with an image, not JSON.
		HttpUrl.class.getField(feed).set(null, base + "/pic/none.png?cid=");
		assertTrue(FeedHost.exitsAfter(this::open) > 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(CannotConnectInternetActivity.class.getName(), next.getComponent().getClassName());
		// The started intent carries flag = 1; the default of 0 makes a missing extra fail the
		// check.
		assertEquals(1, next.getIntExtra("flag", 0));
	}
}
