/*
 * Builds the general property page for a database: an icon and name header, type, owner with a
 * change button, creation and last-dump dates, guest, template and cache settings, a durability
 * choice, and a default location with a proxy sync check box. The constructor creates the
 * components, fills the durability combo box with three fixed keywords, and lays them out in three
 * columns, with captions in column 0 and values in columns 1 and 2. Full-width separators split
 * the rows into groups, and a trailing glue cell takes spare height. No listeners are added and no
 * values are read.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class DatabasePropGOGeneralPage extends ASEBaseGridBagPanel
{

    public DatabasePropGOGeneralPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);
        // The header icon is the large database image; the name label beside it starts with no
        // text.
        iconLabel = new ASALabel(new ImageIcon(ASEImages.getDatabaseLargeImage()));
        nameTextLabel = new ASETextLabel();
        typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
        // Unlike the other value labels, the type value gets fixed message text at construction.
        typeTextLabel = new ASALabel(ASEUtils.getString("MSG_DB_TYPE"));
        ownerLabel = new ASALabel(ASEUtils.getString("MSG_OWNER"));
        ownerTextLabel = new ASETextLabel();
        changeButton = new ASAButton(ASEUtils.getString("BTTN_CHANGE"));
        changeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CHANGE"));
        defaultLocationLabel = new ASALabel(ASEUtils.getString("LABC_DEFAULT_LOCATION"));
        defaultLocationLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DEFAULT_LOCATION"));
        defaultLocationTextField = new ASETextField();
        syncProxyCheckBox = new ASACheckBox(ASEUtils.getString("CHKB_SYNC_PROXY_TABLES"));
        syncProxyCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_SYNC_PROXY_TABLES"));
        // Created with no text, and unlike the other captions it is placed in column 1 with
        // nothing in column 0 of its row.
        transferLabel = new ASALabel();
        creationDateLabel = new ASALabel(ASEUtils.getString("LABC_CREATION_DATE"));
        creationDateTextLabel = new ASETextLabel();
        lastDumpLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_LAST_DUMP_TRAN"));
        lastDumpTextLabel = new ASETextLabel();
        guestCheckBox = new ASACheckBox(ASEUtils.getString("DB_PROP_CHKB_HAS_GUEST_ACCOUNT"));
        guestCheckBox.setMnemonic(ASEUtils.getMnemonic("DB_PROP_MNEM_HAS_GUEST_ACCOUNT"));
        dmlLoggingCheckBox = new ASACheckBox(ASEUtils.getString("DB_PROP_CHKB_DML_LOGGING"));
        dmlLoggingCheckBox.setMnemonic(ASEUtils.getMnemonic("DB_PROP_MNEM_DML_LOGGING"));
        // Hidden from the start; GridBagLayout skips invisible components, so its row takes no
        // space until the box is made visible.
        dmlLoggingCheckBox.setVisible(false);
        cacheLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_DATA_CACHE"));
        cacheLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("DB_PROP_MNEM_DATA_CACHE"));
        cacheComboBox = new ASAComboBox();
        // setLabelFor makes the caption's mnemonic move focus to the combo box; the durability and
        // template captions are wired to their combo boxes in the same way.
        cacheLabel.setLabelFor(cacheComboBox);
        durabilityMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("DB_PROP_SENT_TRASACTION_LOG"));
        durabilityLabel = new ASALabel(ASEUtils.getString("MSG_WITH_DURABILITY"));
        durabilityLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("DB_PROP_MNEM_DATA_DURABILITY"));
        durabilityComboBox = new ASAComboBox();
        // Items are added in this order, so positions are 0 for NONE, 1 for SHUTDOWN and 2 for
        // FULL. Reordering these lines changes what a selected position means. They are the
        // server's durability keywords, which the page selects and sends as they are.
        durabilityComboBox.addItem("NO_RECOVERY");
        durabilityComboBox.addItem("AT_SHUTDOWN");
        durabilityComboBox.addItem("FULL");
        durabilityLabel.setLabelFor(durabilityComboBox);
        templateDBLabel = new ASALabel(ASEUtils.getString("DNAME_DATABASE_WITH_TEMPLATE"));
        templateDBLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DATABASE_WITH_TEMPLATE"));
        templateDBComboBox = new ASAComboBox();
        templateDBLabel.setLabelFor(templateDBComboBox);
        // Every row after the first begins with ++nRow, so each group of add calls starts on a
        // fresh row. Traced: header 0, separator 1, type 2, owner 3, transfer 4, creation date 5,
        // separator 6, last dump 7, guest 8, template 9, cache 10, separator 11, durability 12,
        // DML logging 13, separator 14, default location 15, proxy sync 16, glue 17.
        int nRow = 0;
        add(iconLabel, 0, nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Value cells start in column 1 and span two columns, reaching under the change button's
        // column; the x weight of 1.0 gives them the page's spare width.
        add(nameTextLabel, 1, nRow, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Separators span all three columns and fill horizontally, drawing a rule across the full
        // grid.
        add(new ASASeparator(), 0, ++nRow, 3, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(typeLabel, 0, ++nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(typeTextLabel, 1, nRow, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(ownerLabel, 0, ++nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Only on the owner row is the value one column wide, which leaves column 2 for the change
        // button, held at its own size against the cell's east edge.
        add(ownerTextLabel, 1, nRow, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(changeButton, 2, nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(transferLabel, 1, ++nRow, 3, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(creationDateLabel, 0, ++nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(creationDateTextLabel, 1, nRow, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(new ASASeparator(), 0, ++nRow, 3, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lastDumpLabel, 0, ++nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(lastDumpTextLabel, 1, nRow, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Check boxes go in column 1 with no caption in column 0, which lines them up under the
        // value fields.
        add(guestCheckBox, 1, ++nRow, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(templateDBLabel, 0, ++nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(templateDBComboBox, 1, nRow, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(cacheLabel, 0, ++nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(cacheComboBox, 1, nRow, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(new ASASeparator(), 0, ++nRow, 3, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(durabilityLabel, 0, ++nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(durabilityComboBox, 1, nRow, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(dmlLoggingCheckBox, 1, ++nRow, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(new ASASeparator(), 0, ++nRow, 3, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(defaultLocationLabel, 0, ++nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(defaultLocationTextField, 1, nRow, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Width 0 is GridBagConstraints.REMAINDER, so the check box runs from column 1 to the end
        // of the row.
        add(syncProxyCheckBox, 1, ++nRow, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        Component spring = Box.createGlue();
        // The glue has weight 1.0 both ways and fills the leftover height, so the groups stay
        // packed at the top.
        add(spring, 0, ++nRow, 3, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    /**
     * Public, and assigned only in the constructor, so the page's state is just these components.
     */
    public ASALabel iconLabel;
    public ASETextLabel nameTextLabel;
    public ASALabel typeLabel;
    public ASALabel typeTextLabel;
    public ASALabel ownerLabel;
    public ASETextLabel ownerTextLabel;
    public ASAButton changeButton;
    public ASALabel defaultLocationLabel;
    public ASETextField defaultLocationTextField;
    public ASACheckBox syncProxyCheckBox;
    public ASALabel transferLabel;
    public ASALabel creationDateLabel;
    public ASETextLabel creationDateTextLabel;
    public ASALabel lastDumpLabel;
    public ASETextLabel lastDumpTextLabel;
    public ASACheckBox guestCheckBox;
    public ASACheckBox dmlLoggingCheckBox;
    public ASALabel cacheLabel;
    public ASAComboBox cacheComboBox;
    public ASEMultiLineLabel durabilityMultiLineLabel;
    public ASALabel durabilityLabel;
    public ASAComboBox durabilityComboBox;
    public ASALabel templateDBLabel;
    public ASAComboBox templateDBComboBox;
}
