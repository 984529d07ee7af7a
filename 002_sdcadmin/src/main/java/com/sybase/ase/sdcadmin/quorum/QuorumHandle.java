package com.sybase.ase.sdcadmin.quorum;

/**
 * QuorumHandle holds the message, status, device and errno information of a Quorum Device call.
 * 
 */
public class QuorumHandle
{
  public static final int QUORUM_HANDLE_MESSAGE_SIZE = 2048;
  /**
   * 0x80000000 is Integer.MIN_VALUE. It serves as the "not set" marker for status and errno, so a
   * real status or errno equal to it reads as unset.
   */
  public static final int QUORUM_HANDLE_UNINIT = 0x80000000;

  public String qrmMessage;
  public int qrmStatus;
  public String qrmDev;
  protected int qrmErrno;


  /**
   * Constructs a Quorum Handle that is used to work on an open Quorum Device
   */
  public QuorumHandle()
  {
    // Starts in the cleared state, so every have* check reports false until a call fills the
    // handle.
    clearError();
  }

  /**
   * Renders the Quorum Handle error free
   */
  public void clearError()
  {

    // An empty message means no message. Status and errno go back to the unset marker.
    qrmMessage = "";
    qrmStatus = QUORUM_HANDLE_UNINIT;
    qrmErrno = QUORUM_HANDLE_UNINIT;
  }

  /**
   * Determines if the Quorum Handle status is set
   * 
   * @return true if the status is set and not an uninitialize value
   */
  public boolean haveQrmStatus()
  {
    return qrmStatus != QUORUM_HANDLE_UNINIT;
  }

  /**
   * Determines if the Quorum Handle error is set
   * 
   * @return true if the error is set and not an uninitialize value
   */
  public boolean haveQrmErrno()
  {
    return qrmErrno != QUORUM_HANDLE_UNINIT;
  }

  /**
   * Check if there is a message in the Quorum Handle
   * 
   * @return true if the message is not empty
   */
  public boolean haveQrmMessage()
  {
    return !qrmMessage.equals("");
  }

  /**
   * Get the message in the Quorum Handle
   * 
   * @return The message in the Quorum Handle
   */
  public String getQrmMessage()
  {
    return qrmMessage;
  }

  /**
   * Get the status of a Quorum Handle call
   * 
   * @return The status in the Quorum Handle
   */
  public int getQrmStatus()
  {
    return qrmStatus;
  }

  /**
   * Get the errno value from the Quorum Handle call
   * 
   * @return The errno in the Quorum Handle
   */
  public int getQrmErrno()
  {
    return qrmErrno;
  }
}
