/*
 * Unit-checks the pieces the screens rely on: DataPackage binding of JSON into model classes
 * through the key map in WebContentMap, the reply envelope read by ResolveBaseData and
 * WebMsgListResolve, FileCache's per-key files and their age limit, UserPrefs fields read back
 * through MyApplication getters, and TimeUtils and DateUtil formatting. setUp resets statics and
 * registers the key map before every test, and the alias checks depend on that map. Only the last
 * test signs in through AppHost, against the server, to reach the re-login dialog.
 */
package com.telmefen.msge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.account.TimeUtils;
import com.account.UserPrefs;
import com.database.ResolveBaseData;
import com.database.WebMsgListResolve;
import com.dralafen.FileCache;
import com.jalretix.CommentList;
import com.jalretix.ErrorHashMap;
import com.jalretix.HomeSlideMode;
import com.jalretix.WebContentMap;
import com.jalretix.WebDetailMode;
import com.jalretix.WebMsgList;
import com.jalretix.WebSummaryMode;
import com.library.resolve.DataPackage;
import com.library.util.DateUtil;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: binding, envelope codes, cache, prefs pairings, time formats. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private Application app;

	@Before
	public void setUp() {
		// putKeyConfig registers WebContentMap.map with DataPackage; mappings such as path read
		// into src depend on it.
		AppHost.resetStatics();
		app = RuntimeEnvironment.getApplication();
		DataPackage.putKeyConfig(WebContentMap.map);
	}

	/**
	 * Builds a full envelope with result 200 around one page; pages goes in as a quoted string
	 * while curPage is a number.
	 */
	private static String page(String listKey, int cur, int pages, String items) {
		return "{\"code\":200,\"result\":\"200\",\"msg\":\"\",\"content\":{\"curPage\":" + cur + ",\"pages\":\"" + pages
				+ "\",\"" + listKey + "\":[" + items + "]}}";
	}

	@Test
	public void bindingFollowsKeyAliasesAndConvertsNumbers() {
		// curPage and pages bind to page and page_count, and collectlist to wsm. The numeric tid 7
		// becomes the string "7", the string like "3" becomes int 3, the decimal 1.5 for model
		// ends up 0, and the tag array becomes a list.
		WebMsgList lm = (WebMsgList) DataPackage.data2Object(WebMsgList.class,
				"{\"curPage\":2,\"pages\":\"5\",\"collectlist\":[{\"tid\":7,\"title\":\"T\",\"like\":\"3\",\"model\":1.5,"
						+ "\"add_date\":\"1700000000\",\"tag\":[\"a\",\"b\"]}]}");
		assertEquals(2, lm.page);
		assertEquals(5, lm.page_count);
		WebSummaryMode w = lm.wsm.get(0);
		assertEquals("7", w.tid);
		assertEquals(3, w.like);
		assertEquals(0, w.model);
		assertEquals("1700000000", w.date);
		assertEquals("[a, b]", w.tag.toString());

		// dataResult binds a top-level array; path maps to src, link_url to href, slide_info to
		// desc and weibo_id to tid.
		HomeSlideMode s = (HomeSlideMode) DataPackage.dataResult(HomeSlideMode.class,
				"[{\"path\":\"p.png\",\"link_url\":\"http://x\",\"slide_info\":\"d\",\"weibo_id\":\"9\"}]").get(0);
		assertEquals("p.png", s.src);
		assertEquals("http://x", s.href);
		assertEquals("d", s.desc);
		assertEquals("9", s.tid);

		// The nested quote object binds into quot of the first comment.
		CommentList cl = (CommentList) DataPackage.data2Object(CommentList.class,
				"{\"comlist\":[{\"cid\":\"1\",\"quote\":{\"nickname\":\"莉莉\",\"detail\":\"好\"}}]}");
		assertEquals("莉莉", cl.cim.get(0).quot.nickname);
	}

	@Test
	public void listsAndNullsBindWithoutLosingTheObject() {
		// A null like binds to 0, and image mixes a bare string with an object, each becoming an
		// entry with a path.
		WebDetailMode d = (WebDetailMode) DataPackage.data2Object(WebDetailMode.class,
				"{\"like\":null,\"title\":\"标题\",\"reply\":\"4\",\"image\":[\"u1.png\",{\"path\":\"u2.png\",\"width\":\"300\"}]}");
		assertEquals("标题", d.title);
		assertEquals(0, d.like);
		assertEquals(4, d.reply);
		assertEquals("u1.png", d.image.get(0).path);
		assertEquals("u2.png", d.image.get(1).path);
		assertEquals("300", d.image.get(1).width);

		// A string where a list is expected gives an empty list, not null, so isEmpty can be
		// called without a null check.
		WebSummaryMode w = (WebSummaryMode) DataPackage.data2Object(WebSummaryMode.class, "{\"tag\":\"x\"}");
		assertTrue(w.tag.isEmpty());
		WebMsgList empty = (WebMsgList) DataPackage.data2Object(WebMsgList.class, "{\"artlist\":[]}");
		assertTrue(empty.wsm.isEmpty());
	}

	@Test
	public void envelopeGivesStatusCodeAndMessage() {
		// mStatus follows result and not code: both replies have code 200, yet result 122 gives
		// false and errCode 122. getData returns content as raw JSON text.
		ResolveBaseData ok = new ResolveBaseData("{\"code\":200,\"result\":\"200\",\"msg\":\"\",\"content\":{\"a\":1}}");
		assertTrue(ok.mStatus);
		assertEquals(200, ok.errCode);
		assertEquals("{\"a\":1}", ok.getData());

		ResolveBaseData bad = new ResolveBaseData("{\"code\":200,\"result\":\"122\",\"msg\":\"密码错误\",\"content\":[]}");
		assertFalse(bad.mStatus);
		assertEquals(122, bad.errCode);
		assertEquals("密码错误", ErrorHashMap.getString(bad.errCode));
		assertEquals("[]", bad.getData());
		// A code with no entry, here 138, gives null, so a caller needs its own fallback message.
		assertNull(ErrorHashMap.getString(138));

		// A body that is not JSON gives status false, errCode -1, an empty list and page_count 0
		// instead of throwing.
		WebMsgListResolve html = new WebMsgListResolve("<html>502 Bad Gateway</html>");
		assertFalse(html.mStatus);
		assertEquals(-1, html.errCode);
		assertTrue(html.mList.isEmpty());
		assertEquals(0, html.lm.page_count);
	}

	@Test
	public void fileCacheKeepsPagesForAboutTwentyFourDays() {
		FileCache cache = new FileCache(app, "test");
		String json = page("artlist", 1, 3, "{\"tid\":\"1\",\"title\":\"一\"},{\"tid\":\"2\",\"title\":\"二\"}");
		// The keys show how getSummaryList names files: with a null second argument it uses the
		// first alone, otherwise it joins the two with an underscore, as in kw and 5 reading kw_5.
		cache.saveSummary("-1", json);
		cache.saveSummary("kw_5", page("artlist", 1, 1, "{\"tid\":\"3\",\"title\":\"三\"}"));
		assertEquals("二", cache.getSummaryList("-1", null).get(1).title);
		assertEquals("三", cache.getSummaryList("kw", "5").get(0).title);
		assertNull(cache.getSummaryList("-2", null));

		cache.saveBanner("{\"code\":200,\"result\":\"200\",\"content\":[{\"path\":\"s.png\",\"link_url\":\"\"}]}");
		assertEquals("s.png", cache.getBannerList().get(0).src);
		// A page saved with no items reads back as null, the same as a key never saved.
		cache.saveSummary("-6", page("artlist", 1, 1, ""));
		assertNull(cache.getSummaryList("-6", null));

		// The file sits at getCacheDir plus summaryfile_ and the key. Its modified time is moved
		// back by whole days of 86400000 ms: 23 days old is still read, 25 days old gives null.
		File f = new File(cache.getCacheDir() + "summaryfile_-1");
		f.setLastModified(System.currentTimeMillis() - 23L * 86400000L);
		assertEquals(2, cache.getSummaryList("-1", null).size());
		f.setLastModified(System.currentTimeMillis() - 25L * 86400000L);
		assertNull(cache.getSummaryList("-1", null));
	}

	@Test
	public void userGettersReadTheirPairedPrefsFields() {
		UserPrefs prefs = UserPrefs.getInstance(app);
		// saveFullProfile takes its fields in a fixed order; the assertions pin which argument
		// each getter reads, for example the fifth argument is the nickname and the fourth the
		// username.
		prefs.saveFullProfile("3", "face.png", "sign", "lily", "莉莉", "lily123", "a.png", "2", "0", "v.png");
		prefs.saveStartImage("start.png");
		assertEquals("莉莉", MyApplication.getNickname(app));
		assertEquals("lily", MyApplication.getUsername(app));
		assertEquals("lily123", MyApplication.getPassword(app));
		assertEquals("a.png", MyApplication.getAvatar(app));
		assertEquals("v.png", MyApplication.getVerifyImgUrl(app));
		assertEquals("3", MyApplication.getUid(app));
		assertEquals("2", MyApplication.getBestNum(app));
		assertEquals("start.png", MyApplication.getStartImage(app));

		prefs.saveLoginToken("t1");
		assertTrue(prefs.isLoggedIn());
		assertEquals("t1", MyApplication.getUserToken(app));
		// A second saveLoginToken does not replace the stored token; the getter still returns t1.
		prefs.saveLoginToken("t2");
		assertEquals("t1", MyApplication.getUserToken(app));
	}

	@Test
	public void timeAgoAndDateFormats() {
		// now is in seconds. The results are consistent with rounding to the nearest unit: 90 s is
		// 1.5 minutes and shows 2 minutes, 3 hours less 60 s shows 3 hours, and 2 days plus 60 s
		// shows 2 days.
		long now = System.currentTimeMillis() / 1000;
		assertEquals("刚刚", TimeUtils.formatTimeAgo(String.valueOf(now)));
		assertEquals("30秒前", TimeUtils.formatTimeAgo(String.valueOf(now - 30)));
		assertEquals("2分钟前", TimeUtils.formatTimeAgo(String.valueOf(now - 90)));
		assertEquals("3小时前", TimeUtils.formatTimeAgo(String.valueOf(now - 3 * 3600 + 60)));
		assertEquals("2天前", TimeUtils.formatTimeAgo(String.valueOf(now - 2 * 86400 - 60)));

		// formatTimestamp turns a yyyy-MM-dd day into a value at midnight that the other
		// formatters read back; unparseable input gives 0.
		long t = DateUtil.formatTimestamp("2024-05-06");
		assertEquals("2024-05-06", DateUtil.formatYMDDate(t));
		assertEquals("2024-05-06 00:00:00", DateUtil.formatYMDHMSDate(String.valueOf(t)));
		assertEquals("05-06", DateUtil.formatStringMDDate(String.valueOf(t)));
		assertEquals(0, DateUtil.formatTimestamp("not a date"));
		// 20 s gives just_label, 300 s gives 5 minutes, 7300 s, about 2.03 hours, gives 2 hours,
		// and an old time falls back to the plain date.
		assertEquals(app.getString(R.string.just_label), DateUtil.formatDate(String.valueOf(now - 20)));
		assertEquals("5" + app.getString(R.string.minutes_ago), DateUtil.formatDate(String.valueOf(now - 300)));
		assertEquals("2" + app.getString(R.string.hours_ago), DateUtil.formatDate(String.valueOf(now - 7300)));
		assertEquals("2024-05-06", DateUtil.formatDate(String.valueOf(t)));
	}

	@Test
	public void phoneCheckAndDoubleClickGuard() throws Exception {
		// An eleven-digit number starting 138 passes, one starting 170 fails, and a ten-digit
		// number fails.
		assertTrue(TimeUtils.isValidPhone("13800000001"));
		assertFalse(TimeUtils.isValidPhone("17012345678"));
		assertFalse(TimeUtils.isValidPhone("1380000000"));

		// isDoubleClick compares against the time of its last call: after a one-second pause it
		// gives false, 300 ms later true, and 900 ms later false again.
		Thread.sleep(1000);
		assertFalse(TimeUtils.isDoubleClick());
		Thread.sleep(300);
		assertTrue(TimeUtils.isDoubleClick());
		Thread.sleep(900);
		assertFalse(TimeUtils.isDoubleClick());
	}

	@Test
	public void code127AsksToLogInAgain() throws Exception {
		AppHost host = new AppHost();
		host.home();
		host.signIn("demo", "demo123");
		host.click(R.id.home_page_img, 900);
		android.widget.ListView list = (android.widget.ListView) host.find(R.id.home_list);
		// The item at child 1 opens an article detail, where add_fav_img sends a request with the
		// token.
		list.performItemClick(list.getChildAt(1), 1, 0);
		host.run(1500);
		// After this reset the test expects the favourite request to bring up ReLoginDialog; its
		// button must open LoginActivity, empty the token and mark the user as logged out.
		standin.server.StandinServer.reset();
		host.click(R.id.add_fav_img, 1500);
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals(com.telmefen.msge.view.ReLoginDialog.class, dialog.getClass());
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.re_login_btn).performClick();
		host.run(500);
		assertEquals(LoginActivity.class, host.current().getClass());
		assertEquals("", UserPrefs.getInstance(app).getToken());
		assertFalse(UserPrefs.getInstance(app).isLoggedIn());
	}
}
