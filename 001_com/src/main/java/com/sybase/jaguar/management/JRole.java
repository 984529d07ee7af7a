package com.sybase.jaguar.management;

import SybCert.BINARYHolder;
import SybCert.SybCertInterfaceOperations;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.config.JSection;
import com.sybase.jaguar.system.ManagementOperations;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * The JRole class represents an J2EE Role object in the repository
 *
 */ 
public class JRole extends JPropertyObject
{
  // Public properties
  public static final String DESCRIPTION_DEF = "";

  // Private
  private JRepository _repository;
  private String _name;


  /**
   * Wraps an existing repository section. The role name comes from that section, and nothing is
   * added to the repository.
   */
  protected JRole(JSection roleSection, JRepository repository)
  {
    _repository = repository;
    _section = roleSection;
    _name = _section.getName();
  }


  /**
   * Creates a new "Role" section in the config file, then registers the role with the repository.
   * A null or empty name throws before anything changes. If addSection throws, addRole is never
   * reached.
   */
  public JRole(String name, JRepository repository) 
         throws DuplicateElementException, JException
  {
    if (name != null && !name.equals(""))
    {
      _repository = repository;
      _section = _repository.getConfigFile().addSection(name, "Role");
      _name = name;
      _repository.addRole(this);
    }
    else
    {
      throw new JException("invalid role name");
    }
  }


  /**
   * Every element must be a JRole, or a ClassCastException is thrown. Names come back in input
   * order, and an empty input gives an empty Vector.
   */
  public static Vector getRoleNames(Vector roleVector)
  {
    Vector result = new Vector();
    for (int i = 0; i < roleVector.size(); i++)
    {
      JRole r = (JRole) roleVector.elementAt(i);
      result.addElement(r.getName());
    }
    return result;
  }


  /**
   * returns the Name of the Role
   */
  public String getName() {
    return _name;
  }


  /**
   * sets the Role's Descriptionattribute
   *
   * @param Description the Descriptionstring for the Role
   *
   * @throws JException
   * Method: setDescription
   * Description:
   *     Sets the Role's Description attribute
   * Arguments:
   *     Description  (String) The String describing the Role
   * Returns:
   *     void
   */
  public void setDescription(String Description) throws JException
  {
    // An invalid value throws before the property is touched, so the old description stays.
    if (!JDefaults.isValidForString(Description))
    {
      throw new JException("Invalid argument");
    }
    else
    {
      super._setProperty("DESCRIPTION", Description);
    }
  }


  /**
   * returns a Stringdescription for the Role
   */
  public String getDescription()
  {
    // An unset description reads as DESCRIPTION_DEF, so callers never get null.
    String rDescription = super._getProperty("DESCRIPTION");
    if (rDescription == null)
      rDescription = DESCRIPTION_DEF;
    return rDescription;
  }


  /**
   * sets the Role's Owner attribute
   *
   * @param Owner the nameString for the Role
   *
   * @throws JException
   * Method: setOwner
   * Description:
   *     Sets the Role's Owner attribute
   * Arguments:
   *     Owner  (String) The String describing the Owner
   * Returns:
   *     void
   */
  public void setOwner(String Owner) throws JException
  {
    // An invalid value throws and leaves the stored owner unchanged.
    if (!JDefaults.isValidForString(Owner))
    {
      throw new JException("Invalid argument");
    }
    else
    {
      super._setProperty("ROLE_OWNER", Owner);
    }
  }


  /**
   * 
   * @return owner  Owner of the role.
   */
  public String getOwner()
  {
    // An unset owner reads as the empty string, never null.
    String Owner = super._getProperty("ROLE_OWNER");
    if (Owner ==  null) Owner = "";
    return Owner;
  }


  /** 
   * Check if the user is already in the Excluded user list for the same  role. 
   * If so the exception is thrown . Otherwise the user  is added to the Authorized Users list of the Role.
   *
   * @param userName Name of the user to be added.
   *
   * @throws JException
   *             If trying to add an already existing user to the role.
   *
   * Method: createAuthorizedUser
   * Description:
   *                  Add Authorized Users List if it's not already there
   *                  and if the user to be added is not in the ExcludedUsers list.
   * Arguments: String userName- Name of the user to be added to the list
   * Returns:
   *                     void
   */
  public void createAuthorizedUser(String userName) throws DuplicateElementException, JException
  { 
   // The duplicate check comes first, so re-adding an existing user always gives
   // DuplicateElementException, even when OS validation would also reject the name.
   if (isInAuthorizedUsersList(userName))  
      throw new DuplicateElementException();
   // The OS lookup runs only when the repository has validation switched on. Otherwise any name
   // reaches the exclusion check.
   if ((_repository.ValidateUsersAndGroups()) && !(_repository.IsAvalidOsUser(userName)))
   {
      throw new JException(userName + " is not a valid OS User!");
   }
   else if (isInExcludedUsersList(userName))
   {
      throw new JException(userName + " is currently in the exclusion list. Remove first!");
   }
   else
   {
      addauthorizedUser(userName);
   }
  }


