package it.csi.smrcomms.smrcomm.dto.agriwell;

import java.io.Serializable;

public class AgriWellFolderVO implements Serializable {

	private static final long serialVersionUID = -7179275758028796294L;
	private String nomeFolder;
	private long idNomeFolder;
	private String codiceIcona;
	private String hasChildren;

	/**
	 * @return the nomeFolder
	 */
	public String getNomeFolder() {
		return this.nomeFolder;
	}

	/**
	 * @param nomeFolder the nomeFolder to set
	 */
	public void setNomeFolder(final String nomeFolder) {
		this.nomeFolder = nomeFolder;
	}

	/**
	 * @return the idNomeFolder
	 */
	public long getIdNomeFolder() {
		return this.idNomeFolder;
	}

	/**
	 * @param idNomeFolder the idNomeFolder to set
	 */
	public void setIdNomeFolder(final long idNomeFolder) {
		this.idNomeFolder = idNomeFolder;
	}

	/**
	 * @return the codiceIcona
	 */
	public String getCodiceIcona() {
		return this.codiceIcona;
	}

	/**
	 * @param codiceIcona the codiceIcona to set
	 */
	public void setCodiceIcona(final String codiceIcona) {
		this.codiceIcona = codiceIcona;
	}

	/**
	 * @return the hasChildren
	 */
	public String getHasChildren() {
		return this.hasChildren;
	}

	/**
	 * @param hasChildren the hasChildren to set
	 */
	public void setHasChildren(final String hasChildren) {
		this.hasChildren = hasChildren;
	}

}
