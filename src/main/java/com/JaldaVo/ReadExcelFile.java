package com.JaldaVo;

import com.Controller.Browser;
import com.Controller.ExecuteActions;
import com.Utils.Constants;

import io.appium.java_client.AppiumDriver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Runs the test case workbook row by row. The stream, driver and current sheet are static, so they
 * are shared by every call and every sheet.
 */
public class ReadExcelFile {

    static FileInputStream input_document;
    static AppiumDriver driver;
    static XSSFSheet my_worksheet;

    /**
     * Returns every sheet name in workbook order, hidden sheets included.
     */
    public static List<String> GetSheetsName() throws IOException {
        // Read the test case spreadsheet
        input_document = new FileInputStream(new File(".//inputdata//Automation Testcases.xlsx"));
        XSSFWorkbook my_xlsx_workbook = new XSSFWorkbook(input_document);
        List<String> sheetNames = new ArrayList<String>();
        for (int i = 0; i < my_xlsx_workbook.getNumberOfSheets(); i++) {
            sheetNames.add(my_xlsx_workbook.getSheetName(i));
        }
        return sheetNames;
    }

    public static void ReadXLSX() throws IOException, InterruptedException {

        // Read the test case spreadsheet
        input_document = new FileInputStream(new File(".//inputdata//Automation Testcases.xlsx"));

        // Access the workbook
        XSSFWorkbook my_xlsx_workbook = new XSSFWorkbook(input_document);

        // Walk the visible test case worksheets (the first three sheets are skipped)
        for(int sheetNo = 0; sheetNo < my_xlsx_workbook.getNumberOfSheets(); sheetNo++)
        {
            // Sheets 0 to 2 (summary, guideline and config in Constants) and hidden sheets are
            // never run.
            if (!my_xlsx_workbook.isSheetHidden(sheetNo) && sheetNo >= 3) {
                String sheetName = my_xlsx_workbook.getSheetName(sheetNo);
                my_worksheet = my_xlsx_workbook.getSheetAt(sheetNo);
                // declare a Cell object
                Cell cell = null;
                // Iterate through each rows one by one
                Iterator<Row> rowIterator = my_worksheet.iterator();
                while (rowIterator.hasNext()) {
                    // For each row, iterate through all the columns
                    List<String> lstRowValue = new ArrayList<String>();
                    Row row = rowIterator.next();
                    // Row numbers are zero-based, so this skips spreadsheet rows 1 to 10, the
                    // header area.
                    if (row.getRowNum() < 10) {
                        continue;
                    }
                    for (int i = 0; i < row.getLastCellNum(); i++) {
                        cell = row.getCell(i, Row.CREATE_NULL_AS_BLANK);
                        lstRowValue.add(cell.toString());
                    }
                    // Skip rows without step or action values
                    if (lstRowValue.size() <= Constants.CONST_ACTION_INDEX) {
                        continue;
                    } else if (lstRowValue.get(Constants.CONST_STEPS_INDEX).isEmpty()
                            || lstRowValue.get(Constants.CONST_ACTION_INDEX).isEmpty()) {
                        continue;
                    }
                    // Make sure the driver is initialized, and open the app again after a QUIT
                    if (driver == null || driver.getSessionId() == null) {
                        driver = Browser.openApp();
                    }
                    //Execute row step
                    List<String> lsGetResult = ExecuteActions.ExecuteStep(driver, lstRowValue);
                    //Write result to result excel file
                    WriteExcelFile.WriteXLSX(sheetName, row.getRowNum(), Constants.CONST_RESULT_INDEX,
                            lsGetResult.get(0), lsGetResult.get(1));
                    System.out.println("Test case sheet: " + sheetName + ", Row: " + row.getRowNum() + ", Result: " + lsGetResult.get(0) + ", Log content: " + lsGetResult.get(1));
                }
                input_document.close();
            }
        }
    }

    // Reads a single cell value from the test case spreadsheet
    public static String getCellValue(int sheetIndex, int rowIndex, int cellIndex) throws IOException {
        // Read the test case spreadsheet
        input_document = new FileInputStream(new File(".//inputdata//Automation Testcases.xlsx"));
        // Access the workbook
        XSSFWorkbook my_xlsx_workbook = new XSSFWorkbook(input_document);
        // Indexes are zero-based. The row and cell must already exist in the sheet.
        return my_xlsx_workbook.getSheetAt(sheetIndex).getRow(rowIndex).getCell(cellIndex)
                .toString();
    }
}
