/*
 * Builds a temporary database group page. A two-column list of names and types sits beside a
 * column of four buttons: bind login, bind application, unbind and unbind all. The constructor
 * passes the server group wizard image to the base page, then init creates and places every
 * control. The page attaches no listeners and adds no list rows itself.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The panel that lists the bindings of a temporary database group, with
 * buttons to bind logins or applications and to remove bindings.
 *
 */
public class TempDBGroupWizGOAddBindingPage extends ASEBaseWizGOPage implements ASEConstants
{
    public ASALabel     listLabel;

    public ASAMultiList       boundList;
    public ASAButton bindLoginButton;
    public ASAButton bindApplicationButton;
    public ASAButton unbindButton;
    public ASAButton unbindAllButton;
    
    
    public TempDBGroupWizGOAddBindingPage()
    {
        super(ASEImages.getServerGroupWizardImage());

        init();
    }

    private void init()
    {
        listLabel = new ASALabel(ASEUtils.getString("TEMP_DB_BOUND"));

        bindLoginButton = new ASAButton(ASEUtils.getString("BTTN_BIND_LOGIN"));
        bindLoginButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BIND_LOGIN"));
        
        bindApplicationButton = new ASAButton(ASEUtils.getString("BTTN_BIND_APPLICATION"));
        bindApplicationButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BIND_APPLICATION"));
        
        unbindButton = new ASAButton(ASEUtils.getString("BTTN_UNBIND"));
        unbindButton.setMnemonic(ASEUtils.getMnemonic("MNEM_UNBIND"));
        
        unbindAllButton = new ASAButton(ASEUtils.getString("BTTN_UNBIND_ALL"));
        unbindAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_UNBIND_ALL"));
        // Rows are counted in o. It is reset to 0 after the left-hand column is placed, so the
        // buttons start back at row 0 in column 2, next to the label and the list.
        int o = 0;
        add(listLabel, 1, o++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);

        // Add the list box in the left-hand column, below its label
        String NameText = ASEUtils.getString("DISP_NAME_TEXT");
        String TypeText = ASEUtils.getString("DISP_TYPE_TEXT");
        String[] o_ar = { NameText, TypeText  };

        boundList = new ASAMultiList(o_ar);
        boundList.getScrollPane().setPreferredSize(new Dimension(300, 100));
        // Grid height 0 is GridBagConstraints.REMAINDER, so the list runs from row 1 down through
        // the last row. Its weightx of 0.6 against the buttons' 0.4 decides how extra width is
        // shared between the two columns.
        add(boundList.getScrollPane(), 1, o++, 1, 0, 0.6, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
        
        // The buttons start again at the top row
        o = 0;


        // Add the buttons in the right-hand column
        makeComponentsSameWidth(new ASAButton[]{bindLoginButton, bindApplicationButton, unbindButton, unbindAllButton });
        // The buttons fill rows 0 to 3 of column 2, each spanning two columns and stretching
        // horizontally. All four go to makeComponentsSameWidth in one call before any of them is
        // added.
        add(bindLoginButton, 2, o++, 2, 1, 0.4, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(bindApplicationButton, 2, o++, 2, 1, 0.4, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(unbindButton, 2, o++, 2, 1, 0.4, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(unbindAllButton, 2, o++, 2, 1, 0.4, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        // o is 4 here, after the four buttons. The glue in that row has both weights at 1.0 and
        // takes the remaining space.
        Component c = Box.createGlue();
        add(c, 1, o, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
