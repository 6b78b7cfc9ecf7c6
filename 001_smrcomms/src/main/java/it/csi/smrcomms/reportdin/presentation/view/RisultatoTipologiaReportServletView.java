/*
 * Renders the result of one report type as an HTML page. process builds the fixed query symbols
 * from the session user's role. It fills the shared layout and the report's id, description and
 * column count, then loads the report client by class name and lets it fill the template with the
 * query result. Validation errors and the button block are added last, and the template text is
 * written to the response.
 */
package it.csi.smrcomms.reportdin.presentation.view;

import it.csi.jsf.htmpl.Htmpl;
import it.csi.jsf.htmpl.HtmplFactory;
import it.csi.smrcomms.reportdin.client.IReportDinUserClient;
import it.csi.smrcomms.reportdin.dto.TipologiaReportVO;
import it.csi.smrcomms.reportdin.interfacecsi.LayoutInterface;
import it.csi.smrcomms.rpparser.util.ReportDinParserUtil;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.reportdin.util.ReportDinUtils;
import it.csi.smrcomms.reportdin.util.ReportQueryUtil;
import it.csi.smrcomms.rpparser.util.ValidationErrors;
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
	static final private String LAYOUT = ReportDinConstants.LAYOUT_RISULTATO_TIPOLOGIA;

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
			
			ServletContext application = getServletContext();
			ReportDinLogger.info(this," - risultatoTipologiaReportView.jsp - INIZIO PAGINA ");
			HttpSession session = request.getSession(true);
			// The role is read from a session that is created if missing, and it feeds the fixed
			// query symbols built below.
			RuoloUtenza ruoloUtenza = ReportDinUtils.getRuoloUtenza(session);
			Htmpl htmpl = HtmplFactory.getInstance(application).getHtmpl(LAYOUT);
			
			HashMap parametriFissiHtmpl = null;
			//Preparo i parametri fissi da inserire nella query
			try{
				// A failure here becomes a ServletException, which the outer catch catches again
				// and rethrows as an IOException with errorReport replaced.
				parametriFissiHtmpl = ReportQueryUtil.buildFixedSymbol(ruoloUtenza);
			}catch(Exception ex) {
				request.setAttribute("errorReport", ex);
				ReportDinLogger.fatal(this, "risultatoTipologiaReportView buildFixedSymbol()  " + ex.toString());
				throw new ServletException("buildFixedSymbol() "+ ex.getMessage());
			}

			LayoutInterface lInterface=ReportDinUtils.getIntLayout();
			lInterface.writeLayout(htmpl,request);

			TipologiaReportVO tipologiaReportVO = (TipologiaReportVO)request.getAttribute("tipologiaReportVO");
			// The report type attribute is dereferenced here, so it must be present in the
			// request.
			htmpl.set("idTipologiaReport",tipologiaReportVO.getIdRptTipologia());
			htmpl.set("descrizioneReport",tipologiaReportVO.getDescrizioneTipologia());
			if (tipologiaReportVO != null && tipologiaReportVO.getColonneRisultArr() != null) {
				// The column count is the length of the result column array, so five columns give
				// "5"; without the array the field is not set.
				htmpl.set("numeroColonneRisultato",new String("" + tipologiaReportVO.getColonneRisultArr().length));
			}
			
			IReportDinUserClient userClient = null;
	
			try{
				// The client class is named by a constant and created through reflection, so it
				// needs a public no-argument constructor and must implement IReportDinUserClient.
				Class classUserClient = Class.forName(ReportDinConstants.CLIENT_CLASS_NAME);
				userClient = (IReportDinUserClient) classUserClient.newInstance();
			}catch(Exception ex) {
				request.setAttribute("errorReport", ex);
			    ReportDinLogger.fatal(this,"risultatoTipologiaReportView Creation  userClient error: "+ex.toString());
			    throw new ServletException ("Creation  userClient error: "+ex.getMessage());
			}

			// The client fills the template with the query result and returns it; later steps use
			// the returned template.
			htmpl = userClient.getRisultatoQuery(tipologiaReportVO,parametriFissiHtmpl, htmpl);
	
			ValidationErrors errors = (ValidationErrors) request.getAttribute("errors");
			ReportDinParserUtil.setErrors(htmpl, errors, request);
			// The button block is opened after the result and errors have been placed.
			htmpl.newBlock("bloccoPulsanti");
            ServletOutputStream out = response.getOutputStream();
			out.print(htmpl.text());
			
			ReportDinLogger.info(this," - risultatoTipologiaReportView.jsp - FINE PAGINA ");
		} catch (Exception ex) {
			request.setAttribute("errorReport", ex);
			ReportDinLogger.fatal(this, "risultatoTipologiaReportView Exception  " + ex.toString());
			throw new IOException(ex.getMessage());
        	
		}
        
	}

}
