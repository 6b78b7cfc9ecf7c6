/*
 * Serializable name-value pair with two Long identifiers, carried by AgriWellDocumentoVO in its
 * aMetadati array; accessors store and return values without checks, and every field starts null.
 */
package it.csi.smrcomms.siapcommws.dto.smrcomm;

import java.io.Serializable;

public class AgriWellMetadatoVO implements Serializable {
	 

	/**
	 * Fixed serialization version, kept so instances stored earlier stay readable.
	 */
	private static final long serialVersionUID = 6110448211678900242L;
	
	private Long idMetadatiAggiuntiv;
	
	private Long idDocumentoIndex;
	
	private String valoreEtichetta;
	
	private String nomeEtichetta;

	public Long getIdDocumentoIndex() {
		return idDocumentoIndex;
	}

	public void setIdDocumentoIndex(Long idDocumentoIndex) {
		this.idDocumentoIndex = idDocumentoIndex;
	}

	public String getValoreEtichetta() {
		return valoreEtichetta;
	}

	public void setValoreEtichetta(String valoreEtichetta) {
		this.valoreEtichetta = valoreEtichetta;
	}

	public String getNomeEtichetta() {
		return nomeEtichetta;
	}

	public void setNomeEtichetta(String nomeEtichetta) {
		this.nomeEtichetta = nomeEtichetta;
	}

	public Long getIdMetadatiAggiuntiv() {
		return idMetadatiAggiuntiv;
	}

	public void setIdMetadatiAggiuntiv(Long idMetadatiAggiuntiv) {
		this.idMetadatiAggiuntiv = idMetadatiAggiuntiv;
	}
}
