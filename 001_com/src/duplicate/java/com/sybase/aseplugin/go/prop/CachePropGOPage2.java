/*
 * Builds the cache properties panel that holds the cache type choice, the size rows and the
 * overhead and restart notes. Every widget is created in the field initializers or the
 * constructor, and most are public so other code can fill, read and react to them. The panel adds
 * no listeners and loads no data of its own. The constructor then places the widgets on a grid,
 * using the local `row` counter to move down one row at a time.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This class creates the General Information panel for the Cache properties
 * dialog.
 * 
 */
public class CachePropGOPage2 extends ASABaseGridBagPanel 
{
	//
	// Defines instance variables.
	//
	private ASEMultiLineLabel cacheTypeMultiLineLabel = 
			new ASEMultiLineLabel(MessageText.getString("CACHE_PROP_SENT_CACHE_TYPE")); //$NON-NLS-1$
	/**
	 * This button is built in the field initializer, which runs before the constructor body, so
	 * the constructor only sets its mnemonic.
	 */
	public  ASARadioButton    dataLogRadioButton =
			new ASARadioButton(MessageText.getString("CACHE_PROP_RADB_DATA_LOG"));      //$NON-NLS-1$
	public  ASARadioButton    onlyLogRadioButton; 
	private ASALabel          availableSpaceLabel;
	/**
	 * The available space and current size values are created with no text, and being public,
	 * callers can set it.
	 */
	public  ASETextLabel      availableSpaceTextLabel;
	public  ASALabel          availableSpaceUnitLabel;
	private ASALabel          currentSizeLabel;
	public  ASETextLabel      currentSizeTextLabel;
	public  ASALabel          currentSizeUnitLabel;
	private ASALabel          configuredLabel;
	public  ASATextField      configuredTextField;
	public  ASALabel          configuredUnitLabel;
    public  ASALabel          showInLabel; 
	/**
	 * The combo is created with no items; nothing in this class adds entries.
	 */
	public  ASAComboBox       showInComboBox;
	public  ASEMultiLineLabel needRestartMultiLineLabel;
	// Overhead widgets
	public  ASEMultiLineLabel overheadLabel;
	public  ASAButton         overheadButton;
	//
	// Default Constructor
	//
	public CachePropGOPage2() 
	{
		// 
		// Create General Information panel
		//
		int row = 0; //initial row

		//
		// Create Cache type widgets
		//
		dataLogRadioButton.setMnemonic(Support.getMnemonic("CACHE_PROP_MNEM_DATA_LOG"));//$NON-NLS-1$
		//
		// Create the onlyLogRadioButton and add it to the same ButtonGroup
		// as the dataLogRadioButton so that they are mutually exclusive.
		//
		onlyLogRadioButton = new ASARadioButton(MessageText.getString("CACHE_PROP_RADB_ONLY_LOG"));       //$NON-NLS-1$
		onlyLogRadioButton.setMnemonic(Support.getMnemonic("CACHE_PROP_MNEM_ONLY_LOG"));                   //$NON-NLS-1$
		// Neither radio button is selected here, so the initial choice is left to whoever fills
		// the panel.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] {dataLogRadioButton, onlyLogRadioButton});
		//
		// Create Available Space widgets
		//
		availableSpaceLabel      = new ASALabel(MessageText.getString("CACHE_PROP_LABC_AVAILABLE_SPACE")); //$NON-NLS-1$
		availableSpaceTextLabel  = new ASETextLabel();
		// The unit labels use a fixed "MB" string, while every other caption comes from
		// MessageText.
		availableSpaceUnitLabel  = new ASALabel("MB"); //$NON-NLS-1$
		//
		// Create Current Size widgets
		//
		currentSizeLabel      = new ASALabel(MessageText.getString("CACHE_PROP_LABC_CURRENT_SIZE")); //$NON-NLS-1$
		currentSizeTextLabel  = new ASETextLabel();
		currentSizeUnitLabel  = new ASALabel("MB"); //$NON-NLS-1$
		//
		// Create Current Configured widgets
		//
		configuredLabel         = new ASALabel(MessageText.getString("CACHE_PROP_LABC_CURRENT_CONFIGURED")); //$NON-NLS-1$
		configuredLabel.setDisplayedMnemonic(Support.getMnemonic("CACHE_PROP_MNEM_CURRENT_CONFIGURED"));    //$NON-NLS-1$
		configuredTextField     = new ASATextField();
		configuredUnitLabel     = new ASALabel("MB"); //$NON-NLS-1$
		// setLabelFor ties the displayed mnemonic set above to the text field, so the mnemonic key
		// moves focus into it.
		configuredLabel.setLabelFor(configuredTextField);
		//
		// Create Show In widgets
		//
		showInLabel    = new ASALabel(MessageText.getString("LABC_SHOW_IN")); //$NON-NLS-1$
		showInLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_SHOW_IN")); //$NON-NLS-1$
		showInComboBox = new ASAComboBox();
		showInLabel.setLabelFor(showInComboBox);
		//
		// Create Overhead widgets
		//
		overheadLabel			= new ASEMultiLineLabel(MessageText.getString("CACHE_WIZ_PAGE2_LABC_INTRO_CALCULATE_OVERHEAD")); //$NON-NLS-1$
		overheadButton			= new ASAButton(MessageText.getString("CACHE_WIZ_PAGE2_BTTN_CALCULATE_OVERHEAD")); //$NON-NLS-1$
		overheadButton.setMnemonic(Support.getMnemonic("CACHE_WIZ_PAGE2_MNEM_CALCULATE_OVERHEAD")); //$NON-NLS-1$
		//
		// Create Need Restart Label
		//
		needRestartMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("CACHE_PROP_LABC_NEED_RESTART")); //$NON-NLS-1$
		//
		// Add the components to the panel.
		//
		int colSpan = 0;
		// Arguments follow GridBagConstraints order: column, row, column span, row span, x and y
		// weight, anchor, fill, insets, padding. A span of 0 equals GridBagConstraints.REMAINDER,
		// so the label fills the rest of row 0. row++ passes 0 and then advances the counter to 1.
		add(cacheTypeMultiLineLabel, 0, row++, colSpan, 1, 1.0, 0.0, 
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		    ASAGOConstants.INSETS, 0, 0);
		    
