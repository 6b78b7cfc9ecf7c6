package it.csi.smrcomms.reportdin.dto;

import it.csi.smrcomms.rpparser.util.DateUtils;
import it.csi.smrcomms.rpparser.util.ValidationErrors;

import java.io.Serializable;
import java.util.Date;

public class PeriodoAttivoVO  implements Serializable {
	
	static final long serialVersionUID = 7716247305772588262L;
	
	private String  idRptPeriodoAttivo;
	

	private String  idRptTipologia;
	
	
	private String  inizioPeriodo;
	private Date  inizioPeriodoDate;
	
	
	private String  finePeriodo;
	private Date  finePeriodoDate;
	
	
	private String  oraInizio;
	
	
	private String  oraFine;
	
	
	private String  feriale;
	
	
	private String  sabato;
	
	
	private String  domenica;
	
	
	private String  periodo;
	private Date  periodoDate;
	
	
	private String  ora;
	
	
	public PeriodoAttivoVO() {
		
	}

	public ValidationErrors validate() {
		ValidationErrors errors = new ValidationErrors();
		return errors;
	}
	

	
	/**
	 * @param idRptPeriodoAttivo the idRptPeriodoAttivo to set
	 */
	public void setIdRptPeriodoAttivo(String idRptPeriodoAttivo) {
		this.idRptPeriodoAttivo = idRptPeriodoAttivo;
	}
	/**
	 * @return the idRptPeriodoAttivo
	 */
	public String getIdRptPeriodoAttivo() {
		return idRptPeriodoAttivo;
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
		return idRptTipologia;
	}
	
	
	/**
	 * @param inizioPeriodo the inizioPeriodo to set
	 */
	public void setInizioPeriodo(String inizioPeriodo) {
		this.inizioPeriodo = inizioPeriodo;
		try {
			this.inizioPeriodoDate = DateUtils.parseDate(inizioPeriodo);
		} catch(Exception ex) {
			this.inizioPeriodoDate = null;
		}
	}
	/**
	 * @return the inizioPeriodo
	 */
	public String getInizioPeriodo() {
		return inizioPeriodo;
	}
	
	/**
	 * @param inizioPeriodoDate the inizioPeriodoDate to set
	 */
	public void setInizioPeriodoDate(Date inizioPeriodoDate) {
		this.inizioPeriodoDate = inizioPeriodoDate;
		try {
			this.inizioPeriodo = DateUtils.formatDate(inizioPeriodoDate);
		} catch(Exception ex) {
			this.inizioPeriodo = null;
		}
	}
	/**
	 * @return the inizioPeriodoDate
	 */
	public Date getInizioPeriodoDate() {
		return inizioPeriodoDate;
	}
	
	
	/**
	 * @param finePeriodo the finePeriodo to set (String)
	 */
	public void setFinePeriodo(String finePeriodo) {
		this.finePeriodo = finePeriodo;
		try {
			this.finePeriodoDate = DateUtils.parseDate(finePeriodo);
		} catch(Exception ex) {
			this.finePeriodoDate = null;
		}
	}
	/**
	 * @return the finePeriodo
	 */
	public String getFinePeriodo() {
		return finePeriodo;
	}
	
	/**
	 * @param finePeriodoDate the finePeriodoDate to set
	 */
	public void setFinePeriodoDate(Date finePeriodoDate) {
		this.finePeriodoDate = finePeriodoDate;
		try {
			this.finePeriodo = DateUtils.formatDate(finePeriodoDate);
		} catch(Exception ex) {
			this.finePeriodo = null;
		}
	}
	/**
	 * @return the finePeriodoDate
	 */
	public Date getFinePeriodoDate() {
		return finePeriodoDate;
	}
	
	
	/**
	 * @param oraInizio the oraInizio to set
	 */
	public void setOraInizio(String oraInizio) {
		this.oraInizio = oraInizio;
	}
	/**
	 * @return the oraInizio
	 */
	public String getOraInizio() {
		return oraInizio;
	}
	
	
	/**
	 * @param oraFine the oraFine to set
	 */
	public void setOraFine(String oraFine) {
		this.oraFine = oraFine;
	}
	/**
	 * @return the oraFine
	 */
	public String getOraFine() {
		return oraFine;
	}
	
	
	/**
	 * @param feriale the feriale to set
	 */
	public void setFeriale(String feriale) {
		this.feriale = feriale;
	}
	/**
	 * @return the feriale
	 */
	public String getFeriale() {
		return feriale;
	}
	
	
	/**
	 * @param sabato the sabato to set
	 */
	public void setSabato(String sabato) {
		this.sabato = sabato;
	}
	/**
	 * @return the sabato
	 */
	public String getSabato() {
		return sabato;
	}
	
	
	/**
	 * @param domenica the domenica to set
	 */
	public void setDomenica(String domenica) {
		this.domenica = domenica;
	}
	/**
	 * @return the domenica
	 */
	public String getDomenica() {
		return domenica;
	}
	
	
	/**
	 * @param periodo the periodo to set (String)
	 */
	public void setPeriodo(String periodo) {
		this.periodo = periodo;
		try {
			this.periodoDate = DateUtils.parseDate(periodo);
		} catch(Exception ex) {
			this.periodoDate = null;
		}
	}
	/**
	 * @return the periodo
	 */
	public String getPeriodo() {
		return periodo;
	}
	
	/**
	 * @param periodoDate the periodoDate to set
	 */
	public void setPeriodoDate(Date periodoDate) {
		this.periodoDate = periodoDate;
		try {
			this.periodo = DateUtils.formatDate(periodoDate);
		} catch(Exception ex) {
			this.periodo = null;
		}
	}
	/**
	 * @return the periodoDate
	 */
	public Date getPeriodoDate() {
		return periodoDate;
	}
	
	
	/**
	 * @param ora the ora to set
	 */
	public void setOra(String ora) {
		this.ora = ora;
	}
	/**
	 * @return the ora
	 */
	public String getOra() {
		return ora;
	}
	
	
}
