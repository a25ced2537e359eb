/*
 * Defines the step action keywords as string constants, each an upper-case word with no spaces or
 * underscores, so each keyword's spelling lives in one place.
 */
package com.Utils;

public class Actions {

	public static final String ACT_BACK = "BACK";
	public static final String ACT_CLEAR_COOKIES = "CLEARCOOKIES";
	/**
	 * This keyword starts with CLEARCOOKIES, just as CLEARCOOKIES starts with CLEAR, so matching
	 * by prefix instead of whole-string equality would confuse them.
	 */
	public static final String ACT_CLEAR_COOKIES_NAME = "CLEARCOOKIESNAME";
	public static final String ACT_CLEAR = "CLEAR";
	public static final String ACT_CLICK = "CLICK";
	public static final String ACT_CLICK_JS = "CLICKJS";
	public static final String ACT_CLOSE = "CLOSE";
	public static final String ACT_DELAY = "DELAY";

	/**
	 * The state checks come in opposite pairs: ISENABLE and ISDISABLE, ISDISPLAYED and
	 * ISNOTDISPLAYED, ISSELECTED and ISNOTSELECTED.
	 */
	public static final String ACT_IS_ENABLE = "ISENABLE";
	public static final String ACT_IS_DISABLE = "ISDISABLE";
	public static final String ACT_IS_DISPLAYED = "ISDISPLAYED";
	public static final String ACT_IS_NOT_DISPLAYED = "ISNOTDISPLAYED";
	public static final String ACT_IS_NOT_SELECTED = "ISNOTSELECTED";
	public static final String ACT_IS_SELECTED = "ISSELECTED";
	public static final String ACT_OPEN = "OPEN";
	public static final String ACT_QUIT = "QUIT";
	public static final String ACT_REFRESH = "REFRESH";
	/**
	 * The three dropdown keywords differ only in how the option is picked: by index, by visible
	 * text or by value, shortened to VAL.
	 */
	public static final String ACT_SELECT_DROPDOWN_INDEX = "SELECTBYINDEX";
	public static final String ACT_SELECT_DROPDOWN_TEXT = "SELECTBYTEXT";
	public static final String ACT_SELECT_DROPDOWN_VALUE = "SELECTBYVAL";
	public static final String ACT_SELECT_IMAGE = "SELECTIMAGE";
	public static final String ACT_STORE_TEXT = "STORETEXT";
	/**
	 * Uses the same short VAL form as SELECTBYVAL.
	 */
	public static final String ACT_STORE_VALUE = "STOREVAL";
	public static final String ACT_SUBMIT = "SUBMIT";
	public static final String ACT_TYPE = "TYPE";
	public static final String ACT_VERIFY_DEFAULT_ALERT = "VERIFYDEFAULTALERT";
	public static final String ACT_VERIFY_DROPDOWN_SELECTED_TEXT = "VERIFYDROPDOWNSELECTEDTEXT";
	public static final String ACT_VERIFY_LIST_VALUE = "VERIFYLISTVALUE";
	public static final String ACT_VERIFY_OPTION_LIST = "VERIFYOPTIONLIST";
	public static final String ACT_VERIFY_TEXT_CONTAIN = "VERIFYTEXTCONTAIN";
	public static final String ACT_VERIFY_TEXT_PRESENT = "VERIFYTEXTPRESENT";
	public static final String ACT_VERIFY_TITLE = "VERIFYTITLE";
	public static final String ACT_VERIFY_URL = "VERIFYURL";
	public static final String ACT_WAITFOR = "WAITFOR";

}
