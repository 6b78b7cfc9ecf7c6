/*
 * Turns stored report query text into runnable SQL and runs it. A ReportDinParser built from the
 * query has its named placeholders filled first with user variable clauses and then with fixed
 * per-user symbols, which buildFixedSymbol gathers from the user's role and two facade lookups.
 * caricaParametriQuery then binds the "?" markers in ascending progressive-number order, so the
 * markers ReplaceVariable writes and the values bound here must match in count and order. Result
 * rows go either into template blocks of a ReportDinParser layout or into sheets of an HSSF
 * workbook, with columns placed by their configured 1-based number and formatted by data type.
 * filterPeriodoAttivo and getQueryPopolamento supply the current time slot and the
 * code/description lists for variables.
 */
package it.csi.smrcomms.rpparser.util;

import it.csi.csi.wrapper.SystemException;
import it.csi.csi.wrapper.UnrecoverableException;
import it.csi.smrcomms.rpparser.client.ReportDinFacadeClient;
import it.csi.smrcomms.rpparser.dto.ColonneRisultatoVO;
import it.csi.smrcomms.rpparser.dto.PeriodoAttivoVO;
import it.csi.smrcomms.rpparser.dto.ValoriVariabileVO;
import it.csi.smrcomms.rpparser.dto.VariabileReportVO;
import it.csi.solmr.exception.profile.DataControlException;
import it.csi.smrcomms.rpparser.exception.ReportDinException;
import it.csi.smrcomms.rpparser.util.parser.ReportDinParser;
import it.csi.solmr.dto.comune.AmmCompetenzaVO;
import it.csi.solmr.dto.comune.IntermediarioVO;
import it.csi.solmr.dto.profile.AmministrazioneCompetenza;
import it.csi.solmr.dto.profile.RuoloUtenza;
import it.csi.solmr.dto.profile.UtenteProcedimento;
import it.csi.solmr.exception.profile.AgriException;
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
 * Holds only static methods and one static constant, so no state is shared between calls; being
 * abstract, it cannot be instantiated directly.
 */
public abstract class ReportQueryUtilReportDinParser {

	/**
	 * The class object of this class
	 */
	protected final static Class THIS_CLASS = ReportQueryUtilReportDinParser.class;
	
	/**
	 * Numero di record estratti
	 */
	private static final String NUM_REC_ESTRATTI = "NUM_REC_ESTRATTI";
	
/**
 * Runs the two substitution passes in a fixed order, variables first and fixed symbols second, on
 * one parser instance, and returns the parser's rendered text.
 */
public static String transform(String query, HashMap hVariabili, HashMap parametriFissiReportDin) throws ReportDinException {
		
		String queryComplete = null;
		// getBytes uses the platform default charset, and a null query fails here with a
		// NullPointerException before any parsing.
		ByteArrayInputStream byteQuery = new ByteArrayInputStream(query.getBytes());
		ReportDinParser ReportDinParserQuery = new ReportDinParser(byteQuery,null);
		
		//variabili
		ReportDinParserQuery = ReplaceVariable(ReportDinParserQuery, hVariabili);
		
		//simboli fissi
		ReportDinParserQuery = ReplaceFixedSymbol(ReportDinParserQuery, parametriFissiReportDin);
		
		queryComplete = ReportDinParserQuery.text();
		
		return queryComplete;
	}
	
