/*
 * Interface through which the facade runs query text on its caller's side. It maps variable
 * choices to the facade, and the two getRisultatoQuery overloads fill an Htmpl or a named workbook
 * sheet.
 */
package it.csi.smrcomms.reportdin.client;

import it.csi.jsf.htmpl.Htmpl;
import it.csi.smrcomms.reportdin.dto.TipologiaReportVO;

import java.util.HashMap;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public interface IReportDinUserClient {
	
	public Htmpl getRisultatoQuery(TipologiaReportVO tipologiaReportVO
			, HashMap parametriFissiHtmpl	
			, Htmpl result)                
				throws Exception;
	
	public HSSFWorkbook getRisultatoQuery(TipologiaReportVO tipologiaReportVO	
			, HashMap parametriFissiHtmpl
			, HSSFWorkbook hssfwb 
			, String nomeFoglioExcel)
					throws Exception;
	
	/**
	 * The facade reads each Long key as a value number mapped to its ValoriVariabileVO; a null or
	 * empty map leaves the variable without values.
	 */
	public HashMap getQueryPopolamento(String queryPopolamento, String idRptVariabile)
		throws Exception;
}
