/*
 * Builds the general properties page for a process: a large process icon beside a name field, then
 * label and value pairs for type, program, login, command and status, split by separators. Only
 * the type value gets text at construction. The other value labels start empty and, like every
 * widget here, are public fields for the page's owner to fill. Captions go in column 0 and values
 * in column 1, with rows counted by pre-incrementing row.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class ProcessPropGOGeneralPage extends ASEBaseGridBagPanel {

    public ASALabel iconLabel;
    public ASETextLabel nameTextLabel;
    public ASALabel typeLabel;
    public ASALabel typeTextLabel;
    public ASALabel programLabel;
    public ASETextLabel programTextLabel;
    public ASALabel loginLabel;
    public ASETextLabel loginTextLabel;
    public ASALabel commandLabel;
    public ASETextLabel commandTextLabel;
    public ASALabel statusLabel;
    public ASETextLabel statusTextLabel;

    public ProcessPropGOGeneralPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        iconLabel = new ASALabel(new ImageIcon(ASEImages.getNormalProcessLargeImage()));
        nameTextLabel = new ASETextLabel();
        typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
        // The type value is a plain ASALabel set to one fixed message, not an empty ASETextLabel
        // like the other values, so it shows the same text unless the owner replaces it.
        typeTextLabel = new ASALabel(ASEUtils.getString("MSG_PROCESS_TYPE"));
        programLabel = new ASALabel(ASEUtils.getString("LABC_PROGRAM"));
        programTextLabel = new ASETextLabel();
        loginLabel = new ASALabel(ASEUtils.getString("LABC_LOGIN"));
        loginTextLabel = new ASETextLabel();
        commandLabel = new ASALabel(ASEUtils.getString("LABC_COMMAND"));
        commandTextLabel = new ASETextLabel();
        statusLabel = new ASALabel(ASEUtils.getString("LABC_STATUS"));
        statusTextLabel = new ASETextLabel();

        // Rows run: icon and name 0, separator 1, type 2, separator 3, program 4, login 5, command
        // 6, status 7, glue 8.
        int row = 0;

        add(iconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The name starts in column 1 after the icon. With width 0 (REMAINDER) and x weight 1.0,
        // it stretches across the rest of the top row.
        add(nameTextLabel, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(new ASASeparator(), 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(typeLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The type value keeps fill NONE and no x weight, so it stays at its text width, while the
        // later values with weight 1.0 share the extra width.
        add(typeTextLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(new ASASeparator(), 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(programLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(programTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(loginLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(loginTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(commandLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(commandTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(statusLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(statusTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Only the glue has a y weight, so spare height collects below the status row instead of
        // spreading between rows.
        add(Box.createGlue(), 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
