package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/**
 * Wrapper for the Partition Specification dialog.
 */
public class AddPartitionSpecDialog extends ASEDialogController
{
	/**
	 * Constructs the dialog.
	 * 
	 * @param ds Dialog support.
	 * @param tSO Table SO.
	 * @param specList ASAMultiList containing the segment specs (if any)
	 * already defined.
	 */
	public AddPartitionSpecDialog(SCDialogSupport ds, TableSO tSO,
								  ASAMultiList specList)
	{
		super(ds, new SCPageController[]{ new AddPartitionSpecDialogBOPage(ds, tSO, specList) });
		// Constructing the dialog also shows it. The boolean from render is discarded here.
		showDialog(ds);
	}


	/**
	 * Installs this controller, then renders the dialog modally and resizably.
	 */
	public boolean showDialog(SCDialogSupport ds)
	{
		ds.setDialogController(this);
		ds.setTitle(ASEUtils.getString("PT_WIZ_RANGE_SPEC_PAGE_TITLE"));
		ds.setResizable(true);
		ds.setModal(true);    

		return ds.render();
	}

}
