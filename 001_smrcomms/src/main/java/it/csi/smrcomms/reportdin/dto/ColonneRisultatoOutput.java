/*
 * Serializable holder that pairs a ColonneRisultatoVO with a string id, exposed through plain
 * getters and setters with no checks, so either field may be null.
 */
package it.csi.smrcomms.reportdin.dto;

import java.io.Serializable;

public class ColonneRisultatoOutput implements Serializable{

	private static final long serialVersionUID = 3966379540949577863L;
	
	private ColonneRisultatoVO colonneRisVO;
	/**
	 * Kept as a String, so any numeric conversion is left to callers.
	 */
	private String idRptColonneRisultato;
	
	
	public ColonneRisultatoVO getColonneRisVO()
	{
		return colonneRisVO;
	}
	public void setColonneRisVO(ColonneRisultatoVO colonneRisVO)
	{
		this.colonneRisVO = colonneRisVO;
	}
	public String getIdRptColonneRisultato()
	{
		return idRptColonneRisultato;
	}
	public void setIdRptColonneRisultato(String idRptColonneRisultato)
	{
		this.idRptColonneRisultato = idRptColonneRisultato;
	}

	
}
