/*
 * Pairs a numeric id with a ValoriVariabileVO. TipologiaReportVO counts a multi-selection entry as
 * chosen when this id, turned into text, is non-empty, so entries there need numVariabile set.
 */
package it.csi.smrcomms.reportdin.dto;

import it.csi.smrcomms.rpparser.dto.ValoriVariabileVO;

import java.io.Serializable;

public class ValoriVariabileOutput implements Serializable{
	private static final long serialVersionUID = -1563539507733993936L;
	private Long numVariabile;
	private ValoriVariabileVO valVariabileVO;
	
	public Long getNumVariabile() {
		return numVariabile;
	}
	public void setNumVariabile(Long numVariabile) {
		this.numVariabile = numVariabile;
	}
	public ValoriVariabileVO getValVariabileVO() {
		return valVariabileVO;
	}
	public void setValVariabileVO(ValoriVariabileVO valVariabileVO) {
		this.valVariabileVO = valVariabileVO;
	}

}
