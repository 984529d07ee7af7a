// Stand-in for the J2EE reference implementation's com.sun.enterprise.util.DescriptorGenerator
// (absent): the sample descriptors the deployment descriptor nodes' mains write and read back, a
// small bank: a session bean Teller and an entity bean Account, a web application with two
// servlets, an application client, and the application that holds them.
package com.sun.enterprise.util;

import com.sun.enterprise.deployment.Application;
import com.sun.enterprise.deployment.ApplicationClientArchivist;
import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.AuthorizationConstraintImpl;
import com.sun.enterprise.deployment.ConnectionCacheDescriptor;
import com.sun.enterprise.deployment.ContainerTransaction;
import com.sun.enterprise.deployment.EjbBundleArchivist;
import com.sun.enterprise.deployment.EjbBundleDescriptor;
import com.sun.enterprise.deployment.EjbDescriptor;
import com.sun.enterprise.deployment.EjbEntityDescriptor;
import com.sun.enterprise.deployment.EjbExternalDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.EjbSessionDescriptor;
import com.sun.enterprise.deployment.EnvironmentProperty;
import com.sun.enterprise.deployment.ErrorPageDescriptorImpl;
import com.sun.enterprise.deployment.FieldDescriptor;
import com.sun.enterprise.deployment.LoginConfigurationImpl;
import com.sun.enterprise.deployment.MethodDescriptor;
import com.sun.enterprise.deployment.MimeMappingDescriptor;
import com.sun.enterprise.deployment.ResourceReferenceDescriptor;
import com.sun.enterprise.deployment.RoleReference;
import com.sun.enterprise.deployment.SecurityConstraintImpl;
import com.sun.enterprise.deployment.SecurityRoleDescriptor;
import com.sun.enterprise.deployment.ServletDescriptorImpl;
import com.sun.enterprise.deployment.UserDataConstraintImpl;
import com.sun.enterprise.deployment.WebBundleArchivist;
import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sun.enterprise.deployment.WebResourceCollectionImpl;
import com.sun.enterprise.resource.ResourcePrincipal;
import com.sun.enterprise.security.PrincipalImpl;
import com.sun.enterprise.security.acl.Group;
import com.sun.enterprise.security.acl.Role;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class DescriptorGenerator
{
    public static EjbSessionDescriptor getDefaultEjbSessionDescriptor()
    {
        EjbSessionDescriptor teller = new EjbSessionDescriptor();
        teller.setName("Teller");
        teller.setDescription("Moves money between accounts");
        teller.setHomeClassName("bank.TellerHome");
        teller.setRemoteClassName("bank.Teller");
        teller.setEjbClassName("bank.TellerBean");
        teller.setSessionTypeString("Stateless");
        teller.setTransactionType("Container");
        teller.setJndiName("bank/Teller");
        teller.addEnvironmentProperty(new EnvironmentProperty("maxTransfer", "10000", "Largest transfer", "java.lang.Integer"));
        ResourceReferenceDescriptor database = new ResourceReferenceDescriptor("jdbc/BankDB", "The accounts", "javax.sql.DataSource");
        database.setJndiName("BankCache");
        database.setResourcePrincipal(new ResourcePrincipal("teller", "tellerpass"));
        teller.addResourceReferenceDescriptor(database);
        RoleReference role = new RoleReference("clerk", "Whoever runs a transfer");
        role.setValue("teller");
        teller.addRoleReference(role);
        return teller;
    }

    public static EjbBundleDescriptor getDefaultEjbBundleDescriptor()
    {
        EjbBundleDescriptor bundle = new EjbBundleDescriptor();
        bundle.setName("BankBeans");
        bundle.setDescription("The beans of the bank");
        EjbSessionDescriptor teller = getDefaultEjbSessionDescriptor();
        EjbEntityDescriptor account = new EjbEntityDescriptor();
        account.setName("Account");
        account.setHomeClassName("bank.AccountHome");
        account.setRemoteClassName("bank.Account");
        account.setEjbClassName("bank.AccountBean");
        account.setPersistenceType("Container");
        account.setPrimaryKeyClassName("java.lang.String");
        account.setReentrant("False");
        account.setJndiName("bank/Account");
        Set fields = new HashSet();
        fields.add(new FieldDescriptor("id", "The account number"));
        fields.add(new FieldDescriptor("balance", ""));
        account.setPersistentFields(fields);
        account.setPrimaryKeyField(new FieldDescriptor("id", ""));
        bundle.addEjb(teller);
        bundle.addEjb(account);
        teller.addEjbReferenceDescriptor(new EjbReferenceDescriptor("ejb/Account", "The accounts moved between", account));
        Role tellerRole = new Role("teller");
        tellerRole.setDescription("Bank staff");
        bundle.addRole(tellerRole);
        bundle.addRole(new Role("customer"));
        teller.addPermissionedRoleFor(tellerRole, new MethodDescriptor("*", "", null, ""));
        account.addPermissionedRoleFor(new Role("customer"), new MethodDescriptor("getBalance", "", new String[0], "Remote"));
        teller.getMethodContainerTransactions().put(new MethodDescriptor("transfer", "",
            new String[] { "java.lang.String", "java.lang.String", "double" }, "Remote"), new ContainerTransaction("Required", ""));
        return bundle;
    }

    public static WebBundleDescriptor getDefaultWebBundleDescriptor()
    {
        WebBundleDescriptor web = new WebBundleDescriptor();
        web.setName("BankWeb");
        web.setDescription("The bank's web pages");
        web.setContextRoot("/bank");
        web.setSessionTimeout(30);
        web.addContextParameter(new EnvironmentProperty("currency", "EUR", ""));
        ServletDescriptorImpl balance = new ServletDescriptorImpl();
        balance.setName("Balance");
        balance.setCanonicalName("BalanceServlet");
        balance.setClassName("bank.web.BalanceServlet");
        balance.addUrlPattern("/balance");
        balance.addInitializationParameter(new EnvironmentProperty("decimals", "2", ""));
        balance.setLoadOnStartUp(1);
        balance.addSecurityRoleReference("holder", "customer", "");
        ServletDescriptorImpl transfer = new ServletDescriptorImpl();
        transfer.setName("Transfer");
        transfer.setCanonicalName("TransferServlet");
        transfer.setClassName("bank.web.TransferServlet");
        transfer.addUrlPattern("/transfer");
        transfer.addUrlPattern("/transfer/*");
        web.addWebComponentDescriptor(balance);
        web.addWebComponentDescriptor(transfer);
        web.addMimeMapping(new MimeMappingDescriptor("csv", "text/csv"));
        web.addWelcomeFile("index.html");
        ErrorPageDescriptorImpl notFound = new ErrorPageDescriptorImpl();
        notFound.setErrorCode(404);
        notFound.setLocation("/missing.html");
        web.addErrorPageDescriptor(notFound);
        web.addTagLibConfiguration("/bank-tags", "/WEB-INF/bank.tld");
        web.addResourceReference("jdbc/BankDB", "", "javax.sql.DataSource", ResourceReferenceDescriptor.CONTAINER_AUTHORIZATION);
        SecurityConstraintImpl constraint = new SecurityConstraintImpl();
        WebResourceCollectionImpl pages = new WebResourceCollectionImpl();
        pages.setName("transfers");
        pages.addUrlPattern("/transfer/*");
        pages.addHttpMethod("POST");
        constraint.addWebResourceCollection(pages);
        AuthorizationConstraintImpl customers = new AuthorizationConstraintImpl();
        customers.addSecurityRole(new SecurityRoleDescriptor("customer", ""));
        constraint.setAuthorizationConstraint(customers);
        UserDataConstraintImpl confidential = new UserDataConstraintImpl();
        confidential.setTransportGuarantee("CONFIDENTIAL");
        constraint.setUserDataConstraint(confidential);
        web.addSecurityConstraint(constraint);
        LoginConfigurationImpl login = new LoginConfigurationImpl();
        login.setAuthenticationMethod("BASIC");
        login.setRealmName("bank");
        web.setLoginConfiguration(login);
        web.addSecurityRole(new SecurityRoleDescriptor("customer", "Holds an account"));
        web.addEnvironmentEntry("bankName", "First Sample Bank", "java.lang.String", "");
        web.addEjbReference("ejb/Teller", "", "Session", "bank.TellerHome", "bank.Teller", "Teller");
        web.getEjbReferenceByName("ejb/Teller").setJndiName("bank/Teller");
        return web;
    }

    public static ApplicationClientDescriptor getDefaultApplicationClientDescriptor()
    {
        ApplicationClientDescriptor client = new ApplicationClientDescriptor();
        client.setName("BankClient");
        client.setDescription("Shows an account's balance");
        client.setMainClassName("bank.client.BankClient");
        client.addEnvironmentProperty(new EnvironmentProperty("greeting", "Welcome to the bank", "", "java.lang.String"));
        client.addEnvironmentProperty(new EnvironmentProperty("retries", "3", "How often to try", "java.lang.Integer"));
        EjbExternalDescriptor teller = new EjbExternalDescriptor("Teller", "bank.TellerHome", "bank.Teller", "Session");
        teller.setLinkName("Teller");
        EjbReferenceDescriptor reference = new EjbReferenceDescriptor("ejb/Teller", "", teller);
        reference.setJndiName("bank/Teller");
        client.addEjbReferenceDescriptor(reference);
        ResourceReferenceDescriptor database = new ResourceReferenceDescriptor("jdbc/BankDB", "", "javax.sql.DataSource");
        database.setJndiName("BankCache");
        client.addResourceReferenceDescriptor(database);
        client.addConnectionCache(new ConnectionCacheDescriptor("BankCache", "sa", "sapass", "TESTSRV", "jdbc", "com.sybase.jdbc4.jdbc.SybDriver"));
        return client;
    }

    public static Application getDefaultApplication()
    {
        Application application = new Application("bank", new File("."));
        application.setDescription("A small bank");
        application.setServerName("localhost");
        application.addRole(new Role("customer"));
        EjbBundleDescriptor beans = getDefaultEjbBundleDescriptor();
        new EjbBundleArchivist("bank-ejb.jar", beans);
        application.addEjbBundleDescriptor(beans);
        WebBundleDescriptor web = getDefaultWebBundleDescriptor();
        new WebBundleArchivist("bank.war", web);
        application.addWebBundleDescriptor(web);
        ApplicationClientDescriptor client = getDefaultApplicationClientDescriptor();
        new ApplicationClientArchivist("bank-client.jar", client);
        application.addApplicationClientDescriptor(client);
        EjbEntityDescriptor account = (EjbEntityDescriptor) application.getEjbByName("Account");
        ResourceReferenceDescriptor dataSource = new ResourceReferenceDescriptor();
        dataSource.setJndiName("BankCache");
        dataSource.setResourcePrincipal(new ResourcePrincipal("sa", "sapass"));
        account.setResourceReference(dataSource);
        account.setSqlStatementFor(new MethodDescriptor("ejbLoad", "", new String[0], "Bean"),
            "select balance from accounts where id = ?");
        account.setTableCreateSqlStatement("create table accounts (id varchar(20) primary key, balance float)");
        account.setTableRemoveSqlStatement("drop table accounts");
        account.setCreateTableOnDeployment(true);
        application.getRoleMapper().assignRole(new PrincipalImpl("alice"), new Role("customer"));
        application.getRoleMapper().assignRole(new Group("staff"), new Role("teller"));
        return application;
    }
}
