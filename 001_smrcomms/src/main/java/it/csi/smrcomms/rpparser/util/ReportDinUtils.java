package it.csi.smrcomms.rpparser.util;

import it.csi.smrcomms.rpparser.dto.RDUtenteVO;
import it.csi.smrcomms.rpparser.interfacecsi.LayoutInterface;
import it.csi.smrcomms.rpparser.util.parser.ReportDinParser;
import it.csi.solmr.dto.ProfiloUtenza;
import it.csi.solmr.dto.profile.RuoloUtenza;
import it.csi.util.performance.StopWatch;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import javax.servlet.http.HttpSession;

public abstract class ReportDinUtils {
	
	protected static final Class THIS_CLASS = ReportDinUtils.class;
	
	/**
	 * Costante utilizzata per il set data e ora.
	 */
	public static final String FULL_DATE = "dd/MM/yyyy HH.mm.ss";

	public static Date parseCorrectDate(String strDate) {
		try {
			DateUtils.parseDate(strDate);
			GregorianCalendar gc = new GregorianCalendar();  
			
			StringTokenizer sTok = new StringTokenizer(strDate,"/");
			int day = Integer.parseInt(sTok.nextToken());
			int month = Integer.parseInt(sTok.nextToken());
			int year = Integer.parseInt(sTok.nextToken());
			
			if (Integer.toString(year).length()!=4)
				throw new Exception();
			
			// year
			gc.set(GregorianCalendar.YEAR,year);

			// month
			if (month<1 || month > 12)
				throw new Exception();
			gc.set(GregorianCalendar.MONTH,month - 1);
			
			int minDay = gc.getActualMinimum(GregorianCalendar.DAY_OF_MONTH);
			int maxDay = gc.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
			
			if (day < minDay || day > maxDay)
				throw new Exception();
			gc.set(GregorianCalendar.DAY_OF_MONTH,day);
			
			return gc.getTime();
			
		} catch (Exception ex){
			return null;
		}
	}

	// metodo per il troncamento della denominazione della lavorazione
	public static String truncDenominazione(String denominazione)
	{
		final int MAXLEN = 100;
		
    	if(denominazione.length()>MAXLEN)
    	{
    		denominazione = denominazione.substring(0, MAXLEN-1);
    		
    	}
    	return denominazione;
		
	}
	
	/**
	 * Recupera il ruolo dell'utente collegato.
	 * 
	 * Se in session e' presente un RDUtenteVO il ruolo viene costruito da questo,
	 * altrimenti si usa il ruoloUtenza presente in session o, in mancanza,
	 * quello del profiloUtenza in session.
	 * 
	 * @param session la session http
	 * @return il ruolo individuato.
	 */	
	public static RuoloUtenza getRuoloUtenza(HttpSession session) {		

		// recupero l'eventuale RDUtenteVO dalla session
		RDUtenteVO utente = (RDUtenteVO)session.getAttribute("reportDinamiciUtenteVO");
		if(utente!=null){

			ReportDinLogger.debug(THIS_CLASS, "RDUtenteVO valorizzato");
			ReportDinLogger.debug(THIS_CLASS, "RDUtenteVO utente.getIdUtente()" + utente.getIdUtente());
			ReportDinLogger.debug(THIS_CLASS, "RDUtenteVO utente.getIdFruitore()" + utente.getIdFruitore());
			ReportDinLogger.debug(THIS_CLASS, "RDUtenteVO utente.getCodiceRuolo()" + utente.getCodiceRuolo());
			ReportDinLogger.debug(THIS_CLASS, "RDUtenteVO utente.getCodiceEnte()" + utente.getCodiceEnte());
			
			RuoloUtenza ruoloUtenza = new RuoloUtenza();
			ruoloUtenza.setIdUtente(utente.getIdUtente());
			ruoloUtenza.setIdProcedimentoOriginale(utente.getIdFruitore());
			ruoloUtenza.setCodiceEnte(utente.getCodiceEnte());
			ruoloUtenza.setCodiceRuolo(utente.getCodiceRuolo());
			ruoloUtenza.setAmministrazioneCompetenzaV(utente.getAmministrazioneCompetenza());
			ruoloUtenza.setUtenteProcedimentoV(utente.getUtenteProcedimento());
			return ruoloUtenza;
		}else{
			
			// vedo da session il ruolo
			RuoloUtenza ruoloUtenza = (RuoloUtenza)session.getAttribute("ruoloUtenza");
			ProfiloUtenza profiloUtenza = null;
			
			if (ruoloUtenza == null) {
				// controllo se nella session esiste il profiloUtenza
				ReportDinLogger.debug(THIS_CLASS, "if(ruoloUtenza==null)");
				profiloUtenza = (ProfiloUtenza)session.getAttribute("profiloUtenza");
				ReportDinLogger.debug(THIS_CLASS, "profiloUtenza: " + profiloUtenza);
				
				ruoloUtenza = (profiloUtenza).getRuoloUtenza();
			}
			ReportDinLogger.debug(THIS_CLASS, "ruoloUtenza: " + ruoloUtenza);
			return ruoloUtenza;
		}	
	}
	
