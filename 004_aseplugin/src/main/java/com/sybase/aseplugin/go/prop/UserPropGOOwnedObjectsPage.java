/*
 * Builds a properties page with two blocks. The first is a name-and-type object list with a
 * Properties button under it. The second is a headerless check list of ten object categories, set
 * beside Select All and Clear All buttons. Every control is a public field and no listeners or
 * data are attached here, so the code that owns the page fills the object list, reads and sets the
 * check boxes, and handles the buttons. The integer constants name row positions in the check
 * list, so they hold only while the rows keep being added in the same order.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class UserPropGOOwnedObjectsPage extends ASEBaseGridBagPanel
{
    public ASALabel       introLabel;
    public ASAMultiList   objectsMultiList;
    public ASAButton      propertiesButton;

    public ASALabel       showLabel;
    public ASAMultiCheckList optionsMultiCheckList;
    public ASAButton      selectAllButton;
    public ASAButton      clearAllButton;

    /**
     * Row indexes into optionsMultiCheckList, matching the order of the addRow calls below.
     * USER_TABLES is row 0 and EKS is row 9, the row added with the DNAME_ENCRYPTION_KEYS string.
     * Inserting, removing or reordering an addRow call shifts every later index.
     */
    public final int      USER_TABLES   = 0;
    public final int      PROXY_TABLES  = 1;
    public final int      SYSTEM_TABLES = 2;
    public final int      TRIGGERS      = 3;
    public final int      VIEWS         = 4;
    public final int      PROCEDURES    = 5;
    public final int      DEFAULTS      = 6;
    public final int      RULES         = 7;
    public final int      ESPS          = 8;
    public final int      EKS           = 9;

    public UserPropGOOwnedObjectsPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        String nameText, typeText;

        // Next free grid row. An add that finishes a row post-increments it, while a component
        // placed beside another one reuses the current value.
        int rows = 0;

        //first block, object list
        introLabel = new ASALabel(ASEUtils.getString("LABC_SENT_USER_PROP_PAGE2_INTRO"));
        nameText = ASEUtils.getString("DISP_NAME_TEXT");
        typeText = ASEUtils.getString("DISP_TYPE_TEXT");
        objectsMultiList = new ASAMultiList(new String[] {nameText, typeText});
        objectsMultiList.setColumnHasIconTextData(0, true);
        objectsMultiList.getScrollPane().setPreferredSize(new Dimension(300, 110));
        introLabel.setLabelFor(objectsMultiList);

        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PROPERTIES"));

        //second block, options list
        showLabel = new ASALabel(ASEUtils.getString("LABC_SHOW"));
        // There is one column with a null heading and the table header is removed, so the category
        // names show as a plain list of check rows. Sorting is switched off so the rows keep their
        // insertion order and stay aligned with the index constants.
        optionsMultiCheckList = new ASAMultiCheckList(new String[] {null});
        optionsMultiCheckList.setTableHeader(null);
        optionsMultiCheckList.setSorting(false);
        optionsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(200, 90));
        optionsMultiCheckList.addRow(new Object[] {ASEUtils.getString("DNAME_USERTABLES")});
        optionsMultiCheckList.addRow(new Object[] {ASEUtils.getString("DNAME_PROXYTABLES")});
        optionsMultiCheckList.addRow(new Object[] {ASEUtils.getString("DNAME_SYSTEMTABLES")});
        optionsMultiCheckList.addRow(new Object[] {ASEUtils.getString("DNAME_TRIGGERS")});
        optionsMultiCheckList.addRow(new Object[] {ASEUtils.getString("DNAME_VIEWS")});
        optionsMultiCheckList.addRow(new Object[] {ASEUtils.getString("DNAME_PROCEDURE")});
        optionsMultiCheckList.addRow(new Object[] {ASEUtils.getString("DNAME_DEFAULTS")});
        optionsMultiCheckList.addRow(new Object[] {ASEUtils.getString("DNAME_RULES")});
        optionsMultiCheckList.addRow(new Object[] {ASEUtils.getString("DNAME_ESPS")});
        optionsMultiCheckList.addRow(new Object[] {ASEUtils.getString("DNAME_ENCRYPTION_KEYS")});

        selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL"));
        selectAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SELECT_ALL"));

        clearAllButton = new ASAButton(ASEUtils.getString("BTTN_CLEAR_ALL"));
        clearAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLEAR_ALL"));

        //make button same size
        makeComponentsSameWidth(new ASAButton[]
            {
                propertiesButton, selectAllButton, clearAllButton
            });

        // add components to layout
        add(introLabel, 0, rows++, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        // The object list's vertical weight of 1.5 against the check list's 0.5 gives it the
        // larger share of any extra height when the page grows.
        add(objectsMultiList.getScrollPane(), 0, rows++, 2, 1, 1.0, 1.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        add(propertiesButton, 1, rows++, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(showLabel, 0, rows++, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The check list takes the current row without incrementing it, so Select All shares its
        // first row. Its height argument of 0 equals GridBagConstraints.REMAINDER, so the list
        // runs down past the Clear All row to the last row.
        add(optionsMultiCheckList.getScrollPane(), 0, rows, 1, 0, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        add(selectAllButton, 1, rows++, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(clearAllButton, 1, rows++, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
    }
}
