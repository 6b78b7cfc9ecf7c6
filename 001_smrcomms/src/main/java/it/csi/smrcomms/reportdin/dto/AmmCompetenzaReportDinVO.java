package it.csi.smrcomms.reportdin.dto;

import java.io.Serializable;

public class AmmCompetenzaReportDinVO implements Serializable {

	private static final long serialVersionUID = -3672995125662626813L;

	private String idAmmCompetenza = null;
	private String idAmmCompetenzaPadre = null;
	private String codiceAmministrazione = null;
	private String descrizione = null;
	private String siglaAmministrazione = null;
	private byte[] logo = null;
	private byte[] logoPng = null;
	private String denominazione1 = null;
	private String denominazione2 = null;
	private String denominazione3 = null;
	private String responsabile = null;
	private String tipoAmministrazione = null;
	private String capoluogo = null;
	
	private String ruolo;
	private String telefono;
	private String fax;
	private String email;
	
	private String codiceFiscale;
  private String partitaIva;
  
	private String idAmmCompetenzaDestinazione = null;
	private String savIstatProvincia;
		
	
	/**
	 * @return the idAmmCompetenza
	 */
	public String getIdAmmCompetenza() {
		return idAmmCompetenza;
	}
	/**
	 * @param idAmmCompetenza the idAmmCompetenza to set
	 */
	public void setIdAmmCompetenza(String idAmmCompetenza) {
		this.idAmmCompetenza = idAmmCompetenza;
	}
	/**
	 * @return the idAmmCompetenza
	 */
	public Long getIdAmmCompetenzaLong() {
		try {
			return new Long(idAmmCompetenza);
		} catch(Exception ex) {
			return null;
		}
	}
	/**
	 * @param idAmmCompetenza the idAmmCompetenza to set
	 */
	public void setIdAmmCompetenzaLong(Long idAmmCompetenza) {
		this.idAmmCompetenza = (idAmmCompetenza==null ? null : idAmmCompetenza.toString()) ;
	}
	/**
	 * @return the idAmmCompetenzaPadre
	 */
	public String getIdAmmCompetenzaPadre() {
		return idAmmCompetenzaPadre;
	}
	/**
	 * @param idAmmCompetenzaPadre the idAmmCompetenzaPadre to set
	 */
	public void setIdAmmCompetenzaPadre(String idAmmCompetenzaPadre) {
		this.idAmmCompetenzaPadre = idAmmCompetenzaPadre;
	}
	/**
	 * @return the idAmmCompetenzaPadre
	 */
	public Long getIdAmmCompetenzaPadreLong() {
		try {
			return new Long(idAmmCompetenzaPadre);
		} catch(Exception ex) {
			return null;
		}
	}
	/**
	 * @param idAmmCompetenzaPadre the idAmmCompetenzaPadre to set
	 */
	public void setIdAmmCompetenzaPadreLong(Long idAmmCompetenzaPadre) {
		this.idAmmCompetenzaPadre = (idAmmCompetenzaPadre==null ? null : idAmmCompetenzaPadre.toString()) ;
	}
	/**
	 * @param codiceAmministrazione the codiceAmministrazione to set
	 */
	public void setCodiceAmministrazione(String codiceAmministrazione) {
		this.codiceAmministrazione = codiceAmministrazione;
	}
	/**
	 * @return the codiceAmministrazione
	 */
	public String getCodiceAmministrazione() {
		return codiceAmministrazione;
	}
	/**
	 * @param descrizione the descrizione to set
	 */
	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}
	/**
	 * @return the descrizione
	 */
	public String getDescrizione() {
		return descrizione;
	}
	/**
	 * @param siglaAmministrazione the siglaAmministrazione to set
	 */
	public void setSiglaAmministrazione(String siglaAmministrazione) {
		this.siglaAmministrazione = siglaAmministrazione;
	}
	/**
	 * @return the siglaAmministrazione
	 */
	public String getSiglaAmministrazione() {
		return siglaAmministrazione;
	}
	/**
	 * @param logo the logo to set
	 */
	public void setLogo(byte[] logo) {
		this.logo = logo;
	}
	/**
	 * @return the logo
	 */
	public byte[] getLogo() {
		return logo;
	}
	/**
	 * @param denominazione1 the denominazione1 to set
	 */
	public void setDenominazione1(String denominazione1) {
		this.denominazione1 = denominazione1;
	}
	/**
	 * @return the denominazione1
	 */
	public String getDenominazione1() {
		return denominazione1;
	}
	/**
	 * @param denominazione2 the denominazione2 to set
	 */
	public void setDenominazione2(String denominazione2) {
		this.denominazione2 = denominazione2;
	}
	/**
	 * @return the denominazione2
	 */
	public String getDenominazione2() {
		return denominazione2;
	}
	/**
	 * @param denominazione3 the denominazione3 to set
	 */
	public void setDenominazione3(String denominazione3) {
		this.denominazione3 = denominazione3;
	}
	/**
	 * @return the denominazione3
	 */
	public String getDenominazione3() {
		return denominazione3;
	}
	
	/**
	 * @param responsabile the responsabile to set
	 */
	public void setResponsabile(String responsabile) {
		this.responsabile = responsabile;
	}
	/**
	 * @return the responsabile
	 */
	public String getResponsabile() {
		return responsabile;
	}
	/**
	 * @param tipoAmministrazione the tipoAmministrazione to set
	 */
	public void setTipoAmministrazione(String tipoAmministrazione) {
		this.tipoAmministrazione = tipoAmministrazione;
	}
	/**
	 * @return the tipoAmministrazione
	 */
	public String getTipoAmministrazione() {
		return tipoAmministrazione;
	}
	
	
	/**
	 * @param capoluogo the capoluogo to set
	 */
	public void setCapoluogo(String capoluogo) {
		this.capoluogo = capoluogo;
	}
	/**
	 * @return the capoluogo
	 */
	public String getCapoluogo() {
		return capoluogo;
	}
	/**
	 * @param ruolo the ruolo to set
	 */
	public void setRuolo(String ruolo) {
		this.ruolo = ruolo;
	}
	
	/**
	 * @return the ruolo
	 */
	public String getRuolo() {
		return this.ruolo;
	}
	
	/**
	 * @param telefono the telefono to set
	 */
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
	
	/**
	 * @return the telefono
	 */
	public String getTelefono() {
		return this.telefono;
	}
	
	/**
	 * @param fax the fax to set
	 */
	public void setFax(String fax) {
		this.fax = fax;
	}
	
	/**
	 * @return the fax
	 */
	public String getFax() {
		return this.fax;
	}
	
	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}
	
	/**
	 * @return the email
	 */
	public String getEmail() {
		return this.email;
	}
	
	
	/**
	 * @param savIstatProvincia the savIstatProvincia to set
	 */
	public void setSavIstatProvincia(String savIstatProvincia) {
		this.savIstatProvincia = savIstatProvincia;
	}
	
	/**
	 * @return the savIstatProvincia
	 */
	public String getSavIstatProvincia() {
		return this.savIstatProvincia;
	}
  /**
   * @return the codiceFiscale
   */
  public String getCodiceFiscale()
  {
    return codiceFiscale;
  }
  /**
   * @param codiceFiscale the codiceFiscale to set
   */
  public void setCodiceFiscale(String codiceFiscale)
  {
    this.codiceFiscale = codiceFiscale;
  }
  /**
   * @return the partitaIva
   */
  public String getPartitaIva()
  {
    return partitaIva;
  }
  /**
   * @param partitaIva the partitaIva to set
   */
  public void setPartitaIva(String partitaIva)
  {
    this.partitaIva = partitaIva;
  }
  
  /**
   * @return the logoPng
   */
  public byte[] getLogoPng() {
	
	 return logoPng;
  }
  
  /**
   * @param logoPng the logoPng to set
   */
  public void setLogoPng(byte[] logoPng) {
	
	 this.logoPng = logoPng;
  }
  
  /**
	 * @param idAmmCompetenzaDestinazione
	 *          the idAmmCompetenzaDestinazione to set
	 */
	public void setIdAmmCompetenzaDestinazione(String idAmmCompetenzaDestinazione)
	{
		this.idAmmCompetenzaDestinazione = idAmmCompetenzaDestinazione;
	}

	/**
	 * @return the idAmmCompetenzaDestinazione
	 */
	public String getIdAmmCompetenzaDestinazione()
	{
		return idAmmCompetenzaDestinazione;
	}
	
	/**
	 * @return the idAmmCompetenzaDestinazione
	 */
	public Long getIdAmmCompetenzaDestinazioneLong()
	{
		try
		{
			return new Long(idAmmCompetenzaDestinazione);
		}
		catch (Exception ex)
		{
			return null;
		}
	}
	/**
	 * @param idAmmCompetenzaDestinazione
	 *          the idAmmCompetenzaDestinazione to set
	 */
	public void setIdAmmCompetenzaDestinazioneLong(Long idAmmCompetenzaDestinazione)
	{
		this.idAmmCompetenzaDestinazione = (idAmmCompetenzaDestinazione == null ? null : idAmmCompetenzaDestinazione.toString());
	}
}
