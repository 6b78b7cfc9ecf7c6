/*
 * Serializable holder of an Integer esito, a String messaggio and an AgriWellDocumentoVO array;
 * the array reference passes through the accessors uncopied, so a change to its elements shows
 * wherever that array is held.
 */
package it.csi.smrcomms.smrcomm.dto.agriwell;

import java.io.Serializable;

public class AgriWellEsitoDocumentoVO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer esito;
	private String messaggio;
	private AgriWellDocumentoVO[] elencoDocumenti;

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

	public AgriWellDocumentoVO[] getElencoDocumenti() {
		return this.elencoDocumenti;
	}

	public void setElencoDocumenti(final AgriWellDocumentoVO[] elencoDocumenti) {
		this.elencoDocumenti = elencoDocumenti;
	}

}
