// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.MailConfiguration
// (absent): the user, sender address and host a mail session resource is opened with.
package com.sun.enterprise.deployment;

public class MailConfiguration
{
    private String username;
    private String mailFrom;
    private String mailHost;

    public MailConfiguration(String username, String mailFrom, String mailHost)
    {
        this.username = username;
        this.mailFrom = mailFrom;
        this.mailHost = mailHost;
    }

    public String getUsername()
    {
        return username;
    }

    public String getMailFrom()
    {
        return mailFrom;
    }

    public String getMailHost()
    {
        return mailHost;
    }

    public String toString()
    {
        return "MailConfiguration " + username + " " + mailFrom + " " + mailHost;
    }
}
