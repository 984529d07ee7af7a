/*
 * Builds a property page listing what is bound to a temporary database, with a two-column name and
 * type list on the left and a column of bind and unbind buttons on the right. The constructor does
 * all the work: it creates the controls with localized text, wraps the list in an inner panel, and
 * lays everything out on the outer grid. The controls are public fields and no listeners are
 * attached here, so what the buttons do belongs to the code holding the page.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class TempDBBindingsPropGOPage extends ASABaseGridBagPanel implements ASEConstants
{
    public ASALabel listLabel;
    public ASAButton bindApplicationButton;
    public ASAButton bindLoginButton;
    public ASAButton unbindButton;
    public ASAButton unbindAllButton;
    public ASAMultiList boundList;
    
    public TempDBBindingsPropGOPage()
    {
        listLabel = new ASALabel(MessageText.getString("TEMP_DB_BOUND")); //$NON-NLS-1$
        
        bindLoginButton = new ASAButton(MessageText.getString("BTTN_BIND_LOGIN")); //$NON-NLS-1$
        bindLoginButton.setMnemonic(Support.getMnemonic("MNEM_BIND_LOGIN")); //$NON-NLS-1$
        
        bindApplicationButton = new ASAButton(MessageText.getString("BTTN_BIND_APPLICATION")); //$NON-NLS-1$
        bindApplicationButton.setMnemonic(Support.getMnemonic("MNEM_BIND_APPLICATION")); //$NON-NLS-1$
        
        unbindButton = new ASAButton(MessageText.getString("BTTN_UNBIND")); //$NON-NLS-1$
        unbindButton.setMnemonic(Support.getMnemonic("MNEM_UNBIND")); //$NON-NLS-1$
        
        unbindAllButton = new ASAButton(MessageText.getString("BTTN_UNBIND_ALL")); //$NON-NLS-1$
        unbindAllButton.setMnemonic(Support.getMnemonic("MNEM_UNBIND_ALL")); //$NON-NLS-1$
        
        // The inner panel has no insets of its own and holds only the list's scroll pane, so the
        // list's spacing comes from the insets given when the scroll pane is added to it.
        ASABaseGridBagPanel panel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        setPreferredSize(new Dimension(350, 300));
        add(listLabel, 0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        
        // The list has two columns, name then type, and setShowGrid(true) draws lines between its
        // cells.
        boundList = new ASAMultiList(new String[] {
                MessageText.getString("DISP_NAME_TEXT"), // $NON-NLS-1$
                MessageText.getString("DISP_TYPE_TEXT") });
        
        boundList.setShowGrid(true);
        boundList.getScrollPane().setPreferredSize(new Dimension(125, 100));
        
        panel.add(boundList.getScrollPane(), 0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
        panel.setPreferredSize(new Dimension(100, 300));
        
        // The inner panel sits in column 0 from row 1 and spans five rows, which runs it alongside
        // the button rows; weight 1.0 both ways hands it the page's spare space.
        add(panel, 0, 1, 1, 5, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        
        // Gives the four buttons one shared width so their stacked column lines up.
        Support.makeComponentsSameWidth(new ASAButton[] {bindLoginButton,
                bindApplicationButton, unbindButton, unbindAllButton});
        
        // Buttons go in column 1 spanning two columns and one row each, with y advanced by ++y
        // before each add after the first.
        int y = 0;
        add(bindLoginButton, 1, y, 2, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
        add(bindApplicationButton, 1, ++y, 2, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        
        add(bindLoginButton, 1, ++y, 2, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        
        add(unbindButton, 1, ++y, 2, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
        add(unbindAllButton, 1, ++y, 2, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        
        // A width of 0 is GridBagConstraints.REMAINDER, so the glue fills the rest of its row, and
        // its full weights soak up space left below the controls.
        add(Box.createGlue(), 0, ++y, 0, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