  /**
   * add the user to be authorized to the repository entry for this role
   *
   * @param userName The user to be added
   *
   * @throws JException
   * Method: addauthorizedUser
   * Description:
   *                  Add the authorized user to the role's attribute.
   * Arguments:
   *                     userName    (String) The user to be added
   * Returns:
   *                     void
   */
  public void addauthorizedUser(String  userName) throws JException
{
  // This method is public and checks only for null. It skips the duplicate, OS and exclusion
  // checks done by createAuthorizedUser, so callers who need the authorized and excluded lists
  // kept disjoint must go through the create method.
  if (userName == null)
  {
    throw new JException("user to be added can't be null");

  }
  else
  {
    super._addToPropertyList("AUTHORIZED_USERS", userName );
  }

}


/**
 * check to see if the specified user is already in the Authorized Users list
 * of the role. If so return true else return false
 */
public boolean isInAuthorizedUsersList(String  userName)
{
      Vector l = new Vector();
      Enumeration e = getRolesAuthorizedUserNames();

      if (e != null)
      {
         while(e.hasMoreElements())
         {
            String element = (String) e.nextElement();
            // This is an exact, case-sensitive match. A null userName never equals an element, so
            // the method returns false rather than throwing.
            if (element.equals(userName))
            {
                return true;
            }
         }
      }
      return false;

}


  /**
   * return the list of user names in the role
   */
  public Enumeration getAuthorizedUserNames()
  {
    // Copies into a fresh Vector, so the caller iterates a snapshot. A missing property list
    // yields an empty enumeration, never null.
    Vector l = new Vector();
    Enumeration e = getRolesAuthorizedUserNames();
    if (e != null)
    {
      while(e.hasMoreElements())
      {
        l.addElement((String) e.nextElement());
      }
    }
    return l.elements();
  }

  protected Enumeration getRolesAuthorizedUserNames()
  {
    return super._getPropertyList("AUTHORIZED_USERS");
  }

  
   /**
            * Method: removeAuthorizedUser
            * Description:
            *                  Deletes the user from the list of authorized users of the role.
            * Arguments:
            *                  userName - the user to be deleted
            *
            * @throws JException
            * Returns:
            *                     void
            */
   public void removeAuthorizedUser(String  userName ) throws JException
   {
      // Checks run in order: null name, then one protected pair, where user 'jagadmin' cannot
      // leave 'Admin Role'. Both names must match exactly and case-sensitively. Any other user or
      // role goes straight to the delete.
      if (userName == null)
      {
            throw new JException("the user to be removed can't be null");

      } 
      else if ((_name.equals("Admin Role")) && (userName.equals("jagadmin")))
      {
            throw new JException("Can't remove user 'jagadmin' from 'Admin Role'");
      }
      else
      {
            super._deleteFromPropertyList("AUTHORIZED_USERS", userName );
      }
   }



  /** 
   * Check if the user is already in the authorized user list for the same  role. 
   * If so the exception is thrown . Otherwise the user  is added to the Excluded Users list of the Role.
   *
   * @param userName Name of the user to be added.
   *
   * @throws JException
   *             If trying to add an already existing user to the role.
   *
   * Method: createExcludedUser
   * Description:
   *                  Add Excluded Users List if it's not already there
   *                  and if the user to be added is not in the AuthorizedUsers list.
   * 
   * Arguments: String userName- Name of the user to be added to the list
   * Returns:
   *                     void
   */
  public void createExcludedUser(String  userName) throws DuplicateElementException, JException
  {
   // Runs the same checks in the same order as createAuthorizedUser. A user cannot be excluded
   // while authorized, and createAuthorizedUser enforces the reverse.
   if ( isInExcludedUsersList(userName))  
   {
      throw new DuplicateElementException();
   }
   else if ((_repository.ValidateUsersAndGroups()) && !(_repository.IsAvalidOsUser(userName)))
   {
      throw new JException(userName + " is not a valid OS User!");
   }
   else if ( isInAuthorizedUsersList(userName))
   {
      throw new JException(userName + " is currently in authorized list. Remove first!");
   }
   else
   {
      addexcludedUser(userName);
   }
  }

  /**
   * add a user to be excluded to the repository entry for this role
   * Parameters:
   *
   * @param  userName -The user to be added
   *
   * @throws JException
   * Method: addexcludedUser
   * Description:
   *                  Add a user to be excluded to the repository entry for this role.
   * Arguments:
   *    userName    (String) The user to be added
   * Returns:
   *                     void
   */
  public void addexcludedUser(String  userName) throws JException
  {
   // Checks only for null. The duplicate, OS and cross-list checks live in createExcludedUser.
   if (userName == null)
   {
     throw new JException("user to be added can't be null");
  
   }
   else
   {
     super._addToPropertyList("EXCLUDED_USERS", userName );
   }
  }


  /**
   * check to see if the specified user is already in the Excluded Users list
   * of the role. If so return true else return false
   */
  public boolean isInExcludedUsersList(String  userName)
  {
   Vector l = new Vector();
   Enumeration e = getRolesExcludedUserNames();
   if (e != null)
   {
      while(e.hasMoreElements())
      {
         String element = (String) e.nextElement();
      
         if (element.equals(userName))
         {
             return true;
         }
      }
   }
   return false;
  }

  
  /**
   * Return the list of excluded user names in the role
   */
  public Enumeration getExcludedUserNames()
  {
    // Same snapshot copy as getAuthorizedUserNames: empty, never null.
    Vector l = new Vector();
    Enumeration e = getRolesExcludedUserNames();
    if (e != null)
    {
      while(e.hasMoreElements())
      {
        l.addElement((String) e.nextElement());
      }
    }
    return l.elements();
  }


