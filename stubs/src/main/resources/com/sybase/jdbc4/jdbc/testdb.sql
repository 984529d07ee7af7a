-- The stand-in server's sample user tables in testdb (see Server): dbo.orders, dbo.order_items and the empty dbo.returns, their
-- rows, and the system table rows that describe them: columns, primary keys, an index, a foreign key and a grant.
create table testdb.orders (order_id int not null, customer varchar(40) not null, amount numeric(10, 2), note char(10),
 constraint orders_pk primary key (order_id));
create index orders_cust_idx on testdb.orders (customer, amount);
insert into testdb.orders values (1, 'Acme', 120.50, null), (2, 'Globex', 75.00, 'rush'), (3, 'Initech', 310.25, null);
create table testdb.order_items (order_id int not null, line smallint not null, qty int not null,
 constraint order_items_pk primary key (order_id, line), constraint order_items_fk foreign key (order_id) references testdb.orders (order_id));
insert into testdb.order_items values (1, 1, 5), (1, 2, 1), (2, 1, 12);
create table testdb.returns (order_id int not null, reason varchar(40) null);

insert into testdb.sysobjects (name, id, uid, type, userstat, sysstat, crdate, loginame, sysstat2) values
 ('orders', 1001, 1, 'U', 0, 3, '2026-01-01 00:00:00', 'sa', 0),
 ('order_items', 1002, 1, 'U', 0, 3, '2026-01-01 00:00:00', 'sa', 0),
 ('order_items_fk', 1003, 1, 'RI', 0, 0, '2026-01-01 00:00:00', 'sa', 0),
 ('returns', 1004, 1, 'U', 0, 3, '2026-01-01 00:00:00', 'sa', 0);
insert into testdb.syscolumns (id, number, colid, status, type, length, usertype, cdefault, name, prec, scale) values
 (1001, 0, 1, 0, 56, 4, 7, 0, 'order_id', null, null),
 (1001, 0, 2, 0, 39, 40, 2, 0, 'customer', null, null),
 (1001, 0, 3, 8, 63, 6, 10, 0, 'amount', 10, 2),
 (1001, 0, 4, 8, 47, 10, 1, 0, 'note', null, null),
 (1002, 0, 1, 0, 56, 4, 7, 0, 'order_id', null, null),
 (1002, 0, 2, 0, 52, 2, 6, 0, 'line', null, null),
 (1002, 0, 3, 0, 56, 4, 7, 0, 'qty', null, null),
 (1004, 0, 1, 0, 56, 4, 7, 0, 'order_id', null, null),
 (1004, 0, 2, 8, 39, 40, 2, 0, 'reason', null, null);
-- status 2 unique, 16 clustered, 2048 primary key; status2 2 an index that a constraint created;
-- indid 0 the rows of a table without a clustered index
insert into testdb.sysindexes (name, id, indid, status, status2, keycnt, keys1, crdate, status3) values
 ('orders_pk', 1001, 1, 2066, 2, 1, '1', '2026-01-01 00:00:00', 0),
 ('orders_cust_idx', 1001, 2, 0, 0, 2, '2,3', '2026-01-01 00:00:00', 0),
 ('order_items_pk', 1002, 1, 2066, 2, 2, '1,2', '2026-01-01 00:00:00', 0),
 ('returns', 1004, 0, 0, 0, 0, null, '2026-01-01 00:00:00', 0);
-- order_items.order_id (colid 1) references orders.order_id (colid 1), through orders' index 1
insert into testdb.sysreferences (indexid, constrid, tableid, reftabid, keycnt, fokey1, refkey1) values (1, 1003, 1002, 1001, 1, 1, 1);
-- public (uid 0) may select from orders
insert into testdb.sysprotects (id, uid, action, protecttype, columns, grantor) values (1001, 0, 193, 1, null, 1);
-- their partitions (see objects.sql): one a table and one an index; the foreign key's row in sysconstraints
update testdb.sysindexes set partitiontype = 3, conditionid = 0;
update testdb.sysindexes set keycnt = keycnt + 1 where indid > 1; -- a nonclustered index counts the row id among its keys
insert into testdb.syspartitions (name, indid, id, partitionid, segment, status, data_partitionid, crdate, cdataptnname) values
 ('orders_pk_1101', 1, 1001, 1101, 1, 0, 1101, '2026-01-01 00:00:00', 'orders_1101'),
 ('orders_cust_idx_1102', 2, 1001, 1102, 1, 0, 0, '2026-01-01 00:00:00', null),
 ('order_items_pk_1103', 1, 1002, 1103, 1, 0, 1103, '2026-01-01 00:00:00', 'order_items_1103'),
 ('returns_1104', 0, 1004, 1104, 1, 0, 1104, '2026-01-01 00:00:00', null);
insert into testdb.sysconstraints (colid, constrid, tableid, error, status, spare2) values (0, 1003, 1002, 0, 64, 0);
update testdb.sysreferences set frgndbid = 4, pmrydbid = 4;
insert into master.sysobjects (name, id, uid, type, userstat, sysstat, crdate, sysstat2) values
 ('monTableTransfer', 90, 1, 'S', 0, 1, '2026-01-01 00:00:00', 0);
