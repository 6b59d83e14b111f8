/*
 * Shows a ten-tab product screen: a horizontal strip of TextView tabs sits above a ViewPager, and
 * each of its ten pages holds a PullToRefreshView, a ListView and a ProgressBar. onCreate finds
 * the views and wires the listeners, then starts ten background threads that fetch each tab's
 * first page through Source.getTotalProduct and post it to mHandler, which builds a fresh
 * ProductAdapter on the UI thread. Pulling down reloads a tab's first page; pulling up checks the
 * server's end flag, then appends the next page through codes 10 to 19, or posts code 20 when
 * paging is over. Any exception in a fetch goes to handlerError, which opens
 * CannotConnectInternetActivity and ends the process. Tab taps and page swipes both end in
 * imgTransMod, which slides the indicator, scrolls the strip and moves the highlight colour.
 */
package com.galvelor.guangshangcheng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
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

import java.util.List;

/**
 * 特价商品页面
 */
public class TttjActivity extends Activity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {

	/**
	 * Scrolled by imgTransMod so that the newly chosen tab is brought fully into view.
	 */
	private HorizontalScrollView horiScroll;// 滑动条
	/**
	 * Pages come from PageDataUtilTejia, and their index order must match the tab order used in
	 * onClick and onPageSelected, which is 0 to 9.
	 */
	private ViewPager vPager_Sc;// 下面的ViewPager
	/**
	 * Slid under the selected tab by imgTransMod; because setFillAfter is used, it stays where the
	 * last animation ended.
	 */
	private ImageView imgTransBg;// 上面滑动的横条
	/**
	 * Found in initView and given its listener in setPageAdapter, so initView must run first or
	 * that call hits a null field.
	 */
	private ImageView back;
	/**
	 * The ten tab labels; initView routes every one to onClick, which maps each to one fixed pager
	 * index.
	 */
	private TextView txtjiaju;
	private TextView txtmeishi;
	private TextView txtmeizhuang;
	private TextView txtmuying;
	private TextView txtnanzhuang;
	private TextView txtnvzhuang;
	private TextView txtpeishi;
	private TextView txtqita;
	private TextView txtshuma;
	private TextView txtxiaobao;
	/**
	 * The tab that is highlighted now; imgTransMod reads it as the animation start point and then
	 * replaces it. It starts as txtnvzhuang to match page 0, which the pager shows first.
	 */
	private TextView curTxt;
	/**
	 * Margin in pixels used by the scroll checks in imgTransMod; nothing in this class assigns it,
	 * so it stays 0 and the checks compare against the bare screen edges.
	 */
	private int offset = 0;
//	各自的当前的页面
	private int currentPage0 = 0;
	/**
	 * currentPage0 to currentPage9 are per-tab page counters, indexed like pageListTejia. Only the
	 * footer (load more) listeners advance them, and each fresh first page (codes 0 to 9) sets them
	 * back to 0.
	 */
	private int currentPage1 = 0;
	private int currentPage2 = 0;
	private int currentPage3 = 0;
	private int currentPage4 = 0;
	private int currentPage5 = 0;
	private int currentPage6 = 0;
	private int currentPage7 = 0;
	private int currentPage8 = 0;
	private int currentPage9 = 0;

	/**
	 * Display width in pixels, read once in initView; imgTransMod treats it as the right edge when
	 * deciding whether a tab sticks out.
	 */
	private int disWidth;

	private static final String TAG = "ScrollMenu---->";

	/**
	 * The ten page views, in pager order; setPageAdapter reads each tab's ListView, ProgressBar
	 * and PullToRefreshView from the page at the same index.
	 */
	private List<View> pageListTejia;

	/**
	 * One ListView per page; each is the target of the adapter that the handler builds for that
	 * tab.
	 */
	private ListView nvzhuang_listview, nanzhuang_listview, shuma_listview,
			jiaju_listview, muying_listview, peishi_listview, xiebao_listview,
			meizhuang_listview, meishi_listview, qita_listview;
	/**
	 * Rows behind each adapter and the item clicks. Codes 0 to 9 replace a list with a new one,
	 * and codes 10 to 19 append to the existing one, so the adapter and the click handler always
	 * see the same list object.
	 */
	private List<ProductBean> list_nvzhuang, list_nanzhuang, list_shuma,
			list_jiaju, list_muying, list_peishi, list_xiebao, list_meizhuang,
			list_meishi, list_qita;
//	adpter
	private ProductAdapter nvzhuangAdapter, nanzhuangAdapter, shumaAdapter,
			jiajuAdapter, muyingAdapter, peishiAdapter, xiebaoAdapter,
			meizhuangAdapter, meishiAdapter, qitaAdapter;
//	总的数据
	private TotalProduct total_nvzhuang, total_nanzhuang, total_shuma,
			total_jiaju, total_muying, total_peishi, total_xiebao,
			total_meizhuang, total_meishi, total_qita;
	/**
	 * Base request address. Each fetch appends a category code and, when paging, "&page=" plus the
	 * tab's counter; for example, tab 2 at page 3 requests url + "6&page=3".
	 */
	private String url = HttpUrl.tejia_url;
//	下拉刷新的View
	private PullToRefreshView mPullToRefreshView0, mPullToRefreshView1, mPullToRefreshView2,
	mPullToRefreshView3, mPullToRefreshView4, mPullToRefreshView5, mPullToRefreshView6,
	mPullToRefreshView7, mPullToRefreshView8, mPullToRefreshView9;
	
