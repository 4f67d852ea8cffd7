/*
 * One topic; fillTopicList fills MainTopicNo and SubTopicNo with 1-based numbers.
 */
package com.galrobex.intalk_en;

/**
 * 관심사 하나. bChecked 는 선택되었으면 1, 아니면 0.
 */
public class TopicList {
	public int MainTopicNo = 0;
	public int SubTopicNo = 0;
	public String strSubTopicName = "";
	public String strIconUrl = "";
	public int bChecked = 0;
}
