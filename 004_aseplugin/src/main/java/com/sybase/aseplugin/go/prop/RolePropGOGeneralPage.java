/*
 * Builds the general role properties page: the role icon and name, a separator, the role type,
 * password controls, password-expired status and a check list of mapped roles. Each ++i in the
 * constructor opens the next row, so a new row must be inserted in sequence for the rows below to
 * shift. Controls are only created and placed here. Setting values and wiring the buttons happen
 * elsewhere.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class RolePropGOGeneralPage extends ASEBaseGridBagPanel
{
    public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getRoleLargeImage()));
    public ASETextLabel nameTextLabel = new ASETextLabel();
    public ASALabel typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
    /**
     * Unlike the name text label, this one starts with text read from the MSG_ROLE_TYPE resource.
     */
    public ASALabel typeTextLabel = new ASALabel(ASEUtils.getString("MSG_ROLE_TYPE"));
    public ASALabel passwordLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
    public ASACheckBox passwordRequiredCheckBox = new ASACheckBox(ASEUtils.getString("ROLE_PROP_CHKB_REQUIRED"));
    public ASAButton changePasswordButton;
    public ASALabel passwordExpiredLabel;
    public ASALabel passwordExpiredTextLabel;
    public ASAButton expirePasswordButton;
    public ASALabel mappedRolesLabel;
    public ASAMultiCheckList mappedRolesMultiCheckList;

    public RolePropGOGeneralPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);
        // The check box was created at field initialization. Only its mnemonic is set here.
        passwordRequiredCheckBox.setMnemonic(ASEUtils.getMnemonic("ROLE_PROP_MNEM_REQUIRED"));
        changePasswordButton = new ASAButton(ASEUtils.getString("LOGIN_PROP_BTTN_CHANGE_PASSWORD"));
        changePasswordButton.setMnemonic(ASEUtils.getMnemonic("LOGIN_PROP_MNEM_CHANGE_PASSWORD"));
        passwordExpiredLabel = new ASALabel(ASEUtils.getString("LOGIN_PROP_LABC_PASSWORD_EXPIRED"));
        passwordExpiredTextLabel = new ASALabel();
        expirePasswordButton = new ASAButton(ASEUtils.getString("LOGIN_PROP_BTTN_EXPIRE_PASSWORD"));
        expirePasswordButton.setMnemonic(ASEUtils.getMnemonic("LOGIN_PROP_MNEM_EXPIRE_PASSWORD"));
        mappedRolesLabel = new ASALabel(ASEUtils.getString("ROLE_PROP_LABC_MAPPED_ROLES"));
        // The list is built from a one-entry String array holding null. Its header is then removed
        // and sorting turned off, so no column title shows and rows are not reordered by sorting.
        mappedRolesMultiCheckList = new ASAMultiCheckList(new String[] {null});
        mappedRolesMultiCheckList.setTableHeader(null);
        mappedRolesMultiCheckList.setSorting(false);
        // The preferred size goes on the list's scroll pane, because that pane is the component
        // placed in the layout below.
        mappedRolesMultiCheckList.getScrollPane().setPreferredSize(new Dimension(250, 100));

        // Row 0 holds the icon and name, and row 1 the separator. Type, password, expired status
        // and mapped roles follow on rows 2 to 5, with glue on row 6.
        int i = 0;
        add(iconLabel, 0, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(nameTextLabel, 1, i, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        ASASeparator separator = new ASASeparator();
        add(separator, 0, ++i, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(typeLabel, 0, ++i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(typeTextLabel, 1, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(passwordLabel, 0, ++i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(passwordRequiredCheckBox, 1, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(changePasswordButton, 2, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(passwordExpiredLabel, 0, ++i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(passwordExpiredTextLabel, 1, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(expirePasswordButton, 2, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(mappedRolesLabel, 0, ++i, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Adding the scroll pane rather than the list keeps the list scrollable. It spans columns
        // 1 and 2 and takes spare space in both directions.
        add(mappedRolesMultiCheckList.getScrollPane(), 1, i, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

        // Glue weighted 1.0 both ways absorbs any space left after the mapped roles row.
        add(Box.createGlue(), 0, ++i, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

} // end class