  protected Enumeration getRolesExcludedUserNames()
  {
    return super._getPropertyList("EXCLUDED_USERS");
  }


 /**
  * Method: removeExcludedUser
  * Description:
  *                  Deletes the user from the list of excluded users of the role.
  * Arguments:
  *                  userName - the user to be deleted from the excluded list
  *
  * @throws JException
  * Returns:
  *                     void
  */
 public void removeExcludedUser(String  userName ) throws JException
 {
    if (userName == null)
    {
       throw new JException("the user to be removed can't be null");

    } 
    else
    {
        super._deleteFromPropertyList("EXCLUDED_USERS", userName );
    }
 }


 /**
  * Check if the Group is already in the Excluded Group list for the same  role.
  * If so the exception is thrown . Otherwise the Group  is added to the 
  * Authorized Groups list of the Role.
  *
  * @param groupName Name of the group to be added.
  *
  * @throws JException
  *             If trying to add an already existing group to the role.
  *
  * Method: createAuthorizedGroup
  * Description:
  * Add Authorized Groups List if it's not already there
  * and if the group to be added is not in the ExcludedGroups list.
  * Arguments: String groupName- Name of the group to be added to the list
  * Returns:
  *  void
  */
  public void createAuthorizedGroup(String  groupName) throws DuplicateElementException, JException
  { 
   // Same order as createAuthorizedUser: duplicate, then OS group check if enabled, then the
   // exclusion list.
   if (isInAuthorizedGroupsList(groupName))  
      throw new DuplicateElementException();
   if ((_repository.ValidateUsersAndGroups()) && !(_repository.IsAvalidOsGroup(groupName)))
   {
      throw new JException(groupName + " is not a valid OS Group!");
   }
   else if (isInExcludedGroupsList(groupName))
   {
      throw new JException(groupName + " is currently in the exclusion list. Remove first!");
   }
   else
   {
     addauthorizedGroup(groupName);
   }
  }


 /**
  * add the group to be authorized to the repository entry for this role
  * Parameters:
  *
  * @param  groupName The group to be added
  *
  * @throws JException
  * Method: addauthorizedGroup
  * Description:
  *                  Add the authorized group to the role's attribute.
  * Arguments:
  *                     groupName    (String) The group to be added
  * Returns:
  *                     void
  */
  public void addauthorizedGroup(String  groupName) throws JException
  {
    // Checks only for null. The duplicate, OS and cross-list checks live in createAuthorizedGroup.
    if (groupName == null)
    {
      throw new JException("group to be added can't be null");
  
    }
    else
    {
        super._addToPropertyList("AUTHORIZED_GROUPS", groupName );
    }
  }


/**
 * Check to see if the specified group is already in the Authorized Groups list
 * of the role. If so return true else return false
 */
public boolean isInAuthorizedGroupsList(String  groupName)
{
  Vector l = new Vector();
  Enumeration e = getRolesAuthorizedGroupNames();
  if (e != null)
  {
    while(e.hasMoreElements())
    {
      String element = (String) e.nextElement();
      if (element.equals(groupName))
      {
          return true;
      }
    }
  }
  return false;
}


  /**
   * Return the list of group names in the role
   */
  public Enumeration getAuthorizedGroupNames()
  {
    // Same snapshot copy: empty when no groups are set, never null.
    Vector l = new Vector();
    Enumeration e = getRolesAuthorizedGroupNames();
    if (e != null)
    {
      while(e.hasMoreElements())
      {
         l.addElement((String) e.nextElement());
      }
    }
    return l.elements();
  }


  protected Enumeration getRolesAuthorizedGroupNames()
  {
    return super._getPropertyList("AUTHORIZED_GROUPS");
  }

 
 /**
   * Method: removeAuthorizedGroup
   * Description:
   *                  Deletes the group from the list of authorized groups of the role.
   * Arguments:
   *                  groupName - the group to be deleted
   *
   * @throws          JException
   * Returns:
   *                  void
   */
   public void removeAuthorizedGroup(String  groupName) throws JException
   {    
      if (groupName == null)
      {
         throw new JException("the group to be removed can't be null");

      }
      else
      {
           super._deleteFromPropertyList("AUTHORIZED_GROUPS", groupName );
      }
   }    


