/*
 * Builds a table of log-space figures for each database on the server. init must run before
 * repaintTable: it attaches the table to the GO page's scroll viewport, loads the data through
 * getLogData, and sets a five-column model of name, total, used, free and a percentage icon.
 * getLogData lists the databases and then reads each one's segments into a LogSpaceDataSO; a
 * database that fails is reported and left out. Releasing the mouse on the header rebuilds the
 * percentage icons at the column's current width.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.LogSpaceDlgGOPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.LogSpaceDataSO;
import com.sybase.aseplugin.so.SegmentsCtrSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

class LogSpaceDialogBOPage extends ASEPageController {

    private ServerSO _serverSO;
    private LogSpaceDlgGOPage _go;
    /**
     * Null until init; repaintTable loops over its size, so it depends on init having run.
     */
    private Vector logdata = null;
    private JTable tablev = new JTable();

    public LogSpaceDialogBOPage(SCDialogSupport sCDialogSupport, LogSpaceDlgGOPage go, ServerSO soServer) {
	super(sCDialogSupport, go);
	_go = go;
	_serverSO = soServer;
    }

    public String getHelpID() {
	return "HELP_SERVER_DLG_SERVER_LOG_SPACE_1252";
    }

    public void init() {
	_go.scroll.getViewport().add(tablev);
	logdata = getLogData();

	Vector vTitle = new Vector();
	String titleDatabase = MessageText.getString("DISP_DATABASE_TEXT");
	String titleTotal = MessageText.getString("DISP_TOTAL_MB_TEXT");
	String titleUsed = MessageText.getString("DISP_USED_MB_TEXT");
	String titleFree = MessageText.getString("DISP_FREE_MB_TEXT");
	String titlePercent = MessageText.getString("MSG_USED");

	vTitle.add(titleDatabase);
	vTitle.add(titleTotal);
	vTitle.add(titleUsed);
	vTitle.add(titleFree);
	vTitle.add(titlePercent);
	JLabelTableModel tableModel = new JLabelTableModel(vTitle, getTableData(logdata));
	tablev.setModel(tableModel);
	// Cells holding JLabel values, here the database names, are drawn by MyCellRenderer.
	tablev.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
	tablev.getColumn(titleDatabase).setPreferredWidth(200);
	JTable tablevtemp = tablev;
	// A mouse release on the header ends a column drag or resize, which is when the icon widths
	// need rebuilding.
	MouseAdapter listMouseListener = new MouseAdapter() {
	    public void mouseReleased(MouseEvent mouseevent) {
		repaintTable();
	    }
	};
	tablev.getTableHeader().addMouseListener(listMouseListener);
    }

    public void repaintTable() {
	String titlePercent = MessageText.getString("MSG_USED");
	TableColumn columnTemp = tablev.getColumn(titlePercent);
	// The index is looked up by title each time because a header drag can move the column.
	int index = tablev.getColumnModel().getColumnIndex(titlePercent);
	int width = columnTemp.getWidth();
	for (int i = 0; i < logdata.size(); i++) {
	    PercentageIcon pcgIcon = (PercentageIcon) tablev.getValueAt(i, index);
	    // Each icon is replaced by one with the same value and the new column width; for example,
	    // a 40 value in a column resized to 120 pixels becomes new PercentageIcon(40, 120).
	    tablev.setValueAt(new PercentageIcon(pcgIcon.getValue(), width), i, index);
	}

	tablev.repaint();
    }

    private Vector getLogData() {
	ASConnection _asc = _serverSO.getConnection();
	DatabasesCtrSO _dctr = new DatabasesCtrSO(_asc);
	Vector logData = new Vector();
	List _db = null;
	try {
	    _db = _dctr.getNormalDBList(1);
	} catch (SQLException sqlexception) {
	    Support.showDetailsError(null, getClass(), getJDialog(), sqlexception
		    .getMessage(), sqlexception);
	    // When the database list cannot be read, the error is shown and an empty Vector is
	    // returned, so the table gets no rows.
	    return logData;
	}
	Iterator iterator = _db.iterator();
	// Walks the database list; the loop ends only when the iterator is exhausted.
	do {
	    if (!iterator.hasNext())
		break;
	    DatabaseSO _dbso = (DatabaseSO) iterator.next();
	    SegmentsCtrSO _sctls = new SegmentsCtrSO(_asc, _dbso);
	    try {
		List _s = _sctls.open(1);
		logData.addElement(new LogSpaceDataSO(_asc, _dbso.getName(), _s, DatabaseBO.getIcon(_dbso)));
	    } catch (SQLException sqlexception1) {
		Support.showDetailsError(null, getClass(), getJDialog(), sqlexception1
			.getMessage(), sqlexception1);
	    }
	} while (true);
	return logData;
    }

    /**
     * Every row gets the local database icon, and the name is left-aligned.
     */
    private Vector getTableData(List logData) {
	Vector vData = new Vector();
	for (Iterator datai = logData.iterator(); datai.hasNext();) {
	    LogSpaceDataSO soTemp = (LogSpaceDataSO) datai.next();
	    Vector vrow = new Vector();
	    ImageIcon icon = DatabaseBO.LOCAL_DATABASE_ICON;
	    vrow.addElement(new JLabel(soTemp.getName(), icon, JLabel.LEFT));
	    vrow.addElement(soTemp.getTotal());
	    vrow.addElement(soTemp.getUsed());
	    vrow.addElement(soTemp.getFree());
	    vrow.addElement(new PercentageIcon(soTemp.getPercentage()));
	    vData.addElement(vrow);
	}

	return vData;
    }
}