	/**
	 * Per-page loading spinners; the handler hides one only when its tab's first page arrives, so
	 * a tab whose fetch never finishes keeps its spinner.
	 */
	private ProgressBar progressBar0,progressBar1,
			progressBar2,progressBar3,progressBar4,
			progressBar5,progressBar6,
			progressBar7,progressBar8,progressBar9,progressBar10;

	/**
	 * Pager adapter over pageListTejia; it is set before any list view is looked up.
	 */
	private MyPageAdapter mAdapter;
	
//	更新界面的Handler
	private Handler mHandler = new Handler() {

		// Created on the thread that builds the activity, so handleMessage runs on the UI thread,
		// and the worker threads touch views only by posting here. Codes 0 to 9 replace a tab's
		// first page, 10 to 19 append the next page to tab code minus 10, and 20 ends paging; any
		// other code is ignored.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:// 加载第0个页面的列表的数据
				// Unchecked cast; msg.obj is whatever TotalProduct.getList returned in the posting
				// thread. A new adapter is built, rather than calling notifyDataSetChanged,
				// because a reload hands over a different list object.
				list_nvzhuang = (List<ProductBean>) msg.obj;
				nvzhuangAdapter = new ProductAdapter(TttjActivity.this,
						list_nvzhuang);
				nvzhuang_listview.setAdapter(nvzhuangAdapter);
				progressBar0.setVisibility(View.GONE);//隐藏进度条
				//刷新完之后把刷新的Header去掉
				mPullToRefreshView0.onHeaderRefreshComplete();
				// Resets paging, so after a pull-down the next pull-up starts again from page 0;
				// for example, a tab that had reached page 4 checks page 0 and then fetches page
				// 1.
				currentPage0 = 0;
				break;
			case 1:
				// Cases 1 to 9 repeat case 0 for tabs 1 to 9, so the message code equals the
				// ViewPager index.
				list_nanzhuang = (List<ProductBean>) msg.obj;
				nanzhuangAdapter = new ProductAdapter(TttjActivity.this,
						list_nanzhuang);
				nanzhuang_listview.setAdapter(nanzhuangAdapter);
				progressBar1.setVisibility(View.GONE);
				mPullToRefreshView1.onHeaderRefreshComplete();
				currentPage1 = 0;
				break;
			case 2:
				// Tab 2; from here on the message code and the category code in the URL no longer
				// match, as this tab requests "6".
				list_shuma = (List<ProductBean>) msg.obj;
				shumaAdapter = new ProductAdapter(TttjActivity.this, list_shuma);
				shuma_listview.setAdapter(shumaAdapter);
				progressBar2.setVisibility(View.GONE);
				mPullToRefreshView2.onHeaderRefreshComplete();
				currentPage2 = 0;
				break;
			case 3:
				list_jiaju = (List<ProductBean>) msg.obj;
				jiajuAdapter = new ProductAdapter(TttjActivity.this, list_jiaju);
				jiaju_listview.setAdapter(jiajuAdapter);
				progressBar3.setVisibility(View.GONE);
				mPullToRefreshView3.onHeaderRefreshComplete();
				currentPage3 = 0;
				break;
			case 4:
				list_muying = (List<ProductBean>) msg.obj;
				muyingAdapter = new ProductAdapter(TttjActivity.this,
						list_muying);
				muying_listview.setAdapter(muyingAdapter);
				progressBar4.setVisibility(View.GONE);
				mPullToRefreshView4.onHeaderRefreshComplete();
				currentPage4 = 0;
				break;
			case 5:
				list_peishi = (List<ProductBean>) msg.obj;
				peishiAdapter = new ProductAdapter(TttjActivity.this,
						list_peishi);
				peishi_listview.setAdapter(peishiAdapter);
				progressBar5.setVisibility(View.GONE);
				mPullToRefreshView5.onHeaderRefreshComplete();
				currentPage5 = 0;
				break;
			case 6:
				list_xiebao = (List<ProductBean>) msg.obj;
				xiebaoAdapter = new ProductAdapter(TttjActivity.this,
						list_xiebao);
				xiebao_listview.setAdapter(xiebaoAdapter);
				progressBar6.setVisibility(View.GONE);
				mPullToRefreshView6.onHeaderRefreshComplete();
				currentPage6 = 0;
				break;
			case 7:
				list_meizhuang = (List<ProductBean>) msg.obj;
				meizhuangAdapter = new ProductAdapter(TttjActivity.this,
						list_meizhuang);
				meizhuang_listview.setAdapter(meizhuangAdapter);
				progressBar7.setVisibility(View.GONE);
				mPullToRefreshView7.onHeaderRefreshComplete();
				currentPage7 = 0;
				break;
			case 8:
				list_meishi = (List<ProductBean>) msg.obj;
				meishiAdapter = new ProductAdapter(TttjActivity.this,
						list_meishi);
				meishi_listview.setAdapter(meishiAdapter);
				progressBar8.setVisibility(View.GONE);
				mPullToRefreshView8.onHeaderRefreshComplete();
				currentPage8 = 0;
				break;
			case 9:
				list_qita = (List<ProductBean>) msg.obj;
				// Last tab; once its first page arrives, tab 9's list is ready for code 19
				// appends.
				qitaAdapter = new ProductAdapter(TttjActivity.this, list_qita);
				qita_listview.setAdapter(qitaAdapter);
				progressBar9.setVisibility(View.GONE);
				mPullToRefreshView9.onHeaderRefreshComplete();
				currentPage9 = 0;
				break;

			case 10:
				// Codes 10 to 19 reuse the adapter built by codes 0 to 9. nvzhuangAdapter is only
				// assigned in case 0, so this assumes the first load for the tab has already
				// arrived. The page is appended here on the UI thread, then the ListView is told.
				list_nvzhuang.addAll((List<ProductBean>) msg.obj);
				nvzhuangAdapter.notifyDataSetChanged();// 更新数据
				mPullToRefreshView0.onFooterRefreshComplete();//去掉底部的Footer
				break;
			case 11:
				// Same append as case 10 for tab 1; the tab index is always the code minus 10, so
				// 13 appends to tab 3 and 19 to tab 9.
				list_nanzhuang.addAll((List<ProductBean>) msg.obj);
				nanzhuangAdapter.notifyDataSetChanged();// 更新数据
				mPullToRefreshView1.onFooterRefreshComplete();//去掉底部的Footer
				break;
			case 12:
				list_shuma.addAll((List<ProductBean>) msg.obj);
				shumaAdapter.notifyDataSetChanged();// 更新数据
				mPullToRefreshView2.onFooterRefreshComplete();//去掉底部的Footer
				break;
			case 13:
				list_jiaju.addAll((List<ProductBean>) msg.obj);
				jiajuAdapter.notifyDataSetChanged();// 更新数据
				mPullToRefreshView3.onFooterRefreshComplete();//去掉底部的Footer
				break;
			case 14:
				list_muying.addAll((List<ProductBean>) msg.obj);
				muyingAdapter.notifyDataSetChanged();// 更新数据
				mPullToRefreshView4.onFooterRefreshComplete();//去掉底部的Footer
				break;
			case 15:
				list_peishi.addAll((List<ProductBean>) msg.obj);
				peishiAdapter.notifyDataSetChanged();// 更新数据
				mPullToRefreshView5.onFooterRefreshComplete();//去掉底部的Footer
				break;
			case 16:
				list_xiebao.addAll((List<ProductBean>) msg.obj);
				xiebaoAdapter.notifyDataSetChanged();// 更新数据
				mPullToRefreshView6.onFooterRefreshComplete();//去掉底部的Footer
				break;
			case 17:
				list_meizhuang.addAll((List<ProductBean>) msg.obj);
				meizhuangAdapter.notifyDataSetChanged();// 更新数据
				mPullToRefreshView7.onFooterRefreshComplete();//去掉底部的Footer
				break;
			case 18:
				list_meishi.addAll((List<ProductBean>) msg.obj);
				meishiAdapter.notifyDataSetChanged();// 更新数据
				mPullToRefreshView8.onFooterRefreshComplete();//去掉底部的Footer
				break;
			case 19:
				list_qita.addAll((List<ProductBean>) msg.obj);
				qitaAdapter.notifyDataSetChanged();// 更新数据
				mPullToRefreshView9.onFooterRefreshComplete();//去掉底部的Footer
				break;
			// Code 20 carries no tab index, so the footer on every one of the ten pull views is
			// completed, not only the one that asked.
			case 20:
				// Shown once per end-of-list response, so repeated pull-ups on a finished tab show
				// it again each time.
				Toast.makeText(TttjActivity.this, "没有更多宝贝啦 ~", Toast.LENGTH_LONG).show();
//				把各自的FooterView设置已完成刷新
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
			}
		}

	};

	/**
	 * Order matters: initView finds the pager and back button that setPageAdapter uses, and
	 * setPageAdapter finds the list views and spinners that the handler touches. loadData's
	 * results are handled only after onCreate returns, because they arrive through the UI thread's
	 * queue.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tejia);
		initView();
		setPageAdapter();// 页面及其点击后的跳转
		loadData();
	}

	/**
	 * 加载各自的数据
	 */
	private void loadData() {
		//	先来消息检测是否联网：1、2 表示已联网
				int con = NetworkUtils.getNetworkState(this);
				// Only network states 1 and 2 start loading; any other value fetches nothing, and
				// since only the handler hides spinners, every page keeps its spinner.
				if (con == 1 || con == 2) {
					
					// Ten threads start at once, one per tab, so codes 0 to 9 may reach the
					// handler in any order.
					new Thread() {
						@Override
						public void run() {
							try {
								// Category codes by pager index: 0→"1", 1→"2", 2→"6", 3→"7",
								// 4→"9", 5→"4", 6→"3", 7→"5", 8→"8", 9→"10". The header and footer
								// listeners in refreshListener use the same codes, so a change
								// must be made in all three places.
								total_nvzhuang = Source
										.getTotalProduct(url + "1");
								list_nvzhuang = total_nvzhuang.getList();
								Message msg = new Message();
								msg.what = 0;
								msg.obj = list_nvzhuang;
								mHandler.sendMessage(msg);
							} catch (Exception e) {
								// Catches any exception, including a NullPointerException if
								// getTotalProduct returns null. The 100 and 1 in the message are
								// not read by handlerError.
								handlerError.sendMessage(handlerError
										.obtainMessage(100, 1));
							}
						}
					}.start();

					new Thread() {
						@Override
						public void run() {
							try {
								// Tab 1 uses category "2" and posts code 1.
								total_nanzhuang = Source
										.getTotalProduct(url + "2");
								list_nanzhuang = total_nanzhuang.getList();
								Message msg = new Message();
								msg.what = 1;
								msg.obj = list_nanzhuang;
								mHandler.sendMessage(msg);
							} catch (Exception e) {
								handlerError.sendMessage(handlerError
										.obtainMessage(100, 1));
							}
						}
					}.start();

					new Thread() {
						@Override
						public void run() {
							try {
								// Tab 2 uses "6" and posts code 2.
								total_shuma = Source.getTotalProduct(url + "6");
								list_shuma = total_shuma.getList();
								Message msg = new Message();
								msg.what = 2;
								msg.obj = list_shuma;
								mHandler.sendMessage(msg);
							} catch (Exception e) {
								handlerError.sendMessage(handlerError
										.obtainMessage(100, 1));
							}
						}
					}.start();

					new Thread() {
						@Override
						public void run() {
							try {
								// Tab 3 uses "7" and posts code 3.
								total_jiaju = Source.getTotalProduct(url + "7");
								list_jiaju = total_jiaju.getList();
								Message msg = new Message();
								msg.what = 3;
								msg.obj = list_jiaju;
								mHandler.sendMessage(msg);
							} catch (Exception e) {
								handlerError.sendMessage(handlerError
										.obtainMessage(100, 1));
							}
						}
					}.start();

					new Thread() {
						@Override
						public void run() {
							try {
								// Tab 4 uses "9" and posts code 4.
								total_muying = Source.getTotalProduct(url + "9");
								list_muying = total_muying.getList();
								Message msg = new Message();
								msg.what = 4;
								msg.obj = list_muying;
								mHandler.sendMessage(msg);
							} catch (Exception e) {
								handlerError.sendMessage(handlerError
										.obtainMessage(100, 1));
							}
						}
					}.start();

					new Thread() {
						@Override
						public void run() {
							try {
								// Tab 5 uses "4" and posts code 5.
								total_peishi = Source.getTotalProduct(url + "4");
								list_peishi = total_peishi.getList();
								Message msg = new Message();
								msg.what = 5;
								msg.obj = list_peishi;
								mHandler.sendMessage(msg);
							} catch (Exception e) {
								handlerError.sendMessage(handlerError
										.obtainMessage(100, 1));
							}
						}
					}.start();

					new Thread() {
						@Override
						public void run() {
							try {
								// Tab 6 uses "3" and posts code 6.
								total_xiebao = Source.getTotalProduct(url + "3");
								list_xiebao = total_xiebao.getList();
								Message msg = new Message();
								msg.what = 6;
								msg.obj = list_xiebao;
								mHandler.sendMessage(msg);
							} catch (Exception e) {
								handlerError.sendMessage(handlerError
										.obtainMessage(100, 1));
							}
						}
					}.start();

					new Thread() {
						@Override
						public void run() {
							try {
								// Tab 7 uses "5" and posts code 7.
								total_meizhuang = Source
										.getTotalProduct(url + "5");
								list_meizhuang = total_meizhuang.getList();
								Message msg = new Message();
								msg.what = 7;
								msg.obj = list_meizhuang;
								mHandler.sendMessage(msg);
							} catch (Exception e) {
								handlerError.sendMessage(handlerError
										.obtainMessage(100, 1));
							}
						}
					}.start();

					new Thread() {
						@Override
						public void run() {
							try {
								// Tab 8 uses "8" and posts code 8.
								total_meishi = Source.getTotalProduct(url + "8");
								list_meishi = total_meishi.getList();
								Message msg = new Message();
								msg.what = 8;
								msg.obj = list_meishi;
								mHandler.sendMessage(msg);
							} catch (Exception e) {
								handlerError.sendMessage(handlerError
										.obtainMessage(100, 1));
							}
						}
					}.start();

					new Thread() {
						@Override
						public void run() {
							try {
								// Tab 9 uses "10" and posts code 9; this is the only two-digit
								// code, so its page URLs read "10&page=N".
								total_qita = Source.getTotalProduct(url + "10");
								list_qita = total_qita.getList();
								Message msg = new Message();
								msg.what = 9;
								msg.obj = list_qita;
								mHandler.sendMessage(msg);
							} catch (Exception e) {
								handlerError.sendMessage(handlerError
										.obtainMessage(100, 1));
							}
						}
					}.start();
				}
			}

	/**
	 * 设置ViewPager的Adpter适配器
	 */
	private void setPageAdapter() {
		// 只获取列表就好
		pageListTejia = PageDataUtilTejia.getPageList(this);
		// Pages are looked up by position, so getPageList must return them in the tab order, each
		// holding the ids read below. If an id is missing, findViewById returns null and a later
		// call on that field throws.
		mAdapter = new MyPageAdapter(pageListTejia);
		vPager_Sc.setAdapter(mAdapter);
		// Each view is searched inside its own page view rather than the activity layout, because
		// pager pages are separate view trees.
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
		
//		获取进度条
		progressBar0 = (ProgressBar) pageListTejia.get(0).findViewById(R.id.main_layout0);
		progressBar1 = (ProgressBar) pageListTejia.get(1).findViewById(R.id.main_layout1);
		progressBar2 = (ProgressBar) pageListTejia.get(2).findViewById(R.id.main_layout2);
		progressBar3 = (ProgressBar) pageListTejia.get(3).findViewById(R.id.main_layout3);
		progressBar4 = (ProgressBar) pageListTejia.get(4).findViewById(R.id.main_layout4);
		progressBar5 = (ProgressBar) pageListTejia.get(5).findViewById(R.id.main_layout5);
		progressBar6 = (ProgressBar) pageListTejia.get(6).findViewById(R.id.main_layout6);
		progressBar7 = (ProgressBar) pageListTejia.get(7).findViewById(R.id.main_layout7);
		progressBar8 = (ProgressBar) pageListTejia.get(8).findViewById(R.id.main_layout8);
		progressBar9 = (ProgressBar) pageListTejia.get(9).findViewById(R.id.main_layout9);
		
//		获取下拉刷新View
		mPullToRefreshView0 = (PullToRefreshView) pageListTejia.get(0).findViewById(R.id.main_pull_refresh_view0);
		mPullToRefreshView1 = (PullToRefreshView) pageListTejia.get(1).findViewById(R.id.main_pull_refresh_view1);
		mPullToRefreshView2 = (PullToRefreshView) pageListTejia.get(2).findViewById(R.id.main_pull_refresh_view2);
		mPullToRefreshView3 = (PullToRefreshView) pageListTejia.get(3).findViewById(R.id.main_pull_refresh_view3);
		mPullToRefreshView4 = (PullToRefreshView) pageListTejia.get(4).findViewById(R.id.main_pull_refresh_view4);
		mPullToRefreshView5 = (PullToRefreshView) pageListTejia.get(5).findViewById(R.id.main_pull_refresh_view5);
		mPullToRefreshView6 = (PullToRefreshView) pageListTejia.get(6).findViewById(R.id.main_pull_refresh_view6);
		mPullToRefreshView7 = (PullToRefreshView) pageListTejia.get(7).findViewById(R.id.main_pull_refresh_view7);
		mPullToRefreshView8 = (PullToRefreshView) pageListTejia.get(8).findViewById(R.id.main_pull_refresh_view8);
		mPullToRefreshView9 = (PullToRefreshView) pageListTejia.get(9).findViewById(R.id.main_pull_refresh_view9);
		
//		下拉刷新的listener
		refreshListener();
		// Ends this activity only; the process-wide exit happens only through handlerError.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
//		点击事件
		listViewClickListener();
	}

	/**
	 * listview的Item点击事件
	 */
	private void listViewClickListener() {
		// 第一页，女装
		nvzhuang_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Position indexes the tab's list field, which is the list held by the adapter, so the
			// tapped row maps to its product. Its num_iid goes to GoodsDetailActivity as the "id"
			// extra.
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				String id = list_nvzhuang.get(position).getNum_iid();// 获取num_iid
				Intent it = new Intent(TttjActivity.this, GoodsDetailActivity.class);
				it.putExtra("id", id);
				startActivity(it);
			}
		});
		// Same as tab 0, reading tab 1's list.
		nanzhuang_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				String id = list_nanzhuang.get(position).getNum_iid();// 获取num_iid
				Intent it = new Intent(TttjActivity.this, GoodsDetailActivity.class);
				it.putExtra("id", id);
				startActivity(it);
			}
		});

		// Tab 2; the same pattern repeats for the remaining tabs, each reading its own list field.
		shuma_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				String id = list_shuma.get(position).getNum_iid();// 获取num_iid
				Intent it = new Intent(TttjActivity.this, GoodsDetailActivity.class);
				it.putExtra("id", id);
				startActivity(it);
			}
		});

		jiaju_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				String id = list_jiaju.get(position).getNum_iid();// 获取num_iid
				Intent it = new Intent(TttjActivity.this, GoodsDetailActivity.class);
				it.putExtra("id", id);
				startActivity(it);
			}
		});

		muying_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				String id = list_muying.get(position).getNum_iid();// 获取num_iid
				Intent it = new Intent(TttjActivity.this, GoodsDetailActivity.class);
				it.putExtra("id", id);
				startActivity(it);
			}
		});

		peishi_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				String id = list_peishi.get(position).getNum_iid();// 获取num_iid
				Intent it = new Intent(TttjActivity.this, GoodsDetailActivity.class);
				it.putExtra("id", id);
				startActivity(it);
			}
		});

		xiebao_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				String id = list_xiebao.get(position).getNum_iid();// 获取num_iid
				Intent it = new Intent(TttjActivity.this, GoodsDetailActivity.class);
				it.putExtra("id", id);
				startActivity(it);
			}
		});

		meizhuang_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				String id = list_meizhuang.get(position).getNum_iid();// 获取num_iid
				Intent it = new Intent(TttjActivity.this, GoodsDetailActivity.class);
				it.putExtra("id", id);
				startActivity(it);
			}
		});

		meishi_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				String id = list_meishi.get(position).getNum_iid();// 获取num_iid
				Intent it = new Intent(TttjActivity.this, GoodsDetailActivity.class);
				it.putExtra("id", id);
				startActivity(it);
			}
		});

		// Tab 9, the last one; it reads list_qita, which case 9 and case 19 keep in step with the
		// adapter.
		qita_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				String id = list_qita.get(position).getNum_iid();// 获取num_iid
				Intent it = new Intent(TttjActivity.this, GoodsDetailActivity.class);
				it.putExtra("id", id);
				startActivity(it);
			}
		});

	}

	/**
	 * 下拉刷新的
	 */
	private void refreshListener() {
		//	女装   下拉刷新
		mPullToRefreshView0.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
			// Pull-down on tab 0: if the network is up, it waits 1000 ms through postDelayed on
			// the pull view, then fetches the first page off the UI thread and posts code 0. That
			// code swaps the adapter and resets currentPage0. When offline, nothing is posted, so
			// this code never calls onHeaderRefreshComplete.
			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				int con = NetworkUtils.getNetworkState(TttjActivity.this);
				if (con == 1 || con == 2) {
//					在延时1000ms执行刷新的任务
					mPullToRefreshView0.postDelayed(new Runnable() {
						@Override
						public void run() {
							// The delayed Runnable runs on the UI thread, so the network call is
							// moved to a new thread before it runs.
							new Thread() {
								@Override
								public void run() {
									try {
//										重新获取
										total_nvzhuang = Source.getTotalProduct(url + "1");
										Message msg = new Message();
										msg.what = 0;
										msg.obj = total_nvzhuang.getList();
										mHandler.sendMessage(msg);
									} catch (Exception e) {
										handlerError.sendMessage(handlerError.obtainMessage(100, 1));
									}
								}
							}.start();
						}
					}, 1000);//1000毫秒
				}
			}
		});
