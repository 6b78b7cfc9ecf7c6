/*
 * Builds the HTML page with the query results of one report type, taken from the tipologiaReportVO
 * request attribute. process reads the user role from the session and builds the fixed query
 * parameters from it. It writes the common layout, sets the type id, description and column count,
 * then creates the user client by reflection. The client writes the results into the parser, after
 * which errors are applied, a button block with the Excel export link is added and the page is
 * printed. Failures are logged, stored as errorReport and rethrown as IOException.
 */
package it.csi.smrcomms.rpparser.presentation.view;

import it.csi.smrcomms.rpparser.client.IReportDinUserClient;
import it.csi.smrcomms.rpparser.dto.TipologiaReportVO;
import it.csi.smrcomms.rpparser.interfacecsi.LayoutInterface;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.rpparser.util.ReportDinParserUtil;
import it.csi.smrcomms.rpparser.util.ReportDinUtils;
import it.csi.smrcomms.rpparser.util.ReportQueryUtilReportDinParser;
import it.csi.smrcomms.rpparser.util.ValidationErrors;
import it.csi.smrcomms.rpparser.util.parser.ReportDinParser;
import it.csi.smrcomms.rpparser.util.parser.ReportDinParserFactory;
import it.csi.solmr.dto.profile.RuoloUtenza;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class RisultatoTipologiaReportServletView extends HttpServlet {
	 
	/**
	 * Layout key used to build a fresh parser on each request.
	 */
	private static final String  LAYOUT = ReportDinConstants.LAYOUT_RISULTATO_TIPOLOGIA;

	public RisultatoTipologiaReportServletView() {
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
			//ottengo l'application context
			ServletContext application = this.getServletContext();		
	  	
			ReportDinLogger.info(this," - risultatoTipologiaReportView.jsp - INIZIO PAGINA ");
		
			// getSession(true) creates a session when none exists, so the role lookup always gets
			// a session object.
			HttpSession session = request.getSession(true);
			
			//Ottiene il ruolo utente in questione
			RuoloUtenza ruoloUtenza = ReportDinUtils.getRuoloUtenza(session);
			
			//creo il parser
			ReportDinParser htmpl = ReportDinParserFactory.getInstance(application).getReportDinParser(LAYOUT);
			
			HashMap parametriFissiRpparser = null;
			
			// Costruisce i parametri fissi a seconda del ruolo utente 
			
				try {
					// Fixed query values depend on the role; a failure is rethrown as
					// ServletException and then caught again by the outer catch.
					parametriFissiRpparser = ReportQueryUtilReportDinParser.buildFixedSymbol(ruoloUtenza);
				}catch(Exception ex) {
				  request.setAttribute("errorReport", ex);
				  ReportDinLogger.fatal(this, "risultatoTipologiaReportView buildFixedSymbol()  "+ex.toString());
				  throw new ServletException("buildFixedSymbol() "+ex.getMessage());
				}
			//scrivo il layout
			LayoutInterface lInterface = ReportDinUtils.getIntLayout();
			// The common layout is written before the report-specific fields and the result rows.
			lInterface.writeLayout(htmpl,request);
		
			TipologiaReportVO tipologiaReportVO = (TipologiaReportVO) request.getAttribute("tipologiaReportVO");

			// The tipologiaReportVO attribute is expected on the request; its id and description
			// head the page.
			htmpl.set("idTipologiaReport",tipologiaReportVO.getIdRptTipologia());
			htmpl.set("descrizioneReport",tipologiaReportVO.getDescrizioneTipologia());
			
			// The column count is set as text only when the list of columns exists, e.g. 5 columns
			// give "5".
			if(tipologiaReportVO!=null && tipologiaReportVO.getColonneReport()!=null)
				htmpl.set("numeroColonneRisultato", new String(""+tipologiaReportVO.getColonneReport().size()));

			IReportDinUserClient userClient = null;
			//ottengo il classname dell'user client, creo l'userclient cast in base al client e metodi invocati
			try {
				// The client class comes from a constant and is built by reflection, so it needs a
				// public no-argument constructor.
				Class classUserClient = Class.forName( ReportDinConstants.CLIENT_CLASS_NAME);
				userClient = (IReportDinUserClient) classUserClient.newInstance();
			}catch(Exception ex){		 
				request.setAttribute("errorReport", ex);
				ReportDinLogger.fatal(this,  "risultatoTipologiaReportView Creation  userClient error: "+ex.toString());
				throw new ServletException("Creation  userClient error: " + ex.getMessage());
			}
			 
			// The parser returned by the client replaces htmpl, and every later call works on that
			// returned parser.
			htmpl = userClient.getRisultatoQuery( tipologiaReportVO, parametriFissiRpparser, htmpl);
		  
			ValidationErrors errors = (ValidationErrors) request.getAttribute("errors");
			// Errors are applied after the client has written the result rows.
			ReportDinParserUtil.setErrors(htmpl, errors, request);
		  
			//blocco pulsanti con il link all'export excel
			htmpl.newBlock("bloccoPulsanti");
			// The export link is a fixed constant, so it carries no query values of its own.
			htmpl.set("linkRisultatoTipologiaXls",ReportDinConstants.LINK_EXCEL_RISULTATO_TIPOLOGIA);
			ServletOutputStream out = response.getOutputStream();
			out.print(htmpl.text());
				
			ReportDinLogger.info(this," - risultatoTipologiaReportView.jsp - FINE PAGINA ");
		} catch (Exception ex){
			// Every failure, including the ServletExceptions above, ends up here and leaves as an
			// IOException carrying only the message.
			ex.printStackTrace();			
			request.setAttribute("errorReport", ex);
			ReportDinLogger.fatal(this, "risultatoTipologiaReportView Exception  "+ex.toString() );
			throw new IOException(ex.getMessage());
		}
	}  
}
