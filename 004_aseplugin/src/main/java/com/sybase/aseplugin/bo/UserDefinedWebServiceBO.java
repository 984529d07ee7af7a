/*
 * Tree node for one user-defined web service: it supplies the properties dialog, builds a context
 * menu and carries out the commands that menu issues. getContextMenu puts an execute-in-DBISQL
 * entry first. When the connection holds webservices_role it adds Deploy or Undeploy, chosen by
 * isDeployed, and then appends the inherited entries. onCommand dispatches on the command id. It
 * handles delete (106), the DBISQL command, deploy and undeploy here, and passes every other id to
 * the superclass. Deploy, undeploy and a confirmed delete all refresh the parent container, so the
 * tree and the next menu show the SO's new state.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.CallProcedureDlg;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.UserDefinedWebServiceProperties;
import com.sybase.aseplugin.so.ProcedureSO;
import com.sybase.aseplugin.so.UserDefinedWebServiceSO;
import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 *
 * corresponding view object is UserDefinedWebServiceSO
 *
 **/

public class UserDefinedWebServiceBO extends ASEBaseCodeContainer
{
    public static final ImageIcon WEBSERVICE_ICON =
        new ImageIcon(ASEImages.getServiceSmallImage());

    public static final ImageIcon NEW_WEB_SERVICE_ICON =
        new ImageIcon(ASEImages.getNewServiceImage());

    /**
     * Command ids carried by the menu items from getContextMenu. onCommand tests them before
     * delegating, so an id equal to one the superclass handles would hide that handling.
     */
    public static final int CMD_OPEN_DBISQL = 3083;
    public static final int CMD_DEPLOY      = 3084;
    public static final int CMD_UNDEPLOY    = 3085;

    public UserDefinedWebServiceBO(UserDefinedWebServiceSO so,
                                   ASEBaseContainer2 parent)
    {
        // The shared WEBSERVICE_ICON goes to the base class, so every service node shows the same
        // icon.
        super(parent,so,WEBSERVICE_ICON);
        setTitleImage(ASEUtils.getString("MSG_ADD_UDWS"),
                      ASEImages.getServiceSmallImage());
        setMenuToolTipText(ASEUtils.getString("EDIT_MENU_SAVE_UDWS"),
                           Support.getMnemonic("EDIT_MNEM_SAVE_UDWS"),
                           ASEUtils.getString("EDIT_TTIP_SAVE_UDWS"),
                           "service-name");
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        return new UserDefinedWebServiceProperties((UserDefinedWebServiceSO)getSO(),getParent());
    }

    /**
     * The menu is rebuilt on each call, so Deploy and Undeploy follow the SO's current state. For
     * example, a deployed service seen by a user with webservices_role gets DBISQL, Undeploy, the
     * blank-built item, then the base entries.
     */
    public SCMenu getContextMenu()
    {
        // The base menu is fetched first so that its items can be appended after this class's own
        // entries.
        SCMenuItem[] items = super.getContextMenu().getMenuItems();
        ASEMenu menu = new ASEMenu();
        menu.addItem( new ASEMenuItem(CMD_OPEN_DBISQL,
                                      ASEUtils.getString("CONTEXT_MENU_EXEC_WITH_DBISQL_TEXT"),
                                      ASEUtils.getString("CONTEXT_MENU_EXEC_WITH_DBISQL_HINT")) );

        UserDefinedWebServiceSO so = ( (UserDefinedWebServiceSO) getSO());
        // Without webservices_role neither Deploy nor Undeploy is offered.
        if(so.getConnection().hasRole("webservices_role"))
        {
            if (so.isDeployed()) {
                menu.addItem(new ASEMenuItem(CMD_UNDEPLOY,
                                             ASEUtils.getString("CONTEXT_MENU_UNDEPLOY_TEXT"),
                                             ASEUtils.getString("CONTEXT_MENU_UNDEPLOY_HINT")));
            } else {
                menu.addItem(new ASEMenuItem(CMD_DEPLOY,
                                             ASEUtils.getString("CONTEXT_MENU_DEPLOY_TEXT"),
                                             ASEUtils.getString("CONTEXT_MENU_DEPLOY_HINT")));
            }
        }
        // An ASEMenuItem built with no arguments sits between this class's entries and the
        // inherited ones.
        menu.addItem(new ASEMenuItem());
        for( int i=0; i<items.length; i++ )
            menu.addItem(items[i]);

        return menu;
    }

    public boolean includeDDLGen()
    {
        return true;
    }