//		上拉刷新
		mPullToRefreshView0.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
			// Pull-up on tab 0 makes two requests: the current page, to read its end flag, then
			// the next page, whose rows are appended. Neither happens when the network state is
			// not 1 or 2.
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				int con = NetworkUtils.getNetworkState(TttjActivity.this);
				if (con == 1
						|| con == 2) {
					mPullToRefreshView0.postDelayed(new Runnable() {
						@Override
						public void run() {
							new Thread() {
								@Override
								public void run() {
									try {
//										获取总数的VO
										TotalProduct total = Source.getTotalProduct(url + "1&page=" + currentPage0);
										// Only 0 continues; any other value, not just 1, posts
										// code 20.
										int is_end = total.getIs_end();
										if (is_end == 0) {
//											又继续添加Item
											currentPage0++;
											total = Source.getTotalProduct(url + "1&page=" + currentPage0);
											mHandler.sendMessage(mHandler.obtainMessage(10, total.getList()));
										} else {
											mHandler.sendMessage(mHandler.obtainMessage(20));
										}
									} catch (Exception e) {
										// A failure in either request ends in the same redirect
										// and exit as a failed first load.
										handlerError.sendMessage(handlerError.obtainMessage(100, 1));
									}
								}
							}.start();
						}
					}, 1000);
				}
			}
		});

