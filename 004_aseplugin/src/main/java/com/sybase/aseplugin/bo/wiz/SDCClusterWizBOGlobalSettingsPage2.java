package com.sybase.aseplugin.bo.wiz;

/**
 * Read-only variant of the global environment wizard page.
 */
/* package */class SDCClusterWizBOGlobalSettingsPage2 extends
		SDCClusterWizBOGlobalEnvironmentPage {

	public SDCClusterWizBOGlobalSettingsPage2(SDCClusterWizard wizard) {
		super(wizard);
	}

	/**
	 * Makes the inherited page read-only instead of enabling controls from the user's input.
	 */
	public void enableComponents() {
		_go.makeReadOnly();
		return;
	}

}
