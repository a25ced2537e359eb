/*
 * Records one test step's outcome in the workbook at Constants.CONST_DATA_DRIVEN_PATH: the whole
 * file is read into memory, two cells of the given row are set, and the workbook is written back
 * over the same file.
 */
package com.JaldaVo;

import com.Utils.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class WriteExcelFile {

    // Writes the result and the log into one row of the test case spreadsheet and saves it
    public static void WriteXLSX(String sheetName, int rowNum, int resultColumn, String result, String log)
            throws IOException {
        FileInputStream input = new FileInputStream(new File(Constants.CONST_DATA_DRIVEN_PATH));
        XSSFWorkbook my_xlsx_workbook = new XSSFWorkbook(input);
        input.close();
        XSSFSheet sheet = my_xlsx_workbook.getSheet(sheetName);
        Row row = sheet.getRow(rowNum);
        // CREATE_NULL_AS_BLANK creates a missing cell before it is set, but the row itself must
        // already exist, because getRow returns null for a missing row.
        row.getCell(resultColumn, Row.CREATE_NULL_AS_BLANK).setCellValue(result);
        row.getCell(Constants.CONST_LOG_INDEX, Row.CREATE_NULL_AS_BLANK).setCellValue(log);
        FileOutputStream output = new FileOutputStream(new File(Constants.CONST_DATA_DRIVEN_PATH));
        my_xlsx_workbook.write(output);
        output.close();
    }
}
