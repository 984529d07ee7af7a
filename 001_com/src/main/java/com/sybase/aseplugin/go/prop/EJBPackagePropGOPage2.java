/*
 * Builds a property page with a mapping scroll pane, a row of Add and Delete buttons under it, and
 * a labelled description scroll pane. These are stacked in rows of a grid bag panel with a glue
 * row last. Nothing is filled in and no button actions are attached here, so callers reach the
 * public fields to do that.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class EJBPackagePropGOPage2 extends ASABaseGridBagPanel implements EJBConstants{
	public ASAScrollPane mappingScrollPane = new ASAScrollPane();
	public ASAButton addButton;
	public ASAButton deleteButton;
	
	public ASALabel descriptionLabel;
	public ASAScrollPane descriptionScrollPane;
	
	public EJBPackagePropGOPage2(){
		mappingScrollPane.setPreferredSize(new Dimension(300,100));
		
		addButton = new ASAButton(MessageText.getString("BTTN_SIMPLE_ADD"));
		addButton.setMnemonic(Support.getMnemonic("MNEM_SIMPLE_ADD"));
		deleteButton = new ASAButton(MessageText.getString("BTTN_DELETE"));
		deleteButton.setMnemonic(Support.getMnemonic("MNEM_DELETE"));	
		
		// The buttons sit in their own inner panel with no outer insets, in columns 0 and 1 of a
		// single row. The panel then goes into the main grid as one cell, so the buttons do not
		// align with other columns.
		ASABaseGridBagPanel buttonPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
		buttonPanel.add(addButton, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		buttonPanel.add(deleteButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		descriptionLabel = new ASALabel(MessageText.getString("LABC_DESCRIPTION"));
		descriptionScrollPane = new ASAScrollPane();
		descriptionScrollPane.setPreferredSize(new Dimension(300,100));
		
		int importY = 0;
		
		// Each scroll pane has a y weight of 0.5 and the glue has 1.0, so of any spare height each
		// pane gets one quarter and the glue gets half.
		add(mappingScrollPane, 0, ++importY, 0, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		// The button panel has a y weight of 0, so it keeps its preferred height when the page
		// grows.
		add(buttonPanel, 0, ++importY, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		add(descriptionLabel, 0, ++importY, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(descriptionScrollPane, 0, ++importY, 0, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		
		add(Box.createGlue(), 0, ++importY, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
		
	}//end
}
