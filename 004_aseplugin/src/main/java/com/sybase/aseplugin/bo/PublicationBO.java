/*
 * Shows one replication publication as a tree node whose children are its primary articles, loaded
 * by getItems from the publication's database and name. Each loaded article is linked back to this
 * publication's SO before it is wrapped in an ArticleBO. The new-article menu item and toolbar
 * button both carry NEW_ARTICLE. The context menu carries the subscribe, delete and properties
 * commands. onCommand turns each of these into a removal, a properties dialog or a wizard. After a
 * delete, it refreshes the parent connection node so the list is rebuilt.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.prop.PublicationProp;
import com.sybase.aseplugin.bo.wiz.ArticleWizard;
import com.sybase.aseplugin.bo.wiz.SubscriptionWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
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
import javax.swing.JOptionPane;

/**
 * Work object for publication in ASE replication publications folder.
 */
public class PublicationBO extends ASEBaseContainer2 
{
	/**
	 * Column index of the publication name. getDisplayName and the first heading both use it.
	 */
	final static int PUB_NAME = 0;
	
	/**
	 * Command ids that onCommand switches on. The menu item and the toolbar button share
	 * NEW_ARTICLE, so both reach the same branch.
	 */
	private final static int CMD_SUBSCRIBE = 3001;
	private final static int NEW_ARTICLE = 3002;
	
    public final static ImageIcon PUBLICATION_ICON = new ImageIcon(
        RLImages.getPublicationSmallImage());
        	
	public final static ImageIcon NEW_PUBLICATION_ICON = new ImageIcon(
		RLImages.getNewPublicationImage());

	PublicationBO(ConnectionBO parent, PublicationSO so) 
	{
		// The node label is the SO's long name, while getDisplayName shows the SO's display name.
		super(so.getLongName(), parent, so);
	}
	
	/**
	 * @return the publication's database name.
	 */
	
	public String getDDB()
	{
		// The cast relies on the constructor having stored a PublicationSO.
		PublicationSO pubso = (PublicationSO)getSO();
		return pubso.getDDB();
	}

	/**
	 * Adds creation menu items: new article.
	 * 
	 * @return new article item.
	 */
	
	public ASEMenuItem[] getCreationMenuItems()
	{
		String msgAddArticle = ASEUtils.getString("MSG_ADD_ARTICLE");
		
		// The same localized text serves as both the item label and its hint.
		ASEMenuItem addArticle = new ASEMenuItem 
			(NEW_ARTICLE,
			 msgAddArticle,
			 msgAddArticle,
			 Support.getMnemonic("CREA_MNEM"), 
			 ArticleBO.PRIMARY_ARTICLE_TABLE_ICON);
			
		return new ASEMenuItem[] { addArticle }; 
	}
	
	/**
	 * Adds creation buttons in tool bar: new article.
	 * 
	 * @return new article button.
	 */
	
	public ASEToolBarButton[] getCreationButtons()
	{
		String msgAddArticle = ASEUtils.getString("MSG_ADD_ARTICLE");
		
		ASEToolBarButton addArticleButton = new ASEToolBarButton
			(NEW_ARTICLE, 
			 ArticleBO.NEW_PRIMARY_ARTICLE_ICON, 
			 msgAddArticle,
			 msgAddArticle);
		
		return new ASEToolBarButton[] { addArticleButton };
	}

    public Vector getItems(int getChildCount) throws SQLException
    {
    	// Articles are looked up by this publication's database and display name on the node's
    	// connection.
    	Enumeration articlesEnum = ArticleSO.getPrimaryArticles
            (getConnection(), getDDB(), getSO().getDisplayName());
			
		Vector children = new Vector();
		
		while (articlesEnum.hasMoreElements())
		{
			ArticleSO article = (ArticleSO)articlesEnum.nextElement();
			// Linking each article to the publication lets the ArticleBO act within it.
			article.setPublication((PublicationSO)getSO());
			children.addElement(new ArticleBO(this, article));
		}
	
		return children;
    }
    
    public Icon getImage(boolean bOpened) 
    {
        return PUBLICATION_ICON;
    }
    
