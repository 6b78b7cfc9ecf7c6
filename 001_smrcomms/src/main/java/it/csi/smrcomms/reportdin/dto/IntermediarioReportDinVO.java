package it.csi.smrcomms.reportdin.dto;

import java.io.Serializable;
import java.util.Date;

public class IntermediarioReportDinVO implements Serializable {

	private static final long serialVersionUID = -233472875533232814L;

	private String idIntermediario = null;
	private String denominazione = null;
	private String codiceFiscale = null;
	private String indirizzo = null;
	private String cap = null;
	private String comune = null;
	private String tipoIntermediario = null;
	private String livello = null;
	private String idIntermediarioPadre;
	private UfficioZonaIntermediarioReportDinVO ufficioZonaIntermediarioVO;
	private String partitaIva = null;
	private Date dataFineValidita = null;
	
	private String istatProvinciaIntermediario ;
	private String provinciaIntermediario ;
	private String responsabile ;
	
	private String telefonoIntermediario;
  private String faxIntermediario;
  private String eMailIntermediario;
  private String pecIntermediario;
	/**
	 * @return the idIntermediario
	 */
	public String getIdIntermediario()
	{
		return idIntermediario;
	}
	/**
	 * @param idIntermediario
	 *          the idIntermediario to set
	 */
	public void setIdIntermediario(String idIntermediario)
	{
		this.idIntermediario = idIntermediario;
	}
	/**
	 * @return the idIntermediario
	 */
	public Long getIdIntermediarioLong()
	{
		try
		{
			return new Long(idIntermediario);
		}
		catch (Exception ex)
		{
			return null;
		}
	}
	/**
	 * @param idIntermediario
	 *          the idIntermediario to set
	 */
	public void setIdIntermediarioLong(Long idIntermediario)
	{
		this.idIntermediario = (idIntermediario == null ? null : idIntermediario.toString());
	}
	
	/**
	 * @param denominazione
	 *          the denominazione to set
	 */
	public void setDenominazione(String denominazione)
	{
		this.denominazione = denominazione;
	}
	/**
	 * @return the denominazione
	 */
	public String getDenominazione()
	{
		return denominazione;
	}
	/**
	 * @param codiceFiscale
	 *          the codiceFiscale to set
	 */
	public void setCodiceFiscale(String codiceFiscale)
	{
		this.codiceFiscale = codiceFiscale;
	}
	/**
	 * @return the codiceFiscale
	 */
	public String getCodiceFiscale()
	{
		return codiceFiscale;
	}
	/**
	 * @param indirizzo
	 *          the indirizzo to set
	 */
	public void setIndirizzo(String indirizzo)
	{
		this.indirizzo = indirizzo;
	}
	/**
	 * @return the indirizzo
	 */
	public String getIndirizzo()
	{
		return indirizzo;
	}
	/**
	 * @param cap
	 *          the cap to set
	 */
	public void setCap(String cap)
	{
		this.cap = cap;
	}
	/**
	 * @return the cap
	 */
	public String getCap()
	{
		return cap;
	}
	/**
	 * @param comune
	 *          the comune to set
	 */
	public void setComune(String comune)
	{
		this.comune = comune;
	}
	/**
	 * @return the comune
	 */
	public String getComune()
	{
		return comune;
	}
	/**
	 * @param tipoIntermediario
	 *          the tipoIntermediario to set
	 */
	public void setTipoIntermediario(String tipoIntermediario)
	{
		this.tipoIntermediario = tipoIntermediario;
	}
	/**
	 * @return the tipoIntermediario
	 */
	public String getTipoIntermediario()
	{
		return tipoIntermediario;
	}
	/**
	 * @param livello
	 *          the livello to set
	 */
	public void setLivello(String livello)
	{
		this.livello = livello;
	}
	/**
	 * @return the livello
	 */
	public String getLivello()
	{
		return livello;
	}
	
	
	/**
	 * @param idIntermediarioPadre
	 *          the idIntermediarioPadre to set
	 */
	public void setIdIntermediarioPadre(String idIntermediarioPadre)
	{
		this.idIntermediarioPadre = idIntermediarioPadre;
	}
	/**
	 * @return the idIntermediarioPadre
	 */
	public String getIdIntermediarioPadre()
	{
		return idIntermediarioPadre;
	}
	/**
	 * @param ufficioZonaIntermediarioVO
	 *          the ufficioZonaIntermediarioVO to set
	 */
	public void setUfficioZonaIntermediarioVO(
	    UfficioZonaIntermediarioReportDinVO ufficioZonaIntermediarioVO)
	{
		this.ufficioZonaIntermediarioVO = ufficioZonaIntermediarioVO;
	}
	/**
	 * @return the ufficioZonaIntermediarioVO
	 */
	public UfficioZonaIntermediarioReportDinVO getUfficioZonaIntermediarioVO()
	{
		return ufficioZonaIntermediarioVO;
	}

