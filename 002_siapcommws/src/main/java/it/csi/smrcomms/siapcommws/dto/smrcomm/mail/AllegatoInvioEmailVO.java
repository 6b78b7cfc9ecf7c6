/*
 * Plain serializable holder for one e-mail attachment record with no JAXB annotations. It holds
 * its own id, an idRichiestaInvioEmail of the same name and type as the identifier in
 * RichiestaInvioEmailVO, a file name, a MIME type and an external document id, all settable to
 * null.
 */
package it.csi.smrcomms.siapcommws.dto.smrcomm.mail;

import java.io.Serializable;

public class AllegatoInvioEmailVO implements Serializable {
	
	/**
	 * Fixed so that serialized instances stay readable across builds. Changing it makes previously
	 * serialized objects fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1605458859637691487L;
	private Long idAllegatoInvioEmail;
	private Long idRichiestaInvioEmail;
	private String nomeFile;
	private String mimeType;
	private Long extIdDocumentoIndex;
	
	public Long getIdAllegatoInvioEmail() {
		return idAllegatoInvioEmail;
	}
	public void setIdAllegatoInvioEmail(Long idAllegatoInvioEmail) {
		this.idAllegatoInvioEmail = idAllegatoInvioEmail;
	}
	public Long getIdRichiestaInvioEmail() {
		return idRichiestaInvioEmail;
	}
	public void setIdRichiestaInvioEmail(Long idRichiestaInvioEmail) {
		this.idRichiestaInvioEmail = idRichiestaInvioEmail;
	}
	public String getNomeFile() {
		return nomeFile;
	}
	public void setNomeFile(String nomeFile) {
		this.nomeFile = nomeFile;
	}
	public String getMimeType() {
		return mimeType;
	}
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
	public Long getExtIdDocumentoIndex() {
		return extIdDocumentoIndex;
	}
	public void setExtIdDocumentoIndex(Long extIdDocumentoIndex) {
		this.extIdDocumentoIndex = extIdDocumentoIndex;
	}
	
	

}
