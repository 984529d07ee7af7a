package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.SDCInstanceBO;
import com.sybase.aseplugin.go.dlg.AddNodesToAuxServerGOPage;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;

/**
 * Page for the Add Nodes To Auxilliary Server dialog.
 */
class AddNodesToAuxServerPage extends ASEPageController
{
	private AddNodesToAuxServerGOPage _go;
	private IServer[]                 _nodes;
	private ASConnection              _conn;


	/**
	 * Gets the selected nodes.
	 * 
	 * @return the selected nodes, or null if none is selected.
	 */
	public IServer[] getSelectedNodes()
	{
		// Indexes are row positions in the list, in selection order.
		int[] sel = _go.nodesMultiList.getSelectedRows();

		if (sel.length < 1)
			return null;

		IServer[] names = new IServer[sel.length];

		for (int i = 0; i < sel.length; i++)
		{
			// Every row has one column whose user data is the IServer stored in init.
			ASAIconTextUserData column = (ASAIconTextUserData)
				_go.nodesMultiList.getRowAsArray(sel[i])[0];
			names[i] = (IServer) column.getUserData();
		}

		return names;
	}
	
	
	/**
	 * Constructs a new page.
	 * 
	 * @param ds dialog support.
	 * @param parent parent dialog.
	 * @param conn connection to the server.
	 * @param nodes nodes to choose from.
	 */
	public AddNodesToAuxServerPage(SCDialogSupport ds,
	                               AddNodesToAuxServerDialog parent,
	                               ASConnection conn,
	                               IServer[] nodes)
	{
		super(ds, new AddNodesToAuxServerGOPage());
		_conn = conn;
		_nodes = nodes;
		_go = (AddNodesToAuxServerGOPage) getJPanel();
	}

	
	/**
	 * Gets the <code>SDCInstanceSO</code> for a node name.
	 */
	private SDCInstanceSO getSDCInstanceSO(String nodeName)
	{
		// Returns null when no instance BO exists for the name. That null is still passed to
		// getIcon in init.
		SDCInstanceBO bo = ContainerViewBO.getSDCInstanceBO(ContainerViewBO.getServerBO(_conn), nodeName);
		if (bo == null)
			return null;

		return (SDCInstanceSO) bo.getSO();
	}
	
	
	/**
	 * Fills the node list.
	 */
	public void init() throws Exception
	{
		// Base init runs first. The list is cleared so a repeated init does not duplicate rows.
		super.init();
		_go.nodesMultiList.clear();

		ASAIconTextUserData itUserData = null;
		
		for (int i = 0; i < _nodes.length; i++)
		{
			// The lookup uses getName, while the row text shows getNode.
			SDCInstanceSO so = getSDCInstanceSO(_nodes[i].getName());

			itUserData = new ASAIconTextUserData(SDCInstanceBO.getIcon(
			  	_conn.getServerServerName(),
				so),
				  _nodes[i].getNode(), _nodes[i]);
			_go.nodesMultiList.addRow(new Object[]{itUserData});
		}
	}


	/**
	 * Sets the message text.
	 * 
	 * @param text the message to display.
	 */
	public void setMessageText(String text)
	{
		_go.messageLabel.setText(text);
	}
}
