/*
 * Builds a password-expiration page shared by login and role property sheets. The constructor flag
 * picks login or role wording for the three selection captions only; every mnemonic and the other
 * captions are the same either way. The outer choice is between expiring by selection and expiring
 * by a date given as month, day and year. Under the selection choice sits an inner choice: a name
 * from a combo box, or a pattern typed into a text field. The combo boxes start with no items and
 * no listener is attached here.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.Calendar;

import javax.swing.Box;

@SuppressWarnings("serial")
public class LoginRoleConfigPasswordPropGOExpirationPage extends ASEBaseGridBagPanel
{
    public ASARadioButton expirePasswordRadioButton = new ASARadioButton(ASEUtils.getString("LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_LOGINS")); 
    public ASARadioButton expireByLoginRoleRadioButton;
    public ASAComboBox loginRolesComboBox;
    public ASARadioButton expireByPatternRadioButton;
    public ASEMultiLineLabel expireByPatternMultiLineLabel;
    public ASETextField patternTextField;
    public ASARadioButton expireByDateRadioButton;
    public ASEMultiLineLabel expireByDateMultiLineLabel;
    public ASALabel monthsLabel;
    public ASAComboBox monthsComboBox;
    public ASALabel daysLabel;
    public ASAComboBox daysComboBox;
    public ASALabel yearsLabel;
    public ASASpinBox yearsSpinBox;


    /**
     * @param forLogins
     *            true to label the page for logins, false to label it for roles.
     */
    public LoginRoleConfigPasswordPropGOExpirationPage(boolean forLogins) {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // Construct radio buttons
        expirePasswordRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_LOGINS"));

        // All three captions are chosen in one branch, so one page never mixes login and role
        // wording.
        String lbl1;
        String lbl2;
        String lbl3;
        if (forLogins) {
            lbl1 = ASEUtils.getString("LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_LOGINS");
            lbl2 = ASEUtils.getString("LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_PATTERN"); 
            lbl3 = ASEUtils.getString("LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_LOGIN_PATTERNS"); 
        }
        else {
            lbl1 = ASEUtils.getString("LABC_ROLE_PASSWORD_EXPIRATION_PASSWORD_SELECT_ROLES");
            lbl2 = ASEUtils.getString("LABC_ROLE_PASSWORD_EXPIRATION_PASSWORD_SELECT_PATTERN");
            lbl3 = ASEUtils.getString("LABC_ROLE_PASSWORD_EXPIRATION_PASSWORD_SELECT_ROLE_PATTERNS");
        }
        expireByLoginRoleRadioButton = new ASARadioButton(lbl1);
        // The mnemonic key is the login one in both cases, so a role page shares the login page's
        // mnemonic for this button.
        expireByLoginRoleRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_LOGINS"));
        loginRolesComboBox = new ASAComboBox();
        expireByPatternRadioButton = new ASARadioButton(lbl2);
        expireByPatternRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_PATTERN")); 
        expireByPatternMultiLineLabel = new ASEMultiLineLabel(lbl3);
        patternTextField = new ASETextField();
        expireByDateRadioButton = new ASARadioButton(ASEUtils.getString("LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_DATE")); 
        expireByDateRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_DATE")); 
        expireByDateMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_DATE"));
        monthsLabel = new ASALabel(ASEUtils.getString("LABC_LOGIN_PASSWORD_EXPIRATION_PASSWOR_MONTH")); 
        monthsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWOR_MONTH"));
        monthsComboBox = new ASAComboBox();
        monthsLabel.setLabelFor(monthsComboBox);
        daysLabel = new ASALabel(ASEUtils.getString("LABC_LOGIN_PASSWORD_EXPIRATION_PASSWOR_DAY"));
        daysLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWOR_DAY"));
        daysComboBox = new ASAComboBox();
        daysLabel.setLabelFor(daysComboBox);
        yearsLabel = new ASALabel(ASEUtils.getString("LABC_LOGIN_PASSWORD_EXPIRATION_PASSWOR_YEAR"));
        yearsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWOR_YEAR"));

        // Get the current year
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        yearsSpinBox = new ASASpinBox(currentYear, 1753, 9999, 1);
        yearsSpinBox.setPreferredWidthToDigits(4);
        yearsLabel.setLabelFor(yearsSpinBox);

        // The date choice starts selected, which leaves its partner in the outer group unselected.
        // No choice in the inner pair is selected here.
        expireByDateRadioButton.setSelected(true);

        // We need to group those 2 groups of radio buttons.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {expireByLoginRoleRadioButton, expireByPatternRadioButton});
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {expirePasswordRadioButton, expireByDateRadioButton});

        // Construct the page layout
        int row = 0;
        // The grid has five columns: month, day and year fields, plus glue spanning columns 3 and
        // 4. Full-width rows span all five.
        add(expirePasswordRadioButton, 0, row, 5, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);

        // Construct a panel for the login/role and pattern choices
        ASEMnemGridBagPanel panel123 = new ASEMnemGridBagPanel(INSETS_NONE);
        panel123.add(expireByLoginRoleRadioButton, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        // This is a single-column panel, so a horizontal weight of 1 makes the combo box and the
        // text field below span the panel's full width.
        panel123.add(loginRolesComboBox, 0, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);
        panel123.add(expireByPatternRadioButton, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        panel123.add(expireByPatternMultiLineLabel, 0, 3, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT,
            0, 0);
        panel123.add(patternTextField, 0, 4, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);
        // The nested panel occupies a single row of this grid and spans all five columns.
        add(panel123, 0, ++row, 5, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT_NONE, 0, 0); 
        add(expireByDateRadioButton, 0, ++row, 5, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        add(expireByDateMultiLineLabel, 0, ++row, 5, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);

        // Captions in columns 0 to 2 sit directly above their matching fields in the next row.
        add(monthsLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(daysLabel, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(yearsLabel, 2, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The glue in columns 3 and 4 has weight 1, so it takes part of the spare width and the
        // three date fields grow by only part of it.
        add(Box.createGlue(), 3, row, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(monthsComboBox, 0, ++row, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);
        add(daysComboBox, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(yearsSpinBox, 2, row, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(Box.createGlue(), 3, row, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Add some more space at the bottom
        Component bottomGlue = Box.createGlue();
        // A 400 by 10 preferred size sets a preferred page width of at least 400 pixels and adds
        // 10 pixels of height at the bottom.
        bottomGlue.setPreferredSize(new Dimension(400, 10));

        // A vertical weight of 1 lets this glue take the remaining height, so the controls above
        // stay at the top.
        add(bottomGlue, 0, ++row, 5, 1, 1, 1, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
