package it.csi.smrcomms.rpparser.util;

import java.util.LinkedHashMap;

/**
 * Errori di validazione, ciascuno associato al nome del campo a cui si riferisce.
 * 
 */
public class ValidationErrors extends LinkedHashMap<String, ValidationError> {

	private static final long serialVersionUID = 3904862309441263421L;

	public void add(String campo, ValidationError error) {
		put(campo, error);
	}

}
