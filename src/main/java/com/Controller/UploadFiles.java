package com.Controller;

import com.Utils.Constants;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.io.File;

public class UploadFiles {

	/**
	 * Pastes the absolute path of the file under the upload folder into whatever has the keyboard
	 * focus, such as an open file dialog, and presses ENTER.
	 */
	public static void uploadSingleFile(String fileName) throws AWTException {
		String path = new File(Constants.CONST_UPLOAD_PATH + fileName).getAbsolutePath();
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(path), null);
		Robot robot = new Robot();
		robot.setAutoDelay(200);
		robot.keyPress(KeyEvent.VK_CONTROL);
		robot.keyPress(KeyEvent.VK_V);
		robot.keyRelease(KeyEvent.VK_V);
		robot.keyRelease(KeyEvent.VK_CONTROL);
		robot.keyPress(KeyEvent.VK_ENTER);
		robot.keyRelease(KeyEvent.VK_ENTER);
	}

}
