/*
 * Lays out a wizard page for entering a check constraint expression: an intro label with a Columns
 * button beside it on the first row, and a scrolling expression editor filling the row beneath.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class CheckConstraintWizGOExpressionPage extends ASEBaseWizGOPage
{
	public ASEMultiLineLabel introMultiLineLabel;
	public ASEEditor expressionEditor;
	public ASAButton columnsButton;

	public CheckConstraintWizGOExpressionPage() {
		super(ASEImages.getIndexWizardImage());

		introMultiLineLabel =
			new ASEMultiLineLabel(
				ASEUtils.getString("LABC_SENT_CHECKCONSTRAINT_WIZ_PAGE2_INTRO"));

		expressionEditor = new ASEEditor();
		// The preferred size goes on the scroll pane, not the editor, because the scroll pane is
		// the component the page lays out below.
		expressionEditor.getScrollPane().setPreferredSize(new Dimension(200, 200));

		columnsButton = new ASAButton(Support.getString("BTTN_COLUMNS"));
		columnsButton.setMnemonic(ASEUtils.getMnemonic("MNEM_COLUMNS"));

		add(introMultiLineLabel,
			1,
			0,
			1,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			INSETS,
			0,
			0);

		add(columnsButton,
			2,
			0,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.HORIZONTAL,
			INSETS,
			0,
			0);

		// Only this row has weighty 1.0 and fill BOTH, so the editor grows with the page while the
		// label and button row keeps its height.
		add(expressionEditor.getScrollPane(),
			1,
			1,
			0,
			1,
			1.0,
			1.0,
			GridBagConstraints.WEST,
			GridBagConstraints.BOTH,
			INSETS,
			0,
			0);
	}
}
