/*
 * Holds constant data only: a fixed list of package names, five lowercase protocol strings and a
 * long run of string keys, with no methods, so nothing here executes. Classes reach the values
 * either by implementing the interface, which brings every field into scope by its simple name, or
 * by qualifying each field with the interface name. Because the interface extends ASEConstants, an
 * implementer also inherits that interface's constants, so both sets become visible through one
 * implements clause. Apart from privatePackages and the protocol strings, each field's value is
 * the same text as the field's own name, so the keys fall into groups only through their name
 * prefixes and the order in which they are listed.
 */
package com.sybase.aseplugin;

/**
 * Fields of an interface are implicitly public, static and final, so the static final modifiers on
 * each line below add nothing. A field declared here with the same name as one inherited from
 * ASEConstants hides the inherited one for code that reaches it through this interface. A class
 * implementing this interface and another interface that declares the same field name must qualify
 * that name, or the reference fails to compile. String fields set from literals are compile-time
 * constants, so javac copies their values into each class that uses them, and a changed value
 * reaches a user only once that user is recompiled.
 */
public interface EJBConstants extends ASEConstants {
    /**
     * Fourteen names in a fixed order, from CosNaming at index 0 to PBDebugger at index 13. The
     * field reference is final, but the array's elements can still be assigned, and every class
     * that reads the field shares this one array, so a write to any element would be seen by all
     * of them. Jaguar and Jaguar1 are separate entries: a String.equals test matches each only by
     * its exact text, while a startsWith test on Jaguar would also accept Jaguar1. The comparison
     * is case-sensitive, so cosnaming does not equal CosNaming.
     */
    static final String[] privatePackages = {"CosNaming", "CtsSecurity", "CtsServlet", "DataWindow", "CtsComponents", "Jaguar", "EncinaOTS", "JaguarOTS", "EncinaInternal", "OtsAdmin", "CosConcurrencyControl", "CosTransactions", "Jaguar1", "PBDebugger"};
    /**
     * Unlike the keys further down, these five values are short lowercase protocol names rather
     * than copies of their field names. String.equals compares case-sensitively, so an input of
     * HTTP or IIOP matches none of them unless it is lowercased first, whereas equalsIgnoreCase
     * would match it. The secure variants are separate values: iiops and https do not equal iiop
     * and http, although each starts with its plain counterpart, so a prefix test on iiop would
     * also accept iiops.
     */
    static final String PROTOCOL_HTTP = "http";
    static final String PROTOCOL_TDS = "tds";
    static final String PROTOCOL_IIOPS = "iiops";
    static final String PROTOCOL_IIOP = "iiop";
    static final String PROTOCOL_HTTPS = "https";
    /**
     * From here on each value repeats its field name letter for letter, spelling included, as
     * DNAME_EJB_INSTALLED_PACKGES does. Renaming a field with an IDE leaves its literal unchanged,
     * so the value then stops equalling the name. Editing only the literal changes what every user
     * receives, even though the name in their source stays the same.
     */
    static final String DNAME_SERVER_EJB = "DNAME_SERVER_EJB";
    static final String DNAME_EJB_INSTALLED_PACKGES = "DNAME_EJB_INSTALLED_PACKGES";
    static final String DNAME_EJB_INSTALLED_CONN_CACHE = "DNAME_EJB_INSTALLED_CONN_CACHE";
    static final String DNAME_LISTENERS = "DNAME_LISTENERS";
    static final String DNAME_EJB_INSTALLED_COMPONENTS = "DNAME_EJB_INSTALLED_COMPONENTS";
    static final String DNAME_CONN_CACHES = "DNAME_CONN_CACHES";
    static final String DNAME_XA_RESOURCES = "DNAME_XA_RESOURCES";
    static final String DNAME_EJB_XA = "DNAME_EJB_XA";
    static final String DNAME_PACKAGES = "DNAME_PACKAGES";
    static final String DNAME_COMPONENTS = "DNAME_COMPONENTS";
    /**
     * Seven keys share the MSG_ADD_ prefix, and one of them, MSG_ADD_EJB_SERVER_PAGE1, carries a
     * page suffix. Within one interface the compiler rejects two fields with the same name, and
     * since values equal names, two keys declared here cannot hold the same text. A key in
     * ASEConstants, however, could hold text equal to one of these.
     */
    static final String MSG_ADD_EJB_XA_RESOURCE = "MSG_ADD_EJB_XA_RESOURCE";
    static final String MSG_ADD_EJB_SERVER = "MSG_ADD_EJB_SERVER";
    static final String MSG_ADD_EJB_SERVER_PAGE1 = "MSG_ADD_EJB_SERVER_PAGE1";
    static final String MSG_ADD_EJB_CONN_CACHE = "MSG_ADD_EJB_CONN_CACHE";
    static final String MSG_ADD_EJB_PACKAGE = "MSG_ADD_EJB_PACKAGE";
    static final String MSG_ADD_EJB_COMPONENT = "MSG_ADD_EJB_COMPONENT";
    static final String MSG_ADD_EJB_LISTENER = "MSG_ADD_EJB_LISTENER";
    /**
     * Six numbered keys run from EJB_INIT_ER1 to EJB_INIT_ER6 with no gap. Text built as
     * EJB_INIT_ER followed by a number from 1 to 6 therefore equals one of these values, while 0
     * or 7 gives text that no field here holds.
     */
    static final String EJB_INIT_ER1 = "EJB_INIT_ER1";
    static final String EJB_INIT_ER2 = "EJB_INIT_ER2";
    static final String EJB_INIT_ER3 = "EJB_INIT_ER3";
    static final String EJB_INIT_ER4 = "EJB_INIT_ER4";
    static final String EJB_INIT_ER5 = "EJB_INIT_ER5";
    static final String EJB_INIT_ER6 = "EJB_INIT_ER6";
    /**
     * DISP_ADV_EJB_PROP stands alone. The four keys after it form two pairs, EXPORT and DEPLOY,
     * each made of a base key followed by the same name with an _MNEM suffix.
     */
    static final String DISP_ADV_EJB_PROP = "DISP_ADV_EJB_PROP";
    static final String MSG_EXPORT = "MSG_EXPORT";
    static final String MSG_EXPORT_MNEM = "MSG_EXPORT_MNEM";
    static final String MSG_DEPLOY = "MSG_DEPLOY";
    static final String MSG_DEPLOY_MNEM = "MSG_DEPLOY_MNEM";
    /**
     * Wizard page keys are numbered from 1 within each wizard: four pages for CACHE, four for
     * COMP, two for PACK and four for XA, fourteen keys in all. The numbering restarts for each
     * wizard, so MSG_EJB_PACK_WIZ_PAGE1 and MSG_EJB_XA_WIZ_PAGE1 are different values that differ
     * only in the part before PAGE.
     */
    static final String MSG_EJB_CACHE_WIZ_PAGE1 = "MSG_EJB_CACHE_WIZ_PAGE1";
    static final String MSG_EJB_CACHE_WIZ_PAGE2 = "MSG_EJB_CACHE_WIZ_PAGE2";
    static final String MSG_EJB_CACHE_WIZ_PAGE3 = "MSG_EJB_CACHE_WIZ_PAGE3";
    static final String MSG_EJB_CACHE_WIZ_PAGE4 = "MSG_EJB_CACHE_WIZ_PAGE4";
    static final String MSG_EJB_COMP_WIZ_PAGE1 = "MSG_EJB_COMP_WIZ_PAGE1";
    static final String MSG_EJB_COMP_WIZ_PAGE2 = "MSG_EJB_COMP_WIZ_PAGE2";
    static final String MSG_EJB_COMP_WIZ_PAGE3 = "MSG_EJB_COMP_WIZ_PAGE3";
    static final String MSG_EJB_COMP_WIZ_PAGE4 = "MSG_EJB_COMP_WIZ_PAGE4";
    static final String MSG_EJB_PACK_WIZ_PAGE1 = "MSG_EJB_PACK_WIZ_PAGE1";
    static final String MSG_EJB_PACK_WIZ_PAGE2 = "MSG_EJB_PACK_WIZ_PAGE2";
    static final String MSG_EJB_XA_WIZ_PAGE1 = "MSG_EJB_XA_WIZ_PAGE1";
    static final String MSG_EJB_XA_WIZ_PAGE2 = "MSG_EJB_XA_WIZ_PAGE2";
    static final String MSG_EJB_XA_WIZ_PAGE3 = "MSG_EJB_XA_WIZ_PAGE3";
    static final String MSG_EJB_XA_WIZ_PAGE4 = "MSG_EJB_XA_WIZ_PAGE4";
    /**
     * These keys stand alone rather than in groups. MSG_DLL_OR_DRIVER_NAME is a different value
     * from LABC_DLL_OR_DRIVER_NAME and MNEM_DLL_OR_DRIVER_NAME further down because each value
     * carries its own prefix, and MSG_OPEN_STRING likewise differs from LABC_OPEN_STRING and
     * MNEM_OPEN_STRING.
     */
    static final String SELECT_PROTOCOL = "SELECT_PROTOCOL";
    static final String MSG_DEPLOY_WIZARD = "MSG_DEPLOY_WIZARD";
    static final String MSG_DLL_OR_DRIVER_NAME = "MSG_DLL_OR_DRIVER_NAME";
    static final String MSG_OPEN_STRING = "MSG_OPEN_STRING";
    static final String MSG_CLOSE_STRING = "MSG_CLOSE_STRING";
    /**
     * Starting and stopping each get their own key, so the two failures are kept apart as two
     * values rather than sharing one.
     */
    static final String EJB_FAIL_TO_START = "EJB_FAIL_TO_START";
    static final String EJB_FAIL_TO_STOP = "EJB_FAIL_TO_STOP";
    /**
     * ERR_DUPLICATE_ENTRY and ALREADY_EXIST_IN_REPOSITORY are two different values, so a caller
     * that compares against one does not match the other. Together with ERR_CREATE_COMPONENT,
     * ERR_CREATE_EJB_SERVER and ERR_CREATE_XA further down, the ERR_CREATE_ keys number six:
     * listener, connection cache, package, component, EJB server and XA.
     */
    static final String ERR_DUPLICATE_ENTRY = "ERR_DUPLICATE_ENTRY";
    static final String ALREADY_EXIST_IN_REPOSITORY = "ALREADY_EXIST_IN_REPOSITORY";
    static final String ERR_CREATE_LISTENER = "ERR_CREATE_LISTENER";
    static final String ERR_CREATE_CONNECTION_CACHE = "ERR_CREATE_CONNECTION_CACHE";
    static final String ERR_CREATE_PACKAGE = "ERR_CREATE_PACKAGE";
    /**
     * Three bean kinds, entity, stateful session and stateless session, each get an EJB_ key here
     * and an MSG_ key further down. The two families hold different values, for instance
     * EJB_ENTITY_BEAN and MSG_ENTITY_BEAN, so a comparison matches only the family it is written
     * against.
     */
    static final String EJB_ENTITY_BEAN = "EJB_ENTITY_BEAN";
    static final String EJB_STATEFUL_SESSION_BEAN = "EJB_STATEFUL_SESSION_BEAN";
    static final String EJB_STATELESS_SESSION_BEAN = "EJB_STATELESS_SESSION_BEAN";
    /**
     * Apart from EJB_INVALID_EJB_NAME, the EJB_INVALID_ keys come in three HEADING and MESSAGE
     * pairs: interface, bean class and primary key. INVALID_CLASS_NAME and INDEX_OUT_OF_BOUND
     * carry no EJB_ prefix, so their values do not start with EJB_.
     */
    static final String EJB_INVALID_EJB_NAME = "EJB_INVALID_EJB_NAME";
    static final String EJB_INVALID_INTF_HEADING = "EJB_INVALID_INTF_HEADING";
    static final String EJB_INVALID_INTF_MESSAGE = "EJB_INVALID_INTF_MESSAGE";
    static final String EJB_INVALID_BEAN_CLASS_HEADING = "EJB_INVALID_BEAN_CLASS_HEADING";
    static final String EJB_INVALID_BEAN_CLASS_MESSAGE = "EJB_INVALID_BEAN_CLASS_MESSAGE";
    static final String EJB_INVALID_PRIMARY_KEY_HEADING = "EJB_INVALID_PRIMARY_KEY_HEADING";
    static final String EJB_INVALID_PRIMARY_KEY_MESSAGE = "EJB_INVALID_PRIMARY_KEY_MESSAGE";
    static final String INVALID_CLASS_NAME = "INVALID_CLASS_NAME";
    static final String INDEX_OUT_OF_BOUND = "INDEX_OUT_OF_BOUND";
    static final String ERR_CREATE_COMPONENT = "ERR_CREATE_COMPONENT";
    static final String ERR_CREATE_EJB_SERVER = "ERR_CREATE_EJB_SERVER";
    static final String ERR_CREATE_XA = "ERR_CREATE_XA";
    /**
     * The three ADD_ keys cover component, package and connection cache. They are distinct from
     * the MSG_ADD_EJB_ keys above: the added prefix makes each value different even where the rest
     * of the name matches, as ADD_PACKAGE against MSG_ADD_EJB_PACKAGE.
     */
    static final String ADD_COMPONENT = "ADD_COMPONENT";
    static final String ADD_PACKAGE = "ADD_PACKAGE";
    static final String ADD_CONNECTION_CACHE = "ADD_CONNECTION_CACHE";
    /**
     * DISP_PROPERTY_TEXT and DISP_PACKAGE_PROPERTIES share the DISP_ prefix with DISP_ADV_EJB_PROP
     * above, so those three are the only values here that begin with DISP_.
     */
    static final String DISP_PROPERTY_TEXT = "DISP_PROPERTY_TEXT";
    static final String DISP_PACKAGE_PROPERTIES = "DISP_PACKAGE_PROPERTIES";
    static final String ERR_PROPERTY_FIELD_REQUIRE = "ERR_PROPERTY_FIELD_REQUIRE";
    /**
     * The four ERR_DBL and ERR_DLB keys spell out a comparison in their names, but in this
     * interface they are only strings: no bound, order or check is enforced here. The names mix
     * DBL and DLB, and since each value equals its name, text matched against them must use each
     * spelling exactly as declared.
     */
    static final String ERR_DBLSAMPLE_LESSTHAN_DLBBROADCAST = "ERR_DBLSAMPLE_LESSTHAN_DLBBROADCAST";
    static final String ERR_DBLCALCULATE_GREATERTHAN_2DBLBROADCAST = "ERR_DBLCALCULATE_GREATERTHAN_2DBLBROADCAST";
    static final String ERR_DBLCALCULATE_LESSTHAN_DLBREFRESH = "ERR_DBLCALCULATE_LESSTHAN_DLBREFRESH";
    static final String ERR_DLBREFRESH_GREATERTHAN_DBLCALCULATE = "ERR_DLBREFRESH_GREATERTHAN_DBLCALCULATE";
    static final String ERR_DLB_POSITIVE = "ERR_DLB_POSITIVE";
    /**
     * The ping keys split into a title pair, PING_RESULTS and PING_OF, and three outcome keys,
     * CONNECTION_CACHE_SUCCEEDED, CONNECTION_CACHE_FAILED and PING_PROBLEM, which keep success and
     * the two kinds of failure as separate values. The three _PROPERTY keys after them cover
     * connection cache, component and listener.
     */
    static final String PING_RESULTS = "PING_RESULTS";
    static final String PING_OF = "PING_OF";
    static final String CONNECTION_CACHE_SUCCEEDED = "CONNECTION_CACHE_SUCCEEDED";
    static final String CONNECTION_CACHE_FAILED = "CONNECTION_CACHE_FAILED";
    static final String PING_PROBLEM = "PING_PROBLEM";
    static final String CONNECTION_CACHE_PROPERTY = "CONNECTION_CACHE_PROPERTY";
    static final String COMPONENT_PROPERTY = "COMPONENT_PROPERTY";
    static final String LISTENER_PROPERTY = "LISTENER_PROPERTY";
    /**
     * Nine keys run from MSG_C_TYPE through MSG_PB_TYPE. Three of them are named for the bean
     * kinds, yet their values differ from the EJB_ bean keys above even where the words match, as
     * MSG_STATELESS_SESSION against EJB_STATELESS_SESSION_BEAN.
     */
    static final String MSG_C_TYPE = "MSG_C_TYPE";
    static final String MSG_CPLUS_TYPE = "MSG_CPLUS_TYPE";
    static final String MSG_COM_TYPE = "MSG_COM_TYPE";
    static final String MSG_ENTITY_BEAN = "MSG_ENTITY_BEAN";
    static final String MSG_STATEFUL_SESSION = "MSG_STATEFUL_SESSION";
    static final String MSG_STATELESS_SESSION = "MSG_STATELESS_SESSION";
    static final String MSG_JAVA_IDL = "MSG_JAVA_IDL";
    static final String MSG_JDBC_TYPE = "MSG_JDBC_TYPE";
    static final String MSG_PB_TYPE = "MSG_PB_TYPE";
    /**
     * Five MSG_PS_ keys, AUTOMATIC, COMPONENT, GENERATED, SERIALIZE and NONE, form one set whose
     * members differ only in their suffix after MSG_PS_.
     */
    static final String MSG_PS_AUTOMATIC = "MSG_PS_AUTOMATIC";
    static final String MSG_PS_COMPONENT = "MSG_PS_COMPONENT";
    static final String MSG_PS_GENERATED = "MSG_PS_GENERATED";
    static final String MSG_PS_SERIALIZE = "MSG_PS_SERIALIZE";
    static final String MSG_PS_NONE = "MSG_PS_NONE";
    /**
     * MENU_DEPLOY_TEXT and MENU_EJB11JAR_TEXT hold text keys. Three EJB11JAR HINT keys follow, one
     * with an EXPORT_ prefix, one with DEPLOY_ and one with MENU_, so all three values are
     * distinct.
     */
    static final String MENU_DEPLOY_TEXT = "MENU_DEPLOY_TEXT";
    static final String MENU_EJB11JAR_TEXT = "MENU_EJB11JAR_TEXT";
    static final String EXPORT_MENU_EJB11JAR_HINT = "EXPORT_MENU_EJB11JAR_HINT";
    static final String DEPLOY_MENU_EJB11JAR_HINT = "DEPLOY_MENU_EJB11JAR_HINT";
    static final String MENU_EJB11JAR_HINT = "MENU_EJB11JAR_HINT";
    /**
     * The success key ends in SUCCEED, while CONNECTION_CACHE_SUCCEEDED above ends in SUCCEEDED.
     * Because values equal names, text compared against these must use each ending as declared.
     */
    static final String CODE_GENERATION_FAILED = "CODE_GENERATION_FAILED";
    static final String MSG_INFORMATION = "MSG_INFORMATION";
    static final String CODE_GENERATION_SUCCEED = "CODE_GENERATION_SUCCEED";
    static final String ERR_IOEXCEPTION_FOR_FILE = "ERR_IOEXCEPTION_FOR_FILE";
    static final String ERR_PROBLEM_INVOKING = "ERR_PROBLEM_INVOKING";
    static final String ERR_OCCUR_DEPLOYMENT = "ERR_OCCUR_DEPLOYMENT";
    /**
     * LABC_SMTP_HOST and LABC_CONNECTION_CACHE are each followed by a MENM_ key with the same
     * suffix, the pairing pattern most label keys below follow. MSG_AUTHENTICATION has no such
     * partner.
     */
    static final String MSG_AUTHENTICATION = "MSG_AUTHENTICATION";
    static final String LABC_SMTP_HOST = "LABC_SMTP_HOST";
    static final String MENM_SMTP_HOST = "MENM_SMTP_HOST";
    static final String LABC_CONNECTION_CACHE = "LABC_CONNECTION_CACHE";
    static final String MENM_CONNECTION_CACHE = "MENM_CONNECTION_CACHE";
    /**
     * Reference keys begin with a RESOURCE_TYPE_CHOICE and RESOURCE_REFS pair, then ROLE_REFS,
     * then MSG_REFERENCE_NAME and MSG_J2EE_ROLE. The space before the semicolon on
     * MSG_REFERENCE_NAME has no effect on its value.
     */
    static final String RESOURCE_TYPE_CHOICE = "RESOURCE_TYPE_CHOICE";
    static final String RESOURCE_REFS = "RESOURCE_REFS";
    static final String ROLE_REFS = "ROLE_REFS";
    static final String MSG_REFERENCE_NAME = "MSG_REFERENCE_NAME" ;
    static final String MSG_J2EE_ROLE = "MSG_J2EE_ROLE";
    /**
     * EJB_TYPE_CHOICE and EJB_REFS mirror RESOURCE_TYPE_CHOICE and RESOURCE_REFS with an EJB_
     * prefix, and PROPERTY_TYPE_CHOICE repeats the _TYPE_CHOICE suffix a third time. Each of the
     * three values is still distinct.
     */
    static final String MSG_HOME = "MSG_HOME";
    static final String MSG_REMOTE = "MSG_REMOTE";
    static final String EJB_TYPE_CHOICE = "EJB_TYPE_CHOICE";
    static final String EJB_REFS = "EJB_REFS";
    static final String MSG_ENTRY = "MSG_ENTRY";
    static final String PROPERTY_TYPE_CHOICE = "PROPERTY_TYPE_CHOICE";
    static final String MSG_ENVIRONMENT = "MSG_ENVIRONMENT";
    /**
     * MSG_PERSISTENCE and MSG_NAMINGSERVICE sit beside a PROBLEM_ key whose value starts with
     * PROBLEM_, the only key in this interface with that prefix.
     */
    static final String MSG_PERSISTENCE = "MSG_PERSISTENCE";
    static final String MSG_NAMINGSERVICE = "MSG_NAMINGSERVICE";
    static final String PROBLEM_GET_NAMING_SERVICE_PROPERTY = "PROBLEM_GET_NAMING_SERVICE_PROPERTY";
    
