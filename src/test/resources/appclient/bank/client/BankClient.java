/*
 * An application client used as test data. It looks up greeting, retries and url/bankHome in its
 * java:comp/env context and prints a greeting line and a retry line.
 */
package bank.client;

import javax.naming.InitialContext;

/**
 * An application client: greets the user named on the command line with the entries of its
 * environment, as the application client container binds them.
 */
public class BankClient
{
    public static void main(String[] args) throws Exception
    {
        InitialContext context = new InitialContext();
        String greeting = (String) context.lookup("java:comp/env/greeting");
        Integer retries = (Integer) context.lookup("java:comp/env/retries");
        Object home = context.lookup("java:comp/env/url/bankHome");
        // With no argument the user is "guest". The try count is retries plus one, so an entry of
        // 2 prints "tries at most 3 times".
        System.out.println(greeting + ", " + (args.length > 0 ? args[0] : "guest") + "!");
        System.out.println("tries at most " + (retries.intValue() + 1) + " times; home page " + home);
    }
}
