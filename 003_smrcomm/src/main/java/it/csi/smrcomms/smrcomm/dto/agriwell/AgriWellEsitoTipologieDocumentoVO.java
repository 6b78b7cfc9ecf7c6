/*
 * Serializable holder of an Integer esito, a String messaggio and an AgriWellTipologiaDocumentoVO
 * array; the setters keep the references they are given, so the caller and this object share one
 * array.
 */
package it.csi.smrcomms.smrcomm.dto.agriwell;

import java.io.Serializable;

public class AgriWellEsitoTipologieDocumentoVO implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integer, so it stays null until setEsito is called.
	 */
	private Integer esito;
	private String messaggio;
	private AgriWellTipologiaDocumentoVO[] elencoTipologieDocumenti;

	public Integer getEsito() {
		return this.esito;
	}

	public void setEsito(final Integer esito) {
		this.esito = esito;
	}

	public String getMessaggio() {
		return this.messaggio;
	}

	public void setMessaggio(final String messaggio) {
		this.messaggio = messaggio;
	}

	public AgriWellTipologiaDocumentoVO[] getElencoTipologieDocumenti() {
		return this.elencoTipologieDocumenti;
	}

	public void setElencoTipologieDocumenti(final AgriWellTipologiaDocumentoVO[] elencoTipologieDocumenti) {
		this.elencoTipologieDocumenti = elencoTipologieDocumenti;
	}

}
