/*
 * Plain holder for the user id and registration id strings.
 */
package com.galrobex.intalk_en;

/**
 * 사용자 정보: 고유 아이디와 GCM 등록 아이디.
 */
public class UserInfo {
	public String userID = "";
	public String regID = "";
}
