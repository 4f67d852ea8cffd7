/*
 * Data holder for one interest entry from the server: subject, key index, parent key, order and an
 * optional icon URL. fillAllItem replaces a null or empty subject or icon URL with the "(null)"
 * marker from getDummy.
 */
package com.galrobex.intalk_en;

public class ServerInterest {	
	public final String KEY_DUMMY = "(null)";
	
	public String strSubject = null;
	public int keyIndex = 0;
	public int parentKey = 0;
	public int orderNum = 0;
	public String iconUrl = null;	

	public ServerInterest(int keyIndex, String subject, int parentKey, int orderNum, String iconUrl){
		this.strSubject = subject;
		this.keyIndex = keyIndex;
		this.parentKey = parentKey;
		this.orderNum = orderNum;
		this.iconUrl = iconUrl;
	}
	
	/**
	 * Leaves iconUrl null, which fillAllItem later turns into "(null)".
	 */
	public ServerInterest(int keyIndex, String subject, int parentKey, int orderNum){
		this.strSubject = subject;
		this.keyIndex = keyIndex;
		this.parentKey = parentKey;
		this.orderNum = orderNum;
	}
	
	public ServerInterest(){
	}
	
	public void fillAllItem() {		
		if (null == strSubject || "".equals(strSubject)) {
			strSubject = getDummy();
		}

		if (null == iconUrl || "".equals(iconUrl)) {
			iconUrl = getDummy();
		}

	}

	public String getDummy() {
		return KEY_DUMMY;
	}
}
