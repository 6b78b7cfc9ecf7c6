/*
 * Builds the HTML page that lists the report macro categories. GET and POST both run process,
 * which gets a parser for the category layout, writes the common layout and then fills either a
 * "none" block or one row per category. The rows come from request attributes set earlier.
 * Validation errors are applied last and the parser text is printed; failures are logged, stored
 * as errorReport and rethrown as IOException.
 */
package it.csi.smrcomms.rpparser.presentation.view;

import it.csi.smrcomms.rpparser.dto.MacroCategoriaReportVO;
import it.csi.smrcomms.rpparser.interfacecsi.LayoutInterface;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.rpparser.util.ReportDinParserUtil;
import it.csi.smrcomms.rpparser.util.ReportDinUtils;
import it.csi.smrcomms.rpparser.util.ValidationErrors;
import it.csi.smrcomms.rpparser.util.parser.ReportDinParser;
import it.csi.smrcomms.rpparser.util.parser.ReportDinParserFactory;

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

public class MacroCategoriaServletView extends HttpServlet{

	 
	/**
	 * Layout key for the parser factory; a new parser is built on each request.
	 */
	private static final String  LAYOUT = ReportDinConstants.LAYOUT_ELENCO_CATEGORIE;
  

	public MacroCategoriaServletView() {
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
	  	ReportDinLogger.debug(this, "MacroCategoriaServletView - process() - Begin");		
		//ottengo l'application context
		ServletContext application = this.getServletContext();		
	  	//creo il parser
		ReportDinParser htmpl = ReportDinParserFactory.getInstance(application).getReportDinParser(LAYOUT);		
	  	 
		//scrivo il layout
		LayoutInterface lInterface = ReportDinUtils.getIntLayout();
		// The common layout is written from the request before the category blocks are filled.
		lInterface.writeLayout(htmpl,request);
		
		// This map only decides whether the list is empty; the rows come from
		// tCategorieReportByDescrizione.
		TreeMap tCategorieReport = (TreeMap) request.getAttribute("tCategorieReport");

		int cntMacroCategorie = 1;
		MacroCategoriaReportVO macroCategoriaReportVO = null;

		//se l'insieme di macroCategorie di report è assente o vuoto
		if (tCategorieReport == null || tCategorieReport.size() == 0){
			
			// A missing map and an empty map give the same result: only this block, with no rows.
			htmpl.newBlock("nessunaMacroCategoriaPresente");
			
		}else{
			//insieme di macroCategorie di report non è vuoto
			htmpl.newBlock("macroCategoriaPresente");
			
			// Per tutte le categorie di report
			TreeMap tCategorieReportByDescrizione = (TreeMap)request.getAttribute("tCategorieReportByDescrizione");
			// Values come out in the TreeMap's key order, which sets the row order on the page.
			Iterator itmacroCategorie = tCategorieReportByDescrizione.values().iterator();
			while (itmacroCategorie.hasNext()) {
				macroCategoriaReportVO = (MacroCategoriaReportVO)itmacroCategorie.next();
				// A new block for each category; the two fields below are set on that row.
				htmpl.newBlock("blkMacroCategoria");

				// Imposto i valori della pagina che visualizza l'elenco di macroCategorie di report
				htmpl.set("blkMacroCategoria.idMacroCategoria", macroCategoriaReportVO.getIdRptMacroCategoria());
				htmpl.set("blkMacroCategoria.descrizioneMacroCategoria", macroCategoriaReportVO.getDescrizioneMacroCategoria());

				// The counter is incremented but not read anywhere in this method.
				cntMacroCategorie++;
				
			}
			

		}

		ValidationErrors errors = (ValidationErrors) request.getAttribute("errors");
		// Errors are applied after all blocks exist, just before the text is produced.
		ReportDinParserUtil.setErrors(htmpl, errors, request);
		
		ServletOutputStream out = response.getOutputStream();
		//ottengo il testo html
		out.print(htmpl.text());
		} catch (Exception ex) {
		// The stack trace is printed and the failure is also logged as fatal before being rethrown
		// as IOException with only the message.
		ex.printStackTrace();
		request.setAttribute("errorReport", ex);
		ReportDinLogger.fatal(this, "MacroCategoriaServletView Exception  "+ex.toString());
		throw new IOException(ex.getMessage());
		}
	}  
}
