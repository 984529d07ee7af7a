/*
 * Shows a modal dialog for choosing a dump device and appends a row describing the choice to a
 * table the caller supplies. The device is either a named device from a combo box or an explicit
 * physical path, which may sit at a remote backup server. showDialog builds the dialog support,
 * installs this controller with its one page and returns what render() reports. The inner page
 * fills its combo boxes in init and recomputes the OK button on every action or path edit. On OK
 * it validates the input for backups, builds the row with newRow, adds it to the model and tells
 * the JTable to refresh.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DumpDeviceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.DumpDeviceSelectionDlgGOPage;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.TableModelEvent;

public class DumpDeviceChoiceDialog extends ASEDialogController
{
   /**
    * onOk divides the tape block size by this value, so it must not be zero whenever a block size
    * is entered for a backup.
    */
   private int _pageSizeBytes;
   /**
    * Each element is added to the named-device combo box, and getNamedDumpDevice casts the
    * selection to JLabel, so every element must be a JLabel.
    */
   private Vector _dumpDeviceVector;
   /**
    * Each element goes into the remote server combo box, and getRemoteServer casts the selection
    * to String.
    */
   private Vector _removebackupServerVector;
   /**
    * This model and _table belong to the caller, and onOk appends its new row to them.
    */
   private JLabelTableModel _tableModel;
   private JTable _table;
   /**
    * When true, onOk checks the block size and the explicit path before it builds the row.
    */
   private boolean _isBackup;

   DumpDeviceChoiceDialog(SCDialogSupport support, Vector dumpDeviceVector, Vector removebackupServerVector, int pageSizeBytes, JLabelTableModel tableModel, JTable table, boolean isBackup)
   {
      super(support, new SCPageController[1]);

      _dumpDeviceVector = dumpDeviceVector;
      _removebackupServerVector = removebackupServerVector;
      _pageSizeBytes=pageSizeBytes;
      _tableModel = tableModel;
      _table = table;
      _isBackup = isBackup;

      // The page slot is filled only after the fields are set, because the inner page reads them
      // later in init and onOk.
      _pageControllers[0] = new DumpDeviceChoiceDialogBOPage(support);
   }

   public static boolean showDialog(Container container, Vector dumpDeviceVector, Vector removebackupServerVector, int pageSizeBytes, JLabelTableModel tableModel, JTable table, boolean isBackup)
   {
      SCDialogSupport support = Support.createDialogSupport(container);

      DumpDeviceChoiceDialog dlg = new DumpDeviceChoiceDialog(support, dumpDeviceVector, removebackupServerVector, pageSizeBytes, tableModel, table, isBackup);

      support.setDialogController(dlg);
      support.setTitle(ASEUtils.getString("SELECT_DUMP_DEVICE"));
      support.setResizable(true);
      support.setModal(true);
      return support.render();
   }


   /**
    * This is a non-static inner class so it can read the outer dialog's vectors, page size, table
    * and backup flag.
    */
   class DumpDeviceChoiceDialogBOPage extends ASEDocPageController
      implements ActionListener
   {
      private DumpDeviceSelectionDlgGOPage _go;

      public DumpDeviceChoiceDialogBOPage(SCDialogSupport support)
      {
         super(support, new DumpDeviceSelectionDlgGOPage());

         // getJPanel returns the GO page passed to super, so the cast recovers its typed component
         // fields.
         _go = (DumpDeviceSelectionDlgGOPage)getJPanel();

         _go.namedDumpDeviceComboBox.setRenderer( new MyCellRenderer());
         _go.namedDumpDeviceRadioButton.addActionListener(this);
         _go.namedDumpDeviceComboBox.addActionListener(this);
         _go.explicitDumpDeviceRadioButton.addActionListener(this);
         // Path edits must also re-evaluate OK, because typing a path is what makes the explicit
         // choice complete.
         _go.physicalPathTextField.getDocument().addDocumentListener(this);
         _go.remoteBackupCheckBox.addActionListener(this);
         _go.remoteBackupComboBox.addActionListener(this);
      }

      public String getHelpID()
      {
         return "HELP_DATABASE_DLG_SELECT_DUMP_DEVICES_1252";
      }

      public void init()
      {
         // Items are added in vector order, so an empty vector leaves the combo box without a
         // selection and the named choice cannot enable OK.
         for(int i = 0; i < _dumpDeviceVector.size(); i++)
            _go.namedDumpDeviceComboBox.addItem(_dumpDeviceVector.elementAt(i));

         for(int i = 0; i < _removebackupServerVector.size(); i++)
            _go.remoteBackupComboBox.addItem(_removebackupServerVector.elementAt(i));

         // The path and remote backup controls start disabled, and actionPerformed enables them
         // only when the explicit radio button is chosen.
         _go.physicalPathLabel.setEnabled(false);
         _go.physicalPathTextField.setEnabled(false);

         _go.remoteBackupCheckBox.setEnabled(false);
         _go.remoteBackupComboBox.setEnabled(false);
       }



       public void enableComponents()
       {
          boolean enable1, enable2;

          // OK requires a complete choice: either the named radio button with a selected device,
          // or the explicit radio button with a path that is non-empty after trimming. For
          // example, a path of three spaces trims to empty and keeps OK disabled.
          enable1 = isNamedDumpDeviceSelected()
                     && _go.namedDumpDeviceComboBox.getSelectedItem() != null;

          enable2 = isExplicitDumpDeviceSelected()
                     && getPhysicalPath().isEmpty() == false;

          setOkButtonEnabled(enable1 || enable2);
       }


       public boolean onOk()
       {
          // Returning false keeps the dialog open after an error is shown, so the user can correct
          // the input.
          if(_isBackup)
          {
              // An empty block size skips these checks entirely.
              if(_go.blockSizeTextField.getText().length()>0)
              {
                  int blockSize;
                  try
                  {
                      blockSize = Integer.parseInt(_go.blockSizeTextField.getText());
                  }
                  catch(NumberFormatException ex)
                  {
                      Support.showError(null, this.getClass(), getJDialog(), ASEUtils.getString("ERR_TAPE_BLOCK_SIZE"));
                      return false;
                  }
                  // Integer division rejects any block smaller than one page. With a 2048-byte
                  // page, 1024 gives 0 and fails, while 2048 gives 1 and passes. Zero and negative
                  // sizes fail as well.
                  if( (blockSize/_pageSizeBytes) < 1)
                  {
                      Support.showError(null, this.getClass(), getJDialog(), ASEUtils.getString("ERR_TAPE_BLOCK_SIZE"));
                      return false;
                  }
              }

              if(_go.explicitDumpDeviceRadioButton.isSelected() && _go.physicalPathTextField.getText().length()==0)
              {
                  Support.showError(null, this.getClass(), getJDialog(), ASEUtils.getString("ERR_FILL_PHYSICAL_PATH"));
                  return false;
              }
          }
          Vector row;
          // newRow parses the block size and the tape capacity, so non-numeric text throws
          // NumberFormatException here. This is the only check when _isBackup is false. The
          // message is shown and the dialog stays open.
          try
          {
              row = newRow();
          }
          catch(NumberFormatException ex)
          {
              Support.showError(null, this.getClass(), getJDialog(), ex.getMessage());
              return false;
          }
          _tableModel.addRow(row);
          // The table is told its whole model changed, so it redraws with the appended row.
          _table.tableChanged( new TableModelEvent( _tableModel ) );
          return true;
       }


        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();

            // Choosing the named device also clears the remote checkbox, which forces the remote
            // flag in newRow to false.
            if (source == _go.namedDumpDeviceRadioButton)
            {
                _go.namedDumpDeviceComboBox.setEnabled(true);
                _go.physicalPathLabel.setEnabled(false);
                _go.physicalPathTextField.setEnabled(false);
                _go.remoteBackupCheckBox.setSelected(false);
                _go.remoteBackupCheckBox.setEnabled(false);
                _go.remoteBackupComboBox.setEnabled(false);
            }
            else if (source == _go.explicitDumpDeviceRadioButton)
            {
                _go.namedDumpDeviceComboBox.setEnabled(false);
                _go.physicalPathLabel.setEnabled(true);
                _go.physicalPathTextField.setEnabled(true);
                // Focusing the field and selecting its text lets the user type over an existing
                // path at once.
                _go.physicalPathTextField.requestFocus();
                _go.physicalPathTextField.selectAll();
                _go.remoteBackupCheckBox.setEnabled(true);
            }
            else if (source == _go.remoteBackupCheckBox)
            {
                 // The server combo box follows the checkbox state. Any other source, such as a
                 // combo box selection, just falls through to re-evaluate OK.
                 _go.remoteBackupComboBox.setEnabled(_go.remoteBackupCheckBox.isSelected());
            }

            enableComponents();
        }

        /**
         * This method gets called when a text value changed.
         */
        public void textValueChanged(DocumentEvent e)
        {
            enableComponents();
        }


        private boolean isNamedDumpDeviceSelected()
        {
            return _go.namedDumpDeviceRadioButton.isSelected();
        }


        private boolean isExplicitDumpDeviceSelected()
        {
            return _go.explicitDumpDeviceRadioButton.isSelected();
        }


        private String getNamedDumpDevice()
        {
            return ((JLabel)_go.namedDumpDeviceComboBox.getSelectedItem()).getText();
        }


        private String getPhysicalPath()
        {
            return _go.physicalPathTextField.getText().trim();
        }


        private boolean isRemoteBackupServerSelected()
        {
            return _go.remoteBackupCheckBox.isSelected();
        }


        private String getRemoteServer()
        {
            return (String)_go.remoteBackupComboBox.getSelectedItem();
        }


        private String getBlockSize()
        {
            return _go.blockSizeTextField.getText();
        }


        private String getTapeCapacity()
        {
            if(_go.tapeCapacityTextField.getText().length() == 0)
                return _go.tapeCapacityTextField.getText();

            // A non-empty capacity is read as megabytes, converted by Utility.getMBToKB and
            // truncated to an int. Non-numeric text throws NumberFormatException, which onOk
            // catches.
            return Integer.toString(
                       (int)Utility.getMBToKB(
                       Double.valueOf(_go.tapeCapacityTextField.getText()).doubleValue()));
        }

        private String getVolumnName()
        {
            return _go.volumnNameTextField.getText();
        }

      /*
       * Create a new table row.
       */
      Vector newRow()
      {
         Vector row;
         // The disk flag starts as the localized yes and becomes the localized no as soon as a
         // block size or a tape capacity is given.
         String diskDevice = ASEUtils.getString("MSG_YES");
         String noStr = ASEUtils.getString("MSG_NO");
         String backupType = "SYB_BACKUP";

         String dumpDevice = "";
         String remoteServer = "";
         String volumnName = "";
         ImageIcon icon = DumpDeviceBO.DUMP_DEVICE_ICON;

         // An explicit choice takes the trimmed path. The remote server name is recorded only
         // while the remote checkbox is ticked, otherwise it stays empty.
         if(isExplicitDumpDeviceSelected())
         {
               if(getPhysicalPath().length()>0)
                  dumpDevice = getPhysicalPath();

               if(isRemoteBackupServerSelected())
                  remoteServer = getRemoteServer();
         }
         else
         {
            getNamedDumpDevice();
            dumpDevice = getNamedDumpDevice();
         }

         volumnName = getVolumnName();

         if(getBlockSize().length()>0)
         {
            // Parsing here is what rejects a non-numeric block size for non-backup dialogs,
            // because onOk validates it only when _isBackup is true.
            int size = Integer.parseInt(getBlockSize());
            diskDevice = noStr;
         }

         if(getTapeCapacity().length()>0)
         {
            diskDevice = noStr;
         }

         row = new Vector();

         // Column order is fixed: labelled device with icon, disk flag, named flag, remote flag,
         // device name, volume, block size, tape capacity. Readers of the table index by position.
         // At a remote backup server the label names the server, which the wizards add after "at".
         row.addElement(new JLabel( isExplicitDumpDeviceSelected() && isRemoteBackupServerSelected() ? remoteServer : dumpDevice, icon, SwingConstants.LEFT ));
         row.addElement(diskDevice);
         // Column 2 records which radio button was chosen. Column 3 is false whenever the named
         // device was chosen, because that choice unticks the remote checkbox.
         row.addElement(new Boolean( isNamedDumpDeviceSelected() ));
         row.addElement(new Boolean( isRemoteBackupServerSelected() ));
         // Column 4 always holds the device name itself, even when the label in column 0 shows the
         // remote server.
         row.addElement(dumpDevice);
         row.addElement(volumnName);
         row.addElement(getBlockSize());
         row.addElement(getTapeCapacity());

         return row;
      }

   }
}
