/*
 * Builds the first property page for a replication server. It shows a title row, a DDB caption and
 * value, and a monitor check box. Below those come an interval spin box with a unit label, and a
 * version caption over a multi-line version label. Values start empty and are filled through the
 * public fields. Glue at the end keeps the rows at the top.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class RepPropGOPage1 extends ASEBaseGridBagPanel {
	public ASALabel label1;
	public ASETextLabel repTitle;
	public ASASeparator sep_1;

	public ASALabel labelDDBName;
	public ASALabel DDB;

	public ASACheckBox cbMonitor;

	public ASALabel labelInterval;
	public ASESpinBox spinInterval;

	public ASALabel labelSeconds;

	public ASASeparator sep_2;

	public ASALabel labelVersion;
	public ASEMultiLineLabel version;


	/**
	 * does the work of construction
	 */
	public RepPropGOPage1() {
		super(ASEBaseGridBagPanel.PROPERTIES);

		label1 = new ASALabel();
		repTitle = new ASETextLabel();
		sep_1 = new ASASeparator();
		labelDDBName = new ASALabel(ASEUtils.getString("REP_PROP_DDB"));
		DDB = new ASALabel();
		cbMonitor = new ASACheckBox(ASEUtils.getString("REP_PROP_MONITOR"));
		cbMonitor.setMnemonic(ASEUtils.getMnemonic("REP_PROP_MONITOR_MNEM"));
		labelInterval = new ASALabel(ASEUtils.getString("REP_PROP_PING"));
		labelInterval.setDisplayedMnemonic(ASEUtils.getMnemonic("REP_PROP_PING_MNEM"));
		spinInterval = new ASESpinBox(60, 10, 100000);
		// Binding the caption to the spin box makes the displayed mnemonic move focus into the
		// spin box.
		labelInterval.setLabelFor(spinInterval);
		labelSeconds = new ASALabel(ASEUtils.getString("REP_PROP_INTERVAL"));
		sep_2 = new ASASeparator();
		labelVersion = new ASALabel(ASEUtils.getString("REP_PROP_VERSION"));
		version = new ASEMultiLineLabel();


		int nRow = 0;
		add(label1, 0, nRow, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,GridBagConstraints.NONE, INSETS, 0, 0);
		add(repTitle, 1, nRow, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		nRow++;
		add(sep_1, 0, nRow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		nRow++;
		// A column takes the largest weight of its single-column cells: 0.5 from this caption for
		// column 0 and 1.0 from repTitle for column 1. For example, 150 spare pixels split 50 and
		// 100.
		add(labelDDBName, 0, nRow, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add((DDB), 1, nRow, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		nRow++;
		// A width of 0 (REMAINDER) lets the check box span all three columns on its own row.
		add(cbMonitor, 0, nRow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		nRow++;
		add(labelInterval, 0, nRow, 1, 1, 0.3, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add((spinInterval), 1, nRow, 1, 1, 0.3, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// The unit label in column 2 has zero weight and no fill, so it stays at its natural width
		// just after the spin box.
		add(labelSeconds, 2, nRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		nRow++;
		add(sep_2, 0, nRow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		nRow++;
		add(labelVersion, 0, nRow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		nRow++;
		// A height of 0 (REMAINDER) and a y weight of 1.0 let the version text grow downward as
		// the page gets taller.
		add(version, 0, nRow, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH, INSETS, 0, 0);



		// this row will compress all other rows to be at the top
		nRow++;
		add(Box.createGlue(), 0, nRow, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH, INSETS, 0, 0);


	}
}
