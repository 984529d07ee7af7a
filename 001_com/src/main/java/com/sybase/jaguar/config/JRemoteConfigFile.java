/*
 * Presents a configuration file whose sections are held in a remote repository, reached through an
 * SAFadm admin handle. Each constructor builds or takes that handle and opens the repository, and
 * the first section lookup loads every section name into the superclass list. Later edits are
 * tracked in three tables keyed by section.toString(): sections read or already saved, sections
 * added locally, and existing sections deleted locally. save() sends the deletions, then the
 * additions, then the changed existing sections, and then asks the repository to save. Each remote
 * call reports its status through an IntegerHolder, which is checked against the SAF_ codes and
 * raised as a JException with readable text.
 */
package com.sybase.jaguar.config;

import com.sybase.jaguar.Admin.SAFadm.SAFadm;
import com.sybase.jaguar.beans.enterprise.CommunicationManager;
import com.sybase.jaguar.beans.enterprise.EnterpriseBeanException;
import com.sybase.jaguar.util.IntegerHolder;
import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.StringHolder;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

public class JRemoteConfigFile extends JConfigFile
{

    // error value constants
    protected static final int SAF_SUCCEED = 1;
    /**
     * Status codes the admin component writes into IntegerHolder out-parameters; only SAF_SUCCEED
     * means success, and the negative codes name specific failures.
     */
    protected static final int SAF_FAIL = 0;
    protected static final int SAF_NO_SESSION = -1;
    protected static final int SAF_NO_SECTIONS = -2;
    protected static final int SAF_NO_ENTRIES = -3;
    protected static final int SAF_SECTION_EXISTS = -4;
    protected static final int SAF_ENTRY_EXISTS = -5;
    protected static final int SAF_SECTION_NOT_FOUND = -6;
    protected static final int SAF_ENTRY_NOT_FOUND = -7;
    protected static final int SAF_FILEIO_ERROR = -8;
    protected static final int SAF_NULLARGS = -9;

    /**
     * Builds the message text used in every JException thrown here; an unlisted code such as -10
     * falls to the default and yields "Jaguar admin method failed, error -10".
     */
    protected static String getSAFErrString(int err)
    {
	switch (err) {
	    case SAF_NULLARGS:
		return "Null arguments to Jaguar admin method";

	    case SAF_FILEIO_ERROR:
		return
		"File I/O error while accessing Jaguar repository";

	    case SAF_ENTRY_NOT_FOUND:
		return "Entry not found in Jaguar repository";

	    case SAF_SECTION_NOT_FOUND:
		return "Section not found in Jaguar repository";

	    case SAF_ENTRY_EXISTS:
		return "This Jaguar repository entry already exists";

	    case SAF_SECTION_EXISTS:
		return "This Jaguar repository section already exists";

	    case SAF_NO_ENTRIES:
		return "The Jaguar repository section is empty";

	    case SAF_NO_SECTIONS:
		return "The Jaguar repository is empty";

	    case SAF_NO_SESSION:
		return
		"The server-side admin component does not have a valid session";

	    case SAF_FAIL:
		return "Jaguar admin method failed";

	    case SAF_SUCCEED:
		return "Jaguar admin method succeeded";

	    default:
		return new StringBuffer(
		    "Jaguar admin method failed, error ").append(err).toString();
	}
    }

    /**
     * Used whenever a null port is passed; _init parses the port with Integer.parseInt, so a
     * non-numeric port fails with NumberFormatException before any connection.
     */
    protected static final String DEF_PORT = "7878";

    /**
     * Holds sections created locally with addSection that are not yet written; _saveAddedSections
     * moves each one to _existingSections once it is written.
     */
    private Hashtable _addedSections;
    /**
     * Holds existing sections removed locally; each stays here until DeleteSection succeeds in
     * _saveDeletedSections.
     */
    private Hashtable _deletedSections;
    /**
     * Holds sections read from the repository or already saved; only these are checked for changes
     * on save.
     */
    private Hashtable _existingSections;

    /**
     * Handle for all repository calls, also passed to each JRemoteSection so the sections can
     * write themselves.
     */
    private SAFadm _saffile;

    private String _hostname = "localhost";
    private String _port = DEF_PORT;

    /**
     * Set only after a complete, successful read, so a read that fails is tried again on the next
     * lookup.
     */
    private boolean _sectionsRead = false;

