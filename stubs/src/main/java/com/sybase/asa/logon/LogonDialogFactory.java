// Stand-in for the logon framework shared by the tools (not in the repository): the logon dialog.
// It shows the chosen source's connection info (user and password; for a database server also
// its server name, host, port and database, with the interfaces file's servers to pick from), and
// on OK fills the info in and hands it to the client, which logs on; the dialog closes when the
// client accepts.
package com.sybase.asa.logon;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.logon.AbstractConnectionInfo;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class LogonDialogFactory {
    /**
     * Shows the modal logon dialog for sources[selected]; the title defaults to "Connect". Returns
     * whether the client accepted a logon.
     */
    public static boolean create(Window parent, String title, Image icon, LogonSource[] sources, int selected,
        final LogonDialogClient client, int flags) {
        final LogonSource source = sources[selected];
        final AbstractConnectionInfo info = source.getConnectionInfo();
        final ASEConnectionInfo ase = info instanceof ASEConnectionInfo ? (ASEConnectionInfo) info : null;
        final JDialog dialog = new JDialog(parent, title != null ? title : "Connect", JDialog.ModalityType.APPLICATION_MODAL);
        if (icon != null)
            dialog.setIconImage(icon);
        final JTextField user = new JTextField(info.getUserName(), 20);
        final JPasswordField password = new JPasswordField(info.getPassword(), 20);
        final JComboBox server = new JComboBox(serverNames());
        final JTextField host = new JTextField(ase != null ? ase.host : null, 20);
        final JTextField port = new JTextField(ase != null && ase.port > 0 ? String.valueOf(ase.port) : "", 6);
        final JTextField database = new JTextField(ase != null ? ase.getDatabaseName() : null, 20);
        JPanel fields = new JPanel(new GridLayout(0, 2, 6, 4));
        fields.setBorder(new EmptyBorder(10, 10, 10, 10));
        fields.add(new JLabel("User name:"));
        fields.add(user);
        fields.add(new JLabel("Password:"));
        fields.add(password);
        if (ase != null) {
            server.setEditable(true);
            server.setSelectedItem(ase.getServerName() != null ? ase.getServerName() : "");
            server.addActionListener(e -> {
                String[] address = address((String) server.getSelectedItem());
                if (address != null) {
                    host.setText(address[0]);
                    port.setText(address[1]);
                }
            });
            fields.add(new JLabel("Server name:"));
            fields.add(server);
            fields.add(new JLabel("Host:"));
            fields.add(host);
            fields.add(new JLabel("Port:"));
            fields.add(port);
            fields.add(new JLabel("Database:"));
            fields.add(database);
        }
        final boolean[] accepted = new boolean[1];
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            info.setUserName(user.getText().trim());
            info.setPassword(new String(password.getPassword()));
            if (ase != null) {
                String name = server.getSelectedItem() == null ? "" : server.getSelectedItem().toString().trim();
                ase.setServerName(name.length() > 0 ? name : null);
                ase.host = host.getText().trim();
                try {
                    ase.port = Integer.parseInt(port.getText().trim());
                } catch (NumberFormatException x) {
                    JOptionPane.showMessageDialog(dialog, "The port must be a number.");
                    return;
                }
                ase.setDatabaseName(database.getText().trim().length() > 0 ? database.getText().trim() : null);
            }
            if (client.handleOK(dialog, source)) {
                accepted[0] = true;
                dialog.dispose();
            }
        });
        cancel.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        dialog.getContentPane().add(fields, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.getRootPane().setDefaultButton(ok);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
        return accepted[0];
    }

    /** The names in the interfaces file (directory services, reached by name), or none. */
    private static Object[] serverNames() {
        try {
            Object helper = helper();
            Object driver = helper.getClass().getMethod("getInterfacesDriver", Boolean.class).invoke(helper,
                Boolean.FALSE);
            String[] names = (String[]) driver.getClass().getMethod("getSubjects").invoke(driver);
            Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
            return names;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return new Object[0];
        }
    }

    /** The host and port of the server's interfaces file entry, or null. */
    private static String[] address(String name) {
        try {
            Object helper = helper();
            return (String[]) helper.getClass().getMethod("doesServerEntryExistInInterfaces", String.class)
                .invoke(helper, name);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static Object helper() throws ReflectiveOperationException {
        return Class.forName("com.sybase.util.ds.DirectoryServiceHelper").getConstructor(boolean.class, boolean.class)
            .newInstance(Boolean.TRUE, Boolean.FALSE);
    }
}
