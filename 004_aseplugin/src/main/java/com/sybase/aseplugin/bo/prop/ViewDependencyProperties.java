/*
 * Dialog showing a view's dependencies on two pages, the objects the view references and the
 * objects that reference it, both built from the same ViewSO, under the parent of the given
 * properties dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.ViewSO;
import com.sybase.central.SCPageController;

class ViewDependencyProperties extends ASEBasePropertiesDialog2
{
	public ViewDependencyProperties(ViewProperties vp, ViewSO bo)
	{
		super(bo, vp.getParent());
	}

	public SCPageController[] getPages()
	{
		return new SCPageController[] {
			new ViewReferencedBOPage(this, (ViewSO) getSO()),
			new ViewReferencesBOPage(this, (ViewSO) getSO()) };
	}

	public String getDialogDisplayName()
	{
		return ASEUtils.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");
	}
}
