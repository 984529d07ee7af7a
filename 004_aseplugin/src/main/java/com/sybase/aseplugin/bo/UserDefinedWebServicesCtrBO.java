/*
 * Container node listing a database's user-defined web services, backed by the
 * UserDefinedWebServicesCtrSO set in the constructor. The server version string decides what
 * appears. Below "15", getItems returns an empty list, and from "12.5.2" only a web-methods
 * details panel is shown. Each service SO is wrapped in a UserDefinedWebServiceBO. The creation
 * menu item and toolbar button both issue command 3082, which opens a UserDefinedWebServicesWizard
 * on a new SO. getAliases and getUserPaths supply alias names and user paths from other SO
 * containers.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.UserDefinedWebServicesWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.UserDefinedWebServiceSO;
import com.sybase.aseplugin.so.UserDefinedWebServicesCtrSO;
import com.sybase.aseplugin.so.WebServicesAliasCtrSO;
import com.sybase.aseplugin.so.WebServicesAliasSO;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

/**
 *
 * corresponding view object is UserDefinedWebServicesCtrSO
 *
 **/

public class UserDefinedWebServicesCtrBO extends ASEBaseDBContainer
{
    /**
     * Details containers for web methods and aliases. Each is created on first use and reused by
     * later getDetailsPanels calls.
     */
    private WebServicesCtrBO _wmBO;
    private WebServicesAliasCtrBO    _waBO;

    public UserDefinedWebServicesCtrBO(DatabaseBO parent)
    {
        super(ASEUtils.getString("DNAME_WEBSERVICES"),parent);
        setCtrSO(new UserDefinedWebServicesCtrSO(getConnection(),getDatabaseSO()));
    }

    public Object[] getDetailsPanels(JFrame ownerFrame)
    {
        // Versions are compared as strings, so "15.0.3" picks three panels and "12.5.2" picks one.
        // Below 12.5.2 neither branch runs, and whatever _detailsPanels already holds is returned.
        if(getConnection().getVersion().compareTo("15") >= 0)
            _detailsPanels = new Object[]
                             { 
                                Support.createDetailsListPanel(ASEUtils.getString("MSG_UDWS")), 
                                Support.createDetailsListPanel(ASEUtils.getString("MSG_WEB_METHODS"), getWebMethodsDetailsBO()), 
                                Support.createDetailsListPanel(ASEUtils.getString("MSG_UDWS_ALIAS"),  getAliasDetailsBO())
                             };
        else if(getConnection().getVersion().compareTo("12.5.2") >= 0)
            _detailsPanels = new Object[]
                             { 
                                Support.createDetailsListPanel(ASEUtils.getString("MSG_WEB_METHODS"), getWebMethodsDetailsBO())
                             };

        return _detailsPanels; 
    }

    /**
     * Built on the parent, which the constructor requires to be a DatabaseBO, so the cast holds.
     */
    private WebServicesCtrBO getWebMethodsDetailsBO() 
    {
        if (_wmBO == null) 
            _wmBO = new WebServicesCtrBO((DatabaseBO)getParent());
        return _wmBO;
    }
    private WebServicesAliasCtrBO getAliasDetailsBO() 
    {
        if (_waBO == null) 
            _waBO = new WebServicesAliasCtrBO((DatabaseBO)getParent());
        return _waBO;
    }

