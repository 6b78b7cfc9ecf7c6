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
		if (riga == null) {
			return null;
		}
		AmmCompetenzaVO vo = new AmmCompetenzaVO();
		vo.setIdAmmCompetenza(riga.get("ID_AMM_COMPETENZA"));
		return vo;
	}

	public IntermediarioVO serviceFindIntermediarioByCodiceFiscale(String codiceFiscale) throws SystemException {
		Map<String, String> riga = Catalogo.intermediario(codiceFiscale);
		if (riga == null) {
			return null;
		}
		IntermediarioVO vo = new IntermediarioVO();
		vo.setIdIntermediario(riga.get("ID_INTERMEDIARIO"));
		return vo;
	}
}
