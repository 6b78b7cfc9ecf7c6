/*
 * JAXB-bound result for one document: an EsitoVO, a document index and two protocol number and
 * date pairs, with dates carried as XMLGregorianCalendar. No constructor is declared, so the
 * implicit public no-argument one serves JAXB.
 */
package it.csi.smrcomms.siapcommws.dto.smrcomm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(name = "esitoDocumentoVO", propOrder =
	{
		"esitoVO",
		"idDocumentoIndex", 
		"numeroProtocolloDocumento", 
		"dataProtocolloDocumento",
		"numeroProtocolloEmergenza",
		"dataProtocolloEmergenza"
	})
public class EsitoDocumentoVO {

	private EsitoVO esitoVO;
	// Primitive long, unlike the Long in AgriWellDocumentoVO: it cannot be null, is always
	// marshalled, and reads 0 when never set; passing a null Long to the setter throws
	// NullPointerException on unboxing.
	private long idDocumentoIndex;
	private String numeroProtocolloDocumento;
	private XMLGregorianCalendar dataProtocolloDocumento;
	private String numeroProtocolloEmergenza;
	private XMLGregorianCalendar dataProtocolloEmergenza;

	public EsitoVO getEsitoVO() {
		return esitoVO;
	}

	public void setEsitoVO(EsitoVO esitoVO) {
		this.esitoVO = esitoVO;
	}


	public long getIdDocumentoIndex() {
		return idDocumentoIndex;
	}

	public void setIdDocumentoIndex(long idDocumentoIndex) {
		this.idDocumentoIndex = idDocumentoIndex;
	}

	public String getNumeroProtocolloDocumento() {
		return numeroProtocolloDocumento;
	}

	public void setNumeroProtocolloDocumento(String numeroProtocolloDocumento) {
		this.numeroProtocolloDocumento = numeroProtocolloDocumento;
	}

	// Declares the element as xs:dateTime in the schema instead of leaving JAXB to infer the
	// calendar's type; the emergency date below gets the same treatment.
	@XmlSchemaType(name="dateTime")
	public XMLGregorianCalendar getDataProtocolloDocumento() {
		return dataProtocolloDocumento;
	}

	public void setDataProtocolloDocumento(XMLGregorianCalendar dataProtocolloDocumento) {
		this.dataProtocolloDocumento = dataProtocolloDocumento;
	}

	public String getNumeroProtocolloEmergenza() {
		return numeroProtocolloEmergenza;
	}

	public void setNumeroProtocolloEmergenza(String numeroProtocolloEmergenza) {
		this.numeroProtocolloEmergenza = numeroProtocolloEmergenza;
	}

	@XmlSchemaType(name="dateTime")
	public XMLGregorianCalendar getDataProtocolloEmergenza() {
		return dataProtocolloEmergenza;
	}

	public void setDataProtocolloEmergenza(XMLGregorianCalendar dataProtocolloEmergenza) {
		this.dataProtocolloEmergenza = dataProtocolloEmergenza;
	}

}
