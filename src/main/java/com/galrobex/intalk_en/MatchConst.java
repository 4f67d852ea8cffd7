/*
 * Holds the app's shared constants as public static final fields, grouped by use: socket command
 * flags, language and country codes, app and chat states in string and int form, broadcast action
 * names, message type keys, system message codes, preference keys and server endpoints. Nothing is
 * computed at run time; the endpoints built by joining a base address and a path are still
 * constant expressions. Every field is a primitive or String constant, so Java copies the values
 * into each class that reads them, and a change here takes effect there only after that class is
 * recompiled.
 */
package com.galrobex.intalk_en;

/**
 * 공통으로 사용하는 상수
 */
public class MatchConst {

    // Thread 사용되는 Const
    public static final int         ROWCOUNT                        = 500;
    /**
     * Each socket code from here to SOCKET_MATCHINGOUT is a different power of two, from 1 up to
     * 512, so each takes its own bit and several can be joined with | and tested with &; for
     * example SOCKET_LOGIN | SOCKET_MESSAGE is 9, and 9 & SOCKET_STATE is 0.
     */
    public static final int         SOCKET_LOGIN                    = 1;
    public static final int         SOCKET_STATE                    = 2;
    public static final int         SOCKET_KEY                      = 4;
    public static final int         SOCKET_MESSAGE                  = 8;
    public static final int         SOCKET_CHECK                    = 16;
    public static final int         SOCKET_SERVERCHECK              = 32;
    public static final int         SOCKET_CHATREAD                 = 64;
    public static final int         SOCKET_CHATREADALL              = 128;
    public static final int         SOCKET_MATCHING                 = 256;
    /**
     * 512 is the highest bit in use, so a new code that must stay apart from the others would take
     * 1024.
     */
    public static final int         SOCKET_MATCHINGOUT               = 512;
    
    /**
     * Language identifiers run from 1 to 5 without gaps, so 0 matches none of them.
     */
    public static final int         intalk_kor                      = 1;
    public static final int         intalk_eng                      = 2;
    public static final int         intalk_chn                      = 3;
    public static final int         intalk_esp                      = 4;
    public static final int         intalk_jpn                      = 5;

    public static final int         minMatchValue                   = 7;

    public static final String      SOCKET_SERVER_IP                = "203.0.113.3";
    
    public static final int         SOCKET_SERVER_PORT              = 8121;
    
    /**
     * The login state is a string ("-1" or "10"), so it must be compared with equals rather than
     * ==, because an equal string from another source can be a different object.
     */
    public static final String      STATE_APP_LOGOUT                = "-1";
    public static final String      STATE_APP_LOGIN                 = "10";
    
    /**
     * These string states share their digits with the int states below: STATE_RANDOM_CHAT_READY,
     * STATE_RANDOM_CHAT and STATE_FRIEND_CHAT parse to 0, 1 and 2, the values of state_chat_ready,
     * state_chat_random and state_chat_friend. STATE_CHAT_READY ("20") has no int counterpart.
     */
    public static final String      STATE_RANDOM_CHAT_READY         = "0";
    public static final String      STATE_CHAT_READY                = "20";
    public static final String      STATE_RANDOM_CHAT               = "1";
    public static final String      STATE_FRIEND_CHAT               = "2";

    /**
     * The on/off switch is held as the strings "1" and "0" rather than a boolean.
     */
    public static final String      friend_noti_on                  = "1";
    public static final String      friend_noti_off                 = "0";

    /**
     * state_chat_init is -1, below each of the three chat states, so a test such as state >=
     * state_chat_ready separates an unset state from all of them.
     */
    public static final int         state_chat_ready                = 0;
    public static final int         state_chat_random               = 1;
    public static final int         state_chat_friend               = 2;
    public static final int         state_chat_init                 = -1;

    public static final long        VibTime                         = 1000L;

    /**
     * Each ACTION_ string below is its constant's name plus a trailing 2. Code that matches an
     * action must use the constant, because the bare name, such as "ACTION_REG_ERROR", will not
     * match.
     */
    public static final String      ACTION_REG_ERROR                = "ACTION_REG_ERROR2";

