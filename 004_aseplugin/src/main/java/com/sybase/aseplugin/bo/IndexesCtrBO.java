package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.IndexWizard;
import com.sybase.aseplugin.bo.wiz.UniqueConstraintWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.IndexSO;
import com.sybase.aseplugin.so.IndexesCtrSO;
import com.sybase.aseplugin.so.UniqueConstraintSO;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

/** 
 * Controller
 * This class is the implementation of the index folder object. 
 */
public class IndexesCtrBO extends ASEBaseTableContainer
{
	/** The unique constraint details controller BO */
	UniqueConstraintDetailsBO _uniqueConstraintDetailsBO = null;
	
	/**
	 * Create an indexes folder object.
	 * @param tableBO the table in which this folder is owned.
	 */
	public IndexesCtrBO(TableBO tableBO)
	{
		super(ASEUtils.getString("DNAME_INDEXES"), tableBO);
		IndexesCtrSO ctrlIndexSO = new IndexesCtrSO(getConnection(), getTableSO());		
		setCtrSO(ctrlIndexSO);
	}
	
	/**
	 * Command codes 3064 (index) and 3066 (unique constraint) must match the toolbar buttons and
	 * onCommand.
	 */
	public ASEMenuItem[] getCreationMenuItems() 
    {
		ASEMenuItem menuItems[];

    	String dialogTitle = ASEUtils.getString("MSG_INDEX_TYPE");
    	String dialogTips = ASEUtils.getString("CREATION_HINT_NEW_INDEX");
		ASEMenuItem indexMenuItem = new ASEMenuItem(3064, dialogTitle, dialogTips, Support.getMnemonic("CREATION_MNEM_NEW_INDEX"), IndexBO.INDEX_ICON);
		
		dialogTitle = ASEUtils.getString("MSG_UNI_CONSTRAINT");
		dialogTips = ASEUtils.getString("CREATION_HINT_NEW_UNIQUE_CONSTRAINT");
		ASEMenuItem uniqueConstraintMenuItem = new ASEMenuItem(3066, dialogTitle, dialogTips, Support.getMnemonic("CREATION_MNEM_NEW_UNIQUE_CONSTRAINT"), UniqueConstraintBO.ICON_UNIQUE_KEY);
      
		menuItems = new ASEMenuItem[2];
		menuItems[0] = indexMenuItem;
		menuItems[1] = uniqueConstraintMenuItem;
		return (menuItems);
    }
	
    public ASEToolBarButton[] getCreationButtons()
    {
    	ASEToolBarButton newIndex = new ASEToolBarButton(3064, IndexBO.NEW_INDEX_ICON,
				ASEUtils.getString("MSG_INDEX_TYPE"),
				ASEUtils.getString("CREATION_HINT_NEW_INDEX"));		

		ASEToolBarButton newUniqueConstraint = new ASEToolBarButton(3066, UniqueConstraintBO.NEW_UNIQUE_CONSTRAINT_ICON,
				ASEUtils.getString("MSG_UNI_CONSTRAINT"),
				ASEUtils.getString("CREATION_HINT_NEW_UNIQUE_CONSTRAINT"));

		return new ASEToolBarButton[]{newIndex, newUniqueConstraint};
    }
    
