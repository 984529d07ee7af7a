/*
 * Builds the Proxy Table Wizard page that shows the remote server and database and holds a list of
 * remote tables. The constructor creates every widget and lays them out in grid rows counted by a
 * local row variable. The value labels, the scroll pane and the filter check box are public
 * fields, so wizard code elsewhere fills and reads them. The scroll pane is created with no view
 * here, so the table list it shows comes from outside this class.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * ASEPlugin Proxy Table Wizard remote table page.
 */
public class ProxyTableWizGORemoteTablePage extends ASEBaseWizGOPage {

    /** The scroll pane holding the list of remote tables */
    public ASAScrollPane scrollPane;
 
    /** The remote server name text label */
    public ASETextLabel remSrvTextLabel;

    /** The remote database name text label */
    public ASETextLabel remDBTextLabel;

    /** Checkbox to turn on the filter of system tables */
    public ASACheckBox filterSystemTableCheckBox;

    /**
     * Constructor.
     */
    public ProxyTableWizGORemoteTablePage() {

        // Passes the proxy table wizard image to the base page before any widgets are added.
        super(ASEImages.getProxyTableWizardImage());

        ASALabel remSrvLabel = new ASALabel(MessageText.getString(
            "LABC_REMOTE_SERVER"));
        remSrvTextLabel = new ASETextLabel();

        ASALabel remDBLabel = new ASALabel(MessageText.getString(
            "LABC_REMOTE_DATABASE"));
        remDBTextLabel = new ASETextLabel();

        ASEMultiLineLabel selectTablesLabel = new ASEMultiLineLabel(
            MessageText.getString(
                    "PROXY_TABLE_WIZ_REMOTE_TABLES_PAGE_SENT_SELECT_TABLES"));

        scrollPane = new ASAScrollPane();
        // The preferred size of 300 by 100 pixels sets the list area; weighty 0 in its add call
        // below keeps it from growing taller.
        scrollPane.setPreferredSize(new Dimension(300, 100));

        filterSystemTableCheckBox = new ASACheckBox(
            MessageText.getString("LABC_CHKB_FILTER_SYSTEM_TABLES"));

        // Row index for the grid: an add with row++ places a widget and then advances, so a
        // caption and its value share a row because only the second call increments.
        int row = 0;

        // The arguments follow the GridBagConstraints constructor order (x, y, width, height,
        // weightx, weighty, anchor, fill, insets, ipadx, ipady); the caption sits in column 1 with
        // width 1.
        add(remSrvLabel, 1, row, 1, 1, 1.0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Width 0 is GridBagConstraints.REMAINDER, so the value label takes the rest of the row
        // after its caption; row++ then moves to row 1 for the database line.
        add(
            remSrvTextLabel, 2, row++, 0, 1, 1.0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(remDBLabel, 1, row, 1, 1, 1.0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(
            remDBTextLabel, 2, row++, 0, 1, 1.0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(
            selectTablesLabel, 1, row++, 0, 1, 1.0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(
            scrollPane, 1, row++, 0, 1, 0.0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // The check box starts in column 2, under the value labels rather than the captions, and
        // takes row 4 below the list.
        add(
            filterSystemTableCheckBox, 2, row++, 0, 1, 0.0, 0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // Glue with both weights 1.0 and fill BOTH takes the spare space so the rows above stay at
        // the top; ++row puts it at row 6, leaving row 5 empty, and GridBagLayout gives an empty
        // row no height.
        Component glue = Box.createGlue();
        add(
            glue, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }

}
