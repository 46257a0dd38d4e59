CREATE TABLE bank (name TEXT, balance TEXT, ussd TEXT, url TEXT);
INSERT INTO bank VALUES ('State Bank of India', '09223766666', '*99#', 'https://www.onlinesbi.sbi/');
INSERT INTO bank VALUES ('HDFC Bank', '18002703333', '*99#', 'https://netbanking.hdfcbank.com/netbanking/');
INSERT INTO bank VALUES ('Sample Bank', '0000000000', '*000#', 'https://www.example.com/login?bank=sample&amp;lang=en');
CREATE TABLE smsinfo (id INTEGER PRIMARY KEY, title TEXT, bankname TEXT, message TEXT, note TEXT, detail TEXT);
INSERT INTO smsinfo VALUES (NULL, 'Balance Enquiry', 'State Bank of India', 'BAL', NULL, '09223766666');
INSERT INTO smsinfo VALUES (NULL, 'Mini Statement', 'State Bank of India', 'MSTMT', NULL, '09223866666');
INSERT INTO smsinfo VALUES (NULL, 'Balance Enquiry', 'HDFC Bank', 'BAL', NULL, '5676712');
