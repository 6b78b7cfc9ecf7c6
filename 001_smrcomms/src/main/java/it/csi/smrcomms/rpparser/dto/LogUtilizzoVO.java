/*
 * Records one use of a report: the log id, the report type, the external user id and the run date.
 * The run date is held both as text and as a Date. Each setter for one form recomputes the other
 * through DateUtils, so the pair stays in step whichever form is set last.
 */
package it.csi.smrcomms.rpparser.dto;

import it.csi.smrcomms.rpparser.util.AbstractValueObject;
import it.csi.smrcomms.rpparser.util.DateUtils;
import it.csi.smrcomms.rpparser.util.ValidationErrors;

import java.io.Serializable;
import java.util.Date;

public class LogUtilizzoVO extends AbstractValueObject implements Serializable  {

	static final  long  serialVersionUID = 7716247305772588262L;

	private  String  idRptLogUtilizzo ;
	
	private  String  idRptTipologia ;

	private  String  extIdUtenteIride ;

	private  String  dataEsecuzione ;
	
	private  Date  dataEsecuzioneDate ;
	
	public ValidationErrors validate()
	{
		ValidationErrors errors = new ValidationErrors();
		
		return errors;
	}

	/**
	 * Builds a multi-line text listing of the four text fields, printing null as empty;
	 * dataEsecuzioneDate is left out because dataEsecuzione holds the same date as text.
	 */
	public String getDump() 
	{
		StringBuffer str = new StringBuffer();
		str.append("\n idRptLogUtilizzo: ").append((this.idRptLogUtilizzo == null) ? "" : this.idRptLogUtilizzo.toString());
		str.append("\n idRptTipologia: ").append((this.idRptTipologia == null) ? "" : this.idRptTipologia.toString());
		str.append("\n extIdUtenteIride: ").append((this.extIdUtenteIride == null) ? "" : this.extIdUtenteIride.toString());
		str.append("\n dataEsecuzione: ").append((this.dataEsecuzione == null) ? "" : this.dataEsecuzione.toString());
		return str.toString();
	}
	public void setIdRptLogUtilizzo( String  idRptLogUtilizzo )
	{
		this.idRptLogUtilizzo = idRptLogUtilizzo;
	}

	public String getIdRptLogUtilizzo()
	{
		return idRptLogUtilizzo;
	}
	
	public void setIdRptTipologia( String  idRptTipologia )
	{
		this.idRptTipologia = idRptTipologia;
	}

	public String getIdRptTipologia()
	{
		return idRptTipologia;
	}
	public void setExtIdUtenteIride( String  extIdUtenteIride )
	{
		this.extIdUtenteIride = extIdUtenteIride;
	}

	public String getExtIdUtenteIride()
	{
		return extIdUtenteIride;
	}
	/**
	 * If the text cannot be parsed, the text is still stored and the Date becomes null, so a
	 * non-null string does not promise a non-null Date.
	 */
	public void setDataEsecuzione( String  dataEsecuzione )
	{
		this.dataEsecuzione = dataEsecuzione;
		try {
			this.dataEsecuzioneDate =  DateUtils.parseDate(dataEsecuzione);
		} catch ( Exception ex ) {
			this.dataEsecuzioneDate = null;
		}
	}

	public String getDataEsecuzione()
	{
		return dataEsecuzione;
	}

	/**
	 * If formatting fails, the Date is kept and the text becomes null.
	 */
	public void setDataEsecuzioneDate( Date dataEsecuzioneDate )
	{
		this.dataEsecuzioneDate = dataEsecuzioneDate;
		try {
			this.dataEsecuzione = DateUtils.formatDate(dataEsecuzioneDate);
		} catch ( Exception ex ) {
			this.dataEsecuzione = null;
		}
	}

	public Date getDataEsecuzioneDate() 
	{
		return dataEsecuzioneDate;
	} 
}
