/*
 * Builds the general properties form for a database as a three-column grid: captions in column 0,
 * values in column 1 and, on the owner row, a change button in column 2. The constructor first
 * creates and captions each component, linking the editable ones to their labels, then lays them
 * out top to bottom with a running row index. Separators split the form into groups, and a glue
 * component on the last row soaks up extra height so the rows stay packed at the top. Values are
 * left empty except the type text; other code reaches the public fields to fill them.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class DatabasePropGOGeneralPage extends ASABaseGridBagPanel {
    public ASALabel iconLabel =
            new ASALabel(new ImageIcon(ASEImages.getDatabaseLargeImage()));
    public ASETextLabel nameTextLabel = new ASETextLabel();
    public ASALabel typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
    /**
     * Unlike the other value labels, the type value is a fixed localized string rather than an
     * empty text label to be filled in.
     */
    public ASALabel typeTextLabel = new ASALabel(MessageText.getString("MSG_DB_TYPE"));
    public ASALabel ownerLabel = new ASALabel(MessageText.getString("MSG_OWNER"));
    public ASETextLabel ownerTextLabel = new ASETextLabel();
    public ASAButton changeButton = new ASAButton(MessageText.getString("BTTN_CHANGE"));
    public ASALabel defaultLocationLabel;
    public ASATextField defaultLocationTextField;
    public ASACheckBox syncProxyCheckBox;
    public ASASeparator proxySeparator;
    public ASALabel transferLabel;
    public ASALabel creationDateLabel;
    public ASETextLabel creationDateTextLabel;
    public ASALabel lastDumpLabel;
    public ASETextLabel lastDumpTextLabel;
    public ASACheckBox guestCheckBox;
    public ASALabel cacheLabel;
    public ASAComboBox cacheComboBox;

    public DatabasePropGOGeneralPage() {
        changeButton.setMnemonic(Support.getMnemonic("MNEM_CHANGE"));
        defaultLocationLabel = new ASALabel(MessageText.getString("LABC_DEFAULT_LOCATION"));
        // The displayed mnemonic together with setLabelFor on the next lines lets the label's key
        // combination move focus to the text field, as Swing does for labelled components.
        defaultLocationLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_DEFAULT_LOCATION"));
        defaultLocationTextField = new ASATextField();
        defaultLocationLabel.setLabelFor(defaultLocationTextField);
        syncProxyCheckBox = new ASACheckBox(MessageText.getString("CHKB_SYNC_PROXY_TABLES"));
        syncProxyCheckBox.setMnemonic(Support.getMnemonic("MNEM_SYNC_PROXY_TABLES"));
        proxySeparator = new ASASeparator();

        // Created with no text and given none here, so its row shows nothing until another caller
        // sets it.
        transferLabel = new ASALabel();

        creationDateLabel = new ASALabel(MessageText.getString("LABC_CREATION_DATE"));
        creationDateTextLabel = new ASETextLabel();
        lastDumpLabel = new ASALabel(MessageText.getString("DB_PROP_LABC_LAST_DUMP_TRAN"));
        lastDumpTextLabel = new ASETextLabel();
        guestCheckBox =
                new ASACheckBox(MessageText.getString("DB_PROP_CHKB_HAS_GUEST_ACCOUNT"));
        guestCheckBox
                .setMnemonic(Support.getMnemonic("DB_PROP_MNEM_HAS_GUEST_ACCOUNT"));
        cacheLabel = new ASALabel(MessageText.getString("DB_PROP_LABC_DATA_CACHE"));
        // No items are added to the cache combo box here.
        cacheLabel.setDisplayedMnemonic(Support.getMnemonic("DB_PROP_MNEM_DATA_CACHE"));
        cacheComboBox = new ASAComboBox();
        cacheLabel.setLabelFor(cacheComboBox);

        // Each group below starts with row++, so a new row can be inserted by adding another such
        // block without renumbering anything; every later index shifts on its own.
        int row = 0;
        add(iconLabel, 0, row, 1, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // The name spans columns 1 and 2 beside the icon. Its weight of 1.0, shared by the other
        // value components, lets the value side of the grid widen with the dialog.
        add(nameTextLabel, 1, row, 2, 1,
                1.0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        row++;
        ASASeparator separator = new ASASeparator();
        // Separators span all three columns so the rule runs the full width of the form.
        add(separator, 0, row, 3, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        row++;
        // Caption labels use no fill and weight 0, so they keep their preferred size at the WEST
        // edge of their cell.
        add(typeLabel, 0, row, 1, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(typeTextLabel, 1, row, 2, 1,
                1.0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        row++;
        add(ownerLabel, 0, row, 1, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // The owner value takes only column 1, so the change button can sit at the right edge of
        // the same row in column 2, anchored EAST without stretching.
        add(ownerTextLabel, 1, row, 1, 1,
                1.0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(changeButton, 2, row, 1, 1,
                0, 0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        add(transferLabel, 1, row, 3, 1,
                1.0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        add(creationDateLabel, 0, row, 1, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(creationDateTextLabel, 1, row, 2, 1,
                1.0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        ASASeparator separator1 = new ASASeparator();
        add(separator1, 0, row, 3, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        add(defaultLocationLabel, 0, row, 1, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(defaultLocationTextField, 1, row, 2, 1,
                1.0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        // A span of 0 is the value of GridBagConstraints.REMAINDER, so the check box runs from
        // column 1 to the end of the row.
        add(syncProxyCheckBox, 1, row, 0, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        add(proxySeparator, 0, row, 3, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        add(lastDumpLabel, 0, row, 1, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(lastDumpTextLabel, 1, row, 2, 1,
                1.0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        add(guestCheckBox, 1, row, 2, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        add(cacheLabel, 0, row, 1, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(cacheComboBox, 1, row, 2, 1,
                1.0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        row++;
        // Glue has no size of its own. With weight 1.0 in both directions on the last row it takes
        // the leftover space, keeping the fields above at their natural heights and aligned to the
        // top.
        Component filler = Box.createGlue();

        add(filler, 0, row, 3, 1,
                1.0, 1.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