    public static final String      ACTION_FRIEND_MESSAGE_RECEIVE   = "ACTION_FRIEND_MESSAGE_RECEIVE2";
    public static final String      ACTION_MESSAGE_SYSTEM_ALERT     = "ACTION_MESSAGE_SYSTEM_ALERT2";
    public static final String      ACTION_MESSAGE_SYSTEM_ALERT_CHAT = "ACTION_MESSAGE_SYSTEM_ALERT_CHAT2";
    public static final String      ACTION_MESSAGE_SYSTEM_ALERT_TREND = "ACTION_MESSAGE_SYSTEM_ALERT_TREND2";
    public static final String      ACTION_MESSAGE_SYSTEM_ALERT_IMAGE = "ACTION_MESSAGE_SYSTEM_ALERT_IMAGE2";
    public static final String      ACTION_MESSAGE_FRIEND_ADD_ALERT = "ACTION_MESSAGE_FRIEND_ADD_ALERT2";
    public static final String      ACTION_MESSAGE_FRIEND_REJECT    = "ACTION_MESSAGE_FRIEND_REJECT2";
    public static final String      ACTION_MESSAGE_FRIEND_ACCEPT    = "ACTION_MESSAGE_FRIEND_ACCEPT2";
    public static final String      ACTION_MESSAGE_FRIEND_DELETE    = "ACTION_MESSAGE_FRIEND_DELETE2";
    public static final String      ACTION_MESSAGE_MATCHING_OUT     = "ACTION_MESSAGE_MATCHING_OUT2";
    public static final String      ACTION_MESSAGE_MATCHING_OUT_TREND = "ACTION_MESSAGE_MATCHING_OUT_TREND2";
    
    public static final String      ACTION_MESSAGE_MATCHING         = "ACTION_MESSAGE_MATCHING2";
    public static final String      ACTION_MESSAGE_MATCHING_TREND   = "ACTION_MESSAGE_MATCHING_TREND2";
    public static final String      ACTION_MESSAGE_NO_MATCHING      = "ACTION_MESSAGE_NO_MATCHING2";
    
    public static final String      ACTION_MESSAGE_FRIEND_CHAT      = "ACTION_MESSAGE_FRIEND_CHAT2";
    public static final String      ACTION_MESSAGE_FRIEND_CHAT_IMAGE = "ACTION_MESSAGE_FRIEND_CHAT_IMAGE2";
    public static final String      ACTION_MESSAGE_FRIEND_CHAT_LIST = "ACTION_MESSAGE_FRIEND_CHAT_LIST2";
    public static final String      ACTION_MESSAGE_RANDOM_CHAT      = "ACTION_MESSAGE_RANDOM_CHAT2";
    public static final String      ACTION_MESSAGE_FRIEND_CHAT_IMAGEVIEW = "ACTION_MESSAGE_FRIEND_CHAT_IMAGEVIEW2";
    public static final String      ACTION_MESSAGE_FRIEND_CHAT_IMAGE_IMAGEVIEW = "ACTION_MESSAGE_FRIEND_CHAT_IMAGE_IMAGEVIEW2";
    public static final String      ACTION_MESSAGE_KEY_STATUS       = "ACTION_MESSAGE_KEY_STATUS2";
    public static final String      ACTION_MESSAGE_FRIEND_PROFILE   = "ACTION_MESSAGE_FRIEND_PROFILE2";
    public static final String      ACTION_MESSAGE_FRIEND_READ_NOTE = "ACTION_MESSAGE_FRIEND_READ_NOTE2";
    public static final String      ACTION_MESSAGE_SOCKET_CLOSE     = "ACTION_MESSAGE_SOCKET_CLOSE2";
    public static final String      ACTION_MESSAGE_FRIEND_REQ       = "ACTION_MESSAGE_FRIEND_REQ2";
    
    public static final String      ACTION_MESSAGE_NONE             = "ACTION_MESSAGE_NONE2";

    /**
     * This is the same text as the package declared at the top of this file.
     */
    public static final String      appPackageId                    = "com.galrobex.intalk_en";

    /**
     * The codes are lowercase two-letter strings, so an uppercase "KR" fails equals against KOREA.
     */
    public static final String      KOREA                           = "kr";
    public static final String      JAPAN                           = "jp";
    public static final String      CHINA                           = "cn";
    public static final String      USA                             = "en";
    public static final String      ESPANA                           = "es";


