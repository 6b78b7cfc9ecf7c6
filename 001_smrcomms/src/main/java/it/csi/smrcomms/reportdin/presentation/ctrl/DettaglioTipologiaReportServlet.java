/*
 * Shows the detail form of one report type and, once the form is confirmed, reads and validates
 * the user's choices. GET and POST both run process. It builds fixed parameters from the session
 * user's role, creates the configured IReportDinUserClient by reflection, and loads the type with
 * its variables and values through ReportDinFacadeClient. It then exposes the variables to the
 * view ordered by progressive number. When confermaD is present, each variable's value is read
 * from request parameters named after its placeholder, and valid choices go into the session under
 * common while errors go into the request. If no exception occurs, the request is then forwarded
 * to VIEW.
 */
package it.csi.smrcomms.reportdin.presentation.ctrl;

import it.csi.smrcomms.reportdin.client.IReportDinUserClient;
import it.csi.smrcomms.reportdin.client.ReportDinFacadeClient;
import it.csi.smrcomms.reportdin.dto.TipologiaReportVO;
import it.csi.smrcomms.reportdin.dto.ValoriVariabileOutput;
import it.csi.smrcomms.rpparser.dto.ValoriVariabileVO;
import it.csi.smrcomms.reportdin.dto.VariabileReportOutput;
import it.csi.smrcomms.reportdin.dto.VariabileReportVO;
import it.csi.smrcomms.rpparser.util.JavaScriptStringProcessor;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.reportdin.util.ReportDinUtils;
import it.csi.smrcomms.reportdin.util.ReportQueryUtil;
import it.csi.smrcomms.rpparser.util.ValidationErrors;
import it.csi.smrcomms.rpparser.util.Validator;
import it.csi.solmr.dto.profile.RuoloUtenza;

