package it.csi.smrcomms.rpparser.util;

import it.csi.smrcomms.rpparser.util.parser.ReportDinParser;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Utility per la valorizzazione dei layout.
 * 
 */
public abstract class ReportDinParserUtil {

	/**
	 * Scrive il messaggio di ogni errore nel segnaposto err_&lt;campo&gt; del layout.
	 */
	public static void setErrors(ReportDinParser layout, ValidationErrors errors, HttpServletRequest request) {
		if (errors == null) {
			return;
		}
		for (Map.Entry<String, ValidationError> errore : errors.entrySet()) {
			layout.set("err_" + errore.getKey(), errore.getValue().getMessage());
		}
	}

}