 /** 
  * Check if the group is already in the authorized group list for the same  role. 
  * If so the exception is thrown . Otherwise the group  is added to the Excluded GroupList of the Role.
  *
  * @param groupName Name of the group to be added.
  *
  * @throws JException
  *             If trying to add an already existing group to the role.
  *
  * Method: createExcludedGroup
  * Description:
  *                  Add Excluded Groups List if it's not already there
  *                  and if the group to be added is not in the AuthorizedGroups list.
  * 
  * Arguments: String groupName- Name of the group to be added to the list
  * Returns:
  *                     void
  */
 public void createExcludedGroup(String  groupName) throws DuplicateElementException, JException
 {
   // Duplicate, then OS group check if enabled, then the authorized list. Together with
   // createAuthorizedGroup this keeps the two group lists disjoint.
   if ( isInExcludedGroupsList(groupName))  
   {
      throw new DuplicateElementException();
   }
   else if ((_repository.ValidateUsersAndGroups()) && !(_repository.IsAvalidOsGroup(groupName)))
   {
      throw new JException(groupName + " is not a valid OS Group!");
   }
   else if ( isInAuthorizedGroupsList(groupName))
   {
      throw new JException(groupName + " is currently in authorized list. Remove first!");
   }
   else
   {
      addexcludedGroup(groupName);
   }
 }


 /**
  * add a group to be excluded to the repository entry for this role
  * Parameters:
  *
  * @param  groupName -The group to be added
  *
  * @throws JException
  * Method: addexcludedGroup
  * Description:
  *          Add a group to be excluded to the repository entry for this role.
  * Arguments:
  *                     groupName    (String) The group to be added
  * Returns:
  *                     void
  */
 public void addexcludedGroup(String  groupName) throws JException
 {
   // Checks only for null. The duplicate, OS and cross-list checks live in createExcludedGroup.
   if (groupName == null)
   {
      throw new JException("group to be added can't be null");
  
   }
   else
   {
      super._addToPropertyList("EXCLUDED_GROUPS", groupName );
   }
  }


 /**
  * check to see if the specified group is already in the Excluded Groups list
  * of the role. If so, the method returns true else it returns false.
  */
 public boolean isInExcludedGroupsList(String  groupName)
 {
    Vector l = new Vector();
    // Walks the copy from getExcludedGroupNames rather than the raw list. The result is the same,
    // at the cost of one extra copy.
    Enumeration e = getExcludedGroupNames();
    if (e != null)
    {  
      while(e.hasMoreElements())
      {    
         String element = (String) e.nextElement();

         if (element.equals(groupName))
         {
            return true;
         }
      }
    }
    return false;
 }

 
 /**
  * Return the list of excluded group names in the role
  */
  public Enumeration getExcludedGroupNames()
  {
    // Same snapshot copy: empty when no groups are excluded, never null.
    Vector l = new Vector();
    Enumeration e = getRolesExcludedGroupNames();
    if (e != null)
    {
       while(e.hasMoreElements())
       {
          l.addElement((String) e.nextElement());
       }
    }
    return l.elements();
 }
 

  protected Enumeration getRolesExcludedGroupNames()
  {
    return super._getPropertyList( "EXCLUDED_GROUPS" );
  }


 /**
  * Method: removeExcludedGroup
  * Description:
  *                  Deletes the group from the list of Excluded Groups of the role.
  * Arguments:
  *                  groupName - the group to be deleted
  *
  * @throws JException
  * Returns:
  *                     void
  */
  public void removeExcludedGroup(String  groupName ) throws JException
  {
    if (groupName == null)
    {
      throw new JException("the group to be removed can't be null");
 
    } 
    else
    {
      super._deleteFromPropertyList("EXCLUDED_GROUPS", groupName );
    }
  }    


  /**
   * Check if the digital ID is already in the authorized digital ID list for the
   * same role. If so, the  exception is thrown. Otherwise, the digital ID is
   * added to the Authorized digital ID list of the Role.
   *
   * @param digitalId The certificate to be added.
   *
   * @throws DuplicateElementException
   *  If trying to add an already existing authorized digital ID to the role.
   * @throws JException
   *  If trying to add a digital ID that crosses with the exclusion list or if
   *  call to certificate interface method proved to be unsuccessful.
   *
   * Method: createAuthorizedDigitalID
   * Description:
   *                  Add Authorized Digital ID  List if it's not already there
   *                  and if the digital ID to be added is not in
   *                  the ExcludedDigitalIDs list.
   * Arguments: String digitalId The certificate to be added
   * Returns:
   *                     void
   */
  public void createAuthorizedDigitalID(String  digitalId) 
   throws DuplicateElementException, JException
  {
   // The duplicate check comes first (DuplicateElementException), then the cross-list test
   // (JException). Unlike users and groups, digital IDs get no OS validation.
   if (isInAuthorizedDigitalIDsList(digitalId))  
      throw new DuplicateElementException();
   if (isInExcludedDigitalIDsList(digitalId))
   {
      throw new JException(digitalId + " is currently in the exclusion list. " +
      "Remove first!");
   }
   else
   {
      addauthorizedDigitalID(digitalId);
   }
  }


