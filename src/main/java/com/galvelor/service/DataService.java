/*
 * Downloads raw bytes over HTTP and turns the app's JSON feeds into entity objects.
 * getByteArrayDataFromServer fetches a body, and each public parse method takes the JSON text,
 * walks its arrays in order and builds one bean per object, keeping the server's order and
 * grouping. A missing key makes org.json throw JSONException, which propagates to the caller.
 */
package com.galvelor.service;

import com.galvelor.entity.AdviceBean;
import com.galvelor.entity.FenleiBean;
import com.galvelor.entity.JkjBean;
import com.galvelor.entity.MingdianBean;
import com.galvelor.entity.PinpaiBean;
import com.galvelor.entity.ProductBean;
import com.galvelor.entity.ShouyeBean;
import com.galvelor.entity.TotalProduct;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载和解析接口数据
 */
public class DataService {

	/**
	 * GET 一个地址，返回内容；服务器没有返回内容时为 null。网络错误抛给调用者。
	 */
	public static byte[] getByteArrayDataFromServer(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Both timeouts are 10000 ms, so a stalled connect or read ends in an exception instead of
		// blocking the calling thread indefinitely.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		try {
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			// An empty body returns null rather than a zero-length array, while connection and
			// read errors are thrown, so the two cases stay distinct.
			return out.size() == 0 ? null : out.toByteArray();
		} finally {
			// Runs in finally so the connection is released whether the copy succeeds or throws.
			conn.disconnect();
		}
	}

	// [{"title","pic_url","link"}]
	public static List<AdviceBean> parseAdvice(String json) throws Exception {
		JSONArray array = new JSONArray(json);
		List<AdviceBean> list = new ArrayList<AdviceBean>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			// Every entry must carry all three keys; one missing key aborts the whole parse rather
			// than skipping that ad.
			list.add(new AdviceBean(o.getString("title"), o.getString("pic_url"), o.getString("link")));
		}
		return list;
	}

	// 四个楼层，每层若干格：[[{"img","clickurl"}]]
	public static List<List<ShouyeBean>> parseShouye(String json) throws Exception {
		JSONArray groups = new JSONArray(json);
		List<List<ShouyeBean>> list = new ArrayList<List<ShouyeBean>>();
		for (int i = 0; i < groups.length(); i++) {
			// Each outer element must itself be an array; group i becomes list i, so [[a,b],[c]]
			// gives two lists of sizes 2 and 1 in server order.
			JSONArray group = groups.getJSONArray(i);
			List<ShouyeBean> items = new ArrayList<ShouyeBean>();
			for (int j = 0; j < group.length(); j++) {
				JSONObject o = group.getJSONObject(j);
				items.add(new ShouyeBean(o.getString("img"), o.getString("clickurl")));
			}
			list.add(items);
		}
		return list;
	}

	// 特价：{"is_end":0,"list":[商品]}
	public static TotalProduct parseTotalProduct(String json) throws Exception {
		JSONObject o = new JSONObject(json);
		// Reads is_end as an int from the top-level object and hands list to parseProducts, so
		// each row needs num_iid, title, price and pic_url.
		return new TotalProduct(o.getInt("is_end"), parseProducts(o.getJSONArray("list")));
	}

	// 超值购：{"data":{"is_end":0,"goods":[商品]}}
	public static TotalProduct parseTotalProduct1(String json) throws Exception {
		// Same result as parseTotalProduct, but both fields sit under a data object and the rows
		// are under goods instead of list.
		JSONObject data = new JSONObject(json).getJSONObject("data");
		return new TotalProduct(data.getInt("is_end"), parseProducts(data.getJSONArray("goods")));
	}

	public static List<JkjBean> parseJkjBean(String json) throws Exception {
		JSONArray array = new JSONArray(json);
		List<JkjBean> list = new ArrayList<JkjBean>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			// Same four keys as parseProducts, but builds JkjBean so the result is a
			// List<JkjBean>.
			list.add(new JkjBean(o.getString("num_iid"), o.getString("title"), o.getString("price"), o.getString("pic_url")));
		}
		return list;
	}

	// 分组的分类：[[{"name","cat"}]]
	public static List<List<FenleiBean>> parseFenlei(String json) throws Exception {
		JSONArray groups = new JSONArray(json);
		List<List<FenleiBean>> list = new ArrayList<List<FenleiBean>>();
		for (int i = 0; i < groups.length(); i++) {
			JSONArray group = groups.getJSONArray(i);
			List<FenleiBean> items = new ArrayList<FenleiBean>();
			for (int j = 0; j < group.length(); j++) {
				JSONObject o = group.getJSONObject(j);
				items.add(new FenleiBean(o.getString("name"), o.getString("cat")));
			}
			// Inner lists are added even when empty, so group indexes match the JSON;
			// FenleiActivity later flattens them into one list.
			list.add(items);
		}
		return list;
	}

	// [{"id","title"}]
	public static List<MingdianBean> parseMingdian(String json) throws Exception {
		JSONArray array = new JSONArray(json);
		List<MingdianBean> list = new ArrayList<MingdianBean>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			list.add(new MingdianBean(o.getString("id"), o.getString("title")));
		}
		return list;
	}

	// [{"id","title"}]
	public static List<PinpaiBean> parsePinpai(String json) throws Exception {
		JSONArray array = new JSONArray(json);
		List<PinpaiBean> list = new ArrayList<PinpaiBean>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			list.add(new PinpaiBean(o.getString("id"), o.getString("title")));
		}
		return list;
	}

	// 分组的热门词：[[{"word"}]]，每组是一个字符串列表
	public static List<List> parseKeywords(String json) throws Exception {
		JSONArray groups = new JSONArray(json);
		List<List> list = new ArrayList<List>();
		for (int i = 0; i < groups.length(); i++) {
			JSONArray group = groups.getJSONArray(i);
			List<String> words = new ArrayList<String>();
			for (int j = 0; j < group.length(); j++) {
				// Keeps only each object's word string, so the inner lists hold Strings despite
				// the raw List<List> return type.
				words.add(group.getJSONObject(j).getString("word"));
			}
			list.add(words);
		}
		return list;
	}

	public static List<ProductBean> parseProduct2(String json) throws Exception {
		return parseProducts(new JSONArray(json));
	}

	/**
	 * Shared by parseProduct2 and both parseTotalProduct variants; an empty array yields an empty
	 * list, never null.
	 */
	private static List<ProductBean> parseProducts(JSONArray array) throws Exception {
		List<ProductBean> list = new ArrayList<ProductBean>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			list.add(new ProductBean(o.getString("num_iid"), o.getString("title"), o.getString("price"), o.getString("pic_url")));
		}
		return list;
	}
}
