/*
 * Represents one replication article under a SubscriptionBO and passes data reads through to its
 * RepArticleSO. The table or procedure flag picks the icon, and column numbers map to name, state,
 * type or owner text. The context menu is built once and reused. onCommand handles delete,
 * properties, materialize and validate, and passes anything else to the base class. Materialize
 * and validate collect SQL strings from the eligible selected articles, ask for confirmation, run
 * them through execute, and then refresh the parent subscription.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.RepArticleProp;
import com.sybase.aseplugin.so.RepArticleSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * The business object for replication articles.
 */

public class RepArticleBO extends ASEBaseItem2
{
    // Column fields for getDisplayName()
    final static int NAME_COL	= 0;
    /**
     * Column numbers accepted by getDisplayName. They must stay distinct because they are switch
     * case labels.
     */
    final static int STATE_COL	= 1;
    final static int TYPE_COL	= 2;
    final static int OWNER_COL	= 3;

    /**
     * Ids for the two custom menu commands. isOkToBatch allows both on a multiple selection, and
     * onCommand dispatches on them.
     */
    private static final int CMD_MATERIALIZE = 3001;
    private static final int CMD_VALIDATE = 3002;
	public static final ImageIcon REPLICATE_ARTICLE_TABLE_ICON = new ImageIcon(RLImages.getRArtTableSmallImage());
	public static final ImageIcon REPLICATE_ARTICLE_PROC_ICON = new ImageIcon(RLImages.getRArtProcSmallImage());
	public static final ImageIcon NEW_REPLICATE_ARTICLE_ICON = new ImageIcon(RLImages.getNewReplicateArticleImage());
			
    /**
     * The Constructor.
     *
     * @param parent   The parent's object.
     * @param so   The associated SO.
     */
    RepArticleBO(SubscriptionBO parent, RepArticleSO so)
    {
        super(so, parent);
    }

    /**
     * Passes through to the SO.
     */
    public String getDDB()
    {
        return ((RepArticleSO)getSO()).getDDB();
    }

    /**
     * Returns the icon for this object
     *
     * @return The icon for this object
     */
    public Icon getImage(boolean open)
    {
        // Table articles get the table icon and every other article gets the procedure icon. The
        // open flag is ignored.
        if (((RepArticleSO)getSO()).isTable())
			return REPLICATE_ARTICLE_TABLE_ICON;
        else
			return REPLICATE_ARTICLE_PROC_ICON;
    }

    /**
     * Get the display name.
     *
     * @param    col		The column to retrieve the display name for.
     *
     * @return   The display text of the business object.
     */
    public String getDisplayName(int col)
    {
        switch (col)
        {
            case NAME_COL:
                return getSO().getDisplayName();
            case STATE_COL:
                return ((RepArticleSO)getSO()).getState();
            case TYPE_COL:
                return ((RepArticleSO)getSO()).getTypeString();
            case OWNER_COL:
                return ((RepArticleSO)getSO()).getOwner();
        }
        // Any column outside 0 to 3, for example 4, gives an empty string.
        return "";
    }

    /**
     * Get the menu for this object.
     *
     * @return SCMenu for this object.
     */
    public SCMenu getContextMenu()
    {
        // Built on the first call and cached in _contextMenu, so later calls return the same menu.
        if (_contextMenu == null)
        {
            _contextMenu = new ASEMenu();

            _contextMenu.addItem(new ASEMenuItem(CMD_MATERIALIZE, 
									ASEUtils.getString("CONTEXT_MENU_MATERIALIZE_TEXT"),
                                    ASEUtils.getString("CONTEXT_MENU_MATERIALIZE_HINT"),
                                    Support.getMnemonic("ACTN_MNEM_MATERIALIZE")));
            _contextMenu.addItem(new ASEMenuItem(CMD_VALIDATE, ASEUtils.getString("CONTEXT_MENU_VALIDATE_TEXT"),
                                    ASEUtils.getString("CONTEXT_MENU_VALIDATE_HINT"),
                                    Support.getMnemonic("ACTN_MNEM_VALIDATE")));
            _contextMenu.addItem(getDeleteMenuItem());
            _contextMenu.addItem(new ASEMenuItem());
            _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        }
        return _contextMenu;
    }

    /**
     * Need to override this method in order to accommodate
     * materialize and validate batching.
     *
     * @return True if the given command is okay to batch on multiple items.
     */
    public boolean isOkToBatch(int command)
    {
        // Keeps whatever the base class allows and adds materialize and validate, so a multi-row
        // selection can run either command once over all rows.
        return ( (super.isOkToBatch(command)) ||
            (command == CMD_MATERIALIZE) ||
            (command == CMD_VALIDATE)
            );
    }