 /**
  * Add the digital ID to be authorized to the repository entry for this role
  *
  * @param digitalId The certificate to be added
  *
  * @throws JException
  * Method: addauthorizedDigitalID
  * Description:
  *   Add the authorized digital ID to the role's attribute.
  * Arguments:
  *   digitalId  The certificate to be added. The digest is first extracted
  *   from the certificate, and then written to the repository
  */
  public void addauthorizedDigitalID(String digitalId) throws JException
  {
    if (digitalId == null)
      throw new JException("digital ID to be added can't be null");
    else
    {
      StringHolder sHolder = new StringHolder();  // Digest of the certificate
      IntHolder i1Holder = new IntHolder();       // Error code
      StringHolder s1Holder = new StringHolder(); // Error message
      BINARYHolder bHolder = new BINARYHolder();  // The certificate
      // The certificate is turned into a digest before storing. A failed conversion throws with
      // the interface's error text and leaves the list unchanged. getTokenReference can itself
      // throw JException here.
      SybCertInterfaceOperations certInterface = _repository.getSybCertInterface();
      if (!certInterface.GetCertificateDigest(_repository.getTokenReference(), digitalId,
												sHolder, bHolder, i1Holder))
      {
         certInterface.GetErrMsg(i1Holder.value, s1Holder);
         throw new JException("addAuthorizedDigitalID failed: " + s1Holder.value);
      }
      else
      {
         // The list holds the trimmed digest, never the certificate itself. The membership checks
         // and removeAuthorizedDigitalID trim the digest the same way, so changing the trim here
         // alone would leave entries that can no longer be found or removed.
         super._addToPropertyList("AUTHORIZED_DIGITALIDS", (sHolder.value).trim());
      }
   }
  }

  /**
   * Check to see if the specified digital ID is already in the Authorized
   * digital IDs list of the role. If so, return true else return false.
   *
   * @param digitalId The certificate to be checked
   */
  public boolean isInAuthorizedDigitalIDsList(String digitalId)
  {
   Vector l = new Vector();
   StringHolder sHolder = new StringHolder();  // Digest of the certificate
   IntHolder i1Holder = new IntHolder();       // Error code
   StringHolder s1Holder = new StringHolder(); // Error message
   BINARYHolder bHolder = new BINARYHolder();  // The certificate
   int tokenRef = 0;
   SybCertInterfaceOperations certInterface = _repository.getSybCertInterface();
   try
   {
    tokenRef = _repository.getTokenReference();
   }
   catch (JException je)
   {
    // A failed token lookup reads as "not listed" instead of throwing. createAuthorizedDigitalID
    // then goes on to addauthorizedDigitalID, which calls getTokenReference without a catch, so
    // the failure surfaces there as a JException.
    return false;
   }
   // The certificate is reduced to its digest before comparing, because the list holds digests.
   // Two different certificate strings with the same digest therefore count as the same entry.
   if (!certInterface.GetCertificateDigest(tokenRef, digitalId,
												sHolder, bHolder, i1Holder))
   {
      certInterface.GetErrMsg(i1Holder.value, s1Holder);
      System.out.println("isInAuthorizedDigitalIDsList failed: " + s1Holder.value);
	  // A digest failure also returns false rather than throwing. The caller hears of it only when
	  // the add or remove step's own digest call fails and throws.
	  return false;
   }
	
   digitalId = (sHolder.value).trim(); // digitalId is now 'digest'
   Enumeration e = getRolesAuthorizedDigitalIDNames();
   if (e != null)
   {
      while(e.hasMoreElements())
      {
        String element = (String) e.nextElement();

        if (element.equals(digitalId))
        {
            return true;
        }
      }
   }
   return false;
  }


  /**
   * Return the certificates of the authorized digital IDs in the role.
   */
  public Enumeration getAuthorizedDigitalIDNames()
  {
    Vector l = new Vector();
    Enumeration e = getRolesAuthorizedDigitalIDNames();
    if (e != null)
    {
      while(e.hasMoreElements())
      {
				 String digest = (String) e.nextElement();
         StringHolder sHolder = new StringHolder();  // The certificate
         IntHolder i1Holder = new IntHolder();       // Error code
         StringHolder s1Holder = new StringHolder(); // Error message
         int tokenRef = 0;
         SybCertInterfaceOperations certInterface = _repository.getSybCertInterface();
         try
         {
            tokenRef = _repository.getTokenReference();
         }
         catch (JException je)
         {
            // One failed lookup discards the whole result. The method returns null, not a partial
            // list, so callers must check for null as well as for an empty enumeration.
            return null;
         }
         					
         // Maps each stored digest back to its certificate. The result holds certificates, while
         // the stored list and every add, remove and membership check work on digests.
         if (!certInterface.GetCertificateByDigest(tokenRef, digest, sHolder, i1Holder))
         {
            certInterface.GetErrMsg(i1Holder.value, s1Holder);
            // Same rule: any digest that cannot be mapped back to a certificate makes the whole
            // result null.
            return null;
         }
         l.addElement((Object)sHolder.value);  // Store the certificate
      }
    }
    return l.elements();
  }


