/*
 * Checks the paging of each list screen by calling its response callback directly with pages built
 * from real server replies. cut trims a reply to a slice of items and marks it as page cur of 2.
 * pages feeds page 1, then page 2, then page 1 again, and checks the list size, that page 2 was
 * appended behind the kept items, and the footer flag read by reflection. Each test first brings
 * the screen up, so the callback has a live activity or fragment to fill.
 */
package com.telmefen.msge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.telmefen.msge.view.PullToRefreshView;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.IntFunction;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each list callback's paging, fed with pages cut from the server's own reply: page 1 replaces the
 * list, later pages append, and the footer loader shows only while pages remain.
 */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {
	private final AppHost host = new AppHost();

	/** The server's reply to path, cut to items [from, to) and reported as page cur of 2. */
	static String cut(String path, String key, int from, int to, int cur) throws Exception {
		JSONObject reply = new JSONObject(AppHost.http(path));
		JSONObject content = reply.getJSONObject("content");
		JSONArray all = content.getJSONArray(key), part = new JSONArray();
		// Indexes wrap with i % length, so a slice past the end repeats items from the start; with
		// from 2 and to 3 on a two-item reply, page 2 gets item 0 again. If the reply's array is
		// empty and the slice is not, the modulo throws ArithmeticException.
		for (int i = from; i < to; i++) {
			part.put(all.get(i % all.length()));
		}
		// pages is fixed at 2, so page 1 reports more to load and page 2 reports the last page,
		// which the footer checks rely on.
		content.put(key, part).put("curPage", cur).put("pages", 2);
		return reply.toString();
	}

	/**
	 * Reads PullToRefreshView's private hasFooter field; a renamed field makes getDeclaredField
	 * throw NoSuchFieldException.
	 */
	static boolean footer(PullToRefreshView v) throws Exception {
		java.lang.reflect.Field f = PullToRefreshView.class.getDeclaredField("hasFooter");
		f.setAccessible(true);
		return f.getBoolean(v);
	}

	/** Feeds page 1 (two items) and page 2 (one item) to the screen's own callback. */
	void pages(String path, String key, IntFunction<AjaxCallBack> callback, Callable<List<?>> list,
			Callable<PullToRefreshView> pull) throws Exception {
		// Starts the slice at item 0.
		pages(path, key, 0, callback, list, pull);
	}

	/**
	 * base shifts every slice, so leading items that the screen handles apart from its list can be
	 * skipped; the review list passes 1.
	 */
	void pages(String path, String key, int base, IntFunction<AjaxCallBack> callback, Callable<List<?>> list,
			Callable<PullToRefreshView> pull) throws Exception {
		// Page 1 of two items, with more pages left, must fill exactly two items and show the
		// footer.
		callback.apply(1).onSuccess(cut(path, key, base, base + 2, 1));
		assertEquals(path, 2, list.call().size());
		if (pull != null) {
			assertEquals(path, true, footer(pull.call()));
		}
		// The item at index 1 must be the same object after page 2, and the list must grow by one,
		// which proves the page was appended.
		Object second = list.call().get(1);
		callback.apply(2).onSuccess(cut(path, key, base + 2, base + 3, 2));
		assertEquals(path, 3, list.call().size());
		assertEquals(path, second, list.call().get(1));
		if (pull != null) {
			assertEquals(path, false, footer(pull.call()));
		}
		// Returning to page 1 must replace the three items with two, not append to them.
		callback.apply(1).onSuccess(cut(path, key, base, base + 2, 1));
		assertEquals(path, 2, list.call().size());
	}

	/**
	 * Home, tag list, keyword search, favourites and channel lists, each fed through its own
	 * callback.
	 */
	@Test
	public void articleListsPage() throws Exception {
		host.home();
		host.signIn("demo", "demo123");
		HomeFragment home = (HomeFragment) ((MainActivity) host.current()).getSupportFragmentManager().findFragmentByTag("0");
		pages("api/article/index?page=1", "artlist", p -> new ArticleListCallback(home, p, false), () -> home.dataList,
				() -> home.refreshView);

		TypeListActivity type = (TypeListActivity) host.start(new Intent(host.current(), TypeListActivity.class)
				.putExtra("tag_id", "1").putExtra("tag_name", "两性"));
		host.run(1000);
		pages("api/article/byTagId?tag_id=1&page=1", "artlist", p -> new TypeListCallBack(type, p, false), () -> type.items,
				() -> type.refreshView);

		KeyWordResultActivity found = (KeyWordResultActivity) host.start(new Intent(host.current(), KeyWordResultActivity.class)
				.putExtra("keyword", "小课堂"));
		host.run(1000);
		pages("api/article/search?keyword=%E5%B0%8F%E8%AF%BE%E5%A0%82&page=1", "artlist",
				p -> new KeyWordSearchCallBack(found, p, false), () -> found.summaries, () -> found.pullToRefresh);

		FavActivity fav = (FavActivity) host.start(new Intent(host.current(), FavActivity.class));
		host.run(1000);
		pages("api/favorite/list?page=1&token=" + MyApplication.getUserToken(fav), "collectlist",
				p -> new FavListCallBack(fav, p, false), () -> fav.summaries, () -> fav.refreshView);

		// An empty sid gives the path ending in sid= with nothing after it.
		ChannelActivity channel = (ChannelActivity) host.start(new Intent(host.current(), ChannelActivity.class).putExtra("sid", ""));
		host.run(1000);
		pages("api/special/content?sid=&page=1", "contentList", p -> new PageCallback(channel, p, false), () -> channel.summaries,
				() -> channel.refreshView);
	}

	/**
	 * Forum, review, article comment, own comment and fans lists; for reviews it also checks that
	 * the best answer is kept out of the list and shown in its own view.
	 */
	@Test
	public void forumCommentAndRelationListsPage() throws Exception {
		host.home();
		host.signIn("demo", "demo123");
		String token = MyApplication.getUserToken(host.current());
		host.click(R.id.home_quaner_img, 1500);
		HomeGirlfriendsFragment forum = (HomeGirlfriendsFragment) ((MainActivity) host.current()).getSupportFragmentManager()
				.findFragmentByTag("3");
		pages("api/forum/list?mode=1&page=1&token=" + token, "artlist", p -> new GirlfriendsListCallBack(forum, p),
				() -> forum.items, () -> forum.pullToRefreshView);

		ListView list = (ListView) host.find(R.id.girlfriends_list);
		// Header rows come first, so the first item row sits at the header count; clicking it
		// opens that post's detail.
		int at = list.getHeaderViewsCount();
		list.performItemClick(list.getChildAt(at), at, 0);
		host.run(1500);
		ProblemDetail detail = (ProblemDetail) host.current();
		String reposts = "api/forum/reposts?page=1&pid=" + forum.items.get(0).pid;
		JSONObject best = new JSONObject(AppHost.http(reposts)).getJSONObject("content").getJSONArray("repostlist").getJSONObject(0);
		// The first repost is the best reply, which is why paging for reposts starts at base 1.
		assertEquals("1", best.getString("best_reply"));
		pages(reposts, "repostlist", 1, p -> new ReviewListCallBack(detail, p), () -> detail.reviews, () -> detail.pullRefresh);
		// Feeding items 0 and 1 leaves one list item, because item 0 goes to bestAnswerText.
		new ReviewListCallBack(detail, 1).onSuccess(cut(reposts, "repostlist", 0, 2, 1));
		assertEquals(1, detail.reviews.size());
		assertEquals(best.getString("content"), detail.bestAnswerText.getText().toString());
		// Page 2 must leave the best answer showing.
		new ReviewListCallBack(detail, 2).onSuccess(cut(reposts, "repostlist", 2, 3, 2));
		assertEquals(android.view.View.VISIBLE, detail.bestAnswerLayout.getVisibility());
		// An empty page 1 empties the list and hides the best answer layout.
		new ReviewListCallBack(detail, 1).onSuccess(cut(reposts, "repostlist", 0, 0, 1));
		assertEquals(0, detail.reviews.size());
		assertEquals(android.view.View.GONE, detail.bestAnswerLayout.getVisibility());

		CommentListActivity comments = (CommentListActivity) host.start(new Intent(host.current(), CommentListActivity.class)
				.putExtra("tid", "1"));
		host.run(1000);
		// This screen passes no pull view, so the footer checks are skipped.
		pages("api/comment/list?tid=1&page=1", "comlist", p -> new CommentListCallBack(comments, p), () -> comments.comments, null);

		MyCommentActivity mine = (MyCommentActivity) host.start(new Intent(host.current(), MyCommentActivity.class));
		host.run(1000);
		pages("api/comment/mine?page=1&token=" + token, "comlist", p -> new MyCommentResponseCallBack(mine, p),
				() -> mine.comments, () -> mine.pullToRefresh);

		MyRelationListActivity fans = (MyRelationListActivity) host.start(new Intent(host.current(), MyRelationListActivity.class)
				.putExtra("relation_type", 1).putExtra("personal_homepage_userid", "3"));
		host.run(1000);
		// relation_type 1 with uid 3 gives the getFans path; the fans come back under the key
		// blacklist.
		pages("api/user/relations?uid=3&type=getFans&page=1&token=" + token, "blacklist",
				p -> new MyRelationResponseCallBack(fans, p), () -> fans.comments, () -> fans.pullToRefresh);
	}
}
