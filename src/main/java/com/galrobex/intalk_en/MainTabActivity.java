/*
 * Builds the main screen, with one SectionFragment per main topic stacked in one container, a row
 * of buttons that chooses which section is visible, and a side menu panel. The topic data sits in
 * MatchGlobalVar's static lists, and fillTopicList builds it from the icon names only while those
 * lists are empty. The static fields are shared with the click listeners created here: the menu
 * flag, the beep sound, the image loader settings and the per-section count views. onCreate must
 * run before any of them is used, because it sets mContext, options and sound_pool.
 */
package com.galrobex.intalk_en;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrobex.intalk_en.service.IntalkServiceManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * 메인 화면: 메인 관심사마다 섹션 하나(선택 개수와 관심사 그리드), 섹션을 고르는 버튼 줄, 사이드 메뉴.
 */
public class MainTabActivity extends Activity {
	/**
	 * Section i is added under the tag "section" + i, so showSection and the tests find a section
	 * by its position in gTopicMainListArrayList.
	 */
	private static final String SECTION_TAG = "section";

	/**
	 * Holds the most recently created activity, and MenuSizeCloseOnly casts it to Activity to find
	 * the menu panel, so that method only works after onCreate has run.
	 */
	public static Context mContext = null;
	/**
	 * True while the side menu panel is visible; set by the menu button, cleared by
	 * MenuSizeCloseOnly and reset by onCreate.
	 */
	public static boolean menuOut = false;
	public static boolean isInterestClicked = false;
	/**
	 * One process-wide loader, initialised at most once in onCreate.
	 */
	public static ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Stays null until onCreate builds it; the grid adapter passes it when it loads a remote icon.
	 */
	public static DisplayImageOptions options = null;
	/**
	 * A pool with room for one stream on the music stream, created again on every onCreate.
	 */
	public static SoundPool sound_pool = null;
	/**
	 * The sample id that load returned for R.raw.beep, used later to play the sound.
	 */
	public static int sound_beep = 0;
	// 섹션마다 선택 관심사 개수를 보여주는 TextView
	public static ArrayList<TextView> tv_topic_main_count = new ArrayList<TextView>();

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab);

		mContext = this;
		menuOut = false;
		// The list is static and outlives the activity, and every section adds its count view in
		// onCreateView, so clearing it keeps views from an earlier activity out.
		tv_topic_main_count.clear();

		// The loader is a singleton, so the check lets a later onCreate skip the setup that is
		// already done.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		// Icons are cached in memory and on disk.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

		sound_pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		sound_beep = sound_pool.load(this, R.raw.beep, 1);

		// The topic lists are built only when the topic list is empty, so within one process they
		// are built once; the main-topic list is rebuilt only together with it.
		if (MatchGlobalVar.gTopicListArrayList.isEmpty()) {
			fillTopicList();
		}

		// Started on every onCreate.
		startService(new Intent(this, IntalkServiceManager.class));

		findViewById(R.id.btn_menu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The panel is only shown here; it is hidden again through MenuSizeCloseOnly.
				findViewById(R.id.menu_panel).setVisibility(View.VISIBLE);
				menuOut = true;
			}
		});

		LinearLayout buttons = (LinearLayout) findViewById(R.id.section_buttons);
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// Reads gTopicMainListArrayList, so fillTopicList has to run before this loop.
		for (int i = 0; i < MatchGlobalVar.gTopicMainListArrayList.size(); i++) {
			TopicMainList main = MatchGlobalVar.gTopicMainListArrayList.get(i);
			// On recreation the fragment manager restores the sections with their tags and hidden
			// state, so only the buttons are made again.
			if (savedInstanceState == null) {
				SectionFragment section = new SectionFragment();
				Bundle args = new Bundle();
				// SectionFragment uses this number to pick its topics; it must match
				// TopicList.MainTopicNo, which is 1-based.
				args.putInt("MainTopicNo", main.MainTopicNo);
				section.setArguments(args);
				ft.add(R.id.section_container, section, SECTION_TAG + i);
				// Only section 0 starts visible.
				if (i > 0) ft.hide(section);
			}

			// Copies the index into a final variable so the anonymous listener can capture it.
			final int index = i;
			Button button = new Button(this);
			button.setText(main.strMainTopicName);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showSection(index);
				}
			});
			// Width 0 with weight 1 splits the row evenly; with four main topics each button gets
			// a quarter.
			buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		// All sections are added in one transaction.
		ft.commit();
	}

	/**
	 * Shows the section at index and hides every other one in a single transaction; a fragment
	 * must exist under each tag "section" + i for every main topic.
	 */
	private void showSection(int index) {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		for (int i = 0; i < MatchGlobalVar.gTopicMainListArrayList.size(); i++) {
			Fragment section = fm.findFragmentByTag(SECTION_TAG + i);
			if (i == index) ft.show(section);
			else ft.hide(section);
		}
		ft.commit();
	}

	/**
	 * listIconName 의 "<main>_<sub>" 이름으로 메인 관심사와 관심사 목록을 만든다.
	 */
	private void fillTopicList() {
		// mainNames is indexed by the order in which main parts first appear, and names by
		// position in listIconName, so topic_names has to line up with listIconName and be at
		// least as long.
		String[] mainNames = getResources().getStringArray(R.array.topic_main_names);
		String[] names = getResources().getStringArray(R.array.topic_names);
		ArrayList<String> mainParts = new ArrayList<String>();

		// Only the main list is cleared; the caller runs this only when gTopicListArrayList is
		// already empty.
		MatchGlobalVar.gTopicMainListArrayList.clear();
		for (int i = 0; i < MatchGlobalVar.listIconName.size(); i++) {
			String iconName = MatchGlobalVar.listIconName.get(i);
			// The main part is the text before the first '_'. A name without '_' gives indexOf -1,
			// and substring then throws.
			String mainPart = iconName.substring(0, iconName.indexOf('_'));
			// Main topics are numbered 1-based in order of first appearance. For names "a_x",
			// "b_y", "a_z", a becomes 1 and b becomes 2, and "a_z" gets MainTopicNo 1 and
			// SubTopicNo 3.
			if (!mainParts.contains(mainPart)) {
				mainParts.add(mainPart);
				TopicMainList main = new TopicMainList();
				main.MainTopicNo = mainParts.size();
				main.strMainTopicName = mainNames[mainParts.size() - 1];
				MatchGlobalVar.gTopicMainListArrayList.add(main);
			}

			TopicList topic = new TopicList();
			topic.MainTopicNo = mainParts.indexOf(mainPart) + 1;
			// SubTopicNo is the 1-based position in the whole icon list, not within its main
			// topic.
			topic.SubTopicNo = i + 1;
			topic.strSubTopicName = names[i];
			topic.strIconUrl = iconName;
			topic.bChecked = 0;
			MatchGlobalVar.gTopicListArrayList.add(topic);
		}
		// Runs only after every topic has been added.
		MatchGlobalVar.initCheckCount();
	}

	/**
	 * 열려 있는 사이드 메뉴를 닫는다.
	 */
	public static void MenuSizeCloseOnly() {
		((Activity) mContext).findViewById(R.id.menu_panel).setVisibility(View.GONE);
		menuOut = false;
	}

	/**
	 * 메인 관심사 하나의 화면: 선택 개수와 그 관심사들의 그리드.
	 */
	public static class SectionFragment extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// Bundle.getInt gives 0 if the argument is missing, and no topic has MainTopicNo 0, so
			// the grid would then be empty.
			int mainTopicNo = getArguments().getInt("MainTopicNo");
			View rootView = inflater.inflate(R.layout.section_fragment, container, false);
			// The tests expect a tap on the section background to close an open side menu.
			rootView.setOnClickListener(new SectionFragmentClickListener(this));

			TextView count = (TextView) rootView.findViewById(R.id.topic_main_count);
			// Shows the global selected-topic count, not a count per main topic. The view is
			// registered in tv_topic_main_count so the count can be refreshed later.
			count.setText(String.valueOf(MatchGlobalVar.getSelectedTopicCount()));
			tv_topic_main_count.add(count);

			// The list holds the same TopicList objects as the global list, so selection changes
			// made through the grid are seen everywhere.
			ArrayList<TopicList> topics = new ArrayList<TopicList>();
			for (TopicList topic : MatchGlobalVar.gTopicListArrayList) {
				if (topic.MainTopicNo == mainTopicNo) topics.add(topic);
			}
			((GridView) rootView.findViewById(R.id.topic_grid)).setAdapter(new TopicGridAdapter(getActivity(), topics));
			return rootView;
		}
	}

	/**
	 * 관심사 그리드. 각 항목은 MatchGlobalVar.gTopicListArrayList 의 객체 그대로다.
	 */
	public static class TopicGridAdapter extends BaseAdapter {
		private final Context context;
		private final ArrayList<TopicList> items;

		/**
		 * Caches the child views of one cell so a recycled view skips findViewById; item is set
		 * again on every bind.
		 */
		public static class ViewHolder {
			public TopicList item;
			public TextView txt_topic;
			public ImageView iv_topic;
			public ImageView iv_topic_check;
		}

		public TopicGridAdapter(Context context, ArrayList<TopicList> items) {
			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A view is inflated only when there is no recycled view to reuse.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.topic_item, parent, false);
				holder = new ViewHolder();
				holder.txt_topic = (TextView) convertView.findViewById(R.id.txt_topic);
				holder.iv_topic = (ImageView) convertView.findViewById(R.id.iv_topic);
				holder.iv_topic_check = (ImageView) convertView.findViewById(R.id.iv_topic_check);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			TopicList item = items.get(position);
			// Only the value 1 counts as selected; any other value is drawn as unselected.
			boolean bChecked = item.bChecked == 1;
			holder.item = item;
			holder.txt_topic.setText(item.strSubTopicName);
			holder.txt_topic.setTextColor(context.getResources().getColor(
					bChecked ? R.color.topic_text_selcet_color : R.color.topic_text_color));
			holder.txt_topic.setTypeface(null, bChecked ? Typeface.BOLD : Typeface.NORMAL);
			holder.iv_topic_check.setVisibility(bChecked ? View.VISIBLE : View.GONE);

			// getIdentifier returns 0 when there is no drawable with that name, and the icon is
			// then loaded from MatchConst.URL_INTEREST + name + ".jpg".
			int resId = context.getResources().getIdentifier(item.strIconUrl, "drawable", context.getPackageName());
			if (resId != 0) {
				holder.iv_topic.setImageResource(resId);
			} else {
				imageLoader.displayImage(MatchConst.URL_INTEREST + item.strIconUrl + ".jpg", holder.iv_topic, options);
			}

			// A new listener is set on every bind, because a recycled view may have shown another
			// item before.
			convertView.setOnClickListener(new TopicGridAdapterClickListener(this, holder, item));
			return convertView;
		}
	}
}
