package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.JobHistorySO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * Properties object for Job History.
 * <P>
 */
public class JobHistoryProperties extends ASEBasePropertiesDialog2
{
	public JobHistoryProperties(JobHistorySO so, SCContainer2 parent)
	{
		super(so, parent);
	}

	/**
	 * Gets the property pages associated with this properties dialog.
	 * @return an array of SCPageController instances corresponding to this
	 * dialog's property pages
	 */
	public SCPageController[] getPages()
	{
		// Two tabs in this order: General, then Advanced.
		return new SCPageController[] 
		{
			new JobHistoryPropBOPage1(this),
			new JobHistoryPropBOPage2(this)
		};
	}
}