    /**
     * Connects to the default host and port from the field initializers, using the default admin
     * account.
     */
    protected JRemoteConfigFile(String CfgFileName, String mode)
	throws JException
    {
    super(CfgFileName, mode);
    _init(CfgFileName, mode);
    }

    /**
     * Stores the host as given and falls back to DEF_PORT when port is null.
     */
    protected JRemoteConfigFile(String hostname, String port,
	String CfgFileName, String mode)
	throws JException
    {
    super(CfgFileName, mode);
    _hostname = hostname;
    if (port == null)
	_port = DEF_PORT;
    else
	_port = port;
    _init(CfgFileName, mode);
    }

    /**
     * Same as the host/port form, but puts the given user and password in the connection URL.
     */
    protected JRemoteConfigFile(String user, String pw, String hostname, String port,
	String CfgFileName, String mode)
	throws JException
    {
    super(CfgFileName, mode);
    _hostname = hostname;
    if (port == null)
	_port = DEF_PORT;
    else
	_port = port;
    _init(user, pw, CfgFileName, mode);
    }

    /**
     * Uses a handle that already exists instead of building a URL, and always opens in "rw" mode.
     */
    protected JRemoteConfigFile(SAFadm saffile, String CfgFileName)
	throws JException
    {
    super(CfgFileName, "rw");
    _init(saffile);
    }


    private void _init(String CfgFileName, String mode)
	throws JException
    {
    _addedSections = new Hashtable();
    _deletedSections = new Hashtable();
    _existingSections = new Hashtable();

	// Preset to SAF_FAIL below, so any value other than SAF_SUCCEED after Open is reported as an
	// error.
	IntegerHolder result = new IntegerHolder(0);

    // get a handle using the default admin account
    String URL = new StringBuffer("ejb:jdbc//")
				.append(_hostname)
				.append(":")
				.append(Integer.parseInt(_port))
				.append(":")
				.append("jagadmin")
				.append(":")
				.append("")
				.append(":")
				.append("com.sybase.jaguar.Admin.SAFadm/Jaguar1/SAFadm")
				.toString();

    try
    {
        _saffile = (SAFadm)CommunicationManager.createInstance(URL, null);
    }
    catch(EnterpriseBeanException e)
    {
    	e.printStackTrace();
    	throw new JException(e);
    }

    // open repository

    result.value = SAF_FAIL;
    // Open writes its status into result, which the check below turns into a JException with the
    // mapped message.
    _saffile.Open(result);

    if (result.value != SAF_SUCCEED)
	throw new JException(new StringBuffer(
	    "Error opening Jaguar repository: ")
	    .append(getSAFErrString(result.value))
	    .toString());
    }

    private void _init(String user, String pw, String CfgFileName, String mode)
	throws JException
    {
    _addedSections = new Hashtable();
    _deletedSections = new Hashtable();
    _existingSections = new Hashtable();

	IntegerHolder result = new IntegerHolder(0);

    // get a handle
    String URL = new StringBuffer("ejb:jdbc//")
				.append(_hostname)
				.append(":")
				.append(Integer.parseInt(_port))
				.append(":")
				.append(user)
				.append(":")
				.append(pw)
				.append(":")
				.append("com.sybase.jaguar.Admin.SAFadm/Jaguar1/SAFadm")
				.toString();

    try
    {
        _saffile = (SAFadm)CommunicationManager.createInstance(URL, null);
    }
    catch(EnterpriseBeanException e)
    {
    	throw new JException(e);
    }

    // open repository

    result.value = SAF_FAIL;
    _saffile.Open(result);

    if (result.value != SAF_SUCCEED)
	throw new JException(new StringBuffer(
	    "Error opening Jaguar repository: ")
	    .append(getSAFErrString(result.value))
	    .toString());
    }

    private void _init(SAFadm saffile)
	throws JException
    {
    _addedSections = new Hashtable();
    _deletedSections = new Hashtable();
    _existingSections = new Hashtable();

	IntegerHolder result = new IntegerHolder(0);

    // get a handle
    _saffile = saffile;

    // open repository

    result.value = SAF_FAIL;
    _saffile.Open(result);

    if (result.value != SAF_SUCCEED)
	throw new JException(new StringBuffer(
	    "Error opening Jaguar repository: ")
	    .append(getSAFErrString(result.value))
	    .toString());
    }


