/*
 * Lays out a server's general properties page. It is a grid of caption labels paired with value
 * labels, and separators divide the grid into sections: name and version, edition and locale,
 * status and installation, and host. A startup checkbox sits near the end. The constructor creates
 * every component first and then places each one through the inherited add. A running row counter
 * sets each position, so a row's place depends only on the order of the add calls. Most value
 * labels are built without text, and the fields are public, so code holding the page fills them in
 * and wires the buttons. Four installation rows start hidden, and setInstallationCfgVisible shows
 * or hides them as a group.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * The grid uses four columns. Captions sit in columns 0 and 2 with zero horizontal weight, and
 * values sit in columns 1 and 3 with weight 1.0, so extra width goes to the value columns. A value
 * meant to take the full width starts at column 1 and spans 3 columns.
 */
public class ServerPropGOGeneralPage extends ASEBaseGridBagPanel {

  /**
   * Holds the large server image in column 0 of row 0, beside nameTextLabel, which stretches
   * across column 1.
   */
  public ASALabel iconLabel;
  public ASETextLabel nameTextLabel;
  public ASALabel typeLabel;
  /**
   * Unlike the other values, this is a plain ASALabel whose fixed text is set in the constructor
   * rather than filled in later.
   */
  public ASALabel typeTextLabel;
  public ASALabel versionLabel;
  public ASETextLabel versionTextLabel;
  public ASALabel releaseTypeLabel;
  public ASETextLabel releaseTypeTextLabel;
  public ASALabel buildPlatformLabel;
  public ASETextLabel buildPlatformTextLabel;
  public ASALabel buildOSLabel;
  public ASETextLabel buildOSTextLabel;
  public ASALabel buildOptionLabel;
  public ASETextLabel buildOptionTextLabel;
  public ASALabel buildDateLabel;
  public ASETextLabel buildDateTextLabel;

  /**
   * Separators split the page into sections. connectedSeparator sits above the edition, license,
   * character set, language and sort order rows.
   */
  public ASASeparator connectedSeparator;
  public ASALabel editionLabel;
  // edition row
  public ASEMnemGridBagPanel editionPanel;
  public ASEMultiLineLabel editionMultiLineLabel;
  public ASAButton getLicenseDetailsButton;
  // end edition row

  public ASALabel licenseLabel;
  // license row
  public ASEMultiLineLabel licenseMultiLineLabel;
  // end license row

  public ASALabel charSetLabel;
  // charset row
  public ASEMultiLineLabel charSetMultiLineLabel;
  // end charset row

  public ASALabel languageLabel;
  public ASETextLabel languageTextLabel;
  public ASALabel sortOrderLabel;
  // sort order row
  public ASEMultiLineLabel sortOrderMultiLineLabel;
  // end sort order row

  public ASASeparator uafSeparator;
  /**
   * Status opens the section below uafSeparator, which also holds the four installation rows and
   * the log file row.
   */
  public ASALabel statusLabel;
  public ASETextLabel statusTextLabel;
  public ASALabel sybaseHomeLabel;
  public ASETextLabel sybaseHomeTextLabel;
  public ASALabel aseHomeLabel;
  public ASETextLabel aseHomeTextLabel;
  public ASALabel configFileLabel;
  public ASETextLabel configFileTextLabel;
  public ASALabel interfacePathLabel;
  public ASETextLabel interfacePathTextLabel;
  public ASALabel aseLogFileLabel;
  // ase log file text row
  public ASEMnemGridBagPanel getLogPanel;
  public ASETextLabel aseLogFileTextLabel;
  public ASAButton getLogButton;
  // end ase log file text row

  public ASALabel hostNameLabel;
  public ASETextLabel hostNameTextLabel;
  public ASALabel portNumberLabel;
  public ASETextLabel portNumberTextLabel;
  public ASALabel hostPlatformLabel;
  public ASETextLabel hostPlatformTextLabel;
  public ASALabel hostOSLabel;
  public ASETextLabel hostOSTextLabel;
  public ASALabel pageSizeLabel;
  public ASETextLabel pageSizeTextLabel;
  // filter row
  public ASALabel filterLabel;
  /**
   * A plain ASALabel created without text; its cell takes all remaining columns of the filter row.
   */
  public ASALabel filterTextLabel;
  // end filter row

