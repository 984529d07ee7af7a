/*
 * Backs the table-data options page. init loads the row limit, the null display and copy texts and
 * the row-number flag from the profile into the form, and listeners keep the limit field and OK
 * button in step with the user's choices. onOk writes the form back to the profile and into the
 * fields the owning dialog reads; until then those fields hold what init loaded.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.ResultSetDetailsPanel;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.TableDataConfigDlgGOPage;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TableDataConfigDialogBOPage extends ASEPageController 
   implements ItemListener, ActionListener
{
    private TableDataConfigDlgGOPage _go;
    private String _nullDisplay;
    private String _nullCopy;
    private int _rowCount;
    private boolean _showRowNumbers = false;
    
    public TableDataConfigDialogBOPage(SCDialogSupport ds,
                                       TableDataConfigDialog dialog )
    {
        super(ds, new TableDataConfigDlgGOPage());
        _go = (TableDataConfigDlgGOPage)getJPanel();
    }

    public String getHelpID() { return "HELP_ASEP_DLG_OPTIONS_1252"; }
    
    public void init()
    {
        _go.showRowNumbersCheckBox.addActionListener(this);
        // The limit radio is selected before its listener is attached, so no item event fires
        // during setup.
        _go.limitRadioButton.setSelected(true);
        _go.limitRadioButton.addItemListener(this);
        _go.noLimitRadioButton.addItemListener(this);
        _go.limitTextField.setDocument(new NumericsOnlyDocument(true, 0.0F, 9999.0F));
        _nullDisplay = ResultSetDetailsPanel.getProfNullDisplay();
        _go.displayNullTextField.setText(_nullDisplay);
        _nullCopy = ResultSetDetailsPanel.getProfNullCopy();
        _go.copyNullTextField.setText(_nullCopy);
        
        String rowLimit = Support.getProvider().getProfile().readString(
              "TableDataRowCount");
        // A missing or empty profile entry falls back to 1000 rows; a stored value of 0 or less
        // selects no limit and leaves the field empty, as with the "0" written by a no-limit save.
        if ( rowLimit != null && rowLimit.length() != 0 )
        {
            _rowCount = Integer.valueOf(rowLimit).intValue();
            if ( _rowCount > 0 )
            {
                _go.limitTextField.setText(rowLimit);
            }
            else
            {
                _go.noLimitRadioButton.setSelected(true);
            }
        }
        else
        {
            _rowCount = 1000;
            _go.limitTextField.setText(String.valueOf(_rowCount));
        }

        _showRowNumbers = ResultSetDetailsPanel.getProfShowRowNumbers();
        _go.showRowNumbersCheckBox.setSelected(_showRowNumbers);
        
        // Document listeners are attached only after the initial texts are set, so filling the
        // fields reaches no listener.
        _go.displayNullTextField.getDocument().addDocumentListener(this);
        _go.copyNullTextField.getDocument().addDocumentListener(this);
        _go.limitTextField.getDocument().addDocumentListener(this);
        _go.restoreButton.addActionListener(this);
        // Must stay last: selecting the no-limit radio above fires itemStateChanged, which can
        // enable OK, so OK is reset to disabled until the user changes something.
        setOkButtonEnabled(false);
    }
    
    int getRowCount()
    {
        return _rowCount;
    }
    
    String getNullDisplay()
    {
        return _nullDisplay;
    }
    
    String getNullCopy()
    {
        return _nullCopy;
    }
    
    boolean showRowNumbers()
    {
        return _showRowNumbers;
    }
    
    public void itemStateChanged(ItemEvent event )
    {
        if ( event.getSource() == _go.limitRadioButton )
        {
            _go.limitTextField.setEnabled(true);
            _go.limitTextField.requestFocus();
            _go.limitTextField.selectAll();
        }
        else if ( event.getSource() == _go.noLimitRadioButton )
        {
            _go.limitTextField.setEnabled(false);
        }
        updateComponents();
    }

    public void actionPerformed(ActionEvent event )
    {
        if ( event.getSource() == _go.restoreButton )
        {
            // Restore only refills the form with defaults, leaves the row-number box as it is, and
            // saves nothing until OK.
            _go.displayNullTextField.setText("(NULL)");
            _go.copyNullTextField.setText("");
            _go.limitRadioButton.setSelected(true);
            _go.limitTextField.setText(String.valueOf(1000));
            setOkButtonEnabled(true);
        }
        else if ( event.getSource() == _go.showRowNumbersCheckBox )
        {
            setOkButtonEnabled(true);
        }
    }

    public void textValueChanged()
    {
        updateComponents();
    }
    
    /**
     * OK is allowed with no limit, or with a limit whose field is not empty; with limit selected
     * and the field cleared, OK is disabled.
     */
    private void updateComponents()
    {
        setOkButtonEnabled(_go.noLimitRadioButton.isSelected() ||
                           (_go.limitRadioButton.isSelected() &&
                            (_go.limitTextField.getText().length() > 0)));
    }
    
    public boolean onOk()
    {
        // Each setting is written to the profile and cached so the dialog's getters return the
        // saved values; the flag is stored as "true" or "false".
        _showRowNumbers = _go.showRowNumbersCheckBox.isSelected();
        Support.getProvider().getProfile().writeString(
            "TableDataShowRowNumbers", String.valueOf(_showRowNumbers));
        
        // No limit is stored as "0", the value init reads back as no limit; otherwise the field
        // text is stored as typed, so "250" gives a row count of 250.
        if ( _go.noLimitRadioButton.isSelected() )
        {
            Support.getProvider().getProfile().writeString("TableDataRowCount", "0");
            _rowCount = 0;
        }
        else
        {
            Support.getProvider().getProfile().writeString("TableDataRowCount",
                _go.limitTextField.getText());
            _rowCount = Integer.valueOf(_go.limitTextField.getText()).intValue();
        }
        Support.getProvider().getProfile().writeString("TableDataNullDisplay",
            _go.displayNullTextField.getText());
        _nullDisplay = _go.displayNullTextField.getText();
        Support.getProvider().getProfile().writeString("TableDataNullCopy",
            _go.copyNullTextField.getText());
        _nullCopy = _go.copyNullTextField.getText();
        return true;
    }
}
