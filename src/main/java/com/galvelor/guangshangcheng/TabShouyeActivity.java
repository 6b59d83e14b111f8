/*
 * Shows a shopping home screen: an auto-scrolling ad banner above four groups of product images
 * and shortcut buttons. onCreate binds the views, then starts up to two background threads that
 * fetch the ad list and the grouped home-page items through Source. Each thread posts a message to
 * mHandler, which runs on the main thread and either builds the banner pages and dot indicators
 * (message 30) or loads the product images and wires every click listener (message 1). A fetch
 * exception goes to handlerError instead. A single-thread scheduler started in onResume advances
 * currentItem every four seconds and posts message 40, so the page change itself happens on the
 * main thread.
 */
package com.galvelor.guangshangcheng;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bodong.dianjinstatistics.DianJinStatisticsPlatform;
import com.umeng.analytics.MobclickAgent;
import com.yijia.taoshangcheng.R;
import com.galvelor.entity.AdviceBean;
import com.galvelor.entity.ShouyeBean;
import com.galvelor.service.Source;
import com.galvelor.util.HttpUrl;
import com.galvelor.util.ImageLoader;
import com.galvelor.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Holds the views, the fetched data and the banner position, which the fetch threads, the scroll
 * timer and the main-thread handlers all share.
 */
public class TabShouyeActivity extends Activity {
    /**
     * Bound once in initValues; the product slots get their images and click listeners only after
     * message 1 delivers the home-page groups.
     */
    private ImageView firstf_nvzhuang,firstf_nvzhuang_shang,firstf_nvzhuang_xia,secondf_nanzhuang,secondf_nanzhuang_shang,secondf_nanzhuang_xia,thirdf_nvxie,thirdf_nvxie_shang,thirdf_nvxie_xia,fourthf_neiyi,fourthf_neiyi_shang,fourthf_neiyi_xia,yingman,handu,artka,gxg,jack,uniqlo,dafuni,ugg,achette,nanjiren,aimu,gujin,firstf,secondf,thirdf,fourthf;
    private ImageView fenlei,tttj,chaozhigou;
    private String url=null;
    /**
     * Device ANDROID_ID, read in onCreate before the ad thread starts and sent with the ad request
     * as app_oid.
     */
    private String oid=null;
    private ImageView rightimg = null; 
    /**
     * Prefix for every product link: each product click appends either an item's click URL part or
     * a fixed cat= query to it.
     */
    private String ping_url = HttpUrl.ping_url;
    private String ad_url = HttpUrl.ad_url;
    private String shouye_url = HttpUrl.shouye_url;
    
    /**
     * Banner pages in ad order; index i here matches adviceBeans index i, dots index i and pager
     * position i, which onPageSelected relies on.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
	/**
	 * Created in message 30 with one dot per banner page; null until then.
	 */
	private List<View> dots ;
	private List<String> titles = new ArrayList<String>();
	/**
	 * Written by the ad thread and read on the main thread once message 30 arrives.
	 */
	private List<AdviceBean> adviceBeans;
	private ViewPager viewPager;
	private ImageView jiukuaijiu;
		
	/**
	 * Banner page index, kept in 0..imageViews.size()-1 once ads are shown; written by the timer
	 * thread and by onPageSelected under the viewPager lock, and read by message 40.
	 */
	private int currentItem  = 0;
    /**
     * Created lazily in onResume, so repeated resumes do not start a second timer.
     */
    private  ScheduledExecutorService scheduledExecutorService;
    public ImageLoader imageLoader = null;
    
    /**
     * Home-page items as groups; the code reads entries 0 to 2 of each group for images and
     * entries 0 to 5 for clicks, so each of the four groups needs at least six entries.
     */
    private List<List<ShouyeBean>> shouyelist=new ArrayList<List<ShouyeBean>>();
        
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {        
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.shouye); 
  	    // Created before either thread starts, because both handler cases use it.
  	    imageLoader = new ImageLoader(this);