    public String getDisplayName(int nIndex) 
    {
        // Only PUB_NAME maps to a value; any other index falls through to the empty string.
        switch (nIndex) {
        case PUB_NAME:
            return getSO().getDisplayName();
        }

    	return "";
    }
    
    public SCMenu getContextMenu()
    {
    	// The menu is built once and cached in _contextMenu, so later calls return the same
    	// instance.
    	if (_contextMenu == null)
    	{
    		_contextMenu = new ASEMenu();
 
            String subscribe = ASEUtils.getString
                   ("CONTEXT_MENU_SUBSCRIBE_TEXT");
            String subscribeHint = ASEUtils.getString
                   ("CONTEXT_MENU_SUBSCRIBE_HINT");
            
            ASEMenuItem subscribeItem = new ASEMenuItem
                   (CMD_SUBSCRIBE, subscribe, subscribeHint, 
                   	Support.getMnemonic("ACTN_MNEM_SUBSCRIBE"));
            _contextMenu.addItem(subscribeItem);
            
            _contextMenu.addItem(getDeleteMenuItem());
            // An empty item sits between delete and properties.
            _contextMenu.addItem(new ASEMenuItem());
            _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        }
        return _contextMenu;
    }
    
    public void onCommand(JFrame frame, int command, 
                          Enumeration enm, int flag) 
    {
        switch (command) 
        {
	        case 106: // delete
	        	// Deletion runs only on a Yes answer.
	        	if (Support.showQuestionYesNo(frame, 
		        	ASEUtils.getString("MSG_DELETE_OBJECT_QUESTION"))
		        	== JOptionPane.YES_OPTION)
		        {
		        	// The wait cursor brackets the whole batch. Each selected publication is
		        	// removed on its own, so an SQLException on one shows an error and the loop
		        	// goes on with the rest.
		        	Support.getViewerSupport().startWait();
		        	while (enm.hasMoreElements())
		        	{	
		        		try 
		        		{
		        			// Each selected element is cast to PublicationBO, so the selection is
		        			// expected to hold only publications.
		        			PublicationBO bo = (PublicationBO)enm.nextElement();
		        			bo.getSO().remove();
		        		} 
		        		catch (SQLException e) 
			            {
			                Support.showDetailsError(
			                    getConnection(),
			                    getClass(),
			                    e.getMessage(), e);
			            }
		        	}
		        	Support.getViewerSupport().endWait();
		        	((ConnectionBO)getParent()).refresh();
		        }
	        	break;	        	
            case 107: // properties
                PublicationProp publicationProp 
                   = new PublicationProp((PublicationSO)getSO(), 
                                         getParent());
                ASEBaseDialog2.showDialog(frame, publicationProp);
                break;
            case CMD_SUBSCRIBE:
                // The subscription is created in this publication's database against the parent
                // connection's SO. The wizard receives both the parent node and this publication.
                SubscriptionSO subso = new SubscriptionSO(getConnection(),
                                                      getDDB(),
													  (ConnectionSO)((ConnectionBO)getParent()).getSO());
                SubscriptionWizard.myshowDialog(frame, 
                                       new SubscriptionWizard(subso, getParent(),
                                       						  this));
                break;
            case NEW_ARTICLE:
            	// The new article is tied to this publication before the wizard opens.
            	ArticleSO articleso = new ArticleSO
                   (getConnection(), getDDB());
            	articleso.setPublication((PublicationSO)getSO());
                ASEBaseDialog2.showDialog(frame, 
                   new ArticleWizard(articleso, this));
            	break;
        }
    }
    
    public int getEnabledViewerToolBarButtons(Enumeration nodes)
    {
    	// The same fixed mask is returned whatever nodes are selected.
    	return 96;
    }
    
    public ASEBaseHeader[] getHeadings() 
    {
        // Three columns, each 170 wide, with indexes 0, 1 and 2.
        return new ASEBaseHeader[] 
        { 
            new ASEBaseHeader(ASEUtils.getString("DISP_ARTICLE_HDR"), PUB_NAME, 170),
            new ASEBaseHeader(ASEUtils.getString("DISP_TYPE_HDR"), 1, 170),
            new ASEBaseHeader(ASEUtils.getString("DISP_OWNER_HDR"), 2, 170)
        };
    }
}
