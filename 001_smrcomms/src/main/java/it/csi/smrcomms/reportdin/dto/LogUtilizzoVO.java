/*
 * Serializable record of one usage entry, with string ids and an execution date held in two synced
 * forms, a String and a java.util.Date. Each date setter fills the other field through DateUtils,
 * so callers may set either form. getDump prints the string fields for logging.
 */
package it.csi.smrcomms.reportdin.dto;

import it.csi.smrcomms.rpparser.util.DateUtils;
import it.csi.smrcomms.rpparser.util.ValidationErrors;

import java.io.Serializable;
import java.util.Date;

public class LogUtilizzoVO  implements Serializable {
	
	static final long serialVersionUID = 7716247305772588262L;
	
	private String  idRptLogUtilizzo;
	
	private String  idRptTipologia;
	
	private String  extIdUtenteIride;
	
	private String  dataEsecuzione;
	/**
	 * Derived copy of dataEsecuzione, kept in step by the two date setters; it is left out of
	 * getDump.
	 */
	private Date  dataEsecuzioneDate;
	
	public LogUtilizzoVO() {
		
	}

	public ValidationErrors validate() {
		// Returns a new ValidationErrors with nothing added, so as written every instance passes.
		ValidationErrors errors = new ValidationErrors();
		return errors;
	}
	
	public String getDump() {
		StringBuffer str = new StringBuffer();
		// Each null field prints as an empty string after its label, so the dump never contains
		// "null" and never throws on unset fields.
		str.append("\n idRptLogUtilizzo: ").append((idRptLogUtilizzo==null) ? "" : idRptLogUtilizzo.toString());
		str.append("\n idRptTipologia: ").append((idRptTipologia==null) ? "" : idRptTipologia.toString());
		str.append("\n extIdUtenteIride: ").append((extIdUtenteIride==null) ? "" : extIdUtenteIride.toString());
		str.append("\n dataEsecuzione: ").append((dataEsecuzione==null) ? "" : dataEsecuzione.toString());
		return str.toString();
	}
	
	/**
	 * @param idRptLogUtilizzo the idRptLogUtilizzo to set
	 */
	public void setIdRptLogUtilizzo(String idRptLogUtilizzo) {
		this.idRptLogUtilizzo = idRptLogUtilizzo;
	}
	/**
	 * @return the idRptLogUtilizzo
	 */
	public String getIdRptLogUtilizzo() {
		return this.idRptLogUtilizzo;
	}
	/**
	 * @param idRptTipologia the idRptTipologia to set
	 */
	public void setIdRptTipologia(String idRptTipologia) {
		this.idRptTipologia = idRptTipologia;
	}
	/**
	 * @return the idRptTipologia
	 */
	public String getIdRptTipologia() {
		return this.idRptTipologia;
	}
	/**
	 * @param extIdUtenteIride the extIdUtenteIride to set
	 */
	public void setExtIdUtenteIride(String extIdUtenteIride) {
		this.extIdUtenteIride = extIdUtenteIride;
	}
	/**
	 * @return the extIdUtenteIride
	 */
	public String getExtIdUtenteIride() {
		return this.extIdUtenteIride;
	}
	/**
	 * @param dataEsecuzione the dataEsecuzione to set
	 */
	public void setDataEsecuzione(String dataEsecuzione) {
		this.dataEsecuzione = dataEsecuzione;
		// Any exception from DateUtils.parseDate, including an unparseable or null input, is
		// caught, so the text is still stored as given while the Date becomes null.
		try {
			this.dataEsecuzioneDate = DateUtils.parseDate(dataEsecuzione);
		} catch(Exception ex) {
			this.dataEsecuzioneDate = null;
		}
	}
	/**
	 * @return the dataEsecuzione
	 */
	public String getDataEsecuzione() {
		return this.dataEsecuzione;
	}
	
	/**
	 * @param dataEsecuzioneDate the dataEsecuzioneDate to set
	 */
	public void setDataEsecuzioneDate(Date dataEsecuzioneDate) {
		this.dataEsecuzioneDate = dataEsecuzioneDate;
		// Mirror of setDataEsecuzione: if DateUtils.formatDate throws, for example on a null Date,
		// the string form is set to null instead of keeping a stale value.
		try {
			this.dataEsecuzione = DateUtils.formatDate(dataEsecuzioneDate);
		} catch(Exception ex) {
			this.dataEsecuzione = null;
		}
	}
	/**
	 * @return the dataEsecuzioneDate
	 */
	public Date getDataEsecuzioneDate() {
		return this.dataEsecuzioneDate;
	}
	
}
