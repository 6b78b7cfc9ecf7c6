/*
 * Serializable holder that pairs a string id with a MacroCategoriaReportVO through plain accessors
 * with no checks.
 */
package it.csi.smrcomms.reportdin.dto;

import java.io.Serializable;

public class MacroCategoriaReportOutput implements Serializable{

	private static final long serialVersionUID = 3178511313210681806L;

	/**
	 * The id is a free String; nothing here ties it to the wrapped object.
	 */
	private String id;
	private MacroCategoriaReportVO macroCategoriaRepVo;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public MacroCategoriaReportVO getMacroCategoriaRepVo() {
		return macroCategoriaRepVo;
	}
	public void setMacroCategoriaRepVo(MacroCategoriaReportVO macroCategoriaRepVo) {
		this.macroCategoriaRepVo = macroCategoriaRepVo;
	}
	
	
}