    /**
     * The dt keys switch to lower camel case, but each value still equals its field name, so case
     * and prefix both matter: dtSelectButton and etSelectButton further on are different values,
     * as are dtCloseButton and etCloseButton.
     */
    static final String dtAlternateNameLabel = "dtAlternateNameLabel";
    static final String dtNoNameSpecifiedTitle = "dtNoNameSpecifiedTitle";
    static final String dtNoNameSpecifiedMsg = "dtNoNameSpecifiedMsg";
    static final String dtInvalidNameTitle = "dtInvalidNameTitle";
    static final String dtSameNameMsg = "dtSameNameMsg";
    static final String dtSelectFileType = "dtSelectFileType";
    static final String dtOverwriteButton = "dtOverwriteButton";
    static final String dtGenerateButton = "dtGenerateButton";
    static final String dtNoFileTitle = "dtNoFileTitle";
    static final String dtEnterFileNameMsg = "dtEnterFileNameMsg";
    static final String dtInvalidFileTitle = "dtInvalidFileTitle";
    static final String dtFileDoesNotExitMsg = "dtFileDoesNotExitMsg";
    static final String dtOptionsLabel = "dtOptionsLabel";
    static final String dtCannotConnectTitle = "dtCannotConnectTitle";
    static final String dtCannotConnectMsg = "dtCannotConnectMsg";
    static final String dtSelectButton = "dtSelectButton";
    
