/*
 * Describes when a report type may run: a date range, a time window, flags for weekdays, Saturday
 * and Sunday, and a single date and time. Three dates (start, end and periodo) are each kept as a
 * text and Date pair. Each setter recomputes its partner through DateUtils. The time and day-flag
 * fields are plain strings with no parsing.
 */
package it.csi.smrcomms.rpparser.dto;

import it.csi.smrcomms.rpparser.util.AbstractValueObject;
import it.csi.smrcomms.rpparser.util.DateUtils;
import it.csi.smrcomms.rpparser.util.ValidationErrors;

import java.io.Serializable;
import java.util.Date;

public class PeriodoAttivoVO extends AbstractValueObject implements Serializable  {

	static final  long  serialVersionUID = 7716247305772588262L;

	private  String  idRptPeriodoAttivo ;

	private  String  idRptTipologia ;

	private  String  inizioPeriodo ;
	
	/**
	 * Paired with inizioPeriodo; change it only through the setters so the two stay in step.
	 */
	private  Date  inizioPeriodoDate ;
	
	private  String  finePeriodo ;
	
	private  Date  finePeriodoDate ;
	
	private  String  oraInizio ;

	private  String  oraFine ;

	/**
	 * Day flags are stored as given; nothing here checks their values.
	 */
	private  String  feriale ;

	private  String  sabato ;

	private  String  domenica ;

	private  String  periodo ;
	
	private  Date  periodoDate ;
	
	private  String  ora ;

	/**
	 * Performs no checks, so an end date before the start date or a malformed time still passes.
	 */
	public ValidationErrors validate()
	{
		ValidationErrors errors = new ValidationErrors();
		
		return errors;
	}

	public void setIdRptPeriodoAttivo( String  idRptPeriodoAttivo )
	{
		this.idRptPeriodoAttivo = idRptPeriodoAttivo;
	}

	public String getIdRptPeriodoAttivo()
	{
		return idRptPeriodoAttivo;
	}
	public void setIdRptTipologia( String  idRptTipologia )
	{
		this.idRptTipologia = idRptTipologia;
	}

	public String getIdRptTipologia()
	{
		return idRptTipologia;
	}
	/**
	 * Worked case: a string that DateUtils.parseDate rejects is still stored, and
	 * inizioPeriodoDate becomes null instead of keeping its previous value.
	 */
	public void setInizioPeriodo( String  inizioPeriodo )
	{
		this.inizioPeriodo = inizioPeriodo;
		try {
			this.inizioPeriodoDate =  DateUtils.parseDate(inizioPeriodo);
		} catch ( Exception ex ) {
			this.inizioPeriodoDate = null;
		}
	}

	public String getInizioPeriodo()
	{
		return inizioPeriodo;
	} 

	/**
	 * Whatever DateUtils.formatDate returns for the given Date replaces the text form, or null if
	 * it throws.
	 */
	public void setInizioPeriodoDate( Date inizioPeriodoDate )
	{
		this.inizioPeriodoDate = inizioPeriodoDate;
		try {
			this.inizioPeriodo = DateUtils.formatDate(inizioPeriodoDate);
		} catch ( Exception ex ) {
			this.inizioPeriodo = null;
		}
	}

	public Date getInizioPeriodoDate() 
	{
		return inizioPeriodoDate;
	}
	
	/**
	 * Same parse-or-null rule as setInizioPeriodo, applied to the end date.
	 */
	public void setFinePeriodo( String  finePeriodo )
	{
		this.finePeriodo = finePeriodo;
		try {
			this.finePeriodoDate =  DateUtils.parseDate(finePeriodo);
		} catch ( Exception ex ) {
			this.finePeriodoDate = null;
		}
	}

	public String getFinePeriodo()
	{
		return finePeriodo;
	} 

	public void setFinePeriodoDate( Date finePeriodoDate )
	{
		this.finePeriodoDate = finePeriodoDate;
		try {
			this.finePeriodo = DateUtils.formatDate(finePeriodoDate);
		} catch ( Exception ex ) {
			this.finePeriodo = null;
		}
	}

	public Date getFinePeriodoDate() 
	{
		return finePeriodoDate;
	}

	
	public void setOraInizio( String  oraInizio )
	{
		this.oraInizio = oraInizio;
	}

	public String getOraInizio()
	{
		return oraInizio;
	}
	public void setOraFine( String  oraFine )
	{
		this.oraFine = oraFine;
	}

	public String getOraFine()
	{
		return oraFine;
	}
	public void setFeriale( String  feriale )
	{
		this.feriale = feriale;
	}

	public String getFeriale()
	{
		return feriale;
	}
	public void setSabato( String  sabato )
	{
		this.sabato = sabato;
	}

	public String getSabato()
	{
		return sabato;
	}
	public void setDomenica( String  domenica )
	{
		this.domenica = domenica;
	}

	public String getDomenica()
	{
		return domenica;
	}

	/**
	 * Same parse-or-null rule, applied to the single periodo date.
	 */
	public void setPeriodo( String  periodo )
	{
		this.periodo = periodo;
		try {
			this.periodoDate =  DateUtils.parseDate(periodo);
		} catch ( Exception ex ) {
			this.periodoDate = null;
		}
	}

	public String getPeriodo()
	{
		return periodo;
	} 

	public void setPeriodoDate( Date periodoDate )
	{
		this.periodoDate = periodoDate;
		try {
			this.periodo = DateUtils.formatDate(periodoDate);
		} catch ( Exception ex ) {
			this.periodo = null;
		}
	}

	public Date getPeriodoDate() 
	{
		return periodoDate;
	}
	
	public void setOra( String  ora )
	{
		this.ora = ora;
	}

	public String getOra()
	{
		return ora;
	}
}
