package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.FuncWizGOReturnTypePage;
import com.sybase.aseplugin.so.DomainDatatypes;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Datatype Page of the UDF Wizard.
 * Displays the major sections of the page and receives the data from them when navigating between pages.
 *
 */
abstract class FuncWizReturnTypePage extends ASEBaseWizardPage2
    implements ItemListener {

    FuncWizGOReturnTypePage _go;
    DomainDatatypes _baseTypes;

    // ===========================
    // -- constructor --
    // ===========================
    public FuncWizReturnTypePage(ASEBaseWizardDialog2 wizard) {
        super(wizard, new FuncWizGOReturnTypePage(), ASEUtils.getString("DISP_RETURN_TYPE"));
        _go = (FuncWizGOReturnTypePage) getJPanel();
    }

    // ===========================
    // -- public Methods --
    // ===========================
    /**
     * Initializes the page.
     */
    public void init() {
        // The list and controls start hidden, with the label already reading "size". Visibility
        // then follows the first selected datatype and changes when the selection changes.
        setComboBoxContext();
        sizeType();
        _go.precisionLabel.setVisible(false);
        _go.scaleLabel.setVisible(false);
        _go.precisionSpinBox.setVisible(false);
        _go.scaleSpinBox.setVisible(false);
        if (_go.dataTypeComboBox.getSelectedItem() != null) {
            modifyScalePrecisionButtons((String) _go.dataTypeComboBox.getSelectedItem());
        }
        // The listener is added after the combo box is filled, so populating it does not trigger
        // itemStateChanged.
        _go.dataTypeComboBox.addItemListener(this);
    }

	public void itemStateChanged(ItemEvent ie) {
		if (ie.getSource() == _go.dataTypeComboBox) {
			modifyScalePrecisionButtons((String) _go.dataTypeComboBox
					.getSelectedItem());
		}
	}

	/**
	 * Modifies the local combo-boxes precsion/scale spin-boxes.
	 * 
	 * @param dType
	 *            the selected datatype.
	 */
	private void modifyScalePrecisionButtons(String dType) {
		// Width is checked before scale, so a type reporting both gets only the size control.
		if (_baseTypes.hasWidthType(dType)) {
			// type that has a size
			sizeType();
		} else if (_baseTypes.hasScaleType(dType)) {
			// type that have precision and scale
			precisionType();
		} else {
			// type has no precision or scale
			noType();
		}
	}

    abstract String getDatabaseName();

    /**
     * Initializes the data type combo-box.
     */
    protected void setComboBoxContext() {
        try {
            _baseTypes = getConnection().getDomainDatatypes();
            // The type list depends on the database named by the subclass.
            Vector vector = _baseTypes.getAllDomainTypes(getDatabaseName());
            for (int i = 0; i < vector.size(); i++) {
                _go.dataTypeComboBox.addItem(vector.elementAt(i));
            }

        } catch (SQLException sqle) {
            Support.showDetailsError(getConnection(), getClass(), getJDialog(), sqle.getMessage(), sqle);
        }
    }

    /**
     * Sets precision and scale to invisible when they are not needed.
     */
    private void noType() {
        _go.precisionLabel.setVisible(false);
        _go.scaleLabel.setVisible(false);
        _go.precisionSpinBox.setVisible(false);
        _go.scaleSpinBox.setVisible(false);
    }

    /**
     * Sets precsion to a visible parameter.
     */
    private void sizeType() {
        _go.precisionLabel.setVisible(true);
        _go.precisionSpinBox.setVisible(true);
        _go.scaleSpinBox.setVisible(false);
        _go.scaleLabel.setVisible(false);
        _go.precisionLabel.setText(ASEUtils.getString("LABC_SIZE"));

    }

    /**
     * Shows the precision and scale controls.
     */
    private void precisionType() {
        _go.precisionLabel.setVisible(true);
        _go.precisionSpinBox.setVisible(true);
        _go.scaleSpinBox.setVisible(true);
        _go.scaleLabel.setVisible(true);
        _go.scaleLabel.setText(ASEUtils.getString("DISP_SCALE_TEXT"));
        _go.precisionLabel.setText(ASEUtils.getString("MSG_PRECISION_LABEL"));
    }

    /**
     * Creates the return value.
     * @return the return value.
     */
    protected String getReturnValue() {
        // The format follows which labels are visible. "varchar" with size 20 gives "varchar(20)".
        // "numeric" with 10 and 2 gives "numeric(10,2)". A type with no size or scale is returned
        // bare.
        String sRettype = (String) _go.dataTypeComboBox.getSelectedItem();
        String sScale = "";
        if (_go.precisionLabel.isVisible()) {
            sScale = sRettype + "(" + String.valueOf(_go.precisionSpinBox.getValue());
            if (_go.scaleLabel.isVisible()) {
                sRettype = sScale += "," + String.valueOf(_go.scaleSpinBox.getValue());
            }
            sScale += ")";
            sRettype = sScale;
        }
        return sRettype;
    }

    public abstract boolean deploy();

    // ===========================
    // -- release Resources methods --
    // ===========================
    public void releaseResources() {
        _go.dataTypeComboBox.removeItemListener(this);
        _go.releaseResources();
        _go = null;
        super.releaseResources();
    }

}
