/*
 * Lists the report types of one macro category for the user's role and, when a type is confirmed,
 * prepares it for execution. process reads the role from the session, finds the chosen macro
 * category among those allowed for the role's procedure and role code, and loads its report types.
 * It puts the types on the request both as returned and re-keyed by description. On confirmation
 * it checks whether the type can run, builds the fixed symbols and a user client, and loads the
 * type's variables; with variables and no errors it forwards to the detail servlet, otherwise it
 * stores the type in the session map "common" and renders the list view. Every exception,
 * including the ServletExceptions raised inside, leaves as an IOException that carries only the
 * message.
 */
package it.csi.smrcomms.rpparser.presentation.ctrl;

import it.csi.smrcomms.rpparser.client.IReportDinUserClient;
import it.csi.smrcomms.rpparser.client.ReportDinFacadeClient;
import it.csi.smrcomms.rpparser.dto.MacroCategoriaReportVO;
import it.csi.smrcomms.rpparser.dto.RDUtenteVO;
import it.csi.smrcomms.rpparser.dto.TipologiaReportVO;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.rpparser.util.ReportDinUtils;
import it.csi.smrcomms.rpparser.util.ReportQueryUtilReportDinParser;
import it.csi.smrcomms.rpparser.util.ValidationError;
import it.csi.smrcomms.rpparser.util.ValidationErrors;
import it.csi.solmr.dto.profile.RuoloUtenza;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ElencoTipologieReportServlet extends HttpServlet {

  /**
   * Read once when the class is initialized, so it holds whatever value the constant has at that
   * moment.
   */
  private final static String VIEW = ReportDinConstants.LINK_VIEW_ELENCO_TIPOLOGIE;
  /**
   * Static and reassigned inside process, so its value is shared by every request to this servlet;
   * on the forwarding path it always ends up as "/servlet/dettaglioTipologia".
   */
  private static String DETTAGLIO_REPORT = ReportDinConstants.LINK_DETTAGLIO_TIPOLOGIA_DO;
  
  /**
   * Servlet initialization.
   */
  @Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);
  }

  /**
   * GET and POST take the same path, so the parameters may come from the query string or from a
   * form body.
   */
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
        ReportDinLogger.debug(this, "ElencoTipologieReportServlet - process() - Begin");
        
        HttpSession session = request.getSession();
        ReportDinFacadeClient reportDinFacadeClient = new ReportDinFacadeClient();
        RuoloUtenza ruoloUtenza = ReportDinUtils.getRuoloUtenza(session);
        String idMacroCategoria = request.getParameter("idMacroCategoria");
        ValidationErrors errors = new ValidationErrors();
        // A missing idMacroCategoria stops the request here; the outer catch turns this
        // ServletException into an IOException with the same message.
        if (idMacroCategoria == null) {
          throw new ServletException("Categoria report non selezionata");
        }

        // macro categoria
        TreeMap categorieReport = reportDinFacadeClient
            .getElencoCategorieReportByProcedimentoAndRuolo(ruoloUtenza
                .getIdProcedimentoOriginale(), ruoloUtenza.getCodiceRuolo());
        int cntMacroCategorie = 1;
        MacroCategoriaReportVO macroCategoriaReportVO=null;
        // Scans every macro category allowed for the role and publishes the one whose id equals
        // the parameter, ignoring case; if none matches, no "macroCategoriaVO" attribute is set,
        // and if several match, the last one wins.
        for (Iterator itmacroCategorie = categorieReport.values().iterator(); itmacroCategorie
            .hasNext(); cntMacroCategorie++) {
          macroCategoriaReportVO = (MacroCategoriaReportVO) itmacroCategorie.next();
          if (idMacroCategoria.equalsIgnoreCase(macroCategoriaReportVO.getIdRptMacroCategoria())) {
            request.setAttribute("macroCategoriaVO", macroCategoriaReportVO);
          }
        }
        
        
        // tipologie report
        ReportDinLogger.debug(this, "idMacroCategoria: " + idMacroCategoria);
        // new Long throws NumberFormatException for a non-numeric id such as "abc", and that
        // exception reaches the outer catch.
        TreeMap tipologieReport = reportDinFacadeClient.getElencoTipologieReportByIdMacroCategoria(new Long(idMacroCategoria));
        request.setAttribute("tipologieReport", tipologieReport);
        request.setAttribute("ruoloUtenza", ruoloUtenza);

        // imposto come treemap con chiave descrizione
        TreeMap tTipologieReportByDescrizione = new TreeMap();
        TipologiaReportVO tipologiaReportVO=null;
        int cntTipologiaDescrizione = 0;
        // Re-keys the types by description so they come out in alphabetical order; two types with
        // the same description keep only the later one, so cntTipologiaDescrizione counts the
        // values read and can exceed the map's size, and a null description makes the TreeMap
        // throw a NullPointerException.
        for (Iterator itTipologieReportByNome = tipologieReport.values().iterator(); itTipologieReportByNome
            .hasNext(); cntTipologiaDescrizione++) {
          
          tipologiaReportVO = (TipologiaReportVO) itTipologieReportByNome.next();
          ReportDinLogger.debug(this, "tipologiaReportVO.getDescrizioneTipologia(): " + tipologiaReportVO.getDescrizioneTipologia());
          tTipologieReportByDescrizione.put(tipologiaReportVO.getDescrizioneTipologia(), tipologiaReportVO);
        }
        ReportDinLogger.debug(this, "tTipologieReportByDescrizione: " + tTipologieReportByDescrizione);
        ReportDinLogger.debug(this, "cntTipologiaDescrizione: " + cntTipologiaDescrizione);
        
        request.setAttribute("tTipologieReportByDescrizione", tTipologieReportByDescrizione);
        
        // Only a request carrying "confermaE" goes past the listing; without it the servlet
        // renders the view with an empty error set.
        ReportDinLogger.debug(this, "Before if(request.getParameter(\"confermaE\")!=null)");
        
        // tipologia selezionata e confermata
        if (request.getParameter("confermaE") != null) {
        	ReportDinLogger.debug(this, "if(request.getParameter(\"confermaE\")!=null)");
            // tipologia report
            String idTipologia = request.getParameter("idTipologia");
            ReportDinLogger.debug(this, "idTipologia: " + idTipologia);
            HashMap parametriFissiRpparser = null;
            try {
              // The fixed symbols depend on the role and are passed to the variable lookup further
              // down; a failure stores its cause as "errorReport", but the outer catch then
              // overwrites that attribute with the wrapping ServletException.
              parametriFissiRpparser = ReportQueryUtilReportDinParser.buildFixedSymbol(ruoloUtenza);
            }
            catch (Exception ex) {
              request.setAttribute("errorReport", ex);
              ReportDinLogger.fatal(this, "ElencoTipologieReportServlet buildFixedSymbol Exception  " + ex.toString());
              throw new ServletException("buildFixedSymbol() " + ex.getMessage());
            }
            // Looks up the type among those of the current macro category using the raw parameter
            // string; a null result skips the executability check without adding an error, and
            // processing still goes on.
            tipologiaReportVO = (TipologiaReportVO) tipologieReport.get(idTipologia);
            
            ReportDinLogger.debug(this, "idTipologia: " + idTipologia);
            ReportDinLogger.debug(this, "tipologiaReportVO: " + tipologiaReportVO);

            if (tipologiaReportVO != null) {
              ReportDinLogger.debug(this, "tipologiaReportVO.getIdRptTipologia(): " + tipologiaReportVO.getIdRptTipologia());
              ReportDinLogger.debug(this, "tipologiaReportVO.isFlagIsReportEseguibile(): " + tipologiaReportVO.isFlagIsReportEseguibile());

              // A type that cannot run adds an error keyed by "noteEsecuzione" plus its id; with
              // notes "X" the message is the fixed prefix followed by "X", and with no notes it is
              // the prefix alone.
              ReportDinLogger.debug(this, "Before if(tipologiaReportVO.isFlagIsReportEseguibile()) - errors: " + errors);
              // se torna false non si puo' eseguiree il report
              if (!tipologiaReportVO.isFlagIsReportEseguibile()) {
            	  ReportDinLogger.debug(this, "if(!tipologiaReportVO.isFlagIsReportEseguibile())");
                String msgPrefixReportNonEseguibile = "Il report non e' eseguibile in questo momento. ";
                
                // setto le note di esecuzione       
                String msgEsecuzione = msgPrefixReportNonEseguibile;
                if (tipologiaReportVO.getNoteEsecuzione() != null) {
                  msgEsecuzione = msgEsecuzione + tipologiaReportVO.getNoteEsecuzione();
                }
                errors.add("noteEsecuzione"+tipologiaReportVO.getIdRptTipologia(), new ValidationError(msgEsecuzione));
              }
            }
            ReportDinLogger.debug(this, "After if(tipologiaReportVO.isFlagIsReportEseguibile()) - errors: " + errors);
            
              IReportDinUserClient userClient = null;
              try {
                // The client class is loaded by name and needs an accessible no-argument
                // constructor; a class that does not implement IReportDinUserClient fails with a
                // ClassCastException and takes the same error path.
                Class classUserClient = Class.forName(ReportDinConstants.CLIENT_CLASS_NAME);
                userClient = (IReportDinUserClient) classUserClient.newInstance();
              }
              catch (Exception ex) {
                ex.printStackTrace();
                request.setAttribute("errorReport", ex);
                ReportDinLogger.fatal(this, "ElencoTipologieReportServlet Creation  userClient error: Exception  " + ex.toString());
                throw new ServletException("Creation  userClient error: " + ex.getMessage());
              }
            
            // The variables are loaded even when an error has been recorded, because the error
            // branch also stores the full type in the session.
            TipologiaReportVO tipologiaReportVOSelWithVar = 
              reportDinFacadeClient.getElencoVariabiliAndValoriByIdTipologia(new Long(idTipologia),
                  parametriFissiRpparser,userClient);

            // With errors, the type goes into the session map "common" and the id onto the
            // request, and control falls through to the list view, which receives the reason in
            // "errors".
            ReportDinLogger.debug(this, "Before if(errors.size()!=0) - errors: " + errors);
            // SONO STATI IMPOSTATI ERRORI
            if (errors.size() != 0) {
              ReportDinLogger.debug(this, "if(errors.size()!=0)");
              HashMap common = new HashMap();
              common.put("tipologiaReportVO", tipologiaReportVOSelWithVar);
              session.setAttribute("common", common);
              request.setAttribute("idTipologia", idTipologia);
            }// chiude if(errors.size()!=0)
            else {
              ReportDinLogger.debug(this, "else(errors.size()!=0)");
              HashMap hVariabiliReport = tipologiaReportVOSelWithVar.getVariabiliReport();
              
              // The condition reduces to a non-null, non-empty variable map; a null or empty map
              // takes the else branch.
              if (hVariabiliReport != null && (hVariabiliReport == null || hVariabiliReport.size() != 0)) {
                if (hVariabiliReport != null && hVariabiliReport.size() != 0) {

                  RDUtenteVO utente = (RDUtenteVO) session
                      .getAttribute("reportDinamiciUtenteVO");
                  // For a user flagged as structs the path is first built relative to the parent
                  // folder, but the next assignment replaces it in every case.
                  if (utente != null && utente.isStructs()) {
                    DETTAGLIO_REPORT = "../"
                        + utente.getDetTipologiaReport();
                  }
                  DETTAGLIO_REPORT = "/servlet/dettaglioTipologia";
                  System.err.println("getUrl(request): "+getUrl(request));
                  System.err.println("getUrl2(request): "+getUrl2(request));
                  
                  System.err.println("DETTAGLIO_REPORT: "+DETTAGLIO_REPORT);
                  
                  // With id 42 the target becomes "/servlet/dettaglioTipologia?idTipologia=42".
                  String urlDettaglioTipologia = DETTAGLIO_REPORT
                      + "?idTipologia="
                      + tipologiaReportVOSelWithVar.getIdRptTipologia();
                  request.getRequestDispatcher(urlDettaglioTipologia).forward(
                      request, response);
                  System.err.println("urlDettaglioTipologia: "+urlDettaglioTipologia);
                  
                  // Returning skips the forward to the list view, since the request has already
                  // been forwarded.
                  return;
                }
              }
              else {
                // nessuna variabile reperita ma non ci sono errori
                ReportDinLogger.debug(this, "    if(hVariabiliReport!=null && hVariabiliReport.size()==0)");
                // Reached when the variable map is null or empty: the type is stored in "common"
                // and the id on the request, just as in the error branch.
                HashMap common = new HashMap();
                common.put("tipologiaReportVO", tipologiaReportVOSelWithVar);
                session.setAttribute("common", common);
                request.setAttribute("idTipologia", idTipologia);
              }
            }

          }// chiude if(request.getParameter("confermaE")!=null)

          ReportDinLogger.debug(this, "Fine ElencoTipologieReportServlet - errors: " + errors);
          // Every path that does not forward to the detail servlet reaches this point and gives
          // the view the error set, which may be empty.
          request.setAttribute("errors", errors);
        ReportDinLogger.debug(this, "VIEW: " + VIEW);
        request.getRequestDispatcher(VIEW).forward(request, response);
        return;
    }
    catch (Exception ex) {
        // The IOException keeps only the message, so the original stack trace is lost here; the
        // exception itself stays on the request as "errorReport".
        request.setAttribute("errorReport", ex);
        ReportDinLogger.fatal(this, "ElencoTipologieReportServlet Exception  " + ex.toString());
        throw new IOException(ex.getMessage());
    }
  }

  /**
   * Returns the full request URL, scheme and host included, followed by "?" and the query string
   * when one is present; with query "a=1" the result ends in "?a=1".
   */
  public static String getUrl(HttpServletRequest req) {

    String reqUrl = req.getRequestURL().toString();
    String queryString = req.getQueryString();
    if (queryString != null) {
        reqUrl += "?"+queryString;
    }
    return reqUrl;
}

  /**
   * Works like getUrl but starts from the request URI, so the result holds only the path plus the
   * query string.
   */
  public static String getUrl2(HttpServletRequest req) {

    String reqUri = req.getRequestURI().toString();
    String queryString = req.getQueryString();
    if (queryString != null) {
    	reqUri += "?"+queryString;
    }
    return reqUri;
}
}
