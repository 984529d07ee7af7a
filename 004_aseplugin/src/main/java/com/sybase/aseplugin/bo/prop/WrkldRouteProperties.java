package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.WrkldPropRoutePage;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.WrkldRouteSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Properties dialog for a workload route, with a single General page for choosing the route's
 * logical cluster.
 */
public class WrkldRouteProperties
        extends ASEBasePropertiesDialog2
{

  
    public WrkldRouteProperties(SOItemInterface soii, SCContainer2 container)
    {
        super(soii, container);
    }

    /**
     * <code>getPages()</code> will be called by the dialog box to retrieve
     * the pages that are to be displayed.  This should be an array objects
     * and the objects should be <code>SCPageController</code>.
     *
     * @return the pages that should be used for the route properties dialog.
     */
    public SCPageController[] getPages()
    {
        return new SCPageController[] {                new RoutePropGeneralPage(this)
        };
    }


    public boolean onOk()
    {
        return super.onOk();
    }
    public void onApply()
    {
        super.onApply();
    }

    //----------------------------------------------------------------------
    // General Page
    class RoutePropGeneralPage
            extends ASEBasePropertiesPage2
            implements ActionListener
    {
        public RoutePropGeneralPage(ASEBasePropertiesDialog2 owner)
        {
            super(owner, new WrkldPropRoutePage(true), ASEUtils.getString("MSG_GENERAL")); //$NON-NLS-1$
            _go = (WrkldPropRoutePage) getJPanel();
        }

        public String getHelpID()
        {
            return "HELP_WRKLD_ROUTE_PROP_GENERAL_1501CE"; //$NON-NLS-1$
        }

        /**
         * Initialize the Route Properties dialog
         */
        public void init()
                throws SQLException
        {
            // The list is filled before the current cluster is selected, and listeners are
            // attached last. This way the initial selection does not reach actionPerformed or
            // enable Apply.
            setAvailableLogicalClusters();
            displayRouteValues();
            _go.setListeners(this);
        }

        /**
         * actionPerformed - enables Apply when the selected logical cluster
         * differs from the route's current one
         */
        public void actionPerformed(ActionEvent e)
        {
            // Choosing the original cluster again disables Apply. getLCName() is dereferenced
            // here, so it must not return null.
            enableApplyButton(!_go.getLCName().equals(((WrkldRouteSO)getSO()).getLogicalClusterName()));
        }
        /**
         * setAvailableLogicalClusters - calls fillLCList passing the list of
         * available logical clusters
         */
        private void setAvailableLogicalClusters() throws SQLException
        {
            // The returned value must be a Vector, or the cast throws ClassCastException.
            Vector vect = (Vector) ((WrkldRouteSO)getSO()).getAvailableLCNames();
            _go.fillLCList(vect);
        }

        /**
         * displayRouteValues - display route properties on UI page
         */
        private void displayRouteValues()
        {
            _go.setRouteName(((WrkldRouteSO)getSO()).getRouteName());
            _go.setRouteType(((WrkldRouteSO)getSO()).getRouteType());
            _go.setRouteLC(((WrkldRouteSO)getSO()).getLogicalClusterName());
        }

        /**
         * The name and its looked-up ID are both set on the storage object before update().
         * Exceptions thrown before the try propagate. An SQLException from update() is shown in a
         * details dialog and turned into false.
         */
        public boolean deploy() throws SQLException
        {
            ((WrkldRouteSO)getSO()).setLogicalClusterName(_go.getLCName());
            ((WrkldRouteSO)getSO()).setLogicalClusterNameID(((WrkldRouteSO)getSO()).getIDForLogicalClusterName(_go.getLCName()));
            try {
                ((  WrkldRouteSO)getSO()).update();
            } catch (SQLException se) {
                Support.showDetailsError(getConnection(),this.getClass(),getJDialog(), se.getMessage(), se);
                return false;
            }
            return true;
        }

        public void releaseResources()
        {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
        private WrkldPropRoutePage _go;
    }


}
