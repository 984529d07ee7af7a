/*
 * Shows an operation's details and edits which mapped agent roles may run it. The dialog holds the
 * operation object plus a roles map and mapped role names. The permissions page fetches the map
 * and names on its first init and reuses them on later ones. That page lists one row per mapped
 * role with its server roles and current permission values. deploy writes each role's permission
 * from the check box in column 2, storing after every row, and stops with an error if the change
 * would take an administrative operation away from uaAgentAdmin.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASECheckList;
import com.sybase.aseplugin.go.prop.AttributePropGOPermissionsPage;
import com.sybase.aseplugin.go.prop.OperationPropGOGeneralPage;
import com.sybase.aseplugin.so.MBeanSO;
import com.sybase.aseplugin.so.OperationSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;
import com.sybase.ua.security.ac.RolesMap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;

/*
 * This class provides 2 property pages: General page and Permissions page.
 *
 * The General page shows the operation name, signature, return type
 * and description.
 *
 * The Permissions page shows the permissions of each mapped agent role
 * together with its ASE roles.
 */


public class OperationProperties extends ASEBasePropertiesDialog2 {
    /**
     * The same object the superclass receives; both pages read it directly.
     */
    private OperationSO _oso;
    /**
     * Filled together with _roles in the permissions page's init and then reused to look up each
     * role's server roles.
     */
    private RolesMap _rolesMap = null;
    /**
     * Row order of the check list; deploy indexes rows by this array, so init must have run before
     * deploy.
     */
    private String[] _roles = null;
    
    public OperationProperties(OperationSO operation, SCContainer2 parent) {
        super(operation, parent);
        _oso = operation;
    }
    
    public SCPageController[] getPages() {
        // Pages are rebuilt on each call, but the cached roles survive because they live on the
        // dialog.
        OperationPropGeneralPage generalPage = new OperationPropGeneralPage(this);
        OperationPropPermissionsPage permissionsPage = new OperationPropPermissionsPage(this);
        return new SCPageController[] {generalPage, permissionsPage};
    }
    
    // Class to provide general information of the operation
    class OperationPropGeneralPage extends ASEBasePropertiesPage2 {
        OperationPropGOGeneralPage _go;
        
        OperationPropGeneralPage(OperationProperties view) {
            super(view, new OperationPropGOGeneralPage(),
                  ASEUtils.getString("MSG_GENERAL"));
            
            _go = (OperationPropGOGeneralPage)getJPanel();
            // Preview is hidden, and deploy writes nothing and returns true because this page only
            // displays values.
            _go.setDisplayPreviewButton(false);
        }
        
        public String getHelpID() {
            return "HELP_OPERATION_PROP_GENERAL_15";
        }
        
        public boolean deploy() {
            return true;
        }
        
        /**
         * Fills the four labels straight from the operation object; none of them can be edited.
         */
        public void init() {
        	
            // operation name
            _go.nameTextLabel.setText(_oso.getName());
            
            // operation signature text
            _go.signatureTextLabel.setText(_oso.getSignatureDesc());
            
            // operation return type
            _go.returnTypeTextLabel.setText(_oso.getReturnType());
            
            // operation description
            _go.descMultiLineLabel.setText(_oso.getDescription());
        }
        
    }  
    
    // Class to provide access permission for the operation
    class OperationPropPermissionsPage extends ASEBasePropertiesPage2 implements ASAListCheckListener, ActionListener {
        private AttributePropGOPermissionsPage _go;
        
        OperationPropPermissionsPage(OperationProperties view) {
        	
            super(view, new AttributePropGOPermissionsPage(),
                  ASEUtils.getString("MSG_PERMISSIONS"));
            
            _go = (AttributePropGOPermissionsPage)getJPanel();
            _go.setDisplayPreviewButton(false);
            // Both go to actionPerformed, which tells them apart by event source.
            _go.selectAllButton.addActionListener(this);
            _go.clearAllButton.addActionListener(this);
        }
        
        public String getHelpID() {
            return "HELP_OPERATION_PROP_PERMISSIONS_15";
        }
        
        /**
         * Reads only column 2, the first permission column (headerData[2] is permissions[0]). A
         * checked box gives {"execute"} and an unchecked one an empty array; any further
         * permission columns are not consulted.
         */
        private String[] getPermissions(int row) {
        	
            if (_go.permissionsCheckList.isCellChecked(row, 2)) {
                String[] perms =  {"execute"};
                return perms;
            }
            return (new String[0]);
        }
        
