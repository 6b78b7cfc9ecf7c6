/*
 * Holds one report type: its identifiers, description, query, the map of report variables, the map
 * of columns, and execution notes with a runnable flag. Besides the plain accessors,
 * validateVariabiliTipologiaReport walks the VariabileReportVO values of variabiliReport and
 * collects a single error collection keyed by each variable's placeholder name. Callers fill the
 * variables, including the values the user entered, through setVariabiliReport before calling it.
 * validate itself performs no checks.
 */
package it.csi.smrcomms.rpparser.dto;

import it.csi.smrcomms.rpparser.util.AbstractValueObject;
import it.csi.smrcomms.rpparser.util.NumberUtils;
import it.csi.smrcomms.rpparser.util.ReportDinLogger;
import it.csi.smrcomms.rpparser.util.ReportDinUtils;
import it.csi.smrcomms.rpparser.util.ValidationError;
import it.csi.smrcomms.rpparser.util.ValidationErrors;
import it.csi.smrcomms.rpparser.util.Validator;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Value object della tipologia di report.
 */
public class TipologiaReportVO
   extends AbstractValueObject
   implements Serializable
{
   static final long serialVersionUID = 7716247305772588262L;
   
   private String idRptTipologia;
   private String idRptMacroCategoria;
   private String descrizioneTipologia;
   private String query;
      
   /**
    * Map whose values are read as VariabileReportVO by validateVariabiliTipologiaReport; its keys
    * are never read in this class, and iteration follows HashMap order, so errors are added in no
    * fixed variable order.
    */
   private HashMap   variabiliReport;
   private HashMap   colonneReport;
   
   
   
   private String noteEsecuzione;   
   /**
    * Primitive flag, so it stays false until setFlagIsReportEseguibile(true) is called.
    */
   private boolean flagIsReportEseguibile;

	/**
    * Metodo di validazione.
    * @return Collezione di validation error. Se l'oggetto e' valido, collezione vuota
    */
	public ValidationErrors validate()
	{
      // Returns a new, empty collection on every call and checks no field, so a caller that needs
      // the variable checks must use validateVariabiliTipologiaReport.
      ValidationErrors errors = new ValidationErrors();
            
      return errors;
	}
		
	
   
	/**
    * Validazione dei valori impostati dall'utente per le variabili del report.
    * @return Collezione di validation error. Se le variabili sono valide, collezione vuota
    */
	public ValidationErrors validateVariabiliTipologiaReport()
	{
		// One collection serves all variables; each error is added under the variable's
		// nomeSegnaposto, so the later lookup errors.get(nomeSegnaposto) tells whether that
		// variable has already failed.
		ValidationErrors errors = new ValidationErrors();
		
    	int cntPar = 1;
        
    	VariabileReportVO variabileReportVO=null;
    	
    	
        
    	TreeMap tValoriImpostatiUtenteCasoMultiSelezione=null;
    	// getVariabiliReport must be non-null here, otherwise values() throws
    	// NullPointerException; an empty map yields an empty error collection.
    	Iterator itParameter = getVariabiliReport().values().iterator();
    	
    	
    	boolean valoreImpostato=false;
    	
    	while(itParameter.hasNext()) {
    		variabileReportVO= ((VariabileReportVO)itParameter.next());
    		ReportDinLogger.debug(this,"\n\n\n\n\n@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
    		ReportDinLogger.debug(this,"variabileReportVO.getObbligatorio(): "+variabileReportVO.getObbligatorio());
    		ReportDinLogger.debug(this,"variabileReportVO.getFormatoDato(): "+variabileReportVO.getFormatoDato());
    		ReportDinLogger.debug(this,"variabileReportVO.getValoreImpostatoUtente(): "+variabileReportVO.getValoreImpostatoUtente());
    		// The mandatory check runs only when obbligatorio equals S in any letter case;
    		// obbligatorio and formatoDato must be non-null for every variable, since
    		// equalsIgnoreCase is called on them.
    		if( variabileReportVO.getObbligatorio().equalsIgnoreCase("S")) {
        		
        		//controllo valore obbligatorio per i tipi a valore singolo
        		if ( 
        				(variabileReportVO.getFormatoDato().equalsIgnoreCase("N"))
        				||
        				(variabileReportVO.getFormatoDato().equalsIgnoreCase("S"))
        				||
        				(variabileReportVO.getFormatoDato().equalsIgnoreCase("D"))
        				||
        				(variabileReportVO.getFormatoDato().equalsIgnoreCase("A"))
        				) { 
        			// Formats N, S, D and A carry one value in valoreImpostatoUtente; a mandatory
        			// variable whose format is none of N, S, D, A or M gets no presence check at
        			// all.
        			ReportDinLogger.debug(this,"else(variabileReportVO.getFormatoDato().equalsIgnoreCase(\"M\"))");
        			ReportDinLogger.debug(this,"Validator.isEmpty(variabileReportVO.getValoreImpostatoUtente(): "+Validator.isEmpty(variabileReportVO.getValoreImpostatoUtente()));
        			// A value counts as missing if Validator.isEmpty holds for it either as given
        			// or after trim, so padding alone does not satisfy the rule; the trim call is
        			// evaluated only when the first test is false.
        			if( (Validator.isEmpty(variabileReportVO.getValoreImpostatoUtente())) ||
        				(Validator.isEmpty(variabileReportVO.getValoreImpostatoUtente().trim())) 	
        				){
        				ReportDinLogger.debug(this,"if(Validator.isEmpty(variabileReportVO.getValoreImpostatoUtente()))");
        				ReportDinLogger.debug(this,"Validator.isEmpty(variabileReportVO.getValoreImpostatoUtente().trim(): "+Validator.isEmpty(variabileReportVO.getValoreImpostatoUtente().trim()));
        				
        				
        				
        	           	errors.add(variabileReportVO.getNomeSegnaposto(), new ValidationError("Valore obbligatorio"));
        	            
        	        }
        				
        			
        		
        		}
        		else if(variabileReportVO.getFormatoDato().equalsIgnoreCase("M")) {
        			ReportDinLogger.debug(this,"if(variabileReportVO.getFormatoDato().equalsIgnoreCase(\"M\"))");
        			// For format M the single value is ignored: the rule is met by at least one
        			// TreeMap entry whose value passes both isNotEmpty tests, and the keys are
        			// never looked at.
        			int cntValoriSelezionati = 0;
        			String codiceVariabile=null;
        			tValoriImpostatiUtenteCasoMultiSelezione  = variabileReportVO.getValoriImpostatiUtenteCasoMultiSelezione();
        			ReportDinLogger.debug(this,"if(variabileReportVO.getFormatoDato().equalsIgnoreCase(\"M\"))");
        			if(tValoriImpostatiUtenteCasoMultiSelezione!=null) {
        				ReportDinLogger.debug(this,"if(tValoriImpostatiUtenteCasoMultiSelezione!=null)");
        				ReportDinLogger.debug(this,"tValoriImpostatiUtenteCasoMultiSelezione: "+tValoriImpostatiUtenteCasoMultiSelezione);
        				Iterator itValoriVariabileSelezionati = tValoriImpostatiUtenteCasoMultiSelezione.values().iterator();
            			while (itValoriVariabileSelezionati.hasNext()){
            				ReportDinLogger.debug(this,"while (itValoriVariabileSelezionati.hasNext())");
            				// Each entry is cast to String, so the multi-selection TreeMap must
            				// hold String values or a ClassCastException is thrown.
            				codiceVariabile = ((String)itValoriVariabileSelezionati.next());
            				if( (Validator.isNotEmpty(codiceVariabile))&&(Validator.isNotEmpty(codiceVariabile.trim()))){
            					ReportDinLogger.debug(this,"while (itValoriVariabileSelezionati.hasNext())");
            					cntValoriSelezionati++;
            				}	
            			}//end while
        			}//end if
        			// A null map and a map whose values all fail the isNotEmpty tests both leave
        			// the count at 0 and record the same Valore obbligatorio error as the
        			// single-value case.
        			if( (tValoriImpostatiUtenteCasoMultiSelezione==null) ||  (cntValoriSelezionati==0) ){
        				ReportDinLogger.debug(this,"if((tValoriImpostatiUtenteCasoMultiSelezione==null) || (cntValoriSelezionati==0))");
        				errors.add(variabileReportVO.getNomeSegnaposto(), new ValidationError("Valore obbligatorio"));
            		}
        			
        		}


        	}//end if obbligatorio true	
	    		
    		
       		
    		
    		ReportDinLogger.debug(this,"errors.get("+variabileReportVO.getNomeSegnaposto()+"): "+errors.get(variabileReportVO.getNomeSegnaposto()));
    		ReportDinLogger.debug(this,"variabileReportVO.getValoreImpostatoUtente(): "+variabileReportVO.getValoreImpostatoUtente());
    		ReportDinLogger.debug(this,"Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente(): "+Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente()));
			// Format checks run only if no error is stored yet under this placeholder name and the
			// single value is non-empty after trim, so a missing mandatory value is reported once,
			// an optional empty value is never format-checked, and a variable sharing its
			// placeholder name with one that already failed is skipped.
			if( 
					(errors.get(variabileReportVO.getNomeSegnaposto())==null ) &&
					( ( Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente()))&&(Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente().trim())))
				    )
            {
    			// Example: an optional N variable with value "12a" passes the mandatory step, then
    			// gets Formato dato deve essere numerico if NumberUtils.isNumericValue rejects the
    			// untrimmed string.
    			ReportDinLogger.debug(this,"Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente().trim()): "+Validator.isNotEmpty(variabileReportVO.getValoreImpostatoUtente().trim()));
            	//Check omogeneo su tipi dato
            	//Tipo dato numerico
            	if(variabileReportVO.getFormatoDato().equalsIgnoreCase("N")){
            		//controllo di tipo numerico
            		if(
            		   !NumberUtils.isNumericValue(variabileReportVO.getValoreImpostatoUtente())
            		  ){
            			//errore di formato dato deve essere numerico
            			errors.add(variabileReportVO.getNomeSegnaposto(), new ValidationError("Formato dato deve essere numerico"));
            		}
            	}//end if tipo dato numerico	
            	
            	//Tipo dato alfanumerico: nessun controllo
            	 if(variabileReportVO.getFormatoDato().equalsIgnoreCase("S")){
            	}//end if tipo dato alfanumerico	
             	
            	 //Tipo dato data
            	 if(variabileReportVO.getFormatoDato().equalsIgnoreCase("D")){
               		//controllo di tipo DATA
            		 if( ReportDinUtils.parseCorrectDate(variabileReportVO.getValoreImpostatoUtente())==null ){
            			// A date is accepted only when ReportDinUtils.parseCorrectDate returns
            			// non-null for the untrimmed value; formats S, A and M fall through the
            			// empty blocks below with no check.
            			errors.add(variabileReportVO.getNomeSegnaposto(), new ValidationError("Data non corretta"));	 
            		 }
            		 
            		 
            		 
            	}//end if tipo dato DATA	 
            	
            	 //Tipo dato A: nessun controllo
            	 if(variabileReportVO.getFormatoDato().equalsIgnoreCase("A")){
            	}//end if tipo dato A	 
            	 
            	//Tipo dato a selezione multipla: nessun controllo
            	if(variabileReportVO.getFormatoDato().equalsIgnoreCase("M")){
            	}//end if tipo dato a selezione multipla
            	
		
			}
       		
       	  cntPar++;	
        }//end while variabiliReport
    	
    	
		
		// Errors from all variables are returned together; an empty collection means every
		// variable passed.
		return errors;
	}//end validateVariabiliTipologiaReport
		
   public void setIdRptTipologia(String idRptTipologia)
   {
      this.idRptTipologia = idRptTipologia;
   }

   public String getIdRptTipologia()
   {
      return idRptTipologia;
   }

   public void setIdRptMacroCategoria(String idRptMacroCategoria)
   {
      this.idRptMacroCategoria = idRptMacroCategoria;
   }

   public String getIdRptMacroCategoria()
   {
      return idRptMacroCategoria;
   }

   public void setDescrizioneTipologia(String descrizioneTipologia)
   {
      this.descrizioneTipologia = descrizioneTipologia;
   }

   public String getDescrizioneTipologia()
   {
      return descrizioneTipologia;
   }

   public void setQuery(String query)
   {
      this.query = query;
   }

   public String getQuery()
   {
      return query;
   }


   


   public void setVariabiliReport(HashMap variabiliReport)
   {
      this.variabiliReport = variabiliReport;
   }

   /**
    * Returns the stored map itself, so any change a caller makes to it is seen by
    * validateVariabiliTipologiaReport.
    */
   public HashMap getVariabiliReport()
   {
      return variabiliReport;
   }

   public void setColonneReport(HashMap colonneReport)
   {
      this.colonneReport = colonneReport;
   }

   public HashMap getColonneReport()
   {
      return colonneReport;
   }

   public void setNoteEsecuzione(String noteEsecuzione)
   {
      this.noteEsecuzione = noteEsecuzione;
   }

   public String getNoteEsecuzione()
   {
      return noteEsecuzione;
   }


   public void setFlagIsReportEseguibile(boolean flagIsReportEseguibile)
   {
      this.flagIsReportEseguibile = flagIsReportEseguibile;
   }

   public boolean isFlagIsReportEseguibile()
   {
      return flagIsReportEseguibile;
   }


}
