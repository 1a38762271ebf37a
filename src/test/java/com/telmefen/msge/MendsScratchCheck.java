package com.telmefen.msge;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// scratch check of helper "mends"; removed after use
@RunWith(RobolectricTestRunner.class)
public class MendsScratchCheck {
	static Intent in(Class<?> c) {
		return new Intent(RuntimeEnvironment.getApplication(), c);
	}

	void one(AppHost h, Intent i) {
		try {
			h.start(i);
			h.run(1500);
			System.out.println("MENDS OK " + i.getComponent().getShortClassName() + "\n" + h.screen());
		} catch (Throwable t) {
			System.out.println("MENDS FAIL " + i.getComponent().getShortClassName());
			t.printStackTrace(System.out);
		}
	}

	@Test
	public void screens() throws Exception {
		AppHost h = new AppHost();
		one(h, in(NewProblemActivity.class));
		one(h, in(SettingActivity.class));
		one(h, in(TypeListActivity.class).putExtra("tag_id", "1").putExtra("tag_name", "两性"));
		one(h, in(KeyWordResultActivity.class).putExtra("keyword", "a"));
		one(h, in(MyRelationListActivity.class).putExtra("relation_type", 1).putExtra("personal_homepage_userid", "1"));
		one(h, in(CommentListActivity.class).putExtra("tid", "1"));
		one(h, in(ProblemDetail.class).putExtra("pid", "1"));
		one(h, in(NewRegistActivity.class));
		one(h, in(PersonalHomePageActivity.class).putExtra("user_id", "1"));
	}
}
