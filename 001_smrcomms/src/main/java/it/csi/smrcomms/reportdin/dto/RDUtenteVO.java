/*
 * Holds one user's data for the dynamic reports: ids, an entity code, a role code, two report-type
 * strings, two Vectors and a boolean flag. It has no logic of its own. Each getter returns its
 * field as it was set, and each setter stores its argument unchanged, with no checks. SESSION_NAME
 * is the key for keeping the object in HttpSession.
 */
package it.csi.smrcomms.reportdin.dto;

import java.io.Serializable;
import java.util.Vector;

public class RDUtenteVO  implements Serializable   {

	/**
	 * Fixed serialization id, so serialized copies, such as a stored session, stay readable after
	 * recompiling; changing it makes earlier copies unreadable.
	 */
	static final long serialVersionUID = -3062443200244288299L;	
	
	/**
	 * Chiave utilizzata per memorizzare l'oggetto in HttpSession.
	 */	
	public static final String SESSION_NAME = "reportDinamiciUtenteVO";
	
	private Long idUtente;
	
	/**
	 * idUtente appartenente al fruitore della cooperazione applicativa
	 */
	private Long idFruitore;
	
	private String codiceEnte;
	
	/**
	 * Raw Vector with no element type, like utenteProcedimento; callers decide what it holds and
	 * must cast what they read from it.
	 */
	private Vector amministrazioneCompetenza;
	
	private Vector utenteProcedimento;
	
	private String codiceRuolo;
	
	private String detTipologiaReport;
	
	
	private String risTipologiaReport;
	
	/**
	 * Se false indica solo il nome colonna come elemento di struts
	 */
	private boolean structs;
	
	
	public Long getIdUtente() {
		return idUtente;
	}
	public void setIdUtente(Long idUtente) {
		this.idUtente = idUtente;
	}
	
	
	public String getCodiceEnte() {
		return codiceEnte;
	}
	public void setCodiceEnte(String codiceEnte) {
		this.codiceEnte = codiceEnte;
	}
	/**
	 * Returns the stored Vector itself, not a copy, so changes made through it alter this object's
	 * state.
	 */
	public Vector getAmministrazioneCompetenza() {
		return amministrazioneCompetenza;
	}
	public void setAmministrazioneCompetenza(Vector amministrazioneCompetenza) {
		this.amministrazioneCompetenza = amministrazioneCompetenza;
	}
	public Vector getUtenteProcedimento() {
		return utenteProcedimento;
	}
	public void setUtenteProcedimento(Vector utenteProcedimento) {
		this.utenteProcedimento = utenteProcedimento;
	}
	public Long getIdFruitore() {
		return idFruitore;
	}
	public void setIdFruitore(Long idFruitore) {
		this.idFruitore = idFruitore;
	}
	
	public String getCodiceRuolo() {
		return codiceRuolo;
	}
	public void setCodiceRuolo(String codiceRuolo) {
		this.codiceRuolo = codiceRuolo;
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

}
