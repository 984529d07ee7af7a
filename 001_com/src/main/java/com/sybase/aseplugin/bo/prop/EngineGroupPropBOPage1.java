/*
 * Serves as the General tab of the engine-group dialog. The constructor shows the group's display
 * name and registers this page as the listener for the Properties button and for the list's
 * selection and mouse events. init then adds one row per execution class of the group, holding its
 * icon, name and priority. Any selection enables the Properties button. The button or a double
 * click opens a property dialog for each selected class, looked up by name on the ServerBO that
 * owns the engine-groups container.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.EngineGroupsCtrBO;
import com.sybase.aseplugin.bo.ExecutionClassBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.go.prop.EngineGroupPropGOPage1;
import com.sybase.aseplugin.so.EngineGroupSO;
import com.sybase.aseplugin.so.ExecutionClassSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class EngineGroupPropBOPage1 extends ASEBasePropertiesPage2
      implements ListSelectionListener, MouseListener, ActionListener {

    private EngineGroupPropGOPage1 _go;

    /**
     * the general page for the engine group properties
     */
    public EngineGroupPropBOPage1(ASEBasePropertiesDialog2 parent) {
        super(parent, new EngineGroupPropGOPage1(), MessageText.getString("MSG_GENERAL")); //$NON-NLS-1$
        _go = (EngineGroupPropGOPage1)getJPanel();
        EngineGroupSO deso = (EngineGroupSO)getSO();

        // set the name field
        _go.nameTextLabel.setText(deso.getDisplayName());

        // register listeners
        _go.propertiesButton.addActionListener(this);
        _go.exClassesMultiList.addListSelectionListener(this);
        _go.exClassesMultiList.addMouseListener(this);
    }

    public String getHelpID() {
		return "HELP_ENGINE_GROUP_PROP_GENERAL_1252"; //$NON-NLS-1$
	}
    
    /**
     * initialize the page; override the init() method of the base class
     */
    public void init() throws SQLException {
        EngineGroupSO dso = (EngineGroupSO)getSO();
        Vector exclasses = dso.getExecutionClasses();
        ASAIconTextUserData so;
        ASAIconTextData pri;

        // The raw Vector is cast unchecked, so an element that is not an ExecutionClassSO throws
        // ClassCastException here.
        for (ExecutionClassSO execlass : (Vector<ExecutionClassSO>)exclasses)
	   {
            // Column 0 carries the class's SO as user data next to its icon and name;
            // showProperties later reads this column back only as a string through getStringAt.
            so = new ASAIconTextUserData(ExecutionClassBO.EXECUTION_CLASS_ICON,
				         execlass.getDisplayName(), execlass);
            pri = new ASAIconTextData(execlass.getPriority());
            _go.exClassesMultiList.addRow(new Object[] {so, pri});
        }
        // Disabled because the freshly filled list has no selection; valueChanged enables it once
        // a row is chosen.
        _go.propertiesButton.setEnabled(false);
    }

    /**
     * show the properties for selected execution classes
     */
    private void showProperties() {
	    // Each selected row opens its own dialog; with no rows selected, the loop does nothing.
	    int[] rows = _go.exClassesMultiList.getSelectedRows();
	    for (int i=0; i < rows.length; i++) {
            String exName = _go.exClassesMultiList.getStringAt(rows[i], 0);
	        // Assumes the parent container is an EngineGroupsCtrBO whose parent is a ServerBO.
	        ContainerViewBO.openExecutionClassProperties(
			  (ServerBO)((EngineGroupsCtrBO)getParentCtr()).getParent(), exName);
	    }
    }

    /**
     * handles the click on button events
     */
    public void actionPerformed(ActionEvent ae) {
	    if (ae.getSource() == _go.propertiesButton) {
	        showProperties();
	    }
    }

    /**
     * handles selection events
     */
    public void valueChanged(ListSelectionEvent lse) {
	    // enable/disable show properties button
        boolean enable = _go.exClassesMultiList.getSelectedRowCount() > 0;
        // Re-evaluated on every selection change, so the button is enabled exactly while at least
        // one row is selected.
        _go.propertiesButton.setEnabled(enable);
    }

    /**
     * handles mouse events
     */
    public void mouseClicked(MouseEvent me) {
	    // handles double clicking
        if (me.getClickCount() > 1) {
    	    // Any click count above 1 counts as a double click and opens dialogs for the rows
    	    // selected at that moment.
    	    showProperties();
	    }
    }

    /**
     * This and the other three empty handlers exist only to complete the MouseListener interface.
     */
    public void mouseEntered(MouseEvent me) {
	    // ignore
    }

    public void mouseExited(MouseEvent me) {
	    // ignore
    }

    public void mousePressed(MouseEvent me) {
	    // ignore
    }

    public void mouseReleased(MouseEvent me) {
	    // ignore
    }

}
