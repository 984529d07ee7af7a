package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.ScheduledJobsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.ScheduledJobPropGOPage1;
import com.sybase.aseplugin.go.prop.ScheduledJobPropGOPage2;
import com.sybase.aseplugin.so.ScheduledJobSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

/**
 * This class implements the properties dialog for a scheduled job.
 */
public class ScheduledJobProperties extends ASEBasePropertiesDialog2 {
  // Variables -----------------------------------------------------------

  /** Reference to the scheduled jobs container business object. */
  private ScheduledJobsCtrBO _sjcbo;

  // Constructors --------------------------------------------------------

  /**
   * Constructs a new instance of this class.
   * @param so a <code>SystemObject</code> into which this dialog can draw
   *           the required data.
   * @param bintfc the scheduled jobs container business object.
   */
  public ScheduledJobProperties( ScheduledJobSO so, ScheduledJobsCtrBO bintfc ) {
    super( so, bintfc );
    // The same object handed to super, kept with its own type for the authorization and
    // administrator checks below.
    _sjcbo = bintfc;
  }

  // PropertyDialog methods ----------------------------------------------

  /**
   * Returns the pages of this properties dialog.
   * @return an array with the general page and the parameters page.
   */
  public SCPageController[] getPages() {
    return new SCPageController[] {
      new ScheduledJobPropGeneralPage( this ),
      new ScheduledJobPropParamsPage( this )
    };
  }

  // ASEBasePropertiesDialog methods -------------------------------------

  /**
   * Called when the Ok button gets pressed.
   *
   * @return true if the properties were applied.
   */
  public boolean onOk() {
    // Without job scheduler authorization nothing is applied: the message is shown and false is
    // returned instead of delegating to the base dialog.
    if (!_sjcbo.isJSAuthorized()) {
        Support.showInfo(
            getConnection(),
            getClass(),
            ASEUtils.getString("ERR_JS_CLIENT_NO_PERMISSION")
            );
        return false;
      } else {  //is authorized to apply properties
        return super.onOk();
      }
  }

  /**
   * Called when the Apply button gets pressed.
   */
  public void onApply() {
    // Same authorization gate as onOk; an unauthorized Apply only shows the message.
    if (!_sjcbo.isJSAuthorized()) {
        Support.showInfo(
            getConnection(),
            getClass(),
            ASEUtils.getString("ERR_JS_CLIENT_NO_PERMISSION")
            );
      } else {  //is authorized to apply properties
        super.onApply();
      }
  }

  // Page classes --------------------------------------------------------

  /**
   * UI layer for the general page of the property sheet.
   */
  class ScheduledJobPropGeneralPage extends ASEBasePropDocPage implements JSBaseInterface  {

    /** Grid bag group part of the general page. */
    ScheduledJobPropGOPage1 _go1;

    public ScheduledJobPropGeneralPage( ScheduledJobProperties p ) {
      super( p, new ScheduledJobPropGOPage1(), ASEUtils.getString("MSG_GENERAL") );

      _go1 = (ScheduledJobPropGOPage1)getJPanel();
      _go1.addAllListener( this );
    }

    public String getHelpID() {return "HELP_SJ_PROP_GENERAL_1252";}

    /**
     * Initializes this UI layer from the scheduled job's data.
     */
    public void init() {
      _go1.setDisplayPreviewButton(false);

      ScheduledJobSO sjso = (ScheduledJobSO) getSO();
      _go1.setIDField( sjso.getID() );
      _go1.setJobIDField( sjso.getJobID() );
      _go1.setScheduleIDField( sjso.getScheduleID() );
      _go1.setJobNameField( sjso.getJobName() );
      _go1.setScheduleNameField( sjso.getScheduleName() );
      _go1.setOwnerField( sjso.getOwner() );
      _go1.setCreatedField( sjso.getColumn( 6 ) );
      _go1.setEnabledField( sjso.getEnabled() );
      // Only administrators may reassign a job to another owner; everyone else sees the owner
      // read-only.
      if( _sjcbo.isAdministrator() ) {
          _go1.setOwnerEditable(true);
        }  else {
          _go1.setOwnerEditable(false);
        }
      // Disabled after every field is filled, so a freshly loaded page starts with nothing to
      // apply.
      enableApplyButton( false );
    }

    /**
     * Deploys the user's changes done to this page.
     * <p>Only the owner of the scheduled job can be changed in here.
     */
    public boolean deploy() throws SQLException {
      ScheduledJobSO sjso = (ScheduledJobSO) getSO();
      String old_owner = _go1.getOwnerField();
      // No owner entered fails the deploy; an unchanged owner succeeds without touching the
      // database, so only a real change reaches update.
      if (old_owner == null) return false;
      if (old_owner.equals(sjso.getOwner())) return true;
      //update the property through a call to the admin procedure
      sjso.update( 5, old_owner );
      return true;
    }

    /**
     * Copies the owner entered on this page into the scheduled job.
     */
    public void nameUpdate() {
      ScheduledJobSO sjso = (ScheduledJobSO)getSO();
      // Only the in-memory object changes here; nothing is written to the server.
      sjso.setOwner(_go1.getOwnerField());
    }

