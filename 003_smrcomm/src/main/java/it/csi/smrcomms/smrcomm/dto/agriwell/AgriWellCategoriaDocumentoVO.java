package it.csi.smrcomms.smrcomm.dto.agriwell;

import java.io.Serializable;
import java.util.Date;

public class AgriWellCategoriaDocumentoVO implements Serializable {

	private static final long serialVersionUID = -7007323948061307475L;
	private long idCategoriaDoc;
	private long idTipologiaDoc;
	private String descrizioneCategoria;
	private Date dataInizioValidita;
	private Date dataFineValidita;

	/**
	 * @return the idCategoriaDoc
	 */
	public long getIdCategoriaDoc() {
		return this.idCategoriaDoc;
	}

	/**
	 * @param idCategoriaDoc the idCategoriaDoc to set
	 */
	public void setIdCategoriaDoc(final long idCategoriaDoc) {
		this.idCategoriaDoc = idCategoriaDoc;
	}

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
	 * @return the descrizioneCategoria
	 */
	public String getDescrizioneCategoria() {
		return this.descrizioneCategoria;
	}

	/**
	 * @param descrizioneCategoria the descrizioneCategoria to set
	 */
	public void setDescrizioneCategoria(final String descrizioneCategoria) {
		this.descrizioneCategoria = descrizioneCategoria;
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

}
