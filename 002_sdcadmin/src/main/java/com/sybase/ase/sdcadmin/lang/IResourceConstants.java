/*
 * Collects resource bundle keys for quorum, helper, internal and SDK error messages; each value is
 * the constant's name lowercased, with underscores turned into dots. Interface fields are
 * implicitly public as well as static and final, so implementing or naming this interface gives
 * access to all of them.
 */
package com.sybase.ase.sdcadmin.lang;

public interface IResourceConstants {

    /**
     * The value strings are the lookup keys, so they must match the bundle's keys exactly,
     * including the spelling cannonical; ResourceBundle.getString throws MissingResourceException
     * for a key it lacks.
     */
    static final String SDCADMIN_QUORUM_LIBRARY_NULL_ERROR = "sdcadmin.quorum.library.null.error";
    static final String SDCADMIN_QUORUM_LIBRARY_NOTFOUND_ERROR = "sdcadmin.quorum.library.notfound.error";
    static final String SDCADMIN_QUORUM_LIBRARY_CANNONICAL_ERROR = "sdcadmin.quorum.library.cannonical.error";
    static final String SDCADMIN_QUORUM_LIBRARY_NOACCESS_ERROR = "sdcadmin.quorum.library.noaccess.error";
    static final String SDCADMIN_QUORUM_LIBRARY_LOAD_ERROR = "sdcadmin.quorum.library.load.error";
    static final String SDCADMIN_QUORUM_DEVICE_NULL_ERROR = "sdcadmin.quorum.device.null.error";
    static final String SDCADMIN_QUORUM_DEVICE_CANNONICAL_ERROR = "sdcadmin.quorum.device.cannonical.error";
    static final String SDCADMIN_QUORUM_FILE_PARENT_DIRECTORY_ERROR = "sdcadmin.quorum.file.parent.directory.error";
    static final String SDCADMIN_QUORUM_KEY_INVALID = "sdcadmin.quorum.key.invalid";
    /**
     * From here through EBADNODE the keys follow one pattern: sdcadmin.quorum, then the lowercased
     * E-prefixed code, then .error. For example, ETIMEOUT gives sdcadmin.quorum.etimeout.error.
     */
    static final String SDCADMIN_QUORUM_ENOMEM_ERROR = "sdcadmin.quorum.enomem.error";
    static final String SDCADMIN_QUORUM_ESYSERR_ERROR = "sdcadmin.quorum.esyserr.error";
    static final String SDCADMIN_QUORUM_EINVAL_ERROR = "sdcadmin.quorum.einval.error";
    static final String SDCADMIN_QUORUM_EIOERR_ERROR = "sdcadmin.quorum.eioerr.error";
    static final String SDCADMIN_QUORUM_EBADPATH_ERROR = "sdcadmin.quorum.ebadpath.error";
    static final String SDCADMIN_QUORUM_EMAGIC_ERROR = "sdcadmin.quorum.emagic.error";
    static final String SDCADMIN_QUORUM_EVERSION_ERROR = "sdcadmin.quorum.eversion.error";
    static final String SDCADMIN_QUORUM_ETOKEN_ERROR = "sdcadmin.quorum.etoken.error";
    static final String SDCADMIN_QUORUM_ECONTEXT_ERROR = "sdcadmin.quorum.econtext.error";
    static final String SDCADMIN_QUORUM_ETOOMANY_ERROR = "sdcadmin.quorum.etoomany.error";
    static final String SDCADMIN_QUORUM_EINSTCOUNT_ERROR = "sdcadmin.quorum.einstcount.error";
    static final String SDCADMIN_QUORUM_ETIMEOUT_ERROR = "sdcadmin.quorum.etimeout.error";
    static final String SDCADMIN_QUORUM_EBADINSTANCE_ERROR = "sdcadmin.quorum.ebadinstance.error";
    static final String SDCADMIN_QUORUM_EBADKEY_ERROR = "sdcadmin.quorum.ebadkey.error";
    static final String SDCADMIN_QUORUM_ENOLOCK_ERROR = "sdcadmin.quorum.enolock.error";
    static final String SDCADMIN_QUORUM_EWRONGLOCK_ERROR = "sdcadmin.quorum.ewronglock.error";
    static final String SDCADMIN_QUORUM_ELOCKHELD_ERROR = "sdcadmin.quorum.elockheld.error";
    static final String SDCADMIN_QUORUM_EBADNODE_ERROR = "sdcadmin.quorum.ebadnode.error";
    /**
     * Uses its own sdcadmin.qhelper prefix rather than the quorum one.
     */
    static final String SDCADMIN_QHELPER_REINIT_ERROR = "sdcadmin.qhelper.reinit.error";

    /**
     * The only key under the sdcadmin.internal prefix.
     */
    static final String SDCADMIN_INTERNAL_CHECKLOG_ERROR = "sdcadmin.internal.checklog.error";

    /**
     * The SDK keys share the sdcadmin.sdk prefix; QRMGET, for instance, maps to
     * sdcadmin.sdk.qrmget.error.
     */
    static final String SDCADMIN_SDK_QRMINST_ERROR = "sdcadmin.sdk.qrminst.error";
    static final String SDCADMIN_SDK_QRMGETINSTANCES_ERROR = "sdcadmin.sdk.qrmgetinstances.error";
    static final String SDCADMIN_SDK_QUORUM_ERROR = "sdcadmin.sdk.quorum.error";
    static final String SDCADMIN_SDK_QRMGET_ERROR = "sdcadmin.sdk.qrmget.error";
    static final String SDCADMIN_SDK_QRMADDINSTANCE_ERROR = "sdcadmin.sdk.qrmaddinstance.error";
    static final String SDCADMIN_SDK_QRMDROPINSTANCE_ERROR = "sdcadmin.sdk.qrmdropinstance.error";

}