//		男装的 刷新
		mPullToRefreshView1
				.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
					// Tab 1 pull-down: category "2", posts code 1, which resets currentPage1.
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView1.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												total_nanzhuang = Source
														.getTotalProduct(url
																+ "2");
												Message msg = new Message();
												msg.what = 1;
												msg.obj = total_nanzhuang.getList();
												mHandler.sendMessage(msg);
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		mPullToRefreshView1
				.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
					// Tab 1 pull-up: counter currentPage1, appended through code 11.
					@Override
					public void onFooterRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView1.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												TotalProduct total = Source
														.getTotalProduct(url
																+ "2&page="
																+ currentPage1);
												int is_end = total.getIs_end();
												if (is_end == 0) {
													currentPage1++;
													total = Source
															.getTotalProduct(url
																	+ "2&page="
																	+ currentPage1);
													mHandler.sendMessage(mHandler
															.obtainMessage(11, total.getList()));
												} else {
													mHandler.sendMessage(mHandler
															.obtainMessage(20));
												}
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});

//		数码
		mPullToRefreshView2
				.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
					// Tab 2 pull-down: category "6", posts code 2.
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView2.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												total_shuma = Source
														.getTotalProduct(url
																+ "6");
												Message msg = new Message();
												msg.what = 2;
												msg.obj = total_shuma.getList();
												mHandler.sendMessage(msg);
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		mPullToRefreshView2
				.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
					// Tab 2 pull-up: counter currentPage2, appended through code 12.
					@Override
					public void onFooterRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView2.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												TotalProduct total = Source
														.getTotalProduct(url
																+ "6&page="
																+ currentPage2);
												int is_end = total.getIs_end();
												if (is_end == 0) {
													currentPage2++;
													total = Source
															.getTotalProduct(url
																	+ "6&page="
																	+ currentPage2);
													mHandler.sendMessage(mHandler
															.obtainMessage(12, total.getList()));
												} else {
													mHandler.sendMessage(mHandler
															.obtainMessage(20));
												}
											} catch (Exception e) {
												// Only this footer listener prints the stack trace
												// before taking the error path.
												e.printStackTrace();
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		
//		家居
		mPullToRefreshView3
				.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
					// Tab 3 pull-down: category "7", posts code 3.
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView3.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												total_jiaju = Source
														.getTotalProduct(url
																+ "7");
												Message msg = new Message();
												msg.what = 3;
												msg.obj = total_jiaju.getList();
												mHandler.sendMessage(msg);
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		mPullToRefreshView3
				.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
					// Tab 3 pull-up: counter currentPage3, appended through code 13.
					@Override
					public void onFooterRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView3.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												TotalProduct total = Source
														.getTotalProduct(url
																+ "7&page="
																+ currentPage3);
												int is_end = total.getIs_end();
												if (is_end == 0) {
													currentPage3++;
													total = Source
															.getTotalProduct(url
																	+ "7&page="
																	+ currentPage3);
													mHandler.sendMessage(mHandler
															.obtainMessage(13, total.getList()));
												} else {
													mHandler.sendMessage(mHandler
															.obtainMessage(20));
												}
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});