        // Views are bound before the threads start, so the handlers find them non-null.
        initValues();  
        oid = android.provider.Settings.Secure.getString(this.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);  
        // The ad fetch runs only when NetworkUtils reports state 1 or 2; any other state leaves
        // the banner empty and the timer idle.
        int adNetworkState = NetworkUtils.getNetworkState(TabShouyeActivity.this);
        if(adNetworkState==1 || adNetworkState==2){
            new Thread() {
				public void run() {
					try {
						// The query is ad_url plus app_oid, app_version, the channel string
						// resource and a sche parameter taken from another string resource; the
						// channel resource is appended with no separator added.
						StringBuilder url = new StringBuilder();
						url.append(ad_url);
						url.append("&app_oid=");
						url.append(oid);//oid
						url.append("&app_version=");
						url.append(Source.getVerName(TabShouyeActivity.this));//版本号
						url.append(getResources().getString(R.string.channel));
					    url.append("&sche="); 	
						url.append(getResources().getString(R.string.pashley));
						// Assigned before the message is sent, so the list is in place when case
						// 30 runs.
						adviceBeans = Source.getAdvices(url.toString());
						mHandler.sendMessage(mHandler.obtainMessage(30));

					} catch (Exception e) {
						// Any failure, including while building the URL, sends message 100 with
						// argument 1 to handlerError, which does not read either value.
						handlerError.sendMessage(handlerError.obtainMessage(100, 1));
					}
				};
    		}.start();  	
        }
        // Network state is checked again on its own, so one fetch can run without the other.
        int homeNetworkState = NetworkUtils.getNetworkState(TabShouyeActivity.this);
        if (homeNetworkState == 1 || homeNetworkState == 2) { 
			new Thread() {
				public void run() {
					try {
						// Case 1 indexes groups 0 to 3 directly, so a result with fewer groups
						// throws on the main thread.
						shouyelist=Source.getShouye(shouye_url); 
						
						// The list travels in msg.obj as well as in the field; case 1 reassigns
						// the field from it.
						Message msg = new Message();
						msg.what = 1;
						msg.obj = shouyelist;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						handlerError.sendMessage(handlerError.obtainMessage(100, 1));

					}
				};
    		}.start();  	
        }
    }
    
    private void initValues()
    {
    	// Both fields are bound to the same view id and so refer to one ImageView; Allclick sets
    	// its listener through fenlei.
    	fenlei = (ImageView) findViewById(R.id.img_netease_top);
        rightimg = (ImageView) findViewById(R.id.img_netease_top);
    	
    	// Each floor has a large image and two smaller ones, filled from entries 0 to 2 of the
    	// matching shouyelist group.
    	firstf_nvzhuang=(ImageView) findViewById(R.id.firstf_nvzhuang);    	
    	firstf_nvzhuang_shang=(ImageView) findViewById(R.id.firstf_nv_shang);
    	firstf_nvzhuang_xia=(ImageView) findViewById(R.id.firstf_nv_xia);
    	secondf_nanzhuang=(ImageView) findViewById(R.id.secondf_nanzhuang);
    	secondf_nanzhuang_shang=(ImageView) findViewById(R.id.secondf_nanzhuang_shang);
    	secondf_nanzhuang_xia=(ImageView) findViewById(R.id.secondf_nanzhuang_xia);
    	thirdf_nvxie=(ImageView) findViewById(R.id.thirdf_nvxie);
    	thirdf_nvxie_shang=(ImageView) findViewById(R.id.thirdf_nvxie_shang);
    	thirdf_nvxie_xia=(ImageView) findViewById(R.id.thirdf_nvxie_xia);
    	fourthf_neiyi=(ImageView) findViewById(R.id.fourthf_neiyi);
    	fourthf_neiyi_shang=(ImageView) findViewById(R.id.fourthf_neiyi_shang);
    	fourthf_neiyi_xia=(ImageView) findViewById(R.id.fourthf_neiyi_xia);
    	
    	// Brand tiles get no image from shouyelist; their clicks use entries 3 to 5 of a group,
    	// three brands per group in the order bound here.
    	yingman=(ImageView) findViewById(R.id.yingman);  
    	handu=(ImageView) findViewById(R.id.handu);
    	artka=(ImageView) findViewById(R.id.artka);
    	gxg=(ImageView) findViewById(R.id.gxg);
    	jack=(ImageView) findViewById(R.id.jack);
    	uniqlo=(ImageView) findViewById(R.id.uniqlo);
    	dafuni=(ImageView) findViewById(R.id.dafuni);
    	ugg=(ImageView) findViewById(R.id.ugg);
    	achette=(ImageView) findViewById(R.id.achette);
    	nanjiren=(ImageView) findViewById(R.id.nanjiren);
    	aimu=(ImageView) findViewById(R.id.aimu);
    	gujin=(ImageView) findViewById(R.id.gujin);
    	
    	// Section headers whose clicks open a fixed category query rather than a fetched link.
    	firstf=(ImageView) findViewById(R.id.firstf);
    	secondf=(ImageView) findViewById(R.id.secondf);
    	thirdf=(ImageView) findViewById(R.id.thirdf);
    	fourthf=(ImageView) findViewById(R.id.fourthf); 
    	

    	// Shortcut buttons that open their own activities without any fetched data.
    	jiukuaijiu = (ImageView)findViewById(R.id.jiukuaijiu);

    	tttj = (ImageView)findViewById(R.id.tejia);
    	chaozhigou = (ImageView)findViewById(R.id.chaozhigou);
    }

    /**
     * Runs on the main thread for any fetch failure: it starts CannotConnectInternetActivity and
     * then calls System.exit(0); the message contents are ignored.
     */
    Handler handlerError=new Handler() {//处理错误信息  
		@Override
		public void handleMessage(Message msg) {
			Intent intent=new Intent();
			intent.setClass(TabShouyeActivity.this, CannotConnectInternetActivity.class);
			startActivity(intent);
			System.exit(0);
		}
	};

    
    /**
     * Main-thread handler for three message codes: 30 when the banner data is ready, 1 when the
     * home-page data is ready, and 40 on each timer tick.
     */
    private Handler mHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
	            case 30:
	    	 // Passed to ImageLoader as the height argument for every banner image; product images
	    	 // pass 200.
	    	 int height = 400;
	        	 
	            // Builds one ImageView per ad and records its title, keeping imageViews in ad
	            // order so that a pager position maps straight to an ad.
	            for(int i=0;i<adviceBeans.size();i++){  
	            	ImageView imageView = new ImageView(TabShouyeActivity.this);
	            	String imgurl=adviceBeans.get(i).getPic_url();
                    imageLoader.DisplayImage(imgurl,TabShouyeActivity.this,imageView,height);
 					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
 					imageViews.add(imageView);
					titles.add(adviceBeans.get(i).getTitle());
            	}
                
        		// The adapter is set only after imageViews is filled, because getCount reads its
        		// size.
        		viewPager = (ViewPager) findViewById(R.id.vp);
        		viewPager.setAdapter(new MyAdapter());// 设置填充ViewPager页面的适配器
        		MyPageChangeListener pageChangeListener = new MyPageChangeListener();
        		viewPager.setOnPageChangeListener(pageChangeListener);
             
        		LinearLayout linear = (LinearLayout) findViewById(R.id.lvdots);
        		// With zero ads the dot row stays empty and no page is selected, so the timer
        		// keeps skipping its turns.
        		dots = new ArrayList<View>();
        		for (int i = 0; i < imageViews.size(); i++) {
        			View view = new View(TabShouyeActivity.this);
        			// Each dot is 10 by 10 pixels with 15-pixel side margins and starts with the
        			// unselected drawable.
        			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(10, 10);
        			layoutParams.setMargins(15, 0, 15, 0);
        			view.setLayoutParams(layoutParams);
        			view.setBackgroundResource(R.drawable.dot_normal);
        			dots.add(view);
        			linear.addView(view);
        		}
        		// 第一页不会触发 onPageSelected，这里补上它的圆点和点击
        		if (!imageViews.isEmpty()) {
        			// The direct call also sets currentItem to 0 under the timer's lock.
        			pageChangeListener.onPageSelected(0);
        		}
                break;
                case 1:
                	// Unchecked cast; the object is the list the home-page thread just stored, so
                	// this assignment leaves the field and the message in step.
                	shouyelist=(List<List<ShouyeBean>>) msg.obj;
                	
                	// Group g fills floor g+1: entry 0 goes to the large view and entries 1 and 2
                	// to the smaller ones, so for example shouyelist.get(2).get(1) lands in
                	// thirdf_nvxie_shang.
                	imageLoader.DisplayImage(shouyelist.get(0).get(0).getImg(),TabShouyeActivity.this,firstf_nvzhuang, 200);
                	imageLoader.DisplayImage(shouyelist.get(0).get(1).getImg(),TabShouyeActivity.this,firstf_nvzhuang_shang, 200);
                	imageLoader.DisplayImage(shouyelist.get(0).get(2).getImg(),TabShouyeActivity.this,firstf_nvzhuang_xia, 200);
       	    	    
       	    	    imageLoader.DisplayImage(shouyelist.get(1).get(0).getImg(),TabShouyeActivity.this,secondf_nanzhuang, 200);
       	    	    imageLoader.DisplayImage(shouyelist.get(1).get(1).getImg(),TabShouyeActivity.this,secondf_nanzhuang_shang, 200);
       	    	    imageLoader.DisplayImage(shouyelist.get(1).get(2).getImg(),TabShouyeActivity.this,secondf_nanzhuang_xia, 200);
       	    	    
       	    	    imageLoader.DisplayImage(shouyelist.get(2).get(0).getImg(),TabShouyeActivity.this,thirdf_nvxie, 200);
       	    	    imageLoader.DisplayImage(shouyelist.get(2).get(1).getImg(),TabShouyeActivity.this,thirdf_nvxie_shang, 200);
       	    	    imageLoader.DisplayImage(shouyelist.get(2).get(2).getImg(),TabShouyeActivity.this,thirdf_nvxie_xia, 200);
       	    	    
       	    	    imageLoader.DisplayImage(shouyelist.get(3).get(0).getImg(),TabShouyeActivity.this,fourthf_neiyi, 200);
       	    	    imageLoader.DisplayImage(shouyelist.get(3).get(1).getImg(),TabShouyeActivity.this,fourthf_neiyi_shang, 200);
       	    	    imageLoader.DisplayImage(shouyelist.get(3).get(2).getImg(),TabShouyeActivity.this,fourthf_neiyi_xia, 200);
                	 // Listeners are attached only now, so taps before the data arrives do nothing
                	 // and every handler can index into the loaded shouyelist.
                	 Allclick();
                	break;
                case 40:
                        // Runs on the main thread because the ViewPager must be changed from the
                        // UI thread; the timer only computes the index. When the page changes,
                        // onPageSelected fires and writes the same value back.
                        viewPager.setCurrentItem(currentItem);
                break;
            }
        }

    };

    /**
     * Wires every home-page tap and is called once, from message 1. A product tap builds ping_url
     * plus a suffix and opens ShouyeProductActivity with the result under the extra key url, while
     * the shortcut buttons open their own activities.
     */
    protected void Allclick() {
        fenlei.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			Intent it =new Intent(TabShouyeActivity.this,FenleiActivity.class);
	     		startActivity(it);
    		}
	     });
        firstf_nvzhuang.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			// The suffix is the click URL part of group 0, entry 0, joined to ping_url with no
    			// separator added.
    			String url = ping_url;
				url=url+shouyelist.get(0).get(0).getClickurl();
				Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
	     		startActivity(it);
    		}
	     });
        firstf_nvzhuang_shang.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			String url = ping_url;
				url=url+shouyelist.get(0).get(1).getClickurl();
				Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
	     		startActivity(it);
    		}
	     });
        firstf_nvzhuang_xia.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			String url = ping_url;
				url=url+shouyelist.get(0).get(2).getClickurl();
				Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
	     		startActivity(it);
    		}
	     });
	     // Brand tiles start at entry 3: yingman, handu and artka take entries 3, 4 and 5 of group
	     // 0.
	     yingman.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
			String url = ping_url;
			url=url+shouyelist.get(0).get(3).getClickurl();
			Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
			it.putExtra("url", url);
     		startActivity(it);
    		}

	     });
	     handu.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
			   	 	String url = ping_url;
			   	 	url=url+shouyelist.get(0).get(4).getClickurl();
			   	 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				 	it.putExtra("url", url);
		     		startActivity(it);
    		}
	     });
	     artka.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
				 	String url = ping_url;
				 	url=url+shouyelist.get(0).get(5).getClickurl();
					Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
					it.putExtra("url", url);
		     		startActivity(it);
    		}
	     });
	     // The second floor repeats the pattern with group 1: entries 0 to 2 for its three images,
	     // then gxg, jack and uniqlo for entries 3 to 5.
	     secondf_nanzhuang.setOnClickListener(new OnClickListener() {
	    	    @Override
	    	    public void onClick(View v) {
    			String url = ping_url;
 			 	url=url+shouyelist.get(1).get(0).getClickurl();
 			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
 				it.putExtra("url", url);
 		     	startActivity(it);
		    }
	    });
	     secondf_nanzhuang_shang.setOnClickListener(new OnClickListener() {
	    	    @Override
	    	    public void onClick(View v) {
 			 	String url = ping_url;
 			 	url=url+shouyelist.get(1).get(1).getClickurl();
 			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
 				it.putExtra("url", url);
 		     	startActivity(it);
		    }
	    });
	     secondf_nanzhuang_xia.setOnClickListener(new OnClickListener() {
	    	    @Override
	    	    public void onClick(View v) {
 			 	String url = ping_url;
 			 	url=url+shouyelist.get(1).get(2).getClickurl();
 			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
 				it.putExtra("url", url);
 		     	startActivity(it);
		    }
	    });
	     gxg.setOnClickListener(new OnClickListener() {
	    	    @Override
	    	    public void onClick(View v) {
	 			 	String url = ping_url;
	 			 	url=url+shouyelist.get(1).get(3).getClickurl();
	 			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
	 				it.putExtra("url", url);
	 		     	startActivity(it);
			    }
		    });
	    jack.setOnClickListener(new OnClickListener() {
	    	    @Override
	    	    public void onClick(View v) {
 			 	String url = ping_url;
 			 	url=url+shouyelist.get(1).get(4).getClickurl();
 			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
 				it.putExtra("url", url);
 		     	startActivity(it);
		    }
	    });
	    uniqlo.setOnClickListener(new OnClickListener() {
	    	    @Override
	    	    public void onClick(View v) {
 			 	String url = ping_url;
 			 	url=url+shouyelist.get(1).get(5).getClickurl();
 			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
 				it.putExtra("url", url);
 		     	startActivity(it);
		    }
	    });
		// Group 2 serves the third floor and the dafuni, ugg and achette tiles.
		thirdf_nvxie.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
			 	String url = ping_url;
			 	url=url+shouyelist.get(2).get(0).getClickurl();
			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
		     	startActivity(it);
		    }
		});
		thirdf_nvxie_shang.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
			 	String url = ping_url;
			 	url=url+shouyelist.get(2).get(1).getClickurl();
			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
		     	startActivity(it);
		    }
		});
		thirdf_nvxie_xia.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
			 	String url = ping_url;
			 	url=url+shouyelist.get(2).get(2).getClickurl();
			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
		     	startActivity(it);
		   }
		});
		dafuni.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
			 	String url = ping_url;
			 	url=url+shouyelist.get(2).get(3).getClickurl();
			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
		     	startActivity(it);
		    }
		});
		ugg.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
			 	String url = ping_url;
			 	url=url+shouyelist.get(2).get(4).getClickurl();
			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
		     	startActivity(it);
		    }
		});
		achette.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
			 	String url = ping_url;
			 	url=url+shouyelist.get(2).get(5).getClickurl();
			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
		     	startActivity(it);
		    }
		});
		// Group 3 serves the fourth floor and the nanjiren, aimu and gujin tiles.
		fourthf_neiyi.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
			 	String url = ping_url;
			 	url=url+shouyelist.get(3).get(0).getClickurl();
			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
		     	startActivity(it);
		    }
		});
		fourthf_neiyi_shang.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
			 	String url = ping_url;
			 	url=url+shouyelist.get(3).get(1).getClickurl();
			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
		     	startActivity(it);
		    }
		});
		fourthf_neiyi_xia.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
			 	String url = ping_url;
			 	url=url+shouyelist.get(3).get(2).getClickurl();
			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
		     	startActivity(it);
		   }
		});
		nanjiren.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
			 	String url = ping_url;
			 	url=url+shouyelist.get(3).get(3).getClickurl();
			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
		     	startActivity(it);
		    }
		});
		aimu.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
			 	String url = ping_url;
			 	url=url+shouyelist.get(3).get(4).getClickurl();
			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
		     	startActivity(it);
		    }
		});
		gujin.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
			 	String url = ping_url;
			 	url=url+shouyelist.get(3).get(5).getClickurl();
			 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
		     	startActivity(it);
		    }
		});
		// Section headers append a literal cat= query instead of a fetched value, but like the
		// rest they are wired only after message 1 arrives.
		firstf.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
	     	String url = ping_url;
     	 	url=url+"cat=50025135";
     	 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
			it.putExtra("url", url);
	     	startActivity(it);
		    }
		});
		secondf.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
		     	String url = ping_url;
	     	 	url=url+"cat=50025174";
	     	 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
		     	startActivity(it);
		    }
		});
		thirdf.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
		     	String url = ping_url;
		 	 	url=url+"cat=50025829";
		 	 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
		     	startActivity(it);
			  }
		});
		fourthf.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
		     	String url = ping_url;
		 	 	url=url+"cat=50025983";
		 	 	Intent it =new Intent(TabShouyeActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", url);
		     	startActivity(it);
			  }
		});

		// The three shortcut buttons start their activities with no extras.
		jiukuaijiu.setOnClickListener(new OnClickListener() {  		
		    @Override  		
		    public void onClick(View v) {  		
		    Intent it =new Intent(TabShouyeActivity.this, JiukuaijiuActivity.class);  		
		     startActivity(it);  		
		  }  		
		});
		
		tttj.setOnClickListener(new OnClickListener() {  		
		    @Override  		
		    public void onClick(View v) {  		
		    Intent it =new Intent(TabShouyeActivity.this, TttjActivity.class);  		
		     startActivity(it);  		
		  }  		
		});
		
		chaozhigou.setOnClickListener(new OnClickListener() {  		
		    @Override  		
		    public void onClick(View v) {  		
		    Intent it =new Intent(TabShouyeActivity.this, ChaozhigouActivity.class);  		
		     startActivity(it);  		
		  }  		
		});		
			   
}
	@Override
	protected void onStart() {
		super.onStart();

	}
	
	/**
	 * Pauses both analytics sessions, paired with the calls in onResume.
	 */
	@Override
	protected void onPause() {
	    super.onPause();
		MobclickAgent.onPause(this);
        DianJinStatisticsPlatform.onPause(this);
	} 

	@Override
	protected void onResume() {
	    super.onResume();
		// The timer may start before any ads load; ScrollTasks skips its turn until the pager and
		// its pages exist.
		if (scheduledExecutorService == null) {
			// The executor is not stopped in onPause, so ticks keep arriving while the screen is
			// in the background until onDestroy shuts it down; the first tick comes after one
			// second.
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
	    	// 当Activity显示出来后，每4秒切换一次图片显示
			scheduledExecutorService.scheduleAtFixedRate(new ScrollTasks(), 1, 4, TimeUnit.SECONDS);
		}
		MobclickAgent.onResume(this);
		DianJinStatisticsPlatform.onResume(this);
	}  

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 页面销毁时停掉轮播的定时器
		if (scheduledExecutorService != null) {
			// shutdown lets a tick that is already running finish, but no further ticks are
			// scheduled.
			scheduledExecutorService.shutdown();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
	// Back shows a confirm dialog instead of finishing the activity; returning true stops the
	// default back handling, and only the positive button ends the app, by killing this process.
	if (keyCode == KeyEvent.KEYCODE_BACK) {   
		new AlertDialog.Builder(this)
		.setTitle("温馨提示")  
		.setMessage("您确定要退出本程序吗？")
		.setPositiveButton("确定",  new DialogInterface.OnClickListener() { 
		         @Override    
		         public void onClick(DialogInterface dialog, int which) {    
		        	android.os.Process.killProcess(android.os.Process.myPid());  
		         }
		    }) 
		.setNegativeButton("取消",  new DialogInterface.OnClickListener() { 
		        @Override   
		        public void onClick(DialogInterface dialog, int which) { 	
		            // Cancelling only closes the dialog; the activity stays.
		            dialog.cancel();
		       } 
		   }).show();
		   return true; 
		}else{
		    // All other keys keep their default behaviour.
		    return super.onKeyDown(keyCode, event);
		}
	}		

	/**
	 * Runs on the scheduler thread; it only advances the index and posts message 40, leaving the
	 * pager change to the main thread.
	 */
	private class ScrollTasks implements Runnable {
		@Override
		public void run() {
			// 广告尚未加载完成时跳过本次切换
			if (viewPager == null || imageViews.isEmpty()) {
				return;
			}
			// Locks on the pager object so this read-and-advance does not interleave with
			// onPageSelected setting currentItem.
			synchronized (viewPager) {
				// Wraps back to the first page: with 3 pages, 0 becomes 1, 1 becomes 2, and 2
				// becomes 0.
				currentItem = (currentItem + 1) % imageViews.size();
				mHandler.obtainMessage(40).sendToTarget();
			}
		}
	}

	// 填充ViewPager页面的适配器
	private class MyAdapter extends PagerAdapter {
		
		/**
		 * Removes a page view the pager no longer keeps; the view stays in imageViews and is added
		 * again when needed.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			// Reads the list as it is now; no pages are added after the adapter is set.
			return imageViews.size();
		}

		/**
		 * Reuses the prebuilt ImageView for the position and returns it as the page key, which is
		 * why isViewFromObject can compare by identity.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(imageViews.get(position));
			return imageViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		/**
		 * No pager state is saved, so returning null here matches the empty restoreState.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

	}

	// 当ViewPager中页面的状态发生改变时调用
	private class MyPageChangeListener implements OnPageChangeListener {
		/**
		 * Last selected page, so that only its dot is reset before the new one is highlighted.
		 */
		private int oldPosition = 0;

		/**
		 * This method will be invoked when a new page becomes selected.
		 * position: Position index of the new selected page.
		 */
		public void onPageSelected(int position) {
			// Keeps the timer in step with manual swipes, so the next automatic scroll continues
			// from the page the user chose. Written under the timer's lock.
			synchronized (viewPager) {
				currentItem = position;
			}
			// oldPosition starts at 0, so the first call, made from message 30, resets dot 0 and
			// then focuses it.
			dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
			dots.get(position).setBackgroundResource(R.drawable.dot_focused);
			oldPosition = position;
			// The listener is replaced each time a page is selected. It opens the link of this page's
			// own ad, since the timer may already have moved currentItem on.
			imageViews.get(position).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position indexes adviceBeans directly, relying on imageViews and
					// adviceBeans having the same order and length.
					String url = adviceBeans.get(position).getLink();				
					Intent it =new Intent(TabShouyeActivity.this, AdviceActivity.class);
					it.putExtra("url", url);
		     		startActivity(it);
				}
			});		
		}
		
		/**
		 * Scroll progress is not used; only page selection matters here.
		 */
		public void onPageScrollStateChanged(int state) {
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

	}	
}
