/*
 * Represents a publication under a connection node. getItems lists an add-article template first,
 * then one ArticleBO for each primary article of this publication, and it links every article to
 * this publication's PublicationSO. onCommand handles delete, subscribe, new article and
 * properties by running removals or opening wizards and dialogs. The creation and context menus
 * are built lazily into static fields that all instances share. releaseResources clears those
 * fields, so the next request rebuilds them.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.PublicationProp;
import com.sybase.aseplugin.bo.wiz.ArticleWizard;
import com.sybase.aseplugin.bo.wiz.SubscriptionWizard;
import com.sybase.aseplugin.so.ArticleSO;
import com.sybase.aseplugin.so.ConnectionSO;
import com.sybase.aseplugin.so.PublicationSO;
import com.sybase.aseplugin.so.SubscriptionSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class PublicationBO extends ASEBaseContainer2
{
	/**
	 * These command IDs are given to the menu items below and matched in onCommand.
	 */
	private final static int CMD_SUBSCRIBE = 3001;
	private final static int NEW_ARTICLE = 3002;
	/**
	 * This is the column index for which getDisplayName returns the publication name.
	 */
	static final int PUB_NAME = 0;
	/**
	 * These fields are static, so one instance's releaseResources drops the menus for every
	 * PublicationBO.
	 */
	private static ASEMenu _creationMenu = null;
	private static ASEMenu _contextMenu = null;

	PublicationBO(ConnectionBO conn, PublicationSO pub)
	{
		// The node's name is the publication's long name, while column 0 of getDisplayName shows
		// the SO's display name.
		super(pub.getLongName(), conn, pub);
	}

	/**
	 * The value comes from the PublicationSO and is used as the database argument for new
	 * articles, subscriptions and the article lookup.
	 */
	public String getDDB()
	{
		PublicationSO pub = (PublicationSO)getSO();
		return pub.getDDB();
	}

	public SCMenu getCreationMenu()
	{
		if (_creationMenu == null)
		{
			_creationMenu = new ASEMenu();
			_creationMenu.addItem(new ASEMenuItem(NEW_ARTICLE,
												  MessageText.getString("MSG_ADD_ARTICLE"),
												  MessageText.getString("MSG_ADD_ARTICLE"),
												  Support.getMnemonic("CREA_MNEM"),
												  new ImageIcon(RLImages.getPArtTableSmallImage())));
		}
		return _creationMenu;
	}

	public Vector getItems(int sortMode) throws SQLException
	{
		Vector items = new Vector();
		// The template's article is bound to this publication in advance, so the wizard it opens
		// starts with the publication already set.
		ArticleSO newArticle = new ArticleSO(getConnection(), getDDB());
		newArticle.setPublication((PublicationSO)getSO());
		items.addElement(new PublicationWizTemplateBO(newArticle,this));
		// Articles are looked up by connection, DDB and the publication's display name. Each one
		// is bound to this publication before it is wrapped.
		Enumeration thisEnum = ArticleSO.getPrimaryArticles(getConnection(), getDDB(), getSO().getDisplayName());
		while (thisEnum.hasMoreElements())
		{
			ArticleSO thisArticle = (ArticleSO) thisEnum.nextElement();
			thisArticle.setPublication((PublicationSO) getSO());
			items.addElement(new ArticleBO(this, thisArticle));
		}
		return items;
	}

	public Icon getImage(boolean open)
	{
		return new ImageIcon(RLImages.getPublicationSmallImage());
	}

	public String getDisplayName(int column)
	{
		String result = null;
		switch (column)
		{
			case(PUB_NAME):
			{
				result = getSO().getDisplayName();
				break;
			}
			default:
			{
				result = "";
			}
		}
		return result;
	}

	public SCMenu getContextMenu()
	{
		if (_contextMenu == null)
		{
			_contextMenu = new ASEMenu();
			_contextMenu.addItem(new ASEMenuItem(CMD_SUBSCRIBE,
												 MessageText.getString("CONTEXT_MENU_SUBSCRIBE_TEXT"),
												 MessageText.getString("CONTEXT_MENU_SUBSCRIBE_HINT"),
												 Support.getMnemonic("ACTN_MNEM_SUBSCRIBE")));

			_contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
			_contextMenu.addItem(new ASEMenuItem());
			_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
		}
		return _contextMenu;
	}

	public boolean isOkToBatch(int actionID)
	{
		return true;
	}

	public void onCommand(JFrame view, int commandID, Enumeration enum2, int selectionMode)
	{
		PublicationBO obj = null;
		switch (commandID)
		{
			case 106: // We are deleting multiple objects
			{
				int reply = Support.showQuestionYesNo(view, MessageText.getString("MSG_DELETE_OBJECT_QUESTION"));
				if (reply == 0)
				{
					Support.getViewerSupport().startWait();
					// Every selected element is cast to PublicationBO and removed. A SQLException
					// on one object shows an error and moves on to the next, so the rest are still
					// tried.
					while (enum2.hasMoreElements())
					{
						try
						{
							obj = (PublicationBO) enum2.nextElement();
							obj.getSO().remove();
						}
						catch (SQLException e)
						{
							Support.showDetailsError(this.getClass(),e.getMessage(),e);
						}
					}
					Support.getViewerSupport().endWait();
					((ConnectionBO) this.getParent()).refresh();
				}
				break;
			}
			case(CMD_SUBSCRIBE):
			{
				// The subscription needs the parent to be a ConnectionBO, since its SO supplies
				// the connection the subscription belongs to.
				SubscriptionSO sub = new SubscriptionSO(getConnection(), getDDB(),
												 (ConnectionSO)((ConnectionBO) getParent()).getSO());
				SubscriptionWizard.myshowDialog(view, new SubscriptionWizard(sub, getParent() , this));
				break;
			}
			case(NEW_ARTICLE):
			{
				// This builds the same publication-bound ArticleSO that getItems gives the
				// add-article template.
				ArticleSO article = new ArticleSO(getConnection(),getDDB());
				article.setPublication((PublicationSO)this.getSO());
				ArticleWizard.showDialog(view, new ArticleWizard(article,this));
				break;
			}
			case 107: // Properties
			{
				ASEBasePropertiesDialog2.showDialog(view, new PublicationProp((PublicationSO)getSO(),getParent()));
				break;
			}
		}
	}

	public void releaseResources()
	{
		_creationMenu = null;
		_contextMenu = null;
		// The shared menus are cleared before the base class releases its own resources.
		super.releaseResources();
	}

	public int getEnabledViewerToolBarButtons(Enumeration enum2)
	{
		return 96;
	}

	public ASEBaseHeader[] getHeadings()
	{
		// These headings describe the article rows from getItems: name, type and owner at indices
		// 0 to 2, each 170 wide.
		ASEBaseHeader name = new ASEBaseHeader(MessageText.getString("DISP_ARTICLE_HDR"),0,170);
		ASEBaseHeader type = new ASEBaseHeader(MessageText.getString("DISP_TYPE_HDR"),1,170);
		ASEBaseHeader owner = new ASEBaseHeader(MessageText.getString("DISP_OWNER_HDR"),2,170);
		return new ASEBaseHeader[] {name,type,owner};
	}
}
