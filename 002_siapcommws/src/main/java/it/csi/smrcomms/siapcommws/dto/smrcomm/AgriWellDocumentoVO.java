/*
 * Holds one document as a mutable, Serializable bean: identifiers, file content as bytes or as a
 * stream, protocol numbers with dates, descriptive texts and an array of AgriWellMetadatoVO
 * entries. Each field is reached only through its own getter and setter, which store and return
 * values without checks, copies or defaults, so every reference field starts as null. The class
 * ties no field to another: setting the byte content leaves the stream untouched, and filling the
 * Folium protocol pair does not fill the emergency pair.
 */
package it.csi.smrcomms.siapcommws.dto.smrcomm;

import java.io.InputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AgriWellDocumentoVO implements Serializable {

	/**
	 * Fixed serialization version; changing it makes instances serialized earlier fail to
	 * deserialize with InvalidClassException, so keep it unless breaking the stored form is
	 * intended.
	 */
	private static final long serialVersionUID = -6530279426851755683L;

	/**
	 * Long wrapper rather than long, so an unset identifier stays null instead of 0; code that
	 * unboxes it must handle null first.
	 */
	private Long idDocumentoIndex;
	
	private Long idTipoDocumento;
	
	private String nomeFile;
	
	private String noteDocumento;
	
	/**
	 * Held by reference: the setter keeps the caller's array and the getter returns that same
	 * array, so writing into it changes this object's content as well.
	 */
	private byte[] contenutoFile;
	
	/**
	 * Stream form of the content, independent of contenutoFile; neither setter fills the other, so
	 * a reader has to know which of the two the producer set.
	 */
	private InputStream contenutoFileIs;
	
	private String estensioneFile;

	/**
	 * Integer, while the other ext identifiers are Long; moving values between them needs an
	 * explicit conversion.
	 */
	private Integer extIdProcedimento;
	
	private Long extIdLivello;
	
	private Long extIdUtenteAggiornamento;
	
	/**
	 * The Date fields are mutable objects kept by reference, so changing a returned Date changes
	 * the value held here.
	 */
	private Date dtInserimento;
	
	private String numeroProtocollo;
	
	private Date dataProtocollo;
	
	private Integer anno;
	
	/**
	 * Stored as given; the class neither derives the size from contenutoFile nor checks it against
	 * the array length.
	 */
	private BigDecimal dimensioneFile;
	
	private String nomeCartella;
	
	private Long extIdAzienda;
	
	private Long extIdIntermediario;
	
	/**
	 * A free String rather than a boolean, with no allowed values enforced here; the same holds
	 * for flagCartellaDaCreare and flagProtocolloEsterno, so comparisons must match the exact
	 * codes the producer writes.
	 */
	private String daFirmare;
	
	private Date dtAggiornamento;
	
	private String identificativo;
	
	private String numeroDomanda;
	
	private Long idDocumentoIndexPadre;
	
	private Long idProtocolloEmer;
	
	/**
	 * Number and date of this protocol pair are set separately; nothing checks that both are
	 * present together, and the same applies to the emergency pair.
	 */
	private String numeroProtocolloFolium;
	
	private Date dtProtocolloFolium;

	private Long numeroDocIndex;
	
	private String uuidNodo;
	
	private String numeroProtocolloEmergenza;
	
	private Date dtProtocolloEmergenza;
	
	/**
	 * Null and an empty array are both possible and are not told apart by this class.
	 */
	private AgriWellMetadatoVO[] aMetadati;
	
	private String descTipoDocumento;
	
	private String descCategoriaDocumento;
	
	private String descTipologiaDocumento;
	
	private String descProcedimento;
	
	private String descLivello;
	
	private String flagCartellaDaCreare;
	
	private Long idVisibilitaDoc;
	
	private String identificativoPraticaOrigine;
	
	private String flagProtocolloEsterno;

	private String descTipoDocumentoManuale;

	/**
	 * Integer, while idTipoDocumento is Long; the two are distinct properties with no conversion
	 * between them.
	 */
	private Integer idTipoProtDocumento;

	public Long getIdDocumentoIndex() {
		return idDocumentoIndex;
	}

	public void setIdDocumentoIndex(Long idDocumentoIndex) {
		this.idDocumentoIndex = idDocumentoIndex;
	}

	public Long getIdTipoDocumento() {
		return idTipoDocumento;
	}

	public void setIdTipoDocumento(Long idTipoDocumento) {
		this.idTipoDocumento = idTipoDocumento;
	}

	public String getNomeFile() {
		return nomeFile;
	}

	public void setNomeFile(String nomeFile) {
		this.nomeFile = nomeFile;
	}

	public String getNoteDocumento() {
		return noteDocumento;
	}

	public void setNoteDocumento(String noteDocumento) {
		this.noteDocumento = noteDocumento;
	}

	/**
	 * Returns the internal array itself, not a copy.
	 */
	public byte[] getContenutoFile() {
		return contenutoFile;
	}

	/**
	 * Stores the caller's array without copying, so later changes made by the caller show through
	 * here.
	 */
	public void setContenutoFile(byte[] contenutoFile) {
		this.contenutoFile = contenutoFile;
	}

	public String getEstensioneFile() {
		return estensioneFile;
	}

	public void setEstensioneFile(String estensioneFile) {
		this.estensioneFile = estensioneFile;
	}

	public Integer getExtIdProcedimento() {
		return extIdProcedimento;
	}

	public void setExtIdProcedimento(Integer extIdProcedimento) {
		this.extIdProcedimento = extIdProcedimento;
	}

	public Long getExtIdLivello() {
		return extIdLivello;
	}

	public void setExtIdLivello(Long extIdLivello) {
		this.extIdLivello = extIdLivello;
	}

	public Long getExtIdUtenteAggiornamento() {
		return extIdUtenteAggiornamento;
	}

	public void setExtIdUtenteAggiornamento(Long extIdUtenteAggiornamento) {
		this.extIdUtenteAggiornamento = extIdUtenteAggiornamento;
	}

	public Date getDtInserimento() {
		return dtInserimento;
	}

	public void setDtInserimento(Date dtInserimento) {
		this.dtInserimento = dtInserimento;
	}

	public String getNumeroProtocollo() {
		return numeroProtocollo;
	}

	public void setNumeroProtocollo(String numeroProtocollo) {
		this.numeroProtocollo = numeroProtocollo;
	}

	public Date getDataProtocollo() {
		return dataProtocollo;
	}

	public void setDataProtocollo(Date dataProtocollo) {
		this.dataProtocollo = dataProtocollo;
	}

	public Integer getAnno() {
		return anno;
	}

	public void setAnno(Integer anno) {
		this.anno = anno;
	}

	public BigDecimal getDimensioneFile() {
		return dimensioneFile;
	}

	public void setDimensioneFile(BigDecimal dimensioneFile) {
		this.dimensioneFile = dimensioneFile;
	}

	public String getNomeCartella() {
		return nomeCartella;
	}

	public void setNomeCartella(String nomeCartella) {
		this.nomeCartella = nomeCartella;
	}

	public Long getExtIdAzienda() {
		return extIdAzienda;
	}

	public void setExtIdAzienda(Long extIdAzienda) {
		this.extIdAzienda = extIdAzienda;
	}

	public Long getExtIdIntermediario() {
		return extIdIntermediario;
	}

	public void setExtIdIntermediario(Long extIdIntermediario) {
		this.extIdIntermediario = extIdIntermediario;
	}

	public String getDaFirmare() {
		return daFirmare;
	}

	public void setDaFirmare(String daFirmare) {
		this.daFirmare = daFirmare;
	}

	public Date getDtAggiornamento() {
		return dtAggiornamento;
	}

	public void setDtAggiornamento(Date dtAggiornamento) {
		this.dtAggiornamento = dtAggiornamento;
	}

	public String getIdentificativo() {
		return identificativo;
	}

	public void setIdentificativo(String identificativo) {
		this.identificativo = identificativo;
	}

	public String getNumeroDomanda() {
		return numeroDomanda;
	}

	public void setNumeroDomanda(String numeroDomanda) {
		this.numeroDomanda = numeroDomanda;
	}

	public Long getIdDocumentoIndexPadre() {
		return idDocumentoIndexPadre;
	}

	public void setIdDocumentoIndexPadre(Long idDocumentoIndexPadre) {
		this.idDocumentoIndexPadre = idDocumentoIndexPadre;
	}

	public Long getIdProtocolloEmer() {
		return idProtocolloEmer;
	}

	public void setIdProtocolloEmer(Long idProtocolloEmer) {
		this.idProtocolloEmer = idProtocolloEmer;
	}

	public String getNumeroProtocolloFolium() {
		return numeroProtocolloFolium;
	}

	public void setNumeroProtocolloFolium(String numeroProtocolloFolium) {
		this.numeroProtocolloFolium = numeroProtocolloFolium;
	}

	public Date getDtProtocolloFolium() {
		return dtProtocolloFolium;
	}

	public void setDtProtocolloFolium(Date dtProtocolloFolium) {
		this.dtProtocolloFolium = dtProtocolloFolium;
	}

	public String getNumeroProtocolloEmergenza() {
		return numeroProtocolloEmergenza;
	}

	public void setNumeroProtocolloEmergenza(String numeroProtocolloEmergenza) {
		this.numeroProtocolloEmergenza = numeroProtocolloEmergenza;
	}

	public Date getDtProtocolloEmergenza() {
		return dtProtocolloEmergenza;
	}

	public void setDtProtocolloEmergenza(Date dtProtocolloEmergenza) {
		this.dtProtocolloEmergenza = dtProtocolloEmergenza;
	}

	/**
	 * With a lower-case a after get, JavaBeans introspection names this property aMetadati, so any
	 * mapping by property name must use that exact key.
	 */
	public AgriWellMetadatoVO[] getaMetadati() {
		return aMetadati;
	}

	public void setaMetadati(AgriWellMetadatoVO[] aMetadati) {
		this.aMetadati = aMetadati;
	}

	public String getDescTipoDocumento() {
		return descTipoDocumento;
	}

	public void setDescTipoDocumento(String descTipoDocumento) {
		this.descTipoDocumento = descTipoDocumento;
	}

	public String getDescCategoriaDocumento() {
		return descCategoriaDocumento;
	}

	public void setDescCategoriaDocumento(String descCategoriaDocumento) {
		this.descCategoriaDocumento = descCategoriaDocumento;
	}

	public String getDescTipologiaDocumento() {
		return descTipologiaDocumento;
	}

	public void setDescTipologiaDocumento(String descTipologiaDocumento) {
		this.descTipologiaDocumento = descTipologiaDocumento;
	}

	public String getDescProcedimento() {
		return descProcedimento;
	}

	public void setDescProcedimento(String descProcedimento) {
		this.descProcedimento = descProcedimento;
	}

	public String getDescLivello() {
		return descLivello;
	}

	public void setDescLivello(String descLivello) {
		this.descLivello = descLivello;
	}

	public String getFlagCartellaDaCreare() {
		return flagCartellaDaCreare;
	}

	public void setFlagCartellaDaCreare(String flagCartellaDaCreare) {
		this.flagCartellaDaCreare = flagCartellaDaCreare;
	}

	public Long getNumeroDocIndex() {
		return numeroDocIndex;
	}

	public void setNumeroDocIndex(Long numeroDocIndex) {
		this.numeroDocIndex = numeroDocIndex;
	}

	/**
	 * Returns the stored stream itself; reading it consumes it for every other holder of the same
	 * reference.
	 */
	public InputStream getContenutoFileIs() {
		return contenutoFileIs;
	}

	/**
	 * Keeps only the reference; this class never opens, reads or closes the stream, so closing
	 * stays with whoever supplies or consumes it.
	 */
	public void setContenutoFileIs(InputStream contenutoFileIs) {
		this.contenutoFileIs = contenutoFileIs;
	}

	public String getUuidNodo() {
		return uuidNodo;
	}

	public void setUuidNodo(String uuidNodo) {
		this.uuidNodo = uuidNodo;
	}

	public Long getIdVisibilitaDoc() {
		return idVisibilitaDoc;
	}

	public void setIdVisibilitaDoc(Long idVisibilitaDoc) {
		this.idVisibilitaDoc = idVisibilitaDoc;
	}

	public String getIdentificativoPraticaOrigine() {
		return identificativoPraticaOrigine;
	}

	public void setIdentificativoPraticaOrigine(String identificativoPraticaOrigine) {
		this.identificativoPraticaOrigine = identificativoPraticaOrigine;
	}

	public String getFlagProtocolloEsterno() {
		return flagProtocolloEsterno;
	}

	public void setFlagProtocolloEsterno(String flagProtocolloEsterno) {
		this.flagProtocolloEsterno = flagProtocolloEsterno;
	}

	public String getDescTipoDocumentoManuale() {
		return descTipoDocumentoManuale;
	}

	public void setDescTipoDocumentoManuale(String descTipoDocumentoManuale) {
		this.descTipoDocumentoManuale = descTipoDocumentoManuale;
	}
	
	public Integer getIdTipoProtDocumento() {
		return idTipoProtDocumento;
	}

	public void setIdTipoProtDocumento(Integer idTipoProtDocumento) {
		this.idTipoProtDocumento = idTipoProtDocumento;
	}
	
	
}
