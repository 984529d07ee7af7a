/*
 * Shows a subscription's properties on a single General page. That page fills text fields with the
 * subscription's display name, publication, server, database and reason code, taken from the
 * SubscriptionSO, and gives HELP_MAP_ID as its help id.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.go.prop.SubPropGOGeneralPage;
import com.sybase.aseplugin.so.SubscriptionSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

import javax.swing.ImageIcon;

/**
 * This is the properties dialog for a subscription object.
 *
 */
public class SubscriptionProp extends ASEBasePropertiesDialog2
{
	//
	// Private Data
	//
	private static final String HELP_MAP_ID    = "HELP_ASE_REPLICATOR_PROP_SUB_1252";


	//
	// Constructor
	//
	public SubscriptionProp(SubscriptionSO so, SCContainer2 container)
	{
		super(so, container);
	}

	//
	// Public Interface
	//

	public SCPageController[] getPages()
	{
		SubPropBOGeneral general = new SubPropBOGeneral(this);
		SCPageController pages[] = { general };

		return pages;
	}

	public void releaseResources()
	{
		super.releaseResources();
	}

	class SubPropBOGeneral extends ASEBasePropertiesPage2
	{
		/**
		 * getJPanel returns the page panel passed to super, so this cast matches the
		 * SubPropGOGeneralPage created in the constructor.
		 */
		private SubPropGOGeneralPage	_panel = (SubPropGOGeneralPage)getJPanel();

		public SubPropBOGeneral(SubscriptionProp prop)
		{
			super(prop, new SubPropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
			// The icon is set once when the page is built, while the text fields are filled later
			// by init.
			_panel.labelIcon.setIcon(new ImageIcon(RLImages.getSubscriptionLargeImage()));
		}

		public String getHelpID()
		{
			return HELP_MAP_ID;
		}

		public void init() throws SQLException
		{
			// Every value comes from the SubscriptionSO given to the dialog, so the page shows
			// that object's state at the time init runs.
			_panel.textSubscription.setText(((SubscriptionSO)getSO()).getDisplayName());
			_panel.textPublication.setText(((SubscriptionSO)getSO()).getPublication());
			_panel.textServer.setText(((SubscriptionSO)getSO()).getServer());
			_panel.textDatabase.setText(((SubscriptionSO)getSO()).getDatabase());
			_panel.textReason.setText(((SubscriptionSO)getSO()).getReasonCode());
		}
	}
}
