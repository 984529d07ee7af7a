/*
 * Lists workload score rows. Each instance owns one WorkloadScoresCtrSO, created from the given
 * connection. getItems opens it and wraps each WorkloadScoresSO as a WorkloadScoresBO. getHeadings
 * defines ten columns, and WorkloadsCtrBO borrows them for its own view. Context menu and details
 * panel are created lazily and cached.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.WorkloadScoresCtrSO;
import com.sybase.aseplugin.so.WorkloadScoresSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public class WorkloadScoresCtrBO extends ASEBaseContainer2 {
    /**
     * The counter starts at 1, so the constants run from 1 to 10, and getHeadings subtracts 1 to
     * get zero-based column indexes. For example, WLS_LOAD_SCORE is 4 and maps to column 3.
     */
    private static int pos = 1;
    protected static final int WLS_INSTANCE_NAME = pos++;
    protected static final int WLS_LC_NAME = pos++;
    protected static final int WLS_LP_NAME = pos++;
    protected static final int WLS_LOAD_SCORE = pos++;
    protected static final int WLS_CONN_SCORE = pos++;
    protected static final int WLS_CPU_SCORE = pos++;
    protected static final int WLS_RUNQ_SCORE = pos++;
    protected static final int WLS_IO_SCORE = pos++;
    protected static final int WLS_ENGINE_SCORE = pos++;
    protected static final int WLS_USER_SCORE = pos++;
    protected static final int WLS_MED_COL_WIDTH = 110;

    /**
     * Built once in the constructor and reused by every getItems call, so all refreshes query
     * through the same connection.
     */
    private WorkloadScoresCtrSO _wlsCtrSO;

    /**
     * Queries run on the parent container's connection.
     */
    public WorkloadScoresCtrBO(WorkloadsCtrBO parent) {
        this(parent, parent.getConnection());
    }

    public WorkloadScoresCtrBO(WorkloadsCtrBO parent, ASConnection connection) {
        super(ASEUtils.getString("DNAME_WORKLOADS"), parent);
	_wlsCtrSO = new WorkloadScoresCtrSO(connection);
    }

    public ASEBaseHeader[] getHeadings() {
        return new ASEBaseHeader[]{
            new ASEBaseHeader(ASEUtils.getString("DISP_SDC_INSTANCE_NAME"),
                                WLS_INSTANCE_NAME -1, 170),
            new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LC_NAME"),
                                WLS_LC_NAME -1, 170),
            new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LC_LOAD_PROFILE"),
                                WLS_LP_NAME -1, 170),
            new ASEBaseHeader(ASEUtils.getString("DISP_SDC_LOAD_SCORE"),
                                WLS_LOAD_SCORE -1, 80, ASEBaseHeader.NUMBER),
            new ASEBaseHeader(ASEUtils.getString("DISP_SDC_USR_CONN"),
                                WLS_CONN_SCORE -1, 110, ASEBaseHeader.NUMBER),
            new ASEBaseHeader(ASEUtils.getString("DISP_SDC_CPU_BUSY"),
                                WLS_CPU_SCORE -1, 80, ASEBaseHeader.NUMBER),
            new ASEBaseHeader(ASEUtils.getString("DISP_SDC_RUNQ"),
                                WLS_RUNQ_SCORE -1, 110, ASEBaseHeader.NUMBER),
            new ASEBaseHeader(ASEUtils.getString("DISP_SDC_IO_LOAD"),
                                WLS_IO_SCORE -1, 80, ASEBaseHeader.NUMBER),
            new ASEBaseHeader(ASEUtils.getString("DISP_SDC_ENG_DEFICIT"),
                                WLS_ENGINE_SCORE -1, 80, ASEBaseHeader.NUMBER),
            new ASEBaseHeader(ASEUtils.getString("DISP_SDC_USER"),
                                WLS_USER_SCORE -1, 80, ASEBaseHeader.NUMBER)
        };
    }

    /**
     * Only column 0 takes its text from the base class. Every other column of this container's own
     * row shows an empty string.
     */
    public String getDisplayName(int columnIndex) {
	return (columnIndex == 0)?super.getDisplayName(columnIndex):"";
    }

    public Object[] getDetailsPanels(JFrame parent) {
        // The panel array is created on the first call and cached. Later calls return the same
        // single-panel array.
        if (_detailsPanels == null) {
            _detailsPanels = new Object[]{
                Support.createDetailsListPanel(ASEUtils.getString("DISP_WORKLOAD_SCORES_TEXT"))
            };
        }

        return _detailsPanels;
    }

    /**
     * A new Vector is built on each call. If open returns null, an empty Vector is returned, never
     * null.
     */
    public Vector getItems(int flags) throws SQLException {
        Vector items = new Vector();
	Vector soVec = (Vector)_wlsCtrSO.open(1, null);

	if(soVec != null) {
	    for(int loop=0; loop < soVec.size(); loop++)
		items.addElement(new WorkloadScoresBO((WorkloadScoresSO)soVec.elementAt(loop), this));
	}

        return items;
    }

    /**
     * Dropping the cached menus makes getContextMenu build a new ASEMenu on its next call.
     */
    public void releaseResources() {
        _contextMenu = null;
        _creationMenu = null;
    }

    public SCMenu getContextMenu() {
        if (_contextMenu == null)
            _contextMenu = new ASEMenu();

        return _contextMenu;
    }

    public void onCommand(JFrame frame, int id, Enumeration enumeration,
					int currentView) {
        super.onCommand(frame, id, enumeration, currentView);
    }
}
