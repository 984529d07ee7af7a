-- The stand-in server's sample user table in testdb (see Server): dbo.orders, its rows, and the
-- system table rows that describe it: columns, a clustered primary key, an index and a grant.
create table testdb.orders (order_id int not null, customer varchar(40) not null, amount numeric(10, 2), note char(10),
 constraint orders_pk primary key (order_id));
create index orders_cust_idx on testdb.orders (customer, amount);
insert into testdb.orders values (1, 'Acme', 120.50, null), (2, 'Globex', 75.00, 'rush'), (3, 'Initech', 310.25, null);

insert into testdb.sysobjects (name, id, uid, type, userstat, sysstat, crdate, loginame) values
 ('orders', 1001, 1, 'U', 0, 3, '2026-01-01 00:00:00', 'sa');
insert into testdb.syscolumns (id, number, colid, status, type, length, usertype, cdefault, name, prec, scale) values
 (1001, 0, 1, 0, 56, 4, 7, 0, 'order_id', null, null),
 (1001, 0, 2, 0, 39, 40, 2, 0, 'customer', null, null),
 (1001, 0, 3, 8, 63, 6, 10, 0, 'amount', 10, 2),
 (1001, 0, 4, 8, 47, 10, 1, 0, 'note', null, null);
-- status 2 unique, 16 clustered, 2048 primary key; status2 2 an index that a constraint created
insert into testdb.sysindexes (name, id, indid, status, status2, keycnt, keys1, crdate) values
 ('orders_pk', 1001, 1, 2066, 2, 1, '1', '2026-01-01 00:00:00'),
 ('orders_cust_idx', 1001, 2, 0, 0, 2, '2,3', '2026-01-01 00:00:00');
-- public (uid 0) may select from orders
insert into testdb.sysprotects (id, uid, action, protecttype, columns, grantor) values (1001, 0, 193, 1, null, 1);
