/*
 * Supplies the workload metrics list shown as a details panel of the workloads container. populate
 * clears the current rows, opens a WorkloadMetricsCtrSO on the parent's connection (optionally
 * narrowed by an lcName), and wraps each returned WorkloadMetricsSO as a WorkloadMetricsBO.
 * getHeadings describes the seven columns, whose indexes come from the static counter below.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.WorkloadMetricsCtrSO;
import com.sybase.aseplugin.so.WorkloadMetricsSO;
import com.sybase.aseplugin.util.WrkldMgmtUtilities;

import java.sql.SQLException;
import java.util.Vector;

public class WorkloadMetricsDetailsBO extends ASEBaseDetailsContainer {

    /**
     * Static initializers run in textual order, so each constant takes the next counter value:
     * METRICS_INSTANCE_NAME is 0 and METRICS_USER_SCORE is 6. Inserting or reordering a constant
     * shifts every later column index.
     */
    private static int pos = 0;
    protected static final int METRICS_INSTANCE_NAME = pos++;
    protected static final int METRICS_CONN_SCORE = pos++;
    protected static final int METRICS_CPU_SCORE = pos++;
    protected static final int METRICS_RUNQ_SCORE = pos++;
    protected static final int METRICS_IO_SCORE = pos++;
    protected static final int METRICS_ENGINE_SCORE = pos++;
    protected static final int METRICS_USER_SCORE = pos++;

    public WorkloadMetricsDetailsBO(WorkloadsCtrBO parent) {
        super(ASEUtils.getString("DISP_WORKLOAD_METRICS_TEXT"), parent);
    }

    public ASEBaseHeader[] getHeadings() {
        return new ASEBaseHeader[]{
            new ASEBaseHeader(ASEUtils.getString("DISP_SDC_INSTANCE_NAME"),
                                METRICS_INSTANCE_NAME, 170),
            new ASEBaseHeader("% " + WrkldMgmtUtilities.WRKLD_USER_CONNECTIONS,
                                METRICS_CONN_SCORE, 110, ASEBaseHeader.NUMBER),
            new ASEBaseHeader("% " + WrkldMgmtUtilities.WRKLD_CPU_BUSY,
                                METRICS_CPU_SCORE, 80, ASEBaseHeader.NUMBER),
            new ASEBaseHeader("% " + WrkldMgmtUtilities.WRKLD_RUNQ_LEN,
                                METRICS_RUNQ_SCORE, 110, ASEBaseHeader.NUMBER),
            new ASEBaseHeader("% " + WrkldMgmtUtilities.WRKLD_IO_LOAD,
                                METRICS_IO_SCORE, 80, ASEBaseHeader.NUMBER),
            new ASEBaseHeader("% " + WrkldMgmtUtilities.WRKLD_ENG_DEFICIT,
                                METRICS_ENGINE_SCORE, 80, ASEBaseHeader.NUMBER),
            new ASEBaseHeader(WrkldMgmtUtilities.WRKLD_USER_METRIC,
                                METRICS_USER_SCORE, 80, ASEBaseHeader.NUMBER)
        };
    }

    /**
     * Passes a null lcName, so the WorkloadMetricsCtrSO is built without a name.
     */
    void populate() throws SQLException{

	populate(null);
    }

    void populate(String lcName) throws SQLException {
		// Clearing first makes repeated populate calls replace the previous rows instead of
		// appending to them.
		clearItems();
		Vector soVec = (Vector)(new WorkloadMetricsCtrSO(getParent().getConnection(), lcName).open(1, null));

		// A null result from open leaves the list empty rather than failing.
		if(soVec != null) {
			for(int i = 0; i < soVec.size(); i++)
				addItem(new WorkloadMetricsBO((WorkloadMetricsSO)soVec.elementAt(i), getParent()));
		}
	}
}
