/*
 * Entry servlet that loads the report constants at startup and lists the report categories enabled
 * for the session's procedure and role. On each GET or POST it fetches the categories, places both
 * the raw array and a description-sorted map on the request, and forwards to the categories view.
 */
package it.csi.smrcomms.reportdin.presentation.ctrl;

import it.csi.smrcomms.reportdin.client.ReportDinFacadeClient;
import it.csi.smrcomms.reportdin.dto.MacroCategoriaReportOutput;
import it.csi.smrcomms.reportdin.dto.MacroCategoriaReportVO;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.reportdin.util.ReportDinUtils;
import it.csi.solmr.dto.profile.RuoloUtenza;

import java.io.IOException;
import java.util.TreeMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * This servlet entry point to Elenco Categorie
 */
public class MacroCategoriaServlet extends HttpServlet {

  /**
   * Static and assigned only in init, so it is null until this servlet has been initialised.
   */
  private static String VIEW;

  public void init(ServletConfig config) throws ServletException {
    super.init(config);

    // Sets the resource reference from the "urlXmlCostanti" init parameter and loads the
    // constants. Only then does it copy the categories view link into VIEW, so the link is read
    // after loading.
    ReportDinConstants.COSTANTS_RESOURCE_REFERENCE = config.getInitParameter("urlXmlCostanti");
    ReportDinConstants.load();
    VIEW = ReportDinConstants.LINK_VIEW_ELENCO_CATEGORIE;
  }

  public void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException
  {
    process(request, response);
  }


  public void doPost(HttpServletRequest request, HttpServletResponse response)
  throws ServletException, IOException
  {
    process(request, response);
  }

  public void destroy() {
    super.destroy();
  }

  private void process(HttpServletRequest request, HttpServletResponse response)
  throws ServletException, IOException
  {
    try {
      ReportDinLogger.debug(this,"MacroCategoriaServlet - process() - Begin");
      // Passing true creates a session if none exists, so the role lookup always has a session to
      // read.
      HttpSession session = request.getSession(true);

      RuoloUtenza ruoloUtenza = ReportDinUtils.getRuoloUtenza(session);
      ReportDinFacadeClient reportDinFacadeClient = new ReportDinFacadeClient();
      MacroCategoriaReportOutput[] tCategorieReport = null;
      // The role is used without a null check. A missing role ends in the catch below as a
      // ServletException.
      tCategorieReport = reportDinFacadeClient.getElencoCategorieReportByProcedimentoAndRuolo(ruoloUtenza.getIdProcedimentoOriginale(),ruoloUtenza.getCodiceRuolo());
      request.setAttribute("tCategorieReport", tCategorieReport);
      request.setAttribute("ruoloUtenza", ruoloUtenza);
      // popolamento TreeMap tCategorieReportByDescrizione
      TreeMap tCategorieReportByDescrizione = new TreeMap();
      
      // Creo il dto MacroCategoria
      MacroCategoriaReportVO macroCategoriaReportVO = null;
      
      int cntMacroCategoriaDescrizione = 0;
      // A null or empty result still forwards to the view, with an empty sorted map.
      if(tCategorieReport != null && tCategorieReport.length > 0) {
          for (int i = 0; i < tCategorieReport.length; i++) {
              MacroCategoriaReportOutput macroCategoriaReportOutput = (MacroCategoriaReportOutput) tCategorieReport[i];
              macroCategoriaReportVO = macroCategoriaReportOutput.getMacroCategoriaRepVo();
              ReportDinLogger.debug(this,"macroCategoriaReportVO.getDescrizioneMacroCategoria(): "+macroCategoriaReportVO.getDescrizioneMacroCategoria());
              
              // Keys are descriptions, so categories are listed alphabetically. Duplicate
              // descriptions keep only the last category read.
              tCategorieReportByDescrizione.put(macroCategoriaReportVO.getDescrizioneMacroCategoria(), macroCategoriaReportVO);
              cntMacroCategoriaDescrizione ++;
          }
      }
      ReportDinLogger.debug(this,"tCategorieReportByDescrizione: "+tCategorieReportByDescrizione);
      ReportDinLogger.debug(this,"cntMacroCategoriaDescrizione: "+cntMacroCategoriaDescrizione);

      request.setAttribute("tCategorieReportByDescrizione", tCategorieReportByDescrizione);

      request.getRequestDispatcher(VIEW).forward(request, response);

    } catch(Exception ex)
    {
      request.setAttribute("errorReport", ex);
      ReportDinLogger.fatal(this,"MacroCategoriaServlet Exception  "+ex.toString());
      // Unlike the catch blocks of the other servlets shown, this one keeps the original exception
      // as the cause.
      throw new ServletException(ex);
    }
  }
}