//		母婴
		mPullToRefreshView4
				.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
					// Tab 4 pull-down: category "9", posts code 4.
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView4.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {

										@Override
										public void run() {
											try {
												total_muying = Source
														.getTotalProduct(url
																+ "9");
												Message msg = new Message();
												msg.what = 4;
												msg.obj = total_muying.getList();
												mHandler.sendMessage(msg);
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}

									}.start();
								}
							}, 1000);
						}
					}
				});
		mPullToRefreshView4
				.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
					// Tab 4 pull-up: counter currentPage4, appended through code 14.
					@Override
					public void onFooterRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView4.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												TotalProduct total = Source
														.getTotalProduct(url
																+ "9&page="
																+ currentPage4);
												int is_end = total.getIs_end();
												if (is_end == 0) {
													currentPage4++;
													total = Source
															.getTotalProduct(url
																	+ "9&page="
																	+ currentPage4);
													mHandler.sendMessage(mHandler
															.obtainMessage(14, total.getList()));
												} else {
													mHandler.sendMessage(mHandler
															.obtainMessage(20));
												}
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});

//		配饰
		mPullToRefreshView5
				.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
					// Tab 5 pull-down: category "4", posts code 5.
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView5.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												total_peishi = Source
														.getTotalProduct(url
																+ "4");
												Message msg = new Message();
												msg.what = 5;
												msg.obj = total_peishi.getList();
												mHandler.sendMessage(msg);
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		
		mPullToRefreshView5
				.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
					// Tab 5 pull-up: counter currentPage5, appended through code 15.
					@Override
					public void onFooterRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView5.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												TotalProduct total = Source
														.getTotalProduct(url
																+ "4&page="
																+ currentPage5);
												int is_end = total.getIs_end();
												if (is_end == 0) {
													currentPage5++;
													total = Source
															.getTotalProduct(url
																	+ "4&page="
																	+ currentPage5);
													mHandler.sendMessage(mHandler
															.obtainMessage(15, total.getList()));
												} else {
													mHandler.sendMessage(mHandler
															.obtainMessage(20));
												}
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});