  protected Enumeration getRolesAuthorizedDigitalIDNames()
  {
    return super._getPropertyList("AUTHORIZED_DIGITALIDS");
  }

 
  /**
   * Method: removeAuthorizedDigitalID
   * Description:
   *                  Deletes the digital ID from the list of authorized
   *                  digital IDs of the role.
   * Arguments:
   *   digitalId The certificate to be removed from the role
   */
  public void removeAuthorizedDigitalID(String  digitalId ) throws JException
  {
     if (digitalId == null)
     {
       throw new JException("the digital ID to be removed can't be null");
     }
     else
     {
       StringHolder sHolder = new StringHolder();  // Digest of the certificate
       IntHolder i1Holder = new IntHolder();       // Error code
       StringHolder s1Holder = new StringHolder(); // Error message
       BINARYHolder bHolder = new BINARYHolder();  // The certificate
       SybCertInterfaceOperations certInterface = _repository.getSybCertInterface();
       // Removal takes a certificate, not a digest, and goes through the same digest-and-trim
       // conversion as adding. Only then does the value match what the list holds.
       if (!certInterface.GetCertificateDigest(_repository.getTokenReference(),
													digitalId, sHolder, bHolder, i1Holder))
       {
           certInterface.GetErrMsg(i1Holder.value, s1Holder);
           throw new JException("removeAuthorizedDigitalID failed: " + s1Holder.value);
       }
       else
       {
           super._deleteFromPropertyList("AUTHORIZED_DIGITALIDS", 
				(sHolder.value).trim());
       }	
  	 }
  }



  /** 
   * Check if the digital ID is already in the excluded digital ID list for the
   * same role. If so, the  exception is thrown. Otherwise, the digital ID is
   * added to the Excluded digital IDs list of the Role.
   *
   * @param digitalId The certificate to be added
   * @throws DuplicateElementException
   *         If trying to add an already existing digital ID to the role.
   * @throws JException
   *         If trying to add a digital ID that crosses with the authorized list
	  *         or if call to certificate interface method proved to be
	  *         unsuccessful.
   *
   * Method: createExcludedDigitalID
   * Description:
   *                  Add Excluded Digital IDs List if it isn't already there.
   *                  and if the digital ID to be added is not in
   *                  the AuthorizedDigitalIDs list.
   * 
   * Arguments:
   *                     digitalId- The certificate to be added to the list
   * Returns:
   *                     void
   */
  public void createExcludedDigitalID(String  digitalId)
   throws DuplicateElementException, JException
  {
   // The order mirrors createAuthorizedDigitalID: duplicate first, then the cross-list test.
   // Digital IDs get no OS validation.
   if ( isInExcludedDigitalIDsList(digitalId))  
   {
      throw new DuplicateElementException();
   }
   else if ( isInAuthorizedDigitalIDsList(digitalId))
   {
      throw new JException(digitalId + " is currently in authorized list. Remove first!");
   }
   else
   {
      addexcludedDigitalID(digitalId);
   }
  }


 /**
  * add a digital ID to be excluded to the repository entry for this role
  * 
  * @param digitalId The certificate to be added.
	 * 
  * @throws JException
  * Method: addexcludedDigitalID
  * Description:
  *          Add a digital ID to be excluded to the repository entry for this role.
  * Arguments:
  *     digitalId    (Digital ID Certificate) The digital ID to be added
  */
  public void addexcludedDigitalID(String digitalId) throws JException
  {
   if (digitalId == null)
     throw new JException("digital ID to be added can't be null");
   else
   {
      StringHolder sHolder = new StringHolder();  // Digest of the certificate
      IntHolder i1Holder = new IntHolder();       // Error code
      StringHolder s1Holder = new StringHolder(); // Error message
      BINARYHolder bHolder = new BINARYHolder();  // The certificate
      SybCertInterfaceOperations certInterface = _repository.getSybCertInterface();
      // Same conversion as addauthorizedDigitalID. A failure throws and stores nothing.
      if (!certInterface.GetCertificateDigest(_repository.getTokenReference(), digitalId,
															sHolder, bHolder, i1Holder))
      {
         certInterface.GetErrMsg(i1Holder.value, s1Holder);
         throw new JException("addexcludedDigitalID failed: " + s1Holder.value);
      }
      else
      {
         super._addToPropertyList("EXCLUDED_DIGITALIDS", (sHolder.value).trim());
      }
   }
  }


 /**
  * Check to see if the specified digital ID is already in the Excluded digital
  * IDs list of the role. If so, the method returns true, else returns false.
  *
  * @param digitalId The certificate to be checked
  */
 public boolean isInExcludedDigitalIDsList(String  digitalId)
 {
    Vector l = new Vector();
    StringHolder sHolder = new StringHolder();  // Digest of the certificate
    IntHolder i1Holder = new IntHolder();       // Error code
    StringHolder s1Holder = new StringHolder(); // Error message
    BINARYHolder bHolder = new BINARYHolder();  // The certificate
    int tokenRef = 0;
    SybCertInterfaceOperations certInterface = _repository.getSybCertInterface();
    try
    {
	   tokenRef = _repository.getTokenReference();
    }
   catch (JException je)
   {
	   // As in isInAuthorizedDigitalIDsList, a missing token reference reads as "not listed". The
	   // add step that follows calls getTokenReference uncaught and throws instead.
	   return false;
   }
    if (!certInterface.GetCertificateDigest(tokenRef, digitalId,
												sHolder, bHolder, i1Holder))
    {
		certInterface.GetErrMsg(i1Holder.value, s1Holder);
		// Digest failure reads as "not listed" here too, and nothing is printed.
		return false;
    }
	
  digitalId = (sHolder.value).trim();  // digitalId is now 'digest'

  Enumeration e = getRolesExcludedDigitalIDNames();
  if (e != null)
  {  
	  while(e.hasMoreElements())
	  {    
		  String element = (String) e.nextElement();

		  if (element.equals(digitalId))
		  {
			  return true;
		  }
	  }
  }
  return false;
 }

 
 /**
  * Returns the certificates of the digital IDs in the excluded digital
  * IDs list.
  */
  public Enumeration getExcludedDigitalIDNames()
  {
    Vector l = new Vector();
    Enumeration e = getRolesExcludedDigitalIDNames();
    if (e != null)
    {
       while(e.hasMoreElements())
       {		
           String digest = (String) e.nextElement();
           StringHolder sHolder = new StringHolder();  // The certificate
           IntHolder i1Holder = new IntHolder();       // Error code
           StringHolder s1Holder = new StringHolder(); // Error message
           int tokenRef = 0;
           SybCertInterfaceOperations certInterface = _repository.getSybCertInterface();
           try
           {
                tokenRef = _repository.getTokenReference();
           }
           catch (JException je)
           {
                // Any failure returns null for the whole list, as in getAuthorizedDigitalIDNames.
                return null;
           }
           					
           // Digests are mapped back to certificates one at a time; any failure gives null for the
           // whole list.
           if (!certInterface.GetCertificateByDigest(tokenRef, digest,
																			sHolder, i1Holder))
           {
                certInterface.GetErrMsg(i1Holder.value, s1Holder);
                return null;
           }
           
           l.addElement((Object) sHolder.value);
       }
    }
    return l.elements();
  }