  	/**
  	 * Get details headers of this object.
  	 */
	public ASEBaseHeader[] getHeadings() 
  	{
    	// Five columns; the second constructor argument matches each column's array position.
    	ASEBaseHeader[] headerArray = new ASEBaseHeader[5];
    	headerArray[0] = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170);
    	headerArray[1] = new ASEBaseHeader(ASEUtils.getString("DISP_TYPE_TEXT"), 1, 170);
    	headerArray[2] = new ASEBaseHeader(ASEUtils.getString("MSG_CLUSTERED_TYPE"), 2, 125);
    	headerArray[3] = new ASEBaseHeader(ASEUtils.getString("DISP_UNIQUE_TYPE"), 3, 125);
    	headerArray[4] = new ASEBaseHeader(ASEUtils.getString("DISP_INDEXED_COLUMNS"), 4, 125);
    	return(headerArray);
  	}
  	

	/**
	 * Get the items that are contained within this object.
	 * @param attr a flag indicating what type of items are requested to
	 * be returned.
	 * @return the indexes and unique constraints of the table.
	 * @exception Exception thrown when the items cannot be opened.
	 */
	public Vector getItems(int attr, Object[] ctx) throws Exception
	{
		// Indexes come first, in the order the container SO returns them, followed by unique
		// constraints from the details container.
		Vector retItems = new Vector();
		List items =  getCtrSO().open(1, ctx);
		for (int i = 0; i < items.size(); i++)
		{
			IndexSO iso = (IndexSO)items.get(i);
			IndexBO indexBO = new IndexBO(iso, this);
			retItems.add(indexBO);
		}

		// The details container is opened only once, so later calls reuse its existing constraint
		// items instead of reloading them here.
		if (getUniqueContraintDetailsBO().isOpened()==false)
		{
			getUniqueContraintDetailsBO().open();
		}
			
		Enumeration uniqueConstraintEnum = getUniqueContraintDetailsBO().getItems(); 		
		while(uniqueConstraintEnum.hasMoreElements())
		{
			Object obj = uniqueConstraintEnum.nextElement();
			// Entries that are not UniqueConstraintBO are skipped.
			if (obj instanceof UniqueConstraintBO)
			{
				UniqueConstraintBO uniBO = (UniqueConstraintBO) obj;
				retItems.add(uniBO);
			}
		}
		
		return retItems;
	}

  	/**
  	 * Get the attributes for this item.
  	 */
  	public int getAttributes() 
  	{
  		return(-5);
  	}

  	/**
  	 * Get the details panels for this object.
  	 */
  	public Object[] getDetailsPanels(JFrame frame) 
  	{
    	// Panels are built once. The second panel uses the same details container that getItems
    	// reads constraints from.
    	if (_detailsPanels == null) 
    	{
    		_detailsPanels = new Object[2];
    		Object listPage = Support.createDetailsListPanel(ASEUtils.getString("MSG_DETAILS"));
    		_detailsPanels[0] = listPage;
    		Object uniqueConsListPage = Support.createDetailsListPanel(ASEUtils.getString("DNAME_UNIQUECONSTRAINTS"), getUniqueContraintDetailsBO());
    		_detailsPanels[1] = uniqueConsListPage;
    	}
    	return(_detailsPanels);
  	}
  	
  	/**
  	 * Get the unique constraint details container.
  	 */
    public UniqueConstraintDetailsBO getUniqueContraintDetailsBO()
    {
        // Lazily created single instance shared by getItems and the details panel.
        if (_uniqueConstraintDetailsBO == null)
        {
            _uniqueConstraintDetailsBO = new UniqueConstraintDetailsBO(this);
        }
        return _uniqueConstraintDetailsBO;
    }

    /**
     * Perform an operation specified by the value of the cmd argument.
     * @param frame the parent frame.
     * @param items the objects on which to perform the operation; if
     * null is specified, the method should obtain the relevant items
     * from the user interface -- for instance, by displaying a dialog.
     * @param refreshIndex how much to refresh
     */
	public void onCommand(JFrame frame, int cmd, Enumeration items, int refreshIndex)
	{
		// Both creation commands open a wizard on a new SO bound to this folder's table. The
		// unique constraint starts with an empty name.
		if (cmd == 3066) 
		{
			UniqueConstraintSO uniqueSO = new UniqueConstraintSO(getConnection(), "", getTableSO());
			ASEBaseDialog2.showDialog(frame, new UniqueConstraintWizard(uniqueSO, this));
		}
		else if (cmd == 3064)
		{
			IndexSO indexSO = new IndexSO(getConnection(), this.getTableSO(), null);
			ASEBaseDialog2.showDialog(frame, new IndexWizard(indexSO, this));
		}
		else
		{
			super.onCommand(frame, cmd, items, refreshIndex);
		}
	}
}
