/*
 * Builds a wizard page for a growth setting: an explanation, then a row holding a grow-by label, a
 * text field and a unit combo box, then a check box with a separately wrapped caption. The grow-by
 * controls go into their own grid-bag panel, which is then placed as a single cell of the page.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DatabaseWizGOPage6 extends ASEBaseWizGOPage {
	public DatabaseWizGOPage6() {
		super(ASEImages.getDatabaseWizardImage());

		ASEMnemGridBagPanel growByPanel = new ASEMnemGridBagPanel(INSETS_NONE);
		expansionMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_DATABASE_DESC_POLICY"));
		growByLabel = new ASALabel(ASEUtils.getString("LABC_GROW_BY"));
		growByLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_GROW_BY"));
		growByText = new ASETextField();
		// setDocument swaps the field's text model for a NumericsOnlyDocument; the field and the
		// unit combo box share a 55 by 20 preferred size.
		growByText.setDocument(new NumericsOnlyDocument(false));
		growByText.setPreferredSize(new Dimension(55, 20));
		// setLabelFor ties the label's mnemonic to growByText, so pressing it moves focus into the
		// field.
		growByLabel.setLabelFor(growByText);
		growByUnitComboBox = new ASAComboBox();
		growByUnitComboBox.setPreferredSize(new Dimension(55, 20));
		// Inside the panel, the label, the field and the combo box take columns 1 to 3 of row 1,
		// each with horizontal weight 1.
		growByPanel.add(growByLabel, 1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		growByPanel.add(growByText, 2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		growByPanel.add(growByUnitComboBox, 3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		

		// The check box has no text of its own. Its caption is the multi-line label in the next
		// column, which can wrap.
		migratePolicyCheckBox = new ASACheckBox();
		migratePolicyLabel = new ASEMultiLineLabel(ASEUtils.getString("CHKB_COPY_POLICIES_MODEL"));
		
		// curRow ends at 2. The explanation takes row 1, the grow-by panel row 2, the check box
		// and its caption row 4 (curRow+2), and the glue row 5 (curRow+3); rows 0 and 3 hold
		// nothing.
		int curRow = 0;
		add(expansionMultiLineLabel, 1, ++curRow, 6, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(growByPanel, 1, ++curRow, 2, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(migratePolicyCheckBox, 1, curRow+2, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(migratePolicyLabel, 2, curRow+2, 1, 1, 1, 0, GridBagConstraints.WEST,
	               GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(Box.createGlue(), 1, curRow+3, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
		

	}

	public ASEMultiLineLabel expansionMultiLineLabel;

	public ASAComboBox growByUnitComboBox;

	public ASALabel growByLabel;

	public ASETextField growByText;

	public ASACheckBox migratePolicyCheckBox;
	
	public ASEMultiLineLabel migratePolicyLabel;

}
