/*
 * Shows a ten-tab product browser: a row of text labels in a horizontal scroll strip, a ViewPager
 * of ten list pages, and a sliding indicator image under the selected label. onCreate runs
 * initView, setPageAdapter and loadData in that order, and loadData starts one worker thread per
 * tab to fetch that tab's first page. Each worker posts its list to mHandler, using what 0 to 9
 * for a fresh first page, 10 to 19 for an appended page and 20 for no more pages. Pull-down and
 * pull-up listeners start the same fetch-and-post cycle, and any failed fetch is posted to
 * handlerError instead.
 */
package com.galvelor.guangshangcheng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bodong.dianjinstatistics.DianJinStatisticsPlatform;
import com.umeng.analytics.MobclickAgent;
import com.yijia.taoshangcheng.R;
import com.galvelor.adpter.MyPageAdapter;
import com.galvelor.adpter.ProductAdapter;
import com.galvelor.entity.ProductBean;
import com.galvelor.entity.TotalProduct;
import com.galvelor.service.Source;
import com.galvelor.util.HttpUrl;
import com.galvelor.util.NetworkUtils;
import com.galvelor.util.PageDataUtilTejia;
import com.galvelor.util.PullToRefreshView;
import com.galvelor.util.PullToRefreshView.OnFooterRefreshListener;
import com.galvelor.util.PullToRefreshView.OnHeaderRefreshListener;

import java.util.List;

/**
 * Serves as the click listener for all ten tab labels and as the page-change listener of the
 * pager, so a tap on a label and a swipe of the pager both end in imgTransMod and leave the
 * highlighted label in step with the shown page.
 */