	/**
	 * Works like transform but skips variable substitution, so only the five fixed symbols are
	 * replaced.
	 */
	public static String transformFixedSymbols(String query, HashMap parametriFissiReportDinParser) throws ReportDinException {
		  
			
			String queryComplete = null;
			ByteArrayInputStream byteQuery = new ByteArrayInputStream(query.getBytes());
			ReportDinParser ReportDinParserQuery = new ReportDinParser(byteQuery,null);
			
			//simboli fissi
			ReportDinParserQuery = ReplaceFixedSymbol(ReportDinParserQuery, parametriFissiReportDinParser);
			
			queryComplete = ReportDinParserQuery.text();
			
			return queryComplete;
		}	
	
	
	/**
	 * Replaces each variable's placeholder, looked up by getNomeSegnaposto, in the parser and
	 * returns the same parser. Map iteration order does not matter here because placeholders are
	 * set by name. A variable without a user value leaves its placeholder untouched.
	 */
	public static ReportDinParser ReplaceVariable(ReportDinParser ReportDinParserQuery, HashMap hVariabili) throws ReportDinException {
		int cntPar = 1;
		VariabileReportVO variabileReportVO = null;
		if(hVariabili != null) {
			Iterator itParameter = hVariabili.values().iterator();
			ReportDinLogger.debug(THIS_CLASS,"\n\n\n\n\n###@@@--###@@@--###@@@--###@@@--###@@@--");
			cntPar = 1;
			while(itParameter.hasNext()) {
				variabileReportVO = (VariabileReportVO) itParameter.next();
				ReportDinLogger.debug(THIS_CLASS,"cntPar: "+cntPar);
				ReportDinLogger.debug(THIS_CLASS,"variabileReportVO.getFormatoDato(): "+variabileReportVO.getFormatoDato());
				ReportDinLogger.debug(THIS_CLASS,"variabileReportVO.getValoreImpostatoUtente(): "+variabileReportVO.getValoreImpostatoUtente());
				ReportDinLogger.debug(THIS_CLASS,"variabileReportVO.getValoriImpostatiUtenteCasoMultiSelezione(): "+variabileReportVO.getValoreImpostatoUtente());
				ReportDinLogger.debug(THIS_CLASS,"variabileReportVO.getNomeSegnaposto(): "+variabileReportVO.getNomeSegnaposto());
				ReportDinLogger.debug(THIS_CLASS,"variabileReportVO.getValoreSegnaposto(): "+variabileReportVO.getValoreSegnaposto());
				
				
				// A variable counts as set only when its user value is non-empty and still
				// non-empty after trimming; caricaParametriQuery applies the same test, so both
				// skip the same variables.
				if(Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente()) && Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente().trim())) {
					
					// getFormatoDato is dereferenced without a null check, so every variable that
					// has a value must carry a format.
					if(variabileReportVO.getFormatoDato().equalsIgnoreCase("N") || 
						variabileReportVO.getFormatoDato().equalsIgnoreCase("S") || 
						variabileReportVO.getFormatoDato().equalsIgnoreCase("D") || 
						variabileReportVO.getFormatoDato().equalsIgnoreCase("A")) {
						
						// The stored clause text goes in unchanged; caricaParametriQuery binds at
						// most one value for these formats, so the clause can hold at most one "?"
						// marker for the binding to line up.
						ReportDinParserQuery.set(variabileReportVO.getNomeSegnaposto(), variabileReportVO.getValoreSegnaposto());
						cntPar++;
					}
					
					// multiselezione: un segnaposto "?" per ogni valore impostato
					if(variabileReportVO.getFormatoDato().equalsIgnoreCase("M")) {
						TreeMap tValoriImpostatiUtente = variabileReportVO.getValoriImpostatiUtenteCasoMultiSelezione();
						int numeroValoriImpostati = tValoriImpostatiUtente.size();
						
						// Only the text before the first "(" is kept; everything from the
						// parenthesis on is rebuilt with one marker per selected value. A clause
						// with no "(" aborts the whole transformation.
						int indexParentesi = variabileReportVO.getValoreSegnaposto().indexOf("(");
						if(indexParentesi == -1) {
							ReportDinLogger.debug(THIS_CLASS,"Errore clausola parametro Multiselezione errata!!!!!");
							throw new ReportDinException("Errore clausola parametro Multiselezione errata!!!!!");
						}
						String firstClauseQuery = variabileReportVO.getValoreSegnaposto().substring(0, indexParentesi);
						
						
						StringBuffer	valoriImpostatiStr = new StringBuffer(firstClauseQuery);
						
						TreeMap 		valoriImpostati = variabileReportVO.getValoriImpostatiUtenteCasoMultiSelezione();
						
						valoriImpostatiStr.append("(");
						//ciclare i valori impostati e scrivere il parametro legato
						 String valoreImpostato = null;
						 int cntValoriImpostati = 0;
				
						 // Walks the selected values in TreeMap key order, the same map and order
						 // caricaParametriQuery binds from. Example: prefix "AND C IN " with three
						 // values gives "AND C IN (?,?,?)"; with no values the result is "AND C IN
						 // ()".
						 for(Iterator itValoriImpostati = valoriImpostati.values().iterator();itValoriImpostati.hasNext();) {
							 valoreImpostato = (String) itValoriImpostati.next();
							 
							 valoriImpostatiStr.append("?");
							 cntValoriImpostati++;
							 // A comma follows every marker except the last, detected by comparing
							 // the running count with the map size.
							 if(cntValoriImpostati != valoriImpostati.size()) {
								 valoriImpostatiStr.append(",");
							 }
						}
			        
						valoriImpostatiStr.append(")");
						ReportDinParserQuery.set(variabileReportVO.getNomeSegnaposto(), valoriImpostatiStr.toString());
						cntPar++;
					}
				}
			}
		}
		ReportDinLogger.debug(THIS_CLASS,"###@@@--###@@@--###@@@--###@@@--###@@@--\n\n\n\n\n");
		
		return ReportDinParserQuery;
	}
	/**
	 * Sets the five fixed placeholders from the map built by buildFixedSymbol; a key missing from
	 * the map passes null to set. A null map fails already at the first debug call.
	 */
	public static ReportDinParser ReplaceFixedSymbol(ReportDinParser ReportDinParserQuery, HashMap parametriFissiReportDinParser) throws ReportDinException {
		
		
		ReportDinLogger.debug(THIS_CLASS,"\n\n\n\n\n[[---##---]][[---##---]][[---##---]][[---##---]][[---##---]]");
		ReportDinLogger.debug(THIS_CLASS,"parametriFissiReportDinParser.get(\"ID_UTENTE_IRIDE2\"): "+parametriFissiReportDinParser.get("ID_UTENTE_IRIDE2"));
		ReportDinLogger.debug(THIS_CLASS,"parametriFissiReportDinParser.get(\"ID_AMM_APPARTENENZA\"): "+parametriFissiReportDinParser.get("ID_AMM_APPARTENENZA"));
		ReportDinLogger.debug(THIS_CLASS,"parametriFissiReportDinParser.get(\"ID_AMM_COMPETENZA\"): "+parametriFissiReportDinParser.get("ID_AMM_COMPETENZA"));
		ReportDinLogger.debug(THIS_CLASS,"parametriFissiReportDinParser.get(\"ID_INTERMEDIARIO\"): "+parametriFissiReportDinParser.get("ID_INTERMEDIARIO"));
		ReportDinLogger.debug(THIS_CLASS,"parametriFissiReportDinParser.get(\"ID_LIVELLI_ABILITATI\"): "+parametriFissiReportDinParser.get("ID_LIVELLI_ABILITATI"));
		ReportDinLogger.debug(THIS_CLASS,"[[---##---]][[---##---]][[---##---]][[---##---]][[---##---]]\n\n\n\n\n");
		
		ReportDinParserQuery.set("ID_UTENTE_IRIDE2", (String)parametriFissiReportDinParser.get("ID_UTENTE_IRIDE2"));  
		ReportDinParserQuery.set("ID_AMM_APPARTENENZA",(String)parametriFissiReportDinParser.get("ID_AMM_APPARTENENZA"));  
		ReportDinParserQuery.set("ID_AMM_COMPETENZA",(String)parametriFissiReportDinParser.get("ID_AMM_COMPETENZA"));  
		ReportDinParserQuery.set("ID_INTERMEDIARIO",(String)parametriFissiReportDinParser.get("ID_INTERMEDIARIO"));  
		ReportDinParserQuery.set("ID_LIVELLI_ABILITATI",(String)parametriFissiReportDinParser.get("ID_LIVELLI_ABILITATI"));  
		
	
		return ReportDinParserQuery;
	}	
	
	/**
	 * Describes the current moment for the report type: the time as hour and minute strings
	 * concatenated, and three day flags that are each FLAG_S when the matching DateUtils check is
	 * true and null otherwise.
	 */
	public static PeriodoAttivoVO filterPeriodoAttivo(String idTipologiaReport) throws ReportDinException {
			
		ReportDinLogger.debug(THIS_CLASS,"\n\n\n\n\n[[---##---]][[---##---]][[---##---]][[---##---]][[---##---]]");
		ReportDinLogger.debug(THIS_CLASS,"idTipologiaReport: "+idTipologiaReport);
		ReportDinLogger.debug(THIS_CLASS,"[[---##---]][[---##---]][[---##---]][[---##---]][[---##---]]\n\n\n\n\n");
		PeriodoAttivoVO periodoAttivoVO = new PeriodoAttivoVO();
		periodoAttivoVO.setIdRptTipologia(idTipologiaReport);
		
		Date dataAttuale = new Date(); 
		String oraAttuale = DateUtils.getCurrentHeure(dataAttuale);
		String minutiAttuali = DateUtils.getCurrentMinute(dataAttuale);
		
		// The hour and minute strings are joined with no separator, so their exact width comes
		// from DateUtils.
		periodoAttivoVO.setOra(oraAttuale + minutiAttuali);
		
		// The Boolean results are unboxed in the if tests, so a null from DateUtils would throw a
		// NullPointerException.
		Boolean isDayFeriale = DateUtils.isDayFeriale(dataAttuale);
		ReportDinLogger.debug(THIS_CLASS,"isDayFeriale: "+isDayFeriale);
		if(isDayFeriale) {
			periodoAttivoVO.setFeriale(ReportDinEarConstants.FLAG_S);
		} else {
			periodoAttivoVO.setFeriale(null);	
		}
		Boolean isDaySabato = DateUtils.isDaySabato(dataAttuale);
		ReportDinLogger.debug(THIS_CLASS,"isDaySabato: "+isDaySabato);
		if(isDaySabato) {
			periodoAttivoVO.setSabato(ReportDinEarConstants.FLAG_S);
		} else {
			periodoAttivoVO.setSabato(null);	
		}
		Boolean isDayDomenica = DateUtils.isDayDomenica(dataAttuale);
		ReportDinLogger.debug(THIS_CLASS,"isDayDomenica: "+isDayDomenica);
		if(isDayDomenica) {
			periodoAttivoVO.setDomenica(ReportDinEarConstants.FLAG_S);
		} else {
			periodoAttivoVO.setDomenica(null);	
		}
		
		return periodoAttivoVO;
	}
	
	/**
	 * Builds the fixed-symbol map read by ReplaceFixedSymbol. ID_UTENTE_IRIDE2 is always put; the
	 * other four keys are put only when their source exists, and absent keys later reach the
	 * parser as null. The two lookups go through a new ReportDinFacadeClient, and their exceptions
	 * pass straight to the caller.
	 */
	public static HashMap buildFixedSymbol(RuoloUtenza ruoloUtenza) throws SystemException,InvalidParameterException,UnrecoverableException,AgriException,Exception{
			
			HashMap parametriFissiReportDinParser = new HashMap();
			
			ReportDinFacadeClient client = new ReportDinFacadeClient();
		
			/*    CERCA ID_UTENTE    */
	        
			parametriFissiReportDinParser.put("ID_UTENTE_IRIDE2",ruoloUtenza.getIdUtente().toString());
			
			/*    CERCA ID_AMM_APPARTENENZA    */
			
			AmmCompetenzaVO ammCompetenzaVO = null; 
			if( ruoloUtenza.getCodiceEnte()!=null) {
				// The same entity code is used here as an administration code and below as a
				// fiscal code for the intermediary lookup; either lookup can return null and then
				// leaves its key out.
				ammCompetenzaVO = client.serviceFindAmmCompetenzaByCodiceAmm( ruoloUtenza.getCodiceEnte());
			}
			
			if(ammCompetenzaVO != null) {
	        	parametriFissiReportDinParser.put("ID_AMM_APPARTENENZA",ammCompetenzaVO.getIdAmmCompetenza().toString());
	        }
			
	        /*    CERCA ID_AMM_COMPETENZA    */
	        
			Vector vAmmCompetenza = ruoloUtenza.getAmministrazioneCompetenzaV();
	        // A null vector leaves ID_AMM_COMPETENZA absent, while an empty vector stores the
	        // empty string.
	        if(vAmmCompetenza!=null){
	        	
	        	StringBuffer strBAmmCompetenza = new StringBuffer("");
	        	AmministrazioneCompetenza ammCompetenza;
	        	
	        	
	            for (int cntAmmCompetenza=0; cntAmmCompetenza<vAmmCompetenza.size();cntAmmCompetenza++){
	                ammCompetenza = (AmministrazioneCompetenza) vAmmCompetenza.get(cntAmmCompetenza);
	              	strBAmmCompetenza.append(ammCompetenza.getIdAmmCompetenza());
	              	// A comma goes after every id except the last. Example: ids 3, 7 and 12 give
	              	// "3,7,12".
	              	if(cntAmmCompetenza != (vAmmCompetenza.size()-1))strBAmmCompetenza.append(",");
	            }
	            
	            String strAmmCompetenza = strBAmmCompetenza.toString();
	            parametriFissiReportDinParser.put("ID_AMM_COMPETENZA",strAmmCompetenza);
	            
	        }
	        
	        /*    CERCA ID_INTERMEDIARIO    */
			        
	         IntermediarioVO intermediarioVO = null;
	         if(ruoloUtenza.getCodiceEnte()!=null) {
	        		intermediarioVO = client.serviceFindIntermediarioByCodiceFiscale( ruoloUtenza.getCodiceEnte());
	         }
			if(intermediarioVO!=null) {
				parametriFissiReportDinParser.put("ID_INTERMEDIARIO",intermediarioVO.getIdIntermediario().toString());
	        }
			
			    /*    CERCA ID_LIVELLI_ABILITATI    */
		        
			Vector vUtenteProcedimento = ruoloUtenza.getUtenteProcedimentoV();
	        if(vUtenteProcedimento!=null){
	        	
	        	StringBuffer strBUtenteProcedimento = new StringBuffer("");
	        	UtenteProcedimento utenteProcedimento;

	            for (int cntUtenteProcedimento=0; cntUtenteProcedimento<vUtenteProcedimento.size();cntUtenteProcedimento++){
	                utenteProcedimento = (UtenteProcedimento) vUtenteProcedimento.get(cntUtenteProcedimento);
	              	strBUtenteProcedimento.append(utenteProcedimento.getExtIdLivello());
	              	// Joined the same way as the competence ids, e.g. levels 1 and 4 give "1,4"; a
	              	// null vector leaves the key absent.
	              	if(cntUtenteProcedimento != (vUtenteProcedimento.size()-1))strBUtenteProcedimento.append(",");
	            }
	            
	            String strUtenteProcedimento = strBUtenteProcedimento.toString();
	            parametriFissiReportDinParser.put("ID_LIVELLI_ABILITATI",strUtenteProcedimento);
	            
	        }
	        
	        
	        return parametriFissiReportDinParser;
		}
	
	/**
	 * 
	 * @param conn
	 * @param queryWithClause
	 * @param variabili
	 * @param colonneRisultato
	 * @param layout
	 * @throws SQLException
	 * @throws Exception
	 */
	public static ReportDinParser executeQueryReportDin(
		Connection			conn,
		String 				queryWithClause,
		HashMap 			variabili,
		HashMap 			colonneRisultato,
		ReportDinParser 	layout
	)
		throws SQLException, Exception {
		
		// Runs the query and fills the layout's blocks. It first finds the total row count, either
		// from a COUNT(*) wrapper query or, when the query contains NUM_REC_ESTRATTI, from that
		// column in the first row. It then checks the column count, orders the columns, renders at
		// most maxRigheView rows, and adds a block for truncation or for an empty result.
		String THIS_METHOD="executeQueryReportDin";
		PreparedStatement	stmt = null;
		ResultSet			rs = null;
		String 				query = null;
		StringBuffer		parameters = new StringBuffer();
		boolean				queryConNumeroRecordEstratti = false;
		ReportDinParser 	result = layout;
		ReportDinLogger.info(null, "[" + THIS_CLASS + "::" + THIS_METHOD + "] BEGIN.");
	    
		try
		{
			query = queryWithClause;
			
			// This is a plain substring test on the whole query text, so any occurrence of the
			// name switches the method to reading the count from the result instead of running a
			// separate count query.
			if(query.indexOf(NUM_REC_ESTRATTI)!=-1) {
				ReportDinLogger.info(null,"ReportQueryUtil::executeQueryReportDin:query con numero di record estratti");
				queryConNumeroRecordEstratti = true;	
			} else {
				ReportDinLogger.info(null,"ReportQueryUtil::executeQueryReportDin:query senza numero di record estratti");
				queryConNumeroRecordEstratti = false;
			}
			
			parameters.append("query: ").append(query);
			// Besides the debug log, the full query text is written to standard error on every
			// call.
			System.err.println("parameters: " + parameters);
			ReportDinLogger.debug(null, parameters.toString());
			
			// The timeout is in seconds, as JDBC defines it. If the configured constant does not
			// parse, the exception is swallowed and 30 is used.
			int queryTimeout = 30;
			try {
				queryTimeout = Integer.parseInt(ReportDinConstants.QUERY_TIME_OUT);
			}
			catch (Exception e) {
				
			}
			
			int numRigheEstratte = 0;
			if(!queryConNumeroRecordEstratti) {
				// The count query wraps the original text unchanged, so it holds the same markers
				// and is bound with the same variables. Its statement and result set are closed
				// and nulled before the main query, so the finally block only ever closes the
				// second pair.
				String queryCount = "SELECT COUNT(*) AS NUM FROM( " + query + " )";
				stmt = conn.prepareStatement(queryCount);
				caricaParametriQuery(stmt,variabili);
				stmt.setQueryTimeout(queryTimeout);
				rs = stmt.executeQuery();
				if (rs.next()) {
					numRigheEstratte = rs.getInt("NUM");
				}	
				rs.close();
				rs = null;
				stmt.close();
				stmt = null;
			}
			
			stmt = conn.prepareStatement(query);
			caricaParametriQuery(stmt,variabili);
			stmt.setQueryTimeout(queryTimeout);
			rs = stmt.executeQuery();
		
			ResultSetMetaData resultSetMetaData = stmt.getMetaData();
			
			int nColQuery = resultSetMetaData.getColumnCount();
			// The count column is not a display column, so it is left out. Example: 5 query
			// columns that include NUM_REC_ESTRATTI match 4 configured columns.
			if(queryConNumeroRecordEstratti) {
				nColQuery = nColQuery - 1;
			}
			if(nColQuery != colonneRisultato.size()) {
				throw new DataControlException("Numero colonne query diverse da numero colonne da visualizzare.");
			} 
			
			// Columns are placed by their configured 1-based number. Example: number 3 lands in
			// index 2. A number outside 1..size throws ArrayIndexOutOfBoundsException, and two
			// columns sharing a number leave one slot null, which fails later at getNomeColonna.
			ColonneRisultatoVO[] colonne = new ColonneRisultatoVO[colonneRisultato.values().size()];
			
			Iterator itNomiColonna= colonneRisultato.values().iterator();
			
			while(itNomiColonna.hasNext()) {
				ColonneRisultatoVO colonneRisultatoVO = (ColonneRisultatoVO) itNomiColonna.next();
				colonne[Integer.parseInt(colonneRisultatoVO.getNumeroColonna())-1] = colonneRisultatoVO;
				
			}
			
			// Default cap of 1000 displayed rows, kept when the configured constant does not
			// parse.
			int maxRigheView = 1000;
			try {
				maxRigheView = Integer.parseInt(ReportDinConstants.MAX_RIGHE_VIEW);
			}
			catch (Exception e) {
			}
			
			//Prepara i formati per la formattazione dei dati per il locale italy
			int nRiga = 0;
			Format[] formati = null;
			while (rs.next() && nRiga < maxRigheView) {
				// Header blocks and column formats are built only on the first row, so an empty
				// result produces neither. formati slots stay null for columns whose type is not
				// D, R or I.
				if(nRiga == 0) {
					result.newBlock("blkRigaRisultatoHeader");
					formati = new Format[colonneRisultato.size()];
				}
				result.newBlock("blkRigaRisultato");
				int nColRis = 0;
				for(int i=0;i<colonne.length;i++){
					if(nRiga == 0) {
						result.newBlock("blkRigaRisultatoHeader.blkColonnaRisultatoHeader");
						result.set("blkRigaRisultatoHeader.blkColonnaRisultatoHeader.valoreColonnaHeader",colonne[i].getNomeColonna());
						if("D".equals(colonne[i].getTipoDato())) {
							SimpleDateFormat dateFormat = new SimpleDateFormat(colonne[i].getFormato());
							formati[nColRis] = dateFormat;
						}
						else if("R".equals(colonne[i].getTipoDato())) {
							// Italian symbols use a comma for decimals and a dot for grouping.
							// Example: pattern "#,##0.00" renders 1234.5 as "1.234,50".
							NumberFormat nf = new DecimalFormat(colonne[i].getFormato(), new DecimalFormatSymbols(Locale.ITALY));
							formati[nColRis] = nf;
						}
						else if("I".equals(colonne[i].getTipoDato())) {
							NumberFormat nf = new DecimalFormat(colonne[i].getFormato(), new DecimalFormatSymbols(Locale.ITALY));
							formati[nColRis] = nf;
						}
						
						// Runs inside the column loop of the first row, so the total is read from
						// the first row's NUM_REC_ESTRATTI value, once per column but always the
						// same value.
						if(queryConNumeroRecordEstratti) {
						numRigheEstratte = rs.getInt(NUM_REC_ESTRATTI);
						}
					}
					
					result.newBlock("blkRigaRisultato.blkColonnaRisultato");
					// Every value is first read as a string by column name. A SQL NULL stays null
					// and skips formatting, and any other type is shown as that raw string.
					String valoreVisualizzato = rs.getString(colonne[i].getNomeColonna());
					if("D".equals(colonne[i].getTipoDato())) {
						try {
							if(valoreVisualizzato != null) {
								// Dates are read again as timestamps and formatted with the
								// column's pattern. Any read or format failure is rethrown as a
								// plain Exception that carries the cause's text only.
								valoreVisualizzato = ((SimpleDateFormat)formati[nColRis]).format(rs.getTimestamp(colonne[i].getNomeColonna()));							
							}
						}catch(Exception e) {
							ReportDinLogger.debug(null,"ReportQueryUtil::executeQueryReportDin:errore lettura data:" + e.toString());
							throw new Exception("ReportQueryUtil::executeQueryReportDin:errore lettura data:" + e.toString());
						}
					}
					if("R".equals(colonne[i].getTipoDato())) {
						if(valoreVisualizzato != null) {
							try {
								valoreVisualizzato = ((DecimalFormat)formati[nColRis]).format(rs.getDouble(colonne[i].getNomeColonna()));
							}catch(Exception e) {
								ReportDinLogger.debug(null,"ReportQueryUtil::executeQueryReportDin:errore lettura numero reale:" + e.toString());
								throw new Exception("ReportQueryUtil::executeQueryReportDin:errore numero reale:" + e.toString());
							}
						}
					}
					// formati is indexed by nColRis, which advances together with i, so each
					// column uses the format built for it on the first row.
					if("I".equals(colonne[i].getTipoDato())) {
						if(valoreVisualizzato != null) {
							try {
								valoreVisualizzato = ((DecimalFormat)formati[nColRis]).format(rs.getLong(colonne[i].getNomeColonna()));
							}catch(Exception e) {
								ReportDinLogger.debug(null,"ReportQueryUtil::executeQueryReportDin:errore lettura numero intero:" + e.toString());
								throw new Exception("ReportQueryUtil::executeQueryReportDin:errore numero intero:" + e.toString());
							}
						}
					}
					result.set("blkRigaRisultato.blkColonnaRisultato.valoreColonna",valoreVisualizzato);
					nColRis++;
				}
				nRiga++;
			}
			
			// Adds the truncation notice only when the total exceeds the cap. Example: 1500
			// matching rows and a cap of 1000 show 1000 rows and a block carrying 1000 and 1500.
			if(numRigheEstratte > maxRigheView) {
				result.newBlock("maxRigheRisultato");
				result.set("maxRigheRisultato.numeroMaxRighe", "" + maxRigheView);
				result.set("maxRigheRisultato.numeroRighe", "" + numRigheEstratte);
			}
			// No rows at all gives the empty-result block and no header.
			if(nRiga == 0) {
				result.newBlock("noRigheRisultato");
			}
		}
		finally {
			/*************************************************************
			 * DB RELEASE
			 *************************************************************/
			if(rs != null) rs.close();
			if(stmt != null) stmt.close();
		}
		return result;
	}

	
	/**
	 * Binds the variables to stmt's markers from index 1, after sorting them by progressive number
	 * in a TreeMap. Variables sharing a progressive number collapse into one entry, and only the
	 * last one put is bound. Example: progressive 2 = S "ABC" and progressive 1 = M with values 10
	 * and 20 in format N bind 10, 20, "ABC" to indexes 1, 2 and 3.
	 */
	private static void caricaParametriQuery(PreparedStatement stmt, HashMap variabili) throws SQLException,Exception {
		
		// variabili ordinate per numero progressivo
		TreeMap tVariabiliReportProgressivoVariabile = new TreeMap();
		VariabileReportVO variabileReportVO = null;
		int	cntVariabileNumeroProgressivo = 0;
		
		for(Iterator itVariabiliReportByNomeSegnaposto = variabili.values().iterator(); itVariabiliReportByNomeSegnaposto.hasNext();) {
			variabileReportVO = (VariabileReportVO) itVariabiliReportByNomeSegnaposto.next();
			// Keys are Long, so the ordering is numeric: progressive 2 comes before 10, which a
			// string key would reverse.
			tVariabiliReportProgressivoVariabile.put(new Long(variabileReportVO.getNumeroProgressivo()), variabileReportVO);
			cntVariabileNumeroProgressivo++;
		}
		ReportDinLogger.debug(null,"tVariabiliReportProgressivoVariabile: "+tVariabiliReportProgressivoVariabile);
		
		int cntPar = 1;
		ReportDinLogger.debug(null,"variabili: "+variabili);

		if(variabili != null) {
			Iterator itParameterByNumeroProgressivo = tVariabiliReportProgressivoVariabile.values().iterator();
			while(itParameterByNumeroProgressivo.hasNext()) {
				variabileReportVO = (VariabileReportVO) itParameterByNumeroProgressivo.next();
				
				// The skip rule matches ReplaceVariable, so a variable without a value has neither
				// a marker written nor a value bound.
				if(Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente()) && Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente().trim())) {
					if(variabileReportVO.getFormatoDato().equalsIgnoreCase("N")) {
						// The value is parsed as a Long, so only integer text works. Example: "42"
						// binds BigDecimal 42, while "4.2" throws NumberFormatException.
						stmt.setBigDecimal(cntPar, convertLongToBigDecimal(new Long(variabileReportVO.getValoreImpostatoUtente())));
						cntPar++;
					}
					if(variabileReportVO.getFormatoDato().equalsIgnoreCase("S")) {
						stmt.setString(cntPar, variabileReportVO.getValoreImpostatoUtente());
						cntPar++;
					}
					if(variabileReportVO.getFormatoDato().equalsIgnoreCase("D")) {
						// Dates are parsed by DateUtils.parseDate and bound as timestamps; a null
						// parse result binds a null timestamp.
						stmt.setTimestamp(cntPar, convertDateToTimestamp(DateUtils.parseDate(variabileReportVO.getValoreImpostatoUtente())));
						cntPar++;
					}
					if(variabileReportVO.getFormatoDato().equalsIgnoreCase("A")) {
						
						// For format A, the value format chooses the binding. A value format other
						// than N, S or D binds nothing and leaves cntPar unchanged.
						if(variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("N")) {
							stmt.setBigDecimal(cntPar, convertLongToBigDecimal(new Long(variabileReportVO.getValoreImpostatoUtente())));
							cntPar++;
						}
						if(variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("S")) {
							stmt.setString(cntPar, variabileReportVO.getValoreImpostatoUtente());
							cntPar++;
						}
						if(variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("D")) {
							stmt.setTimestamp(cntPar, convertDateToTimestamp(DateUtils.parseDate(variabileReportVO.getValoreImpostatoUtente())));
							cntPar++;
						}
					}
					if(variabileReportVO.getFormatoDato().equalsIgnoreCase("M")) {
						// Each selected value is bound in TreeMap key order with the variable's
						// value format, one index per value, to match the comma-separated markers
						// written by ReplaceVariable.
						TreeMap valoriImpostati = variabileReportVO.getValoriImpostatiUtenteCasoMultiSelezione();
						
						//ciclare i valori impostati e scrivere il parametro legato
						 String valoreParametro = null;
						 int cntValoriImpostati = 0;
						 Iterator itValoriImpostati = valoriImpostati.values().iterator();
						 if(valoriImpostati!=null) {
							 while(itValoriImpostati.hasNext()) {
								 valoreParametro = (String) itValoriImpostati.next();
								 
								 if(variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("N")) {
									stmt.setBigDecimal(cntPar, convertLongToBigDecimal(new Long(valoreParametro)));
									cntPar++;
								 }
								 if(variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("S")) {
									 stmt.setString(cntPar, valoreParametro);
									 cntPar++;
								 }
								 if(variabileReportVO.getFormatoValoreVariabile().equalsIgnoreCase("D")) {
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
	}
	
	
	
	/**
	 * Writes the query result into workBook: there is no count query, the column count and
	 * ordering rules are the same as the layout version, and only columns whose
	 * getExportFormatoExcel is "S" get cells. Each sheet has a header row 0 followed by data rows.
	 * When a sheet holds numRigheExcel-1 data rows, a new sheet named nomeFoglio(n) starts, and
	 * the run stops after maxRigheExcel-1 rows in total.
	 */
	public static HSSFWorkbook executeQueryReportDin(
		Connection			conn,
		String 				queryWithClause,
		HashMap 			variabili,
		HashMap 			colonneRisultato,
		HSSFWorkbook 		workBook,
		String				nomeFoglio
	)
		throws SQLException, Exception {
		
		String THIS_METHOD="executeQueryReportDin";
		PreparedStatement	stmt = null;
		ResultSet			rs = null;
		String 				query = null;
		StringBuffer		parameters = new StringBuffer();
		boolean				queryConNumeroRecordEstratti = false;
		HSSFWorkbook 		result = workBook;
		
		ReportDinLogger.debug(null, "[" + THIS_CLASS + "::" + THIS_METHOD + "] BEGIN.");
		try
		{
			query = queryWithClause;
			
			parameters.append("query: ").append(query);
			ReportDinLogger.debug(null, parameters.toString());
			
			stmt = conn.prepareStatement(query);
			caricaParametriQuery(stmt,variabili);
			
			int queryTimeout = 30;
			try {
				queryTimeout = Integer.parseInt(ReportDinConstants.QUERY_TIME_OUT);
			}
			catch (Exception e) {
			}
			stmt.setQueryTimeout(queryTimeout);			
			rs = stmt.executeQuery();
			
			// Here NUM_REC_ESTRATTI only removes its column from the count check; its value is
			// never read.
			if(query.indexOf(NUM_REC_ESTRATTI)!=-1) {
				ReportDinLogger.info(null,"ReportQueryUtil::executeQueryReportDin:query con numero di record estratti");
				queryConNumeroRecordEstratti = true;	
			}
			
			ResultSetMetaData resultSetMetaData = stmt.getMetaData();
			int nColQuery = resultSetMetaData.getColumnCount();
			if(queryConNumeroRecordEstratti) {
				nColQuery = nColQuery - 1;
			}
			if(nColQuery != colonneRisultato.size()) {
				throw new DataControlException("Numero colonne query diverse da numero colonne da visualizzare.");
			} 
			
			ColonneRisultatoVO[] colonne = new ColonneRisultatoVO[colonneRisultato.values().size()];
			
			Iterator itNomiColonna= colonneRisultato.values().iterator();
			
			while(itNomiColonna.hasNext()) {
				ColonneRisultatoVO colonneRisultatoVO = (ColonneRisultatoVO) itNomiColonna.next();
				colonne[Integer.parseInt(colonneRisultatoVO.getNumeroColonna())-1] = colonneRisultatoVO;
				
			}
			
			// Both limits default to 65536 when their constants do not parse. With those defaults
			// each sheet holds 65535 data rows below the header, and the export stops after 65535
			// rows, so one sheet is enough.
			int numRigheExcel = 65536;
			try
			{
				numRigheExcel = Integer.parseInt(ReportDinConstants.NUM_RIGHE_EXCEL);				
			}
			catch (Exception e)
			{}
			
			int maxRigheExcel = 65536;
			try
			{
				maxRigheExcel = Integer.parseInt(ReportDinConstants.MAX_RIGHE_EXCEL);				
			}
			catch (Exception e)
			{}
			
			//Prepara il foglio e lo stile dell'intestazione
			HSSFSheet sheet = workBook.createSheet(nomeFoglio);
			HSSFRow row = null;
			HSSFRow rowHeader = null;
			
			// Header style: bold italic font of height 200 in twentieths of a point (10 pt), solid
			// light-yellow fill and thin borders on all four sides.
			HSSFCellStyle styleHeaderRowLeft = workBook.createCellStyle();
			HSSFFont fontBoldItalic= workBook.createFont();
			fontBoldItalic.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
			fontBoldItalic.setItalic(true);
			fontBoldItalic.setFontHeight((short)200);
			styleHeaderRowLeft.setFont(fontBoldItalic);
			styleHeaderRowLeft.setFillForegroundColor(HSSFColor.LIGHT_YELLOW.index);
			styleHeaderRowLeft.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);

			styleHeaderRowLeft.setBorderBottom(HSSFCellStyle.BORDER_THIN);
			styleHeaderRowLeft.setBorderLeft(HSSFCellStyle.BORDER_THIN);
			styleHeaderRowLeft.setBorderRight(HSSFCellStyle.BORDER_THIN);
			styleHeaderRowLeft.setBorderTop(HSSFCellStyle.BORDER_THIN);
			
			
			int nRiga = 0;
			int numFoglioExcel = 1;
			// Data styles are indexed by column position and built only while the first sheet's
			// header is written; later sheets reuse them because they belong to the same workbook.
			HSSFCellStyle[] styleDati = new HSSFCellStyle[colonneRisultato.size()]; 
			// rs.next() is tested before the row cap, so one row beyond the cap is fetched but not
			// written.
			for(int numRiga = 0;rs.next() && numRiga<maxRigheExcel-1;numRiga++){
				// Rollover happens once nRiga reaches numRigheExcel-1. The new sheet restarts at
				// nRiga 0 and so gets its own header row.
				if(nRiga >= (numRigheExcel-1) ) {
					numFoglioExcel++;
					nRiga = 0;
					sheet = workBook.createSheet(nomeFoglio + "(" + numFoglioExcel + ")");
				}
				
				if(nRiga == 0) {
					rowHeader = sheet.createRow(nRiga);
					
				}
				row = sheet.createRow(nRiga+1);
				
				int nColRis = 0;
				// nColRis advances for every column, exported or not, so a non-exported column
				// leaves an empty cell gap at its position rather than shifting later columns
				// left.
				for(int i=0;i<colonne.length;i++){
					if(nRiga == 0 && "S".equals(colonne[i].getExportFormatoExcel())) {
						ExcelServlet.buildCell(rowHeader,styleHeaderRowLeft,colonne[i].getNomeColonna(),(short)nColRis);
						if(numFoglioExcel == 1) {
							styleDati[nColRis] = workBook.createCellStyle();
							styleDati[nColRis].setBorderBottom(HSSFCellStyle.BORDER_THIN);
							styleDati[nColRis].setBorderLeft(HSSFCellStyle.BORDER_THIN);
							styleDati[nColRis].setBorderRight(HSSFCellStyle.BORDER_THIN);
							styleDati[nColRis].setBorderTop(HSSFCellStyle.BORDER_THIN);
	
						
							// Without a column Excel format the style keeps the default data
							// format. getFormat returns the index for the pattern and registers it
							// in the workbook if it is new.
							if(colonne[i].getFormatoExcel() != null) {
								HSSFDataFormat format = workBook.createDataFormat();
								short formato = format.getFormat(colonne[i].getFormatoExcel());
								styleDati[nColRis].setDataFormat(formato);
							}
						}
					}
					// The string read serves as the SQL NULL test for typed columns: a null value
					// writes a cell with a null string instead of a typed value.
					String valoreVisualizzato = rs.getString(colonne[i].getNomeColonna());
					if("S".equals(colonne[i].getExportFormatoExcel())) {
						if("D".equals(colonne[i].getTipoDato())) {
							if(valoreVisualizzato != null) {
								// Typed values are read again with the matching getter, a
								// timestamp, double or long, so the buildCell overload for that
								// type is used.
								ExcelServlet.buildCell(row,styleDati[nColRis],rs.getTimestamp(colonne[i].getNomeColonna()),(short)nColRis);
							}
							else
								ExcelServlet.buildCell(row,styleDati[nColRis],(String)null,(short)nColRis);
						}
						else if("R".equals(colonne[i].getTipoDato())) {
							if(valoreVisualizzato != null) {
								ExcelServlet.buildCell(row,styleDati[nColRis],rs.getDouble(colonne[i].getNomeColonna()),(short)nColRis);
							}
							else
								ExcelServlet.buildCell(row,styleDati[nColRis],(String)null,(short)nColRis);
						}
						else if("I".equals(colonne[i].getTipoDato())) {
							if(valoreVisualizzato != null) {
								ExcelServlet.buildCell(row,styleDati[nColRis],rs.getLong(colonne[i].getNomeColonna()),(short)nColRis);
							}
							else
								ExcelServlet.buildCell(row,styleDati[nColRis],(String)null,(short)nColRis);
						}
						else {
							ExcelServlet.buildCell(row,styleDati[nColRis],valoreVisualizzato,(short)nColRis);
						}
					}
					nColRis++;
				}
				
				nRiga++;
			}
		}
		finally {
			/*************************************************************
			 * DB RELEASE
			 *************************************************************/
			if(rs != null) rs.close();
			if(stmt != null) stmt.close();
		}
		return result;
	}
	
	/**
	 * Null stays null; otherwise the timestamp carries the same millisecond value.
	 */
	public static Timestamp convertDateToTimestamp(Date val)
	{
		if (val == null)
		{
			return null;
		}
		else
		{
			return new Timestamp(val.getTime());
		}
	}
	/**
	 * Null stays null; otherwise the long converts to BigDecimal exactly, with scale 0.
	 */
	public static BigDecimal convertLongToBigDecimal(Long valueLong)
	{
		if(valueLong == null)
			return null;
		return new BigDecimal(valueLong.longValue());
	}
	
	/**
	 * Runs the population query with no bound parameters and maps each row's CODICE and
	 * DESCRIZIONE to a ValoriVariabileVO tagged with idRptVariabileReport. No rows give an empty
	 * map. SQL errors propagate after the finally block closes the resources.
	 */
	public static HashMap getQueryPopolamento(Connection conn,String queryPopolamento, String idRptVariabileReport) throws SQLException, Exception {
		
		
		String THIS_METHOD="getQueryPopolamento";
		PreparedStatement	stmt = null;
		ResultSet			rs = null;
		String 				query = null;
		StringBuffer		parameters = new StringBuffer();
		HashMap 			result=null;
		try
		{
			ReportDinLogger.debug(null, "[" + THIS_CLASS + "::" + THIS_METHOD + "] BEGIN.");
			query = queryPopolamento;
			
			parameters.append("query: ").append(query);
			ReportDinLogger.debug(null, parameters.toString());
			
			stmt = conn.prepareStatement(query);
			
			rs = stmt.executeQuery();
			result=new HashMap();
			final int DELTA=1;
			int numVariabile=0;
			while (rs.next()) {
				ValoriVariabileVO valoriVariabileVO=new ValoriVariabileVO();
				valoriVariabileVO.setIdRptVariabileReport(idRptVariabileReport);
				valoriVariabileVO.setCodice(rs.getString("CODICE"));
				valoriVariabileVO.setDescrizione(rs.getString("DESCRIZIONE"));
				// Keys are Long row positions starting at 0, e.g. three rows give keys 0, 1 and 2.
				// A HashMap keeps no order, so callers recover the row order through these keys.
				result.put(new Long(numVariabile),valoriVariabileVO);
				numVariabile=numVariabile+DELTA;
			}
				
				
		}finally {
			/*************************************************************
			 * DB RELEASE
			 *************************************************************/
			if(rs != null) rs.close();
			if(stmt != null) stmt.close();
		}
		return result;
	}
	
}
