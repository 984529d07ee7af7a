/*
 * Space page of the index wizard: it offers a reserve page gap plus either a maximum rows per page
 * or a fill factor, and the UI keeps those two options mutually exclusive. On deploy it writes all
 * three values into the shared IndexSO, using 0 for an option not chosen.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.IndexWizGOSpacePage;
import com.sybase.aseplugin.so.IndexSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IndexWizSpacePage extends ASEBaseWizardPage2 implements ActionListener 
{

	private IndexSO _so = (IndexSO)getSO();
	private IndexWizGOSpacePage _go = (IndexWizGOSpacePage)getJPanel();
	
	public IndexWizSpacePage(IndexWizard proxyWiz) 
	{
        super(proxyWiz, new IndexWizGOSpacePage(), MessageText.getString("MSG_INDEX_WIZ_PAGE6"));
		_go.rowPerPageCheckBox.addActionListener(this);
		_go.fillFactorCheckBox.addActionListener(this);
		_go.fillFactorSpinBox.setValue(0);
		_go.rowPerPageSpinBox.setValue(0);
		_go.reservePageGapSpinBox.setValue(0);
		enableComponents();
	}

	public boolean onSetActive() {
		enableFinishButton(true);
		return true;
	}

	public void actionPerformed(ActionEvent event) {
		enableComponents();
	}

    public boolean deploy()
	{
		_so.setReservePageGap(_go.reservePageGapSpinBox.getValue());
		
		if(isRowPerPage()) {
			_so.setMaxRowsPerPage(_go.rowPerPageSpinBox.getValue());
		}
		else {
			_so.setMaxRowsPerPage(0);	
		}
		
		if(isFillFactor()) {
			_so.setFillFactor(_go.fillFactorSpinBox.getValue());
		}
		else {
			_so.setFillFactor(0);
		}
		return true;
	}
	
	/**
	 * Selecting one check box disables the other box and its spin box; for example, with fill
	 * factor ticked, the rows-per-page box greys out and only the fill-factor spin box is
	 * editable.
	 */
	public void enableComponents() 
	{
		_go.rowPerPageCheckBox.setEnabled(!_go.fillFactorCheckBox.isSelected());
		_go.rowPerPageSpinBox.setEnabled(!_go.fillFactorCheckBox.isSelected() && _go.rowPerPageCheckBox.isSelected());

		_go.fillFactorCheckBox.setEnabled(!_go.rowPerPageCheckBox.isSelected());
		_go.fillFactorSpinBox.setEnabled(!_go.rowPerPageCheckBox.isSelected() && _go.fillFactorCheckBox.isSelected());	
	}
	
	private boolean isFillFactor() 
	{
		// Because isEnabled is also required, a box that is ticked but greyed out counts as
		// unselected.
		return _go.fillFactorCheckBox.isSelected() && _go.fillFactorCheckBox.isEnabled();
	}

	private boolean isRowPerPage() 
	{
		return _go.rowPerPageCheckBox.isSelected() && _go.rowPerPageCheckBox.isEnabled();
	}
}
