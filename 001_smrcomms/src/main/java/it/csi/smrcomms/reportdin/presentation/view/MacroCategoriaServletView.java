/*
 * Renders the list of report macro categories as an HTML page from a template, reading both a
 * category array and a sorted map of categories from request attributes. GET and POST both call
 * process. It fills the shared layout, chooses between the list block and the empty block, writes
 * one row per map entry, applies validation errors and prints the template text to the response.
 */
package it.csi.smrcomms.reportdin.presentation.view;

import it.csi.jsf.htmpl.Htmpl;
import it.csi.jsf.htmpl.HtmplFactory;
import it.csi.smrcomms.reportdin.dto.MacroCategoriaReportOutput;
import it.csi.smrcomms.reportdin.dto.MacroCategoriaReportVO;
import it.csi.smrcomms.reportdin.interfacecsi.LayoutInterface;
import it.csi.smrcomms.rpparser.util.ReportDinParserUtil;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.reportdin.util.ReportDinUtils;
import it.csi.smrcomms.rpparser.util.ValidationErrors;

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

public class MacroCategoriaServletView extends HttpServlet {

	static final private String LAYOUT = ReportDinConstants.LAYOUT_ELENCO_CATEGORIE;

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
			ReportDinLogger.debug(this,"MacroCategoriaServletView - process() - Begin");
			ServletContext application = getServletContext();
			Htmpl htmpl = HtmplFactory.getInstance(application).getHtmpl(LAYOUT);
			LayoutInterface lInterface=ReportDinUtils.getIntLayout();
			lInterface.writeLayout(htmpl,request);

			MacroCategoriaReportOutput[] tCategorieReport = (MacroCategoriaReportOutput[])request.getAttribute("tCategorieReport");

			int cntMacroCategorie=1;
			MacroCategoriaReportVO macroCategoriaReportVO = null;

			// The condition holds only for a non-null, non-empty array; null and empty both take
			// the else branch and show the empty block.
			if(tCategorieReport!=null && !(tCategorieReport!=null && tCategorieReport.length==0)){
				htmpl.newBlock("macroCategoriaPresente");

				TreeMap tCategorieReportByDescrizione = (TreeMap)request.getAttribute("tCategorieReportByDescrizione");
				// Rows are taken from the map's values in key order, not from the array, so the
				// map must be present whenever the array has entries.
				Iterator itmacroCategorie = tCategorieReportByDescrizione.values().iterator();
				while(itmacroCategorie.hasNext()){
					macroCategoriaReportVO = (MacroCategoriaReportVO)itmacroCategorie.next();					
					// Each new block starts a fresh row, and the following set calls fill the
					// fields of that row.
					htmpl.newBlock("blkMacroCategoria");
					htmpl.set("blkMacroCategoria.idMacroCategoria",macroCategoriaReportVO.getIdRptMacroCategoria());
					htmpl.set("blkMacroCategoria.descrizioneMacroCategoria",macroCategoriaReportVO.getDescrizioneMacroCategoria());
					cntMacroCategorie++;					
				} // fine while su macroCategorie
			}else{
				// tCategorieReport==null OR tCategorieReport.length==0
				htmpl.newBlock("nessunaMacroCategoriaPresente");
			} // tCategorieReport==null OR tCategorieReport.length==0

			// Errors are read and applied only after every block is filled, right before the text
			// is printed.
			ValidationErrors errors = (ValidationErrors) request.getAttribute("errors");
			ReportDinParserUtil.setErrors(htmpl, errors, request);
            ServletOutputStream out = response.getOutputStream();
			out.print(htmpl.text());
		}
		catch (Exception ex) {
			request.setAttribute("errorReport",ex);
			ReportDinLogger.fatal(this,"MacroCategoriaServletView Exception  " +ex.toString());
			throw new IOException(ex.getMessage());
		}
	}
}
