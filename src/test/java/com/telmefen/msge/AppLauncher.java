package com.telmefen.msge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command: runs the manifest's launcher activity under Robolectric and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	@Test
	public void start() throws Exception {
		AppHost host = new AppHost();
		host.launch();
		// Runs for the launch.ms system property, 8000 ms when it is unset.
		host.run(Long.getLong("launch.ms", 8000L));
		System.out.println(host.screen());
	}
}
