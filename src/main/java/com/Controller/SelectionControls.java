/*
 * Wraps a dropdown WebElement in Selenium's Select and collects the visible texts of its options
 * into a list.
 */
package com.Controller;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

public class SelectionControls {

	public static Select getDropdownListItem(WebElement element, String target) {
		return new Select(element);
	}

	/**
	 * Returns the texts of the dropdown's options in their order.
	 */
	public static List<String> getOptionsList(WebElement element) {
		List<String> lsOptions = new ArrayList<String>();
		// The null target does no harm here, because getDropdownListItem builds the Select from
		// the element alone.
		for (WebElement option : getDropdownListItem(element, null).getOptions()) {
			lsOptions.add(option.getText());
		}
		return lsOptions;
	}

}
