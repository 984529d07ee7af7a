/*
 * Shows a modal check-list dialog of database object types and, when OK is pressed, runs the DDL
 * generator once for each given name with a filter built from the checked rows. The static render
 * method wires a DDLObjectFilterDialog controller, whose single page is
 * DDLObjectFilterDialogBOPage, into an SCDialogSupport and returns that support's render result.
 * The type code 'D' gives the fourteen-row list and the -TDB target; any other code gives only the
 * four table-level rows and -TU. The page fills the list in init and keeps the table-level rows
 * checked while the tables row is checked. In onOk it turns the checked display labels back into
 * short generator codes.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.DefaultBO;
import com.sybase.aseplugin.bo.ESPBO;
import com.sybase.aseplugin.bo.ForeignKeyBO;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.bo.IndexBO;
import com.sybase.aseplugin.bo.RuleBO;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.StoredProcedureBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.SybDDLGenerator;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TriggerBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.bo.UserTypeBO;
import com.sybase.aseplugin.bo.ViewBO;
import com.sybase.aseplugin.go.dlg.DDLObjectFilterDlgGOPage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Allows the user to select the types of objects for which DDL scripts will be generated.
 *
 */
public class DDLObjectFilterDialog extends ASEDialogController
{
    /**
     * Builds and shows the modal dialog; each entry of saDBs becomes one generator run with -N,
     * and helpID is handed back later by the page's getHelpID.
     */
    public static boolean render(Container parent, String[] saDBs, char cType, ASConnection con, String helpID) 
    {
        // Create the dialogsupport object that Sybase Central uses to display a dialog						
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
                
        // Create the dialog controller
        DDLObjectFilterDialog dialog = 
        		new DDLObjectFilterDialog(dialogSupport, saDBs, cType, con, helpID);       
        						
        // Populate the dialogsupport object  
        dialogSupport.setDialogController(dialog);						
        dialogSupport.setTitle(MessageText.getString("DB_OBJECTS_FILTER_DLG_TITLE"));						
        dialogSupport.setResizable(true);						
        dialogSupport.setModal(true);								
        
        // Render the dialog.  The render method returns true if the settings were accepted.
        return dialogSupport.render();
    }	
  
    /**
     * Kept on the dialog rather than the page; the static nested page reads it through its dialog
     * reference in getHelpID.
     */
    private String _helpID;

    public DDLObjectFilterDialog(SCDialogSupport dialogSupport, String[] saNames, char cType, ASConnection con, String helpID)
    {
        // The one-slot page array is filled right after the superclass call, because the page
        // needs this dialog as its owner.
        super(dialogSupport, new SCPageController[1]);
        
        _helpID = helpID;
        _pageControllers[0] = new DDLObjectFilterDialogBOPage(this, dialogSupport, saNames, cType, con);
        
    }		
					