    public Enumeration getSections(String sectionType)
	throws JException
    {
	// The lookups below call _readSections first, so the superclass list holds the repository
	// sections before it is searched.
	_readSections();
	return super.getSections(sectionType);
    }

    public Enumeration getSections()
	throws JException
    {
	_readSections();
	return super.getSections();
    }

    public JSection getSection(String sectionName, String type)
	throws JException
    {
	_readSections();
	return super.getSection(sectionName, type);
    }

    /**
     * GetSections returns its rows as a result set; exactly one result set with one column is
     * accepted, and each row holds a full section name that is split into name and type before it
     * is registered.
     */
    private void _readSections() throws JException
    {
	if (_sectionsRead)
	    return;

	try {
	    int numRReturned = 0;
	    IntegerHolder result = new IntegerHolder(0);

	    // result holds no status yet; getInOutParams fills it only after every result set has been
	    // read.
	    _saffile.GetSections(result);

	    for (;;) {
		ResultSet resSet = _saffile.getResultSet();
		if (resSet == null)
		    break;
		numRReturned++;
		// A second result set means the reply is malformed, so the read stops here.
		if (numRReturned > 1)
		    throw new JException(
			"Invalid section list from repository");

		ResultSetMetaData meta = resSet.getMetaData();
		if (meta.getColumnCount() != 1)
		    throw new JException(
			"Invalid section list from repository");

		int i = 1;
		while (resSet.next()) {
		    String section = resSet.getString(1);
		    try {
			// A duplicate is rejected by the superclass list, so the first copy stays registered
			// and later copies are only reported.
			_addExistingSection(
			    _parseSectionName(section),
			    _parseSectionType(section));
		    }
		    catch (DuplicateElementException e) {
			System.out.println(new StringBuffer("Warning - section ")
				.append(section)
				.append(" was found more than once in repository.  ")
				.append("Ignoring duplicates")
				.toString());
		    }
		    i++;
		}

		// When more results remain, the loop fetches the next result set, and any non-null one
		// then fails the count check above.
		if (!_saffile.getMoreResults())
		    break;
	    }

	    // Must run after the result sets are consumed, because it is what puts the returned status
	    // into result.
	    _saffile.getInOutParams();

	    // SAF_NO_SECTIONS is accepted as an empty repository; any other failure code throws and
	    // leaves _sectionsRead false.
	    if (result.value != SAF_SUCCEED &&
		result.value != SAF_NO_SECTIONS)
		throw new JException(
		    new StringBuffer("Error getting sections: ")
		    .append(getSAFErrString(result.value))
		    .toString());

	}
	catch (SQLException e) {
	    throw new JException(e);
	}

	_sectionsRead = true;
    }

    /**
     * Returns the text before the first separator: "pkg/comp" gives "pkg", and a name with no
     * separator is returned whole.
     */
    private String _parseSectionName(String fullname)
    {
	int spos = fullname.indexOf(TYPESEP_STR);
	if (spos == -1)
	    return fullname;
	else
	    return fullname.substring(0,spos);
    }

    /**
     * Returns the text after the first separator: "a/b/c" gives "b/c", and a name with no
     * separator has no type, so null is returned.
     */
    private String _parseSectionType(String fullname)
    {
	int spos = fullname.indexOf(TYPESEP_STR);
	if (spos == -1)
	    return null;
	else
	    return fullname.substring(spos+1);
    }

    /**
     * The superclass list is updated first, so a DuplicateElementException leaves the section out
     * of _existingSections as well.
     */
    protected void _addExistingSection(String name, String type)
	throws DuplicateElementException
    {
	JSection section = new JRemoteSection (_saffile, name, type);
	super.addSectionToList(section);
	_existingSections.put(section.toString(),section);
    }

    /**
     * The section is only local until save() writes it with saveNew; a duplicate is rejected
     * before it reaches _addedSections.
     */
    public JSection addSection(String name, String type)
	throws DuplicateElementException
    {
	JSection section = new JRemoteSection(_saffile, name, type);
	super.addSectionToList(section);
	_addedSections.put(section.toString(),section);
	return section;
    }

    /**
     * The superclass returns null when nothing matched. An existing section moves to
     * _deletedSections so save() deletes it remotely, while a section added and then deleted
     * before saving is only dropped and never reaches the repository.
     */
    public JSection deleteSection(String name, String type)
    {
	JSection section = super.deleteSection(name, type);
	if (section == null)
	    return section;

	if (_existingSections.containsKey(section.toString())) {
	    _deletedSections.put(section.toString(),section);
	    _existingSections.remove(section.toString());
	}
	else if (_addedSections.containsKey(section.toString())) {
	    _addedSections.remove(section.toString());
	}
	return section;
    }

