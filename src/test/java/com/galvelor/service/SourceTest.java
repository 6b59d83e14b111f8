/*
 * Calls each static Source reader on a feed address from HttpUrl and checks the parsed beans: the
 * home ads and floors, the two paged product feeds, and the list feeds. It also pins how readers
 * meet an empty body (null for some, NullPointerException for getProduct2) and a body that is not
 * the JSON they expect (JSONException). FeedHost.start() runs before each test; its address is the
 * expected prefix of picture and link fields.
 */
package com.galvelor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.galvelor.FeedHost;
import com.galvelor.entity.AdviceBean;
import com.galvelor.entity.FenleiBean;
import com.galvelor.entity.JkjBean;
import com.galvelor.entity.ProductBean;
import com.galvelor.entity.ShouyeBean;
import com.galvelor.entity.TotalProduct;
import com.galvelor.util.HttpUrl;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SourceTest {

	private String base;

	@Before
	public void pointAtStandIn() throws Exception {
		base = FeedHost.start();
	}

	@Test
	public void homeFeeds() throws Exception {
		// Extra query parameters follow the ad address's own; the second ad's picture and link
		// come back as absolute addresses under base.
		List<AdviceBean> ads = Source.getAdvices(HttpUrl.ad_url + "&app_oid=x&app_version=1.0&channel=c&sche=s");
		assertEquals(3, ads.size());
		assertEquals("男装品牌清仓", ads.get(1).getTitle());
		assertEquals(base + "/pic/ad2.png", ads.get(1).getPic_url());
		assertEquals(base + "/ad/2.html", ads.get(1).getLink());

		// Four floors of six items each; floor 2, item 4 checks one plain field and one address
		// field.
		List<List<ShouyeBean>> floors = Source.getShouye(HttpUrl.shouye_url);
		assertEquals(4, floors.size());
		for (List<ShouyeBean> floor : floors) {
			assertEquals(6, floor.size());
		}
		assertEquals("cat=103005", floors.get(2).get(4).getClickurl());
		assertEquals(base + "/pic/floor35.png", floors.get(2).get(4).getImg());
	}

	@Test
	public void bothPagedFeedsPageByCidAndEndAtTheLastPage() throws Exception {
		// tejia_url already holds page=0: the page appended after it is the one that counts
		TotalProduct first = Source.getTotalProduct(HttpUrl.tejia_url + "6");
		// With pages of four, six items give page 0 titles 1 to 4 with is_end 0, and page 1 titles
		// 5 and 6 with is_end 1.
		TotalProduct last = Source.getTotalProduct(HttpUrl.tejia_url + "6&page=1");
		assertEquals(0, first.getIs_end());
		assertEquals(4, first.getList().size());
		assertEquals("特价数码 1", first.getList().get(0).getTitle());
		assertEquals(1, last.getIs_end());
		assertEquals(2, last.getList().size());
		assertEquals("特价数码 6", last.getList().get(1).getTitle());

		// getTotalProduct1 reads the other paged shape, where the items sit under data.goods; the
		// fourth item checks the price and a picture address built from num_iid.
		TotalProduct czg = Source.getTotalProduct1(HttpUrl.czg_url + "1416");
		assertEquals(0, czg.getIs_end());
		ProductBean product = czg.getList().get(3);
		assertEquals("超值其他 4", product.getTitle());
		assertEquals("59.00", product.getPrice());
		assertEquals(base + "/pic/" + product.getNum_iid() + ".png", product.getPic_url());
		assertEquals(1, Source.getTotalProduct1(HttpUrl.czg_url + "1416&page=1").getIs_end());
	}

	@Test
	public void listFeeds() throws Exception {
		List<JkjBean> jkj = Source.getJkjBean(HttpUrl.adBPath);
		assertEquals(5, jkj.size());
		assertEquals("九块九 抽纸", jkj.get(3).getTitle());
		assertEquals("9.90", jkj.get(3).getPrice());

		List<List<FenleiBean>> fenlei = Source.getFenleiBean(HttpUrl.fenlei_url);
		assertEquals(4, fenlei.size());
		assertEquals("夹克", fenlei.get(1).get(2).getName());
		assertEquals("102002", fenlei.get(1).get(2).getCat());

		assertEquals("优衣库旗舰店", Source.getMingdianBean(HttpUrl.mingdian_url).get(1).getTitle());
		assertEquals("303", Source.getPinpaiBean(HttpUrl.pingpai_url + "50025174").get(0).getId());
		// Keywords come back as groups of strings, compared by equality with List.of.
		assertEquals(List.of(List.of("连衣裙", "羽绒服"), List.of("雪地靴", "围巾")), Source.getKeywords(HttpUrl.keyword_url));

		// Selects by cat; two products match 104006.
		List<ProductBean> products = Source.getProduct2(HttpUrl.ping_url + "cat=104006");
		assertEquals(2, products.size());
		assertEquals("古今 2", products.get(1).getTitle());
	}

	@Test
	public void emptyBodyIsNullWhereGuardedAndThrowsElsewhere() throws Exception {
		// Key 1 and /none match nothing, so each of these readers gets an empty body.
		assertNull(Source.getPinpaiBean(HttpUrl.pingpai_url + "1"));
		assertNull(Source.getJkjBean(base + "/none"));
		assertNull(Source.getFenleiBean(base + "/none"));
		assertNull(Source.getMingdianBean(base + "/none"));
		// getProduct2 has no such guard, so the empty body ends in NullPointerException.
		assertThrows(NullPointerException.class, () -> Source.getProduct2(HttpUrl.ping_url + "cat=1"));
	}

	@Test
	public void bodyThatIsNotTheFeedsJsonThrows() {
		// Each paged reader gets the other feed's address, and getAdvices gets a picture, so no
		// body is the JSON that reader expects.
		assertThrows(JSONException.class, () -> Source.getTotalProduct(HttpUrl.czg_url + "1401"));
		assertThrows(JSONException.class, () -> Source.getTotalProduct1(HttpUrl.tejia_url + "1"));
		assertThrows(JSONException.class, () -> Source.getAdvices(base + "/pic/ad1.png"));
	}

	@Test
	public void versionNameComesFromTheManifest() {
		assertEquals("1.0", Source.getVerName(RuntimeEnvironment.getApplication()));
		// A null context gives null rather than throwing.
		assertNull(Source.getVerName(null));
	}
}
