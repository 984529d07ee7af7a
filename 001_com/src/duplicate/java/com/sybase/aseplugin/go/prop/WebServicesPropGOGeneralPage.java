/*
 * Builds the general property page for a web service: icon and name, a type caption, then the WSDL
 * URI, an SDS server entry, the database, proxy table and owner, and an editable timeout in
 * milliseconds. The constructor creates all components and hides the SDS pair, then lays out one
 * caption and one value per grid row under a row counter, ending with a glue row. The public
 * fields are where other code shows the values and reads the timeout.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class WebServicesPropGOGeneralPage extends ASABaseGridBagPanel {

	public ASALabel iconLabel;
	public ASETextLabel nameTextLabel;
	public ASALabel typeLabel;
	public ASALabel typeTextLabel;
	public ASALabel wsdlLabel;
	public ASETextLabel wsdlTextLabel;
	public ASALabel sdsLabel;
	public ASETextLabel sdsTextLabel;
	public ASALabel dbLabel;
	public ASALabel dbTextLabel;
	public ASALabel tableLabel;
	public ASALabel tableTextLabel;
	public ASALabel ownerLabel;
	public ASALabel ownerTextLabel;
	public ASALabel timeoutLabel;
	public ASATextField timeoutTextField;

	public WebServicesPropGOGeneralPage() {

		int row = 0;

		iconLabel = new ASALabel(new ImageIcon(ASEImages
				.getServiceLargeImage()));
		nameTextLabel = new ASETextLabel();
		typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
		typeTextLabel = new ASALabel(MessageText.getString("DNAME_WEBSERVICES"));

		// Captions are built by appending ':' to each message string.
		wsdlLabel = new ASALabel(MessageText.getString("DISP_WSDL_URI") + ":");
		wsdlTextLabel = new ASETextLabel();
		sdsLabel = new ASALabel(MessageText
				.getString("WS_CONSUMER_WIZ_SUMMARY_LABC_SDS_SERVER")
				+ ":");
		sdsTextLabel = new ASETextLabel();
		// Both SDS components start hidden; GridBagLayout lays out only visible components, so row
		// 5 takes no space until they are made visible.
		sdsLabel.setVisible(false);
		sdsTextLabel.setVisible(false);
		dbLabel = new ASALabel(MessageText.getString("MSG_DATABASE_NAME")
				+ ":");
		// The database, table and owner value labels are built from an icon constant of the
		// matching class (database, proxy table, user) rather than from message text.
		dbTextLabel = new ASALabel(DatabaseBO.LOCAL_DATABASE_ICON, 2);
		tableLabel = new ASALabel(MessageText.getString("DNAME_PROXYTABLE")
				+ ":");
		tableTextLabel = new ASALabel(TableBO.PROXY_TABLE_ICON, 2);
		ownerLabel = new ASALabel(MessageText.getString("MSG_OWNER") + ":");
		ownerTextLabel = new ASALabel(UserBO.ICON_USER, 2);
		// Joins the timeout text and the millisecond unit as "text (unit):" so the field's unit
		// appears in its caption.
		timeoutLabel = new ASALabel(MessageText.getString("DISP_TIMEOUT_TEXT")
				+ " (" + MessageText.getString("MILLISECOND") + "):");
		timeoutTextField = new ASATextField();

		add(iconLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// Every value on this page uses width 0, which is GridBagConstraints.REMAINDER, so it runs
		// to the last column. Rows are: 0 name, 1 and 3 separators, 2 type, 4 WSDL, 5 SDS, 6
		// database, 7 table, 8 owner, 9 timeout, 10 glue.
		add(nameTextLabel, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		add(new ASASeparator(), 0, row, 0, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		add(typeLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(typeTextLabel, 1, row, 0, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

		row++;
		add(new ASASeparator(), 0, row, 0, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		row++;
		add(wsdlLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(wsdlTextLabel, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		row++;
		add(sdsLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(sdsTextLabel, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		add(dbLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(dbTextLabel, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		add(tableLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(tableTextLabel, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		add(ownerLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(ownerTextLabel, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		add(timeoutLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// The timeout is the only editable value here, and it stretches across the remaining
		// width.
		add(timeoutTextField, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		// The glue row soaks up the spare space, keeping all fields at the top of the page.
		add(Box.createGlue(), 0, row, 0, 1, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
