package it.csi.smrcomms.smrcomm.dto.agriwell;

import java.io.Serializable;
import java.util.Date;

public class AgriWellTipoDocumentoVO implements Serializable {

	private static final long serialVersionUID = -7504426561154517728L;
	private long idTipoDocumento;
	private long idCategoriaDoc;
	private String descrizioneTipoDocumento;
	private Date dataInizioValidita;
	private Date dataFineValidita;

	/**
	 * @return the idTipoDocumento
	 */
	public long getIdTipoDocumento() {
		return this.idTipoDocumento;
	}

	/**
	 * @param idTipoDocumento the idTipoDocumento to set
	 */
	public void setIdTipoDocumento(final long idTipoDocumento) {
		this.idTipoDocumento = idTipoDocumento;
	}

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
	 * @return the descrizioneTipoDocumento
	 */
	public String getDescrizioneTipoDocumento() {
		return this.descrizioneTipoDocumento;
	}

	/**
	 * @param descrizioneTipoDocumento the descrizioneTipoDocumento to set
	 */
	public void setDescrizioneTipoDocumento(final String descrizioneTipoDocumento) {
		this.descrizioneTipoDocumento = descrizioneTipoDocumento;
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
