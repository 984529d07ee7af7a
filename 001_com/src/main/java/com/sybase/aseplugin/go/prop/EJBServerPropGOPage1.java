/*
 * Builds a server property page with a large icon and name, then a labelled character set combo
 * box, followed by a description area and a class path area in scroll panes. Everything is stacked
 * in rows of a grid bag panel, ending with a glue row. The constructor only creates and places
 * components; values and listeners are left to code that uses the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class EJBServerPropGOPage1  extends ASABaseGridBagPanel implements EJBConstants{
	public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getEJBServerLargeImage()));
	
	public ASETextLabel nameTextLabel = new ASETextLabel();
	
	public ASALabel charsetLabel = new ASALabel(MessageText.getString("LABC_CHARSET"));
	public ASAComboBox charsetComboBox = new ASAComboBox();
	
	public ASALabel descriptionLabel ;
	public ASAScrollPane descriptionScrollPane ;
	
	public ASALabel classpathLabel;
	public ASAScrollPane classpathScrollPane ;
	
	public EJBServerPropGOPage1(){
		// The mnemonic plus setLabelFor lets the label's key shortcut move focus to the combo box.
		charsetLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_CHARSET"));
		charsetLabel.setLabelFor(charsetComboBox);
		
		descriptionLabel = new ASALabel(MessageText.getString("LABC_DESCRIPTION"));
		descriptionScrollPane = new ASAScrollPane();
		// Both scroll panes ask for about 300 by 100 pixels, so the two text areas start at the
		// same size.
		descriptionScrollPane.setPreferredSize(new Dimension(300,100));
		
		classpathLabel = new ASALabel(MessageText.getString("LABC_CLASSPATH"));
		classpathScrollPane = new ASAScrollPane();
		classpathScrollPane.setPreferredSize(new Dimension(300,100));
		
		// Rows run as follows: 1 icon and name, 2 separator, 3 charset label and combo, 4 and 5
		// description label and pane, 6 and 7 class path label and pane, 8 glue. Each
		// pre-increment starts a new row, while the combo reuses the current row.
		int importY = 0;
		add(iconLabel, 0, ++importY, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(nameTextLabel,1, importY, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		ASASeparator seperator1 = new ASASeparator();
		add(seperator1, 0, ++importY, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		add(charsetLabel, 0, ++importY, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(charsetComboBox,1, importY, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		add(descriptionLabel, 0, ++importY, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// With y weights of 0.5, 0.5 and 1.0, each scroll pane receives a quarter of any spare
		// height and the glue receives half.
		add(descriptionScrollPane, 0, ++importY, 0, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		add(classpathLabel, 0, ++importY, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(classpathScrollPane, 0, ++importY, 0, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		
		add(Box.createGlue(), 0, ++importY, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	
	}//end
}
