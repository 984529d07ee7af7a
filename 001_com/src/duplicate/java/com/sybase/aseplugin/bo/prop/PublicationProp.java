package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.go.prop.PubPropGOGeneralPage;
import com.sybase.aseplugin.so.PublicationSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

import javax.swing.ImageIcon;

public class PublicationProp extends ASEBasePropertiesDialog2 {
	
	private static final String HELP_MAP_ID=
			"HELP_ASE_REPLICATOR_PROP_PUB_1252";	

	/**
	 * Initialize a new instance of this.
	 * 
	 * @param	publication	the PublicationSO instance to show the properties of
	 * @param	parent 		the parent of this SC dialog
	 */
	public PublicationProp(PublicationSO publication, SCContainer2 parent) {
		super(publication, parent);
	}

	/**
	 * Get the pages for this dialog.
	 * 
	 * @return the pages to add
	 */
	public SCPageController[] getPages() {
		PubPropBOGeneral generalPage = new PubPropBOGeneral(this);
		return (new SCPageController[] { generalPage } );
	}

	class PubPropBOGeneral extends ASEBasePropertiesPage2 {
		private PubPropGOGeneralPage _panel = (PubPropGOGeneralPage)getJPanel();

		/**
		 * Initialize a new instance of this.
		 * 
		 * @param wizard the parent dialog
		 */
		public PubPropBOGeneral(PublicationProp wizard) {
			super(wizard, new PubPropGOGeneralPage(), MessageText.getString("MSG_GENERAL"));
			_panel.labelIcon.setIcon(new ImageIcon(RLImages.getPublicationLargeImage()));
		}

		/**
		 * Initialize the information to display.
		 * 
		 * @exception	SQLException	problem getting the text
		 */
		public void init() throws SQLException
		{
			_panel.textPublication.setText(((PublicationSO)getSO()).getDisplayName());
			_panel.textServer.setText(((PublicationSO)getSO()).getServer());
			_panel.textDatabase.setText(((PublicationSO)getSO()).getDatabase());
		}		

		/**
		 * Return the HelpID for this page.
		 * 
		 * @return The id of this page for context sensitive help.
		 */
		public String getHelpID() {
			return PublicationProp.HELP_MAP_ID;
		}
	}
	
	/**
	 * Overrides inherited method to clear the page controllers.
	 */
	public void releaseResources() {
		_pageControllers = null;
		super.releaseResources();
	}
}
