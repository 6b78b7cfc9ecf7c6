/*
 * Renders the list of report types in one macro category as an HTML page from a template, using
 * data already placed in request attributes. GET and POST both go to process. It fills the shared
 * layout, then the macro-category header, then one block per report type. When the confirm
 * parameter is present and there are no validation errors, it also adds an onLoad script that
 * opens the result page for the selected type. Errors are applied just before the template text is
 * written to the response.
 */
package it.csi.smrcomms.reportdin.presentation.view;

import it.csi.jsf.htmpl.Htmpl;
import it.csi.jsf.htmpl.HtmplFactory;
import it.csi.smrcomms.reportdin.dto.MacroCategoriaReportVO;
import it.csi.smrcomms.reportdin.dto.RDUtenteVO;
import it.csi.smrcomms.reportdin.dto.TipologiaReportOutput;
import it.csi.smrcomms.reportdin.dto.TipologiaReportVO;
import it.csi.smrcomms.reportdin.interfacecsi.LayoutInterface;
import it.csi.smrcomms.rpparser.util.ReportDinParserUtil;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.reportdin.util.ReportDinUtils;
import it.csi.smrcomms.rpparser.util.ValidationErrors;
import it.csi.smrcomms.rpparser.util.Validator;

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

	static final private String LAYOUT = ReportDinConstants.LAYOUT_ELENCO_TIPOLOGIE;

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
			ReportDinLogger.debug(this,"ElencoTipologieReportServletView - process() - Begin");
			ServletContext application = getServletContext();
			// The template is looked up through the factory bound to this servlet context on every
			// request, so each request fills its own instance.
			Htmpl htmpl = HtmplFactory.getInstance(application).getHtmpl(LAYOUT);
			LayoutInterface lInterface=ReportDinUtils.getIntLayout();
			lInterface.writeLayout(htmpl,request);
			
			ValidationErrors errors = (ValidationErrors) request.getAttribute("errors");
			String idTipologiaSelezionata=(String)request.getAttribute("idTipologia");
			// The macro category is dereferenced straight away, so this attribute must be present;
			// the selected type id may be null, which simply leaves every row unchecked.
			MacroCategoriaReportVO macroCategoriaReportVO = (MacroCategoriaReportVO)request.getAttribute("macroCategoriaVO");
			
			htmpl.set("idMacroCategoria",macroCategoriaReportVO.getIdRptMacroCategoria());
			htmpl.set("descrizioneMacroCategoriaReport",macroCategoriaReportVO.getDescrizioneMacroCategoria());
			
			TipologiaReportOutput[] tipologieReport=(TipologiaReportOutput[])request.getAttribute("tipologieReport");
			ReportDinLogger.debug(this,"tipologieReport: "+tipologieReport);
			int cntTipologie=1;
			TipologiaReportVO tipologiaReportVO = null;

			ReportDinLogger.debug(this,"tipologieReport: "+tipologieReport);
			// There are three outcomes: a null array adds neither block, an empty array adds only
			// the empty-list block, and any other array adds the list block with its rows.
			if(tipologieReport!=null){
				ReportDinLogger.debug(this,"if(tipologieReport!=null)");
				if(tipologieReport.length==0){
					ReportDinLogger.debug(this,"if(tipologieReport.size()==0)");
					htmpl.newBlock("nessunElencoTipologiePresenti");
				}else{
					ReportDinLogger.debug(this,"else(tipologieReport.size()==0)");
					htmpl.newBlock("elencoTipologiePresenti");
					
					// A null prefix constant is treated as empty, so the back link is then just
					// the category layout name.
					String linkLevelBakRoot = (ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER==null?"":ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER);
					htmpl.set("elencoTipologiePresenti.layoutElencoMacroCategorie",linkLevelBakRoot+ReportDinConstants.LAYOUT_ELENCO_CATEGORIE);
					
					// The rows come from the values of this map in key order; the array above only
					// decides which block is shown, so the map must be present whenever the array
					// is non-empty.
					TreeMap tTipologieReportByDescrizione = (TreeMap)request.getAttribute("tTipologieReportByDescrizione");
					Iterator itTipologie = tTipologieReportByDescrizione.values().iterator();
					
					while(itTipologie.hasNext()){
						tipologiaReportVO = (TipologiaReportVO)itTipologie.next();
						
						htmpl.newBlock("blkTipologiaReport");
						htmpl.set("blkTipologiaReport.idTipologia",tipologiaReportVO.getIdRptTipologia());
						htmpl.set("blkTipologiaReport.idMacroCategoria",tipologiaReportVO.getIdRptMacroCategoria());
						htmpl.set("blkTipologiaReport.descrizioneTipologia",tipologiaReportVO.getDescrizioneTipologia());

						// Ids are compared ignoring case, and only the matching row gets the
						// checked marker.
						if(idTipologiaSelezionata!=null && idTipologiaSelezionata.equalsIgnoreCase(tipologiaReportVO.getIdRptTipologia())){
							ReportDinLogger.debug(this,"checked - idTipologiaSelezionata: "+idTipologiaSelezionata);
							htmpl.set("blkTipologiaReport.checkedTipologia","checked");
						}
						
						String IMG_INFO_ULTERIORI= "";
						
						IMG_INFO_ULTERIORI = ReportDinConstants.IMG_INFO_ULTERIORI_RUPAR;
						
						// The notes text goes into the title attribute as it is, and the image is
						// only placed when the notes are not empty.
						String TAG_IMG_INFO_ULTERIORI = "<img name=\"aiuto\" src=\""+IMG_INFO_ULTERIORI +  "\" title=\""+tipologiaReportVO.getNoteEsecuzione() +"\" />";
						
						if(Validator.isNotEmpty(tipologiaReportVO.getNoteEsecuzione())){
							htmpl.set("blkTipologiaReport.condizioniDato",TAG_IMG_INFO_ULTERIORI, null);
						}
						// The marker name is built per row from the type id, so id 12 gives
						// "$$err_noteEsecuzione12".
						htmpl.set("blkTipologiaReport.errNoteEsecuzione","$$err_noteEsecuzione"+tipologiaReportVO.getIdRptTipologia());
						
						ReportDinLogger.debug(this,"cntTipologie: "+cntTipologie);
						cntTipologie++;						
					} // fine while su elenco tipologie report
				} // fine else(tipologieReport.size()==0)
			} // fine if(tipologieReport!=null)

			ReportDinLogger.debug(this,"Before if(request.getParameter(\"confermaE\")!=null)");
			ReportDinLogger.debug(this,"errors: "+errors);
			ReportDinLogger.debug(this,"errors.size(): "+errors.size());
			// With confirmE present and no errors, the page gets an onLoad call to stampa.
			// tipologiaReportVO here is the last row visited by the loop, so its macro category id
			// goes into the URL. For example, macro category 3 and selected type 7 give
			// "?idMacroCategoria=3&idTipologia=7".
			if(request.getParameter("confermaE")!=null && errors.size()==0){
				ReportDinLogger.debug(this,"if(request.getParameter(\"confermaE\")!=null)");
				String linkLevelBakRoot = (ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER==null?"":ReportDinConstants.LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER);
				RDUtenteVO utente =(RDUtenteVO)request.getSession().getAttribute("reportDinamiciUtenteVO");
				String idTipologiaParam = encodeQueryValue(idTipologiaSelezionata);
								
				// A session user for whom isStructs is true gets the result address from the user
				// object; otherwise the relative result layout is used.
				if (utente!=null && utente.isStructs()) {
					htmpl.set("openPage","onLoad=\"javascript:stampa('"+utente.getRisTipologiaReport()+"?idMacroCategoria="+tipologiaReportVO.getIdRptMacroCategoria()+"&idTipologia="+idTipologiaParam+"')\"",null);
				} else {
					htmpl.set("openPage","onLoad=\"javascript:stampa('"+linkLevelBakRoot+ReportDinConstants.LAYOUT_RISULTATO_TIPOLOGIA+"?idMacroCategoria="+tipologiaReportVO.getIdRptMacroCategoria()+"&idTipologia="+idTipologiaParam+"')\"",null);
				}
			}
			// The refreshed template replaces the reference, so errors and output use the returned
			// object.
			htmpl = ReportDinUtils.refreshLayoutHtmpl(htmpl);
			ReportDinParserUtil.setErrors(htmpl, errors, request);
            ServletOutputStream out = response.getOutputStream();
			out.print(htmpl.text());
			ReportDinLogger.debug(this,"ElencoTipologieReportServletView - process() - End");
		}
		catch (Exception ex) {
			request.setAttribute("errorReport",ex);
			ReportDinLogger.fatal(this,"ElencoTipologieReportServletView Exception  " +ex.toString());
			throw new IOException(ex.getMessage());
		}
	}

	/**
	 * A null value stays null, which string concatenation then prints as "null". Otherwise the
	 * value is form-encoded in UTF-8, so "a b&c" becomes "a+b%26c".
	 */
	private static String encodeQueryValue(String value) throws UnsupportedEncodingException {
		return value == null ? null : URLEncoder.encode(value, "UTF-8");
	}
}
