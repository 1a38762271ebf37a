/*
 * Robolectric tests that drive the account screens through the app's UI using AppHost: they type
 * into fields, click views, and check the activity on top, the latest toast and the saved
 * preferences. Most flows first try bad input and assert its error toast, then enter valid input.
 * They confirm the outcome by querying the server through AppHost.http with the saved token or new
 * password, by checking stored preferences, or by checking the push alias.
 */
package com.telmefen.msge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import standin.server.StandinServer;

/** Jobs 9, 10, 11 and 22: login (password, QQ, Sina), registration, password retrieval, push alias. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private final AppHost host = new AppHost();

	private static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	private String token() {
		// Empty when no login has stored a token, which lets the tests check for a non-empty value
		// after sign-in.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("token", "");
	}

	private void type(int id, String text) {
		((EditText) host.find(id)).setText(text);
	}

	/**
	 * Goes from home to the personal centre and then to the login button. Asserting the login
	 * screen here makes a broken path fail early and clearly.
	 */
	private void openLogin() throws Exception {
		host.home();
		host.click(R.id.home_mycenter_img, 300);
		host.click(R.id.login_btn, 300);
		assertEquals(LoginActivity.class, host.current().getClass());
	}

	@Test
	public void passwordLoginChecksInputAndSetsThePushAlias() throws Exception {
		openLogin();
		((TextView) host.find(R.id.login_name)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_NEXT);
		assertTrue(host.find(R.id.login_pwd).isFocused());
		host.click(R.id.login, 300);
		assertEquals(str(R.string.input_is_empty), ShadowToast.getTextOfLatestToast());
		type(R.id.login_name, "demo");
		type(R.id.login_pwd, "nope123");
		host.click(R.id.login, 1500);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		type(R.id.login_pwd, "demo123");
		host.click(R.id.login, 1500);
		assertEquals(MainActivity.class, host.current().getClass());
		// The token saved by the login must be accepted by the server, which answers with result
		// 200.
		assertEquals("200", new JSONObject(AppHost.http("api/user/remindCount?token=" + token())).getString("result"));
		// A successful login must also have set the push alias.
		assertEquals("小美", JPushInterface.lastAlias);
	}

	@Test
	public void qqAndSinaSignInThroughTheirStandIns() throws Exception {
		openLogin();
		host.click(R.id.qq_login_btn, 2000);
		assertEquals(MainActivity.class, host.current().getClass());
		// The first sign-in's token is kept so the test can check later that the second sign-in
		// stores a different one.
		String qq = token();
		assertTrue(qq.length() > 0);

		host.click(R.id.log_out_btn, 300);
		assertEquals(str(R.string.login_out_succeed), ShadowToast.getTextOfLatestToast());
		host.click(R.id.login_btn, 300);
		host.click(R.id.sina_login_btn, 500);
		assertEquals(SinaAuthActivity.class, host.current().getClass());
		WebView web = ArticleTest.webView(host.current().getWindow().getDecorView());
		// The authorize URL's redirect target is read without following it. It is then handed to
		// the WebView client as if the page had navigated there, which completes the web
		// authorisation without rendering anything.
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/oauth2/authorize").openConnection();
		c.setInstanceFollowRedirects(false);
		String redirect = c.getHeaderField("Location");
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);
		// The callback finishes asynchronously, so the test polls for MainActivity up to a time
		// limit instead of asserting at once.
		assertTrue(host.until(() -> host.current() instanceof MainActivity, 5000));
		assertTrue(token().length() > 0 && !token().equals(qq));
	}

	@Test
	public void registerByPhoneNeedsTheRightSmsCode() throws Exception {
		openLogin();
		host.click(R.id.right_tv, 500);
		assertEquals(NewRegistActivity.class, host.current().getClass());
		// A ten-digit number must be rejected with the phone-length toast, and the eleven-digit
		// one that follows is accepted.
		type(R.id.tel_edittext, "1391234567");
		host.click(R.id.reget_auth_code_btn, 300);
		assertEquals(str(R.string.phonenum_length_error), ShadowToast.getTextOfLatestToast());
		type(R.id.tel_edittext, "13912345678");
		host.click(R.id.reget_auth_code_btn, 1500);
		String code = StandinServer.smsCode("13912345678");
		// The name field must drop the trailing surrogate pair and keep only the thirteen letters.
		type(R.id.username_edittext, "abcdefghijklm\uD83D\uDE00");
		assertEquals("abcdefghijklm", ((EditText) host.find(R.id.username_edittext)).getText().toString());
		type(R.id.username_edittext, "新人");
		type(R.id.password_edittext, "pass123");
		type(R.id.confirm_password_edittext, "pass123");
		// Picks a code that is certain to differ from the real one, so registration must stay on
		// the same screen and show some toast.
		type(R.id.auth_code_edittext, code.equals("000000") ? "111111" : "000000");
		host.click(R.id.regist_btn, 1500);
		assertEquals(NewRegistActivity.class, host.current().getClass());
		assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
		type(R.id.auth_code_edittext, code);
		host.click(R.id.regist_btn, 2500);
		assertEquals(MainActivity.class, host.current().getClass());
		// A successful registration saves the chosen nickname in the default preferences.
		assertEquals("新人", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("nickname", ""));
	}

	@Test
	public void registerByEmailThenShowTheAccount() throws Exception {
		host.home();
		host.start(new Intent(host.current(), RegistActivity.class));
		type(R.id.reg_name, "mailuser");
		type(R.id.reg_email, "demo@example.com");
		type(R.id.reg_pwd, "mail123");
		type(R.id.reg_pwd_confirm, "mail123");
		host.click(R.id.regist_btn, 1500);
		// An email address the server already has must be refused with its toast.
		assertEquals("邮箱已被注册", ShadowToast.getTextOfLatestToast());
		type(R.id.reg_email, "mailuser@example.com");
		host.click(R.id.regist_btn, 1500);
		// Either outcome is accepted: the screen is finishing, or MainActivity is on top. The
		// extra run lets pending work settle before the token is checked.
		assertTrue(host.current().isFinishing() || host.current() instanceof MainActivity);
		host.run(300);
		assertEquals("200", new JSONObject(AppHost.http("api/user/remindCount?token=" + token())).getString("result"));

		host.start(new Intent(host.current(), ShowAccountActivity.class).putExtra("username", "mailuser").putExtra("pwd", "mail123"));
		// Strips any label up to the last ASCII or full-width colon, so only the user name shown
		// is compared.
		assertEquals("mailuser", ((TextView) host.find(R.id.show_name)).getText().toString().replaceAll(".*[:：]", "").trim());
		host.click(R.id.show_ok, 300);
		assertEquals(MainActivity.class, host.current().getClass());
	}

	@Test
	public void retrievePasswordSetsANewOne() throws Exception {
		host.home();
		host.start(new Intent(host.current(), RetrievePassword.class));
		type(R.id.phone_et, "13800000003");
		type(R.id.auth_code_et, "x");
		host.click(R.id.confirm_btn, 300);
		assertEquals("请输入正确的验证码！", ShadowToast.getTextOfLatestToast());
		// The expected verification code is read from the hint view on screen, so the test needs
		// no knowledge of how it is generated.
		type(R.id.auth_code_et, ((TextView) host.find(R.id.auth_code_hint)).getText().toString());
		host.click(R.id.confirm_btn, 1500);
		assertEquals(RetrievePasswordInputCode.class, host.current().getClass());
		type(R.id.auth_code_et, StandinServer.smsCode("13800000003"));
		host.click(R.id.confirm_btn, 1500);
		assertEquals(ReSetPassword.class, host.current().getClass());
		type(R.id.new_password_et, "lily456");
		// A confirmation that differs from the new password must produce the mismatch toast.
		type(R.id.confirm_new_password_et, "lily457");
		host.click(R.id.confirm_btn, 300);
		assertEquals("请确认两次密码是否一致？", ShadowToast.getTextOfLatestToast());
		type(R.id.confirm_new_password_et, "lily456");
		host.click(R.id.confirm_btn, 1500);
		assertEquals(MainActivity.class, host.current().getClass());
		// Logging in through the API with the new password proves the reset was stored on the
		// server.
		assertEquals("200", new JSONObject(AppHost.http("api/user/login?account=lily&password=lily456")).getString("result"));
	}
}