public class ChaozhigouActivity extends Activity implements OnClickListener,
		OnPageChangeListener {

	private static final String TAG = "ScrollMenu---->";
	/**
	 * Scrollable strip that holds the tab labels; imgTransMod scrolls it so that the newly
	 * selected label is brought back on screen when it lies partly outside the display.
	 */
	private HorizontalScrollView horiScroll;
	private ViewPager vPager_Sc;
	/**
	 * Indicator image that imgTransMod slides from under the previous label to under the new one;
	 * its own width is used to center it on each label.
	 */
	private ImageView imgTransBg;
	private ImageView back;
	/**
	 * Tab labels, wired to pager pages by onClick and onPageSelected: nvzhuang 0, nanzhuang 1,
	 * shuma 2, jiaju 3, muying 4, peishi 5, xiaobao 6, meizhuang 7, meishi 8, qita 9.
	 */
	private TextView txtjiaju, txtmeishi, txtmeizhuang, txtmuying, txtnanzhuang,
			txtnvzhuang, txtpeishi, txtqita, txtshuma, txtxiaobao;
	/**
	 * The ten page views from PageDataUtilTejia.getPageList; setPageAdapter reads indexes 0 to 9
	 * from it, so it must hold at least ten views in the tab order above.
	 */
	private List<View> pageListTejia;
	private MyPageAdapter mAdapter;
	private TextView curTxt;
	/**
	 * One list view per tab, each found inside its own page view; an item click opens
	 * GoodsDetailActivity for the matching entry of the same tab's list_* field.
	 */
	private ListView nvzhuang_listview, nanzhuang_listview, shuma_listview,
			jiaju_listview, muying_listview, peishi_listview, xiebao_listview,
			meizhuang_listview, meishi_listview, qita_listview;
	/**
	 * Last first-page response per tab. loadData and the header listeners assign these on worker
	 * threads and read only getList from them before posting.
	 */
	private TotalProduct total_nvzhuang, total_nanzhuang, total_shuma,
			total_jiaju, total_muying, total_peishi, total_xiebao,
			total_meizhuang, total_meishi, total_qita;
	/**
	 * Backing lists of the adapters. mHandler replaces one with a new first page on what 0 to 9
	 * and appends to it on what 10 to 19, and the item click listeners read product ids from them
	 * by position.
	 */
	private List<ProductBean> list_nvzhuang, list_nanzhuang, list_shuma,
			list_jiaju, list_muying, list_peishi, list_xiebao, list_meizhuang,
			list_meishi, list_qita;
	/**
	 * Adapters are rebuilt for each first page rather than reused, so a pull-down refresh swaps
	 * the whole adapter while a footer load only notifies the existing one.
	 */
	private ProductAdapter nvzhuangAdapter, nanzhuangAdapter, shumaAdapter,
			jiajuAdapter, muyingAdapter, peishiAdapter, xiebaoAdapter,
			meizhuangAdapter, meishiAdapter, qitaAdapter;
	/**
	 * Loading indicators found in each page as main_layout0 to main_layout9; mHandler hides the
	 * matching one when that tab's first page arrives, and nothing in this class shows them again.
	 */
	private ProgressBar progressBar0, progressBar1, progressBar2, progressBar3,
			progressBar4, progressBar5, progressBar6, progressBar7,
			progressBar8, progressBar9, progressBar10;
	/**
	 * Pull-to-refresh containers, one per tab; their header and footer listeners drive refreshes
	 * and loads of more pages, and mHandler calls their completion methods when a result is
	 * handled.
	 */
	private PullToRefreshView mPullToRefreshView0, mPullToRefreshView1,
			mPullToRefreshView2, mPullToRefreshView3, mPullToRefreshView4,
			mPullToRefreshView5, mPullToRefreshView6, mPullToRefreshView7,
			mPullToRefreshView8, mPullToRefreshView9;
	/**
	 * Added to or subtracted from the label's screen x in imgTransMod's scroll checks; it starts
	 * at 0 and this class never reassigns it, so those checks compare the raw screen position.
	 */
	private int offset = 0;
	/**
	 * Display width in pixels, set in initView and used by imgTransMod to tell whether a label's
	 * right edge runs past the screen.
	 */
	private int disWidth;
	/**
	 * Page counters for footer loads, one per tab index. They are read and advanced on the worker
	 * threads started by the footer listeners, and set back to 0 with each fresh first page.
	 */
	private int currentPage0=0;
	private int currentPage1=0;
	private int currentPage2=0;
	private int currentPage3=0;
	private int currentPage4=0;
	private int currentPage5=0;
	private int currentPage6=0;
	private int currentPage7=0;
	private int currentPage8=0;
	private int currentPage9=0;
	/**
	 * Base address for every request; a tab's category code string is appended for its first page,
	 * and "&page=" with the counter is appended for footer loads.
	 */
	private String url=HttpUrl.czg_url;//超值购URL


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tejia);
		initView();
		setPageAdapter();
		loadData();

	}

	/**
	 * Starts ten independent worker threads, one per tab, only when NetworkUtils.getNetworkState
	 * returns 1 or 2. With any other state nothing is fetched and no message is posted, so every
	 * progress bar stays visible and every list stays without an adapter. The threads finish in no
	 * fixed order; mHandler handles each message on the main thread as it arrives.
	 */
	private void loadData() {
		int networkState = NetworkUtils.getNetworkState(this);
		if (networkState == 1 || networkState == 2){
		new Thread() {
			@Override
			public void run() {
				try{
				// First page for tab 0, requested with no page parameter. Any exception from the
				// request or from reading its list, including a null result, goes to the catch
				// below.
				total_nvzhuang = Source.getTotalProduct1(url+"1401");
				list_nvzhuang = total_nvzhuang.getList();
				// Carries the same list object that was just stored in the field; mHandler case 0
				// stores it again on the main thread and builds the adapter from it.
				Message msg = new Message();
				msg.what = 0;
				msg.obj = list_nvzhuang;
				mHandler.sendMessage(msg);
				}
				catch (Exception e1) {
					// Sends what 100 with arg1 1; handlerError ignores both values and reacts to
					// any message the same way.
					handlerError.sendMessage(handlerError.obtainMessage(
							100, 1));
				}
				}
		}.start();
		// The nine blocks below repeat the tab 0 pattern for tabs 1 to 9, each with its own
		// category code string and fields, and each posting what equal to its tab index so
		// mHandler fills the right list view.
		new Thread() {
			@Override
			public void run() {
				try{
				total_nanzhuang = Source.getTotalProduct1(url+"1403");
				list_nanzhuang = total_nanzhuang.getList();
				Message msg = new Message();
				msg.what = 1;
				msg.obj = list_nanzhuang;
				mHandler.sendMessage(msg);
				}
				catch (Exception e1) {
					handlerError.sendMessage(handlerError.obtainMessage(
							100, 1));
				}
			}
		}.start();
		new Thread() {
			@Override
			public void run() {
				try{
				total_shuma = Source.getTotalProduct1(url+"1409");
				list_shuma = total_shuma.getList();
				Message msg = new Message();
				msg.what = 2;
				msg.obj = list_shuma;
				mHandler.sendMessage(msg);
				}
				catch (Exception e1) {
					handlerError.sendMessage(handlerError.obtainMessage(
							100, 1));
				}
			}
		}.start();
		new Thread() {
			@Override
			public void run() {
				try{
				total_jiaju = Source.getTotalProduct1(url+"1407");
				list_jiaju = total_jiaju.getList();
				Message msg = new Message();
				msg.what = 3;
				msg.obj = list_jiaju;
				mHandler.sendMessage(msg);
				}
				catch (Exception e1) {
					handlerError.sendMessage(handlerError.obtainMessage(
							100, 1));
				}
			}
		}.start();
		new Thread() {
			@Override
			public void run() {
				try{
				total_muying = Source.getTotalProduct1(url+"1406");
				list_muying = total_muying.getList();
				Message msg = new Message();
				msg.what = 4;
				msg.obj = list_muying;
				mHandler.sendMessage(msg);
				}
				catch (Exception e1) {
					handlerError.sendMessage(handlerError.obtainMessage(
							100, 1));
				}
			}
		}.start();
		new Thread() {
			@Override
			public void run() {
				try{
				total_peishi = Source.getTotalProduct1(url+"1411");
				list_peishi = total_peishi.getList();
				Message msg = new Message();
				msg.what = 5;
				msg.obj = list_peishi;
				mHandler.sendMessage(msg);
				}
				catch (Exception e1) {
					handlerError.sendMessage(handlerError.obtainMessage(
							100, 1));
				}
			}
		}.start();
		new Thread() {
			@Override
			public void run() {
				try{
				total_xiebao = Source.getTotalProduct1(url+"1405");
				list_xiebao = total_xiebao.getList();
				Message msg = new Message();
				msg.what = 6;
				msg.obj = list_xiebao;
				mHandler.sendMessage(msg);
				}
				catch (Exception e1) {
					handlerError.sendMessage(handlerError.obtainMessage(
							100, 1));
				}
			}
		}.start();
		new Thread() {
			@Override
			public void run() {
				try{
				total_meizhuang = Source.getTotalProduct1(url+"1408");
				list_meizhuang = total_meizhuang.getList();
				Message msg = new Message();
				msg.what = 7;
				msg.obj = list_meizhuang;
				mHandler.sendMessage(msg);
				}
				catch (Exception e1) {
					handlerError.sendMessage(handlerError.obtainMessage(
							100, 1));
				}
			}
		}.start();
		new Thread() {
			@Override
			public void run() {
				try{
				total_meishi = Source.getTotalProduct1(url+"1413");
				list_meishi = total_meishi.getList();
				Message msg = new Message();
				msg.what = 8;
				msg.obj = list_meishi;
				mHandler.sendMessage(msg);
				}
				catch (Exception e1) {
					handlerError.sendMessage(handlerError.obtainMessage(
							100, 1));
				}
			}
		}.start();
		new Thread() {
			@Override
			public void run() {
				try{
				total_qita = Source.getTotalProduct1(url+"1416");
				list_qita = total_qita.getList();
				Message msg = new Message();
				msg.what = 9;
				msg.obj = list_qita;
				mHandler.sendMessage(msg);
				}
				catch (Exception e1) {
					handlerError.sendMessage(handlerError.obtainMessage(
							100, 1));
				}
			}
		}.start();
		}
	}

	/**
	 * Builds the pager, finds each tab's list view, progress bar and pull view in its page by
	 * index, then installs the refresh, back and item click listeners. The lookups must come first
	 * because the listener methods capture these fields.
	 */
	private void setPageAdapter() {
		pageListTejia = PageDataUtilTejia.getPageList(this);
		mAdapter = new MyPageAdapter(pageListTejia);
		vPager_Sc.setAdapter(mAdapter);

		// Index i of pageListTejia must be the page for tab i, since the same index is used by
		// onClick, onPageSelected and the what codes in mHandler.
		nvzhuang_listview = (ListView) pageListTejia.get(0).findViewById(
				R.id.nvzhuang_listview);
		nanzhuang_listview = (ListView) pageListTejia.get(1).findViewById(
				R.id.nanzhuang_listview);
		shuma_listview = (ListView) pageListTejia.get(2).findViewById(
				R.id.shuma_listview);
		jiaju_listview = (ListView) pageListTejia.get(3).findViewById(
				R.id.jiaju_listview);
		muying_listview = (ListView) pageListTejia.get(4).findViewById(
				R.id.muying_listview);
		peishi_listview = (ListView) pageListTejia.get(5).findViewById(
				R.id.peishi_listview);
		xiebao_listview = (ListView) pageListTejia.get(6).findViewById(
				R.id.xiebao_listview);
		meizhuang_listview = (ListView) pageListTejia.get(7).findViewById(
				R.id.meizhuang_listview);
		meishi_listview = (ListView) pageListTejia.get(8).findViewById(
				R.id.meishi_listview);
		qita_listview = (ListView) pageListTejia.get(9).findViewById(
				R.id.qita_listview);

		// Progress bars use the ids main_layout0 to main_layout9, one per page, in tab order.
		progressBar0 = (ProgressBar) pageListTejia.get(0).findViewById(
				R.id.main_layout0);
		progressBar1 = (ProgressBar) pageListTejia.get(1).findViewById(
				R.id.main_layout1);
		progressBar2 = (ProgressBar) pageListTejia.get(2).findViewById(
				R.id.main_layout2);
		progressBar3 = (ProgressBar) pageListTejia.get(3).findViewById(
				R.id.main_layout3);
		progressBar4 = (ProgressBar) pageListTejia.get(4).findViewById(
				R.id.main_layout4);
		progressBar5 = (ProgressBar) pageListTejia.get(5).findViewById(
				R.id.main_layout5);
		progressBar6 = (ProgressBar) pageListTejia.get(6).findViewById(
				R.id.main_layout6);
		progressBar7 = (ProgressBar) pageListTejia.get(7).findViewById(
				R.id.main_layout7);
		progressBar8 = (ProgressBar) pageListTejia.get(8).findViewById(
				R.id.main_layout8);
		progressBar9 = (ProgressBar) pageListTejia.get(9).findViewById(
				R.id.main_layout9);

		// Pull views use ids main_pull_refresh_view0 to main_pull_refresh_view9, in tab order.
		mPullToRefreshView0 = (PullToRefreshView) pageListTejia.get(0)
				.findViewById(R.id.main_pull_refresh_view0);
		mPullToRefreshView1 = (PullToRefreshView) pageListTejia.get(1)
				.findViewById(R.id.main_pull_refresh_view1);
		mPullToRefreshView2 = (PullToRefreshView) pageListTejia.get(2)
				.findViewById(R.id.main_pull_refresh_view2);
		mPullToRefreshView3 = (PullToRefreshView) pageListTejia.get(3)
				.findViewById(R.id.main_pull_refresh_view3);
		mPullToRefreshView4 = (PullToRefreshView) pageListTejia.get(4)
				.findViewById(R.id.main_pull_refresh_view4);
		mPullToRefreshView5 = (PullToRefreshView) pageListTejia.get(5)
				.findViewById(R.id.main_pull_refresh_view5);
		mPullToRefreshView6 = (PullToRefreshView) pageListTejia.get(6)
				.findViewById(R.id.main_pull_refresh_view6);
		mPullToRefreshView7 = (PullToRefreshView) pageListTejia.get(7)
				.findViewById(R.id.main_pull_refresh_view7);
		mPullToRefreshView8 = (PullToRefreshView) pageListTejia.get(8)
				.findViewById(R.id.main_pull_refresh_view8);		
		mPullToRefreshView9 = (PullToRefreshView) pageListTejia.get(9)
				.findViewById(R.id.main_pull_refresh_view9);

		// Called only after all ten pull views are found, since every listener it installs calls
		// methods on one of them.
		refreshListener();

		// Top image acts as a back button that simply finishes this activity.
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ChaozhigouActivity.this.finish();
			}
		});

		// Installed after the list views are found; the listeners stay in place when mHandler
		// later swaps adapters, so they keep working after a refresh.
		listViewClickListener();

	}

	/**
	 * Gives every list view a listener that opens GoodsDetailActivity with the tapped product's
	 * num_iid under the extra key "id".
	 */
	private void listViewClickListener() {
		nvzhuang_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes list_nvzhuang directly, which matches the rows because the
				// adapter was built over this same list object in mHandler case 0 and footer loads
				// append to it in place.
				String num_iid = list_nvzhuang.get(position).getNum_iid();
				Intent it = new Intent(ChaozhigouActivity.this,
						GoodsDetailActivity.class);
				// GoodsDetailActivity receives the product id as a String extra named "id".
				it.putExtra("id", num_iid);
				startActivity(it);
			}
		});
		// The remaining nine listeners follow the same pattern, each reading from its own tab's
		// list field.
		nanzhuang_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String num_iid = list_nanzhuang.get(position).getNum_iid();
				Intent it = new Intent(ChaozhigouActivity.this,
						GoodsDetailActivity.class);
				it.putExtra("id", num_iid);
				startActivity(it);
			}
		});
		shuma_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String num_iid = list_shuma.get(position).getNum_iid();
				Intent it = new Intent(ChaozhigouActivity.this,
						GoodsDetailActivity.class);
				it.putExtra("id", num_iid);
				startActivity(it);
			}
		});
		jiaju_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String num_iid = list_jiaju.get(position).getNum_iid();
				Intent it = new Intent(ChaozhigouActivity.this,
						GoodsDetailActivity.class);
				it.putExtra("id", num_iid);
				startActivity(it);
			}
		});
		muying_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String num_iid = list_muying.get(position).getNum_iid();
				Intent it = new Intent(ChaozhigouActivity.this,
						GoodsDetailActivity.class);
				it.putExtra("id", num_iid);
				startActivity(it);
			}
		});
		peishi_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String num_iid = list_peishi.get(position).getNum_iid();
				Intent it = new Intent(ChaozhigouActivity.this,
						GoodsDetailActivity.class);
				it.putExtra("id", num_iid);
				startActivity(it);
			}
		});
		xiebao_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String num_iid = list_xiebao.get(position).getNum_iid();
				Intent it = new Intent(ChaozhigouActivity.this,
						GoodsDetailActivity.class);
				it.putExtra("id", num_iid);
				startActivity(it);
			}
		});
		meizhuang_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String num_iid = list_meizhuang.get(position).getNum_iid();
				Intent it = new Intent(ChaozhigouActivity.this,
						GoodsDetailActivity.class);
				it.putExtra("id", num_iid);
				startActivity(it);
			}
		});
		meishi_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String num_iid = list_meishi.get(position).getNum_iid();
				Intent it = new Intent(ChaozhigouActivity.this,
						GoodsDetailActivity.class);
				it.putExtra("id", num_iid);
				startActivity(it);
			}
		});
		qita_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String num_iid = list_qita.get(position).getNum_iid();
				Intent it = new Intent(ChaozhigouActivity.this,
						GoodsDetailActivity.class);
				it.putExtra("id", num_iid);
				startActivity(it);
			}
		});
	}

	/**
	 * Installs a header listener and a footer listener on each of the ten pull views. Header pulls
	 * fetch the first page again and post what i; footer pulls fetch the next page and post what
	 * 10 + i or 20. Each one checks the network first and waits one second before starting its
	 * worker thread.
	 */
	private void refreshListener() {
		mPullToRefreshView0
				.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						// With a network state other than 1 or 2 no request is made and this
						// listener makes no completion call of its own.
						int networkState = NetworkUtils
								.getNetworkState(ChaozhigouActivity.this);
						if (networkState == 1
								|| networkState == 2) {
							// The delayed runnable runs on the main thread after 1000 ms and only
							// then starts the worker, so the network request never runs on the
							// main thread.
							mPullToRefreshView0.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try{
											// Requests the first page with no page parameter;
											// mHandler case 0 then sets a new adapter, hides the
											// progress bar, ends the header animation and sets
											// currentPage0 back to 0.
											total_nvzhuang = Source
													.getTotalProduct1(url+"1401");
											Message msg = new Message();
											msg.what = 0;
											msg.obj = total_nvzhuang.getList();
											mHandler.sendMessage(msg);
											} catch (Exception e) {
												// On failure the stack trace is printed and
												// handlerError leaves the screen for the
												// no-connection page.
												e.printStackTrace();
												handlerError.sendMessage(handlerError
														.obtainMessage(100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		
		// 先检查当前页是否已到末尾，未到末尾则翻页并追加下一页数据
		mPullToRefreshView0.setOnFooterRefreshListener(new OnFooterRefreshListener() {
			// Loads the page after currentPage0 and appends it to tab 0. For example with
			// currentPage0 at 0, the thread requests page=0 to read is_end; if it is 0 the counter
			// becomes 1 and page=1 is requested and posted as what 10. The next pull checks page=1
			// and fetches page=2, and so on.
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				int networkState = NetworkUtils.getNetworkState(ChaozhigouActivity.this);
				if (networkState == 1 || networkState == 2){
					mPullToRefreshView0.postDelayed(new Runnable() {
						@Override
						public void run() {
							new Thread() {
								@Override
								public void run() {
									try{
										// This first request is used only for its is_end flag; its
										// product list is not posted.
										TotalProduct total = Source.getTotalProduct1(url+"1401&page="+currentPage0);
										int is_end = total.getIs_end();
										// is_end of 0 is taken to mean more pages follow; any
										// other value posts what 20 instead.
										if(is_end == 0){
											currentPage0 = currentPage0+1;
											TotalProduct total1 = Source.getTotalProduct1(url+"1401&page=" + currentPage0);
											// obtainMessage(10, list) puts the new page into obj;
											// case 10 appends it to list_nvzhuang.
											mHandler.sendMessage(mHandler.obtainMessage(10, total1.getList()));
										}else{
											// What 20 carries no tab index, so mHandler completes
											// the footer state of every pull view when it handles
											// it.
											mHandler.sendMessage(mHandler.obtainMessage(20));
										}
									}
									catch (Exception e1) {
										// A failure on either request, including a null
										// TotalProduct, goes to handlerError instead of completing
										// the footer.
										handlerError.sendMessage(handlerError
												.obtainMessage(100, 1));
									}
								}
							}.start();
						}
					}, 1000);
				}
			}
		});
		
		
		// Header listener for tab 1, using the 1403 code and posting what 1, handled as for tab 0.
		mPullToRefreshView1
				.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int networkState = NetworkUtils
								.getNetworkState(ChaozhigouActivity.this);
						if (networkState == 1
								|| networkState == 2) {
							mPullToRefreshView1.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try{
											total_nanzhuang = Source
													.getTotalProduct1(url+"1403");
											Message msg = new Message();
											msg.what = 1;
											msg.obj = total_nanzhuang.getList();
											mHandler.sendMessage(msg);
											} catch (Exception e) {
												e.printStackTrace();
												handlerError.sendMessage(handlerError
														.obtainMessage(100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		
		// Footer listener for tab 1: checks page currentPage1, then fetches and posts the
		// following page as what 11, or what 20 at the end.
		mPullToRefreshView1.setOnFooterRefreshListener(new OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				int networkState = NetworkUtils.getNetworkState(ChaozhigouActivity.this);
				if (networkState == 1 || networkState == 2){
					mPullToRefreshView1.postDelayed(new Runnable() {
						@Override
						public void run() {
							new Thread() {
								@Override
								public void run() {
									try{
										TotalProduct total = Source.getTotalProduct1(url+"1403&page="+currentPage1);
										int is_end = total.getIs_end();
										if(is_end == 0){
											currentPage1 = currentPage1+1;
											TotalProduct total1 = Source.getTotalProduct1(url+"1403&page=" + currentPage1);
											mHandler.sendMessage(mHandler.obtainMessage(11, total1.getList()));
										}else{
											mHandler.sendMessage(mHandler.obtainMessage(20));
										}
									}
									catch (Exception e1) {
										handlerError.sendMessage(handlerError
												.obtainMessage(100, 1));
									}
								}
							}.start();
						}
					}, 1000);
				}
			}
		});
		
		
		// Header listener for tab 2, using the 1409 code and posting what 2.
		mPullToRefreshView2
				.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int networkState = NetworkUtils
								.getNetworkState(ChaozhigouActivity.this);
						if (networkState == 1
								|| networkState == 2) {
							mPullToRefreshView2.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try{
											total_shuma = Source
													.getTotalProduct1(url+"1409");
											Message msg = new Message();
											msg.what = 2;
											msg.obj = total_shuma.getList();
											mHandler.sendMessage(msg);
											} catch (Exception e) {
												e.printStackTrace();
												handlerError.sendMessage(handlerError
														.obtainMessage(100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		
		// Footer listener for tab 2, advancing currentPage2 and posting what 12 or 20.
		mPullToRefreshView2.setOnFooterRefreshListener(new OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				int networkState = NetworkUtils.getNetworkState(ChaozhigouActivity.this);
				if (networkState == 1 || networkState == 2){
					mPullToRefreshView2.postDelayed(new Runnable() {
						@Override
						public void run() {
							new Thread() {
								@Override
								public void run() {
									try{
										TotalProduct total = Source.getTotalProduct1(url+"1409&page="+currentPage2);
										int is_end = total.getIs_end();
										if(is_end == 0){
											currentPage2 = currentPage2+1;
											TotalProduct total1 = Source.getTotalProduct1(url+"1409&page=" + currentPage2);
											mHandler.sendMessage(mHandler.obtainMessage(12, total1.getList()));
										}else{
											mHandler.sendMessage(mHandler.obtainMessage(20));
										}
									}
									catch (Exception e1) {
										handlerError.sendMessage(handlerError
												.obtainMessage(100, 1));
									}
								}
							}.start();
						}
					}, 1000);
				}
			}
		});
		
		
		
		// Header listener for tab 3, using the 1407 code and posting what 3.
		mPullToRefreshView3
				.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int networkState = NetworkUtils
								.getNetworkState(ChaozhigouActivity.this);
						if (networkState == 1
								|| networkState == 2) {
							mPullToRefreshView3.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try{
											total_jiaju = Source
													.getTotalProduct1(url+"1407");
											Message msg = new Message();
											msg.what = 3;
											msg.obj = total_jiaju.getList();
											mHandler.sendMessage(msg);
											} catch (Exception e) {
												e.printStackTrace();
												handlerError.sendMessage(handlerError
														.obtainMessage(100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		
		
		// Footer listener for tab 3, advancing currentPage3 and posting what 13 or 20.
		mPullToRefreshView3.setOnFooterRefreshListener(new OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				int networkState = NetworkUtils.getNetworkState(ChaozhigouActivity.this);
				if (networkState == 1 || networkState == 2){
					mPullToRefreshView3.postDelayed(new Runnable() {
						@Override
						public void run() {
							new Thread() {
								@Override
								public void run() {
									try{
										TotalProduct total = Source.getTotalProduct1(url+"1407&page="+currentPage3);
										int is_end = total.getIs_end();
										if(is_end == 0){
											currentPage3 = currentPage3+1;
											TotalProduct total1 = Source.getTotalProduct1(url+"1407&page=" + currentPage3);
											mHandler.sendMessage(mHandler.obtainMessage(13, total1.getList()));
										}else{
											mHandler.sendMessage(mHandler.obtainMessage(20));
										}
									}
									catch (Exception e1) {
										handlerError.sendMessage(handlerError
												.obtainMessage(100, 1));
									}
								}
							}.start();
						}
					}, 1000);
				}
			}
		});
		
		// Header listener for tab 4, using the 1406 code and posting what 4.
		mPullToRefreshView4
				.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int networkState = NetworkUtils
								.getNetworkState(ChaozhigouActivity.this);
						if (networkState == 1
								|| networkState == 2) {
							mPullToRefreshView4.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try{
											total_muying = Source
													.getTotalProduct1(url+"1406");
											Message msg = new Message();
											msg.what = 4;
											msg.obj = total_muying.getList();
											mHandler.sendMessage(msg);
											} catch (Exception e) {
												e.printStackTrace();
												handlerError.sendMessage(handlerError
														.obtainMessage(100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		
		// Footer listener for tab 4, advancing currentPage4 and posting what 14 or 20; its catch
		// also prints the stack trace.
		mPullToRefreshView4.setOnFooterRefreshListener(new OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				int networkState = NetworkUtils.getNetworkState(ChaozhigouActivity.this);
				if (networkState == 1 || networkState == 2){
					mPullToRefreshView4.postDelayed(new Runnable() {
						@Override
						public void run() {
							new Thread() {
								@Override
								public void run() {
									try{
										TotalProduct total = Source.getTotalProduct1(url+"1406&page="+currentPage4);
										int is_end = total.getIs_end();
										if(is_end == 0){
											currentPage4 = currentPage4+1;
											TotalProduct total1 = Source.getTotalProduct1(url+"1406&page=" + currentPage4);
											mHandler.sendMessage(mHandler.obtainMessage(14, total1.getList()));
										}else{
											mHandler.sendMessage(mHandler.obtainMessage(20));
										}
									}
									catch (Exception e1) {
										e1.printStackTrace();
										handlerError.sendMessage(handlerError
												.obtainMessage(100, 1));
									}
								}
							}.start();
						}
					}, 1000);
				}
			}
		});
		
		
		
		// Header listener for tab 5, using the 1411 code and posting what 5.
		mPullToRefreshView5
				.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int networkState = NetworkUtils
								.getNetworkState(ChaozhigouActivity.this);
						if (networkState == 1
								|| networkState == 2) {
							mPullToRefreshView5.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try{
											total_peishi = Source
													.getTotalProduct1(url+"1411");
											Message msg = new Message();
											msg.what = 5;
											msg.obj = total_peishi.getList();
											mHandler.sendMessage(msg);
										} catch (Exception e) {
											e.printStackTrace();
											handlerError.sendMessage(handlerError
													.obtainMessage(100, 1));
										}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		
		// Footer listener for tab 5, advancing currentPage5 and posting what 15 or 20.
		mPullToRefreshView5.setOnFooterRefreshListener(new OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				int networkState = NetworkUtils.getNetworkState(ChaozhigouActivity.this);
				if (networkState == 1 || networkState == 2){
					mPullToRefreshView5.postDelayed(new Runnable() {
						@Override
						public void run() {
							new Thread() {
								@Override
								public void run() {
									try{
										TotalProduct total = Source.getTotalProduct1(url+"1411&page="+currentPage5);
										int is_end = total.getIs_end();
										if(is_end == 0){
											currentPage5 = currentPage5+1;
											TotalProduct total1 = Source.getTotalProduct1(url+"1411&page=" + currentPage5);
											mHandler.sendMessage(mHandler.obtainMessage(15, total1.getList()));
										}else{
											mHandler.sendMessage(mHandler.obtainMessage(20));
										}
									}
									catch (Exception e1) {
										handlerError.sendMessage(handlerError
												.obtainMessage(100, 1));
									}
								}
							}.start();
						}
					}, 1000);
				}
			}
		});
		
		
		// Header listener for tab 6, using the 1405 code and posting what 6.
		mPullToRefreshView6
				.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int networkState = NetworkUtils
								.getNetworkState(ChaozhigouActivity.this);
						if (networkState == 1
								|| networkState == 2) {
							mPullToRefreshView6.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try{
											total_xiebao = Source
													.getTotalProduct1(url+"1405");
											Message msg = new Message();
											msg.what = 6;
											msg.obj = total_xiebao.getList();
											mHandler.sendMessage(msg);
										} catch (Exception e) {
											e.printStackTrace();
											handlerError.sendMessage(handlerError
													.obtainMessage(100, 1));
										}
										}
									}.start();
								}
							}, 1000);
						} 
					}
				});
		
		// Footer listener for tab 6, advancing currentPage6 and posting what 16 or 20.
		mPullToRefreshView6.setOnFooterRefreshListener(new OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				int networkState = NetworkUtils.getNetworkState(ChaozhigouActivity.this);
				if (networkState == 1 || networkState == 2){
					mPullToRefreshView6.postDelayed(new Runnable() {
						@Override
						public void run() {
							new Thread() {
								@Override
								public void run() {
									try{
										TotalProduct total = Source.getTotalProduct1(url+"1405&page="+currentPage6);
										int is_end = total.getIs_end();
										if(is_end == 0){
											currentPage6 = currentPage6+1;
											TotalProduct total1 = Source.getTotalProduct1(url+"1405&page=" + currentPage6);
											mHandler.sendMessage(mHandler.obtainMessage(16, total1.getList()));
										}else{
											mHandler.sendMessage(mHandler.obtainMessage(20));
										}
									}
									catch (Exception e1) {
										handlerError.sendMessage(handlerError
												.obtainMessage(100, 1));
									}
								}
							}.start();
						}
					}, 1000);
				}
			}
		});
		
		// Header listener for tab 7, using the 1408 code and posting what 7; its catch posts to
		// handlerError without printing the trace.
		mPullToRefreshView7
				.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int networkState = NetworkUtils
								.getNetworkState(ChaozhigouActivity.this);
						if (networkState == 1
								|| networkState == 2) {
							mPullToRefreshView7.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												total_meizhuang = Source
														.getTotalProduct1(url+"1408");
												Message msg = new Message();
												msg.what = 7;
												msg.obj = total_meizhuang.getList();
												mHandler.sendMessage(msg);
											} catch (Exception e) {
												handlerError.sendMessage(handlerError
														.obtainMessage(100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		
		
		// Footer listener for tab 7, advancing currentPage7 and posting what 17 or 20.
		mPullToRefreshView7.setOnFooterRefreshListener(new OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				int networkState = NetworkUtils.getNetworkState(ChaozhigouActivity.this);
				if (networkState == 1 || networkState == 2){
					mPullToRefreshView7.postDelayed(new Runnable() {
						@Override
						public void run() {
							new Thread() {
								@Override
								public void run() {
									try{
										TotalProduct total = Source.getTotalProduct1(url+"1408&page="+currentPage7);
										int is_end = total.getIs_end();
										if(is_end == 0){
											currentPage7 = currentPage7+1;
											TotalProduct total1 = Source.getTotalProduct1(url+"1408&page=" + currentPage7);
											mHandler.sendMessage(mHandler.obtainMessage(17, total1.getList()));
										}else{
											mHandler.sendMessage(mHandler.obtainMessage(20));
										}
									}
									catch (Exception e1) {
										handlerError.sendMessage(handlerError
												.obtainMessage(100, 1));
									}
								}
							}.start();
						}
					}, 1000);
				}
			}
		});
		
		// Header listener for tab 8, using the 1413 code and posting what 8.
		mPullToRefreshView8
				.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int networkState = NetworkUtils
								.getNetworkState(ChaozhigouActivity.this);
						if (networkState == 1
								|| networkState == 2) {
							mPullToRefreshView8.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												total_meishi = Source
														.getTotalProduct1(url+"1413");
												Message msg = new Message();
												msg.what = 8;
												msg.obj = total_meishi.getList();
												mHandler.sendMessage(msg);
											} catch (Exception e) {
												handlerError.sendMessage(handlerError
														.obtainMessage(100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		
		// Footer listener for tab 8, advancing currentPage8 and posting what 18 or 20.
		mPullToRefreshView8.setOnFooterRefreshListener(new OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				int networkState = NetworkUtils.getNetworkState(ChaozhigouActivity.this);
				if (networkState == 1 || networkState == 2){
					mPullToRefreshView8.postDelayed(new Runnable() {
						@Override
						public void run() {
							new Thread() {
								@Override
								public void run() {
									try{
										TotalProduct total = Source.getTotalProduct1(url+"1413&page="+currentPage8);
										int is_end = total.getIs_end();
										if(is_end == 0){
											currentPage8 = currentPage8+1;
											TotalProduct total1 = Source.getTotalProduct1(url+"1413&page=" + currentPage8);
											mHandler.sendMessage(mHandler.obtainMessage(18, total1.getList()));
										}else{
											mHandler.sendMessage(mHandler.obtainMessage(20));
										}
									}
									catch (Exception e1) {
										e1.printStackTrace();
										handlerError.sendMessage(handlerError
												.obtainMessage(100, 1));
									}
								}
							}.start();
						}
					}, 1000);
				}
			}
		});

		// Header listener for tab 9, using the 1416 code and posting what 9.
		mPullToRefreshView9
		.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				int networkState = NetworkUtils
						.getNetworkState(ChaozhigouActivity.this);
				if (networkState == 1
						|| networkState == 2) {
					mPullToRefreshView9.postDelayed(new Runnable() {
						@Override
						public void run() {
							new Thread() {
								@Override
								public void run() {
									try {
										total_qita = Source
												.getTotalProduct1(url+"1416");
										Message msg = new Message();
										msg.what = 9;
										msg.obj = total_qita.getList();
										mHandler.sendMessage(msg);
									} catch (Exception e) {
										handlerError.sendMessage(handlerError
												.obtainMessage(100, 1));
									}
								}
							}.start();
						}
					}, 1000);
				}
			}
		});
		
		// Footer listener for tab 9, advancing currentPage9 and posting what 19 or 20.
		mPullToRefreshView9.setOnFooterRefreshListener(new OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				int networkState = NetworkUtils.getNetworkState(ChaozhigouActivity.this);
				if (networkState == 1 || networkState == 2){
					mPullToRefreshView9.postDelayed(new Runnable() {
						@Override
						public void run() {
							new Thread() {
								@Override
								public void run() {
									try{
										TotalProduct total = Source.getTotalProduct1(url+"1416&page="+currentPage9);
										int is_end = total.getIs_end();
										if(is_end == 0){
											currentPage9 = currentPage9+1;
											TotalProduct total1 = Source.getTotalProduct1(url+"1416&page=" + currentPage9);
											// Only this tab tests the second response for null; a
											// null result goes to handlerError directly instead of
											// through the catch.
											if(total1!=null){
												mHandler.sendMessage(mHandler.obtainMessage(19, total1.getList()));
											}else{
												handlerError.sendMessage(handlerError
														.obtainMessage(100, 1));
											}
										}else{
											mHandler.sendMessage(mHandler.obtainMessage(20));
										}
									}
									catch (Exception e1) {
										e1.printStackTrace();
										handlerError.sendMessage(handlerError
												.obtainMessage(100, 1));
									}
								}
							}.start();
						}
					}, 1000);
				}
			}
		});

	}

	/**
	 * Finds the tab strip, pager, indicator and labels, makes this activity their listener, and
	 * sets the starting highlight and display width that imgTransMod relies on.
	 */
	private void initView() {
		horiScroll = (HorizontalScrollView) findViewById(R.id.horiScroll);
		vPager_Sc = (ViewPager) findViewById(R.id.vPager_Sc);
		imgTransBg = (ImageView) findViewById(R.id.imgTransBg);

		txtjiaju = (TextView) findViewById(R.id.txtjiaju);
		txtmeishi = (TextView) findViewById(R.id.txtmeishi);
		txtmeizhuang = (TextView) findViewById(R.id.txtmeizhuang);
		txtmuying = (TextView) findViewById(R.id.txtmuying);
		txtnanzhuang = (TextView) findViewById(R.id.txtnanzhuang);
		txtnvzhuang = (TextView) findViewById(R.id.txtnvzhuang);
		txtpeishi = (TextView) findViewById(R.id.txtpeishi);
		txtqita = (TextView) findViewById(R.id.txtqita);
		txtshuma = (TextView) findViewById(R.id.txtshuma);
		txtxiaobao = (TextView) findViewById(R.id.txtxiaobao);

		back = (ImageView) findViewById(R.id.img_netease_top);

		txtjiaju.setOnClickListener(this);
		txtmeishi.setOnClickListener(this);
		txtmeizhuang.setOnClickListener(this);
		txtmuying.setOnClickListener(this);
		txtnanzhuang.setOnClickListener(this);
		txtnvzhuang.setOnClickListener(this);
		txtpeishi.setOnClickListener(this);
		txtqita.setOnClickListener(this);
		txtshuma.setOnClickListener(this);
		txtxiaobao.setOnClickListener(this);

		// Makes swipes reach onPageSelected, which replays a label click so the indicator follows
		// the pager.
		vPager_Sc.setOnPageChangeListener(this);

		// Tab 0 starts as the current label to match the pager's first page, and imgTransMod
		// always animates from whatever label curTxt holds.
		curTxt = txtnvzhuang;
		txtnvzhuang.setTextColor(getResources().getColor(R.color.purple));
		// Read once here, so a later change of screen width is not reflected in imgTransMod's
		// overflow check.
		disWidth = this.getWindowManager().getDefaultDisplay().getWidth();
	}

	/**
	 * Maps each label id to its pager index; the indicator moves before the page changes, and
	 * indexes must match the tab order used everywhere else.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtnvzhuang:
			imgTransMod(txtnvzhuang);
			vPager_Sc.setCurrentItem(0);
			break;
		case R.id.txtnanzhuang:
			imgTransMod(txtnanzhuang);
			vPager_Sc.setCurrentItem(1);
			break;
		case R.id.txtshuma:
			imgTransMod(txtshuma);
			vPager_Sc.setCurrentItem(2);
			break;
		case R.id.txtjiaju:
			imgTransMod(txtjiaju);
			vPager_Sc.setCurrentItem(3);
			break;
		case R.id.txtmuying:
			imgTransMod(txtmuying);
			vPager_Sc.setCurrentItem(4);
			break;
		case R.id.txtpeishi:
			imgTransMod(txtpeishi);
			vPager_Sc.setCurrentItem(5);
			break;
		case R.id.txtxiaobao:
			imgTransMod(txtxiaobao);
			vPager_Sc.setCurrentItem(6);
			break;
		case R.id.txtmeizhuang:
			imgTransMod(txtmeizhuang);
			vPager_Sc.setCurrentItem(7);
			break;
		case R.id.txtmeishi:
			imgTransMod(txtmeishi);
			vPager_Sc.setCurrentItem(8);
			break;
		case R.id.txtqita:
			imgTransMod(txtqita);
			vPager_Sc.setCurrentItem(9);
			break;
		}
	}

	/**
	 * Slides the indicator from the current label to endTxt, scrolls the strip if endTxt is off
	 * screen, and moves the highlight color. For example, with curTxt at left 0 and width 100, an
	 * indicator 80 wide and endTxt at left 200 and width 100, startMid is 50 and startLeft 10,
	 * endMid is 250 and endLeft 210, so the indicator moves from x 10 to x 210.
	 */
	private void imgTransMod(TextView endTxt) {
		int startMid = curTxt.getLeft() + curTxt.getWidth() / 2;
		int startLeft = startMid - imgTransBg.getWidth() / 2;
		int endMid = endTxt.getLeft() + endTxt.getWidth() / 2;
		int endLeft = endMid - imgTransBg.getWidth() / 2;
		// Both x values are offsets from the indicator's laid-out position, and y stays 0, so it
		// only moves sideways.
		TranslateAnimation move = new TranslateAnimation(startLeft, endLeft, 0,
				0);
		move.setDuration(100);
		// Keeps the indicator at the end position after the 100 ms animation, since the view
		// itself is never moved.
		move.setFillAfter(true);
		imgTransBg.startAnimation(move);
		// Screen x of the label's left edge, used to decide whether the strip must scroll.
		int[] location = new int[2];
		endTxt.getLocationOnScreen(location);
		// Three cases: a left edge off screen scrolls the strip so that label's left edge is at
		// the start; a right edge past disWidth scrolls by the overhang; otherwise the strip is
		// told to stay where it is.
		if (location[0] - offset < 0) {
			horiScroll.smoothScrollTo(endTxt.getLeft(), 0);
		} else if (location[0] + endTxt.getWidth() > disWidth) {
			// Overhang example: with location[0] 700, width 100, offset 0 and disWidth 720, the
			// strip scrolls right by 80 so the label's right edge meets the screen edge.
			horiScroll.smoothScrollBy(location[0] + offset
					+ endTxt.getWidth() - disWidth, 0);
		} else {
			horiScroll.smoothScrollTo(horiScroll.getScrollX(), 0);
		}

		// The old label returns to sc_black before curTxt is replaced, so only one label ever
		// keeps the purple color.
		curTxt.setTextColor(getResources().getColor(R.color.sc_black));
		endTxt.setTextColor(getResources().getColor(R.color.purple));
		curTxt = endTxt;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Replays the click on the label for the selected page, so a swipe runs the same path as a
	 * tap: imgTransMod, then setCurrentItem with the page already shown.
	 */
	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			txtnvzhuang.performClick();
			break;
		case 1:
			txtnanzhuang.performClick();
			break;
		case 2:
			txtshuma.performClick();
			break;
		case 3:
			txtjiaju.performClick();
			break;
		case 4:
			txtmuying.performClick();
			break;
		case 5:
			txtpeishi.performClick();
			break;
		case 6:
			txtxiaobao.performClick();
			break;
		case 7:
			txtmeizhuang.performClick();
			break;
		case 8:
			txtmeishi.performClick();
			break;
		case 9:
			txtqita.performClick();
			break;
		}
	}

	// 处理下拉刷新和加载更多的结果
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs on the main thread, so all adapter and view changes for worker results happen
			// here.
			super.handleMessage(msg);
			// what codes each tab's result: 0 to 9 replace tab i's list and build a fresh adapter,
			// 10 to 19 append a page to tab (what - 10), and 20 means there are no more
			// pages. These indexes must stay in step with the tab order used in setPageAdapter,
			// onClick and onPageSelected.
			switch (msg.what) {
			// First page for tab 0: the list from the worker becomes the backing list of a new
			// adapter, so any pages appended earlier are dropped.
			case 0:
				list_nvzhuang = (List<ProductBean>) msg.obj;
				nvzhuangAdapter = new ProductAdapter(ChaozhigouActivity.this,
						list_nvzhuang);
				nvzhuang_listview.setAdapter(nvzhuangAdapter);
				// Hides the first-load indicator; on a later header refresh it is already hidden
				// and this has no visible effect.
				progressBar0.setVisibility(View.GONE);
				mPullToRefreshView0.onHeaderRefreshComplete();
				// Resets paging, so the next footer pull checks page=0 again and then fetches
				// page=1.
				currentPage0 = 0;
				break;
			// Cases 1 to 9 repeat case 0 for their own tab's list, adapter, progress bar, pull
			// view and page counter.
			case 1:
				list_nanzhuang = (List<ProductBean>) msg.obj;
				nanzhuangAdapter = new ProductAdapter(ChaozhigouActivity.this,
						list_nanzhuang);
				nanzhuang_listview.setAdapter(nanzhuangAdapter);
				progressBar1.setVisibility(View.GONE);
				mPullToRefreshView1.onHeaderRefreshComplete();
				currentPage1 = 0;
				break;
			case 2:
				list_shuma = (List<ProductBean>) msg.obj;
				shumaAdapter = new ProductAdapter(ChaozhigouActivity.this,
						list_shuma);
				shuma_listview.setAdapter(shumaAdapter);
				progressBar2.setVisibility(View.GONE);
				mPullToRefreshView2.onHeaderRefreshComplete();
				currentPage2 = 0;
				break;
			case 3:
				list_jiaju = (List<ProductBean>) msg.obj;
				jiajuAdapter = new ProductAdapter(ChaozhigouActivity.this,
						list_jiaju);
				jiaju_listview.setAdapter(jiajuAdapter);
				progressBar3.setVisibility(View.GONE);
				mPullToRefreshView3.onHeaderRefreshComplete();
				currentPage3 = 0;
				break;
			case 4:
				list_muying = (List<ProductBean>) msg.obj;
				muyingAdapter = new ProductAdapter(ChaozhigouActivity.this,
						list_muying);
				muying_listview.setAdapter(muyingAdapter);
				progressBar4.setVisibility(View.GONE);
				mPullToRefreshView4.onHeaderRefreshComplete();
				currentPage4 = 0;
				break;
			case 5:
				list_peishi = (List<ProductBean>) msg.obj;
				peishiAdapter = new ProductAdapter(ChaozhigouActivity.this,
						list_peishi);
				peishi_listview.setAdapter(peishiAdapter);
				progressBar5.setVisibility(View.GONE);
				mPullToRefreshView5.onHeaderRefreshComplete();
				currentPage5 = 0;
				break;
			case 6:
				list_xiebao = (List<ProductBean>) msg.obj;
				xiebaoAdapter = new ProductAdapter(ChaozhigouActivity.this,
						list_xiebao);
				xiebao_listview.setAdapter(xiebaoAdapter);
				progressBar6.setVisibility(View.GONE);
				mPullToRefreshView6.onHeaderRefreshComplete();
				currentPage6 = 0;
				break;
			case 7:
				list_meizhuang = (List<ProductBean>) msg.obj;
				meizhuangAdapter = new ProductAdapter(ChaozhigouActivity.this,
						list_meizhuang);
				meizhuang_listview.setAdapter(meizhuangAdapter);
				progressBar7.setVisibility(View.GONE);
				mPullToRefreshView7.onHeaderRefreshComplete();
				currentPage7 = 0;
				break;
			case 8:
				list_meishi = (List<ProductBean>) msg.obj;
				meishiAdapter = new ProductAdapter(ChaozhigouActivity.this,
						list_meishi);
				meishi_listview.setAdapter(meishiAdapter);
				progressBar8.setVisibility(View.GONE);
				mPullToRefreshView8.onHeaderRefreshComplete();
				currentPage8 = 0;
				break;
			case 9:
				list_qita = (List<ProductBean>) msg.obj;
				qitaAdapter = new ProductAdapter(ChaozhigouActivity.this,
						list_qita);
				qita_listview.setAdapter(qitaAdapter);
				progressBar9.setVisibility(View.GONE);
				mPullToRefreshView9.onHeaderRefreshComplete();
				currentPage9 = 0;
				break;
			// Cases 10 to 19 append to an existing adapter's list. So a footer append must not be
			// handled before case 0 to 9 has run for that tab, or the adapter field is still null
			// here.
			case 10:
				// Appends in place to the list the adapter already holds, so notifyDataSetChanged
				// shows the new rows without building a new adapter.
				list_nvzhuang.addAll((List<ProductBean>) msg.obj);
				nvzhuangAdapter.notifyDataSetChanged();
				mPullToRefreshView0.onFooterRefreshComplete();
				break;		
				
			// Cases 11 to 19 repeat case 10 for tabs 1 to 9.
			case 11:
				list_nanzhuang.addAll((List<ProductBean>) msg.obj);
				nanzhuangAdapter.notifyDataSetChanged();
				mPullToRefreshView1.onFooterRefreshComplete();
				break;
				
			case 12:
				list_shuma.addAll((List<ProductBean>) msg.obj);
				shumaAdapter.notifyDataSetChanged();
				mPullToRefreshView2.onFooterRefreshComplete();
				break;
				
			case 13:
				list_jiaju.addAll((List<ProductBean>) msg.obj);
				jiajuAdapter.notifyDataSetChanged();
				mPullToRefreshView3.onFooterRefreshComplete();
				break;
			case 14:
				list_muying.addAll((List<ProductBean>) msg.obj);
				muyingAdapter.notifyDataSetChanged();
				mPullToRefreshView4.onFooterRefreshComplete();
				break;
			case 15:
				list_peishi.addAll((List<ProductBean>) msg.obj);
				peishiAdapter.notifyDataSetChanged();
				mPullToRefreshView5.onFooterRefreshComplete();		
				break;
			case 16:
				list_xiebao.addAll((List<ProductBean>) msg.obj);
				xiebaoAdapter.notifyDataSetChanged();
				mPullToRefreshView6.onFooterRefreshComplete();			
				break;
			case 17:
				list_meizhuang.addAll((List<ProductBean>) msg.obj);
				meizhuangAdapter.notifyDataSetChanged();
				mPullToRefreshView7.onFooterRefreshComplete();			
				break;
			case 18:
				list_meishi.addAll((List<ProductBean>) msg.obj);
				meishiAdapter.notifyDataSetChanged();
				mPullToRefreshView8.onFooterRefreshComplete();			
				break;
			case 19:
				list_qita.addAll((List<ProductBean>) msg.obj);
				qitaAdapter.notifyDataSetChanged();
				mPullToRefreshView9.onFooterRefreshComplete();			
				break;
			
			// Reached from any tab's footer when is_end is not 0; the toast is shown once per such
			// message.
			case 20:
				Toast.makeText(ChaozhigouActivity.this, "没有更多宝贝啦 ~",
						Toast.LENGTH_LONG).show();
				// The message does not say which tab ended, so the footer state of all ten pull
				// views is completed; the ones not loading are completed as well.
				mPullToRefreshView0.onFooterRefreshComplete();
				mPullToRefreshView1.onFooterRefreshComplete();
				mPullToRefreshView2.onFooterRefreshComplete();
				mPullToRefreshView3.onFooterRefreshComplete();
				mPullToRefreshView4.onFooterRefreshComplete();
				mPullToRefreshView5.onFooterRefreshComplete();
				mPullToRefreshView6.onFooterRefreshComplete();
				mPullToRefreshView7.onFooterRefreshComplete();
				mPullToRefreshView8.onFooterRefreshComplete();
				mPullToRefreshView9.onFooterRefreshComplete();
				break;
			default:
				break;
			}
		}

	};
	


	/**
	 * 网络异常时跳转到无法连接页面并退出
	 */
	Handler handlerError = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Any posted message leads here: it opens CannotConnectInternetActivity with the int
			// extra "flag" set to 1.
			Intent intent = new Intent();
			intent.putExtra("flag", 1);
			intent.setClass(ChaozhigouActivity.this,
					CannotConnectInternetActivity.class);
			startActivity(intent);
			// Ends the whole process right after starting the error screen; several failing
			// workers can each post a message, and the first one handled reaches this line.
			System.exit(0);
		};
	};
	
	/**
	 * Forwards the pause to MobclickAgent and DianJinStatisticsPlatform so their session tracking
	 * matches this screen's lifecycle.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		DianJinStatisticsPlatform.onPause(this);
	}
	
	/**
	 * Paired with onPause: forwards the resume to the same two statistics libraries after the
	 * framework call.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		DianJinStatisticsPlatform.onResume(this);
	}
}
