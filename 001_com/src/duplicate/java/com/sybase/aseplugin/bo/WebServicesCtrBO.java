/*
 * Lists a server's web services. getItems opens a WebServicesCtrSO on this container's connection
 * and wraps each returned WebServicesSO in a WebServicesBO, with a consumer wizard template placed
 * ahead of them. getHeadings defines six columns, and getCreationMenu builds and caches one
 * "consume web service" menu item.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.WebServicesCtrSO;
import com.sybase.aseplugin.so.WebServicesSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

public class WebServicesCtrBO extends ASEBaseContainer2
{
	/**
	 * Constructs a WebServicesCtrBO.
	 * @param parent			The parent business object.
	 */
	public WebServicesCtrBO(ServerBO parent)
	{
		super(MessageText.getString("DNAME_WEBSERVICES"), parent);
	}
	
	public AddWizTemplateBO2 getWizTemplateBO()
	{
		// The template's structured object starts with an empty string as its second argument,
		// since no web service exists yet.
		WebServicesSO so = new WebServicesSO(getConnection(),"");
		return new WebServicesConsumerWizTemplateBO(so, this);
	}
	
	/**
	 * This method returns the collection associated with this
	 * ObjectCtrBO as a Vector to allow sorting to occur.
	 * @return The collection.
	 */
	public java.util.Vector getItems(int pos) throws SQLException
	{
		WebServicesCtrSO so = new WebServicesCtrSO(getConnection());

		Vector retVec = new Vector();
		// If open returns null, an empty vector is returned, and it holds no wizard template
		// either.
		Vector items = (Vector) so.open(1);
		if (items != null)
		{
			for (int i = 0; i < items.size(); i++)
			{				
				retVec.addElement(new WebServicesBO(
					(WebServicesSO) items.elementAt(i),
					this));
			}
			// The template is inserted at index 0 after the loop, so it always comes first. It is
			// still added when open returns an empty vector.
			retVec.add(0, getWizTemplateBO() );
		}

		return retVec;
	}
	
	public ASEBaseHeader[] getHeadings()
	{
		ASEBaseHeader nameHeading = new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), 0, 170);
		ASEBaseHeader proxyTableName = new ASEBaseHeader(MessageText.getString("DNAME_PROXYTABLE"), 1, 80);
		ASEBaseHeader ownerHeading = new ASEBaseHeader(MessageText.getString("MSG_OWNER"), 2, 80);
		ASEBaseHeader databaseHeading = new ASEBaseHeader(MessageText.getString("DISP_DATABASE_TEXT"), 3, 80);
		ASEBaseHeader wsdlHeading = new ASEBaseHeader(MessageText.getString("DISP_WSDL_URI"), 4, 280);
		// The timeout label is the timeout text with the millisecond unit appended in parentheses,
		// with no space between them.
		ASEBaseHeader timeOutHeading = new ASEBaseHeader(MessageText.getString("DISP_TIMEOUT_TEXT") + "(" +
			MessageText.getString("MILLISECOND") + ")", 5 , 80);
		return new ASEBaseHeader[] 
		{	
			nameHeading ,
			proxyTableName,
			ownerHeading,
			databaseHeading,
			wsdlHeading,
			timeOutHeading
		};
	}
	public SCMenu getCreationMenu()
	{
		// The menu is built once and then reused on every later call.
		if (_creationMenu != null)
		{
			return _creationMenu;
		}
		_creationMenu = new DefaultSCMenu();

	    String cmenuStr = MessageText.getString("MSG_CONSUME_WEBSERVICE");
		String chintStr = MessageText.getString("WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO");
		char mnem = Support.getMnemonic("MNEM_CONSUME_WEBSERVICE");
		// Command id 3060 is the same id that ViewsCtrBO's creation menu uses for its wizard item.
		ASEMenuItem menuItem = new ASEMenuItem(
			3060, 
			cmenuStr,
			chintStr,
			mnem,
			WebServicesBO.WEBSERVICE_ICON);
		_creationMenu.addItem(menuItem);
		
		return _creationMenu;
	}
}
