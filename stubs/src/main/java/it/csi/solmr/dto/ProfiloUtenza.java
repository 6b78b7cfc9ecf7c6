// Stand-in for SOLMR's ProfiloUtenza (outside code): the user's profile, holding the role.
package it.csi.solmr.dto;

import it.csi.solmr.dto.profile.RuoloUtenza;

import java.io.Serializable;

public class ProfiloUtenza implements Serializable {

	private static final long serialVersionUID = 1L;

	private RuoloUtenza ruoloUtenza;

	public RuoloUtenza getRuoloUtenza() {
		return ruoloUtenza;
	}
}
