/*
 * Builds the page list for the segment properties dialog from the state of the segment's database.
 * Pages 1 and 3 are always added, pages 2 and 4 only when the database is not an archive database,
 * and page 5 only when automatic expansion applies. A SQLException while checking for page 5 is
 * shown to the user, and the dialog opens without that page.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Vector;

/**
 * The dialog that manages the segment properties dialog.
 *  
 */
public class SegmentProperties extends ASEBasePropertiesDialog2
{
    /**
     * Instantiates a new SegmentProperties dialog.
     */
    public SegmentProperties(SOItemInterface soii, SCContainer2 container)
    {
        super(soii, container);
    }
    
    /**
     * Creates the pages.
     * 
     * @return array of SCPageController
     */
    public SCPageController[] getPages()
    {
        DatabaseSO so = ((SegmentSO) getSO()).getDatabaseSO();
		Vector pageList=new Vector();
        // Pages 1 and 3 are always in the list, so toArray allocates a new array of the list's
        // size and this one-element array only supplies the element type.
        SCPageController[] retValue=new SCPageController[1];
		pageList.add(new SegmentPropBOPage1(this));
        if (!so.isArchiveDB())
			pageList.add(new SegmentPropBOPage2(this));
		pageList.add(new SegmentPropBOPage3(this));
        
		if (!so.isArchiveDB())
			pageList.add(new SegmentPropBOPage4(this));
        
        try
        {
        	// This check may query the server, which is why it alone sits inside the try.
        	if (so.isAutoExpansionApplicable())
        		pageList.add(new SegmentPropBOPage5(this));
        }
        catch(SQLException se)
        {
        	Support.showDetailsError(this.getClass(), this.getJDialog(),  se.getMessage(), se);
        }
        
        
		return (SCPageController[]) pageList.toArray(retValue);
    }
}