    /**
     * The second argument of each header is the attribute index read from each item. Indexes 0
     * (name) and 2 (creator) are the ones UserDefinedWebServiceBO's delete compares.
     */
    public ASEBaseHeader[] getHeadings()
    {
        ASEBaseHeader name         = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"),
                            0,         170);
        ASEBaseHeader alias        = new ASEBaseHeader(ASEUtils.getString("MSG_ALIAS"),
                            1,         200);
        ASEBaseHeader user         = new ASEBaseHeader(ASEUtils.getString("DISP_CREATOR_TEXT"),
                            2,          70);
        ASEBaseHeader serviceType  = new ASEBaseHeader(ASEUtils.getString("DISP_SERVICE_TYPE_TEXT"),
                            3,         125);
        ASEBaseHeader transportType= new ASEBaseHeader(ASEUtils.getString("DISP_TRANSPORT_TEXT"),
                            4,         125);
        ASEBaseHeader deployed     = new ASEBaseHeader(ASEUtils.getString("DISP_DEPLOYED_TEXT"),
                            5,         125);
        ASEBaseHeader userPath     = new ASEBaseHeader(ASEUtils.getString("DISP_USERPATH_TEXT"),
                            6,         200);
        return new ASEBaseHeader[]
               { name, alias, user, serviceType, transportType, deployed,userPath };
    }

    public int getAttributes()
    {
        return -5;
    }
    public Vector getItems(int level, Object[] params)
    throws Exception
    {
        Vector e = new Vector();
        // Below version 15 nothing is loaded and params are ignored.
        if(getConnection().getVersion().compareTo("15") < 0 )
           return e;

        return super.getItems(level, params);
    }

    public ASEBaseItem2 getItemBO(ASEBaseItemSO so)
    {
        return new UserDefinedWebServiceBO((UserDefinedWebServiceSO) so,this);
    }

    public ASEMenuItem[] getCreationMenuItems()
    {
        String  title = ASEUtils.getString("MSG_WEB_SERVICE_TYPE");
        String  hint  = ASEUtils.getString("CREATION_HINT_NEW_UDWS");

        // 3082 is shared with the toolbar button and must match the id onCommand tests.
        ASEMenuItem item = new ASEMenuItem(3082,
                                        title,
                                        hint,
                                        Support.getMnemonic("CREATION_MNEM_NEW_UDWS"),
                                        UserDefinedWebServiceBO.WEBSERVICE_ICON );
        return new ASEMenuItem[] { item } ;
    }


    public ASEToolBarButton[] getCreationButtons()
    {
        ASEToolBarButton btn = new ASEToolBarButton( 3082,
                                                  UserDefinedWebServiceBO.NEW_WEB_SERVICE_ICON,
                                                  ASEUtils.getString("MSG_WEB_SERVICE_TYPE"),
                                                  ASEUtils.getString("CREATION_HINT_NEW_UDWS") );
        return new ASEToolBarButton[] {btn};
    }

    public void onCommand( JFrame ownerFrame, int id, Enumeration items, int flags )
    {
        // 3082: new web service
        if (id == 3082)
        {
            // The new SO starts with a null name and is handed to the wizard with this container
            // as its parent.
            UserDefinedWebServiceSO so = new UserDefinedWebServiceSO(
                                            getConnection(), null,
                                            getDatabaseSO() );
            ASEBaseDialog2.showDialog(ownerFrame, new UserDefinedWebServicesWizard(so,this) );
        }
        else
            super.onCommand( ownerFrame, id, items, flags );
    }
    
    /**
     * Opens a fresh alias container on each call and collects the name of each alias in the order
     * open(1) returns them. A SQLException from open propagates to the caller.
     */
    public Vector getAliases() throws SQLException
    {
        Vector aliases; 
    	WebServicesAliasCtrSO _webServicesAliases = new WebServicesAliasCtrSO(getConnection(),getDatabaseSO());
        aliases = new Vector();
        List alShowAliases=_webServicesAliases.open(1);
        for (Iterator iterator = alShowAliases.iterator(); iterator.hasNext();) 
        {
            String alias = ((WebServicesAliasSO) iterator.next()).getName();
            aliases.addElement(alias);
        }
        return aliases;
    }
    
    public Vector getUserPaths()
    {
      // The cast relies on the constructor having passed a UserDefinedWebServicesCtrSO to
      // setCtrSO.
      UserDefinedWebServicesCtrSO ctrSO=(UserDefinedWebServicesCtrSO)getCtrSO();
      return ctrSO.getUserPaths();
    }
}
