package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.DBDevPropGOPage6;
import com.sybase.aseplugin.so.DatabaseDeviceSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class controls the automatic expansion pane.
 */
class DatabaseDevicePropBOPage6 extends ASEBasePropertiesPage2 implements ActionListener, DocumentListener, ItemListener {

    private DatabaseDeviceSO _so;
    private DBDevPropGOPage6 _go;
    private Hashtable _initialValues;
    /**
     * Stays true until a 'g' or 'm' policy is read. deploy uses it to choose between setting and
     * modifying the attributes.
     */
    private boolean _isDefaultPolicy = true;
    /**
     * True once an explicit policy exists on the server or deploy has set one. Only then does an
     * untick of Set clear the policies.
     */
    private boolean _isPolicySet;

    /**
     * Creates the variables used for the auto expansion page
     *
     * @param bepd ASEBasePropertiesDialog2
     */
    public DatabaseDevicePropBOPage6(ASEBasePropertiesDialog2 bepd) {
        super(bepd, new DBDevPropGOPage6(), MessageText.getString("AUTOMATIC_EXPANSION"));

        _so = (DatabaseDeviceSO) (this.getSO());
        _go = (DBDevPropGOPage6) (this.getJPanel());
    }

    /**
     * Returns the name of the help id
     *
     * @return String
     */
    @Override
    public String getHelpID() {
        return "HELP_DATABASE_DEVICE_PROP_AUTOMATIC_EXPANSION_1252";
    }

    /**
     * Intializes the dialog components and variables
     *
     * @throws SQLException
     */
    @Override
    public void init() throws SQLException {

        // setup combo boxes
        Support.fillUnitList(_go.maxSizeUnitComboBox);
        Support.fillUnitList(_go.growByUnitComboBox);
        // Combo index order must match setValues and getUnitSuffix: 0 p, 1 k, 2 m, 3 g, 4 %. Only
        // grow-by offers "%".
        _go.growByUnitComboBox.addItem("%");

        // setup data entry documents
        _go.growByText.setDocument(new NumericsOnlyDocument(false));
        // Both fields accept digits only.
        _go.maxSizeText.setDocument(new NumericsOnlyDocument(false));

        addActionListeners();
        // Controls start disabled. Only a 'g' or 'm' policy read in setPolicies enables them.
        enableComponents(false);
        setPolicies();
    }

    /**
     * Adds all the listeners that are used in the automatic expansion page
     */
    private void addActionListeners() {
        _go.setCheckBox.addActionListener(this);
        _go.growByUnitComboBox.addItemListener(this);
        _go.maxSizeUnitComboBox.addItemListener(this);
        _go.growByText.getDocument().addDocumentListener(this);
        _go.maxSizeText.getDocument().addDocumentListener(this);
    }

    /**
     * Procedure used to set the on screen components with the policy values
     * of the device.
     *
     * @throws SQLException
     */
    private void setPolicies() throws SQLException {
        _initialValues = new Hashtable();
        // Reset on every call, because deploy calls this again to re-read the server state.
        _isDefaultPolicy = true;

        Vector vvalue = _so.getPolicies();
        // clear
        _go.maxSizeText.setText("");

        for (int i = 0; i < vvalue.size(); i++) {
            String[] currentString = (String[]) vvalue.elementAt(i);

            // Each entry holds the policy kind in the first character of [0] and a value such as
            // "20m" in [1]. 'd' fills grow-by but leaves Set unticked and marks no policy.
            switch (currentString[0].charAt(0)) {
                case 'd':
                    setValues(currentString[1], _go.growByText, _go.growByUnitComboBox);
                    // Stored under "g" so an unchanged default grow-by is not sent again by
                    // deploy.
                    _initialValues.put("g", currentString[1]
                    );
                    break;
                case 'g':
                    setValues(currentString[1], _go.growByText, _go.growByUnitComboBox);
                    _go.setCheckBox.setSelected(true);
                    _isPolicySet = true;
                    _initialValues.put("g", currentString[1]
                    );
                    _isDefaultPolicy = false;
                    enableComponents(true);
                    break;
                case 'm':
                    setValues(currentString[1], _go.maxSizeText, _go.maxSizeUnitComboBox);
                    _go.setCheckBox.setSelected(true);
                    _isPolicySet = true;
                    _initialValues.put("m", currentString[1]
                    );
                    _isDefaultPolicy = false;
                    enableComponents(true);
                    break;
                default:
                    // do nothing
                    break;
            }
        }
    }

