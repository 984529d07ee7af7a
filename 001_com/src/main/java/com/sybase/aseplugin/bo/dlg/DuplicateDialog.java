/*
 * Modal dialog that asks whether to overwrite an existing object or save it under another name,
 * and records the answer for the caller to read through getSelectedOption and getAlternateName
 * after it closes. Two radio buttons switch between the modes, and choosing overwrite disables the
 * name label and field. The last mode chosen is kept in a static flag, so every later dialog opens
 * in that mode, and the first one opens in overwrite mode. OK checks the alternate name before
 * closing; Cancel closes at once.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.jaguar.management.common.JBaseDialog;
import com.sybase.jaguar.management.common.JMessageDialog;
import com.sybase.jaguar.management.common.JMultiLineLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

/** 
 * This dialog prompts the user for whether they want to overwrite a
 * duplicate object, or rename it. If the object is to be renamed, they
 * may supply a new name in the same dialog. The GUI of this dialog is
 * such that they may only do one of these actions at a time.
 */

public class DuplicateDialog extends JBaseDialog implements ActionListener
{
  /**
   * Option codes returned by getSelectedOption; CLOSED_OPTION stays in effect if the window is
   * shut without pressing OK or Cancel.
   */
  public static final int CLOSED_OPTION         = 1;
  public static final int OVERWRITE_OPTION      = 2;
  public static final int ALTERNATE_NAME_OPTION = 3;
  public static final int CANCEL_OPTION         = 4;

  private ButtonGroup _buttonGroup;
  private JRadioButton _overwriteButton;
  private JRadioButton _alternateNameButton;
  private JLabel _alternateNameLabel;
  private JTextField _alternateNameField;
  private JButton _okButton;
  private JButton _cancelButton;
  private int _selectedOption = CLOSED_OPTION;
  private String _originalName;

  /**
   * Shared by all instances: every setOverwrite call writes it and each constructor applies it at
   * the end, so the mode carries over between dialogs.
   */
  private static boolean _overwrite = true;

  /** Create a new duplicate dialog with overwrite and rename options. */
  public DuplicateDialog(Frame frame, String title, String message,
                         String overwriteText, String alternateText,
                         String defaultAlternateName, String originalName)
  {
    super(frame, title, true);

    _originalName = originalName;

    JPanel rightPanel = new JPanel();
    GridBagLayout rightPanelLayout = new GridBagLayout();
    rightPanel.setLayout(rightPanelLayout);
    // One constraints object is reused for every component, so fill, gridwidth and weightx carry
    // over unless reset; the message and both radio buttons each take a whole row through
    // REMAINDER.
    GridBagConstraints gridBagConstraints = new GridBagConstraints();

    JMultiLineLabel multiLineLabel = new JMultiLineLabel();
    multiLineLabel.setText(message);
    gridBagConstraints.weightx = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints.insets = new Insets(8, 8, 0, 8);
    rightPanelLayout.setConstraints(multiLineLabel, gridBagConstraints);
    rightPanel.add(multiLineLabel);

    _buttonGroup = new ButtonGroup();
    _overwriteButton = new JRadioButton(overwriteText);
    _overwriteButton.addActionListener(this);
    _alternateNameButton = new JRadioButton(alternateText);
    _alternateNameButton.addActionListener(this);
    _buttonGroup.add(_overwriteButton);
    _buttonGroup.add(_alternateNameButton);

    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    rightPanelLayout.setConstraints(_overwriteButton, gridBagConstraints);
    rightPanel.add(_overwriteButton);
    rightPanelLayout.setConstraints(_alternateNameButton, gridBagConstraints);
    rightPanel.add(_alternateNameButton);

    _alternateNameLabel =
      new JLabel(MessageText.getString("dtAlternateNameLabel"));
    // The label at column 0 and the field at column 1 with REMAINDER share one row; the 24-pixel
    // left inset indents the label under the radio buttons.
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.insets = new Insets(8, 24, 8, 4);
    rightPanelLayout.setConstraints(_alternateNameLabel, gridBagConstraints);
    rightPanel.add(_alternateNameLabel);

    _alternateNameField = new JTextField();
    _alternateNameField.setText(defaultAlternateName);
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints.weightx = 1;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new Insets(8, 8, 8, 64);
    rightPanelLayout.setConstraints(_alternateNameField, gridBagConstraints);
    rightPanel.add(_alternateNameField);

    JPanel bottomPanel = new JPanel();
    bottomPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    
    _okButton = new JButton(MessageText.getString("MSG_OK"));
    _cancelButton = new JButton(MessageText.getString("MSG_CANCEL"));
    _okButton.addActionListener(this);
    _cancelButton.addActionListener(this);
    bottomPanel.add(_okButton);
    bottomPanel.add(_cancelButton);

    JPanel pane = (JPanel)getContentPane();
    pane.setLayout(new BorderLayout());
    pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

    pane.add(rightPanel, BorderLayout.CENTER);
    pane.add(bottomPanel, BorderLayout.SOUTH);

    JLabel iconLabel = new JLabel(UIManager.getIcon("OptionPane.informationIcon"));
    iconLabel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

    pane.add(iconLabel, BorderLayout.WEST);
    // pack sizes the window from getPreferredSize, which this class fixes at 420 by 240.
    pack();

    // Applies the remembered mode only after all components exist, since setOverwrite touches the
    // label and the field.
    setOverwrite(_overwrite);
  }
    
