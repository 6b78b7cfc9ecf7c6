/*
 * Renders the detail page of one report type as HTML from a layout template, using request
 * attributes that must be set before this servlet runs. After the shared layout, the description,
 * the ids and the navigation links are filled, and an onLoad print script is added only after a
 * confirmed submit with no validation errors. The variable map is then walked twice in the same
 * order. The first pass inserts one generated template fragment per variable, chosen by its data
 * format. After refreshLayoutHtmpl, the second pass fills each fragment's placeholders by block
 * name, then errors are applied and the text is written to the response.
 */
package it.csi.smrcomms.reportdin.presentation.view;

import it.csi.jsf.htmpl.Htmpl;
import it.csi.jsf.htmpl.HtmplFactory;
import it.csi.smrcomms.reportdin.dto.RDUtenteVO;
import it.csi.smrcomms.reportdin.dto.TipologiaReportVO;
import it.csi.smrcomms.reportdin.dto.ValoriVariabileOutput;
import it.csi.smrcomms.rpparser.dto.ValoriVariabileVO;
import it.csi.smrcomms.reportdin.dto.VariabileReportVO;
import it.csi.smrcomms.reportdin.interfacecsi.LayoutInterface;
import it.csi.smrcomms.rpparser.util.ReportDinParserUtil;
import it.csi.smrcomms.rpparser.util.JavaScriptStringProcessor;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinEarConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.reportdin.util.ReportDinUtils;
import it.csi.smrcomms.rpparser.util.ValidationErrors;
import it.csi.smrcomms.rpparser.util.Validator;

import java.io.IOException;
import java.util.Iterator;
import java.util.TreeMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * GET and POST share one rendering path and the servlet keeps no per-request fields, so all state
 * lives in local variables of process.
 */
public class DettaglioTipologiaReportServletView extends HttpServlet {
	