    /**
     * Penalty levels are numbered 0 to 4 in the order of the durations in their names, so < and >
     * rank them; for example, PENALTY_3MONTH (3) > PENALTY_7DAY (1).
     */
    public static final int         PENALTY_NONE                    = 0;
    public static final int         PENALTY_7DAY                    = 1;
    public static final int         PENALTY_1MONTH                  = 2;
    public static final int         PENALTY_3MONTH                  = 3;
    public static final int         PENALTY_1YEAR                   = 4;

    public static final int         FRIENDCHAT_IMAGE_PAIR           = 2;

    /**
     * Each message key is its constant's name in lowercase with no suffix, unlike the ACTION_
     * strings above.
     */
    public static final String      MSG_UNREAD                 = "msg_unread";
    public static final String      MSG_INVITE                 = "msg_invite";
    public static final String      MSG_OUT                    = "msg_out";
    public static final String      MSG_INVITE_OK              = "msg_invite_ok";
    public static final String      MSG_INVITE_REJECT          = "msg_invite_reject";
    public static final String      MSG_FRIEND_CHAT            = "msg_friend_chat";
    public static final String      MSG_FRIEND_CHAT_IMAGE      = "msg_friend_chat_image";
    public static final String      MSG_SEND                   = "msg_send";
    public static final String      MSG_SEND_IMG               = "msg_send_img";
    public static final String      MSG_READ                   = "msg_read";
    public static final String      MSG_RECEIVED                   = "msg_received";          
    
    public static final int         chat_ready_in              = 0;
    public static final int         chat_ready_out             = 1;
    
    /**
     * A system message code holds the stage in the tens digit and the variant in the units digit,
     * so code = 10 * stage + variant. For example, SYSETM_SECOND_MESSAGE2 is 10 * 2 + 2 = 22, and
     * 22 / 10 gives back stage 2. The value -1 means no message and lies below every stage code.
     */
    public static final int         SYSETM_MESSAGE_NONE             = -1;

    public static final int         SYSETM_FIRST_MESSAGE0           = 10;
    public static final int         SYSETM_FIRST_MESSAGE1           = 11;
    public static final int         SYSETM_FIRST_MESSAGE2           = 12;
    
    public static final int         SYSETM_SECOND_MESSAGE0          = 20;
    public static final int         SYSETM_SECOND_MESSAGE1          = 21;
    public static final int         SYSETM_SECOND_MESSAGE2          = 22;
    
    public static final int         SYSETM_THIRD_MESSAGE0           = 30;
    public static final int         SYSETM_THIRD_MESSAGE1           = 31;
    public static final int         SYSETM_THIRD_MESSAGE2           = 32;
    
    // 이미지 업로드 리퀘스트 값
    public static final int         IMAGE_COMPRESS_RATE             = 50;
    
    public static final String      KEY_CURRENT_VERSION             = "key_current_version";
    public static final String      KEY_UPDATE_VERSION              = "key_update_version";
    public static final int         KEY_NOTI_CHAT                   = 3847075;    
    
    public static final String Flurry_key 						 = "YOUR_FLURRY_API_KEY";
    /**
     * If these strings are used as keys for saved values, changing one makes lookups miss anything
     * already stored under the old text.
     */
    public static final String Pref_NAME                             = "MatchTalk";
    public static final String Pref_PARAM_NAME                       = "RatingTime";
    public static final String Pref_PARAM_REG_ID                     = "REG_ID";
    public static final String Pref_Press_Button_Date                = "Rating_date";
    public static final String Pref_Short_Cut_FIRST                  = "ShortCut";
    public static final String Pref_Tip                              = "Tip_Read";
    public static final String Pref_FIRST                            = "ShortCut_First";
    public static final String Pref_TIP_CONTENT                      = "Tip";
    /**
     * The four interest slots are numbered 1 to 4 in both the constant names and the key strings.
     */
    public static final String Pref_INTEREST1                        = "INTEREST_1";
    public static final String Pref_INTEREST2                        = "INTEREST_2";
    public static final String Pref_INTEREST3                        = "INTEREST_3";
    public static final String Pref_INTEREST4                        = "INTEREST_4";
    
    public static final String Pref_PARAM_NICKNAME                   = "NICKNAME";
    public static final String Pref_SOUND                            = "SOUND_ON_OFF";
    public static final String Pref_PARAM_PUSH_CONFIG                = "PUSH_CONFIG";
    public static final String Pref_PARAM_READY_CONFIG               = "READY_CONFIG";
    public static final String Pref_PARAM_SOUND_CONFIG               = "SOUND_CONFIG";
    public static final String Pref_PARAM_POPUP_CONFIG               = "POPUP_CONFIG";
    public static final String Pref_PARAM_UNIQUE_ID                  = "UNIQUE_ID";
    
