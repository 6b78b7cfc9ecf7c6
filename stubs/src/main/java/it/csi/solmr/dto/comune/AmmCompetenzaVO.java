// Stand-in for SOLMR's AmmCompetenzaVO (outside code): an administration found by its code.
package it.csi.solmr.dto.comune;

import java.io.Serializable;

public class AmmCompetenzaVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String idAmmCompetenza;

	public String getIdAmmCompetenza() {
		return idAmmCompetenza;
	}

	public void setIdAmmCompetenza(String idAmmCompetenza) {
		this.idAmmCompetenza = idAmmCompetenza;
	}
}
