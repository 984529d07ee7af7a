/*
 * Shows the code of a container's object in a read-only editor as one details tab. The viewer
 * framework calls onOpen with the container, and only the first call builds the editor, loads the
 * text through the container's code SO and lays it out. The refresh and activation callbacks do
 * nothing, so the text is not reloaded while the panel lives. releaseAllResources destroys the
 * editor and drops the container and viewer references.
 */
package com.sybase.aseplugin.bo;

import com.sybase.asa.ASAEditor;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.SOCodeItemInterface;
import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsPanel;
import com.sybase.central.SCViewerManager;
import com.sybase.util.DialogUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.SQLException;

import javax.swing.JPanel;

/**
 * Details panel that shows an object's code in a read-only editor.
 */
class CodeDetailsPanel extends JPanel implements SCDetailsPanel {

    private final static String ALT_D_KEY_PRESS = "ALT_D_KEY_PRESS";

    private SCViewerManager _viewerManager = null;
    private String _panelName = "";
    private ASEBaseCodeContainer _container = null;
    /**
     * Set on the first onOpen and never cleared in this class, so the editor is built at most once
     * per panel.
     */
    private boolean _isOpen = false;

    private ASAEditor _editor = null;

    /**
     * Default constructor.
     */
    CodeDetailsPanel() {
        super();

        _panelName = MessageText.getString("TABP_CODE");
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.central.SCDetailsPanel#setViewerManager(com.sybase.central.SCViewerManager)
     */
    public void setViewerManager(SCViewerManager vm) {
        _viewerManager = vm;
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.central.SCDetailsPanel#onOpen(com.sybase.central.SCContainer)
     */
    public void onOpen(SCContainer cont) {

        // A second open, for the same or another container, returns here and keeps the code
        // already shown.
        if (_isOpen == true) {
            return;
        }

        _isOpen = true;

        // The container must be an ASEBaseCodeContainer; any other type makes this cast throw
        // ClassCastException.
        _container = (ASEBaseCodeContainer)cont;

        // create the editor
        _editor = new ASAEditor(true);
        // The editor is read-only, so the text from getCode below cannot be edited in this panel.
        _editor.setEditable(false);

        // get the code
        try {

            // Fetching the code may throw SQLException; the editor exists by then, so
            // releaseAllResources must still destroy it.
            SOCodeItemInterface si = _container.getCodeSO();
            _editor.setText(si.getCode());
            
            // A single grid cell that spans the rest of the panel, with weights of 1, lets the
            // scroll pane grow in both directions as the panel resizes.
            setLayout(new GridBagLayout());

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.insets = new Insets(3, 2, 2, 2);
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.gridheight = GridBagConstraints.REMAINDER;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.weightx = 1;
            gbc.weighty = 1;

            // The scroll pane that wraps the editor is added, not the editor itself, so long code
            // can scroll.
            add(_editor.getScrollPane(), gbc);
        } 

        catch (SQLException e) {
            // On failure the layout and add steps above are skipped, so the panel stays empty and
            // only the error is shown.
            Support.showDetailsError(this.getClass(), e.getMessage(), e);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.central.SCDetailsPanel#onSetActive()
     */
    public void onSetActive() {

        // do nothing
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.central.SCDetailsPanel#onKillActive()
     */
    public void onKillActive() {

        // do nothing
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.central.SCDetailsPanel#refresh()
     */
    public void refresh() {

        // do nothing
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.central.SCDetailsPanel#setPanelName(java.lang.String)
     */
    public void setPanelName(String name) {
        _panelName = name;
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.central.SCDetailsPanel#getPanelName()
     */
    public String getPanelName() {
        return _panelName;
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.central.SCDetailsPanel#releaseResources()
     */
    public void releaseResources() {

        // do nothing
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.central.SCDetailsPanel#releaseAllResources()
     */
    public void releaseAllResources() {

        // The null check covers a panel that was never opened or was released already.
        if (_editor != null) {
            _editor.destroy();
            _editor = null;
        }
        _container = null;
        _viewerManager = null;
        DialogUtils.removeComponents(this);
    }
}
