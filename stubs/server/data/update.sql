-- Changes that make the database offered as update by the stand-in API server
-- (stubs/server/Server.java). start.sh builds it into <stubdir>/siamwedding-update.db as
--   src/main/db/siamwedding.sql followed by this file, through sqlite3,
-- so it has the bundled database's schema and rows, with these changes on top.
-- The images it names are in stubs/server/data/img, which the server lists in metadata/get.json.

BEGIN TRANSACTION;

-- A fourth destination, Hua Hin, with one section and one way to get there.
INSERT INTO destination (destination_id, list_order, banner_image, content_images, name_en, name_th, name_zh) VALUES
(4, 4, 'dest_huahin.png', 'dest_huahin.png', 'Hua Hin', 'หัวหิน', '华欣');

INSERT INTO destination_section (destination_section_id, destination_id, list_order, content_images, title_en, title_th, title_zh, content_en, content_th, content_zh) VALUES
(11, 4, 1, 'dest_huahin.png', 'Overview', 'ภาพรวม', '概况',
 '<b>Hua Hin</b> is a royal seaside town on the Gulf of Thailand, a short drive from Bangkok.',
 '<b>หัวหิน</b>เป็นเมืองตากอากาศริมอ่าวไทย เดินทางจากกรุงเทพฯ ได้ไม่ไกล',
 '<b>华欣</b>是泰国湾畔的皇家海滨小镇，距曼谷车程不远。');

INSERT INTO transport (transport_id, destination_id, car_en, car_th, car_zh) VALUES
(4, 4, 'From Bangkok about 200 km, 3 hours via Highway 4.',
 'จากกรุงเทพฯ ประมาณ 200 กม. ใช้เวลาราว 3 ชั่วโมงตามทางหลวงหมายเลข 4',
 '从曼谷出发约200公里，经4号公路约需3小时。');

-- Krabi's English name changes; banner 9 gives way to banner 10.
UPDATE destination SET name_en = 'Krabi and Railay' WHERE destination_id = 3;
DELETE FROM destination_banner WHERE destination_banner_id = 9;
INSERT INTO destination_banner (destination_banner_id, image_path, url, list_order, is_molome) VALUES
(10, 'banner_00010.png', 'http://www.travel-info.example/home', 5, 0);

COMMIT;
