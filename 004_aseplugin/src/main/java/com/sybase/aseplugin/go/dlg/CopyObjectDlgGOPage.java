/*
 * Builds a panel with a server checklist section at the top and a tabbed SQL editor below it. The
 * checklist has server and status columns, with Select All and Clear All buttons beside it. An
 * error-message panel is also built and stored in a public field. The fields are public so dialog
 * code can fill the list, the editor and the message.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEEditor;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JTabbedPane;

public class CopyObjectDlgGOPage extends ASEMnemGridBagPanel
{
  public ASAMultiLineLabel    introLabel = new ASAMultiLineLabel();
  public ASAMultiLineLabel   instructLabel = new ASAMultiLineLabel(ASEUtils.getString("LABC_SERVER_GROUP_DLG_ADD_OBJECT2"));  //$NON-NLS-1$
  public ASAMultiCheckList serverMultiCheckList;
  public ASAButton           selectAllButton;
  public ASAButton           clearAllButton;
  public ASAMultiLineLabel errorMsgLabel;
  public ASEMnemGridBagPanel panelErrorMsg;
  public JTabbedPane tabbedPanel;
  public ASEEditor          sqlEditor;

  public CopyObjectDlgGOPage()
  {
    String dispServerText = ASEUtils.getString("DISP_SERVER_TEXT"); //$NON-NLS-1$
    String dispStatusText = ASEUtils.getString("DISP_STATUS_TEXT"); //$NON-NLS-1$
    // The two column headings come from localized strings; column 0 holds the server and column 1
    // the status.
    serverMultiCheckList = new ASAMultiCheckList(new String[] {dispServerText, dispStatusText}); 
    serverMultiCheckList.setColumnHasIconTextData(0, true);
    // The scroll pane that holds the list gets the preferred size, because the pane is what goes
    // into the layout.
    serverMultiCheckList.getScrollPane().setPreferredSize(new Dimension(300, 110));
    
    selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL")); //$NON-NLS-1$
    selectAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SELECT_ALL")); //$NON-NLS-1$
    clearAllButton = new ASAButton(ASEUtils.getString("BTTN_CLEAR_ALL")); //$NON-NLS-1$
    clearAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLEAR_ALL")); //$NON-NLS-1$
    // Gives the two buttons one common width, so they line up in column 1.
    makeComponentsSameWidth(new ASAButton[] {selectAllButton, clearAllButton});
    ASEMnemGridBagPanel panel = new ASEMnemGridBagPanel();
    
    panel.add(introLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_LAST, 0, 0);
    panel.add(instructLabel, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_LAST, 0, 0);
    // The list's height of 2 makes it span rows 2 and 3, beside both buttons, which are stacked in
    // column 1.
    panel.add(serverMultiCheckList.getScrollPane(),0, 2, 1, 2, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    // NORTHEAST anchoring keeps each button at the top right of its cell when the list is taller
    // than the buttons.
    panel.add(selectAllButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    panel.add(clearAllButton, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    
    sqlEditor = new ASEEditor(true);
    // Line wrap lets long SQL lines wrap, so the 450-pixel-wide editor does not need to scroll
    // sideways.
    sqlEditor.setLineWrap(true);
    sqlEditor.getScrollPane().setPreferredSize(new Dimension(450, 200));
    errorMsgLabel = new ASAMultiLineLabel(); 
    
    tabbedPanel = new JTabbedPane();
    ASEMnemGridBagPanel panel1 = new ASEMnemGridBagPanel();
    panelErrorMsg = new ASEMnemGridBagPanel();    
    // The tabbed pane gets one tab, labelled SQL, which holds the editor's scroll pane.
    tabbedPanel.add(panel1, ASEUtils.getString("LABC_SQL")); 
    
    panel1.add(sqlEditor.getScrollPane(), 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    // The error label fills panelErrorMsg; this constructor does not put panelErrorMsg into the
    // tabbed pane.
    panelErrorMsg.add(errorMsgLabel, 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

    // With weighty 0.4 and 0.6, 100 spare pixels of height give 40 to the checklist section and 60
    // to the tabs.
    add(panel, 0, 0, 1, 1, 1.0, 0.4, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    add(tabbedPanel, 0, 1, 1, 1, 1.0, 0.6, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
  }
}
