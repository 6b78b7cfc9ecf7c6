// Stand-in for SOLMR's AmministrazioneCompetenza (outside code): an administration the user is competent for.
package it.csi.solmr.dto.profile;

import java.io.Serializable;

public class AmministrazioneCompetenza implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long idAmmCompetenza;

	public Long getIdAmmCompetenza() {
		return idAmmCompetenza;
	}

	public void setIdAmmCompetenza(Long idAmmCompetenza) {
		this.idAmmCompetenza = idAmmCompetenza;
	}
}