//		鞋包
		mPullToRefreshView6
				.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
					// Tab 6 pull-down: category "3", posts code 6.
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView6.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												total_xiebao = Source
														.getTotalProduct(url
																+ "3");
												Message msg = new Message();
												msg.what = 6;
												msg.obj = total_xiebao.getList();
												mHandler.sendMessage(msg);
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		mPullToRefreshView6
				.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
					// Tab 6 pull-up: counter currentPage6, appended through code 16.
					@Override
					public void onFooterRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView6.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												TotalProduct total = Source
														.getTotalProduct(url
																+ "3&page="
																+ currentPage6);
												int is_end = total.getIs_end();
												if (is_end == 0) {
													currentPage6++;
													total = Source
															.getTotalProduct(url
																	+ "3&page="
																	+ currentPage6);
													mHandler.sendMessage(mHandler
															.obtainMessage(16, total.getList()));
												} else {
													mHandler.sendMessage(mHandler
															.obtainMessage(20));
												}
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});

//		美妆
		mPullToRefreshView7
				.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
					// Tab 7 pull-down: category "5", posts code 7.
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView7.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												total_meizhuang = Source
														.getTotalProduct(url
																+ "5");
												Message msg = new Message();
												msg.what = 7;
												msg.obj = total_meizhuang.getList();
												mHandler.sendMessage(msg);
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		mPullToRefreshView7
				.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
					// Tab 7 pull-up: counter currentPage7, appended through code 17.
					@Override
					public void onFooterRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView7.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												TotalProduct total = Source
														.getTotalProduct(url
																+ "5&page="
																+ currentPage7);
												int is_end = total.getIs_end();
												if (is_end == 0) {
													currentPage7++;
													total = Source
															.getTotalProduct(url
																	+ "5&page="
																	+ currentPage7);
													mHandler.sendMessage(mHandler
															.obtainMessage(17, total.getList()));
												} else {
													mHandler.sendMessage(mHandler
															.obtainMessage(20));
												}
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});

