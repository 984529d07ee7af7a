/*
 * Builds the wizard page for choosing a remote server. It holds four text labels, a combo box and
 * a Properties button beneath the box. Only the combo box and the button are fields, public so the
 * wizard can fill the list and handle the button. The labels are locals set once here, and a glue
 * filler below takes spare height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ProxyTableWizGORemoteServerPage extends ASEBaseWizGOPage
{
	public ASAComboBox remSrvComboBox;
	public ASAButton propertiesButton;

	public ProxyTableWizGORemoteServerPage()
	{
		super( ASEImages.getProxyTableWizardImage() );

		ASEMultiLineLabel introLabel = new ASEMultiLineLabel( MessageText
			.getString( "PROXY_TABLE_WIZ_REMSRV_PAGE_INTRO" ) );
		ASEMultiLineLabel cisReqInfoLabel = new ASEMultiLineLabel( MessageText
			.getString( "PROXY_TABLE_WIZ_REMSRV_PAGE_CIS_REQ_INFO" ) );
		ASEMultiLineLabel cisConfigInfoLabel = new ASEMultiLineLabel( MessageText
			.getString( "PROXY_TABLE_WIZ_REMSRV_PAGE_CIS_CONFIG_INFO" ) );
		ASEMultiLineLabel remSrvLocQuesLabel = new ASEMultiLineLabel( MessageText
			.getString( "PROXY_TABLE_WIZ_REMSRV_PAGE_REMSRV_LOC_QUES" ) );
		remSrvComboBox =  new ASAComboBox();
		// The button's label and its mnemonic come from separate keys, in MessageText and Support,
		// so changing one leaves the other as it is.
		propertiesButton = new ASAButton( MessageText.getString("BTTN_PROPERTIES") );
		propertiesButton.setMnemonic( Support.getMnemonic("MNEM_PROPERTIES") );
		                                                                            // LAYOUT
		int row = 0;

		                                                                            // CONSTRAINTS
		add( introLabel, 1, row++, 0, 1, 1, 0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0 );
		// The information labels use an x weight of 0, since the intro label's weight of 1 already
		// stretches column 1.
		add( cisReqInfoLabel, 1, row++, 0, 1, 0, 0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0 );
		add( cisConfigInfoLabel, 1, row++, 0, 1, 0, 0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0 );
		add( remSrvLocQuesLabel, 1, row++, 0, 1, 0, 0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0 );
		add( remSrvComboBox, 1, row++, 0, 1, 0, 0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0 );
		// The button sits in column 2 on row 5, below the combo box on row 4 rather than beside
		// it. EAST with fill NONE keeps it at its own size on the right.
		add( propertiesButton, 2, row++, 0, 1, 0, 0,
			GridBagConstraints.EAST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS, 0, 0 );

		Component glue;
		// Glue takes up the remaining space below the components.
		glue = Box.createGlue();
		// Rows 0 to 5 are used, so row ends at 6 and ++row puts the glue on row 7.
		add( glue, 0, ++row, 0, 1, 1, 1,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			ASAGOConstants.INSETS_NONE, 0, 0 );
	}
}
