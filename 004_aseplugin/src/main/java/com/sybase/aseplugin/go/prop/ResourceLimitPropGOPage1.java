/*
 * Builds the first resource limit properties page: a large resource limit icon beside a nested
 * panel of login, application and range name rows. The constructor calls createNamePanel before
 * getNamePanel because _namePanel, and the public label fields, stay null until createNamePanel
 * runs. Glue in the last row absorbs spare height so the rows keep to the top.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class ResourceLimitPropGOPage1 extends ASEBaseGridBagPanel
{
    public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getResourceLimitLargeImage()));
    public ASALabel loginnameLabel;
    public ASETextLabel loginnameTextLabel;
    public ASALabel appnameLabel;
    public ASETextLabel appnameTextLabel;
    public ASALabel rangenameLabel;
    public ASETextLabel rangenameTextLabel;

    /**
     * Built by createNamePanel and returned by getNamePanel. It holds the three label/text pairs.
     */
    private ASABaseGridBagPanel _namePanel;

    public ResourceLimitPropGOPage1()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        createNamePanel();
        // Row counter. The icon and the name panel both use row 0. The post-increment inside the
        // second add then moves the glue to row 1.
        int i = 0;
        add(iconLabel, 0, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(getNamePanel(), 1, i++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(Box.createGlue(), 0, i, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

    /**
     * Creates the name labels and text labels, assigning the public fields, and lays them out in
     * two columns of the nested panel.
     */
    private void createNamePanel()
    {
        _namePanel = new ASABaseGridBagPanel();
        loginnameLabel = new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_NAME"));
        loginnameTextLabel = new ASETextLabel();
        appnameLabel = new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_APPNAME"));
        appnameTextLabel = new ASETextLabel();
        rangenameLabel = new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_RANGENAME"));
        rangenameTextLabel = new ASETextLabel();

        // The pre-increment starts the rows at 1, so login, application and range sit on rows 1, 2
        // and 3 in columns 1 and 2.
        int i = 0;
        _namePanel.add(loginnameLabel, 1, ++i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        _namePanel.add(loginnameTextLabel, 2, i, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        _namePanel.add(appnameLabel, 1, ++i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        _namePanel.add(appnameTextLabel, 2, i, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        _namePanel.add(rangenameLabel, 1, ++i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        _namePanel.add(rangenameTextLabel, 2, i, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        _namePanel.add(Box.createGlue(), 0, i, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

    /**
     * Returns the panel made by createNamePanel, or null if that method has not yet run.
     */
    public ASAPanel getNamePanel()
    {
        return _namePanel;
    }
}