  protected Enumeration getRolesExcludedDigitalIDNames()
  {
    return super._getPropertyList( "EXCLUDED_DIGITALIDS" );
  }


  /**
  *
  * Method: removeExcludedDigitalID
  * Description:
  *                  Deletes the digital ID from the list of Excluded digital IDs
  *                  for the role.
  * Arguments:
  *                  digitalId - the certificate to be removed
  */
  public void removeExcludedDigitalID(String  digitalId ) throws JException
  {
    if (digitalId == null)
    {
      throw new JException("the digital ID to be removed can't be null");
    } 
    else
    {
      StringHolder sHolder = new StringHolder();  // The digest of the certificate
      IntHolder i1Holder = new IntHolder();       // Error code in case of any
      StringHolder s1Holder = new StringHolder(); // Error message
      BINARYHolder bHolder = new BINARYHolder();  // The actual certificate
      SybCertInterfaceOperations certInterface = _repository.getSybCertInterface();
      // As in removeAuthorizedDigitalID, the certificate is converted to its trimmed digest before
      // deleting, because that is the stored form.
      if (!certInterface.GetCertificateDigest(_repository.getTokenReference(),
													digitalId, sHolder, bHolder, i1Holder))
      {
         certInterface.GetErrMsg(i1Holder.value, s1Holder);
         throw new JException("removeExcludedDigitalID failed: " + s1Holder.value);
      }
      else
      {
         super._deleteFromPropertyList("EXCLUDED_DIGITALIDS", (sHolder.value).trim()); 
      }	
    }
  }    


  /**
   * return a list of servers for which this role is used
  */
  public Enumeration getServers()
  {
    // Keyed by server name, so each server appears once. The break stops scanning that server's
    // role names after the first match. Hashtable order means the result has no particular
    // ordering.
    Hashtable hash = new Hashtable();
    Enumeration e = _repository.getServers();
    while (e.hasMoreElements())
    {
      JServer server = (JServer) e.nextElement();
      Enumeration rnames = server.getRoleNames();
      if (rnames != null)
      {
        while (rnames.hasMoreElements())
        {
          String rname = (String) rnames.nextElement();
          if (rname.equals(getName()))
          {
            hash.put(server.getName(), (Object) server);
            break;
          }
        }
      }
    }
    return hash.elements();
  }


  /**
   * return a list of packages for which this role is used
  */
  public Enumeration getPackages()
  {
    // Keyed by package name, with one entry per package. The result order is not defined.
    Hashtable hash = new Hashtable();
    Enumeration e = _repository.getPackages();
    while(e.hasMoreElements())
    {
      JPackage jp = (JPackage) e.nextElement();
      Enumeration rnames = jp.getRoleMembershipNames();
      if (rnames != null)
      {
        while(rnames.hasMoreElements())
        {
          String rname = (String) rnames.nextElement();
          if (rname.equals(getName()))
          {
            hash.put(jp.getName(), (Object) jp);
            break;
          }
        }
      }
    }
    return hash.elements();
  }


  /**
   * return a list of components for which this role is used
  */
  public Enumeration getComponents()
  {
    // Walks every component of every package. Entries are keyed by component name, so a name
    // appears at most once in the result.
    Hashtable hash = new Hashtable();
    Enumeration ep = _repository.getPackages();
    while (ep.hasMoreElements())
    {
      JPackage jp = (JPackage) ep.nextElement();
      Enumeration ec = jp.getComponents();
      while(ec.hasMoreElements())
      {
        JComponent comp = (JComponent) ec.nextElement();
        Enumeration rnames = comp.getRoleMembershipNames();
        if (rnames != null)
        {
          while(rnames.hasMoreElements())
          {
            String rname = (String) rnames.nextElement();
            if (rname.equals(getName()))
            {
              hash.put(comp.getName(), (Object) comp);
              break;
            }
          }
        }
      }
    }
    return hash.elements();
  }


