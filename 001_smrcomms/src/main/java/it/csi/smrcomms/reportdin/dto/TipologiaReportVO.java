/*
 * Describes one report type: its ids, description, query text, the variables a user fills in, the
 * result columns, run notes and a runnable flag. Besides accessors it checks the user's variable
 * values. validateVariabiliTipologiaReport walks variabiliReportArr and unwraps each element's
 * VariabileReportVO. For each variable it checks required values first, then the format of any
 * value present. Messages are collected in a ValidationErrors keyed by nomeSegnaposto. The method
 * changes no state, so callers set the variables and their values before calling it.
 */
package it.csi.smrcomms.reportdin.dto;

import it.csi.smrcomms.rpparser.util.NumberUtils;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.rpparser.util.ReportDinUtils;
import it.csi.smrcomms.rpparser.util.ValidationError;
import it.csi.smrcomms.rpparser.util.ValidationErrors;
import it.csi.smrcomms.rpparser.util.Validator;

import java.io.Serializable;

public class TipologiaReportVO implements Serializable	{
	
	
	static final long serialVersionUID = 7716247305772588262L;	
	
	
	private String idRptTipologia; 
	private String idRptMacroCategoria;
	private String descrizioneTipologia;
	private String query;
	/**
	 * Each element wraps a VariabileReportVO; validation reads only that wrapped object and
	 * ignores the wrapper's name.
	 */
	private VariabileReportOutput[] variabiliReportArr;
	
	private ColonneRisultatoOutput[] colonneRisultArr;
	
	private String noteEsecuzione;
	/**
	 * A primitive that defaults to false; nothing in this class derives it from the variables'
	 * validity.
	 */
	private boolean flagIsReportEseguibile;
	
