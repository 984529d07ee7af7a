package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.JavaClassSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * Properties object for Java Classes.
 * <P>
 */
public class JavaProperties extends ASEBasePropertiesDialog2
{
	public JavaProperties(JavaClassSO so, SCContainer2 parent)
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
		// Two tabs in this order: General, then Details.
		return new SCPageController[] 
		{
			new JavaPropGeneralPage(this), 
			new JavaPropDetailsPage(this)
		};
	}
}
