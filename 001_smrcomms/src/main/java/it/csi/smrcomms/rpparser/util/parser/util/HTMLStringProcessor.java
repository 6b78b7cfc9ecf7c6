/*
 * Escapes the characters ampersand, less-than, greater-than and double quote into HTML entities.
 * Every other character passes through unchanged, the single quote included.
 */
package it.csi.smrcomms.rpparser.util.parser.util;

import it.csi.smrcomms.rpparser.util.parser.StringProcessor;

/**
 * StringProcessor di default: converte i caratteri speciali HTML nelle entita' corrispondenti.
 */
public class HTMLStringProcessor extends StringProcessor {
	public String process(String val) {
		// Null stays null. For example, A & <B> becomes A &amp; &lt;B&gt;.
		if (val == null) return null;
		StringBuffer risultato = new StringBuffer(val.length());
		for (int i = 0; i < val.length(); i++) {
			char c = val.charAt(i);
			switch (c) {
				case '&': risultato.append("&amp;"); break;
				case '<': risultato.append("&lt;"); break;
				case '>': risultato.append("&gt;"); break;
				case '"': risultato.append("&quot;"); break;
				default: risultato.append(c);
			}
		}
		return risultato.toString();
	}
}