    /**
     * Deletions run first, so a section deleted and re-added under the same name and type is
     * removed remotely before the new one is written; any step that throws stops the save before
     * Save is called.
     */
    public void save()
	throws JException
    {
	_saveDeletedSections();
	_saveAddedSections();
	_saveModifiedSections();
	IntegerHolder result = new IntegerHolder(0);
	_saffile.Save(result);
	if (result.value != SAF_SUCCEED)
	    throw new JException(
		new StringBuffer("Error saving Jaguar repository: ")
			.append(getSAFErrString(result.value))
			.toString());
    }

    /**
     * The enumeration also covers sections that _saveAddedSections has just moved here; only those
     * whose getIsModified is true are written.
     */
    private void _saveModifiedSections()
	throws JException
    {
	Enumeration sections = _existingSections.elements();
	if (sections == null)
	    return;

	while (sections.hasMoreElements()) {
	    JRemoteSection section = (JRemoteSection) sections.nextElement();
	    if (section.getIsModified())
		section.saveExisting();
	}

    }

    private void _saveAddedSections()
	throws JException
    {
	Enumeration sections = _addedSections.elements();
	if (sections == null)
	    return;

	while (sections.hasMoreElements()) {
	    JRemoteSection section = (JRemoteSection) sections.nextElement();
	    // After saveNew the section is moved to _existingSections, so a later save treats it as
	    // existing instead of writing it again.
	    section.saveNew();
	    _addedSections.remove(section.toString());
	    _existingSections.put(section.toString(),section);
	}

    }

    /**
     * SAF_SECTION_NOT_FOUND counts as done, since the section is already absent; any other failure
     * throws and leaves that section, and any not yet reached, in _deletedSections for a later
     * save.
     */
    private void _saveDeletedSections()
	throws JException
    {
	Enumeration sections = _deletedSections.elements();
	if (sections == null)
	    return;

	while (sections.hasMoreElements()) {
	    JSection section = (JSection) sections.nextElement();
	    IntegerHolder res = new IntegerHolder(0);

	    _saffile.DeleteSection(section.getName(),section.getType(),res);

	    if (res.value != SAF_SUCCEED &&
		res.value != SAF_SECTION_NOT_FOUND) {
		throw new JException( new StringBuffer(
		    "Error deleting section ")
		    .append(section)
		    .append(" from Jaguar repository: ")
		    .append(getSAFErrString(res.value))
		    .toString());
	    } else
		_deletedSections.remove( section.toString() );
	}
    }

    public void close()
	throws JException
    {
	IntegerHolder result = new IntegerHolder(0);
	// Close reports through the same holder pattern; any code other than SAF_SUCCEED throws.
	_saffile.Close(result);
	if (result.value != SAF_SUCCEED)
	    throw new JException(
		new StringBuffer("Error closing repository: ")
			.append(getSAFErrString(result.value))
			.toString());
    }

    public boolean IsAvalidOsUser(String enduser) throws JException
    {
	IntegerHolder res = new IntegerHolder(0);
	IntegerHolder userexists = new IntegerHolder(0);
	// res carries the call status and userexists the answer; the answer is true only when it
	// equals SAF_SUCCEED, and a failed call throws instead of returning false.
	_saffile.IsAvalidOsUser(enduser, userexists, res);
	if (res.value != SAF_SUCCEED)
	    throw new JException(new StringBuffer("Error while checking user's valididty :").
	    append(enduser).toString());
		
	if (userexists.value == SAF_SUCCEED)
	    return true;
	else
	    return false;
    }

    public boolean IsAvalidOsGroup(String groupname) throws JException
    {
	IntegerHolder res = new IntegerHolder(0);
	IntegerHolder groupexists = new IntegerHolder(0);
	// Same pattern as IsAvalidOsUser: a failed call throws, and the group counts as valid only
	// when groupexists equals SAF_SUCCEED.
	_saffile.IsAvalidOsGroup(groupname, groupexists, res);
	if (res.value != SAF_SUCCEED)
	    throw new JException(new StringBuffer("Error while checking group's valididty :").
	    append(groupname).toString());
		
	if (groupexists.value == SAF_SUCCEED)
	    return true;
	else
	    return false;
    }    

