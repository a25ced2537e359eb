/*
 * Runs the spreadsheet-driven test suite by handing control to ReadExcelFile.ReadXLSX.
 */
package com.Main;

import com.JaldaVo.ReadExcelFile;

import java.awt.AWTException;
import java.io.IOException;

public class App {

    public static void main(String[] args) throws IOException, AWTException, InterruptedException {

        ReadExcelFile.ReadXLSX();
    }

}
