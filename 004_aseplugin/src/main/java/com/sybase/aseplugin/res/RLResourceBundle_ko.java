/*
 * Holds a fixed table of key/value string pairs and supplies it to the JDK's ListResourceBundle
 * lookup, so callers can get strings by key through getString or getObject. The constructor links
 * a new ASEResourceBundle as parent, so any key not found in this table is looked up there instead
 * of failing at once. The table is a static array shared by every instance, and getContents gives
 * that same array to the base class, which reads it to build its key map. Values are
 * Unicode-escaped strings. Some are MessageFormat patterns with {0} or {1} slots, some end in \n
 * or start with \t for joining into multi-line summaries, and the single-letter entries under
 * *_MNEM keys are mnemonic characters.
 */
package com.sybase.aseplugin.res;

import com.sybase.aseplugin.RLConstants;

import java.util.ListResourceBundle;

/**
* A ListResourceBundle of strings specific to the Korean Language
* for use by the Replication XAM.
*
* @see         com.sybase.aseplugin.res.ASEResourceBundle
*/
public class RLResourceBundle_ko
    extends ListResourceBundle
    implements RLConstants
{

    /**
     * Constructor.
     *
     * <p>Constructs a Korean RLResourceBundle
     * with an ASEResourceBundle as parent.
     */
    public RLResourceBundle_ko()
    {
        // Runs ListResourceBundle's no-argument constructor before the parent is set. The local
        // table is loaded later, on demand, so it does not need to exist yet.
        // ResourceBundle.getObject searches this bundle's table first and then the parent chain.
        // For example, a key present here such as DISP_STATUS_UP resolves locally, while a key
        // absent from the table falls through to the ASEResourceBundle. Only when no bundle in the
        // chain has the key does the call throw MissingResourceException. Each instance builds its
        // own parent object.
        super();
        
        // set the parent for this bundle
        setParent(new ASEResourceBundle());
    }

    /**
     * Get the mapping of keys to strings for this bundle.
     */
    public Object[][] getContents()
    {
        // Returns the static table directly rather than a copy. The JDK's ListResourceBundle reads
        // each row as {String key, Object value} and puts it into a map. A null key or value makes
        // that load throw NullPointerException, and with a duplicate key the later row replaces
        // the earlier one. Values such as MSG_MATERIALIZE_SUB are meant for MessageFormat: two
        // single quotes print as one quote, so ''{0}'' with argument s1 yields 's1' quoted.
        // ERR_NO_FIELDS_SELECT takes two arguments, filling {0}.{1} as owner-style dotted text,
        // for example a and b giving a.b.
        return contents; 
    }

    /**
     * The static content
     */
    static final Object[][] contents =
    {
        // replication xam name (e.g. - ASE Replicator)
        { "DNAME_REPLICATION", "ASE Replicator" },

        // add connection message
        { "MSG_ADD_CONNECTION", "\uc5f0\uacb0 \ucd94\uac00" },

        // add publication message
        { "MSG_ADD_PUBLICATION", "\uac8c\uc2dc \ucd94\uac00" },

        // add primary table message
        { "MSG_ADD_ARTICLE", "\uae30\ubcf8 \uc544\ud2f0\ud074 \ucd94\uac00" },

        // add replicate table message
        { "MSG_ADD_REP_ARTICLE", "\ubcf5\uc81c \uc544\ud2f0\ud074 \ucd94\uac00" },

        // add subscription message
        { "MSG_ADD_SUBSCRIPTION", "\uac00\uc785 \ucd94\uac00" },

        // restart required property constants
        { "DISP_REP_RESTART_REQ", "\uc608" }, 
        { "DISP_REP_NO_RESTART", "\uc544\ub2c8\uc624" }, 

        // connection state constants
        { "DISP_PRIMARY_CONN", "\uae30\ubcf8" },
        { "DISP_REPLICATE_CONN", "\ubcf5\uc81c" },

        // status constants for connectons and subscriptions
        { "DISP_STATUS_UP", "\uc791\ub3d9" },
        { "DISP_STATUS_DOWN", "\uc791\ub3d9 \uc548 \ud568" },
        { "DISP_STATUS_ERRORED", "\uc5d0\ub7ec" },
        { "DISP_STATUS_SUSPECT", "\uc190\uc0c1 \ucd94\uc815" },

        // type constants for articles and replicated articles
        { "DISP_TABLE_ARTICLE", "\ud14c\uc774\ube14" },
        { "DISP_PROC_ARTICLE", "\ub0b4\uc7a5 \ud504\ub85c\uc2dc\uc800" },

        // default user name for connections
        {"REP_CONN_DEFAULT_USER", "<ASE Replicator \uc2dc\uc2a4\ud15c \uc0ac\uc6a9\uc790>" },

        //  queue status strings
        {  "QUEUE_STATUS_EMPTY", "\ube44\uc5b4 \uc788\uc74c"  },
        {  "QUEUE_STATUS_PENDING", "\ud2b8\ub79c\uc7ad\uc158 \ubcf4\ub958 \uc911"  },

        // context menu items
        { "CONTEXT_MENU_SUSPEND_TEXT", "\uc77c\uc2dc \uc911\ub2e8" },
        { "CONTEXT_MENU_SUSPEND_HINT", "\ub370\uc774\ud130 \ubcf5\uc81c\ub97c \uc77c\uc2dc \uc911\ub2e8\ud569\ub2c8\ub2e4." },
        { "ACTN_MNEM_SUSPEND", "S" }, 
        { "CONTEXT_MENU_RESUME_TEXT", "\ub2e4\uc2dc \uc2dc\uc791" },
        { "CONTEXT_MENU_RESUME_HINT", "\ub370\uc774\ud130 \ubcf5\uc81c\ub97c \ub2e4\uc2dc \uc2dc\uc791\ud569\ub2c8\ub2e4." },
        { "ACTN_MNEM_RESUME", "R" }, 
        { "CONTEXT_MENU_SHUTDOWN_TEXT", "\uc885\ub8cc" }, 
        { "ACTN_MNEM_SHUTDOWN", "h" }, 
        { "CONTEXT_MENU_SHUTDOWN_HINT", "ASE Replicator\ub97c \uc885\ub8cc\ud569\ub2c8\ub2e4." },
        { "CONTEXT_MENU_SUBSCRIBE_TEXT", "\uac00\uc785 \ub0b4\uc6a9" },
        { "CONTEXT_MENU_SUBSCRIBE_HINT", "\uc120\ud0dd\ub41c \uac8c\uc2dc\uc5d0 \uac00\uc785\ud569\ub2c8\ub2e4." },
        { "ACTN_MNEM_SUBSCRIBE", "S" }, 
        { "CONTEXT_MENU_MATERIALIZE_TEXT", "\uad6c\uccb4\ud654..." },
        { "CONTEXT_MENU_MATERIALIZE_HINT", "\uc120\ud0dd\ub41c \uc544\ud2f0\ud074\uc744 \uad6c\uccb4\ud654\ud569\ub2c8\ub2e4." },  
        { "ACTN_MNEM_MATERIALIZE", "M" }, 
        { "CONTEXT_MENU_VALIDATE_TEXT", "\uc720\ud6a8\ud654..." },
        { "CONTEXT_MENU_VALIDATE_HINT", "\uc120\ud0dd\ub41c \uc544\ud2f0\ud074\uc744 \uc720\ud6a8\ud654\ud569\ub2c8\ub2e4." },
        { "ACTN_MNEM_VALIDATE", "V" }, 

        // column headers and message text
        { "DISP_REP_PARM_NAME", "\ub9e4\uac1c\ubcc0\uc218" },
        { "DISP_REP_CURR_VAL", "\ud604\uc7ac \uac12" },
        { "DISP_REP_PEND_VAL", "\ubcf4\ub958 \uc911\uc778 \uac12" },
        { "DISP_REP_TRACE_FLAG", "\ucd94\uc801 \ud50c\ub798\uadf8" },
        { "DISP_CONN_HDR", "\uc5f0\uacb0" },
        { "DISP_TYPE_HDR", "\uc720\ud615" },
        { "DISP_STATE_HDR", "\uc0c1\ud0dc" },
        { "DISP_REASON_HDR", "\uc0c1\ud0dc" },
        { "DISP_PUB_HDR", "\uac8c\uc2dc" },
        { "DISP_TRAN_HDR", "\ud2b8\ub79c\uc7ad\uc158" },
        { "DISP_ARTICLE_HDR", "\uc544\ud2f0\ud074" },
        { "DISP_OWNER_HDR", "\uc791\uc131\uc790" },
        { "DISP_ITEM_HDR", "\ud56d\ubaa9" },
        { "DISP_SUB_HDR", "\uac00\uc785" },
        { "DISP_REMOTE_SERVER_HDR", "\uc6d0\uaca9 \uc11c\ubc84" },
        { "DISP_REMOTE_DB_HDR", "\uc6d0\uaca9 \ub370\uc774\ud130\ubca0\uc774\uc2a4" },
        { "DISP_FIELD_HDR", "\ud544\ub4dc" },
        { "DISP_DATATYPE_HDR", "\ub370\uc774\ud130 \uc720\ud615" },
        { "DISP_ART_WIZ_HDR", "\uc544\ud2f0\ud074" },
        { "DISP_QUESTION", "\uc9c8\ubb38" }, 
        { "DISP_REPLICATION_PROP", "ASE Replicator \uc18d\uc131" },
        { "DISP_CONNECTION_PROP", "\uc5f0\uacb0 \uc18d\uc131" },
        { "DISP_PUBLICATION_PROP", "\uac8c\uc2dc \uc18d\uc131" },
        { "DISP_SUBSCRIPTION_PROP", "\uac00\uc785 \uc18d\uc131" },
        { "DISP_ARTICLE_PROP", "\uc544\ud2f0\ud074 \uc18d\uc131" },
        { "DISP_RART_PROP", "\ubcf5\uc81c \uc544\ud2f0\ud074 \uc18d\uc131" },
        { "DISP_ADV_SUB_PROP", "\uace0\uae09 \uac00\uc785 \uc18d\uc131" },
        { "DISP_RESUME_TITLE", "\ub2e4\uc2dc \uc2dc\uc791\ud558\ub294 \uc911..." },
        { "DISP_SUSPEND_TITLE", "\uc77c\uc2dc \uc911\ub2e8 \uc911..." },
        { "DISP_MATERIALIZE_TITLE", "\uad6c\uccb4\ud654\ud558\ub294 \uc911..." },
        { "DISP_VALIDATE_TITLE", "\uc720\ud6a8\ud654\ud558\ub294 \uc911..." },
        { "DISP_ERROR_MESSAGE_TITLE", "\uc5d0\ub7ec" },
        { "DISP_CONFIG_PARM", "\ub9e4\uac1c\ubcc0\uc218" },
        { "DISP_TRACE", "\ucd94\uc801 \ud50c\ub798\uadf8" },
        { "DISP_CONN_PARTS", "\uae30\ubcf8 \uc544\ud2f0\ud074" }, 
        { "DISP_CONN_RARTS", "\ubcf5\uc81c \uc544\ud2f0\ud074" }, 
        { "DISP_PUB_SUBS", "\uac00\uc785" }, 
        { "DISP_ARTICLE_FIELDS", "\ud544\ub4dc" }, 
        { "DISP_ARTICLE_PUBS", "\uac8c\uc2dc" }, 
        { "DISP_ARTICLE_RARTS", "\ubcf5\uc81c \uc544\ud2f0\ud074" }, 
        { "DISP_REP_ART_WHERE", "Where \uc808" }, 
        { "DISP_REP_ART_LOCATOR", "\uc704\uce58 \uc9c0\uc815\uc790" }, 
        { "DISP_ADV_SUB_REMOTE_NAME", "\uc6d0\uaca9 \uc774\ub984" }, 
        { "DISP_ADV_SUB_INIT", "\ucd08\uae30\ud654" }, 

        // labels for add wizards
        { "MSG_ADD_CONN_WIZ_TITLE", "\uc0c8 \uc5f0\uacb0 \uc0dd\uc131" }, 
        { "MSG_ADD_CONN_WIZ_SERVER", "\uc11c\ubc84 \ubc0f \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc120\ud0dd" }, 
        { "MSG_ADD_CONN_WIZ_USER", "\uc720\uc9c0 \ubcf4\uc218 \uc0ac\uc6a9\uc790 \uc120\ud0dd" }, 
        { "MSG_ADD_PUB_WIZ_TITLE", "\uc0c8 \uac8c\uc2dc \uc0dd\uc131" }, 
        { "MSG_ADD_PUB_WIZ_PUBLISH", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud56d\ubaa9 \uac8c\uc2dc" }, 
        { "MSG_ADD_PUB_WIZ_SELECT", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud56d\ubaa9 \uc120\ud0dd" }, 
        { "MSG_ADD_ARTICLE_WIZ_TITLE", "\uc0c8 \uae30\ubcf8 \uc544\ud2f0\ud074 \uc0dd\uc131" }, 
        { "MSG_ADD_ARTICLE_WIZ_FIELDS", "\ud544\ub4dc \uc120\ud0dd" }, 
        { "MSG_ADD_SUB_WIZ_TITLE", "\uc0c8 \uac00\uc785 \uc0dd\uc131" }, 
        { "MSG_ADD_SUB_WIZ_PUB", "\uac8c\uc2dc \uc120\ud0dd" }, 
        { "MSG_ADD_SUB_WIZ_CONN", "\ubcf5\uc81c \uc5f0\uacb0 \uc120\ud0dd" }, 
        { "MSG_ADD_SUB_WIZ_SUBSCRIBE", "\ubaa8\ub4e0 \uae30\ubcf8 \uc544\ud2f0\ud074\uc5d0 \uac00\uc785" }, 
        { "MSG_ADD_SUB_WIZ_SELECT", "\uc120\ud0dd\ub41c \uae30\ubcf8 \uc544\ud2f0\ud074\uc5d0 \uac00\uc785" }, 
        { "MSG_ADD_REP_ART_WIZ_TITLE", "\uc0c8 \ubcf5\uc81c \uc544\ud2f0\ud074 \uc0dd\uc131" }, 
        { "MSG_ADD_REP_ART_WIZ_ITEMS", "\ubcf5\uc81c \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud56d\ubaa9 \uc120\ud0dd" }, 
        { "MSG_ADD_REP_ART_WIZ_WHERE", "where \uc808 \uc785\ub825" }, 
        { "MSG_ADD_REP_ART_WIZ_MATERIAL", "\uad6c\uccb4\ud654 \ub610\ub294 \uc720\ud6a8\ud654" }, 

        // labels used by other components
        { "LABEL_ART_READONLY_FIELDS", "\ucc38\uace0: \uc120\ud0dd\ud55c \ud14c\uc774\ube14\uc774\ub098 \ud504\ub85c\uc2dc\uc800\uc5d0 \uc774\ubbf8 \uae30\ubcf8 \uc544\ud2f0\ud074\uc774 \uc788\uc2b5\ub2c8\ub2e4. \ud544\ub4dc \uc120\ud0dd\uc744 \ubcc0\uacbd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." },  

        // summaries for wizards
        { "SUM_CONN_CONNECTION_TYPE", "\uc5f0\uacb0 \uc720\ud615: {0}\n" },  
        { "SUM_CONN_SERVER", "\uc11c\ubc84: {0}\n" },  
        { "SUM_CONN_DATABASE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4: {0}\n" },  
        { "SUM_CONN_MAINT_USER", "\uc720\uc9c0 \ubcf4\uc218 \uc0ac\uc6a9\uc790: {0}\n" },  
        { "SUM_PUB_NAME", "\uac8c\uc2dc \uc774\ub984: {0}\n" },  
        { "SUM_PUB_SELECTED_ART", "\ub2e4\uc74c\uc5d0 \ub300\ud55c \uae30\ubcf8 \uc544\ud2f0\ud074 \uc0dd\uc131:\n" },  
        { "SUM_PUB_ALL_TABLES", "\t\ubaa8\ub4e0 \ud14c\uc774\ube14\n" },  
        { "SUM_PUB_ALL_SP", "\t\ubaa8\ub4e0 \ub0b4\uc7a5 \ud504\ub85c\uc2dc\uc800\n" },  
        { "SUM_PART_TYPE", "\uae30\ubcf8 \uc544\ud2f0\ud074 \uc720\ud615: {0}\n" },  
        { "SUM_PART_NAME", "Name: {0}\n" },  
        { "SUM_PART_OWNER", "\uc791\uc131\uc790: {0}\n" },  
        { "SUM_PART_FIELDS", "\ud544\ub4dc:\n" },  
        { "SUM_SUB_NAME", "\uac00\uc785 \uc774\ub984: {0}\n" },  
        { "SUM_SUB_CONN", "\uc5f0\uacb0 \uc774\ub984: {0}\n" },  
        { "SUM_SUB_PUB", "\uac8c\uc2dc \uc774\ub984: {0}\n" },  
        { "SUM_SUB_SELECT_ALL", "\ubaa8\ub4e0 \uae30\ubcf8 \uc544\ud2f0\ud074\uc5d0 \ub300\ud55c \ubcf5\uc81c \uc544\ud2f0\ud074 \uc0dd\uc131\n" },  
        { "SUM_SUB_MATERIALIZE", "\uc0c8 \ubcf5\uc81c \uc544\ud2f0\ud074 \uad6c\uccb4\ud654\n" },  
        { "SUM_SUB_VALIDATE", "\uc0c8 \ubcf5\uc81c \uc544\ud2f0\ud074 \uc720\ud6a8\ud654\n" },  
        { "SUM_RART_NAME", "\ubcf5\uc81c \uc774\ub984: {0}\n" },  
        { "SUM_RART_OWNER", "\ubcf5\uc81c \uc791\uc131\uc790: {0}\n" },  
        { "SUM_RART_WHERE", "\uc704\uce58 {0}\n" },  
        { "SUM_RART_MATERIAL", "\uc0c8 \ubcf5\uc81c \uc544\ud2f0\ud074 \uad6c\uccb4\ud654\n" },  
        { "SUM_RART_VALIDATE", "\uc0c8 \ubcf5\uc81c \uc544\ud2f0\ud074 \uc720\ud6a8\ud654\n" },  
        { "REP_ART_INVALID", "\uc720\ud6a8\ud558\uc9c0 \uc54a\uc74c" },
        { "REP_ART_VALID", "\uc720\ud6a8\ud568" },
        { "REP_ART_PENDING", "\ubcf4\ub958 \uc911" },

        // messages
        { "MSG_RESUME_REP_CONFIRM", "\ubaa8\ub4e0 \ubcf5\uc81c \ud504\ub85c\uc138\uc2a4\ub97c \ub2e4\uc2dc \uc2dc\uc791\ud569\ub2c8\ub2e4. \uc2dc\uac04\uc774 \uc624\ub798 \uac78\ub9b4 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ub2e4\uc2dc \uc2dc\uc791 \uba85\ub839\uc744 \uacc4\uc18d\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },
        { "MSG_RESUME_REP", "\ubaa8\ub4e0 \ubcf5\uc81c \ub370\uc774\ud130 \uc18c\uc2a4\uc5d0 \ub300\ud55c \ubcf5\uc81c\ub97c \ub2e4\uc2dc \uc2dc\uc791\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \ub2e4\uc2dc \uc2dc\uc791 \uba85\ub839\uc744 \uc911\uc9c0\ud558\ub824\uba74 [\ucde8\uc18c] \ubc84\ud2bc\uc744 \ub204\ub974\uc2ed\uc2dc\uc624." },  
        { "MSG_SUSPEND_REP_CONFIRM", "\ubaa8\ub4e0 \ubcf5\uc81c \ud504\ub85c\uc138\uc2a4\ub97c \uc77c\uc2dc \uc911\ub2e8\ud569\ub2c8\ub2e4. \uc2dc\uac04\uc774 \uc624\ub798 \uac78\ub9b4 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc77c\uc2dc \uc911\ub2e8 \uba85\ub839\uc744 \uacc4\uc18d\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },  
        { "MSG_SUSPEND_REP", "\ubaa8\ub4e0 \ubcf5\uc81c \ub370\uc774\ud130 \uc18c\uc2a4\uc5d0 \ub300\ud55c \ubcf5\uc81c\ub97c \uc77c\uc2dc \uc911\ub2e8\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uc77c\uc2dc \uc911\ub2e8 \uba85\ub839\uc744 \uc911\uc9c0\ud558\ub824\uba74 [\ucde8\uc18c] \ubc84\ud2bc\uc744 \ub204\ub974\uc2ed\uc2dc\uc624." },  
        { "MSG_QUIESCE_CONFIRM", "\ubcf5\uc81c \ud658\uacbd\uc744 \uc815\uc9c0\ud558\ub294 \ub370 \uc624\ub798 \uac78\ub9b4 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc815\uc9c0 \uba85\ub839\uc744 \uacc4\uc18d\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },  
        { "MSG_QUIESCE_REP", "\ubaa8\ub4e0 \ubcf5\uc81c \ub370\uc774\ud130 \uc18c\uc2a4\uc5d0 \ub300\ud55c \ubcf5\uc81c\ub97c \uc77c\uc2dc \uc911\ub2e8\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uc815\uc9c0 \uba85\ub839\uc744 \uc911\uc9c0\ud558\ub824\uba74 [\ucde8\uc18c] \ubc84\ud2bc\uc744 \ub204\ub974\uc2ed\uc2dc\uc624." },  
        { "MSG_SHUTDOWN_CONFIRM", "ASE Replicator\ub97c \uc885\ub8cc\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },
        { "MSG_SHUTDOWN_TITLE", "<b>\uc885\ub8cc</b>" },
        { "MSG_SHUTDOWN_IMMEDIATELY", "\uc989\uc2dc \uc885\ub8cc" },
        { "MSG_SHUTDOWN_CANCEL", "<b>\ucde8\uc18c</b>" },  
        { "MSG_RESUME_CONN_CONFIRM", "\uc120\ud0dd\ud55c \uc5f0\uacb0\uc5d0 \ub300\ud55c \ubcf5\uc81c\ub97c \ub2e4\uc2dc \uc2dc\uc791\ud569\ub2c8\ub2e4. \uc774 \ud504\ub85c\uc138\uc2a4\ub294 \uc624\ub798 \uac78\ub9b4 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ub2e4\uc2dc \uc2dc\uc791 \uba85\ub839\uc744 \uacc4\uc18d\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },  
        { "MSG_RESUME_CONN", "\uc120\ud0dd\ud55c \uc5f0\uacb0\uc5d0 \ub300\ud55c \ubcf5\uc81c\ub97c \ub2e4\uc2dc \uc2dc\uc791\ud558\ub294 \uc911\uc785\ub2c8\ub2e4. \ub2e4\uc2dc \uc2dc\uc791 \uba85\ub839\uc744 \uc911\uc9c0\ud558\ub824\uba74 [\ucde8\uc18c] \ubc84\ud2bc\uc744 \ub204\ub974\uc2ed\uc2dc\uc624." },  
        { "MSG_SUSPEND_CONN_CONFIRM", "\uc120\ud0dd\ud55c \uc5f0\uacb0\uc5d0 \ub300\ud55c \ubcf5\uc81c\ub97c \uc77c\uc2dc \uc911\ub2e8\ud569\ub2c8\ub2e4. \uc774 \ud504\ub85c\uc138\uc2a4\ub294 \uc624\ub798 \uac78\ub9b4 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc77c\uc2dc \uc911\ub2e8 \uba85\ub839\uc744 \uacc4\uc18d\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },  
        { "MSG_SUSPEND_CONN", "\uc120\ud0dd\ud55c \uc5f0\uacb0\uc5d0 \ub300\ud55c \ubcf5\uc81c\ub97c \uc77c\uc2dc \uc911\ub2e8\ud558\ub294 \uc911\uc785\ub2c8\ub2e4. \uc77c\uc2dc \uc911\ub2e8 \uba85\ub839\uc744 \uc911\uc9c0\ud558\ub824\uba74 [\ucde8\uc18c] \ubc84\ud2bc\uc744 \ub204\ub974\uc2ed\uc2dc\uc624." },  
        { "MSG_RESUME_SUB_CONFIRM", "\uc120\ud0dd\ud55c \uac00\uc785\uc5d0 \ub300\ud55c \ubcf5\uc81c\ub97c \ub2e4\uc2dc \uc2dc\uc791\ud569\ub2c8\ub2e4. \uc774 \ud504\ub85c\uc138\uc2a4\ub294 \uc624\ub798 \uac78\ub9b4 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ub2e4\uc2dc \uc2dc\uc791 \uba85\ub839\uc744 \uacc4\uc18d\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },  
        { "MSG_RESUME_SUB", "\uc120\ud0dd\ud55c \uac00\uc785\uc5d0 \ub300\ud55c \ubcf5\uc81c\ub97c \ub2e4\uc2dc \uc2dc\uc791\ud558\ub294 \uc911\uc785\ub2c8\ub2e4. \ub2e4\uc2dc \uc2dc\uc791 \uba85\ub839\uc744 \uc911\uc9c0\ud558\ub824\uba74 [\ucde8\uc18c] \ubc84\ud2bc\uc744 \ub204\ub974\uc2ed\uc2dc\uc624." },  
        { "MSG_SUSPEND_SUB_CONFIRM", "\uc120\ud0dd\ud55c \uac00\uc785\uc5d0 \ub300\ud55c \ubcf5\uc81c\ub97c \uc77c\uc2dc \uc911\ub2e8\ud569\ub2c8\ub2e4. \uc774 \ud504\ub85c\uc138\uc2a4\ub294 \uc624\ub798 \uac78\ub9b4 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc77c\uc2dc \uc911\ub2e8 \uba85\ub839\uc744 \uacc4\uc18d\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },  
        { "MSG_SUSPEND_SUB", "\uc120\ud0dd\ud55c \uac00\uc785\uc5d0 \ub300\ud55c \ubcf5\uc81c\ub97c \uc77c\uc2dc \uc911\ub2e8\ud558\ub294 \uc911\uc785\ub2c8\ub2e4. \uc77c\uc2dc \uc911\ub2e8 \uba85\ub839\uc744 \uc911\uc9c0\ud558\ub824\uba74 [\ucde8\uc18c] \ubc84\ud2bc\uc744 \ub204\ub974\uc2ed\uc2dc\uc624." },  
        { "MSG_MATERIALIZE_SUB", "''{0}'' \uac00\uc785\uc744 \uad6c\uccb4\ud654\ud558\ub294 \uc911\uc785\ub2c8\ub2e4. \uad6c\uccb4\ud654 \uba85\ub839\uc744 \uc911\uc9c0\ud558\ub824\uba74 [\ucde8\uc18c] \ubc84\ud2bc\uc744 \ub204\ub974\uc2ed\uc2dc\uc624." },  
        { "MSG_VALIDATE_SUB", "''{0}'' \uac00\uc785\uc744 \uc720\ud6a8\ud654\ud558\ub294 \uc911\uc785\ub2c8\ub2e4. \uc720\ud6a8\ud654 \uba85\ub839\uc744 \uc911\uc9c0\ud558\ub824\uba74 [\ucde8\uc18c] \ubc84\ud2bc\uc744 \ub204\ub974\uc2ed\uc2dc\uc624." },  
        { "MSG_MATERIALIZE_VALIDATE", "\uc0c8 \ubcf5\uc81c \uc544\ud2f0\ud074\uc744 \uad6c\uccb4\ud654 \ubc0f \uc720\ud6a8\ud654\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uba85\ub839\uc744 \uc911\uc9c0\ud558\ub824\uba74 [\ucde8\uc18c] \ubc84\ud2bc\uc744 \ub204\ub974\uc2ed\uc2dc\uc624." },  
        { "MSG_MATERIALIZE_RART_CONFIRM", "\uc120\ud0dd\ub41c \ubcf5\uc81c \uc544\ud2f0\ud074\uc744 \uad6c\uccb4\ud654\ud569\ub2c8\ub2e4. \uc774 \ud504\ub85c\uc138\uc2a4\ub294 \uc624\ub798 \uac78\ub9b4 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uad6c\uccb4\ud654 \uba85\ub839\uc744 \uacc4\uc18d\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },  
        { "MSG_VALIDATE_RART_CONFIRM", "\uc120\ud0dd\ud55c \ubaa8\ub4e0 \ubcf5\uc81c \uc544\ud2f0\ud074\uc744 \uc720\ud6a8\ud654\ud569\ub2c8\ub2e4. \uc774 \ud504\ub85c\uc138\uc2a4\ub294 \uc624\ub798 \uac78\ub9b4 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc720\ud6a8\ud654 \uba85\ub839\uc744 \uacc4\uc18d\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },  
        { "MSG_MATERIALIZE_RART", "\uc120\ud0dd\ub41c \ubcf5\uc81c \uc544\ud2f0\ud074\uc744 \uad6c\uccb4\ud654\ud558\ub294 \uc911\uc785\ub2c8\ub2e4. \uad6c\uccb4\ud654 \uba85\ub839\uc744 \uc911\uc9c0\ud558\ub824\uba74 [\ucde8\uc18c] \ubc84\ud2bc\uc744 \ub204\ub974\uc2ed\uc2dc\uc624." },  
        { "MSG_VALIDATE_RART", "\uc120\ud0dd\ub41c \ubcf5\uc81c \uc544\ud2f0\ud074\uc744 \uc720\ud6a8\ud654\ud558\ub294 \uc911\uc785\ub2c8\ub2e4. \uc720\ud6a8\ud654 \uba85\ub839\uc744 \uc911\uc9c0\ud558\ub824\uba74 [\ucde8\uc18c] \ubc84\ud2bc\uc744 \ub204\ub974\uc2ed\uc2dc\uc624." },  
        { "MSG_NO_MATERIALIZE", "\ud14c\uc774\ube14\ub9cc \uad6c\uccb4\ud654\ud560 \uc218 \uc788\uc73c\uba70 \uc120\ud0dd\ud55c \ubaa8\ub4e0 \ubcf5\uc81c \uc544\ud2f0\ud074\uc740 \uc774\ubbf8 \uad6c\uccb4\ud654\ub418\uc5b4 \uc788\uac70\ub098 \uc720\ud6a8\ud654\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4." },  
        { "MSG_NO_VALIDATE", "\uc120\ud0dd\ud55c \ubaa8\ub4e0 \ubcf5\uc81c \uc544\ud2f0\ud074\uc774 \uc774\ubbf8 \uc720\ud6a8\ud654\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4." },  
        { "DISP_MULTI_CMD_SUB", "''{0}'' \uac00\uc785\uc5d0 \ub300\ud55c \ubcf5\uc81c \uc544\ud2f0\ud074\uc744 \uad6c\uccb4\ud654 \ubc0f \uc720\ud6a8\ud654\ud558\ub294 \uc911\uc785\ub2c8\ub2e4. \uba85\ub839\uc744 \uc911\uc9c0\ud558\ub824\uba74 [\ucde8\uc18c] \ubc84\ud2bc\uc744 \ub204\ub974\uc2ed\uc2dc\uc624." },  

        // warnings
        { "WARN_REP_ARTICLE_TABLE", "ASE Replicator\uac00 \uc0dd\uc131\ud55c \ud14c\uc774\ube14\uc740 \ubcf5\uc81c \uc544\ud2f0\ud074\uc774 \uc0ad\uc81c\ub420 \ub54c \uc0ad\uc81c\ub429\ub2c8\ub2e4." }, 

        // errors
        { "ERR_NO_DDB", "\ubd84\uc0b0 \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. Sybase Central\uc744 \ub2eb\uace0 ASE \uc11c\ubc84\uc5d0 ASE Replicator \uad6c\uc131 \uc694\uc18c\ub97c \uc124\uce58\ud558\uc2ed\uc2dc\uc624." }, 
        { "ERR_REPLITE_SERVER_DOWN", "ASE Replicator\uac00 \uc751\ub2f5\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc11c\ubc84\uc640 \uc678\ubd80 \ub85c\uadf8\uc778 \uad8c\ud55c\uc758 \uc0c1\ud0dc\ub97c \ud655\uc778\ud558\uc2ed\uc2dc\uc624." }, 
        { "ERR_INVALID_INT_PARM", "''{0}'' \ub9e4\uac1c\ubcc0\uc218\uc5d0 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \uc815\uc218 \uac12\uc774 \uc788\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_BOOL_PARM", "''{0}'' \ub9e4\uac1c\ubcc0\uc218\uc5d0 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \ubd80\uc6b8 \uac12\uc774 \uc788\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_REP_PARM_NAME_FLD", "\uad6c\uc131 \ub9e4\uac1c\ubcc0\uc218 \uc774\ub984\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_REP_TRACE_NAME_FLD", "\ucd94\uc801 \ud50c\ub798\uadf8 \uc774\ub984\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_DUPLICATE_CONN", "\uc5f0\uacb0\uc774 \uc774\ubbf8 \uc788\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_DB_FLD", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub984 \uc5f4\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_SERVER_FLD", "\uc11c\ubc84 \uc774\ub984 \uc5f4\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_LOGIN_FLD", "\ub85c\uadf8\uc778 \uc774\ub984 \uc5f4\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_TABLE_FLD", "\ud14c\uc774\ube14 \uc774\ub984 \uc5f4\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_OWNER_FLD", "\uc18c\uc720\uc790 \uc5f4\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_PROC_FLD", "\ub0b4\uc7a5 \ud504\ub85c\uc2dc\uc800 \uc774\ub984 \uc5f4\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_CONN_FLD", "\uc5f0\uacb0 \ud14c\uc774\ube14\uc758 \uc11c\ubc84 \ub610\ub294 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub984\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_CONN_TYPE_FLD", "\uc5f0\uacb0 \ud14c\uc774\ube14\uc758 \uc5f0\uacb0 \uc720\ud615\uc774 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_PUB_NAME_FLD", "\uac8c\uc2dc \ud14c\uc774\ube14\uc758 \uac8c\uc2dc \uc774\ub984\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_PUB_DS_FLD", "\uac8c\uc2dc \ud14c\uc774\ube14\uc758 \ub370\uc774\ud130 \uc11c\ubc84 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },  
        { "ERR_INVALID_SQL_PUB_DB_FLD", "\uac8c\uc2dc \ud14c\uc774\ube14\uc758 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_SUB_NAME_FLD", "\uac00\uc785 \ud14c\uc774\ube14\uc758 \uac00\uc785 \uc774\ub984\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_SUB_PUB_NAME_FLD", "\uac00\uc785 \ud14c\uc774\ube14\uc758 \uac8c\uc2dc \uc774\ub984 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_SUB_DS_FLD", "\uac00\uc785 \ud14c\uc774\ube14\uc758 \ub370\uc774\ud130 \uc11c\ubc84 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },  
        { "ERR_INVALID_SQL_SUB_DB_FLD", "\uac00\uc785 \ud14c\uc774\ube14\uc758 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_SUB_STATUS_FLD", "\uac00\uc785 \ud14c\uc774\ube14\uc758 \uc0c1\ud0dc \ud544\ub4dc\uac00 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },  
        { "ERR_INVALID_SQL_ART_TYPE_FLD", "\uae30\ubcf8 \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \uc544\ud2f0\ud074 \uc720\ud615\uc774 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_ART_NAME_FLD", "\uae30\ubcf8 \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \uc544\ud2f0\ud074 \uc774\ub984\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_ART_OWNER_FLD", "\uae30\ubcf8 \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \uc18c\uc720\uc790 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_ART_DS_FLD", "\uae30\ubcf8 \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \ub370\uc774\ud130 \uc11c\ubc84 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },  
        { "ERR_INVALID_SQL_ART_DB_FLD", "\uae30\ubcf8 \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_ART_FIELD_FLD", "\uae30\ubcf8 \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \ud544\ub4dc \uc774\ub984\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_ART_DT_FLD", "\uae30\ubcf8 \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \ub370\uc774\ud130 \uc720\ud615 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_ART_PUB_FLD", "\uae30\ubcf8 \uc544\ud2f0\ud074\uc758 \uac8c\uc2dc \uc774\ub984\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_RART_TYPE_FLD", "\ubcf5\uc81c \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \uc544\ud2f0\ud074 \uc720\ud615\uc774 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },  
        { "ERR_INVALID_SQL_RART_NAME_FLD", "\ubcf5\uc81c \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \uc544\ud2f0\ud074 \uc774\ub984\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_RART_OWNER_FLD", "\ubcf5\uc81c \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \uc18c\uc720\uc790 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },  
        { "ERR_INVALID_SQL_RART_DS_FLD", "\ubcf5\uc81c \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \ub370\uc774\ud130 \uc11c\ubc84 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_RART_DB_FLD", "\ubcf5\uc81c \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_RART_PUB_FLD", "\ubcf5\uc81c \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \uac8c\uc2dc \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_RART_SUB_FLD", "\ubcf5\uc81c \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \uac00\uc785 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_RART_POWNER_FLD", "\ubcf5\uc81c \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \uae30\ubcf8 \uc544\ud2f0\ud074 \uc18c\uc720\uc790 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_RART_PART_FLD", "\ubcf5\uc81c \uc544\ud2f0\ud074 \ud14c\uc774\ube14\uc758 \uae30\ubcf8 \uc544\ud2f0\ud074 \uc774\ub984\uc774 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_COL_NAME_FLD", "\uc5f4 \uc774\ub984 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_INVALID_SQL_COL_DT_FLD", "\uc5f4 \ub370\uc774\ud130 \uc720\ud615 \ud544\ub4dc\uac00 \ube44\uc5b4 \uc788\uac70\ub098 Null\uc785\ub2c8\ub2e4. \ucffc\ub9ac\uac00 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." }, 
        { "ERR_NO_FIELDS_SELECT", "\ub2e4\uc74c \ud14c\uc774\ube14\uc5d0\uc11c \uc5f4\uc774 \uc120\ud0dd\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4: ''{0}.{1}''." }, 

        // connection property labels
        { "CONN_PROP_DISP_TYPE", "\uc5f0\uacb0" }, 
        { "CONN_PROP_TYPE", "\uc720\ud615:" }, 
        { "CONN_PROP_USER", "\uc720\uc9c0 \ubcf4\uc218 \uc0ac\uc6a9\uc790:" }, 
        { "CONN_PROP_STATUS", "\uc0c1\ud0dc:" }, 
        { "CONN_PROP_PROXY", "\ub9c8\uc9c0\ub9c9 \ucee4\ubc0b \ud504\ub85d\uc2dc \ud14c\uc774\ube14:" }, 
        { "CONN_DLG_PROP_BUTTON", "\uc18d\uc131" }, 
        { "CONN_DLG_PROP_BUTTON_MNEM", "P" }, 

        // connection wizard
        { "CONN_WIZ_PRI_RADIO", "\uae30\ubcf8 \uc5f0\uacb0" }, 
        { "CONN_WIZ_PRI_RADIO_MNEM", "P" }, 
        { "CONN_WIZ_REP_RADIO", "\ubcf5\uc81c \uc5f0\uacb0" }, 
        { "CONN_WIZ_REP_RADIO_MNEM", "R" }, 
        { "CONN_WIZ_WELCOME", "\ubcf5\uc81c \uc5f0\uacb0 \uc0dd\uc131 \ub9c8\ubc95\uc0ac\uc785\ub2c8\ub2e4. \uae30\ubcf8 \ub610\ub294 \ubcf5\uc81c \uc5f0\uacb0\uc744 \uc0dd\uc131\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." }, 
        { "CONN_WIZ_DESC", "\uae30\ubcf8 \uc5f0\uacb0\uc740 \ubcf5\uc81c \uc18c\uc2a4\uc778 \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \uc2dd\ubcc4\ud569\ub2c8\ub2e4. \ubcf5\uc81c \uc5f0\uacb0\uc740 \ubcf5\uc81c \ub300\uc0c1\uc778 \uc6d0\uaca9 \uc11c\ubc84\uc640 \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \uc2dd\ubcc4\ud569\ub2c8\ub2e4." }, 
        { "CONN_WIZ_SERVER", "\uc11c\ubc84 \uc774\ub984:" }, 
        { "CONN_WIZ_SERVER_MNEM", "S" }, 
        { "CONN_WIZ_DB", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub984:" }, 
        { "CONN_WIZ_DB_MNEM", "D" }, 
        { "CONN_WIZ_USER", "\uc720\uc9c0 \ubcf4\uc218 \uc0ac\uc6a9\uc790 \uc774\ub984:" }, 
        { "CONN_WIZ_USER_MNEM", "U" }, 

        { "PUB_WIZ_WELCOME", "\uac8c\uc2dc \ub9c8\ubc95\uc0ac\uc785\ub2c8\ub2e4. \ud604\uc7ac \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc758 \ub0b4\uc7a5 \ud504\ub85c\uc2dc\uc800 \ubc0f \ud14c\uc774\ube14\uc5d0 \ub300\ud55c \uac8c\uc2dc \ubc0f \uae30\ubcf8 \uc544\ud2f0\ud074\uc744 \uc0dd\uc131\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." }, 
        { "PUB_WIZ_DESC", "\uac8c\uc2dc \uc774\ub984\uc744 \uc785\ub825\ud558\uc2ed\uc2dc\uc624. \uac8c\uc2dc \uc774\ub984\uc740 \uc774 \uc11c\ubc84\uc5d0\uc11c \uace0\uc720\ud574\uc57c \ud569\ub2c8\ub2e4." }, 
        { "PUB_WIZ_NAME", "\uc774\ub984:" }, 
        { "PUB_WIZ_NAME_MNEM", "a" }, 
        { "PUB_WIZ_DB_ITEM_DESC", "\ubaa8\ub4e0 \ud14c\uc774\ube14 \ubc0f \ub0b4\uc7a5 \ud504\ub85c\uc2dc\uc800\uc5d0 \ub300\ud574 \uae30\ubcf8 \uc544\ud2f0\ud074\uc744 \uc0dd\uc131\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ub610\ub294 \ud56d\ubaa9\uc744 \uac1c\ubcc4\uc801\uc73c\ub85c \uc120\ud0dd\ud560 \uc218\ub3c4 \uc788\uc2b5\ub2c8\ub2e4." }, 
        { "PUB_WIZ_ALL_RADIO", "\ub370\uc774\ud130\ubca0\uc774\uc2a4\uc758 \ubaa8\ub4e0 \ud56d\ubaa9 \uac8c\uc2dc" }, 
        { "PUB_WIZ_ALL_RADIO_MNEM", "A" }, 
        { "PUB_WIZ_TBL_CBX", "\ubaa8\ub4e0 \ud14c\uc774\ube14" }, 
        { "PUB_WIZ_TBL_CBX_MNEM", "T" }, 
        { "PUB_WIZ_PROC_CBX", "\ubaa8\ub4e0 \ub0b4\uc7a5 \ud504\ub85c\uc2dc\uc800" }, 
        { "PUB_WIZ_PROC_CBX_MNEM", "S" }, 
        { "PUB_WIZ_SELECT_RADIO", "\uc0ac\uc6a9\uc790\uac00 \uc120\ud0dd\ud55c \ud56d\ubaa9\ub9cc \uac8c\uc2dc" }, 
        { "PUB_WIZ_SELECT_RADIO_MNEM", "O" }, 
        { "PUB_WIZ_SELECT_DESC", "\uc67c\ucabd \uc5f4\uc5d0\uc11c \ud14c\uc774\ube14 \ubc0f \ub0b4\uc7a5 \ud504\ub85c\uc2dc\uc800\ub97c, \uc624\ub978\ucabd \uc5f4\uc5d0\uc11c \ud544\uc218 \ud544\ub4dc\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624." }, 
        { "PUB_WIZ_CLEAR_BTN", "\ubaa8\ub450 \uc9c0\uc6b0\uae30" }, 
        { "PUB_WIZ_CLEAR_BTN_MNEM", "C" }, 
        { "PUB_WIZ_SELECT_BTN", "\ubaa8\ub450 \uc120\ud0dd" }, 
        { "PUB_WIZ_SELECT_BTN_MNEM", "S" }, 

        { "PUB_PROP_DISP_TYPE", "\uac8c\uc2dc" }, 
        { "PUB_PROP_SERVER", "\uc11c\ubc84:" }, 
        { "PUB_PROP_DB", "\ub370\uc774\ud130\ubca0\uc774\uc2a4:" }, 

        { "ART_WIZ_WELCOME", "\uae30\ubcf8 \uc544\ud2f0\ud074 \ub9c8\ubc95\uc0ac\uc785\ub2c8\ub2e4. \ud604\uc7ac \uc120\ud0dd\ud55c \uac8c\uc2dc\uc758 \uc544\ud2f0\ud074\uc744 \uc0dd\uc131\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." }, 
        { "ART_WIZ_NEW_DESC", "\uae30\ubcf8 \uc544\ud2f0\ud074\uc744 \uc0dd\uc131\ud558\ub824\uba74 \ud14c\uc774\ube14 \ub610\ub294 \ub0b4\uc7a5 \ud504\ub85c\uc2dc\uc800\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624." }, 
        { "ART_WIZ_TABLE", "\ud14c\uc774\ube14" }, 
        { "ART_WIZ_TABLE_MNEM", "T" }, 
        { "ART_WIZ_PROC", "\ub0b4\uc7a5 \ud504\ub85c\uc2dc\uc800" }, 
        { "ART_WIZ_PROC_MNEM", "S" }, 
        { "ART_WIZ_FIELD_DESC", "\uc0c8 \uae30\ubcf8 \uc544\ud2f0\ud074\uc5d0 \ud544\uc694\ud55c \ud544\ub4dc(\uc5f4 \ub610\ub294 \ub9e4\uac1c\ubcc0\uc218)\ub97c \ubaa8\ub450 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624." }, 
        { "ART_WIZ_CLEAR_BTN", "\ubaa8\ub450 \uc9c0\uc6b0\uae30" }, 
        { "ART_WIZ_CLEAR_BTN_MNEM", "C" }, 
        { "ART_WIZ_SELECT_BTN", "\ubaa8\ub450 \uc120\ud0dd" }, 
        { "ART_WIZ_SELECT_BTN_MNEM", "S" }, 

        { "ART_PROP_DISP_TYPE", "\uae30\ubcf8 \uc544\ud2f0\ud074:" }, 
        { "ART_PROP_DB", "\ub370\uc774\ud130\ubca0\uc774\uc2a4:" }, 
        { "ART_PROP_OWNER", "\uac1d\uccb4 \uc0dd\uc131\uc790:" }, 
        { "ART_PROP_TYPE", "\uc720\ud615:" }, 
        { "ART_PROP_SHADOW_TABLE", "\uc100\ub3c4\uc6b0 \ud14c\uc774\ube14:" }, 
        { "ART_DLG_PROP_BUTTON", "\uc18d\uc131" }, 
        { "ART_DLG_PROP_BUTTON_MNEM", "P" }, 
        
        { "REP_PROP_DDB", "\ubd84\uc0b0 \ub370\uc774\ud130\ubca0\uc774\uc2a4:" }, 
        { "REP_PROP_MONITOR", "\uc0c1\ud0dc \ubaa8\ub2c8\ud130\ub9c1" }, 
        { "REP_PROP_MONITOR_MNEM", "S" }, 
        { "REP_PROP_PING", "Ping \uac04\uaca9:" }, 
        { "REP_PROP_PING_MNEM", "P" }, 
        { "REP_PROP_INTERVAL", "\ucd08" }, 
        { "REP_PROP_VERSION", "Replicator \ubc84\uc804:" }, 
        { "REP_PROP_DEF_VALUE", "\ub514\ud3f4\ud2b8\uac12:" }, 
        { "REP_PROP_LEGAL_VALUE", "\uc720\ud6a8\uac12:" }, 
        { "REP_PROP_DATATYPE", "\ub370\uc774\ud130 \uc720\ud615:" }, 
        { "REP_PROP_RESTART", "\uc7ac\uc2dc\uc791 \ud544\uc694:" }, 
        { "REP_PROP_PARM_DESC", "\uc124\uba85:" }, 
        { "REP_PROP_TRACE_FILE", "\ucd94\uc801 \ud30c\uc77c:" }, 
        { "REP_PROP_TRACE_DESC", "\uc124\uba85:" }, 
        { "REP_PROP_CLEAR", "\ubaa8\ub450 \uc9c0\uc6b0\uae30" }, 
        { "REP_PROP_CLEAR_MNEM", "C" }, 
        { "REP_PROP_SELECT", "\ubaa8\ub450 \uc120\ud0dd" }, 
        { "REP_PROP_SELECT_MNEM", "S" }, 

        { "RART_PROP_DISP_TYPE", "\ubcf5\uc81c \uc544\ud2f0\ud074" }, 

        { "RART_PROP_GEN_SERVER", "\uc11c\ubc84:" }, 
        { "RART_PROP_GEN_DATABASE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4:" }, 
        { "RART_PROP_GEN_SUBSCRIPTION", "\uac00\uc785:" }, 
        { "RART_PROP_GEN_OWNER", "\uac1d\uccb4 \uc0dd\uc131\uc790:" }, 
        { "RART_PROP_GEN_TYPE", "\uc720\ud615:" }, 
        { "RART_PROP_GEN_PROC", "\ubd84\uc0b0 \ud504\ub85c\uc2dc\uc800:" }, 
        { "RART_PROP_GEN_PROXY", "\ud504\ub85d\uc2dc \ud14c\uc774\ube14:" }, 
        { "RART_PROP_GEN_STATE", "\uc0c1\ud0dc:" }, 

        { "RART_PROP_PUB_PUBLICATION", "\uac8c\uc2dc:" }, 
        { "RART_PROP_PUB_ARTICLE", "\uae30\ubcf8 \uc544\ud2f0\ud074:" }, 
        { "RART_PROP_PUB_OWNER", "\uae30\ubcf8 \uac1d\uccb4 \uc0dd\uc131\uc790:" }, 

        { "RART_PROP_TRANS_COMMIT", "\ub9c8\uc9c0\ub9c9 \ucee4\ubc0b:" },
        { "RART_PROP_TRANS_QUEUE", "\ub300\uae30\uc5f4 \uc0c1\ud0dc:" },
        { "RART_PROP_TRANS_BUTTON", "\uc0c8\ub85c \uace0\uce68" }, 
        { "RART_PROP_TRANS_BUTTON_MNEM", "R" }, 

        // RART wizard
        { "RART_WIZ_WELCOME", "\ubcf5\uc81c \uc544\ud2f0\ud074 \ub9c8\ubc95\uc0ac\uc785\ub2c8\ub2e4. \ud604\uc7ac \uc120\ud0dd\ud55c \uac00\uc785\uc758 \ubcf5\uc81c \uc544\ud2f0\ud074\uc744 \uc0dd\uc131\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." }, 
        { "RART_WIZ_DESC", "\ubcf5\uc81c \uc544\ud2f0\ud074\uc744 \uc0dd\uc131\ud558\ub824\uba74 \uc5f0\uad00\ub41c \uac8c\uc2dc\uc5d0\uc11c \uae30\ubcf8 \uc544\ud2f0\ud074\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624." }, 
        { "RART_WIZ_TABLE_RADIO", "\ud14c\uc774\ube14" }, 
        { "RART_WIZ_TABLE_RADIO_MNEM", "T" }, 
        { "RART_WIZ_PROC_RADIO", "\ub0b4\uc7a5 \ud504\ub85c\uc2dc\uc800" }, 
        { "RART_WIZ_PROC_RADIO_MNEM", "S" }, 
        { "RART_WIZ_DESC2", "\ubcf5\uc81c \ud14c\uc774\ube14 \ub610\ub294 \ub0b4\uc7a5 \ud504\ub85c\uc2dc\uc800\ub97c \uc120\ud0dd\ud558\uac70\ub098 \uc0c8 \ud14c\uc774\ube14\uc758 \uc774\ub984\uc744 \uc785\ub825\ud558\uc2ed\uc2dc\uc624. \ucc38\uace0: ASE Replicator\uac00 \uc0dd\uc131\ud55c \ud14c\uc774\ube14\uc740 \uc774 \ubcf5\uc81c \uc544\ud2f0\ud074\uc774 \uc0ad\uc81c\ub420 \ub54c \uc0ad\uc81c\ub429\ub2c8\ub2e4." }, 
        { "RART_WIZ_NEW_RADIO", "\uc0c8 \ubcf5\uc81c \ud14c\uc774\ube14" }, 
        { "RART_WIZ_NEW_RADIO_MNEM", "N" }, 
        { "RART_WIZ_NAME", "\uc774\ub984:" }, 
        { "RART_WIZ_NAME_LABEL_MNEM", "a" }, 
        { "RART_WIZ_EXISTING_RADIO", "\uae30\uc874 \ud14c\uc774\ube14 \ub610\ub294 \ub0b4\uc7a5 \ud504\ub85c\uc2dc\uc800" }, 
        { "RART_WIZ_EXISTING_RADIO_MNEM", "E" }, 
        { "RART_WIZ_DESC3", "\ubcf5\uc81c \uc544\ud2f0\ud074\uc5d0 \ud3ec\ud568\ud560 \ud544\ub4dc\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624." }, 
        { "RART_WIZ_CLEAR_BUTTON", "\ubaa8\ub450 \uc9c0\uc6b0\uae30" }, 
        { "RART_WIZ_CLEAR_BUTTON_MNEM", "C" }, 
        { "RART_WIZ_SELECT_BUTTON", "\ubaa8\ub450 \uc120\ud0dd" }, 
        { "RART_WIZ_SELECT_BUTTON_MNEM", "S" }, 
        { "RART_WIZ_DESC4", "\uae30\ubcf8 \uc11c\ubc84\uc5d0\uc11c \ubcf5\uc81c\ub418\ub294 \ub370\uc774\ud130\ub97c \uc81c\ud55c\ud558\ub824\uba74 WHERE \uc808\uc744 \uc785\ub825\ud558\uc2ed\uc2dc\uc624. \ubaa9\ub85d\uc758 \ud544\ub4dc\ub97c \ub450 \ubc88 \ud074\ub9ad\ud558\uc5ec \ud14d\uc2a4\ud2b8 \uc601\uc5ed\uc5d0 \ubd99\uc5ec\ub123\uc73c\uc2ed\uc2dc\uc624." }, 
        { "RART_WIZ_DESC5", "\ubcf5\uc81c \uc544\ud2f0\ud074\uc744 \uc0dd\uc131\ud55c \ud6c4 \ud56d\ubaa9\uc744 \uad6c\uccb4\ud654\ud558\uac70\ub098 \uc720\ud6a8\ud654\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" }, 
        { "RART_WIZ_MATERIALIZE_CHECKB", "\uad6c\uccb4\ud654" }, 
        { "RART_WIZ_MATERIALIZE_CHECKB_MNEM", "M" }, 
        { "RART_WIZ_VALIDATE_CHECKB", "\uc720\ud6a8\ud654" }, 
        { "RART_WIZ_VALIDATE_CHECKB_MNEM", "V" }, 

        // SUB properties
        { "SUB_PROP_DISP_TYPE", "\uac00\uc785" }, 

        { "SUB_PROP_PUB", "\uac8c\uc2dc:" }, 
        { "SUB_PROP_SERVER", "\uc6d0\uaca9 \uc11c\ubc84:" }, 
        { "SUB_PROP_DATABASE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4:" }, 
        { "SUB_PROP_REASON", "\uc0c1\ud0dc:" }, 

        // SUB wizard
        { "SUB_WIZ_WELCOME", "\uac00\uc785 \ub9c8\ubc95\uc0ac\uc785\ub2c8\ub2e4. \ubcf5\uc81c \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ud14c\uc774\ube14\uacfc \ub0b4\uc7a5 \ud504\ub85c\uc2dc\uc800\uc5d0 \ub300\ud55c \uac00\uc785 \ubc0f \ubcf5\uc81c \uc544\ud2f0\ud074\uc744 \uc0dd\uc131\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." }, 
        { "SUB_WIZ_DESC1", "\uac00\uc785 \uc774\ub984\uc744 \uc785\ub825\ud558\uc2ed\uc2dc\uc624. \uac00\uc785 \uc774\ub984\uc740 \uc774 \uc11c\ubc84\uc5d0\uc11c \uace0\uc720\ud574\uc57c \ud569\ub2c8\ub2e4." }, 
        { "SUB_WIZ_NAME_LABEL", "\uc774\ub984:" }, 
        { "SUB_WIZ_NAME_LABEL_MNEM", "a" }, 
        { "SUB_WIZ_DESC2", "\uc0c8 \uac00\uc785\uc744 \ud3ec\ud568\ud560 \ubcf5\uc81c \uc5f0\uacb0\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624." }, 
        { "SUB_WIZ_CONN_LABEL", "\uc5f0\uacb0:" }, 
        { "SUB_WIZ_CONN_LABEL_MNEM", "C" }, 
        { "SUB_WIZ_PUBLICATION", "\uac8c\uc2dc:" }, 
        { "SUB_WIZ_DESC3", "\uc0c8 \uac00\uc785\uacfc \uc5f0\uad00\ub420 \uac8c\uc2dc\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624." }, 
        { "SUB_WIZ_PUB_LABEL_MNEM", "P" }, 
        { "SUB_WIZ_DESC4", "\uac8c\uc2dc\uc758 \uac01 \uae30\ubcf8 \uc544\ud2f0\ud074\uc5d0 \ub300\ud574 \uc544\ud2f0\ud074\uc744 \uc0dd\uc131\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ub610\ub294 \uac01 \ubcf5\uc81c \uc544\ud2f0\ud074\uc744 \uac1c\ubcc4\uc801\uc73c\ub85c \uc120\ud0dd\ud560 \uc218\ub3c4 \uc788\uc2b5\ub2c8\ub2e4." }, 
        { "SUB_WIZ_RADIO_ALL", "\uac8c\uc2dc\uc758 \ubaa8\ub4e0 \uae30\ubcf8 \uc544\ud2f0\ud074\uc5d0 \uac00\uc785" }, 
        { "SUB_WIZ_RADIO_ALL_MNEM", "a" }, 
        { "SUB_WIZ_CB_MATERIALIZE", "\uad6c\uccb4\ud654" }, 
        { "SUB_WIZ_CB_MATERIALIZE_MNEM", "M" }, 
        { "SUB_WIZ_CB_VALIDATE", "\uc720\ud6a8\ud654" }, 
        { "SUB_WIZ_CB_VALIDATE_MNEM", "V" }, 
        { "SUB_WIZ_RADIO_SELECTED", "\uc0ac\uc6a9\uc790\uac00 \uc120\ud0dd\ud55c \uc544\ud2f0\ud074\uc5d0\ub9cc \uac00\uc785" }, 
        { "SUB_WIZ_RADIO_SELECTED_MNEM", "u" }, 
        { "SUB_WIZ_DESC5", "\uac00\uc785\ud558\ub824\ub294 \uae30\ubcf8 \uc544\ud2f0\ud074 \ubc0f \ud574\ub2f9 \ud544\ub4dc\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624." }, 
        { "SUB_WIZ_BUTTON_ADVANCED", "\uace0\uae09" }, 
        { "SUB_WIZ_BUTTON_ADVANCED_MNEM", "A" }, 
        { "SUB_WIZ_BUTTON_CLEAR", "\ubaa8\ub450 \uc9c0\uc6b0\uae30" }, 
        { "SUB_WIZ_BUTTON_CLEAR_MNEM", "C" }, 
        { "SUB_WIZ_BUTTON_SELECT", "\ubaa8\ub450 \uc120\ud0dd" }, 
        { "SUB_WIZ_BUTTON_SELECT_MNEM", "S" }, 
        { "SUB_ADV_NAME_DESC", "\uc6d0\uaca9 \ud14c\uc774\ube14 \ub610\ub294 \ub0b4\uc7a5 \ud504\ub85c\uc2dc\uc800\ub97c \uc120\ud0dd\ud558\uac70\ub098 \uc0c8 \ud14c\uc774\ube14\uc758 \uc774\ub984\uc744 \uc785\ub825\ud558\uc2ed\uc2dc\uc624. \ucc38\uace0: ASE Replicator\uac00 \uc0dd\uc131\ud55c \ud14c\uc774\ube14\uc740 \uc774 \ubcf5\uc81c \uc544\ud2f0\ud074\uc774 \uc0ad\uc81c\ub420 \ub54c \uc0ad\uc81c\ub429\ub2c8\ub2e4." }, 
        { "SUB_ADV_NAME_NEW", "\uc0c8 \ubcf5\uc81c \ud14c\uc774\ube14" }, 
        { "SUB_ADV_NAME_NEW_MNEM", "N" }, 
        { "SUB_ADV_NAME", "\uc774\ub984:" }, 
        { "SUB_ADV_NAME_MNEM", "A" }, 
        { "SUB_ADV_NAME_EXIST", "\uae30\uc874 \ud56d\ubaa9" }, 
        { "SUB_ADV_NAME_EXIST_MNEM", "E" }, 
        { "SUB_ADV_WHERE_DESC", "\"where\" \uc808\uc744 \uc785\ub825\ud558\uc2ed\uc2dc\uc624. \ubaa9\ub85d\uc758 \ud544\ub4dc\ub97c \ub450 \ubc88 \ud074\ub9ad\ud558\uc5ec \ud14d\uc2a4\ud2b8 \uc601\uc5ed\uc5d0 \ubd99\uc5ec\ub123\uc73c\uc2ed\uc2dc\uc624." }, 
        { "SUB_ADV_INIT_DESC", "\ubcf5\uc81c \uc544\ud2f0\ud074\uc744 \uc0dd\uc131\ud55c \ud6c4 \ud56d\ubaa9\uc744 \uad6c\uccb4\ud654\ud558\uac70\ub098 \uc720\ud6a8\ud654\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?" },
        { "SUB_ADV_INIT_MATER", "\uad6c\uccb4\ud654" }, 
        { "SUB_ADV_INIT_MATER_MNEM", "M" }, 
        { "SUB_ADV_INIT_VALID", "\uc720\ud6a8\ud654" }, 
        { "SUB_ADV_INIT_VALID_MNEM", "V" }, 
    };
}
