/*
 * Process-wide wrapper over the default SharedPreferences; the first getInstance call fixes the
 * context that every later read and write uses. Setters write one or more keys and commit them,
 * and getters return an empty string or false when a key is absent. Profile saves register the
 * nickname as the JPush alias before storing fields. login_state is written by both saveLoginToken
 * and setLoginState, so the order of those calls decides its final value.
 */
package com.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import cn.jpush.android.api.JPushInterface;

import com.telmefen.msge.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class UserPrefs {
	private static UserPrefs instance;

	/**
	 * Static and assigned only by the private constructor, which getInstance runs once.
	 */
	private static Context appContext;

	/**
	 * Shared display options: empty or failed URIs show the album background, a radius of 0 keeps
	 * square corners, and images are cached in memory and on disk.
	 */
	public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.photo_album_background)
			.showImageOnFail(R.drawable.photo_album_background)
			.displayer(new RoundedBitmapDisplayer(0))
			.cacheInMemory()
			.cacheOnDisc()
			.build();
	private UserPrefs(Context context) {
		appContext = context;
	}

	/**
	 * Later calls return the first instance and ignore their context.
	 */
	public static UserPrefs getInstance(Context context) {
		if (instance == null) {
			instance = new UserPrefs(context);
		}
		return instance;
	}


	/**
	 * Also sets login_state to true, so even an empty token marks the user logged in. This is why
	 * LoginRedirectClickListener calls setLoginState(false) afterwards.
	 */
	public void saveLoginToken(String token) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(appContext);
		Editor editor = prefs.edit();
		editor.putBoolean("login_state", true);
		editor.putString("token", token);
		// commit writes before returning and reports success as a boolean, which is ignored here.
		editor.commit();
	}
	/**
	 * Stores any string under a caller-chosen key, so it can overwrite keys used by the typed
	 * setters, such as "token".
	 */
	public void saveValue(String key, String value) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(appContext);
		Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Stores the basic profile fields and leaves face, sign and password as they were.
	 */
	public void saveProfile(String userid, String username, String nickname,
							String avatar, String best_num, String verify, String verify_img_url) {


		// Registers the nickname as the push alias before any field is written; the result goes to
		// ProfileAliasCallback.
		JPushInterface.setAlias(appContext, nickname, new ProfileAliasCallback(this));
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(appContext);
		Editor editor = prefs.edit();
		editor.putString("username", username);
		editor.putString("nickname", nickname);
		editor.putString("userid", userid);
		editor.putString("avatar", avatar);
		editor.putString("best_num", best_num);
		editor.putString("verify", verify);
		editor.putString("verify_img_url", verify_img_url);
		editor.commit();
	}

    /**
     * Stores the same fields as saveProfile plus face (under key "face"), sign and password; the
     * alias result goes to RegisterAliasCallback.
     */
    public void saveFullProfile(String userid, String face_url, String sign,
                            String username, String nickname, String password,
                            String avatar, String best_num, String verify, String verify_img_url) {


		JPushInterface.setAlias(appContext, nickname, new RegisterAliasCallback(this));
	
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        Editor editor = prefs.edit();
        editor.putString("face", face_url);
        editor.putString("username", username);
        editor.putString("nickname", nickname);
        editor.putString("password", password);
        editor.putString("userid", userid);
        editor.putString("sign", sign);
        editor.putString("avatar", avatar);
        editor.putString("best_num", best_num);
        editor.putString("verify", verify);
        editor.putString("verify_img_url", verify_img_url);
        editor.commit();
    }

    public void saveTestFlag(boolean test) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        Editor editor = prefs.edit();
        editor.putBoolean("test", test);
        editor.commit();
    }

    /**
     * Reads the flag set by setUserInfoState and returns false until it has been written.
     */
    public boolean isUserInfoReady() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        return prefs.getBoolean("userinfo_state", false);
    }

    public void saveStartImage(String startImageUrl) 
    {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        Editor editor = prefs.edit();
        editor.putString("startimg", startImageUrl);
        editor.commit();
    }

    public void setUserInfoState(boolean is_ready) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        Editor editor = prefs.edit();
        editor.putBoolean("userinfo_state", is_ready);
        editor.commit();

    }
    /**
     * True after saveLoginToken or setLoginState(true); false when nothing has been stored.
     */
    public boolean isLoggedIn() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        return prefs.getBoolean("login_state", false);
    }

    /**
     * Returns an empty string until saveStartImage has run.
     */
    public String getStartImage() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        return prefs.getString("startimg", "");
    }

    public void setLoginState(boolean loggedIn) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        Editor editor = prefs.edit();
        editor.putBoolean("login_state", loggedIn);
        editor.commit();
    }
    public String getNickname() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        return prefs.getString("nickname", "");
    }

    public String getUsername() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        return prefs.getString("username", "");
    }

    /**
     * Only saveFullProfile writes this key; saveProfile does not.
     */
    public String getPassword() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        return prefs.getString("password", "");
    }

    public String getAvatar() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        return prefs.getString("avatar", "");
    }
    public String getBestNum() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        return prefs.getString("best_num", "");
    }

    public String getUserId() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        return prefs.getString("userid", "");
    }
    public String getVerifyImgUrl() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        return prefs.getString("verify_img_url", "");
    }
    /**
     * Returns the value from saveLoginToken, which is empty when none was saved or after
     * LoginRedirectClickListener stores "".
     */
    public String getToken() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        return prefs.getString("token", "");
    }
}
