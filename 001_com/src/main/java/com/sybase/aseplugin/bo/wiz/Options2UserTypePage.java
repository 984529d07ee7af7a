package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DefaultBO;
import com.sybase.aseplugin.bo.RuleBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.UserTypeWizGOPage3;
import com.sybase.aseplugin.so.UserTypeSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

/**
 * BO class to handle the Wizard events on the Wizards second page (third panel).
 * 
 * @see UserTypeWizard
 * @see UserTypeWizGOPage3
 * @see UserTypeSO
 */
class Options2UserTypePage extends ASEBaseWizardPage2 {

    /**
     * Reference to the server object whose info this panel is trying to show.
     */
    private UserTypeSO _so;

    /**
     * Reference to the visual object that this object is handling.
     */
    private UserTypeWizGOPage3 _go;

    /**
     * ComboBox of the wizard panel related to the default.
     */
    private JComboBox _defaultcombo;

    /**
     * ComboBox of the wizard panel related to the rule.
     */
    private JComboBox _rulecombo;

    /**
     * CheckBox of the wizard panel related to the default.
     */
    private JCheckBox _defaultcheckbox;

    /**
     * CheckBox of the wizard panel related to the rule.
     */
    private JCheckBox _rulecheckbox;

    /**
     * Constructor.
     * 
     * @param wiz
     *                parent wizard.
     */
    public Options2UserTypePage(UserTypeWizard wiz) {
        super(wiz, new UserTypeWizGOPage3(), MessageText
                .getString("MSG_UD_WIZ_PAGE3"));

        // Save reference to the server object.
        _so = (UserTypeSO) getSO();
        _go = (UserTypeWizGOPage3) getJPanel();

        // Both "future" checkboxes start disabled; the combo listeners below enable them only when
        // an entry past index 0 is selected.
        _go.futureDefaultCheckBox.setEnabled(false);
        _go.futureRuleCheckBox.setEnabled(false);

        // The combos are filled before their listeners are attached, so only later user selections
        // toggle the checkboxes.
        setDefaultComboBox();
        setRuleComboBox();

        _go.defaultComboBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Index 0 is the first entry from getDefaults(), stored with an empty owner; only
                // the owned entries after it enable the checkbox.
                if (((ASAComboBox) e.getSource()).getSelectedIndex() > 0)
                    _go.futureDefaultCheckBox.setEnabled(true);
                else
                    _go.futureDefaultCheckBox.setEnabled(false);
            }
        });

        _go.ruleComboBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Same rule as the default combo: index 0, the entry without an owner, keeps the
                // rule checkbox disabled.
                if (((ASAComboBox) e.getSource()).getSelectedIndex() > 0)
                    _go.futureRuleCheckBox.setEnabled(true);
                else
                    _go.futureRuleCheckBox.setEnabled(false);
            }
        });
    }

    public void setDefaultComboBox() {
        try {
            // Requires at least one entry: a[0] is read unconditionally, and an empty array fails
            // with an index error that the SQLException handler does not catch.
            String[] a = _so.getDefaults();
            // Insert the first entry without an owner
            String[] tableUserData = { a[0], "" };
            ASAIconTextUserData menuItem = new ASAIconTextUserData(
                    DefaultBO.DEFAULT_ICON, a[0], tableUserData);
            _go.defaultComboBox.addItem(menuItem);

            for (int i = 1; i < a.length; i++) {
                // Owners are indexed from the second entry, hence i - 1. For a = {first, d1, d2},
                // d1 uses owner 0 and d2 uses owner 1, shown as "d1(owner)".
                String[] tableUserData1 = { a[i], _so.getDefaultOwner(i - 1) };
                ASAIconTextUserData menuItem1 = new ASAIconTextUserData(
                        DefaultBO.DEFAULT_ICON, tableUserData1[0] + "("
                                + tableUserData1[1] + ")", tableUserData1);
                _go.defaultComboBox.addItem(menuItem1);
            }
        } catch (SQLException throwable) {
            Support.showDetailsError(null, this.getClass(), getJDialog(), throwable
                    .getMessage(), throwable);
        }
    }

    public void setRuleComboBox() {
        try {
            // Same layout as the defaults list: a[0] has no owner and must exist.
            String[] a = _so.getRules();
            // Insert the first entry without an owner
            String[] tableUserData = { a[0], "" };
            ASAIconTextUserData menuItem = new ASAIconTextUserData(
                    RuleBO.RULE_ICON, a[0], tableUserData);
            _go.ruleComboBox.addItem(menuItem);
            for (int i = 1; i < a.length; i++) {
                // Rule owners are also offset by one from the rules array: the owner for a[i] is
                // getRuleOwner(i - 1).
                String[] tableUserData1 = { a[i], _so.getRuleOwner(i - 1) };
                ASAIconTextUserData menuItem1 = new ASAIconTextUserData(
                        RuleBO.RULE_ICON, tableUserData1[0] + "("
                                + tableUserData1[1] + ")", tableUserData1);
                _go.ruleComboBox.addItem(menuItem1);
            }
        } catch (SQLException throwable) {
            Support.showDetailsError(null, this.getClass(), getJDialog(), throwable
                    .getMessage(), throwable);
        }
    }

    /**
     * Validate the info in this panel, that is get the info in this wizard
     * panel and save it locally.
     */
    public boolean deploy() {
        // set Default
        String[] o = (String[]) _go.defaultComboBox.getSelectedUserData();
        // User data is always {name, owner}; the first entry yields an empty owner string.
        _so.setDefaultChoice(o[0]);
        _so.setDefaultChoiceOwner(o[1]);
        // set Rule
        String[] q = (String[]) _go.ruleComboBox.getSelectedUserData();
        _so.setRuleChoice(q[0]);
        _so.setRuleChoiceOwner(q[1]);

        // The checkbox states are copied as they are, whether or not the checkboxes are enabled.
        _so.setDefaultFuture(_go.futureDefaultCheckBox.isSelected());
        _so.setRuleFuture(_go.futureRuleCheckBox.isSelected());
        return true;
    }

    /**
     * This method gets called just before the panel is active so we can update
     * any UI based on previous panels input.
     */
    public boolean onSetActive() {
        enableFinishButton(true);
        return true;
    }

}