	/**
	 * Aggiorna il layout eventualmente sovrascritto dalla perzonalizzazione della Regione in modo da utilizzare il layout 
	 * rappresentato, comunque da usato prima di stampare in view.
	 * 
	 * @param htmpl layout da riarticolare
	 * @return il layout aggiornato tramite il metodo init()
	 */
	public static ReportDinParser refreshLayoutHtmpl(ReportDinParser htmpl) {

		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(htmpl.text().getBytes());
		htmpl.init(byteArrayInputStream, true);
		return htmpl;
	}
	
	/**
	 * Dato un eccezione restituisco lo stack in una stringa.
	 * @param e l'exception java
	 * @return lo stack trace in una stringa.
	 */
	public static String getStackTraceAsString(Exception e) {
		
		String result = null;
		if(e!=null) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        printWriter.flush();
        result = stringWriter.toString();
		}
		
		return result;
	}
	
	/**
	 * Restituisce lo start-watch instanziato.
	 * @return lo start-watch instanziato.
	 */
	public static StopWatch startWatch() {

		StopWatch stopWatch  = new StopWatch(ReportDinConstants.LOGGER_NAME);
		stopWatch.start();
		return stopWatch;
	}
	
	/**
	 * Passi e tempi dello stop-watch. IN caso di start-watch null restituisce l'errore.
	 * @param stopWatch lo stopWatch senza recuperare il tempo
	 * @param theClass la classe che vuole loggare
	 * @param theMethod il nmetodo che vuole loggare
	 * @param msg il metodo che vuole loggare in processo di step
	 * @param msg2 il log con i tempi parziali
	 */
	public static void dumpStopWatch(StopWatch stopWatch,
			String theClass,
			String theMethod,
			String msg,
			String msg2) {

		// lancio un errore se il StopWatch non e' definito
		if (stopWatch == null) {
			stopWatch  = new StopWatch();
			ReportDinLogger.error(stopWatch,"StopWatch non inizializzato " + theClass + " " + theMethod);
		} else {
			stopWatch.dumpElapsed(theClass, theMethod, msg, msg2);
		}
	}
	
	/**
	 * Get per recupero il base appicativo layout
	 * 
	 * @return la classe per il layout di riferimento base
	 * @throws Exception in caso di errore nel recupero di una classe
	 */
	public static LayoutInterface getIntLayout() throws Exception {		
		
		LayoutInterface lInterface = null ;
		Class classLayoutInt = Class.forName(ReportDinConstants.I_REPORTDIN_PRINT_BASE_LAYOUT);
		lInterface = (LayoutInterface) classLayoutInt.newInstance();
		return lInterface;
	}
}