        public boolean deploy() throws Exception {

            String[] securityModuleNames;
            String role;
            boolean checked;
            MBeanSO selectedMBean = _oso.getMBean();
            String saveArlOperName = "saveArl";
            String reloadACLCacheOperNname = "reloadACLCache";
            String saveRolesMapOperNname = "saveRolesMap";
                        
	    // The active security modules are set on the operation before any permission is written.
	    securityModuleNames = selectedMBean.getServer().getActiveSecurityModules();	    	    
	    _oso.setSecurityModules(securityModuleNames);
            
            // Rows line up with _roles because init added one row per role in that order.
            for (int row = 0; row <_roles.length; row++) {
               role = _roles[row];
               checked = _go.permissionsCheckList.isCellChecked(row, 2);
	       //  Is this saveArl operation and the checkbox unchecked for uaAgentAdmin
               boolean revokingSaveArlPermission = (_oso.getName().equalsIgnoreCase(saveArlOperName) && role.equals("uaAgentAdmin") && checked == false)? true:false;
	       // Both guards fire only when the row's role is uaAgentAdmin and column 2 is unchecked.
	       // The first covers an operation named saveArl on any MBean. The second covers
	       // hasAccess, reloadACLCache or saveRolesMap on the MBean whose id is SecurityService.
	       // Operation names compare without case, while the role and MBean id must match exactly.
	       boolean revokingAdminControlPermission =  ((selectedMBean.getId()).equals("SecurityService") && (_oso.getName().equalsIgnoreCase("hasAccess") || _oso.getName().equalsIgnoreCase(reloadACLCacheOperNname) || _oso.getName().equalsIgnoreCase(saveRolesMapOperNname))&& role.equals("uaAgentAdmin") && checked == false)? true:false;
               // Unchecking the permissions of these operations for the uaAgentAdmin role is not allowed
               if (revokingSaveArlPermission == true || revokingAdminControlPermission == true) {
                    String errorText = ASEUtils.getString("MSG_ERROR_REVOKE_OPER");
                    Support.showError(getConnection(), OperationProperties.OperationPropPermissionsPage.this.getClass(), getJDialog(),
	  		              errorText);
		    // Rows before this one were already stored, so a refusal partway through keeps the
		    // earlier roles' changes.
		    return false;
               } 
	       _oso.setPermissions(role, getPermissions(row));
               // store runs once per row, so each role's change is saved as soon as it is set.
               _oso.store();
            }
            
            return true;
        }
        
        /**
         * Any check change enables Apply, without comparing against the stored value.
         */
        public void valueChanged(ASAListCheckEvent e) {
            enableApplyButton(true);
        }
        
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            
            if (source == _go.selectAllButton)
                _go.permissionsCheckList.checkAll();
            else if (source == _go.clearAllButton)
                _go.permissionsCheckList.uncheckAll();
        }
        
        public void init() throws RemoteException {
            String[] permissions;
            String[] headerData;
            String role;
            ArrayList row;
            
            // Get the permission names
            permissions = _oso.getPermissionNames();
            
            // Two fixed columns come before one column per permission name; for example, names
            // {"execute"} give the header [agent role, ASE roles, execute].
            headerData = new String[2 + permissions.length];
            headerData[0] = ASEUtils.getString("DISP_AGENT_ROLE_TEXT");
            headerData[1] = ASEUtils.getString("DISP_ASE_ROLES_TEXT");
            for (int i = 2;  i < headerData.length; i++)
                headerData[i] = permissions[i-2];
            
            // Create a check list with the permissions and the roles
            _go.permissionsCheckList = new ASECheckList(headerData, 2);
            // The new check list replaces the previous one in the scroll pane, so a repeated init
            // rebuilds the whole view.
            _go.scrollPane.getViewport().setView(_go.permissionsCheckList);
                        
            // Fetched once per dialog; later inits reuse the same map and role names, so role
            // mapping changes made in the meantime are not picked up.
            if (_roles == null) {
                _rolesMap = _oso.getMBean().getServer().getRolesMap();
		_roles = _oso.getMBean().getServer().getMappedRoles(_rolesMap);
            }
            
            for (int rd = 0; rd < _roles.length; rd++) {
                row = new ArrayList();
                role = _roles[rd];
                row.add(role);
		// The second column joins the role's server roles from the map with ", ", so two roles r1
		// and r2 show as "r1, r2".
		String roleList = Utility.stringArrayToString(_oso.getMBean().getASERoles(_rolesMap, role).toArray(),", ");
		row.add(roleList);
                // Each permission cell gets the operation's current value for that role, in header
                // order.
                for (int pd = 0; pd < permissions.length; pd++)
                    row.add(_oso.getPermission(role, permissions[pd]));
                
                _go.permissionsCheckList.addRow(row.toArray());
            }
            
            // The listener is attached only after all rows are in place.
            _go.permissionsCheckList.addListCheckListener(this);
        }
    }
}
