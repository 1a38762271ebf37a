/*
 * Drives the app through AppHost as a user would, tapping views and letting the main looper run,
 * then checks both the screen and what the local server reports through AppHost.http. Each test
 * starts from a new AppHost, which clears the app's singletons and resets the server. Expected
 * titles, counts and likes are read from the server while the test runs, not fixed in the test.
 * The helpers here open the first feed article, search a view tree by text or by type, and build a
 * two-finger pinch, and the tests combine them with host.click and host.run.
 */
package com.telmefen.msge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3, 4, 16, 18, 19 and 21: article detail, comments, search, web pages, copy-layer screens, share. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
	/**
	 * JUnit 4 creates a new test instance for each test method, so this constructor, with its
	 * reset of app statics and server, runs before every test.
	 */
	private final AppHost host = new AppHost();

	/**
	 * Resolves the string resource the same way the app does, so assertions compare against the
	 * exact text the app shows or toasts.
	 */
	private static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/**
	 * Each reply read here wraps its payload in a "content" object; a reply without one throws
	 * JSONException and fails the test.
	 */
	private static JSONObject content(String reply) throws Exception {
		return new JSONObject(reply).getJSONObject("content");
	}

	/** Opens the first article of the home feed as a user taps it. */
	private Activity openFirstArticle() throws Exception {
		// The home tab is tapped first, and the feed gets 900 ms to load before the list is read.
		host.click(R.id.home_page_img, 900);
		ListView list = (ListView) host.find(R.id.home_list);
		// Position 1 is tapped, and callers then expect the server's first artlist title on
		// screen, so one row is taken to come before the first article in the list.
		list.performItemClick(list.getChildAt(1), 1, 0);
		host.run(1500);
		assertEquals(DetailActivity.class, host.current().getClass());
		return host.current();
	}

	/**
	 * Depth-first search for the first TextView whose whole text equals the given text, or null.
	 * Unlike AppHost.find it does not skip hidden views, so it also works on popup content.
	 */
	static View withText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = withText(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void detailShowsTheArticleAndLikesFavouritesAndGoesNext() throws Exception {
		host.home();
		host.signIn("demo", "demo123");
		// Gives the requests that follow sign-in 900 ms before the feed is read from the server.
		host.run(900);
		JSONArray page = content(AppHost.http("api/article/index?page=1")).getJSONArray("artlist");
		String tid = page.getJSONObject(0).getString("tid");
		openFirstArticle();
		assertTrue(host.screen().contains(page.getJSONObject(0).getString("title")));
		// The like count is read before the tap, so the +1 can be checked both on screen and on
		// the server.
		int likes = content(AppHost.http("api/article/detail?tid=" + tid)).getInt("like");

		host.click(R.id.dianzan_img, 1500);
		assertEquals(String.valueOf(likes + 1), ((TextView) host.find(R.id.dianzan_num)).getText().toString());
		assertEquals(likes + 1, content(AppHost.http("api/article/detail?tid=" + tid)).getInt("like"));
		// A second tap must not count again; the app answers with the has_laud toast instead.
		host.click(R.id.dianzan_img, 500);
		assertEquals(str(R.string.has_laud), ShadowToast.getTextOfLatestToast());

		host.click(R.id.add_fav_img, 1500);
		assertEquals(str(R.string.fav_ok), ((TextView) host.current().findViewById(R.id.addcollect_succeed)).getText().toString());
		// The app's own token is used, so the favourite list checked is the signed-in user's.
		String token = MyApplication.getUserToken(host.current());
		assertTrue(AppHost.http("api/favorite/list?page=1&token=" + token).contains("\"tid\":\"" + tid + "\""));

		host.click(R.id.next_img, 1500);
		assertTrue(host.screen().contains(page.getJSONObject(1).getString("title")));
		// After moving to the next article, the like icon must again be built from the
		// article_like drawable.
		assertEquals(R.drawable.article_like, shadowOf(host.find(R.id.dianzan_img).getBackground()).getCreatedFromResId());

		// With an article id the feed does not list, the detail screen is expected to end on its
		// load-error text.
		host.start(new Intent(host.current(), DetailActivity.class).putExtra("tid", "999999"));
		host.run(1500);
		assertEquals(str(R.string.load_exception_tv), ((TextView) host.find(R.id.load_error_text)).getText().toString());
	}

	/** Two fingers spread apart on the view, as a pinch to zoom in. */
	static void pinchOut(View v) {
		// Both pointers start at x=150, one at y=100 and the other at y=160, since y is 100 +
		// i*60.
		android.view.MotionEvent.PointerProperties[] props = new android.view.MotionEvent.PointerProperties[2];
		android.view.MotionEvent.PointerCoords[] at = new android.view.MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			props[i] = new android.view.MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = android.view.MotionEvent.TOOL_TYPE_FINGER;
			at[i] = new android.view.MotionEvent.PointerCoords();
			at[i].x = 150;
			at[i].y = 100 + i * 60;
		}
		long t = android.os.SystemClock.uptimeMillis();
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
		// The pointer index 1 is shifted into bits 8 and up of the action, so the second finger
		// goes down while the first stays pressed.
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 2, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
		// Each of the 8 moves pushes the fingers 20 px further apart: at step 8, pointer 0 is at
		// y=-60 and pointer 1 at y=320, a gap of 380 px up from the starting 60.
		for (int step = 1; step <= 8; step++) {
			at[0].y = 100 - step * 20;
			at[1].y = 160 + step * 20;
			v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 + step * 20, android.view.MotionEvent.ACTION_MOVE, 2, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
		}
		// The second finger lifts first, then the first one, with the last recorded positions,
		// which ends the gesture.
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_POINTER_UP | (1 << 8), 2, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 210, android.view.MotionEvent.ACTION_UP, 1, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void articleTextZoomsAndImagesOpenInTheViewerAndSave() throws Exception {
		host.home();
		host.run(900);
		openFirstArticle();
		TextView body = (TextView) host.find(R.id.detail_content);
		// The size before the pinch is kept, so the test can check that the pinch made the text
		// larger.
		float size = body.getTextSize();
		pinchOut(body);
		host.run(300);
		assertTrue(body.getTextSize() > size);

		String tid = content(AppHost.http("api/article/index?page=1")).getJSONArray("artlist").getJSONObject(0).getString("tid");
		// The number of pictures comes from the server, so the viewer's "1/N" label can be checked
		// against it.
		int pictures = content(AppHost.http("api/article/detail?tid=" + tid)).getJSONArray("imglist").length();
		host.click(R.id.content_image, 1500);
		assertEquals(ShowImageActivity.class, host.current().getClass());
		assertEquals("1/" + pictures, ((TextView) host.find(R.id.img_page)).getText().toString());
		host.click(R.id.save_img, 3000);
		// Any non-empty toast passes, since the save message is not fixed; the toast text doubles
		// as the failure message.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().length() > 0);
	}

	@Test
	public void commentsListPostReplyAndDeleteOwn() throws Exception {
		host.home();
		host.signIn("demo", "demo123");
		host.run(900);
		String tid = content(AppHost.http("api/article/index?page=1")).getJSONArray("artlist").getJSONObject(0).getString("tid");
		openFirstArticle();
		host.click(R.id.dianping_img, 1500);
		assertEquals(CommentListActivity.class, host.current().getClass());

		// Tapping the comment field opens a separate reply screen instead of editing in place.
		host.click(R.id.comment_edit, 800);
		assertEquals(ReplyArticleCommentActivity.class, host.current().getClass());
		host.click(R.id.right_tv, 300);
		assertEquals(str(R.string.comment_submit_null), ShadowToast.getTextOfLatestToast());
		((EditText) host.find(R.id.input)).setText("测试评论一条");
		host.click(R.id.right_tv, 2000);
		assertEquals(CommentListActivity.class, host.current().getClass());
		assertTrue(host.screen().contains("测试评论一条"));

		ListView list = (ListView) host.find(R.id.comment_list);
		int own = -1;
		CommentListActivity screen = (CommentListActivity) host.current();
		// The whole list is scanned, so if the text appears more than once, the last matching
		// index wins.
		for (int i = 0; i < screen.comments.size(); i++) {
			if ("测试评论一条".equals(((com.jalretix.CommentItemMode) screen.comments.get(i)).detail)) {
				own = i;
			}
		}
		list.performItemClick(list.getChildAt(own), own, 0);
		// Tapping one's own comment opens a popup, taken from the application shadow as the latest
		// one shown.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.reply_select).performClick();
		host.run(800);
		((EditText) host.find(R.id.input)).setText("回复自己");
		host.click(R.id.right_tv, 2000);
		assertTrue(AppHost.http("api/comment/list?page=1&tid=" + tid).contains("回复自己"));

		// The current screen is read again and the index found again, since the reply has been
		// added to the comments in between.
		screen = (CommentListActivity) host.current();
		int before = screen.comments.size();
		for (int i = 0; i < screen.comments.size(); i++) {
			if ("测试评论一条".equals(((com.jalretix.CommentItemMode) screen.comments.get(i)).detail)) {
				own = i;
			}
		}
		list.performItemClick(list.getChildAt(own), own, 0);
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.detele_select).performClick();
		host.run(2000);
		// Deleting must shrink the screen's list by exactly one and remove the text from the
		// server's first page.
		assertEquals(before - 1, screen.comments.size());
		assertFalse(AppHost.http("api/comment/list?page=1&tid=" + tid).contains("测试评论一条"));
	}

	@Test
	public void searchKeepsHistoryAndShowsResults() throws Exception {
		host.home();
		host.click(R.id.home_discover_img, 900);
		host.click(R.id.search_btn, 900);
		assertEquals(HomePageSearchActivity.class, host.current().getClass());
		((EditText) host.find(R.id.search_et)).setText("早餐");
		host.click(R.id.search_btn, 2000);
		assertEquals(KeyWordResultActivity.class, host.current().getClass());
		// Page 1 of the same search, straight from the server, gives the title the result screen
		// should show.
		String found = AppHost.http("api/article/search?page=1&keyword=%E6%97%A9%E9%A4%90");
		assertTrue(host.screen().contains(StartAndHomeTest.firstTitle(found, "artlist")));
		// Finishing the result screen lets host.run pop it and resume the search screen
		// underneath.
		host.current().finish();
		host.run(900);

		host.click(R.id.search_btn, 900);
		// screen() puts text in quotes, so this matches a history row whose whole text is the
		// keyword.
		assertTrue(host.screen().contains("\"早餐\""));
		ListView history = (ListView) host.find(R.id.search_history_listview);
		// Tapping the first history entry must run the search again and open the results.
		history.performItemClick(history.getChildAt(0), 0, 0);
		host.run(2000);
		assertEquals(KeyWordResultActivity.class, host.current().getClass());
		assertTrue(host.screen().contains(StartAndHomeTest.firstTitle(found, "artlist")));
	}

	@Test
	public void shareFromTheDetailReportsSuccess() throws Exception {
		host.home();
		host.run(900);
		openFirstArticle();
		host.click(R.id.share, 500);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// The share target is found by its localised label, because the popup's entries are
		// located only by text.
		withText(popup.getContentView(), str(R.string.sinaweibo)).performClick();
		host.run(2000);
		assertEquals(str(R.string.share_ok), ShadowToast.getTextOfLatestToast());
		// host.start runs the whole setup at once, so the wxapi entry activity must have called
		// finish by the time it returns.
		host.start(new Intent(host.current(), com.telmefen.msge.wxapi.WXEntryActivity.class));
		assertTrue(host.current().isFinishing());
	}

	/**
	 * Depth-first search for the first WebView in the tree, or null if there is none.
	 */
	static android.webkit.WebView webView(View v) {
		if (v instanceof android.webkit.WebView) {
			return (android.webkit.WebView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				android.webkit.WebView found = webView(((ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Reads the last URL handed to the screen's WebView; this throws if the current activity has
	 * no WebView.
	 */
	private String loaded() {
		return shadowOf(webView(host.current().getWindow().getDecorView())).getLastLoadedUrl();
	}

	@Test
	public void webPagesLoadTheirAddresses() throws Exception {
		host.home();
		String page = "http://127.0.0.1:18080/site/article.html";
		// host.start completes setup synchronously, so the page has been requested without running
		// the looper.
		host.start(new Intent(host.current(), ADActivity.class).putExtra("banner_url", page));
		assertEquals(page, loaded());
		host.start(new Intent(host.current(), HyperLinkActivity.class).putExtra("hyperlink_url", page + "?a=1"));
		assertEquals(page + "?a=1", loaded());
		host.start(new Intent(host.current(), GetHtmlContentActivity.class));
		// This screen builds its address from the server_url resource plus the page path instead
		// of reading an extra.
		assertEquals(str(R.string.server_url) + "site/article.html", loaded());
		assertTrue(AppHost.http("site/article.html").length() > 0);
	}

	@Test
	public void copyLayerScreensOpenByIntent() throws Exception {
		host.home();
		JSONObject first = content(AppHost.http("api/article/index?page=1")).getJSONArray("artlist").getJSONObject(0);
		String tid = first.getString("tid");
		JSONObject detail = content(AppHost.http("api/article/detail?tid=" + tid));
		host.start(new Intent(host.current(), DetailActivityNew.class).putExtra("tid", tid));
		host.run(1500);
		assertEquals(String.valueOf(detail.getInt("like")), ((TextView) host.find(R.id.dianzan_num)).getText().toString());
		// The article's web page must be loaded with an address ending in the aid parameter for
		// this tid.
		assertTrue(loaded().endsWith("aid=" + tid));

		// The server's detail JSON is parsed with Gson into the app's own bean, so it can go into
		// the intent as the screen expects.
		com.telmefen.msge.bean.ArticleDetailInfo info = new com.google.gson.Gson().fromJson(detail.toString(),
				com.telmefen.msge.bean.ArticleDetailInfo.class);
		// A caption is set on the first image, so the screen's caption field has a known value to
		// match.
		info.imglist.get(0).desc = "第一张图的说明";
		host.start(new Intent(host.current(), ShowImgsDetailActivity.class).putExtra("imglist", info));
		assertEquals("第一张图的说明", ((TextView) host.find(R.id.img_info)).getText().toString());
		assertEquals(detail.getString("title"), ((TextView) host.find(R.id.img_title)).getText().toString());
		assertEquals("1/" + info.imglist.size(), ((TextView) host.find(R.id.img_page)).getText().toString());

		host.start(new Intent(host.current(), ZhuanTiListActivity.class));
		host.run(1500);
		ListView list = (ListView) host.find(R.id.zhuanti_list);
		int served = content(AppHost.http("api/special/content?page=1&sid=")).getJSONArray("contentList").length();
		// Header and footer rows are subtracted from the adapter count, so only the rows built
		// from the server's contentList are compared.
		assertEquals(served, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}
}
