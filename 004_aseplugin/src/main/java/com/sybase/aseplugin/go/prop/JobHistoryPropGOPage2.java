/*
 * Builds the read-only Result tab of a job history property sheet. The top rows pair a label with
 * a value for state, log size and SPID. Below them, a titled status sub-panel holds four code
 * values in two rows. Two titled, non-editable text areas show the short and long messages. The
 * constructor only lays out widgets and sets no values, so callers write into the public value
 * fields afterwards. A glue cell at the bottom takes any spare height.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 *
 * This is the panel for the Result Tab of a Job History Property Sheet.
 *
 */
public class JobHistoryPropGOPage2 extends ASEBaseGridBagPanel {

    /**
     * The JTextArea's for the message 
     */        
    private static final int TEXT_WIDTH = 32;        			// width of text areas
    /**
     * Row counts passed to the ASATextArea constructor: the short message asks for 2 rows and the
     * long one for 8, both at TEXT_WIDTH (32) columns.
     */
    private static final int SHORT_MSG_ROWS = 2;
    private static final int LONG_MSG_ROWS = 8;
    
    /**
     * The field labels
     */
    private ASALabel _stateLabel = new ASALabel(ASEUtils.getString("LABC_STATE"));
    /**
     * Created in the constructor body. `_stateLabel` is built at its declaration, which runs after
     * super() and before the body, so its colours already exist when the text areas copy them.
     */
    private ASALabel _logSizeLabel;
    private ASALabel _spidLabel;
    private ASALabel _exitCodeLabel;								
    private ASALabel _userCodeLabel;								
    private ASALabel _osCodeLabel; 								
    private ASALabel _atatErrorLabel;								

    /**
     * The field text
     */
    public ASETextLabel stateTextLabel = new ASETextLabel();
    /**
     * Public so the owning sheet can set the displayed values directly. Only `stateTextLabel` is
     * built at its declaration; the rest are assigned in the constructor.
     */
    public ASETextLabel logSizeTextLabel;
    public ASETextLabel spidTextLabel;
    public ASETextLabel exitCodeTextLabel;								
    public ASETextLabel userCodeTextLabel;								
    public ASETextLabel osCodeTextLabel; 								
    public ASETextLabel atatErrorTextLabel;								
	
    /**
     * The text areas
     */
    public ASATextArea shortMsgTextArea;
    /**
     * Both text areas are public and filled by the caller; this class never sets their text.
     */
    public ASATextArea longMsgTextArea;
      
    /**
     * Sub panel
     */
    public ASEMnemGridBagPanel statusPanel;
    
