/*
 * Builds a workload route in a two-page wizard that shares one WrkldRouteSO through the outer
 * _routeSO field. The name page fills the logical cluster list and the unrouted login list from
 * that SO, and it adjusts its labels and fields to the route type chosen by radio button. It turns
 * Next and Finish on or off after each text, action, focus or table selection event. Its deploy
 * copies the choices into the SO, and the summary page reads them back and checks the name again
 * before it finishes.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.WrkldRoutesCtrBO;
import com.sybase.aseplugin.go.wiz.WrkldWizRoutePage;
import com.sybase.aseplugin.so.WrkldRouteSO;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.event.DocumentEvent;

public class WrkldRouteWizard extends ASEBaseWizardDialog2 {
    // **********************************************************************
    // Variables
    private RouteWizNamePage    _routePage;
    private RouteWizSummaryPage _summaryPage;
    /**
     * Field initializers run after the superclass constructor returns, so getSO() is read once
     * that constructor has finished; both inner pages use this same reference.
     */
    private WrkldRouteSO _routeSO = (WrkldRouteSO) getSO();

    // **********************************************************************
    // Constructor
    public WrkldRouteWizard(WrkldRouteSO wso, WrkldRoutesCtrBO bo) {
        super(wso, bo, ASEUtils.getString("MSG_ADD_ROUTE"));
    }

    // **********************************************************************
    // ASEBaseDialog/SCWizardDialog Overrides
    public SCPageController[] getPages() {
        // Each call builds fresh page objects and replaces the stored references, so the fields
        // always point at the pages last handed to the framework.
        _routePage = new RouteWizNamePage(this);
        _summaryPage = new RouteWizSummaryPage(this);
		
        return new SCPageController[] { _routePage, _summaryPage };
    }

    // **********************************************************************
    // Page 1
    class RouteWizNamePage extends ASEBaseWizDocPage implements ActionListener, FocusListener {
        private WrkldWizRoutePage _go;
		private boolean			  _update = false;

        // ///////////////////////////////////////////////////////
        public RouteWizNamePage(WrkldRouteWizard wizard) {
            super(wizard, new WrkldWizRoutePage(), ASEUtils.getString("MSG_ROUTE_WIZ_PAGE1"));

           	// Establish local gui object
            _go = (WrkldWizRoutePage) getJPanel();
            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
        }

        // //////////////////////////////////////////////////////////
		//Manages the components of the wizard based on the route selection. This
		//method is called when a radio button with route type is selected.
	    private void manageComponents() {
			// Types 0 and 1 take a typed route name and hide the login table, while type 2 swaps
			// this around and uses a selected login instead. Any other value leaves labels and
			// visibility as they are.
			switch(_go.getRouteType()) {
				case 0: // Alias
					_go.setNameLabel(ASEUtils.getString("ROUTE_WIZ_QUES_NAME_ALIAS"));
					_go.setLCLabel(ASEUtils.getString("ROUTE_WIZ_QUES_LC_ALIAS"));
					_go.setLoginVisible(false);
					_go.setNameVisible(true);
					_go.enableLogin(false);
					_go.enableName(true);
					break;
				case 1: // Application
					_go.setNameLabel(ASEUtils.getString("ROUTE_WIZ_QUES_NAME_APP"));
					_go.setLCLabel(ASEUtils.getString("ROUTE_WIZ_QUES_LC_APP"));
					_go.setLoginVisible(false);
					_go.setNameVisible(true);
					_go.enableLogin(false);
					_go.enableName(true);
					break;
				case 2: // Login
					_go.setNameLabel(ASEUtils.getString("ROUTE_WIZ_QUES_NAME_LOGIN"));
					_go.setLCLabel(ASEUtils.getString("ROUTE_WIZ_QUES_LC_LOGIN"));
					_go.setLoginVisible(true);
					_go.setNameVisible(false);
					_go.enableName(false);
					_go.enableLogin(true);
					break;
				default:
					break;
			}
		}


        // //////////////////////////////////////////////////////////
		//Initializes the wizard with route type, available logical clusters and logins.
        public void init() throws SQLException {
            // Set available logins
            setAvailableLogins();
            // Set available logical clusters
            setAvailableLogicalClusters();
			// Runs after both lists are filled so the labels and visibility match the route type
			// that is preselected before any radio button event arrives.
			manageComponents();
            _go.setListeners(this);

            // Selecting and deselecting a login row both recompute the button state, because type
            // 2 routes need a selected row.
            TableSelectionListener tsl = new TableSelectionListener()
            {
                public void deSelectAction() {
                   enableComponents();
                }

                public void selectAction() {
                   enableComponents();
                }
            };

            _go.setListeners(tsl);

        }

        // ///////////////////////////////////////////////////////
		//Performs error checking before permitting the wizard to advance to the summary page
		//Supported checks are: validity of route name.
        public int onWizardNext() {
            // Only alias and application routes have their typed name checked against the SO;
            // login routes go straight to the superclass check. A database error is shown to the
            // user, focus returns to the name field, and -1 keeps the wizard on this page.
            switch(_go.getRouteType()) {
				case 0:
				case 1:
					try {
						if (!_routeSO.isValidName(_go.getRouteName())) {
							_go.setNameFocus();
							return -1;
                    }
					} catch (SQLException ex) {
						Support.showDetailsError(getConnection(), getClass(), getJDialog(), ex.getMessage(), ex);
						_go.setNameFocus();
						return -1;
					}
                    break;
				default:
                    break;
            }    
            return super.onWizardNext();
        }

        public boolean onWizardFinish() {
           	// Finish from this page runs the same checks as Next, so an invalid alias or
           	// application name also blocks finishing here.
           	if (onWizardNext() == 0)
           		return super.onWizardFinish();
			else
				return false;
        }

        // //////////////////////////////////////////////////////////
		//Enables and disables control components of the wizard based on user interaction.
        public void textValueChanged(DocumentEvent e) {
            enableComponents();
        }

        public void actionPerformed(ActionEvent e) {
			//If an event from radio buttons is arrived manage components accordingly.
			if(e.getSource() instanceof ASARadioButton)
            	manageComponents();
			// User has clicked on something, so enable based on that.
            enableComponents();
        }

        /**
         * Handled the same way as actionPerformed, so moving focus onto a radio button also
         * reconfigures the page.
         */
        public void focusGained(FocusEvent e) {
			//If an event from radio buttons is arrived manage components accordingly.
			if(e.getSource() instanceof ASARadioButton)
				manageComponents();
			// User has clicked on something, so enable based on that.
            enableComponents();
        }

        public void focusLost(FocusEvent e) { }

        public void enableComponents() {
            // For types 0 and 1 both a non-empty name and a chosen cluster are needed: name "r1"
            // with cluster index 0 gives true, and an empty name gives false. For type 2 the name
            // is ignored and a selected login row plus a cluster are required instead.
            boolean flag = (_go.getRouteName().length() > 0) && (_go.getLCIndex() >= 0);

            if (_go.getRouteType() == 2)
               flag = (_go.getSelectedLoginRow() >= 0) && (_go.getLCIndex() >= 0);

            // Next and Finish always share one state, so the user can finish straight from this
            // page.
            enableNextButton(flag);
            enableFinishButton(flag);
        }

        // ///////////////////////////////////////////////////////
        // Methods that set the available logical clusters and logins
        private void setAvailableLogicalClusters( ) throws SQLException {
            Vector vLCNames = (Vector) _routeSO.getAvailableLCNames();
            _go.fillLCList(vLCNames);
        }

        private void setAvailableLogins( ) throws SQLException {
            Vector vLogins = (Vector) _routeSO.getUnRoutedLogins();
            _go.fillLoginList(vLogins);
        }

        // ///////////////////////////////////////////////////////
        public boolean deploy() {
            // The type is stored by its name string, and the summary page compares that string
            // with "alias" and "application". The cluster ID is looked up in the SO from the
            // chosen cluster name.
            _routeSO.setRouteName(_go.getRouteName());
			_routeSO.setRouteType(_go.getRouteTypeName());		
			_routeSO.setLogicalClusterName(_go.getLCName());
			_routeSO.setLogicalClusterNameID(_routeSO.getIDForLogicalClusterName(_go.getLCName()));

            return true;
        }

        public boolean doUpdate() {
            return _update;
        }

        public void releaseResources() {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    // **********************************************************************
    // Page 2
    // Summary page
    class RouteWizSummaryPage extends SummaryWizBOPage {
        public RouteWizSummaryPage(WrkldRouteWizard wizard) {
            super(wizard, ASEImages.getJobWizardImage());
            getGO().setDisplayPreviewButton(false);
            getGO().setDisplayScheduleButton(false);
        }

        public void enableComponents() {

            StringBuffer buffer = new StringBuffer();

            // The tab counts differ per line so the three values line up under labels of different
            // lengths.
            buffer.append(ASEUtils.getString("DISP_ROUTE_COLON_TEXT")).append("\t\t\t").append(_routeSO.getRouteName()).append("\n\n");
            buffer.append(ASEUtils.getString("DISP_ROUTE_TYPE_COLON_TEXT")).append("\t\t").append(_routeSO.getRouteType()).append("\n\n");
            buffer.append(ASEUtils.getString("DISP_ROUTE_LC_COLON_TEXT")).append("\t").append(_routeSO.getLogicalClusterName()).append("\n\n");

            setSummaryInfo(buffer.toString());
        }

		//Validates the route name of alias and application routes before committing the new route.
 		public boolean onWizardFinish(){
        	// Only alias and application routes are checked by name again here. Every other type
        	// string skips the check. An invalid name or a database error returns false before the
        	// superclass finish runs.
        	if(_routeSO.getRouteType().equals("alias") || _routeSO.getRouteType().equals("application")){
        		try {
						if (!_routeSO.isValidName(_routeSO.getRouteName())) {
						return false;
                    }
				} catch (SQLException ex) {
					Support.showDetailsError(getConnection(), getClass(), getJDialog(), ex.getMessage(), ex);
					return false;
				}
			}
		return super.onWizardFinish();
		}
	}
}
