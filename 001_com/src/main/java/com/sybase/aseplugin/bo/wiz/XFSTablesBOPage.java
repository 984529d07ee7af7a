package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGOXFSTablesPage;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

class XFSTablesBOPage extends ASEBaseWizardPage2
{
    /** tables of XFS info: icon, xfs name, filename, recurse
     */
    private Vector    tableVector = new Vector();
    private Vector    headings = new Vector();

    /** tables of xfs files
     */
   
    public JTable      _tblFiles;

    /** icon that represents a file
     *
     */
    private Icon        _icoFileIcon;
    private Icon        _icoDirIcon;
    private ProxyTableWizard    _parent;
    private TableSO             _so;

    /** table model
     */
    public JLabelTableModel tableModel;

    private ProxyTableWizGOXFSTablesPage _go;

    /** constructor
     *  Constructor of the XFS Tables Page of Proxy Table Wizard.
     *  This page is used to list which directory(ies) or file(s)
     *  to query for being remote table(s).
     */
    public XFSTablesBOPage(ProxyTableWizard w)
    {
        super(w,
              new ProxyTableWizGOXFSTablesPage(),
              MessageText.getString("MSG_PROXYTABLE_WIZ_PAGE5c"));
        _parent = w;

        // initialization
        _so    = (TableSO)getSO();
        _go = (ProxyTableWizGOXFSTablesPage)getJPanel();
        // Only one row exists at first, so delete starts disabled.
        _go.delButton.setEnabled(false);

        // create ImageIcon for the file or directory
        _icoFileIcon = new ImageIcon(ASEImages.getFileImage()) {
            // The icon's string form is "file" or "directory".
            public String toString() {
                return "file";
            }
        };

        _icoDirIcon = new ImageIcon(ASEImages.getFolderImage()) {
            public String toString() {
                return "directory";
            }
        };


        // construct the headings and the vector


        headings = new Vector();
        // get message for "Type" for display in the table
        headings.addElement(MessageText.getString("MSG_TYPE"));
        headings.addElement
            (MessageText.getString("MSG_TABLE_TYPE") + " " + MessageText.getString("MSG_NAME"));
        headings.addElement(MessageText.getString("DISP_FILENAME_TEXT"));
        headings.addElement(MessageText.getString("DISP_RECURSE_TEXT"));


        // The table starts with one blank file row: icon, name, filename, recurse false, in
        // heading order.
        tableVector = new Vector();
        Vector row = new Vector();
        row.addElement(_icoFileIcon);
        row.addElement("");
        row.addElement("");
        row.addElement(new Boolean(false));
        tableVector.addElement(row);

        // construct the table model
        tableModel = new JLabelTableModel(headings, tableVector);

        _tblFiles = new JTable(tableModel) {
                public boolean isCellEditable(int row, int column) {
                    // Only column 3 (recurse) is gated: it can be edited only on directory rows.
                    if (column== 3)
                        return (isFolder(row));
                    else
                        return(true);
                }
            };
        _tblFiles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Columns are looked up by header value, so this text must match the heading built above
		// exactly.
		_tblFiles.getColumn(MessageText.getString("MSG_TABLE_TYPE") + " " + 
        		   MessageText.getString("MSG_NAME"))
            .setCellEditor(new DefaultCellEditor(new JTextField()));
		_tblFiles.getColumn(MessageText.getString("DISP_FILENAME_TEXT"))
            .setCellEditor(new DefaultCellEditor(new JTextField()));

        _go.tablesScrollPane.getViewport().setView(_tblFiles);


        // listens if users click on icon
        _tblFiles.addMouseListener(
            new MouseAdapter() {
                public void mouseReleased(MouseEvent evt) {
                    Point point = evt.getPoint();
                    int row = _tblFiles.rowAtPoint(point);
                    int col = _tblFiles.columnAtPoint(point);

                    int nrows = _tblFiles.getRowCount();

                    // Only clicks on the icon column toggle file/directory; rowAtPoint gives -1
                    // below the last row.
                    if ((col == 0) && (row != -1) && (row < nrows)) {
                        // toggle the entry
                        _tblFiles.editCellAt(row, col, evt);
                        _tblFiles.isEditing();
                        toggleFileIcon(row);
                        // Tells the table the row changed so the new icon and recurse value are
                        // repainted.
                        tableModel.fireTableDataChanged();
                    }
                    else
                        evt.consume();
                }
            }
            );

        setupColWidth();

        // listener for both add and delete button
        _go.addButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Vector row = new Vector();
                    row.addElement(_icoFileIcon);
                    row.addElement("");
                    row.addElement("");
                    row.addElement(new Boolean(false));
                    tableModel.addRow(row);
                    tableModel.fireTableDataChanged();
                    
                    // After an add there are at least two rows, so one may be deleted.
                    _go.delButton.setEnabled(true);
                }
            }
            );
        _go.delButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int row = _tblFiles.getSelectedRow();
                    int nrows = _tblFiles.getRowCount();
                    tableModel.removeRow
                        ((row != -1) && (row < nrows) ? row : nrows -1);
                    tableModel.fireTableDataChanged();

                    // nrows was counted before removal, so nrows - 1 rows remain; with 2 rows, one
                    // delete leaves 1 and disables the button so the last row stays.
                    _go.delButton.setEnabled((nrows - 1) != 1);
                }
            }
            );
    }

    /*-------------------------------------------------------------------
     | Wizard button functions
     +------------------------------------------------------------------*/

    /** User will see this page first then wait for
     *  them to make modification
     *  @return always true
     */
    public boolean onSetActive()
    {
		_tblFiles.requestFocus();
        return true;
    }

    /** check if all xfs column are filled out.
     *  @return true if xfs protocols and files name are filled.
     */
    private boolean isInformationComplete()
    {
        boolean complete = true;

        // With zero rows the loop never runs and the table counts as complete.
        for (int i = 0; i < tableModel.getRowCount(); i ++)
        {
            // Columns 1 (name) and 2 (filename) must be non-empty Strings; the first empty one
            // stops the scan.
            if (((String)tableModel.getValueAt(i,1)).equals("") ||
                ((String)tableModel.getValueAt(i,2)).equals(""))
            {
                complete = false;
                break;
            }
        }
        return complete;
    }

    /** Toggle icon from directory to file and vice versa.
     * @param row  the row of icon that to be toggled.
     */
    final void toggleFileIcon(int row)
    {
        if (isFolder(row)) { // icon is directory
            // Recurse is cleared before switching back to a file, so a file row never keeps
            // recurse set to true.
            tableModel.setValueAt(new Boolean(false), row, 3);
            tableModel.setValueAt(_icoFileIcon, row, 0);
        } else {
            tableModel.setValueAt(_icoDirIcon, row, 0);
        }
    }

    protected boolean isFolder(int row) {
        // Directory state lives only in the icon stored in column 0, so this is an identity check
        // against the one directory icon instance.
        return (((Icon)tableModel.getValueAt(row, 0)) == _icoDirIcon);
    }

    public void setupColWidth()
    {
        // Widths follow column order: type, name, filename, recurse.
        _tblFiles.getColumnModel().getColumn(0).setPreferredWidth(20);
        _tblFiles.getColumnModel().getColumn(1).setPreferredWidth(100);
        _tblFiles.getColumnModel().getColumn(2).setPreferredWidth(140);
        _tblFiles.getColumnModel().getColumn(3).setPreferredWidth(40);
    }

    /*-------------------------------------------------------------------
     | Actions performed for choosing NEXT button
     +------------------------------------------------------------------*/
    /** If xfs tables are not filled out correctly then post a warning and
     *  stay on the page, i.e. when an xfs or table name is left empty.
     */
    public int onWizardNext()
    {
        try {
            // This commits a cell still being edited so its text is checked below; JTable returns
            // no editor when nothing is being edited, hence the caught NullPointerException.
            _tblFiles.getCellEditor().stopCellEditing();
        } catch (NullPointerException npe) {}

        if (!isInformationComplete())
        {
            JOptionPane.showMessageDialog
                (_parent.getJDialog(),
                 MessageText.getString("ERR_PROXY_TABLE_WIZ_MISSING_XFS_INFO"),
                 MessageText.getString("ERR_REQUIRED_INFO_MISSING"),
                 JOptionPane.WARNING_MESSAGE);
            return -1;
        }
        return 0;
    }


}
