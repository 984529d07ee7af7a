package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.IndexProperties;
import com.sybase.aseplugin.bo.wiz.DBCCWizard;
import com.sybase.aseplugin.bo.wiz.UpdateStatWizard;
import com.sybase.aseplugin.so.IndexSO;
import com.sybase.central.SCMenu;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/** 
 * Controller
 * This class is the implementation of the index item object. 
 */
public class IndexBO extends ASEBaseContainer2
{
	/**
	 * Index icon
	 */
	public static final ImageIcon INDEX_ICON = new ImageIcon(ASEImages
            .getIndexSmallImage());

	/**
	 * New Index icon
	 */
	public static final ImageIcon NEW_INDEX_ICON = new ImageIcon(ASEImages
			.getNewIndexImage());

    /**
     * Command code used to handle the check consistency context menu action
     */
    private static final int CMD_CHECK_CONSISTENCY = 3069;

	/**
	 * Create an Index item object. 
	 * @param indexSO the index SO.
	 * @param indexCtrlBO the parent of this index.
	 */
	public IndexBO(IndexSO indexSO, IndexesCtrBO indexCtrlBO) 
	{
		super(indexCtrlBO, indexSO, INDEX_ICON);
	}

    /**
     * Get the properties dialog to use for an index in ASE. 
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {        
        IndexSO so = (IndexSO)getSO();
        return new IndexProperties(so, (IndexesCtrBO)getParent());
    }
    
    /**
     * Disalow delete on system tables.
     *
     * @return true if delete is allowed, else return false.
     */
    public boolean includeDelete()
    {
        boolean include = (!((IndexSO)getSO()).getTableSO().isSystemTable()); // don't allow delete on system tables
        return (include && (super.includeDelete()));
    }
    
    /**
     * Get the context menu items.
     * @return the context menu items.
     */
    public SCMenu getContextMenu()
    {
    	// The menu is built once and reused, so the delete-dependent entries and hint reflect the
    	// state at first build.
    	if (_contextMenu != null)
    	{
    		return _contextMenu;
    	}
    	
    	ASEMenu menu = new ASEMenu();
    	menu.addItem(ASEMenuItem.getDDLGenMenuItem());
    	menu.addItem(new ASEMenuItem());
    	ASEMenuItem menuItem = new ASEMenuItem(CMD_CHECK_CONSISTENCY,
				ASEUtils.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"),
				ASEUtils.getString("CONTEXT_MENU_CHECK_CONSISTENCY_HINT"),
				Support.getMnemonic("CC_DATABASE_MNEM"));
		menu.addItem(menuItem);
		menu.addItem(new ASEMenuItem());
    	// Statistics and delete entries appear only when delete is included. The statistics menu
    	// gets a disabled hint only when delete is currently disabled, otherwise null.
    	if (includeDelete() == true)
    	{
    		String disabledDeleteHint = null;
    		if (enableDelete() == false)
    		{
    			disabledDeleteHint = getDisabledDeleteHint(); 
    		}
    		menu.addItem(TableBO.getStatisticsMenu(3080, disabledDeleteHint));
    		menu.addItem(new ASEMenuItem());
    		menu.addItem(getDeleteMenuItem());
    		menu.addItem(new ASEMenuItem());
    	}
    	menu.addItem(ASEMenuItem.getPropertiesMenuItem());
    	_contextMenu = menu;
    	return _contextMenu;
    }
    
	/**
	 * Check whether the command can be applied to a batch of selected items.
	 * @param cmd int command constant
	 * @return true if the command can be batched
	 */
	public boolean isOkToBatch(int cmd)
	{
		// These two commands may run on several selected indexes at once; anything else follows
		// the superclass rule.
		switch (cmd)
		{
			case CMD_CHECK_CONSISTENCY:
			case 3080:
				return true;
		}
		return super.isOkToBatch(cmd);
	}

    /**
     * Perform action corresponding to a context menu or tool bar command.
     * @param frame the associated window frame.
     * @param cmd the command value.
     * @param items the item objects that the command should be applied
     * to or null if the method should open a dialog to obtain information 
     * from the user.
     * @param refreshIndex the direction in which the refresh should occur
     */
    public void onCommand(JFrame frame, int cmd, Enumeration items, int refreshIndex)
    {
    	if (cmd == CMD_CHECK_CONSISTENCY) 
    	{
    		// With null items the consistency check does nothing. It never falls through to the
    		// superclass.
    		if (items != null) 
    		{
				ArrayList selectedItems = new ArrayList();
				while (items.hasMoreElements()) 
				{
					selectedItems.add((ASEBaseItem2) items.nextElement());
				}
				// The selection must be non-empty and start with an IndexBO, or get/cast throws.
				// The first item's SO seeds the wizard for the whole batch.
				IndexSO indexSO = (IndexSO)((IndexBO) selectedItems.get(0)).getSO();
				
				DBCCWizard checkConsistencyWiz = new DBCCWizard(indexSO, selectedItems, getParent());
				
				ASEBaseDialog2.showDialog(frame, checkConsistencyWiz);
			}
		}
    	else if (items != null && cmd == 3080)
		{
    		ArrayList selectedItems = Support.enumToArrayList(items);
			IndexSO indexSO = (IndexSO)((IndexBO) selectedItems.get(0)).getSO();			
			UpdateStatWizard updateStatsDlg = new UpdateStatWizard(indexSO, selectedItems, cmd, getParent());
			ASEBaseDialog2.showDialog(frame, updateStatsDlg);
		}
    	else
    	{
    		super.onCommand(frame, cmd, items, refreshIndex);
    	}
    }
    
    /**
     * Get the items that are contained within this object. 
     * @param attr  a flag indicating what type of items are 
     * requested to be returned.
     * @return the contained items.
     */
	public Vector getItems(int attr) 
	{
	    // The partitions folder is shown only when the connection reports partitions applicable;
	    // otherwise the result is empty.
	    PartitionsCtrBO partitionsCtrlBO = new PartitionsCtrBO(this);
	    partitionsCtrlBO.setType(2);
		Vector v = new Vector();
		if (((IndexSO)getSO()).getConnection().isPartitionsApplicable())
		{
			v.add(partitionsCtrlBO);
		}
		return v;
	}

  	/**
  	 * Get details headers of this object.
  	 */
	public ASEBaseHeader[] getHeadings() 
  	{
    	ASEBaseHeader[] headerArray = new ASEBaseHeader[1];
    	headerArray[0] = new ASEBaseHeader(ASEUtils.getString("DISP_FOLDERS_TEXT"), 0, 200);
    	
    	return(headerArray);
  	}
	
  	/**
  	 * Get the attributes for this item.
  	 */
  	public int getAttributes() 
  	{
  		return (-5);
  	}
    
    public boolean includeDDLGen()
    {
        // DDL generation is offered for every index.
        return true;
    }
}