    /**
     * The archive kinds ear, war and jar recur in that order through the dt group: three filter
     * descriptions here, three intro messages plus dtAnyIntroMsg, three dtEnter...FileName keys
     * plus dtEnterFileName, and three dtSelect...File keys after dtSelectArchiveFile.
     */
    static final String dtEarFilterDesc = "dtEarFilterDesc";
    static final String dtWarFilterDesc = "dtWarFilterDesc";
    static final String dtJarFilterDesc = "dtJarFilterDesc";
    
    static final String dtEarIntroMsg = "dtEarIntroMsg";
    static final String dtAnyIntroMsg = "dtAnyIntroMsg";
    static final String dtWarIntroMsg = "dtWarIntroMsg";
    static final String dtJarIntroMsg = "dtJarIntroMsg";
    
    static final String dtEnterFileName = "dtEnterFileName";
    static final String dtEnterEarFileName = "dtEnterEarFileName";
    static final String dtEnterWarFileName = "dtEnterWarFileName";
    static final String dtEnterJarFileName = "dtEnterJarFileName";
    static final String dtSelectArchiveFile = "dtSelectArchiveFile";
    
    static final String dtSelectEarFile = "dtSelectEarFile";
    static final String dtSelectWarFile = "dtSelectWarFile";
    static final String dtSelectJarFile = "dtSelectJarFile";
    static final String dtConnectInfoPrompt = "dtConnectInfoPrompt";
    
    /**
     * Four connection field labels follow dtConnectInfoPrompt. Their order in the file has no
     * effect on their values.
     */
    static final String dtUserNameLabel = "dtUserNameLabel";
    static final String dtHostNameLabel = "dtHostNameLabel";
    static final String dtPasswordLabel = "dtPasswordLabel";
    static final String dtPortLabel = "dtPortLabel";
    