    /**
     * Sets the value and <code>ASAComboBox</code> from the string returned
     * from the server. would look like '20m' (20 MB).
     */
    private void setValues(String string, ASATextField text, ASAComboBox combo) {
        // The last character is the unit and the rest is the number. For example, "20m" sets the
        // text to "20" and the combo to index 2. The string needs at least one character, and an
        // unknown unit leaves the combo as it was.
        char unitCode = string.substring(string.length() - 1).toUpperCase().charAt(0);

        text.setText(string.substring(0, string.length() - 1));

        switch (unitCode) {
            case 'K':
                combo.setSelectedIndex(1);
                break;
            case 'M':
                combo.setSelectedIndex(2);
                break;
            case 'G':
                combo.setSelectedIndex(3);
                break;
            case '%':
                combo.setSelectedIndex(4);
                break;
            case 'P':
                combo.setSelectedIndex(0);
                break;
            default:
                break;
        }
    }

    // ItemListener section
    /**
     * This method is called when one of the combo boxes are changed.
     */
    @Override
    public void itemStateChanged(ItemEvent evt) {
        // need to monitor numeric entries and combox boxes changed
        this.enableApplyButton(true);
    }

    // DocumentListener section
    @Override
    public void insertUpdate(DocumentEvent evt) {
        textValueChanged();
    }

    @Override
    public void changedUpdate(DocumentEvent evt) {
        textValueChanged();
    }

    @Override
    public void removeUpdate(DocumentEvent evt) {
        textValueChanged();
    }

    /**
     * Used when the value is changed in the text boxes.
     */
    private void textValueChanged() {
        // need to monitor numeric entries and combox boxes changed
        this.enableApplyButton(true);
    }

    /**
     * Called when the 'Set' checkbox is clicked.
     *
     * @param acEvent ActionEvent
     */
    @Override
    public void actionPerformed(ActionEvent acEvent) {
        // need to monitor if the set parameter checkbox is selected

        if (_go.setCheckBox.isSelected()) {
            enableComponents(true);
            _go.growByText.requestFocus();
        } else {
            enableComponents(false);
        }
        this.enableApplyButton(true);
    }

    /**
     * Sets the components enabled or disabled. Called when the 'set' check box
     * is selected or cleared.
     *
     * @param enable boolean
     */
    private void enableComponents(boolean enable) {
        _go.growByText.setEnabled(enable);
        _go.growByUnitComboBox.setEnabled(enable);
        _go.maxSizeText.setEnabled(enable);
        _go.maxSizeUnitComboBox.setEnabled(enable);
    }

    /**
     * This method compares what is in the current dialog and with what was put
     * in it in the first place.
     * If the page has been modified and the property value is different we
     * will call the appropriate method.
     *
     * @throws SQLException
     */
    @Override
    public boolean deploy() throws SQLException {

        // Only non-empty fields whose value plus suffix differs from the value read are sent. For
        // example, text "10" with unit index 4 gives "10%".
        if (_go.setCheckBox.isSelected()) {
            boolean modified = false;

            if (!_go.growByText.getText().equals("")) {
                String growByValue = _go.growByText.getText() + getUnitSuffix(_go.growByUnitComboBox.getSelectedIndex());

                if (!growByValue.equals(_initialValues.get("g"))) {
                    _so.setGrowBySize(growByValue);
                    modified = true;
                }
            }

            if (!_go.maxSizeText.getText().equals("")) {
                String growBySize = _go.maxSizeText.getText() + getUnitSuffix(_go.maxSizeUnitComboBox.getSelectedIndex());
                if (!growBySize.equals(_initialValues.get("m"))) {
                    _so.setMaxSize(growBySize);
                    modified = true;
                }
            }
            if (modified) {
                // A device without an explicit policy gets its attributes set; one with a policy
                // gets them modified.
                if (_isDefaultPolicy) {
                    _so.setAutoExpansionAttributes();
                } else {
                    _so.modifyAutoExpansionAttributes();
                }
                _isPolicySet = true;
                // Re-reading refreshes _initialValues, so a second deploy without edits sends
                // nothing.
                setPolicies();
            }
        } else if (_isPolicySet) {
            _so.clearPolicies();
            _isPolicySet = false;
            setPolicies();
        }
        return true;
    }

    /**
     * Returns the unit suffix for the given unit combo box index.
     *
     * @param unit int
     * @return String
     */
    private String getUnitSuffix(int unit) {
        // Maps a unit combo index to the lowercase suffix the server expects, the inverse of
        // setValues. An index outside 0 to 4 gives null.
        String unitCode = null;

        switch (unit) {
            case 0:
                unitCode = "p";
                break;
            case 1:
                unitCode = "k";
                break;
            case 2:
                unitCode = "m";
                break;
            case 3:
                unitCode = "g";
                break;
            case 4:
                unitCode = "%";
                break;
            default:
                unitCode = null;
                break;
        }

        return unitCode;
    }
}
