/*
 * Builds the HTML page that lists the report types of one macro category, using data that an
 * earlier step has put on the request: validation errors, the selected type id, the macro category
 * and two maps of types. GET and POST both run process, which gets a fresh parser for the layout
 * key, writes the common layout, fills one block per type and marks the selected one. When the
 * confermaE parameter is present and there are no errors, it also adds an onLoad script that opens
 * the result page. It then refreshes labels, applies errors and prints the parser text. Any
 * failure is logged, stored as the errorReport request attribute and rethrown as IOException.
 */
package it.csi.smrcomms.rpparser.presentation.view;

import it.csi.smrcomms.rpparser.dto.MacroCategoriaReportVO;
import it.csi.smrcomms.rpparser.dto.RDUtenteVO;
import it.csi.smrcomms.rpparser.dto.TipologiaReportVO;
import it.csi.smrcomms.rpparser.interfacecsi.LayoutInterface;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.rpparser.util.ReportDinParserUtil;
import it.csi.smrcomms.rpparser.util.ReportDinUtils;
import it.csi.smrcomms.rpparser.util.ValidationErrors;
import it.csi.smrcomms.rpparser.util.Validator;
import it.csi.smrcomms.rpparser.util.parser.ReportDinParser;
import it.csi.smrcomms.rpparser.util.parser.ReportDinParserFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.TreeMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ElencoTipologieReportServletView extends HttpServlet {
	 
	/**
	 * Layout key given to the parser factory; each request builds its own parser from it, so no
	 * page state is kept on the servlet.
	 */
	private static final String LAYOUT = ReportDinConstants.LAYOUT_ELENCO_TIPOLOGIE;
  
	public ElencoTipologieReportServletView() {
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
   
	private void process (HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException 
	{
		
		try {

			ReportDinLogger.debug(this, "ElencoTipologieReportServletView - process() - Begin");		
			//ottengo l'application context
			ServletContext application = this.getServletContext();		
		  	//creo il parser
			ReportDinParser htmpl = ReportDinParserFactory.getInstance(application).getReportDinParser(LAYOUT);		
		  	 
			//scrivo il layout
			LayoutInterface lInterface = ReportDinUtils.getIntLayout();
			// The shared layout parts are written from the request before any page-specific value
			// or block is set.
			lInterface.writeLayout(htmpl,request);

			ValidationErrors errors = (ValidationErrors) request.getAttribute("errors");
				
			// Read as a request attribute, not a parameter. It marks the checked row and becomes
			// the idTipologia value of the result link.
			String idTipologiaSelezionata = (String) request.getAttribute("idTipologia");

			MacroCategoriaReportVO macroCategoriaReportVO = (MacroCategoriaReportVO) request.getAttribute("macroCategoriaVO");		

			// The macroCategoriaVO attribute is required here; without it the call fails and the
			// catch below turns the failure into an IOException.
			htmpl.set("idMacroCategoria", macroCategoriaReportVO.getIdRptMacroCategoria());
			htmpl.set("descrizioneMacroCategoriaReport", macroCategoriaReportVO.getDescrizioneMacroCategoria());
			
			//ottengo l'elenco di tipologie di report per la macro categoria selezionata
			TreeMap tipologieReport = (TreeMap) request.getAttribute("tipologieReport");
			ReportDinLogger.debug(this, "tipologieReport: " + tipologieReport);
			
			int cntTipologie = 1;
			TipologiaReportVO tipologiaReportVO = null;

			ReportDinLogger.debug(this, "tipologieReport: " + tipologieReport);
			// A null map adds neither block, an empty map adds only the
			// "nessunElencoTipologiePresenti" block, and otherwise the list is built.
			if((tipologieReport != null)) {

				ReportDinLogger.debug(this, "if(tipologieReport!=null)");
				//se l'insieme di tipologie di report per la macrocategoria è vuoto
				if(tipologieReport.size()==0) 
				{
					ReportDinLogger.debug(this, "if(tipologieReport.size()==0)");
					htmpl.newBlock("nessunElencoTipologiePresenti");
				} 
				else //insieme di tipologie di report per la macrocategoria NON è vuoto
				{
	
					ReportDinLogger.debug(this, "else(tipologieReport.size()==0)");
					htmpl.newBlock("elencoTipologiePresenti");
					// A null prefix counts as empty, so the back link is then just
					// LINK_ELENCO_CATEGORIE_DO.
					String linkLevelBakRoot = ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER == null ? "" : ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER;
					htmpl.set("elencoTipologiePresenti.layoutElencoMacroCategorie", linkLevelBakRoot + ReportDinConstants.LINK_ELENCO_CATEGORIE_DO);			
							
					// Per tutte le tipologie di report
					TreeMap tTipologieReportByDescrizione = (TreeMap)request.getAttribute("tTipologieReportByDescrizione");
					// Rows come from the second map, in its TreeMap key order; the first map only
					// decides whether the list is empty.
					Iterator itTipologie = tTipologieReportByDescrizione.values().iterator();
					while(itTipologie.hasNext())
					{
						// The variable outlives the loop, so after it ends it holds the last type
						// iterated; its macro category id is the one used in the onLoad link
						// below.
						tipologiaReportVO = (TipologiaReportVO)itTipologie.next();
						htmpl.newBlock("blkTipologiaReport");
						
						// Imposto i valori della pagina che visualizza l'elenco di tipologie di report
						htmpl.set("blkTipologiaReport.idTipologia", tipologiaReportVO.getIdRptTipologia());
						htmpl.set("blkTipologiaReport.idMacroCategoria", tipologiaReportVO.getIdRptMacroCategoria());
						htmpl.set("blkTipologiaReport.descrizioneTipologia", tipologiaReportVO.getDescrizioneTipologia());						
						
						// Match ignores case, so a selected id "ab" checks a row whose id is "AB".
						if ((idTipologiaSelezionata != null) && (idTipologiaSelezionata.equalsIgnoreCase(tipologiaReportVO.getIdRptTipologia()))) 					
						{
							ReportDinLogger.debug(this, "checked - idTipologiaSelezionata: " + idTipologiaSelezionata);		
							htmpl.set("blkTipologiaReport.checkedTipologia", "checked");
						}
	
						String IMG_INFO_ULTERIORI = "";							
						IMG_INFO_ULTERIORI = ReportDinConstants.IMG_INFO_ULTERIORI_RUPAR;
						// The execution notes go into the alt attribute as they are, and the tag
						// is set only when those notes are not empty.
						String TAG_IMG_INFO_ULTERIORI = "<img name=\"aiuto\" src=\"" + IMG_INFO_ULTERIORI + "\" alt=\"" + tipologiaReportVO.getNoteEsecuzione() + "\" />";
						if(Validator.isNotEmpty(tipologiaReportVO.getNoteEsecuzione()))
							htmpl.set("blkTipologiaReport.condizioniDato",TAG_IMG_INFO_ULTERIORI,null);
						// Per-row error placeholder; a type with id 12 gets
						// "$$err_noteEsecuzione12", so each row has its own marker.
						htmpl.set("blkTipologiaReport.errNoteEsecuzione","$$err_noteEsecuzione" + tipologiaReportVO.getIdRptTipologia());
						ReportDinLogger.debug(this, "cntTipologie: " + cntTipologie);			
						// The counter is only written to the debug log.
						cntTipologie++;
					}
				}
			}

			ReportDinLogger.debug(this, "Before if(request.getParameter(\"confermaE\")!=null)");
			ReportDinLogger.debug(this, "errors: " + errors);
			ReportDinLogger.debug(this, "errors.size(): " + errors.size());

			RDUtenteVO utente = null;
			// The result page opens automatically only on a confirmation request (confermaE
			// present) that has no validation errors.
			if(request.getParameter("confermaE")!=null && errors.size()==0 )
			{
				ReportDinLogger.debug(this, "if(request.getParameter(\"confermaE\")!=null)");
				String linkLevelBakRoot = ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER == null ? "" : ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER;
				// A session user whose isStructs is true gets a link built from its own
				// getRisTipologiaReport path; any other case uses the prefix plus
				// LINK_RISULTATO_TIPOLOGIA_DO. Both add idMacroCategoria and the encoded
				// idTipologia.
				if(null!= (utente=(RDUtenteVO)request.getSession().getAttribute("reportDinamiciUtenteVO"))&& utente.isStructs())
					htmpl.set("openPage", "onLoad=\"javascript:stampa('" + utente.getRisTipologiaReport() +
										  "?idMacroCategoria="+tipologiaReportVO.getIdRptMacroCategoria()+
										  "&idTipologia="+encodeQueryValue(idTipologiaSelezionata)+
										  "')\"",null);
				else
					htmpl.set("openPage", "onLoad=\"javascript:stampa('" + linkLevelBakRoot + ReportDinConstants.LINK_RISULTATO_TIPOLOGIA_DO +
									      "?idMacroCategoria="+tipologiaReportVO.getIdRptMacroCategoria()+
									      "&idTipologia="+encodeQueryValue(idTipologiaSelezionata)+
									      "')\"",null);

			}

		    //refresh delle label
			htmpl = ReportDinUtils.refreshLayoutHtmpl(htmpl);		    
			
			//setto le eventuali errori (validazione dell'app)
			ReportDinParserUtil.setErrors(htmpl, errors, request);  
			
			// Output is written only after all parser changes, including label refresh and errors,
			// so htmpl.text() is the final page.
			ServletOutputStream out = response.getOutputStream();
			//ottengo il testo html
			out.print(htmpl.text());
			ReportDinLogger.debug(this, "ElencoTipologieReportServletView - process() - End");		

		} catch (Exception ex) {
			// The exception is kept on the request as errorReport and only its message is carried
			// by the new IOException.
			request.setAttribute("errorReport", ex);
			ReportDinLogger.fatal(this, "ElencoTipologieReportServletView Exception  "+ex.toString());
			throw new IOException(ex.getMessage());
		}
	}  

	/**
	 * Null passes through unchanged; otherwise UTF-8 URL encoding, e.g. "a b&c" becomes "a+b%26c",
	 * so a stray & cannot split the query string.
	 */
	private static String encodeQueryValue(String value) throws UnsupportedEncodingException {
		return value == null ? null : URLEncoder.encode(value, "UTF-8");
	}
}
