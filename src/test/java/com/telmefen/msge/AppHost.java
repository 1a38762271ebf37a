package com.telmefen.msge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandinServer;

/**
 * The host's part for tests and the launcher: starts the stand-in server, grants what the manifest asks,
 * starts activities and services the app asks for, finishes what the app finishes, and lets the main looper
 * run while the server's replies land.
 */
public class AppHost {
	/**
	 * Activities in start order, top last; each index pairs with the same index in intents.
	 */
	public final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	public final ArrayList<Service> services = new ArrayList<Service>();
	/**
	 * Copies of the starting intents, handed back as the request when the activity at that index
	 * finishes.
	 */
	private final ArrayList<Intent> intents = new ArrayList<Intent>();

	public AppHost() {
		// Runs before anything builds the app's singletons, so none of them keeps the previous
		// test's application.
		resetStatics();
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		StandinServer.start();
		// Called after start so every test begins from the same server data; ForumTest calls it
		// again mid-test.
		StandinServer.reset();
		Application app = RuntimeEnvironment.getApplication();
		try {
			PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
			// Null when the manifest asks for no permission.
			if (info.requestedPermissions != null) {
				shadowOf(app).grantPermissions(info.requestedPermissions);
			}
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Clears the app's singletons that would otherwise keep the previous test's application and user. */
	public static void resetStatics() {
		try {
			// Fields are found by name: a renamed class or field makes every test fail here with a
			// RuntimeException.
			for (String[] f : new String[][] { { "com.account.UserPrefs", "instance" },
					{ "com.telmefen.msge.MyApplication", "cachedToken" }, { "com.telmefen.msge.init.LocalDataDao", "database" } }) {
				java.lang.reflect.Field field = Class.forName(f[0]).getDeclaredField(f[1]);
				field.setAccessible(true);
				field.set(null, null);
			}
			// Constructed only after the fields are cleared, so it is built against this test's
			// application.
			new com.telmefen.msge.init.LocalDataDao(RuntimeEnvironment.getApplication());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The launcher activity of the manifest, started as the system does. */
	public Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// Throws IndexOutOfBoundsException when the manifest declares no launcher activity.
		ResolveInfo ri = app.getPackageManager().queryIntentActivities(main, 0).get(0);
		main.setClassName(app, ri.activityInfo.name);
		return start(main);
	}

	@SuppressWarnings("unchecked")
	public Activity start(Intent intent) throws Exception {
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		if (!stack.isEmpty()) {
			// The old top is paused before the new one is set up, the order a real launch follows.
			top().pause();
		}
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
		stack.add(c);
		intents.add(new Intent(intent));
		c.setup();
		// After setup, so the reported task names the activity just started.
		tasks();
		return c.get();
	}

	/** Reports the top activity as the system's running task, as the app reads it. */
	void tasks() {
		android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
		task.topActivity = current().getComponentName();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
				.setTasks(java.util.Collections.singletonList(task));
	}

	public ActivityController<? extends Activity> top() {
		return stack.get(stack.size() - 1);
	}

	public Activity current() {
		return top().get();
	}

	/** Runs the main looper for about ms milliseconds of real time, clock advancing with it. */
	public void run(long ms) throws Exception {
		// Real time, not looper time. Each step sleeps at least 10 ms but advances the looper 40
		// ms, so run(900) takes at most 90 steps and can move the scheduled clock about 3600 ms.
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			step();
		}
	}

	/** Runs until the condition holds, at most ms milliseconds. */
	public boolean until(Callable<Boolean> cond, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			step();
			if (Boolean.TRUE.equals(cond.call())) {
				return true;
			}
		}
		return false;
	}

	void step() throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		// Gives the server and the app's background threads real time to answer.
		Thread.sleep(10);
		Application app = RuntimeEnvironment.getApplication();
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			// Intents without a component cannot be built as an activity, so they are drained and
			// dropped.
			if (next.getComponent() != null) {
				start(next);
			}
		}
		while ((next = shadowOf(app).getNextStartedService()) != null) {
			@SuppressWarnings("unchecked")
			Class<? extends Service> cls = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
			// Start ids count from 1, one more for each service created by this host.
			Service s = Robolectric.buildService(cls, next).create().startCommand(0, services.size() + 1).get();
			services.add(s);
		}
		// Walks from the top down, so removing index i never shifts an entry still to be visited.
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = stack.get(i);
			if (c.get().isFinishing()) {
				// Taken before the removal changes the size.
				boolean wasTop = i == stack.size() - 1;
				stack.remove(i);
				Intent started = intents.remove(i);
				c.pause().stop().destroy();
				if (i > 0) {
					try {
						// Throws when the activity below never started this one for a result; the
						// catch skips that case.
						shadowOf(stack.get(i - 1).get()).receiveResult(started, shadowOf(c.get()).getResultCode(),
								shadowOf(c.get()).getResultIntent());
					} catch (RuntimeException notForResult) {
						// started without a result
					}
				}
				// A finishing activity below the top leaves the top running as it is.
				if (wasTop && !stack.isEmpty()) {
					top().resume();
					tasks();
				}
			}
		}
	}

	/** The launcher activity, after the splash has gone. */
	public Activity home() throws Exception {
		launch();
		// The long limit leaves time for the splash to pass.
		if (!until(() -> current().getClass().getSimpleName().equals("MainActivity"), 20000)) {
			throw new AssertionError(screen());
		}
		return current();
	}

	/** Signs in from the my-centre tab as a user would, and returns to the launcher activity. */
	public void signIn(String account, String password) throws Exception {
		click(R.id.home_mycenter_img, 300);
		click(R.id.login_btn, 300);
		((android.widget.EditText) find(R.id.login_name)).setText(account);
		((android.widget.EditText) find(R.id.login_pwd)).setText(password);
		click(R.id.login, 0);
		if (!until(() -> current().getClass().getSimpleName().equals("MainActivity"), 8000)) {
			throw new AssertionError(screen());
		}
	}

	/** The first shown view with this id in the current activity. */
	public View find(int id) {
		return find(current().getWindow().getDecorView(), id);
	}

	private static View find(View v, int id) {
		// A hidden parent ends the search, so a matching id inside a hidden container is never
		// returned.
		if (!v.isShown()) {
			return null;
		}
		if (v.getId() == id) {
			return v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = find(g.getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the shown view with this id, then lets the app answer for ms milliseconds. */
	public void click(int id, long ms) throws Exception {
		View v = find(id);
		if (v == null) {
			throw new AssertionError("no shown view " + id + " on\n" + screen());
		}
		v.performClick();
		run(ms);
	}

	/** A GET to the stand-in server, as another client would send it; returns the reply body. */
	public static String http(String pathAndQuery) throws Exception {
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:18080/" + pathAndQuery).openConnection();
		try (java.io.InputStream in = c.getInputStream()) {
			// "\\A" makes the whole body one token; an empty body makes next() throw
			// NoSuchElementException.
			return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	/** The text of the visible screen: the activity, then each visible view with its id and text. */
	public String screen() {
		StringBuilder sb = new StringBuilder("activity: " + current().getClass().getSimpleName() + "\n");
		dump(current().getWindow().getDecorView(), sb, "");
		return sb.toString();
	}

	private void dump(View v, StringBuilder sb, String indent) {
		if (!v.isShown()) {
			return;
		}
		String id = "";
		// Generated ids have no entry name and throw, so those views print without an id.
		if (v.getId() > 0) {
			try {
				id = v.getResources().getResourceEntryName(v.getId());
			} catch (RuntimeException e) {
				id = "";
			}
		}
		CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
		if (id.length() > 0 || (text != null && text.length() > 0)) {
			sb.append(indent).append(v.getClass().getSimpleName());
			if (id.length() > 0) {
				sb.append(" #").append(id);
			}
			if (text != null && text.length() > 0) {
				sb.append(" \"").append(text).append('"');
			}
			sb.append('\n');
			// Indentation deepens only under printed views, so unlabelled containers add no level.
			indent = indent + "  ";
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				dump(g.getChildAt(i), sb, indent);
			}
		}
	}
}
