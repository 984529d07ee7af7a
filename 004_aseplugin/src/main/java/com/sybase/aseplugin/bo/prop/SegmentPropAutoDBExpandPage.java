/*
 * Backs the segment's Automatic Expansion page, where the user views and edits the grow-by size,
 * maximum size, free-space threshold and disabled state of a segment's expansion policy, and can
 * check, simulate or run an expansion. init reads the policy rows from the SegmentSO into the
 * widgets and records what was loaded in _initialValues and four flags. deploy later compares the
 * widgets against that snapshot and issues only the SegmentSO calls needed for the differences.
 * Listeners are detached while init fills the widgets, so loading does not enable the Apply
 * button.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAComboBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.prop.SegmentPropGOAutoDBExpandPage;
import com.sybase.aseplugin.so.SegmentSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Properties page for the automatic expansion of a segment.
 */
class SegmentPropAutoDBExpandPage extends ASEBasePropDocPage implements ActionListener, ItemListener {

     /**
      * The panel is cast from getJPanel() once in the constructor; releaseResources sets it to
      * null, and after that no other method may run.
      */
     private SegmentPropGOAutoDBExpandPage _go;
     /** Hashtable used to store the initial values. */
     private Hashtable _initialValues;
     /**
      * These flags are set from the rows loaded by setPolicies. A "default" flag stays true when
      * no row of that kind exists, and deploy then creates the attribute instead of modifying it.
      * _thresholdSet and _policyDisabled record the state at load so that deploy acts only when
      * the user changes it.
      */
     private boolean _growByDefault, _maxSizeDefault, _thresholdSet, _policyDisabled;

     /**
      * Listeners are not attached here; init attaches them after it has filled the widgets.
      */
     public SegmentPropAutoDBExpandPage(ASEBasePropertiesDialog2 dialog ) {
        super(dialog, new SegmentPropGOAutoDBExpandPage(), ASEUtils.getString("AUTOMATIC_EXPANSION"));
        _go = (SegmentPropGOAutoDBExpandPage)getJPanel();
     }


    public String getHelpID() { return "HELP_SEGMENT_PROP_AUTOMATIC_EXPANSION_1252"; }

    /**
     * The listeners are removed first so that refilling the combo box and setting fields neither
     * fires itemStateChanged nor registers this page twice when init runs again. The "%" entry is
     * appended after the size units, so it sits at the end of the grow-by list.
     */
    public void init() throws SQLException {
        removeListeners();
        _go.growByUnitComboBox.removeAllItems();
        Support.fillUnitList(_go.growByUnitComboBox);
        _go.growByUnitComboBox.addItem("%");
        initialize();
        setPolicies();
        addListeners();
    }

    /**
     * This resets every widget to the no-policy state before setPolicies applies the rows that
     * exist. The threshold controls start disabled, and the "clear policy" box is enabled only
     * once a grow-by or max-size row is found.
     */
    private void initialize() {
        _go.growByTextField.setText("");
        _go.maxSizeTextField.setText("");
        _go.spaceTextField.setText("");
        _go.setCheckBox.setSelected(false);
        _go.clearPolicyCheckBox.setEnabled(false);
        _go.clearPolicyCheckBox.setSelected(false);
        _go.disableCheckBox.setSelected(false);
        _go.spaceLabel.setEnabled(false);
        _go.spaceTextField.setEnabled(false);
        _go.unitComboBox.setEnabled(false);
        _go.disableCheckBox.setEnabled(true);
        _go.expandButton.setEnabled(true);
    }

   private void addListeners() {
        _go.checkButton.addActionListener(this);
        _go.simulateButton.addActionListener(this);
        _go.expandButton.addActionListener(this);
        _go.setCheckBox.addActionListener(this);
        _go.growByUnitComboBox.addItemListener(this);
        _go.maxSizeUnitComboBox.addItemListener(this);
        _go.growByTextField.getDocument().addDocumentListener(this);
        _go.maxSizeTextField.getDocument().addDocumentListener(this);
        _go.clearPolicyCheckBox.addActionListener(this);
        _go.disableCheckBox.addActionListener(this);
    }

    private void removeListeners () {
        _go.checkButton.removeActionListener(this);
        _go.simulateButton.removeActionListener(this);
        _go.expandButton.removeActionListener(this);
        _go.setCheckBox.removeActionListener(this);
        _go.growByUnitComboBox.removeItemListener(this);
        _go.maxSizeUnitComboBox.removeItemListener(this);
        _go.growByTextField.getDocument().removeDocumentListener(this);
        _go.maxSizeTextField.getDocument().removeDocumentListener(this);
        _go.clearPolicyCheckBox.removeActionListener(this);
        _go.disableCheckBox.removeActionListener(this);
   }