    public static final String Pref_PARAM_SOCKET_IP                  = "SOCKET_IP";
    public static final String Pref_PARAM_SOCKET_VERSION             = "SOCKET_VERSION";
    public static final String Pref_PARAM_SOCKET_PORT                = "SOCKET_PORT";
    
    public static final String 	  Pref_PARAM_GUIDE_VIEW			     = "GUIDE_VIEW";
    public static final String    Pref_PARAM_GUIDE_VIEW_CHAT		 = "GUIDE_VIEW_CHAT";
    public static final String    Pref_PARAM_GUIDE_VIEW_CATEGORY	 = "GUIDE_VIEW_CATEGORY";
    public static final String    Pref_PARAM_GUIDE_VIEW_FRIEND     = "GUIDE_VIEW_FRIEND";
    public static final String    Pref_PARAM_GUIDE_VIEW_FRIENDCODE = "GUIDE_VIEW_FRIENDCODE";
    
    public static final String 	  Pref_PARAM_MAIL_INFO         = "MAIL_INFO";
    public static final String    Pref_PARAM_FRIEND_SORTING          = "FRIEND_SORTING";
    
    // 서버 주소 (데몬 서버)
    public static final String URL_DEAMON_SERVER = "http://203.0.113.1";  

    /**
     * URL_IMAGE_SEND and URL_PROFILE_IMAGE_SEND spell out this base in full rather than
     * concatenating it, so they do not follow a change to this constant.
     */
    public static final String URL_IMAGE_SERVER  = "http://203.0.113.2/image";

    public static final String URL_IMAGE_SEND    = "http://203.0.113.2/image/send_chat.php";
    
    public static final String URL_PROFILE_IMAGE_SEND    = "http://203.0.113.2/image/profile_image.php";

    /**
     * The seven endpoints from here to URL_REPORT_USER are URL_DEAMON_SERVER plus a path. Joining
     * two constants is itself a constant expression, so a new base updates all seven at compile
     * time.
     */
    public static final String URL_VERSION = URL_DEAMON_SERVER + "/api/get_appinfo.php";
    
    public static final String URL_FIRST_ACCESS = URL_DEAMON_SERVER + "/api/get_userid.php";

    public static final String URL_UPDATE_USERINFO = URL_DEAMON_SERVER +"/api/update_userinfo.php";

    public static final String URL_GET_FRIEND_INFO = URL_DEAMON_SERVER +"/api/get_friendinfo.php";
    
    public static final String URL_GET_CHAT_LIST = URL_DEAMON_SERVER +"/api/get_chatlist.php";
    
    public static final String URL_FRIEND_NOTI_SET = URL_DEAMON_SERVER +"/api/set_noti.php";
    
    public static final String URL_REPORT_USER = URL_DEAMON_SERVER +"/api/report.php";
    
    public final static String INTALK_HOMPAGE_URL   = "http://homepage.example";
    public final static String INTALK_CAFE_URL       = "http://cafe.naver.com/samplecafe";
    /**
     * This address is written out in full rather than built from URL_DEAMON_SERVER, so a change to
     * that base does not reach it or the image-server addresses below.
     */
    public static final String URL_NOTICE_LIST = "http://203.0.113.1/api/get_articlelist.php";
    public static final String URL_NOTICE_ARTICLE = "http://203.0.113.2/image/article//";
    public static final String URL_INTEREST               = "http://203.0.113.2/image/interest/";  // 관심사 이미지 서버 endpoint
    public static final String URL_ProfanityFilter        = "http://203.0.113.2/image/base_filter.txt"; // 욕설필터문자열검색 endpoint
    /**
     * The two board type codes differ only in their final digit.
     */
    public static final String type_Notice         = "bd1";
    public static final String type_Help    = "bd2";
    
    
    public static final String PID                   = "0000000000"; //PID 값
    // 스토어 접근 위한 URL
    public static final String TStoreUrl             = "http://tsto.re/0000000000";
    // 평가하기로 연결 url
    public static final String referenceURLStringTStore = "http://goo.gl/XXXXXX";

}
