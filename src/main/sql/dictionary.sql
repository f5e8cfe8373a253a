-- The sample dictionary; the build makes the asset dictionary.db from it with sqlite3.
-- EN_DETAILS: [category id, BN_TO_EN ids...] per category (2 Noun, 3 Adjective, 4 Verb, 6 Adverb).
PRAGMA user_version = 1;

CREATE TABLE EN_IDS (ID INTEGER PRIMARY KEY, EN_WORD TEXT);
CREATE TABLE EN_INFO (ID INTEGER PRIMARY KEY, BN_WORD TEXT, EN_DETAILS TEXT);
CREATE TABLE BN_TO_EN (ID INTEGER PRIMARY KEY, BN_WORD TEXT, EN_WORD TEXT);

INSERT INTO EN_IDS VALUES
  (1, 'book'), (2, 'boy'), (3, 'child'), (4, 'go'), (5, 'good'),
  (6, 'fine'), (7, 'run'), (8, 'walk'), (9, 'water'), (10, 'well');

INSERT INTO EN_INFO VALUES
  (1, 'বই', '[2,17][4,18]'),
  (2, 'বালক', '[2,19]'),
  (3, 'শিশু', '[2,20,19]'),
  (4, 'যাওয়া', '[4,21,28]'),
  (5, 'ভাল', '[3,22]'),
  (6, 'সূক্ষ্ম', '[3,23,22][2,24]'),
  (7, 'দৌড়ানো', '[4,25,26][2,27]'),
  (8, 'হাঁটা', '[4,28][2,29]'),
  (9, 'জল', '[2,30][4,31]'),
  (10, 'ভালভাবে', '[6,33][2,32]');

INSERT INTO BN_TO_EN VALUES
  (17, 'বই', 'Book'),
  (18, 'বুক করা', 'Book'),
  (19, 'বালক', 'Boy, Child'),
  (20, 'শিশু', 'Child'),
  (21, 'যাওয়া', 'Go, Walk'),
  (22, 'ভাল', 'Good, Fine, Well'),
  (23, 'সূক্ষ্ম', 'Fine'),
  (24, 'জরিমানা', 'Fine'),
  (25, 'দৌড়ানো', 'Run'),
  (26, 'চালানো', 'Run'),
  (27, 'দৌড়', 'Run'),
  (28, 'হাঁটা', 'Walk, Go'),
  (29, 'পদচারণা', 'Walk'),
  (30, 'জল', 'Water'),
  (31, 'সেচ দেওয়া', 'Water'),
  (32, 'কূপ', 'Well'),
  (33, 'ভালভাবে', 'Well, Fine');
