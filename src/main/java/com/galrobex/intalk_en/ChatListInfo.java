/*
 * Holds one chat message row as public fields with matching getters and setters. GCMIntentService
 * fills one through the setters and hands it to ChatListContentProvider.addChatListInfo;
 * ReleaseChatListInfo puts most fields back to their defaults so the object can be reused.
 */
package com.galrobex.intalk_en;

public class ChatListInfo {
	
	public int Iid = 0;
	public String OtherId = "";
	public String Other_Nick = "";
	public String Message = "";
	public String channelkey = "";
	public String MessageNum = "";
	/**
	 * The three emoticon fields below have no accessors and the full constructor never sets them,
	 * so they keep 0 and "" unless written directly.
	 */
	public int is_image = 0 ;
	public int is_emoticon = 0 ;
	public String emoticonTitle= "";
	public String emoticonFile= "";
	/**
	 * is_image, is_read and is_ret are used as 0/1 flags; the image push path sets them to 1, 1
	 * and 0.
	 */
	public int is_read = 0;
	public int is_ret = 0;
	/**
	 * GCMIntentService stores seconds here (System.currentTimeMillis()/1000), not milliseconds.
	 */
	public long sendTime = 0;
	public boolean is_my_msg = false;
	
	public ChatListInfo() {
		
	}

	 /**
	  * Msg is stored in Message; no emoticon values can be passed here.
	  */
	 public ChatListInfo(int Iid, 
			 String OtherId,
			 String Other_Nick,
			 String Msg,
			 String channelkey,
			 String MessageNum,
			 int is_image,
			 int is_read,
			 int is_ret,
			 long sendTime,
			 boolean is_my_msg) {
		 this.Iid = Iid;
		 this.OtherId = OtherId;
		 this.Other_Nick = Other_Nick;
		 this.Message = Msg;
		 this.MessageNum = MessageNum;
		 this.channelkey = channelkey;
		 this.is_image = is_image;
		 this.is_read = is_read;
		 this.is_ret = is_ret;
		 this.sendTime = sendTime;
		 this.is_my_msg = is_my_msg;
	 }
	 
	
	
	public int getIid() {
		return Iid;
	}

	public void setIid(int iid) {
		Iid = iid;
	}

	public String getOtherId() {
		return OtherId;
	}

	public void setOtherId(String otherId) {
		OtherId = otherId;
	}

	
	public String getOtherNick() {
		return Other_Nick;
	}

	public void setOtherNick(String other_nick) {
		Other_Nick = other_nick;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	
	public String getMessageNum() {
		return MessageNum;
	}

	public void setMessageNum(String num) {
		this.MessageNum = num;
	}

	
	
	
	 public String getChannelKey() {
		 return channelkey;
	 }
	 public void setChannelKey(String channelkey) {
		 this.channelkey = channelkey;
	 }
	 
	 public int getisImage() {
		 return is_image;
	 }
	 
	 public void setisImage(int nValue) {
		 this.is_image = nValue;
	 }
	 
	 public int getisRead() {
		 return is_read;
	 }
	 
	 public void setisRead(int nValue) {
		 this.is_read = nValue;
	 }
	 
	 public int getisRet() {
		 return is_ret;
	 }
	 
	 public void setisRet(int nValue) {
		 this.is_ret = nValue;
	 }
	 
	 public long getSendTime() {
		 return sendTime;
	 }
	 
	 public void setSendTime(long nValue) {
		 this.sendTime = nValue;
	 }
	 
	 public boolean getIsMyMsg() {
		 return is_my_msg;
	 }
	 
	 /**
	  * Takes an int although the getter returns a boolean: 0 gives false and any other value, such
	  * as 1, 2 or -1, gives true.
	  */
	 public void setIsMyMsg(int iValue) {
		 if( iValue == 0 ) is_my_msg = false;
		 else is_my_msg = true;
	 }
	 
	 /**
	  * Resets every field the constructor sets, but is_emoticon, emoticonTitle and emoticonFile
	  * keep their values, so a reused object still carries its old emoticon data.
	  */
	 public void ReleaseChatListInfo() {
		 Iid = 0;
			OtherId = "";
			Other_Nick = "";
			Message = "";
			channelkey = "";
			MessageNum = "";
			is_image = 0;
			is_read = 0;
			is_ret = 0;
			sendTime = 0;
			is_my_msg = false;	
	 }
}
