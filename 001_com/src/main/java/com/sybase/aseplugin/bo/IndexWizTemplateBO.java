package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.IndexWizard;
import com.sybase.aseplugin.so.IndexSO;

import javax.swing.ImageIcon;

/**
 * This class defines a menu item for creating a new index for a table.
 *
 */
class IndexWizTemplateBO extends AddWizTemplateBO2
{
	/**
	 * The IndexSO is new and bound to the table, but not yet created in the database. The wizard
	 * completes it.
	 */
	public IndexWizTemplateBO(IndexSO index, IndexesCtrBO parent)
	{
		super(index, parent, MessageText.getString("MSG_ADD_INDEX"), new ImageIcon(ASEImages.getAddIndexImage()));
	}

	/**
	 * Provides this object with a wizard dialog used to create a new index.
	 *
	 * @return An instance of <CODE>IndexWizard</CODE>.
	 */
	public ASEBaseWizardDialog2 getWizardDialog()
	{
		// The casts rely on the IndexSO and IndexesCtrBO passed to the constructor.
		return new IndexWizard((IndexSO) getSO(), (IndexesCtrBO) getParent());
	}
}
