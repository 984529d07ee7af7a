/*
 * Stores which server should monitor this one and whether to include it in the monitor folder, as
 * profile strings keyed by this server's name plus "Monitor.Include" or "Monitor.Name". init fills
 * the editable server combo from known connection entries, restores the saved values and then
 * attaches listeners. Any click or key release enables Apply, and deploy writes both values back
 * to the profile without contacting the server.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ConnectionInfo;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.ServerPropGOMonitorPage;
import com.sybase.aseplugin.so.ServerSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

class ServerPropMonitorPage
extends ASEBasePropertiesPage2
implements ActionListener, KeyListener {
    private ServerSO _so;
    private ServerPropGOMonitorPage _go;
    /**
     * The editable combo's text editor. deploy reads the name from here, so names typed by hand
     * are saved as well as names picked from the list.
     */
    private JTextField _monitorServerTextField;

    public ServerPropMonitorPage(ServerProperties parent, ServerSO so) {
        super(parent, new ServerPropGOMonitorPage(), MessageText.getString("MSG_MONITOR_SERVER"));
        this._so = so;
        this._go = (ServerPropGOMonitorPage) getJPanel();
    }

    /**
     * Returns the help ID of the current property sheet panel.
     *
     * @return string with the help ID for the server
     */
    public String getHelpID() {
        return "HELP_SERVER_PROP_MONITOR_SERVER_1252";
    }

    public void init() {
        _monitorServerTextField =
            (JTextField) this._go.serverNameEditor.serverNameComboBox.getEditor().getEditorComponent();
        // Add existing server entries
        ConnectionInfo cinfo = new ConnectionInfo(Support.getProvider());

        // Known server names, sorted by Support.sortArray, are added only when the connection
        // entries load and a name array is returned.
        boolean bInitServerEntries = cinfo.initServerEntries();
        if (bInitServerEntries) {

            String srvNameStrings[] = ConnectionInfo.getAllASEServerNames();
            if (srvNameStrings != null) {
                Support.sortArray(srvNameStrings, true);
                for (int i = 0; i < srvNameStrings.length; i++) {
                    _go.serverNameEditor.serverNameComboBox.addItem(srvNameStrings[i]);
                }
            }
        }

        // Retrieve stored profile values or set to default values
        String monitorFolderStr =
            ProfileHelper.getProfile().readString(this._so.getName() + "Monitor.Include");
        // A missing include value leaves the box unchecked. Otherwise the stored text is parsed as
        // a Boolean, so only "true" in any letter case checks it.
        if (monitorFolderStr == null) {
            this._go.monitorFolderCheckBox.setSelected(false);
        } else {
            this._go.
                monitorFolderCheckBox.setSelected((new Boolean(monitorFolderStr)).booleanValue());
        }
        String monitorServerNameStr =
            ProfileHelper.getProfile().readString(this._so.getName() + "Monitor.Name");
        if (monitorServerNameStr != null) {

            // A saved name that is not among the known servers is added to the list first, so the
            // combo can show it as a choice.
            if (ConnectionInfo._ASEs.get(monitorServerNameStr) == null) {
                _go.serverNameEditor.serverNameComboBox.addItem(monitorServerNameStr);
            }
            this._go.serverNameEditor.serverNameComboBox.setSelectedItem(monitorServerNameStr);
        }

        // Add action and key listeners
        this._go.monitorFolderCheckBox.addActionListener(this);
        // The combo listener is added after the saved name is selected, because setSelectedItem
        // fires an action event and would otherwise enable Apply during init.
        this._go.serverNameEditor.serverNameComboBox.addActionListener(this);
        this._monitorServerTextField.addKeyListener(this);
    }

    public void actionPerformed(ActionEvent event) {
        this.enableApplyButton(true);
    }

    public void keyTyped(KeyEvent event) {
    }

    public void keyPressed(KeyEvent event) {
    }

    /**
     * Any key released in the server name editor enables Apply, including keys that change no
     * text.
     */
    public void keyReleased(KeyEvent event) {
        this.enableApplyButton(true);
    }

    /**
     * Saves the check box state as "true" or "false" and the editor text with surrounding spaces
     * trimmed. It always returns true.
     */
    public boolean deploy() {
        // Save settings
        ProfileHelper.getProfile().
            writeString(this._so.getName() + "Monitor.Include",
                        String.valueOf(this._go.monitorFolderCheckBox.isSelected()));
        ProfileHelper.getProfile().
            writeString(this._so.getName() + "Monitor.Name",
                        this._monitorServerTextField.getText().trim());

        return true;
    }
}
