/*
 * Describes one column value of a report result row: its name, its value as text, a type code, its
 * position and Excel export settings, plus typed copies of the value as Date, long and double. It
 * is a plain holder. Nothing here converts valoreColonna into the typed fields or keeps them in
 * step, so whoever fills it sets the copy that matches tipoColonna.
 */
package it.csi.smrcomms.reportdin.dto;

import it.csi.smrcomms.rpparser.util.ValidationErrors;

import java.io.Serializable;
import java.util.Date;

public class RigaRisultatoVO implements Serializable	{
	static final long serialVersionUID = 7716247305772588262L;
	
	// tipo colonna
	public static final String DATO_STRING = "S";
	public static final String DATO_DOUBLE = "R";
	public static final String DATO_LONG = "I";
	public static final String DATO_DATE = "D";
	
	// exportFormatoExcel
	public static final String ESPORTA_EXCEL = "S";

	private String nomeColonna;
	private String valoreColonna;
	
	private String tipoColonna;
	
	private String numeroColonna;
	
	/**
	 * Takes ESPORTA_EXCEL, the letter S, to ask for Excel-format export; the setter takes any
	 * value, null included.
	 */
	private String exportFormatoExcel;
	
	private String formato;
	
	private String tipoDato;
	private Date valoreColonnaDate;
	/**
	 * Primitive, so it reads 0 (and the double reads 0.0) when never set; a real zero cannot be
	 * told apart from an unset value, unlike the Date, which stays null.
	 */
	private long valoreColonnaLong;
	private double valoreColonnaDouble;
	
	
	private String formatoExcel;
	
	
	/**
	 * Returns a newly created ValidationErrors without adding anything to it, so no field is
	 * checked.
	 */
	public ValidationErrors validate() {
		final ValidationErrors errors = new ValidationErrors();		
		return errors;
	}




	public void setNomeColonna (String value) {
		nomeColonna = value;
	}

	public String getNomeColonna () {
		return nomeColonna;
	}


	public void setValoreColonna (String value) {
		valoreColonna = value;
	}

	public String getValoreColonna () {
		return valoreColonna;
	}

	public void setTipoColonna(String value) {
		tipoColonna = value;
	}

	public String getTipoColonna () {
		return tipoColonna;
	}

	
	public void setNumeroColonna (String value) {
		numeroColonna = value;
	}

	public String getNumeroColonna () {
		return numeroColonna;
	}

	


	public void setExportFormatoExcel (String value) {
		exportFormatoExcel = value;
	}

	public String getExportFormatoExcel () {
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




	public Date getValoreColonnaDate() {
		return valoreColonnaDate;
	}




	public void setValoreColonnaDate(Date valoreColonnaDate) {
		this.valoreColonnaDate = valoreColonnaDate;
	}




	public long getValoreColonnaLong() {
		return valoreColonnaLong;
	}




	public void setValoreColonnaLong(long valoreColonnaLong) {
		this.valoreColonnaLong = valoreColonnaLong;
	}




	public double getValoreColonnaDouble() {
		return valoreColonnaDouble;
	}




	public void setValoreColonnaDouble(double valoreColonnaDouble) {
		this.valoreColonnaDouble = valoreColonnaDouble;
	}


	public String getFormatoExcel() {
		return formatoExcel;
	}


	public void setFormatoExcel(String formatoExcel) {
		this.formatoExcel = formatoExcel;
	}

}