    static class DDLObjectFilterDialogBOPage extends ASEPageController 
    	implements ActionListener, ASAListCheckListener
	{
		/**
		 * Holds the panel given to the superclass, so init and onOk can reach its buttons and
		 * check list.
		 */
		private DDLObjectFilterDlgGOPage _go;
		private String[] _saNames;
		/**
		 * 'D' means whole databases with all fourteen object types; any other value limits the
		 * list to the four table-level types.
		 */
		private char _cType;
		private ASConnection _con;
		private final DDLObjectFilterDialog dialog;

		public DDLObjectFilterDialogBOPage(DDLObjectFilterDialog dialog, SCDialogSupport support, String[] saNames, char cType, ASConnection con) 
		{				
			super(support, new DDLObjectFilterDlgGOPage(cType));
			this.dialog = dialog;
			_go = (DDLObjectFilterDlgGOPage)getJPanel();
			_saNames = saNames;
			_cType = cType;
			_con = con;
		}				
	
		public String getHelpID()
		{
			return dialog._helpID;
		}
		/**
		 * Registers this page for both buttons and for check changes, then rebuilds the rows;
		 * valueChanged reads fixed row positions and onOk relies on the row counts, so both depend
		 * on the order and number of rows added here.
		 */
		public void init() 
		{
			_go.clearAllButton.addActionListener(this);
			_go.selectAllButton.addActionListener(this);
			_go.objectsMultiCheckList.addListCheckListener(this);
			
			// Clearing first keeps a repeated init from appending a second copy of the rows.
			_go.objectsMultiCheckList.clear();

			if(_cType == 'D')
			{
				_go.objectsMultiCheckList.addRow(new Object[] 
					{new ASAIconTextData(DefaultBO.DEFAULT_ICON, MessageText.getString("DNAME_DEFAULTS"))});
				_go.objectsMultiCheckList.addRow(new Object[] 
					{new ASAIconTextData(ESPBO.ESP_ICON, MessageText.getString("DNAME_ESPS"))});
				_go.objectsMultiCheckList.addRow(new Object[] 
					{new ASAIconTextData(GroupBO.GROUP_ICON, MessageText.getString("DNAME_GROUPS"))});
				_go.objectsMultiCheckList.addRow(new Object[] 
					{new ASAIconTextData(RuleBO.RULE_ICON, MessageText.getString("DNAME_RULES"))});
				_go.objectsMultiCheckList.addRow(new Object[] 
					{new ASAIconTextData(SegmentBO.SEGMENT_ICON, MessageText.getString("DNAME_SEGMENTS"))});
				_go.objectsMultiCheckList.addRow(new Object[] 
					{new ASAIconTextData(StoredProcedureBO.PROC_ICON, MessageText.getString("DNAME_STOREDPROCEDURE"))});
				_go.objectsMultiCheckList.addRow(new Object[] 
					{new ASAIconTextData(UserBO.ICON_USER, MessageText.getString("DNAME_USERS"))});
				_go.objectsMultiCheckList.addRow(new Object[] 
					{new ASAIconTextData(UserTypeBO.UDT_ICON, MessageText.getString("DNAME_USERTYPES"))});
				_go.objectsMultiCheckList.addRow(new Object[] 
					{new ASAIconTextData(ViewBO.VIEW_ICON, MessageText.getString("DNAME_VIEWS"))});
				_go.objectsMultiCheckList.addRow(new Object[] 
					{new ASAIconTextData(TableBO.TABLE_ICON, MessageText.getString("DNAME_TABLES"))});
			}

            // Added for every type code: in 'D' mode these become rows 10 to 13, directly after
            // tables at row 9, and in other modes rows 0 to 3.
            _go.objectsMultiCheckList.addRow(new Object[] 
				{new ASAIconTextData(ForeignKeyBO.FOREIGH_KEY_ICON, MessageText.getString("DNAME_FKEYS"))});
			_go.objectsMultiCheckList.addRow(new Object[] 
				{new ASAIconTextData(IndexBO.INDEX_ICON, MessageText.getString("DNAME_INDEXES"))});
			_go.objectsMultiCheckList.addRow(new Object[] 
				{new ASAIconTextData(ColumnBO.ICON_PRIMARY_KEY_COLUMN, MessageText.getString("DNAME_PRIMARY_AND_UNIQUE_CONSTRAINTS"))});
			_go.objectsMultiCheckList.addRow(new Object[]
				{new ASAIconTextData(TriggerBO.TRIGGER_ICON, MessageText.getString("DNAME_TRIGGERS"))});
		}
		
		/**
		 * Select all and clear all act on every row at once; events from any other source are
		 * ignored.
		 */
		public void actionPerformed(ActionEvent e)
		{
			if(e.getSource() == _go.clearAllButton)
				_go.objectsMultiCheckList.uncheckAllRows();
			else if(e.getSource() == _go.selectAllButton)
				_go.objectsMultiCheckList.checkAllRows();
		}
		
		// user clicked OK
		public boolean onOk()
		{			
			// Stays null when nothing is checked, so generateDDL then passes no -F argument at
			// all.
			String types = null;
			// Must equal the number of rows init adds for each mode; when every row is checked,
			// the single "-F%" argument replaces the list of codes.
			int max = (_cType == 'D') ? 14 : 4;  // there are 14 and 4 DB objects types available
			int[] checked = _go.objectsMultiCheckList.getCheckedRows();
			int len = checked.length;
			
			if(len == 0)
				types = null;
			
			else if(len == max)
				types = "-F%";
			
			else
			{
				// Example: with tables (row 9) and indexes (row 11) checked, the loop builds
				// "-FU,I," and the substring drops the trailing comma, giving "-FU,I".
				String temp = "-F";						
				for(int i=0; i<checked.length; i++)				
					temp += (getDDLGenType(_go.objectsMultiCheckList.getStringAt(checked[i],0))) + ",";
				
				types = temp.substring(0, temp.length()-1);	
			}
			
			// Generation runs for every name before super.onOk is called, and this method returns
			// whatever super.onOk returns.
			generateDDL(types);
			
			return super.onOk();	
		}							

        /**
         * Maps a row's display label back to the generator's object code by comparing it with the
         * same MessageText strings init used, so labels and codes match only while both read the
         * same keys; an unmatched label returns null.
         */
        private String getDDLGenType(String s){
            if(s.equals(MessageText.getString("DNAME_DEFAULTS"))) 
            	return "D";
            else if(s.equals(MessageText.getString("DNAME_ESPS"))) 
            	return "XP";
            else if(s.equals(MessageText.getString("DNAME_GROUPS"))) 
            	return "GRP";
            else if(s.equals(MessageText.getString("DNAME_RULES"))) 
            	return "R";
            else if(s.equals(MessageText.getString("DNAME_SEGMENTS"))) 
            	return "SGM";
            else if(s.equals(MessageText.getString("DNAME_STOREDPROCEDURE"))) 
            	return "P";
            else if(s.equals(MessageText.getString("DNAME_USERS"))) 
            	return "USR";
            else if(s.equals(MessageText.getString("DNAME_USERTYPES"))) 
            	return "UDD";          
            else if(s.equals(MessageText.getString("DNAME_VIEWS"))) 
            	return "V";
            else if(s.equals(MessageText.getString("DNAME_TABLES"))) 
            	return "U";
            else if(s.equals(MessageText.getString("DNAME_FKEYS"))) 
            	return "RI";
            else if(s.equals(MessageText.getString("DNAME_INDEXES"))) 
            	return "I";
			else if(s.equals(MessageText.getString("DNAME_PRIMARY_AND_UNIQUE_CONSTRAINTS"))) 
				return "KC";
			else if(s.equals(MessageText.getString("DNAME_TRIGGERS"))) 
				return "TR";
            else 
            	return null;
        }
        
        /**
         * Fires on any check change but acts only in 'D' mode; while tables is checked, every
         * change re-checks rows 10 to 13, so they cannot be cleared on their own, and unchecking
         * tables leaves them as they are.
         */
        public void valueChanged(ASAListCheckEvent event)
        {
			if(_cType != 'D')
				return;
				
			// if tables are selected, select the four table-level object types after them as well
            int index = 9; 
            if(_go.objectsMultiCheckList.isRowChecked(index))
            {
				_go.objectsMultiCheckList.setRowChecked(index+1, true, true);
				_go.objectsMultiCheckList.setRowChecked(index+2, true, true);
				_go.objectsMultiCheckList.setRowChecked(index+3, true, true);
				_go.objectsMultiCheckList.setRowChecked(index+4, true, true);
            }	
        }

		// generate the scripts
		private void generateDDL(String types)
		{			
			// One generator run per name; an empty name array generates nothing.
			for(int i=0; i < _saNames.length; i++)
			{
				String[] newArgs = null;
		
				String argCharSet = _con.getCharacterSet();
				
		        // Argument layout: slots 0 to 4 hold user, password, server, target type and name;
		        // with a character set, slot 5 is -J and slot 6 the filter, and without one, slot
		        // 5 is the filter. With both a charset and types the array has 7 slots, and with
		        // neither it has 5.
		        if(argCharSet != null)
        		{
           			if(types != null)
           			{
               			newArgs = new String[7];
               			newArgs[6] = types;
           			}
           			else
           				newArgs = new String[6];

                    newArgs[5] = "-J" + argCharSet;   
        		} 
        		else if(types != null)
        		{
        			newArgs = new String[6];
        			newArgs[5] =  types;
        		}	
        		else 
        			newArgs = new String[5];
    
            	newArgs[0] = "-U" + _con.getCurrentUser();
            	newArgs[1] = "-P" + _con.getPassword();				
        		// Host and port travel together in one -S argument as host:port.
        		newArgs[2] = "-S" + _con.getHostName() + ":" + _con.getPortNumber();			
    			// 'D' sends the target type DB; any other mode sends U.
    			newArgs[3] = "-T" + ((_cType == 'D') ? "DB" : "U");				
        		newArgs[4] = "-N" + _saNames[i];
	
				// Set before every run so the generator's output is not stored to a file; the call
				// is static, so it affects the generator as a whole, not only this dialog.
				SybDDLGenerator.setStoreToFile(false);
				SybDDLGenerator.generateDDL(newArgs, _con);
			}
		}				
	}
}
