/*
 * Gives value-object subclasses null-tolerant helpers: trim and upperCase return null for null
 * input, otherwise the trimmed or uppercased string.
 */
package it.csi.smrcomms.rpparser.util;

/**
 * Abstract Class dei value-object. <br>
 * 
 *
 */
public abstract class AbstractValueObject {


	protected String trim(String value) {
		if (null !=value) 
			return value.trim();
		else
			return null;
	}
	
	protected String upperCase(String value) {
		if (null !=value) 
			return value.toUpperCase();
		else 
			return null;
	}
}
