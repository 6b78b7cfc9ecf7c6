// Stand-in for the host application's sign-in: puts in the session the RuoloUtenza that its init-params describe
// (idUtente, idProcedimento, ruolo, codiceEnte, amministrazioni and livelli as comma-separated ids).
// Like the host, it reads the form fields in ISO-8859-1, the charset in which the views write the pages.
package it.csi.smrcomms.stub;

import it.csi.solmr.dto.profile.AmministrazioneCompetenza;
import it.csi.solmr.dto.profile.RuoloUtenza;
import it.csi.solmr.dto.profile.UtenteProcedimento;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class AccessoFilter implements Filter {

	private RuoloUtenza ruoloUtenza;

	public void init(FilterConfig config) {
		ruoloUtenza = new RuoloUtenza();
		ruoloUtenza.setIdUtente(Long.valueOf(config.getInitParameter("idUtente")));
		ruoloUtenza.setIdProcedimentoOriginale(Long.valueOf(config.getInitParameter("idProcedimento")));
		ruoloUtenza.setCodiceRuolo(config.getInitParameter("ruolo"));
		ruoloUtenza.setCodiceEnte(config.getInitParameter("codiceEnte"));
		Vector<AmministrazioneCompetenza> amministrazioni = new Vector<AmministrazioneCompetenza>();
		for (String id : config.getInitParameter("amministrazioni").split(",")) {
			AmministrazioneCompetenza amm = new AmministrazioneCompetenza();
			amm.setIdAmmCompetenza(Long.valueOf(id.trim()));
			amministrazioni.add(amm);
		}
		ruoloUtenza.setAmministrazioneCompetenzaV(amministrazioni);
		Vector<UtenteProcedimento> livelli = new Vector<UtenteProcedimento>();
		for (String id : config.getInitParameter("livelli").split(",")) {
			UtenteProcedimento livello = new UtenteProcedimento();
			livello.setExtIdLivello(Long.valueOf(id.trim()));
			livelli.add(livello);
		}
		ruoloUtenza.setUtenteProcedimentoV(livelli);
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		request.setCharacterEncoding("ISO-8859-1");
		HttpSession session = ((HttpServletRequest) request).getSession(true);
		if (session.getAttribute("ruoloUtenza") == null) {
			session.setAttribute("ruoloUtenza", ruoloUtenza);
		}
		chain.doFilter(request, response);
	}

	public void destroy() {
	}
}