	/**
	 * Returns a newly created ValidationErrors with nothing added; the variable checks live in
	 * validateVariabiliTipologiaReport.
	 */
	public ValidationErrors validate() {
		final ValidationErrors errors = new ValidationErrors();		
		return errors;
	}

	
	/**
	 * Returns the errors found in the user's values; a null or empty variabiliReportArr gives an
	 * empty result. The two steps run in this order because the format step is skipped once the
	 * first has filed an error under the same name. Each element, its VariabileReportVO and that
	 * object's obbligatorio and formatoDato are used without a null test, so they must be set.
	 * Example: a required M variable whose two selected entries are numbered 3 and 7 counts 2 and
	 * passes, while a null or empty selection array records "Valore obbligatorio".
	 */
	public ValidationErrors validateVariabiliTipologiaReport() {
		final ValidationErrors errors = new ValidationErrors();
				
		int cntPar = 1;
		 VariabileReportVO variabileReportVO = null;
		 VariabileReportOutput variabileReportOutput = null;
		 VariabileReportOutput[] variabiliReportArr = this.getVariabiliReportArr();
		 boolean valoreImpostato = false;
		 String codiceVariabile = null;
		 	if(variabiliReportArr!=null && variabiliReportArr.length > 0){
		 		for(int j=0;j<variabiliReportArr.length;j++){
		 			variabileReportOutput = (VariabileReportOutput) variabiliReportArr[j];
		 			variabileReportVO = (VariabileReportVO) variabileReportOutput.getVariabileReportVO();
		 			
		 			ReportDinLogger.debug(this, 		 			
				    		"\n\n\n\n\n@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@" );
		 			ReportDinLogger.debug(this, 		 			
				    		"variabileReportVO.getObbligatorio(): "+variabileReportVO.getObbligatorio());
		 			ReportDinLogger.debug(this, 		 			
				    		"variabileReportVO.getFormatoDato(): "+variabileReportVO.getFormatoDato());
		 			ReportDinLogger.debug(this, 		 			
				    		"variabileReportVO.getValoreImpostatoUtente(): "+variabileReportVO.getValoreImpostatoUtente());
		 				
			 		
			 		// Only variables marked S, in any letter case, are checked for presence; the
			 		// rest go straight to the format step, so an optional empty value gives no
			 		// error.
			 		if(variabileReportVO.getObbligatorio().equalsIgnoreCase("S")){
			 			
			 			// formato a valore singolo (N, S, D, A)
			 			if( variabileReportVO.getFormatoDato().equalsIgnoreCase("N") || 
			 				variabileReportVO.getFormatoDato().equalsIgnoreCase("S") ||
					 	    variabileReportVO.getFormatoDato().equalsIgnoreCase("D")  ||
					 	    variabileReportVO.getFormatoDato().equalsIgnoreCase("A") )
			 			{
			 				
			 				ReportDinLogger.debug(this, 		 			
						    		"else(variabileReportVO.getFormatoDato().equalsIgnoreCase(\"M\"))");
			 				ReportDinLogger.debug(this, 		 			
						    		"Validator.isEmpty(variabileReportVO.getValoreImpostatoUtente(): "+Validator.isEmpty(variabileReportVO.getValoreImpostatoUtente()));
			 				
			 				// Formats N, S, D and A need valoreImpostatoUtente. The ||
			 				// short-circuits, so trim() runs only after the raw value passes the
			 				// first test. A formatoDato outside N, S, D, A and M gets no presence
			 				// check.
			 				if(Validator.isEmpty(variabileReportVO.getValoreImpostatoUtente()) || Validator.isEmpty(variabileReportVO.getValoreImpostatoUtente().trim())){
							   ReportDinLogger.debug(this, 		 			
							    		"if(Validator.isEmpty(variabileReportVO.getValoreImpostatoUtente()))");
							   ReportDinLogger.debug(this, 		 			
							    		"Validator.isEmpty(variabileReportVO.getValoreImpostatoUtente().trim(): "+Validator.isEmpty(variabileReportVO.getValoreImpostatoUtente().trim()));
								
								errors.add(variabileReportVO.getNomeSegnaposto(),
										new ValidationError("Valore obbligatorio"));
							}	
			 			}
			 			// se formato MULTISELEZIONE
			 			else if(variabileReportVO.getFormatoDato().equalsIgnoreCase("M")){
			 				ReportDinLogger.debug(this, 		 			
						    		"if(variabileReportVO.getFormatoDato().equalsIgnoreCase(\"M\"))");
						    		// Counts the selected entries whose numVariabile, as text, is
						    		// non-empty after trimming; valoreImpostatoUtente plays no
						    		// part for M.
						    		int cntValoriSelezionati = 0; 
			 				ValoriVariabileOutput[] tValoriImpostatiUtenteCasoMultiSelezione = variabileReportVO.getValoriImpostatiUtenteCasoMultiSelezioneArr();
			 				
			 				ReportDinLogger.debug(this, 		 			
						    		"if(variabileReportVO.getFormatoDato().equalsIgnoreCase(\"M\"))");
			 				if(tValoriImpostatiUtenteCasoMultiSelezione!=null){
			 					ReportDinLogger.debug(this, 		 			
							    		"if(tValoriImpostatiUtenteCasoMultiSelezione!=null)");
								 	   for(int i=0; i<tValoriImpostatiUtenteCasoMultiSelezione.length; i++){
										   ValoriVariabileOutput valoriVariabileOutput  = (ValoriVariabileOutput) tValoriImpostatiUtenteCasoMultiSelezione[i];
										   codiceVariabile = valoriVariabileOutput.getNumVariabile().toString();
										   if( Validator.isNotEmpty(codiceVariabile) && Validator.isNotEmpty(codiceVariabile.trim())){
											   ReportDinLogger.debug(this, 		 			
									    		"while (itValoriVariabileSelezionati.hasNext())");										
											   cntValoriSelezionati++;
											  
										   }
										}
						 			}
								 	// A missing array and one with no counted entry both fail a
								 	// required M variable; with an empty array the loop never runs
								 	// and the count stays 0.
								 	if(tValoriImpostatiUtenteCasoMultiSelezione==null || cntValoriSelezionati == 0){
								 		ReportDinLogger.debug(this, 		 			
							    		"if((tValoriImpostatiUtenteCasoMultiSelezione==null) || (cntValoriSelezionati==0))");
										errors.add(variabileReportVO.getNomeSegnaposto(),
												new ValidationError("Valore obbligatorio"));	
								 	}
			 			}
			 		}
			 		
			 		ReportDinLogger.debug(this, 		 			
				    		"errors.get("+variabileReportVO.getNomeSegnaposto()+"): "+errors.get(variabileReportVO.getNomeSegnaposto()));
				 					
			 		ReportDinLogger.debug(this, 		 			
				    		"variabileReportVO.getValoreImpostatoUtente(): "+variabileReportVO.getValoreImpostatoUtente());
			 		ReportDinLogger.debug(this, 		 			
				    		"Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente(): "+Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente()));
		 			
			 	// se non ci sono errori e il valore è impostato
			 	if(errors.get(variabileReportVO.getNomeSegnaposto())==null && Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente()) && Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente().trim())){
			 		// Reached only when no error is stored under this placeholder name and the
			 		// value is non-empty even after trimming, so an optional blank value skips
			 		// format checks. If two variables share a nomeSegnaposto, an error on the
			 		// first also skips the second's check.
			 		ReportDinLogger.debug(this, 		 			
				    		"Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente().trim()): "+Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente().trim()));
			 		
			 		
				 		//Controllo il formato del valore
					 	if(variabileReportVO.getFormatoDato().equalsIgnoreCase("N")){
					 		// For N, text that NumberUtils.isNumericValue rejects records "Formato
					 		// dato deve essere numerico".
					 		if(!NumberUtils.isNumericValue(variabileReportVO.getValoreImpostatoUtente())){
					 			errors.add(variabileReportVO.getNomeSegnaposto(),
												new ValidationError("Formato dato deve essere numerico"));
						 		
					 		}
					 	}
					 	// S, A and M get no format check. These tests are separate ifs, but at
					 	// most one can match, since each compares the same formatoDato with a
					 	// different letter.
					 	if(variabileReportVO.getFormatoDato().equalsIgnoreCase("S")){
					 		//non fa controlli
					 	}
					 	if(variabileReportVO.getFormatoDato().equalsIgnoreCase("D")){
					 		// For D, a null result from ReportDinUtils.parseCorrectDate counts as
					 		// an invalid date and records "Data non corretta".
					 		if(ReportDinUtils.parseCorrectDate(variabileReportVO.getValoreImpostatoUtente())==null){
					 			errors.add(variabileReportVO.getNomeSegnaposto(),
												new ValidationError("Data non corretta"));
					 		}
					 	}

