/*
 * Subclass of CSIException that carries an int codiceErrore next to its message; the code is fixed
 * by the single constructor and has no setter.
 */
package it.csi.smrcomms.smrcomm.exception;

import it.csi.csi.wrapper.CSIException;

public class SmrcommInternalException extends CSIException {

	private static final long serialVersionUID = 2291837650133957211L;
	private int codiceErrore;

	public SmrcommInternalException(String msg, int codiceErrore) {
		super(msg);
		this.codiceErrore = codiceErrore;
	}

	public int getCodiceErrore() {
		return this.codiceErrore;
	}

}
