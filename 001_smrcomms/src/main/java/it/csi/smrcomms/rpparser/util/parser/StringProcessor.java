package it.csi.smrcomms.rpparser.util.parser;

import java.io.Serializable;

/**
 * Processa una stringa e ne genera una derivata.
 */
public abstract class StringProcessor implements Cloneable, Serializable {

	/**
	 * Nome della proprieta' di sistema che indica la classe istanziata da <code>newInstance()</code>.
	 * I valori "none" e "null" disabilitano il processor.
	 */
	public static final String DEFAULT_STRING_PROCESSOR = "it.csi.jsf.htmpl.StringProcessor";

	/**
	 * Processa una stringa.
	 */
	public abstract String process(String s);

	/**
	 * Clona il processor.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Construct a StringProcessor.
	 */
	public static StringProcessor newInstance() throws InstantiationException {
		String clsName = System.getProperty(
			StringProcessor.DEFAULT_STRING_PROCESSOR,
			"it.csi.smrcomms.rpparser.util.parser.util.HTMLStringProcessor");
		if ("none".equals(clsName) || "null".equals(clsName)) return null;
		try {
			Class cls = Class.forName(clsName);
			return (StringProcessor)cls.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			throw new InstantiationException("Cannot instantiate " + clsName);
		}
	}

}
