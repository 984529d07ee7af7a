/*
 * Builds a two-page properties dialog for an attribute of a managed bean: a general page that
 * shows the attribute's value and lets it be edited when writable, and a permissions page with a
 * check list of which agent roles may read or write it. Both nested pages work on the outer _aso.
 * The permissions page fills the outer _rolesMap and _roles on its first init and reuses them
 * afterwards; its deploy walks _roles by index and reads the check-list row with the same index,
 * so init must run first. The outer releaseResources clears all three shared fields.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASECheckList;
import com.sybase.aseplugin.go.prop.AttributePropGOGeneralPage;
import com.sybase.aseplugin.go.prop.AttributePropGOPermissionsPage;
import com.sybase.aseplugin.so.AttributeSO;
import com.sybase.aseplugin.so.MBeanSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;
import com.sybase.ua.security.ac.RolesMap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;

public class AttributeProperties extends ASEBasePropertiesDialog2
{
    private AttributeSO _aso;
    private RolesMap _rolesMap = null;
    /**
     * Stays null until the permissions page's first init loads the mapped roles.
     */
    private String[] _roles = null;
	
   public AttributeProperties(AttributeSO srvr, SCContainer2 container)
   {
      super(srvr, container);
      _aso = srvr;
   }

	public SCPageController[] getPages()
	{
		return new SCPageController[] {
			new AttributePropGeneralPage              (this),
			new AttributePropPermissionsPage          (this),
			};
	}

   public void releaseResources()
   {
      _aso = null;
      _rolesMap = null;
      _roles = null;
      super.releaseResources();
   }

   class AttributePropGeneralPage extends ASEBasePropDocPage
   {
      AttributePropGOGeneralPage _go = (AttributePropGOGeneralPage)getJPanel();

      AttributePropGeneralPage(AttributeProperties dlg)
      {
         super(dlg, new AttributePropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
         _go.setDisplayPreviewButton(false);
         // The page listens to edits in the value field; the listener is removed in
         // releaseResources.
         _go.valueTextField.getDocument().addDocumentListener(this);
      }

      public String getHelpID()
      {
        return "HELP_ATTRIBUTE_PROP_GENERAL_15";
      }

      /**
       * Converts the entered text by the type name that init put in the type label from
       * getReturnType. For example, type "int" with text "42" stores Integer 42, while text "abc"
       * throws NumberFormatException out of deploy. For "boolean", any text other than "true" in
       * any case stores false. A type matching none of the branches stores nothing and still
       * returns true.
       */
      public boolean deploy() throws Exception
      {
         String value = this._go.valueTextField.getText();
         String type  = this._go.typeTextLabel.getText();
         
         if (type.equals(String.class.getName()))
         {
            _aso.store(value);
         }
         else if (type.equals("boolean"))
         {
            _aso.store(new Boolean(value));
         }
         else if (type.equals("int"))
         {
            _aso.store(new Integer(value));
         }
         else if (type.equals("long"))
         {
            _aso.store(new Long(value));
         }
         else if (type.equals("double"))
         {
            _aso.store(new Double(value));
         }
         else if (type.equals("short"))
         {
            _aso.store(new Short(value));
         }
         else if (type.equals("float"))
         {
            _aso.store(new Float(value));
         }
         else if (type.equals("char[]"))
         {
            _aso.store(value.toCharArray());
         }

         return true;
      }

      public void init()
      {  
         this._go.nameTextLabel.setText (_aso.getName());
         this._go.typeTextLabel.setText (_aso.getReturnType());
         
         String perm = _aso.getAccess();
         this._go.accessTextLabel.setText(perm);

         // setValue is called before getValue so the value shown is read fresh from the attribute;
         // a null value is shown as an empty string.
         _aso.setValue();	  	  
         Object value = _aso.getValue();
         String svalue = value == null ? "" : value.toString();
         
         boolean canSet = false;
		 // Write permission is checked only when access is not "RO". For example, access "RW" with
		 // checkPermission("write") false still shows the read-only label and hides the text
		 // field.
		 if (!perm.equals("RO"))
			canSet = _aso.checkPermission("write");
           
         if (canSet)
         {
            this._go.valueTextLabel.setVisible(false);
            this._go.valueTextField.setText(svalue);  
         }
         else
         {
            this._go.valueTextField.setVisible(false);
            this._go.valueTextLabel.setText(svalue);
         }

         this._go.descMultiLineLabel.setText (_aso.getDescription());
      }

      public void releaseResources()
      {
        this._go.valueTextField.getDocument().removeDocumentListener(this);
        this._go.releaseResources();
        this._go = null;
        super.releaseResources();
      }      
   }


   class AttributePropPermissionsPage extends ASEBasePropertiesPage2 implements ASAListCheckListener, ActionListener
   {
      private AttributePropGOPermissionsPage _go = (AttributePropGOPermissionsPage)getJPanel();
      private String _permission = "read";

      AttributePropPermissionsPage(AttributeProperties dlg)
      {
         super(dlg, new AttributePropGOPermissionsPage(), ASEUtils.getString("MSG_PERMISSIONS"));
         _go.setDisplayPreviewButton(false);
         _go.selectAllButton.addActionListener(this);
         _go.clearAllButton.addActionListener(this);
     }

      public String getHelpID()
      {
        return "HELP_ATTRIBUTE_PROP_PERMISSIONS_15";
      }

      // column 2 holds the read permission, column 3 (if present) the write permission
      private String [] getPermissions(int row)
      {

          // The write column exists only when the list has more than three columns, which happens
          // when the attribute has at least two permission names. For example, read checked and
          // write unchecked gives {"read"}; neither checked gives an empty array.
          boolean readChecked = this._go.permissionsCheckList.isCellChecked(row,2);
          boolean writeChecked = false;
          
          boolean writeAvailable = this._go.permissionsCheckList.getColumnCount() > 3;
          if(writeAvailable)
          {
              writeChecked = this._go.permissionsCheckList.isCellChecked(row,3);
          }

          if (readChecked && writeChecked)
          {
              return new String[] {"read", "write"};
          }
          else if (readChecked)
          {
              return new String[] {"read"};
          }
          else if (writeChecked)
          {
              return new String[] {"write"};
          }
          else
          {
              return new String[]{};
          }
      }

      public boolean deploy() throws Exception
      {
          // The server's active security modules are handed to the attribute before any role's
          // permissions are set.
          MBeanSO mbean = _aso.getMBean();
          String[] oldModules = mbean.getServer().getActiveSecurityModules();
          _aso.setSecurityModules(oldModules);
         
          for (int i=0; i<_roles.length; i++)
          {
              String role = _roles[i];

              boolean unchanged = false;
		      // Holds whether the read column is checked for row i.
		      unchanged = _go.permissionsCheckList.isCellChecked(i,2);
              

              boolean ve17004 = false;
              boolean ve17005 = false;

              // Clearing read for uaAgentAdmin on the "Arl" attribute, or on rolesMap or
              // securityModules of the SecurityService bean, shows an error and returns false.
              // Roles earlier in the loop have already been set and saved by then.
              if (_aso.getName().equalsIgnoreCase("Arl"))
              {
                  if (role.equals("uaAgentAdmin"))
                  {
                      if(_permission.equals("read"))
                      {
                         ve17004 = !unchanged;
                      }
                  }
              }

              if(mbean.getId().equals("SecurityService") &&
                ( _aso.getName().equalsIgnoreCase("rolesMap") || _aso.getName().equalsIgnoreCase("securityModules")))
              {
                  if (role.equals("uaAgentAdmin"))
                  {
                      if(_permission.equals("read"))
                      {
                         ve17005 = !unchanged;
                      }
                  }
              }

              if(ve17004 || ve17005)
              {
                  String msg = ASEUtils.getString("MSG_ERROR_REVOKE_ATTR");
                  Support.showError(getConnection(), this.getClass(), getJDialog(), msg);
                  return false;
              }


              // Permissions are set and saveARL is called once per role, inside the loop.
              _aso.setPermissions(role, getPermissions(i) );

              _aso.saveARL();
          }

          return true;
      }

      public void valueChanged(ASAListCheckEvent e)
      {
          this.enableApplyButton(true);
      }

      public void actionPerformed(ActionEvent e)
      {
          Object source = e.getSource();
          
          if (source == _go.selectAllButton)
          {
              this._go.permissionsCheckList.checkAll();
          }
          else if (source == _go.clearAllButton)
          {
              this._go.permissionsCheckList.uncheckAll();
          }
      }

      public void init() throws RemoteException
      {
          String [] permNames = _aso.getPermissionNames();
          // Two fixed columns, agent role and ASE roles, are followed by one column per permission
          // name; for example, permission names {"read", "write"} give four columns.
          String [] headers = new String[2+permNames.length];

		  headers[0] = ASEUtils.getString("DISP_AGENT_ROLE_TEXT");
		  headers[1] = ASEUtils.getString("DISP_ASE_ROLES_TEXT");	  

		  for (int i = 2; i < headers.length; i++)
              headers[i] = permNames[i-2];
          
           // A new check list replaces any earlier one on each init, and the listener below is
           // added to the new list.
           this._go.permissionsCheckList = new ASECheckList(headers, 2);
          this._go.scrollPane.getViewport().setView(this._go.permissionsCheckList);

          // The roles map and mapped roles are fetched only once and then reused by later calls to
          // init and by deploy.
          if(_roles == null)
          {
			  _rolesMap = _aso.getMBean().getServer().getRolesMap();
              _roles = _aso.getMBean().getServer().getMappedRoles(_rolesMap);
          }
        
          for (int i = 0; i < _roles.length; i++)
          {
              ArrayList cell = new ArrayList();

              String role = _roles[i];
              cell.add(role);

              // The second column lists the ASE roles mapped to this agent role, joined with ", ".
              cell.add(Utility.stringArrayToString(_aso.getMBean().getASERoles(_rolesMap, role).toArray(), ", "));

              for (int j=0; j<permNames.length; j++)
              {
                  cell.add(_aso.getPermission(role, permNames[j]));
              }
          
              this._go.permissionsCheckList.addRow(cell.toArray());
          }
        
          // The listener is attached only after all rows are added; any later check change enables
          // the Apply button.
          this._go.permissionsCheckList.addListCheckListener(this);
      }

      public void releaseResources()
      {
        this._go.selectAllButton.removeActionListener(this);
        this._go.clearAllButton.removeActionListener(this);
        this._go.releaseResources();
        this._go = null;
        super.releaseResources();
      }
  }
}
