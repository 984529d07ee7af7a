package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGONameCasePage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Defines the Proxy Table Wizard page that allows the user to select the
 * table names case.
 */
class NameCaseBOPage extends ASEBaseWizardPage2 {

    /** The parent dialog. */
    private ProxyTableWizard _parent;

    /**
     * Constructor.
     * @param parent The parent dialog.
     */
    public NameCaseBOPage(ProxyTableWizard parent) {
        // Each radio button passes its own case code to the parent wizard as soon as it is
        // clicked, so there is no deploy step here.
        super(parent,
            new ProxyTableWizGONameCasePage(),
            MessageText.getString("MSG_PROXYTABLE_WIZ_PAGE7a"));
        ProxyTableWizGONameCasePage pageGO =
                (ProxyTableWizGONameCasePage)getJPanel();
        _parent = parent;
        // Set listeners on the buttons.
        pageGO.sameRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // 'S' keeps the names' existing case.
                setTableNameCase('S');
            }
        });
        // Set listeners on the buttons.
        pageGO.lowerRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // 'L' selects lower case.
                setTableNameCase('L');
            }
        });
        // Set listeners on the buttons.
        pageGO.upperRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // 'U' selects upper case.
                setTableNameCase('U');
            }
        });
    }

    /**
     * On set active.  Do not display the page if not on the proper wizard set
     * number.
     * @return true if on the proper wizard set number.
     */
    public boolean onSetActive() {
        // Returning false keeps this page from being shown unless the wizard is on page set 1.
        return (_parent.getWizardSetNo() == 1);
    }

    /**
     *   Set the name case on the wizard.
     * @param nameCase The desired name case.
     * Valid values are 'U', 'L', 'S'.
     */
    public void setTableNameCase(char nameCase) {
        // Only 'U', 'L' and 'S' are valid; the value is passed on without being checked.
        _parent.setTableNameCase(nameCase);
    }
}
