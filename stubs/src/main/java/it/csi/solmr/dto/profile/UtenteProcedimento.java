// Stand-in for SOLMR's UtenteProcedimento (outside code): a level the user is enabled for in the procedimento.
package it.csi.solmr.dto.profile;

import java.io.Serializable;

public class UtenteProcedimento implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long extIdLivello;

	public Long getExtIdLivello() {
		return extIdLivello;
	}

	public void setExtIdLivello(Long extIdLivello) {
		this.extIdLivello = extIdLivello;
	}
}