    /**
     * Constructor
     */
    public JobHistoryPropGOPage2() {
    	super(ASEBaseGridBagPanel.PROPERTIES);

        // instantiate elements
    	_logSizeLabel = new ASALabel(ASEUtils.getString("LABC_LOG_SIZE"));
		logSizeTextLabel = new ASETextLabel();
    	_spidLabel = new ASALabel(ASEUtils.getString("LABC_SPID"));
		spidTextLabel = new ASETextLabel();
		_exitCodeLabel = new ASALabel(ASEUtils.getString("LABC_EXIT_CODE"));
		exitCodeTextLabel = new ASETextLabel();
		_userCodeLabel = new ASALabel(ASEUtils.getString("LABC_USER_CODE"));
		userCodeTextLabel = new ASETextLabel();
		// The only label built with right alignment (`SwingConstants.RIGHT`); the others use
		// ASALabel's default alignment.
		_osCodeLabel = new ASALabel(ASEUtils.getString("LABC_OS_CODE"),javax.swing.SwingConstants.RIGHT);
		osCodeTextLabel = new ASETextLabel();
		_atatErrorLabel = new ASALabel(ASEUtils.getString("LABC_ATAT_ERROR"));
		atatErrorTextLabel = new ASETextLabel();
		
		// Setup the short message panel
		shortMsgTextArea = new ASATextArea(SHORT_MSG_ROWS,TEXT_WIDTH);
		// The message is for display only, so typing into it is blocked.
		shortMsgTextArea.setEditable(false);
		shortMsgTextArea.setBorder(new TitledBorder (new EtchedBorder(EtchedBorder.LOWERED),ASEUtils.getString("LABC_SHORT_MESSAGE"),TitledBorder.LEFT,TitledBorder.TOP));
		// Copies the state label's colours so the read-only areas look like plain labels rather
		// than input fields.
		shortMsgTextArea.setBackground(_stateLabel.getBackground());
		shortMsgTextArea.setForeground(_stateLabel.getForeground());
    	
		// Setup the long message panel
		longMsgTextArea = new ASATextArea(LONG_MSG_ROWS,TEXT_WIDTH);
		longMsgTextArea.setEditable(false);
		longMsgTextArea.setBorder(new TitledBorder (new EtchedBorder(EtchedBorder.LOWERED),ASEUtils.getString("LABC_LONG_MESSAGE"),TitledBorder.LEFT,TitledBorder.TOP));
		longMsgTextArea.setBackground(_stateLabel.getBackground());
		longMsgTextArea.setForeground(_stateLabel.getForeground());
		
		// Setup the status panel
		statusPanel = new ASEMnemGridBagPanel();

		// A 3-pixel gap on every side, used only for cells inside the status sub-panel; the outer
		// page uses the base class's INSETS.
		Insets pi = new Insets(3,3,3,3);

		// two rows of code label/value pairs
		statusPanel.add(_exitCodeLabel,0,0,1,1,.1,0,GridBagConstraints.WEST,GridBagConstraints.NONE,pi,0,0);
		// Each value spans two grid columns with weight .2 against .1 for its label, so spare
		// width splits 1:2. Row 0 is label col 0, value cols 1–2, label col 3, value cols 4–5; row
		// 1 repeats that pattern.
		statusPanel.add(exitCodeTextLabel,1,0,2,1,.2,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,pi,0,0);
		statusPanel.add(_userCodeLabel, 3,0,1,1,.1,0,GridBagConstraints.WEST,GridBagConstraints.NONE,pi,0,0);
		statusPanel.add(userCodeTextLabel,4,0,2,1,.2,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,pi,0,0);
		statusPanel.add(_osCodeLabel,0,1,1,1,.1,0,GridBagConstraints.WEST,GridBagConstraints.NONE,pi,0,0);
		statusPanel.add(osCodeTextLabel,1,1,2,1,.2,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,pi,0,0);
		statusPanel.add(_atatErrorLabel,3,1,1,1,.1,0,GridBagConstraints.WEST,GridBagConstraints.NONE,pi,0,0);
		statusPanel.add(atatErrorTextLabel,4,1,2,1,.2,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,pi,0,0);
		
		// add a border
		statusPanel.setBorder(new TitledBorder (new EtchedBorder(EtchedBorder.LOWERED),ASEUtils.getString("LABC_STATUS"),TitledBorder.LEFT,TitledBorder.TOP));
		
    	// add State text
        add(_stateLabel,0,0,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        // A grid width of 0 equals `GridBagConstraints.REMAINDER`, so the value runs to the end of
        // its row. Its x-weight of 1 gives this column all extra width, while the label column
        // stays at its preferred size.
        add(stateTextLabel,1,0,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
    	
    	// Add Log size
        add(_logSizeLabel,0,1,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(logSizeTextLabel,1,1,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

    	// Add SPID
        add(_spidLabel,0,2,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(spidTextLabel,1,2,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        
        // put the status panel in
        add(statusPanel,0,3,0,3,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        
    	// Add short message text
        add(shortMsgTextArea,0,6,0,2,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

    	// Add long message text
        add(longMsgTextArea,0,8,0,8,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
   
    	// Add glue, so if the panel is really big then the text box's will not be stretched
        add(Box.createGlue(), 0,16,1,1,0,1,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL, INSETS_NONE, 0,0);
    	
    }
    
}
