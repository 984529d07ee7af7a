/*
 * Presents a wizard page for the metric weights of a load profile. The table and sum panels are
 * built by a private LoadProfileCommonGOPage, and every metric read, weight update, sum call and
 * cell-editor listener is forwarded to that object, so the wizard and the displayed table share
 * one state. The constructor builds the metrics panel once from the list returned by
 * WrkldMgmtUtilities.prepareMetricsForTable(null), makes the metrics editable and hides the
 * preview and schedule buttons. releaseResources frees the delegate before the inherited
 * resources.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.LoadProfileCommonGOPage;
import com.sybase.aseplugin.util.WrkldMgmtUtilities;

import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.event.CellEditorListener;

/**
 * Specifies the metrics for Sybase Workload Manager Load Profile.
 * 
 */
public class LoadProfileWizGOMetricsPage extends ASEBaseWizGOPage {

	// represents corresponding page in the Load Profile property dialog
	private LoadProfileCommonGOPage page = new LoadProfileCommonGOPage();

	/**
	 * The three panels stay null until the first getMetricsPanel call runs createMetricsPanel.
	 */
	private ASABaseGridBagPanel metricsPanel;
	private ASABaseGridBagPanel tablePanel;
	private ASABaseGridBagPanel sumPanel;

	// Constructor
	public LoadProfileWizGOMetricsPage() {
		super(ASEImages.getLoginWizardImage());

		// The metrics panel fills row 0 across four columns with weights of 1.0 in both directions
		// and BOTH fill, so it takes most of the page.
		add(getMetricsPanel(WrkldMgmtUtilities.prepareMetricsForTable(null)),
			1, 0, 4, 1, 1.0, 1.0,
			GridBagConstraints.WEST, GridBagConstraints.BOTH, 
			INSETS_NONE, 0, 0);

		// glue
		add(Box.createGlue(),
			1, 1, 0, 1, 1.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			INSETS_NONE, 0, 0);
		
		page.setMetricsEditable(true);
		setVisiblePreviewButton(false);
		setVisibleScheduleButton(false);
	}
	
	/**
	 * Creates metrics panel
	 */
	private void createMetricsPanel(Vector metrics) {
		ASEMultiLineLabel label = new ASEMultiLineLabel(ASEUtils
				.getString("LOAD_PROFILE_WIZ_METRICS_INTRO"));
		
		// create panels
		metricsPanel = new ASABaseGridBagPanel(INSETS_NONE);
		// The table comes from the delegate, so getMetricValue, getWeightsSum and the listener
		// methods below all act on this same table.
		tablePanel = page.createTablePanel(metrics);
		// The sum panel starts at 0 until setSum or updateSum changes it.
		sumPanel = page.createSumPanel(0);

		// add subpanels
		metricsPanel.add(label,
			0, 0, 0, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			INSETS, 0, 0);
		
		// Only the table row has weighty 1.0, so it absorbs extra height while the intro label and
		// the sum row keep their natural height.
		metricsPanel.add(tablePanel,
			0, 1, 0, 1, 1.0, 1.0,
			GridBagConstraints.WEST, GridBagConstraints.BOTH, 
			INSETS_NONE, 0, 0);

		metricsPanel.add(sumPanel,
			0, 2, 0, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			INSETS_NONE, 0, 0);
	}

	/**
	 * Gets metrics panel
	 */
	public ASABaseGridBagPanel getMetricsPanel(Vector metrics) {
		// Lazy creation: the metrics argument is used on the first call only; a later call with
		// another Vector returns the existing panel unchanged.
		if (metricsPanel == null)
			createMetricsPanel(metrics);

		return metricsPanel;
	}

        public int getMetricValue(int index) {
            return page.getMetricValue(index);
        }


        public int getWeightsSum() {
            return page.getWeightsSum();
        }


        /**
         * Sets the shown sum directly, whereas updateSum below asks the delegate to recompute it
         * from the weights.
         */
        public void setSum(int sum) {
            page.setSum(sum);
        }


        /** Updates the displayed sum of the metric weights
         */
        public void updateSum() {
            page.sumWeights();
        }


        /**
         * Sets weights for the metrics
         * @param metrics Vector of metrics
         */
        public void setMetricWeights(Vector metrics) {
            page.setMetricWeights(metrics);
        }


        /**
         * Listeners are registered on the delegate, which owns the table, so callers are told
         * about cell edits made on this page.
         */
        public void addCellEditorListener(CellEditorListener aCellEditorListener) {
            page.addCellEditorListener(aCellEditorListener);
        }


        public void removeCellEditorListener(CellEditorListener aCellEditorListener) {
            page.removeCellEditorListener(aCellEditorListener);
        }

    @Override
    public void releaseResources() {
    	// The delegate is released first, then the inherited resources.
    	page.releaseResources();
        super.releaseResources();
    }


}
