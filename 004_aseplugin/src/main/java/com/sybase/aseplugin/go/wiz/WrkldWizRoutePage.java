/*
 * Builds a workload manager wizard page for defining a route by reusing the components of a
 * WrkldPropRoutePage property sheet rather than creating its own. The constructor places the
 * sheet's type label, three type radio buttons, name panel and logical cluster panel on this
 * page's grid. Every public method forwards to that same sheet object, so the values read back are
 * whatever the sheet's components hold. setListeners and releaseResources pass a caller-supplied
 * object straight through to the sheet.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.WrkldPropRoutePage;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.Box;

/**
 * Panel shown in The workload manager wizard that lets the user select
 * the route options.
 */
public class WrkldWizRoutePage extends ASEBaseWizGOPage implements ASEConstants {
    /**
     * Main panel.
     */
	private WrkldPropRoutePage _propSheet;

    /**
     * Create the page.
     */
    public WrkldWizRoutePage() {
        super(ASEImages.getJobWizardImage());
        ASEMultiLineLabel l1 = new ASEMultiLineLabel(ASEUtils.getString("ROUTE_WIZ_SENT_WELCOME")); //$NON-NLS-1$
        ASEMultiLineLabel l2 = new ASEMultiLineLabel(ASEUtils.getString("ROUTE_WIZ_SENT_INTRO")); //$NON-NLS-1$

        // The sheet is created with false and kept for the page's lifetime, and all the getters
        // and setters below read and write its components.
        _propSheet = new WrkldPropRoutePage(false);


        // The returned panel is not kept; instead, the sheet's type label and radio buttons are
        // laid out one by one further down.
        _propSheet.getTypePanel();
        ASEMnemGridBagPanel namePanel = _propSheet.getNamePanel();
        ASEMnemGridBagPanel lcPanel = _propSheet.getLCPanel();

        int count = 0;
        // Rows are numbered from 0 and advanced after each add, which gives nine rows: the two
        // texts, the type label, three radio buttons, the two panels and the glue.
        add(l1, 1, count, 0, 1, 1D, 0D, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        count++;

        add(l2, 1, count, 0, 1, 1D, 0D, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        count++;

        add(_propSheet._typeLabel, 1, count, 0, 1, 1D, 0D, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        count++;

        // A width of 1, zero weight and fill NONE keep each radio button at its natural size. The
        // three different inset constants are used in order for the first, middle and last button.
        add(_propSheet._aliasRadioButton, 1, count, 1, 1, 0D, 0D, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        count++;

        add(_propSheet._loginRadioButton, 1, count, 1, 1, 0D, 0D, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
        count++;

        add(_propSheet._appRadioButton, 1, count, 1, 1, 0D, 0D, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        count++;

        // The two sub-panels get INSETS_NONE and so have no insets of their own around them.
        add(namePanel, 1, count, 0, 1, 1D, 0D, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        count++;

        add(lcPanel, 1, count, 0, 1, 1D, 0D, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        count++;

        Component glueComponent = Box.createGlue();
        // Weights of 1 in both directions let the glue absorb all the spare space, so the rows
        // above keep their preferred heights at the top.
        add(glueComponent, 1, count, 0, 1, 1D, 1D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
    /**
     * Return the route type as a string.
     *
     * @return The route type as a string.
     */
    public String getRouteTypeName() {
    	// Like every accessor below, this delegates to the property sheet, so the page holds no
    	// route settings of its own.
    	return _propSheet.getRouteTypeName();
    }

    /**
     * Return the route type.
     *
     * @return The route type. (alias, login, application)
     */
    public int getRouteType() {
    	return _propSheet.getRouteType();
    }

    /**
     * Return the name of the route.
     *
     * @return The name of the route.
     */
    public String getRouteName() {
        return _propSheet.getRouteName();
    }

    /**
     * Return the name of the logical cluster.
     *
     * @return The logical cluster name
     */
    public String getLCName() {
    	return _propSheet.getLCName();
    }

    /**
     * Return the index of the selected logical cluster.
     *
     * @return The index of the selected logical cluster.
     */
    public int getLCIndex() {
    	return _propSheet.getLCIndex();
    }

	public void setNameLabel(String s) {
		_propSheet.setNameLabel(s);
	}

	public void setLCLabel(String s) {
		_propSheet.setLCLabel(s);
	}
	
	public void setRouteName(String routeName) {
		_propSheet.setRouteName(routeName);
	}
	
	public void setRouteType(String s) {
		_propSheet.setRouteType(s);
	}
	
	public void setRouteLC(int i) {
		_propSheet.setRouteLC(i);
	}
	
	/**
	 * This overload of setRouteLC(int) takes a string instead, and both go straight to the sheet.
	 */
	public void setRouteLC(String s) {
		_propSheet.setRouteLC(s);
	}
	
	public void fillLCList(Vector v) {
		_propSheet.fillLCList(v);
	}
	
	public void fillLoginList(Vector data) {
		_propSheet.fillLoginList(data);
	}
	
	public void setNameVisible(boolean b) {
		_propSheet.setNameVisible(b);
	}
	
	public void setLoginVisible(boolean b) {
		_propSheet.setLoginVisible(b);
	}
	
	public void setLCVisible(boolean b) {
		_propSheet.setLCVisible(b);
	}
	
	public void enableName(boolean b) {
		_propSheet.enableName(b);
	}
	
	public void enableLogin(boolean b) {
		_propSheet.enableLogin(b);
	}
	
	public void enableLC(boolean b) {
		_propSheet.enableLC(b);
	}
	
	public void setNameFocus() {
		_propSheet.setNameFocus();
	}
	
	public int getSelectedLoginRow() {
		return _propSheet.getSelectedLoginRow();
	}
	
	/**
	 * The argument is any Object and is handed to the sheet unchanged, and releaseResources
	 * forwards its argument the same way.
	 */
	public void setListeners(Object instance) {
		_propSheet.setListeners(instance);
	}
	
	public void releaseResources(Object instance) {
		_propSheet.releaseResources(instance);
	}
}
