/*
 * A message struct carrying a key, a list of Property entries, an int of options, a reply-to
 * string and text, marshalled by MessageHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.portable.IDLEntity;

public final class Message implements IDLEntity
{
  public MessageKey key;
  public Property[] props;
  public int options;
  public String replyTo;
  public String text;
  public Message() {}
  public Message(MessageKey key, Property[] props, int options, String replyTo,
    String text)
  {
    this.key = key;
    this.props = props;
    this.options = options;
    this.replyTo = replyTo;
    this.text = text;
  }
}
