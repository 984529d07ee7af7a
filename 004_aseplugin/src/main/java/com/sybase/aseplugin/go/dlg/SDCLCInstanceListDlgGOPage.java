/*
 * Builds a page with a failover group spin box above a single-column, multi-select list of
 * instance names.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JTable;

public class SDCLCInstanceListDlgGOPage extends ASABaseGridBagPanel implements ASEConstants{

	public ASALabel failoverGroupLabel;
	public ASASpinBox failoverGroupSpinBox;
	public ASAMultiList instanceList;

	public SDCLCInstanceListDlgGOPage() {
		failoverGroupLabel = new ASALabel(ASEUtils.getString("SDC_LABC_FAILOVER_GROUP"));
		failoverGroupLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SDC_MNEM_FAILOVER_GROUP"));
		failoverGroupSpinBox = new ASASpinBox(1, 1, 31, 1);
		failoverGroupLabel.setLabelFor(failoverGroupSpinBox);
		// The label and spin box sit in row 1, leaving row 0 empty, which GridBagLayout gives no
		// height. Both have zero weight, so they keep their preferred size.
		add(failoverGroupLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(failoverGroupSpinBox, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		instanceList = new ASAMultiList(new String[]{ASEUtils.getString("DISP_NAME_TEXT")});
		instanceList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		instanceList.getScrollPane().setPreferredSize(new Dimension(125, 100));
		// The list spans four columns and five rows from row 2 and is the only component with
		// weight, so it takes all extra width and height. Its columns resize together to fill the
		// table.
		add(instanceList.getScrollPane(), 0, 2, 4, 5, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
	}

}
