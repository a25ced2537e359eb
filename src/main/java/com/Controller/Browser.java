/*
 * Opens the session that the steps run against, driven by column 1 of the configuration sheet.
 * OpenBrowser creates a desktop browser driver and keeps it in the static driver field. openApp
 * starts a local Appium server, points it at an app file under inputdata, and keeps the Android
 * session in driverApp. Both methods read rows 2 to 4 but give them different meanings, so the
 * sheet's layout decides which method fits. The static fields are shared by every caller in the
 * JVM.
 */
package com.Controller;

import com.JaldaVo.ReadExcelFile;
import com.Utils.Constants;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.service.local.AppiumDriverLocalService;
import io.appium.java_client.service.local.AppiumServiceBuilder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.edge.EdgeDriver;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.remote.DesiredCapabilities;

public class Browser {

	AppiumDriverLocalService appiumService;
	static String appiumServiceUrl;
	/**
	 * Holds the session most recently created by openApp.
	 */
	static AppiumDriver driverApp;

	/**
	 * Set by OpenBrowser and FF; each call replaces the reference held here.
	 */
	static WebDriver driver;

	public static WebDriver OpenBrowser() throws IOException {
		// Rows 2 to 4 hold the OS, processor and browser names. They are matched exactly and
		// case-sensitively against the case labels below.
		String os = ReadExcelFile.getCellValue(Constants.CONST_SHEET_CONFIG_INDEX, 2, 1);
		String processor = ReadExcelFile.getCellValue(Constants.CONST_SHEET_CONFIG_INDEX, 3, 1);
		String browser = ReadExcelFile.getCellValue(Constants.CONST_SHEET_CONFIG_INDEX, 4, 1);

		// Only Windows with x64 and a known browser creates a driver. Every other combination returns
		// the static driver unchanged, which may be null or an earlier session.
		switch (os) {
		case "Windows":
			switch (processor) {
			case "x64":
				switch (browser) {
				case "Chrome":
					// Driver executables are resolved relative to the working directory, under
					// references.
					System.setProperty("webdriver.chrome.driver", ".//references//chromedriver_win32.exe");
					driver = new ChromeDriver();
					break;
				case "Firefox":
					System.setProperty("webdriver.gecko.driver", ".//references//geckodriver-v0.11.1-win64.exe");
					driver = new FirefoxDriver();
					break;
				case "Edge":
					System.setProperty("webdriver.edge.driver", ".//references//MicrosoftWebDriver.exe");
					driver = new EdgeDriver();
					break;
				default:
					// An unknown browser returns here, before the window is maximised.
					return driver;
				}
				// Reached only after one of the three drivers above has been assigned.
				driver.manage().window().maximize();
				break;
			case "x86":
				break;
			default:
				break;
			}
			break;
		case "Linux":
			break;
		case "MacOS":
			break;
		case "Android":
			break;
		case "iOS":
			break;
		default:
			break;
		}
		return driver;
	}

	public static void FF() {
		// Uses a different geckodriver path from OpenBrowser and only sets the static field
		// without returning the driver.
		System.setProperty("webdriver.gecko.driver", ".//references//geckodriverX64.exe");
		driver = new FirefoxDriver();

	}

	/**
	 * Maps os.name onto the same labels as OpenBrowser's switch, so "Windows 10" gives "Windows"
	 * and anything unmatched gives "Others".
	 */
	private static String getOperatingSystem() {
		String strGetOS = System.getProperty("os.name");
		if (strGetOS.contains("Windows")) {
			return "Windows";
		} else if (strGetOS.contains("Mac")) {
			return "MacOS";
		} else if (strGetOS.contains("Linux")) {
			return "Linux";
		} else {
			return "Others";

		}
	}

	public static AppiumDriver openApp() throws InterruptedException, IOException {

		// Rows 2 to 4 are read here as device name, platform and platform version. Rows 5 to 8 add
		// the package, the node executable, the Appium JS path and the app file name.
		String deviceName = ReadExcelFile.getCellValue(Constants.CONST_SHEET_CONFIG_INDEX, 2, 1);
		String os = ReadExcelFile.getCellValue(Constants.CONST_SHEET_CONFIG_INDEX, 3, 1);
		String osVersion = ReadExcelFile.getCellValue(Constants.CONST_SHEET_CONFIG_INDEX, 4, 1);
		String appPackage = ReadExcelFile.getCellValue(Constants.CONST_SHEET_CONFIG_INDEX, 5, 1);
		String appiumNodePath = ReadExcelFile.getCellValue(Constants.CONST_SHEET_CONFIG_INDEX, 6, 1);
		String appiumJSPath = ReadExcelFile.getCellValue(Constants.CONST_SHEET_CONFIG_INDEX, 7, 1);
		String buildName = ReadExcelFile.getCellValue(Constants.CONST_SHEET_CONFIG_INDEX, 8, 1);

		// The server picks any free port, so the session URL must come from appiumService.getUrl()
		// and not from a fixed address.
		AppiumDriverLocalService appiumService = AppiumDriverLocalService
				.buildService(new AppiumServiceBuilder().usingAnyFreePort()
						.usingDriverExecutable(new File(appiumNodePath)).withAppiumJS(new File(appiumJSPath)));

		appiumService.start();
		// The hook stops the server when the JVM exits, even if the session is never quit.
		Runtime.getRuntime().addShutdownHook(new Thread(appiumService::stop));

		final File classpathRoot = new File(System.getProperty("user.dir"));
		final File appDir = new File(classpathRoot, "//inputdata");
		// The app resolves to <user.dir>/inputdata/<buildName>.
		final File app = new File(appDir, "//" + buildName);

		DesiredCapabilities capabilities = new DesiredCapabilities();
		// An empty browserName makes Appium open a native app session instead of a browser.
		capabilities.setCapability("browserName", "");
		capabilities.setCapability("deviceName", deviceName);
		capabilities.setCapability("platformVersion", osVersion);
		capabilities.setCapability("platformName", os);
		capabilities.setCapability("app", app.getAbsolutePath());
		capabilities.setCapability("appPackage", appPackage); // App Package ID

		driverApp = new AndroidDriver<>(appiumService.getUrl(), capabilities);
		// This implicit wait applies to every findElement on the session, so a missing element
		// waits up to 80 seconds before failing.
		driverApp.manage().timeouts().implicitlyWait(80, TimeUnit.SECONDS);
		// Pauses a fixed 4 seconds after the session starts, before handing it back.
		Thread.sleep(4000);
		return driverApp;

	}

}
