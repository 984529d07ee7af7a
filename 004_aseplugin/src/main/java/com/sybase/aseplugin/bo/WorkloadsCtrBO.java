/*
 * Acts as the workloads folder under workload management. Each getItems call opens a new
 * WorkloadScoresCtrSO on this container's connection and wraps every returned row as a
 * WorkloadScoresBO. The details view has two list panels: workload scores, and workload metrics
 * backed by a WorkloadMetricsDetailsBO with this container as its parent. Column headings come
 * from a lazily created WorkloadScoresCtrBO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.WorkloadScoresCtrSO;
import com.sybase.aseplugin.so.WorkloadScoresSO;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * This is the BO for the ASE Workloads tree item.  It displays workload scores
 * and workload metrics.
 */
public class WorkloadsCtrBO	extends ASEBaseContainer2 {	
	/**
	 * Created on the first getHeadings call and used only to supply headings.
	 */
	private WorkloadScoresCtrBO _loadScoresCtrBO;
	

	public WorkloadsCtrBO(WrkldMgmtCtrBO parent) {
		super(ASEUtils.getString ("DNAME_WORKLOADS"), parent);		
	} // WorkloadsCtrBO
	
	/**
	 * The cast requires a WorkloadScoresSO; any other item SO type throws ClassCastException.
	 */
	ASEBaseItem2 getItemBO(ASEBaseItemSO soObj) {
		return new WorkloadScoresBO ((WorkloadScoresSO)soObj, this);
	} //WorkloadsCtrBO.getItemBO

	public Object[] getDetailsPanels(JFrame parent) {
		// Built once and cached. The metrics panel's WorkloadMetricsDetailsBO receives this
		// container, so its populate queries through this container's connection.
		if (_detailsPanels == null) {
			_detailsPanels = new Object[]{
			
				Support.createDetailsListPanel(
					ASEUtils.getString("DISP_WORKLOAD_SCORES_TEXT")
				),
				Support.createDetailsListPanel(
					ASEUtils.getString("DISP_WORKLOAD_METRICS_TEXT"),
					new WorkloadMetricsDetailsBO(this)
				)
			};
		}	
		return _detailsPanels;
	} //WorkloadsCtrBO.getDetailsPanels
	

	public Vector getItems(int flags) throws SQLException {
	
		WorkloadScoresCtrSO ctrSO;
		Vector              vItems;

		// A fresh SO is created on every call, so nothing is kept between refreshes.
		ctrSO = new WorkloadScoresCtrSO(getConnection());

		vItems = new Vector();
		Vector soVec = (Vector)ctrSO.open(1, null);

		if(soVec != null) {
			for (int loop=0; loop < soVec.size(); loop++) {

				WorkloadScoresSO resultRow = (WorkloadScoresSO)soVec.elementAt(loop);
				vItems.addElement(new WorkloadScoresBO (resultRow, this));
			}
		}
		return vItems;
	} // WorkloadsCtrBO.getItems().
	
	public ASEBaseHeader[] getHeadings() {
		// The helper captures this container's connection when it is created, and that connection
		// is reused on later calls.
		if(_loadScoresCtrBO == null)
		     _loadScoresCtrBO = new WorkloadScoresCtrBO(this);
		
		return _loadScoresCtrBO.getHeadings();        
	} //WorkloadsCtrBO.getHeadings
	
} // class WorkloadsCtrBO
