/*
 * Builds the general properties page for an index: an icon and editable name, then type and table,
 * then unique, clustered and suspect values, then the cache in use and a combo box for binding to
 * a cache, with separators between the groups. The constructor creates all the widgets, then lays
 * them out two columns wide with a running row counter, and ends with a glue cell that takes the
 * leftover height. Every widget is a public field, so the values and the combo box entries are
 * supplied from outside the class.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class IndexPropGOGeneralPage extends ASEBaseGridBagPanel {

	public ASALabel iconLabel;
	public ASETextField nameTextField;
	public ASALabel typeLabel;
	public ASALabel typeTextLabel;
	public ASALabel tableLabel;
	public ASETextLabel tableTextLabel;
	public ASALabel uniqueLabel;
	public ASALabel uniqueTextLabel;
	public ASALabel clusteredLabel;
	public ASALabel clusteredTextLabel;
	public ASALabel suspectLabel;
	public ASALabel suspectTextLabel;
	public ASALabel usingCacheLabel;
	public ASETextLabel usingCacheTextLabel;
	public ASALabel cacheLabel;
	public ASAComboBox cacheComboBox;

	public IndexPropGOGeneralPage() {
		super(ASEBaseGridBagPanel.PROPERTIES);
		
		iconLabel = new ASALabel(new ImageIcon(ASEImages.getIndexLargeImage()));
		nameTextField = new ASETextField();
		typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE")); 
		// The type value is fixed resource text; every other value starts without text.
		typeTextLabel = new ASALabel(ASEUtils.getString("MSG_INDEX_TYPE"));
		tableLabel = new ASALabel(ASEUtils.getString("LABC_TABLE")); 
		tableTextLabel = new ASETextLabel();
		uniqueLabel = new ASALabel(ASEUtils.getString("LABC_UNIQUE")); 
		// The unique, clustered and suspect values are plain ASALabel instances, while the table
		// and using-cache values are ASETextLabel instances.
		uniqueTextLabel = new ASALabel();
		clusteredLabel = new ASALabel(ASEUtils.getString("LABC_CLUSTERED")); 
		clusteredTextLabel = new ASALabel();
		suspectLabel = new ASALabel(ASEUtils.getString("LABC_SUSPECT")); 
		suspectTextLabel = new ASALabel();
		usingCacheLabel = new ASALabel(ASEUtils.getString("LABC_USING_CACHE")); 
		usingCacheTextLabel = new ASETextLabel();
		cacheLabel = new ASALabel(ASEUtils.getString("LABC_BIND_TO")); 
		cacheLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_BIND_TO"));
		cacheComboBox = new ASAComboBox();
		// Flags the combo box entries as icon-and-text data, as the multi-list columns are flagged
		// on the columns pages.
		cacheComboBox.setHasIconTextData(true);
		// Links the Bind To caption and its mnemonic to the combo box.
		cacheLabel.setLabelFor(cacheComboBox);
		
		// Trace: icon and name at 0, separator 1, type 2, table 3, separator 4, unique 5,
		// clustered 6, suspect 7, separator 8, using cache 9, bind to 10, glue 11.
		int row = 0;
		
		add(iconLabel, 0, row, 1, 1, 0.0, 0.0, 
								GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// REMAINDER width and weightx 1.0 let the name field run to the last column and take extra
		// width.
		add(nameTextField, 1, row++, 0, 1, 1.0, 0.0,
								GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		// Separator
		add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		add(typeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// The type, unique, clustered and suspect values have no weight or fill, so they keep
		// their preferred width, while the table and using-cache values stretch with weightx 1.0.
		add(typeTextLabel, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		add(tableLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(tableTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		// Separator
		add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		add(uniqueLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(uniqueTextLabel, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		
		add(clusteredLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(clusteredTextLabel, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		
		add(suspectLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(suspectTextLabel, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		
		// Separator
		add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(usingCacheLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(usingCacheTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(cacheLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Width 0 (REMAINDER) lets the combo box run to the last column, like the name field on
		// row 0.
		add(cacheComboBox, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		// The glue sits at row 11 with both weights at 1.0, so extra height goes below the Bind To
		// row; the final row++ leaves the counter at 12, and nothing uses it after that.
		add(Box.createGlue(), 0, row++, 0, 1, 1.0, 1.0, 
												GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
		
	}
	
}
