/*
 * Builds a job wizard page, with the job wizard image, where the user picks a template through a
 * read-only name field and a browse button, then types a free-text description. The constructor
 * lays everything out in column 1 onward, rows 0 to 4. The page attaches no listeners of its own,
 * so outside code reads and wires its public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;
import java.awt.SystemColor;

import javax.swing.Box;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

@SuppressWarnings("serial")
public class JobWizGOPage2 extends ASEBaseWizGOPage
{
    /**
     * Shows the chosen template's name; it is made read-only in the constructor, so only code can
     * change its text.
     */
    public ASETextField templateNameTextField;
    public ASAButton browseButton;
    public ASETextField commentsTextField;

    private ASALabel _commentLabel;
    // Subpanel for the template choice
    private ASEMnemGridBagPanel _templatePanel;
    private ASALabel _usedTemplateLabel;
    private ASEMultiLineLabel _descriptionLabel1 = new ASEMultiLineLabel(ASEUtils
	    .getString("JOB_WIZ_SENT_USE_TEMPLATES"));
    private ASEMultiLineLabel _descriptionLabel2 = new ASEMultiLineLabel(ASEUtils
	    .getString("JOB_WIZ_SENT_COMMENT"));

    public JobWizGOPage2()
    {
	super(ASEImages.getJobWizardImage());

	_templatePanel = new ASEMnemGridBagPanel();
	browseButton = new ASAButton(ASEUtils.getString("BTTN_BROWSE"));
	browseButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BROWSE"));
	_usedTemplateLabel = new ASALabel(ASEUtils.getString("LABC_TEMPLATE_USED"));
	templateNameTextField = new ASETextField();
	// Read-only, and given the system control colour so it does not look like a field the user can
	// type in.
	templateNameTextField.setEditable(false);
	templateNameTextField.setBackground(SystemColor.control);

	_commentLabel = new ASALabel(ASEUtils.getString("LABC_DESCRIPTION"));
	commentsTextField = new ASETextField();

	add(_descriptionLabel1, 1, 0, GridBagConstraints.REMAINDER, 1, 0.2, 0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	// Rows inside the subpanel start at 1; GridBagLayout gives an empty row no height, so row 0
	// adds no space.
	_templatePanel.add(_usedTemplateLabel, 0, 1, GridBagConstraints.REMAINDER, 1, 1, 0,
		GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	// The name field spans columns 0 to 2 with horizontal weight 1, so it takes the extra width,
	// while the button in column 3 keeps its preferred size at the east edge.
	_templatePanel.add(templateNameTextField, 0, 2, 3, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	_templatePanel.add(browseButton, 3, 2, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS,
		0, 0);

	_templatePanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED), ASEUtils
		.getString("MSG_TEMPLATES"), TitledBorder.LEFT, TitledBorder.TOP));

	add(_templatePanel, 1, 1, GridBagConstraints.REMAINDER, 1, 0.2, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	add(_descriptionLabel2, 1, 2, GridBagConstraints.REMAINDER, 1, 0.2, 0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(_commentLabel, 1, 3, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
	add(commentsTextField, 2, 3, 3, 1, 0.2, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS,
		0, 0);

	// Glue with vertical weight 1 in the last row takes the spare height, so the rows above stay
	// at the top.
	add(Box.createGlue(), 1, 4, GridBagConstraints.REMAINDER, 1, 0, 1, GridBagConstraints.CENTER,
		GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
