/*
 * Holds the details of an intermediary's office or zone for the dynamic reports: two ids, a name,
 * a code and the parts of an address, each in its own field. It is a plain holder whose getters
 * and setters store and return values unchanged, with no checks and no derived fields, so any
 * formatting or validation of these values is left to the code that fills or reads it.
 */
package it.csi.smrcomms.reportdin.dto;

import java.io.Serializable;

public class UfficioZonaIntermediarioReportDinVO implements Serializable{

	private static final long serialVersionUID = -909597458898037199L;
	
	/**
	 * Both ids are Long rather than long, so null can mean not set; the explicit null initializers
	 * match the default.
	 */
	private Long idUfficioZonaIntermediario = null;
	private Long idIntermediario = null;
	private String denominazione;
	private String codiceAgea;
	/**
	 * The address is split over this field, cap, istatComune, descrizioneComune, siglaProvincia
	 * and recapito; nothing here joins them into one string.
	 */
	private String indirizzo;
	//cap dell'indirizzo
	private String cap;
	//codice ISTAT del comune dell'indirizzo
	private String istatComune;
	//descrizione del comune dell'indirizzo
	private String descrizioneComune;
	//recapito dell'intermeditario separato dall'indirizzo
	private String recapito;
	//provincia dell'indirizzo
	private String siglaProvincia;
	
	
	public String getCap() {
		return cap;
	}
	public String getCodiceAgea() {
		return codiceAgea;
	}
	public String getDenominazione() {
		return denominazione;
	}
	public String getDescrizioneComune() {
		return descrizioneComune;
	}
	public Long getIdIntermediario() {
		return idIntermediario;
	}
	public Long getIdUfficioZonaIntermediario() {
		return idUfficioZonaIntermediario;
	}
	public String getIndirizzo() {
		return indirizzo;
	}
	public String getIstatComune() {
		return istatComune;
	}
	
	public String getRecapito() {
		return recapito;
	}
	public String getSiglaProvincia() {
		return siglaProvincia;
	}
	public void setCap(String cap) {
		this.cap = cap;
	}
	public void setCodiceAgea(String codiceAgea) {
		this.codiceAgea = codiceAgea;
	}
	public void setDenominazione(String denominazione) {
		this.denominazione = denominazione;
	}
	public void setDescrizioneComune(String descrizioneComune) {
		this.descrizioneComune = descrizioneComune;
	}
	
	public void setIdIntermediario(Long idIntermediario) {
		this.idIntermediario = idIntermediario;
	}
	public void setIdUfficioZonaIntermediario(Long idUfficioZonaIntermediario) {
		this.idUfficioZonaIntermediario = idUfficioZonaIntermediario;
	}
	public void setIndirizzo(String indirizzo) {
		this.indirizzo = indirizzo;
	}
	public void setIstatComune(String istatComune) {
		this.istatComune = istatComune;
	}
	
	public void setRecapito(String recapito) {
		this.recapito = recapito;
	}
	public void setSiglaProvincia(String siglaProvincia) {
		this.siglaProvincia = siglaProvincia;
	}
	
	

}
