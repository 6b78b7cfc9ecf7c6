/*
 * Carries one document's metadata, with its list of name/value metadata entries, for the
 * archiviaProtocollaDocumento operation, and is bound to XML by JAXB. Property access means JAXB
 * reads and writes values through the getter/setter pairs, not the fields, so the annotations sit
 * on the getters. The propOrder list fixes the element order in the schema and must name every
 * property exactly as the getters spell it. Adding, renaming or dropping a property without
 * updating that list makes JAXB context creation fail.
 */
package it.csi.smrcomms.siapcommws.dto.smrcomm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(name = "siapCommWsDocumentoVO", propOrder = {
    "nomeFile",
    "idTipoDocumento",
    "estensione",
    "idLivello",
    "dataInserimento",
    "noteDocumento",
    "numeroRepertorio",
    "dataRepertorio",
    "anno",
    "nomeCartella",
    "idAzienda",
    "idIntermediario",
    "daFirmare",
    "flagCartellaDaCreare",
    "identificativo",
    "numeroDomanda",
    "metadati",
    "codiceVisibilitaDoc",
    "descTipoDocumentoManuale"
})
public class SiapCommWsDocumentoVO {
    // Fields of wrapper type (Long, String, the calendars, the list) stay null when unset and are
    // then left out of the XML. The primitive idTipoDocumento and anno instead default to 0, so a
    // missing value and an explicit 0 cannot be told apart.
    private String nomeFile;
    private long idTipoDocumento;
    private String estensione;
    private Long idLivello;
    private XMLGregorianCalendar dataInserimento;
    private String noteDocumento;
    private String numeroRepertorio;
    private XMLGregorianCalendar dataRepertorio;
    private int anno;
    private String nomeCartella;
    private Long idAzienda;
    private Long idIntermediario;
    private String daFirmare;
    private String flagCartellaDaCreare;
    private String identificativo;
    private String numeroDomanda;
    private List<SiapCommWsMetadatoVO> metadati;
    private String codiceVisibilitaDoc;
    private String descTipoDocumentoManuale;

    // This element is required in the generated schema, as are estensione, dataInserimento,
    // nomeCartella and codiceVisibilitaDoc. The flag shapes the contract only: nothing in this
    // class rejects a null value.
    @XmlElement(required=true)
    public String getNomeFile() {
        return nomeFile;
    }
    public void setNomeFile(String nomeFile) {
        this.nomeFile = nomeFile;
    }
    public long getIdTipoDocumento() {
        return idTipoDocumento;
    }
    public void setIdTipoDocumento(long idTipoDocumento) {
        this.idTipoDocumento = idTipoDocumento;
    }
    @XmlElement(required=true)
    public String getEstensione() {
        return estensione;
    }
    public void setEstensione(String estensione) {
        this.estensione = estensione;
    }
    public Long getIdLivello() {
        return idLivello;
    }
    public void setIdLivello(Long idLivello) {
        this.idLivello = idLivello;
    }

    // Serialized as xsd:dateTime, so the calendar's date, time and any timezone offset all travel
    // in the element. dataRepertorio below uses the same mapping but is optional.
    @XmlElement(required=true)
    @XmlSchemaType(name = "dateTime")
    public XMLGregorianCalendar getDataInserimento() {
        return dataInserimento;
    }
    public void setDataInserimento(XMLGregorianCalendar dataInserimento) {
        this.dataInserimento = dataInserimento;
    }
    public String getNoteDocumento() {
        return noteDocumento;
    }
    public void setNoteDocumento(String noteDocumento) {
        this.noteDocumento = noteDocumento;
    }
    public String getNumeroRepertorio() {
        return numeroRepertorio;
    }
    public void setNumeroRepertorio(String numeroRepertorio) {
        this.numeroRepertorio = numeroRepertorio;
    }
    @XmlSchemaType(name = "dateTime")
    public XMLGregorianCalendar getDataRepertorio() {
        return dataRepertorio;
    }
    public void setDataRepertorio(XMLGregorianCalendar dataRepertorio) {
        this.dataRepertorio = dataRepertorio;
    }
    // Because this is a primitive int, an unset value is still written to the XML, carrying 0.
    public int getAnno() {
        return anno;
    }
    public void setAnno(int anno) {
        this.anno = anno;
    }
    @XmlElement(required=true)
    public String getNomeCartella() {
        return nomeCartella;
    }
    public void setNomeCartella(String nomeCartella) {
        this.nomeCartella = nomeCartella;
    }
    public Long getIdAzienda() {
        return idAzienda;
    }
    public void setIdAzienda(Long idAzienda) {
        this.idAzienda = idAzienda;
    }
    public Long getIdIntermediario() {
        return idIntermediario;
    }
    public void setIdIntermediario(Long idIntermediario) {
        this.idIntermediario = idIntermediario;
    }
    public String getDaFirmare() {		
        return daFirmare;
    }
    public void setDaFirmare(String daFirmare) {		
        this.daFirmare = daFirmare;
    }
    public String getFlagCartellaDaCreare() {
        return flagCartellaDaCreare;
    }
    public void setFlagCartellaDaCreare(String flagCartellaDaCreare) {
        this.flagCartellaDaCreare = flagCartellaDaCreare;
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
    // Each list entry becomes one repeated metadati element of type siapCommWsMetadatoVO, and a
    // null list produces no elements. The setter keeps the caller's list instance, so later
    // changes to that list show up here.
    public List<SiapCommWsMetadatoVO> getMetadati() {
        return metadati;
    }
    public void setMetadati(List<SiapCommWsMetadatoVO> metadati) {
        this.metadati = metadati;
    }
    @XmlElement(required=true)
    public String getCodiceVisibilitaDoc() {
        return codiceVisibilitaDoc;
    }
    public void setCodiceVisibilitaDoc(String codiceVisibilitaDoc) {
        this.codiceVisibilitaDoc = codiceVisibilitaDoc;
    }
    public String getDescTipoDocumentoManuale() {
        return descTipoDocumentoManuale;
    }
    public void setDescTipoDocumentoManuale(String descTipoDocumentoManuale) {
        this.descTipoDocumentoManuale = descTipoDocumentoManuale;
    }
}
