/*
 * Lets the user set three table-data display options: the text shown for nulls, a row limit or no
 * limit, and whether row numbers show. init loads the current values into the controls. Listeners
 * enable the OK button after changes, as long as the row-limit setting is complete. onOk saves the
 * choices as preferences and into the fields the owning dialog reads back.
 */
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

class TableDataConfigDialogBOPage extends ASEDocPageController
		implements ItemListener, ActionListener
{
	private TableDataConfigDlgGOPage _go;
	private String _nullDisplay;
	private int    _rowCount;
	private boolean _showRowNumbers = false;
	
	public TableDataConfigDialogBOPage(SCDialogSupport ds, TableDataConfigDialog dialog)
	{
		super(ds, new TableDataConfigDlgGOPage());
		_go = (TableDataConfigDlgGOPage)getJPanel();  

		// hide the output format components
		_go.outputFormatLabel.setVisible(false);
		_go.tabularRadioButton.setVisible(false);
		_go.textRadioButton.setVisible(false);
	}

	public String getHelpID()
	{
		return "HELP_ASEP_DLG_OPTIONS_1252";
	}

	public void init()
	{
		// register listeners on relevant controls
		_go.showRowNumbersCheckBox.addActionListener(this);
		_go.limitRadioButton.setSelected(true);
		_go.limitRadioButton.addItemListener(this);
		_go.noLimitRadioButton.addItemListener(this);
		
		// set the null display
		_nullDisplay = ResultSetDetailsPanel.getProfNullDisplay();
		_go.displayNullTextField.setText(_nullDisplay);
		
		// set the row count limit
		String limit = ProfileHelper.getPreference("TableDataRowCount");
		// A missing or empty preference falls back to a 1000-row limit. A stored value of 0 or
		// less selects no limit and leaves the limit field unset.
		if ((limit == null) || (limit.length() == 0))
		{
			_rowCount = 1000;
			_go.limitTextField.setText(String.valueOf(_rowCount));
		}
		else
		{
			_rowCount = Integer.valueOf(limit);
			if (_rowCount > 0)
				_go.limitTextField.setText(limit);
			else
				_go.noLimitRadioButton.setSelected(true);
		}

		// set the show row number checkbox
		_showRowNumbers = ResultSetDetailsPanel.getProfShowRowNumbers();
		_go.showRowNumbersCheckBox.setSelected(_showRowNumbers);
		
		// Document listeners are added only after the fields are filled, and OK is then disabled.
		// Events fired while loading, such as selecting the no-limit button, therefore leave OK
		// off until the user makes a change.
		_go.displayNullTextField.getDocument().addDocumentListener(this);
		_go.limitTextField.getDocument().addDocumentListener(this);
		_go.restoreButton.addActionListener(this);
		enableOkButton(false);
	}

	int getRowCount()
	{
		return _rowCount;
	}
	
	String getNullDisplay()
	{
		return _nullDisplay;
	}
	
	boolean showRowNumbers()
	{
		return _showRowNumbers;
	}

	public void itemStateChanged(ItemEvent e)
	{
		if (e.getSource() == _go.limitRadioButton)
		{
			_go.limitTextField.setEnabled(true);
			_go.limitTextField.requestFocus();
			_go.limitTextField.selectAll();
		}
		else if (e.getSource() == _go.noLimitRadioButton)
		{
			_go.limitTextField.setEnabled(false);
		}
		
		// updateComponents runs on every radio event, whether the button was selected or
		// deselected.
		updateComponents();
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == _go.restoreButton)
		{
			// Restore resets the null text and row limit in the controls only. The
			// show-row-numbers box is left as it is, and nothing is saved until onOk.
			_go.displayNullTextField.setText("(Null)");
			_go.limitRadioButton.setSelected(true);
			_go.limitTextField.setText(String.valueOf(1000));
			enableOkButton(true);
		}
		else if (e.getSource() == _go.showRowNumbersCheckBox)
		{
			enableOkButton(true);
		}
	}

	public void textValueChanged(DocumentEvent e)
	{
		updateComponents();
	}

	private void updateComponents()
	{
		// OK is enabled for no limit, or for a limit whose field holds at least one character.
		enableOkButton(
			_go.noLimitRadioButton.isSelected() ||
			_go.limitRadioButton.isSelected() && _go.limitTextField.getText().length() > 0
		);
	}
	
	public boolean onOk()
	{	
		_showRowNumbers = _go.showRowNumbersCheckBox.isSelected();
		ProfileHelper.setPreference("TableDataShowRowNumbers", String.valueOf(_showRowNumbers));
		
		if (_go.noLimitRadioButton.isSelected())
		{
			// No limit is stored as "0", which init reads back as the no-limit choice. By
			// contrast, limit text 500 stores "500" and sets _rowCount to 500.
			ProfileHelper.setPreference("TableDataRowCount", "0");
			_rowCount = 0;
		}
		else
		{
			ProfileHelper.setPreference("TableDataRowCount", _go.limitTextField.getText());
			_rowCount = Integer.valueOf(_go.limitTextField.getText());
		}
		
		ProfileHelper.setPreference("TableDataNullDisplay", _go.displayNullTextField.getText());
		_nullDisplay = _go.displayNullTextField.getText();

		return true;
	}
}
