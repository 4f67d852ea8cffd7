/*
 * One main topic, numbered 1-based in order of first appearance.
 */
package com.galrobex.intalk_en;

/**
 * 메인 관심사 하나 (culture, life, music, sports).
 */
public class TopicMainList {
	public int MainTopicNo = 0;
	public String strMainTopicName = "";
}
