package it.csi.smrcomms.smrcomm.dto.agriwell;

import java.io.Serializable;

public class AgriWellEsitoTipiDocumentoVO implements Serializable {

	private static final long serialVersionUID = -7682255318730417908L;
	private Integer esito;
	private String messaggio;
	private AgriWellTipoDocumentoVO[] elencoTipiDocumenti;

	/**
	 * @return the esito
	 */
	public Integer getEsito() {
		return this.esito;
	}

	/**
	 * @param esito the esito to set
	 */
	public void setEsito(final Integer esito) {
		this.esito = esito;
	}

	/**
	 * @return the elencoTipiDocumenti
	 */
	public AgriWellTipoDocumentoVO[] getElencoTipiDocumenti() {
		return this.elencoTipiDocumenti;
	}

	/**
	 * @param elencoTipiDocumenti the elencoTipiDocumenti to set
	 */
	public void setElencoTipiDocumenti(final AgriWellTipoDocumentoVO[] elencoTipiDocumenti) {
		this.elencoTipiDocumenti = elencoTipiDocumenti;
	}

	/**
	 * @return the messaggio
	 */
	public String getMessaggio() {
		return this.messaggio;
	}

	/**
	 * @param messaggio the messaggio to set
	 */
	public void setMessaggio(final String messaggio) {
		this.messaggio = messaggio;
	}

}