    public void onCommand( javax.swing.JFrame frame, int command, java.util.Enumeration items, int result)
    {
        switch (command)
        {
            // delete
            case 106:
                {
                    // One confirmation covers the whole selection. Each article is removed on its
                    // own, so a SQLException is shown for that item and the loop moves on to the
                    // rest.
                    if ( Support.showQuestionYesNo(frame,
                                                   ASEUtils.getString("MSG_DELETE_OBJECT_QUESTION")) == JOptionPane.YES_OPTION)
                    {
                        Support.getViewerSupport().startWait();
                        // Every selected element is cast to RepArticleBO, so the selection must
                        // contain only articles.
                        while (items.hasMoreElements())
                        {
                            try
                            {
                                ((RepArticleBO)items.nextElement()).getSO().remove();
                            }
                            catch(java.sql.SQLException e)
                            {
                                Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
                            }
                        }
                        // The parent is refreshed once, after every removal has been tried.
                        Support.getViewerSupport().endWait();
                        ((SubscriptionBO)getParent()).refresh();
                    }
                    break;
				}
            // properties
            case 100:
            // Commands 100 and 107 both open the properties dialog for this object, not for the
            // other selected items.
            case 107:
                ASEBaseDialog2.showDialog(frame,
                    new RepArticleProp((RepArticleSO)getSO(), getParent()));
                break;
            case CMD_MATERIALIZE:
                Vector materializeCommands = new Vector();
                while (items.hasMoreElements())
                {
                    RepArticleBO item = (RepArticleBO)items.nextElement();
                    // Only invalid table articles qualify. For example, if a valid table, an
                    // invalid table and an invalid procedure are selected, exactly one materialize
                    // command is collected.
                    if ((((RepArticleSO)item.getSO()).isNotValid()) && (((RepArticleSO)item.getSO()).isTable()))
                        materializeCommands.add(((RepArticleSO)item.getSO()).materialize());
                }
                // When nothing qualifies, the user sees an information message and no confirmation
                // is asked.
                if (materializeCommands.size() == 0)
                {
                    Support.getViewerSupport().messageBoxString(frame, // parent frame
                                    ASEUtils.getString("MSG_NO_MATERIALIZE"),
                                    JOptionPane.INFORMATION_MESSAGE);
                }
                else
                {
                    int answer = Support.showQuestionYesNo(frame,
                        ASEUtils.getString("MSG_MATERIALIZE_RART_CONFIRM"));
                    if (answer == JOptionPane.YES_OPTION)
                    {
                        Support.getViewerSupport().startWait();
                        try
                        {
                            // execute tries every collected command before it throws, and the
                            // parent is refreshed whether or not it failed.
                            execute(materializeCommands);
                        }
                        catch(SQLException sqle)
                        {
                            Support.showDetailsError(getConnection(), getClass(), sqle.getMessage(), sqle);
                        }
                        ((SubscriptionBO)getParent()).refresh();
                        // The order here is refresh first, then endWait. The validate branch below
                        // uses the same order.
                        Support.getViewerSupport().endWait();
                    }
                }
                break;
            case CMD_VALIDATE:
                Vector validateCommands = new Vector();
                while (items.hasMoreElements())
                {
                    RepArticleBO item = (RepArticleBO)items.nextElement();
                    // Unlike materialize, validate accepts any invalid article, whether it is a
                    // table or a procedure.
                    if (((RepArticleSO)item.getSO()).isNotValid())
                        validateCommands.add(((RepArticleSO)item.getSO()).validate());
                }
                if (validateCommands.size() == 0)
                {
                    Support.getViewerSupport().messageBoxString(frame, // parent frame
                                    ASEUtils.getString("MSG_NO_VALIDATE"),
                                    JOptionPane.INFORMATION_MESSAGE);
                }
                else
                {
                    int answer = Support.showQuestionYesNo(frame,
                        ASEUtils.getString("MSG_VALIDATE_RART_CONFIRM"));
                    if (answer == JOptionPane.YES_OPTION)
                    {
                        Support.getViewerSupport().startWait();
                        try
                        {
                            execute(validateCommands);
                        }
                        catch(SQLException sqle)
                        {
                            Support.showDetailsError(getConnection(), getClass(), sqle.getMessage(), sqle);
                        }
                        ((SubscriptionBO)getParent()).refresh();
                        Support.getViewerSupport().endWait();
                    }
                }
                break;
            // Commands not handled here, such as those the base menu items send, go to the base
            // class.
            default:
                super.onCommand(frame, command, items, result);
        }
    }

    /**
     * Runs each command string in order on the connection, and a failure does not stop the loop.
     * The first SQLException becomes the head of the chain and later ones are appended with
     * setNextException. For example, with commands A, B and C where A and C fail, B still runs and
     * A's exception is thrown with C's exception chained to it.
     */
    public void execute(Vector aCommands) throws SQLException
    {
        try
        {
            SQLException ex = null;
            Enumeration aEnum = aCommands.elements();
            while (aEnum.hasMoreElements())
            {
                String aCommand = (String) aEnum.nextElement();
                try
                {
                    getConnection().executeCommand(aCommand);
                }
                catch(SQLException e)
                {
                    if (ex == null)
                    {
                        ex = e;
                    }
                    else
                    {
                        ex.setNextException(e);
                    }
                }
            }
            // The exception is thrown only after every command has been attempted. An empty vector
            // returns without any call to the connection.
            if (ex != null) throw ex;
        }
        finally
        {
        }
    }

    /**
     * Return a new ASEBasePropertiesDialog for this Business Object.
     *
     * @return A new ASEBasePropertiesDialog for this Business Object.
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        // Builds the same dialog that the properties commands in onCommand open.
        return new RepArticleProp((RepArticleSO)getSO(), getParent());
    }
}