  public ASACheckBox connectStartupCheckBox;

  /**
   * Despite its name, this separator sits above the host rows, not beside connectStartupCheckBox.
   */
  public ASASeparator startupSeparator;

  /**
   * Each caption text and mnemonic is looked up in ASEUtils by key. All components are created
   * before any are placed, because editionPanel and getLogPanel need their children to exist
   * before they are added.
   */
  public ServerPropGOGeneralPage() {
    super(ASEBaseGridBagPanel.PROPERTIES);

    iconLabel = new ASALabel(new ImageIcon(ASEImages.getServerLargeImage()));
    nameTextLabel = new ASETextLabel();
    typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
    typeTextLabel = new ASALabel(ASEUtils.getString("DNAME_ASE"));
    versionLabel = new ASALabel(ASEUtils.getString("LABC_VERSION"));
    versionTextLabel = new ASETextLabel();
    releaseTypeLabel = new ASALabel(ASEUtils.getString("LABC_RELEASE_TYPE"));
    releaseTypeTextLabel = new ASETextLabel();
    buildPlatformLabel = new ASALabel(ASEUtils.getString("LABC_BUILD_PLATFORM"));
    buildPlatformTextLabel = new ASETextLabel();
    // This label and buildDateTextLabel share row 4, in columns 3 and 1. They are the only values
    // given a preferred width, 180 each.
    buildPlatformTextLabel.setPreferredWidth(180);
    buildOSLabel = new ASALabel(ASEUtils.getString("LABC_BUILD_OPERATING_SYSTEM"));
    buildOSTextLabel = new ASETextLabel();
    buildOptionLabel = new ASALabel(ASEUtils.getString("LABC_BUILD_OPTION"));
    buildOptionTextLabel = new ASETextLabel();
    buildDateLabel = new ASALabel(ASEUtils.getString("LABC_BUILD_DATE"));
    buildDateTextLabel = new ASETextLabel();
    buildDateTextLabel.setPreferredWidth(180);

    connectedSeparator = new ASASeparator();
    editionLabel = new ASALabel(ASEUtils.getString("SERVER_PROP_LABC_EDITION"));
    editionMultiLineLabel = new ASEMultiLineLabel();
    licenseLabel = new ASALabel(ASEUtils.getString("SERVER_PROP_LABC_ACTIVE_LICENSES"));
    licenseMultiLineLabel = new ASEMultiLineLabel();
    getLicenseDetailsButton = new ASAButton(ASEUtils.getString("MSG_DETAILS"));
    // The mnemonic lets the details button be pressed from the keyboard.
    getLicenseDetailsButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DETAILS"));
    charSetLabel = new ASALabel(ASEUtils.getString("LABC_CHAR_SET"));
    charSetMultiLineLabel = new ASEMultiLineLabel();
    languageLabel = new ASALabel(ASEUtils.getString("LABC_LANGUAGE"));
    languageTextLabel = new ASETextLabel();
    sortOrderLabel = new ASALabel(ASEUtils.getString("LABC_SORT_ORDER"));
    sortOrderMultiLineLabel = new ASEMultiLineLabel();
    uafSeparator = new ASASeparator();
    statusLabel = new ASALabel(ASEUtils.getString("LABC_STATUS"));
    statusTextLabel = new ASETextLabel();

    // SDC installation
    sybaseHomeLabel = new ASALabel(ASEUtils.getString("LABC_SYBASE_HOME"));
    // These four caption/value pairs start hidden, and setInstallationCfgVisible is the only
    // method here that changes them. GridBagLayout skips invisible components, so their rows take
    // no height until shown.
    sybaseHomeLabel.setVisible(false);
    sybaseHomeTextLabel = new ASETextLabel();
    sybaseHomeTextLabel.setVisible(false);
    aseHomeLabel = new ASALabel(ASEUtils.getString("SERVER_PROP_LABC_ASE_HOME"));
    aseHomeLabel.setVisible(false);
    aseHomeTextLabel = new ASETextLabel();
    aseHomeTextLabel.setVisible(false);
    configFileLabel = new ASALabel(ASEUtils.getString("LABC_SDC_INSTANCE_CONFIG_FILE"));
    configFileLabel.setVisible(false);
    configFileTextLabel = new ASETextLabel();
    configFileTextLabel.setVisible(false);

    interfacePathLabel = new ASALabel(ASEUtils.getString("LABC_INTERFACE_DIR"));
    interfacePathLabel.setVisible(false);
    interfacePathTextLabel = new ASETextLabel();
    interfacePathTextLabel.setVisible(false);
    // The log file caption, value and button are never hidden, so they stay visible whatever
    // setInstallationCfgVisible is passed.
    aseLogFileLabel = new ASALabel(ASEUtils.getString("SERVER_PROP_LABC_ASE_LOG_FILE"));
    aseLogFileTextLabel = new ASETextLabel();
    getLogButton = new ASAButton(ASEUtils.getString("CONTEXT_MENU_GET_LOG_TEXT"));
    getLogButton.setMnemonic(ASEUtils.getMnemonic("SERVER_PROP_MNEM_GET_LOG"));
    // end SDC installation

    hostNameLabel = new ASALabel(ASEUtils.getString("LABC_HOST_NAME"));
    hostNameTextLabel = new ASETextLabel();
    portNumberLabel = new ASALabel(ASEUtils.getString("LABC_PORT_NUMBER"));
    portNumberTextLabel = new ASETextLabel();

    filterLabel = new ASALabel(ASEUtils.getString("MESSAGE_SUBSCRIPTION_PROP_LABC_FILTER"));
    // filter text row
    filterTextLabel = new ASALabel();
    
    hostPlatformLabel = new ASALabel(ASEUtils.getString("LABC_HOST_PLATFORM"));
    hostPlatformTextLabel = new ASETextLabel();
    hostOSLabel = new ASALabel(ASEUtils.getString("LABC_HOST_OPERATING_SYSTEM"));
    hostOSTextLabel = new ASETextLabel();
    pageSizeLabel = new ASALabel(ASEUtils.getString("LABC_PAGE_SIZE"));
    pageSizeTextLabel = new ASETextLabel();

    connectStartupCheckBox = new ASACheckBox(
        ASEUtils.getString("SERVER_PROP_CHKB_CONNECT_STARTUP"));
    connectStartupCheckBox.setMnemonic(ASEUtils.getMnemonic("SERVER_PROP_MNEM_CONNECT_STARTUP"));
    startupSeparator = new ASASeparator();

    // add(component, col row colSpan rowSpan weightX weightY anchor fill inset iPadx iPady)
    // general
    int row = 0;
    // row counts grid rows from 0. Each ++row starts a new row, and the second component of a pair
    // reuses the same value. Traced through, rows run from 0 (icon and name) to 25 (glue), and
    // adding a row only needs one more ++row at the right point.
    add(iconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(nameTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    // A column span of 0 is the value of GridBagConstraints.REMAINDER, so this separator runs from
    // column 0 to the end of row 1. The other spans of 0 below work the same way.
    add(new ASASeparator(), 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
        0, 0);

    // version info
    add(typeLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // Fill NONE and weight 0 keep the fixed type text at its natural width, even though the cell
    // spans columns 1 to 3.
    add(typeTextLabel, 1, row, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    // Rows 3, 4 and 5 each hold two caption/value pairs, which use all four columns.
    add(versionLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(versionTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(releaseTypeLabel, 2, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(releaseTypeTextLabel, 3, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
        0, 0);

    add(buildDateLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(buildDateTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
        0);
    add(buildPlatformLabel, 2, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(buildPlatformTextLabel, 3, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
        0, 0);

    add(buildOptionLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(buildOptionTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
        0);
    add(buildOSLabel, 2, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(buildOSTextLabel, 3, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Row 6; unlike the row 1 separator, it has horizontal weight 1.0.
    add(connectedSeparator, 0, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
        0, 0);
    add(editionLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // special case contains button
    editionPanel = new ASEMnemGridBagPanel(INSETS_NONE);
    // Inside the nested panel the text has weight 1.0 and HORIZONTAL fill, so it takes all the
    // width the button leaves.
    editionPanel.add(editionMultiLineLabel, 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        INSETS_NONE, 0, 0);
    // A span of 0 makes the button the last cell of the nested row. EAST with fill NONE keeps it
    // at its natural size against the right edge.
    editionPanel.add(getLicenseDetailsButton, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE, INSETS, 0, 0);
    // Weight 1.0 and HORIZONTAL fill let the nested panel stretch across columns 1 to 3 of row 7.
    add(editionPanel, 1, row, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    add(licenseLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // Rows 8 to 11 each give a single value the full width of columns 1 to 3.
    add(licenseMultiLineLabel, 1, row, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
        0);

    add(charSetLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(charSetMultiLineLabel, 1, row, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
        0, 0);

    add(languageLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(languageTextLabel, 1, row, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    add(sortOrderLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(sortOrderMultiLineLabel, 1, row, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
        0, 0);

    // Row 12 begins the status and installation section.
    add(uafSeparator, 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(statusLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // Status uses only column 1, so columns 2 and 3 of row 13 stay empty.
    add(statusTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // SDC installation
    add(sybaseHomeLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(sybaseHomeTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
        0);
    add(aseHomeLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(aseHomeTextLabel, 1, row, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(configFileLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(configFileTextLabel, 1, row, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
        0);

    add(interfacePathLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(interfacePathTextLabel, 1, row, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
        0, 0);

    

    // Row 18 stays visible in every case, unlike rows 14 to 17 above it.
    add(aseLogFileLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
        0);
    // special case contains button
    getLogPanel = new ASEMnemGridBagPanel(INSETS_NONE);
    // As in editionPanel, the text inside the nested grid gets INSETS_NONE and weight 1.0, while
    // the button gets INSETS.
    getLogPanel.add(
        aseLogFileTextLabel,
        0,
        0,
        1,
        1,
        1.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        INSETS_NONE,
        0,
        0);
    getLogPanel.add(getLogButton, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE, INSETS, 0, 0);
    add(getLogPanel, 1, row, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


    add(startupSeparator, 0, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
        0);
    // Rows 20 and 21 pair host name with host platform and port number with host OS across all
    // four columns.
    add(hostNameLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(hostNameTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(hostPlatformLabel, 2, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(hostPlatformTextLabel, 3, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
        0, 0);

    add(portNumberLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(portNumberTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
        0);
    add(hostOSLabel, 2, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(hostOSTextLabel, 3, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Page size takes only column 1 of row 22.
    add(pageSizeLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(pageSizeTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
        0);
    // filter info
    add(filterLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // Row 23; the filter value takes every column from 1 to the end of the row.
    add(filterTextLabel, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    
    // startup checkbox
    add(connectStartupCheckBox, 0, ++row, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
        0);

    // dummy filler
    Component aComp = Box.createGlue();
    // The glue is the only component here with vertical weight (1.0), and it fills BOTH. It
    // therefore absorbs any extra height and keeps rows 0 to 24 packed at the top.
    add(aComp, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
  }

  /**
   * Shows or hides the Sybase home, ASE home, interface path and config file rows together; no
   * other row is touched. Because GridBagLayout skips invisible components, passing false
   * collapses rows 14 to 17, and passing true brings them back in place.
   */
  public void setInstallationCfgVisible(boolean visible) {
    sybaseHomeLabel.setVisible(visible);
    sybaseHomeTextLabel.setVisible(visible);
    aseHomeLabel.setVisible(visible);
    aseHomeTextLabel.setVisible(visible);
    interfacePathLabel.setVisible(visible);
    interfacePathTextLabel.setVisible(visible);
    configFileLabel.setVisible(visible);
    configFileTextLabel.setVisible(visible);    
  }
  
}
