/*
 * Serializable holder of an Integer esito, a String messaggio and a long array elencoIdDoc; the
 * array is stored and returned by reference.
 */
package it.csi.smrcomms.smrcomm.dto.agriwell;

import java.io.Serializable;

public class AgriWellEsitoIdDocVO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer esito;
	private String messaggio;
	/**
	 * Primitive longs, so no entry can be null, though the array itself can be.
	 */
	private long[] elencoIdDoc;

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

	public long[] getElencoIdDoc() {
		return this.elencoIdDoc;
	}

	public void setElencoIdDoc(final long[] elencoIdDoc) {
		this.elencoIdDoc = elencoIdDoc;
	}

}