		colSpan = 0;
		// With colSpan still 0, each radio button fills a full row of its own: data/log on row 1,
		// log only on row 2, and the separator on row 3.
		add(dataLogRadioButton, 0, row++, colSpan, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE,
		    ASAGOConstants.INSETS_FIRST, 0, 0);
		add(onlyLogRadioButton, 0, row++, colSpan, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE,
		    ASAGOConstants.INSETS_LAST, 0, 0);
		
		add(new ASASeparator(), 0, row++, colSpan, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		    ASAGOConstants.INSETS, 0, 0);
		
		// Each size row puts its caption in column 0, its value in column 1 and its unit in column
		// 2. Only the unit's add uses row++, so all three share a row: available space on 4,
		// current size on 5, configured on 6.
		int colSpan1 = 1;
		int colSpan2 = 1;
		int colSpan3 = 1;
		// Available Space widget
		add(availableSpaceLabel,     0, row, colSpan1, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE,
		    ASAGOConstants.INSETS, 0, 0);
		add(availableSpaceTextLabel, 1, row, colSpan2, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		    ASAGOConstants.INSETS, 0, 0);
		add(availableSpaceUnitLabel, 2, row++, colSpan3, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE,
		    ASAGOConstants.INSETS, 0, 0);
		// Current Size widget
		add(currentSizeLabel,     0, row, colSpan1, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE,
		    ASAGOConstants.INSETS, 0, 0);
		add(currentSizeTextLabel, 1, row, colSpan2, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		    ASAGOConstants.INSETS, 0, 0);
		add(currentSizeUnitLabel, 2, row++, colSpan3, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE,
		    ASAGOConstants.INSETS, 0, 0);
		// Current Configure widget
		add(configuredLabel,     0, row, colSpan1, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE,
		    ASAGOConstants.INSETS, 0, 0);
		// Only the configured field has weightx 1.0 among the size rows, so column 1 takes spare
		// width and the text labels above stretch to match through HORIZONTAL fill.
		add(configuredTextField, 1, row, colSpan2, 1, 1.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		    ASAGOConstants.INSETS, 0, 0);
		add(configuredUnitLabel, 2, row++, colSpan3, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE,
		    ASAGOConstants.INSETS, 0, 0);
		// Show In widget
		add(showInLabel,    0, row, colSpan1, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE,
		    ASAGOConstants.INSETS, 0, 0);
		// A span of 2 stretches the combo over the value and unit columns, since this row has no
		// unit label; it sits on row 7.
		add(showInComboBox, 1, row++, 2, 1, 1.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		    ASAGOConstants.INSETS, 0, 0);
		// Overhead button widget 
		int colSpanOH = 0; //1st col
		// The overhead text spans to the end of row 8.
		add(overheadLabel, 0, row++, colSpanOH, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);
		colSpanOH = 0; //push the button to the 2nd col.
		// Starting at column 1 with span 0, the button runs from the value column to the end of
		// row 9, so it lines up under the size values.
		add(overheadButton, 1, row++, colSpanOH, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);
		// Need Restart Label widget
		int colSpanNeedResetLabel = 3;
		// A span of 3 covers all three columns on row 10.
		add(needRestartMultiLineLabel, 0, row++, colSpanNeedResetLabel, 1, 1.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		    ASAGOConstants.INSETS, 0, 0);
		// The glue on row 11 is the only component with weighty 1.0. It takes all spare height,
		// which keeps the rows above packed at the top.
		add(Box.createGlue(), 0, row, 3, 1, 1.0, 1.0,
		    GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
		    ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
