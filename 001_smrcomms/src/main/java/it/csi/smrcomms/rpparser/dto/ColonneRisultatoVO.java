/*
 * Holds the metadata of one result column of a report type: its position, its name, the type it
 * belongs to, and its display and spreadsheet formatting settings. The same set of column fields
 * appears on RigaRisultatoVO, which adds the cell value. Every field is free text set and read
 * through plain accessors.
 */
package it.csi.smrcomms.rpparser.dto;

import it.csi.smrcomms.rpparser.util.AbstractValueObject;
import it.csi.smrcomms.rpparser.util.ValidationErrors;

import java.io.Serializable;

public class ColonneRisultatoVO extends AbstractValueObject implements Serializable  {

	static final  long  serialVersionUID = 7716247305772588262L;

	private  String  idRptColonneRisultato ;

	private  String  idRptTipologiaReport ;

	/**
	 * Column position is kept as text, not a number, like every other field here.
	 */
	private  String  numeroColonna ;

	private  String  nomeColonna ;

	/**
	 * exportFormatoExcel, formato and formatoExcel are three separate settings; setting one does
	 * not change the others.
	 */
	private  String  exportFormatoExcel ;
	
	private  String  formato ;
	
	private  String  tipoDato ;
	
	private String formatoExcel;

	/**
	 * Performs no checks; it returns a new ValidationErrors with nothing added to it, whatever the
	 * field values.
	 */
	public ValidationErrors validate()
	{
		ValidationErrors errors = new ValidationErrors();
		
		return errors;
	}

	public void setIdRptColonneRisultato( String  idRptColonneRisultato )
	{
		this.idRptColonneRisultato = idRptColonneRisultato;
	}

	public String getIdRptColonneRisultato()
	{
		return idRptColonneRisultato;
	}
	public void setIdRptTipologiaReport( String  idRptTipologiaReport )
	{
		this.idRptTipologiaReport = idRptTipologiaReport;
	}

	public String getIdRptTipologiaReport()
	{
		return idRptTipologiaReport;
	}
	public void setNumeroColonna( String  numeroColonna )
	{
		this.numeroColonna = numeroColonna;
	}

	public String getNumeroColonna()
	{
		return numeroColonna;
	}
	public void setNomeColonna( String  nomeColonna )
	{
		this.nomeColonna = nomeColonna;
	}

	public String getNomeColonna()
	{
		return nomeColonna;
	}
	public void setExportFormatoExcel( String  exportFormatoExcel )
	{
		this.exportFormatoExcel = exportFormatoExcel;
	}

	public String getExportFormatoExcel()
	{
		return exportFormatoExcel;
	}

	public String getFormato() {
		return formato;
	}

	public void setFormato(String formato) {
		this.formato = formato;
	}

	public String getTipoDato() {
		return tipoDato;
	}

	public void setTipoDato(String tipoDato) {
		this.tipoDato = tipoDato;
	}

	public String getFormatoExcel() {
		return formatoExcel;
	}

	public void setFormatoExcel(String formatoExcel) {
		this.formatoExcel =formatoExcel;
	}
	
	

}//end ColonneRisultatoVO
