/*
 * Represents one article of a publication, backed by an ArticleSO. It supplies a list icon (table
 * or procedure), text for three columns, and a context menu with delete and properties. Delete
 * asks a yes/no question, removes each selected article through its SO, and then refreshes the
 * parent publication once. Properties opens an ArticleProp sheet for the article's SO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ArticleProp;
import com.sybase.aseplugin.so.ArticleSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * The Business Object of Article.
 */
public class ArticleBO
    extends ASEBaseItem2
{
    /**
     * These column indexes are the cases that getDisplayName handles.
     */
    static final int NAME_COL = 0,
        TYPE_COL = 1,
        OWNER_COL = 2;

    public static final ImageIcon PRIMARY_ARTICLE_TABLE_ICON = 
                new ImageIcon(RLImages.getPArtTableSmallImage());
    public static final ImageIcon PRIMARY_ARTICLE_PROC_ICON =
                new ImageIcon(RLImages.getPArtProcSmallImage());
    public static final ImageIcon NEW_PRIMARY_ARTICLE_ICON =
                new ImageIcon(RLImages.getNewPrimaryArticleImage());

    ArticleBO(PublicationBO parent, ArticleSO articleSO)
    {
        super(articleSO, parent);
    }

    public String getDDB()
    { 
        return ((ArticleSO)getSO()).getDDB();
    }

    public Icon getImage(boolean selected)
    {
        // The icon depends only on whether the article is a table; the selected flag is ignored.
        return ((ArticleSO)getSO()).isTable() ? 
                PRIMARY_ARTICLE_TABLE_ICON: PRIMARY_ARTICLE_PROC_ICON;
    }

    /**
     * Get the display name for column of id col.
     */
    public String getDisplayName(int col)
    {
        switch (col) {
        case NAME_COL:
            return getSO().getDisplayName();

        case TYPE_COL:
            return ((ArticleSO)getSO()).getTypeString();

        case OWNER_COL:
            return ((ArticleSO)getSO()).getOwner();
        }

        // Any column other than the three handled above shows an empty string.
        return ""; //$NON-NLS-1$
    }

    // ---- context menu ------------------------------------------------------
    public SCMenu getContextMenu()
    {
        // The menu is built on first use and cached, so later calls return the same instance.
        if (_contextMenu == null) {
            _contextMenu = new ASEMenu();

            // The delete entry comes from the inherited getDeleteMenuItem. The argument-less
            // ASEMenuItem is a separator, item type 1.
            _contextMenu.addItem(getDeleteMenuItem());
            _contextMenu.addItem(new ASEMenuItem());
            _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        }

        return _contextMenu;
    }

    public boolean isOkToBatch(int cmdID){
        // Batching is allowed for every command id.
        return true;    
    }

    // ---- menu commands -----------------------------------------------------
    public void onCommand(JFrame mainFrame, int cmdID,
                          Enumeration selectedObjects, int viewType)
    {
        // Command 106 is delete; every other id goes to the superclass handler.
        switch (cmdID) {
            case 106 : // delete
                int result = Support.showQuestionYesNo(mainFrame,
                    ASEUtils.getString("MSG_DELETE_OBJECT_QUESTION"));

                // Only a Yes result goes ahead.
                if (result == JOptionPane.YES_OPTION) {
                    Support.getViewerSupport().startWait();

                    // Each selected object is cast to ArticleBO. An SQLException on one article
                    // shows an error, and the loop moves on to the next.
                    while (selectedObjects.hasMoreElements()) {

                        try {
                            ArticleBO articleBO = 
                                        (ArticleBO)selectedObjects.nextElement();
                            
                            articleBO.getSO().remove();
                        }
                        catch (SQLException exc) {
                            Support.showDetailsError(getConnection(),
                                getClass(),
                                exc.getMessage(),
                                exc);
                        }
                    }
                    // The wait indicator ends after all the removals, and the publication is
                    // refreshed only once, not once per article.
                    Support.getViewerSupport().endWait();
                    ((PublicationBO)getParent()).refresh();
                }

                break;

            default :
                super.onCommand(mainFrame, cmdID, selectedObjects, viewType);
        }
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        // The sheet gets the article's SO and its parent.
        return new ArticleProp((ArticleSO)getSO(), getParent());
    }
}