    /**
     * The deployment outcome keys are dtDeploying, dtDeploymentSuccess, then three failure keys,
     * dtDeploymentFailed with two message keys, and dtDeploymentCanceled. dtCloseButton sits among
     * them.
     */
    static final String dtDeploying = "dtDeploying";
    static final String dtDeploymentSuccess = "dtDeploymentSuccess";
    static final String dtCloseButton = "dtCloseButton";
    static final String dtDeploymentFailed = "dtDeploymentFailed";
    static final String dtDeploymentFailedMsg = "dtDeploymentFailedMsg";
    static final String dtDeploymentFailedMsg2 = "dtDeploymentFailedMsg2";
    static final String dtDeploymentCanceled = "dtDeploymentCanceled"; 
    
    /**
     * After dtDuplicateObjectTitle, the duplicate keys come in three triples, for App, Package and
     * WebApp. Each triple holds a Duplicate...Msg key, an Overwrite... key and a
     * Deploy...WithAlternateName key, nine keys in all.
     */
    static final String dtDuplicateObjectTitle = "dtDuplicateObjectTitle";
    static final String dtDuplicateAppMsg = "dtDuplicateAppMsg";
    static final String dtOverwriteApp = "dtOverwriteApp";
    static final String dtDeployAppWithAlternateName = "dtDeployAppWithAlternateName";
    static final String dtDuplicatePackageMsg = "dtDuplicatePackageMsg";
    static final String dtOverwritePackage = "dtOverwritePackage";
    static final String dtDeployPackageWithAlternateName = "dtDeployPackageWithAlternateName";
    static final String dtDuplicateWebAppMsg = "dtDuplicateWebAppMsg";
    static final String dtOverwriteWebApp = "dtOverwriteWebApp";
    static final String dtDeployWebAppWithAlternateName = "dtDeployWebAppWithAlternateName";

    /**
     * The et keys run parallel to the dt keys. etCannotConnectTitle, etCannotConnectMsg,
     * etSelectButton and etCloseButton share suffixes with dt counterparts but hold different
     * values because their prefixes differ.
     */
    static final String etExportWizTitle = "etExportWizTitle";
    static final String etWebApp = "etWebApp";
    
    /**
     * etXXXX, etXXXX1 and etXXXX2 are three separate values that differ only in the trailing
     * digit, the first having none.
     */
    static final String etXXXX = "etXXXX";
    static final String etXXXX1 = "etXXXX1";
    static final String etXXXX2 = "etXXXX2";
    /**
     * The directory keys come in Title and Msg pairs for no directory given, directory not
     * existing, directory not creatable and file already existing. etInvalidDirTitle pairs with
     * etDirIsFile rather than with a key ending in Msg.
     */
    static final String etNoDirSpecifiedTitle = "etNoDirSpecifiedTitle";
    static final String etNoDirSpecifiedMsg = "etNoDirSpecifiedMsg";
    static final String etDirNotExistsTitle = "etDirNotExistsTitle";
    static final String etDirNotExistsMsg = "etDirNotExistsMsg";
    static final String etCannotCreateDirTitle = "etCannotCreateDirTitle";
    static final String etCannotCreateDirMsg = "etCannotCreateDirMsg";
    static final String etInvalidDirTitle = "etInvalidDirTitle";
    static final String etDirIsFile = "etDirIsFile";
    static final String etFileExistsTitle = "etFileExistsTitle";
    static final String etFileExistsMsg = "etFileExistsMsg";
    static final String etCannotConnectTitle = "etCannotConnectTitle";
    static final String etCannotConnectMsg = "etCannotConnectMsg";
    static final String etSelectDirTitle = "etSelectDirTitle";
    static final String etSelectButton = "etSelectButton";
    /**
     * The three intro keys and the three directory keys cover ear, war and jar in the same order
     * as the dt group. This group has no counterpart to dtAnyIntroMsg.
     */
    static final String etEarIntroMsg = "etEarIntroMsg";
    static final String etWarIntroMsg = "etWarIntroMsg";
    static final String etJarIntroMsg = "etJarIntroMsg";
    static final String etEnterEarDir = "etEnterEarDir";
    static final String etEnterWarDir = "etEnterWarDir";
    static final String etEnterJarDir = "etEnterJarDir";

