/*
 * JAXB bean carrying an outcome code and a message, bound through its getters and setters and
 * written in the order esito, then messaggio. The code is a primitive int, so it defaults to 0
 * when never set.
 */
package it.csi.smrcomms.siapcommws.dto.smrcomm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(name = "esitoVO", propOrder =
	{
		"esito",
		"messaggio"
	})
public class EsitoVO {

	private int esito;
	private String messaggio;

	public int getEsito() {
		return esito;
	}

	public void setEsito(int esito) {
		this.esito = esito;
	}

	public String getMessaggio() {
		return messaggio;
	}

	public void setMessaggio(String messaggio) {
		this.messaggio = messaggio;
	}

}
