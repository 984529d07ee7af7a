/*
 * Builds the space-usage page for an archive database: a multi-line information text above rows
 * for used, unused and total space. Each row is a label plus an empty value widget exposed as a
 * public field. The two-column grid gives width to the values and pushes all rows to the top with
 * trailing glue.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This class is the space usage page for the archive database property
 * dialog
 **/

public class ArchiveDBPropGOUsagePage extends ASABaseGridBagPanel
{

    /**
     * Constructs an instance of this generic panel class
     */
    public ArchiveDBPropGOUsagePage()
    {
        super();
        infoMultiLineLabel = new ASEMultiLineLabel(
        	ASEUtils.getString("ADB_PROP_INFO_SPACE"));
        usedLabel = new ASALabel(
        	ASEUtils.getString("ADB_PROP_LABC_USED_SPACE"));
        usedTextLabel = new ASETextLabel();
        unusedLabel = new ASALabel(
			ASEUtils.getString("ADB_PROP_LABC_UNUSED_SPACE"));
		unusedTextLabel = new ASETextLabel();
        totalLabel = new ASALabel(
        	ASEUtils.getString("ADB_PROP_LABC_TOTAL_SPACE"));
        totalTextLabel = new ASETextLabel();
        
        
        int gridY = 0;
        
        // The information text spans both columns with weightx 1, so it widens with the page.
        add(infoMultiLineLabel, 0
        			, gridY, 2, 1, 1, 0
        			, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Labels use INSETS_INDENT while values use INSETS. The rows run used 1, unused 2 and
        // total 3, and the glue lands on row 4.
        add(usedLabel, 0, ++gridY, 1, 1, 0, 0
        			, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(usedTextLabel, 1, gridY, 1, 1, 1, 0
        			, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(unusedLabel, 0, ++gridY, 1, 1, 0, 0
        			, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(unusedTextLabel, 1, gridY, 1, 1, 1, 0
        			, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(totalLabel, 0, ++gridY, 1, 1, 0, 0
        			, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(totalTextLabel, 1, gridY, 1, 1, 1, 0
        			, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
       	// Weight 1 in both directions on this final row takes up all leftover space.
       	add(Box.createGlue(), 0, ++gridY, 2, 1, 1, 1
					, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

    }
    
    public ASEMultiLineLabel infoMultiLineLabel;
    public ASALabel usedLabel;
    public ASETextLabel usedTextLabel;
    public ASALabel unusedLabel;
    public ASETextLabel unusedTextLabel;
    public ASALabel totalLabel;
    public ASETextLabel totalTextLabel;
}
