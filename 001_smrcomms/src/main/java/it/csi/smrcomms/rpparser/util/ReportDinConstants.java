package it.csi.smrcomms.rpparser.util;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.MissingResourceException;

/**
 * Costanti usate nell'applicazione ReportDin, caricate dal file xml delle
 * costanti.
 * 
 */
public abstract class ReportDinConstants {

	/*
	 * Inizio dichiarazione costanti e metodi associati
	 */

	// Key della risorsa di riferimento del file xml con cui
	// caricare le costanti
	public static String COSTANTS_RESOURCE_REFERENCE;

	// Classe di riferimento
	protected static final Class THIS_CLASS = ReportDinConstants.class;

	/**
	 * Mappa classe -> (nome costante -> valore) di tutti i valori caricati
	 */
	public static HashMap OTHERS;

	/**
	 * Nome del logger.
	 */
	public static String LOGGER_NAME = "rpparser";

	/**
	 * classe che contiene i metodi di incapsulamento
	 */
	public static String CLIENT_CLASS_NAME;

	/**
	 * la tipologia MIME del file in download utilizzato nell'header della
	 * response.
	 */
	public static String CONTENT_TYPE_DOWNLOAD;

	/**
	 * il numero massimo di risultati visualizzabili nel html.
	 */
	public static String MAX_RIGHE_VIEW;

	/**
	 * il numero di righe utilizzato per il passaggio parziale allo stream.
	 */
	public static String NUM_RIGHE_EXCEL;

	/**
	 * il numero massimo di risultati esportabili in Excel.
	 */
	public static String MAX_RIGHE_EXCEL;

	/**
	 * tot minuti query time out.
	 */
	public static String QUERY_TIME_OUT;

	/**
	 * classe base di riferimento per la gestione del layout
	 */
	public static String I_REPORTDIN_PRINT_BASE_LAYOUT;

	/**
	 * file di riferimento PD per Recupero Servizi
	 */
	public static String FILE_PD_REPORTDIN_SERVICES;

	/**
	 * nome img da visualizzare se ko ruolo
	 */
	public static String IMG_KO_RUPAR;

	/**
	 * nome img da visualizzare se extra info rupar disponibili
	 */
	public static String IMG_INFO_ULTERIORI_RUPAR;

	/**
	 * nome img da visualizzare se extra info sispie disponibili
	 */
	public static String IMG_INFO_ULTERIORI_SISPIE;

	/**
	 * link a layout elenco categoria
	 */
	public static String LAYOUT_ELENCO_CATEGORIE;

	/**
	 * path link a layout elenco categoria
	 */
	public static String LINK_ELENCO_CATEGORIE;

	/**
	 * path con parametri del DO invocato al back-end
	 */
	public static String LINK_ELENCO_CATEGORIE_DO;

	/**
	 * nome view da applicare al layout per elenco Categorie
	 */
	public static String LINK_VIEW_ELENCO_CATEGORIE;

	/**
	 * link a layout elenco tipologie
	 */
	public static String LAYOUT_ELENCO_TIPOLOGIE;

	/**
	 * path link a layout elenco tipologie
	 */
	public static String LINK_ELENCO_TIPOLOGIE;

	/**
	 * path con parametri del DO invocato al back-end
	 */
	public static String LINK_ELENCO_TIPOLOGIE_DO;

	/**
	 * nome view da applicare al layout per elenco tipologie
	 */
	public static String LINK_VIEW_ELENCO_TIPOLOGIE;

	/**
	 * link a layout elenco dettaglio tipologia
	 */
	public static String LAYOUT_DETTAGLIO_TIPOLOGIA;

	/**
	 * path link a layout elenco dettaglio tipologia
	 */
	public static String LINK_DETTAGLIO_TIPOLOGIA;

	/**
	 * path con parametri del DO invocato al back-end
	 */
	public static String LINK_DETTAGLIO_TIPOLOGIA_DO;

	/**
	 * nome view da applicare al layout per dettaglio tipologia
	 */
	public static String LINK_VIEW_DETTAGLIO_TIPOLOGIA;