  public Dimension getPreferredSize() { return new Dimension(420, 240); }
  public int getSelectedOption() { return _selectedOption; }
  /**
   * Returns the raw field text; the checks in actionPerformed run on a trimmed copy, so leading or
   * trailing spaces may still be present.
   */
  public String getAlternateName() { return _alternateNameField.getText(); }

  public void actionPerformed(ActionEvent event)
  {
    Object source = event.getSource();

    if (source == _okButton)
    {
      if (_overwriteButton.isSelected())
      {
        _selectedOption = OVERWRITE_OPTION;
        dispose();
      }
      else if (_alternateNameButton.isSelected())
      {
        // Blank or whitespace-only names, and a name equal to the original (compared
        // case-sensitively), show a message and keep the dialog open. For example, with original
        // "t1", a field holding " t1 " is rejected because its trimmed value matches.
        String value = _alternateNameField.getText().trim();

        if (value.length() == 0)
        {
          JMessageDialog.show(
            _frame, MessageText.getString("dtNoNameSpecifiedTitle"),
            MessageText.getString("dtNoNameSpecifiedMsg"), 3);
          _alternateNameField.requestFocus();
        }
        else if (value.equals(_originalName))
        {
          JMessageDialog.show(
            _frame, MessageText.getString("dtInvalidNameTitle"),
            MessageText.getString("dtSameNameMsg"), 3);
          _alternateNameField.selectAll();
          _alternateNameField.requestFocus();
        }
        else
        {
          _selectedOption = ALTERNATE_NAME_OPTION;
          dispose();
        }
      }
    }
    else if (source == _cancelButton)
    {
      _selectedOption = CANCEL_OPTION;
      dispose();
    }
    else if (source == _overwriteButton)
    {
      // A radio button in the group stays selected once clicked, so these calls re-apply the mode
      // and update the enabled state of the name controls.
      setOverwrite(_overwriteButton.isSelected());
    }
    else if (source == _alternateNameButton)
    {
      setOverwrite(!_alternateNameButton.isSelected());
    }
  }

  /**
   * Sets both buttons explicitly rather than relying on the group, enables the name controls only
   * in rename mode and moves focus to the field there, then stores the mode in the shared flag.
   */
  private void setOverwrite(boolean enable)
  {
    if (enable)
    {
      _overwriteButton.setSelected(true);
      _alternateNameButton.setSelected(false);
      _alternateNameLabel.setEnabled(false);
      _alternateNameField.setEnabled(false);
    }
    else
    {
      _overwriteButton.setSelected(false);
      _alternateNameButton.setSelected(true);
      _alternateNameLabel.setEnabled(true);
      _alternateNameField.setEnabled(true);
      _alternateNameField.requestFocus();
    }

    _overwrite = enable;
  }
}