	/**
	 * @param partitaIva
	 *          the partitaIva to set
	 */
	public void setPartitaIva(String partitaIva)
	{
		this.partitaIva = partitaIva;
	}
	/**
	 * @return the partitaIva
	 */
	public String getPartitaIva()
	{
		return partitaIva;
	}

	/**
	 * @param dataFineValidita
	 *          the dataFineValidita to set
	 */
	public void setDataFineValidita(Date dataFineValidita)
	{
		this.dataFineValidita = dataFineValidita;
	}
	/**
	 * @return the dataFineValidita
	 */
	public Date getDataFineValidita()
	{
		return dataFineValidita;
	}
	/**
	 * @param istatProvinciaIntermediario
	 *          the istatProvinciaIntermediario to set
	 */
	public void setIstatProvinciaIntermediario(String istatProvinciaIntermediario)
	{
		this.istatProvinciaIntermediario = istatProvinciaIntermediario;
	}
	
	/**
	 * @return the istatProvinciaIntermediario
	 */
	public String getIstatProvinciaIntermediario()
	{
		return this.istatProvinciaIntermediario;
	}
	
	/**
	 * @param provinciaIntermediario
	 *          the provinciaIntermediario to set
	 */
	public void setProvinciaIntermediario(String provinciaIntermediario)
	{
		this.provinciaIntermediario = provinciaIntermediario;
	}
	
	/**
	 * @return the provinciaIntermediario
	 */
	public String getProvinciaIntermediario()
	{
		return this.provinciaIntermediario;
	}
	
	/**
	 * @param responsabile
	 *          the responsabile to set
	 */
	public void setResponsabile(String responsabile)
	{
		this.responsabile = responsabile;
	}
	
	/**
	 * @return the responsabile
	 */
	public String getResponsabile()
	{
		return this.responsabile;
	}
  /**
   * @return the telefonoIntermediario
   */
  public String getTelefonoIntermediario() {
    return telefonoIntermediario;
  }
  /**
   * @param telefonoIntermediario the telefonoIntermediario to set
   */
  public void setTelefonoIntermediario(String telefonoIntermediario) {
    this.telefonoIntermediario = telefonoIntermediario;
  }
  /**
   * @return the faxIntermediario
   */
  public String getFaxIntermediario() {
    return faxIntermediario;
  }
  /**
   * @param faxIntermediario the faxIntermediario to set
   */
  public void setFaxIntermediario(String faxIntermediario) {
    this.faxIntermediario = faxIntermediario;
  }
  /**
   * @return the eMailIntermediario
   */
  public String geteMailIntermediario() {
    return eMailIntermediario;
  }
  /**
   * @param eMailIntermediario the eMailIntermediario to set
   */
  public void seteMailIntermediario(String eMailIntermediario) {
    this.eMailIntermediario = eMailIntermediario;
  }
  /**
   * @return the pecIntermediario
   */
  public String getPecIntermediario() {
    return pecIntermediario;
  }
  /**
   * @param pecIntermediario the pecIntermediario to set
   */
  public void setPecIntermediario(String pecIntermediario) {
    this.pecIntermediario = pecIntermediario;
  }
}