	/**
	 * link a layout risultato tipologia
	 */
	public static String LAYOUT_RISULTATO_TIPOLOGIA;

	/**
	 * path link a layout risultato tipologia
	 */
	public static String LINK_RISULTATO_TIPOLOGIA;

	/**
	 * path con parametri del DO invocato al back-end
	 */
	public static String LINK_RISULTATO_TIPOLOGIA_DO;

	/**
	 * nome view da applicare al layout per risultato tipologia
	 */
	public static String LINK_VIEW_RISULTATO_TIPOLOGIA;

	/**
	 * link a layout xls risultato tipologia
	 */
	public static String LINK_EXCEL_RISULTATO_TIPOLOGIA;

	/**
	 * path con parametri del DO invocato al back-end
	 */
	public static String LINK_EXCEL_RISULTATO_TIPOLOGIA_DO;

	/**
	 * percorso relativo per risalire alla root dalla cartella del layout
	 */
	public static String LINK_LEVEL_BACK_ROOT_FROM_LAYOUT_FOLDER;

	/* Inizio metodi di utilita' */

	/**
	 * Restituisce la costante definita tramite file xml o costante
	 * 
	 * @param key
	 *            della costante associata
	 */
	public static Object get(String key) {
		return get(THIS_CLASS, key);
	}


	/**
	 * Carica le costanti dal file xml associato alla
	 * COSTANTS_RESOURCE_REFERENCE
	 */
	public static void load() {

		OTHERS = new HashMap();
		// Caricamento file XML con le costanti

		Object objReportDinManager = XmlConstantsParser.getInstance();
		initClass(THIS_CLASS, objReportDinManager);
	}

	/* Inizio metodi privati */

	/**
	 * Metodo di inizializzazione della classe
	 * 
	 * @param theClass
	 *            la classe di riferimento
	 */
	protected static synchronized void initClass(Class theClass,
			Object objReportDinManager) {

		XmlConstantsParser props = (XmlConstantsParser) objReportDinManager;
		Hashtable htConstants = XmlConstantsParser.getHashtableConstants();
		int num = 0;
		for (Enumeration e = htConstants.keys(); e.hasMoreElements();) {
			num++;
			String currentKey = (String) e.nextElement();

			// se esiste un campo pubblico con lo stesso nome lo valorizzo
			try {
				Field currentField = theClass.getField(currentKey);
				currentField.set(null, ((String) htConstants
						.get(currentKey)).trim());
			} catch (IllegalArgumentException e1) {
			} catch (IllegalAccessException e1) {
			} catch (NoSuchFieldException e1) {
			} catch (SecurityException e1) {
			} catch (MissingResourceException e1) {
			}
			// Anche se e' una costante la setto comunque in OTHERS
			set(theClass, currentKey, htConstants.get(currentKey));
		}

	}

	/**
	 * Restituisce il valore della costante con nome
	 * 
	 * @param key
	 *            il nome della costante di riferimento
	 * @return il valore della costante
	 */
	protected static Object get(Class theClass, String key) {

		// cerco prima nella lista con tutti i valori
		Object result = null;
		if (key == null || theClass == null)
			return result;
		HashMap innerHM = (HashMap) OTHERS.get(theClass);
		if (innerHM != null) {
			result = innerHM.get(key);
		}

		if (result == null) {
			// altrimenti cerco con il metodo di reflection
			try {
				Field theField;

				theField = theClass.getField(key);
				result = theField.get(result);
			} catch (SecurityException e1) {
			} catch (NoSuchFieldException e1) {
			} catch (IllegalAccessException e1) {
			} catch (IllegalArgumentException e1) {
			}
		}

		return result;
	}

	/**
	 * Inserisce la coppia key-value
	 * 
	 * @param theClass
	 *            la classe
	 * @param key
	 *            la chiave
	 * @param obj
	 *            il valore
	 */
	private static void set(Class theClass, String key, Object obj) {

		HashMap innerHM = (HashMap) OTHERS.get(theClass);
		if (innerHM == null) {
			innerHM = new HashMap();
		}
		if (key != null) {
			innerHM.put(key, obj);
			OTHERS.put(theClass, innerHM);
		}
	}
}
