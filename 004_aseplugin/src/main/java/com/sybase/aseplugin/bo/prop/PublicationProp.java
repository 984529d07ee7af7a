/*
 * Builds a properties dialog for a publication with a single General page. The page shows a large
 * publication icon, and its init method fills three text fields with the display name, server and
 * database read from the dialog's PublicationSO.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.go.prop.PubPropGOGeneralPage;
import com.sybase.aseplugin.so.PublicationSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

import javax.swing.ImageIcon;

/**
 * A props popup dialog for SO.PublicationSO.
 *
 */
public class PublicationProp
             extends ASEBasePropertiesDialog2
{
	// Help ID string used by the property pages.
	private static final String HELP_MAP_ID = "HELP_ASE_REPLICATOR_PROP_PUB_1252";

	public PublicationProp(PublicationSO so, SCContainer2 container)
	{
		super(so, container);
	}

	public SCPageController[] getPages()
	{
		// Only one page controller is built, so this dialog has just the General page.
		SCPageController[] pages =
			{
				new PubPropBOGeneral(this) };
		return pages;
	}

	public void releaseResources()
	{
		// Clears the inherited page-controller array first, and then lets the base class release
		// its own resources.
		_pageControllers = null;
		super.releaseResources();
	}

	class PubPropBOGeneral
	extends ASEBasePropertiesPage2 
	{
		private PubPropGOGeneralPage _panel;

		public PubPropBOGeneral(PublicationProp prop)
		{
			super(prop, new PubPropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
			// The cast holds because the constructor passed a new PubPropGOGeneralPage to super as
			// this page's panel.
			_panel = (PubPropGOGeneralPage)getJPanel();

			_panel.labelIcon.setIcon(new ImageIcon(RLImages.getPublicationLargeImage()));
		}

		public void init()
		throws SQLException
		{
			_panel.textPublication.setText(((PublicationSO)this.getSO()).getDisplayName());
			_panel.textServer.setText(((PublicationSO)this.getSO()).getServer( ));
			_panel.textDatabase.setText(((PublicationSO)this.getSO()).getDatabase());
		}

		public String getHelpID()
		{
			return HELP_MAP_ID;
		}
	}
}