	/**
	 * Used both as the template to load and, when the user is not flagged isStructs, as the
	 * relative target of the layoutDettaglioTipologiaReport link.
	 */
	private static final String LAYOUT = ReportDinConstants.LAYOUT_DETTAGLIO_TIPOLOGIA;
	
	
	/**
	 * Only delegates to the superclass; there is no setup to run before requests.
	 */
	@Override
	public void init(ServletConfig config) throws ServletException {
        super.init(config);
    }
	
	
	/**
	 * Delegates to process, so a GET and a POST with the same parameters render the same page.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,IOException { 
		process(request, response); 
	}
	
	
	/**
	 * Same path as doGet; the confermaD check inside process works for either method because it
	 * reads request parameters.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		process(request, response);
	}
	
	
	@Override
	public void destroy() {
		super.destroy();
	}
	
	
	/**
	 * Every exception, including a NullPointerException from a missing request attribute, is
	 * caught below, stored under errorReport and rethrown as an IOException that carries only its
	 * message.
	 */
	private void process(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
			
		try {
			ServletContext application = getServletContext();
			// The template is obtained per request from the factory bound to this servlet context,
			// so every value set below applies only to this response.
			Htmpl htmpl = HtmplFactory.getInstance(application).getHtmpl(LAYOUT);
			
			LayoutInterface lInterface = ReportDinUtils.getIntLayout();
			// The common layout is written first, before the placeholders specific to this page
			// are set on the same template.
			lInterface.writeLayout(htmpl, request);
			
			// Must be present; if it is missing, the getter call on the next line throws and the
			// request ends in the catch block.
			TipologiaReportVO tipologiaReportVO = (TipologiaReportVO) request.getAttribute("tipologiaReportVO");
			
			//DESCRIZIONE REPORT
			htmpl.set("descrizioneReport", tipologiaReportVO.getDescrizioneTipologia() );
			//END DESCRIZIONE REPORT
			
			//ID TIPOLOGIA, MACROCATEGORIA
			htmpl.set("idTipologia",tipologiaReportVO.getIdRptTipologia() );
			htmpl.set("idMacroCategoria", tipologiaReportVO.getIdRptMacroCategoria());
			//END ID TIPOLOGIA
			
			//IMPOSTO I LINK
			String linkLevelBakRoot = ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER==null?"":ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER;			
			 RDUtenteVO utente =   (RDUtenteVO)request.getSession().getAttribute("reportDinamiciUtenteVO");
			// A user with isStructs takes the detail-page link from the session object; with no
			// user in the session, or a user without that flag, the relative path to LAYOUT is
			// used.
			if (utente != null && utente.isStructs()) {
				htmpl.set("layoutDettaglioTipologiaReport", utente.getDetTipologiaReport());
			} else {
			   htmpl.set("layoutDettaglioTipologiaReport", linkLevelBakRoot  + ReportDinConstants.LAYOUT_DETTAGLIO_TIPOLOGIA);
			}

			//NOMI FILE LAYOUTS
			htmpl.set("layoutElencoTipologieReport", linkLevelBakRoot  + ReportDinConstants.LAYOUT_ELENCO_TIPOLOGIE);
			//END NOMI FILE LAYOUTS
			 
			//SCRIPT AL CARICAMENTO DELLA PAGINA
			
				ValidationErrors errors = (ValidationErrors)request.getAttribute("errors");
				
				// The print script is emitted only when confermaD is present and errors is null or
				// empty; for example, confermaD=1 with no errors on report type 7 yields
				// onLoad="javascript:stampa('<page>?idTipologia=7')".
				if(request.getParameter("confermaD")!=null && (errors==null || (errors!=null && errors.size()==0)) ){
					ReportDinLogger.debug(this, "if((errors==null) || (errors!=null && errors.size()==0))");
					linkLevelBakRoot = ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER==null?"":ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER;
					if (utente != null && utente.isStructs()) {
					// The same isStructs choice as for the detail link decides here whether the
					// results page path comes from the session user or from the layout folder
					// constant.
					htmpl.set("openPage", "onLoad=\"javascript:stampa('"+utente.getRisTipologiaReport()+"?idTipologia="+tipologiaReportVO.getIdRptTipologia()+"')\"" , null);	
					}else {
					htmpl.set("openPage", "onLoad=\"javascript:stampa('"+linkLevelBakRoot+ReportDinConstants.LAYOUT_RISULTATO_TIPOLOGIA+"?idTipologia="+tipologiaReportVO.getIdRptTipologia()+"')\"" , null);
					}
							
					ReportDinLogger.debug(this, "openPage: onLoad=\"javascript:stampa('risultato_tipologia_report.shtml?idTipologia="+tipologiaReportVO.getIdRptTipologia()+"')\"");
				}
			//END SCRIPT AL CARICAMENTO DELLA PAGINA
			
			//INIZIO - GENERAZIONE DEL LAYOUT DINAMICO DELLA TIPOLOGIA
			//RECUPERO LA MAPPA DELLE VARIABILI 
			TreeMap tVariabiliReportByNumeroProgressivo = (TreeMap)request.getAttribute("tVariabiliReportByNumeroProgressivo");
		
			VariabileReportVO variabileReportVO = null;
			int cntVariabili = 0;
			int cntValori = 0;
			int cntValoriVariabileCodice = 0;
			Iterator itVariabiliReportByNumeroProgressivo = null; 
			Iterator itValoriVariabileByOrdine = null; 
			int cntValoriSelezionati = 0;
			String progressivoVariabile = null;
			String bloccoVariabileNonVuoto = null;
			// Starts at 1 so the first variable's fragment is named, for example, blkVariabileS1;
			// the second pass counts from 1 in the same order to address it.
			int cntVariabiliDaStampare = 1;
			
			//COSTRUISCO NEL TEMPLATE UN BLOCCO PER OGNI VARIABILE, IN BASE AL FORMATO DEL DATO
			itVariabiliReportByNumeroProgressivo = tVariabiliReportByNumeroProgressivo.values().iterator();
			
			while(itVariabiliReportByNumeroProgressivo.hasNext()){
				
					variabileReportVO = (VariabileReportVO)itVariabiliReportByNumeroProgressivo.next();
					
					// Format codes are compared ignoring case; a code matching none of S, N, D, A
					// or M leaves the fragment from the previous variable, or null for the first
					// one.
					if( variabileReportVO.getFormatoDato().equalsIgnoreCase("S")){																
						bloccoVariabileNonVuoto = printBlockTipoDatoS(new Long( cntVariabiliDaStampare) );
					}else if( variabileReportVO.getFormatoDato().equalsIgnoreCase("N")){
						bloccoVariabileNonVuoto = printBlockTipoDatoN(new Long( cntVariabiliDaStampare) );					
					}else if( variabileReportVO.getFormatoDato().equalsIgnoreCase("D")){					
						bloccoVariabileNonVuoto = printBlockTipoDatoD(new Long( cntVariabiliDaStampare) );
					}
					
					// A and M are tested after the S/N/D chain; since the codes differ, at most
					// one of the five builders runs per variable.
					if( variabileReportVO.getFormatoDato().equalsIgnoreCase("A")){
						
						bloccoVariabileNonVuoto = printBlockTipoDatoA(new Long( cntVariabiliDaStampare));
						
					}
					
					if( variabileReportVO.getFormatoDato().equalsIgnoreCase("M")){
						
						bloccoVariabileNonVuoto = printBlockTipoDatoM(new Long( cntVariabiliDaStampare));
						
					}
					
					
					// Each variable gets its own blkVariabile instance, whose placeholder receives
					// the raw fragment markup, nested block markers included.
					htmpl.newBlock("blkVariabile");
					htmpl.set("blkVariabile.nomeBloccoVariabile" , bloccoVariabileNonVuoto , null);
					
					cntVariabiliDaStampare++;
		
			
			}
			// Called between the passes because the second pass addresses blocks such as
			// blkVariabileA2 that appear only in the markup inserted above.
			htmpl = ReportDinUtils.refreshLayoutHtmpl(htmpl);
			System.out.println("htmpl: "+htmpl);
			
			
				//VALORIZZO I BLOCCHI DELLE VARIABILI
				cntVariabili=1;
				variabileReportVO = null;
				itVariabiliReportByNumeroProgressivo = tVariabiliReportByNumeroProgressivo.values().iterator();
				progressivoVariabile = null;
				while(itVariabiliReportByNumeroProgressivo.hasNext()){
					variabileReportVO =(VariabileReportVO)itVariabiliReportByNumeroProgressivo.next();
					// For example, the third variable with format A is addressed as
					// blkVariabileA3, which combines the format as stored with this counter.
					progressivoVariabile = new String(""+cntVariabili);

					 String IMG_INFO_ULTERIORI = "";
			         IMG_INFO_ULTERIORI = ReportDinConstants.IMG_INFO_ULTERIORI_RUPAR;
					
					ReportDinLogger.debug(this, "\n\n\n\n\n?????????????????????????????????????????????");
				    ReportDinLogger.debug(this, "variabileReportVO: "+variabileReportVO);
				    ReportDinLogger.debug(this, "variabileReportVO.getFormatoDato(): "+variabileReportVO.getFormatoDato());
				    ReportDinLogger.debug(this, "variabileReportVO.getNumeroProgressivo(): "+variabileReportVO.getNumeroProgressivo());
				    ReportDinLogger.debug(this, "variabileReportVO.getNomeSegnaposto(): "+variabileReportVO.getNomeSegnaposto());
				    ReportDinLogger.debug(this, "progressivoVariabile: "+progressivoVariabile);
				    ReportDinLogger.debug(this, "variabileReportVO.getFormatoDato()+progressivoVariabile: "+variabileReportVO.getFormatoDato()+progressivoVariabile);
					ReportDinLogger.debug(this, "?????????????????????????????????????????????\n\n\n\n\n");
					 				    
				    // Opens the variable's own block, which holds the single fragment created for
				    // it in the first pass.
				    htmpl.newBlock(
					    		  ("blkVariabile" + 
					    		  variabileReportVO.getFormatoDato()  + 
					    		  progressivoVariabile));
					
					htmpl.set(("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile) + 
							   ".descrizioneLabel", 
							   variabileReportVO.getDescrizioneLabel());
					
		             // The help icon appears only when extra info is not empty; that text is
		             // placed directly into the title attribute as a tooltip.
		             if (Validator.isNotEmpty(variabileReportVO.getInfoUlteriori()))
		             {
		                 final String TAG_IMG_INFO_ULTERIORI = "<img name=\"aiuto\" src=\""+IMG_INFO_ULTERIORI+"\" title=\""+variabileReportVO.getInfoUlteriori()+"\" />";
		                 htmpl.set(("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile) + ".condizioniDato",TAG_IMG_INFO_ULTERIORI,null);
		             }
					
					// The mandatory marker is shown only when the flag equals FLAG_S ignoring
					// case; a null flag shows nothing.
					if(variabileReportVO.getObbligatorio()!=null && (variabileReportVO.getObbligatorio()).equalsIgnoreCase(ReportDinEarConstants.FLAG_S)){
						htmpl.set(("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile) +
								   ".obbligatorio",
								   "* &nbsp;", null);
					}
					
					// Puts a further placeholder, $$err_ followed by the variable's placeholder
					// name, into the fragment so that the error step at the end can target each
					// field.
					htmpl.set(("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile) +
							   ".errNomeVariabile",
							   "$$err_" 
							   + variabileReportVO.getNomeSegnaposto());
					
					
					// S, N and D all render a single text input: its id is the variable id, its
					// name is the placeholder name, and its value is the user's previous entry.
					if(!(variabileReportVO.getFormatoDato().equalsIgnoreCase("A") || variabileReportVO.getFormatoDato().equalsIgnoreCase("M"))){
						ReportDinLogger.debug(this, "if(!(variabileReportVO.getFormatoDato().equalsIgnoreCase(\"A\") || variabileReportVO.getFormatoDato().equalsIgnoreCase(\"M\")))");
					    htmpl.set(("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile) + 
						    		  ".idVariabileReport", 
						    		  variabileReportVO.getIdRptVariabile());
					     
					    htmpl.set(("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile) + 
						    		  ".nomeVariabile" , 
						    		  variabileReportVO.getNomeSegnaposto());
					     
					    // The previous value goes through JavaScriptStringProcessor before it is
					    // placed in the value attribute of the input.
					    JavaScriptStringProcessor jssp  = new JavaScriptStringProcessor();
						String codiceVariabileEscape = jssp.process(variabileReportVO.getValoreImpostatoUtente());
						
					     htmpl.set(("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile) + 
						    		  ".valoreVariabile", 
					    		  codiceVariabileEscape);
					     ReportDinLogger.debug(this, "variabileReportVO.getValoreImpostatoUtente(): "+variabileReportVO.getValoreImpostatoUtente());
					     ReportDinLogger.debug(this, "codiceVariabileEscape: "+codiceVariabileEscape);
					     
					}else if(variabileReportVO.getFormatoDato().equalsIgnoreCase("A")){
						
						ReportDinLogger.debug(this, "if(variabileReportVO.getFormatoDato().equalsIgnoreCase(\"A\"))");
						
						htmpl.set(("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile) + 
						    		  ".idVariabileReport", 
						    		  variabileReportVO.getIdRptVariabile());
					     	
						htmpl.set(("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile) + 
					    		  ".nomeVariabile" , variabileReportVO.getNomeSegnaposto());
						
						 
						 // Format A renders a select; the user's stored value decides which option
						 // is marked as selected.
						 String valoreImpostatoUtente = null;
						 
						 valoreImpostatoUtente = variabileReportVO.getValoreImpostatoUtente();
						 
						 cntValori = 0;
						 ValoriVariabileVO valoriVariabileVO     = null;
						 ValoriVariabileOutput[] valoriVariabArr = variabileReportVO.getValoriVariabileArr();
						 valoriVariabileVO                       = null;
						 
						 cntValoriVariabileCodice = 0;
						 // Values are re-sorted by getNumVariabile; two entries with the same
						 // number collapse into one, and the later entry in the array wins.
						 TreeMap tValoriVariabileByOrdine = new TreeMap();
						 ValoriVariabileOutput valoriVariabileOutput = null;
						 // A null value array throws here, and the request ends in the catch
						 // block.
						 for(int i=0;i<valoriVariabArr.length;i++){
							 valoriVariabileOutput=(ValoriVariabileOutput)valoriVariabArr[i]; 
						 	 valoriVariabileVO =  valoriVariabileOutput.getValVariabileVO();
						 	 tValoriVariabileByOrdine.put(valoriVariabileOutput.getNumVariabile(),valoriVariabileVO);
							 cntValoriVariabileCodice++;
						 }
						 
						 ReportDinLogger.debug(this, "cntValoriVariabileDescrizione: "+cntValoriVariabileCodice);
						 itValoriVariabileByOrdine=tValoriVariabileByOrdine.values().iterator();
						 
						
						// Each value adds one blkOption instance after the fixed "- seleziona -"
						// option, whose value is a single space.
						while(itValoriVariabileByOrdine.hasNext()){
							
							cntValori++;
						
							
							  htmpl.newBlock("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile  +
							    		  ".blkOption");
							  
							  valoriVariabileVO=(ValoriVariabileVO)itValoriVariabileByOrdine.next(); 
							  JavaScriptStringProcessor jssp  = new JavaScriptStringProcessor();
							  String codiceVariabileEscape = jssp.process(valoriVariabileVO.getCodice());
							  
							  htmpl.set(("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile)  +
									   ".blkOption.codiceValore",
								       codiceVariabileEscape);
					          htmpl.set(("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile)  +
								   ".blkOption.descrizioneValore" ,
								   valoriVariabileVO.getDescrizione());
					          
					          // Codes are compared ignoring case; with no stored user value, no
					          // option is selected and the browser shows the first, fixed option.
					          if(valoreImpostatoUtente!=null && valoriVariabileVO.getCodice().equalsIgnoreCase(valoreImpostatoUtente)){
					        	     
							  htmpl.set("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile  +
									     ".blkOption.selectedValore",
									     "selected");
								  
							  }
						  
						}
					 }else if(variabileReportVO.getFormatoDato().equalsIgnoreCase("M")){
						 
						 // Format M renders one checkbox per value, each with its own name, so
						 // each value can be checked on its own.
						 ReportDinLogger.debug(this, "if(variabileReportVO.getFormatoDato().equalsIgnoreCase(\"M\"))");
						 
						     
							cntValori = 0;
							cntValoriSelezionati = 0;
							ValoriVariabileVO valoriVariabileVO     = null;
							ValoriVariabileOutput[] valVariabileOutArr = variabileReportVO.getValoriVariabileArr();
							valoriVariabileVO                       = null;
							
							cntValoriVariabileCodice = 0;
							// Sorting is the same as in the A branch, so checkboxes appear in
							// ascending getNumVariabile order.
							TreeMap tValoriVariabileByOrdine = new TreeMap();
							ValoriVariabileOutput valoriVariabileOutput = null;
							for(int i=0;i<valVariabileOutArr.length;i++){
							    valoriVariabileOutput =(ValoriVariabileOutput)valVariabileOutArr[i];
							    valoriVariabileVO =  valoriVariabileOutput.getValVariabileVO();
							    tValoriVariabileByOrdine.put(valoriVariabileOutput.getNumVariabile(),valoriVariabileVO);
								cntValoriVariabileCodice++;
							}
								 
								 ReportDinLogger.debug(this, "cntValoriVariabileDescrizione: "+cntValoriVariabileCodice);
								 itValoriVariabileByOrdine=tValoriVariabileByOrdine.values().iterator();
								 
							
								while(itValoriVariabileByOrdine.hasNext()){
									
									++cntValori;
								
									//IL PRIMO VALORE STA NELLA RIGA DELLA LABEL, I SUCCESSIVI IN RIGHE AGGIUNTIVE
									if(cntValori!=1){
									   htmpl.newBlock("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile  +
		    		   					                                     ".blkRigaRadio");
									}
									valoriVariabileVO=(ValoriVariabileVO)itValoriVariabileByOrdine.next(); 
									JavaScriptStringProcessor jssp  = new JavaScriptStringProcessor();
								    String codiceVariabileEscape = jssp.process(valoriVariabileVO.getCodice());
									
									//===================== IDRPTVARIABILE CASO M =======================//
									
									  String idRptVariabile = "";
									 
									  ReportDinLogger.debug(this,"View - variabileReportVO.getQueryPopolamentoVariabile(): " + variabileReportVO.getQueryPopolamentoVariabile());
									  // The suffix is the value record id when the variable has no
									  // population query, otherwise the value code; for example,
									  // placeholder X and code 12 give the name X12.
									  if(variabileReportVO.getQueryPopolamentoVariabile() == null)
									  {
										  
										  idRptVariabile = valoriVariabileVO.getIdRptValoriVariabile();
									  }
									  else
									  {
									  idRptVariabile = valoriVariabileVO.getCodice();
									  }
									  
									  ReportDinLogger.debug(this,"View - idRptVariabile");
									  
									  // The first value's fields sit directly in the variable
									  // block, while the later ones are set through the
									  // blkRigaRadio prefix so they land in the row just opened.
									  if(cntValori == 1){
										  
										  htmpl.set(("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile) + 
												    ".idVariabileReport", 
												    variabileReportVO.getNomeSegnaposto() + idRptVariabile);
											  
									    htmpl.set(("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile) + 
											   ".nomeVariabile",
											   variabileReportVO.getNomeSegnaposto() + idRptVariabile);
									    
									    htmpl.set("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile  +
									    		  ".valoreVariabile",
									    		  codiceVariabileEscape);
									    	 
									    htmpl.set("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile  +
							    		          ".descrizioneVariabile",
							    		          valoriVariabileVO.getDescrizione());	
									    	
									  }else{
										  
										   htmpl.set("blkVariabile" + variabileReportVO.getFormatoDato()  + 
												    progressivoVariabile  +
												    ".blkRigaRadio.idVariabileReport",
												    variabileReportVO.getNomeSegnaposto() + idRptVariabile);
														  
										   htmpl.set("blkVariabile" + variabileReportVO.getFormatoDato()  + 
												    progressivoVariabile  +
												    ".blkRigaRadio.nomeVariabile",
												   variabileReportVO.getNomeSegnaposto() + idRptVariabile);
										   
										   htmpl.set("blkVariabile" + variabileReportVO.getFormatoDato()  + 
												    progressivoVariabile  +
												    ".blkRigaRadio.valoreVariabile",
			    		      						codiceVariabileEscape);
										   	    		  	
										   htmpl.set("blkVariabile" + variabileReportVO.getFormatoDato()  + 
												  progressivoVariabile  +
												  ".blkRigaRadio.descrizioneVariabile",
												  valoriVariabileVO.getDescrizione());				    		  
										  
									   }
									
									//SPUNTO I VALORI GIA' SELEZIONATI DALL'UTENTE
									if(valVariabileOutArr!=null){
										
										String codiceVariabile = null;
										
										// The user's earlier selections are matched by turning
										// getNumVariabile into a string and comparing it, ignoring
										// case, with this value's code.
										ValoriVariabileOutput[] valVariabOutputArr = variabileReportVO.getValoriImpostatiUtenteCasoMultiSelezioneArr();
										
										if(valVariabOutputArr!=null){
											
											ReportDinLogger.debug(this, "if(tValoriImpostatiUtenteCasoMultiSelezione!=null)");
											
											int cntValoriVariabili =0;
											
											ReportDinLogger.debug(this, "valoriVariabileVO.getDescrizione(): "+valoriVariabileVO.getDescrizione() );
											
											for(int i=0;i<valVariabOutputArr.length;i++){
												valoriVariabileOutput=(ValoriVariabileOutput)valVariabOutputArr[i]; 
												 	codiceVariabile = valoriVariabileOutput.getNumVariabile().toString();
												    cntValoriVariabili++;
													ReportDinLogger.debug(this, "cntValoriVariabili: "+cntValoriVariabili);
													ReportDinLogger.debug(this, "codiceVariabile: "+codiceVariabile);
													
													
													// A match checks the box in whichever row this value
													// occupies: the label row for the first value,
													// otherwise the current blkRigaRadio.
													if(codiceVariabile!=null && valoriVariabileVO.getCodice().equalsIgnoreCase(codiceVariabile) ){
														ReportDinLogger.debug(this, "if(codiceVariabile!=null && valoriVariabileVO.getDescrizione().equalsIgnoreCase(codiceVariabile))");
														if(cntValori==1){
															htmpl.set(("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile) + 
															    	  ".checkedValore", 
															    	  "checked");
														}else{
															htmpl.set("blkVariabile" + variabileReportVO.getFormatoDato()  +
																	   progressivoVariabile  +
																	   ".blkRigaRadio.checkedValore",
																	   "checked");
															
														}
														cntValoriSelezionati++;
													}
											  	}
									  		}   	
										}
									}
									
							
								// Set only for M, after the loop, as the rowspan of the label
								// cell; with no values it becomes 0 and the label row's checkbox
								// fields stay unset.
								htmpl.set(("blkVariabile" + variabileReportVO.getFormatoDato() + progressivoVariabile) + 
						    		  ".numValori",
						    		  new Integer(cntValori).toString());    
					      
					}
				    
					// Increments for every variable, whatever its format, so the numbering keeps
					// matching the first pass.
					cntVariabili++;
				}
				
				
			ReportDinLogger.debug(this, "###--###--###--###--###--###--###--###--\n\n\n\n\n\n");
			//FINE - GENERAZIONE DEL LAYOUT DINAMICO DELLA TIPOLOGIA
			htmpl = ReportDinUtils.refreshLayoutHtmpl(htmpl);
						
			//TRATTAMENTO ERRORI
			ReportDinParserUtil.setErrors(htmpl,errors,request);
			//END TRATTAMENTO ERRORI
			
			ServletOutputStream out = response.getOutputStream();
			// The whole page is written at once; no content type is set in this method.
			out.print(htmpl.text());
		
			
		} catch (Exception ex) {
			
			//IN CASO DI ERRORE L'ECCEZIONE VIENE MESSA IN REQUEST E RILANCIATA
			request.setAttribute("errorReport", ex);
			ReportDinLogger.fatal(this, "DettaglioTipologiaReportServletView Exception  "+ex.toString());
			throw new IOException(ex.getMessage());
		}
				
	}
	
	
	
	private String printBlockTipoDatoS(Long numeroVariabile){
		
		String tipoBlocco = 
		    "@@blkVariabileS"+
		    numeroVariabile.toString()+
			"<tr>"+
			   "<th scope=\"row\" ><label for=\"elenco\" >$$descrizioneLabel</label>&nbsp;$$obbligatorio $$condizioniDato</th>"+
			      "<td><input id=\"$$idVariabileReport\" name=\"$$nomeVariabile\" type=\"text\" value=\"$$valoreVariabile\" />$$errNomeVariabile</td>"+
			   "</tr>"+
		    "@@blkVariabileS"+
		    numeroVariabile.toString();
		
		return tipoBlocco;
		
	}
	
	/**
	 * Same text-input markup as format S, with the marker letter N.
	 */
	private String printBlockTipoDatoN(Long numeroVariabile){
		
		String tipoBlocco = 
		    "@@blkVariabileN"+
		    numeroVariabile.toString()+
			"<tr>"+
			   "<th scope=\"row\"><label for=\"elenco\" >$$descrizioneLabel</label>&nbsp;$$obbligatorio $$condizioniDato</th>"+
			      "<td><input id=\"$$idVariabileReport\" name=\"$$nomeVariabile\" type=\"text\" value=\"$$valoreVariabile\" />$$errNomeVariabile</td>"+
			   "</tr>"+
		    "@@blkVariabileN"+
		    numeroVariabile.toString();
		
		return tipoBlocco;
		
	}
	
	/**
	 * Same text-input markup as format S, with the marker letter D.
	 */
	private String printBlockTipoDatoD(Long numeroVariabile){
		
		String tipoBlocco = 
	    "@@blkVariabileD"+
	    numeroVariabile.toString()+
		"<tr>"+
		   "<th scope=\"row\"><label for=\"elenco\" >$$descrizioneLabel</label>&nbsp;$$obbligatorio $$condizioniDato</th>"+
		      "<td><input id=\"$$idVariabileReport\" name=\"$$nomeVariabile\" type=\"text\" value=\"$$valoreVariabile\" />$$errNomeVariabile</td>"+
		   "</tr>"+
	    "@@blkVariabileD"+
	    numeroVariabile.toString();
		
		return tipoBlocco;
		
	}
	
	/**
	 * Nests a blkOption block inside the select, repeated once per value, after a fixed first
	 * option whose value is a space.
	 */
	private String printBlockTipoDatoA(Long numeroVariabile){
		
		String tipoBlocco = 
		    "@@blkVariabileA"+
		    numeroVariabile.toString()+
			"<tr>"+
			   "<th scope=\"row\"><label for=\"elenco\" >$$descrizioneLabel</label>&nbsp;$$obbligatorio $$condizioniDato</th>"+
			      "<td>"+
			          "<select id=\"$$idVariabileReport\" name=\"$$nomeVariabile\" >"+
			            "<option value=\" \" >- seleziona -</option>"+
			               "@@blkOption"+                 
			               "<option value=\"$$codiceValore\" $$selectedValore >$$descrizioneValore</option>"+
			               "@@blkOption"+
			          "</select>"+
                      "$$errNomeVariabile"+
			      "</td>"+
			   "</tr>"+
		    "@@blkVariabileA"+
		    numeroVariabile.toString();
		
		return tipoBlocco;
		
	}
	
	/**
	 * The label cell spans $$numValori rows; the nested blkRigaRadio row repeats the checkbox
	 * placeholders, so the same names are used for both the first row and the extra rows.
	 */
	private String printBlockTipoDatoM(Long numeroVariabile){
		
		String tipoBlocco = 
		    "@@blkVariabileM"+
		    numeroVariabile.toString()+
			
			"<tr>"+
			   "<th scope=\"row\" rowspan=\"$$numValori\" ><label for=\"elenco\" >$$descrizioneLabel</label>&nbsp;$$obbligatorio $$condizioniDato &nbsp; $$errNomeVariabile</th>"+
			      "<td>"+
			        "<input id=\"$$idVariabileReport\" name=\"$$nomeVariabile\" type=\"checkbox\" value=\"$$valoreVariabile\" $$checkedValore />$$descrizioneVariabile"+
			      "</td>"+      
			   "</tr>"+
					  
		          "@@blkRigaRadio"+
			 "<tr>"+ 
			      "<td>"+
				    "<input id=\"$$idVariabileReport\" name=\"$$nomeVariabile\" type=\"checkbox\" value=\"$$valoreVariabile\" $$checkedValore />$$descrizioneVariabile"+
				  "</td>"+
			 "</tr>"+
			  
			          "@@blkRigaRadio"+
		    
		   "@@blkVariabileM"+
		   numeroVariabile.toString();
		
		return tipoBlocco;
		
	}
	
	

}
