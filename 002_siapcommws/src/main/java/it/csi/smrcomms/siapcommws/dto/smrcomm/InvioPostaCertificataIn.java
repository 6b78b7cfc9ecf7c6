/*
 * Request wrapper with a single list of DatiMailVO; JAXB writes one arrEmail element per list
 * entry, and a null list writes none.
 */
package it.csi.smrcomms.siapcommws.dto.smrcomm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(name = "invioPostaCertificataIn", propOrder =
	{
		"arrEmail"
	})
public class InvioPostaCertificataIn {

	private List<DatiMailVO> arrEmail;

	public List<DatiMailVO> getArrEmail() {
		return arrEmail;
	}

	public void setArrEmail(List<DatiMailVO> arrEmail) {
		this.arrEmail = arrEmail;
	}

}
