/*
 * Fetches bytes from a URL through DataService, decodes them into a String with the platform
 * default charset, and passes that text to the DataService parser for the requested bean type,
 * returning its result. The methods are static and keep no shared state, and fetch and parse
 * exceptions propagate to the caller. Four getters (JkjBean, Fenlei, Mingdian, Pinpai) return null
 * when no bytes come back, while the rest decode without that check. getVerName reads the
 * installed version name instead of going to the network.
 */
package com.galvelor.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galvelor.entity.AdviceBean;
import com.galvelor.entity.FenleiBean;
import com.galvelor.entity.JkjBean;
import com.galvelor.entity.MingdianBean;
import com.galvelor.entity.PinpaiBean;
import com.galvelor.entity.ProductBean;
import com.galvelor.entity.ShouyeBean;
import com.galvelor.entity.TotalProduct;

import java.util.List;

/**
 * 数据来源
 */
public class Source {
	
	  
    public static List<AdviceBean> getAdvices(String adUrl)
            throws Exception {
    	byte[] data=DataService.getByteArrayDataFromServer(adUrl);
    	// new String(byte[]) uses the platform default charset, so the server text decodes
    	// correctly only when its encoding matches that charset.
    	String jsonData = new String(data);
		return DataService.parseAdvice(jsonData);

    }
    
    public static List<List<ShouyeBean>> getShouye(String url)
    		throws Exception {
    	byte[] data=DataService.getByteArrayDataFromServer(url);
    	String jsonData = new String(data);
    	return DataService.parseShouye(jsonData);
    	
    }
    
   
    public static TotalProduct getTotalProduct(String url)
    		throws Exception {
    	
    
    	byte[] data=DataService.getByteArrayDataFromServer(url);
    	String jsonData = new String(data);
    	return DataService.parseTotalProduct(jsonData);
    	
    }
    /**
     * getTotalProduct and getTotalProduct1 fetch the same way and differ only in which parser
     * reads the text.
     */
    public static TotalProduct getTotalProduct1(String url)
    		throws Exception {
    	
    	
    	byte[] data=DataService.getByteArrayDataFromServer(url);
    	String jsonData = new String(data);
    	return DataService.parseTotalProduct1(jsonData);
    	
    }
    
    public static List<JkjBean> getJkjBean(String url)
    		throws Exception {
    	// Stays null unless bytes arrive, so a missing response returns null instead of throwing
    	// from the String constructor.
    	List<JkjBean> mdata=null;
    	byte[] data=DataService.getByteArrayDataFromServer(url);
    	if(data!=null){
    	String jsonData = new String(data);
    	mdata=DataService.parseJkjBean(jsonData);
    	}
    	return mdata;
    	
    }
    
    public static List<List<FenleiBean>> getFenleiBean(String url)
    		throws Exception {
    	List<List<FenleiBean>> mdata=null;
    	byte[] data=DataService.getByteArrayDataFromServer(url);
    	if(data!=null){
    	String jsonData = new String(data);
    	mdata=DataService.parseFenlei(jsonData);
    	}
    	return mdata;
    	
    }
    public static List<MingdianBean> getMingdianBean(String url)
    		throws Exception {
    	System.out.println(">>>>>>>>5555");
    	List<MingdianBean> mdata=null;
    	byte[] data=DataService.getByteArrayDataFromServer(url);
    	if(data!=null){
    	String jsonData = new String(data);
    	mdata=DataService.parseMingdian(jsonData);
    	}
    	return mdata;
    	
    }
    public static List<PinpaiBean> getPinpaiBean(String url)
    		throws Exception {
    	List<PinpaiBean> mdata=null;
    	byte[] data=DataService.getByteArrayDataFromServer(url);
    	if(data!=null){
    	String jsonData = new String(data);
    	mdata=DataService.parsePinpai(jsonData);
    	}
    	return mdata;
    	
    }
    
    /**
     * The inner lists are raw, so their element type is whatever parseKeywords puts in them.
     */
    public static List<List> getKeywords(String url)
    		throws Exception {
    	
    	byte[] data=DataService.getByteArrayDataFromServer(url);
    	String jsonData = new String(data);
    	return DataService.parseKeywords(jsonData);
    	
    }
    
    public static List<ProductBean> getProduct2(String url)
    		throws Exception {
    	
    	byte[] data=DataService.getByteArrayDataFromServer(url);
    	String jsonData = new String(data);
    	return DataService.parseProduct2(jsonData);
    	
    }

    /**
     * 获取客户端版本号
     * 
     * @param context
     * @return 版本名，获取失败时为 null
     */
    public static String getVerName(Context context) {
        // Stays null when the lookup throws, for example NameNotFoundException, because the catch
        // block swallows every exception.
        String verName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flag 0 asks for no extra package data, and only versionName is read.
            PackageInfo packageInfo = packageManager.getPackageInfo(context
                    .getPackageName(), 0);
            verName = packageInfo.versionName;
        } catch (Exception e) {

        }
        return verName;
    }

}
