/*
 * Exercises the forum tab end to end: reading a post and its replies, liking, replying, posting
 * with a camera or album photo, the draft box, leaving an unfinished post, and choosing a best
 * answer. Each test signs in through openForum, drives the screens with AppHost, and checks the
 * local server's forum endpoints over HTTP. Some steps bypass the UI: camera results are faked
 * through a reflected file field and a direct onActivityResult call, and the media store is
 * replaced by the Media provider. Uploads are checked by polling the server with host.until, which
 * keeps the looper running, and notifications are read through notes().
 */
package com.telmefen.msge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandinServer;

/** Jobs 7 and 8: the forum tab with a post's detail, and a new post with a photo. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {
	/**
	 * JUnit creates a new instance for each test, so every test gets a fresh AppHost with reset
	 * statics and a reset server.
	 */
	private final AppHost host = new AppHost();

	private static JSONObject content(String reply) throws Exception {
		return new JSONObject(reply).getJSONObject("content");
	}

	private static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/**
	 * Every test starts here, signed in and on the forum tab, with 1500 ms for the list to load.
	 */
	private void openForum() throws Exception {
		host.home();
		host.signIn("demo", "demo123");
		host.click(R.id.home_quaner_img, 1500);
	}

	@Test
	public void postDetailShowsRepliesLikesAndTakesAReply() throws Exception {
		openForum();
		// The tab's default list is compared with mode=1, page 1 from the server; the test checks
		// that its first post's content is on screen.
		JSONObject first = content(AppHost.http("api/forum/list?mode=1&page=1")).getJSONArray("artlist").getJSONObject(0);
		String pid = first.getString("pid");
		assertTrue(host.screen().contains(first.getString("content")));
		ListView list = (ListView) host.find(R.id.girlfriends_list);
		// Header rows come first in the list, so the header count is the position of the first
		// post.
		int at = list.getHeaderViewsCount();
		list.performItemClick(list.getChildAt(at), at, 0);
		host.run(2000);
		assertEquals(ProblemDetail.class, host.current().getClass());
		JSONArray replies = content(AppHost.http("api/forum/reposts?page=1&pid=" + pid)).getJSONArray("repostlist");
		assertTrue(host.screen().contains(replies.getJSONObject(0).getString("content")));

		// The server sends like as a string, so it is parsed before comparing the counts.
		int likes = Integer.parseInt(content(AppHost.http("api/forum/post?pid=" + pid)).getString("like"));
		host.click(R.id.zan_img, 1500);
		assertEquals(likes + 1, Integer.parseInt(content(AppHost.http("api/forum/post?pid=" + pid)).getString("like")));

		int count = Integer.parseInt(content(AppHost.http("api/forum/post?pid=" + pid)).getString("replies"));
		host.click(R.id.right_btn, 900);
		assertEquals(ReplyForumActivity.class, host.current().getClass());
		// Sending with an empty field must show the input_is_empty toast and stay on the reply
		// screen.
		host.click(R.id.right_tv, 900);
		assertEquals(str(R.string.input_is_empty), ShadowToast.getTextOfLatestToast());
		((EditText) host.find(R.id.input)).setText("我也想知道");
		host.click(R.id.right_tv, 2000);
		assertEquals(ProblemDetail.class, host.current().getClass());
		// The server's reply count must rise by one once the reply is sent and the detail screen
		// is back.
		assertEquals(count + 1, Integer.parseInt(content(AppHost.http("api/forum/post?pid=" + pid)).getString("replies")));

		host.run(900);
		// Tapping the poster's avatar opens their personal page, which must show the nickname the
		// server gave for the post.
		host.click(R.id.problem_avatar, 2000);
		assertEquals(PersonalHomePageActivity.class, host.current().getClass());
		assertTrue(host.screen().contains(first.getString("nickname")));
	}

	@Test
	public void newAnonymousPostWithACameraPhotoIsUploaded() throws Exception {
		openForum();
		host.click(R.id.right_btn, 900);
		// The activity is kept so the test can reach its contentEdit and imageSelectPanel fields
		// directly.
		NewProblemActivity post = (NewProblemActivity) host.current();
		host.click(R.id.right_tv, 900);
		assertEquals(str(R.string.input_is_empty), ShadowToast.getTextOfLatestToast());

		post.contentEdit.setText("带图的新问题");
		// Anonymity is switched on here and later checked on the server as anonymous == 1.
		host.click(R.id.anonymity_set_btn, 900);
		addCameraPhoto(post);
		// No wait is passed to click; host.until keeps stepping the looper while it polls the
		// server for the new post.
		host.click(R.id.right_tv, 0);
		assertTrue(host.until(() -> AppHost.http("api/forum/list?mode=1&page=1").contains("带图的新问题"), 10000));
		// The new post is expected first in page 1, which is how it is compared field by field.
		JSONObject mine = content(AppHost.http("api/forum/list?mode=1&page=1")).getJSONArray("artlist").getJSONObject(0);
		assertEquals("带图的新问题", mine.getString("content"));
		assertEquals(1, mine.getInt("anonymous"));
		assertEquals(1, mine.getJSONArray("thumb").length());
		assertTrue(host.until(() -> notes().contains(str(R.string.forum_send_success_content)), 5000));
	}

	@Test
	public void aReplyToAPostOpenedByItsIdHandsThePostBack() throws Exception {
		openForum();
		String pid = content(AppHost.http("api/forum/list?mode=1&page=1")).getJSONArray("artlist").getJSONObject(0).getString("pid");
		// host.start returns the activity, which is kept so its result can still be read after
		// other screens cover it.
		ProblemDetail detail = (ProblemDetail) host.start(new android.content.Intent(host.current(), ProblemDetail.class).putExtra("pid", pid));
		host.run(1500);
		host.click(R.id.right_btn, 900);
		((EditText) host.find(R.id.input)).setText("我也想知道");
		host.click(R.id.right_tv, 2000);
		assertEquals(ProblemDetail.class, host.current().getClass());
		// Back is pressed on the kept detail screen directly, and its result intent must carry the
		// post under "problem".
		detail.onBackPressed();
		assertTrue(shadowOf(detail).getResultIntent().hasExtra("problem"));
	}

	@Test
	public void postRefusedByTheServerIsNotShownAsSent() throws Exception {
		openForum();
		host.click(R.id.right_btn, 900);
		((NewProblemActivity) host.current()).contentEdit.setText("会话过期后的问题");
		// The server is reset after sign-in, so it refuses the post; the app must show the failure
		// toast and stay on the editor.
		StandinServer.reset();
		host.click(R.id.right_tv, 1500);
		assertEquals("发布失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(NewProblemActivity.class, host.current().getClass());
	}

	/** Adds a photo as the camera would return it; returns the photo's file. */
	private File addCameraPhoto(NewProblemActivity post) throws Exception {
		// The grid's last cell is the add-photo cell, so its index is count − 1.
		GridView grid = (GridView) host.find(R.id.upload_img_gridview);
		int last = grid.getAdapter().getCount() - 1;
		grid.performItemClick(grid.getChildAt(last), last, 0);
		assertTrue(post.imageSelectPanel.isShowing());
		post.imageSelectPanel.getContentView().findViewById(R.id.camera_select).performClick();
		// imageFile is private and holds the file the app hands to the camera, so reflection reads
		// it to write the "photo" there.
		java.lang.reflect.Field f = NewProblemActivity.class.getDeclaredField("imageFile");
		f.setAccessible(true);
		File shot = (File) f.get(post);
		// A 64×48 bitmap is written as a JPEG to that file before the result is delivered, as a
		// camera would leave it.
		Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(0xffcc6699);
		try (FileOutputStream out = new FileOutputStream(shot)) {
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Request code 10000 with -1 (RESULT_OK) and no data imitates the camera returning; this
		// must come after the file has been written.
		post.onActivityResult(10000, -1, null);
		host.run(900);
		return shot;
	}

	@Test
	public void failedUploadGoesToTheDraftBoxAndIsSentAgain() throws Exception {
		openForum();
		host.click(R.id.right_btn, 900);
		NewProblemActivity post = (NewProblemActivity) host.current();
		post.contentEdit.setText("草稿里的问题");
		File photo = addCameraPhoto(post);
		// The bytes are kept and the file deleted so the upload fails; writing them back later
		// lets the resend succeed.
		byte[] bytes = java.nio.file.Files.readAllBytes(photo.toPath());
		assertTrue(photo.delete());
		host.click(R.id.right_tv, 0);
		// The failure shows up only as a notification, so notes() is polled for the send-failed
		// text.
		assertTrue(host.until(() -> notes().contains(str(R.string.forum_send_faild_content)), 8000));

		host.click(R.id.home_mycenter_img, 300);
		host.click(R.id.center_draftbox_item, 900);
		assertEquals(DraftBoxActivity.class, host.current().getClass());
		assertTrue(host.screen().contains("草稿里的问题"));
		// The photo is restored before tapping resend, so the draft's second upload can succeed.
		java.nio.file.Files.write(photo.toPath(), bytes);
		host.click(R.id.re_send_btn, 0);
		assertTrue(host.until(() -> AppHost.http("api/forum/list?mode=1&page=1").contains("草稿里的问题"), 10000));
	}

	/** The system's media store, holding one photo. */
	public static class Media extends android.content.ContentProvider {
		/**
		 * Static, so the test can set it before the provider is registered; every query returns
		 * this cursor, whatever its arguments.
		 */
		static android.database.Cursor rows;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
			return rows;
		}

		@Override
		public String getType(android.net.Uri uri) {
			return null;
		}

		@Override
		public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
			return null;
		}

		@Override
		public int delete(android.net.Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void photosArePickedFromTheAlbum() throws Exception {
		// A 1600×1600 JPEG under external storage gives the album a real file to decode and scale.
		File pic = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/a1.jpg");
		pic.getParentFile().mkdirs();
		Bitmap bmp = Bitmap.createBitmap(1600, 1600, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(pic)) {
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		android.database.MatrixCursor media = new android.database.MatrixCursor(new String[] { "_display_name", "latitude",
				"longitude", "_id", "bucket_id", "bucket_display_name", "_data", "datetaken", "date_modified" });
		// The row's _id "11" is the id whose stored image is checked at the end through
		// getImageFileById(11).
		media.addRow(new Object[] { "a1.jpg", 0, 0, "11", "b1", "Camera", pic.getPath(), 0, 0 });
		Media.rows = media;
		// Registering under the "media" authority, which MediaStore uses, sends the app's
		// media-store queries to Media.
		org.robolectric.Robolectric.setupContentProvider(Media.class, "media");

		openForum();
		host.click(R.id.right_btn, 900);
		NewProblemActivity post = (NewProblemActivity) host.current();
		GridView grid = (GridView) host.find(R.id.upload_img_gridview);
		int before = grid.getAdapter().getCount();
		grid.performItemClick(grid.getChildAt(before - 1), before - 1, 0);
		post.imageSelectPanel.getContentView().findViewById(R.id.photo_select).performClick();
		host.run(900);
		assertEquals(PhotoAlbumActivity.class, host.current().getClass());
		assertTrue(host.screen().contains("Camera"));
		ListView albums = (ListView) host.find(R.id.album_listview);
		albums.performItemClick(albums.getChildAt(0), 0, 0);
		host.run(900);
		assertEquals(PhotoActivity.class, host.current().getClass());
		((GridView) host.find(R.id.photo_gridview)).getChildAt(0).performClick();
		host.click(R.id.right_tv, 0);
		// The picker screens finish one by one, so the test waits until the post editor is on top
		// again.
		assertTrue(host.until(() -> host.current() == post, 5000));
		host.run(500);
		assertEquals(before + 1, ((GridView) host.find(R.id.upload_img_gridview)).getAdapter().getCount());
		android.graphics.BitmapFactory.Options thumb = new android.graphics.BitmapFactory.Options();
		thumb.inJustDecodeBounds = true;
		// Only the bounds are decoded; the stored copy is expected to be 800 px wide, half of the
		// 1600 px original.
		android.graphics.BitmapFactory.decodeFile(com.account.ImageFiles.getImageFileById(11).getPath(), thumb);
		assertEquals(800, thumb.outWidth);
	}

	/**
	 * Joins the text of every posted notification with '|'; a notification with no text adds
	 * "null".
	 */
	private static String notes() {
		StringBuilder notes = new StringBuilder();
		for (android.app.Notification n : shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
			notes.append(n.extras.getString(android.app.Notification.EXTRA_TEXT)).append('|');
		}
		return notes.toString();
	}

	@Test
	public void leavingANewPostAsksFirst() throws Exception {
		openForum();
		host.click(R.id.right_btn, 900);
		((NewProblemActivity) host.current()).contentEdit.setText("写了一半");
		host.click(R.id.left_btn, 300);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("亲，确定取消本次发帖吗?", shadowOf(dialog).getMessage().toString());
		// On this dialog the negative button confirms leaving, and the test then expects the main
		// screen.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		host.run(900);
		assertEquals(MainActivity.class, host.current().getClass());
	}

	@Test
	public void forumSwitchesModesPicksBestAndDeletesOwnQuestion() throws Exception {
		openForum();
		String token = MyApplication.getUserToken(host.current());
		// Tapping the title opens a popup whose problem_change_tv entry switches the list to mode
		// 2, checked against the server with the user's token.
		host.click(R.id.top_title_txt_ly, 500);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.problem_change_tv).performClick();
		host.run(2000);
		JSONObject followed = content(AppHost.http("api/forum/list?mode=2&page=1&token=" + token)).getJSONArray("artlist").getJSONObject(0);
		assertTrue(host.screen().contains(followed.getString("content")));

		JSONArray asks = content(AppHost.http("api/forum/myAsks?page=1&token=" + token)).getJSONArray("artlist");
		JSONObject mine = null;
		// Looks for the first of the user's questions whose first reply is not yet marked best
		// ("0"); if none is found, mine stays null.
		for (int i = 0; i < asks.length() && mine == null; i++) {
			String pid = asks.getJSONObject(i).getString("pid");
			JSONArray r = content(AppHost.http("api/forum/reposts?page=1&pid=" + pid)).getJSONArray("repostlist");
			if (r.length() > 0 && "0".equals(r.getJSONObject(0).getString("best_reply"))) {
				mine = asks.getJSONObject(i);
			}
		}
		host.start(new android.content.Intent(host.current(), ProblemDetail.class).putExtra("pid", mine.getString("pid")));
		host.run(1500);
		JSONObject reply = content(AppHost.http("api/forum/reposts?page=1&pid=" + mine.getString("pid"))).getJSONArray("repostlist").getJSONObject(0);
		ListView list = (ListView) host.find(R.id.problem_detail_list);
		// The first row after the headers is the first reply; tapping it opens the popup with
		// select_best_answer.
		list.getChildAt(list.getHeaderViewsCount()).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.select_best_answer).performClick();
		host.run(2000);
		// The server must now mark that reply as best ("1"), and the screen's best-answer field
		// must show its text.
		assertEquals("1", content(AppHost.http("api/forum/reposts?page=1&pid=" + mine.getString("pid"))).getJSONArray("repostlist")
				.getJSONObject(0).getString("best_reply"));
		assertEquals(reply.getString("content"), ((ProblemDetail) host.current()).bestAnswerText.getText().toString());
		host.run(900);
		host.click(R.id.del_img, 300);
		// The negative button confirms the deletion on this dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		host.run(1500);
		assertEquals("123", new JSONObject(AppHost.http("api/forum/post?pid=" + mine.getString("pid"))).getString("result"));
	}
}