    public void onCommand( JFrame ownerFrame, int id, Enumeration items, int flags )
    {
        // 106: delete command
        if (id == 106)
        {
            java.util.ArrayList baseCodeContainers = new java.util.ArrayList();
            java.util.ArrayList froms = new java.util.ArrayList();
            UserDefinedWebServicesCtrBO tableCtr = (UserDefinedWebServicesCtrBO)getParent();
            Vector viewTabNames= new Vector();
            // For each selected item, the parent container's items are scanned for entries whose
            // attribute 0 (name) and attribute 2 (creator) both equal the selected item's. Each
            // match is added to froms, the list the confirm dialog shows.
            while (items.hasMoreElements()) 
            {
                ASEBaseCodeContainer cObj = (ASEBaseCodeContainer)items.nextElement();
                baseCodeContainers.add(cObj);
                Object views_name = cObj.getAttribute(0);
                Object views_user = cObj.getAttribute(2);

                // Selections with the same toString text are processed once, so their matches are
                // not added to froms twice.
                String myViewTabString=cObj.toString();
                if (viewTabNames.contains(myViewTabString))
                    continue;

                // getIterator(-1) walks the parent's items. Entries without a name or creator are
                // skipped, so equals is never called on null.
                for( Iterator tableCtrs = tableCtr.getIterator( -1 ); tableCtrs.hasNext();)
                {
                    ASEBaseItem2 table = (ASEBaseItem2) tableCtrs.next();
                    Object table_name = table.getAttribute(0);
                    Object table_user = table.getAttribute(2);

                    if (table_name == null || table_user == null)
                        continue;

                    if( table_name.equals(views_name) && table_user.equals(views_user))
                        froms.add(table);
                }

                if (!viewTabNames.contains(myViewTabString))
                    viewTabNames.add(myViewTabString);
            }

            // The parent is refreshed only when the dialog's start returns true.
            if( new ItemsConfirmDialog(Support.createDialogSupport(ownerFrame),ASEUtils.getString("DNAME_UDWS"),this,froms).start(this))
                getParent().refresh();
        }
        else if (id == CMD_OPEN_DBISQL)
        {
            ProcedureSO so = (ProcedureSO) getSO();
            boolean hasInParam = false;

            // Looks for the first parameter whose third field is "in". A SQLException shows an
            // error but then falls through with hasInParam false, so a plain exec is opened.
            try
            {
                Iterator it = so.getParamList().iterator();
                while(it.hasNext())
                {
                    String[] param = (String[]) it.next();
                    if(param[2].equals("in"))
                    {
                        hasInParam = true;
                        break;
                    }
                }
            }
            catch( SQLException ex )
            {
                Support.showDetailsError( getConnection(), getClass(), ownerFrame, ex.getMessage(), ex ); 
            }

            if(hasInParam)
            {
                // With an input parameter, CallProcedureDlg produces the statement text. A null
                // result opens nothing.
                String text = CallProcedureDlg.showDialog(ownerFrame, so);
                if(text != null)
                {
                    Support.getProvider().openDBISQL(ownerFrame,
                                                     getConnection(),
                                                     so.getDatabaseName(),
                                                     text,
                                                     false);
                }
            }
            else
            {
                // Without inputs the statement is built directly. Owner dbo and name svc1 give
                // "exec dbo.svc1"; a null or empty owner gives "exec svc1".
                String text = "exec ";

                String owner = so.getOwner();
                if(owner != null && owner.length() > 0)
                {
                    text += owner + ".";
                }

                text += so.getName();

                Support.getProvider().openDBISQL(ownerFrame,
                                                 getConnection(),
                                                 so.getDatabaseName(),
                                                 text,
                                                 true);
            }
        }
        else if (id == CMD_DEPLOY)
        {
            // The parent is refreshed only after deploy succeeds, so the next context menu offers
            // Undeploy. On failure the error is shown and nothing is refreshed.
            try
            {
                ((UserDefinedWebServiceSO)getSO()).deploy();
                getParent().refresh();
            }
            catch( SQLException ex )
            {
                Support.showDetailsError( getConnection(), getClass(), ownerFrame, ex.getMessage(), ex );
            }
        }
        else if (id == CMD_UNDEPLOY)
        {
            // Same pattern as deploy: a successful undeploy refreshes the parent so that Deploy is
            // offered again.
            try
            {
                ((UserDefinedWebServiceSO)getSO()).unDeploy();
                getParent().refresh();
            }
            catch( SQLException ex )
            {
                Support.showDetailsError( getConnection(), getClass(), ownerFrame, ex.getMessage(), ex );
            }
        }
        else
            super.onCommand( ownerFrame, id, items, flags );
    }
}
