-- The university sample's database: its login, its departments, semesters, instructors, courses
-- and their offerings, students with their accounts, enrollments and financial transactions, and
-- the bookstore's books by course. An offering's id is its course's id.
exec sp_addlogin 'dba', 'sql', 'testdb'
go
create table departments (dept_id varchar(10) not null, dept_name varchar(40) not null, description varchar(80) null)
go
create table semesters (semester_id varchar(10) not null, semester_description varchar(40) not null)
go
create table instructors (instructor_id varchar(10) not null, lastname varchar(30) not null, firstname varchar(30) not null, resume varchar(200) null)
go
create table all_courses (course_id varchar(10) not null, dept_id varchar(10) not null, course_number int not null,
 course_name varchar(40) not null, description varchar(80) null, units int not null, instructor_id varchar(10) not null)
go
create table offered_courses (offered_course_id varchar(10) not null, course_id varchar(10) not null, semester_id varchar(10) not null)
go
create table students (student_id varchar(11) not null, lastname varchar(30) not null, firstname varchar(30) not null,
 address varchar(40) null, city varchar(30) null, state char(2) null, zip varchar(10) null, major varchar(10) null)
go
create table enrollments (offered_course_id varchar(10) not null, student_id varchar(11) not null)
go
create table account (student_id varchar(11) not null, balance float not null)
go
create table fintrac (student_id varchar(11) not null, type varchar(20) not null, transactiondate datetime not null,
 amount float not null, remarks varchar(40) null)
go
create table allbooks (book_id varchar(10) not null, title varchar(60) not null, price float not null)
go
create table coursebooks (book_id varchar(10) not null, class varchar(10) not null)
go
create table bookstaken (student_id varchar(11) not null, book_id varchar(10) not null, semester_id varchar(10) not null)
go
insert into departments values ('CS', 'Computer Science', 'Programs, machines and data')
insert into departments values ('MATH', 'Mathematics', 'Numbers, shapes and proofs')
insert into departments values ('HIST', 'History', 'The past, read from its sources')
go
insert into semesters values ('FALL', 'Fall semester')
insert into semesters values ('SPRING', 'Spring semester')
go
insert into instructors values ('I1', 'Hopper', 'Grace', 'Compilers')
insert into instructors values ('I2', 'Noether', 'Emmy', 'Algebra')
insert into instructors values ('I3', 'Tuchman', 'Barbara', 'Medieval Europe')
go
insert into all_courses values ('CS101', 'CS', 101, 'Introduction to Programming', 'First steps in a programming language', 4, 'I1')
insert into all_courses values ('CS201', 'CS', 201, 'Data Structures', 'Lists, trees and tables', 4, 'I1')
insert into all_courses values ('CS301', 'CS', 301, 'Databases', 'Tables, queries and transactions', 3, 'I1')
insert into all_courses values ('MATH101', 'MATH', 101, 'Calculus', 'Limits, derivatives and integrals', 4, 'I2')
insert into all_courses values ('MATH201', 'MATH', 201, 'Linear Algebra', 'Vectors and matrices', 3, 'I2')
insert into all_courses values ('HIST101', 'HIST', 101, 'World History', 'From the first cities to today', 3, 'I3')
go
insert into offered_courses values ('CS101', 'CS101', 'FALL')
insert into offered_courses values ('CS201', 'CS201', 'FALL')
insert into offered_courses values ('CS301', 'CS301', 'FALL')
insert into offered_courses values ('MATH101', 'MATH101', 'FALL')
insert into offered_courses values ('MATH201', 'MATH201', 'SPRING')
insert into offered_courses values ('HIST101', 'HIST101', 'SPRING')
go
insert into students values ('111-22-3333', 'Smith', 'Pat', '1 College Road', 'Dublin', 'CA', '94568', 'CS')
insert into students values ('444-55-6666', 'Jones', 'Lee', '2 Campus Way', 'Concord', 'MA', '01742', 'MATH')
go
insert into enrollments values ('CS101', '111-22-3333')
go
insert into account values ('111-22-3333', 1500)
insert into account values ('444-55-6666', 800)
go
insert into fintrac values ('111-22-3333', 'DEPOSIT', '1999-08-20', 2000, 'First deposit')
insert into fintrac values ('111-22-3333', 'TRANSFER', '1999-08-25', 500, 'Tuition')
go
insert into allbooks values ('B1', 'Programming from the Ground Up', 39.50)
insert into allbooks values ('B2', 'Algorithms and Data Structures', 54.00)
insert into allbooks values ('B3', 'Database Systems', 61.25)
insert into allbooks values ('B4', 'Calculus Made Plain', 45.00)
go
insert into coursebooks values ('B1', 'CS101')
insert into coursebooks values ('B2', 'CS201')
insert into coursebooks values ('B3', 'CS301')
insert into coursebooks values ('B4', 'MATH101')
go
