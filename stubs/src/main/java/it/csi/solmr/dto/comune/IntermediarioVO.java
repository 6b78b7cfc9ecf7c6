// Stand-in for SOLMR's IntermediarioVO (outside code): an intermediary found by its fiscal code.
package it.csi.solmr.dto.comune;

import java.io.Serializable;

public class IntermediarioVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String idIntermediario;

	public String getIdIntermediario() {
		return idIntermediario;
	}

	public void setIdIntermediario(String idIntermediario) {
		this.idIntermediario = idIntermediario;
	}
}
