/*
 * Shows a message with room for choice components added below it; only the most recently added
 * component is kept for retrieval.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.JComponent;

public class GenericPromptDlgGOPage extends ASEMnemGridBagPanel
{
	private ASEMultiLineLabel messageLabel;
	private JComponent choiceComponent;
	private int y;
	
	public GenericPromptDlgGOPage(String message)
	{
		super();

		y = 0;
		messageLabel = new ASEMultiLineLabel();
		messageLabel.setText(message);

		add(messageLabel, 0, y, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,0,0);
	}

	public void addChoiceComponent(JComponent component, int width, int height, boolean expand, boolean isLastRow)
	{
		choiceComponent = component;
		// Fill is BOTH only when expand and isLastRow are both set, VERTICAL for expand alone,
		// else HORIZONTAL.
		int fill = GridBagConstraints.HORIZONTAL;
		if (expand && isLastRow)
		{
			fill = GridBagConstraints.BOTH;
		}
		else if (expand)
		{
			fill = GridBagConstraints.VERTICAL;
		}
		// y counts the rows used, so the first choice lands on row 1 and each later call one row
		// lower.
		add(choiceComponent, 0, y+1, width, height, 1.0, 1.0, GridBagConstraints.WEST, fill, INSETS,0,0);
		y++;
	}

	public JComponent getChoiceComponent()
	{
		return choiceComponent;
	}	
}
