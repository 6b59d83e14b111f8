/*
 * Robolectric tests for the home screen (TabShouyeActivity) and the list and detail screens it
 * opens, run against the local feed server that FeedHost starts and points HttpUrl at. Each test
 * builds a screen, pumps the main looper until background loads land, then clicks views and checks
 * the started intents, adapters and images. TILES and TILE_NAMES line up index by index, six tiles
 * per floor, and the tests derive each tile's cat query and first product title from that index.
 */
package com.galvelor.guangshangcheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvelor.FeedHost;
import com.galvelor.entity.ProductBean;
import com.galvelor.util.HttpUrl;
import com.yijia.taoshangcheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	// the floor tiles in the order of the home feed's groups and items
	private static final int[] TILES = {
			R.id.firstf_nvzhuang, R.id.firstf_nv_shang, R.id.firstf_nv_xia, R.id.yingman, R.id.handu, R.id.artka,
			R.id.secondf_nanzhuang, R.id.secondf_nanzhuang_shang, R.id.secondf_nanzhuang_xia, R.id.gxg, R.id.jack, R.id.uniqlo,
			R.id.thirdf_nvxie, R.id.thirdf_nvxie_shang, R.id.thirdf_nvxie_xia, R.id.dafuni, R.id.ugg, R.id.achette,
			R.id.fourthf_neiyi, R.id.fourthf_neiyi_shang, R.id.fourthf_neiyi_xia, R.id.nanjiren, R.id.aimu, R.id.gujin};
	/**
	 * Same index as TILES: each name begins its tile's first product title, e.g. index 7 expects
	 * 夹克 1.
	 */
	private static final String[] TILE_NAMES = {
			"连衣裙", "毛衣", "外套", "茵曼", "韩都衣舍", "阿卡", "衬衫", "夹克", "休闲裤", "GXG", "杰克琼斯", "优衣库",
			"短靴", "单鞋", "雪地靴", "达芙妮", "UGG", "雅氏", "文胸", "保暖内衣", "睡衣", "南极人", "爱慕", "古今"};
	private static final int[] FLOORS = {R.id.firstf, R.id.secondf, R.id.thirdf, R.id.fourthf};
	private static final String[] FLOOR_CATS = {"50025135", "50025174", "50025829", "50025983"};

	private String base;
	private Activity home;

	@Before
	public void pointAtStandIn() throws Exception {
		// Runs before each test and also restores the HttpUrl addresses that the failure tests
		// overwrite.
		base = FeedHost.start();
	}

	/**
	 * get() comes before setup() so home is assigned even when setup throws, which the exit test
	 * relies on.
	 */
	private void open() {
		ActivityController<TabShouyeActivity> controller = Robolectric.buildActivity(TabShouyeActivity.class);
		home = controller.get();
		controller.setup();
	}

	private boolean floorsShown() {
		for (int tile = 0; tile < TILES.length; tile++) {
			// Only the first three tiles of each floor (tile % 6 < 3) must have a picture before
			// the floors count as shown.
			if (tile % 6 < 3 && ((ImageView) home.findViewById(TILES[tile])).getDrawable() == null) {
				return false;
			}
		}
		return true;
	}

	private LinearLayout dots() {
		return home.findViewById(R.id.lvdots);
	}

	private Intent started(Activity from, int id) {
		from.findViewById(id).performClick();
		return shadowOf(from).getNextStartedActivity();
	}

	private <T extends Activity> T startFrom(Class<T> screen, Intent intent) throws Exception {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static ListView shownList(Activity screen) throws Exception {
		// The list screens set a bare ListView as their content view, so it is the first child of
		// android.R.id.content, and waiting for its adapter waits for the load.
		final ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		FeedHost.waitUntil(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	public void opensWithTheAdsAndTheFloorImages() throws Exception {
		open();
		FeedHost.waitUntil(() -> dots().getChildCount() > 0 && floorsShown());
		// Three ads give three dots and three pager pages.
		assertEquals(3, dots().getChildCount());
		assertEquals(3, ((ViewPager) home.findViewById(R.id.vp)).getAdapter().getCount());
		// the loader scales each picture to the height the screen asks for
		assertEquals(200, ((BitmapDrawable) ((ImageView) home.findViewById(R.id.thirdf_nvxie)).getDrawable()).getBitmap().getHeight());
	}

	@Test
	public void theAdsAdvanceWithTheirDotAndTheShownAdOpensItsLink() throws Exception {
		open();
		final ViewPager pager = home.findViewById(R.id.vp);
		FeedHost.waitUntil(() -> pager.getAdapter() != null);
		// the ad shown first opens its link before any page change (the pages stand in order)
		int first = pager.getCurrentItem();
		// Clicking the current page, not page 0, keeps the check valid whichever page the pager
		// starts on.
		pager.getChildAt(first).performClick();
		assertEquals(base + "/ad/" + (first + 1) + ".html", shadowOf(home).getNextStartedActivity().getStringExtra("url"));

		// Relies on the home screen's ad timer moving the pager while the looper runs; the focused
		// dot must follow to index 1.
		FeedHost.waitUntil(() -> pager.getCurrentItem() == 1);
		assertEquals(R.drawable.dot_focused, shadowOf(dots().getChildAt(1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.dot_normal, shadowOf(dots().getChildAt(0).getBackground()).getCreatedFromResId());

		pager.getChildAt(1).performClick();
		Intent advice = shadowOf(home).getNextStartedActivity();
		assertEquals(AdviceActivity.class.getName(), advice.getComponent().getClassName());
		assertEquals(base + "/ad/2.html", advice.getStringExtra("url"));
	}

	@Test
	public void closingTheHomeScreenStopsTheAdTimer() throws Exception {
		ActivityController<TabShouyeActivity> controller = Robolectric.buildActivity(TabShouyeActivity.class).setup();
		// Reads the private scheduler by reflection; awaitTermination returning true shows destroy
		// shut it down within one second.
		Field timer = TabShouyeActivity.class.getDeclaredField("scheduledExecutorService");
		timer.setAccessible(true);
		ExecutorService scheduler = (ExecutorService) timer.get(controller.get());
		controller.pause().stop().destroy();
		assertTrue(scheduler.awaitTermination(1, TimeUnit.SECONDS));
	}

	@Test
	public void everyTileAndFloorOpensTheProductsOfItsQuery() throws Exception {
		open();
		FeedHost.waitUntil(this::floorsShown);
		for (int tile = 0; tile < TILES.length; tile++) {
			Intent intent = started(home, TILES[tile]);
			// Expected cat is 101000 + floor * 1000 + place + 1, e.g. tile 7 (floor 1, place 1)
			// gives 101000 + 1000 + 2 = 102002.
			assertEquals(HttpUrl.ping_url + "cat=" + (101000 + tile / 6 * 1000 + tile % 6 + 1), intent.getStringExtra("url"));
			ListView list = shownList(startFrom(ShouyeProductActivity.class, intent));
			assertEquals(TILE_NAMES[tile] + " 1", ((ProductBean) list.getAdapter().getItem(0)).getTitle());
		}
		for (int floor = 0; floor < FLOORS.length; floor++) {
			Intent intent = started(home, FLOORS[floor]);
			assertEquals(HttpUrl.ping_url + "cat=" + FLOOR_CATS[floor], intent.getStringExtra("url"));
			assertEquals(2, shownList(startFrom(ShouyeProductActivity.class, intent)).getAdapter().getCount());
		}
	}

	@Test
	public void theProductListOpensAProduct() throws Exception {
		ShouyeProductActivity products = startFrom(ShouyeProductActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ShouyeProductActivity.class).putExtra("url", HttpUrl.ping_url + "cat=102005"));
		ListView list = shownList(products);
		// Clicking position 1 rather than 0 shows the detail id comes from the clicked row.
		list.performItemClick(null, 1, 1);
		Intent detail = shadowOf(products).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(((ProductBean) list.getAdapter().getItem(1)).getNum_iid(), detail.getStringExtra("id"));
	}

	@Test
	public void theTopButtonAndTheShortcutsOpenTheirScreens() throws Exception {
		open();
		FeedHost.waitUntil(this::floorsShown);
		FenleiActivity fenlei = startFrom(FenleiActivity.class, started(home, R.id.img_netease_top));
		ListView categories = shownList(fenlei);
		// The category screen flattens all groups into 16 rows; row 7 must send cat=102003 when
		// clicked.
		assertEquals(16, categories.getAdapter().getCount());
		assertEquals("休闲裤", categories.getAdapter().getItem(7));
		categories.performItemClick(null, 7, 7);
		assertEquals(HttpUrl.ping_url + "cat=102003", shadowOf(fenlei).getNextStartedActivity().getStringExtra("url"));

		JiukuaijiuActivity jiukuaijiu = startFrom(JiukuaijiuActivity.class, started(home, R.id.jiukuaijiu));
		ListView items = shownList(jiukuaijiu);
		assertEquals(5, items.getAdapter().getCount());
		items.performItemClick(null, 4, 4);
		assertEquals(((ProductBean) items.getAdapter().getItem(4)).getNum_iid(),
				shadowOf(jiukuaijiu).getNextStartedActivity().getStringExtra("id"));

		// These two shortcuts are checked only for the screen they start, not for its content.
		assertEquals(TttjActivity.class.getName(), started(home, R.id.tejia).getComponent().getClassName());
		assertEquals(ChaozhigouActivity.class.getName(), started(home, R.id.chaozhigou).getComponent().getClassName());
	}

	@Test
	public void backAsksBeforeEndingTheProcess() throws Exception {
		open();
		// onKeyDown must consume back and show a dialog; its negative button only dismisses it,
		// and a second press with the positive button ends the process.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		FeedHost.run(100);
		assertFalse(dialog.isShowing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		FeedHost.run(100);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void withNoActiveNetworkNothingLoads() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network NetworkUtils returns 0, so nothing loads: no dots, no tile
		// pictures, and the tejia shortcut starts nothing.
		shadowOf(manager).setActiveNetworkInfo(null);
		open();
		FeedHost.run(1500);
		assertEquals(0, dots().getChildCount());
		for (int tile : TILES) {
			assertNull(((ImageView) home.findViewById(tile)).getDrawable());
		}
		home.findViewById(R.id.tejia).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void aFailingFeedOpensTheNoConnectionScreenAndExits() throws Exception {
		HttpUrl.shouye_url = base + "/pic/none.png";
		// exitsAfter turns each System.exit into a counted SecurityException, so a count above
		// zero shows an exit was requested.
		assertTrue(FeedHost.exitsAfter(this::open) > 0);
		assertEquals(CannotConnectInternetActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theNewListScreensFailLikeTheOthers() throws Exception {
		// The category screen's feed is redirected the same way, and its setup must end in the
		// no-connection screen plus an exit.
		HttpUrl.fenlei_url = base + "/pic/none.png";
		final ActivityController<FenleiActivity> fenlei = Robolectric.buildActivity(FenleiActivity.class);
		assertTrue(FeedHost.exitsAfter(fenlei::setup) > 0);
		assertEquals(CannotConnectInternetActivity.class.getName(),
				shadowOf(fenlei.get()).getNextStartedActivity().getComponent().getClassName());
	}
}
