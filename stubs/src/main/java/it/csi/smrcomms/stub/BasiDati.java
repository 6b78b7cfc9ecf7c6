// Stand-in infrastructure: the ReportDin server's catalog database and the host application's database.
// H2 in memory by default; the URLs are the settings reportdin.catalogo.url and reportdin.host.url.
// Each database gets its schema and seed script (stubs/src/main/resources) once per JVM.
package it.csi.smrcomms.stub;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

public final class BasiDati {

	private static final Set<String> CARICATE = new HashSet<String>();

	private BasiDati() {
	}

	public static Connection catalogo() throws SQLException {
		return apri(System.getProperty("reportdin.catalogo.url", "jdbc:h2:mem:catalogo;DB_CLOSE_DELAY=-1"), "catalogo.sql");
	}

	public static Connection host() throws SQLException {
		return apri(System.getProperty("reportdin.host.url", "jdbc:h2:mem:host;DB_CLOSE_DELAY=-1"), "host.sql");
	}

	private static synchronized Connection apri(String url, String script) throws SQLException {
		Connection conn = DriverManager.getConnection(url);
		if (CARICATE.add(url)) {
			try (Statement stmt = conn.createStatement()) {
				stmt.execute("RUNSCRIPT FROM 'classpath:/" + script + "'");
			}
		}
		return conn;
	}
}
