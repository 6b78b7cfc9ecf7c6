/*
 * JAXB-bound bean for one mail: mittente and its display name, the destinatariA and destinatariCc
 * address lists, oggetto, testo and an optional allegati list. Property access makes JAXB read and
 * write through the getters and setters, emitting elements in propOrder order.
 */
package it.csi.smrcomms.siapcommws.dto.smrcomm;

import it.csi.smrcomms.siapcommws.dto.smrcomm.mail.AllegatoInvioEmailVO;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every mapped property must appear exactly once in propOrder; adding a getter and setter pair
 * without listing it makes JAXB fail while building its context.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(name = "datiMailVO", propOrder =
	{
		"mittente",
		"destinatariA",
		"allegati", 
		"oggetto",
		"testo",
		"mittenteDisplayName",
		"destinatariCc"
	})
public class DatiMailVO {

	private String mittente;
	private List<String> destinatariA;
	private List<AllegatoInvioEmailVO> allegati;
	private String oggetto;
	private String testo;
	private String mittenteDisplayName;
	
	private List<String> destinatariCc;

	// JAXB needs a no-argument constructor to create instances when unmarshalling.
	public DatiMailVO() {
		super();
	}

	// required=true marks the element as mandatory in the generated schema only; the getter still
	// returns null when the value was never set.
	@XmlElement(required=true)
	public String getMittente() {
		return mittente;
	}

	public void setMittente(String mittente) {
		this.mittente = mittente;
	}

	@XmlElement(required=true)
	public List<String> getDestinatariA() {
		return destinatariA;
	}

	public void setDestinatariA(List<String> destinatariA) {
		this.destinatariA = destinatariA;
	}
	
	
	// Lacking required=true, this list is optional in the schema, unlike both address lists.
	public List<AllegatoInvioEmailVO> getAllegati() {
		return allegati;
	}

	public void setAllegati(List<AllegatoInvioEmailVO> allegati) {
		this.allegati = allegati;
	}

	@XmlElement(required=true)
	public String getOggetto() {
		return oggetto;
	}

	public void setOggetto(String oggetto) {
		this.oggetto = oggetto;
	}

	@XmlElement(required=true)
	public String getTesto() {
		return testo;
	}
	
	public void setTesto(String testo) {
		this.testo = testo;
	}
	
	@XmlElement(required=true)
	public String getMittenteDisplayName() {
		return mittenteDisplayName;
	}

	public void setMittenteDisplayName(String mittenteDisplayName) {
		this.mittenteDisplayName = mittenteDisplayName;
	}

	@XmlElement(required=true)
	public List<String> getDestinatariCc() {
		return destinatariCc;
	}

	public void setDestinatariCc(List<String> destinatariCc) {
		this.destinatariCc = destinatariCc;
	}
}
