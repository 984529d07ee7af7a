/*
 * Builds a table property form as one grid. The top rows hold an icon and an editable name,
 * followed by read-only type, creator and creation-date values, remote-object details, cache
 * binding, identity gap and a dependencies button. Every control is a public field: the
 * constructor only creates, labels and places them, and other code fills the values, reads the
 * inputs and toggles visibility. Rows go down in sequence through a counter y that is bumped with
 * ++y before each new row, so a row inserted mid-sequence shifts every later row down by one.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class TablePropGOGeneralPage extends ASEBaseGridBagPanel
{
    /**
     * Fields given values at declaration are built after the base constructor returns and before
     * the constructor body runs; the rest are assigned inside the body.
     */
    public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getTableLargeImage()));
    public ASETextField nameTextField = new ASETextField();
    public ASALabel typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
    public ASALabel typeTextLabel = new ASALabel(ASEUtils.getString("MSG_TABLE_TYPE"));
    public ASALabel creatorLabel = new ASALabel(ASEUtils.getString("LABC_CREATOR"));
    public ASETextLabel creatorTextLabel = new ASETextLabel();
    public ASALabel creationDateLabel = new ASALabel(ASEUtils.getString("LABC_CREATION_DATE"));
    public ASETextLabel creationDateTextLabel = new ASETextLabel();
    /**
     * These stay null until the constructor body assigns them.
     */
    public ASALabel usingCacheLabel;
    public ASAMultiLineLabel usingCacheTextLabel;
    public ASALabel cacheLabel;
    public ASAComboBox cacheComboBox;
    public ASALabel idGapLabel;
    public ASETextField idGapTextField;
    public ASACheckBox incrementalTransferCheckBox;
    public ASAButton dependButton;

    /**
     * Swing components start visible, but this one is hidden in the constructor, so other code
     * must call setVisible(true) to show it.
     */
    public ASACheckBox dmlLoggingCheckBox = new ASACheckBox(ASEUtils.getString("DB_PROP_CHKB_DML_LOGGING"));

    // Remote table stuff.
    public ASALabel remoteObjectLabel;
    public ASETextLabel remoteObjectTextLabel;
    public ASALabel remoteTypeLabel;
    public ASALabel remoteTypeTextLabel;
    public ASASeparator remoteSeparator;

    /**
     * Construct a new instance
     */
    public TablePropGOGeneralPage() {

	// PROPERTIES selects the base panel's mode; the add(...) helper and the INSETS and INSETS_NONE
	// constants used below come from that base.
	super(ASEBaseGridBagPanel.PROPERTIES);

	dmlLoggingCheckBox.setMnemonic(ASEUtils.getMnemonic("DB_PROP_MNEM_DML_LOGGING"));
	// GridBagLayout skips invisible components, so while hidden this checkbox's row takes no
	// height.
	dmlLoggingCheckBox.setVisible(false);

	usingCacheLabel = new ASALabel(ASEUtils.getString("LABC_USING_CACHE"));
	usingCacheTextLabel = new ASAMultiLineLabel();

	cacheLabel = new ASALabel(ASEUtils.getString("LABC_BIND_TO"));
	cacheLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_BIND_TO"));
	cacheComboBox = new ASAComboBox();
	cacheComboBox.setHasIconTextData(true);
	// setLabelFor makes the mnemonic shown on the label move focus to the combo box; idGapLabel is
	// wired to its field the same way below.
	cacheLabel.setLabelFor(cacheComboBox);

	idGapLabel = new ASALabel(ASEUtils.getString("LABC_IDENTITY_GAP"));
	idGapLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_IDENTITY_GAP"));
	idGapTextField = new ASETextField();
	idGapLabel.setLabelFor(idGapTextField);

        dependButton = new ASAButton(ASEUtils.getString("BTTN_DEPENDENCIES"));
	dependButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DEPENDENCIES"));

	// Remote object.
	remoteObjectLabel = new ASALabel(ASEUtils.getString("LABC_REMOTE_OBJECT"));
	remoteObjectTextLabel = new ASETextLabel();
	remoteTypeLabel = new ASALabel(ASEUtils.getString("LABC_REMOTE_TYPE"));
	remoteTypeTextLabel = new ASALabel();
	remoteSeparator = new ASASeparator();

	incrementalTransferCheckBox = new ASACheckBox(ASEUtils.getString("ENABLE_INCREMENTAL_TRANSFER"));
	incrementalTransferCheckBox.setMnemonic(ASEUtils.getMnemonic("ENABLE_INCREMENTAL_TRANSFER_MNEM"));

    // Name text field
    int y = 0;
    // Arguments follow GridBagConstraints order: column, row, width, height, x and y weight,
    // anchor, fill, insets, x and y padding.
    add(iconLabel, 0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // Width 0 equals GridBagConstraints.REMAINDER, so the name field runs to the end of row 0, and
    // its x weight of 1.0 lets it take the spare width.
    add(nameTextField, 1, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Separator
    ASASeparator sep = new ASASeparator();
    add(sep, 0, ++y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Type label and text label
    add(typeLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // Unlike the creator and date values, the type value has no weight or fill and keeps its
    // preferred width.
    add(typeTextLabel, 1, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    // Creator label and text label
    add(creatorLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(creatorTextLabel, 1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Creation Date label and text label
    add(creationDateLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(creationDateTextLabel, 1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Bumped on its own line because the separator is added with plain y. The separator lands on
    // row 5, after name 0, separator 1, type 2, creator 3 and date 4.
    y++;
    // A new separator is built in place because no field keeps it.
    add(new ASASeparator(), 0, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // DML logging checkbox
    add(dmlLoggingCheckBox, 1, ++y, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    // Remote table stuff.
    add(remoteObjectLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // The remote rows are not hidden here. Whether they show is left to other code through the
    // public fields.
    add(remoteObjectTextLabel, 1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    add(remoteTypeLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(remoteTypeTextLabel, 1, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    // Separator.
    add(remoteSeparator, 0, ++y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Display using cache
    add(usingCacheLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // The using-cache value is a multi-line label placed in column 1, with x weight 1.0 and
    // horizontal fill so wrapped text gets the full width.
    add(usingCacheTextLabel, 1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Bind to cache label and combo box
    add(cacheLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // Width 0 stretches the combo box to the row's end, as with the name field.
    add(cacheComboBox, 1, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Identity Gap label and field
    add(idGapLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // The identity gap field spans the rest of row 12 the same way. Rows run DML checkbox 6,
    // remote object 7, remote type 8, separator 9, using cache 10 and cache 11 before it.
    add(idGapTextField, 1, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Incremental transfer checkbox
    add(incrementalTransferCheckBox, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        INSETS, 0, 0);
    // Hidden after being placed, so row 13 collapses until shown. The dependencies button follows
    // on row 14, anchored EAST in column 1, and glue with both weights 1.0 on row 15 takes the
    // leftover height so the rows stay packed at the top.
    incrementalTransferCheckBox.setVisible(false);

    // Dependencies button
    add(dependButton, 1, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

    // Vertical glue
    add(Box.createGlue(), 0, ++y, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
