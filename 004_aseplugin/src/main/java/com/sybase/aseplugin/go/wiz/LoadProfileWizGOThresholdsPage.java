/*
 * Shows the load-profile wizard page for thresholds: an information icon with a note, then three
 * pairs of an explanatory sentence and a control panel for the minimum load score, login
 * redirection and dynamic migration. The three panels are taken from a
 * LoadProfilePropGOThresholdsPage instance, so the wizard shows those controls rather than
 * building its own. All getters and setters pass int values straight through to that instance, and
 * releaseResources frees it before the inherited resources. Each sentence row uses INSETS and each
 * panel row INSETS_NONE, and a final glue row takes the spare height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.LoadProfilePropGOThresholdsPage;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.UIManager;

/**
 * Specifies the thresholds of Sybase Workload Manager Load Profile wizard.
 * 
 */
public class LoadProfileWizGOThresholdsPage extends ASEBaseWizGOPage {

	// represents corresponding page in the LoadProfile property dialog
	LoadProfilePropGOThresholdsPage propPage = new LoadProfilePropGOThresholdsPage();

	// Constructor
	public LoadProfileWizGOThresholdsPage() {
		super(ASEImages.getLoginWizardImage());
		
		// The note row uses row without incrementing, so the icon and the note share row 0; every
		// later add pre-increments.
		int row = 0;
		
		// add note
		ASALabel infoIcon = new ASALabel(UIManager.getIcon("OptionPane.informationIcon"));
		ASEMultiLineLabel noteLabel = new ASEMultiLineLabel(ASEUtils.getString("LOAD_PROFILE_WIZ_NOTE"));

		// The icon sits alone in column 1 with weightx 0.0, so it stays narrow while the note in
		// column 2 spans the rest with weightx 1.0.
		add(infoIcon,
            1, row,
            1, 1,
            0.0, 0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0, 0);
		
		add(noteLabel,
            2, row,
                        GridBagConstraints.REMAINDER, 1,
                        1.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL,
                        INSETS,
                        0, 0);
		
		// add minLS panel
		ASEMultiLineLabel minLSLabel = new ASEMultiLineLabel(ASEUtils.getString("LOAD_PROFILE_WIZ_MIN_LS_SENT"));
		// The panel belongs to propPage's controls; since a Swing component has only one parent,
		// adding it below places it in this page.
		ASABaseGridBagPanel minLSPanel = propPage.getMinLSPanel();
		
		add(minLSLabel,
                        1, ++row,
                        GridBagConstraints.REMAINDER, 1,
                        1.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL,
                        INSETS,
                        0, 0);

		// The panel rows use INSETS_NONE, while the sentence rows above them use INSETS.
		add(minLSPanel, 
                        1, ++row, 
                        GridBagConstraints.REMAINDER, 1, 
                        1.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, 
                        INSETS_NONE,
                        0, 0);
		
		// add login redirection panel
		ASEMultiLineLabel loginRedirLabel = new ASEMultiLineLabel(ASEUtils.getString("LOAD_PROFILE_WIZ_LOGIN_REDIR_SENT"));
		ASABaseGridBagPanel loginRedirPanel = propPage.getLoginRedirPanel();
		
		add(loginRedirLabel,
                        1, ++row,
                        GridBagConstraints.REMAINDER, 1,
                        1.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL,
                        INSETS,
                        0, 0);
		
		add(loginRedirPanel, 
                        1, ++row, 
                        GridBagConstraints.REMAINDER, 1, 
                        1.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, 
                        INSETS_NONE,
                        0, 0);
		
		// add dynamic migration panel
		ASEMultiLineLabel dynMigrationLabel = new ASEMultiLineLabel(ASEUtils.getString("LOAD_PROFILE_WIZ_DYN_MIGRATION_SENT"));
		ASABaseGridBagPanel dynMigrationPanel = propPage.getDynMigrationPanel();
		
		add(dynMigrationLabel,
                        1, ++row,
                        GridBagConstraints.REMAINDER, 1,
                        1.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL,
                        INSETS,
                        0, 0);
		
		add(dynMigrationPanel, 
                        1, ++row, 
                        GridBagConstraints.REMAINDER, 1, 
                        1.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, 
                        INSETS_NONE,
                        0, 0);
		
		// glue
		add(Box.createGlue(),
                        1, ++row,
                        0, GridBagConstraints.REMAINDER,
                        0.0, 1.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        INSETS_NONE,
                        0, 0);

	}
	
    /**
     * Each getter returns whatever propPage currently reports, which reflects the panels shown on
     * this page.
     */
    public int getMinLoadScore() {
		return propPage.getMinLoadScore();
	}

	public int getLoginRedirection() {
		return propPage.getLoginRedirection();
	}

	public int getDynamicMigration() {
		return propPage.getDynamicMigration();
	}
	
	/**
	 * The setters write into propPage, whose panels are the ones laid out here, so a value set
	 * here appears on this page.
	 */
	public void setMinLoadScore(int minLS) {
		propPage.setMinLoadScore(minLS);
	}

	/**
	 * The value arrives as an int flag and is passed on unchanged.
	 */
	public void setLoginRedirection(int enabled) {
		propPage.setLoginRedirection(enabled);
        }
	
	public void setDynamicMigration(int enabled) {
		propPage.setDynamicMigration(enabled);
        }

	
	@Override
	public void releaseResources() {
		// propPage is released first, then the inherited resources.
		propPage.releaseResources();
		super.releaseResources();
	}

}
