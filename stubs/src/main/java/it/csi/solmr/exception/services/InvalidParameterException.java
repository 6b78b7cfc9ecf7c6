// Stand-in for SOLMR's InvalidParameterException (outside code).
package it.csi.solmr.exception.services;

public class InvalidParameterException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidParameterException(String message) {
		super(message);
	}
}
