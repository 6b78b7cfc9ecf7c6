// Stand-in for the host application's user client of reportdin (CLIENT_CLASS_NAME): runs the report and
// population queries on the host database through the project's ReportQueryUtil.
package it.csi.smrcomms.stub.reportdin;

import it.csi.jsf.htmpl.Htmpl;
import it.csi.smrcomms.reportdin.client.IReportDinUserClient;
import it.csi.smrcomms.reportdin.dto.TipologiaReportVO;
import it.csi.smrcomms.reportdin.util.ReportQueryUtil;
import it.csi.smrcomms.stub.BasiDati;

import java.sql.Connection;
import java.util.HashMap;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class ReportDinUserClient implements IReportDinUserClient {

	public Htmpl getRisultatoQuery(TipologiaReportVO tipologiaReportVO, HashMap parametriFissiHtmpl, Htmpl result)
			throws Exception {
		try (Connection conn = BasiDati.host()) {
			return ReportQueryUtil.executeQueryReportDin(conn, query(tipologiaReportVO, parametriFissiHtmpl),
					tipologiaReportVO.getVariabiliReportArr(), tipologiaReportVO.getColonneRisultArr(), result);
		}
	}

	public HSSFWorkbook getRisultatoQuery(TipologiaReportVO tipologiaReportVO, HashMap parametriFissiHtmpl,
			HSSFWorkbook hssfwb, String nomeFoglioExcel) throws Exception {
		try (Connection conn = BasiDati.host()) {
			return ReportQueryUtil.executeQueryReportDin(conn, query(tipologiaReportVO, parametriFissiHtmpl),
					tipologiaReportVO.getVariabiliReportArr(), tipologiaReportVO.getColonneRisultArr(), hssfwb, nomeFoglioExcel);
		}
	}

	private static String query(TipologiaReportVO tipologiaReportVO, HashMap parametriFissiHtmpl) throws Exception {
		return ReportQueryUtil.transform(tipologiaReportVO.getQuery(), tipologiaReportVO.getVariabiliReportArr(),
				parametriFissiHtmpl);
	}

	public HashMap getQueryPopolamento(String queryPopolamento, String idRptVariabile) throws Exception {
		try (Connection conn = BasiDati.host()) {
			return ReportQueryUtil.getQueryPopolamento(conn, queryPopolamento, idRptVariabile);
		}
	}
}
