/*
 * Builds the bindings page of a cache's property dialog. A label and an icon-text combo box sit in
 * a nested panel across the top, and beneath them a scroll pane has bind, unbind and properties
 * buttons to its right. No listeners, list contents or combo items are set here, so the page's
 * holder supplies data and behaviour through the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * This is the Cache Prop - Bindings page
 * used to modify all object bindings relating to the cache
 */
public class CachePropGOPage4 extends ASEBaseGridBagPanel {

	public ASALabel	bindingsLabel;
	public ASAComboBox  forComboBox; // types of objects we can bind
	public ASAScrollPane  bindingsScrollPane; // bindings scroll pane
	public ASAButton bindButton;                             /* bind button */
	public ASAButton unbindButton;             /* Unbind button */
	public ASAButton propertiesButton;                   /* properties button */

	/** Constructor */
	public CachePropGOPage4()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		bindingsLabel = new ASALabel(ASEUtils.getString("CACHE_PROP_LABC_BINDING"));
		bindingsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("CACHE_PROP_MNEM_BINDING"));
		forComboBox = new ASAComboBox();
		forComboBox.setHasIconTextData(true);
		// The label's mnemonic focuses the combo box rather than the scroll pane below it.
		bindingsLabel.setLabelFor(forComboBox);
		bindingsScrollPane = new ASAScrollPane();
		bindingsScrollPane.setPreferredSize(new Dimension(300, 200));

		bindButton = new ASAButton(ASEUtils.getString("BTTN_BIND"));
		bindButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BIND"));

		unbindButton = new ASAButton(ASEUtils.getString("BTTN_UNBIND"));
		unbindButton.setMnemonic(ASEUtils.getMnemonic("MNEM_UNBIND"));

		propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
		propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

		// Equalizing the three button widths keeps the stacked column aligned, because the buttons
		// use fill NONE and would otherwise each size to their own text.
		makeComponentsSameWidth(new ASAButton[]{bindButton, unbindButton, propertiesButton});

		// label and combo box panel at top
		ASEMnemGridBagPanel panel = new ASEMnemGridBagPanel(INSETS_NONE);
		int row=0;
		panel.add(bindingsLabel, 0,row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		panel.add(forComboBox,1,row++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The nested panel goes in row 0 with a width of 0, the value of
		// GridBagConstraints.REMAINDER, so it spans every column of this page.
		add(panel, 0,0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// Row is reset to 1 because the earlier row++ only counted rows of the nested panel's own
		// grid. The scroll pane then spans rows 1 to 3, and the buttons fill those rows in column
		// 2, leaving column 1 empty.
		row = 1;
		add(bindingsScrollPane, 0,row, 1, 3, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		add(bindButton, 2,row++, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(unbindButton, 2,row++, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(propertiesButton, 2,row++, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, INSETS, 0, 0);
	}
}
