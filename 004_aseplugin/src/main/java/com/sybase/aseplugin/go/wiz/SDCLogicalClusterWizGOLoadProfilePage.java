/*
 * Wraps a load-profile property page under an explanatory label so the wizard can reuse its
 * editing controls. Every setter passes its value straight to the embedded page, and action
 * listeners and the change button are routed through it as well. Callers therefore drive the
 * embedded page only through this wrapper.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.SDCLCLoadProfilePropGOPage;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.util.Vector;

public class SDCLogicalClusterWizGOLoadProfilePage extends ASEBaseWizGOPage {

	/**
	 * Created in the field initializer, so it exists before the constructor body adds it to the
	 * layout.
	 */
	private SDCLCLoadProfilePropGOPage _propSheet = new SDCLCLoadProfilePropGOPage();
	/**
	 * Static, so the label text is looked up once when the class loads and is shared by every
	 * instance.
	 */
	private static String LABEL_1 = ASEUtils.getString("SDC_LOGICAL_CLUSTER_WIZ_SENT_LOAD_PROFILE");

	public SDCLogicalClusterWizGOLoadProfilePage() {
		super(ASEImages.getServerGroupWizardImage());

		// The label fills row 0 horizontally, and the embedded page below it takes all spare space
		// with no insets.
		add(new ASEMultiLineLabel(LABEL_1), 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(_propSheet, 1, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}

	public void setLPName(String aName) {
		_propSheet.setLPName(aName);
	}

	public void setLPType(String aValue) {
		_propSheet.setLPType(aValue);
	}

	public void setMinLoadScore(int minLoadScore) {
		_propSheet.setMinLoadScore(minLoadScore);
	}

	public void setLoginRedir(int redirType) {
		_propSheet.setLoginRedir(redirType);
	}

	public void setDynMigr(int dynMigr) {
		_propSheet.setDynMigr(dynMigr);
	}

	public void setMetricWeights(Vector metricWeightsList) {
		_propSheet.setMetricWeights(metricWeightsList);
	}

	/**
	 * Listeners are registered on the embedded page, so they receive its events rather than events
	 * from this wrapper.
	 */
	public void addActionListener(ActionListener listener) {
		_propSheet.addActionListener(listener);
	}

	/**
	 * Returns the embedded page's change button, typed as Object.
	 */
	public Object getChangeBtn() {
		return _propSheet.getChangeBtn();
	}
}
