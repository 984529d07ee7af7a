/*
 * Builds a read-only properties page for a load profile by placing panels made by one shared
 * LoadProfileCommonGOPage on a grid: name and change controls on the first row, then the metrics
 * table and threshold panel. Every setter, the listener registration and the change-button lookup
 * forward to that same helper, so values set after construction land in the widgets already on
 * screen.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.util.WrkldMgmtUtilities;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.util.Vector;

public class SDCLCLoadProfilePropGOPage extends ASEBaseGridBagPanel implements ASEConstants {

    /**
     * One helper owns all field widgets, and every public method delegates here; a second instance
     * would hold widgets that are not on this page.
     */
    private LoadProfileCommonGOPage page = new LoadProfileCommonGOPage();

    /**
     *	Creates the load profile properties page.
     */
    public SDCLCLoadProfilePropGOPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        int col = 0;
        int row = 0;

        add(page.createNamePanel(null), col, row, 2, 1, 0., 0.,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE,
                0, 0);

        col = 2;
        row = 0;
        add(page.createChangePanel(), col, row, 0, 1, 0., 0.,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                INSETS_NONE, 0, 0);
        Vector metrics = WrkldMgmtUtilities.prepareMetricsForTable(null);
        // The table panel is built from the prepared metrics first so it can be added as a single
        // component on the next row.
        ASABaseGridBagPanel tablePanel = page.createTablePanel(metrics);

        col = 0;
        row++;
        // Weights 0.9 here and 0.1 on the threshold panel split extra width nine to one, and only
        // the table has weighty 1.0, so it alone grows vertically.
        add(tablePanel, col, row, 4, 1, 0.9, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

        col = 4;
        add(page.createThresholdPanel(), col, row, 0, 1, 0.1, 0.,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_NONE, 0,
                0);

        // Metrics are shown but not editable, and the preview and schedule buttons are hidden on
        // this page.
        page.setMetricsEditable(false);
        this.setVisiblePreviewButton(false);
        this.setVisibleScheduleButton(false);
    }

    public void setLPName(String lpName) {
        page.setLPName(lpName);
    }

    public void setLPType(String lpType) {
        page.setLPType(lpType);
    }

    public void setMinLoadScore(int minLoadScore) {
        page.setMinLoadScore(minLoadScore);
    }

    public void setLoginRedir(int loginRedir) {
        page.setLoginRedir(loginRedir);
    }

    public void setDynMigr(int dynMigr) {
        page.setDynMigr(dynMigr);
    }

    public void setMetricWeights(Vector metricWeights) {
        page.setMetricWeights(metricWeights);
    }

    /**
     * The listener goes to the helper, so it hears events from the helper's controls rather than
     * from this panel.
     */
    public void addActionListener(ActionListener listener) {
        page.addActionListener(listener);
    }

    public Object getChangeBtn() {
        return page.getChangeBtn();
    }
}
