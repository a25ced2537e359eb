/*
 * Runs one named test step against an Appium or Selenium driver and reports the outcome as a
 * string instead of throwing. Action first turns the target into an element, then switches on the
 * upper-case keyword to navigate, interact, save text into a properties file, or check a condition
 * with Guava's Verify. Any exception, including a failed check, is caught and its text returned.
 * An empty string means success, and an unrecognised keyword returns "Action not found".
 * waitForElement supplies the explicit wait used by the store and text-check steps.
 */
package com.Controller;

import com.JaldaVo.PropertiesExecution;
import com.Utils.Constants;
import com.google.common.base.Verify;

import io.appium.java_client.AppiumDriver;

import java.util.Arrays;
import java.util.List;

import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class ActionOnElement {

	public static String Action(AppiumDriver driver, WebElement element, String action, String target, String value) {
		String strException = "";
		try {
			// The target is resolved before the switch for every keyword, so an unfound locator
			// fails even BACK or DELAY. For OPEN the target is a URL, which matches no locator
			// prefix and leaves element null.
			element = GetElementBy.getElementTarget(driver, target);
			switch (action) {
			case "BACK":
				driver.navigate().back();
				break;
			case "CLEAR":
				element.clear();
				break;
			case "CLEARCOOKIES":
				driver.manage().deleteAllCookies();
				break;
			case "CLEARCOOKIESNAME":
				driver.manage().deleteCookieNamed(value);
				break;
			case "CLICK":
				element.click();
				break;
			case "CLICKJS":
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", element);
				break;
			case "CLOSE":
				driver.close();
				break;
			case "DELAY":
				// The value is in seconds and may be fractional: "1.5" sleeps 1500 ms.
				Thread.sleep((long) (Float.parseFloat(value) * 1000));
				break;
			case "ISENABLE":
				// Verify.verify throws VerifyException carrying the message when the condition is
				// false. The catch below turns that into the returned failure text.
				Verify.verify(element.isEnabled(), "The item is disable");
				break;
			case "ISDISABLE":
				Verify.verify(!element.isEnabled(), "The item is enable");
				break;
			case "ISDISPLAYED":
				Verify.verify(element.isDisplayed(), "The item is not displayed");
				break;
			case "ISNOTDISPLAYED":
				Verify.verify(!element.isDisplayed(), "The item is being displayed");
				break;
			case "ISNOTSELECTED":
				Verify.verify(!element.isSelected(), "The item is being selected");
				break;
			case "ISSELECTED":
				Verify.verify(element.isSelected(), "The item is not selected");
				break;
			case "OPEN":
				driver.get(target);
				break;
			case "QUIT":
				driver.quit();
				break;
			case "REFRESH":
				driver.navigate().refresh();
				break;
			case "SELECTBYINDEX":
				// The value is parsed as a float and then truncated, so "2.0" selects index 2.
				SelectionControls.getDropdownListItem(element, target).selectByIndex((int) Float.parseFloat(value));
				break;
			case "SELECTBYTEXT":
				SelectionControls.getDropdownListItem(element, target).selectByVisibleText(value);
				break;
			case "SELECTBYVAL":
				SelectionControls.getDropdownListItem(element, target).selectByValue(value);
				break;
			case "SELECTIMAGE":
				UploadFiles.uploadSingleFile(value);
				break;
			case "STORETEXT":
				String storeText = waitForElement(driver)
						.until(ExpectedConditions.visibilityOf(element)).getText();
				// Curly braces are stripped from the key, so a value of "{orderId}" stores the
				// text under the key orderId.
				PropertiesExecution.UpdatePropertiesFile(value.replaceAll("[{}]", ""), storeText);
				break;
			case "STOREVAL":
				String storeValue = waitForElement(driver).until(ExpectedConditions.visibilityOf(element))
						.getAttribute("value");
				PropertiesExecution.UpdatePropertiesFile(value.replaceAll("[{}]", ""), storeValue);
				break;
			case "SUBMIT":
				((JavascriptExecutor) driver).executeScript("(arguments[0].form || arguments[0]).submit();", element);
				break;
			case "TYPE":
				element.sendKeys(value);
				break;
			case "VERIFYDEFAULTALERT":
				String alertContent = driver.switchTo().alert().getText();
				// The comparison is exact and case-sensitive.
				Verify.verify(alertContent.equals(value), "Expected [" + value + "] but found [" + alertContent + "]");
				break;
			case "VERIFYDROPDOWNSELECTEDTEXT":
				String selectedText = SelectionControls.getDropdownListItem(element, target).getFirstSelectedOption()
						.getText();
				Verify.verify(selectedText.equals(value),
						"Expected [" + value + "] but found [" + selectedText + "]");
				break;
			case "VERIFYTEXTCONTAIN":
				Verify.verify(waitForElement(driver)
						.until(ExpectedConditions.visibilityOf(element)).getText().contains(value),
						"Expected [" + value + "] but found [" + element.getText() + "]");
				break;
			case "VERIFYLISTVALUE":
				List<String> lsCurrent = SelectionControls.getOptionsList(element);
				// Expected options are separated by ",@", so "A,@B" becomes [A, B]. The list
				// comparison is exact and depends on order.
				List<String> lsExpected = Arrays.asList(value.split(",@"));
				Verify.verify(lsCurrent.equals(lsExpected),
						"Expected [" + lsExpected.toString() + "] but found [" + lsCurrent.toString() + "]");
				break;
			case "VERIFYTEXTPRESENT":
				Verify.verify(
						waitForElement(driver).until(ExpectedConditions.visibilityOf(element))
								.getText().equals(value),
						"Expected [" + value + "] but found [" + element.getText() + "]");
				break;
			case "VERIFYTITLE":
				String title = driver.getTitle();
				Verify.verify(title.equals(value), "Expected [" + value + "] but found [" + title + "]");
				break;
			case "VERIFYURL":
				String url = driver.getCurrentUrl();
				Verify.verify(url.equals(value), "Expected [" + value + "] but found [" + url + "]");
				break;
			default:
				// An unknown keyword is reported through the same string channel as a caught
				// exception.
				strException = "Action not found";
			}
		} catch (Exception ex) {
			// toString includes the exception class name as well as its message.
			strException = ex.toString();
		}
		return strException;
	}

	@SuppressWarnings("deprecation")
	public static WebDriverWait waitForElement(WebDriver driver) {
		return new WebDriverWait(driver, Constants.CONST_TIMEOUT_MIN);
	}

}
