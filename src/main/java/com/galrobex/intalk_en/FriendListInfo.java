/*
 * Plain holder for one friend-list row: the channel key, the friend's id and nickname, the last
 * message with its time, the unread count, the chat id and an image marker. It has only getters
 * and setters, and no logic beyond them.
 */
package com.galrobex.intalk_en;

public class FriendListInfo {
	
	public String channelKey = "";
	public String friendID= "";
	public String friendNickname= "";
	public String message = "";
	public int notRead= 0;
	public long sendTime = 0;
	public String chat_Id = "";
	/**
	 * The image marker is a String here, while ChatListInfo keeps is_image as an int.
	 */
	public String is_image= "";
	
	public FriendListInfo() {
		
	}

	 /**
	  * The argument order differs from the field order, with sendTime before notRead, so callers
	  * must pass the time first. fromID fills friendID and fromName fills friendNickname.
	  */
	 public FriendListInfo(String chanKey, String fromID, String fromName, String message, long sendTime, int notRead, String ChatID, String isImage ) {
		 this.channelKey = chanKey;
		 this.friendID = fromID;
		 this.friendNickname = fromName;
		 this.message = message;
		 this.notRead = notRead;
		 this.sendTime = sendTime;
		 this.chat_Id = ChatID;
		 this.is_image = isImage;
		 
	 }
	
	 public String getChannelKey() {
		 return channelKey;
	 }
	 
	 public void setChannelKey(String chanKey) {
		 this.channelKey = chanKey;
	 }
	 
	 public String getFriendID() {
		 return friendID;
	 }

	 public void setFriendID(String fromID) {
		 this.friendID = fromID;
	 }
	 
	 /**
	  * Reads and writes friendNickname despite the shorter name.
	  */
	 public String getFriendName() {
		 return friendNickname;
	 }

	 public void setFriendName(String fromName) {
		 this.friendNickname = fromName;
	 }
	 
	 public String getMessage() {
		 return message;
	 }

	 public void setMessage(String message) {
		 this.message = message;
	 }

	 public int getNotRead() {
		 return notRead;
	 }

	 public void setNotRead(int notRead) {
		 this.notRead = notRead;
	 }
	 
	 public long getSendTime() {
		 return sendTime;
	 }

	 public void setSendTime(long sendTime) {
		 this.sendTime = sendTime;
	 }
	 
	 public void setChatID(String chatID) {
		 this.chat_Id = chatID;
	 }

	 public String getChatID() {
		 return chat_Id;
	 }
	 
	 public void setIsImage(String isImage) {
		 this.is_image = isImage;
	 }

	 public String getIsImage() {
		 return is_image;
	 }

}
