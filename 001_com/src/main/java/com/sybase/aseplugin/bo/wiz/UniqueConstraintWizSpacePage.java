package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.IndexWizGOSpacePage;
import com.sybase.aseplugin.so.UniqueConstraintSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Wizard page for the reserve page gap, maximum rows per page, and fill factor of the constraint.
 */
class UniqueConstraintWizSpacePage extends ASEBaseWizardPage2 implements ActionListener
{

	// CONSTRUCTOR MEMBERS
	private UniqueConstraintSO _so;
	private IndexWizGOSpacePage _go;

	/**
	 * Creates a new <code>UniqueConstraintWizSpacePage</code> using the <code>WizardBO</code> as it's
	 * parent.
	 */
	public UniqueConstraintWizSpacePage(UniqueConstraintWizard wizard)
	{
		super(wizard, new IndexWizGOSpacePage(), MessageText.getString("MSG_UNIQUECONSTRAINT_WIZ_PAGE4")); //$NON-NLS-1$
		_so = (UniqueConstraintSO)getSO();
		_go = (IndexWizGOSpacePage) getJPanel();

		// i18n issues
		_go.fillFactorMultiLineLabel.setText(MessageText.getString("UNIQUE_WIZ_SENT_SPACE")); //$NON-NLS-1$

		// initialize listeners
		_go.rowPerPageCheckBox.addActionListener(this);
		_go.fillFactorCheckBox.addActionListener(this);

		// All three spin boxes start at 0.
		_go.fillFactorSpinBox.setValue(0);
		_go.rowPerPageSpinBox.setValue(0);
		_go.reservePageGapSpinBox.setValue(0);
		enableComponents();
	}

	//////////////////////////// Event listener methods ////////////////////////////

	public void actionPerformed(ActionEvent event)
	{ enableComponents(); }

	public boolean onSetActive()
	{
		enableFinishButton(true);
		return true;
	}

	////////////////////////////////////////////
	// Accessors/Mutators (Gets/Sets)
	////////////////////////////////////////////

	/** Enables and disables the "Max rows per page" and fill factor controls. */
	public void enableComponents()
	{
		// Max rows per page and fill factor exclude each other: checking either one disables the
		// other's checkbox and spin box. Each spin box is enabled only while its own checkbox is
		// checked.
		_go.rowPerPageCheckBox.setEnabled(!_go.fillFactorCheckBox.isSelected());
		_go.rowPerPageSpinBox.setEnabled(!_go.fillFactorCheckBox.isSelected() &&
										   _go.rowPerPageCheckBox.isSelected());
		_go.fillFactorCheckBox.setEnabled(!_go.rowPerPageCheckBox.isSelected());
		_go.fillFactorSpinBox.setEnabled(!_go.rowPerPageCheckBox.isSelected() &&
										   _go.fillFactorCheckBox.isSelected());
	}

	/**
	 * Called when the wizard's users clicks finish.
	 * Set the appropriate fields of the index using information from various wizard pages
	 */
	public boolean deploy()
	{
		String value;

		value = String.valueOf(_go.reservePageGapSpinBox.getValue());
		_so.setReservePageGap(value);

		// A value is sent only if its checkbox is both checked and enabled; otherwise "0" is
		// stored. The reserve page gap is always sent.
		if (isRowPerPage())
			_so.setMaxRowsPerPage(String.valueOf(_go.rowPerPageSpinBox.getValue()));
		else
			_so.setMaxRowsPerPage("0");

		if (isFillFactor())
			_so.setFillFactor(String.valueOf(_go.fillFactorSpinBox.getValue()));
		else
			_so.setFillFactor("0");
		return true;
	}

	////////////////////////////////
	// Event handling subroutines
	////////////////////////////////

	private boolean isFillFactor()
	{
		return (_go.fillFactorCheckBox.isSelected() &&
				_go.fillFactorCheckBox.isEnabled());
	}

	private boolean isRowPerPage()
	{
		return (_go.rowPerPageCheckBox.isSelected() &&
				_go.rowPerPageCheckBox.isEnabled());
	}

} /* end of UniqueConstraintWizSpacePage class */
