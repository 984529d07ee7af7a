/*
 * Builds a wizard page that lists routes in a two-column name/type list, with a column of buttons
 * on the right. The buttons add login, application and alias routes and drop one route or all
 * routes. The list goes in column 1 under a label, the buttons go in column 2 from row 0 down, and
 * a glue component after the last button row takes up the leftover space. All controls are public
 * fields, so the list contents and the button actions are supplied from outside.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SDCLogicalClusterWizGOAddRoutesPage extends ASEBaseWizGOPage implements ASEConstants {

	public ASALabel listLabel;
	public ASAButton addLoginRouteButton;
	public ASAButton addApplicationRouteButton;
	public ASAButton addAliasRouteButton;
	public ASAButton dropRouteButton;
	public ASAButton dropAllRoutesButton;
	public ASAMultiList routesList;

	public SDCLogicalClusterWizGOAddRoutesPage() {
		super(ASEImages.getServerGroupWizardImage());
		init();
	}

	/**
	 * Initialize gui components
	 */
	private void init() {
		listLabel = new ASALabel(ASEUtils.getString("MSG_SDC_ROUTES"));

		addLoginRouteButton = new ASAButton(ASEUtils.getString("SDC_BTTN_ROUTE_LOGIN"));
		addLoginRouteButton.setMnemonic(ASEUtils.getMnemonic("SDC_MNEM_ROUTE_LOGIN"));

		addApplicationRouteButton = new ASAButton(ASEUtils.getString("SDC_BTTN_ROUTE_APPLICATION"));
		addApplicationRouteButton.setMnemonic(ASEUtils.getMnemonic("SDC_MNEM_ROUTE_APPLICATION"));

		addAliasRouteButton = new ASAButton(ASEUtils.getString("SDC_BTTN_ROUTE_ALIAS"));
		addAliasRouteButton.setMnemonic(ASEUtils.getMnemonic("SDC_MNEM_ROUTE_ALIAS"));

		dropRouteButton = new ASAButton(ASEUtils.getString("SDC_BTTN_ROUTE_REMOVE"));
		dropRouteButton.setMnemonic(ASEUtils.getMnemonic("SDC_MNEM_ROUTE_DROP"));

		dropAllRoutesButton = new ASAButton(ASEUtils.getString("BTTN_UNBIND_ALL"));
		dropAllRoutesButton.setMnemonic(ASEUtils.getMnemonic("MNEM_UNBIND_ALL"));

		// Fixes the page's preferred size at 350 by 300 pixels.
		setPreferredSize(new Dimension(350, 300));

		// The label sits in column 1, row 0, above the list.
		add(listLabel, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		routesList = new ASAMultiList(new String[] {
				ASEUtils.getString("DISP_NAME_TEXT"), ASEUtils.getString("DISP_TYPE_TEXT") });
		// gridheight 0 equals GridBagConstraints.REMAINDER, so the list's scroll pane runs from
		// row 1 to the last row; its weightx of 0.9 against the buttons' 0.1 splits extra width
		// nine to one.
		add(routesList.getScrollPane(), 1, 1, 1, 0, 0.9, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

		// makeComponentsSameWidth is given four of the buttons, which evens out the widths of that
		// set.
		makeComponentsSameWidth(new ASAButton[] { addLoginRouteButton, addApplicationRouteButton,
				dropRouteButton, dropAllRoutesButton });

		// button column rows are counted from the top of the page
		int i = 0;
		// Each add advances i, so the six calls take rows 0 through 5 in column 2 and leave i at
		// 6.
		add(addLoginRouteButton, 2, i++, 2, 1, 0.1, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(addApplicationRouteButton, 2, i++, 2, 1, 0.1, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(addLoginRouteButton, 2, i++, 2, 1, 0.1, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(addAliasRouteButton, 2, i++, 2, 1, 0.1, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(dropRouteButton, 2, i++, 2, 1, 0.1, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(dropAllRoutesButton, 2, i++, 2, 1, 0.1, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// The glue at row 6 with both weights at 1.0 absorbs leftover space, which keeps the
		// buttons packed at the top instead of spread down the page.
		add(Box.createGlue(), 1, i++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}
}
