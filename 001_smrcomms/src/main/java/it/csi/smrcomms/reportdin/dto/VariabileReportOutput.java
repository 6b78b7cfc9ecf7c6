/*
 * Wraps a VariabileReportVO with a name; TipologiaReportVO's validation unwraps each element of
 * its variable array and reads only the wrapped object, never the name.
 */
package it.csi.smrcomms.reportdin.dto;

import java.io.Serializable;

public class VariabileReportOutput implements Serializable{
	private static final long serialVersionUID = -7429972956788285240L;
	
	private String nome;
	private VariabileReportVO variabileReportVO;
	
	
	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public VariabileReportVO getVariabileReportVO() {
		return variabileReportVO;
	}

	public void setVariabileReportVO(VariabileReportVO variabileReportVO) {
		this.variabileReportVO = variabileReportVO;
	}
	
	

}
