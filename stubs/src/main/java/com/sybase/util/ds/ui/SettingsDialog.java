// Stand-in for the maker's directory services (not in the repository): the directory settings
// dialog: whether servers are discovered, the discovery settings and the LDAP settings.
package com.sybase.util.ds.ui;

import com.sybase.util.ds.Settings;
import com.sybase.util.ds.lang.DSResourceBase;
import com.sybase.util.ds.ldap.LDAPSetting;
import com.sybase.util.ds.uaf.DiscoverySetting;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class SettingsDialog {
    private final JDialog dialog;
    private final JTabbedPane tabs = new JTabbedPane();
    private final JCheckBox discovery = new JCheckBox(DSResourceBase.getString("ENABLE_SERVER_DISCOVERY"));
    private final ServerDiscoveryPage discoveryPage = new ServerDiscoveryPage("ASE");
    private final LDAPPage ldapPage = new LDAPPage();
    private boolean ok;

    public SettingsDialog(JDialog owner) {
        dialog = new JDialog(owner, DSResourceBase.getString("SETTINGS_TITLE"), true);
        tabs.addTab(DSResourceBase.getString("SERVER_DISCOVERY"), discoveryPage);
        tabs.addTab(DSResourceBase.getString("LDAP"), ldapPage);
        JButton okButton = new JButton(DSResourceBase.getString("OK"));
        JButton cancel = new JButton(DSResourceBase.getString("CANCEL"));
        okButton.addActionListener(e -> {
            ok = true;
            dialog.dispose();
        });
        cancel.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancel);
        dialog.getContentPane().add(discovery, BorderLayout.NORTH);
        dialog.getContentPane().add(tabs, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    /** Opens the page with that title first. */
    public void setInitialPage(Object title) {
        int i = tabs.indexOfTab(String.valueOf(title));
        if (i >= 0) {
            tabs.setSelectedIndex(i);
        }
    }

    public void setEnableServerDiscoveryVisible(boolean visible) {
        discovery.setVisible(visible);
    }

    /**
     * Shows the dialog. Cancel gives an empty list; OK saves the settings and gives whether any
     * changed (Boolean), whether discovery is on (Boolean) and the discovery settings (List).
     */
    public List create() {
        discovery.setSelected(Settings.getEnableServerDiscovery());
        discoveryPage.init(e -> discoveryPage.handleActionPerformed(e));
        ldapPage.init(e -> ldapPage.handleActionPerformed(), e -> ldapPage.handleStateChanged());
        dialog.pack();
        dialog.setLocationRelativeTo(dialog.getOwner());
        dialog.setVisible(true);
        List result = new ArrayList();
        if (!ok) {
            return result;
        }
        LDAPSetting old = LDAPSetting.getLDAPSetting();
        boolean changed = discoveryPage.getEnableSave() || discovery.isSelected() != Settings.getEnableServerDiscovery()
                || old.includeLDAP != ldapPage.ldapCheckBox.isSelected() || old.timeout != ldapPage.timeoutSlider.getValue();
        discoveryPage.saveSettings();
        Settings.setEnableServerDiscovery(discovery.isSelected());
        new LDAPSetting(ldapPage.ldapCheckBox.isSelected(), ldapPage.timeoutSlider.getValue()).save();
        result.add(Boolean.valueOf(changed));
        result.add(Boolean.valueOf(discovery.isSelected()));
        result.add(DiscoverySetting.getDiscoverySettings());
        return result;
    }
}
