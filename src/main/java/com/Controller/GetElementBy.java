/*
 * Resolves a "strategy=locator" string to one element through driver.findElement. It returns null
 * for a null or empty target and for any unrecognised prefix.
 */
package com.Controller;

import io.appium.java_client.AppiumDriver;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class GetElementBy {

	public static WebElement getElementTarget(AppiumDriver driver,String target) {
		if (target != null && !target.isEmpty()) {
			String[] arrTargetContent = { target };
			if (target.contains("=")) {
				// The limit of 2 keeps later "=" signs in the locator: "xpath=//a[@id='x']"
				// becomes ["xpath", "//a[@id='x']"].
				arrTargetContent = target.split("=", 2);
			}
			WebElement element = null;
			// The prefixes are lowercase and case-sensitive. A target without "=" is compared
			// whole, so a URL falls through to null.
			switch (arrTargetContent[0]) {
			case "id":
				element = driver.findElement(By.id(arrTargetContent[1]));
				break;
			case "name":
				element = driver.findElement(By.name(arrTargetContent[1]));
				break;
			case "css":
				element = driver.findElement(By.cssSelector(arrTargetContent[1]));
				break;
			case "xpath":
				element = driver.findElement(By.xpath(arrTargetContent[1]));
				break;
			case "link":
				element = driver.findElement(By.linkText(arrTargetContent[1]));
				break;
			case "tagname":
				element = driver.findElement(By.tagName(arrTargetContent[1]));
				break;
			default:
				break;
			}
			return element;
		} else {
			return null;
		}
	}

}
