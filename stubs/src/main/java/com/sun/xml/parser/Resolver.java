// Stand-in for the old parser's entity resolver com.sun.xml.parser.Resolver: the served crimson
// resolver maps registered public ids to local copies.
package com.sun.xml.parser;

public class Resolver extends org.apache.crimson.parser.Resolver
{
}
