/*
 * Wraps the server's HTTP API in static methods. Each method builds AjaxParams from key/value
 * pairs and checks connectivity. It then sends a FinalHttp GET or POST to baseUrl plus a path,
 * returning 0 once sent and 1, without sending, when there is no network. The constructor must run
 * before any request, because it sets the shared context and base URL; until then
 * isNetworkAvailable is false and every request returns 1. downloadBitmap is the only blocking
 * call and bypasses these checks.
 */
package com.telmefen.msge.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.telmefen.msge.R;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * All requests to the server, whose base URL is the string resource server_url. Each request
 * method returns 0 when the request was sent and 1 when there is no network; the callback gets
 * the reply body as a String on the main thread.
 */
public class ApiClient {

	/**
	 * Static and set by the constructor. The application context is kept rather than the caller's,
	 * so an Activity passed in is not held.
	 */
	private static Context appContext;
	/**
	 * Paths such as "api/slides" are appended directly, so server_url needs its trailing slash.
	 */
	private static String baseUrl;

	/**
	 * Each construction overwrites both statics with the latest context and URL.
	 */
	public ApiClient(Context context) {
		appContext = context.getApplicationContext();
		baseUrl = appContext.getString(R.string.server_url);
	}

	public static boolean isNetworkAvailable() {
		// False until the constructor has run, which makes get and post return 1.
		if (appContext == null) {
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network, or no connectivity service, counts as offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	private static AjaxParams params(String... keyValues) {
		AjaxParams params = new AjaxParams();
		// Reads arguments two at a time as key then value. The i + 1 bound drops an odd trailing
		// key; for example, five arguments give two pairs.
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			params.put(keyValues[i], keyValues[i + 1]);
		}
		return params;
	}

	private static int get(String path, AjaxParams params, AjaxCallBack callBack) {
		// The connectivity check runs before any FinalHttp object is made, so an offline call has
		// no side effects.
		if (!isNetworkAvailable()) {
			return 1;
		}
		// A new FinalHttp per request. A return of 0 means the request was sent, not that it was
		// answered.
		new FinalHttp().get(baseUrl + path, params, callBack);
		return 0;
	}

	private static int post(String path, AjaxParams params, AjaxCallBack callBack) {
		if (!isNetworkAvailable()) {
			return 1;
		}
		new FinalHttp().post(baseUrl + path, params, callBack);
		return 0;
	}

	// 文章
	public static int getIndexChoice(int page, String uid, AjaxCallBack callBack) {
		// Numbers are sent as decimal text; for example, page 3 becomes "3".
		return get("api/article/index", params("page", String.valueOf(page), "uid", uid), callBack);
	}

	public static int getArticlesByTag(String tag, int page, AjaxCallBack callBack) {
		return get("api/article/byTag", params("tag", tag, "page", String.valueOf(page)), callBack);
	}

	public static int getArticlesByTagId(String tagId, int page, AjaxCallBack callBack) {
		return get("api/article/byTagId", params("tag_id", tagId, "page", String.valueOf(page)), callBack);
	}

	public static int searchArticles(String keyword, int page, AjaxCallBack callBack) {
		return get("api/article/search", params("keyword", keyword, "page", String.valueOf(page)), callBack);
	}

	public static int getSpecialContent(String sid, int page, AjaxCallBack callBack) {
		return get("api/special/content", params("sid", sid, "page", String.valueOf(page)), callBack);
	}

	public static int getCollectedArticles(String token, int page, AjaxCallBack callBack) {
		return get("api/favorite/list", params("token", token, "page", String.valueOf(page)), callBack);
	}

	public static int getArticleContent(String token, String tid, AjaxCallBack callBack) {
		return get("api/article/detail", params("token", token, "tid", tid), callBack);
	}

	/**
	 * Sends only the tid, with no token.
	 */
	public static int likeArticle(String tid, AjaxCallBack callBack) {
		return post("api/article/like", params("tid", tid), callBack);
	}

	public static int collectArticle(String token, String tid, AjaxCallBack callBack) {
		// One endpoint both adds and removes a favourite; FavoriteResponseHandler flips is_collect
		// when the reply succeeds.
		return post("api/favorite/toggle", params("token", token, "tid", tid), callBack);
	}

	// 评论
	public static int getArticleComments(String tid, int page, AjaxCallBack callBack) {
		return get("api/comment/list", params("tid", tid, "page", String.valueOf(page)), callBack);
	}

	public static int addArticleComment(String token, String aid, String cid, String content,
			String type, AjaxCallBack callBack) {
		// aid, cid and type are passed through exactly as given.
		return post("api/comment/add",
				params("token", token, "aid", aid, "cid", cid, "content", content, "type", type), callBack);
	}

	public static int deleteComment(String token, String cid, AjaxCallBack callBack) {
		return post("api/comment/delete", params("token", token, "cid", cid), callBack);
	}

	public static int getMyComments(String token, int page, AjaxCallBack callBack) {
		return get("api/comment/mine", params("token", token, "page", String.valueOf(page)), callBack);
	}

	public static int getUserComments(String token, int page, AjaxCallBack callBack) {
		return get("api/comment/reminds", params("token", token, "page", String.valueOf(page)), callBack);
	}

	// 专题、广告、应用
	public static int getSpecialsByTag(String tag, int page, AjaxCallBack callBack) {
		return get("api/special/byTag", params("tag", tag, "page", String.valueOf(page)), callBack);
	}

	public static int getSpecialsByLabel(String label, int page, AjaxCallBack callBack) {
		return get("api/special/byLabel", params("label", label, "page", String.valueOf(page)), callBack);
	}

	public static int getSlides(AjaxCallBack callBack) {
		// Null params give a GET with no query string; the same holds for the other calls that
		// take no arguments.
		return get("api/slides", null, callBack);
	}

	public static int getLaunchAds(AjaxCallBack callBack) {
		return get("api/ads/launch", null, callBack);
	}

	public static int getFindAds(AjaxCallBack callBack) {
		return get("api/ads/find", null, callBack);
	}

	public static int getAnswerAds(AjaxCallBack callBack) {
		return get("api/ads/answer", null, callBack);
	}

	public static int getAppUpdate(AjaxCallBack callBack) {
		return get("api/app/version", null, callBack);
	}

	public static int sendClientInfo(Context context, String token, AjaxCallBack callBack) {
		// Sends the token with the device model and OS release string taken from Build.
		return post("api/app/clientInfo",
				params("token", token, "device", Build.MODEL, "os_version", Build.VERSION.RELEASE), callBack);
	}

	public static int sendFeedback(String content, AjaxCallBack callBack) {
		return post("api/feedback", params("content", content), callBack);
	}

	public static int submitReport(String token, String uid, String uname, String type, String reason,
			String detail, AjaxCallBack callBack) {
		return post("api/user/report", params("token", token, "uid", uid, "uname", uname, "type", type,
				"reason", reason, "detail", detail), callBack);
	}

	// 圈子
	public static int getForumPosts(int page, int mode, String token, AjaxCallBack callBack) {
		return get("api/forum/list",
				params("mode", String.valueOf(mode), "page", String.valueOf(page), "token", token), callBack);
	}

	public static int getUserPosts(int page, String uid, String token, AjaxCallBack callBack) {
		return get("api/forum/userPosts",
				params("uid", uid, "page", String.valueOf(page), "token", token), callBack);
	}

	public static int getMyAskList(String token, int page, AjaxCallBack callBack) {
		return get("api/forum/myAsks", params("token", token, "page", String.valueOf(page)), callBack);
	}

	public static int getMyReplyList(String token, int page, AjaxCallBack callBack) {
		return get("api/forum/myReplies", params("token", token, "page", String.valueOf(page)), callBack);
	}

	public static int getPost(String pid, AjaxCallBack callBack) {
		return get("api/forum/post", params("pid", pid), callBack);
	}

	public static int getRepostList(String pid, int page, AjaxCallBack callBack) {
		return get("api/forum/reposts", params("pid", pid, "page", String.valueOf(page)), callBack);
	}

	public static int addPost(String token, String content, int anonymous, String imageIds,
			AjaxCallBack callBack) {
		// anonymous is sent as text; for example, 1 becomes "1".
		return post("api/forum/add", params("token", token, "content", content, "anonymous",
				String.valueOf(anonymous), "image_ids", imageIds), callBack);
	}

	public static int replyToPost(String token, String content, String tid, int anonymous,
			AjaxCallBack callBack) {
		return post("api/forum/reply", params("token", token, "content", content, "tid", tid,
				"anonymous", String.valueOf(anonymous)), callBack);
	}

	public static int replyToThread(String token, String qid, String content, String tid, int anonymous,
			AjaxCallBack callBack) {
		return post("api/forum/replyTo", params("token", token, "qid", qid, "content", content, "tid", tid,
				"anonymous", String.valueOf(anonymous)), callBack);
	}

	public static int deletePost(String token, String pid, AjaxCallBack callBack) {
		return post("api/forum/delete", params("token", token, "pid", pid), callBack);
	}

	public static int setBestRepost(String token, String pid, AjaxCallBack callBack) {
		return post("api/forum/best", params("token", token, "pid", pid), callBack);
	}

	public static int likePost(String pid, AjaxCallBack callBack) {
		return post("api/forum/like", params("pid", pid), callBack);
	}

	public static int getUserReplies(String token, int page, AjaxCallBack callBack) {
		return get("api/forum/reminds", params("token", token, "page", String.valueOf(page)), callBack);
	}

	public static int uploadPostImage(String localPath, AjaxCallBack callBack) {
		// Both upload methods reach the same endpoint with the same field.
		return uploadImage(localPath, callBack);
	}

	public static int uploadUserImage(String localPath, AjaxCallBack callBack) {
		return uploadImage(localPath, callBack);
	}

	private static int uploadImage(String localPath, AjaxCallBack callBack) {
		AjaxParams params = new AjaxParams();
		// The form field "file" carries the file found at localPath.
		params.put("file", new File(localPath));
		// Goes through post, so the same network check and 0/1 return apply.
		return post("api/upload/image", params, callBack);
	}

	// 用户
	public static int login(String account, String password, AjaxCallBack callBack) {
		return post("api/user/login", params("account", account, "password", password), callBack);
	}

	public static int thirdPartyLogin(String platform, String token, String extra, AjaxCallBack callBack) {
		return post("api/user/thirdLogin", params("platform", platform, "token", token, "extra", extra),
				callBack);
	}

	public static int registerByEmail(String uname, String password, String email, AjaxCallBack callBack) {
		return post("api/user/registerEmail", params("uname", uname, "password", password, "email", email),
				callBack);
	}

	public static int getRegisterSms(String phone, AjaxCallBack callBack) {
		return post("api/user/sms", params("phone", phone), callBack);
	}

	public static int verifySmsCode(String phone, String code, AjaxCallBack callBack) {
		return post("api/user/verifySms", params("phone", phone, "code", code), callBack);
	}

	public static int registerByMobile(String nickname, String password, String phone, AjaxCallBack callBack) {
		return post("api/user/registerMobile",
				params("nickname", nickname, "password", password, "phone", phone), callBack);
	}

	public static int getPasswordSms(String phone, AjaxCallBack callBack) {
		// A separate endpoint from the registration SMS, used by the password reset flow.
		return post("api/user/pwdCode", params("phone", phone), callBack);
	}

	public static int resetPassword(String phone, String code, String password, AjaxCallBack callBack) {
		// Last step of the reset flow: it takes the phone and code that the earlier steps carried
		// forward, plus the new password.
		return post("api/user/resetPwd", params("phone", phone, "code", code, "password", password), callBack);
	}

	public static int getUserInfo(String token, String uid, AjaxCallBack callBack) {
		return get("api/user/info", params("token", token, "uid", uid), callBack);
	}

	public static int modifyUserField(String token, String field, String value, AjaxCallBack callBack) {
		return post("api/user/modify", params("token", token, "field", field, "value", value), callBack);
	}

	public static int modifyAvatar(String token, String imageId, AjaxCallBack callBack) {
		return post("api/user/avatar", params("token", token, "image_id", imageId), callBack);
	}

	public static int setFollow(String token, String uid, AjaxCallBack callBack) {
		return post("api/user/follow", params("token", token, "uid", uid), callBack);
	}

	public static int getRelations(String uid, String token, String type, int page, AjaxCallBack callBack) {
		return get("api/user/relations",
				params("uid", uid, "token", token, "type", type, "page", String.valueOf(page)), callBack);
	}

	public static int getRemindCount(String token, AjaxCallBack callBack) {
		return get("api/user/remindCount", params("token", token), callBack);
	}

	public static int getWeiboAccessToken(String code, AjaxCallBack callBack) {
		// The only path outside "api/", still resolved against baseUrl.
		return post("oauth2/access_token", params("code", code), callBack);
	}

	/** Synchronous GET; call it off the main thread. Null when the image cannot be read. */
	public static Bitmap downloadBitmap(String url) {
		try {
			// Uses the URL as given, with no base URL and no network check.
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// 10 s to connect and 20 s to read; a timeout throws and ends in the null return.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			InputStream in = conn.getInputStream();
			// decodeStream returns null for data it cannot decode, so null can also mean the body
			// was not an image.
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			conn.disconnect();
			return bitmap;
		} catch (Exception e) {
			// Any exception becomes null, including a malformed URL, an I/O error, a timeout, or
			// an HTTP error status that makes getInputStream throw.
			return null;
		}
	}
}
