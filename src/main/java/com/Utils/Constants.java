/*
 * Gathers the fixed sheet positions, column positions, file paths, result labels, timeout levels
 * and locator type names that the spreadsheet-driven test runner shares.
 */
package com.Utils;

public class Constants {
	//Sheet index
	public static final Integer CONST_SHEET_SUMMARY_INDEX = 0;
	public static final Integer CONST_SHEET_GUIDELINE_INDEX = 1;
	/**
	 * Sheets 0 to 2 are these fixed sheets, which is why ReadXLSX only runs visible sheets from
	 * index 3 upward.
	 */
	public static final Integer CONST_SHEET_CONFIG_INDEX = 2;

	//Header combined
	public static final Integer CONST_ID_INDEX = 0;
	public static final Integer CONST_DOC_REF_INDEX = 1;
	public static final Integer CONST_DESC_INDEX = 2;
	public static final Integer CONST_MANUAL_STEPS_INDEX = 3;
	public static final Integer CONST_TEST_DATA_INDEX = 4;
	public static final Integer CONST_EXPECTED_INDEX = 5;
	public static final Integer CONST_IS_AUTOMATED_INDEX = 6;
	/**
	 * ReadXLSX skips a row unless its cell list is longer than index 8 and both the steps and
	 * action cells are non-empty.
	 */
	public static final Integer CONST_STEPS_INDEX = 7;
	public static final Integer CONST_ACTION_INDEX = 8;
	public static final Integer CONST_TARGET_INDEX = 9;
	public static final Integer CONST_VALUE_INDEX = 10;
	/**
	 * ReadXLSX writes each executed row's result at this column, passing the log text along with
	 * it.
	 */
	public static final Integer CONST_RESULT_INDEX = 11;
	public static final Integer CONST_LOG_INDEX = 12;

	//Paths
	public static final String CONST_DATA_DRIVEN_PATH = ".//inputdata//Automation Testcases.xlsx";
	public static final String CONST_CONFIG_PATH = "";
	public static final String CONST_UPLOAD_PATH = "inputdata//upload//";
	public static final String CONST_PROPERTIES_FILE = ".//inputdata//DataStore.properties";

	//Static results
	public static final String CONST_PASSED = "PASSED";
	public static final String CONST_FAILED = "FAILED";

	//Static timeouts
	public static final Integer CONST_TIMEOUT_MAX = 30;
	public static final Integer CONST_TIMEOUT_MID = 15;
	public static final Integer CONST_TIMEOUT_MIN = 10;

	//Static locator types
	public static final String CONST_ELEMENT_ID = "id";
	public static final String CONST_ELEMENT_NAME = "name";
	public static final String CONST_ELEMENT_CSS = "css";
	public static final String CONST_ELEMENT_XPATH = "xpath";
	public static final String CONST_ELEMENT_LINK = "link";
	public static final String CONST_ELEMENT_TAGNAME = "tagname";

}
