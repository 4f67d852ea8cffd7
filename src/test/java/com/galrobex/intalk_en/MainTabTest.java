/*
 * Robolectric tests of the main screen: tapping a topic toggles its selection, count, colour,
 * check mark and beep, and while the side menu is open a tap only closes the menu.
 */
package com.galrobex.intalk_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabTest {
	private Activity main;
	private View section;
	private View firstTopic;

	@Before
	public void setUp() {
		// An empty list makes onCreate run fillTopicList again, so every topic starts unselected.
		MatchGlobalVar.gTopicListArrayList.clear();
		main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		section = main.getFragmentManager().findFragmentByTag("section0").getView();
		// The first cell of the first section, which is the only visible section.
		firstTopic = ((GridView) section.findViewById(R.id.topic_grid)).getChildAt(0);
	}

	private TopicList firstTopicData() {
		return MatchGlobalVar.gTopicListArrayList.get(0);
	}

	@Test
	public void topicTapSelectsAndSecondTapUnselects() {
		TextView name = (TextView) firstTopic.findViewById(R.id.txt_topic);
		View check = firstTopic.findViewById(R.id.iv_topic_check);
		TextView count = (TextView) section.findViewById(R.id.topic_main_count);

		// The first tap must select the topic, set the count to 1 and play the beep.
		firstTopic.performClick();
		assertEquals(1, firstTopicData().bChecked);
		assertEquals("1", count.getText().toString());
		assertEquals(main.getResources().getColor(R.color.topic_text_selcet_color), name.getCurrentTextColor());
		assertEquals(View.VISIBLE, check.getVisibility());
		assertTrue(shadowOf(MainTabActivity.sound_pool).wasResourcePlayed(R.raw.beep));

		// A second tap must undo the selection and bring the count back to 0.
		firstTopic.performClick();
		assertEquals(0, firstTopicData().bChecked);
		assertEquals("0", count.getText().toString());
		assertEquals(main.getResources().getColor(R.color.topic_text_color), name.getCurrentTextColor());
		assertEquals(View.GONE, check.getVisibility());
	}

	@Test
	public void withMenuOpenTapsOnlyCloseTheMenu() {
		View menu = main.findViewById(R.id.menu_panel);
		// Checks both a grid cell and the section background: each must close the menu without
		// selecting anything.
		for (View target : new View[] { firstTopic, section }) {
			main.findViewById(R.id.btn_menu).performClick();
			assertTrue(MainTabActivity.menuOut);
			assertEquals(View.VISIBLE, menu.getVisibility());

			target.performClick();
			assertFalse(MainTabActivity.menuOut);
			assertEquals(View.GONE, menu.getVisibility());
		}
		// No tap made while the menu was open may change a selection.
		assertEquals(0, firstTopicData().bChecked);
		assertEquals(0, MatchGlobalVar.getSelectedTopicCount());
	}
}
