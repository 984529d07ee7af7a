/*
 * Builds the General page of the engine group properties dialog. The outer grid holds the icon and
 * name in row 0, a separator, the type row and another separator. Row 4 is a nested panel that
 * holds the referenced execution-class list, which has two columns (class and priority), and a
 * properties button. All the components are public fields, so outside code can load the list and
 * attach actions.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

/**
 * ASE Engine Group properties dialog - General page.
 *
 */
public class EngineGroupPropGOPage1 extends ASEBaseGridBagPanel
{
	// 0,0
	public ASALabel iconLabel =
		new ASALabel(new ImageIcon(ASEImages.getEngineGroupLargeImage()));
	public ASETextLabel nameTextLabel = new ASETextLabel();

	public ASALabel typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
	public ASALabel typeTextLabel = new ASALabel(ASEUtils
		.getString("DISP_ENGINE_GROUP_TEXT"));

	public ASALabel exClassesLabel = new ASALabel(ASEUtils
		.getString("LABC_REFERENCED"));
	public ASAMultiList exClassesMultiList;

	public ASAButton propertiesButton;

	/**
	 * The constructor.
	 */
	public EngineGroupPropGOPage1()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);

		exClassesLabel.setDisplayedMnemonic(ASEUtils
			.getMnemonic("MNEM_REFERENCED"));

		String exClassName = ASEUtils.getString("MSG_EXECUTION_CLASS_TYPE");
		String priorityName = ASEUtils.getString("DISP_PRIORITY_TEXT");

		exClassesMultiList = new ASAMultiList(new String[]
		{
			exClassName, priorityName
		});
		// Column 0, the execution-class column, is flagged as holding icon-and-text data.
		exClassesMultiList.setColumnHasIconTextData(0, true);
		exClassesMultiList.getScrollPane().setPreferredSize(
			new Dimension(300, 150));
		exClassesLabel.setLabelFor(exClassesMultiList);

		propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
		propertiesButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PROPERTIES"));

		// The nested panel is made with INSETS_NONE and is also added with INSETS_NONE at row 4.
		// So the only spacing around its children comes from the INSETS each child is added with.
		ASEMnemGridBagPanel panel = new ASEMnemGridBagPanel(INSETS_NONE);
		// 0,0
		panel.add(exClassesLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
			INSETS, 0, 0);
		// The scroll pane, not the list, goes into the nested panel. Its weights of 1.0 let it
		// take the panel's spare room.
		panel.add(exClassesMultiList.getScrollPane(),
			0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

		panel.add(propertiesButton,
			0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

		int row = 0;
		// 0,0
		add(iconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
			INSETS, 0, 0);
		add(nameTextLabel,
			1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		ASASeparator separator = new ASASeparator();
		add(separator, 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
			0, 0);

		add(typeLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(typeTextLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
			INSETS, 0, 0);

		ASASeparator separator1 = new ASASeparator();
		add(separator1, 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			INSETS, 0, 0);

		// Tracing row gives: icon and name at 0, separator at 1, type at 2, separator1 at 3, and
		// the nested panel at 4. The panel spans the full row with weights 1.0 and BOTH fill, so
		// it takes all the extra space, and this page needs no glue box.
		add(panel, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}
}
