package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGONamePrefixSuffixPage;
import com.sybase.aseplugin.so.TableSO;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Defines the Proxy Table Wizard page that allows the user to enter
 * a prefix or suffix.
 */
class NamePrefixSuffixBOPage extends ASEBaseWizardPage2  {
    /** The Parent Dialog. */
    private ProxyTableWizard _parent;

    /** The Service Object. */
    private TableSO _so;

    // The graphical object.
    private ProxyTableWizGONamePrefixSuffixPage _go;

    /**
     * Constructor.
     * @param parent The parent dialog.
     */
    public NamePrefixSuffixBOPage(ProxyTableWizard parent) {
        // Choosing a radio button enables only the matching text field and clears the other
        // one(s), so at most one field holds text.
        super(parent, new ProxyTableWizGONamePrefixSuffixPage(),
            MessageText.getString("MSG_PROXYTABLE_WIZ_PAGE6a"));
        _parent = parent;
        _so = (TableSO)getSO();
        _go = (ProxyTableWizGONamePrefixSuffixPage)getJPanel();
        // Set listeners on the buttons.
        _go.sameRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Disable prefix textfield.
                _go.prefixTextField.setEnabled(false);
                // Set background to gray.
                _go.prefixTextField.setBackground(new Color(204, 204, 204));
                // Clearing both fields makes "same" leave no prefix or suffix text behind.
                _go.prefixTextField.setText("");
                // Set to blank.
                _go.suffixTextField.setText("");
                // Disable suffix textfield.
                _go.suffixTextField.setEnabled(false);
                // Set background to gray.
                _go.suffixTextField.setBackground(new Color(204, 204, 204));
            }
        });
        // Set listener on the radio.
        _go.suffixRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Disable prefix textfield.
                _go.prefixTextField.setEnabled(false);
                // Set background to gray.
                _go.prefixTextField.setBackground(new Color(204, 204, 204));
                // Set to blank.
                _go.prefixTextField.setText("");
                // Enabled the suffix textfield.
                _go.suffixTextField.setEnabled(true);
                // Set background to white.
                _go.suffixTextField.setBackground(Color.white);
            }
        });
        // Set listener on the radio.
        _go.prefixRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Enabled the prefix textfield.
                _go.prefixTextField.setEnabled(true);
                // Set background to white.
                _go.prefixTextField.setBackground(Color.white);
                // Set to blank.
                _go.suffixTextField.setText("");
                // Disable suffix textfield.
                _go.suffixTextField.setEnabled(false);
                // Set background to gray.
                _go.suffixTextField.setBackground(new Color(204, 204, 204));
            }
        });
    }

    /**
     *  On wizard next.  Transfer the values into the wizard.
     * @return 0.
     */
    public int onWizardNext() {
        // The enabled field shows which radio button was chosen; a prefix takes priority if its
        // field is enabled.
        if (_go.prefixTextField.isEnabled()) {
            _parent.setTablePrefix(_go.prefixTextField.getText());
        } else if (_go.suffixTextField.isEnabled()) {
            _parent.setTableSuffix(_go.suffixTextField.getText());
        } else {
            // When neither field is enabled, a null prefix is passed and no suffix is set.
            _parent.setTablePrefix(null);
        }
        // Always returning 0 means this page never blocks moving to the next page.
        return 0;
    }

    /**
     *  Go to this page only if it is in the first wizard page set.
     * @return true if in the first page set.
     */
    public boolean onSetActive() {
        // Returning false keeps this page from being shown unless the wizard is on page set 1.
        return (_parent.getWizardSetNo() == 1);
    }
}
