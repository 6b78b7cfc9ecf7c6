/*
 * Serializable holder of an Integer esito, a String messaggio and an array of
 * AgriWellCategoriaDocumentoVO; each setter stores the reference it is given and each getter
 * returns that same reference, so the array is never copied.
 */
package it.csi.smrcomms.smrcomm.dto.agriwell;

import java.io.Serializable;

public class AgriWellEsitoCategorieDocumentoVO implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Integer rather than int, so an esito that was never set reads back as null.
	 */
	private Integer esito;
	private String messaggio;
	private AgriWellCategoriaDocumentoVO[] elencoCategorieDocumenti;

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

	public AgriWellCategoriaDocumentoVO[] getElencoCategorieDocumenti() {
		return this.elencoCategorieDocumenti;
	}

	public void setElencoCategorieDocumenti(final AgriWellCategoriaDocumentoVO[] elencoCategorieDocumenti) {
		this.elencoCategorieDocumenti = elencoCategorieDocumenti;
	}

}
