package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.ProxyTableWizard;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.TableSO;

import javax.swing.ImageIcon;

/**
* Represents a ProxyTable Wizard Template Management in Explorer.
*/
class ProxyTableWizTemplateBO extends AddWizTemplateBO2
{
	private SOItemInterface _so;
	private ProxyTablesCtrBO _parent;

	/**
	* Defines a Add ProxyTable 2 business object.
	*
	* @param so ProxyTableSO
	*/
	public ProxyTableWizTemplateBO (SOItemInterface so, ProxyTablesCtrBO parent)
	{
		super (so, parent, MessageText.getString("MSG_ADD_PROXY_TABLE"),new ImageIcon( ASEImages.getAddProxyTableImage()));
		_so = so;
		_parent = parent;
	}

	/**
	 * The stored object must be a TableSO, or this cast throws ClassCastException even though the
	 * constructor accepts any SOItemInterface.
	 */
	public ASEBaseWizardDialog2 getWizardDialog()
	{
		return new ProxyTableWizard((TableSO)_so, _parent);
	}

	/**
	* Returns the proxy table wizard dialog display
	* name used in the explorer.
	*
	* @param	index the index representing the column return value.
	*
	* @return	return value
	*/
	public String getDisplayName (int index)
	{
		// The template row shows its label in the table column (1) only. Every other column,
		// including 0, is blank.
		switch (index)
		{
			case 1: // Table
				return _displayName;
		}
		return ("");
	}
}
