/*
 * Turns one step row (action, then optional target and value) into an ActionOnElement.Action call
 * and converts the returned error text through Common.returnResult.
 */
package com.Controller;

import com.Utils.Common;
import com.Utils.Constants;

import io.appium.java_client.AppiumDriver;

import java.util.List;

import org.openqa.selenium.WebElement;

public class ExecuteActions {

	static WebElement element = null;

	public static List<String> ExecuteStep(AppiumDriver driver, List<String> ActionsOfStep) {

		String strException, strAction, strTarget, strValue;

		// The keyword is upper-cased so "click" matches CLICK. Missing target or value columns
		// fall back to empty strings.
		strAction = ActionsOfStep.get(Constants.CONST_ACTION_INDEX).toUpperCase();
		strTarget = strValue = "";

		if (ActionsOfStep.size() > Constants.CONST_TARGET_INDEX) {
			strTarget = ActionsOfStep.get(Constants.CONST_TARGET_INDEX);
		}

		if (ActionsOfStep.size() > Constants.CONST_VALUE_INDEX) {
			strValue = ActionsOfStep.get(Constants.CONST_VALUE_INDEX);
		}

		strException = ActionOnElement.Action(driver, element, strAction, strTarget, strValue);
		return Common.returnResult(strException);
	}

}
