/*
 * Describes one report variable and carries the values a user entered for it, which
 * TipologiaReportVO.validateVariabiliTipologiaReport reads. Depending on formatoDato, either
 * valoreImpostatoUtente or the multi-selection TreeMap is checked, and errors are keyed by
 * nomeSegnaposto. The class itself only stores fields, and its validate performs no checks.
 */
package it.csi.smrcomms.rpparser.dto;

import it.csi.smrcomms.rpparser.util.AbstractValueObject;
import it.csi.smrcomms.rpparser.util.ValidationErrors;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * Value object di una variabile di report.
 */
public class VariabileReportVO
   extends AbstractValueObject
   implements Serializable
{
   static final long serialVersionUID = 7716247305772588262L;
   
   private String idRptVariabile;
   private String idRptTipologia;
   private String numeroProgressivo;
   private String descrizioneLabel;
   /**
    * Read with equalsIgnoreCase("S") by the report-type validation to decide whether a value is
    * required; it must not be null when that validation runs.
    */
   private String obbligatorio;
   /**
    * Format code compared case-insensitively: N numeric, S alphanumeric, D date, A, and M for
    * multi-selection; the validation calls equalsIgnoreCase on it, so it must not be null.
    */
   private String formatoDato;
   private String formatoValoreVariabile;
   /**
    * Used as the key of validation errors, so two variables with the same name share one error
    * slot.
    */
   private String nomeSegnaposto;
   private String valoreSegnaposto;
   
   //valore impostato in caso di valore singolo
   private String valoreImpostatoUtente;
   //valori impostati in caso di multiselezione
   private TreeMap valoriImpostatiUtenteCasoMultiSelezione;
   
   
   /**
    * Not read by the report-type validation; the mandatory check for format M uses the
    * multi-selection TreeMap instead.
    */
   private HashMap valoriVariabile;
   private String infoUlteriori;
   private String queryPopolamentoVariabile;

   
	/**
    * Metodo di validazione.
    * @return Collezione di validation error. Se l'oggetto e' valido, collezione vuota
    */
	public ValidationErrors validate()
	{
      // Returns a new, empty collection; the rules on user values live in TipologiaReportVO.
      ValidationErrors errors = new ValidationErrors();
            
      return errors;
	}
		

   public void setIdRptVariabile(String idRptVariabile)
   {
      this.idRptVariabile = idRptVariabile;
   }

   public String getIdRptVariabile()
   {
      return idRptVariabile;
   }

   public void setIdRptTipologia(String idRptTipologia)
   {
      this.idRptTipologia = idRptTipologia;
   }

   public String getIdRptTipologia()
   {
      return idRptTipologia;
   }

   public void setNumeroProgressivo(String numeroProgressivo)
   {
      this.numeroProgressivo = numeroProgressivo;
   }

   public String getNumeroProgressivo()
   {
      return numeroProgressivo;
   }

   public void setDescrizioneLabel(String descrizioneLabel)
   {
      this.descrizioneLabel = descrizioneLabel;
   }

   public String getDescrizioneLabel()
   {
      return descrizioneLabel;
   }

   public void setObbligatorio(String obbligatorio)
   {
      this.obbligatorio = obbligatorio;
   }

   public String getObbligatorio()
   {
      return obbligatorio;
   }

   public void setFormatoDato(String formatoDato)
   {
      this.formatoDato = formatoDato;
   }

   public String getFormatoDato()
   {
      return formatoDato;
   }

   public void setFormatoValoreVariabile(String formatoValoreVariabile)
   {
      this.formatoValoreVariabile = formatoValoreVariabile;
   }

   public String getFormatoValoreVariabile()
   {
      return formatoValoreVariabile;
   }

   public void setNomeSegnaposto(String nomeSegnaposto)
   {
      this.nomeSegnaposto = nomeSegnaposto;
   }

   public String getNomeSegnaposto()
   {
      return nomeSegnaposto;
   }

   public void setValoreSegnaposto(String valoreSegnaposto)
   {
      this.valoreSegnaposto = valoreSegnaposto;
   }

   public String getValoreSegnaposto()
   {
      return valoreSegnaposto;
   }

   /**
    * Presence is tested after trim, while the numeric and date tests receive the value as stored,
    * spaces included.
    */
   public void setValoreImpostatoUtente(String valoreImpostatoUtente)
   {
      this.valoreImpostatoUtente = valoreImpostatoUtente;
   }

   public String getValoreImpostatoUtente()
   {
      return valoreImpostatoUtente;
   }
   
   

   public void setValoriImpostatiUtenteCasoMultiSelezione(
         TreeMap valoriImpostatiUtenteCasoMultiSelezione)
   {
      this.valoriImpostatiUtenteCasoMultiSelezione = valoriImpostatiUtenteCasoMultiSelezione;
   }

   /**
    * Returns the stored map without copying; its values must be Strings, since the validation
    * casts each one.
    */
   public TreeMap getValoriImpostatiUtenteCasoMultiSelezione()
   {
      return valoriImpostatiUtenteCasoMultiSelezione;
   }

   public void setValoriVariabile(HashMap valoriVariabile)
   {
      this.valoriVariabile = valoriVariabile;
   }
   
   

   
   public HashMap getValoriVariabile()
   {
      return valoriVariabile;
   }


   public void setInfoUlteriori(String infoUlteriori)
   {
      this.infoUlteriori = infoUlteriori;
   }

   public String getInfoUlteriori()
   {
      return infoUlteriori;
   }

   public void setQueryPopolamentoVariabile(String queryPopolamentoVariabile)
   {
      this.queryPopolamentoVariabile = queryPopolamentoVariabile;
   }

   public String getQueryPopolamentoVariabile()
   {
      return queryPopolamentoVariabile;
   }

}
