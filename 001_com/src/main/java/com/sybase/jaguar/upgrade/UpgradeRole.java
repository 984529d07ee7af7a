/*
 * Copies one existing JRole into a target JRepository, creating the role there or reusing one of
 * the same name. setRoleProperties merges by addition only: description and owner are overwritten
 * when they differ, and each authorized or excluded user and group missing from the target is
 * created, while entries found only on the target stay. Any failure during the merge logs the
 * message, prints the stack trace and ends the process with status 1.
 */
package com.sybase.jaguar.upgrade;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JRole;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;

public class UpgradeRole
{
    private JRole _jRole = null;
    private Logger _log = null;

    public UpgradeRole(JRole jRole, Logger log)
    {
        _jRole = jRole;
        _log = log;
    }

    public void computeNewProperties()
    {
    }

    public void addToConfigFile(JRepository jRepository)
        throws JException
    {
        _log.logMessage("Adding Role: " + _jRole.getName());
        JRole role = null;
        try
            {
                // When the constructor reports a duplicate name, the existing role is fetched
                // instead, so a role already present is updated rather than rejected.
                role = new JRole(_jRole.getName(), jRepository);
            }
        catch (DuplicateElementException e)
            {
                role = jRepository.getRole(_jRole.getName());
            }
        setRoleProperties(_jRole, role);
    }

    public void setRoleProperties(JRole oldRole, JRole newRole)
    {
        try
            {
                // Setters run only on a difference, so an identical role gets no writes.
                if (!newRole.getDescription().equals(oldRole.getDescription()))
                    {
                        newRole.setDescription(oldRole.getDescription());
                    }
                if (!newRole.getOwner().equals(oldRole.getOwner()))
                    {
                        newRole.setOwner(oldRole.getOwner());
                    }
                String name;
                Enumeration names = oldRole.getAuthorizedUserNames();
                // The membership check before each create avoids adding a name twice; the same
                // pattern repeats for authorized groups, excluded users and excluded groups.
                while (names.hasMoreElements())
                    {
                        name = (String)names.nextElement();
                        if (!newRole.isInAuthorizedUsersList(name))
                            {
                                newRole.createAuthorizedUser(name);
                            }
                    }
                names = oldRole.getAuthorizedGroupNames();
                while (names.hasMoreElements())
                    {
                        name = (String)names.nextElement();
                        if (!newRole.isInAuthorizedGroupsList(name))
                            {
                                newRole.createAuthorizedGroup(name);
                            }
                    }
                names = oldRole.getExcludedUserNames();
                while (names.hasMoreElements())
                    {
                        name = (String)names.nextElement();
                        if (!newRole.isInExcludedUsersList(name))
                            {
                                newRole.createExcludedUser(name);
                            }
                    }
                names = oldRole.getExcludedGroupNames();
                while (names.hasMoreElements())
                    {
                        name = (String)names.nextElement();
                        if (!newRole.isInExcludedGroupsList(name))
                            {
                                newRole.createExcludedGroup(name);
                            }
                    }
            }
        catch (Exception e)
            {
                _log.logMessage(e.getMessage());
                e.printStackTrace();
                System.exit(1);
            }
    }
}
