/*
 * Handles taps on a topic grid cell, using MainTabActivity's static context, image loader and
 * sound, plus MatchGlobalVar's shared topic list. With the menu closed, a tap toggles the topic's
 * checked flag and adjusts the global count, restyles the cell and reloads its icon. It then plays
 * a beep and rewrites every selected-count label. With the menu open, the tap only closes the
 * menu.
 */
package com.galrobex.intalk_en;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

class TopicGridAdapterClickListener implements View.OnClickListener{

	// TopicGridAdapter에 정의된 Holder
	private final MainTabActivity.TopicGridAdapter.ViewHolder holder;
	// OnclickListener에 정의된 온클릭 위치에 해당하는 데이터
	private final TopicList item;
	final MainTabActivity.TopicGridAdapter adapter;
	
	/**
	 * The holder and item are fixed when the listener is built; the text styling goes through the
	 * tapped view's tag instead.
	 */
	TopicGridAdapterClickListener(MainTabActivity.TopicGridAdapter a, MainTabActivity.TopicGridAdapter.ViewHolder h, TopicList t) {
		holder = h;
		adapter = a;
		item = t;
	}
	
	@Override
	public void onClick(View v) {

		if(!MainTabActivity.menuOut)
		{
			// The view's tag must be the cell's ViewHolder, and its item is matched to the global
			// list by SubTopicNo.
			MainTabActivity.TopicGridAdapter.ViewHolder holderLayout = (MainTabActivity.TopicGridAdapter.ViewHolder) v.getTag();

			MainTabActivity.isInterestClicked = true;

			// Every entry with a matching SubTopicNo flips: 1 becomes 0 with the count decreased,
			// and 0 becomes 1 with the count increased. Duplicates would each flip and each change
			// the count.
			for (int i = 0; i < MatchGlobalVar.gTopicListArrayList.size(); i++) {
				if (holderLayout.item.SubTopicNo == MatchGlobalVar.gTopicListArrayList
						.get(i).SubTopicNo) {

					if (MatchGlobalVar.gTopicListArrayList.get(i).bChecked == 1) {
						MatchGlobalVar.gTopicListArrayList.get(i).bChecked = 0;
						MatchGlobalVar.decreaseCheckCount();
					} else {
						MatchGlobalVar.gTopicListArrayList.get(i).bChecked = 1;
						MatchGlobalVar.increaseCheckCount();
					}
				}
			}

			// The new state shows here only when holderLayout.item is the same object as the entry
			// toggled above.
			if (holderLayout.item.bChecked == 1) {
				holderLayout.txt_topic
						.setTextColor(MainTabActivity.mContext.getResources()
								.getColor(R.color.topic_text_selcet_color));
				holderLayout.txt_topic.setTypeface(null, Typeface.BOLD);
				holder.iv_topic_check.setVisibility(View.VISIBLE);

			} else {
				holder.iv_topic_check.setVisibility(View.GONE);
				holderLayout.txt_topic.setTextColor(MainTabActivity.mContext
						.getResources()
						.getColor(R.color.topic_text_color));
				holderLayout.txt_topic.setTypeface(null, Typeface.NORMAL);
			}
			// getIdentifier returns 0 when no drawable is named strIconUrl, which triggers the
			// remote jpg fallback.
			int resID = MainTabActivity.mContext.getResources().getIdentifier("@drawable"
					+ "/" + item.strIconUrl, "drawable",
					MainTabActivity.mContext.getPackageName());

			// 버튼 터치후 이미지 객체를 갱신 한다.
			if (resID != 0) {
				holder.iv_topic.setImageResource(resID);
			} else {

				String ImageURL = "http://203.0.113.10/image/interest/"
						+ item.strIconUrl + ".jpg";

				MainTabActivity.imageLoader.displayImage(ImageURL, holder.iv_topic,
						MainTabActivity.options);
			}

			// gridview 아이템 클릭시 사운드 플레이
			AudioManager clsAudioManager = (AudioManager) MainTabActivity.mContext
					.getSystemService(Context.AUDIO_SERVICE);
			// The beep plays only in normal ringer mode, so silent and vibrate modes stay quiet.
			if (clsAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
				MainTabActivity.sound_pool.play(MainTabActivity.sound_beep, 1, 1, 0, 0, 1);
			}

			// 환경 설정/관심사 정보 변경시 선택 관심사 개수 화면에 표시 해준다.
			for (int i = 0; i < MainTabActivity.tv_topic_main_count.size(); i++) {
				TextView txt_Count = MainTabActivity.tv_topic_main_count.get(i);
				txt_Count
						.setText(String
								.valueOf(MatchGlobalVar.getSelectedTopicCount()));
			}
		}
		else
		{
			MainTabActivity.MenuSizeCloseOnly();
		}
	}
}
