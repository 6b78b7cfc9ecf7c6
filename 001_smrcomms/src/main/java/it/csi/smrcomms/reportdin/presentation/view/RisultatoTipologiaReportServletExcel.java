/*
 * Produces the result of one report type as an Excel workbook and streams it as the response.
 * process reads the report type from the request and builds the fixed query symbols from the
 * session user's role. It then loads the report client by class name and lets it fill a new HSSF
 * workbook, using a sheet name derived from the description. Finally it sizes the columns, sets
 * the headers and writes the workbook.
 */
package it.csi.smrcomms.reportdin.presentation.view;

import it.csi.smrcomms.reportdin.client.IReportDinUserClient;
import it.csi.smrcomms.reportdin.dto.TipologiaReportVO;
import it.csi.smrcomms.rpparser.util.ExcelServlet;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.reportdin.util.ReportDinUtils;
import it.csi.smrcomms.reportdin.util.ReportQueryUtil;
import it.csi.solmr.dto.profile.RuoloUtenza;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.WorkbookUtil;

public class RisultatoTipologiaReportServletExcel extends ExcelServlet {

	public void init(ServletConfig config) throws ServletException {
		super.init(config);		
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		process(request, response);
	}
	
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		process(request, response);
	}
	
	public void destroy() {
		super.destroy();
	}	
	
	private void process(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			ReportDinLogger.info(this," - RisultatoTipologiaReportServletExcel.jsp - INIZIO PAGINA ");
			TipologiaReportVO tipologiaReportVO = (TipologiaReportVO)request.getAttribute("tipologiaReportVO");
			// The empty workbook is handed to the client, and the workbook the client returns is
			// the one that gets written.
			HSSFWorkbook workBook = new HSSFWorkbook(); 
			
			HttpSession session = request.getSession(true);
			RuoloUtenza ruoloUtenza = ReportDinUtils.getRuoloUtenza(session);
			
			HashMap parametriFissiHtmpl = null;
			//Preparo i parametri fissi da inserire nella query
			try{
				// A failure here is logged and turned into a ServletException. The outer catch
				// catches that exception again, overwrites errorReport with it and wraps its
				// message once more.
				parametriFissiHtmpl = ReportQueryUtil.buildFixedSymbol(ruoloUtenza);
			}catch(Exception ex) {
				request.setAttribute("errorReport", ex);
				ReportDinLogger.fatal(this, "RisultatoTipologiaReportServletExcel buildFixedSymbol  " + ex.getMessage());
				throw new ServletException("buildFixedSymbol() "+ ex.getMessage());
			}
	
			IReportDinUserClient userClient = null;
	
			try{
				// The client class is named by a constant and created through reflection, so it
				// needs a public no-argument constructor and must implement IReportDinUserClient.
				Class classUserClient = Class.forName(ReportDinConstants.CLIENT_CLASS_NAME);
				userClient = (IReportDinUserClient) classUserClient.newInstance();
			}catch(Exception ex) {
				request.setAttribute("errorReport", ex);
			    ReportDinLogger.fatal(this,"RisultatoTipologiaReportServletExcel Creation  userClient error:  "+ex.toString());
			    throw new ServletException ("Creation  userClient error: "+ex.getMessage());
			}
			
			String descrizioneReport=tipologiaReportVO.getDescrizioneTipologia();
			//se la descrizione è maggiore di 23 caratteri (max 31 accettato dall-EXCEL) il nome del report verrà abbreviato con i primi 23 caratteri + ...
			if(descrizioneReport!= null && descrizioneReport.length()>23) descrizioneReport=descrizioneReport.substring(0,23)+"...";
			// The POI helper replaces characters that Excel does not allow in sheet names and
			// keeps the name within Excel's length limit.
			descrizioneReport=WorkbookUtil.createSafeSheetName(descrizioneReport);
			workBook = userClient.getRisultatoQuery(tipologiaReportVO,parametriFissiHtmpl,workBook, descrizioneReport);
			
			// Sizing runs after the client has filled the sheet, so column widths follow the
			// written data.
			autosizeColumns(workBook);
			
			OutputStream out = response.getOutputStream();
			
			// Headers are set before any workbook byte is written, while the response can still
			// accept them.
			setResponseHeader(response,request);
			workBook.write(out);
			out.close();
			ReportDinLogger.info(this," - RisultatoTipologiaReportServletExcel.jsp - FINE PAGINA ");
		} catch (Exception ex) {
			request.setAttribute("errorReport", ex);
			ReportDinLogger.fatal(this, "RisultatoTipologiaReportServletExcel Exception  " + ex.toString());
			throw new ServletException(ex.getMessage());
        	
		}
        
	}
}
