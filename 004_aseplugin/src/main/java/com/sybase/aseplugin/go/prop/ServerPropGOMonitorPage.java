/*
 * Builds the monitor tab of a server property sheet as a grid bag panel. It holds a check box, a
 * labelled monitor server name editor, a separator, intro and info text for event buffers, and a
 * button that opens the resize dialog. The parts are public so a controller can fill the empty
 * info line and handle the button. Rows are numbered by a local y and glue in the last row takes
 * spare height.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASEServerNameEditor;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Go Class for ASE Monitor page
 */
public class ServerPropGOMonitorPage extends ASEBaseGridBagPanel {
    
    public ASACheckBox monitorFolderCheckBox;
    public ASALabel monitorServerLabel;
    public ASEServerNameEditor serverNameEditor;
    public ASAButton resizeEventBuffersButton;
    public ASEMultiLineLabel introMultiLineLabel;
    public ASEMultiLineLabel infoMultiLineLabel;
    
    public ServerPropGOMonitorPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // y is the current grid row; components sharing a row read y without incrementing, and the
        // last one on each row increments it.
        int y = 0;

        monitorFolderCheckBox = new ASACheckBox(ASEUtils.getString("CHKC_DISPLAY_MONITOR"));
        monitorFolderCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_DISPLAY_MONITOR"));

        monitorServerLabel = new ASALabel(ASEUtils.getString("LABC_MONITOR_SERVER"));
        monitorServerLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_MONITOR_SERVER"));
        serverNameEditor = new ASEServerNameEditor();
        // The mnemonic targets the editor's inner text field, so the key moves focus into an
        // editable component.
        monitorServerLabel.setLabelFor(serverNameEditor.getServerNameTextField());
        resizeEventBuffersButton = new ASAButton(ASEUtils.getString("BTTN_RESIZE_EVENT_BUFFERS_SIZE"));

        introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_EVENT_BUFFERS_INTRO"));

        // Starts empty; its text is set elsewhere.
        infoMultiLineLabel = new ASEMultiLineLabel("");

        add(monitorFolderCheckBox, 0, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        // Shares its row with the name editor and is anchored top-left, so it stays at the top if
        // the editor is taller.
        add(monitorServerLabel, 0, y, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        add(serverNameEditor, 1, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS_NONE, 0, 0);

        // Separates the monitor server settings from the event buffer section below.
        add(new ASASeparator(), 0, y++, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        add(introMultiLineLabel, 0, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        add(infoMultiLineLabel, 0, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        // Width 1 with no fill keeps the button at its natural size, anchored to the right of
        // column 0.
        add(resizeEventBuffersButton, 0, y++, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                INSETS, 0, 0);

        // Weight 1.0 both ways lets the glue take leftover space, so the rows above stay at the
        // top.
        Component glue = Box.createGlue();
        add(glue, 0, y++, 0, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                INSETS_NONE, 0, 0);

    }

}
