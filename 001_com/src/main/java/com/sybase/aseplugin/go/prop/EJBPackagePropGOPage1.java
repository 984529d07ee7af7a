/*
 * Builds a property page with a large icon, a name label, a separator and a description area. Each
 * component goes on its own row of a grid bag panel, and a trailing glue takes up spare height.
 * The constructor sets no content and adds no listeners; the public fields let other code fill
 * them.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class EJBPackagePropGOPage1  extends ASABaseGridBagPanel implements EJBConstants{
	public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getServerLargeImage()));
	public ASETextLabel nameTextLabel = new ASETextLabel();
	
	public ASALabel descriptionLabel = new ASALabel(MessageText.getString("LABC_DESCRIPTION"));
	public ASAScrollPane descriptionScrollPane = new ASAScrollPane();
	
	public EJBPackagePropGOPage1(){
		// The preferred size is set before layout so that GridBagLayout reserves roughly 300 by
		// 100 pixels for the description area.
		descriptionScrollPane.setPreferredSize(new Dimension(300,100));
		
		int importY = 0;
		add(iconLabel, 0, ++importY, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(nameTextLabel,1, importY, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		ASASeparator seperator1 = new ASASeparator();
		add(seperator1, 0, ++importY, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		// The description label spans the whole row, with width 0 meaning REMAINDER, and sits on
		// its own row directly above the scroll pane.
		add(descriptionLabel, 0, ++importY, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// Spare height is split by row weight: 0.5 here against 1.0 for the glue gives this pane
		// one third of the extra height and the glue two thirds.
		add(descriptionScrollPane, 0, ++importY, 0, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		
		add(Box.createGlue(), 0, ++importY, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
		
		
	}//end
}