    /**
     * Each policy row is a String[] whose first character selects the kind. For grow-by and
     * max-size rows, item[2] is the enabled state, and "disabled" on either one marks the whole
     * policy disabled. A 'd' row fills the grow-by fields but leaves _growByDefault true, so a
     * later change goes through setAutoExpansionAttributes. The threshold snapshot is stored with
     * a "p" suffix because its unit box is forced to pages.
     */
    private void setPolicies() throws SQLException {
        String[] item;
        Vector policyValues = ((SegmentSO)getSO()).getPolicies();
        _initialValues = new Hashtable();
        _growByDefault = true;
        _maxSizeDefault = true;
        _thresholdSet = false;
        _policyDisabled = false;
        for (int i=0; i<policyValues.size(); i++) {
            item = (String[])policyValues.elementAt(i);
            switch (item[0].charAt(0)) {
                case 't':
                    _go.spaceTextField.setText(item[1]);
                    _go.unitComboBox.setSelectedIndex(0);
                    _go.setCheckBox.setSelected(true);
                    _thresholdSet = true;
                    _initialValues.put("t", item[1] + "p");
                    break;
                case 'g':
                    setValues(item[1], _go.growByTextField, _go.growByUnitComboBox);
                    if (item[2].equals("disabled")) {
                        _go.disableCheckBox.setSelected(true);
                        _go.expandButton.setEnabled(false);
                        _policyDisabled = true;
                    }
                    _go.clearPolicyCheckBox.setEnabled(true);
                    _initialValues.put("g", item[1]);
                    _growByDefault = false;
                    break;
                case 'm':
                    setValues(item[1], _go.maxSizeTextField, _go.maxSizeUnitComboBox);
                    if (item[2].equals("disabled")) {
                        _go.disableCheckBox.setSelected(true);
                        _go.expandButton.setEnabled(false);
                        _policyDisabled = true;
                    }
                    _go.clearPolicyCheckBox.setEnabled(true);
                    _initialValues.put("m", item[1]);
                    _maxSizeDefault = false;
                    break;
                case 'd':
                    setValues(item[1], _go.growByTextField, _go.growByUnitComboBox);
                    _initialValues.put("g", item[1]);
                    break;
            }
        }
        // Checked once after all rows and only ever disables the box; initialize() is what enables
        // it.
        if (_growByDefault && _maxSizeDefault)
            _go.disableCheckBox.setEnabled(false);
    }

    /**
     * The last character of the text is the unit and the rest goes into the text field. For
     * example, "200M" becomes "200" with index 2. The index order matches getUnitSuffix. An
     * unrecognised unit leaves the combo's current selection unchanged.
     */
    private void setValues(String text, ASETextField textField, ASAComboBox comboBox) {
        char unit = text.substring(text.length()-1).toUpperCase().charAt(0);
        textField.setText(text.substring(0, text.length()-1));
        switch (unit) {
            case 'P':
                comboBox.setSelectedIndex(0);
                break;
            case 'K':
                comboBox.setSelectedIndex(1);
                break;
            case 'M':
                comboBox.setSelectedIndex(2);
                break;
            case 'G':
                comboBox.setSelectedIndex(3);
                break;
            case '%':
                comboBox.setSelectedIndex(4);
                break;
        }
    }

    public void itemStateChanged(ItemEvent e) {
        enableApplyButton(true);
    }

    /**
     * Each button is handled here by its source. Simulate and expand write the SegmentSO result to
     * the log editor. Expand first asks for confirmation. Check writes output only when the
     * returned string is non-empty. The threshold box enables or disables its fields. Any other
     * source, such as the clear-policy or disable boxes, only enables Apply. A SQLException from
     * any of these calls is shown in a details dialog.
     */
    public void actionPerformed(ActionEvent e) {
        try {
            String toolName = ASEUtils.getString("AUTOMATIC_EXPANSION");
            String title = Support.getFullTitle(toolName, ((SegmentSO)getSO()).getConnection());
            if (e.getSource() == _go.simulateButton) {
                Support.writeToExtendedLogFileEditor(title, ASEImages.getSegmentSmallImage(),
                    ((SegmentSO)getSO()).simulateExpansion(), ((SegmentSO)getSO()).getConnection(), null, title);
            } else if (e.getSource() == _go.expandButton) {
                ASEMessageText msgText = new ASEMessageText(
                    ASEUtils.getString("MSG_SEG_CONFIRM_EXPAND"), ((SegmentSO)getSO()).getName());
                // Any answer other than Yes skips the expansion.
                if (Support.showQuestionYesNo(getJDialog(), msgText.toString()) == JOptionPane.YES_OPTION)
                    Support.writeToExtendedLogFileEditor(title, ASEImages.getSegmentSmallImage(),
                        ((SegmentSO)getSO()).expand(), ((SegmentSO)getSO()).getConnection(), null, title);
            } else if (e.getSource() == _go.checkButton) {
                String errString = ((SegmentSO)getSO()).checkExpansion();
                if (!errString.equals("")) {
                    Support.writeToExtendedLogFileEditor(title, ASEImages.getSegmentSmallImage(), errString,
                        ((SegmentSO)getSO()).getConnection(), null, title);
                }
            } else if (e.getSource() == _go.setCheckBox) {
                boolean isSelected = _go.setCheckBox.isSelected();
                _go.spaceLabel.setEnabled(isSelected);
                _go.spaceTextField.setEnabled(isSelected);
                _go.unitComboBox.setEnabled(isSelected);
                if (isSelected) {
                    _go.spaceTextField.requestFocus();
                    _go.spaceTextField.selectAll();
                }
                enableApplyButton(true);
            } else {
                enableApplyButton(true);
            }
        } catch (SQLException ex) {
            Support.showDetailsError(getConnection(), getClass(), getJDialog(), ex.getMessage(), ex);
        }
    }

