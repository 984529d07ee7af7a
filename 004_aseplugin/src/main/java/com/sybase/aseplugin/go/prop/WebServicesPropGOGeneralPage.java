/*
 * Builds the general properties page for a web service. It shows an icon and name, a fixed type
 * caption, and the WSDL URI. It also has a hidden server row, database, proxy table and owner
 * rows, and an editable timeout in milliseconds. Only the timeout is a text field; every other
 * value is a label that starts without text, left for the owning code to set. Separators group the
 * rows, and a closing glue cell absorbs spare space so the rows stay at the top.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class WebServicesPropGOGeneralPage extends ASEBaseGridBagPanel
{
    public ASALabel     iconLabel;
    public ASETextLabel nameTextLabel;

    public ASALabel     typeLabel;
    public ASALabel     typeTextLabel;

    public ASALabel     wsdlLabel;
    public ASETextLabel wsdlTextLabel;

    public ASALabel     sdsLabel;
    public ASETextLabel sdsTextLabel;

    public ASALabel     dbLabel;
    public ASALabel     dbTextLabel;

    public ASALabel     tableLabel;
    public ASALabel     tableTextLabel;

    public ASALabel     ownerLabel;
    public ASALabel     ownerTextLabel;

    public ASALabel     timeoutLabel;
    public ASETextField timeoutTextField;

    public WebServicesPropGOGeneralPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // Grid row counter. Each caption is placed at the current row and its value component
        // post-increments it, so each pair shares one row.
        int rows = 0;
        iconLabel = new ASALabel(new ImageIcon(ASEImages.getServiceLargeImage()));
        nameTextLabel = new ASETextLabel();

        typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
        typeTextLabel = new ASALabel(ASEUtils.getString("DNAME_WEBSERVICES"));

        // Url stuff
        wsdlLabel = new ASALabel(ASEUtils.getString("DISP_WSDL_URI") + ":");
        wsdlTextLabel = new ASETextLabel();

        sdsLabel = new ASALabel(ASEUtils.getString("WS_CONSUMER_WIZ_SUMMARY_LABC_SDS_SERVER") + ":");
        sdsTextLabel = new ASETextLabel();

        // sds is not shown
        sdsLabel.setVisible(false);
        sdsTextLabel.setVisible(false);

        // Proxy table stuff.
        dbLabel = new ASALabel(ASEUtils.getString("MSG_DATABASE_NAME") + ":");
        // These three value labels start with only an icon taken from DatabaseBO, TableBO and
        // UserBO, aligned left. Text set on them later appears next to that icon.
        dbTextLabel = new ASALabel(DatabaseBO.LOCAL_DATABASE_ICON, SwingConstants.LEFT);

        tableLabel = new ASALabel(ASEUtils.getString("DNAME_PROXYTABLE") + ":");
        tableTextLabel = new ASALabel(TableBO.PROXY_TABLE_ICON, SwingConstants.LEFT);

        ownerLabel = new ASALabel(ASEUtils.getString("MSG_OWNER") + ":");
        ownerTextLabel = new ASALabel(UserBO.USER_ICON, SwingConstants.LEFT);

        // timeout page.
        timeoutLabel = new ASALabel(ASEUtils.getString("DISP_TIMEOUT_TEXT") + " (" + ASEUtils.getString("MILLISECOND") + "):");
        timeoutTextField = new ASETextField();

        add(iconLabel, 0, rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(nameTextLabel, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(new ASASeparator(), 0, rows++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(typeLabel, 0, rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The type value spans the rest of the row, but with NONE fill and no weight it keeps its
        // preferred width.
        add(typeTextLabel, 1, rows++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        add(new ASASeparator(), 0, rows++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Url stuff
        add(wsdlLabel, 0, rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(wsdlTextLabel, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(sdsLabel, 0, rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(sdsTextLabel, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Proxy table stuff.
        add(dbLabel, 0, rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(dbTextLabel, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(tableLabel, 0, rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(tableTextLabel, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(ownerLabel, 0, rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(ownerTextLabel, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Timeout page.
        add(timeoutLabel, 0, rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The timeout field has a horizontal weight and fill, so it widens with the page like the
        // other value components.
        add(timeoutTextField, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        Component glue = Box.createGlue();
        // The glue's full weights and lack of insets let it take all leftover space. Without it,
        // GridBagLayout would center the rows vertically, since no other row has vertical weight.
        add(glue, 0, rows++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
