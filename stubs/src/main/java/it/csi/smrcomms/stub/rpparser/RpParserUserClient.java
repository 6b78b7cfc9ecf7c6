// Stand-in for the host application's user client of rpparser (CLIENT_CLASS_NAME): runs the report and
// population queries on the host database through the project's ReportQueryUtilReportDinParser.
package it.csi.smrcomms.stub.rpparser;

import it.csi.smrcomms.rpparser.client.IReportDinUserClient;
import it.csi.smrcomms.rpparser.dto.TipologiaReportVO;
import it.csi.smrcomms.rpparser.util.ReportQueryUtilReportDinParser;
import it.csi.smrcomms.rpparser.util.parser.ReportDinParser;
import it.csi.smrcomms.stub.BasiDati;

import java.sql.Connection;
import java.util.HashMap;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class RpParserUserClient implements IReportDinUserClient {

	public ReportDinParser getRisultatoQuery(TipologiaReportVO tipologiaReportVO, HashMap parametri, ReportDinParser parser)
			throws Exception {
		try (Connection conn = BasiDati.host()) {
			return ReportQueryUtilReportDinParser.executeQueryReportDin(conn, query(tipologiaReportVO, parametri),
					tipologiaReportVO.getVariabiliReport(), tipologiaReportVO.getColonneReport(), parser);
		}
	}

	public HSSFWorkbook getRisultatoQuery(TipologiaReportVO tipologiaReportVO, HashMap parametri, HSSFWorkbook parser,
			String nomeBG) throws Exception {
		try (Connection conn = BasiDati.host()) {
			return ReportQueryUtilReportDinParser.executeQueryReportDin(conn, query(tipologiaReportVO, parametri),
					tipologiaReportVO.getVariabiliReport(), tipologiaReportVO.getColonneReport(), parser, nomeBG);
		}
	}

	private static String query(TipologiaReportVO tipologiaReportVO, HashMap parametri) throws Exception {
		return ReportQueryUtilReportDinParser.transform(tipologiaReportVO.getQuery(), tipologiaReportVO.getVariabiliReport(),
				parametri);
	}

	public HashMap getQueryPopolamento(String queryPopolamento, String idVariabileReport) throws Exception {
		try (Connection conn = BasiDati.host()) {
			return ReportQueryUtilReportDinParser.getQueryPopolamento(conn, queryPopolamento, idVariabileReport);
		}
	}
}
