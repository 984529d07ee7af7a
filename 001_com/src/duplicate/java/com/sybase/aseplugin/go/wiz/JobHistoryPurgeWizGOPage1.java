/*
 * Builds the first page of the job history purge wizard: a welcome text, an introduction, a
 * criteria text with four criteria check boxes in a two-by-two block, and a verify text with its
 * check box. The five check boxes are public fields from which the wizard reads the user's
 * choices. The descriptive labels stay local because nothing needs them after layout. Rows are
 * given as fixed numbers rather than through a counter, and the page asks for a fixed preferred
 * size.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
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

		ASEMultiLineLabel welcome1 = new ASEMultiLineLabel(MessageText.getString("JOBHISTPURGE_WIZ_SENT_WELCOME"));

		ASEMultiLineLabel intro = new ASEMultiLineLabel(MessageText.getString("JOBHISTPURGE_WIZ_SENT_INTRO"));

		ASEMultiLineLabel criteriaLabel = new ASEMultiLineLabel(MessageText.getString("JOBHISTPURGE_WIZ_SENT_CRITERIA"));
		// Each check box is created with false as its second argument and gets a mnemonic from the
		// resource key that matches its text.
		byNameCheckBox = new ASACheckBox(MessageText.getString("JOBHISTPURGE_WIZ_CHKB_BY_NAME"), false);
		byNameCheckBox.setMnemonic(Support.getMnemonic("JOBHISTPURGE_WIZ_MNEM_BY_NAME"));

		// byUserCheckBox takes its text and mnemonic from the BY_OWNER keys, so the field name and
		// the keys differ.
		byUserCheckBox = new ASACheckBox(MessageText.getString("JOBHISTPURGE_WIZ_CHKB_BY_OWNER"), false);
		byUserCheckBox.setMnemonic(Support.getMnemonic("JOBHISTPURGE_WIZ_MNEM_BY_OWNER"));

		byAgeCheckBox = new ASACheckBox(MessageText.getString("JOBHISTPURGE_WIZ_CHKB_BY_AGE"), false);
		byAgeCheckBox.setMnemonic(Support.getMnemonic("JOBHISTPURGE_WIZ_MNEM_BY_AGE"));

		bySizeCheckBox = new ASACheckBox(MessageText.getString("JOBHISTPURGE_WIZ_CHKB_BY_SIZE"), false);
		bySizeCheckBox.setMnemonic(Support.getMnemonic("JOBHISTPURGE_WIZ_MNEM_BY_SIZE"));

		ASEMultiLineLabel verifyLabel = new ASEMultiLineLabel(MessageText.getString("JOBHISTPURGE_WIZ_SENT_VERIFY"));
		verifyCheckBox = new ASACheckBox(MessageText.getString("JOBHISTPURGE_WIZ_CHKB_VERIFY"), false);
		verifyCheckBox.setMnemonic(Support.getMnemonic("JOBHISTPURGE_WIZ_MNEM_VERIFY"));

		// Row 3 holds no component, and an empty row in a GridBagLayout takes no height, so the
		// criteria sit directly under the criteria text.
		add(welcome1, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(intro, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(criteriaLabel, 1, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// The criteria form a two-by-two grid, with name and owner on row 4 and age and size on
		// row 5. Equal horizontal weights let both columns share the width. INSETS_FIRST and
		// INSETS_LAST set the spacing for the first and last rows of the block.
		add(byNameCheckBox, 1, 4, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_FIRST, 0, 0);
		add(byUserCheckBox, 2, 4, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_FIRST, 0, 0);
		add(byAgeCheckBox, 1, 5, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_LAST, 0, 0);
		add(bySizeCheckBox, 2, 5, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_LAST, 0, 0);
		add(verifyLabel, 1, 6, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(verifyCheckBox, 1, 7, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(Box.createGlue(), 1, 8, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);

		// A preferred size of 650 by 280 sets the size the page asks for, rather than one computed
		// from its components.
		setPreferredSize(new Dimension(650, 280));
	}
}
