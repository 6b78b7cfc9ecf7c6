/*
 * Declares the callback a caller supplies so report queries run on its side: two overloads fill
 * either a parser or a spreadsheet workbook, and a third runs a variable's population query.
 */
package it.csi.smrcomms.rpparser.client;

import it.csi.smrcomms.rpparser.dto.TipologiaReportVO;
import it.csi.smrcomms.rpparser.util.parser.ReportDinParser;

import java.util.HashMap;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public interface IReportDinUserClient {

	public ReportDinParser getRisultatoQuery (TipologiaReportVO tipologiaReportVO, HashMap parametri, ReportDinParser parser) throws Exception, Exception;
	
	public HSSFWorkbook getRisultatoQuery (TipologiaReportVO tipologiaReportVO, HashMap parametri, HSSFWorkbook parser, String nomeBG) throws Exception, Exception;
	
	public HashMap getQueryPopolamento (String queryPopolamento, String idVariabileReport) throws Exception, Exception;

}
