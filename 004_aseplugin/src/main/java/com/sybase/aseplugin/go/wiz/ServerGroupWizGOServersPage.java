/*
 * Builds the Servers page of the server group wizard: an explanatory label, a check list of
 * servers with four columns, and a Clear All button. Every widget is a public field created and
 * placed in the constructor, and the page attaches no listeners and adds no list rows itself.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * The panel associated with the Servers page of the Server Group wizard.
 *
 */
public class ServerGroupWizGOServersPage extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel  infoMultiLineLabel;
    public ASAMultiCheckList serversMultiCheckList;
    public ASAButton         clearAllButton;

    public ServerGroupWizGOServersPage()
    {
        super(ASEImages.getServerGroupWizardImage());

        infoMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("SERVER_GROUP_WIZ_SENT_SERVERS"));
        String ServerText = ASEUtils.getString("DISP_SERVER_TEXT");
        String VersionText = ASEUtils.getString("DISP_VERSION_TEXT");
        String PlatformText = ASEUtils.getString("DISP_PLATFORM_OS_TEXT");
        String HostPortText = ASEUtils.getString("DISP_HOST_PORT_TEXT");
        // Column headers in display order are server, host and port, version, then platform;
        // column 0, the server, is set to show an icon with its text.
        String[] loginsy = { ServerText, HostPortText, VersionText, PlatformText };
        serversMultiCheckList = new ASAMultiCheckList(loginsy);
        serversMultiCheckList.setColumnHasIconTextData(0, true);
        serversMultiCheckList.getScrollPane().setPreferredSize(new Dimension(300, 100));
        serversMultiCheckList.setAutoColumnWidths(true);

        clearAllButton = new ASAButton(ASEUtils.getString("BTTN_CLEAR_ALL"));
        clearAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLEAR_ALL"));

        // y counts grid rows. The label sits in row 0 across two columns. The list starts at row
        // 1, is three rows tall and has both weights at 1.0, so it takes spare space. The button
        // sits in column 2 beside the list, anchored to the bottom-left of its cell.
        int y = 0;
        add(infoMultiLineLabel, 1, y++, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(serversMultiCheckList.getScrollPane(), 1, y++, 1, 3, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
        add(clearAllButton, 2, y++, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
                0);
    }

}
