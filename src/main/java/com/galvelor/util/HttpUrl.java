/*
 * Holds the endpoint URLs the app requests as public static fields that are not final, so any code
 * can reassign them at run time. Several end in "=", "?" or "/" and are completed by appending a
 * value such as the cid, cat or id parameter; the rest are used as they stand.
 */
package com.galvelor.util;

public class HttpUrl {
	
	public static String ad_url="http://app.api.alpha-apps.example/zkb/api/ad.php?app_id=YOUR_APP_ID";
	
	public static String ping_url="http://app.api.beta-shop.example/newapps/api/tmall_api.php?";
	
	public static String shouye_url="http://app.api.beta-shop.example/newapps/gsc/api/index.php?model=index_an";
	
	
	/**
	 * page=0 is fixed in the string, so only the first page is requested unless a caller rewrites
	 * it.
	 */
	public static String tejia_url="http://app.api.beta-shop.example/newapps/tttj/api/index.php?model=tttj_data&page=0&cid=";
	public static String czg_url="http://app.api.beta-shop.example/newapps/tbdazhe/api/index.php?model=caozhi&cid=";
	public static String fenlei_url="http://app.api.beta-shop.example/newapps/gsc/api/index.php?model=cate_item_an";
	public static String mingdian_url="http://app.api.beta-shop.example/newapps/gsc/api/mshop.php?model=index";
	public static String pingpai_url="http://app.api.beta-shop.example/newapps/gsc/api/brand_new.php?cat=";
	public static String keyword_url="http://testapp.beta-shop.example/top_tao/";
	
	public static String md_data_url="http://app.api.beta-shop.example/newapps/gsc/api/mshop.php?model=data&id=";
	
	public static String push_url="http://app.api.alpha-apps.example/zkb/view/android_push/index.php";
	
	public static String item_url="http://item.beta-shop.example/item.htm?id=";
	
	public static String adBPath="http://zhekou.beta-shop.example/jkjby/view/partner/api/show.php";

}
