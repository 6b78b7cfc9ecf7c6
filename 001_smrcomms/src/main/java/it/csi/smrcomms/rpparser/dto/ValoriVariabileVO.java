/*
 * Carries one allowed value of a report variable: its own id, the id of the variable it belongs
 * to, a code and a description, exposed through plain getters and setters.
 */
package it.csi.smrcomms.rpparser.dto;

import it.csi.smrcomms.rpparser.util.AbstractValueObject;
import it.csi.smrcomms.rpparser.util.ValidationErrors;

import java.io.Serializable;

/**
 * Value object di un valore ammesso per una variabile di report.
 */
public class ValoriVariabileVO
   extends AbstractValueObject
   implements Serializable
{
   static final long serialVersionUID = 7716247305772588262L;
   
   private String idRptValoriVariabile;
   /**
    * Links this value to its variable by id; nothing here checks that such a variable exists.
    */
   private String idRptVariabileReport;
   private String descrizione;
   private String codice;

   
	/**
    * Metodo di validazione.
    * @return Collezione di validation error. Se l'oggetto e' valido, collezione vuota
    */
	public ValidationErrors validate()
	{
      // Returns a new, empty collection on every call; no field is checked.
      ValidationErrors errors = new ValidationErrors();
            
      return errors;
	}
		

   public void setIdRptValoriVariabile(String idRptValoriVariabile)
   {
      this.idRptValoriVariabile = idRptValoriVariabile;
   }

   public String getIdRptValoriVariabile()
   {
      return idRptValoriVariabile;
   }

   public void setIdRptVariabileReport(String idRptVariabileReport)
   {
      this.idRptVariabileReport = idRptVariabileReport;
   }

   public String getIdRptVariabileReport()
   {
      return idRptVariabileReport;
   }

   public void setDescrizione(String descrizione)
   {
      this.descrizione = descrizione;
   }

   public String getDescrizione()
   {
      return descrizione;
   }

   public void setCodice(String codice)
   {
      this.codice = codice;
   }

   public String getCodice()
   {
      return codice;
   }

}
