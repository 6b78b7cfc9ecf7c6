/*
 * Servlet that shows one report type's input variables and, on confirmation, reads the values the
 * user entered. GET and POST both run process. It requires the idTipologia parameter, builds fixed
 * parameters from the session's user role, and creates the user client by reflection. It then
 * loads the report type through the facade client. On a confirmation request it copies each
 * variable's submitted values into the variable objects and validates them. When there are no
 * errors it stores the report type in the session map "common". Every path ends by forwarding to
 * the detail view or by throwing ServletException.
 */
package it.csi.smrcomms.rpparser.presentation.ctrl;

import it.csi.smrcomms.rpparser.client.IReportDinUserClient;
import it.csi.smrcomms.rpparser.client.ReportDinFacadeClient;
import it.csi.smrcomms.rpparser.dto.TipologiaReportVO;
import it.csi.smrcomms.rpparser.dto.ValoriVariabileVO;
import it.csi.smrcomms.rpparser.dto.VariabileReportVO;
import it.csi.smrcomms.rpparser.util.JavaScriptStringProcessor;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.rpparser.util.ReportDinUtils;
import it.csi.smrcomms.rpparser.util.ReportQueryUtilReportDinParser;
import it.csi.smrcomms.rpparser.util.ValidationErrors;
import it.csi.smrcomms.rpparser.util.Validator;
import it.csi.solmr.dto.profile.RuoloUtenza;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class DettaglioTipologiaReportServlet extends HttpServlet {

  private static final String VIEW = ReportDinConstants.LINK_VIEW_DETTAGLIO_TIPOLOGIA;

  public void init( ServletConfig config ) throws ServletException {
    super.init( config );
  }


  public void doGet( HttpServletRequest request, HttpServletResponse response ) throws ServletException, IOException {
    process( request, response );
  }

  public void doPost( HttpServletRequest request, HttpServletResponse response ) throws ServletException, IOException {
    process( request, response );
  }


  public void destroy() {
    super.destroy();
  }

  /**
   * Holds all request handling. A failure anywhere is stored in the "errorReport" request
   * attribute, logged as fatal, and rethrown as a ServletException.
   */
  private void process( HttpServletRequest request, HttpServletResponse response ) throws ServletException, IOException {
    try {
    	
	    HttpSession session=request.getSession(true);
	    ValidationErrors validationErrors=new ValidationErrors();
	    ReportDinFacadeClient reportDinFacadeClient=new ReportDinFacadeClient();
    	
	    RuoloUtenza ruoloUtenza=ReportDinUtils.getRuoloUtenza(session);
	    
	    String idTipologia=request.getParameter("idTipologia");
	    // Stops early without a report type id. A non-numeric id is not checked here; it fails
	    // later in new Long and reaches the outer catch.
	    if (idTipologia==null){
	    	throw new ServletException("Tipologia report non selezionata");
	    }
	    
	    HashMap parametriFissiRpparser=null;
	    IReportDinUserClient userClient=null;
	    try{
	    	 // These fixed parameters come from the logged-in user's role and are passed on to the
	    	 // service when it loads the variables and their values.
	    	 parametriFissiRpparser=ReportQueryUtilReportDinParser.buildFixedSymbol(ruoloUtenza);
	    }catch (Exception ex) {
	    	request.setAttribute("errorReport", ex);
	  	  	ReportDinLogger.fatal(this, "DettaglioTipologiaReportServlet buildFixedSymbol Exception  " + ex.toString());
	  	  // Thrown inside the outer try, so the outer catch records, logs, and wraps it once more.
	  	  throw new ServletException("buildFixedSymbol() "+ex.getMessage());

		}
	    
	    try{
		    // The client class is named by a constant and must have a public no-argument
		    // constructor and implement IReportDinUserClient, or the cast or newInstance fails.
		    Class classUserClient = Class.forName(ReportDinConstants.CLIENT_CLASS_NAME);
		    userClient = (IReportDinUserClient)classUserClient.newInstance();
		}catch (Exception ex) {
	  	  	request.setAttribute("errorReport", ex);
	  	  	ReportDinLogger.fatal(this, "DettaglioTipologiaReportServlet Creation  userClient error Exception  " + ex.toString());
	  	  	throw new ServletException("Creation  userClient error: "+ex.getMessage());

		}
	    
	    TipologiaReportVO tipologiaReportVO=reportDinFacadeClient.getElencoVariabiliAndValoriByIdTipologia(new Long(idTipologia),parametriFissiRpparser,userClient);
	    HashMap hVariabiliReport=tipologiaReportVO.getVariabiliReport();
	    
	    // Orders the variables by their progressive number so the view can list them in that
	    // order. Variables that share a number overwrite each other here. For example, numbers 1,
	    // 2, 2 give two map entries while the counter below reaches 3.
	    TreeMap tVariabiliReportByNumeroProgressivo=new TreeMap();
	    VariabileReportVO variabileReportVO=null;
	    int cntVariabileNumeroProgressivo=0;
	    Iterator itVariabiliReportByNomeSegnaposto=hVariabiliReport.values().iterator();
	    while(itVariabiliReportByNomeSegnaposto.hasNext()){
	    	variabileReportVO=(VariabileReportVO)itVariabiliReportByNomeSegnaposto.next();
	    	ReportDinLogger.debug(this, "variabileReportVO.getNumeroProgressivo(): "+variabileReportVO.getNumeroProgressivo());
	    	ReportDinLogger.debug(this, "variabileReportVO.getNomeSegnaposto(): "+variabileReportVO.getNomeSegnaposto());
	    	ReportDinLogger.debug(this, "variabileReportVO.getValoreSegnaposto(): "+variabileReportVO.getValoreSegnaposto());
	    	
	    	tVariabiliReportByNumeroProgressivo.put(variabileReportVO.getNumeroProgressivo(), variabileReportVO);
	    	cntVariabileNumeroProgressivo++;
	    }
	    ReportDinLogger.debug(this, "tVariabiliReportByNumeroProgressivo: "+tVariabiliReportByNumeroProgressivo);
	    ReportDinLogger.debug(this, "cntVariabileNumeroProgressivo: "+cntVariabileNumeroProgressivo);
	    
	    
	    request.setAttribute("tVariabiliReportByNumeroProgressivo", tVariabiliReportByNumeroProgressivo);
	    
	    ReportDinLogger.debug(this, "Before if(request.getParameter(\"confermaD\")!=null)");
	    // The variable list is shown on every request, but submitted values are read only when the
	    // request carries the confermaD parameter.
	    if(request.getParameter("confermaD")!=null){
	    	ReportDinLogger.debug(this, "if(request.getParameter(\"confermaD\")!=null)");
	    	int cntVariabili=1;

        	Iterator itVariabiliReport=hVariabiliReport.values().iterator();
        	ReportDinLogger.debug(this, "itVariabiliReport.hasNext(): "+itVariabiliReport.hasNext());
        	while(itVariabiliReport.hasNext()){
        		variabileReportVO=(VariabileReportVO)itVariabiliReport.next();
        		// Clears any earlier value first, so a variable whose format matches neither
        		// branch below ends with a null value.
        		variabileReportVO.setValoreImpostatoUtente(null);
        		
        		// Formats N, S, D and A, compared ignoring case, take a single request parameter
        		// named exactly as the variable's placeholder.
        		if(	(variabileReportVO.getFormatoDato()).equalsIgnoreCase("N")||
        			(variabileReportVO.getFormatoDato()).equalsIgnoreCase("S")||
        			(variabileReportVO.getFormatoDato()).equalsIgnoreCase("D")||
        			(variabileReportVO.getFormatoDato()).equalsIgnoreCase("A")){
        			
        			variabileReportVO.setValoreImpostatoUtente(request.getParameter(variabileReportVO.getNomeSegnaposto()));
        			JavaScriptStringProcessor jsp=new JavaScriptStringProcessor();
        			String parametroImpostato=request.getParameter(variabileReportVO.getNomeSegnaposto());
        			
        			ReportDinLogger.debug(this, "parametroImpostato: "+parametroImpostato);
        			// The raw value is replaced by its form after procesUnDecode. The earlier
        			// assignment from the raw parameter is overwritten.
        			String undecodeStringParameter=jsp.procesUnDecode(parametroImpostato);
        			ReportDinLogger.debug(this, "undecodeStringParameter: "+undecodeStringParameter);
        			variabileReportVO.setValoreImpostatoUtente(undecodeStringParameter);
        			
        		}
        		// Format M is a multi-selection. Each possible value has its own request
        		// parameter, named by the placeholder followed by that value's id.
        		if((variabileReportVO.getFormatoDato()).equalsIgnoreCase("M")){
        			String valoreImpostatoVariabile=null;
        			TreeMap valoriImpostatiUtenteCasoMultiSelezione=new TreeMap();
        			int cntValori=1;
        			ValoriVariabileVO valoriVariabileVO=null;
        			HashMap hValoriVariabile=variabileReportVO.getValoriVariabile();
		        	Iterator itValoriVariabile=hValoriVariabile.values().iterator();
        			while(itValoriVariabile.hasNext()){
	        			valoriVariabileVO=(ValoriVariabileVO)itValoriVariabile.next();
	        			
			        	
					    	ReportDinLogger.debug(this, "Ctrl - variabileReportVO.getQueryPopolamentoVariabile(): "+variabileReportVO.getQueryPopolamentoVariabile());
				        	String idRptVariabile="";
				        	// Values loaded by a population query are identified by their code,
				        	// and fixed values by their row id. For placeholder P_COM and id 12,
				        	// the parameter read is P_COM12.
				        	if(variabileReportVO.getQueryPopolamentoVariabile()==null){
				        		idRptVariabile=valoriVariabileVO.getIdRptValoriVariabile();
				        	}else{
				        		idRptVariabile=valoriVariabileVO.getCodice();
				        	}
				        	ReportDinLogger.debug(this, "Ctrl - idRptVariabile");
					    
	        			JavaScriptStringProcessor jsp=new JavaScriptStringProcessor();
	        			valoreImpostatoVariabile=request.getParameter(variabileReportVO.getNomeSegnaposto()+idRptVariabile);
	        			ReportDinLogger.debug(this, "valoreImpostatoVariabile: "+valoreImpostatoVariabile);
	        			String undecodeStringParameter=jsp.procesUnDecode(valoreImpostatoVariabile);
	        			ReportDinLogger.debug(this, "undecodeStringParameter: "+undecodeStringParameter);
        			
	        			
	        			ReportDinLogger.debug(this, "undecodeStringParameter: "+undecodeStringParameter);

	        			
	        			// Only non-blank values count. A single selected value marks the variable
	        			// with S, while values left empty are neither stored nor clear the mark.
	        			if( Validator.isNotEmpty(undecodeStringParameter)&&
        					Validator.isNotEmpty(undecodeStringParameter.trim())){
	        				
			        		variabileReportVO.setValoreImpostatoUtente("S");
			        		valoriImpostatiUtenteCasoMultiSelezione.put(variabileReportVO.getNomeSegnaposto()+idRptVariabile, undecodeStringParameter);
			        	}
	        			ReportDinLogger.debug(this, "cntVariabili/cntValori: "+cntVariabili+"/"+cntValori);
			        	cntValori++;
		        	}
		        	// Stored even when empty, so the validation always finds a map for
		        	// multi-selection variables.
		        	variabileReportVO.setValoriImpostatiUtenteCasoMultiSelezione(valoriImpostatiUtenteCasoMultiSelezione);
        		}
        		
        		ReportDinLogger.debug(this, "cntVariabili: "+cntVariabili);
	        	cntVariabili++;
	        	
        	}
		      tipologiaReportVO.setVariabiliReport(hVariabiliReport);
		      // Validation runs on the values collected above. Its result replaces the empty error
		      // list created at the start.
		      validationErrors = tipologiaReportVO.validateVariabiliTipologiaReport();
		      ReportDinLogger.debug(this, "validationErrors.size(): "+validationErrors.size());
		      // The report type reaches the session for later steps only when every variable is
		      // valid. A failed validation leaves any earlier "common" attribute in place.
		      if (validationErrors.size()==0){
		    	  HashMap common=new HashMap();
		    	  common.put("tipologiaReportVO", tipologiaReportVO);
		    	  session.setAttribute("common", common);
		      }
	    }
		    // Set on every path, so the view gets an empty error list when the form was not
		    // confirmed.
		    request.setAttribute("errors", validationErrors);
		    request.setAttribute("tipologiaReportVO", tipologiaReportVO);
		    request.setAttribute("ruoloUtenza", ruoloUtenza);
		    ReportDinLogger.debug(this, "VIEW: "+VIEW);
		    
		    // Forwards rather than redirects, so the request attributes set above stay visible to
		    // the view.
		    request.getRequestDispatcher(VIEW).forward(request, response);
		    return;
    }  
    catch(Exception ex) { 
        request.setAttribute("errorReport", ex);
      	ReportDinLogger.fatal(this, "DettaglioTipologiaReportServlet Exception  " + ex.toString());
      	
		throw new ServletException(ex);
    }
  }

}
