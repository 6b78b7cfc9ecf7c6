package it.csi.smrcomms.smrcomm.dto.agriwell;

import java.io.Serializable;

public class AgriWellMetadatoVO implements Serializable {

	private static final long serialVersionUID = -3530728064003130812L;
	private Long idDocumentoIndex;
	private String valoreEtichetta;
	private String nomeEtichetta;

	/**
	 * @return the idDocumentoIndex
	 */
	public Long getIdDocumentoIndex() {
		return this.idDocumentoIndex;
	}

	/**
	 * @param idDocumentoIndex the idDocumentoIndex to set
	 */
	public void setIdDocumentoIndex(final Long idDocumentoIndex) {
		this.idDocumentoIndex = idDocumentoIndex;
	}

	/**
	 * @return the valoreEtichetta
	 */
	public String getValoreEtichetta() {
		return this.valoreEtichetta;
	}

	/**
	 * @param valoreEtichetta the valoreEtichetta to set
	 */
	public void setValoreEtichetta(final String valoreEtichetta) {
		this.valoreEtichetta = valoreEtichetta;
	}

	/**
	 * @return the nomeEtichetta
	 */
	public String getNomeEtichetta() {
		return this.nomeEtichetta;
	}

	/**
	 * @param nomeEtichetta the nomeEtichetta to set
	 */
	public void setNomeEtichetta(final String nomeEtichetta) {
		this.nomeEtichetta = nomeEtichetta;
	}

}
