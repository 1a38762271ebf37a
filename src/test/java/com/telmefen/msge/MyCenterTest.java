/*
 * Drives the signed-in user's own area through AppHost and checks each screen against the server's
 * own replies, fetched with AppHost.http, rather than against fixed values. Most tests start from
 * signedIn(), then click through tabs and items, pausing after each step for the time given.
 * Screens are identified by the class of host.current() and by text found with host.find or
 * host.screen. Edits made on screen are confirmed by reading the profile back from api/user/info,
 * so server state changed by one step is what a later assertion reads.
 */
package com.telmefen.msge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12 to 15 and 17: my centre and profile edit, my lists, relations and a user's page, messages, settings. */
@RunWith(RobolectricTestRunner.class)
public class MyCenterTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own host and starts from its
	 * own first screen.
	 */
	private final AppHost host = new AppHost();

	/**
	 * Resolves a string resource from the running application, so toast and dialog texts are
	 * compared with the app's own wording and not with copied literals.
	 */
	private static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/**
	 * Returns the reply's content object; a reply without one makes getJSONObject throw
	 * JSONException, which fails the test.
	 */
	private static JSONObject content(String reply) throws Exception {
		return new JSONObject(reply).getJSONObject("content");
	}

	/**
	 * Reads the token saved at sign-in through the current screen's context; it is appended to
	 * every authenticated call so the test reads the same data the signed-in app sees.
	 */
	private String token() {
		return MyApplication.getUserToken(host.current());
	}

	/**
	 * A missing view makes the cast and getText fail with NullPointerException, so call this only
	 * once the screen holding that id is showing.
	 */
	private String text(int id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	/**
	 * Shared start for the tests that need an account; the final wait lets sign-in finish before
	 * any screen or token is read.
	 */
	private void signedIn() throws Exception {
		host.home();
		host.signIn("demo", "demo123");
		host.run(900);
	}

	/**
	 * Checks the remind badge, then an avatar upload and the nickname, location and signature
	 * edits, each confirmed by reading api/user/info back.
	 */
	@Test
	public void myCentreShowsTheProfileBadgeAndEditsIt() throws Exception {
		signedIn();
		assertEquals("小美", text(R.id.my_username));
		// The count is taken from the server first, so the badge assertion holds whatever count
		// the data has.
		String cnt = content(AppHost.http("api/user/remindCount?token=" + token())).getString("cnt");
		host.click(R.id.home_page_img, 300);
		host.click(R.id.home_mycenter_img, 0);
		// The badge view is polled for up to five seconds after returning to the centre tab,
		// instead of being read at once.
		assertTrue(host.until(() -> host.find(R.id.new_msg_mark) != null, 5000));
		assertEquals(cnt, text(R.id.new_msg_mark));

		// The centre fragment is registered under tag "4" in MainActivity's fragment manager.
		MyCenterFragment me = (MyCenterFragment) ((MainActivity) host.current()).getSupportFragmentManager().findFragmentByTag("4");
		// The avatar value before the upload is kept so the wait below can detect that it changed.
		String avatar = content(AppHost.http("api/user/info?uid=1&token=" + token())).getJSONObject("userinfo").getString("avatar");
		android.graphics.Bitmap cropped = android.graphics.Bitmap.createBitmap(30, 30, android.graphics.Bitmap.Config.ARGB_8888);
		cropped.eraseColor(0xff3366cc);
		// Request code 10002 with a bitmap under "data" is handed straight to the fragment as the
		// crop result, so no camera or crop screen is involved.
		me.onActivityResult(10002, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("data", cropped));
		// Polls the server for up to eight seconds until the avatar value differs from the one
		// read before.
		assertTrue(host.until(() -> !avatar.equals(content(AppHost.http("api/user/info?uid=1&token=" + token()))
				.getJSONObject("userinfo").getString("avatar")), 8000));
		// takePhoto and a cancelled result on a fresh fragment that was never attached are only
		// run here; nothing is asserted on them, so they pass as long as they do not throw.
		me.takePhoto();
		new MyCenterFragment().onActivityResult(10000, android.app.Activity.RESULT_CANCELED, null);

		// The head area opens the user's own page, and its modified_profile button leads to the
		// edit screen.
		host.click(R.id.my_center_head_layout, 2000);
		assertEquals(PersonalHomePageActivity.class, host.current().getClass());
		host.click(R.id.modified_profile, 900);
		assertEquals(BasicsInformationEditActivity.class, host.current().getClass());
		host.click(R.id.nickname_ly, 300);
		// The nickname editor is a PopupWindow, found as Robolectric's latest popup; the new name
		// is typed into it and confirmed with enter_btn.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((EditText) popup.getContentView().findViewById(R.id.nickname_edittext)).setText("小美美");
		popup.getContentView().findViewById(R.id.enter_btn).performClick();
		host.run(1500);
		assertEquals("小美美", text(R.id.nickname));
		// The server must hold the same nickname as the screen, which shows the edit was sent and
		// not only displayed.
		assertEquals("小美美", content(AppHost.http("api/user/info?uid=1&token=" + token())).getJSONObject("userinfo").getString("nickname"));

		host.click(R.id.location_ly, 300);
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// A drag from y 1000 to y 0 on the province wheel moves it off its first entry; the
		// location asserted below is the pair reached by this exact gesture, so changing the
		// gesture or the province data changes the expected value.
		android.view.View wheel = popup.getContentView().findViewById(R.id.wheelview_province);
		wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 1000, 0));
		wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 0, 0, 0));
		wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
		popup.getContentView().findViewById(R.id.ok_btn).performClick();
		host.run(1500);
		assertEquals("四川|绵阳", content(AppHost.http("api/user/info?uid=1&token=" + token())).getJSONObject("userinfo").getString("location"));

		// The signature is edited on its own screen; right_tv saves it and must return to the edit
		// screen.
		host.click(R.id.brief_introduction_ly, 900);
		((EditText) host.find(R.id.brief_introduction_edittext)).setText("新的签名");
		host.click(R.id.right_tv, 1500);
		assertEquals(BasicsInformationEditActivity.class, host.current().getClass());
		assertEquals("新的签名", content(AppHost.http("api/user/info?uid=1&token=" + token())).getJSONObject("userinfo").getString("autograph"));

		// A second edit screen started directly must still open the nickname popup.
		host.start(new android.content.Intent(host.current(), BasicsInformationEditActivity.class));
		host.click(R.id.nickname_ly, 300);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
	}

	/**
	 * Opens own posts and replies, own comments and favourites from the centre, each checked
	 * against the first item of its api list.
	 */
	@Test
	public void myPostsCommentsAndFavourites() throws Exception {
		signedIn();
		host.click(R.id.center_girlfriends_item, 2000);
		assertEquals(MyForumActivity.class, host.current().getClass());
		// After recreating the forum screen, the content container must still hold exactly one
		// child, so no second fragment is stacked.
		host.top().recreate();
		host.run(1500);
		android.view.ViewGroup shown = (android.view.ViewGroup) host.current().findViewById(R.id.content);
		assertEquals(1, shown.getChildCount());
		String asks = AppHost.http("api/forum/myAsks?page=1&token=" + token());
		assertTrue(host.screen().contains(content(asks).getJSONArray("artlist").getJSONObject(0).getString("content")));
		MyForumActivity forum = (MyForumActivity) host.current();
		// The ask list lives in the fragment tagged "ask" and the reply list in the one tagged
		// "reply"; the same footer-tap and empty-layout check runs on both.
		tapFooterAndLayOutEmpty(R.id.my_ask_list, ((MyAskFragment) forum.getSupportFragmentManager().findFragmentByTag("ask")).forumItems);
		host.click(R.id.my_reply_tv, 2000);
		String replies = AppHost.http("api/forum/myReplies?page=1&token=" + token());
		assertTrue(host.screen().contains(content(replies).getJSONArray("artlist").getJSONObject(0).getString("content")));
		tapFooterAndLayOutEmpty(R.id.my_reply_list, ((MyReplyFragment) forum.getSupportFragmentManager().findFragmentByTag("reply")).forumItems);
		host.current().finish();
		host.run(900);

		host.click(R.id.center_comment_item, 2000);
		assertEquals(MyCommentActivity.class, host.current().getClass());
		String mine = AppHost.http("api/comment/mine?page=1&token=" + token());
		assertTrue(host.screen().contains(content(mine).getJSONArray("comlist").getJSONObject(0).getString("detail")));
		host.current().finish();
		host.run(900);

		host.click(R.id.center_fav_item, 2000);
		assertEquals(FavActivity.class, host.current().getClass());
		String favs = AppHost.http("api/favorite/list?page=1&token=" + token());
		assertTrue(host.screen().contains(content(favs).getJSONArray("collectlist").getJSONObject(0).getString("title")));

		// After AppHost.resetStatics, both screens started fresh must still fill their own lists,
		// checked through their comments and summaries fields.
		AppHost.resetStatics();
		MyCommentActivity comments = (MyCommentActivity) host.start(new android.content.Intent(host.current(), MyCommentActivity.class));
		FavActivity fav = (FavActivity) host.start(new android.content.Intent(host.current(), FavActivity.class));
		host.run(1500);
		assertTrue(comments.comments.size() > 0 && fav.summaries.size() > 0);
	}

	/** Taps the list's footer row, then lays the list out with no items: header and footer both show. */
	private void tapFooterAndLayOutEmpty(int id, java.util.List<?> items) throws Exception {
		ListView list = (ListView) host.find(id);
		// The last position is the footer row; tapping it must keep the user on MyForumActivity
		// instead of opening an item.
		list.performItemClick(null, list.getCount() - 1, 0);
		host.run(300);
		assertEquals(MyForumActivity.class, host.current().getClass());
		// Clearing the fragment's own item list and notifying the adapter wrapped inside the
		// HeaderViewListAdapter is what leaves the list with no item rows.
		items.clear();
		((android.widget.BaseAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
		// An exact 480 by 800 measure and layout make the ListView build its child views without a
		// window; with no items, the two children are the header and the footer, which must be
		// distinct views.
		int exactly = android.view.View.MeasureSpec.EXACTLY;
		list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, exactly), android.view.View.MeasureSpec.makeMeasureSpec(800, exactly));
		list.layout(0, 0, 480, 800);
		assertEquals(2, list.getChildCount());
		assertTrue(list.getChildAt(0) != list.getChildAt(1));
	}

	/**
	 * Opens a user's page from the forum list and checks her posts, unfollow and follow against
	 * her fan count on the server, her fans list and a report.
	 */
	@Test
	public void followFromAUsersPageChangesHerFansAndReportsHer() throws Exception {
		signedIn();
		host.click(R.id.home_quaner_img, 1500);
		ListView list = (ListView) host.find(R.id.girlfriends_list);
		// The index skips the header rows and takes the second item row; its avatar opens that
		// author's page, expected here to belong to user 3.
		int at = list.getHeaderViewsCount() + 1;
		list.getChildAt(at).findViewById(R.id.user_img).performClick();
		host.run(2000);
		assertEquals(PersonalHomePageActivity.class, host.current().getClass());
		assertEquals("莉莉", text(R.id.my_username));
		String posts = AppHost.http("api/forum/userPosts?uid=3&page=1&token=" + token());
		assertTrue(host.screen().contains(content(posts).getJSONArray("artlist").getJSONObject(0).getString("content")));
		// The count on screen is the base. The first tap brings up a dialog whose negative button
		// cancels the follow, so the toast and the server count drop by one.
		int fans = Integer.parseInt(text(R.id.fans_num));
		host.click(R.id.add_follow_img, 300);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		host.run(1500);
		assertEquals(str(R.string.cancel_follow_success), ShadowToast.getTextOfLatestToast());
		assertEquals(fans - 1, fansOfLily());
		// The second tap follows again without a dialog and restores the original count.
		host.click(R.id.add_follow_img, 1500);
		assertEquals(str(R.string.add_follow_success), ShadowToast.getTextOfLatestToast());
		assertEquals(fans, fansOfLily());

		host.click(R.id.fans_ly, 2000);
		assertEquals(MyRelationListActivity.class, host.current().getClass());
		// The fans list must show the demo account's nickname, searched in the screen dump in
		// quotes.
		assertTrue(host.screen().contains("\"小美\""));
		host.current().finish();
		host.run(900);

		// right_btn opens a popup whose add_report_ly entry leads to the report screen; sending
		// the second reason must return to the user's page with the feedback toast.
		host.click(R.id.right_btn, 300);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add_report_ly)
				.performClick();
		host.run(1500);
		assertEquals(AddReportUserActivity.class, host.current().getClass());
		host.click(R.id.report_radio_button2, 900);
		host.click(R.id.report_btn, 1500);
		assertEquals(str(R.string.feedback_ok), ShadowToast.getTextOfLatestToast());
		assertEquals(PersonalHomePageActivity.class, host.current().getClass());
	}

	/**
	 * Without a user_id extra the page shows the signed-in user and the edit button, and tapping
	 * the footer row stays on the page. With id 999 the follow tap must leave the page in place.
	 */
	@Test
	public void aUsersPageWithoutAnIdIsOneselfAndFollowWaitsForTheProfile() throws Exception {
		signedIn();
		host.start(new android.content.Intent(host.current(), PersonalHomePageActivity.class));
		host.run(1500);
		assertEquals("小美", text(R.id.my_username));
		assertTrue(host.find(R.id.modified_profile) != null);
		ListView posts = (ListView) host.find(R.id.personal_homepage_list);
		posts.performItemClick(null, posts.getCount() - 1, 0);
		host.run(300);
		assertEquals(PersonalHomePageActivity.class, host.current().getClass());
		host.start(new android.content.Intent(host.current(), PersonalHomePageActivity.class).putExtra("user_id", "999"));
		host.click(R.id.add_follow_img, 900);
		assertEquals(PersonalHomePageActivity.class, host.current().getClass());
	}

	/**
	 * fans_cnt comes back as a string, hence the parseInt.
	 */
	private int fansOfLily() throws Exception {
		return Integer.parseInt(content(AppHost.http("api/user/info?uid=3&token=" + token())).getJSONObject("userinfo").getString("fans_cnt"));
	}

	/**
	 * The messages screen opens article comment reminders and forum reminders; each is checked
	 * against the first item of its api list.
	 */
	@Test
	public void messagesListCommentAndForumReminders() throws Exception {
		signedIn();
		host.click(R.id.center_msg_item, 1500);
		assertEquals(AllMessageActivity.class, host.current().getClass());
		host.click(R.id.article_comment_item, 2000);
		assertEquals(ArticleCommentRemindActivity.class, host.current().getClass());
		String comments = AppHost.http("api/comment/reminds?page=1&token=" + token());
		assertTrue(host.screen().contains(content(comments).getJSONArray("comlist").getJSONObject(0).getString("detail")));
		host.current().finish();
		host.run(900);
		host.click(R.id.forum_comment_item, 2000);
		assertEquals(ForumRemindActivity.class, host.current().getClass());
		String forum = AppHost.http("api/forum/reminds?page=1&token=" + token());
		assertTrue(host.screen().contains(content(forum).getJSONArray("replylist").getJSONObject(0).getString("content")));
	}

	/**
	 * Runs without signing in and checks the update dialog, the clear-cache confirmation, the
	 * about screen, and feedback with and without text.
	 */
	@Test
	public void settingsClearCacheAboutAndFeedback() throws Exception {
		host.home();
		host.click(R.id.home_mycenter_img, 300);
		// The dialog showing at start is kept so the check below proves that the update item
		// opened a new one.
		AlertDialog atStart = ShadowAlertDialog.getLatestAlertDialog();
		host.click(R.id.center_checkupdate_item, 1500);
		assertTrue(atStart != ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(str(R.string.update_version_lable), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		host.click(R.id.center_setting_item, 900);
		assertEquals(SettingActivity.class, host.current().getClass());
		host.click(R.id.item_cache, 300);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(str(R.string.clear_cache_tv), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.run(1500);
		assertEquals(str(R.string.clear_cache_ok), ShadowToast.getTextOfLatestToast());

		host.click(R.id.item_about_us, 900);
		assertEquals(AboutActivity.class, host.current().getClass());
		host.current().finish();
		host.run(900);
		host.click(R.id.item_feedback, 900);
		assertEquals(FeedBackActivity.class, host.current().getClass());
		// Sending with an empty box must show the prompt toast and stay. After text is entered,
		// sending shows feedback_ok and returns to settings.
		host.click(R.id.right_tv, 900);
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		((EditText) host.find(R.id.feedback_et)).setText("希望增加夜间模式");
		host.click(R.id.right_tv, 1500);
		assertEquals(str(R.string.feedback_ok), ShadowToast.getTextOfLatestToast());
		assertEquals(SettingActivity.class, host.current().getClass());
	}
}
