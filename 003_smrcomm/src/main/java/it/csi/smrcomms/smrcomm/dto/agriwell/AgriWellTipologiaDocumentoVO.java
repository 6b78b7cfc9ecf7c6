package it.csi.smrcomms.smrcomm.dto.agriwell;

import java.io.Serializable;
import java.util.Date;

public class AgriWellTipologiaDocumentoVO implements Serializable {

	private static final long serialVersionUID = -2906960999784955866L;
	private long idTipologiaDoc;
	private String descrizioneTipologia;
	private Date dataInizioValidita;
	private Date dataFineValidita;
	boolean flagNativo;

	/**
	 * @return the idTipologiaDoc
	 */
	public long getIdTipologiaDoc() {
		return this.idTipologiaDoc;
	}

	/**
	 * @param idTipologiaDoc the idTipologiaDoc to set
	 */
	public void setIdTipologiaDoc(final long idTipologiaDoc) {
		this.idTipologiaDoc = idTipologiaDoc;
	}

	/**
	 * @return the descrizioneTipologia
	 */
	public String getDescrizioneTipologia() {
		return this.descrizioneTipologia;
	}

	/**
	 * @param descrizioneTipologia the descrizioneTipologia to set
	 */
	public void setDescrizioneTipologia(final String descrizioneTipologia) {
		this.descrizioneTipologia = descrizioneTipologia;
	}

	/**
	 * @return the dataInizioValidita
	 */
	public Date getDataInizioValidita() {
		return this.dataInizioValidita;
	}

	/**
	 * @param dataInizioValidita the dataInizioValidita to set
	 */
	public void setDataInizioValidita(final Date dataInizioValidita) {
		this.dataInizioValidita = dataInizioValidita;
	}

	/**
	 * @return the dataFineValidita
	 */
	public Date getDataFineValidita() {
		return this.dataFineValidita;
	}

	/**
	 * @param dataFineValidita the dataFineValidita to set
	 */
	public void setDataFineValidita(final Date dataFineValidita) {
		this.dataFineValidita = dataFineValidita;
	}

	/**
	 * @return the flagNativo
	 */
	public boolean isFlagNativo() {
		return this.flagNativo;
	}

	/**
	 * @param flagNativo the flagNativo to set
	 */
	public void setFlagNativo(final boolean flagNativo) {
		this.flagNativo = flagNativo;
	}

}
