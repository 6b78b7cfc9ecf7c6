/*
 * Response wrapper carrying one EsitoVO in the esito element, bound through its getter and setter;
 * an unset esito leaves the element out.
 */
package it.csi.smrcomms.siapcommws.dto.smrcomm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(name = "invioPostaCertificataOut", propOrder =
	{
		"esito"
	})
public class InvioPostaCertificataOut {

	private EsitoVO esito;

	public EsitoVO getEsito() {
		return esito;
	}

	public void setEsito(EsitoVO esito) {
		this.esito = esito;
	}

}
