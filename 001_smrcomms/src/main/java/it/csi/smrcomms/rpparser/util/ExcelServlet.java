/*
 * Base servlet for views that send an .xls workbook as a download. Subclasses fill rows with the
 * static buildCell overloads, which all create the cell at the given column and apply the style
 * only when one is given. autosizeColumns then widens each sheet's columns from its header row.
 * setResponseHeader marks the response as an attachment named report.xls and is meant to run
 * before the body is written.
 */
package it.csi.smrcomms.rpparser.util;

import java.util.Date;
import java.util.Iterator;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;

/**
 * Base delle view che restituiscono un foglio Excel in download.
 * 
 */
public abstract class ExcelServlet extends HttpServlet {

	private static final long serialVersionUID = -2304567170331548101L;

	public static final String NOME_FILE_EXCEL = "report.xls";

	public static HSSFCell buildCell(HSSFRow row, HSSFCellStyle style, String valore, short colonna) {
		HSSFCell cell = newCell(row, style, colonna);
		// A null value leaves the cell created but blank, so the column position is still kept.
		if (valore != null) {
			cell.setCellValue(valore);
		}
		return cell;
	}

	public static HSSFCell buildCell(HSSFRow row, HSSFCellStyle style, Date valore, short colonna) {
		HSSFCell cell = newCell(row, style, colonna);
		cell.setCellValue(valore);
		return cell;
	}

	public static HSSFCell buildCell(HSSFRow row, HSSFCellStyle style, double valore, short colonna) {
		HSSFCell cell = newCell(row, style, colonna);
		cell.setCellValue(valore);
		return cell;
	}

	private static HSSFCell newCell(HSSFRow row, HSSFCellStyle style, short colonna) {
		HSSFCell cell = row.createCell(colonna);
		if (style != null) {
			cell.setCellStyle(style);
		}
		return cell;
	}

	/**
	 * Only columns that have a cell in row 0 are resized, and a sheet with no header row is
	 * skipped entirely.
	 */
	protected void autosizeColumns(HSSFWorkbook workBook) {
		for (int i = 0; i < workBook.getNumberOfSheets(); i++) {
			HSSFSheet sheet = workBook.getSheetAt(i);
			HSSFRow header = sheet.getRow(0);
			if (header != null) {
				for (Iterator<Cell> it = header.cellIterator(); it.hasNext();) {
					sheet.autoSizeColumn(it.next().getColumnIndex());
				}
			}
		}
	}

	/**
	 * Headers set after the workbook has started streaming are lost once the response is
	 * committed, so this call has to come first.
	 */
	protected void setResponseHeader(HttpServletResponse response, HttpServletRequest request) {
		response.setContentType(ReportDinConstants.CONTENT_TYPE_DOWNLOAD);
		response.setHeader("Content-Disposition", "attachment; filename=\"" + NOME_FILE_EXCEL + "\"");
	}

}
