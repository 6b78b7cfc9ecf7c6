package it.csi.smrcomms.rpparser.util.parser.util;

import it.csi.smrcomms.rpparser.util.parser.StringProcessor;

/**
 * StringProcessor che converte al maiuscolo ogni input.
 */

public class ToUpperStringProcessor extends StringProcessor {
	public String process(String val) {
		return val.toUpperCase();
	}
}
