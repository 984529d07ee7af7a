package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAIntegerTextField;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.event.DocumentListener;

/**
 * Options tab: a check list of notification options above a timeout field in minutes.
 */
public class JobPropGOOptPage extends ASEBaseGridBagPanel {

    /**
     * MultiCheckList for selecting what notification options can be sent
     */
    private ASAMultiCheckList optionsMultiCheckList;

    /**
     * TextField for entering a timeout period
     */
    private ASAIntegerTextField timeoutTextField;
    
    // SubPanels
    private ASEMnemGridBagPanel _optionsPanel = null;
    /**
     * Both stay null only until the constructor calls the create methods.
     */
    private ASEMnemGridBagPanel _timeoutPanel = null;

    /**
     * Construct a panel for selecting what notification aspects will take place
     * 
     */
    public JobPropGOOptPage() {
    	super(ASEBaseGridBagPanel.PROPERTIES);
    	int row = 0;
    	
    	// Create the 2 sub-panels, create and add the panels
    	createOptionsPanel();
    	createTimeoutPanel();
    	
    	// The options panel takes all extra space (weights 1, fill BOTH). The timeout panel keeps
    	// its height and only stretches across.
    	add(_optionsPanel,0,row++,1,1,1,1,GridBagConstraints.WEST,GridBagConstraints.BOTH,INSETS_NONE,0,0);
    	add(_timeoutPanel,0,row++,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS_NONE,0,0);
    }

    /**
     * Returns the Notification Options Panel
     * @return
     */
    public ASABaseGridBagPanel getOptionsPanel() {
    	if (_optionsPanel == null) {
    		// createOptionsPanel also builds a new optionsMultiCheckList. Calling it a second time
    		// would discard the old list's rows and listeners.
    		createOptionsPanel();
    	}
    	return _optionsPanel;
    }

    /**
     * Create the panel containing the options for notification
     *
     */
    private void createOptionsPanel() {
    	_optionsPanel = new ASEMnemGridBagPanel();
    	
    	// Create components
		ASEMultiLineLabel label = new ASEMultiLineLabel(ASEUtils.getString("JSJ_PROP_SENT_OPTIONS"));
        // One unnamed column. Column 0 holds the option key that getOptionValue(String) reads
        // back.
        optionsMultiCheckList = new ASAMultiCheckList(new String[] {null});
    	
        // setup multi check list
    	optionsMultiCheckList.setTableHeader(null);
    	// Without sorting, rows keep insertion order, so the indexes used by getOptionValue(int)
    	// follow the addOption calls.
    	optionsMultiCheckList.setSorting(false);

    	// Make the list a resonable length
    	optionsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(300,200));
    	
    	// Add them to the panel
    	int row = 0; 
    	_optionsPanel.add(label, 0,row++,0,1,0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS, 0,0);
    	// The list spans 5 rows from row 1. row is 2 after the two adds, so the glue lands at row
    	// 7, below the list.
    	_optionsPanel.add(optionsMultiCheckList.getScrollPane(), 0,row++,0,5,1,1,GridBagConstraints.WEST,GridBagConstraints.BOTH, INSETS, 0,0);

    	// Add glue, so text does not get streched
    	_optionsPanel.add(Box.createGlue(), 0, row+5,0,1,0,0,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE,0,0);

    }

    /**
     * Create the panel containing the timeout selection
     *
     */
    private void createTimeoutPanel() {
    	_timeoutPanel = new ASEMnemGridBagPanel();	
    	
    	// Create components
    	ASALabel label = new ASALabel(ASEUtils.getString("LABC_TIMEOUT"));
    	timeoutTextField = new ASAIntegerTextField();
    	// size the field for five digits
    	timeoutTextField.setPreferredWidthToDigits(5);
    	ASALabel label1 = new ASALabel(ASEUtils.getString("MSG_MINUTES"));
    	
    	// Add them to the panel
    	int row = 0; 
    	// Label, field and minutes label sit in columns 0-2. Only the minutes label has weightx 1,
    	// so the field keeps its five-digit width and spare width goes to the right.
    	_timeoutPanel.add(label,0,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS,0, 0);
    	_timeoutPanel.add(timeoutTextField,1,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS,0, 0);
    	_timeoutPanel.add(label1,2,row++,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS,0, 0);

    	// Add glue, so text does not get streched
    	_timeoutPanel.add(Box.createGlue(), 0, row,0,1,0,1,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE,0,0);
    	
    }

    /** Utility Functions to add Listeners for Fields **/

    /**
     * Add a Listener to all applicable fields of this panel
     *
     */
    public void addListeners(Object listener) {
        // The tests are independent. Check changes come from the options list, and document
        // changes only from the timeout field. Other types and null are ignored.
        if (listener instanceof ASAListCheckListener) {
        	optionsMultiCheckList.addListCheckListener((ASAListCheckListener)listener);
        }

        if (listener instanceof DocumentListener) {
        	timeoutTextField.getDocument().addDocumentListener((DocumentListener)listener);
        }
    }

    /**
     * Utility Method to add to the options check box
     * @param key
     * @param val
     *
     */
    public void addOption(String key, boolean val) {
        // Appends a row with the given checked state. Duplicate keys are accepted, but lookups by
        // key only see the first.
        optionsMultiCheckList.addRow(val, new Object[] {key});
    }

    /**
     * Clear out all the options selectable
     *
     */
    public void clearOptions() {
    	optionsMultiCheckList.clear();
    }

    /**
     * This returns the value of a sent option (if it is set in the list)
     *
     */
    public boolean getOptionValue(String optionKey) {
        boolean keyFound = false;
        boolean checkValue = false;

        // Stops at the first row whose key matches. An absent key returns false, the same as an
        // unchecked option, and a null key never matches.
        for (int i = 0; i < optionsMultiCheckList.getRowCount() && !keyFound; i++) {
        	String option = optionsMultiCheckList.getStringAt(i,0);
            if (option.equals(optionKey)) {
                checkValue = getOptionValue(i);
                keyFound = true;
            }
        }
        return checkValue;
    }

    /**
     * This returns the value of a sent option by index
     *
     */
    public boolean getOptionValue(int index) {
        // index must be a current row, counted in addOption order.
        return optionsMultiCheckList.isRowChecked(index);
    }

    /**
     * Set the Timeout Field
     *
     */
    public void setTimeout(String text) {
        // Kept as text, trimmed here and in getTimeout, with no numeric check. A null text throws
        // NullPointerException.
        timeoutTextField.setText(text.trim());
    }

    /**
     * Returns the timeout value
     *
     */
    public String getTimeout() {
        return timeoutTextField.getText().trim();
    }

}
