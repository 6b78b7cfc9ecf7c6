package it.csi.smrcomms.smrcomm.dto.agriwell;

import java.io.Serializable;
import java.util.Date;

public class AgriWellDocumentoDaAggiornareVO implements Serializable {

	private static final long serialVersionUID = 7678847566145334960L;
	private long idDocumentoIndex;
	private String nomeFile;
	private byte[] contenutoFile;
	private String estensione;
	private Long idUtenteAggiornamento;
	private Date dataInserimento;
	private String noteDocumento;
	private String numeroProtocollo;
	private Date dataProtocollo;
	private String daFirmare;
	private AgriWellMetadatoVO[] aMetadati;

	/**
	 * @return the idDocumentoIndex
	 */
	public long getIdDocumentoIndex() {
		return this.idDocumentoIndex;
	}

	/**
	 * @param idDocumentoIndex the idDocumentoIndex to set
	 */
	public void setIdDocumentoIndex(final long idDocumentoIndex) {
		this.idDocumentoIndex = idDocumentoIndex;
	}

	/**
	 * @return the nomeFile
	 */
	public String getNomeFile() {
		return this.nomeFile;
	}

	/**
	 * @param nomeFile the nomeFile to set
	 */
	public void setNomeFile(final String nomeFile) {
		this.nomeFile = nomeFile;
	}

	/**
	 * @return the contenutoFile
	 */
	public byte[] getContenutoFile() {
		return this.contenutoFile;
	}

	/**
	 * @param contenutoFile the contenutoFile to set
	 */
	public void setContenutoFile(final byte[] contenutoFile) {
		this.contenutoFile = contenutoFile;
	}

	/**
	 * @return the estensione
	 */
	public String getEstensione() {
		return this.estensione;
	}

	/**
	 * @param estensione the estensione to set
	 */
	public void setEstensione(final String estensione) {
		this.estensione = estensione;
	}

	/**
	 * @return the idUtenteAggiornamento
	 */
	public Long getIdUtenteAggiornamento() {
		return this.idUtenteAggiornamento;
	}

	/**
	 * @param idUtenteAggiornamento the idUtenteAggiornamento to set
	 */
	public void setIdUtenteAggiornamento(final Long idUtenteAggiornamento) {
		this.idUtenteAggiornamento = idUtenteAggiornamento;
	}

	/**
	 * @return the dataInserimento
	 */
	public Date getDataInserimento() {
		return this.dataInserimento;
	}

	/**
	 * @param dataInserimento the dataInserimento to set
	 */
	public void setDataInserimento(final Date dataInserimento) {
		this.dataInserimento = dataInserimento;
	}

	/**
	 * @return the noteDocumento
	 */
	public String getNoteDocumento() {
		return this.noteDocumento;
	}

	/**
	 * @param noteDocumento the noteDocumento to set
	 */
	public void setNoteDocumento(final String noteDocumento) {
		this.noteDocumento = noteDocumento;
	}

	/**
	 * @return the numeroProtocollo
	 */
	public String getNumeroProtocollo() {
		return this.numeroProtocollo;
	}

	/**
	 * @param numeroProtocollo the numeroProtocollo to set
	 */
	public void setNumeroProtocollo(final String numeroProtocollo) {
		this.numeroProtocollo = numeroProtocollo;
	}

	/**
	 * @return the dataProtocollo
	 */
	public Date getDataProtocollo() {
		return this.dataProtocollo;
	}

	/**
	 * @param dataProtocollo the dataProtocollo to set
	 */
	public void setDataProtocollo(final Date dataProtocollo) {
		this.dataProtocollo = dataProtocollo;
	}

	/**
	 * @return the daFirmare
	 */
	public String getDaFirmare() {
		return this.daFirmare;
	}

	/**
	 * @param daFirmare the daFirmare to set
	 */
	public void setDaFirmare(final String daFirmare) {
		this.daFirmare = daFirmare;
	}

	/**
	 * @return the aMetadati
	 */
	public AgriWellMetadatoVO[] getaMetadati() {
		return this.aMetadati;
	}

	/**
	 * @param aMetadati the aMetadati to set
	 */
	public void setaMetadati(final AgriWellMetadatoVO[] aMetadati) {
		this.aMetadati = aMetadati;
	}

}