//		美食
		mPullToRefreshView8
				.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
					// Tab 8 pull-down: category "8", posts code 8.
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView8.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												total_meishi = Source
														.getTotalProduct(url
																+ "8");
												Message msg = new Message();
												msg.what = 8;
												msg.obj = total_meishi.getList();
												mHandler.sendMessage(msg);
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		mPullToRefreshView8
				.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
					// Tab 8 pull-up: counter currentPage8, appended through code 18.
					@Override
					public void onFooterRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView8.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												TotalProduct total = Source
														.getTotalProduct(url
																+ "8&page="
																+ currentPage8);
												int is_end = total.getIs_end();
												if (is_end == 0) {
													currentPage8++;
													total = Source
															.getTotalProduct(url
																	+ "8&page="
																	+ currentPage8);
													mHandler.sendMessage(mHandler
															.obtainMessage(18, total.getList()));
												} else {
													mHandler.sendMessage(mHandler
															.obtainMessage(20));
												}
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
//		其他的
		mPullToRefreshView9
				.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
					// Tab 9 pull-down: category "10", posts code 9.
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView9.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												total_qita = Source
														.getTotalProduct(url
																+ "10");
												Message msg = new Message();
												msg.what = 9;
												msg.obj = total_qita.getList();
												mHandler.sendMessage(msg);
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
											}
										}
									}.start();
								}
							}, 1000);
						}
					}
				});
		mPullToRefreshView9
				.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
					// Tab 9 pull-up: counter currentPage9, appended through code 19; the URL reads
					// "10&page=" plus the counter.
					@Override
					public void onFooterRefresh(PullToRefreshView view) {
						int con = NetworkUtils
								.getNetworkState(TttjActivity.this);
						if (con == 1
								|| con == 2) {
							mPullToRefreshView9.postDelayed(new Runnable() {
								@Override
								public void run() {
									new Thread() {
										@Override
										public void run() {
											try {
												TotalProduct total = Source
														.getTotalProduct(url
																+ "10&page="
																+ currentPage9);
												int is_end = total.getIs_end();
												if (is_end == 0) {
													currentPage9++;
													total = Source
															.getTotalProduct(url
																	+ "10&page="
																	+ currentPage9);
													mHandler.sendMessage(mHandler
															.obtainMessage(19, total.getList()));
												} else {
													mHandler.sendMessage(mHandler
															.obtainMessage(20));
												}
											} catch (Exception e) {
												handlerError
														.sendMessage(handlerError
																.obtainMessage(
																		100, 1));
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
	 * 初始化Views
	 */
	private void initView() {
		// Looks up views in the activity layout set by onCreate, so it must run after
		// setContentView.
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
		// Swipes reach onPageSelected, which clicks the matching tab, so both swipes and taps go
		// through onClick.
		vPager_Sc.setOnPageChangeListener(this);
		// Must match the page the pager shows first; imgTransMod animates from this tab on the
		// first change.
		curTxt = txtnvzhuang;
		txtnvzhuang.setTextColor(getResources().getColor(R.color.purple));// 设置紫色
		// Read once here; imgTransMod compares tab screen positions against it.
		disWidth = this.getWindowManager().getDefaultDisplay().getWidth();

	}

	/**
	 * 实现TextView的点击事件
	 */
	@Override
	public void onClick(View v) {
		// Each tab moves the indicator and then selects its fixed pager index, which is the same
		// index whose page holds that tab's list. Ids not listed fall to default and do nothing.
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
		// Views other than the ten tabs are not routed here, so this branch only guards against
		// new ids.
		default:
			break;
		}// end switch
	}

	/**
	 * 滑动图片的动画设置
	 */
	private void imgTransMod(TextView endTxt) {
		// Start and end are the indicator's left edge when it is centred under a tab. Example:
		// with the current tab at left 0 and width 100 and the indicator 60 wide, startMid is 50
		// and startLeft 20; a target tab at left 200 gives endMid 250 and endLeft 220.
		int startMid = (curTxt.getLeft()) + (curTxt.getWidth() / 2);
		int startLeft = startMid - (imgTransBg.getWidth() / 2);

		int endMid = (endTxt.getLeft()) + (endTxt.getWidth() / 2);
		int endLeft = endMid - (imgTransBg.getWidth() / 2);

		// TranslateAnimation takes deltas from the indicator's own layout position, so these pixel
		// values match tab positions only when the indicator is laid out at the left edge of the
		// same parent as the tabs.
		TranslateAnimation mTran = new TranslateAnimation(startLeft, endLeft,
				0, 0);
		// A 100 ms slide; with fill-after, the indicator stays at endLeft until the next call.
		mTran.setDuration(100);
		mTran.setFillAfter(true);// 停在终点位置
		imgTransBg.startAnimation(mTran);

		// Screen coordinates are used here, unlike the parent-relative getLeft above, so the check
		// reflects the strip's current scroll.
		int[] locaArr = new int[2];
		endTxt.getLocationOnScreen(locaArr);

		// 对选定的选项卡，新的页卡和和当前被点击的页卡进行比较，然后根据比较结果再移动滑动条
		if (locaArr[0] - offset < 0) {
			// The tab starts left of the screen edge, so the strip scrolls until the tab's left
			// edge is at the start of the view.
			horiScroll.smoothScrollTo(endTxt.getLeft(), 0);
		} else if (locaArr[0] + endTxt.getWidth() > disWidth) {
			// The tab sticks out on the right, so the strip scrolls by the overflow; for example,
			// a 480 px screen with a 100 px tab at screen x 420 scrolls by 40.
			horiScroll.smoothScrollBy(locaArr[0] + offset + endTxt.getWidth()
					- disWidth, 0);
		} else {
			// The tab is already fully visible, so the strip scrolls to its own current position,
			// which leaves it where it is.
			horiScroll.smoothScrollTo(horiScroll.getScrollX(), 0);
		}
		// The order matters when the same tab is chosen again: endTxt equals curTxt, and setting
		// purple second leaves it highlighted.
		curTxt.setTextColor(this.getResources().getColor(R.color.sc_black));
		endTxt.setTextColor(this.getResources().getColor(R.color.purple));

		// The next call animates from this tab.
		curTxt = endTxt;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * 选中页面
	 */
	@Override
	public void onPageSelected(int pageIndex) {
		// Forwards a swipe to the matching tab's click, so the indicator, scroll and colours
		// follow swipes the same way as taps. Indexes outside 0 to 9 do nothing.
		switch (pageIndex) {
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
	//	加载出错时跳转到无法联网的页面并退出程序
		Handler handlerError = new Handler(){
			// Created as a field while the activity is constructed, so it exists before any thread
			// started in onCreate can post to it. It ignores the message contents: every error
			// opens CannotConnectInternetActivity with the extra flag 1.
			@Override
			public void handleMessage(Message msg) {
				Intent intent = new Intent();
				intent.putExtra("flag", 1);
				intent.setClass(TttjActivity.this, CannotConnectInternetActivity.class);
				startActivity(intent);
				// Ends the whole process right after the start request, so a single failed fetch
				// on any tab closes the app.
				System.exit(0);
			}
		};

		@Override
		protected void onPause() {
			super.onPause();
			// Umeng's MobclickAgent and DianJinStatisticsPlatform are each paired with their
			// onResume calls below, so every resume of this screen has a matching pause.
			MobclickAgent.onPause(this);
			DianJinStatisticsPlatform.onPause(this);
		}
		
		@Override
		protected void onResume() {
			super.onResume();
			MobclickAgent.onResume(this);
			DianJinStatisticsPlatform.onResume(this);
		}
}
