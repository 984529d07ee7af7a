/*
 * Shows a user-defined datatype's base type, size or precision and scale, and its null or identity
 * setting as read-only fields, and lets the user change the default and the rule bound to the
 * type. init takes the widgets from the GUI panel, disables the fixed ones, fills them from the
 * UserTypeSO's attributes, then fills the default and rule combos and attaches listeners. deploy
 * compares each combo selection with the choice stored on the UserTypeSO. When they differ it
 * unbinds the old object and binds the new one, then stores the selection as the new choice.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DefaultBO;
import com.sybase.aseplugin.bo.RuleBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.UserDefinedDatatypePropGOPage2;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DomainDatatypes;
import com.sybase.aseplugin.so.UserTypeSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

class UserTypeOptionsBOPage extends ASEBasePropertiesPage2 {

    /**
     * Server object for the datatype, taken from getSO in the constructor and shared by init, the
     * combo fillers and deploy.
     */
    private UserTypeSO _so;

    private JComboBox _systemDatatypeComboBox;
    private JLabel _precisionLabel;
    private JTextField _precisionTextField;
    private JLabel _scaleCumSizeLabel;
    private JTextField _scaleCumSizeTextField;
    private ASAComboBox _defaultComboBox;
    private ASAComboBox _ruleComboBox;
    private JRadioButton _allowNullsRadioButton;
    private JRadioButton _doNotAllowNullsRadioButton;
    private JRadioButton _identityRadioButton;
    private JCheckBox _defaultInFutureOnlyCheckBox;
    private JCheckBox _ruleInFutureOnlyCheckBox;

    public UserTypeOptionsBOPage(UserTypeProperties parent) {
        super(parent, new UserDefinedDatatypePropGOPage2(), MessageText.getString("MSG_DD_WIZ_PAGE2"));
        // Throws ClassCastException if the page's object is not a UserTypeSO.
        _so = (UserTypeSO) getSO();
    }

    public String getHelpID() {
        return "HELP_USER_DEFINED_DATATYPE_PROP_ADVANCED_OPTIONS_1252";
    }

    public void init() throws SQLException {
        UserDefinedDatatypePropGOPage2 go = (UserDefinedDatatypePropGOPage2) getJPanel();

        _systemDatatypeComboBox = go.systemDatatypeComboBox;
        _defaultComboBox = go.defaultComboBox;
        _ruleComboBox = go.ruleComboBox;
        _defaultInFutureOnlyCheckBox = go.defaultInFutureOnlyCheckBox;
        _ruleInFutureOnlyCheckBox = go.ruleInFutureOnlyCheckBox;

        _precisionLabel = go.precisionLabel;
        _precisionTextField = go.precisionTextField;
        _scaleCumSizeLabel = go.scaleCumSizeLabel;
        _scaleCumSizeTextField = go.scaleCumSizeTextField;

        _allowNullsRadioButton = go.allowNullsRadioButton;
        _doNotAllowNullsRadioButton = go.doNotAllowNullsRadioButton;
        _identityRadioButton = go.identityRadioButton;
        // These fields describe the existing type and stay disabled, so only the default, the rule
        // and their future-only boxes can be changed on this page.
        _systemDatatypeComboBox.setEnabled(false);
        _allowNullsRadioButton.setEnabled(false);
        _doNotAllowNullsRadioButton.setEnabled(false);
        _identityRadioButton.setEnabled(false);
        _precisionTextField.setEnabled(false);
        _scaleCumSizeTextField.setEnabled(false);

        // Enabled later by the combo listeners, and only when an entry above index 0 is chosen.
        _defaultInFutureOnlyCheckBox.setEnabled(false);
        _ruleInFutureOnlyCheckBox.setEnabled(false);

        // An SQLException here propagates out of init, whereas the default and rule fillers catch
        // theirs and show an error dialog.
        setComboSystemDatatype();
        // Called before the combos are filled, because the fillers compare each entry against
        // getDefaultChoice and getRuleChoice; the return values are ignored.
        _so.getOrigDefault();
        _so.getOrigRule();
        setComboDefault();
        setComboRule();

        // Listeners are added only after the combos are filled, so the addItem and setSelectedItem
        // calls above do not enable Apply or the checkboxes.
        _defaultComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int index = ((JComboBox) e.getSource()).getSelectedIndex();
                // Index 0 is the ownerless first entry; only a named default above it makes the
                // future-only option meaningful.
                if (index > 0)
                    _defaultInFutureOnlyCheckBox.setEnabled(true);
                else
                    _defaultInFutureOnlyCheckBox.setEnabled(false);

                // Any selection, even one back to the original, enables Apply; deploy then sees
                // name and owner unchanged and neither binds nor unbinds.
                enableApplyButton(true);
            }
        });

        _ruleComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int index = ((JComboBox) e.getSource()).getSelectedIndex();
                if (index > 0)
                    _ruleInFutureOnlyCheckBox.setEnabled(true);
                else
                    _ruleInFutureOnlyCheckBox.setEnabled(false);

                enableApplyButton(true);
            }
        });
    }

    /**
     * Each item carries a two-element {name, owner} array that deploy reads back. getDefaults must
     * return at least one name. Entry 0 gets owner "" and is never preselected. Entries from 1 on
     * take their owner from getDefaultOwner(i - 1), so owners are offset by one against names:
     * names {N, a, b} give items "N", "a(o0)", "b(o1)", with o0 = getDefaultOwner(0).
     */
    public void setComboDefault() {
        try {
            String[] defaultUserData;
            ASAIconTextUserData defaultItem;
            String[] defaultNames = _so.getDefaults();

            defaultUserData = new String[2];
            defaultUserData[0] = defaultNames[0];
            defaultUserData[1] = "";
            defaultItem = new ASAIconTextUserData(DefaultBO.DEFAULT_ICON, defaultNames[0], defaultUserData);
            _defaultComboBox.addItem(defaultItem);

            for (int i = 1; i < defaultNames.length; i++) {
                defaultUserData = new String[2];
                defaultUserData[0] = defaultNames[i];
                defaultUserData[1] = _so.getDefaultOwner(i - 1);
                defaultItem = new ASAIconTextUserData(DefaultBO.DEFAULT_ICON, defaultUserData[0] + "(" + defaultUserData[1] + ")", defaultUserData);
                _defaultComboBox.addItem(defaultItem);

                // Both name and owner must match, so defaults with the same name under different
                // owners are told apart.
                if (_so.getDefaultChoice().equals(defaultUserData[0])
                        && _so.getDefaultChoiceOwner().equals(defaultUserData[1]))
                    _defaultComboBox.setSelectedItem(defaultItem);
            }
        } catch (SQLException e) {
            // The error is shown and not rethrown, so init goes on with a partly filled combo.
            Support.showDetailsError(this.getClass(), getJDialog(), e.getMessage(), e);
        }
    }

    /**
     * Fills the rule combo the same way as setComboDefault: entry 0 is ownerless, and entry i
     * takes its owner from getRuleOwner(i - 1).
     */
    public void setComboRule() {
        try {
            String[] ruleUserData;
            ASAIconTextUserData ruleItem;
            String[] ruleNames = _so.getRules();

            ruleUserData = new String[2];
            ruleUserData[0] = ruleNames[0];
            ruleUserData[1] = "";
            ruleItem = new ASAIconTextUserData(RuleBO.RULE_ICON, ruleNames[0], ruleUserData);
            _ruleComboBox.addItem(ruleItem);

            for (int i = 1; i < ruleNames.length; i++) {
                ruleUserData = new String[2];
                ruleUserData[0] = ruleNames[i];
                ruleUserData[1] = _so.getRuleOwner(i - 1);
                ruleItem = new ASAIconTextUserData(RuleBO.RULE_ICON, ruleUserData[0] + "(" + ruleUserData[1] + ")", ruleUserData);
                _ruleComboBox.addItem(ruleItem);

                if (_so.getRuleChoice().equals(ruleUserData[0])
                        && _so.getRuleChoiceOwner().equals(ruleUserData[1]))
                    _ruleComboBox.setSelectedItem(ruleItem);
            }
        } catch (SQLException e) {
            Support.showDetailsError(this.getClass(), getJDialog(), e.getMessage(), e);
        }
    }

    /**
     * Reads the attribute array by index: [1] base type, [2] null flag, [3] width, [4] precision,
     * [5] scale, [6] identity flag. Width types show a single field labelled as size, scale types
     * show precision and scale, and all others hide both fields.
     */
    public void setComboSystemDatatype() throws SQLException {
        DomainDatatypes types = _so.getConnection().getDomainDatatypes();
        String[] attributes = _so.getUserTypeAttributes();

        String dataType = attributes[1];

        _systemDatatypeComboBox.addItem(dataType);

        if (types.hasWidthType(dataType)) {
            _scaleCumSizeTextField.setText(attributes[3]);
            sizeType();
        } else if (types.hasScaleType(dataType)) {
            _precisionTextField.setText(attributes[4]);
            _scaleCumSizeTextField.setText(attributes[5]);
            precisionType();
        } else {
            noType();
        }

        // parseInt throws NumberFormatException on a non-numeric flag. Identity takes precedence:
        // identity 1 selects Identity whatever the null flag is. Example: nulls 1, identity 0
        // selects Allow Nulls. With identity not 1 and nulls neither 0 nor 1, no button is
        // selected.
        int nulls = Integer.parseInt(attributes[2]);
        int identity = Integer.parseInt(attributes[6]);

        if (identity == 1)
            _identityRadioButton.setSelected(true);
        else if (nulls == 0)
            _doNotAllowNullsRadioButton.setSelected(true);
        else if (nulls == 1)
            _allowNullsRadioButton.setSelected(true);
    }

    /**
     * Hides both the precision and the scale/size fields.
     */
    private void noType() {
        _precisionLabel.setVisible(false);
        _precisionTextField.setVisible(false);
        _scaleCumSizeLabel.setVisible(false);
        _scaleCumSizeTextField.setVisible(false);
    }

    /**
     * The scale/size field is shared, so its label is switched to size here and back to scale in
     * precisionType.
     */
    private void sizeType() {
        _scaleCumSizeLabel.setVisible(true);
        _scaleCumSizeTextField.setVisible(true);
        _precisionLabel.setVisible(false);
        _precisionTextField.setVisible(false);

        _scaleCumSizeLabel.setText(MessageText.getString("LABC_SIZE"));
    }

    private void precisionType() {
        _precisionLabel.setVisible(true);
        _precisionTextField.setVisible(true);
        _scaleCumSizeLabel.setVisible(true);
        _scaleCumSizeTextField.setVisible(true);

        _scaleCumSizeLabel.setText(MessageText.getString("DISP_SCALE_TEXT"));
        _precisionLabel.setText(MessageText.getString("MSG_PRECISION_LABEL"));
    }

    /**
     * Shows only the precision field; scale is not used.
     */
    private void onlyPrecisionType() {
        _scaleCumSizeLabel.setVisible(false);
        _scaleCumSizeTextField.setVisible(false);
        _precisionLabel.setVisible(true);
        _precisionTextField.setVisible(true);

        _precisionLabel.setText(MessageText.getString("MSG_PRECISION_LABEL"));
    }

    public boolean deploy() throws SQLException {
        boolean same;
        String[] items;
        String noneItem = MessageText.getString("MSG_NONE");

        // The selection's {name, owner} array is built by setComboDefault. useDB and setUser run
        // before any bind or unbind.
        items = (String[]) _defaultComboBox.getSelectedUserData();
        ((DatabaseSO) _so.getGrandParent()).useDB();
        _so.setUser();

        // Unchanged means the same name and the same owner.
        same = items[0].equals(_so.getDefaultChoice()) && items[1].equals(_so.getDefaultChoiceOwner());

        // The old default is unbound only when the selection changed and the stored choice is not
        // the MSG_NONE text.
        if (!same && !(_so.getDefaultChoice().equals(noneItem)))
            _so.unbindDefault();

        // Example: stored none, selected d2 with owner o, box unchecked gives bindDefault(o, d2);
        // stored d1, selected none gives unbindDefault only. Owner is passed first, then name.
        if (!same && !(items[0].equals(noneItem))) {
            if (_defaultInFutureOnlyCheckBox.isSelected() == false)
                _so.bindDefault(items[1], items[0]);
            else
                _so.bindDefaultFuture(items[1], items[0]);
        }

        // The stored choice is updated even when unchanged, so the next deploy compares against
        // this selection.
        _so.setDefaultChoice(items[0]);
        _so.setDefaultChoiceOwner(items[1]);

        // Rules follow the same unbind, then bind, then store sequence as defaults.
        items = (String[]) _ruleComboBox.getSelectedUserData();
        same = items[0].equals(_so.getRuleChoice()) && items[1].equals(_so.getRuleChoiceOwner());

        if (!same && !(_so.getRuleChoice().equals(noneItem)))
            _so.unbindRule();

        if (!same && !(items[0].equals(noneItem))) {
            if (_ruleInFutureOnlyCheckBox.isSelected() == false)
                _so.bindRule(items[1], items[0]);
            else
                _so.bindRuleFuture(items[1], items[0]);
        }

        _so.setRuleChoice(items[0]);
        _so.setRuleChoiceOwner(items[1]);

        // Returns true whenever it completes; SQL failures leave as exceptions instead.
        return true;
    }
}