					 	if(variabileReportVO.getFormatoDato().equalsIgnoreCase("A")){
					 	}
					 	if(variabileReportVO.getFormatoDato().equalsIgnoreCase("M")){
					 	}
			 	}
			 		cntPar++;
		 		}
			}	

		return errors;
	}
	

	public void setIdRptTipologia (String value) {
		idRptTipologia = value;
	}

	public String getIdRptTipologia () {
		return idRptTipologia;
	}

	public void setIdRptMacroCategoria (String value) {
		idRptMacroCategoria = value;
	}

	public String getIdRptMacroCategoria () {
		return idRptMacroCategoria;
	}

	public void setDescrizioneTipologia (String value) {
		descrizioneTipologia = value;
	}

	public String getDescrizioneTipologia () {
		return descrizioneTipologia;
	}

	public void setQuery (String value) {
		query = value;
	}

	public String getQuery () {
		return query;
	}

	public void setNoteEsecuzione (String value) {
		noteEsecuzione = value;
	}

	public String getNoteEsecuzione () {
		return noteEsecuzione;
	}

	public void setFlagIsReportEseguibile(boolean value) {
		flagIsReportEseguibile = value;
	}

	public boolean isFlagIsReportEseguibile() {
		return flagIsReportEseguibile;
	}

	public VariabileReportOutput[] getVariabiliReportArr() {
		return variabiliReportArr;
	}

	public void setVariabiliReportArr(VariabileReportOutput[] variabiliReportArr) {
		this.variabiliReportArr = variabiliReportArr;
	}

	public ColonneRisultatoOutput[] getColonneRisultArr() {
		return colonneRisultArr;
	}

	public void setColonneRisultArr(ColonneRisultatoOutput[] colonneRisultArr) {
		this.colonneRisultArr = colonneRisultArr;
	}


	
}
