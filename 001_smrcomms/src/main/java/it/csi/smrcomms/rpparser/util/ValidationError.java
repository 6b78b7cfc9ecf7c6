/*
 * Holds a message pattern and up to four arguments for a validation failure. The constructor
 * overloads fill them, and getMessage formats them on demand.
 */
package it.csi.smrcomms.rpparser.util;

import java.text.MessageFormat;

/**
 * Errore di validazione con messaggio parametrico.
 * 
 */
public class ValidationError  {
	String message = null;
	Object[] values;

	public ValidationError(String messageKey) {
		this.message = messageKey;
	}
	public ValidationError(String messageKey,Object value1) {
		this.message = messageKey;
		this.values = new Object[] {value1};
	}
	public ValidationError(String messageKey,Object value1,Object value2) {
		this.message = messageKey;
		this.values = new Object[] {value1,value2};
	}	
	
	public ValidationError(String messageKey,Object value1,Object value2,Object value3) {
		this.message = messageKey;
		this.values = new Object[] {value1,value2,value3};
	}	

	public ValidationError(String messageKey,Object value1,Object value2,Object value3,Object value4) {
		this.message = messageKey;
		this.values = new Object[] {value1,value2,value3,value4};
	}	

	/**
	 * Without arguments the key comes back unchanged, braces included. Otherwise MessageFormat
	 * substitutes them, so "campo {0} errato" with "x" gives "campo x errato", and a null key
	 * becomes the text "null".
	 */
	public String getMessage() {
		if (values == null) {
			return message;
		}
		return MessageFormat.format(String.valueOf(message), values);

	}

	public Object[] getValues() {
		return values;
	}

}
