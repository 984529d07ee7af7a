/*
 * Edits the server's automatic expansion settings through three check boxes: restore defaults,
 * disable expansion and trace. init copies the current server state from ServerSO into the boxes
 * and into the _traceOn and _disableExpansion flags, then attaches listeners so any click enables
 * Apply. deploy compares each box with its flag and makes a server call only when they differ,
 * updating the flag after the call.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.ServerPropGOExpansionPage;
import com.sybase.aseplugin.so.ServerSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class ServerPropExpansionPage
extends ASEBasePropertiesPage2
implements ActionListener {
    private ServerPropGOExpansionPage _go;
    private ServerSO _so;
    /**
     * Last known server state for tracing and disabling. deploy uses these flags so that pressing
     * Apply again with unchanged boxes sends nothing to the server.
     */
    private boolean _traceOn;
    private boolean _disableExpansion;

    public ServerPropExpansionPage(ServerProperties parent, ServerSO so) {
        super(parent, new ServerPropGOExpansionPage(), MessageText.getString("AUTOMATIC_EXPANSION"));
        this._so = so;
        this._go = (ServerPropGOExpansionPage) getJPanel();
    }

    /**
     * Returns the help ID of the current property sheet panel.
     *
     * @return string with the help ID for the server
     */
    public String getHelpID() {
        return "HELP_SERVER_PROP_AUTOMATIC_EXPANSION_1252";
    }

    public void init() throws SQLException {
        // reflect the current expansion settings in the check boxes
        this.setCheckBoxes();
        this.addActionListeners();
    }

    private void setCheckBoxes() throws SQLException {
        if (this._so.isExpansionTraceOn()) {
            this._go.traceOnCheckBox.setSelected(true);
            this._traceOn = true;
        }
        if (!this._so.isExpansionEnabled()) {
            this._go.disableCheckBox.setSelected(true);
            this._disableExpansion = true;
        }
    }

    private void addActionListeners() {
        this._go.defaultsCheckBox.addActionListener(this);
        this._go.disableCheckBox.addActionListener(this);
        this._go.traceOnCheckBox.addActionListener(this);
    }

    /**
     * Any click on any of the three boxes enables Apply, even if it is then toggled back.
     */
    public void actionPerformed(ActionEvent event) {
        // enable apply button
        this.enableApplyButton(true);
    }

    public boolean deploy() throws SQLException {
        // Defaults - remove any user settings
        if (this._go.defaultsCheckBox.isSelected()) {
            // Defaults is a one-shot action: it is applied and then unchecked, so the next deploy
            // does not apply it again. It runs before the disable and trace steps.
            this._so.applyDefaultExpansionPolicy();
            this._go.defaultsCheckBox.setSelected(false);
        }
        // Disable expansion
        if (this._go.disableCheckBox.isSelected()) {
            if (!this._disableExpansion) {
                this._so.disableServerExpansion();
                this._disableExpansion = true;
            }
        } else {
            if (this._disableExpansion) {
                this._so.enableServerExpansion();
                this._disableExpansion = false;
            }
        }

        // Trace on
        if (this._go.traceOnCheckBox.isSelected()) {
            if (!this._traceOn) {
                // trace on
                this._so.expansionTraceOn();
                this._traceOn = true;
            }
        } else {
            if (this._traceOn) {
                // trace off
                this._so.expansionTraceOff();
                this._traceOn = false;
            }
        }

        return true;
    }
}
