package it.csi.smrcomms.reportdin.dto;

import it.csi.smrcomms.rpparser.util.ValidationErrors;

import java.io.Serializable;

public class ColonneRisultatoVO  implements Serializable {
	
	
	static final long serialVersionUID = 7716247305772588262L;
	
	private String  idRptColonneRisultato       ;
	private String  idRptTipologiaReport     ;
	private String  numeroColonna              ;
	private String  nomeColonna              ;
	private String  exportFormatoExcel;
	private String  formato;
	private String	tipoDato;
	private String	formatoExcel;
	
	public ColonneRisultatoVO() {
		
	}

	public ValidationErrors validate() {
		ValidationErrors errors = new ValidationErrors();
		return errors;
	}
	
	/**
	 * @param idRptColonneRisultato the idRptColonneRisultato to set
	 */
	public void setIdRptColonneRisultato(String idRptColonneRisultato) {
		this.idRptColonneRisultato = idRptColonneRisultato;
	}
	/**
	 * @return the idRptColonneRisultato
	 */
	public String getIdRptColonneRisultato() {
		return idRptColonneRisultato;
	}
	/**
	 * @param idRptTipologiaReport the idRptTipologiaReport to set
	 */
	public void setIdRptTipologiaReport(String idRptTipologiaReport) {
		this.idRptTipologiaReport = idRptTipologiaReport;
	}
	/**
	 * @return the idRptTipologiaReport
	 */
	public String getIdRptTipologiaReport() {
		return idRptTipologiaReport;
	}
	/**
	 * @param numeroColonna the numeroColonna to set
	 */
	public void setNumeroColonna(String numeroColonna) {
		this.numeroColonna = numeroColonna;
	}
	/**
	 * @return the numeroColonna
	 */
	public String getNumeroColonna() {
		return numeroColonna;
	}
	/**
	 * @param nomeColonna the nomeColonna to set
	 */
	public void setNomeColonna(String nomeColonna) {
		this.nomeColonna = nomeColonna;
	}
	/**
	 * @return the nomeColonna
	 */
	public String getNomeColonna() {
		return nomeColonna;
	}
	/**
	 * @param exportFormatoExcel the exportFormatoExcel to set
	 */
	public void setExportFormatoExcel(String exportFormatoExcel) {
		this.exportFormatoExcel = exportFormatoExcel;
	}
	/**
	 * @return the exportFormatoExcel
	 */
	public String getExportFormatoExcel() {
		return exportFormatoExcel;
	}

	/**
	 * @return the formato
	 */
	public String getFormato()
	{
		return formato;
	}
	/**
	 * @param formato
	 *          the formato to set
	 */
	public void setFormato(String formato)
	{
		this.formato = formato;
	}
	/**
	 * @return the tipoDato
	 */
	public String getTipoDato()
	{
		return tipoDato;
	}
	/**
	 * @param tipoDato
	 *          the tipoDato to set
	 */
	public void setTipoDato(String tipoDato)
	{
		this.tipoDato = tipoDato;
	}
	/**
	 * @return the formatoExcel
	 */
	public String getFormatoExcel()
	{
		return formatoExcel;
	}
	/**
	 * @param formatoExcel
	 *          the formatoExcel to set
	 */
	public void setFormatoExcel(String formatoExcel)
	{
		this.formatoExcel = formatoExcel;
	}


}