    /**
     * The export outcome keys mirror the deployment ones: etExporting, then a success Title and
     * Msg, etCloseButton, then a failure Title and Msg.
     */
    static final String etExporting = "etExporting";
    static final String etExportSuccess = "etExportSuccess";
    static final String etExportSuccessMsg = "etExportSuccessMsg";
    static final String etCloseButton = "etCloseButton";
    static final String etExportFailed = "etExportFailed";
    static final String etExportFailedMsg = "etExportFailedMsg";
    /**
     * The SJP keys are not in numeric order and mix short and long digit runs, for example SJP0771
     * beside SJP36100188. Each value is fixed by its own name, so reordering these lines or
     * inserting a new one between others changes no value.
     */
    static final String SJP0771 = "SJP0771";
    static final String SJP0772 = "SJP0772";
    static final String SJP36100188 = "SJP36100188";
    static final String SJP36100189 = "SJP36100189";
    static final String SJP36100190 = "SJP36100190";
    static final String SJP36100191 = "SJP36100191";
    static final String SJP36100192 = "SJP36100192";
    static final String SJP0777 = "SJP0777";
    static final String SJP0778 = "SJP0778";
    static final String SJP36100196 = "SJP36100196";
    static final String SJP36100197 = "SJP36100197";
    static final String SJP36100198 = "SJP36100198";
    static final String SJP0781 = "SJP0781";
    static final String SJP0782 = "SJP0782";
    static final String SJP0783 = "SJP0783";
    static final String SJP0784 = "SJP0784";
    static final String SJP0785 = "SJP0785";
    static final String SJP0034 = "SJP0034";
    static final String SJP0786 = "SJP0786";
    static final String SJP0787 = "SJP0787";
    static final String SJP0788 = "SJP0788";
    static final String SJP36100199 = "SJP36100199";
    static final String SJP36100200 = "SJP36100200";
    static final String SJP0749 = "SJP0749";
    static final String SJP0750 = "SJP0750";
    static final String SJP36100201 = "SJP36100201";
    static final String SJP36100203 = "SJP36100203";
    static final String SJP0789 = "SJP0789";
    static final String SJP0790 = "SJP0790";
    static final String SJP0791 = "SJP0791";
    static final String SJP0792 = "SJP0792";
    static final String SJP0755 = "SJP0755";
    static final String SJP36100169 = "SJP36100169";
    static final String SJP36100171 = "SJP36100171";
    static final String SJP36100173 = "SJP36100173";
    static final String SJP36100175 = "SJP36100175";
    static final String SJP36100179 = "SJP36100179";
    static final String SJP36100181 = "SJP36100181";
    static final String SJP36100185 = "SJP36100185";
    static final String SJP0759 = "SJP0759";
    static final String SJP0760 = "SJP0760";
    static final String SJP1762 = "SJP1762";
    static final String SJP0761 = "SJP0761";
    static final String SJP0763 = "SJP0763";
    static final String SJP0764 = "SJP0764";
    static final String SJP0765 = "SJP0765";
    static final String SJP0766 = "SJP0766";
    static final String SJP1760 = "SJP1760";
    static final String SJP0767 = "SJP0767";
    static final String SJP0768 = "SJP0768";
    static final String SJP36100187 = "SJP36100187";
    static final String SJP0769 = "SJP0769";
    static final String SJP0779 = "SJP0779";
    static final String SJP0780 = "SJP0780";
    static final String SJP36100195 = "SJP36100195";
    static final String SJP0795 = "SJP0795";
    static final String SJP1169 = "SJP1169";
    static final String SJP1170 = "SJP1170";
    static final String SJP1171 = "SJP1171";
    static final String SJP1172 = "SJP1172";
    static final String SJP1173 = "SJP1173";
    static final String SJP1174 = "SJP1174";
    static final String SJP1175 = "SJP1175";
    static final String SJP1176 = "SJP1176";
    static final String SJP0173 = "SJP0173";
    static final String SJP36100205 = "SJP36100205";
    static final String SJP36100206 = "SJP36100206";
    static final String SJP36100209 = "SJP36100209";
    static final String SJP0239 = "SJP0239";
    static final String SJP0077 = "SJP0077";
    static final String SJP36100526 = "SJP36100526";
    static final String SJP36100527 = "SJP36100527";
    static final String SJP0554 = "SJP0554";
    static final String SJP0018 = "SJP0018";
    static final String SJP0033 = "SJP0033";
    static final String SJP0419 = "SJP0419";
    /**
     * SJPXXXX through SJPXXXX9 are ten values that differ only in the digit after the letters, the
     * first having none.
     */
    static final String SJPXXXX = "SJPXXXX";
    static final String SJPXXXX1 = "SJPXXXX1";
    static final String SJPXXXX2 = "SJPXXXX2";
    static final String SJPXXXX3 = "SJPXXXX3";
    static final String SJPXXXX4 = "SJPXXXX4";
    static final String SJPXXXX5 = "SJPXXXX5";
    static final String SJPXXXX6 = "SJPXXXX6";
    static final String SJPXXXX7 = "SJPXXXX7";
    static final String SJPXXXX8 = "SJPXXXX8";
    static final String SJPXXXX9 = "SJPXXXX9";
    static final String SJP0455 = "SJP0455";
    static final String SJP0431 = "SJP0431";
    static final String SJP0456 = "SJP0456";
    static final String SJP0457 = "SJP0457";
    static final String SJP0458 = "SJP0458";
    static final String SJP0459 = "SJP0459";
    static final String SJP0460 = "SJP0460";
    static final String SJP0462 = "SJP0462";
    static final String SJP0465 = "SJP0465";
    static final String SJP0466 = "SJP0466";
    static final String SJP0467 = "SJP0467";
    static final String SJP0469 = "SJP0469";
    static final String SJP0470 = "SJP0470";
    static final String SJP0471 = "SJP0471";
    static final String SJP0472 = "SJP0472";
    static final String SJP0473 = "SJP0473";
    static final String SJP0394 = "SJP0394";
    static final String SJP0395 = "SJP0395";
    static final String SJP0396 = "SJP0396";
    static final String SJP0397 = "SJP0397";
    static final String SJP0398 = "SJP0398";
    static final String SJP0399 = "SJP0399";
    static final String SJP0400 = "SJP0400";
    static final String SJP0401 = "SJP0401";
    static final String SJP0402 = "SJP0402";
    static final String SJP0403 = "SJP0403";
    static final String SJP0404 = "SJP0404";
    static final String SJP0405 = "SJP0405";
    static final String SJP3610077 = "SJP3610077";
    static final String SJP3610078 = "SJP3610078";
    static final String SJP0408 = "SJP0408";
    static final String SJP0409 = "SJP0409";
    static final String SJP0393 = "SJP0393";
    static final String SJP0360 = "SJP0360";
    static final String SJP0361 = "SJP0361";
    static final String SJP0362 = "SJP0362";
    static final String SJP0359 = "SJP0359";
    static final String SJP0363 = "SJP0363";
    static final String SJP0354 = "SJP0354";
    static final String SJP0461 = "SJP0461";
    static final String SJP1781 = "SJP1781";
    static final String SJP1782 = "SJP1782";
    static final String SJP1783 = "SJP1783";
    static final String SJP1784 = "SJP1784";
    static final String SJP1785 = "SJP1785";
    static final String SJP1786 = "SJP1786";
    static final String SJP1787 = "SJP1787";
    static final String SJP1788 = "SJP1788";
    static final String SJP1789 = "SJP1789";
    /**
     * SJP1997 and SJP1998 sit inside the run from SJP1781 to SJP1803. Position in the file carries
     * no meaning here, since each value comes from its name alone.
     */
    static final String SJP1997 = "SJP1997";
    static final String SJP1998 = "SJP1998";
    static final String SJP1790 = "SJP1790";
    static final String SJP1791 = "SJP1791";
    static final String SJP1792 = "SJP1792";
    static final String SJP1793 = "SJP1793";
    static final String SJP1794 = "SJP1794";
    static final String SJP1795 = "SJP1795";
    static final String SJP1796 = "SJP1796";
    static final String SJP1797 = "SJP1797";
    static final String SJP1798 = "SJP1798";
    static final String SJP1799 = "SJP1799";
    static final String SJP1800 = "SJP1800";
    static final String SJP1801 = "SJP1801";
    static final String SJP1802 = "SJP1802";
    static final String SJP1803 = "SJP1803";
    static final String SJP3610061 = "SJP3610061";
    static final String SJP3610062 = "SJP3610062";
    static final String SJP1563 = "SJP1563";
    /**
     * From here on, a LABC_ key either stands alone to head a group, or a LABC_ or CHKC_ key is
     * followed by an MNEM_ key with the same suffix, as LABC_LOG_FILE_NAME with
     * MNEM_LOG_FILE_NAME. CHKC_TRUNCATE_LOG_ON_STARTUP follows the same pairing.
     */
    static final String LABC_LOGGING = "LABC_LOGGING";
    static final String LABC_LOG_FILE_NAME = "LABC_LOG_FILE_NAME";
    static final String MNEM_LOG_FILE_NAME = "MNEM_LOG_FILE_NAME";
    static final String LABC_LOG_FILE_SIZE = "LABC_LOG_FILE_SIZE";
    static final String MNEM_LOG_FILE_SIZE = "MNEM_LOG_FILE_SIZE";
    static final String CHKC_TRUNCATE_LOG_ON_STARTUP = "CHKC_TRUNCATE_LOG_ON_STARTUP";
    static final String MNEM_TRUNCATE_LOG_ON_STARTUP = "MNEM_TRUNCATE_LOG_ON_STARTUP";
    /**
     * LABC_TRACE heads six CHKC_ and MNEM_ pairs: attentions, network drive APIs, network drive
     * API requests, protocol data, protocol headers and servlets.
     */
    static final String LABC_TRACE = "LABC_TRACE";
    static final String CHKC_TRACE_ATTENTIONS = "CHKC_TRACE_ATTENTIONS";
    static final String MNEM_TRACE_ATTENTIONS = "MNEM_TRACE_ATTENTIONS";
    static final String CHKC_NETWORK_DRIVE_APIS = "CHKC_NETWORK_DRIVE_APIS";
    static final String MNEM_NETWORK_DRIVE_APIS = "MNEM_NETWORK_DRIVE_APIS";
    static final String CHKC_NETWORK_DRIVE_API_REQUESTS = "CHKC_NETWORK_DRIVE_API_REQUESTS";
    static final String MNEM_NETWORK_DRIVE_API_REQUESTS = "MNEM_NETWORK_DRIVE_API_REQUESTS";
    static final String CHKC_PROTOCOL_DATA = "CHKC_PROTOCOL_DATA";
    static final String MNEM_PROTOCOL_DATA = "MNEM_PROTOCOL_DATA";
    static final String CHKC_PROTOCOL_HEADERS = "CHKC_PROTOCOL_HEADERS";
    static final String MNEM_PROTOCOL_HEADERS = "MNEM_PROTOCOL_HEADERS";
    static final String CHKC_SERVLETS = "CHKC_SERVLETS";
    static final String MNEM_SERVLETS = "MNEM_SERVLETS";
    /**
     * The naming server keys pair LABC_INITIAL_CONTEXT and CHKC_ENABLE_NAME_SERVER with MNEM_
     * partners. The heartbeat keys below add a CHKC_ pair and a LABC_ pair under the
     * LABC_HEARTBEAT heading.
     */
    static final String LABC_INITIAL_CONTEXT = "LABC_INITIAL_CONTEXT";
    static final String MNEM_INITIAL_CONTEXT = "MNEM_INITIAL_CONTEXT";
    static final String LABC_NAMING_SERVER = "LABC_NAMING_SERVER";
    static final String CHKC_ENABLE_NAME_SERVER = "CHKC_ENABLE_NAME_SERVER";
    static final String MNEM_ENABLE_NAME_SERVER = "MNEM_ENABLE_NAME_SERVER";
    static final String LABC_HEARTBEAT = "LABC_HEARTBEAT";
    static final String CHKC_ENABLE_HEARTBEAT = "CHKC_ENABLE_HEARTBEAT";
    static final String MNEM_ENABLE_HEARTBEAT = "MNEM_ENABLE_HEARTBEAT";
    static final String LABC_HEARTBEAT_FREQUENCY = "LABC_HEARTBEAT_FREQUENCY";
    static final String MNEM_HEARTBEAT_FREQUENCY = "MNEM_HEARTBEAT_FREQUENCY";
    /**
     * LABC_NAMING_SERVER_STRATEGY heads two RADB_ keys, each followed by an MNEM_ key. In the
     * second pair the suffixes differ, RADB_PRESISTENT against MNEM_RESISTENT, so pairing RADB_
     * keys with MNEM_ keys by identical suffix would not link these two.
     */
    static final String LABC_NAMING_SERVER_STRATEGY = "LABC_NAMING_SERVER_STRATEGY";
    static final String RADB_TRANSIENT = "RADB_TRANSIENT";
    static final String MNEM_TRANSIENT = "MNEM_TRANSIENT";
    static final String RADB_PRESISTENT = "RADB_PRESISTENT";
    static final String MNEM_RESISTENT = "MNEM_RESISTENT";
    /**
     * LABC_PERSISTENT_PROPERTIES heads three LABC_ and MNEM_ pairs: LDAP URL, manager DN and
     * manager password.
     */
    static final String LABC_PERSISTENT_PROPERTIES = "LABC_PERSISTENT_PROPERTIES";
    static final String LABC_LDAP_URL = "LABC_LDAP_URL";
    static final String MNEM_LDAP_URL = "MNEM_LDAP_URL";
    static final String LABC_MANAGER_DN = "LABC_MANAGER_DN";
    static final String MNEM_MANAGER_DN = "MNEM_MANAGER_DN";
    static final String LABC_MANAGER_PASSWORD = "LABC_MANAGER_PASSWORD";
    static final String MNEM_MANAGER_PASSWORD = "MNEM_MANAGER_PASSWORD";
    /**
     * LABC_MODEL heads three RADB_ and MNEM_ pairs, SHARED_CONNECTION, MIRCOSOFT_DTC and OTS_XA,
     * whose suffixes match exactly within each pair.
     */
    static final String LABC_MODEL = "LABC_MODEL";
    static final String RADB_SHARED_CONNECTION = "RADB_SHARED_CONNECTION";
    static final String MNEM_SHARED_CONNECTION = "MNEM_SHARED_CONNECTION";
    static final String RADB_MIRCOSOFT_DTC = "RADB_MIRCOSOFT_DTC";
    static final String MNEM_MIRCOSOFT_DTC = "MNEM_MIRCOSOFT_DTC";
    static final String RADB_OTS_XA = "RADB_OTS_XA";
    static final String MNEM_OTS_XA = "MNEM_OTS_XA";
    /**
     * LABC_RESOURCES heads six LABC_ and MNEM_ pairs: max client sessions, message pool size,
     * message queue size, network buffer size, max threads and stack size. The charset pair after
     * them stands outside this group.
     */
    static final String LABC_RESOURCES = "LABC_RESOURCES";
    static final String LABC_MAX_NUMBER_CLIENT_SESSION = "LABC_MAX_NUMBER_CLIENT_SESSION";
    static final String MNEM_MAX_NUMBER_CLIENT_SESSION = "MNEM_MAX_NUMBER_CLIENT_SESSION";
    static final String LABC_MESSAGE_POOL_SIZE = "LABC_MESSAGE_POOL_SIZE";
    static final String MNEM_MESSAGE_POOL_SIZE = "MNEM_MESSAGE_POOL_SIZE";
    static final String LABC_MESSAGE_QUEUE_SIZE = "LABC_MESSAGE_QUEUE_SIZE";
    static final String MNEM_MESSAGE_QUEUE_SIZE = "MNEM_MESSAGE_QUEUE_SIZE";
    static final String LABC_NETWORK_BUFFER_SIZE = "LABC_NETWORK_BUFFER_SIZE";
    static final String MNEM_NETWORK_BUFFER_SIZE = "MNEM_NETWORK_BUFFER_SIZE";
    static final String LABC_MAX_NUMBER_THREADS = "LABC_MAX_NUMBER_THREADS";
    static final String MNEM_MAX_NUMBER_THREADS = "MNEM_MAX_NUMBER_THREADS";
    static final String LABC_STACK_SIZE = "LABC_STACK_SIZE";
    static final String MNEM_STACK_SIZE = "MNEM_STACK_SIZE";
    static final String LABC_CHARSET = "LABC_CHARSET";
    static final String MNEM_CHARSET = "MNEM_CHARSET";
    /**
     * LABC_DESCRIPTION, LABC_CLASSPATH and LABC_VALUE_SET have no partners. The two BTTN_ keys
     * that follow each have an MNEM_ partner, as do the two server keys after them.
     */
    static final String LABC_DESCRIPTION = "LABC_DESCRIPTION";
    static final String LABC_CLASSPATH = "LABC_CLASSPATH";
    static final String LABC_VALUE_SET = "LABC_VALUE_SET";
    static final String BTTN_SIMPLE_ADD = "BTTN_SIMPLE_ADD";
    static final String MNEM_SIMPLE_ADD = "MNEM_SIMPLE_ADD";
    static final String BTTN_DELETE = "BTTN_DELETE";
    static final String MNEM_DELETE = "MNEM_DELETE";
    static final String LABC_EJB_SERVER_NAME = "LABC_EJB_SERVER_NAME";
    static final String MNEM_EJB_SERVER_NAME = "MNEM_EJB_SERVER_NAME";
    static final String LABC_EJB_SERVER_PORT = "LABC_EJB_SERVER_PORT";
    static final String MNEM_EJB_SERVER_PORT = "MNEM_EJB_SERVER_PORT";
    /**
     * Listener keys open with LABC_LISTENER_DESCRIPTION alone, then four LABC_ and MNEM_ pairs for
     * name, host, port number and protocol, then two unpaired wizard labels, GENERAL and PROTOCOL.
     */
    static final String LABC_LISTENER_DESCRIPTION = "LABC_LISTENER_DESCRIPTION";
    static final String LABC_LISTENER_NAME = "LABC_LISTENER_NAME";
    static final String MNEM_LISTENER_NAME = "MNEM_LISTENER_NAME";
    static final String LABC_LISTENER_HOST = "LABC_LISTENER_HOST";
    static final String MNEM_LISTENER_HOST = "MNEM_LISTENER_HOST";
    static final String LABC_LISTENER_PORT_NUMBER = "LABC_LISTENER_PORT_NUMBER";
    static final String MNEM_LISTENER_PORT_NUMBER = "MNEM_LISTENER_PORT_NUMBER";
    static final String LABC_LISTENER_PROTOCOL = "LABC_LISTENER_PROTOCOL";
    static final String MNEM_LISTENER_PROTOCOL = "MNEM_LISTENER_PROTOCOL";
    static final String LABC_LISTENER_WIZ_GENERAL = "LABC_LISTENER_WIZ_GENERAL";
    static final String LABC_LISTENER_WIZ_PROTOCOL = "LABC_LISTENER_WIZ_PROTOCOL";
    /**
     * LABC_PORTOCOL, LABC_HOST and LABC_PORT repeat the listener fields without the LISTENER_
     * part, so they hold different values from LABC_LISTENER_PROTOCOL, LABC_LISTENER_HOST and
     * LABC_LISTENER_PORT_NUMBER.
     */
    static final String LABC_PORTOCOL = "LABC_PORTOCOL";
    static final String MNEM_PORTOCOL = "MNEM_PORTOCOL";
    static final String LABC_HOST = "LABC_HOST";
    static final String MNEM_HOST = "MNEM_HOST";
    static final String LABC_PORT = "LABC_PORT";
    static final String MNEM_PORT = "MNEM_PORT";
    /**
     * LABC_DDL_NAME_OR_DRIVER and LABC_DLL_OR_DRIVER_NAME further down differ in both letters and
     * word order, so they are separate values, each with its own MNEM_ partner.
     */
    static final String LABC_XA_NAME = "LABC_XA_NAME";
    static final String MNEM_XA_NAME = "MNEM_XA_NAME";
    static final String LABC_DDL_NAME_OR_DRIVER = "LABC_DDL_NAME_OR_DRIVER";
    static final String MNEM_DDL_NAME_OR_DRIVER = "MNEM_DDL_NAME_OR_DRIVER";
    /**
     * LABC_DATABASE_CONNECTION_INFO heads four LABC_ and MNEM_ pairs: server name, user name,
     * password and database name.
     */
    static final String LABC_DATABASE_CONNECTION_INFO = "LABC_DATABASE_CONNECTION_INFO";
    static final String LABC_SERVER_NAME = "LABC_SERVER_NAME";
    static final String MNEM_SERVER_NAME = "MNEM_SERVER_NAME";
    static final String LABC_USER_NAME = "LABC_USER_NAME";
    static final String MNEM_USER_NAME = "MNEM_USER_NAME";
    static final String LABC_PASSWORD = "LABC_PASSWORD";
    static final String MNEM_PASSWORD = "MNEM_PASSWORD";
    static final String LABC_NAME_OF_DATABASE = "LABC_NAME_OF_DATABASE";
    static final String MNEM_NAME_OF_DATABASE = "MNEM_NAME_OF_DATABASE";
    /**
     * LABC_OPEN_STRING_REQUIRED stands alone, followed by pairs for default, open and close
     * strings. LABC_OPEN_STRING and LABC_OPEN_STRING_REQUIRED are different values even though one
     * name begins with the other, so a prefix test on the shorter one accepts both.
     */
    static final String LABC_OPEN_STRING_REQUIRED = "LABC_OPEN_STRING_REQUIRED";
    static final String LABC_DEFAULT_STRING = "LABC_DEFAULT_STRING";
    static final String MNEM_DEFAULT_STRING = "MNEM_DEFAULT_STRING";
    static final String LABC_OPEN_STRING = "LABC_OPEN_STRING";
    static final String MNEM_OPEN_STRING = "MNEM_OPEN_STRING";
    static final String LABC_CLOSE_STRING = "LABC_CLOSE_STRING";
    static final String MNEM_CLOSE_STRING = "MNEM_CLOSE_STRING";
    /**
     * The cache name, package name and ping keys each come with one MNEM_ partner sharing their
     * suffix.
     */
    static final String LABC_CONN_CACHE_NAME = "LABC_CONN_CACHE_NAME";
    static final String MNEM_CONN_CACHE_NAME = "MNEM_CONN_CACHE_NAME";
    static final String LABC_PACKAGE_NAME = "LABC_PACKAGE_NAME";
    static final String MNEM_PACKAGE_NAME = "MNEM_PACKAGE_NAME";
    static final String BTTN_PING = "BTTN_PING";
    static final String MNEM_PING = "MNEM_PING";
    static final String LABC_DLL_OR_DRIVER_NAME = "LABC_DLL_OR_DRIVER_NAME";
    static final String MNEM_DLL_OR_DRIVER_NAME = "MNEM_DLL_OR_DRIVER_NAME";
    /**
     * The two CHKC_ keys pair with MNEM_ keys whose suffixes are spelt identically, so pairing by
     * suffix links them correctly.
     */
    static final String CHKC_ENABLE_CAHCE_BY_NAME_ACCESS = "CHKC_ENABLE_CAHCE_BY_NAME_ACCESS";
    static final String MNEM_ENABLE_CAHCE_BY_NAME_ACCESS = "MNEM_ENABLE_CAHCE_BY_NAME_ACCESS";
    static final String CHKC_ENABLED_CONNECTION_SANITY_CHECK = "CHKC_ENABLED_CONNECTION_SANITY_CHECK";
    static final String MNEM_ENABLED_CONNECTION_SANITY_CHECK = "MNEM_ENABLED_CONNECTION_SANITY_CHECK";
    static final String LABC_NUMBER_OF_CONNECTIONS_IN_CACHE = "LABC_NUMBER_OF_CONNECTIONS_IN_CACHE";
    static final String MNEM_NUMBER_OF_CONNECTIONS_IN_CACHE = "MNEM_NUMBER_OF_CONNECTIONS_IN_CACHE";
    /**
     * The partner of LABC_SERVICE_NAME carries the prefix MNUM_ instead of MNEM_. It is the only
     * key in this interface with that prefix, so collecting keys by the MNEM_ prefix leaves it
     * out.
     */
    static final String LABC_SERVICE_NAME = "LABC_SERVICE_NAME";
    static final String MNUM_SERVICE_NAME = "MNUM_SERVICE_NAME";
    /**
     * The component type, bean class, bean home name, home interface and remote interface keys
     * each pair with an MNEM_ partner of the same suffix.
     */
    static final String LABC_COMPONENT_TYPE = "LABC_COMPONENT_TYPE";
    static final String MNEM_COMPONENT_TYPE = "MNEM_COMPONENT_TYPE";
    static final String LABC_BEAN_CLASS = "LABC_BEAN_CLASS";
    static final String MNEM_BEAN_CLASS = "MNEM_BEAN_CLASS";
    static final String LABC_BEAN_HOME_NAME = "LABC_BEAN_HOME_NAME";
    static final String MNEM_BEAN_HOME_NAME = "MNEM_BEAN_HOME_NAME";
    static final String LABC_HOME_INTERFACE_HOME = "LABC_HOME_INTERFACE_HOME";
    static final String MNEM_HOME_INTERFACE_HOME = "MNEM_HOME_INTERFACE_HOME";
    static final String LABC_REMOTE_INTERFACE_CLASS = "LABC_REMOTE_INTERFACE_CLASS";
    static final String MNEM_REMOTE_INTERFACE_CLASS = "MNEM_REMOTE_INTERFACE_CLASS";
    /**
     * From LABC_PRIMARY_KEY_CLASS to the end of the file, each paired LABC_, RADB_ or CHKC_ key
     * has a partner with the MENM_ prefix, as the two pairs near LABC_SMTP_HOST do. MENM_ and
     * MNEM_ values differ as text, so a search on one prefix does not find keys with the other.
     */
    static final String LABC_PRIMARY_KEY_CLASS = "LABC_PRIMARY_KEY_CLASS";
    static final String MENM_PRIMARY_KEY_CLASS = "MENM_PRIMARY_KEY_CLASS";
    static final String LABC_CPP_CLASS = "LABC_CPP_CLASS";
    static final String MENM_CPP_CLASS = "MENM_CPP_CLASS";
    static final String LABC_PROG_ID = "LABC_PROG_ID";
    static final String MENM_PROG_ID = "MENM_PROG_ID";
    static final String LABC_DLL_NAME = "LABC_DLL_NAME";
    static final String MENM_DLL_NAME = "MENM_DLL_NAME";
    static final String LABC_POWERBUILDER_CLASS = "LABC_POWERBUILDER_CLASS";
    static final String MENM_POWERBUILDER_CLASS = "MENM_POWERBUILDER_CLASS";
    static final String LABC_POWERBUILDER_LIBRARY_LIST = "LABC_POWERBUILDER_LIBRARY_LIST";
    static final String MENM_POWERBUILDER_LIBRARY_LIST = "MENM_POWERBUILDER_LIBRARY_LIST";
    static final String LABC_POWERBUILDER_APPLICATION = "LABC_POWERBUILDER_APPLICATION";
    static final String MENM_POWERBUILDER_APPLICATION = "MENM_POWERBUILDER_APPLICATION";
    static final String LABC_JAVA_CLASS = "LABC_JAVA_CLASS";
    static final String MENM_JAVA_CLASS = "MENM_JAVA_CLASS";
    /**
     * The persistence keys cover persistent, primary key, state, state methods, generated class,
     * storage component, table, timeout and timestamp. Each is a LABC_ key with a MENM_ partner of
     * the same suffix.
     */
    static final String LABC_PERSISTENT = "LABC_PERSISTENT";
    static final String MENM_PERSISTENT = "MENM_PERSISTENT";
    static final String LABC_PRIMARY_KEY = "LABC_PRIMARY_KEY";
    static final String MENM_PRIMARY_KEY = "MENM_PRIMARY_KEY";
    static final String LABC_STATE = "LABC_STATE";
    static final String MENM_STATE = "MENM_STATE";
    static final String LABC_STATE_METHODS = "LABC_STATE_METHODS";
    static final String MENM_STATE_METHODS = "MENM_STATE_METHODS";
    static final String LABC_GENERATED_CLASS = "LABC_GENERATED_CLASS";
    static final String MENM_GENERATED_CLASS = "MENM_GENERATED_CLASS";
    static final String LABC_STORAGE_COMPONENT = "LABC_STORAGE_COMPONENT";
    static final String MENM_STORAGE_COMPONENT = "MENM_STORAGE_COMPONENT";
    static final String LABC_TABLE = "LABC_TABLE";
    static final String MENM_TABLE = "MENM_TABLE";
    static final String LABC_TIME_OUT = "LABC_TIME_OUT";
    static final String MENM_TIME_OUT = "MENM_TIME_OUT";
    static final String LABC_TIME_STAMP = "LABC_TIME_STAMP";
    static final String MENM_TIME_STAMP = "MENM_TIME_STAMP";
    /**
     * LABC_TRANSACTION_ATTRIBUTES heads eight RADB_ and MENM_ pairs: NOT_SUPPORTED, SUPPORTS,
     * REQUIRED, REQUIRES_NEW, MANDATORY, BEAN_MANAGED, OTS_STYLE and NEVER. RADB_REQUIRED is a
     * prefix of RADB_REQUIRES_NEW only up to REQUIR, so the two values differ under both equals
     * and startsWith.
     */
    static final String LABC_TRANSACTION_ATTRIBUTES = "LABC_TRANSACTION_ATTRIBUTES";
    static final String RADB_NOT_SUPPORTED = "RADB_NOT_SUPPORTED";
    static final String MENM_NOT_SUPPORTED = "MENM_NOT_SUPPORTED";
    static final String RADB_SUPPORTS = "RADB_SUPPORTS";
    static final String MENM_SUPPORTS = "MENM_SUPPORTS";
    static final String RADB_REQUIRED = "RADB_REQUIRED";
    static final String MENM_REQUIRED = "MENM_REQUIRED";
    static final String RADB_REQUIRES_NEW = "RADB_REQUIRES_NEW";
    static final String MENM_REQUIRES_NEW = "MENM_REQUIRES_NEW";
    static final String RADB_MANDATORY = "RADB_MANDATORY";
    static final String MENM_MANDATORY = "MENM_MANDATORY";
    static final String RADB_BEAN_MANAGED = "RADB_BEAN_MANAGED";
    static final String MENM_BEAN_MANAGED = "MENM_BEAN_MANAGED";
    static final String RADB_OTS_STYLE = "RADB_OTS_STYLE";
    static final String MENM_OTS_STYLE = "MENM_OTS_STYLE";
    static final String RADB_NEVER = "RADB_NEVER";
    static final String MENM_NEVER = "MENM_NEVER";
    /**
     * LABC_TRANSACTION_ISOLATION heads four RADB_ and MENM_ pairs: read committed, read
     * uncommitted, repeatable read and serialized.
     */
    static final String LABC_TRANSACTION_ISOLATION = "LABC_TRANSACTION_ISOLATION";
    static final String RADB_READ_COMMITTED = "RADB_READ_COMMITTED";
    static final String MENM_READ_COMMITTED = "MENM_READ_COMMITTED";
    static final String RADB_READ_UNCOMMITTED = "RADB_READ_UNCOMMITTED";
    static final String MENM_READ_UNCOMMITTED = "MENM_READ_UNCOMMITTED";
    static final String RADB_REPEATABLE_READ = "RADB_REPEATABLE_READ";
    static final String MENM_REPEATABLE_READ = "MENM_REPEATABLE_READ";
    static final String RADB_SERIALIZED = "RADB_SERIALIZED";
    static final String MENM_SERIALIZED = "MENM_SERIALIZED";
    /**
     * The demarcation and failover CHKC_ keys each pair with a MENM_ key, while the two LABC_ keys
     * after them have no partners.
     */
    static final String CHKC_AUTOMATIC_DEMARCATION = "CHKC_AUTOMATIC_DEMARCATION";
    static final String MENM_AUTOMATIC_DEMARCATION = "MENM_AUTOMATIC_DEMARCATION";
    static final String CHKC_AUTOMATIC_FAILOVER = "CHKC_AUTOMATIC_FAILOVER";
    static final String MENM_AUTOMATIC_FAILOVER = "MENM_AUTOMATIC_FAILOVER";
    static final String LABC_RESOURCES_FACTORIES_REFERENCED = "LABC_RESOURCES_FACTORIES_REFERENCED";
    static final String LABC_EJB_REFERENCED_IN_CODE = "LABC_EJB_REFERENCED_IN_CODE";
    static final String LABC_LINK_VALUE = "LABC_LINK_VALUE";
    static final String MENM_LINK_VALUE = "MENM_LINK_VALUE";
    /**
     * Eight option triples follow, each a CHKC_ key, its MENM_ partner and a LABC_..._INFO key:
     * concurrency, bind object, bind thread, pooling, sharing, stateless, transient and reentrant.
     */
    static final String CHKC_CONCURRENCY = "CHKC_CONCURRENCY";
    static final String MENM_CONCURRENCY = "MENM_CONCURRENCY";
    static final String LABC_CONCURRENCY_INFO = "LABC_CONCURRENCY_INFO";
    static final String CHKC_BIND_OBJECT = "CHKC_BIND_OBJECT";
    static final String MENM_BIND_OBJECT = "MENM_BIND_OBJECT";
    static final String LABC_BIND_OBJECT_INFO = "LABC_BIND_OBJECT_INFO";
    static final String CHKC_BIND_THREAD = "CHKC_BIND_THREAD";
    static final String MENM_BIND_THREAD = "MENM_BIND_THREAD";
    static final String LABC_BIND_THREAD_INFO = "LABC_BIND_THREAD_INFO";
    static final String CHKC_POOLING = "CHKC_POOLING";
    static final String MENM_POOLING = "MENM_POOLING";
    static final String LABC_POOLING_INFO = "LABC_POOLING_INFO";
    static final String CHKC_SHARING = "CHKC_SHARING";
    static final String MENM_SHARING = "MENM_SHARING";
    static final String LABC_SHARING_INFO = "LABC_SHARING_INFO";
    static final String CHKC_STATELESS = "CHKC_STATELESS";
    static final String MENM_STATELESS = "MENM_STATELESS";
    static final String LABC_STATELESS_INFO = "LABC_STATELESS_INFO";
    /**
     * CHKC_TRANSIENT here and RADB_TRANSIENT in the naming server group are different values, and
     * CHKC_STATELESS above likewise differs from MSG_STATELESS_SESSION and
     * EJB_STATELESS_SESSION_BEAN.
     */
    static final String CHKC_TRANSIENT = "CHKC_TRANSIENT";
    static final String MENM_TRANSIENT = "MENM_TRANSIENT";
    static final String LABC_TRANSIENT_INFO = "LABC_TRANSIENT_INFO";
    static final String CHKC_REENTRANT = "CHKC_REENTRANT";
    static final String MENM_REENTRANT = "MENM_REENTRANT";
    static final String LABC_REENTRANT_INFO = "LABC_REENTRANT_INFO";
    /**
     * Transaction and instance timeout keys each pair a LABC_ key with a MENM_ key of the same
     * suffix.
     */
    static final String LABC_TRANSACTION_TIMEOUT = "LABC_TRANSACTION_TIMEOUT";
    static final String MENM_TRANSACTION_TIMEOUT = "MENM_TRANSACTION_TIMEOUT";
    static final String LABC_INSTANCE_TIMEOUT = "LABC_INSTANCE_TIMEOUT";
    static final String MENM_INSTANCE_TIMEOUT = "MENM_INSTANCE_TIMEOUT";
    /**
     * Three instance-count pairs follow. The active-instances partner is
     * MENM_AXINUM_ACTIVE_INSTANCES, whose suffix is not the same as that of
     * LABC_MAXINUM_ACTIVE_INSTANCES, while both pooled pairs match exactly.
     */
    static final String LABC_MAXINUM_ACTIVE_INSTANCES = "LABC_MAXINUM_ACTIVE_INSTANCES";
    static final String MENM_AXINUM_ACTIVE_INSTANCES = "MENM_AXINUM_ACTIVE_INSTANCES";
    static final String LABC_MAXINUM_POOLED_INSTANCES = "LABC_MAXINUM_POOLED_INSTANCES";
    static final String MENM_MAXINUM_POOLED_INSTANCES = "MENM_MAXINUM_POOLED_INSTANCES";
    static final String LABC_MININUM_POOLED_INSTANCES = "LABC_MININUM_POOLED_INSTANCES";
    static final String MENM_MININUM_POOLED_INSTANCES = "MENM_MININUM_POOLED_INSTANCES";
    /**
     * The last two keys are unpaired LABC_ keys for choosing and installing a package. Neither has
     * a MENM_ partner.
     */
    static final String LABC_CHOOSE_PACKAGE_TO_INSTALL = "LABC_CHOOSE_PACKAGE_TO_INSTALL";
    static final String LABC_INSTALL_PACKAGE = "LABC_INSTALL_PACKAGE";
}
