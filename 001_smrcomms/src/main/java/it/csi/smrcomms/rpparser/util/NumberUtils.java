package it.csi.smrcomms.rpparser.util;

import java.math.BigDecimal;

/**
 * Utility Class per le operazioni su tipi di dato numerico. <br>
 * 
 *
 */
public abstract class NumberUtils {
	/* Operazioni su tipi di dato numerici */

	/**
	 * Arrotonda il numero del modo indicato
	 * 
	 * @param numero
	 *            il double da arrotondare
	 * @param precisione
	 *            il numero di decimali a cui arrotondare
	 * @return il numero arrotondato alla precisione indicata
	 */
	public static double arrotonda(double numero, int precisione) {

		return new BigDecimal(numero).setScale(precisione,
				BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * Torna <code>true</code> se la stringa rappresenta un valore numerico.
	 * 
	 * @param value
	 *            la stringa
	 * @return <code>true</code> se la stringa rappresenta un valore numerico
	 */
	public static boolean isNumericValue(String value) {

		boolean result = true;
		try {
			new Long(value);
		} catch (NumberFormatException ex) {
			result = false;
		}
		return result;
	}

	/**
	 * Torna l'eventuale valore numerico rappresentato dalla stringa.
	 * 
	 * @param value
	 *            la stringa
	 * @return l'eventuale valore numerico rappresentato dalla stringa
	 */
	public static Long getNumericValue(String value) {

		Long result = null;
		try {
			result = new Long(value);
		} catch (NumberFormatException ex) {
			// nulla: e' gia' stato inizializzato a null
		}
		return result;
	}

	/**
	 * Restituisce la somma totale + addendo. Tiene in considerazione
	 * eventuali valori null che vengono interpretati come 0
	 * 
	 * @param totale
	 *            il totale
	 * @param addendo
	 *            l'addendo
	 * @param precisione
	 *            la precisione
	 * @return la somma arrotondata alla precisione indicata
	 */
	public static Double somma(Double totale, Double addendo, int precisione) {

		if (addendo == null) {
			// nessun addendo: il totale e' restituito inalterato
			return totale;
		}

		if (totale == null) {
			// se non c'e' il totale lo fisso a 0
			totale = new Double(0d);
		}

		BigDecimal bdTotale = new BigDecimal(totale.doubleValue());
		BigDecimal bdAddendo = new BigDecimal(addendo.doubleValue());
		bdTotale = bdTotale.add(bdAddendo).setScale(precisione,
				BigDecimal.ROUND_HALF_UP);

		return new Double(bdTotale.doubleValue());
	}

	public static Long checkLong(String val) {

		if (val == null)
			return new Long(0);
		else
			return new Long(val);
	}

	public static Double checkDouble(String val) {

		if (val == null)
			return new Double(0);
		else
			return new Double(val);
	}

}
