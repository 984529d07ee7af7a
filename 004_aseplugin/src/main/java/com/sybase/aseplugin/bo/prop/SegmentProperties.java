/*
 * Builds the page list for a segment's properties dialog from the state of the segment's database.
 * Page1 and Page3 are always present, Page2 and Page4 only for a non-archive database, and the
 * auto-expansion page comes last when it applies; for example, an archive database without
 * auto-expansion gets just Page1 and Page3.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Vector;

public class SegmentProperties extends ASEBasePropertiesDialog2 {

 
	
	public SegmentProperties(SegmentSO segment,SCContainer2 parent)
	{
		super(segment,parent);
	
	}
	
	/**
	 * Get the pages of this dialog
	 */
	public SCPageController [] getPages()
	{
		DatabaseSO database = ( (SegmentSO) getSO()).getDatabaseSO();
		Vector vector = new Vector();
		SCPageController[] array = new SCPageController[1];
		
		vector.add(new SegmentPropBOPage1(this));
		if(!database.isArchiveDB())
		{
			vector.add(new SegmentPropBOPage2(this));
		}
		
		vector.add(new SegmentPropBOPage3(this));	
		if(!database.isArchiveDB())
		{
			vector.add(new SegmentPropBOPage4(this));	
		 			
		}
		
		try
		{
			// If this check throws, the error is shown and the dialog still opens with the pages
			// gathered so far, without the auto-expansion page.
			if(database.isAutoExpansionApplicable())
			{
				vector.add(new SegmentPropAutoDBExpandPage(this));
			}				
		}
		catch(SQLException e)
		{
			Support.showDetailsError(getConnection(), getClass(), getJDialog(),e.getMessage(),e);
		}
		return (SCPageController[])vector.toArray(array);
		
	}
	
}
