/*
 * Converts between Date and dd/MM/yyyy text, extracts the hour and minute of a date, and
 * classifies its weekday. Each call builds its own SimpleDateFormat or Calendar, so no formatter
 * is shared between calls. All weekday checks go through getGiornoSettimana, which reads
 * DAY_OF_WEEK in the default time zone.
 */
package it.csi.smrcomms.rpparser.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Utility per le date nel formato dd/MM/yyyy e per il giorno e l'ora correnti.
 * 
 */
public abstract class DateUtils {

	public static final String DATE_FORMAT = "dd/MM/yyyy";

	public static Date parseDate(String data) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		// Strict parsing makes 31/02/2024 throw ParseException instead of rolling over to 2 March.
		sdf.setLenient(false);
		return sdf.parse(data);
	}

	public static String formatDate(Date data) {
		return new SimpleDateFormat(DATE_FORMAT).format(data);
	}

	public static String getCurrentHeure(Date data) {
		return new SimpleDateFormat("HH").format(data);
	}

	public static String getCurrentMinute(Date data) {
		return new SimpleDateFormat("mm").format(data);
	}

	/**
	 * Only Saturday and Sunday are excluded, so any Monday to Friday counts as a working day.
	 */
	public static Boolean isDayFeriale(Date data) {
		return Boolean.valueOf(!isDaySabato(data).booleanValue() && !isDayDomenica(data).booleanValue());
	}

	public static Boolean isDaySabato(Date data) {
		return Boolean.valueOf(getGiornoSettimana(data) == Calendar.SATURDAY);
	}

	public static Boolean isDayDomenica(Date data) {
		return Boolean.valueOf(getGiornoSettimana(data) == Calendar.SUNDAY);
	}

	private static int getGiornoSettimana(Date data) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

}
