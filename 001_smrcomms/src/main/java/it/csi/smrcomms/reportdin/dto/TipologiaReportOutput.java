/*
 * Pairs a string id with a TipologiaReportVO so both travel together; the id is never compared
 * with the wrapped object's idRptTipologia, and either may be null.
 */
package it.csi.smrcomms.reportdin.dto;

import java.io.Serializable;

public class TipologiaReportOutput implements Serializable{
	
	private static final long serialVersionUID = -115736289793451864L;
	
	
	/** Id del campo tipologia della tabella RPT_R_TIPOLOGIA 
	 */
	private String id;
	
	private TipologiaReportVO tipologiaRepVo;
	
	
	public TipologiaReportVO getTipologiaRepVo() {
		return tipologiaRepVo;
	}
	public void setTipologiaRepVo(TipologiaReportVO tipologiaRepVo) {
		this.tipologiaRepVo = tipologiaRepVo;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	

}
