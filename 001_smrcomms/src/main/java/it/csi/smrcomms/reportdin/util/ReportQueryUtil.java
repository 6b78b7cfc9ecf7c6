/*
 * Turns report SQL templates into runnable queries and runs them, showing the results either as
 * HTML template blocks or as Excel sheets. transform and transformFixedSymbols fill Htmpl
 * placeholders. ReplaceVariable sets the user variable placeholders, inserting one "?" per bind
 * value, and ReplaceFixedSymbol sets the profile values that buildFixedSymbol collects. The
 * executeQueryReportDin overloads then prepare the finished text and call caricaParametriQuery,
 * which binds values in ascending numeroProgressivo order. That order must match the order of the
 * "?" marks left in the SQL text. Both the substitution and the binding skip variables whose user
 * value is blank, so the number of "?" marks and the number of bound values stay equal.
 * getQueryPopolamento runs a lookup query that feeds a variable's list of choices.
 */
package it.csi.smrcomms.reportdin.util;

import it.csi.csi.wrapper.SystemException;
import it.csi.csi.wrapper.UnrecoverableException;
import it.csi.jsf.htmpl.Htmpl;
import it.csi.smrcomms.reportdin.client.ReportDinFacadeClient;
import it.csi.smrcomms.reportdin.dto.AmmCompetenzaReportDinVO;
import it.csi.smrcomms.reportdin.dto.ColonneRisultatoOutput;
import it.csi.smrcomms.reportdin.dto.ColonneRisultatoVO;
import it.csi.smrcomms.reportdin.dto.IntermediarioReportDinVO;
import it.csi.smrcomms.reportdin.dto.PeriodoAttivoVO;
import it.csi.smrcomms.reportdin.dto.ValoriVariabileOutput;
import it.csi.smrcomms.rpparser.dto.ValoriVariabileVO;
import it.csi.smrcomms.reportdin.dto.VariabileReportOutput;
import it.csi.smrcomms.reportdin.dto.VariabileReportVO;
import it.csi.smrcomms.reportdin.exception.ReportDinException;
import it.csi.smrcomms.rpparser.util.DateUtils;
import it.csi.smrcomms.rpparser.util.ExcelServlet;
import it.csi.smrcomms.rpparser.util.ReportDinConstants;
import it.csi.smrcomms.rpparser.util.ReportDinEarConstants;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.rpparser.util.Validator;
import it.csi.solmr.dto.profile.AmministrazioneCompetenza;
import it.csi.solmr.dto.profile.RuoloUtenza;
import it.csi.solmr.dto.profile.UtenteProcedimento;
import it.csi.solmr.exception.profile.AgriException;
import it.csi.solmr.exception.profile.DataControlException;
import it.csi.solmr.exception.services.InvalidParameterException;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;

/**
 * Abstract and made only of static members, so callers use it without an instance.
 */
public abstract class ReportQueryUtil
{
	/**
	 * Source class passed to ReportDinLogger by the methods that log with a class rather than
	 * null.
	 */
	protected static final Class THIS_CLASS = ReportQueryUtil.class;
	
	/**
	 * Column name used as a text marker: if it appears anywhere in the SQL text, the query is
	 * taken to return the total row count in a column with this name, and that column is left out
	 * of the column-count check.
	 */
	private static final String NUM_REC_ESTRATTI = "NUM_REC_ESTRATTI";
	
	
  /**
   * Runs the user variables first and the fixed symbols second, both on the same Htmpl, and
   * returns the rendered text; query and parametriFissiHtmpl must be non-null because both are
   * read without checks.
   */
  public static String transform(String query, VariabileReportOutput[] variabileReportOutputArr, HashMap parametriFissiHtmpl) throws ReportDinException
  {
    String queryComplete = null;
    // Htmpl reads the template from a stream, so the SQL string is turned into bytes using the
    // platform default charset.
    ByteArrayInputStream byteQuery = new ByteArrayInputStream(query.getBytes());
    Htmpl htmplQuery = new Htmpl(byteQuery,null);

    htmplQuery = ReplaceVariable(htmplQuery, variabileReportOutputArr);
    htmplQuery = ReplaceFixedSymbol(htmplQuery, parametriFissiHtmpl);
    queryComplete = htmplQuery.text();

    return queryComplete;
  }


  /**
   * Same as transform but fills only the fixed profile placeholders, for templates that carry no
   * user variables.
   */
  public static String transformFixedSymbols(String query, HashMap parametriFissiHtmpl) throws ReportDinException
  {
    String queryComplete = null;
    ByteArrayInputStream byteQuery = new ByteArrayInputStream(query.getBytes());
    Htmpl htmplQuery = new Htmpl(byteQuery,null);

    htmplQuery = ReplaceFixedSymbol(htmplQuery, parametriFissiHtmpl);
    queryComplete = htmplQuery.text();

    return queryComplete;
  }


