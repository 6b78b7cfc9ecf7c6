/*
 * Lists the report types of one report category and, on confirmation, validates the chosen type
 * and routes it onward. It first checks that the requested category is among those enabled for the
 * session's procedure and role. It then loads that category's types and passes them to the list
 * view, sorted by description. When "confermaE" is sent, it checks that the chosen type belongs to
 * the list, builds fixed parameters from the role and creates the configured user client by
 * reflection. It loads the type with its variables and either redirects to the detail page or
 * stores the type in the session map "common" and shows the list view again.
 */
package it.csi.smrcomms.reportdin.presentation.ctrl;

import it.csi.smrcomms.reportdin.client.IReportDinUserClient;
import it.csi.smrcomms.reportdin.client.ReportDinFacadeClient;
import it.csi.smrcomms.reportdin.dto.MacroCategoriaReportOutput;
import it.csi.smrcomms.reportdin.dto.MacroCategoriaReportVO;
import it.csi.smrcomms.reportdin.dto.RDUtenteVO;
import it.csi.smrcomms.reportdin.dto.TipologiaReportOutput;
import it.csi.smrcomms.reportdin.dto.TipologiaReportVO;
import it.csi.smrcomms.reportdin.dto.VariabileReportOutput;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.reportdin.util.ReportDinUtils;
import it.csi.smrcomms.reportdin.util.ReportQueryUtil;
import it.csi.smrcomms.rpparser.util.ValidationError;
import it.csi.smrcomms.rpparser.util.ValidationErrors;
import it.csi.solmr.dto.profile.RuoloUtenza;

import java.io.IOException;
import java.util.HashMap;
import java.util.TreeMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * This servlet entry point to Elenco Tipologie
 */
public class ElencoTipologieReportServlet extends HttpServlet {

  private static final String VIEW = ReportDinConstants.LINK_VIEW_ELENCO_TIPOLOGIE;
  private static String DETTAGLIO_REPORT = 
	  ".." + ReportDinConstants.LAYOUT_DETTAGLIO_TIPOLOGIA;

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

