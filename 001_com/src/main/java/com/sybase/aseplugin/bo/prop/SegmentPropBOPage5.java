/*
 * Edits a segment's automatic expansion settings: a free space threshold, a grow-by size, a
 * maximum size, and whether the policy is disabled or cleared. setPolicies loads the entries
 * SegmentSO returns into text fields and unit combos and records the loaded values; deploy sends
 * only the changes, then calls initialize and setPolicies again so the page reflects the server.
 * init installs the listeners last, so loading values does not enable Apply. The simulate, expand
 * and check buttons write SegmentSO's output to a shared log editor window, and expand runs only
 * after a yes/no confirmation.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.SegmentPropGOPage5;
import com.sybase.aseplugin.so.SegmentSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class SegmentPropBOPage5 extends ASEBasePropertiesPage2 implements ActionListener, DocumentListener,
        ItemListener
{
    private SegmentSO _so;
    private SegmentPropGOPage5 _go;
    /**
     * Loaded values under keys "t", "g" and "m"; deploy compares the edited grow-by and max size
     * texts against "g" and "m" to skip unchanged values.
     */
    private Hashtable _initialValues;
    /**
     * Stays true until a 'g' or 'm' entry is loaded; deploy then picks setAutoExpansionAttributes
     * for a default policy and modifyAutoExpansionAttributes otherwise.
     */
    private boolean _defaultPolicy;
    /**
     * True once a 't' entry was loaded; deploy uses it to decide whether to set or clear the
     * threshold.
     */
    private boolean _thresholdSet;
    /**
     * True when a loaded 'g' or 'm' entry is marked "disabled"; deploy changes the state only when
     * the checkbox differs from it.
     */
    private boolean _policyDisabled;
    /**
     * Static, so every instance of this page shares one editor title and file name, set on the
     * first button action.
     */
    private static String _editorFileName;
    private static String _editorTitle;
    
    public SegmentPropBOPage5(ASEBasePropertiesDialog2 dialog)
    {
        super(dialog, new SegmentPropGOPage5(),
                MessageText.getString("AUTOMATIC_EXPANSION"));
        _so = (SegmentSO) getSO();
        _go = (SegmentPropGOPage5) getJPanel();
    }
    
    public String getHelpID()
    {
        return "HELP_SEGMENT_PROP_AUTOMATIC_EXPANSION_1252";
    }
    
    public void init() throws SQLException
    {
        // The unit lists are filled before initialize and setPolicies, because setValues selects
        // units by index; the grow-by combo alone gets "%" as a fifth entry.
        Support.fillUnitList(_go.unitComboBox);
        Support.fillUnitList(_go.maxSizeUnitComboBox);
        Support.fillUnitList(_go.growByUnitComboBox);
        _go.growByUnitComboBox.addItem("%");
        initialize();
        // The documents are replaced after initialize has cleared the fields and before
        // setPolicies writes to them, so the loaded values land in the numeric-only documents.
        _go.growByText.setDocument(new NumericsOnlyDocument(false));
        _go.maxSizeText.setDocument(new NumericsOnlyDocument(false));
        _go.spaceText.setDocument(new NumericsOnlyDocument(false));
        setPolicies();
        addListeners();
    }
    
    private void initialize()
    {
        // Resets every field and checkbox to the no-policy state; setPolicies then fills in what
        // the server reports, and deploy calls both to reload.
        _go.growByText.setText("");
        _go.maxSizeText.setText("");
        _go.spaceText.setText("");
        _go.setCheckBox.setSelected(false);
        _go.clearPolicyCheckBox.setEnabled(false);
        _go.clearPolicyCheckBox.setSelected(false);
        _go.disableCheckBox.setSelected(false);
        _go.spaceText.setEnabled(false);
        _go.unitComboBox.setEnabled(false);
        _go.disableCheckBox.setEnabled(true);
        _go.expandButton.setEnabled(true);
    }
    
    private void addListeners()
    {
        _go.checkButton.addActionListener(this);
        _go.simulateButton.addActionListener(this);
        _go.expandButton.addActionListener(this);
        _go.setCheckBox.addActionListener(this);
        _go.growByUnitComboBox.addItemListener(this);
        _go.maxSizeUnitComboBox.addItemListener(this);
        _go.growByText.getDocument().addDocumentListener(this);
        _go.maxSizeText.getDocument().addDocumentListener(this);
        _go.clearPolicyCheckBox.addActionListener(this);
        _go.disableCheckBox.addActionListener(this);
    }
    
    /**
     * Each policy is a String array whose first element's first character selects the entry: 't'
     * is the threshold space in pages, 'g' the grow-by size, 'd' a grow-by value that leaves the
     * policy counted as default, and 'm' the maximum size. Only 'g' and 'm' read a third element,
     * and the string "disabled" there checks the disable box and disables expand.
     */
    private void setPolicies() throws SQLException
    {
        Vector policies = _so.getPolicies();
        _initialValues = new Hashtable();
        _defaultPolicy = true;
        _policyDisabled = false;
        for (int i = 0; i < policies.size(); i++)
        {
            String[] policy = (String[]) policies.elementAt(i);
            switch (policy[0].charAt(0))
            {
            case 't':
                _go.spaceText.setText(policy[1]);
                _go.unitComboBox.setSelectedIndex(0);
                _go.setCheckBox.setSelected(true);
                _thresholdSet = true;
                // Stored with a "p" suffix because the threshold space arrives as a bare page
                // count.
                _initialValues.put("t", policy[1] + "p");
                break;
            case 'g':
                setValues(policy[1], _go.growByText, _go.growByUnitComboBox);
                _initialValues.put("g", policy[1]);
                if (policy[2].equals("disabled"))
                {
                    _go.disableCheckBox.setSelected(true);
                    _go.expandButton.setEnabled(false);
                    _policyDisabled = true;
                }
                _go.clearPolicyCheckBox.setEnabled(true);
                _defaultPolicy = false;
                break;
            case 'd':
                setValues(policy[1], _go.growByText, _go.growByUnitComboBox);
                _initialValues.put("g", policy[1]);
                break;
            case 'm':
                setValues(policy[1], _go.maxSizeText, _go.maxSizeUnitComboBox);
                if (policy[2].equals("disabled"))
                {
                    _go.disableCheckBox.setSelected(true);
                    _go.expandButton.setEnabled(false);
                    _policyDisabled = true;
                }
                _go.clearPolicyCheckBox.setEnabled(true);
                _initialValues.put("m", policy[1]);
                _defaultPolicy = false;
                break;
            }
            // Runs after each entry; once a 'g' or 'm' entry clears _defaultPolicy, later entries
            // leave the disable checkbox as initialize left it.
            if (_defaultPolicy)
            {
                _go.disableCheckBox.setEnabled(false);
            }
        }
    }
    
    /**
     * Splits a value such as "10M" into text "10" and the unit index 2; the indexes match
     * getUnitSuffix so a loaded unit maps back to the same suffix. The value must be non-empty,
     * and an unknown final character leaves the combo's selection unchanged.
     */
    private void setValues(String policy, ASATextField txField,
            ASAComboBox comboBox)
    {
        char unit = policy.substring(policy.length() - 1).toUpperCase().charAt(
                0);
        txField.setText(policy.substring(0, policy.length() - 1));
        switch (unit)
        {
        case 'M':
            comboBox.setSelectedIndex(2);
            break;
        case 'K':
            comboBox.setSelectedIndex(1);
            break;
        case 'P':
            comboBox.setSelectedIndex(0);
            break;
        case 'G':
            comboBox.setSelectedIndex(3);
            break;
        case '%':
            comboBox.setSelectedIndex(4);
            break;
        }
    }
    
    /**
     * Any unit change in either combo counts as an edit.
     */
    public void itemStateChanged(ItemEvent e)
    {
        enableApplyButton(true);
    }
    
    public void insertUpdate(DocumentEvent e)
    {
        textValueChanged();
    }
    
    public void changedUpdate(DocumentEvent e)
    {
        textValueChanged();
    }
    
    public void removeUpdate(DocumentEvent e)
    {
        textValueChanged();
    }
    
    /**
     * All three document callbacks land here, so any typing in grow-by or max size enables Apply.
     */
    private void textValueChanged()
    {
        enableApplyButton(true);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            // Built on the first action from this page's connection and reused by all later
            // instances through the static fields.
            if (_editorTitle == null)
            {
                _editorTitle = Support.getFullTitle(
                        MessageText.getString("AUTOMATIC_EXPANSION"), _so
                                .getConnection());
                _editorFileName = _editorTitle;
            }
            if (e.getSource() == _go.simulateButton) {
                Support.writeToExtendedLogFileEditor(_editorTitle,
                        ASEImages.getSegmentSmallImage(),
                        _so.simulateExpansion(),
                        _so.getConnection(), null, _editorFileName);
            } else if (e.getSource() == _go.expandButton) {
                // Expansion runs only when the question is answered Yes.
                if ( Support.showQuestionYesNo(new MessageText(
                                MessageText.getString("MSG_SEG_CONFIRM_EXPAND"),
                                _so.getName()).toString()) == JOptionPane.YES_OPTION ) {
                    Support.writeToExtendedLogFileEditor(_editorTitle,
                            ASEImages.getSegmentSmallImage(),
                            _so.expand(), _so.getConnection(), null,
                            _editorFileName);
                }
            } else if (e.getSource() == _go.checkButton) {
                    // An empty result writes nothing to the editor.
                    String results = _so.checkExpansion();
                    if(!results.equals("")) {
                      Support.writeToExtendedLogFileEditor(_editorTitle,
                        ASEImages.getSegmentSmallImage(), results, _so
                                .getConnection(), null, _editorFileName);
                }
            } else if (e.getSource() == _go.setCheckBox) {
                // The threshold space field and its unit combo are usable only while the threshold
                // box is checked; either change enables Apply.
                if (_go.setCheckBox.isSelected() ) {
                    _go.spaceText.setEnabled(true);
                    _go.spaceText.requestFocus();
                    _go.unitComboBox.setEnabled(true);
                    enableApplyButton(true);
                }
                else {
                    _go.spaceText.setEnabled(false);
                    _go.unitComboBox.setEnabled(false);
                    enableApplyButton(true);
                 }
            } else {
                // The clear-policy and disable checkboxes only mark the page as changed; deploy
                // acts on their state.
                enableApplyButton(true);
            }
        }
        catch (SQLException se)
        {
            // Errors from simulate, expand or check are shown in a details dialog instead of being
            // thrown.
            Support.showDetailsError(null, this.getClass(), this.getJDialog(),  se
                    .getMessage(), se);
        }
    }
    
    public boolean deploy() throws SQLException
    {
        String val;
        // The threshold is set only when the box is checked, none was loaded and a space is typed;
        // it is cleared only when the box is unchecked and one was loaded.
        if (_go.setCheckBox.isSelected())
        {
            if (!_thresholdSet)
            {
                if (!_go.spaceText.getText().equals(""))
                {
                    // The typed number gets the suffix for the selected unit, such as "100" with
                    // index 0 becoming "100p".
                    val = _go.spaceText.getText()
                            + getUnitSuffix(_go.unitComboBox.getSelectedIndex());
                    _so.setAutoExpansionThresholdSpace(val);
                    _so.setAutoExpansionThreshold();
                    _thresholdSet = false;   
                }
            }
        }
        else
        {
            if (_thresholdSet)
            {
                _so.clearAutoExpansionThreshold();
                _thresholdSet = false;
            }
        }
        if (_go.clearPolicyCheckBox.isSelected())
            _so.clearSegmentPolicy();
        boolean policyChange = false;
        if (!_go.growByText.getText().equals(""))
        {
            val = _go.growByText.getText()
                    + getUnitSuffix(_go.growByUnitComboBox.getSelectedIndex());
            // Compared ignoring case, so a loaded "10M" and an edited "10" with the MB unit
            // ("10m") count as unchanged and no grow-by call is made.
            if (!val.equalsIgnoreCase((String) _initialValues.get("g")))
            {
                _so.setGrowBySize(val);
                policyChange = true;
            }
        }
        if (!_go.maxSizeText.getText().equals(""))
        {
            val = _go.maxSizeText.getText()
                    + getUnitSuffix(_go.maxSizeUnitComboBox.getSelectedIndex());
            if (!val.equals(_initialValues.get("m")))
            {
                _so.setMaxSize(val);
                policyChange = true;
            }
        }
        // Both sizes are sent first, then applied in one call chosen by whether a non-default
        // policy was loaded.
        if (policyChange)
            if (_defaultPolicy)
                _so.setAutoExpansionAttributes();
            else
                _so.modifyAutoExpansionAttributes();
        
        if (_go.disableCheckBox.isSelected())
        {
            if (!_policyDisabled)
            {
                _so.disableSegmentPolicy();
                _policyDisabled = true;
            }
        }
        else
        {
            if (_policyDisabled)
            {
                _so.enableSegmentPolicy();
                _policyDisabled = false;
            }
        }
        // Reloading rebuilds the fields and flags from the server, so the next deploy compares
        // against what was just applied.
        initialize();
        setPolicies();
        return true;
    }
    
    /**
     * Maps combo indexes 0 to 4 to "p", "k", "m", "g" and "%"; any other index yields null.
     */
    private String getUnitSuffix(int num)
    {
        String string = null;
        switch (num)
        {
        case 0:
            string = "p";
            break;
        case 1:
            string = "k";
            break;
        case 2:
            string = "m";
            break;
        case 3:
            string = "g";
            break;
        case 4:
            string = "%";
            break;
        }
        return string;
    }
}
