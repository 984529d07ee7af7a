package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.ResultSetDetailsPanel;
import com.sybase.aseplugin.go.dlg.TableDataConfigDlgGOPage;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.event.DocumentEvent;

/**
 * The one 'page' for the table data configuration dialog controller.
 * This dialog is used to control the displaying of table data.
 *
 */
class ExecuteConfigDialogBOPage extends ASEDocPageController
    implements ItemListener, ActionListener {

    /**
     * The one constructor which creates the panel for this page.
     *
     * @param support The dialog support of UAF
     */
    public ExecuteConfigDialogBOPage(SCDialogSupport support, ExecuteConfigDialog dialog) {
        super(support, new TableDataConfigDlgGOPage()); 
        _go = (TableDataConfigDlgGOPage) getJPanel();
    }

    /**
     * Returns the help ID for this page.
     *
     * @return The help ID for this page
     */
    public String getHelpID() { 
        return "HELP_ASEP_DLG_EXECUTE_OPTIONS_15"; 
    }

    /**
     * Initialises the controls from the stored preferences and registers
     * the listeners.
     */        
    public void init() {

        // listen to the radio buttons
        _go.tabularRadioButton.addItemListener(this);
        _go.textRadioButton.addItemListener(this);
        _go.showRowNumbersCheckBox.addActionListener(this);

        // This is selected before its listener is added, so no item event fires here.
        _go.limitRadioButton.setSelected(true);

        _go.limitRadioButton.addItemListener(this);
        _go.noLimitRadioButton.addItemListener(this);
        
        // initialise the format option
        _format = ProfileHelper.getPreference(
            "PROF_SQL_EXECUTE_FORMAT");

        // go for tabular by default
        if (_format != null && 
            !_format.equals(ExecuteSQLDialogBOPage.tabular_format)) {
            _format = ExecuteSQLDialogBOPage.text_format;
            _go.textRadioButton.setSelected(true);
        } else {
            _format = ExecuteSQLDialogBOPage.tabular_format;
            _go.tabularRadioButton.setSelected(true);
        }

        // initialise the NULL display option
        _nullDisplay = ResultSetDetailsPanel.getProfNullDisplay();
        _go.displayNullTextField.setText(_nullDisplay);

        // initialise the row count option
        String rowCount = ProfileHelper.getPreference(
            "TableDataRowCount");

        // A missing or empty count defaults to 1000, and a non-numeric stored value throws
        // NumberFormatException out of init. A value of zero or less selects no limit through a
        // listener that is already attached, which disables the limit field.
        if ( rowCount == null || rowCount.length() == 0 ) {
            _rowCount = 1000;
            _go.limitTextField.setText(String.valueOf( _rowCount ));
        
        } else {

            _rowCount = Integer.valueOf( rowCount ).intValue();

            if (_rowCount > 0) {
                _go.limitTextField.setText(rowCount);
            } else {
                _go.noLimitRadioButton.setSelected(true);
            }
        }            


        // initialise the row numbers option
        _showRowNumbers = ResultSetDetailsPanel.getProfShowRowNumbers();
        _go.showRowNumbersCheckBox.setSelected(_showRowNumbers);

        // listen to change events
        _go.displayNullTextField.getDocument().addDocumentListener(this);
        // Document listeners are added only after the fields are filled, so init's own setText
        // calls do not trigger updateComponents.
        _go.limitTextField.getDocument().addDocumentListener(this);

        // listen to change events for button
        _go.restoreButton.addActionListener(this);

        // OK stays disabled until the user changes something.
        enableOkButton(false);
    }

    /**
     * return the Data format
     *
     * @return String 
     */
    public String getFormat() { 
        return _format;
    }

    /**
     * return the NULL display text
     *
     * @return String 
     */
    String getNullDisplay() { 
        return _nullDisplay;
    }

    /**
     * whether row numbers should be shown
     *
     * @return true if row numbers should be shown
     */
    boolean showRowNumbers() { 
        return _showRowNumbers; 
    }

    /**
     * how many rows should be returned
     * @return number of rows to display
     */
    int getRowCount() {
	return _rowCount;
    }

    /**
     * Responds to the state change event. 
     *
     * @param event The event object
     * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
     */
    public void itemStateChanged(ItemEvent event) {
        // The branch depends only on the source and not on the selection state, so a deselection
        // event also runs its button's branch.
        if ( event.getSource() == _go.limitRadioButton ) {
            _go.limitTextField.setEnabled( true );
            _go.limitTextField.requestFocus();
            _go.limitTextField.selectAll();
        } else if ( event.getSource() == _go.noLimitRadioButton ) {
            _go.limitTextField.setEnabled( false );
        }

        updateComponents();
    }

    /*
     * Listener for button - restore
     */
    public void actionPerformed(ActionEvent event) {
        // Restore resets the format and the limit of 1000 only; the NULL text and the row-number
        // checkbox are kept. Any action, including the checkbox, reaches updateComponents and
        // re-enables OK.
        if ( event.getSource() == _go.restoreButton ) {
            _go.tabularRadioButton.setSelected(true);
	    _go.limitRadioButton.setSelected(true);
	    _go.limitTextField.setText(String.valueOf( 1000 ));
        }

        updateComponents();
    }
    
 
    /**
     * Responds to text changes in the fields.
     *
     * @param event The event object
     */
    public void textValueChanged(DocumentEvent event) {
        updateComponents();
    }

    /**
     * Check the row count setting
     * 
     */
    private void updateComponents() {
        try {

            if ( _go.limitRadioButton.isSelected() ) {
                // The parsed value is discarded; this only validates. An empty text fails and
                // disables OK, while "-5" passes.
                Integer.valueOf( _go.limitTextField.getText() ).intValue();
            }

            enableOkButton(true);

        } catch ( NumberFormatException e ) {
            enableOkButton(false);
        }
    }
    

    /**
     * Stores the selected options in the preferences.
     *
     * @return true
     */
    public boolean onOk() { 

        // Every option is saved to preferences and also cached for the getters.
        if (_go.tabularRadioButton.isSelected()) {
            _format = ExecuteSQLDialogBOPage.tabular_format;
        } else {
            _format = ExecuteSQLDialogBOPage.text_format;
        }

        ProfileHelper.setPreference(
            "PROF_SQL_EXECUTE_FORMAT", _format);

        _showRowNumbers = _go.showRowNumbersCheckBox.isSelected();
        ProfileHelper.setPreference(
            "TableDataShowRowNumbers",
            String.valueOf(_showRowNumbers)
        );
        
        if ( _go.noLimitRadioButton.isSelected() ) {
            // No limit is stored as "0", which init reads back as no limit.
            ProfileHelper.setPreference(
		"TableDataRowCount", "0");
            _rowCount = 0;
        } else {
            // The raw text is stored, so a negative count entered here shows as no limit on the
            // next init.
            ProfileHelper.setPreference(
		"TableDataRowCount",
		_go.limitTextField.getText());
            _rowCount = Integer.valueOf( _go.limitTextField.getText() ).intValue();
	}

        ProfileHelper.setPreference(
            "TableDataNullDisplay",
            _go.displayNullTextField.getText()
        );
	_nullDisplay = _go.displayNullTextField.getText();
	
        return true;
    }
    

    // The panel that provides the visual representation
    private TableDataConfigDlgGOPage _go;

    /** 
     * The data format as currently selected - initialise so that it is safe to
     * call getFormat() at any time.
     */
    private String _format = "";

    /** The NULL value display. */
    private String _nullDisplay = "";

    /** The number of rows to display on execution demand. */
    private int _rowCount = 0;

    /** Whether the row numbers should be shown in results. */
    private boolean _showRowNumbers = false;
}

//EOF
