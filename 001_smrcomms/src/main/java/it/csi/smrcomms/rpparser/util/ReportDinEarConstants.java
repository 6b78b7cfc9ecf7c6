package it.csi.smrcomms.rpparser.util;

/**
 * Costanti usate nell'applicazione ReportDin, menu', profili etc... A differenza di
 * ReportDinConstants non vengono caricate da file.
 *
 */
public abstract class ReportDinEarConstants {
	
	/**
	 * Sequence di provenienza per la generazione dell'idLogUtilizzo .
	 */
	public static String SEQ_RPT_LOG_UTILIZZO = "SEQ_RPT_L_LOG_UTILIZZO";
	
	/**
	 * Valore del flag S
	 */
	public static String FLAG_S = "S";
	
	/**
	 * jndi del datasource ReportDin.
	 */
	public static String JNDI_REPORTDIN_RESOURCE_REFERENCE = "java:/reportdin/jdbc/ReportDinamiciTxDS";
	
	/**
	 * jndi per lookup stateless di rp.
	 */
	public static String JNDI_SLSB_REPORTDIN_BEAN = "java:comp/env/RpParser";
	
	/**
	 * jndi per lookup stateless di comms
	 */
	public static String JNDI_SMRCOMM_BEAN = "java:comp/env/SmrCommRpParser";
	
	/**
	 * file di riferimento PD per comuneService per Recupero Servizi
	 */
	public static String FILE_PD_COMUNE_SERVICES = "/pdComuneService.xml";

}
