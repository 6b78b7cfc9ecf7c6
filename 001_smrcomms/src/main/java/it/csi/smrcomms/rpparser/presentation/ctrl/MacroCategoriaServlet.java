/*
 * Builds the list of report macro categories available to the user's role and renders it. init
 * points ReportDinConstants at the XML resource named by the "urlXmlCostanti" init parameter,
 * loads it, and then reads the list view path. process takes the role from the session and asks
 * the facade for the categories of the role's procedure and role code. It puts them on the request
 * both as returned and re-keyed by description, then forwards with an empty error set.
 */
package it.csi.smrcomms.rpparser.presentation.ctrl;

import it.csi.smrcomms.rpparser.client.ReportDinFacadeClient;
import it.csi.smrcomms.rpparser.dto.MacroCategoriaReportVO;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.rpparser.util.ReportDinUtils;
import it.csi.smrcomms.rpparser.util.ValidationErrors;
import it.csi.solmr.dto.profile.RuoloUtenza;

import java.io.IOException;
import java.util.Iterator;
import java.util.TreeMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class MacroCategoriaServlet extends HttpServlet {

  /**
   * Assigned in init after the constants are loaded, not when the class is initialized.
   */
  private static String VIEW;

  /**
   * Servlet initialization.
   */
  @Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);
    // The resource reference must be set before load() reads it, and the view path is read only
    // after load() has run.
    ReportDinConstants.COSTANTS_RESOURCE_REFERENCE=config.getInitParameter("urlXmlCostanti");
	ReportDinConstants.load();
    VIEW = ReportDinConstants.LINK_VIEW_ELENCO_CATEGORIE;
  }

  public void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    process(request, response);
  }

  public void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    process(request, response);
  }

  @Override
  public void destroy() {
    super.destroy();
  }

  private void process(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    try {
        ReportDinLogger.debug(this, "MacroCategoriaServlet - process() - Begin");
        
      // getSession(true) creates a session when none exists, and the role is then read from that
      // session.
      HttpSession session = request.getSession(true);
      RuoloUtenza ruoloUtenza = ReportDinUtils.getRuoloUtenza(session);
      ReportDinFacadeClient reportDinFacadeClient = new ReportDinFacadeClient();
      TreeMap tCategorieReport = null;
      tCategorieReport = reportDinFacadeClient.getElencoCategorieReportByProcedimentoAndRuolo(ruoloUtenza
            .getIdProcedimentoOriginale(), ruoloUtenza.getCodiceRuolo());
      request.setAttribute("tCategorieReport", tCategorieReport);
      request.setAttribute("ruoloUtenza", ruoloUtenza);

      // imposto come treemap con chiave descrizione
      TreeMap tCategorieReportByDescrizione = new TreeMap();
      MacroCategoriaReportVO macroCategoriaReportVO=null;
      int cntMacroCategoriaDescrizione = 0;
      // When two categories share a description only the later one is kept, so the counter counts
      // the categories read and can exceed the map's size; a null description makes the TreeMap
      // throw.
      for (Iterator itMacroCategoriaByDescrizione = tCategorieReport.values().iterator(); itMacroCategoriaByDescrizione
          .hasNext(); cntMacroCategoriaDescrizione++) {
        macroCategoriaReportVO = 
                            (MacroCategoriaReportVO) itMacroCategoriaByDescrizione.next();
        ReportDinLogger.debug(this, "macroCategoriaReportVO.getDescrizioneMacroCategoria(): " + macroCategoriaReportVO.getDescrizioneMacroCategoria());
        tCategorieReportByDescrizione.put(macroCategoriaReportVO.getDescrizioneMacroCategoria(),
            macroCategoriaReportVO);
      }
      ReportDinLogger.debug(this, "tCategorieReportByDescrizione: " + tCategorieReportByDescrizione);
      ReportDinLogger.debug(this, "cntMacroCategoriaDescrizione: " + 
                                                                           cntMacroCategoriaDescrizione);
      request.setAttribute("tCategorieReportByDescrizione",
          tCategorieReportByDescrizione);

      // This servlet always hands the view a fresh, empty error set.
      request.setAttribute("errors", new ValidationErrors());
      request.getRequestDispatcher(VIEW).forward(request, response);
      return;
    }
    catch (Exception ex) {
      ex.printStackTrace();
      request.setAttribute("errorReport", ex);
      ReportDinLogger.fatal(this, "MacroCategoriaServlet Exception  " + ex.toString());
      // The failure is wrapped as the cause of the ServletException, so its stack trace is kept,
      // whereas the two servlets above pass on only the message.
      throw new ServletException(ex);
    }
  }
  
 
}
