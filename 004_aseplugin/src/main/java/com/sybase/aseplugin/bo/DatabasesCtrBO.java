package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.DatabaseMountWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.ServerSO;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * The databases folder. It contains the databases and the proxy, temporary,
 * archive and in-memory database containers.
 *
 */
public class DatabasesCtrBO extends DBsCtrBO {
	/** Command ID of the mount database command. */
	public static final int CMD_MOUNT_DATABASE = 3162;

	private ServerSO _serverSO;

	private DatabasesCtrSO _dbCtrSO;

	public DatabasesCtrBO(ServerBO parent) {
		super(ASEUtils.getString("DNAME_DATABASES"), parent); //$NON-NLS-1$
		// The parent's SO must be a ServerSO, or this cast fails. It is kept for the proxy,
		// archive and in-memory child containers.
		_serverSO = (ServerSO) parent.getSO();
		_dbCtrSO = new DatabasesCtrSO(getConnection());
		// On a cluster, type 5 is set on both this BO and its SO so the two agree. Both are set
		// before the SO is registered below.
		if (_serverSO.isCluster()) {
			setDatabaseCtrType(5);
			_dbCtrSO.setDatabaseType(5);
		}
		setCtrSO(_dbCtrSO);
	}

	/*
	 * @see ASEBaseContainer.getItems
	 */
	public Vector getItems(int sortIndex, Object[] params) throws SQLException {
		// The order is databases, then the proxy container, then the conditional containers. The
		// sort end index covers only the databases, and a null list gives 0 while the containers
		// are still added. For example, 5 databases plus proxy, temp and archive containers give 8
		// items with a sort end index of 5.
		Vector items = new Vector();
		// open the container, always sorted by field 1
		List dbList = _dbCtrSO.open(1, params);
		// Add the database objects
		if (dbList != null) {
			Iterator iter = dbList.iterator();
			while (iter.hasNext()) {
				DatabaseSO dbSO = (DatabaseSO) iter.next();
				DatabaseBO dbObj = new DatabaseBO(this, dbSO);
				items.addElement(dbObj);
			}
		}
		// Add the proxy databases information
		ProxyDatabasesCtrBO pbo = new ProxyDatabasesCtrBO(this, _serverSO);
		items.addElement(pbo);

        // Add the temp database container for 12.5.0.3 or later
        if (getConnection().getVersion().compareTo("12.5.0.3") >= 0) {
            TempDBsCtrBO tempDBsCtr = new TempDBsCtrBO(this);
            items.addElement(tempDBsCtr);
        }

		if (getConnection().isArchiveDBApplicable()){
			ArchiveDatabasesCtrBO archiveDatabasesCtrBO = new ArchiveDatabasesCtrBO(this, _serverSO);
			items.addElement(archiveDatabasesCtrBO);
		}
		if (getConnection().isIMDBApplicable()) {
			IMDatabasesCtrBO imdbCtr = new IMDatabasesCtrBO(this, _serverSO);
			items.addElement(imdbCtr);
		}
		//setSortEndIndex to skip container sort
		setSortEndIndex(dbList != null ? dbList.size() : 0);
		return items;
	}

	/* (non-Javadoc)
	 * @see com.sybase.aseplugin.bo.DBsCtrBO#getContextButtons()
	 */
	public ASEToolBarButton[] getContextButtons() {
		ASEToolBarButton button = new ASEToolBarButton(
				CMD_MOUNT_DATABASE, DatabaseBO.MOUNT_DATABASE_ICON, ASEUtils
						.getString("MSG_MOUNT_DATABASE"), ASEUtils
						.getString("MSG_MOUNT_DATABASE_HINT"));
		return new ASEToolBarButton[]{button};
	}

	/* (non-Javadoc)
	 * @see com.sybase.aseplugin.bo.ASEBaseContainer#getEnabledContextCmdIds()
	 */
	public int[] getEnabledContextCmdIds() {
		return new int[]{CMD_MOUNT_DATABASE};
	}

	@Override
	public void onCommand(JFrame frame, int cmdId, Enumeration items,
			int itemIndex) {
		switch (cmdId) {
		case CMD_MOUNT_DATABASE:
			// Mounting uses a fresh container SO and a database SO with an empty name, not the
			// registered _dbCtrSO.
			DatabasesCtrSO dbSO = new DatabasesCtrSO(getConnection());
			DatabaseSO databaseSO = new DatabaseSO(getConnection(), "", dbSO);
			// show mount wizard
			ASEBaseDialog2.showDialog(frame,
					new DatabaseMountWizard(databaseSO, this, "all"));
			break;
		default:
			super.onCommand(frame, cmdId, items,itemIndex);
			break;
		}
	}

}
