// Stand-in for the ReportDin server's lookups in the SOLMR registry, shared by both editions' server stand-ins:
// the administration and the intermediary found by code, for the fixed symbols of the report queries.
package it.csi.smrcomms.stub;

import it.csi.csi.wrapper.SystemException;
import it.csi.solmr.dto.comune.AmmCompetenzaVO;
import it.csi.solmr.dto.comune.IntermediarioVO;

import java.util.Map;

public class ServizioAnagrafiche {

	public AmmCompetenzaVO serviceFindAmmCompetenzaByCodiceAmm(String codiceAmm) throws SystemException {
		Map<String, String> riga = Catalogo.amministrazione(codiceAmm);
		return riga == null ? null : Catalogo.compila(AmmCompetenzaVO.class, riga);
	}

	public IntermediarioVO serviceFindIntermediarioByCodiceFiscale(String codiceFiscale) throws SystemException {
		Map<String, String> riga = Catalogo.intermediario(codiceFiscale);
		return riga == null ? null : Catalogo.compila(IntermediarioVO.class, riga);
	}
}
