package it.csi.smrcomms.rpparser.util;

/**
 * Utility per i controlli sui valori impostati dall'utente.
 * 
 */
public abstract class Validator {

	public static boolean isEmpty(String valore) {
		return valore == null || valore.length() == 0;
	}

	public static boolean isNotEmpty(String valore) {
		return !isEmpty(valore);
	}

}
