// Stand-in for the maker's directory services (not in the repository): the server discovery page:
// the list of discovery settings (service, host, port) where agents are looked for, with Add,
// Edit and Remove; saveSettings keeps them (see DiscoverySetting).
package com.sybase.util.ds.ui;

import com.sybase.util.ds.lang.DSResourceBase;
import com.sybase.util.ds.uaf.DiscoverySetting;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class ServerDiscoveryPage extends JPanel {
    public JList serversList;
    private final DefaultListModel model = new DefaultListModel();
    private final List settings = new ArrayList();
    private final JButton addButton = new JButton(DSResourceBase.getString("ADD"));
    private final JButton editButton = new JButton(DSResourceBase.getString("EDIT"));
    private final JButton removeButton = new JButton(DSResourceBase.getString("REMOVE"));
    private final String kind;
    private JDialog parent;
    private boolean changed;

    /** kind names the servers looked for, such as ASE. */
    public ServerDiscoveryPage(String kind) {
        super(new BorderLayout(8, 0));
        this.kind = kind;
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        serversList = new JList(model);
        add(new JScrollPane(serversList), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 4));
        buttons.add(addButton);
        buttons.add(editButton);
        buttons.add(removeButton);
        JPanel east = new JPanel(new BorderLayout());
        east.add(buttons, BorderLayout.NORTH);
        add(east, BorderLayout.EAST);
    }

    public void init(ActionListener listener) {
        settings.clear();
        settings.addAll(DiscoverySetting.getDiscoverySettings());
        changed = false;
        fill();
        addButton.addActionListener(listener);
        editButton.addActionListener(listener);
        removeButton.addActionListener(listener);
        serversList.addListSelectionListener(e -> enableComponents());
        enableComponents();
    }

    public void releaseResources(ActionListener listener) {
        addButton.removeActionListener(listener);
        editButton.removeActionListener(listener);
        removeButton.removeActionListener(listener);
    }

    public void setParentDialog(JDialog dialog) {
        parent = dialog;
    }

    private void fill() {
        model.clear();
        for (int i = 0; i < settings.size(); i++) {
            model.addElement(((DiscoverySetting) settings.get(i)).getURL());
        }
    }

    public void enableComponents() {
        boolean selected = serversList.getSelectedIndex() >= 0;
        editButton.setEnabled(selected);
        removeButton.setEnabled(selected);
    }

    public void handleActionPerformed(ActionEvent e) {
        int i = serversList.getSelectedIndex();
        if (e.getSource() == addButton) {
            DiscoverySetting s = ask(new DiscoverySetting("rmi", "localhost", "9999"));
            if (s != null) {
                settings.add(s);
                changed = true;
            }
        } else if (e.getSource() == editButton && i >= 0) {
            DiscoverySetting s = ask((DiscoverySetting) settings.get(i));
            if (s != null) {
                settings.set(i, s);
                changed = true;
            }
        } else if (e.getSource() == removeButton && i >= 0) {
            settings.remove(i);
            changed = true;
        }
        fill();
        enableComponents();
    }

    /** A double click edits the setting; true when it changed. */
    public boolean handleMouseClicked(MouseEvent e) {
        int i = serversList.getSelectedIndex();
        if (e.getClickCount() != 2 || i < 0) {
            return false;
        }
        DiscoverySetting s = ask((DiscoverySetting) settings.get(i));
        if (s == null) {
            return false;
        }
        settings.set(i, s);
        changed = true;
        fill();
        return true;
    }

    private DiscoverySetting ask(DiscoverySetting s) {
        JTextField service = new JTextField(s.service), host = new JTextField(s.host), port = new JTextField(
                new NumericsOnlyDocument(true, false, 1, 65535), s.port, 6);
        JPanel p = new JPanel(new GridLayout(0, 2, 4, 4));
        p.add(new JLabel(DSResourceBase.getString("SERVICE")));
        p.add(service);
        p.add(new JLabel(DSResourceBase.getString("HOST")));
        p.add(host);
        p.add(new JLabel(DSResourceBase.getString("PORT")));
        p.add(port);
        if (JOptionPane.showConfirmDialog(parent, p, DSResourceBase.getString("SERVER_DISCOVERY") + " (" + kind + ")",
                JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION || service.getText().trim().length() == 0
                || host.getText().trim().length() == 0 || port.getText().trim().length() == 0) {
            return null;
        }
        return new DiscoverySetting(service.getText().trim(), host.getText().trim(), port.getText().trim());
    }

    /** Whether there are unsaved changes. */
    public boolean getEnableSave() {
        return changed;
    }

    public List getSettings() {
        return new ArrayList(settings);
    }

    public void saveSettings() {
        DiscoverySetting.saveDiscoverySettings(settings);
        changed = false;
    }
}
