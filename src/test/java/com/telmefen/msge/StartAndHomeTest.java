package com.telmefen.msge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 1, 2, 5, 6 and 20: the start, the home feed, the discover and topic tabs, the update. */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {
	private final AppHost host = new AppHost();

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static String firstTitle(String reply, String listKey) throws Exception {
		return new JSONObject(reply).getJSONObject("content").getJSONArray(listKey).getJSONObject(0).getString("title");
	}

	@Test
	public void startShowsSplashOverMainThenTheTabsSwitch() throws Exception {
		host.launch();
		host.run(100);
		assertEquals(StartActivity.class, host.current().getClass());
		assertTrue(host.until(() -> host.current() instanceof MainActivity, 15000));
		assertFalse(host.current().onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP,
				new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP)));
		String launch = new JSONObject(AppHost.http("api/ads/launch")).getJSONObject("content").getString("path");
		assertEquals(launch, prefs().getString("startimg", ""));
		assertTrue(prefs().getBoolean("userinfo_state", false));

		host.click(R.id.home_discover_img, 1500);
		assertTrue(host.screen().contains("\"星座\""));
		host.click(R.id.home_zhuanti_img, 1500);
		assertTrue(host.screen().contains("\"专题\""));
		host.click(R.id.home_quaner_img, 1500);
		assertTrue(host.screen().contains("\"圈儿\""));
		host.click(R.id.home_mycenter_img, 1500);
		assertTrue(host.screen().contains("\"闺房\""));
		host.click(R.id.home_page_img, 1500);
		assertTrue(host.screen().contains("\"首页\""));
	}

	@Test
	public void storedAccountLogsInAtStart() throws Exception {
		prefs().edit().putBoolean("login_state", true).putString("username", "demo").putString("password", "demo123").commit();
		host.launch();
		assertTrue(host.until(() -> MyApplication.getUserToken(host.current()).length() > 0, 8000));
		String token = MyApplication.getUserToken(host.current());
		assertEquals("200", new JSONObject(AppHost.http("api/user/remindCount?token=" + token)).getString("result"));
		assertEquals("小美", prefs().getString("nickname", ""));

		AppHost.resetStatics();
		prefs().edit().clear().putBoolean("login_state", true).putString("username", "demo").putString("password", "wrong1").commit();
		AppHost again = new AppHost();
		again.launch();
		again.run(3000);
		assertTrue(!prefs().getBoolean("login_state", true));
	}

	@Test
	public void homeFeedShowsServerPagesAndPagesOn() throws Exception {
		host.launch();
		host.until(() -> host.current() instanceof MainActivity, 15000);
		String page1 = AppHost.http("api/article/index?page=1");
		assertTrue(host.screen().contains(firstTitle(page1, "artlist")));
		HomeFragment home = (HomeFragment) ((MainActivity) host.current()).getSupportFragmentManager().findFragmentByTag("0");
		ListView list = (ListView) host.find(R.id.home_list);
		int first = list.getAdapter().getCount();
		android.support.v4.view.ViewPager slides = (android.support.v4.view.ViewPager) host.find(R.id.home_slid_page);
		assertEquals(new JSONObject(AppHost.http("api/slides")).getJSONArray("content").length(), slides.getAdapter().getCount());

		new HomeFooterRefreshListener(home).onAction();
		host.run(1500);
		int second = list.getAdapter().getCount();
		assertTrue(second > first);
		String title2 = firstTitle(AppHost.http("api/article/index?page=2"), "artlist");
		assertEquals(title2, home.dataList.get(first - 1).title);

		new HomeHeaderRefreshListener(home).onAction();
		host.run(1500);
		assertEquals(first, list.getAdapter().getCount());
	}

	@Test
	public void offlineStartShowsTheCachedFirstPage() throws Exception {
		host.launch();
		host.until(() -> host.current() instanceof MainActivity, 15000);
		String title = firstTitle(AppHost.http("api/article/index?page=1"), "artlist");
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		AppHost offline = new AppHost();
		offline.launch();
		offline.run(500);
		offline.until(() -> offline.current() instanceof MainActivity, 15000);
		assertTrue(offline.screen().contains(title));
	}

	@Test
	public void discoverOpensTypesBannersAndSearch() throws Exception {
		host.launch();
		host.until(() -> host.current() instanceof MainActivity, 15000);
		host.click(R.id.home_discover_img, 1500);
		ViewGroup pager = (ViewGroup) host.find(R.id.discover_slid_page);
		pager.getChildAt(0).performClick();
		host.run(1000);
		assertEquals(ADActivity.class, host.current().getClass());
		host.current().finish();
		host.run(900);

		host.click(R.id.type_liangxing_item, 2000);
		assertEquals(TypeListActivity.class, host.current().getClass());
		String byTag = AppHost.http("api/article/byTagId?tag_id=1&page=1");
		assertTrue(host.screen().contains(firstTitle(byTag, "artlist")));
	}

	@Test
	public void topicTabListsSpecialsWendaAndOpensAChannel() throws Exception {
		host.launch();
		host.until(() -> host.current() instanceof MainActivity, 15000);
		host.click(R.id.home_zhuanti_img, 2000);
		String daren = AppHost.http("api/special/byTag?tag=%E8%BE%BE%E4%BA%BA&page=1");
		assertTrue(host.screen().contains(firstTitle(daren, "spclist")));

		host.click(R.id.wenda_tag_layout, 2000);
		String wenda = AppHost.http("api/article/byTag?tag=%E9%97%AE%E7%AD%94&page=1");
		assertTrue(host.screen().contains(firstTitle(wenda, "artlist")));
		WendaFragment wendaTab = (WendaFragment) ((MainActivity) host.current()).getSupportFragmentManager().findFragmentByTag("2")
				.getChildFragmentManager().findFragmentById(R.id.content);
		wendaTab.items.clear();
		new WendaListCallBack(wendaTab, 1, false).onFailure(new java.io.IOException("offline"), 0, "offline");
		assertEquals(android.view.View.VISIBLE, wendaTab.loadLayout.errorLayout.getVisibility());

		host.click(R.id.activity_tag_layout, 2000);
		ListView topics = (ListView) host.find(R.id.activity_list);
		topics.performItemClick(null, topics.getCount() - 1, 0);
		host.run(300);
		assertEquals(MainActivity.class, host.current().getClass());

		host.click(R.id.daren_tag_layout, 1500);
		com.telmefen.msge.view.stagger.StaggeredGridView grid = ((com.telmefen.msge.view.stagger.pulltorefresh.PullToRefreshStaggeredGridView) host
				.find(R.id.daren_gridview)).getRefreshableView();
		grid.scrollTo(0, grid.getChildAt(0).getHeight());
		host.run(2000);
		ViewGroup columns = (ViewGroup) grid.getChildAt(0);
		assertEquals(new JSONObject(daren).getJSONObject("content").getInt("total"),
				((ViewGroup) columns.getChildAt(0)).getChildCount() + ((ViewGroup) columns.getChildAt(1)).getChildCount());
		((android.view.View) host.find(R.id.daren_item_title).getParent()).performClick();
		host.run(2500);
		assertEquals(ChannelActivity.class, host.current().getClass());
		String sid = new JSONObject(daren).getJSONObject("content").getJSONArray("spclist").getJSONObject(0).getString("sid");
		String articles = AppHost.http("api/special/content?page=1&sid=" + sid);
		assertTrue(host.screen().contains(firstTitle(articles, "contentList")));
		host.current().finish();
		host.run(900);

		host.click(R.id.tuijian_tag_layout, 2000);
		String tuijian = AppHost.http("api/special/byTag?tag=%E6%8E%A8%E8%8D%90&page=1");
		assertTrue(host.screen().contains(firstTitle(tuijian, "spclist")));

		host.start(new Intent(host.current(), SpecialActivity.class).putExtra("position", 1));
		host.run(1500);
		String label = AppHost.http("api/special/byLabel?label=%E7%94%9F&page=1");
		assertTrue(host.screen().contains(firstTitle(label, "spclist")));
	}

	@Test
	public void updateDialogOffersTheNewVersionAndDownloadsIt() throws Exception {
		host.launch();
		host.until(() -> host.current() instanceof MainActivity, 15000);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_version_lable),
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.run(500);
		UpdateService service = (UpdateService) host.services.get(0);
		assertEquals(1, shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
		assertTrue(host.until(() -> shadowOf(service).isStoppedBySelf(), 10000));
		assertTrue(service.apkFile.length() > 0);
	}

	@Test
	public void failedUpdateDownloadTellsTheUserAndStops() throws Exception {
		host.home();
		android.app.Application app = RuntimeEnvironment.getApplication();
		app.startService(new Intent(app, UpdateService.class).putExtra("updateurl", "http://127.0.0.1:18080/static/missing.apk"));
		host.run(300);
		UpdateService service = (UpdateService) host.services.get(host.services.size() - 1);
		assertTrue(host.until(() -> shadowOf(service).isStoppedBySelf(), 10000));
		android.app.Notification n = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(service.notificationId);
		assertEquals(app.getString(R.string.down_error), n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
	}
}