    /**
     * Deploys the user's changes done to this page.
     */
    public boolean deploy() throws SQLException {
        // A threshold is written only when none existed at load and the space field is non-empty.
        // Unticking the box clears a threshold that was loaded.
        if (_go.setCheckBox.isSelected()) {
            if (!_thresholdSet && !_go.spaceTextField.getText().equals(""))
                ((SegmentSO)getSO()).setAutoExpansionThreshold(_go.spaceTextField.getText()+getUnitSuffix(_go.unitComboBox.getSelectedIndex()));
        } else {
            if (_thresholdSet)
                ((SegmentSO)getSO()).clearAutoExpansionThreshold();
        }

        // The policy is cleared before the grow-by and max-size settings are applied, so any
        // values still in the fields are set again afterwards.
        if (_go.clearPolicyCheckBox.isSelected()) {
            ((SegmentSO)getSO()).clearSegmentPolicy();
        }

        String growByString = "";
        String maxSizeString = "";
        boolean changeGrowBySetting = false;
        boolean changeMaxSizeSetting = false;

        // The comparison ignores case because setValues rebuilds the value with a lower-case
        // suffix. For example, a loaded "10M" shows as "10" with index 2 and rebuilds as "10m",
        // which still counts as unchanged. An empty field is never deployed.
        if (!_go.growByTextField.getText().equals("")) {
            growByString = _go.growByTextField.getText() + getUnitSuffix(_go.growByUnitComboBox.getSelectedIndex());
            if (!growByString.equalsIgnoreCase((String) _initialValues.get("g")))
                changeGrowBySetting = true;
        }

        if (!_go.maxSizeTextField.getText().equals("")) {
            maxSizeString = _go.maxSizeTextField.getText() + getUnitSuffix(_go.maxSizeUnitComboBox.getSelectedIndex());
            if (!maxSizeString.equals(_initialValues.get("m")))
                changeMaxSizeSetting = true;
        }

        // Grow-by and max-size are sent in separate calls, each with the other argument empty.
        // Each uses "set" when that attribute had no row at load and "modify" when it did.
        if (changeGrowBySetting || changeMaxSizeSetting) {
            if (changeGrowBySetting) {
                if (_growByDefault) {
                    ((SegmentSO)getSO()).setAutoExpansionAttributes("", growByString);
                } else {
                    ((SegmentSO)getSO()).modifyAutoExpansionAttributes("", growByString);
                }
            }

            if (changeMaxSizeSetting) {
                if (_maxSizeDefault) {
                    ((SegmentSO)getSO()).setAutoExpansionAttributes(maxSizeString, "");
                } else {
                    ((SegmentSO)getSO()).modifyAutoExpansionAttributes(maxSizeString, "");
                }
            }
        }

        // The policy is disabled or enabled only when the box differs from the state loaded by
        // setPolicies.
        if (_go.disableCheckBox.isSelected()) {
            if (!_policyDisabled)
                ((SegmentSO)getSO()).disableSegmentPolicy();
        } else {
            if (_policyDisabled)
                ((SegmentSO)getSO()).enableSegmentPolicy();
        }

        return true;
    }

    /**
     * This maps a unit combo index to the suffix the SegmentSO calls expect, using the same order
     * as setValues. Any index outside 0 to 4 returns null.
     */
    private String getUnitSuffix(int index) {
        String suffix = null;
        switch (index) {
            case 0:
                suffix = "p";
                break;
            case 1:
                suffix = "k";
                break;
            case 2:
                suffix= "m";
                break;
            case 3:
                suffix = "g";
                break;
            case 4:
                suffix = "%";
        }
        return suffix;
    }


    /**
     * Releases all allocated system resources.
     */
    public void releaseResources() {
        // The listeners are detached before the panel is released. The null check makes a repeated
        // call do nothing beyond the superclass release.
        if (null != _go) {
            removeListeners();
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
    }

};
