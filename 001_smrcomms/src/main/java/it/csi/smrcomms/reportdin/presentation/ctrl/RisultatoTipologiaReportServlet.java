/*
 * Shows the result of a report type chosen earlier, reading it from the session map "common"
 * filled by the type-list servlet. It logs the report's use for the current user through the
 * facade, puts the type on the request, and forwards to the Excel view or the HTML view. Every
 * failure is stored as "errorReport" and rethrown as an IOException.
 */
package it.csi.smrcomms.reportdin.presentation.ctrl;

import it.csi.smrcomms.reportdin.client.ReportDinFacadeClient;
import it.csi.smrcomms.reportdin.dto.TipologiaReportVO;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.reportdin.util.ReportDinUtils;
import it.csi.solmr.dto.profile.RuoloUtenza;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * This servlet entry point to Risultato Tipologia
 */
public class RisultatoTipologiaReportServlet extends HttpServlet {

  private static final String VIEW = ReportDinConstants.LINK_VIEW_RISULTATO_TIPOLOGIA;
  private static final String EXCEL = ReportDinConstants.LINK_EXCEL_RISULTATO_TIPOLOGIA;

  public void init(ServletConfig config) throws ServletException {
    super.init(config);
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

      ReportDinLogger.info(this," - RisultatoTipologiaReportServlet - INIZIO");

      HttpSession session = request.getSession(true);
      RuoloUtenza ruoloUtenza = ReportDinUtils.getRuoloUtenza(session);
      // Requires "common" to be in the session already. Without it the get below throws
      // NullPointerException, which the outer catch turns into an IOException.
      HashMap common = (HashMap) session.getAttribute("common");
      TipologiaReportVO tipologiaReportVO = (TipologiaReportVO) common.get("tipologiaReportVO");

      ReportDinFacadeClient reportDinFacadeClient = null;
      try {
          reportDinFacadeClient = new ReportDinFacadeClient();
      }
      catch (Exception e) {
          request.setAttribute("errorReport", e);
          ReportDinLogger.fatal(this,"RisultatoTipologiaReportServlet Exception  "+e.toString());
          throw new ServletException(e.getMessage());
      }

      try {
          ReportDinLogger.debug(this,"--- idUtente ="+ruoloUtenza.getIdUtente());
          ReportDinLogger.debug(this,"-- IdRptTipologia ="+tipologiaReportVO.getIdRptTipologia());
          // The log call receives a new VO that carries only the type id, not the session object
          // with its variables and values.
          TipologiaReportVO tipVO = new TipologiaReportVO();
          tipVO.setIdRptTipologia(tipologiaReportVO.getIdRptTipologia());
          reportDinFacadeClient.insertLogUtilizzoReportDin(tipVO,ruoloUtenza.getIdUtente());
      }
      catch (Exception ex) {
          request.setAttribute("errorReport", ex);
          ReportDinLogger.fatal(this,"RisultatoTipologiaReportServlet Exception  "+ex.toString());
          throw new ServletException("getRisultatoQuery() "+ex.getMessage());
      }
      request.setAttribute("tipologiaReportVO", tipologiaReportVO);

      ReportDinLogger.info(this," - RisultatoTipologiaReportServletp - fine ");
      // Only a parameter "excel" equal to "excel", ignoring case, selects the spreadsheet view. A
      // missing parameter gives false and the HTML view.
      if("excel".equalsIgnoreCase(request.getParameter("excel"))) {
          request.getRequestDispatcher(EXCEL).forward(request, response);
      }
      else {
          request.getRequestDispatcher(VIEW).forward(request, response);
      }
    } catch(Exception ex)
    {
      request.setAttribute("errorReport", ex);
      ReportDinLogger.fatal(this,"RisultatoTipologiaReportServlet Exception  "+ex.toString());
      throw new IOException(ex.getMessage());
    }
  }
}
