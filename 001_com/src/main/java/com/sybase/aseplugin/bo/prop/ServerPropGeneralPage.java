/*
 * Read-only page that shows the server's name, type, version, build details, state icon, character
 * set, language, sort order and installed licenses. The constructor fills most labels straight
 * from the ServerSO connection. init, which can throw SQLException, queries each license and fills
 * the license label. The class itself has no editing or apply logic.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.ServerPropGOGeneralPage;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;

class ServerPropGeneralPage
extends ASEBasePropertiesPage2 {
    // Graphics objects
    private ServerPropGOGeneralPage _go;

    public ServerPropGeneralPage(ServerProperties parent, ServerSO so) {
        super(parent, new ServerPropGOGeneralPage(), MessageText.getString("MSG_GENERAL"));
        // now initialize the components after the super class has been called
        this._go = (ServerPropGOGeneralPage) this.getJPanel();
        // add retrieved data to display
        this._go.nameTextLabel.setText(so.getName());
        this._go.typeTextLabel.setText(so.getConnection().getServerType());
        this._go.versionTextLabel.setText(so.getConnection().getVersion());
        this._go.releaseTypeTextLabel.setText(so.getConnection().getReleaseType());
        this._go.buildPlatformTextLabel.setText(so.getConnection().getPlatform());
        this._go.buildOSTextLabel.setText(so.getConnection().getOperatingSystem());

        // Turns the build option into readable text: a value starting with "OPT" becomes the
        // optimized message, "FB" the feedback-optimized message, and anything else is shown
        // unchanged. A non-empty second build string is appended in parentheses, so "OPT" with "x"
        // shows the optimized text followed by " (x)".
        String buildOption = so.getConnection().getBuild2();
        if (buildOption.startsWith("OPT"))
            buildOption = MessageText.getString("MSG_OPTIMIZED");
        else if (buildOption.startsWith("FB"))
            buildOption = MessageText.getString("MSG_FEEDBACK_OPTIMIZED");
        String buildOption2 = so.getConnection().getBuild1();
        if (buildOption2 != null && buildOption2.length() > 0)
            buildOption += " (" + buildOption2 + ")";
        this._go.buildOptionTextLabel.setText(buildOption);
        this._go.buildDateTextLabel.setText(so.getConnection().getBuildDate());
        // A warning icon is shown when ASConnection reports this server name as shut down, and the
        // normal icon otherwise.
        if (ASConnection.isShutdownServer(so.getName()))
            this._go.iconLabel.setIcon(new ImageIcon(ASEImages.getServerWarnLargeImage()));
        else
            this._go.iconLabel.setIcon(new ImageIcon(ASEImages.getServerLargeImage()));
        this._go.charSetMultiLineLabel.setText(so.getConnection().getCharSetDescription());
        this._go.languageTextLabel.setText(so.getConnection().getLanguage());
        this._go.sortOrderMultiLineLabel.setText(so.getConnection().getSortOrderDescription());
    }

    /**
     * Returns the help ID of the current property sheet panel.
     *
     * @return string with the help ID for the server
     */
    public String getHelpID() {
        return "HELP_SERVER_PROP_GENERAL_1252";
    }

    /**
     * Checks each license key in the fixed order of the array below against the connection. The
     * localized names of those present are joined with ", ", and the label is empty when none is
     * present. Each key also serves as the message key for its display name.
     */
    public void init() throws SQLException {
        // check for the following license and returns true if exists
        String ason = "ASE_SERVER";
        String asbe = "ASE_SBE";
        String dev = "ASE_DEV";
        String asm = "ASE_ASM";
        String dirs = "ASE_DIRS";
        String dtm = "ASE_DTM";
        String ejb = "ASE_EJB";
        String ha = "ASE_HA";
        String efts = "ASE_EFTS";
        String java = "ASE_JAVA";
        String msg = "ASE_MESSAGING";
        String web = "ASE_WEBSERVICES";
        String xfs = "ASE_XFS";
        String xml = "ASE_XML";
        String xray = "ASE_XRAY";
        String enc = "ASE_ENCRYPTION";
        String[] licenses = {
                ason, asbe, dev, asm, dirs, dtm, ejb, ha, efts, java,
                msg, web, xfs, xml, xray, enc
                };
        Vector v = new Vector();
        for (int i = 0; i < licenses.length; i++) {
            if (this.getConnection().hasLicense(licenses[i])) {
                v.add(MessageText.getString(licenses[i]));
            }
        }
        // d starts empty so the first name gets no leading separator. For example, licenses A and
        // B give "A, B".
        String d = "";
        String textLicense = "";
        Iterator iter = v.iterator();
        while (iter.hasNext()) {
            String lic = (String) iter.next();
            textLicense += d + lic;
            d = ", ";
        }
        this._go.licenseMultiLineLabel.setText(textLicense);
    }
}
