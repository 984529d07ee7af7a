/*
 * Swing grid-bag panel base that adds a row holding a glue spacer, a Preview button and a Schedule
 * button, laid out for a wizard, properties page or dialog. The two display flags act as
 * overrides: while a flag is false, its button is forced hidden and disabled whatever the caller
 * asks. Subclasses and page controllers reach the buttons through the getters to show, hide or
 * enable them.
 */
package com.sybase.aseplugin.go;

import com.sybase.aseplugin.ASEUtils;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JButton;

/**
 *
 * ASEBaseGridBagPanel panl. This class will have the common logic
 * for all sub classes.
 *
 */
public class ASEBaseGridBagPanel extends ASEMnemGridBagPanel {

    /**
     * The panel type picks where the button row goes: column 1 for WIZARD, column 0 for PROPERTIES
     * and DIALOG.
     */
    public static final int WIZARD       = 0;

    public static final int PROPERTIES   = 1;

    public static final int DIALOG       = 2;

    private int _type;

    /**
     * Package-visible and true by default. Only setDisplayPreviewButton changes it, and it gates
     * setVisiblePreviewButton and setEnabledPreviewButton.
     */
    boolean _displayPreviewButton = true;

    boolean _displayScheduleButton = true;

    private JButton _previewBtn  =
        new JButton(ASEUtils.getString("BTTN_PREVIEW"));

    private JButton _scheduleBtn =
        new JButton(ASEUtils.getString("BTTN_SQL_PREVIEW_SCHEDULE"));

    public ASEBaseGridBagPanel(int type){
        _init(type);
    }

    public ASEBaseGridBagPanel(boolean enableMnemonics, int type) {
        super(enableMnemonics);
        _init(type);
    }

    public ASEBaseGridBagPanel(Insets defaultInsets, int type){
        _init(type);
    }

    public ASEBaseGridBagPanel(boolean enableMnemonics,
                           Insets defaultInsets, int type) {
        super(enableMnemonics);

        _init(type);
    }

    private void _init(int type ){
        _type = type;
        // The glue at grid x 0 takes all the extra horizontal space, which pushes the two buttons
        // to the right end of the row.
        ASEMnemGridBagPanel spacePanel = new ASEMnemGridBagPanel(INSETS_NONE);


        _previewBtn.setMnemonic(
                ASEUtils.getMnemonic("MNEM_PREVIEW"));

        _scheduleBtn.setMnemonic(
                ASEUtils.getMnemonic("MNEM_SQL_PREVIEW_SCHEDULE"));

        spacePanel.add(Box.createGlue(),
                0, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

        spacePanel.add(_previewBtn,  1, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        spacePanel.add(_scheduleBtn, 2, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        _previewBtn.setMnemonic(
                ASEUtils.getMnemonic("MNEM_PREVIEW"));

        _scheduleBtn.setMnemonic(
                ASEUtils.getMnemonic("MNEM_SQL_PREVIEW_SCHEDULE"));

        // Any type other than the three constants leaves the button row off the panel, although
        // the buttons are still created.
        if (type ==  WIZARD) {
            // Row 30 sits below the rows subclasses normally use, so the buttons appear under the
            // page content.
            add(spacePanel,1,30,0,0,0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        }else if (type == PROPERTIES) {
            add(spacePanel,0,30,0,0,0.0, 0.0, GridBagConstraints.SOUTHEAST,
                    GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        }else if (type == DIALOG) {
            add(spacePanel,0,30,0,0,0.0, 0.0, GridBagConstraints.SOUTHEAST,
                    GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        }

    }//init

    public int getType() {
        return _type;
    }

    public JButton getPreviewButton(){
        return _previewBtn;
    }

    public JButton getScheduleButton(){
        return _scheduleBtn;
    }

    public void setDisplayPreviewButton(boolean display) {
        _displayPreviewButton = display;
    }

    /**
     * When display is turned off, the button is hidden even if visible is true.
     */
    public void setVisiblePreviewButton(boolean visible) {
        if (_displayPreviewButton == true) {
            _previewBtn.setVisible(visible);
        }else {
            _previewBtn.setVisible(false);
        }
    }

    /**
     * When display is turned off, the button is disabled even if enabled is true.
     */
    public void setEnabledPreviewButton(boolean enabled) {
        if (_displayPreviewButton == true) {
            _previewBtn.setEnabled(enabled);
        }else {
            _previewBtn.setEnabled(false);
        }
    }

    public boolean getDisplayPreviewButton() {
        return _displayPreviewButton;
    }

    public boolean getDisplayScheduleButton(){
        return _displayScheduleButton;
    }

    public void setDisplayScheduleButton(boolean display) {
        _displayScheduleButton = display;
    }

    /**
     * Mirrors setVisiblePreviewButton, gated by _displayScheduleButton.
     */
    public void setVisibleScheduleButton(boolean visible) {
        if (_displayScheduleButton == true) {
            _scheduleBtn.setVisible(visible);
        }else {
            _scheduleBtn.setVisible(false);
        }
    }

    /**
     * Mirrors setEnabledPreviewButton, gated by _displayScheduleButton.
     */
    public void setEnabledScheduleButton(boolean enabled) {
        if (_displayScheduleButton == true) {
            _scheduleBtn.setEnabled(enabled);
        }else {
            _scheduleBtn.setEnabled(false);
        }
    }

    /**
     * After this call the button getters return null, and the setVisible and setEnabled helpers
     * would throw NullPointerException.
     */
    public void releaseResources() {
        _previewBtn = null;
        _scheduleBtn = null;
    }


}
