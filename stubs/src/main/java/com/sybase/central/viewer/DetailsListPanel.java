/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCHeader;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCViewerDetailsPanel2;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * The console's details list: a table of the items of a details container, or of the container
 * selected in the tree, one column per heading. Right-click shows an item's context menu and a
 * double-click opens it like a double-click in the tree.
 */
public class DetailsListPanel extends JPanel implements SCViewerDetailsPanel2, SCContainerListener {
    private final SCDetailsContainer _detailsContainer;
    private final ItemTableModel _model = new ItemTableModel();
    private final JTable _table = new JTable(_model);
    private String _name = "Details";
    private Viewer _viewer;
    private Object _shown;

    public DetailsListPanel(SCDetailsContainer container) {
        super(new BorderLayout());
        _detailsContainer = container;
        JScrollPane scroll = new JScrollPane(_table);
        add(scroll, BorderLayout.CENTER);
        scroll.getViewport().addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    creationPopup(e);
                }
            }

            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    creationPopup(e);
                }
            }
        });
        _table.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                popup(e);
            }

            public void mouseReleased(MouseEvent e) {
                popup(e);
            }

            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)) {
                    SCItem item = itemAt(e);
                    if (item != null) {
                        _viewer.doubleClicked(item, 1);
                    }
                }
            }
        });
    }

    public void setPanelName(String name) {
        _name = name;
    }

    public String getPanelName() {
        return _name;
    }

    public SCDetailsContainer getSCDetailsContainer() {
        return _detailsContainer;
    }

    /** Lists the details container's items, or else the items of the tree container given. */
    void show(Viewer viewer, SCContainer treeContainer) {
        _viewer = viewer;
        if (_detailsContainer != null) {
            _detailsContainer.onNotify(viewer.getViewerFrame(), 100, 1);
            _detailsContainer.addContainerListener(this);
            _shown = _detailsContainer;
        } else {
            treeContainer.addContainerListener(this);
            _shown = treeContainer;
        }
        reload();
    }

    /** Stops listening to the container shown. */
    void hidePanel() {
        if (_shown instanceof SCDetailsContainer) {
            ((SCDetailsContainer) _shown).removeContainerListener(this);
        } else if (_shown != null) {
            ((SCContainer) _shown).removeContainerListener(this);
        }
        _shown = null;
    }

    /** A refresh (3) of the details container reads its items again; other events redraw the list. */
    public void containerChanged(SCContainerEvent event) {
        Runnable r = () -> {
            if (event.getType() == 3 && _shown instanceof SCDetailsContainer) {
                ((SCDetailsContainer) _shown).close();
                ((SCDetailsContainer) _shown).onNotify(_viewer.getViewerFrame(), 100, 1);
            }
            reload();
        };
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
        } else {
            SwingUtilities.invokeLater(r);
        }
    }

    private void reload() {
        if (_shown == null) {
            return;
        }
        Enumeration items;
        SCHeader[] headers;
        if (_shown instanceof SCDetailsContainer) {
            items = ((SCDetailsContainer) _shown).getItems();
            headers = ((SCDetailsContainer) _shown).getHeadingInfo();
        } else {
            items = ((SCContainer) _shown).getItems();
            headers = ((SCContainer) _shown).getHeadingInfo();
        }
        List<SCItem> rows = new ArrayList<SCItem>();
        while (items != null && items.hasMoreElements()) {
            Object o = items.nextElement();
            if (o instanceof SCItem) {
                rows.add((SCItem) o);
            }
        }
        _model.set(headers == null ? new SCHeader[0] : headers, rows);
        for (int i = 0; i < _model._headers.length; i++) {
            _table.getColumnModel().getColumn(i).setPreferredWidth(_model._headers[i].getWidth());
        }
    }

    private SCItem itemAt(MouseEvent e) {
        int row = _table.rowAtPoint(e.getPoint());
        return row < 0 ? null : _model._rows.get(row);
    }

    private void popup(MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        SCItem item = itemAt(e);
        if (item == null) {
            creationPopup(e);
            return;
        }
        int row = _table.rowAtPoint(e.getPoint());
        _table.setRowSelectionInterval(row, row);
        JPopupMenu menu = _viewer.contextMenu(item, 1);
        if (menu != null) {
            menu.show(_table, e.getX(), e.getY());
        }
    }

    /** Off the items, a details container's New menu; its commands go to the container. */
    private void creationPopup(MouseEvent e) {
        SCMenu creation = _detailsContainer == null ? null : _detailsContainer.getCreationMenu();
        if (creation == null || creation.getMenuItems().length == 0) {
            return;
        }
        JPopupMenu popup = new JPopupMenu();
        JMenu newMenu = new JMenu("New");
        _viewer.addItems(newMenu, creation.getMenuItems(), id -> _detailsContainer.onCommand(_viewer.getViewerFrame(), id,
                new java.util.Vector().elements(), 1));
        popup.add(newMenu);
        popup.show((java.awt.Component) e.getSource(), e.getX(), e.getY());
    }

    private static class ItemTableModel extends AbstractTableModel {
        SCHeader[] _headers = new SCHeader[0];
        List<SCItem> _rows = new ArrayList<SCItem>();

        void set(SCHeader[] headers, List<SCItem> rows) {
            _headers = headers;
            _rows = rows;
            fireTableStructureChanged();
        }

        public int getRowCount() {
            return _rows.size();
        }

        public int getColumnCount() {
            return _headers.length;
        }

        public String getColumnName(int column) {
            return _headers[column].getText();
        }

        public Object getValueAt(int row, int column) {
            return _rows.get(row).getDisplayName(_headers[column].getId());
        }
    }
}
