/*
 * Plain serializable holder for one e-mail send request. It exposes emailMittente, oggetto, corpo,
 * a delay in seconds, flagProtocolla and several external ids through plain getter/setter pairs
 * that do no checks. Every id and count uses a wrapper type, so any of them can be null when not
 * supplied.
 */
package it.csi.smrcomms.siapcommws.dto.smrcomm.mail;

import java.io.Serializable;
import java.util.Date;

public class RichiestaInvioEmailVO implements Serializable {
	
	/**
	 * Fixed so that serialized requests stay readable across builds. Altering it breaks
	 * deserialization of instances written earlier.
	 */
	private static final long serialVersionUID = -1978508870176287006L;
	private Long idRichiestaInvioEmail;
	private String descrizioneRichiesta;
	/**
	 * A mutable java.util.Date: the getter and setter pass the same instance through. A caller
	 * that changes the returned Date therefore changes this request's stored value too.
	 */
	private Date dataRichiesta;
	private String emailMittente;
	private String oggetto;
	private String corpo;
	/**
	 * Declared as Integer rather than int, so an unset delay stays null instead of reading as 0
	 * seconds. Callers that unbox it must check for null first.
	 */
	private Integer secondiRitardo;
	private Integer extIdProcedimento;
	private Integer identificativoPraticaOrigine;
	private Integer extIdTipoDocumento;
	private String flagProtocolla;
	
	

	public Long getIdRichiestaInvioEmail() {
		return idRichiestaInvioEmail;
	}


	public void setIdRichiestaInvioEmail(Long idRichiestaInvioEmail) {
		this.idRichiestaInvioEmail = idRichiestaInvioEmail;
	}


	public String getDescrizioneRichiesta() {
		return descrizioneRichiesta;
	}


	public void setDescrizioneRichiesta(String descrizioneRichiesta) {
		this.descrizioneRichiesta = descrizioneRichiesta;
	}


	public Date getDataRichiesta() {
		return dataRichiesta;
	}


	public void setDataRichiesta(Date dataRichiesta) {
		this.dataRichiesta = dataRichiesta;
	}


	public String getEmailMittente() {
		return emailMittente;
	}


	public void setEmailMittente(String emailMittente) {
		this.emailMittente = emailMittente;
	}


	public String getOggetto() {
		return oggetto;
	}


	public void setOggetto(String oggetto) {
		this.oggetto = oggetto;
	}


	public String getCorpo() {
		return corpo;
	}


	public void setCorpo(String corpo) {
		this.corpo = corpo;
	}


	public Integer getSecondiRitardo() {
		return secondiRitardo;
	}


	public void setSecondiRitardo(Integer secondiRitardo) {
		this.secondiRitardo = secondiRitardo;
	}


	public Integer getExtIdProcedimento() {
		return extIdProcedimento;
	}


	public void setExtIdProcedimento(Integer extIdProcedimento) {
		this.extIdProcedimento = extIdProcedimento;
	}


	public Integer getIdentificativoPraticaOrigine() {
		return identificativoPraticaOrigine;
	}


	public void setIdentificativoPraticaOrigine(Integer identificativoPraticaOrigine) {
		this.identificativoPraticaOrigine = identificativoPraticaOrigine;
	}


	public Integer getExtIdTipoDocumento() {
		return extIdTipoDocumento;
	}


	public void setExtIdTipoDocumento(Integer extIdTipoDocumento) {
		this.extIdTipoDocumento = extIdTipoDocumento;
	}


	public String getFlagProtocolla() {
		return flagProtocolla;
	}


	public void setFlagProtocolla(String flagProtocolla) {
		this.flagProtocolla = flagProtocolla;
	}
}
