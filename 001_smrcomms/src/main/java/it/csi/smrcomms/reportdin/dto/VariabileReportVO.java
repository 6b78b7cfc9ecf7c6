/*
 * Describes one variable of a report type together with what the user entered for it.
 * TipologiaReportVO.validateVariabiliTipologiaReport reads obbligatorio, formatoDato,
 * valoreImpostatoUtente, the multi-selection array and nomeSegnaposto from it; the other fields
 * are only carried here. Every value, ids and the progressive number included, is a String stored
 * exactly as given.
 */
package it.csi.smrcomms.reportdin.dto;

import it.csi.smrcomms.rpparser.util.ValidationErrors;

import java.io.Serializable;

public class VariabileReportVO implements Serializable{
	static final long serialVersionUID = 7716247305772588262L;
	
	private String idRptVariabile; 
	private String idRptTipologia; 
	private String numeroProgressivo; 
	private String descrizioneLabel; 
	/**
	 * Only S, compared ignoring case, marks the variable as required during validation.
	 */
	private String obbligatorio;
	//N numerico
	//S stringa
	//D data
	private String formatoDato;
	private String formatoValoreVariabile;
	/**
	 * Key under which validation files this variable's errors; variables with the same name share
	 * one error slot.
	 */
	private String nomeSegnaposto;
	private String valoreSegnaposto;
	/**
	 * Used by the single-value formats; validation tests it both as given and trimmed, and checks
	 * its format only when present.
	 */
	private String valoreImpostatoUtente;
	/**
	 * For format M, validation counts the entries here whose numVariabile is set; a null or empty
	 * array fails a required variable.
	 */
	private ValoriVariabileOutput[] valoriImpostatiUtenteCasoMultiSelezioneArr;
	//Array di ValoriVariabileOutput
	private ValoriVariabileOutput[] valoriVariabileArr;
	
	private String infoUlteriori;
	private String queryPopolamentoVariabile;
	
	
	/**
	 * Returns a newly created ValidationErrors with nothing added; the real per-variable checks
	 * are done by TipologiaReportVO.
	 */
	public ValidationErrors validate() {
		final ValidationErrors errors = new ValidationErrors();		
		return errors;
	}
	

	public void setIdRptVariabile (String value) {
		idRptVariabile = value;
	}

	public String getIdRptVariabile () {
		return idRptVariabile;
	}

	public void setIdRptTipologia (String value) {
		idRptTipologia = value;
	}

	public String getIdRptTipologia () {
		return idRptTipologia;
	}

	public void setNumeroProgressivo (String value) {
		numeroProgressivo = value;
	}

	public String getNumeroProgressivo () {
		return numeroProgressivo;
	}

	public void setDescrizioneLabel (String value) {
		descrizioneLabel = value;
	}

	public String getDescrizioneLabel () {
		return descrizioneLabel;
	}

	public void setObbligatorio (String value) {
		obbligatorio = value;
	}

	public String getObbligatorio () {
		return obbligatorio;
	}

	public void setFormatoDato(String formatoDato) {
		this.formatoDato = formatoDato;
	}


	/**
	 * Besides the N, S and D listed at the field, validation also handles A, which needs
	 * valoreImpostatoUtente like them, and M, which is checked through
	 * valoriImpostatiUtenteCasoMultiSelezioneArr instead.
	 */
	public String getFormatoDato() {
		return formatoDato;
	}

	public void setFormatoValoreVariabile (String value) {
		formatoValoreVariabile = value;
	}

	public String getFormatoValoreVariabile () {
		return formatoValoreVariabile;
	}

	public void setNomeSegnaposto (String value) {
		nomeSegnaposto = value;
	}

	public String getNomeSegnaposto () {
		return nomeSegnaposto;
	}

	public void setValoreSegnaposto (String value) {
		valoreSegnaposto = value;
	}

	public String getValoreSegnaposto () {
		return valoreSegnaposto;
	}

	public void setValoreImpostatoUtente (String value) {
		valoreImpostatoUtente = value;
	}

	public String getValoreImpostatoUtente () {
		return valoreImpostatoUtente;
	}

	public void setInfoUlteriori (String value) {
		infoUlteriori = value;
	}

	public String getInfoUlteriori () {
		return infoUlteriori;
	}

	public void setQueryPopolamentoVariabile (String value) {
		queryPopolamentoVariabile = value;
	}

	public String getQueryPopolamentoVariabile () {
		return queryPopolamentoVariabile;
	}

	public ValoriVariabileOutput[] getValoriImpostatiUtenteCasoMultiSelezioneArr() {
		return valoriImpostatiUtenteCasoMultiSelezioneArr;
	}

	public void setValoriImpostatiUtenteCasoMultiSelezioneArr(
			ValoriVariabileOutput[] valoriImpostatiUtenteCasoMultiSelezioneArr) {
		this.valoriImpostatiUtenteCasoMultiSelezioneArr = valoriImpostatiUtenteCasoMultiSelezioneArr;
	}

	public ValoriVariabileOutput[] getValoriVariabileArr() {
		return valoriVariabileArr;
	}

	public void setValoriVariabileArr(ValoriVariabileOutput[] valoriVariabileArr) {
		this.valoriVariabileArr = valoriVariabileArr;
	}



}
