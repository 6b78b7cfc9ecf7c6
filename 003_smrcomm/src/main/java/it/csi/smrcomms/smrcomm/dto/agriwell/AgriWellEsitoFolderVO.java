/*
 * Serializable holder of an Integer esito, a String messaggio and an AgriWellFolderVO array, all
 * null until set; the accessors store and return the array reference itself.
 */
package it.csi.smrcomms.smrcomm.dto.agriwell;

import java.io.Serializable;

public class AgriWellEsitoFolderVO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer esito;
	private String messaggio;
	/**
	 * Null, not an empty array, when never set.
	 */
	private AgriWellFolderVO[] elencoFolder;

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

	public AgriWellFolderVO[] getElencoFolder() {
		return this.elencoFolder;
	}

	public void setElencoFolder(final AgriWellFolderVO[] elencoFolder) {
		this.elencoFolder = elencoFolder;
	}

}
