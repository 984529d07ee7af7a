/*
 * Looks up localized message text by key from a resource bundle that is loaded lazily on the first
 * getString call. A static language name, which defaults to us_english and can be changed through
 * setLanguage, is mapped to a two-letter locale code when the bundle is loaded. The public
 * constants are the keys callers pass to getString. All state is static and shared across the
 * process, and none of it is synchronized.
 */
package com.sybase.jaguar.server;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 *  handle the error message strings. We use language-specific files
 *  to get the error message
 */

public class ErrorMessage {

    /**
     * Bundle loaded by init; it stays null if loading failed, and then every getString falls back
     * to the placeholder text.
     */
    private static ResourceBundle _messages;
    /**
     * Server language name such as us_english or japanese; only init reads it, so a change after
     * the first lookup has no effect.
     */
    private static String _language;
    /**
     * Set once init has run, even if loading threw, so a failed load is never retried.
     */
    private static boolean _init;


    static {
        _language = "us_english";
        _init = false;
    }

    /**
     * Keys into the message bundle; each value must match a key present in the bundle, or
     * getString returns the placeholder.
     */
    public static final String REPOSITORY = "JAGREP";
    public static final String BADREPOSITORY = "JAGBADR";
    public static final String UPGRADE = "JAGUPG";
    public static final String ENTITYNOTFOUND = "JAGENFO";
    public static final String PROPIGNORED = "JAGPIGN";
    public static final String EXPORTFILES = "JAGEXPO";
    public static final String GENERATEFILES = "JAGGEN";
    public static final String GETTING = "JAGGET";
    public static final String PUTTING = "JAGPUT";
    public static final String PASSWDCHRECOM = "JAGPWCR";
    public static final String USER = "JAGUSER";
    public static final String CLUSTER = "JAGCLUS";
    public static final String CONNECT = "JAGCNCT";
    public static final String AUTHNOTENABLED = "JAGANE";
    public static final String OPTIONUNAV = "JAGOUNA";
    public static final String PRIMARY = "JAGPRMY";
    public static final String READING = "JAGRDG";
    public static final String FILE = "JAGFILE";
    public static final String WRITING = "JAGWRT";
    public static final String WRITINGPERCENT = "JAGWRTP";
    public static final String NOMEMSERVERAV = "JAGNMSA";
    public static final String NONAMESERVERAV = "JAGNNSA";
    public static final String REFRESH = "JAGREFR";
    public static final String REFRESHSERVER = "JAGREFS";
    public static final String RESTART = "JAGRSTR";
    public static final String RESTARTFAILED = "JAGRSTF";
    public static final String WAITING = "JAGWAIT";
    public static final String RESTARTSERVER = "JAGRSTS";
    public static final String ERROR = "JAGERR";
    public static final String OPERNOTFOUND = "JAGOPNF";
    public static final String NEWUSERLIST = "JAGNUSL";
    public static final String JAGADMINNEWLIST = "JAGNEWL";
    public static final String JAGADMINOLDLIST = "JAGOLDL";
    public static final String MISSINGPROP = "JAGMISP";
    public static final String NOMKFILEGEN = "JAGNOMG";
    public static final String NAMEILLINMOD = "JAGNILM";
    public static final String OPAPPMULTIN = "JAGOAMI";
    public static final String EXPANDIDLIGN    = "JAGEIIG";
    public static final String NONAMESERVERCL    = "JAGNNSC";
    public static final String RETRYCNTGT0    = "JAGRTRC";
    public static final String RETRYFREQGT0    = "JAGFREQC";
    public static final String NAMESERVNOTUP    = "JAGNSNU";
    public static final String UNABINDNAMESERV    = "JAGUBNS";
    public static final String UNABINDCONTEXT    = "JAGUBTC";
    public static final String BINDNAME    = "JAGBINA";
    public static final String UNAREBINDNAMESERV    = "JAGURBN";
    public static final String UNAREBINDCTX   = "JAGUARC";
    public static final String UNARESOLVECTX  = "JAGURCX";
    public static final String NOSUCHCTX  = "JAGNSCX";
    public static final String ERRRETRLIST  = "JAGERTL";
    public static final String OPERFAILED  = "JAGOPFA";
    public static final String EXCPUNBIND  = "JAGEUNB";
    public static final String SERVNOTINREP	= "JAGSNIR";
    public static final String SECTCANTBEREAD	= "JAGSCBR";
    public static final String JCMINITERROR	= "JAGJIER";
    public static final String CACHENODEFNREP	= "JAGCNDR";
    public static final String JCMCLASSCASTEXCP	= "JAGJCCE";
    public static final String JCMCLASSNOTFOUNDEXCP	= "JAGJCNF";
    public static final String JCMCLASSLOADEXCP	= "JAGJCLE";
    public static final String JCMCLASSLOADERROR	= "JAGJCLR";
    public static final String JCMCACHECANTREFRESH	= "JAGJCCR";
    public static final String JCMGENEXCPAFTER	= "JAGJEXA";
    public static final String REPIMPLCANTDELTE    = "JAGRICD";
    public static final String REPIMPLREADONLY    = "JAGRIRO";
    public static final String REPIMPLBADMETHNAME    = "JAGRIBN";
    public static final String REPIMPLMUSTBESPEC    = "JAGRIMS";
    public static final String REPIMPLFAILRENAME    = "JAGRIFR";
    public static final String CLUPRIMMEMOFCLU    = "JAGCPMC";
    public static final String CLUPRIMCANTCHANGE    = "JAGCPCC";
    public static final String CLUSTERPRIMARYUNKNOWN    = "JAGCLPUK";
    public static final String CLUSTERVERSIONUNKNOWN    = "JAGCLVUK";
    public static final String CLUSTERVERSIONMISMATCH    = "JAGCLVMM";
    public static final String KEYMISMATCH    = "JAGKYMM";
    public static final String NOTINTERFACE    = "JAGNOIN";
    public static final String DOESNOTEXREP    = "JAGDNER";

