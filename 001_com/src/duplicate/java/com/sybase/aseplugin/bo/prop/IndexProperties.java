package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.IndexesCtrBO;
import com.sybase.aseplugin.so.IndexSO;
import com.sybase.central.SCPageController;

/**
 * Properties dialog for an Index.
 * <P>
 */
public class IndexProperties extends ASEBasePropertiesDialog2
{
	public IndexProperties(IndexSO so, IndexesCtrBO parent)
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
		// Array order sets tab order: General, Columns, Miscellaneous. Each page is built against
		// this dialog and its SO.
		return new SCPageController[] 
		{
			new IndexPropGeneralPage(this), 
			new IndexPropColumnsPage(this), 
			new IndexPropMiscPage(this)
		};
	}
}