import java.io.IOException;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class DettaglioTipologiaReportServlet extends HttpServlet {
	/**
	 * Target of the final forward, reached whether or not validation passed, but not when an
	 * exception is thrown.
	 */
	private static final String VIEW=ReportDinConstants.LINK_VIEW_DETTAGLIO_TIPOLOGIA;
	/**
	 * Constructor of the object.
	 */
	public DettaglioTipologiaReportServlet() {
		super();
	}

	/**
	 * Initialization of the servlet.
	 */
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

	/**
	 * Destruction of the servlet.
	 */
	public void destroy() {
		super.destroy();
	}
	/**
	 * Every exception, including the ServletExceptions thrown inside, reaches the outer catch,
	 * which stores it as errorReport and rethrows it wrapped in a new ServletException.
	 */
	private void process(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		try {
			// Passing true creates a session when none exists, so the common map can be stored on
			// a first request.
			HttpSession session=request.getSession(true);

			ReportDinFacadeClient reportDinFacadeClient=new ReportDinFacadeClient();
			
			RuoloUtenza ruoloUtenza=ReportDinUtils.getRuoloUtenza(session);

			String idTipologia=request.getParameter("idTipologia");
			// A missing id stops the request; a present but non-numeric id instead fails later at
			// new Long with NumberFormatException.
			if(idTipologia==null)
				throw new ServletException("Tipologia report non selezionata");

			HashMap parametriFissiHtmpl=null;
			IReportDinUserClient userClient = null;
			/***
			 * Build Filter
			 */
			try{
				// The fixed parameters come only from the user's role read from the session.
				parametriFissiHtmpl=ReportQueryUtil.buildFixedSymbol(ruoloUtenza);

			}catch(Exception ex){

				//Save report error on request
				request.setAttribute("errorReport", ex);

				ReportDinLogger.fatal(this,"DettaglioTipologiaReportServlet buildFixedSymbol Exception  "+ex.toString());
				throw new ServletException("buildFixedSymbol() "+ex.getMessage());
			}

			/***
			 * Creation of user Client instance
			 */
			try{

				//Crea l'istanza della classe implementazione della interfaccia IReportDinUserClient
				Class classUserClient=Class.forName(ReportDinConstants.CLIENT_CLASS_NAME);
				// The configured class must have an accessible no-argument constructor and
				// implement IReportDinUserClient, or instantiation or the cast fails here.
				userClient=(IReportDinUserClient)classUserClient.newInstance();
			}catch(Exception ex){

				//Save report error on request
				request.setAttribute("errorReport", ex);

				ReportDinLogger.fatal(this,"DettaglioTipologiaReportServlet Creation  userClient error Exception  "+ex.toString());
				throw new ServletException("Creation  userClient error: "+ex.getMessage());
			}
			
			
			TipologiaReportVO tipologiaReportVO=reportDinFacadeClient.getElencoVariabiliAndValoriByIdTipologia(new Long(idTipologia),parametriFissiHtmpl,userClient);
			
			VariabileReportOutput[] variabiliReportArr=tipologiaReportVO.getVariabiliReportArr();
			
			// TreeMap sorts the variables by ascending progressive number for the view; two
			// variables with the same number keep only the later one, and a null number would
			// throw under natural ordering.
			TreeMap tVariabiliReportByNumeroProgressivo=new TreeMap();
			
			VariabileReportVO variabileReportVO=null;

			// Counts the entries put into the map, but it is only logged.
			int cntVariabileNumeroProgressivo=0;
			if(variabiliReportArr!=null && variabiliReportArr.length > 0){
				for (int i = 0; i < variabiliReportArr.length; i++) {
					
					VariabileReportOutput variabileReportOutput=variabiliReportArr[i];
					
					variabileReportVO=variabileReportOutput.getVariabileReportVO();

					ReportDinLogger.debug(this,"variabileReportVO.getNumeroProgressivo(): "+variabileReportVO.getNumeroProgressivo());
				
					ReportDinLogger.debug(this,"variabileReportVO.getNomeSegnaposto(): "+variabileReportVO.getNomeSegnaposto());

					ReportDinLogger.debug(this,"variabileReportVO.getValoreSegnaposto(): "+variabileReportVO.getValoreSegnaposto());
					
					tVariabiliReportByNumeroProgressivo.put(variabileReportVO.getNumeroProgressivo(), variabileReportVO);
					cntVariabileNumeroProgressivo++;
				}// FINE Ciclo variabiliReportArr.
			}//FINE if(variabiliReportArr!=null 
			ReportDinLogger.debug(this,"tVariabiliReportByNumeroProgressivo: "+tVariabiliReportByNumeroProgressivo);
			
			ReportDinLogger.debug(this,"cntVariabileNumeroProgressivo: "+cntVariabileNumeroProgressivo);
			
			request.setAttribute("tVariabiliReportByNumeroProgressivo", tVariabiliReportByNumeroProgressivo);
			
			ReportDinLogger.debug(this,"Before if(request.getParameter(\"confermaD\")!=null)");
			
			// Without confermaD the page only shows the form, with no reading or validation of
			// choices.
			if(request.getParameter("confermaD")!=null){

				ReportDinLogger.debug(this,"if(request.getParameter(\"confermaD\")!=null)");
				
				int cntVariabili=1;
				
				if(variabiliReportArr!=null && variabiliReportArr.length > 0){
					for (int j = 0; j < variabiliReportArr.length; j++) {
						VariabileReportOutput variabileReportOutput=variabiliReportArr[j];
						variabileReportVO=variabileReportOutput.getVariabileReportVO();
						
						// Cleared first so a variable whose format matches none of the branches
						// below ends with no user value.
						variabileReportVO.setValoreImpostatoUtente(null);
						
						//Recupero dalla request per la variabile corrente le scelte effettuate dall'utente
						if(variabileReportVO.getFormatoDato().equalsIgnoreCase("N")||
								variabileReportVO.getFormatoDato().equalsIgnoreCase("S")||
								variabileReportVO.getFormatoDato().equalsIgnoreCase("D")||
								variabileReportVO.getFormatoDato().equalsIgnoreCase("A")){

							// Single-value formats N, S, D and A read one parameter named exactly
							// after the placeholder.
							variabileReportVO.setValoreImpostatoUtente(request.getParameter(variabileReportVO.getNomeSegnaposto()));
							
							JavaScriptStringProcessor jsp=new JavaScriptStringProcessor();

							String parametroImpostato=request.getParameter(variabileReportVO.getNomeSegnaposto());
	
							ReportDinLogger.debug(this,"parametroImpostato: "+parametroImpostato);
														
							// The raw parameter set above is run through procesUnDecode, and the
							// decoded text replaces it.
							String undecodeStringParameter=jsp.procesUnDecode(parametroImpostato);

							ReportDinLogger.debug(this,"undecodeStringParameter: "+undecodeStringParameter);
															
							variabileReportVO.setValoreImpostatoUtente(undecodeStringParameter);
															
						}//fine if (variabileReportVO.getFormatoDato
						// Multi-select reads one parameter per candidate value, named placeholder
						// plus value id; for example, placeholder P and id 7 read parameter P7.
						if(variabileReportVO.getFormatoDato().equalsIgnoreCase("M")){
							Vector<ValoriVariabileOutput> valoriImpostatiUtenteCasoMultiSelezione=new Vector<ValoriVariabileOutput>();

							String valoreImpostatoVariabile=null;

							int cntValori=1;

							ValoriVariabileVO valoriVariabileVO=null;


							ValoriVariabileOutput[] valoriVariabileArr=variabileReportVO.getValoriVariabileArr();
							for (int i = 0; i < valoriVariabileArr.length; i++) {
								ValoriVariabileOutput valoriVariabileOutput=valoriVariabileArr[i];
								valoriVariabileVO=valoriVariabileOutput.getValVariabileVO();

								ReportDinLogger.debug(this,"Ctrl - variabileReportVO.getQueryPopolamentoVariabile(): "+variabileReportVO.getQueryPopolamentoVariabile());
								String idRptVariabile="";
								// Without a population query the values are identified by their
								// row id; with a query, by their code.
								if(variabileReportVO.getQueryPopolamentoVariabile()==null){
									idRptVariabile=valoriVariabileVO.getIdRptValoriVariabile();
									}
								else
									idRptVariabile=valoriVariabileVO.getCodice();

								
								ReportDinLogger.debug(this,"Ctrl - idRptVariabile");
								
								JavaScriptStringProcessor jsp=new JavaScriptStringProcessor();

								valoreImpostatoVariabile=request.getParameter(variabileReportVO.getNomeSegnaposto()+idRptVariabile);

								ReportDinLogger.debug(this,"valoreImpostatoVariabile: "+valoreImpostatoVariabile);
								
								String undecodeStringParameter=jsp.procesUnDecode(valoreImpostatoVariabile);

								ReportDinLogger.debug(this,"undecodeStringParameter: "+undecodeStringParameter);
								
								ReportDinLogger.debug(this,"undecodeStringParameter: "+undecodeStringParameter);
								
								// Only non-blank text counts as chosen: the variable is marked S
								// and the text is parsed as a Long, so non-numeric text throws
								// NumberFormatException.
								if(Validator.isNotEmpty(undecodeStringParameter) && Validator.isNotEmpty(undecodeStringParameter.trim())){
									variabileReportVO.setValoreImpostatoUtente("S");

									ValoriVariabileOutput valoreScelto=new ValoriVariabileOutput();
									valoreScelto.setNumVariabile(new Long(undecodeStringParameter));
									valoriImpostatiUtenteCasoMultiSelezione.add(valoreScelto);
								}
								// Both counters serve only this log line.
								ReportDinLogger.debug(this,"cntVariabili/cntValori: "+cntVariabili+"/"+cntValori);

								cntValori++;
							}//fine ciclo valoriVariabileArr

							// With nothing chosen the array is empty and the user value stays null
							// from the reset above.
							variabileReportVO.setValoriImpostatiUtenteCasoMultiSelezioneArr(valoriImpostatiUtenteCasoMultiSelezione.toArray(new ValoriVariabileOutput[0]));
						}//FINE if multiselect
						
						ReportDinLogger.debug(this,"cntVariabili: "+cntVariabili);
						
						cntVariabili++;
					}//FINE FOR variabiliReportArr
				}//Fine if(variabiliReportArr!=null 
				//Eseguo la validazione delle variabili
				ValidationErrors validationErrors=new ValidationErrors();
				
				// The same array, now carrying the user values, is set back on the type before it
				// validates its own variables.
				tipologiaReportVO.setVariabiliReportArr(variabiliReportArr);
				validationErrors=tipologiaReportVO.validateVariabiliTipologiaReport();
				
				ReportDinLogger.debug(this,"validationErrors.size(): "+validationErrors.size());

				// A new map replaces any earlier common attribute in the session, so only the
				// latest confirmed type is kept.
				if(validationErrors.size()==0){
					//Nessun errore, memorizza in sessione le scelte effettuate dall'utente per procedere con l'esecuzione del report
					HashMap common=new HashMap();
					common.put("tipologiaReportVO", tipologiaReportVO);
					session.setAttribute("common", common);
					
				}else{
					//Inserisco nel request la lista degli errori
					request.setAttribute("errors",validationErrors);
				}
			}//FINE if(request.getParameter("confermaD")!=null)

			
			// Set after the confirmation branch so the view sees the user's values along with any
			// errors.
			request.setAttribute("tipologiaReportVO",tipologiaReportVO);
			request.setAttribute("ruoloUtenza",ruoloUtenza);
			
			ReportDinLogger.debug(this,"VIEW: "+VIEW);
			
			request.getRequestDispatcher(VIEW).forward(request,response);
			
		} catch (Exception ex) {
			// Kept on the request so an error page can show the original exception.
			request.setAttribute("errorReport",ex);
			ReportDinLogger.fatal(this,"DettaglioTipologiaReportServlet Exception  "+ex.toString());
			throw new ServletException(ex);
		}
	}
}
