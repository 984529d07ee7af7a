/*
 * Lays out the first Resource Limit Wizard page, where a login, an application and a time range
 * are chosen in three combo boxes below two text blocks. The constructor builds and places every
 * control, and the three setters fill the combo boxes afterwards from vectors of strings given by
 * the caller. The login and application lists each start with a localized "all" entry at index 0,
 * which is selected after loading. Only the application box is editable, so a name not in its list
 * can be typed.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.Box;

/**
 * ResourceLimitWizGOPage1: This class provides the panel for the first page in the Resource Limit Wizard.
 *
 */
public class ResourceLimitWizGOPage1 extends ASEBaseWizGOPage {
    public ASEMultiLineLabel   welcomeMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("RESOURCELIMIT_WIZ_SENT_WELCOME"));

    public ASEMultiLineLabel    nameMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_RESOURCELIMIT_WIZ_NAME"));


    public ASALabel loginnameLabel;
    public ASAComboBox loginnameComboBox = new ASAComboBox();

    public ASALabel appnameLabel;
    public ASAComboBox appnameComboBox;

    public ASALabel rangenameLabel;
    public ASAComboBox rangenameComboBox;

    public ResourceLimitWizGOPage1() {
        super(ASEImages.getResourceLimitWizardImage());

        loginnameLabel = new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_NAME"));
        loginnameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_RESOURCELIMIT_NAME"));
        loginnameLabel.setLabelFor(loginnameComboBox);

        appnameLabel = new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_APPNAME"));
        appnameComboBox = new ASAComboBox();
        appnameComboBox.setEditable(true);
        appnameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_RESOURCELIMIT_APPNAME"));
        appnameLabel.setLabelFor(appnameComboBox);

        rangenameLabel = new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_WIZ_RANGENAME"));
        rangenameComboBox = new ASAComboBox();
        rangenameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_RESOURCELIMIT_RANGENAME"));
        rangenameLabel.setLabelFor(rangenameComboBox);

        // Each y++ moves to the next grid row after the last control on that row, so a label and
        // its combo box share a row at columns 1 and 2.
        int y = 0;
        add (welcomeMultiLineLabel,   1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add (nameMultiLineLabel,   1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add (loginnameLabel,     1, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add (loginnameComboBox,     2, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add (appnameLabel,     1, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add (appnameComboBox,     2, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The range label advances the row itself, so its combo box gets a full-width row of its
        // own instead of sitting beside the label.
        add (rangenameLabel,     1, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add (rangenameComboBox,     1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


        add (Box.createGlue(), 1, y++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,  INSETS_NONE, 0, 0);
    }

    /**
     * Appends without clearing, so each call adds to the items already present, and an empty
     * vector leaves only the "all users" string. The first entry is a plain String while every
     * login after it is an icon-text item with the login icon, so code reading the selection may
     * get either type.
     */
    public void setLoginNames (Vector vNames) {
        String sTmp;
        sTmp = ASEUtils.getString("RESOURCELIMIT_ALL_USERS");
        loginnameComboBox.addItem (sTmp);
        for (int i = 0; i < vNames.size(); i++) {
            sTmp = (String) vNames.elementAt(i);
            ASAIconTextData d = new ASAIconTextData (LoginBO.LOGIN_ICON, sTmp);
            loginnameComboBox.addItem (d);
        }
        loginnameComboBox.setSelectedIndex(0);
    }

    public void setAppNames (Vector vNames) {
        String sTmp;
        sTmp = ASEUtils.getString("RESOURCELIMIT_ALL_APPLICATIONS");
        appnameComboBox.addItem(sTmp);
        for (int i = 0; i < vNames.size(); i++) {
            sTmp = (String) vNames.elementAt(i);
            ASAIconTextData d = new ASAIconTextData (sTmp);
            // Empty names are skipped, but the all-applications entry is still added first.
            if (!sTmp.equals(""))
                appnameComboBox.addItem(d);
        }
        appnameComboBox.setSelectedIndex(0);
    }

    /**
     * Adds each time range as text with no icon and no leading "all" entry.
     */
    public void setTimeRangeNames (Vector vNames) {
        String sTmp;
        for (int i = 0; i < vNames.size(); i++) {
            sTmp = (String)vNames.elementAt(i);
            ASAIconTextData d = new ASAIconTextData (sTmp);
            rangenameComboBox.addItem (d);
        }
        loginnameComboBox.setSelectedIndex(0);
    }

}