    public boolean IsAMemberOfTheGroup(String groupname, String enduser) throws JException
    {
	IntegerHolder res = new IntegerHolder(0);
	IntegerHolder isamember = new IntegerHolder(0);
	// isamember is set by the remote call, and membership is true only when it equals SAF_SUCCEED.
	_saffile.IsAMemberOfTheGroup(groupname, enduser, isamember, res);
	if (res.value != SAF_SUCCEED)
	    throw new JException(new StringBuffer("Error while finding whether ").
	    append(enduser).append(" is member of the group ").
	    append(groupname).toString());
		
	if (isamember.value == SAF_SUCCEED)
	    return true;
	else
	    return false;
    }    

    public boolean IsAuthorizedForPackage(String enduser, String pkgname) throws JException
    {
	IntegerHolder res = new IntegerHolder(0);
	IntegerHolder isauthorized = new IntegerHolder(0);
	// isauthorized is set by the remote call; only SAF_SUCCEED grants access, and any other value
	// returns false.
	_saffile.IsAuthorizedForPackage(enduser, pkgname, isauthorized, res);
	if (res.value != SAF_SUCCEED)
	    throw new JException(new StringBuffer("Error while checking package(").
	    append(pkgname).append(")").append(" authorization for :").
	    append(enduser).toString());
		
	if (isauthorized.value == SAF_SUCCEED)
	    return true;
	else
	    return false;
    } 
   
    public boolean IsAuthorizedForComponent(String enduser, String pkgname, String cmpnentname) throws JException
    {
	IntegerHolder res = new IntegerHolder(0);
	IntegerHolder isauthorized = new IntegerHolder(0);
	// Same check as the package case, with the component name added to the remote call and to the
	// error text.
	_saffile.IsAuthorizedForComponent(enduser, pkgname, cmpnentname, isauthorized, res);
	if (res.value != SAF_SUCCEED)
	    throw new JException(new StringBuffer("Error while checking component(").
	    append(cmpnentname).append(")").append(" authorization for :").
	    append(enduser).toString());
		
	if (isauthorized.value == SAF_SUCCEED)
	    return true;
	else
	    return false;
    }
    
    public String JaguarServerPlatformName() throws JException
    {
        IntegerHolder res = new IntegerHolder(0);
        IntegerHolder str_len = new IntegerHolder(0);
        StringHolder platformname = new StringHolder("\0\0\0\0\0\0\0\0\0\0");
		
        // The name comes back in platformname with its length in str_len.
        _saffile.JaguarServerPlatformName(platformname, str_len, res);
		
        if (res.value != SAF_SUCCEED)
            throw new JException("Error while getting platform name");

	// Only the first str_len characters are copied, so any trailing content of the holder is
	// dropped; a str_len longer than the returned string makes getChars throw
	// StringIndexOutOfBoundsException.
	char[] tempname = new char[str_len.value];
        platformname.value.getChars(0, str_len.value, tempname, 0);
        
        return (new String(tempname)); 
    }
    
    public String getConnectedServerName() throws JException
    {
        IntegerHolder res = new IntegerHolder(0);
        IntegerHolder str_len = new IntegerHolder(0);
        // The holder's length is passed as the buffer capacity to the remote call below.
        StringHolder servname = new StringHolder(new String(new byte[512]));

        _saffile.JagGetConnectedServerName(servname, servname.value.length(),
        									str_len, res);

        if (res.value != SAF_SUCCEED)
            throw new JException("Error while getting server name");

        // Returned as the holder holds it, without trimming to str_len as the platform name is.
        return servname.value;
    }
    
    public boolean IsUserAndGroupsValidationEnabled() throws JException
    {
        IntegerHolder res = new IntegerHolder(0);
        IntegerHolder val = new IntegerHolder(0);
		
        _saffile.IsUserAndGroupsValidationEnabled(val, res);
		
        if (res.value != SAF_SUCCEED)
            throw new JException("Error while checking whether user & group validation is enabled");
		
	// val is treated like the other yes/no answers: enabled only when it equals SAF_SUCCEED.
	if (val.value == SAF_SUCCEED)
	    return true;
	else
	    return false;
	
    }
    /**
     * Separates name from type in the full section names stored in the repository.
     */
    private static final String TYPESEP_STR = "/";

}
