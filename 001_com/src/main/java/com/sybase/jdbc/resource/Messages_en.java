package com.sybase.jdbc.resource;

/**
 *  English message resources
 */
public class Messages_en extends Messages 
{
}
