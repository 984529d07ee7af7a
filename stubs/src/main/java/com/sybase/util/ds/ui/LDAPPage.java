// Stand-in for the maker's directory services (not in the repository): the LDAP settings page:
// whether server lists include LDAP servers, and the lookup timeout (see LDAPSetting).
package com.sybase.util.ds.ui;

import com.sybase.util.ds.lang.DSResourceBase;
import com.sybase.util.ds.ldap.LDAPSetting;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeListener;

public class LDAPPage extends JPanel {
    public JCheckBox ldapCheckBox = new JCheckBox(DSResourceBase.getString("INCLUDE_LDAP"));
    public JSlider timeoutSlider = new JSlider(1, 60);
    private final JLabel timeoutLabel = new JLabel();

    public LDAPPage() {
        super(new BorderLayout(0, 8));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JPanel timeout = new JPanel(new BorderLayout());
        timeout.add(timeoutLabel, BorderLayout.NORTH);
        timeout.add(timeoutSlider, BorderLayout.CENTER);
        timeoutSlider.setMajorTickSpacing(10);
        timeoutSlider.setPaintTicks(true);
        timeoutSlider.setPaintLabels(true);
        add(ldapCheckBox, BorderLayout.NORTH);
        add(timeout, BorderLayout.CENTER);
    }

    /** Shows the saved setting and starts telling the listeners of changes. */
    public void init(ActionListener actions, ChangeListener changes) {
        LDAPSetting s = LDAPSetting.getLDAPSetting();
        ldapCheckBox.setSelected(s.includeLDAP);
        timeoutSlider.setValue(s.timeout);
        handleStateChanged();
        handleActionPerformed();
        ldapCheckBox.addActionListener(actions);
        timeoutSlider.addChangeListener(changes);
    }

    public void releaseResources(ActionListener actions, ChangeListener changes) {
        ldapCheckBox.removeActionListener(actions);
        timeoutSlider.removeChangeListener(changes);
    }

    /** The timeout applies only when LDAP servers are included. */
    public void handleActionPerformed() {
        timeoutSlider.setEnabled(ldapCheckBox.isSelected());
    }

    public void handleStateChanged() {
        timeoutLabel.setText(DSResourceBase.getString("LDAP_TIMEOUT") + " " + timeoutSlider.getValue());
    }
}
