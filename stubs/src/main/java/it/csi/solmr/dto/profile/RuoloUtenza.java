// Stand-in for SOLMR's RuoloUtenza (outside code): the signed-in user's role, as the host application hands it in.
package it.csi.solmr.dto.profile;

import java.io.Serializable;
import java.util.Vector;

public class RuoloUtenza implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long idUtente;
	private Long idProcedimentoOriginale;
	private String codiceEnte;
	private String codiceRuolo;
	private Vector amministrazioneCompetenzaV;
	private Vector utenteProcedimentoV;

	public Long getIdUtente() {
		return idUtente;
	}

	public void setIdUtente(Long idUtente) {
		this.idUtente = idUtente;
	}

	public Long getIdProcedimentoOriginale() {
		return idProcedimentoOriginale;
	}

	public void setIdProcedimentoOriginale(Long idProcedimentoOriginale) {
		this.idProcedimentoOriginale = idProcedimentoOriginale;
	}

	public String getCodiceEnte() {
		return codiceEnte;
	}

	public void setCodiceEnte(String codiceEnte) {
		this.codiceEnte = codiceEnte;
	}

	public String getCodiceRuolo() {
		return codiceRuolo;
	}

	public void setCodiceRuolo(String codiceRuolo) {
		this.codiceRuolo = codiceRuolo;
	}

	public Vector getAmministrazioneCompetenzaV() {
		return amministrazioneCompetenzaV;
	}

	public void setAmministrazioneCompetenzaV(Vector amministrazioneCompetenzaV) {
		this.amministrazioneCompetenzaV = amministrazioneCompetenzaV;
	}

	public Vector getUtenteProcedimentoV() {
		return utenteProcedimentoV;
	}

	public void setUtenteProcedimentoV(Vector utenteProcedimentoV) {
		this.utenteProcedimentoV = utenteProcedimentoV;
	}
}
