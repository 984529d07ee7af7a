/*
 * Builds the job wizard page for three options, concurrency, shared and run-as-owner, each a check
 * box under its own explanatory text. The constructor stacks each text and box pair in rows 0 to 5
 * of column 1 and adds glue below them. The public check boxes get no listeners here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

@SuppressWarnings("serial")
public class JobWizGOPage4 extends ASEBaseWizGOPage
{
    public ASACheckBox concurrencyCheckBox;
    public ASACheckBox sharedCheckBox;
    public ASACheckBox runAsOwnerCheckBox;

    /**
     * This instance initializer can use CONCURRENCY_LABEL even though it is declared below,
     * because static fields are set when the class is initialized, before any instance field
     * initializer runs.
     */
    private ASEMultiLineLabel _descriptionLabel1 = new ASEMultiLineLabel(CONCURRENCY_LABEL);
    private ASEMultiLineLabel _descriptionLabel2;
    private ASEMultiLineLabel _descriptionLabel3;

    /**
     * Looked up once, when the class is initialized, so every page instance shares the same text.
     */
    private static String CONCURRENCY_LABEL = ASEUtils.getString("JOB_WIZ_SENT_CONCURRENCY");
    private static String SHARED_LABEL = ASEUtils.getString("JOB_WIZ_SENT_SHARED");
    private static String RUN_AS_OWNER_LABEL = ASEUtils.getString("JOB_WIZ_SENT_RUN_AS_OWNER");

    public JobWizGOPage4()
    {
	super(ASEImages.getJobWizardImage());
	concurrencyCheckBox = new ASACheckBox(ASEUtils.getString("JOB_PROP_CHKB_CONCURRENCY"));
	concurrencyCheckBox.setMnemonic(ASEUtils.getMnemonic("JOB_PROP_MNEM_CONCURRENCY"));

	_descriptionLabel2 = new ASEMultiLineLabel(SHARED_LABEL);
	sharedCheckBox = new ASACheckBox(ASEUtils.getString("JOB_PROP_CHKB_SHARED"));
	sharedCheckBox.setMnemonic(ASEUtils.getMnemonic("JOB_PROP_MNEM_SHARED"));

	_descriptionLabel3 = new ASEMultiLineLabel(RUN_AS_OWNER_LABEL);
	runAsOwnerCheckBox = new ASACheckBox(ASEUtils.getString("JOB_PROP_CHKB_RUN_AS_OWNER"));
	runAsOwnerCheckBox.setMnemonic(ASEUtils.getMnemonic("JOB_PROP_MNEM_RUN_AS_OWNER"));

	// Every row spans to the last column with horizontal weight 1 and fill HORIZONTAL, so the
	// texts and boxes stretch to the page width.
	add(_descriptionLabel1, 1, 0, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(concurrencyCheckBox, 1, 1, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(_descriptionLabel2, 1, 2, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(sharedCheckBox, 1, 3, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(_descriptionLabel3, 1, 4, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(runAsOwnerCheckBox, 1, 5, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	// Glue with vertical weight 1 in row 6 takes the spare height, so the option rows stay at the
	// top.
	add(Box.createGlue(), 1, 6, GridBagConstraints.REMAINDER, 1, 0, 1, GridBagConstraints.CENTER,
		GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
