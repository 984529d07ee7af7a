/*
 * Remote interface of the bookstore bean. Four lookups return tabular result sets of majors,
 * courses, books and semesters, and addBook records a book against a student and a semester.
 */
package com.sybase.jaguar.sample.svu;

public interface SVUBookstore extends javax.ejb.EJBObject {
    public TabularResults.ResultSet getMajors() throws java.rmi.RemoteException;

    public TabularResults.ResultSet getCoursesByMajor(String major) throws java.rmi.RemoteException;

    public TabularResults.ResultSet getBooksByCourse(String course) throws java.rmi.RemoteException;

    public TabularResults.ResultSet getSemesters() throws java.rmi.RemoteException;

    public void addBook(String student_id,String book_id,String semester_id) throws java.rmi.RemoteException;
}