  /**
   * Any exception thrown inside, including the ServletExceptions raised for failed checks, ends in
   * the outer catch. There it is stored as "errorReport" and rethrown as an IOException carrying
   * only the message.
   */
  private void process(HttpServletRequest request, HttpServletResponse response)
  throws ServletException, IOException
  {
    try {
      ReportDinLogger.debug(this,"ElencoTipologieReportServlet - process() - Begin");
      HttpSession session = request.getSession();
      ReportDinFacadeClient reportDinFacadeClient = new ReportDinFacadeClient();
      RuoloUtenza ruoloUtenza = ReportDinUtils.getRuoloUtenza(session);

      if(ruoloUtenza == null) {
    	  ReportDinLogger.debug(this,"ElencoTipologieReportServlet -- ruoloUtenza == null");
      }
      else {
    	  ReportDinLogger.debug(this,"ElencoTipologieReportServlet -- ruoloUtenza.getIdProcedimentoOriginale() =" + ruoloUtenza.getIdProcedimentoOriginale());
    	  ReportDinLogger.debug(this,"ElencoTipologieReportServlet --  ruoloUtenza.getCodiceRuolo() =" + ruoloUtenza.getCodiceRuolo());
      }

      String idMacroCategoria = request.getParameter("idMacroCategoria");
      ValidationErrors errors = new ValidationErrors();
      // A missing category parameter stops the request before any lookup. The exception becomes an
      // IOException in the outer catch.
      if (idMacroCategoria == null) throw new ServletException("Categoria report non selezionata");
      // The categories enabled for this procedure and role serve as the access check for the
      // requested category id.
      MacroCategoriaReportOutput[] categorieReport = reportDinFacadeClient.getElencoCategorieReportByProcedimentoAndRuolo(ruoloUtenza.getIdProcedimentoOriginale(),ruoloUtenza.getCodiceRuolo());
      int cntMacroCategorie = 1;
      MacroCategoriaReportVO macroCategoriaReportVO = null;
      boolean macroCategoriaAbilitata = false;
      
      if(categorieReport != null && categorieReport.length > 0) {
          for (int i = 0; i < categorieReport.length; i++) {
              MacroCategoriaReportOutput macroCategoriaReportOutput = (MacroCategoriaReportOutput) categorieReport[i];
              macroCategoriaReportVO = macroCategoriaReportOutput.getMacroCategoriaRepVo();
              // Ids are compared as strings, ignoring case. If several categories match, the last
              // one's VO is the "macroCategoriaVO" left on the request.
              if(idMacroCategoria.equalsIgnoreCase(macroCategoriaReportVO.getIdRptMacroCategoria())) {
                  request.setAttribute("macroCategoriaVO", macroCategoriaReportVO);
                  macroCategoriaAbilitata = true;
              }
              cntMacroCategorie ++;
          }
      }
      if (!macroCategoriaAbilitata) throw new ServletException("Categoria report non abilitata");
      ReportDinLogger.debug(this,"idMacroCategoria: "+idMacroCategoria);
      // Reached only when the id matched an enabled category. A value that does not parse as a
      // number still fails here with NumberFormatException.
      TipologiaReportOutput[] tipologieReport = reportDinFacadeClient.getElencoTipologieReportByIdMacroCategoria(new Long(idMacroCategoria));
      request.setAttribute("tipologieReport", tipologieReport);
      request.setAttribute("ruoloUtenza", ruoloUtenza);

      // popolamento TreeMap tTipologieReportByDescrizione
      TreeMap tTipologieReportByDescrizione = new TreeMap();
      
      // Creo il dto Tipologia
      TipologiaReportVO tipologiaReportVO = null;
      
      int cntTipologiaDescrizione = 0;
      for (int i = 0; i < tipologieReport.length; i++) {
          tipologiaReportVO = tipologieReport[i].getTipologiaRepVo();
          ReportDinLogger.debug(this,"tipologiaReportVO.getDescrizioneTipologia(): "+tipologiaReportVO.getDescrizioneTipologia());
          
          // The TreeMap orders types by description. Two types with the same description collapse
          // into one entry, the later one winning, so the counter logged below can exceed the map
          // size. A null description would make put throw under natural ordering.
          tTipologieReportByDescrizione.put(tipologiaReportVO.getDescrizioneTipologia(), tipologiaReportVO);
          cntTipologiaDescrizione ++;
      }
      ReportDinLogger.debug(this,"tTipologieReportByDescrizione: "+tTipologieReportByDescrizione);
      ReportDinLogger.debug(this,"cntTipologiaDescrizione: "+cntTipologiaDescrizione);
      request.setAttribute("tTipologieReportByDescrizione", tTipologieReportByDescrizione);
      
      ReportDinLogger.debug(this,"Before if(request.getParameter(\"confermaE\")!=null)");
      // The list page is shown again unless "confermaE" is present; only then is a chosen type
      // processed.
      if (request.getParameter("confermaE")!=null) {
          ReportDinLogger.debug(this,"if(request.getParameter(\"confermaE\")!=null)");
          String idTipologia = request.getParameter("idTipologia");
          ReportDinLogger.debug(this,"idTipologia: "+idTipologia);

          // get hParamFixed
          HashMap parametriFissiHtmpl=null;
          try {
              parametriFissiHtmpl = ReportQueryUtil.buildFixedSymbol(ruoloUtenza);
          }
          catch(Exception ex) {
              request.setAttribute("errorReport", ex);
              ReportDinLogger.fatal(this,"ElencoTipologieReportServlet buildFixedSymbol Exception  "+ex.toString());
              throw new ServletException("buildFixedSymbol() "+ex.getMessage());
          }
      
          
          boolean tipologiaAbilitata = false;
          for (int i = 0; i < tipologieReport.length; i++) {
              // Only types in this category's list are accepted. A missing idTipologia never
              // equals an id, so it ends in "non abilitata". On a match the VO left over from the
              // sorting loop is replaced with the chosen one.
              if(tipologieReport[i].getId().equals(idTipologia)) {
                  tipologiaReportVO = tipologieReport[i].getTipologiaRepVo();
                  tipologiaAbilitata = true;
              }
          }
          if (!tipologiaAbilitata) throw new ServletException("Tipologia report non abilitata");
          ReportDinLogger.debug(this,"idTipologia: "+idTipologia);
          if(tipologiaReportVO!=null) {
              ReportDinLogger.debug(this,"tipologiaReportVO.getIdRptTipologia(): "+tipologiaReportVO.getIdRptTipologia());
              ReportDinLogger.debug(this,"tipologiaReportVO.isFlagIsReportEseguibile(): "+tipologiaReportVO.isFlagIsReportEseguibile());
              ReportDinLogger.debug(this,"Before if(tipologiaReportVO.isFlagIsReportEseguibile()) - errors: "+errors);
              // A non-runnable type does not stop the request. It adds an error keyed by
              // "noteEsecuzione" plus the type id. Its message is the fixed prefix followed by the
              // execution notes when present; with notes "X" it becomes "Il report non e'
              // eseguibile in questo momento. X".
              if(!tipologiaReportVO.isFlagIsReportEseguibile()) {
                  ReportDinLogger.debug(this,"if(!tipologiaReportVO.isFlagIsReportEseguibile())");
                  // Creo il messaggio di errore per il report non eseguibile
                  String msgPrefixReportNonEseguibile = "Il report non e' eseguibile in questo momento. ";
                  String msgEsecuzione = msgPrefixReportNonEseguibile;
                  if(tipologiaReportVO.getNoteEsecuzione()!=null) {
                      msgEsecuzione += tipologiaReportVO.getNoteEsecuzione();
                  }
                  errors.add("noteEsecuzione"+tipologiaReportVO.getIdRptTipologia(), new ValidationError(msgEsecuzione));
              }
          }
          ReportDinLogger.debug(this,"After if(tipologiaReportVO.isFlagIsReportEseguibile()) - errors: "+errors);
          
          // Creo l'oggetto userClient
          IReportDinUserClient userClient = null;
          try {
              // The client class named in the constants is created through its no-argument
              // constructor. Any failure here is logged and rethrown as a ServletException.
              Class classUserClient = Class.forName(ReportDinConstants.CLIENT_CLASS_NAME);
              userClient = (IReportDinUserClient)classUserClient.newInstance();
          }
          catch(Exception ex) {
              request.setAttribute("errorReport", ex);
              ReportDinLogger.fatal(this,"ElencoTipologieReportServlet Creation  userClient error: Exception  "+ex.toString());
              throw new ServletException("Creation  userClient error: "+ex.getMessage());
          }
          
          TipologiaReportVO tipologiaReportVOSelWithVar = reportDinFacadeClient.getElencoVariabiliAndValoriByIdTipologia(new Long(idTipologia), parametriFissiHtmpl, userClient);
          
          ReportDinLogger.debug(this,"Before if(errors.size()!=0) - errors: "+errors);
          // With errors, the loaded type is kept in the session map "common" and its id on the
          // request. The request then falls through to the list view with the errors attached.
          if(errors.size()!=0) {
              ReportDinLogger.debug(this,"if(errors.size()!=0)");
              HashMap common = new HashMap();
              common.put("tipologiaReportVO",tipologiaReportVOSelWithVar);
              session.setAttribute("common", common);
              request.setAttribute("idTipologia", idTipologia);
          }
          else {
              ReportDinLogger.debug(this,"else(errors.size()!=0)");
              
              VariabileReportOutput[] variabileReportArr = tipologiaReportVOSelWithVar.getVariabiliReportArr();
              // A type with no variables (null or empty array) is stored the same way and shown on
              // the list view instead of the detail page.
              if(variabileReportArr==null || (variabileReportArr!=null && variabileReportArr.length==0)) {
                  ReportDinLogger.debug(this,"    if(hVariabiliReport!=null && hVariabiliReport.size()==0)");
                  HashMap common = new HashMap();
                  common.put("tipologiaReportVO",tipologiaReportVOSelWithVar);
                  session.setAttribute("common", common);
                  request.setAttribute("idTipologia", idTipologia);
              }
              else if(variabileReportArr!=null && variabileReportArr.length!=0) {
                  
                  // Get dell'oggetto utente di ReportDinCommons
                  RDUtenteVO utente = (RDUtenteVO) session.getAttribute("reportDinamiciUtenteVO");
                  if(utente!=null && utente.isStructs()) {
                      DETTAGLIO_REPORT = "../" + utente.getDetTipologiaReport();
                  }
                  
                  ReportDinLogger.debug(this,"DETTAGLIO_REPORT: "+DETTAGLIO_REPORT);
                  // Redirects to the detail page with the type id. The return skips the forward
                  // below, which would otherwise run on a response already sent.
                  response.sendRedirect(DETTAGLIO_REPORT+"?idTipologia="+tipologiaReportVOSelWithVar.getIdRptTipologia());
                  return;
              }
          }
      }
      ReportDinLogger.debug(this,"Fine ElencoTipologieReportServlet - errors: "+errors);
      // Always set, possibly empty, so the view can read the errors on every path that reaches it.
      request.setAttribute("errors", errors);

      ReportDinLogger.debug(this,"VIEW: "+VIEW);
      request.getRequestDispatcher(VIEW).forward(request, response);

    } catch(Exception ex)
    {
      request.setAttribute("errorReport", ex);
      ReportDinLogger.fatal(this,"ElencoTipologieReportServlet Exception  "+ex.toString());
      throw new IOException(ex.getMessage());
    }
  }
}