    /**
     * Unlike the keys above, these keys equal their constant names; getString looks them up the
     * same way.
     */
    public static final String EXISTS    = "EXISTS";
    public static final String CLUSTERNOTLICENSED    = "CLUSTERNOTLICENSED";

    private static void init() {
        try {
            // Any language name not listed below keeps the English code, including a listed name
            // in another case: setLanguage("German") gives en, not de, because equals is
            // case-sensitive.
            String lang_code = "en";   // default it to English

            if (_language.equals("us_english")) {
                lang_code = "en";
            } else if (_language.equals("japanese")) {
                lang_code = "ja";
            } else if (_language.equals("german")) {
                lang_code = "de";
            } else if (_language.equals("french")) {
                lang_code = "fr";
            } else if (_language.equals("korean")) {
                lang_code = "ko";
            } else if (_language.equals("chinese")) {
                lang_code = "zh";
            }
            
            // The locale has an empty country, so only the language code steers ResourceBundle's
            // standard candidate search.
            _messages = ResourceBundle.getBundle ("com.sybase.jaguar.resource.JaguarMessages", new Locale (lang_code, ""));

        } catch (Throwable t) {
            // A load failure is only printed; _messages keeps its old value and init still marks
            // itself done.
            t.printStackTrace();
        }

        _init = true;
    }

    /**
     * Takes effect only if called before the first getString, because the bundle is chosen once.
     */
    public static void setLanguage(String lang) {
        _language = lang;
    }

    public static String getString(String code) {

        // Lazy and unsynchronized, so two threads arriving together may both run init.
        if (_init == false) {
            init();
        }

        try {
            // A missing key throws MissingResourceException, and a failed load leaves _messages
            // null and throws NullPointerException; both end in the catch below.
            return _messages.getString(code);
        }
        catch (Exception e) {
            e.printStackTrace();
            // The key is appended right after the period, so getString(ERROR) with no entry
            // returns "No message for this key.JAGERR".
            return new String ("No message for this key." + code);
        }
    }
}
