/*
 * Streams an Excel workbook with the query results of the report type that is stored in the
 * session's "common" map. process reads the user role from the session and builds the fixed query
 * parameters from it. It creates the user client from a configured class name, trims the
 * description to a valid sheet name and lets the client fill a new workbook. It then sizes the
 * columns, sets the response headers and writes the workbook to the response. Failures at any step
 * are stored as errorReport and rethrown as ServletException.
 */
package it.csi.smrcomms.rpparser.presentation.view;

import it.csi.smrcomms.rpparser.client.IReportDinUserClient;
import it.csi.smrcomms.rpparser.dto.TipologiaReportVO;
import it.csi.smrcomms.rpparser.util.ExcelServlet;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.rpparser.util.ReportDinUtils;
import it.csi.smrcomms.rpparser.util.ReportQueryUtilReportDinParser;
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

	public RisultatoTipologiaReportServletExcel() {
		super();
	}
 
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
	}
  
	public void doGet(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException { 
		process(request, response);
	} 
 
	public void doPost(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException { 
		process(request, response);
	}
 
	public void destroy() {
		super.destroy();
	}
   
	private void process (HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException {
		
		try {
	
		  	ReportDinLogger.info(this," - RisultatoTipologiaReportServletExcel.jsp - INIZIO PAGINA ");
		
			HttpSession session = request.getSession(true);
			// Unlike the HTML view, the report type comes from the session map "common", which
			// must hold a "tipologiaReportVO" entry.
			HashMap common = (HashMap)session.getAttribute("common");
			TipologiaReportVO tipologiaReportVO = (TipologiaReportVO) common.get("tipologiaReportVO");
			// The empty workbook is handed to the client, and the workbook the client returns is
			// the one that gets written.
			HSSFWorkbook workBook = new HSSFWorkbook();
			
			// Ottiene il ruolo utente in questione
			RuoloUtenza ruoloUtenza = ReportDinUtils.getRuoloUtenza(session);
			
			IReportDinUserClient userClient = null;
			HashMap parametriFissiRpparser = null;
			
			// Costruisce i parametri fissi per la query a seconda del ruolo utente
			try {
			   // Fixed query values depend on the user role; a failure here stops the export
			   // before any client is created.
			   parametriFissiRpparser = ReportQueryUtilReportDinParser.buildFixedSymbol(ruoloUtenza);
			}catch(Exception ex) {
			  request.setAttribute("errorReport", ex);
			  ReportDinLogger.fatal(this, "RisultatoTipologiaReportServletExcel buildFixedSymbol  "+ex.getMessage());
			  throw new ServletException("buildFixedSymbol() "+ex.getMessage());
			}
			
			//ottengo il classname dell'user client, creo l'userclient cast in base al client e metodi invocati
			try {
				// The client class is chosen by a constant and built by reflection, so it needs a
				// public no-argument constructor and must implement IReportDinUserClient.
				Class classUserClient = Class.forName( ReportDinConstants.CLIENT_CLASS_NAME);
				userClient = (IReportDinUserClient) classUserClient.newInstance();
			} catch (Exception ex) {
				request.setAttribute("errorReport", ex);
				ReportDinLogger.fatal(this,  "RisultatoTipologiaReportServletExcel Creation  userClient error:  "+ex.toString());
				throw new ServletException("Creation  userClient error: " + ex.getMessage());
			}
			
			String descrizioneReport = tipologiaReportVO.getDescrizioneTipologia();
			
			if (descrizioneReport != null) {
				int len = descrizioneReport.length();
				// Long descriptions are shortened first, e.g. a 30-character text becomes its
				// first 23 characters plus "...", 26 in all.
				if (len > 23) {
					descrizioneReport = descrizioneReport.substring(0, 23) + "...";
				}
				// POI's helper then replaces characters that sheet names cannot hold and keeps the
				// name within the sheet-name length limit; a null description is passed on as
				// null.
				descrizioneReport = WorkbookUtil.createSafeSheetName(descrizioneReport);
			}			
			workBook = userClient.getRisultatoQuery( tipologiaReportVO, parametriFissiRpparser, workBook, descrizioneReport);
			// Column sizing is inherited from ExcelServlet and runs after the client has filled
			// the sheet.
			this.autosizeColumns(workBook);
			OutputStream out = response.getOutputStream();
			// Headers are set before the workbook writes any bytes, while the response can still
			// take them.
			this.setResponseHeader(response,request);
			workBook.write(out);
			out.close();
			
			ReportDinLogger.info(this," - RisultatoTipologiaReportServletExcel.jsp - FINE PAGINA ");
					 

		} catch (Exception ex){			
			// ServletExceptions thrown by the inner catches also land here, so they are logged
			// again and wrapped once more with their message.
			request.setAttribute("errorReport", ex);
			ReportDinLogger.fatal(this, "RisultatoTipologiaReportServletExcel Exception  " + ex.toString() );
			throw new ServletException(ex.getMessage());
		}
	}  
}
