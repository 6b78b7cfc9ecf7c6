/*
 * Carries one report macro-category as text fields: its id and description, the procedure it
 * belongs to, and an enabled-role entry and role code. No field depends on another, and validate
 * performs no checks.
 */
package it.csi.smrcomms.rpparser.dto;

import it.csi.smrcomms.rpparser.util.AbstractValueObject;
import it.csi.smrcomms.rpparser.util.ValidationErrors;

import java.io.Serializable;

public class MacroCategoriaReportVO extends AbstractValueObject implements Serializable  {

	static final  long  serialVersionUID = 7716247305772588262L;

	private  String  idRptMacroCategoria ;

	private  String  descrizioneMacroCategoria ;
	
	/**
	 * The procedure id is held as a String, while the facade's
	 * getElencoCategorieReportByProcedimentoAndRuolo takes idProcedimento as a Long.
	 */
	private  String  idProcedimento ;
	
	private  String  idRptRuoliAbilitati ;
	
	private  String  ruolo ;
	
	/**
	 * Returns a new ValidationErrors with nothing added, whatever the field values.
	 */
	public ValidationErrors validate()
	{
		ValidationErrors errors = new ValidationErrors();
		
		return errors;
	}

	public void setIdRptMacroCategoria( String  idRptMacroCategoria )
	{
		this.idRptMacroCategoria = idRptMacroCategoria;
	}

	public String getIdRptMacroCategoria()
	{
		return idRptMacroCategoria;
	}
	public void setDescrizioneMacroCategoria( String  descrizioneMacroCategoria )
	{
		this.descrizioneMacroCategoria = descrizioneMacroCategoria;
	}

	public String getIdProcedimento() {
		return idProcedimento;
	}

	public void setIdProcedimento(String idProcedimento) {
		this.idProcedimento = idProcedimento;
	}

	public String getDescrizioneMacroCategoria()
	{
		return descrizioneMacroCategoria;
	}

	public void setIdRptRuoliAbilitati( String  idRptRuoliAbilitati )
	{
		this.idRptRuoliAbilitati = idRptRuoliAbilitati;
	}

	public String getIdRptRuoliAbilitati()
	{
		return idRptRuoliAbilitati;
	}

	public void setRuolo( String  ruolo )
	{
		this.ruolo = ruolo;
	}

	public String getRuolo()
	{
		return ruolo;
	}
	
}//end MacroCategoriaReportVO