    /**
     * Releases all allocated system resources.
     */
    public void releaseResources() {
      // Listeners come off before the panel is released, and _go1 is nulled so a second call does
      // nothing beyond the super call.
      if( null != _go1 ) {
        _go1.removeAllListener( this );
        _go1.releaseResources();
        _go1 = null;
      }
      super.releaseResources();
    }
  }

  class ScheduledJobPropParamsPage extends ASEBasePropDocPage implements ActionListener, JSBaseInterface {

    /** Grid bag group part of the parameters page. */
    ScheduledJobPropGOPage2 _go2;

    public ScheduledJobPropParamsPage( ScheduledJobProperties p ) {
      super( p, new ScheduledJobPropGOPage2(), ASEUtils.getString("MSG_PARAMETERS") );

      _go2 = (ScheduledJobPropGOPage2)getJPanel();
      _go2.addAllListener( this );
    }

    public String getHelpID() { return "HELP_SJ_PROP_PARAMETERS_1252"; }

    /**
     * Initializes this UI layer from the scheduled job's data.
     */
    public void init() {
      ScheduledJobSO sjso = (ScheduledJobSO) getSO();
      _go2.setDisplayPreviewButton(false);
      _go2.setTimeoutField( sjso.getTimeout() );
      _go2.setNoLogOutputField( sjso.getOutputLogging() );
      _go2.setSharedField( sjso.getShared() );
      _go2.setDeleteOnCompletionField( sjso.getDeleteOnCompletion() );
      _go2.setDisableOnFailureField( sjso.getDisableOnFailure() );
      Vector possibleServers = sjso.getPossibleServerNames();
      _go2.setServersField(possibleServers);
      _go2.setServerField(sjso.getServerForDisplay());
      // An empty server list is reported but does not stop the page from loading.
      if (possibleServers.size() == 0) {
          Support.showInfo(
              getConnection(),
              getClass(),
              ASEUtils.getString("ERR_NO_JS_SERVERS_CONFIGURED")
              );
        }
      enableApplyButton( false );
    }

    /**
     * Deploys the user's changes done to this page.
     */
    public boolean deploy() throws SQLException {
      boolean parameter;
      parameter = _go2.getNoLogOutputField();
      boolean isNoLogOutputChanged = false;
      boolean shared = _go2.getSharedField();
      boolean isSharedChanged = false;
      boolean disableOnFailure = _go2.getDisableOnFailureField();
      boolean isDisableOnFailureChanged = false;
      boolean deleteOnCompletion = _go2.getDeleteOnCompletionField();
      boolean isDeleteOnCompletionChanged = false;

      // Each changed flag is copied into the SO first; a single update(4) call then follows for
      // all of them, and none is made when nothing changed.
      ScheduledJobSO sjso = (ScheduledJobSO) getSO();
      if (parameter != sjso.getOutputLogging()) {
          sjso.setOutputLogging(parameter);
          isNoLogOutputChanged = true;
        }
      if (shared != sjso.getShared()) {
          sjso.setShared(shared);
          isSharedChanged = true;
        }
      if (disableOnFailure != sjso.getDisableOnFailure()) {
        sjso.setDisableOnFailure(disableOnFailure);
          isDisableOnFailureChanged = true;
        }
      if (deleteOnCompletion != sjso.getDeleteOnCompletion()) {
        sjso.setDeleteOnCompletion(deleteOnCompletion);
          isDeleteOnCompletionChanged = true;
        }
      if (isNoLogOutputChanged ||
          isSharedChanged ||
          isDisableOnFailureChanged ||
          isDeleteOnCompletionChanged) {
          try {
            sjso.update( 4 );
          } catch (SQLException e) {
            // On failure the SO already holds the new flag values; the error is shown and false
            // stops the deploy before timeout and server are looked at.
            Support.showDetailsError( getConnection(), getClass(), getJDialog(), e.getMessage(), e );
            return false;
          }
        }

	// Timeout goes through its own update call, made only when the value differs.
	if (_go2.getTimeoutField() != sjso.getTimeout()) {
            try {
              sjso.setTimeout(_go2.getTimeoutField());
              sjso.update( 8 );
            } catch (SQLException e) {
              Support.showDetailsError( getConnection(), getClass(), getJDialog(), e.getMessage(), e );
              return false;
            }
          }

      // Compared with the display form of the current server; unlike the calls above, an
      // SQLException here propagates out of deploy rather than being shown.
      if (!_go2.getServerField().equals(sjso.getServerForDisplay())) {
        sjso.setServer(_go2.getServerField());
        ((ScheduledJobSO) getSO()).update( 7 );
      }

      return true;
    }

    /**
     * This method is called when a button gets clicked.
     *
     * @param evt   action event which describes the button clicked.
     */
    public void actionPerformed( ActionEvent evt ) {

      // Any button on the page counts as an edit.
      enableApplyButton( true );
    }

    /**
     * Releases all allocated system resources.
     */
    public void releaseResources() {
      // Listeners come off before the panel is released, and _go2 is nulled so a second call does
      // nothing beyond the super call.
      if( null != _go2 ) {
        _go2.removeAllListener( this );
        _go2.releaseResources();
        _go2 = null;
      }

      super.releaseResources();
    }
  }

}