  /**
   * Effettua la sostituzione dei valori delle variabili al posto dei segnaposti.
   * @param htmplQuery
   * @param hVariabili
   * @return il template con i segnaposti sostituiti
   */
  public static Htmpl ReplaceVariable(Htmpl htmplQuery, HashMap hVariabili) throws ReportDinException
  {
    int cntPar = 1;
    VariabileReportVO variabileReportVO = null;

    // A null map leaves the template unchanged and it is returned as is.
    if (hVariabili != null)
    {
      // HashMap order is unspecified, which does not matter here because each placeholder is set
      // by name; only caricaParametriQuery depends on order.
      Iterator itParameter = hVariabili.values().iterator();
      ReportDinLogger.debug(THIS_CLASS, "\n\n\n\n\n###@@@--###@@@--###@@@--###@@@--###@@@--");

      cntPar = 1;
      while (itParameter.hasNext())
      {
    	variabileReportVO = (VariabileReportVO)itParameter.next();

	    ReportDinLogger.debug(THIS_CLASS, "cntPar: " + cntPar);
	    ReportDinLogger.debug(THIS_CLASS, "variabileReportVO.getFormatoDato(): " + variabileReportVO.getFormatoDato());
	    ReportDinLogger.debug(THIS_CLASS, "variabileReportVO.getValoreImpostatoUtente(): " + variabileReportVO.getValoreImpostatoUtente());
	    ReportDinLogger.debug(THIS_CLASS, "variabileReportVO.getValoriImpostatiUtenteCasoMultiSelezione(): " + variabileReportVO.getValoreImpostatoUtente());
	    ReportDinLogger.debug(THIS_CLASS, "variabileReportVO.getNomeSegnaposto(): " + variabileReportVO.getNomeSegnaposto());
	    ReportDinLogger.debug(THIS_CLASS, "variabileReportVO.getValoreSegnaposto(): " + variabileReportVO.getValoreSegnaposto());
	    
	    // Variables with a null, empty or all-blank user value are skipped, so their placeholder
	    // is never set. caricaParametriQuery skips exactly the same variables, which keeps the "?"
	    // count and the bind count equal.
	    if (Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente())
	        && Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente().trim()))
        {
        	// For the single-value formats the stored placeholder text is inserted as it stands;
        	// caricaParametriQuery then binds exactly one value for each such variable.
        	if (variabileReportVO.getFormatoDato().equalsIgnoreCase("N") ||
  	    	        variabileReportVO.getFormatoDato().equalsIgnoreCase("S") ||
  	    	        variabileReportVO.getFormatoDato().equalsIgnoreCase("D") ||
  		  	        variabileReportVO.getFormatoDato().equalsIgnoreCase("A"))
  	    	    {
        		htmplQuery.set(variabileReportVO.getNomeSegnaposto(), variabileReportVO.getValoreSegnaposto());
  	    		cntPar++;
  	    	}
        	
        	// Multi-select: the clause is rebuilt with one "?" per chosen value, because a single
        	// bind marker cannot carry a list.
        	if (variabileReportVO.getFormatoDato().equalsIgnoreCase("M")) // MULTISELEZIONE
        	{
        		ValoriVariabileOutput[] valoriImpostatiUtenteArr = variabileReportVO.getValoriImpostatiUtenteCasoMultiSelezioneArr();
        		int numValoriImpostatiUtente = valoriImpostatiUtenteArr.length;
        		
        		// Everything before the first "(" in the placeholder text is kept as the clause
        		// head; the text after it is dropped and replaced by the generated marker list.
        		int indexParentesi = variabileReportVO.getValoreSegnaposto().indexOf("(");

        		// A multi-select placeholder without "(" has no place for the marker list, so
        		// substitution stops with ReportDinException.
        		if (indexParentesi == -1)
        		{
        			ReportDinLogger.debug(THIS_CLASS, "Errore clausola parametro Multiselezione errata!!!!!");
        			throw new ReportDinException("Errore clausola parametro Multiselezione errata!!!!!");
        		}

        		// Example: placeholder text "AND ID_X IN (...)" with three chosen values yields
        		// "AND ID_X IN (?,?,?)"; with an empty selection array it yields "AND ID_X IN ()".
        		String firstClauseQuery = variabileReportVO.getValoreSegnaposto().substring(0, indexParentesi);
            	StringBuffer valoriImpostatiStr = new StringBuffer(firstClauseQuery);
        		valoriImpostatiStr.append("(");

        		int cntValoriImpostati = 0;
        		// The array must be non-null here because its length is read directly; each
        		// element only adds one marker, and its value is bound later.
        		for (int i = 0; i < valoriImpostatiUtenteArr.length; i++)
        		{
        			ValoriVariabileOutput valoriVariabileOutput = valoriImpostatiUtenteArr[i];
        			String valoreParametro = valoriVariabileOutput.getNumVariabile().toString();

        			valoriImpostatiStr.append("?");
        			cntValoriImpostati++;

        			// A comma is added after every marker except the last one, because the counter
        			// is compared with the array length.
        			if (cntValoriImpostati != valoriImpostatiUtenteArr.length)
        				valoriImpostatiStr.append(",");
        		}

        		valoriImpostatiStr.append(")");
    	    	// The rebuilt clause replaces the placeholder; caricaParametriQuery later binds
    	    	// one value per element of the same array, in array order.
    	    	htmplQuery.set(variabileReportVO.getNomeSegnaposto(), valoriImpostatiStr.toString());
    	    	cntPar++;
        	}
        }
      } // while (itParameter.hasNext())
    }

    ReportDinLogger.debug(THIS_CLASS, "###@@@--###@@@--###@@@--###@@@--###@@@--\n\n\n\n\n");
    return htmplQuery;
  }


  /**
   * Effettua la sostituzione dei valori delle variabili al posto dei segnaposti.
   * @param htmplQuery
   * @param varRepOutArr
   * @return il template con i segnaposti sostituiti
   */
  public static Htmpl ReplaceVariable(Htmpl htmplQuery, VariabileReportOutput[] varRepOutArr) throws ReportDinException
  {
    int cntPar = 1;
    VariabileReportVO variabileReportVO = null;

    // A null or empty array leaves the template unchanged.
    if (varRepOutArr != null && varRepOutArr.length > 0)
    {
      ReportDinLogger.debug(THIS_CLASS, "\n\n\n\n\n###@@@--###@@@--###@@@--###@@@--###@@@--");

      cntPar = 1;
      for (int i = 0; i < varRepOutArr.length; i++)
      {
    	VariabileReportOutput variabileReportOutput = varRepOutArr[i];
    	// Same substitution as the HashMap overload, but each element wraps its VariabileReportVO
    	// in an output object; array order also does not matter here because placeholders are set
    	// by name.
    	variabileReportVO = variabileReportOutput.getVariabileReportVO();

	    ReportDinLogger.debug(THIS_CLASS, "cntPar: " + cntPar);
	    ReportDinLogger.debug(THIS_CLASS, "variabileReportVO.getFormatoDato(): " + variabileReportVO.getFormatoDato());
	    ReportDinLogger.debug(THIS_CLASS, "variabileReportVO.getValoreImpostatoUtente(): " + variabileReportVO.getValoreImpostatoUtente());
	    ReportDinLogger.debug(THIS_CLASS, "variabileReportVO.getValoriImpostatiUtenteCasoMultiSelezione(): " + variabileReportVO.getValoreImpostatoUtente());
	    ReportDinLogger.debug(THIS_CLASS, "variabileReportVO.getNomeSegnaposto(): " + variabileReportVO.getNomeSegnaposto());
	    ReportDinLogger.debug(THIS_CLASS, "variabileReportVO.getValoreSegnaposto(): " + variabileReportVO.getValoreSegnaposto());
	    
	    // Blank user values are skipped here in the same way as in the binding step of
	    // caricaParametriQuery, which keeps the two steps in step.
	    if (Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente())
	        && Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente().trim()))
        {
        	// Single-value formats get the stored placeholder text, and that text is expected to
        	// hold one bind marker.
        	if (variabileReportVO.getFormatoDato().equalsIgnoreCase("N") ||
  	    	        variabileReportVO.getFormatoDato().equalsIgnoreCase("S") ||
  	    	        variabileReportVO.getFormatoDato().equalsIgnoreCase("D") ||
  		  	        variabileReportVO.getFormatoDato().equalsIgnoreCase("A"))
  	    	    {
        		htmplQuery.set(variabileReportVO.getNomeSegnaposto(), variabileReportVO.getValoreSegnaposto());
  	    		cntPar++;
  	    	}
        	
        	// Multi-select: the clause head is kept and the bracket content is replaced by one "?"
        	// per selected value.
        	if (variabileReportVO.getFormatoDato().equalsIgnoreCase("M")) // MULTISELEZIONE
        	{
        		ValoriVariabileOutput[] valoriImpostatiUtenteArr = variabileReportVO.getValoriImpostatiUtenteCasoMultiSelezioneArr();
        		int numValoriImpostatiUtente = valoriImpostatiUtenteArr.length;
        		
        		// The head is everything before the first "(", so that bracket must open the list
        		// of values.
        		int indexParentesi = variabileReportVO.getValoreSegnaposto().indexOf("(");

        		if (indexParentesi == -1)
        		{
        			ReportDinLogger.debug(THIS_CLASS, "Errore clausola parametro Multiselezione errata!!!!!");
        			throw new ReportDinException("Errore clausola parametro Multiselezione errata!!!!!");
        		}

        		// Example: head "AND COD IN " with two values gives "AND COD IN (?,?)".
        		String firstClauseQuery = variabileReportVO.getValoreSegnaposto().substring(0, indexParentesi);
            	StringBuffer valoriImpostatiStr = new StringBuffer(firstClauseQuery);
        		valoriImpostatiStr.append("(");

        		int cntValoriImpostati = 0;
        		// Only the number of selected values matters here; their values are bound later,
        		// in the same order.
        		for (int j = 0; j < valoriImpostatiUtenteArr.length; j++)
        		{
        			ValoriVariabileOutput valoriVariabileOutput = valoriImpostatiUtenteArr[j];
        			String valoreParametro = valoriVariabileOutput.getNumVariabile().toString();

        			valoriImpostatiStr.append("?");
        			cntValoriImpostati++;

        			if (cntValoriImpostati != valoriImpostatiUtenteArr.length)
        				valoriImpostatiStr.append(",");
        		}

        		valoriImpostatiStr.append(")");
    	    	htmplQuery.set(variabileReportVO.getNomeSegnaposto(), valoriImpostatiStr.toString());
    	    	cntPar++;
        	}
        }
      } // for (i = 0; i < varRepOutArr.length; i++)
    }

    ReportDinLogger.debug(THIS_CLASS, "###@@@--###@@@--###@@@--###@@@--###@@@--\n\n\n\n\n");
    return htmplQuery;
  }


  /**
   * Effettua la sostituzione dei valori prestabiliti nell'applicazione ai segnaposti prefissati nei template di creazione query.
   * @param htmplQuery
   * @param parametriFissiHtmpl
   * @return il template con i segnaposti fissi sostituiti
   */
  public static Htmpl ReplaceFixedSymbol(Htmpl htmplQuery, HashMap parametriFissiHtmpl) throws ReportDinException
  {
    ReportDinLogger.debug(THIS_CLASS, "\n\n\n\n\n[[---##---]][[---##---]][[---##---]][[---##---]][[---##---]]");
    ReportDinLogger.debug(THIS_CLASS, "parametriFissiHtmpl.get(\"ID_UTENTE_IRIDE2\"): " + parametriFissiHtmpl.get("ID_UTENTE_IRIDE2"));
    ReportDinLogger.debug(THIS_CLASS, "parametriFissiHtmpl.get(\"ID_AMM_APPARTENENZA\"): " + parametriFissiHtmpl.get("ID_AMM_APPARTENENZA"));
    ReportDinLogger.debug(THIS_CLASS, "parametriFissiHtmpl.get(\"ID_AMM_COMPETENZA\"): " + parametriFissiHtmpl.get("ID_AMM_COMPETENZA"));
    ReportDinLogger.debug(THIS_CLASS, "parametriFissiHtmpl.get(\"ID_INTERMEDIARIO\"): " + parametriFissiHtmpl.get("ID_INTERMEDIARIO"));
    ReportDinLogger.debug(THIS_CLASS, "parametriFissiHtmpl.get(\"ID_LIVELLI_ABILITATI\"): " + parametriFissiHtmpl.get("ID_LIVELLI_ABILITATI"));
    ReportDinLogger.debug(THIS_CLASS, "[[---##---]][[---##---]][[---##---]][[---##---]][[---##---]]\n\n\n\n\n");

    // Sets the five fixed profile placeholders from the map that buildFixedSymbol builds. The map
    // itself must be non-null, and a key that buildFixedSymbol did not add yields null for that
    // placeholder.
    htmplQuery.set("ID_UTENTE_IRIDE2", (String)parametriFissiHtmpl.get("ID_UTENTE_IRIDE2"));
    htmplQuery.set("ID_AMM_APPARTENENZA", (String)parametriFissiHtmpl.get("ID_AMM_APPARTENENZA"));
    htmplQuery.set("ID_AMM_COMPETENZA", (String)parametriFissiHtmpl.get("ID_AMM_COMPETENZA"));
    htmplQuery.set("ID_INTERMEDIARIO", (String)parametriFissiHtmpl.get("ID_INTERMEDIARIO"));
    htmplQuery.set("ID_LIVELLI_ABILITATI", (String)parametriFissiHtmpl.get("ID_LIVELLI_ABILITATI"));

    return htmplQuery;
  }


  /**
   * Filtro dei tabulati in base al periodo attivo.
   * @param idTipologiaReport
   * @return PeriodoAttivoVO      periodoAttivoVO
   */
  public static PeriodoAttivoVO filterPeriodoAttivo(String idTipologiaReport) throws ReportDinException
  {
    ReportDinLogger.debug(THIS_CLASS, "\n\n\n\n\n[[---##---]][[---##---]][[---##---]][[---##---]][[---##---]]");
    ReportDinLogger.debug(THIS_CLASS, "idTipologiaReport: " + idTipologiaReport);
    ReportDinLogger.debug(THIS_CLASS, "[[---##---]][[---##---]][[---##---]][[---##---]][[---##---]]\n\n\n\n\n");

    // Builds the filter used to pick reports that are active now: report type, current time, and
    // flags for the kind of day.
    PeriodoAttivoVO periodoAttivoVO = new PeriodoAttivoVO();
    periodoAttivoVO.setIdRptTipologia(idTipologiaReport);
    
    // One Date instance feeds every check below, so the time and the three day flags all describe
    // the same moment.
    Date dataAttuale = new Date();
    String oraAttuale = DateUtils.getCurrentHeure(dataAttuale);
    String minutiAttuali = DateUtils.getCurrentMinute(dataAttuale);
    // The hour and minute strings returned by DateUtils are joined with no separator.
    periodoAttivoVO.setOra(oraAttuale + minutiAttuali);

    // Each day flag holds FLAG_S when the check is true and null otherwise; the three checks are
    // made independently.
    Boolean isDayFeriale = DateUtils.isDayFeriale(dataAttuale);
    ReportDinLogger.debug(THIS_CLASS, "isDayFeriale: " + isDayFeriale);
    if (isDayFeriale.booleanValue())
      periodoAttivoVO.setFeriale(ReportDinEarConstants.FLAG_S);
    else
      periodoAttivoVO.setFeriale(null);

    // The Saturday flag follows the same FLAG_S or null rule as the weekday flag.
    Boolean isDaySabato = DateUtils.isDaySabato(dataAttuale);
    ReportDinLogger.debug(THIS_CLASS, "isDaySabato: " + isDaySabato);
    if (isDaySabato.booleanValue())
      periodoAttivoVO.setSabato(ReportDinEarConstants.FLAG_S);
    else
      periodoAttivoVO.setSabato(null);

    // The Sunday flag also follows the FLAG_S or null rule.
    Boolean isDayDomenica = DateUtils.isDayDomenica(dataAttuale);
    ReportDinLogger.debug(THIS_CLASS, "isDayDomenica: " + isDayDomenica);
    if (isDayDomenica.booleanValue())
      periodoAttivoVO.setDomenica(ReportDinEarConstants.FLAG_S);
    else
      periodoAttivoVO.setDomenica(null);

    return periodoAttivoVO;
  } // filterPeriodoAttivo()


  /**
   * Predispone la struttura HashMap dei parametri fissi usati nel template Htmpl per la creazione delle query da eseguire.
   * @param ruoloUtenza
   * @return HashMap parametriFissiHtmpl
   */
  public static HashMap buildFixedSymbol(RuoloUtenza ruoloUtenza)
         throws SystemException, InvalidParameterException, UnrecoverableException, AgriException, Exception
  {
    // Holds the values that ReplaceFixedSymbol writes into queries; a key is added only when its
    // source value exists.
    HashMap parametriFissiHtmpl = new HashMap();

    // One facade client serves both remote lookups below.
    ReportDinFacadeClient client = new ReportDinFacadeClient();

    /// ID_UTENTE_IRIDE2
    parametriFissiHtmpl.put("ID_UTENTE_IRIDE2", ruoloUtenza.getIdUtente().toString());
   
    /// ID_AMM_APPARTENENZA
    AmmCompetenzaReportDinVO ammCompetenzaVO = null;

    // Both remote lookups are keyed on codiceEnte, so a user with no entity code gets neither
    // ID_AMM_APPARTENENZA nor ID_INTERMEDIARIO.
    if(ruoloUtenza.getCodiceEnte() != null)
    {
      ReportDinLogger.debug(null, "--- prima di serviceFindAmmCompetenzaReportDinByCodiceAmm()");
      ReportDinLogger.debug(null, "-- codiceEnte =" + ruoloUtenza.getCodiceEnte());
      // Resolves the entity code to the administration's id; a null result leaves the key out.
      ammCompetenzaVO = client.serviceFindAmmCompetenzaReportDinByCodiceAmm(ruoloUtenza.getCodiceEnte());
      ReportDinLogger.debug(null, "--- dopo di serviceFindAmmCompetenzaReportDinByCodiceAmm()");
    }

    // getIdAmmCompetenza must be non-null once a VO is returned, because toString is called on it.
    if(ammCompetenzaVO != null)
      parametriFissiHtmpl.put("ID_AMM_APPARTENENZA", ammCompetenzaVO.getIdAmmCompetenza().toString());

    /// ID_AMM_COMPETENZA
    Vector vAmmCompetenza = ruoloUtenza.getAmministrazioneCompetenzaV();

    // A null vector leaves ID_AMM_COMPETENZA out of the map, while an empty vector stores "".
    if(vAmmCompetenza != null)
    {
      StringBuffer strBAmmCompetenza = new StringBuffer("");

      // Joins the ids into an SQL-ready list, for example ids 12, 7 and 30 give "12,7,30".
      for(int cntAmmCompetenza=0; cntAmmCompetenza<vAmmCompetenza.size(); cntAmmCompetenza++)
      {
        AmministrazioneCompetenza ammCompetenza = (AmministrazioneCompetenza)vAmmCompetenza.get(cntAmmCompetenza);
        strBAmmCompetenza.append(ammCompetenza.getIdAmmCompetenza());

        // The comma is skipped only after the last element, so there is no trailing separator.
        if(cntAmmCompetenza != (vAmmCompetenza.size()-1))
          strBAmmCompetenza.append(",");
      }

      String strAmmCompetenza = strBAmmCompetenza.toString();
      parametriFissiHtmpl.put("ID_AMM_COMPETENZA", strAmmCompetenza);
    }

    /// ID_INTERMEDIARIO
    IntermediarioReportDinVO intermediarioVO = null;

    // The same codiceEnte is sent to the intermediary lookup.
    if(ruoloUtenza.getCodiceEnte() != null)
    {
      ReportDinLogger.debug(null, "--- prima di serviceFindIntermediarioReportDinByCodiceFiscale()");
      ReportDinLogger.debug(null, "---  ruoloUtenza.getCodiceEnte() =" + ruoloUtenza.getCodiceEnte());
      // A null result leaves ID_INTERMEDIARIO out of the map.
      intermediarioVO = client.serviceFindIntermediarioReportDinByCodiceFiscale(ruoloUtenza.getCodiceEnte());
      ReportDinLogger.debug(null, "--- dopo di serviceFindIntermediarioReportDinByCodiceFiscale()");
    }

    // The id is stored as text because every value in the map is later cast to String.
    if(intermediarioVO != null)
      parametriFissiHtmpl.put("ID_INTERMEDIARIO", intermediarioVO.getIdIntermediario().toString());

    /// ID_LIVELLI_ABILITATI
    Vector vUtenteProcedimento = ruoloUtenza.getUtenteProcedimentoV();

    // A null vector leaves ID_LIVELLI_ABILITATI out of the map, while an empty vector stores "".
    if(vUtenteProcedimento != null)
    {
      StringBuffer strBUtenteProcedimento = new StringBuffer("");

      for(int cntUtenteProcedimento=0; cntUtenteProcedimento<vUtenteProcedimento.size(); cntUtenteProcedimento++)
      {
        UtenteProcedimento utenteProcedimento = (UtenteProcedimento)vUtenteProcedimento.get(cntUtenteProcedimento);
        // Each procedure entry adds its level id, so a list of two entries gives something like
        // "3,5".
        strBUtenteProcedimento.append(utenteProcedimento.getExtIdLivello());

        if (cntUtenteProcedimento != (vUtenteProcedimento.size()-1))
          strBUtenteProcedimento.append(",");
      }

      String strUtenteProcedimento = strBUtenteProcedimento.toString();
      ReportDinLogger.debug(null, "--- strUtenteProcedimento =" + strUtenteProcedimento);
      parametriFissiHtmpl.put("ID_LIVELLI_ABILITATI", strUtenteProcedimento);
    }

    // All values in the map are Strings, matching the casts in ReplaceFixedSymbol.
    return parametriFissiHtmpl;
  } // buildFixedSymbol()


  /**
   * Viene eseguita la query inserita dall'utente, che ritorna i risultati da mostrare nella tabella grafica.
   * @param Connection conn
   * @param String queryWithClause
   * @param VariabileReportOutput[] variabili
   * @param ColonneRisultatoOutput[] colonneRisultato
   * @param Htmpl layout
   * @return Htmpl
   */
  public static Htmpl executeQueryReportDin(Connection conn, String queryWithClause, VariabileReportOutput[] variabili,
		                                    ColonneRisultatoOutput[] colonneRisultato, Htmpl layout)
	             throws SQLException, Exception
  {
    // HTML version: counts the rows, runs the query, checks its columns against the configured
    // ones, and fills the result blocks of the layout, stopping after maxRigheView rows.
    final String THIS_METHOD = "executeQueryReportDin";
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String query = null;
    StringBuffer parameters = new StringBuffer();
    boolean queryConNumeroRecordEstratti = false;

    // The layout passed in is filled in place and returned.
    Htmpl result = layout;

    ReportDinLogger.info(null, "[" + THIS_CLASS + "::" + THIS_METHOD + "]" + " BEGIN.");

    try
    {
      // Costruzione query.
      query = queryWithClause;

      // Verifica se la query è con el numero di records estratti.
      if (query.indexOf(NUM_REC_ESTRATTI) != -1)
      {
        ReportDinLogger.info(null, "ReportQueryUtil::executeQueryReportDin:query con numero di record estratti");
        // The flag controls two things: where the total row count is read from, and whether one
        // column is left out of the column check.
        queryConNumeroRecordEstratti = true;
      }
      else
      {
        ReportDinLogger.info(null, "ReportQueryUtil::executeQueryReportDin:query senza numero di record estratti");
        queryConNumeroRecordEstratti = false;
      }

      // Log param.
      parameters.append("query: ").append(query);
      ReportDinLogger.debug(null, parameters.toString());

      // Timeout.
      int queryTimeout = 30;
      // The default timeout of 30 seconds (JDBC timeouts are in seconds) is replaced by
      // QUERY_TIME_OUT only when that constant parses as an int; otherwise the default stays.
      try {
    	  int timeOutGlobale = Integer.parseInt(ReportDinConstants.QUERY_TIME_OUT);
    	  queryTimeout = timeOutGlobale;
      }
      catch(Exception e){
       
      }
      
      // Conteggio numero righe estratte.
      int numRigheEstratte = 0;
      // Without the marker column, the total is found with a separate count query that wraps the
      // full SQL text.
      if (!queryConNumeroRecordEstratti)
      {
    	// Example: "SELECT A FROM T WHERE B = ?" becomes "SELECT COUNT(*) AS NUM FROM( SELECT A
    	// FROM T WHERE B = ? )"; the inner "?" marks stay in place, so the same binding applies.
    	String queryCount = "SELECT COUNT(*) AS NUM FROM( " + query + " )";

    	// The count statement gets the same parameters and timeout as the main one.
    	stmt = conn.prepareStatement(queryCount);

        // Imposto i parametri.
        caricaParametriQuery(stmt, variabili);

        // Timeout
        stmt.setQueryTimeout(queryTimeout);

        // Esecuzione query.
        rs = stmt.executeQuery();

        // Lettura numero righe.
        if (rs.next())
          numRigheEstratte = rs.getInt("NUM");

        // The count resources are closed before the variables are reused, so the finally block
        // only has to close the main statement.
        rs.close();
        stmt.close();
      }   

      // The main query runs with a second binding of the same variables.
      stmt = conn.prepareStatement(query);
      
      // Imposto i parametri
      caricaParametriQuery(stmt, variabili);

      // Timeout
      stmt.setQueryTimeout(queryTimeout);
      
      // Esecuzione query.
      rs = stmt.executeQuery();

      // Composizione dati Htmpl.
      ResultSetMetaData resultSetMetaData = stmt.getMetaData();
      // Metadata comes from the statement after execution; the count includes the marker column,
      // if there is one.
      int nColQuery = resultSetMetaData.getColumnCount();

      // Non va contata la colonna relativa al numero delle righe estratte.
      if (queryConNumeroRecordEstratti)
        nColQuery = nColQuery - 1;

      // The query must return exactly one column per configured column, not counting the marker;
      // otherwise DataControlException is thrown before any output is made.
      if(nColQuery != colonneRisultato.length)
        throw new DataControlException("Numero colonne query diverse da numero colonne da visualizzare.");

      // Places each column VO by its 1-based numeroColonna. Example: numeroColonna "2" goes to
      // slot 1, so display order follows the configuration and not the array order.
      ColonneRisultatoVO[] colonne = new ColonneRisultatoVO[colonneRisultato.length];
  	  for (int i = 0; i < colonneRisultato.length; i++)
      {    
  	    ColonneRisultatoOutput colonneRisOut = (ColonneRisultatoOutput)colonneRisultato[i];
  	    ColonneRisultatoVO colonneRisultatoVO = colonneRisOut.getColonneRisVO();

  		// A null VO leaves its slot empty, and two VOs with the same number end with the later one
  		// in the slot.
  		if (null != colonneRisultatoVO)
  		  colonne[Integer.parseInt(colonneRisultatoVO.getNumeroColonna()) - 1] = colonneRisultatoVO;
  	  }


  	  // Max num righe in result query.
  	  int maxRigheView = 1000;
  	  // The display cap defaults to 1000 and is replaced by MAX_RIGHE_VIEW only when that constant
  	  // parses as an int.
  	  try {
  		  maxRigheView = Integer.parseInt(ReportDinConstants.MAX_RIGHE_VIEW);
  	  }
  	  catch(Exception e){}

      int nRiga = 0;
      Format[] formati = null;
      // rs.next() runs before the cap check, so when the cap is reached one more row is fetched
      // but not shown.
      while (rs.next() && nRiga < maxRigheView)
      {
        // The header block and the per-column formatters are created once, on the first data row.
        if (nRiga == 0)
        {
          // Blocco testata risultati query.
    	  result.newBlock("blkRigaRisultatoHeader");
          // formati is indexed by display position, and the same formatter is reused on every
          // later row.
          formati = new Format[colonneRisultato.length];
        }

        // Blocco dati risultati query.
  	    result.newBlock("blkRigaRisultato");
        // nColRis moves in step with i, so it always equals the column's display position.
        int nColRis = 0;

        for(int i = 0; i < colonne.length; i++)
        {
          // Header cells are added only while the first row is being processed.
          if (nRiga == 0)
          {
            result.newBlock("blkRigaRisultatoHeader.blkColonnaRisultatoHeader");
            result.set("blkRigaRisultatoHeader.blkColonnaRisultatoHeader.valoreColonnaHeader", colonne[i].getNomeColonna());

            // A date column gets a SimpleDateFormat built from the configured pattern; other data
            // types get no formatter.
            if ("D".equals(colonne[i].getTipoDato()))
            {
            	SimpleDateFormat dateFormat = new SimpleDateFormat(colonne[i].getFormato());
                formati[nColRis] = dateFormat;
            }
            else if ("R".equals(colonne[i].getTipoDato()))
            {
                // Italian symbols put a comma before decimals and a dot between thousands: pattern
                // "#,##0.00" turns 1234.5 into "1.234,50".
                NumberFormat nf = new DecimalFormat(colonne[i].getFormato(), new DecimalFormatSymbols(Locale.ITALY));
                formati[nColRis] = nf;
            }
            else if ("I".equals(colonne[i].getTipoDato()))
            {
                NumberFormat nf = new DecimalFormat(colonne[i].getFormato(), new DecimalFormatSymbols(Locale.ITALY));
                formati[nColRis] = nf;
            }
            
            // compute total number of rows in query
            if (queryConNumeroRecordEstratti)
            {
              // With the marker column, the total is taken from the first row; it is read once for
              // each column, and the value is the same each time.
              numRigheEstratte = rs.getInt(NUM_REC_ESTRATTI);
            }
          }

          result.newBlock("blkRigaRisultato.blkColonnaRisultato");
          // The raw string is read first; a null value here means SQL NULL, so the typed
          // formatting below is skipped and null is passed to the template.
          String valoreVisualizzato = rs.getString(colonne[i].getNomeColonna());
  		  
  		  // Dates are read again as a Timestamp and formatted with the column pattern; any failure
  		  // is logged and rethrown as a plain Exception.
  		  if ("D".equals(colonne[i].getTipoDato())) {
  			  try {
  				  if (null != valoreVisualizzato){
  					// The cast holds because formati was filled with a SimpleDateFormat for every
  					// "D" column on the first row.
  					SimpleDateFormat dateFormat = (SimpleDateFormat)formati[nColRis];
  					java.sql.Timestamp data =
  		                  rs.getTimestamp(colonne[i].getNomeColonna());
  					valoreVisualizzato = dateFormat.format(data);
  				  }
  			  }
  			  catch(Exception e){
  				  ReportDinLogger.debug(null, "ReportQueryUtil::executeQueryReportDin:errore lettura data:" + e.toString());
  				  throw new Exception("ReportQueryUtil::executeQueryReportDin:errore lettura data:" + e.toString());
  			  }
  		  }
  		  // Reals are read again with getDouble and formatted with the Italian DecimalFormat built
  		  // on the first row.
  		  if ("R".equals(colonne[i].getTipoDato()) && (null != valoreVisualizzato))
          {
            try
            {
              DecimalFormat nf = (DecimalFormat)formati[nColRis];
              double numeroReale = rs.getDouble(colonne[i].getNomeColonna());
              valoreVisualizzato = nf.format(numeroReale);
            }
            catch(Exception e)
            {
              ReportDinLogger.debug(null, "ReportQueryUtil::executeQueryReportDin:errore lettura numero reale:" + e.toString());
              throw new Exception("ReportQueryUtil::executeQueryReportDin:errore numero reale:" + e.toString());
            }
          
          }

          // Integers are read again with getLong, so long values keep full precision before
          // formatting.
          if ("I".equals(colonne[i].getTipoDato()) && (null != valoreVisualizzato))
          {
            try
            {
              DecimalFormat nf = (DecimalFormat)formati[nColRis];
              long numeroIntero = rs.getLong(colonne[i].getNomeColonna());
              valoreVisualizzato = nf.format(numeroIntero);
            }
            catch(Exception e)
            {
              ReportDinLogger.debug(null, "ReportQueryUtil::executeQueryReportDin:errore lettura numero intero:" + e.toString());
              throw new Exception("ReportQueryUtil::executeQueryReportDin:errore numero intero:" + e.toString());
            }
          }

          result.set("blkRigaRisultato.blkColonnaRisultato.valoreColonna", valoreVisualizzato);
          nColRis += 1;
        }

        nRiga += 1;
      }

      // Max righe raggiunte.
      if (numRigheEstratte > maxRigheView)
      {
    	// The notice block appears only when the total found earlier is larger than the cap, for
    	// example 2500 rows against a cap of 1000.
    	result.newBlock("maxRigheRisultato");
    	result.set("maxRigheRisultato.numeroMaxRighe", "" + maxRigheView);
    	result.set("maxRigheRisultato.numeroRighe", "" + numRigheEstratte);
      }

      // No righe nel result set.
      if (nRiga == 0)
        result.newBlock("noRigheRisultato");

    }
    finally
    {
      // Closes whichever ResultSet and statement are current, including on an exception thrown
      // partway through.
      if(rs != null) rs.close();
      if(stmt != null) stmt.close();
    }

    return result;
  } // executeQueryReportDin()
 
  
  
  
  /**
   * Private method utilizzato localmente da executeQueryReportDin().
   * @param stmt
   * @param variabili
   * @throws SQLException
   * @throws Exception
   */
  private static void caricaParametriQuery(PreparedStatement stmt, VariabileReportOutput[] variabili)
                      throws SQLException, Exception
  {
    // A null array binds nothing, so the query must then contain no "?" marks.
    if (variabili != null)
    {
      // The TreeMap sorts variables by numeroProgressivo, which sets the order of the bind
      // indices; two variables with the same number leave only the later one.
      TreeMap tVariabiliReportProgressivoVariabile = new TreeMap();
      VariabileReportVO variabileReportVO = null;
      int cntVariabileNumeroProgressivo = 0;
      
      
	  for (int i = 0; i < variabili.length; i++)
	  {
	    VariabileReportOutput variabileReportOutput = variabili[i];
	    variabileReportVO = variabileReportOutput.getVariabileReportVO();
			
        // numeroProgressivo is boxed as a Long key so that the TreeMap sorts the values
        // numerically.
        tVariabiliReportProgressivoVariabile.put(new Long(variabileReportVO.getNumeroProgressivo()), variabileReportVO);
        cntVariabileNumeroProgressivo++;
	  }
		
	  ReportDinLogger.debug(null, "tVariabiliReportProgressivoVariabile: " + tVariabiliReportProgressivoVariabile);

      // JDBC parameter indices start at 1; each bound value moves the index on by one.
      int cntPar = 1;

      ReportDinLogger.debug(null, "variabili: " + variabili);
	      // Iterating values() of the TreeMap visits variables in ascending numeroProgressivo, for
	      // example 1, 2, 5, whatever their order in the input array.
	      Iterator itParameterByNumeroProgressivo = tVariabiliReportProgressivoVariabile.values().iterator();

	      while (itParameterByNumeroProgressivo.hasNext())
	      {
	        variabileReportVO = (VariabileReportVO)itParameterByNumeroProgressivo.next();

		    // Blank values are skipped without using an index, in the same way that
		    // ReplaceVariable leaves their placeholder unset.
		    if (Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente())
		        && Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente().trim()))
	        {
	    	    // Numeric variables are parsed as Long and bound as BigDecimal; text that is not
	    	    // an integer throws NumberFormatException.
	    	    if (variabileReportVO.getFormatoDato().equalsIgnoreCase("N"))
	    	    {
	    	        /* valore della variabile (di tipo BigDecimal) nel parametro sql n. cntPar */
	    	        stmt.setBigDecimal(cntPar, convertLongToBigDecimal(new Long(variabileReportVO.getValoreImpostatoUtente())));
	    	        cntPar++;
	    	    }
	
	    	    if (variabileReportVO.getFormatoDato().equalsIgnoreCase("S"))
	    	    {
	    	        /* valore della variabile (di tipo String) nel parametro sql n. cntPar */
	    	        stmt.setString(cntPar, variabileReportVO.getValoreImpostatoUtente());
	    	        cntPar++;
	    	    }
	
	    	    // Dates are parsed by DateUtils.parseDate and bound as Timestamp; a null parse
	    	    // result becomes a null Timestamp.
	    	    if (variabileReportVO.getFormatoDato().equalsIgnoreCase("D"))
	    	    {
	    	        /* valore della variabile (di tipo Timestamp) nel parametro sql n. cntPar */
	    	        stmt.setTimestamp(cntPar, convertDateToTimestamp(DateUtils.parseDate(variabileReportVO.getValoreImpostatoUtente())));
	    	        cntPar++;
	    	    }
	
	    	    // For format "A" the bind type comes from formatoValoreVariabile, which must be
	    	    // non-null. A value other than N, S or D binds nothing and does not move the index
	    	    // on.
	    	    if (variabileReportVO.getFormatoDato().equalsIgnoreCase("A"))
	    	    {
	    	        // The numeric value is bound as BigDecimal, parsed the same way as for format
	    	        // N.
	    	        if (variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("N"))
	    	        {
	    	            /* valore della variabile (di tipo BigDecimal) nel parametro sql n. cntPar */
	    	            stmt.setBigDecimal(cntPar, convertLongToBigDecimal(new Long(variabileReportVO.getValoreImpostatoUtente())));
	    	            cntPar++;
	    	        }
	
	    	        if (variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("S"))
	    	        {
	    	            /* valore della variabile (di tipo String) nel parametro sql n. cntPar */
	    	            stmt.setString(cntPar, variabileReportVO.getValoreImpostatoUtente());
	    	            cntPar++;
	    	        }
	
	    	        if (variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("D"))
	    	        {
	    	            /* valore della variabile (di tipo Timestamp) nel parametro sql n. cntPar */
	    	            stmt.setTimestamp(cntPar, convertDateToTimestamp(DateUtils.parseDate(variabileReportVO.getValoreImpostatoUtente())));
	    	            cntPar++;
	    	        }
	    	    }
	
	            // Multi-select binds one value per selected element, in array order, which matches
	            // the "?,?,..." list that ReplaceVariable builds.
	            if (variabileReportVO.getFormatoDato().equalsIgnoreCase("M"))
	            {
		    	    ValoriVariabileOutput[] valoriImpostatiArr = variabileReportVO.getValoriImpostatiUtenteCasoMultiSelezioneArr();
		    	    int cntValoriImpostati = 0;

		    	    // A null selection array binds nothing for this variable.
		    	    if (valoriImpostatiArr != null)
		    	    {
		    	        // Each element's getNumVariabile text is the value to bind; with three
		    	        // elements, for example, indices k, k+1 and k+2 are used.
		    	        for (int i = 0; i < valoriImpostatiArr.length; i++)
	                    {
	                        ValoriVariabileOutput valoriVariabileOutput = valoriImpostatiArr[i];
	                        String valoreParametro = valoriVariabileOutput.getNumVariabile().toString();
	
	    	                // The element type follows formatoValoreVariabile: N is parsed to a
	    	                // Long and then bound as BigDecimal, S is bound as text, and D is
	    	                // parsed as a date.
	    	                if (variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("N"))
	    	                {
		    	                /* valore numerico della variabile nel parametro sql n. cntPar */
		    	                stmt.setBigDecimal(cntPar, convertLongToBigDecimal(new Long(valoreParametro)));
		    	                cntPar++;
	    	                }
		
	    	                if (variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("S"))
	    	                {
		    	                /* valore stringa della variabile nel parametro sql n. cntPar */
		    	                stmt.setString(cntPar, valoreParametro);
		    	                cntPar++;
	    	                }
		
	    	                if (variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("D"))
	    	                {
		    	                /* valore data della variabile (con Timestamp) nel parametro sql n. cntPar */
		    	                stmt.setTimestamp(cntPar, convertDateToTimestamp(DateUtils.parseDate(valoreParametro)));
		    	                cntPar++;
	    	                }
	
	    	                cntValoriImpostati++;
	    	            }
		    	    }
	            }
	        }
	      }
    }
  } // caricaParametriQuery()
  
  
  /**
   * Private method utilizzato localmente da executeQueryReportDin().
   * @param stmt
   * @param variabili
   * @throws SQLException
   * @throws Exception
   */
  private static void caricaParametriQuery(PreparedStatement stmt, HashMap variabili)
  throws SQLException, Exception
  {
	  // Same binding rules as the array overload, but the variables come from a map of
	  // VariabileReportVO values.
	  TreeMap tVariabiliReportProgressivoVariabile = new TreeMap();
	  VariabileReportVO variabileReportVO = null;
	  int cntVariabileNumeroProgressivo = 0;

	  // values() is read here, so the map must be non-null for this method to run.
	  Iterator itVariabiliReportByNomeSegnaposto = variabili.values().iterator();
	  while (itVariabiliReportByNomeSegnaposto.hasNext())
	  {
		  variabileReportVO = (VariabileReportVO)itVariabiliReportByNomeSegnaposto.next();
		  // Re-keying by numeroProgressivo replaces the unspecified HashMap order with ascending
		  // numeric order.
		  tVariabiliReportProgressivoVariabile.put(new Long(variabileReportVO.getNumeroProgressivo()), variabileReportVO);
		  cntVariabileNumeroProgressivo++;
      }

	  ReportDinLogger.debug(null, "tVariabiliReportProgressivoVariabile: " + tVariabiliReportProgressivoVariabile);

	  int cntPar = 1;
	  ReportDinLogger.debug(null, "variabili: " + variabili);
      // The map was already read above, so a null map cannot reach this check.
      if (variabili != null)
      {
	      Iterator itParameterByNumeroProgressivo = tVariabiliReportProgressivoVariabile.values().iterator();
	      while (itParameterByNumeroProgressivo.hasNext())
	      {
	          variabileReportVO = (VariabileReportVO)itParameterByNumeroProgressivo.next();

	    	  // Blank user values are skipped, as in the array overload.
	    	  if (Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente())
		      	  && Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente().trim()))
		      {
              	  if (variabileReportVO.getFormatoDato().equalsIgnoreCase("N"))
              	  {
              	      /* valore della variabile (di tipo BigDecimal) nel parametro sql n. cntPar */
              	      stmt.setBigDecimal(cntPar, convertLongToBigDecimal(new Long(variabileReportVO.getValoreImpostatoUtente())));
              	      cntPar++;
              	  }

              	  if (variabileReportVO.getFormatoDato().equalsIgnoreCase("S"))
              	  {
              	      /* valore della variabile (di tipo String) nel parametro sql n. cntPar */
              	      stmt.setString(cntPar, variabileReportVO.getValoreImpostatoUtente());
              	      cntPar++;
              	  }

              	  if (variabileReportVO.getFormatoDato().equalsIgnoreCase("D"))
              	  {
              	      /* valore della variabile (di tipo Timestamp) nel parametro sql n. cntPar */
              	      stmt.setTimestamp(cntPar, convertDateToTimestamp(DateUtils.parseDate(variabileReportVO.getValoreImpostatoUtente())));
              	      cntPar++;
              	  }

            	  if (variabileReportVO.getFormatoDato().equalsIgnoreCase("A"))
	              {
	            	    if (variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("N"))
	            	    {
	            	        /* valore della variabile (di tipo BigDecimal) nel parametro sql n. cntPar */
	            	        stmt.setBigDecimal(cntPar, convertLongToBigDecimal(new Long(variabileReportVO.getValoreImpostatoUtente())));
	            	        cntPar++;
	            	    }

	            	    if (variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("S"))
	            	    {
	            	        /* valore della variabile (di tipo String) nel parametro sql n. cntPar */
	            	        stmt.setString(cntPar, variabileReportVO.getValoreImpostatoUtente());
	            	        cntPar++;
	            	    }

	            	    if (variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("D"))
	            	    {
	            	        /* valore della variabile (di tipo Timestamp) nel parametro sql n. cntPar */
	            	        stmt.setTimestamp(cntPar, convertDateToTimestamp(DateUtils.parseDate(variabileReportVO.getValoreImpostatoUtente())));
	            	        cntPar++;
	            	    }
	            	}

	            	// Multi-select binds each element in array order, matching the marker list
	            	// that ReplaceVariable builds.
	            	if (variabileReportVO.getFormatoDato().equalsIgnoreCase("M"))
	              	{
	            	    ValoriVariabileOutput[] valoriImpostatiArr = variabileReportVO.getValoriImpostatiUtenteCasoMultiSelezioneArr();
	            	    int cntValoriImpostati = 0;

	            	    if (valoriImpostatiArr != null)
	            	    {
	            	        for (int i = 0; i < valoriImpostatiArr.length; i++)
	                	    {
	                	        ValoriVariabileOutput valoriVariabileOutput = valoriImpostatiArr[i];
	                	        String valoreParametro = valoriVariabileOutput.getNumVariabile().toString();

  	            	            if (variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("N"))
  	            	            {
  		            	            /* valore numerico della variabile nel parametro sql n. cntPar */
  		            	            stmt.setBigDecimal(cntPar, convertLongToBigDecimal(new Long(valoreParametro)));
  		            	            cntPar++;
  	            	            }

  	            	            if (variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("S"))
  	            	            {
  		            	            /* valore stringa della variabile nel parametro sql n. cntPar */
  		            	            stmt.setString(cntPar, valoreParametro);
  		            	            cntPar++;
  	            	            }

  	            	            if (variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("D"))
  	            	            {
  		            	            /* valore data della variabile (con Timestamp) nel parametro sql n. cntPar */
  		            	            stmt.setTimestamp(cntPar, convertDateToTimestamp(DateUtils.parseDate(valoreParametro)));
  		            	            cntPar++;
  	            	            }

  	            	            cntValoriImpostati++;
  	                	    }
	            	    }
	                }
	            }
	        } // while (itParameterByNumeroProgressivo.hasNext())
      } // if (variabili != null)
  } // caricaParametriQuery()


    
  /**
   * Viene eseguita la query inserita dall'utente, che ritorna i risultati da mostrare nel tabulato Excel.
   * @param Connection conn
   * @param String queryWithClause
   * @param HashMap variabili
   * @param HashMap colonneRisultato
   * @param HSSFWorkbook workBook
   * @param String nomeFoglio
   * @return HSSFWorkbook
   */
  public static HSSFWorkbook executeQueryReportDin(Connection conn, String queryWithClause, HashMap variabili,
    HashMap colonneRisultato, HSSFWorkbook workBook, String nomeFoglio) throws SQLException, Exception
  {
    // Excel version based on maps: runs the query once, with no separate count, and writes the
    // rows to one or more sheets until the total cap is reached.
    final String THIS_METHOD = "executeQueryReportDin";
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String query = null;
    StringBuffer parameters = new StringBuffer();
	boolean queryConNumeroRecordEstratti = false;
    
    HSSFWorkbook result = workBook;

    ReportDinLogger.debug(null, "[" + THIS_CLASS + "::" + THIS_METHOD + "]" + " BEGIN.");

    try
    {
      // Costruzione query.
      query = queryWithClause;

      // Log param.
      parameters.append("query: ").append(query);
      ReportDinLogger.debug(null, parameters.toString());

      // The query is prepared and bound before the timeout is set; setQueryTimeout takes effect
      // when the statement is executed.
      stmt = conn.prepareStatement(query);

      // Imposto i parametri
      caricaParametriQuery(stmt, variabili);
      
      // queryTimeout
      int queryTimeout = 30;
      try {
    	  int timeOutGlobale = Integer.parseInt(ReportDinConstants.QUERY_TIME_OUT);
    	  queryTimeout = timeOutGlobale;
      }
      catch(Exception e){
       
      }

      // Timeout in seconds, 30 unless QUERY_TIME_OUT parses as an int.
      stmt.setQueryTimeout(queryTimeout);

      // Esecuzione query.
      rs = stmt.executeQuery();

      // Verifica se la query è con el numero di records estratti.
      if (query.indexOf(NUM_REC_ESTRATTI) != -1)
      {
        // With the marker column present, one query column is left out of the column check; only
        // the configured columns are exported, so the marker column is never written.
        ReportDinLogger.info(null, "ReportQueryUtil::executeQueryReportDin:query con numero di record estratti");
        queryConNumeroRecordEstratti = true;
      }

      // Verifica numero colonne.
      ResultSetMetaData resultSetMetaData = stmt.getMetaData();
      // Column count from the executed statement's metadata.
      int nColQuery = resultSetMetaData.getColumnCount();

      // Non va contata la colonna relativa al numero delle righe estratte.
      if (queryConNumeroRecordEstratti)
        nColQuery = nColQuery - 1;

      // The column count must match the number of configured columns, or DataControlException is
      // thrown.
      if (nColQuery != colonneRisultato.size())
        throw new DataControlException("Numero colonne query diverse da numero colonne da visualizzare.");

      // Slots follow numeroColonna minus one, which must lie between 1 and the map size, or the
      // assignment throws.
      ColonneRisultatoVO[] colonne = new ColonneRisultatoVO[colonneRisultato.values().size()];
      Iterator itNomiColonna = colonneRisultato.values().iterator();
      while (itNomiColonna.hasNext())
    	{    
    	  ColonneRisultatoVO colonneRisultatoVO = (ColonneRisultatoVO)itNomiColonna.next();
    	  // The map values are placed by their column number, so the HashMap order does not
    	  // matter.
    	  colonne[Integer.parseInt(colonneRisultatoVO.getNumeroColonna()) - 1] = colonneRisultatoVO;
    	}

      // max num righe in foglio excel
      int numRigheExcel = 65536;
      // The rows per sheet default to 65536, the row limit of an .xls sheet, unless
      // NUM_RIGHE_EXCEL parses as an int.
      try {
    	  numRigheExcel = Integer.parseInt(ReportDinConstants.NUM_RIGHE_EXCEL);
      }
      catch(Exception e){
    	  
      }
      
      // max num righe in excel
      int maxRigheExcel = 65536;
      // The cap on the total rows across all sheets defaults to 65536, unless MAX_RIGHE_EXCEL
      // parses as an int.
      try {
    	  maxRigheExcel = Integer.parseInt(ReportDinConstants.MAX_RIGHE_EXCEL);
      }
      catch(Exception e){
    	  
      }
      
	  /// Definizione foglio excel funzionalità di esportazione in excel 
	  HSSFSheet sheet = workBook.createSheet(nomeFoglio);
	  HSSFRow row = null;
	  HSSFRow rowHeader = null;
	  
	  // One header style is made per call and shared by the header cells of every sheet.
	  HSSFCellStyle styleHeaderRowLeft = 
	          workBook.createCellStyle();
	  HSSFFont fontBoldItalic = 
		   workBook.createFont();
	  fontBoldItalic.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
	  fontBoldItalic.setItalic(true);
	  // POI font height is in twentieths of a point, so 200 means 10 pt.
	  fontBoldItalic.setFontHeight((short) 200);
	  styleHeaderRowLeft.setFont(fontBoldItalic);    	  
	  // The light yellow fill shows only because the pattern below is set to a solid foreground.
	  styleHeaderRowLeft.setFillForegroundColor(HSSFColor.LIGHT_YELLOW.index);
	  styleHeaderRowLeft.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
	  styleHeaderRowLeft.setBorderBottom(HSSFCellStyle.BORDER_THIN);
	  styleHeaderRowLeft.setBorderLeft(HSSFCellStyle.BORDER_THIN);
	  styleHeaderRowLeft.setBorderRight(HSSFCellStyle.BORDER_THIN);
	  styleHeaderRowLeft.setBorderTop(HSSFCellStyle.BORDER_THIN);

      // nRiga counts the data rows on the current sheet and numRiga counts them across all sheets.
      int nRiga = 0;
      // Sheet number; it is used both for the name of each extra sheet and to build the data
      // styles only on the first sheet.
      int numFoglioExcel = 1;
      // One data style per column position. Styles belong to the workbook, so later sheets reuse
      // those made on the first sheet.
      HSSFCellStyle styleDati[] = new HSSFCellStyle[colonneRisultato.size()];
      
      /// max num righe restituite dalla query in excel
      int numRiga = 0;
      // At most maxRigheExcel - 1 data rows are written in total; rs.next() runs first, so on exit
      // one fetched row is dropped.
      while (rs.next() && numRiga < maxRigheExcel - 1)
      {
    	// Starts a new sheet once the current one holds numRigheExcel - 1 data rows. With 65536,
    	// data rows 1 to 65535 plus header row 0 fill the sheet, and the next one is named
    	// nomeFoglio + "(2)".
    	if (nRiga >= numRigheExcel - 1) {	
    		numFoglioExcel = numFoglioExcel + 1;
    		nRiga = 0;
    		sheet = workBook.createSheet(nomeFoglio + "(" + numFoglioExcel + ")");    		
    	}
        // Row 0 of each sheet is the header, so it is created each time a sheet starts.
        if (nRiga == 0) {
        	rowHeader = sheet.createRow(nRiga);
        }
        
		// Data rows sit one below nRiga, because row 0 is taken by the header.
		row = sheet.createRow(nRiga + 1);
		
        // nColRis moves on for every configured column, so a column not flagged "S" leaves its
        // position empty on the sheet.
        int nColRis = 0;
        for(int i = 0; i < colonne.length; i++)
        {
          // Header cells are written only for columns flagged "S", on the first row of each sheet.
          if (nRiga == 0 && "S".equals(colonne[i].getExportFormatoExcel())) {
             ExcelServlet.buildCell(rowHeader,
	              		styleHeaderRowLeft,colonne[i].getNomeColonna(),(short)nColRis);

             // Data styles are created only while the first sheet is being built and are then
             // reused.
             if (numFoglioExcel == 1){
	             styleDati[nColRis] = workBook.createCellStyle();
	             styleDati[nColRis].setBorderBottom(HSSFCellStyle.BORDER_THIN);
	             styleDati[nColRis].setBorderLeft(HSSFCellStyle.BORDER_THIN);
	             styleDati[nColRis].setBorderRight(HSSFCellStyle.BORDER_THIN);
	             styleDati[nColRis].setBorderTop(HSSFCellStyle.BORDER_THIN);
	             // getFormat returns the index of an Excel number format, registering the pattern
	             // if it is not built in; with no pattern the style keeps the default format.
	             if (colonne[i].getFormatoExcel() != null) {
	 		         HSSFDataFormat format = workBook.createDataFormat();
	 		         short formato = format.getFormat(colonne[i].getFormatoExcel());
	 		         styleDati[nColRis].setDataFormat(formato);
	             }
         }
        }
        
	    // The raw string is read only to detect SQL NULL before the typed value is read.
	    String valoreVisualizzato = rs.getString(colonne[i].getNomeColonna());
	  
	    // Only columns flagged "S" are written to the sheet.
	    if ("S".equals(colonne[i].getExportFormatoExcel())) {
			// Dates are written as Timestamp values so that Excel stores a real date, shown using
			// the style's format.
			if ("D".equals(colonne[i].getTipoDato())) {
				 
		        if (valoreVisualizzato != null){
		          ExcelServlet.buildCell(row,styleDati[nColRis],
				                       rs.getTimestamp(colonne[i].getNomeColonna()),(short)nColRis);
		        }    
		        else{
		          // A null value is passed as a null String so that the String overload of
		          // buildCell is chosen.
		          ExcelServlet.buildCell(row,styleDati[nColRis],
		        		  (String)null,(short)nColRis);
				}
			}
		    else if ("R".equals(colonne[i].getTipoDato())) {
		        if (valoreVisualizzato != null){
		          ExcelServlet.buildCell(row,styleDati[nColRis],
				                                 rs.getDouble(colonne[i].getNomeColonna()),(short)nColRis);
		        }    
		        else{
		          ExcelServlet.buildCell(row,styleDati[nColRis],
		        		  (String)null,(short)nColRis);
		        }	
			}
		    else if ("I".equals(colonne[i].getTipoDato())) {
		    	  if (valoreVisualizzato != null){
			          ExcelServlet.buildCell(row,styleDati[nColRis],
					                                 rs.getLong(colonne[i].getNomeColonna()),(short)nColRis);
			      }    
			      else{
			          ExcelServlet.buildCell(row,styleDati[nColRis],
			        		  (String)null,(short)nColRis);
			      }	
		    }
		    else {
		    	  // Any other type is written as the driver's string value.
		    	  ExcelServlet.buildCell(row,styleDati[nColRis],
				                                 valoreVisualizzato,(short)nColRis);
		    }
	    }
	    // The column position moves on even for columns that are not exported.
	    nColRis += 1;
        }
        nRiga += 1;
        numRiga += 1;
      }
    }
    finally
    {
      // Both the ResultSet and the statement are closed on every path; the workbook is returned to
      // the caller, which remains its owner.
      if (rs != null) rs.close();
      if (stmt != null) stmt.close();
    }

    return result;
  } // executeQueryReportDin

      
  
  /**
   * Viene eseguita la query inserita dall'utente, che ritorna i risultati da mostrare nel tabulato Excel.
   * @param Connection conn
   * @param String queryWithClause
   * @param VariabileReportOutput[] variabili
   * @param ColonneRisultatoOutput[] colonneRisultato
   * @param HSSFWorkbook workBook
   * @param String nomeFoglio
   * @return HSSFWorkbook
   */
  public static HSSFWorkbook executeQueryReportDin(Connection conn, String queryWithClause, VariabileReportOutput[] variabili,
		  ColonneRisultatoOutput[] colonneRisultato, HSSFWorkbook workBook, String nomeFoglio) throws SQLException, Exception
  {
    // Excel version based on arrays, identical in its row, sheet and style rules to the map
    // overload; only the source of the variables and columns differs.
    final String THIS_METHOD = "executeQueryReportDin";
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String query = null;
    StringBuffer parameters = new StringBuffer();
	boolean queryConNumeroRecordEstratti = false;
    
    HSSFWorkbook result = workBook;

    ReportDinLogger.debug(null, "[" + THIS_CLASS + "::" + THIS_METHOD + "]" + " BEGIN.");

    try
    {
      // Costruzione query.
      query = queryWithClause;

      // Log param.
      parameters.append("query: ").append(query);
      ReportDinLogger.debug(null, parameters.toString());

      // Parameters are bound in numeroProgressivo order by the array overload of
      // caricaParametriQuery.
      stmt = conn.prepareStatement(query);

      // Imposto i parametri
      caricaParametriQuery(stmt, variabili);

      // queryTimeout
      int queryTimeout = 30;
      try {
    	  int timeOutGlobale = Integer.parseInt(ReportDinConstants.QUERY_TIME_OUT);
    	  queryTimeout = timeOutGlobale;
      }
      catch(Exception e){
       
      }

      stmt.setQueryTimeout(queryTimeout);

      // Esecuzione query.
      rs = stmt.executeQuery();

      // Verifica se la query è con el numero di records estratti.
      if (query.indexOf(NUM_REC_ESTRATTI) != -1)
      {
        ReportDinLogger.info(null, "ReportQueryUtil::executeQueryReportDin:query con numero di record estratti");
        queryConNumeroRecordEstratti = true;
      }

      // Verifica numero colonne.
      ResultSetMetaData resultSetMetaData = stmt.getMetaData();
      int nColQuery = resultSetMetaData.getColumnCount();

      // Non va contata la colonna relativa al numero delle righe estratte.
      if (queryConNumeroRecordEstratti)
        nColQuery = nColQuery - 1;

      // Columns must match one for one after leaving out the marker column, or
      // DataControlException is thrown.
      if(nColQuery != colonneRisultato.length)
        throw new DataControlException("Numero colonne query diverse da numero colonne da visualizzare.");

      ColonneRisultatoOutput[] colonneRisultatoOutput = new ColonneRisultatoOutput[colonneRisultato.length];
      ColonneRisultatoVO[] colonne = new ColonneRisultatoVO[colonneRisultato.length];
  	  for (int i = 0; i < colonneRisultato.length; i++)
      {    
  	    ColonneRisultatoOutput colonneRis = (ColonneRisultatoOutput)colonneRisultato[i];
  	    ColonneRisultatoVO colonneRisultatoVO = colonneRis.getColonneRisVO();

  		// Each output element must carry a VO whose numeroColonna lies between 1 and the array
  		// length; it is placed in that slot minus one.
  		colonne[Integer.parseInt(colonneRisultatoVO.getNumeroColonna()) - 1] = colonneRisultatoVO;
  	  }

      // max num righe in foglio excel
      int numRigheExcel = 65536;
      // Same rows-per-sheet setting as the map overload, 65536 unless NUM_RIGHE_EXCEL parses.
      try {
    	  numRigheExcel = Integer.parseInt(ReportDinConstants.NUM_RIGHE_EXCEL);
      }
      catch(Exception e){
    	  
      }
      
      // max num righe in excel
      int maxRigheExcel = 65536;
      try {
    	  maxRigheExcel = Integer.parseInt(ReportDinConstants.MAX_RIGHE_EXCEL);
      }
      catch(Exception e){
    	  
      }
      
	  /// Definizione foglio excel funzionalità di esportazione in excel 
	  HSSFSheet sheet = workBook.createSheet(nomeFoglio);
	  HSSFRow row = null;
	  HSSFRow rowHeader = null;
	  
	  HSSFCellStyle styleHeaderRowLeft = 
	          workBook.createCellStyle();
	  HSSFFont fontBoldItalic = 
		   workBook.createFont();
	  fontBoldItalic.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
	  fontBoldItalic.setItalic(true);
	  // 200 twentieths of a point gives a 10 pt bold italic header.
	  fontBoldItalic.setFontHeight((short) 200);
	  styleHeaderRowLeft.setFont(fontBoldItalic);    	  
	  styleHeaderRowLeft.setFillForegroundColor(HSSFColor.LIGHT_YELLOW.index);
	  styleHeaderRowLeft.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
	  styleHeaderRowLeft.setBorderBottom(HSSFCellStyle.BORDER_THIN);
	  styleHeaderRowLeft.setBorderLeft(HSSFCellStyle.BORDER_THIN);
	  styleHeaderRowLeft.setBorderRight(HSSFCellStyle.BORDER_THIN);
	  styleHeaderRowLeft.setBorderTop(HSSFCellStyle.BORDER_THIN);

      int nRiga = 0;
      int numFoglioExcel = 1;
      HSSFCellStyle styleDati[] = new HSSFCellStyle[colonneRisultato.length];
      
      /// max num righe restituite dalla query in excel
      int numRiga = 0;
      // The total cap covers all sheets: maxRigheExcel - 1 data rows at most.
      while (rs.next() && numRiga < maxRigheExcel - 1)
      {
    	// A full sheet triggers a new one named with a bracketed number, for example "Report(3)"
    	// for the third.
    	if (nRiga >= numRigheExcel - 1) {	
    		numFoglioExcel = numFoglioExcel + 1;
    		nRiga = 0;
    		sheet = workBook.createSheet(nomeFoglio + "(" + numFoglioExcel + ")");    		
    	}
        if (nRiga == 0) {
        	rowHeader = sheet.createRow(nRiga);
        }
        
		// Data rows start at sheet row 1, under the header row.
		row = sheet.createRow(nRiga + 1);
		
        int nColRis = 0;
        for(int i = 0; i < colonne.length; i++)
        {
          // Header cells and first-sheet styles are built only for columns flagged "S".
          if (nRiga == 0 && "S".equals(colonne[i].getExportFormatoExcel())) {
             ExcelServlet.buildCell(rowHeader,
	              		styleHeaderRowLeft,colonne[i].getNomeColonna(),(short)nColRis);

             if (numFoglioExcel == 1){
	             styleDati[nColRis] = workBook.createCellStyle();
	             styleDati[nColRis].setBorderBottom(HSSFCellStyle.BORDER_THIN);
	             styleDati[nColRis].setBorderLeft(HSSFCellStyle.BORDER_THIN);
	             styleDati[nColRis].setBorderRight(HSSFCellStyle.BORDER_THIN);
	             styleDati[nColRis].setBorderTop(HSSFCellStyle.BORDER_THIN);
	             if (colonne[i].getFormatoExcel() != null) {
	 		         HSSFDataFormat format = workBook.createDataFormat();
	 		         short formato = format.getFormat(colonne[i].getFormatoExcel());
	 		         styleDati[nColRis].setDataFormat(formato);
	             }
         }
        }
        
	    // SQL NULL is detected through getString before the typed getter is chosen.
	    String valoreVisualizzato = rs.getString(colonne[i].getNomeColonna());
	  
	    if ("S".equals(colonne[i].getExportFormatoExcel())) {
			if ("D".equals(colonne[i].getTipoDato())) {
				 
		        if (valoreVisualizzato != null){
		          ExcelServlet.buildCell(row,styleDati[nColRis],
				                       rs.getTimestamp(colonne[i].getNomeColonna()),(short)nColRis);
		        }    
		        else{
		          ExcelServlet.buildCell(row,styleDati[nColRis],
		        		  (String)null,(short)nColRis);
				}
			}
		    else if ("R".equals(colonne[i].getTipoDato())) {
		        if (valoreVisualizzato != null){
		          ExcelServlet.buildCell(row,styleDati[nColRis],
				                                 rs.getDouble(colonne[i].getNomeColonna()),(short)nColRis);
		        }    
		        else{
		          ExcelServlet.buildCell(row,styleDati[nColRis],
		        		  (String)null,(short)nColRis);
		        }	
			}
		    else if ("I".equals(colonne[i].getTipoDato())) {
		    	  if (valoreVisualizzato != null){
			          ExcelServlet.buildCell(row,styleDati[nColRis],
					                                 rs.getLong(colonne[i].getNomeColonna()),(short)nColRis);
			      }    
			      else{
			          ExcelServlet.buildCell(row,styleDati[nColRis],
			        		  (String)null,(short)nColRis);
			      }	
		    }
		    else {
		    	  ExcelServlet.buildCell(row,styleDati[nColRis],
				                                 valoreVisualizzato,(short)nColRis);
		    }
	    }
	    // The column position always equals i, so non-exported columns leave gaps on the sheet.
	    nColRis += 1;
        }
        nRiga += 1;
        numRiga += 1;
      }
    }
    finally
    {
      if (rs != null) rs.close();
      if (stmt != null) stmt.close();
    }

    return result;
  } // executeQueryReportDin()
  
  
  
  
  /**
   * Method che converte una data di tipo Date in un valore SQL Timestamp.
   * @param val
   * @return Timestamp
   */
  public static Timestamp convertDateToTimestamp(Date val)
  {
    // A null date gives a null Timestamp, so a blank parse result is bound as SQL NULL.
    if(val==null)
      return null;
    // Keeps the millisecond value unchanged.
    return new Timestamp(val.getTime());
  }


  /**
   * Method che converte un numero di tipo Long in un numero di tipo BigDecimal.
   * @param valueLong
   * @return BigDecimal
   */
  public static BigDecimal convertLongToBigDecimal(Long valueLong)
  {
    // A null input gives null instead of throwing.
    if(valueLong==null)
      return null;

    // Exact conversion: every long value fits in a BigDecimal.
    return new BigDecimal(valueLong.longValue());
  } // convertLongToBigDecimal()


  /**
   * Esegue la preQuery di una variabile caso di popolamento a SQL.
   * @param conn
   * @param queryPopolamento
   * @param idRptVariabileReport
   * @return HashMap
   * @throws Exception
   */
  public static HashMap<Long, ValoriVariabileVO> getQueryPopolamento(Connection conn, String queryPopolamento, String idRptVariabileReport)
          throws SQLException, Exception
  {
    // Runs a lookup query with no parameters and no timeout, and returns its rows keyed by their
    // 0-based position.
    final String THIS_METHOD = "getQueryPopolamento";
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String query = null;
    StringBuffer parameters = new StringBuffer();
    HashMap<Long, ValoriVariabileVO> result = null;

    try
    {
      ReportDinLogger.debug(null, "[" + THIS_CLASS + "::" + THIS_METHOD + "]" + " BEGIN.");

      // Costruzione query.
      query = queryPopolamento;

      // Log param.
      parameters.append("query: ").append(query);
      ReportDinLogger.debug(null, parameters.toString());

      // Esecuzione query.
      stmt = conn.prepareStatement(query);
      // The query must return columns named CODICE and DESCRIZIONE, because they are read by name.
      rs = stmt.executeQuery();

      ValoriVariabileVO valoriVariabileVO = null;
      // An empty result gives an empty map, not null.
      result = new HashMap<Long, ValoriVariabileVO>();

      int numVariabile = 0;
      // Each row becomes a new VO tagged with the report variable id passed in.
      while (rs.next())
      {
        valoriVariabileVO = new ValoriVariabileVO();
        valoriVariabileVO.setIdRptVariabileReport(idRptVariabileReport);
        // Code and description are copied as strings, exactly as the driver returns them.
        valoriVariabileVO.setCodice(rs.getString("CODICE"));
        valoriVariabileVO.setDescrizione(rs.getString("DESCRIZIONE"));

        ReportDinLogger.debug(null, "-- numVariabile =" + numVariabile);

        // The keys are 0, 1, 2 and so on in query order, so callers can restore the row order
        // through the keys even though HashMap iteration order is unspecified.
        result.put(new Long(numVariabile), valoriVariabileVO);
        numVariabile++;
      }
    }
    finally
    {
      if(rs != null) rs.close();
      if(stmt != null) stmt.close();
    }

    // The resources are already closed here; the map holds only the copied values.
    return result;
  } // getQueryPopolamento()

}
