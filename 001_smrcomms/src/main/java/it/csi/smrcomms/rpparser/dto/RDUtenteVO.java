/*
 * Keeps per-user data for the dynamic reports in one serializable object: user and consumer ids,
 * institution code, competent administrations, user procedures, role code, two report type strings
 * and a boolean flag. It only stores and returns values, with no checks.
 */
package it.csi.smrcomms.rpparser.dto;

import java.io.Serializable;
import java.util.Vector;

/**
 * Questa è la classe contenitore di informazioni
 * utili per l'utenza di Report Dinamici in modo da non dover richiamare i servizi dedicati
 */
public class RDUtenteVO implements Serializable 
{
	static final long serialVersionUID = -3062443200244288299L;
	
	/**
	 * Constant key name offered to callers; nothing in this class reads it.
	 */
	public static final String SESSION_NAME				= "reportDinamiciUtenteVO";
	
	/**
	 * Fields use underscore names but their accessors use camel case; for example, id_utente is
	 * reached through getIdUtente.
	 */
	private Long id_utente;
	private Long id_fruitore;
	private String cod_ente;
	/**
	 * The setters store the given Vector reference itself, so later changes to that Vector show
	 * through the getter.
	 */
	private Vector amministrazioneCompetenza;
	private Vector utenteProcedimento;
	private String codice_ruolo;
	private String detTipologiaReport;
	private String risTipologiaReport;
	/**
	 * Stays false until setStructs is called.
	 */
	private boolean structs;
	
	public Long getIdUtente()
	{
		return id_utente;
	}
	public void setIdUtente(Long id_utente)
	{
		this.id_utente=id_utente;
	}
	public String getCodiceEnte()
	{
		return cod_ente;
	}
	public void setCodiceEnte(String cod_ente)
	{
		this.cod_ente=cod_ente;
	}
	public Vector getAmministrazioneCompetenza()
	{
		return amministrazioneCompetenza;
	}
	public void setAmministrazioneCompetenza(Vector amministrazioneCompetenza)
	{
		this.amministrazioneCompetenza=amministrazioneCompetenza;
	}
	
	public Vector getUtenteProcedimento()
	{
		return utenteProcedimento;
	}
	public void setUtenteProcedimento(Vector utenteProcedimento)
	{
		this.utenteProcedimento=utenteProcedimento;
	}
	public Long getIdFruitore()
	{
		return id_fruitore;
	}
	public void setIdFruitore(Long id_fruitore)
	{
		this.id_fruitore=id_fruitore;
	}
	public String getCodiceRuolo() {
		return codice_ruolo;
	}
	public void setCodiceRuolo(String codice_ruolo) {
		this.codice_ruolo = codice_ruolo;
	}
	public String getDetTipologiaReport() {
		return detTipologiaReport;
	}
	public void setDetTipologiaReport(String detTipologiaReport) {
		this.detTipologiaReport = detTipologiaReport;
	}
	public String getRisTipologiaReport() {
		return risTipologiaReport;
	}
	public void setRisTipologiaReport(String risTipologiaReport) {
		this.risTipologiaReport = risTipologiaReport;
	}
	public boolean isStructs() {
		return structs;
	}
	public void setStructs(boolean structs) {
		this.structs = structs;
	}
	
}//end class
