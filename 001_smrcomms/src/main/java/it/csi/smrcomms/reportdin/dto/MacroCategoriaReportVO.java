package it.csi.smrcomms.reportdin.dto;

import it.csi.smrcomms.rpparser.util.ValidationErrors;

import java.io.Serializable;

public class MacroCategoriaReportVO  implements Serializable {
	
	static final long serialVersionUID = 7716247305772588262L;
	
	private String  idRptMacroCategoria      ;
	private String  descrizioneMacroCategoria ;
	private String idProcedimento;
	private String idRptRuoliAbilitati;
	private String ruolo;

	public MacroCategoriaReportVO() {
		
	}

	public ValidationErrors validate() {
		ValidationErrors errors = new ValidationErrors();
		return errors;
	}
	

	/**
	 * @param idRptMacroCategoria the idRptMacroCategoria to set
	 */
	public void setIdRptMacroCategoria(String idRptMacroCategoria) {
		this.idRptMacroCategoria = idRptMacroCategoria;
	}
	/**
	 * @return the idRptMacroCategoria
	 */
	public String getIdRptMacroCategoria() {
		return idRptMacroCategoria;
	}
	
	
	/**
	 * @param descrizioneMacroCategoria the descrizioneMacroCategoria to set
	 */
	public void setDescrizioneMacroCategoria(String descrizioneMacroCategoria) {
		this.descrizioneMacroCategoria = descrizioneMacroCategoria;
	}
	
	

	/**
	 * @return the idProcedimento
	 */
	public String getIdProcedimento() {
		return idProcedimento;
	}

	/**
	 * @param idProcedimento the idProcedimento to set
	 */
	public void setIdProcedimento(String idProcedimento) {
		this.idProcedimento = idProcedimento;
	}

	/**
	 * @return the descrizioneMacroCategoria
	 */
	public String getDescrizioneMacroCategoria() {
		return descrizioneMacroCategoria;
	}


	/**
	 * @param idRptRuoliAbilitati the idRptRuoliAbilitati to set
	 */
	public void setIdRptRuoliAbilitati(String idRptRuoliAbilitati) {
		this.idRptRuoliAbilitati = idRptRuoliAbilitati;
	}
	
	/**
	 * @return the idRptRuoliAbilitati
	 */
	public String getIdRptRuoliAbilitati() {
		return this.idRptRuoliAbilitati;
	}
	
	
	
	/**
	 * @param ruolo the ruolo to set
	 */
	public void setRuolo(String ruolo) {
		this.ruolo = ruolo;
	}
	
	/**
	 * @return the ruolo
	 */
	public String getRuolo() {
		return this.ruolo;
	}

}
