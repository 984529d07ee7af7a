/*
 * Builds a routes properties page: a two-column (name, type) multi-selection list with a column of
 * buttons beside it for adding login, application and alias routes and for dropping routes. The
 * widgets are public fields so the owning code can read the list and tell which button fired an
 * event. addAllListeners and removeAllListeners attach or detach a single object according to the
 * listener interfaces it implements; passing the same object to both leaves nothing registered
 * from that call.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class SDCLCRoutesPropGOPage extends ASEBaseGridBagPanel implements ASEConstants {

    public ASALabel listLabel;
    public ASAButton addApplicationRouteButton;
    /**
     * This button is built by the field initialiser, which runs before the constructor body, so
     * setting its mnemonic at the start of the constructor finds it already created.
     */
    public ASAButton addLoginRouteButton = new ASAButton(ASEUtils.getString("SDC_BTTN_ROUTE_LOGIN"));
    public ASAButton addAliasRouteButton;
    public ASAButton dropRouteButton;
    public ASAButton dropAllRoutesButton;
    public ASAMultiList routesList;

    /**
     *	Creates the routes properties page with the routes list and its buttons.
     */
    public SDCLCRoutesPropGOPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        this.listLabel = new ASALabel(ASEUtils
                .getString("MSG_SDC_ROUTES"));
        addLoginRouteButton.setMnemonic(ASEUtils.getMnemonic("SDC_MNEM_ROUTE_LOGIN"));
        addApplicationRouteButton = new ASAButton(
                ASEUtils.getString("SDC_BTTN_ROUTE_APPLICATION"));
        addApplicationRouteButton.setMnemonic(ASEUtils
                .getMnemonic("SDC_MNEM_ROUTE_APPLICATION"));
        addAliasRouteButton = new ASAButton(ASEUtils
                .getString("SDC_BTTN_ROUTE_ALIAS"));
        addAliasRouteButton.setMnemonic(ASEUtils
                .getMnemonic("SDC_MNEM_ROUTE_ALIAS"));
        dropRouteButton = new ASAButton(ASEUtils.getString("SDC_BTTN_ROUTE_REMOVE"));
        dropRouteButton.setMnemonic(ASEUtils.getMnemonic("SDC_MNEM_ROUTE_DROP"));
        dropAllRoutesButton = new ASAButton(ASEUtils.getString("BTTN_UNBIND_ALL"));
        dropAllRoutesButton.setMnemonic(ASEUtils.getMnemonic("MNEM_UNBIND_ALL"));
        int x = 0;
        int y = 0;
        int xTmp = 0;
        int yTmp = 0;

        // The whole page prefers 500 by 300 pixels; the list's scroll pane prefers 125 by 100 and
        // is given weightx 0.9 against 0.1 for the buttons, so the list takes most extra width.
        this.setPreferredSize(new Dimension(500, 300));
        add(listLabel, x, y, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
                0, 0);
        this.routesList = new ASAMultiList(new String[] {
                ASEUtils.getString("DISP_NAME_TEXT"),
                ASEUtils.getString("DISP_TYPE_TEXT") });
        routesList.getScrollPane().setPreferredSize(new Dimension(125, 100));
        // The list sits in column 0 from row 1 and spans 5 rows, so it lines up beside the button
        // stack in column 1.
        add(routesList.getScrollPane(), x, ++y, 1, 5, 0.9, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                INSETS, 0, 0);
        
        ASAButton tmpButtonsArray[] = new ASAButton[] {addLoginRouteButton, addApplicationRouteButton, dropRouteButton,dropAllRoutesButton };
        makeComponentsSameWidth(tmpButtonsArray);
	// The pre-increment makes xTmp 1 here and it stays 1, so all buttons share column 1; each
	// later ++yTmp moves the next button down one row.
	add(addLoginRouteButton, ++xTmp, yTmp, 2, 1, .1, 0,
		    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(addApplicationRouteButton, xTmp, ++yTmp, 2, 1, .1, 0,
		    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(addLoginRouteButton, xTmp, ++yTmp, 2, 1, .1, 0,
		    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);	    
	add(addAliasRouteButton, xTmp, ++yTmp, 2, 1, .1, 0,
		    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(dropRouteButton, xTmp, ++yTmp, 2, 1, .1, 0,
		    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(dropAllRoutesButton, xTmp, ++yTmp, 2, 1, .1, 0,
		    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);	    
    }

    /**
     *	addAllListeners registers the given object with the routes list, the route
     *	buttons and the list model for each listener type it implements.
     */
    public void addAllListeners(Object obj) {
        // The three instanceof checks are independent, so an object implementing several of these
        // interfaces is registered for each of them.
        if (obj instanceof javax.swing.event.ListSelectionListener) {
            routesList.addListSelectionListener((javax.swing.event.ListSelectionListener) obj);
        }

        if (obj instanceof java.awt.event.ActionListener) {
            this.addApplicationRouteButton.addActionListener((java.awt.event.ActionListener) obj);
            this.addAliasRouteButton.addActionListener((java.awt.event.ActionListener) obj);
            this.addLoginRouteButton.addActionListener( (java.awt.event.ActionListener) obj);
            this.dropRouteButton.addActionListener((java.awt.event.ActionListener) obj);
        }

        if (obj instanceof javax.swing.event.TableModelListener) {
            // The table model listener goes on the list's model, so it is told about changes to
            // the row data rather than about selection.
            routesList.getModel().addTableModelListener(
                    (javax.swing.event.TableModelListener) obj);
        }
    }

    /**
     *	removeAllListeners unregisters the given object from the components
     *	addAllListeners registered it with.
     */
    public void removeAllListeners(Object obj) {
        // Uses the same three checks and the same components as addAllListeners so that removal
        // undoes exactly what was added.
        if (obj instanceof javax.swing.event.ListSelectionListener) {
            routesList.removeListSelectionListener((javax.swing.event.ListSelectionListener) obj);
        }

        if (obj instanceof java.awt.event.ActionListener) {
            this.addApplicationRouteButton.removeActionListener((java.awt.event.ActionListener) obj);
            this.addAliasRouteButton.removeActionListener((java.awt.event.ActionListener) obj);
            this.addLoginRouteButton.removeActionListener((java.awt.event.ActionListener) obj);
            this.dropRouteButton.removeActionListener((java.awt.event.ActionListener) obj);
        }

        if (obj instanceof javax.swing.event.TableModelListener) {
            routesList.getModel().removeTableModelListener(
                    (javax.swing.event.TableModelListener) obj);
        }

    }

}
