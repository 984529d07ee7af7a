package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.UserTypeWizGOPage2;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DomainDatatypes;
import com.sybase.aseplugin.so.UserTypeSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Wizard panel to accept the Options values from the user.
 * 
 * @see UserTypeWizard
 * @see UserTypeWizGOPage2
 * @see UserTypeSO
 */
class OptionsUserTypePage extends ASEBaseWizardPage2 implements ItemListener,
        ActionListener {

    /**
     * Reference to the visual object that this object is handling.
     */
    private UserTypeWizGOPage2 _go;

    /**
     * Reference to the server object whose info this panel is trying to show.
     */
    private UserTypeSO _so;

    /**
     * List of the base user defined types.
     */
    private DomainDatatypes _baseTypes;

    /**
     * Construct the panel
     * 
     * @param parent
     *                the wizard object.
     */
    public OptionsUserTypePage(UserTypeWizard parent) {
        super(parent, new UserTypeWizGOPage2(), MessageText
                .getString("MSG_UD_WIZ_PAGE2"));
        _so = (UserTypeSO) getSO();
        _go = (UserTypeWizGOPage2) getJPanel();

        // New user types default to allowing nulls.
        _go.allowNullRadioButton.setSelected(true);
        // by default this is hidden
        _go.precisionLabel.setVisible(false);
        _go.scaleLabel.setVisible(false);
        _go.precisionSpinBox.setVisible(false);
        _go.scaleSpinBox.setVisible(false);
        // The combo is filled before the item listener is added, so the initial adds do not run
        // itemStateChanged.
        setComboBoxContext();
        _go.dataTypeComboBox.addItemListener(this);
        // The fields shown at first follow the first listed type; later the layout follows each
        // selection event.
        String firstType = (String) _go.dataTypeComboBox.getSelectedItem();
        if (firstType != null) {
            modifyScalePrecisionButtons(firstType);
        } else {
            sizeType();
        }

        _go.identityRadioButton.addActionListener(this);
        _go.dataTypeComboBox.addItemListener(this);
        _go.allowNullRadioButton.addActionListener(this);
        _go.doNotAllowNullRadioButton.addActionListener(this);
    }

    /**
     * Handle the events of the null/identity radio buttons. Choosing identity
     * forces the type to "numeric" with precision 1 and a fixed scale of 0.
     */
    public void actionPerformed(ActionEvent e) {
        // Identity forces "numeric" with precision 1 and scale 0, and locks the scale. Selecting
        // "numeric" first fires itemStateChanged, which shows precision and scale and leaves the
        // identity button selected.
        if (e.getSource() == _go.identityRadioButton) {
            // set the datatype to NUMERIC
            _go.dataTypeComboBox.setSelectedItem("numeric");
            _go.precisionSpinBox.setValue(1);
            _go.scaleSpinBox.setValue(0);
            _go.scaleSpinBox.setEnabled(false);
        } else {
            // Any other radio button unlocks the scale again.
            _go.scaleSpinBox.setEnabled(true);
        }
    }

    /**
     * Handle the events caused by the combo selection. When user selects an
     * item we show the size or precision/scale fields that fit its type.
     */
    public void itemStateChanged(ItemEvent e) {
        if (e.getSource() == _go.dataTypeComboBox) {
            // The cast holds because setComboBoxContext adds only Strings.
            String ns = (String) (_go.dataTypeComboBox.getSelectedItem());

            // Any type other than numeric resets the choice to allow null, so identity cannot stay
            // selected for it.
            if (ns.equals("numeric") == false) {
                // you can't use IDENTITY for anything but NUMERIC
                _go.allowNullRadioButton.setSelected(true);
            }
            modifyScalePrecisionButtons(ns);
        }
    }

    /**
     * For the given type of user defined type figure out which type of label and
     * input fields need to be visible.
     */
    private void modifyScalePrecisionButtons(String type) {
        // Width types are checked first, so a type in both sets shows only the size field. Scale
        // types show precision and scale; all others show neither.
        if (_baseTypes.hasWidthType(type)) {
            sizeType();
        } else {
            if (_baseTypes.hasScaleType(type)) {
                precisionType();
            } else {
                noType();
            }
        }
    }

    /**
     * Name of the database this user type belongs to, so that only its domain
     * types are offered.
     */
    public String getDatabaseName() {
        // Assumes the user type's grandparent is a DatabaseSO; any other parent fails the cast.
        return ((DatabaseSO) _so.getGrandParent()).getName();
    }

    /**
     * Fill the data type combo box with the domain types of the database.
     */
    public void setComboBoxContext() {

        try {
            _baseTypes = _so.getConnection().getDomainDatatypes();
            // Only this database's domain types are offered.
            Vector v = _baseTypes.getAllDomainTypes(getDatabaseName());
            // push all the domain types in the combobox
            for (int i = 0; i < v.size(); i++) {
                _go.dataTypeComboBox.addItem((String) v.elementAt(i));
            }
            // always remove this type because you cannot define a userdatatype
            // as that
            _go.dataTypeComboBox.removeItem("timestamp");
        } catch (SQLException throwable) {
            Support.showDetailsError(null, this.getClass(), getJDialog(), throwable
                    .getMessage(), throwable);
        }
    }

    /**
     * Hide the precision and scale labels and spin boxes.
     */
    private void noType() {
        _go.precisionLabel.setVisible(false);
        _go.scaleLabel.setVisible(false);
        _go.precisionSpinBox.setVisible(false);
        _go.scaleSpinBox.setVisible(false);
    }

    /**
     * Display the size field but hide the scale field.
     */
    private void sizeType() {
        _go.precisionLabel.setVisible(true);
        _go.precisionSpinBox.setVisible(true);
        _go.scaleSpinBox.setVisible(false);
        _go.scaleLabel.setVisible(false);
        _go.precisionLabel.setText(MessageText.getString("LABC_SIZE"));
    }

    /**
     * Display the precision field but hide the scale field.
     */
    private void onlyPrecisionType() {
        _go.precisionLabel.setVisible(true);
        _go.precisionSpinBox.setVisible(true);
        _go.scaleSpinBox.setVisible(false);
        _go.scaleLabel.setVisible(false);
        _go.precisionLabel.setText(MessageText
                .getString("MSG_PRECISION_LABEL"));
    }

    /**
     * Display the precision and scale fields.
     */
    private void precisionType() {
        _go.precisionLabel.setVisible(true);
        _go.precisionSpinBox.setVisible(true);
        _go.scaleSpinBox.setVisible(true);
        _go.scaleLabel.setVisible(true);
        _go.scaleLabel.setText(MessageText.getString("DISP_SCALE_TEXT"));
        _go.precisionLabel.setText(MessageText
                .getString("MSG_PRECISION_LABEL"));
    }

    public boolean onSetActive() {
        enableFinishButton(true);
        return true;
    }

    /**
     * Get the info from the wizard panel into our <code>_so</code> SO object.
     */
    public boolean deploy() {
        String s = (String) _go.dataTypeComboBox.getSelectedItem();
        _so.setSystemType(s);

        // Parameters are copied only when their field is visible; otherwise the SO keeps its
        // earlier value, and the visibility flags below show which values apply.
        if (_go.precisionLabel.isVisible()) {
            _so.setParameter1(String.valueOf(_go.precisionSpinBox.getValue()));
        }

        if (_go.scaleLabel.isVisible()) {
            _so.setParameter2(String.valueOf(_go.scaleSpinBox.getValue()));
        }
        _so.setParameter1Visible(_go.precisionLabel.isVisible());
        _so.setParameter2Visible(_go.scaleLabel.isVisible());

        // set selected value for NULL or NOT NULL values
        if (_go.allowNullRadioButton.isSelected()) {
            // Codes: 0 allow null, 1 not null, 2 identity. If no button is selected, setSelected
            // is not called.
            _so.setSelected(new Integer(0));
        } else {
            if (_go.doNotAllowNullRadioButton.isSelected()) {
                _so.setSelected(new Integer(1));
            } else {
                if (_go.identityRadioButton.isSelected()) {
                    _so.setSelected(new Integer(2));
                }

            }
        }
        return true;
    }
}
