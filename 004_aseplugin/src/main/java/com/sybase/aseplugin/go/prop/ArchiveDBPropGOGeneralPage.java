/*
 * Builds the General property page for an archive database as a three-column grid. It starts with
 * an icon and name header, then label/value rows for type, owner, creation date, scratch, data
 * compression and log compression, then a guest-account check box, with separators between the
 * groups. Apart from the type value, which shows a fixed resource string, each value widget starts
 * empty and is reached through the public fields. Rows are placed top to bottom in constructor
 * order, so moving an add call moves its row and every row after it.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * This panel represents the General panel for the archive database property dialog.
 *
 */
public class ArchiveDBPropGOGeneralPage extends ASABaseGridBagPanel
{

    /**
     * Constructs an instance of this generic panel class
     */
    public ArchiveDBPropGOGeneralPage()
    {
        super();
        iconLabel = new ASALabel(
            		new ImageIcon(ASEImages.getDatabaseLargeImage()));
        nameTextLabel = new ASETextLabel();
        typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
        // Unlike the other value cells, this one is a plain label built with fixed text, not an
        // empty text label.
        typeTextLabel = new ASALabel(ASEUtils.getString("MSG_DB_TYPE"));
        ownerLabel = new ASALabel(ASEUtils.getString("MSG_OWNER"));
        ownerTextLabel = new ASETextLabel();
        creationDateLabel = new ASALabel(
        						ASEUtils.getString("LABC_CREATION_DATE"));
        creationDateTextLabel = new ASETextLabel();
        
        guestCheckBox = new ASACheckBox(
			ASEUtils.getString("DB_PROP_CHKB_HAS_GUEST_ACCOUNT")
			);

        guestCheckBox.setMnemonic(ASEUtils.getMnemonic(
			"DB_PROP_MNEM_HAS_GUEST_ACCOUNT"));
			
        scratchLabel = new ASALabel(
						ASEUtils.getString("LABC_SCRATCH"));
        scratchTextLabel = new ASETextLabel();
        dataLabel = new ASALabel(
        				ASEUtils.getString("LABC_DATA_COMPRESSED"));
        dataTextLabel = new ASETextLabel();
        logLabel = new ASALabel(ASEUtils.getString("LABC_LOG_COMPRESSED"));
        logTextLabel = new ASETextLabel();

        
        
        // Each new row advances gridY with ++gridY, and the value on the same row reuses it
        // unchanged. This gives rows 0 to 11: header 0, separator 1, type 2, owner 3, creation
        // date 4, separator 5, scratch 6, data 7, log 8, separator 9, check box 10, glue 11.
        int gridY = 0;
        
        add(iconLabel, 0, gridY
        			,1  ,1 ,0,0
        			,GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Value cells get weightx 1 and labels get 0, so extra width goes to the value side rather
        // than the label column.
        add(nameTextLabel, 1, gridY
        			, 2, 1, 1, 0
        			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(new ASASeparator(), 0, ++gridY, 3, 1, 0, 0
        			, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(typeLabel, 0, ++gridY, 1, 1, 0, 0
        			, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(typeTextLabel, 1, gridY, 2, 1, 1, 0
        			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(ownerLabel, 0, ++gridY, 1, 1, 0, 0
        			, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The owner value spans one column, while the type and creation date values span two.
        add(ownerTextLabel, 1, gridY, 1, 1, 1, 0
        			, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(creationDateLabel
        		  , 0, ++gridY, 1, 1, 0, 0
        		  , GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(creationDateTextLabel
        		  , 1, gridY, 2, 1, 1, 0
        		  , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(new ASASeparator(), 0, ++gridY, 3, 1, 0, 0
        			, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(scratchLabel, 0, ++gridY, 1, 1, 0, 0
        			, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(scratchTextLabel, 1, gridY, 1, 1, 1, 0
        			, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(dataLabel, 0, ++gridY, 1, 1, 0, 0
        			, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(dataTextLabel, 1, gridY, 1, 1, 1, 0
        			, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(logLabel, 0, ++gridY, 1, 1, 0, 0
        			, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(logTextLabel, 1, gridY, 1, 1, 1, 0
        			, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(new ASASeparator(), 0, ++gridY, 3, 1, 0, 0
        			, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The check box starts in column 1, so it lines up with the values rather than the labels.
        add(guestCheckBox, 1, ++gridY, 2, 1, 0, 0
        			, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The glue in the last row takes weighty 1, so extra height collects below the check box
        // and the rows stay at the top.
        add(Box.createGlue(), 0, ++gridY, 3, 1, 1, 1
        				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
    
    public ASALabel iconLabel;
    public ASETextLabel nameTextLabel;
    public ASALabel typeLabel;
    public ASALabel typeTextLabel;
    public ASALabel ownerLabel;
    public ASETextLabel ownerTextLabel;
    public ASALabel creationDateLabel;
    public ASETextLabel creationDateTextLabel;
    public ASACheckBox guestCheckBox;
    public ASALabel scratchLabel;
    public ASETextLabel scratchTextLabel;
    public ASALabel dataLabel;
    public ASETextLabel dataTextLabel;
    public ASALabel logLabel;
    public ASETextLabel logTextLabel;
    
}
