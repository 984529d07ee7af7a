/*
 * Assembles an SQL execution page: a two-column server checklist with four equal-width buttons
 * beside it, and below that a vertical split with an SQL editor over a tabbed output area. The
 * constructor only creates and places components; every control is exposed as a public field, and
 * no listeners or data are attached here.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEEditor;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

public class ExecuteSQLDlgGOPage extends ASEMnemGridBagPanel
{
	public ASAMultiLineLabel introLabel = 
		new ASAMultiLineLabel(ASEUtils.getString("LABC_SERVER_GROUP_DLG_SQL_EXECUTION"));
	
	/**
	 * List used to pick which servers the SQL is executed on
	 */
	public ASAMultiCheckList serverMultiCheckList;
	
	// The buttons for the checklist.
	public ASAButton selectAllButton;
	public ASAButton clearAllButton;
	public ASAButton propertiesButton;
	public ASAButton optionsButton;
	public ASAMultiLineLabel errorMsgLabel;
	public ASEMnemGridBagPanel panelErrorMsg;
	public JTabbedPane tabbedPanel;
	public ASEMnemGridBagPanel outputSQL;

	public ASEEditor sqlEditor;
	
	public ExecuteSQLDlgGOPage()
	{
		String dispName, status;
		
		dispName = ASEUtils.getString("DISP_SERVER_TEXT");
		status = ASEUtils.getString("DISP_STATUS_TEXT");

		// Column 0 holds the server name and column 1 its status, with headings taken from the
		// resource strings.
		serverMultiCheckList = new ASAMultiCheckList(new String[]{dispName,status});
	
		//the first column has an icon and text so we need to specify this
		serverMultiCheckList.setColumnHasIconTextData(0, true);
		
		//make the server list box extra large
		serverMultiCheckList.getScrollPane().setPreferredSize(new Dimension(400,100));
		
		// buttons
		selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL"));
        selectAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SELECT_ALL"));
        clearAllButton = new ASAButton(ASEUtils.getString("BTTN_CLEAR_ALL"));
        clearAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLEAR_ALL"));
        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));
        optionsButton = new ASAButton(ASEUtils.getString("MSG_OPTIONS"));
        optionsButton.setMnemonic(ASEUtils.getMnemonic("OK_MNEM"));
        
        // evenly size the buttons based on the widest button
        ASAButton buttons[] = new ASAButton[4];
        int idx=0;
        buttons[idx++] = selectAllButton;
        buttons[idx++] = clearAllButton;
        buttons[idx++] = propertiesButton;
        buttons[idx++] = optionsButton;
        makeComponentsSameWidth(buttons);

		// create button panel
		ASEMnemGridBagPanel top = new ASEMnemGridBagPanel();
		
		// In the top panel the intro spans both columns on row 0, the list fills column 0 across
		// rows 1 to 5, and the buttons stack in column 1 on rows 1 to 4, leaving the list one row
		// taller than the button stack.
		top.add(introLabel,0,0,2,1, 0,0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_LAST,0,0);
		top.add(serverMultiCheckList.getScrollPane(),0,1,1,5, 1,1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS,0,0);
		top.add(selectAllButton,1,1, 1,1,0,0, GridBagConstraints.NORTHEAST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		top.add(clearAllButton,1,2, 1,1,0,0, GridBagConstraints.NORTHEAST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		top.add(propertiesButton,1,3, 1,1,0,0, GridBagConstraints.NORTHEAST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		top.add(optionsButton,1,4, 1,1,0,0, GridBagConstraints.NORTHEAST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		
		//
		// create the SQL editor
		//
		sqlEditor = new ASEEditor(true);
		sqlEditor.setLineWrap(true);
		sqlEditor.getScrollPane().setPreferredSize(new Dimension(400,200));
		
		// create the error message panel
		errorMsgLabel = new ASAMultiLineLabel();
    	panelErrorMsg = new ASEMnemGridBagPanel();

		//
		//create the tabbed panel
		//
		tabbedPanel = new JTabbedPane ();
		tabbedPanel.setPreferredSize(new Dimension(400,500));
		
		outputSQL = new ASEMnemGridBagPanel();
		// The tabbed pane starts with a single output tab.
		tabbedPanel.add(outputSQL, ASEUtils.getString("MSG_OUTPUT"));

		// The top panel gets vertical weight 0.1 against 1 for the split pane on row 2, so most
		// extra height goes to the editor and output.
		add(top, 0,0, 1,1, 1,.1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_NONE,0,0);
		
		ASALabel topLabel = new ASALabel(ASEUtils.getString("LOG_SQL_EDIT_TITLE")+":");
		ASEMnemGridBagPanel topPanel = new ASEMnemGridBagPanel();
		topPanel.add(topLabel,0,0, 1,1, 0,0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE,0,0);
		topPanel.add(sqlEditor.getScrollPane(),0,1, 1,1, 1,.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_NONE,0,0);
		
		ASEMnemGridBagPanel bottomPanel = new ASEMnemGridBagPanel();
		bottomPanel.add(tabbedPanel,0,1, 1,5, 1,1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_NONE,0,0);
		
		// editor above, output tabs below
		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true,
    		    topPanel, bottomPanel);
		// The true constructor argument turns on continuous layout; resize weight 0.3 gives the
		// editor 30% of any extra height, so growing the split by 100 pixels adds 30 to the editor
		// and 70 to the output tabs.
		splitPane.setResizeWeight(0.3);
		
		add(splitPane,0, 2, 1,1, 1, 1, 
			GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_NONE,0,0);
		
	}

}
