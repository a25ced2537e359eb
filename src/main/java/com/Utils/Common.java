package com.Utils;

import java.util.ArrayList;
import java.util.List;

public class Common {

	/**
	 * Element 0 is PASSED when no exception text was given, else FAILED; element 1 is the log.
	 */
	public static List<String> returnResult(String strException) {
		List<String> lsResult = new ArrayList<String>();
		lsResult.add(strException.isEmpty() ? Constants.CONST_PASSED : Constants.CONST_FAILED);
		lsResult.add(strException);
		return lsResult;
	}

}
