/*
 * JAXB-bound bean holding a protocol type string, a page number and four int coordinates,
 * exchanged through property access in propOrder order. Values are stored as given: nothing checks
 * the page range or any relation among the four coordinates.
 */
package it.csi.smrcomms.siapcommws.dto.smrcomm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(name = "datiProtocolloVO", propOrder =
	{
		"tipoProtocollo",
		"numeroPaginaProtocollo", 
		"coordXsxProtocollo", 
		"coordXdxProtocollo",
		"coordYAltoProtocollo",
		"coordYBassoProtocollo"
	})
public class DatiProtocolloVO {

	private String tipoProtocollo;
	private int numeroPaginaProtocollo;
	private int coordXsxProtocollo;
	private int coordXdxProtocollo;
	private int coordYAltoProtocollo;
	private int coordYBassoProtocollo;

	// No-argument constructor that JAXB uses to create instances.
	public DatiProtocolloVO() {
		super();
	}

	// Only tipoProtocollo is marked required; the int properties cannot be null, so they are
	// always written and read back as 0 when never set.
	@XmlElement(required=true)
	public String getTipoProtocollo() {
		return tipoProtocollo;
	}

	public void setTipoProtocollo(String tipoProtocollo) {
		this.tipoProtocollo = tipoProtocollo;
	}

	public int getNumeroPaginaProtocollo() {
		return numeroPaginaProtocollo;
	}

	public void setNumeroPaginaProtocollo(int numeroPaginaProtocollo) {
		this.numeroPaginaProtocollo = numeroPaginaProtocollo;
	}

	public int getCoordXsxProtocollo() {
		return this.coordXsxProtocollo;
	}

	public void setCoordXsxProtocollo(int coordXsxProtocollo) {
		this.coordXsxProtocollo = coordXsxProtocollo;
	}

	public int getCoordXdxProtocollo() {
		return coordXdxProtocollo;
	}

	public void setCoordXdxProtocollo(int coordXdxProtocollo) {
		this.coordXdxProtocollo = coordXdxProtocollo;
	}

	public int getCoordYAltoProtocollo() {
		return coordYAltoProtocollo;
	}

	public void setCoordYAltoProtocollo(int coordYAltoProtocollo) {
		this.coordYAltoProtocollo = coordYAltoProtocollo;
	}

	public int getCoordYBassoProtocollo() {
		return coordYBassoProtocollo;
	}

	public void setCoordYBassoProtocollo(int coordYBassoProtocollo) {
		this.coordYBassoProtocollo = coordYBassoProtocollo;
	}
	
}
