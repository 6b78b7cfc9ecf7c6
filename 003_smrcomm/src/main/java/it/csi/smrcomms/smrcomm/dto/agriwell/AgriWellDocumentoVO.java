package it.csi.smrcomms.smrcomm.dto.agriwell;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AgriWellDocumentoVO implements Serializable {

	private static final long serialVersionUID = -4585231745967891948L;
	private Long idProcedimento;
	private String nomeFile;
	private Long idTipoDocumento;
	private byte[] contenutoFile;
	private String estensione;
	private Long idLivello;
	private Long idUtenteAggiornamento;
	private Date dataInserimento;
	private String noteDocumento;
	private String numeroProtocollo;
	private Date dataProtocollo;
	private Integer anno;
	private String nomeCartella;
	private AgriWellMetadatoVO[] aMetadati;
	private Long idDocumentoIndex;
	private String descTipoDocumento;
	private String descCategoriaDocumento;
	private String descTipologiaDocumento;
	private BigDecimal dimensioneFile;
	private String descProcedimento;
	private String descLivello;
	private Long extIdAzienda;
	private Long extIdIntermediario;
	private String daFirmare;
	private String flagCartellaDaCreare;
	private String identificativo;
	private String numeroDomanda;

	/**
	 * @return the idProcedimento
	 */
	public Long getIdProcedimento() {
		return this.idProcedimento;
	}

	/**
	 * @param idProcedimento the idProcedimento to set
	 */
	public void setIdProcedimento(final Long idProcedimento) {
		this.idProcedimento = idProcedimento;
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
	 * @return the idTipoDocumento
	 */
	public Long getIdTipoDocumento() {
		return this.idTipoDocumento;
	}

	/**
	 * @param idTipoDocumento the idTipoDocumento to set
	 */
	public void setIdTipoDocumento(final Long idTipoDocumento) {
		this.idTipoDocumento = idTipoDocumento;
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
	 * @return the idLivello
	 */
	public Long getIdLivello() {
		return this.idLivello;
	}

	/**
	 * @param idLivello the idLivello to set
	 */
	public void setIdLivello(final Long idLivello) {
		this.idLivello = idLivello;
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
	 * @return the anno
	 */
	public Integer getAnno() {
		return this.anno;
	}

	/**
	 * @param anno the anno to set
	 */
	public void setAnno(final Integer anno) {
		this.anno = anno;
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
	 * @return the nomeCartella
	 */
	public String getNomeCartella() {
		return this.nomeCartella;
	}

	/**
	 * @param nomeCartella the nomeCartella to set
	 */
	public void setNomeCartella(final String nomeCartella) {
		this.nomeCartella = nomeCartella;
	}

	/**
	 * @return the idDocumentoIndex
	 */
	public Long getIdDocumentoIndex() {
		return this.idDocumentoIndex;
	}

	/**
	 * @param idDocumentoIndex the idDocumentoIndex to set
	 */
	public void setIdDocumentoIndex(final Long idDocumentoIndex) {
		this.idDocumentoIndex = idDocumentoIndex;
	}

	/**
	 * @return the descTipoDocumento
	 */
	public String getDescTipoDocumento() {
		return this.descTipoDocumento;
	}

	/**
	 * @param descTipoDocumento the descTipoDocumento to set
	 */
	public void setDescTipoDocumento(final String descTipoDocumento) {
		this.descTipoDocumento = descTipoDocumento;
	}

	/**
	 * @return the descCategoriaDocumento
	 */
	public String getDescCategoriaDocumento() {
		return this.descCategoriaDocumento;
	}

	/**
	 * @param descCategoriaDocumento the descCategoriaDocumento to set
	 */
	public void setDescCategoriaDocumento(final String descCategoriaDocumento) {
		this.descCategoriaDocumento = descCategoriaDocumento;
	}

	/**
	 * @return the descTipologiaDocumento
	 */
	public String getDescTipologiaDocumento() {
		return this.descTipologiaDocumento;
	}

	/**
	 * @param descTipologiaDocumento the descTipologiaDocumento to set
	 */
	public void setDescTipologiaDocumento(final String descTipologiaDocumento) {
		this.descTipologiaDocumento = descTipologiaDocumento;
	}

	/**
	 * @return the dimensioneFile
	 */
	public BigDecimal getDimensioneFile() {
		return this.dimensioneFile;
	}

	/**
	 * @param dimensioneFile the dimensioneFile to set
	 */
	public void setDimensioneFile(final BigDecimal dimensioneFile) {
		this.dimensioneFile = dimensioneFile;
	}

	/**
	 * @return the descProcedimento
	 */
	public String getDescProcedimento() {
		return this.descProcedimento;
	}

	/**
	 * @param descProcedimento the descProcedimento to set
	 */
	public void setDescProcedimento(final String descProcedimento) {
		this.descProcedimento = descProcedimento;
	}

	/**
	 * @return the descLivello
	 */
	public String getDescLivello() {
		return this.descLivello;
	}

	/**
	 * @param descLivello the descLivello to set
	 */
	public void setDescLivello(final String descLivello) {
		this.descLivello = descLivello;
	}

	/**
	 * @return the extIdAzienda
	 */
	public Long getExtIdAzienda() {
		return this.extIdAzienda;
	}

	/**
	 * @param extIdAzienda the extIdAzienda to set
	 */
	public void setExtIdAzienda(final Long extIdAzienda) {
		this.extIdAzienda = extIdAzienda;
	}

	/**
	 * @return the extIdIntermediario
	 */
	public Long getExtIdIntermediario() {
		return this.extIdIntermediario;
	}

	/**
	 * @param extIdIntermediario the extIdIntermediario to set
	 */
	public void setExtIdIntermediario(final Long extIdIntermediario) {
		this.extIdIntermediario = extIdIntermediario;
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
	 * @return the flagCartellaDaCreare
	 */
	public String getFlagCartellaDaCreare() {
		return this.flagCartellaDaCreare;
	}

	/**
	 * @param flagCartellaDaCreare the flagCartellaDaCreare to set
	 */
	public void setFlagCartellaDaCreare(final String flagCartellaDaCreare) {
		this.flagCartellaDaCreare = flagCartellaDaCreare;
	}

	/**
	 * @return the identificativo
	 */
	public String getIdentificativo() {
		return this.identificativo;
	}

	/**
	 * @param identificativo the identificativo to set
	 */
	public void setIdentificativo(final String identificativo) {
		this.identificativo = identificativo;
	}

	/**
	 * @return the numeroDomanda
	 */
	public String getNumeroDomanda() {
		return this.numeroDomanda;
	}

	/**
	 * @param numeroDomanda the numeroDomanda to set
	 */
	public void setNumeroDomanda(final String numeroDomanda) {
		this.numeroDomanda = numeroDomanda;
	}

}
