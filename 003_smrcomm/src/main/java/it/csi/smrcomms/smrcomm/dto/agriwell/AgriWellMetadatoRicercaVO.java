package it.csi.smrcomms.smrcomm.dto.agriwell;

import java.io.Serializable;

public class AgriWellMetadatoRicercaVO implements Serializable {

	private static final long serialVersionUID = -853954127224912812L;
	private String[] listValoreEtichetta;
	private String nomeEtichetta;

	/**
	 * @return the listValoreEtichetta
	 */
	public String[] getListValoreEtichetta() {
		return this.listValoreEtichetta;
	}

	/**
	 * @param listValoreEtichetta the listValoreEtichetta to set
	 */
	public void setListValoreEtichetta(final String[] listValoreEtichetta) {
		this.listValoreEtichetta = listValoreEtichetta;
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
