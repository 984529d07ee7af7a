/*
 * Builds a wizard page of three introductory texts, four selection checkboxes in a two by two
 * grid, and a separate verify text and checkbox. All five checkboxes are public fields, so the
 * wizard reads their state directly; the page has no logic of its own. The text rows sit at fixed
 * indices 0 to 2, the grid uses rows 4 and 5, the verify pair uses rows 6 and 7, and glue fills
 * row 8.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class JobHistoryPurgeWizGOPage1 extends ASEBaseWizGOPage
{
    public ASACheckBox bySizeCheckBox;
    public ASACheckBox byNameCheckBox;
    public ASACheckBox byAgeCheckBox;
    public ASACheckBox byUserCheckBox;
    public ASACheckBox verifyCheckBox;

    public JobHistoryPurgeWizGOPage1()
    {
        super(ASEImages.getJobHistoryPurgeWizardImage());

	ASEMultiLineLabel welcome = new ASEMultiLineLabel(
	    ASEUtils.getString("JOBHISTPURGE_WIZ_SENT_WELCOME")
	);

	ASEMultiLineLabel intro = new ASEMultiLineLabel(
	    ASEUtils.getString("JOBHISTPURGE_WIZ_SENT_INTRO")
	);

	ASEMultiLineLabel criteria = new ASEMultiLineLabel(
	    ASEUtils.getString("JOBHISTPURGE_WIZ_SENT_CRITERIA")
	);

        byNameCheckBox = new ASACheckBox(
	    ASEUtils.getString("JOBHISTPURGE_WIZ_CHKB_BY_NAME"), false
	);
	byNameCheckBox.setMnemonic(
	    ASEUtils.getMnemonic("JOBHISTPURGE_WIZ_MNEM_BY_NAME")
	);

        byUserCheckBox = new ASACheckBox(
	    ASEUtils.getString("JOBHISTPURGE_WIZ_CHKB_BY_OWNER"), false
	);
	byUserCheckBox.setMnemonic(
	    ASEUtils.getMnemonic("JOBHISTPURGE_WIZ_MNEM_BY_OWNER")
	);

	byAgeCheckBox = new ASACheckBox(
	    ASEUtils.getString("JOBHISTPURGE_WIZ_CHKB_BY_AGE"), false
	);
	byAgeCheckBox.setMnemonic(
	    ASEUtils.getMnemonic("JOBHISTPURGE_WIZ_MNEM_BY_AGE")
	);

        bySizeCheckBox = new ASACheckBox(
	    ASEUtils.getString("JOBHISTPURGE_WIZ_CHKB_BY_SIZE"), false
	);
	bySizeCheckBox.setMnemonic(
	    ASEUtils.getMnemonic("JOBHISTPURGE_WIZ_MNEM_BY_SIZE")
	);

	ASEMultiLineLabel verify = new ASEMultiLineLabel(
	    ASEUtils.getString("JOBHISTPURGE_WIZ_SENT_VERIFY")
	);

        verifyCheckBox = new ASACheckBox(
	    ASEUtils.getString("JOBHISTPURGE_WIZ_CHKB_VERIFY"), false
	);
	verifyCheckBox.setMnemonic(
	    ASEUtils.getMnemonic("JOBHISTPURGE_WIZ_MNEM_VERIFY")
	);

	add(welcome,
	    1,0, 0,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0,0
	);

	add(intro,
	    1,1, 0,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0,0
	);

	add(criteria,
	    1,2, 0,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0,0
	);

	// Row indices here are literal numbers, not a counter, so inserting a row means renumbering
	// every later call; index 3 holds nothing.
	add(byNameCheckBox,
	    1,4, 1,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS_FIRST,
	    0,0
	);

	// Both grid columns carry horizontal weight 1, so the two checkbox columns split spare width
	// evenly.
	add(byUserCheckBox,
	    2,4, 1,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS_FIRST,
	    0,0
	);

	// The second pair of checkboxes uses INSETS_LAST where the first pair used INSETS_FIRST, so
	// the two grid rows are spaced differently from the full-width rows.
	add(byAgeCheckBox,
	    1,5, 1,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS_LAST,
	    0,0
	);

	add(bySizeCheckBox,
	    2,5, 1,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS_LAST,
	    0,0
	);

	add(verify,
	    1,6, 0,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0,0
	);

	add(verifyCheckBox,
	    1,7, 0,1,
	    1,0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0,0
	);

	add(Box.createGlue(),
	    1,8, 0,1,
	    0,1,
	    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
	    INSETS_NONE,
	    0,0
	);

	// Fixes the preferred size at 650 by 280 pixels, replacing the preferred size the layout would
	// otherwise compute.
	setPreferredSize(new Dimension(650, 280));
    }
}