  /**
   * return a list of methods for which this role is used
  */
  public Enumeration getMethods()
  {
    Hashtable hash = new Hashtable();
    // A JException while reading components or methods prints the trace and returns null for the
    // whole result, not a partial list.
    try {
      Enumeration ec = _repository.getComponents();
      while (ec.hasMoreElements())
      {
        JComponent comp = (JComponent) ec.nextElement();

        Enumeration em = comp.getMethods();
        while (em.hasMoreElements()) {
          JMethod method = (JMethod) em.nextElement();
          Enumeration rnames = method.getRoleMembershipNames();
          if (rnames != null)
          {
            while(rnames.hasMoreElements())
            {
              String rname = (String) rnames.nextElement();
              if (rname.equals(getName()))
              {
                hash.put(method.getFullName(), (Object) method);
                break;
              }
            }
          }
        }
      }
    } catch (JException e) { e.printStackTrace(); return null; }
    return hash.elements();
  }


      /**
       * Method refreshPermissionCache calls external refresh on permission cache 
       * after changes made to role.
       *
       * @return void
       */
      public void refreshPermissionCache()
      {
	 // A missing management interface makes this a silent no-op. No mutator in this class calls
	 // it, so after changing the lists the caller decides when to refresh.
	 ManagementOperations jms = _repository.getJaguarManagementInterface();
	 if (jms != null)
	     jms.refresh ("PermissionCache", "");
      }

}


/*
 * Operation:
 *  removeAuthorizedGroup
 *  
 * Argument 1: 
 *  groupName (String)
 *      The name of the group to be removed.
 *
 *
 *
 */


/*
 * Operation:
 *  removeExcludedGroup
 *  
 * Argument 1: 
 *  groupName (String)
 *      The name of the group to be removed.
 *
 *
 *
 */


/*
 * Operation:
 *  removeExcludedUser
 *  
 * Argument 1: 
 *  userName (String)
 *      The name of the user to be removed.
 *
 *
 *
 */

/*
 * Operation:
 *  removeAuthorizedUser
 *  
 * Argument 1: 
 *  userName (String)
 *      The name of the user to be removed.
 *
 *
 *
 */

/*
 * Operation:
 *  getAuthorizedGroupNames
 *
 *
 * Result:
 *  names (list of strings)
 *      Return the names of the groups in the role
 *
 */

/*
 * Operation:
 *  getExcludedGroupNames
 *
 *
 * Result:
 *  names
 *      Return the names of the Excluded groups
 *
 */

/*
 * Operation:
 *  getAuthorizedUserNames
 *
 *
 * Result:
 *  names (list of strings)
 *      Return the names of the users in the role
 *
 */

/*
 * Operation:
 *  getExcludedUserNames
 *
 *
 * Result:
 *  names
 *      Return the names of the Excluded users
 *
 */

/*
 * Operation:
 * getServers
 *
 * Result:
 * servers ( Enumeration of server objects )
 *
 */

/*
 *
 *  getPackages
 *
 *
 * Result:
 *  getPackages ( Enumeration of package objects )
 *      Return the list of packages associated
 *      with this role.
 *
 */

/*
 *
 *  getComponents
 *
 *
 * Result:
 *  components ( Enumeration of component objects )
 *      Return the list of components associated with this role.
 *
 */

/*
 *
 *  getMethods
 *
 *
 * Result:
 *  methods ( Enumeration of method objects )
 *      Return the list of methods associated with this role.
 *
 */

/*
 * Operation:
 *  getDescription
 *
 *
 * Result:
 *  description 
 *      Return the Description of the role
 *
 */

/*
 * Operation:
 *  setDescription
 *
 * Argument 1:
 *  description (String)
 *      Set the Description of the role
 *
 */

/*
 * Operation:
 *  getOwner
 *
 * Result:
 * Owner String
 */
/*
 * Operation:
 *  setOwner
 *
 * Argument:
 * owner String
 *
 */

/*
 * Operation:
 * getName
 *
 * Result:
 * Name  String
 *
 */

/*
 * Operation:
 * removeAuthorizedDigitalID
 *
 * Argument:
 * digitalID String
 *
 * Exception:
 * JException
 */
 
/*
 * Operation:
 * createAuthorizedDigitalID
 *
 * Argument:
 * digitalID String
 *
 * Exception:
 * JException
 */


/*
 * Operation:
 * addexcludedDigitalID
 *
 * Argument:
 * digitalID String
 *
 * Exception:
 * JException
 */

/*
 * Operation:
 * createExcludedDigitalID
 *
 * Argument:
 * digitalID String
 *
 *
 * Exception:
 * JException
 */

/*
 * Operation:
 * removeExcludedDigitalID
 *
 * Argument:
 * digitalID String
 *
 *
 * Exception:
 * JException
 */

/*
 * Operation:
 *  getAuthorizedDigitalIDNames
 *
 *
 * Result:
 *  certificates (list of strings)
 *      Return the certificates of the authorized digital IDs in the role
 *
 */

/*
 * Operation:
 *  getExcludedDigitalIDNames
 *
 *
 * Result:
 *  certificates
 *      Return the certificates of the Excluded digital IDs
 *
 */
