/*
 * Builds a test-case workbook, seeds the data store and copies the demo page, then runs App.main
 * once while capturing standard output. Each test then reads either the printed text or the Steps
 * sheet that App wrote back. For example, row 29 holds STEPS[19]. Columns 7 to 10 of a step row
 * hold the run number, action, target and value, and App's result and log land in columns 11 and
 * 12.
 */
package com.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Controller.ActionOnElement;
import com.JaldaVo.ReadExcelFile;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Properties;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs App once on a workbook written here (under target/work), through the real Browser.openApp
 * and the Appium stand-in in stubs/, then checks what the run printed and wrote back.
 */
public class AppTest {

	// Row 10 + i of the test sheet: action|target|value
	static final String[] STEPS = { "VERIFYTITLE||Demo App", "TYPE|id=name|Ann", "STOREVAL|id=name|{name}",
			"CLICK|css=#greet|", "STORETEXT|xpath=//p[@id='out']|{greeting}", "VERIFYTEXTPRESENT|id=out|Hello Ann",
			"VERIFYTEXTPRESENT|id=out|Bye", "CLEAR|name=name|", "CLICKJS|id=greet|", "VERIFYTEXTPRESENT|id=out|Hello",
			"CLICK|link=More|", "VERIFYTEXTCONTAIN|tagname=p|Link", "ISENABLE|id=name|", "ISDISABLE|id=locked|",
			"ISDISPLAYED|id=out|", "ISNOTDISPLAYED|id=secret|", "ISNOTSELECTED|id=agree|", "CLICK|id=agree|",
			"ISSELECTED|id=agree|", "ISENABLE|id=locked|", "SELECTBYTEXT|id=color|Green",
			"VERIFYDROPDOWNSELECTEDTEXT|id=color|Green", "SELECTBYINDEX|id=color|2",
			"VERIFYDROPDOWNSELECTEDTEXT|id=color|Blue", "SELECTBYVAL|id=color|red",
			"VERIFYDROPDOWNSELECTEDTEXT|id=color|Red", "VERIFYLISTVALUE|id=color|Red,@Green,@Blue",
			"VERIFYLISTVALUE|id=color|Green,@Red,@Blue", "VERIFYLISTVALUE|id=color|Red,@Green", "REFRESH||",
			"VERIFYTEXTPRESENT|id=cookies|Cookies: a=1; b=2", "CLEARCOOKIESNAME||a", "REFRESH||",
			"VERIFYTEXTPRESENT|id=cookies|Cookies: b=2", "CLEARCOOKIES||", "REFRESH||",
			"VERIFYTEXTPRESENT|id=cookies|Cookies:", "CLICK|id=alertBtn|", "VERIFYDEFAULTALERT||Hello",
			"TYPE|name=q|abc", "SUBMIT|name=q|", "VERIFYTEXTPRESENT|id=query|Query ?q=abc", "CLICK|id=file|",
			"SELECTIMAGE||photo.txt", "VERIFYTEXTCONTAIN|id=picked|inputdata/upload/photo.txt", "FLY||",
			"CLICK|id=missing|", "DELAY||1", "OPEN|about:blank|", "VERIFYURL||about:blank", "BACK||",
			"VERIFYTITLE||Demo App", "VERIFYTITLE||Other", "QUIT||", "VERIFYTITLE||Demo App", "CLOSE||" };
	/**
	 * Everything App.main wrote to standard output during the single run.
	 */
	static String printed;
	/**
	 * The Steps sheet, reread from disk after the run.
	 */
	static XSSFSheet results;

	/**
	 * Runs once before any test, so every assertion on printed or results sees the same finished
	 * run.
	 */
	@BeforeClass
	public static void runApp() throws Exception {
		// Relative paths resolve against the working directory, so the page is copied there from
		// the project directory named by the basedir property.
		Files.createDirectories(Paths.get("inputdata/app"));
		Files.copy(Paths.get(System.getProperty("basedir"), "inputdata/app/index.html"),
				Paths.get("inputdata/app/index.html"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		// Seeds one unrelated key so that a later test can check that storing keeps existing keys.
		Files.write(Paths.get("inputdata/DataStore.properties"), "kept=earlier\n".getBytes());
		XSSFWorkbook workbook = new XSSFWorkbook();
		row(workbook.createSheet("Summary"), 10, "1", "FLY");
		workbook.createSheet("Guideline");
		XSSFSheet config = workbook.createSheet("Config");
		String[] settings = { "emulator-5554", "Android", "9.0", "com.example.demo", "/usr/bin/node",
				System.getProperty("basedir") + "/stubs/appium.js", "app/index.html" };
		for (int i = 0; i < settings.length; i++) {
			row(config, i + 2, "", settings[i]);
		}
		row(workbook.createSheet("Hidden"), 10, "1", "FLY");
		// Index 3 is the Hidden sheet, counting Summary as 0.
		workbook.setSheetHidden(3, true);
		XSSFSheet steps = workbook.createSheet("Steps");
		// Row 5 has a run number and an action but sits above row 10, and the tests expect it to
		// get no result.
		row(steps, 5, "", "", "", "", "", "", "", "1", "FLY");
		for (int i = 0; i < STEPS.length; i++) {
			// The -1 limit keeps trailing empty fields: "REFRESH||" gives three parts, while the
			// default split would give one and step[2] would throw.
			String[] step = STEPS[i].split("\\|", -1);
			row(steps, 10 + i, "", "", "", "", "", "", "", String.valueOf(i + 1), step[0], step[1], step[2]);
		}
		// Row 66 has an action but no run number, and row 67 has a run number but no action; both
		// are expected to stay without a result.
		row(steps, 10 + STEPS.length, "", "", "", "", "", "", "", "", "FLY");
		row(steps, 11 + STEPS.length, "", "", "", "", "", "", "", "1", "", "id=out");
		FileOutputStream output = new FileOutputStream("inputdata/Automation Testcases.xlsx");
		workbook.write(output);
		output.close();

		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// The capturing stream flushes on each println, and the finally block restores the console
		// even if App.main throws.
		System.setOut(new PrintStream(captured, true));
		try {
			App.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		printed = captured.toString();
		console.print(printed);
		// Reopened after the run so that assertions read what App saved, not the workbook built
		// above.
		results = new XSSFWorkbook(new FileInputStream("inputdata/Automation Testcases.xlsx")).getSheet("Steps");
	}

	/**
	 * Fills cells from column 0 onward, all as strings, so that seven blanks push the run number
	 * into column 7.
	 */
	static void row(XSSFSheet sheet, int rowNum, String... cells) {
		Row row = sheet.createRow(rowNum);
		for (int i = 0; i < cells.length; i++) {
			row.createCell(i).setCellValue(cells[i]);
		}
	}

	static String cell(int rowNum, int cellNum) {
		Row row = results.getRow(rowNum);
		// A cell App never touched reads as an empty string instead of null.
		return row.getCell(cellNum) == null ? "" : row.getCell(cellNum).toString();
	}

	static void assertRows(String result, int... rowNums) {
		for (int rowNum : rowNums) {
			// Putting the log column in the message shows why a row got the wrong result.
			assertEquals("row " + rowNum + ": " + cell(rowNum, 12), result, cell(rowNum, 11));
		}
	}

	static void assertFailed(int rowNum, String logPart) {
		assertRows("FAILED", rowNum);
		assertTrue(cell(rowNum, 12), cell(rowNum, 12).contains(logPart));
	}

	@Test
	public void runsEveryVisibleStepRowAndPrintsOneLineEach() {
		// Each step line starts with the marker, so 56 lines split into 57 pieces.
		assertEquals(STEPS.length, printed.split("Test case sheet: ").length - 1);
		assertTrue(printed.contains("Test case sheet: Steps, Row: 10, Result: PASSED, Log content: \n"));
		assertTrue(printed.contains("Test case sheet: Steps, Row: 65, Result: PASSED, Log content: \n"));
		assertEquals("", cell(5, 11));
		assertEquals("", cell(10 + STEPS.length, 11));
		assertEquals("", cell(11 + STEPS.length, 11));
	}

	@Test
	public void opensTheAppFromConfigAndAgainAfterQuit() {
		// Row 64 checks the title after QUIT in row 63, which can pass only if the app was opened
		// again.
		assertRows("PASSED", 10, 63, 64);
	}

	@Test
	public void writesResultAndLogIntoEachRunRow() {
		for (int rowNum = 10; rowNum < 10 + STEPS.length; rowNum++) {
			assertTrue(Arrays.asList("PASSED", "FAILED").contains(cell(rowNum, 11)));
		}
		assertEquals("", cell(15, 12));
		// Row 16 expects Bye while the output reads Hello Ann.
		assertFailed(16, "Expected [Bye] but found [Hello Ann]");
	}

	@Test
	public void locatesByEveryPrefixAndFailsWhatIsNotFound() {
		assertRows("PASSED", 11, 13, 14, 17, 20, 21);
		// Row 56 clicks id=missing, which the page lacks.
		assertFailed(56, "NoSuchElementException");
	}

	@Test
	public void actsOnElements() {
		assertRows("PASSED", 13, 15, 17, 18, 19, 49, 50, 51);
	}

	@Test
	public void navigatesAndEnds() {
		assertRows("PASSED", 57, 58, 59, 60, 61, 65);
	}

	@Test
	public void delaysForFractionsOfASecond() {
		long start = System.currentTimeMillis();
		// DELAY is called directly with no driver or element; an empty return means no error, and
		// 0.5 must wait at least 500 ms.
		assertEquals("", ActionOnElement.Action(null, null, "DELAY", "", "0.5"));
		assertTrue(System.currentTimeMillis() - start >= 500);
	}

	@Test
	public void clearsCookies() {
		assertRows("PASSED", 40, 41, 43, 44, 46);
	}

	@Test
	public void checksElementStates() {
		assertRows("PASSED", 22, 23, 24, 25, 26, 28);
		// Row 29 checks ISENABLE on id=locked, which row 23 found disabled.
		assertFailed(29, "The item is disable");
	}

	@Test
	public void failedChecksGiveExpectedAndFound() {
		assertRows("PASSED", 19, 21, 48, 59, 61);
		assertFailed(62, "Expected [Other] but found [Demo App]");
	}

	@Test
	public void selectsFromDropdownsAndComparesListsInOrderAndCount() {
		// SELECTBYINDEX 2 in row 32 picks Blue, the third option, as row 33 confirms.
		assertRows("PASSED", 30, 31, 32, 33, 34, 35, 36);
		assertRows("FAILED", 37);
		// Row 37 lists the right options in the wrong order and row 38 lists too few, so both
		// order and count are compared.
		assertFailed(38, "Expected [[Red, Green]] but found [[Red, Green, Blue]]");
	}

	@Test
	public void storesTextAndValueUnderKeysWithoutBraces() throws Exception {
		Properties stored = new Properties();
		stored.load(new FileReader("inputdata/DataStore.properties"));
		assertEquals("Ann", stored.getProperty("name"));
		assertEquals("Hello Ann", stored.getProperty("greeting"));
		// The key seeded before the run survives both stores.
		assertEquals("earlier", stored.getProperty("kept"));
	}

	@Test
	public void uploadsThePathOfTheFileIntoTheFocusedField() {
		// Row 54 finds inputdata/upload/photo.txt within the text of id=picked after row 53 pasted
		// it.
		assertRows("PASSED", 53, 54);
	}

	@Test
	public void failsAnUnknownAction() {
		assertRows("FAILED", 55);
		// FLY is not a known action, so row 55 carries this fixed log text.
		assertEquals("Action not found", cell(55, 12));
	}

	@Test
	public void readsSheetNamesAndCells() throws Exception {
		// Names come in creation order and include the hidden sheet.
		assertEquals(Arrays.asList("Summary", "Guideline", "Config", "Hidden", "Steps"), ReadExcelFile.GetSheetsName());
		// Sheet 2 is Config, and row 6 column 1 holds settings[4], since settings[i] went into row
		// i + 2.
		assertEquals("/usr/bin/node", ReadExcelFile.getCellValue(2, 6, 1));
	}
}
