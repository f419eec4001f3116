-- Bundled database of Siam Wedding (assets/db/siamwedding).
-- The build runs: sqlite3 target/assets/db/siamwedding < src/main/db/siamwedding.sql
-- On first run the app copies that file into its databases directory.
--
-- One table per value class (@DbMapping in database/value), one column per @DbField,
-- declared the way BaseDAO.createTable declares them. BOOL columns hold 1 or 0 (only 1 reads
-- as true). Image columns hold file names from assets/img; lists are comma-separated, no spaces.
-- Texts shown through Html.fromHtml may carry simple HTML.

-- DbHelper opens the database with version 3; a higher version would make it fail.
PRAGMA user_version = 3;

BEGIN TRANSACTION;

-- ---------------------------------------------------------------- schema

CREATE TABLE "settings" (
"en_active" BOOL,
"th_active" BOOL,
"zh_active" BOOL
);

CREATE TABLE "destination" (
"destination_id" INTEGER PRIMARY KEY NOT NULL,
"list_order" INTEGER,
"banner_image" TEXT,
"content_images" TEXT,
"name_en" TEXT,
"name_th" TEXT,
"name_zh" TEXT
);

CREATE TABLE "destination_section" (
"destination_section_id" INTEGER PRIMARY KEY NOT NULL,
"destination_id" INTEGER,
"list_order" INTEGER,
"content_images" TEXT,
"title_en" TEXT,
"title_th" TEXT,
"title_zh" TEXT,
"content_en" TEXT,
"content_th" TEXT,
"content_zh" TEXT
);

CREATE TABLE "destination_banner" (
"destination_banner_id" INTEGER PRIMARY KEY NOT NULL,
"image_path" TEXT,
"url" TEXT,
"list_order" INTEGER,
"is_molome" BOOL
);

CREATE TABLE "transport" (
"transport_id" INTEGER PRIMARY KEY NOT NULL,
"destination_id" INTEGER,
"bus_en" TEXT,
"bus_th" TEXT,
"bus_zh" TEXT,
"car_en" TEXT,
"car_th" TEXT,
"car_zh" TEXT,
"train_en" TEXT,
"train_th" TEXT,
"train_zh" TEXT,
"boat_en" TEXT,
"boat_th" TEXT,
"boat_zh" TEXT,
"plane_en" TEXT,
"plane_th" TEXT,
"plane_zh" TEXT,
"bike_en" TEXT,
"bike_th" TEXT,
"bike_zh" TEXT
);

CREATE TABLE "hotel" (
"hotel_id" INTEGER PRIMARY KEY NOT NULL,
"destination_id" INTEGER,
"rate" INTEGER,
"name_en" TEXT,
"name_th" TEXT,
"name_zh" TEXT,
"address_en" TEXT,
"address_th" TEXT,
"address_zh" TEXT,
"telephones" TEXT,
"emails" TEXT,
"website" TEXT,
"banner_image" TEXT,
"content_images" TEXT,
"list_order" INTEGER,
"price" INTEGER,
"detail_en" TEXT,
"detail_th" TEXT,
"detail_zh" TEXT
);

CREATE TABLE "hotel_section" (
"hotel_section_id" INTEGER PRIMARY KEY NOT NULL,
"hotel_id" INTEGER,
"list_order" INTEGER,
"title_en" TEXT,
"title_th" TEXT,
"title_zh" TEXT,
"content_en" TEXT,
"content_th" TEXT,
"content_zh" TEXT
);

-- type is "wedding" (wedding list) or "promotion" (honeymoon list).
CREATE TABLE "promotion" (
"promotion_id" INTEGER PRIMARY KEY NOT NULL,
"type" TEXT,
"list_order" INTEGER,
"title_en" TEXT,
"title_th" TEXT,
"title_zh" TEXT,
"description_en" TEXT,
"description_th" TEXT,
"description_zh" TEXT,
"price" INTEGER,
"rate" NUMERIC,
"banner_image" TEXT,
"content_images" TEXT
);

CREATE TABLE "promotion_section" (
"promotion_section_id" INTEGER PRIMARY KEY NOT NULL,
"promotion_id" INTEGER,
"list_order" INTEGER,
"title_en" TEXT,
"title_th" TEXT,
"title_zh" TEXT,
"content_en" TEXT,
"content_th" TEXT,
"content_zh" TEXT,
"content_images" TEXT
);

CREATE TABLE "article_settings" (
"banner_images" TEXT
);

CREATE TABLE "article_category" (
"article_category_id" INTEGER PRIMARY KEY NOT NULL,
"name_en" TEXT,
"name_th" TEXT,
"name_zh" TEXT,
"banner_images" TEXT,
"content_images" TEXT
);

CREATE TABLE "article" (
"article_id" INTEGER PRIMARY KEY NOT NULL,
"article_category_id" INTEGER,
"list_order" INTEGER,
"title_en" TEXT,
"title_th" TEXT,
"title_zh" TEXT,
"description_en" TEXT,
"description_th" TEXT,
"description_zh" TEXT,
"content_images" TEXT
);

CREATE TABLE "directory_settings" (
"splash_image" TEXT
);

CREATE TABLE "directory_category" (
"directory_category_id" INTEGER PRIMARY KEY NOT NULL,
"title_en" TEXT,
"title_th" TEXT,
"title_zh" TEXT,
"banner_image" TEXT,
"list_order" INTEGER
);

CREATE TABLE "directory" (
"directory_id" INTEGER PRIMARY KEY NOT NULL,
"directory_category_id" INTEGER,
"name_en" TEXT,
"name_th" TEXT,
"name_zh" TEXT,
"address_en" TEXT,
"address_th" TEXT,
"address_zh" TEXT,
"telephones" TEXT,
"emails" TEXT,
"website" TEXT,
"list_order" INTEGER
);

-- ---------------------------------------------------------------- settings

-- English, Chinese and Thai all active.
INSERT INTO settings (en_active, th_active, zh_active) VALUES (1, 1, 1);

-- ---------------------------------------------------------------- destinations
-- Shown by list_order: Phuket (1), Krabi (3), Koh Samui (2).

INSERT INTO destination (destination_id, list_order, banner_image, content_images, name_en, name_th, name_zh) VALUES
(1, 1, 'dest_phuket.jpg', 'dest_phuket.jpg,sec_beach.jpg,sec_wedding.jpg', 'Phuket', 'ภูเก็ต', '普吉岛'),
(2, 3, 'dest_samui.jpg', 'dest_samui.jpg,sec_overview.jpg,sec_beach.jpg', 'Koh Samui', 'เกาะสมุย', '苏梅岛'),
(3, 2, 'dest_krabi.jpg', 'dest_krabi.jpg,sec_activity.jpg', 'Krabi', 'กระบี่', '甲米');

-- Rows are inserted out of list order on purpose; the screens sort by list_order.
INSERT INTO destination_section (destination_section_id, destination_id, list_order, content_images, title_en, title_th, title_zh, content_en, content_th, content_zh) VALUES
(1, 1, 3, 'sec_wedding.jpg,dest_phuket.jpg', 'Wedding Venues', 'สถานที่จัดงานแต่งงาน', '婚礼场地',
 'Say your vows on a cliff above the sea at Promthep Cape, on a private beach, or in a garden chapel. Many resorts offer Thai blessing ceremonies with monks.',
 'กล่าวคำสาบานรักบนหน้าผาริมทะเลที่แหลมพรหมเทพ บนชายหาดส่วนตัว หรือในโบสถ์กลางสวน รีสอร์ตหลายแห่งมีพิธีรดน้ำสังข์และพิธีสงฆ์แบบไทย',
 '您可以在神仙半岛的海边悬崖、私人海滩或花园礼堂许下誓言。许多度假村提供由僧侣主持的泰式祈福仪式。'),
(2, 1, 1, 'sec_overview.jpg', 'Overview', 'ภาพรวม', '概况',
 '<b>Phuket</b> is the largest island of Thailand, on the Andaman Sea. White-sand beaches, warm water all year and easy flights make it a favourite for weddings and honeymoons.',
 '<b>ภูเก็ต</b>เป็นเกาะที่ใหญ่ที่สุดของประเทศไทย ตั้งอยู่ในทะเลอันดามัน หาดทรายขาว น้ำทะเลอุ่นตลอดปี และการเดินทางที่สะดวก ทำให้เป็นจุดหมายยอดนิยมสำหรับงานแต่งงานและฮันนีมูน',
 '<b>普吉岛</b>是泰国最大的岛屿，位于安达曼海。洁白的沙滩、全年温暖的海水和便捷的航班，使这里成为婚礼和蜜月的热门之选。'),
(3, 1, 4, 'sec_activity.jpg', 'Things to Do', 'กิจกรรมน่าสนใจ', '游玩推荐',
 'Take a boat trip to Phi Phi and Phang Nga Bay, walk the old town with its Sino-Portuguese shophouses, or watch the sunset from the Big Buddha.',
 'นั่งเรือเที่ยวเกาะพีพีและอ่าวพังงา เดินชมเมืองเก่าภูเก็ตกับตึกแถวสไตล์ชิโน-โปรตุกีส หรือชมพระอาทิตย์ตกจากพระใหญ่',
 '乘船游览皮皮岛和攀牙湾，漫步在中葡风格建筑林立的普吉老城，或在普吉大佛俯瞰日落。'),
(4, 1, 2, 'sec_beach.jpg', 'Beaches', 'ชายหาด', '海滩',
 'Kata and Karon beaches are calm and family friendly. Patong is lively day and night, while Nai Harn offers quiet sunsets.<br>Best season: November to April.',
 'หาดกะตะและหาดกะรนมีคลื่นสงบ เหมาะสำหรับครอบครัว หาดป่าตองคึกคักทั้งกลางวันและกลางคืน ส่วนหาดในหานเหมาะกับการชมพระอาทิตย์ตกอย่างเงียบสงบ<br>ช่วงเวลาที่ดีที่สุด: พฤศจิกายนถึงเมษายน',
 '卡塔海滩和卡伦海滩风平浪静，适合家庭出游。芭东海滩昼夜热闹，奈汉海滩则可以欣赏宁静的日落。<br>最佳季节：十一月至四月。'),
(5, 2, 2, 'sec_beach.jpg', 'Beaches', 'ชายหาด', '海滩',
 'Chaweng has soft white sand and many restaurants. Lamai is quieter, and Bophut keeps its charming Fisherman''s Village.',
 'หาดเฉวงมีทรายขาวนุ่มและร้านอาหารมากมาย หาดละไมเงียบสงบกว่า ส่วนบ่อผุดยังคงมีหมู่บ้านชาวประมงที่มีเสน่ห์',
 '查汶海滩沙质细白，餐厅众多。拉迈海滩较为安静，波普海滩则保留着迷人的渔人村。'),
(6, 2, 3, 'sec_wedding.jpg', 'Wedding Venues', 'สถานที่จัดงานแต่งงาน', '婚礼场地',
 'Hilltop villas with sea views, beach pavilions at sunset and small island chapels. Planners on the island can arrange flowers, music and a Thai long-drum procession.',
 'วิลล่าบนเนินเขาวิวทะเล ศาลาริมหาดยามพระอาทิตย์ตก และโบสถ์เล็กบนเกาะ ผู้จัดงานแต่งงานบนเกาะช่วยจัดดอกไม้ ดนตรี และขบวนกลองยาวแบบไทยได้',
 '可俯瞰大海的山顶别墅、日落时分的海滩凉亭和小岛礼堂。岛上的婚礼策划师可以安排鲜花、音乐和泰式长鼓游行。'),
(7, 2, 1, 'sec_overview.jpg', 'Overview', 'ภาพรวม', '概况',
 '<b>Koh Samui</b> lies in the Gulf of Thailand. Coconut palms, quiet bays and luxury villas make it ideal for an intimate beach wedding.',
 '<b>เกาะสมุย</b>ตั้งอยู่ในอ่าวไทย ทิวมะพร้าว อ่าวที่เงียบสงบ และวิลล่าหรู ทำให้เหมาะกับงานแต่งงานริมชายหาดแบบเป็นกันเอง',
 '<b>苏梅岛</b>位于泰国湾。椰林、宁静的海湾和奢华别墅，使这里成为举办温馨海滩婚礼的理想之地。'),
(8, 3, 2, 'sec_activity.jpg', 'Things to Do', 'กิจกรรมน่าสนใจ', '游玩推荐',
 'Kayak through mangroves, swim at the Emerald Pool, climb to Tiger Cave Temple or join a four-island boat tour.',
 'พายเรือคายัคลัดเลาะป่าชายเลน ว่ายน้ำที่สระมรกต ขึ้นไปยังวัดถ้ำเสือ หรือร่วมทริปเรือเที่ยวสี่เกาะ',
 '划皮艇穿越红树林，在翡翠池游泳，攀登虎窟寺，或参加四岛游船之旅。'),
(9, 3, 1, 'sec_overview.jpg', 'Overview', 'ภาพรวม', '概况',
 '<b>Krabi</b> is famous for limestone cliffs rising from emerald water. Ao Nang and Railay are the main bases for island hopping.',
 '<b>กระบี่</b>มีชื่อเสียงด้านหน้าผาหินปูนที่ตั้งตระหง่านกลางน้ำทะเลสีมรกต อ่าวนางและไร่เลย์เป็นจุดเริ่มต้นหลักของการเที่ยวเกาะ',
 '<b>甲米</b>以翡翠色海水中耸立的石灰岩峭壁而闻名。奥南和莱利海滩是跳岛游的主要据点。'),
(10, 3, 3, 'sec_wedding.jpg', 'Wedding Venues', 'สถานที่จัดงานแต่งงาน', '婚礼场地',
 'Exchange rings on Railay beach, framed by cliffs and reachable only by long-tail boat, or on a private island at low tide.',
 'แลกแหวนบนหาดไร่เลย์ที่โอบล้อมด้วยหน้าผาและเดินทางได้ด้วยเรือหางยาวเท่านั้น หรือบนเกาะส่วนตัวยามน้ำลง',
 '在只能乘长尾船抵达、被峭壁环绕的莱利海滩交换戒指，或在退潮时的私人小岛上举行仪式。');

-- The same five banners as the default banner list in SplashActivity.
INSERT INTO destination_banner (destination_banner_id, image_path, url, list_order, is_molome) VALUES
(5, 'banner_00005.jpg', 'http://www.tourismthailand.org/home', 1, 0),
(6, 'banner_00006.jpg', 'http://www.tourismthailand.org/Where-to-Go/Koh-Samui', 2, 0),
(7, 'banner_00007.jpg', 'http://www.tourismthailand.org/Where-to-Go/Phuket', 3, 0),
(8, 'banner_00008.jpg', 'molome://store/45', 4, 1),
(9, 'banner_00009.jpg', 'http://www.tourismthailand.org/Where-to-Go/Krabi', 5, 0);

-- ---------------------------------------------------------------- how to go
-- A mode gets a button when its English text is not empty; NULL means no button.

INSERT INTO transport (transport_id, destination_id,
  car_en, car_th, car_zh, bus_en, bus_th, bus_zh, train_en, train_th, train_zh,
  boat_en, boat_th, boat_zh, plane_en, plane_th, plane_zh, bike_en, bike_th, bike_zh) VALUES
(1, 1,
 'From Bangkok about 860 km, 12 hours via Highway 4. The Sarasin Bridge links the island to the mainland.',
 'จากกรุงเทพฯ ประมาณ 860 กม. ใช้เวลาราว 12 ชั่วโมงตามทางหลวงหมายเลข 4 สะพานสารสินเชื่อมเกาะกับแผ่นดินใหญ่',
 '从曼谷出发约860公里，经4号公路约需12小时。萨拉信大桥连接普吉岛与大陆。',
 'Air-conditioned buses leave the Bangkok Southern Bus Terminal several times a day; the trip takes about 12 hours.',
 'รถโดยสารปรับอากาศออกจากสถานีขนส่งสายใต้กรุงเทพฯ หลายเที่ยวต่อวัน ใช้เวลาประมาณ 12 ชั่วโมง',
 '空调巴士每天多班从曼谷南部巴士站发车，车程约12小时。',
 NULL, NULL, NULL,
 'Ferries connect Phuket with Phi Phi and Krabi every day, about 2 hours.',
 'มีเรือเฟอร์รี่เชื่อมภูเก็ตกับเกาะพีพีและกระบี่ทุกวัน ใช้เวลาประมาณ 2 ชั่วโมง',
 '每天有渡轮往返普吉岛与皮皮岛、甲米，约需2小时。',
 'Phuket International Airport has direct flights from Bangkok (1 hour 20 minutes) and many Asian cities.',
 'ท่าอากาศยานนานาชาติภูเก็ตมีเที่ยวบินตรงจากกรุงเทพฯ (1 ชั่วโมง 20 นาที) และหลายเมืองในเอเชีย',
 '普吉国际机场有从曼谷（约1小时20分钟）及众多亚洲城市直飞的航班。',
 NULL, NULL, NULL),
(2, 2,
 NULL, NULL, NULL,
 'Combined bus and ferry tickets from Bangkok take about 13 hours.',
 'ตั๋วรถโดยสารรวมเรือเฟอร์รี่จากกรุงเทพฯ ใช้เวลาประมาณ 13 ชั่วโมง',
 '从曼谷出发的巴士加渡轮联票全程约13小时。',
 'Take the overnight train to Surat Thani, then a bus and ferry to the island.',
 'นั่งรถไฟตู้นอนไปสุราษฎร์ธานี แล้วต่อรถโดยสารและเรือเฟอร์รี่ไปยังเกาะ',
 '乘夜班火车到素叻他尼，再换乘巴士和渡轮上岛。',
 'Car ferries leave Donsak Pier every hour; the crossing takes about 90 minutes.',
 'เรือเฟอร์รี่ขนรถออกจากท่าเรือดอนสักทุกชั่วโมง ใช้เวลาข้ามฟากประมาณ 90 นาที',
 '汽车渡轮每小时从敦萨码头出发，航程约90分钟。',
 'Samui Airport has direct flights from Bangkok, about 1 hour.',
 'ท่าอากาศยานสมุยมีเที่ยวบินตรงจากกรุงเทพฯ ใช้เวลาประมาณ 1 ชั่วโมง',
 '苏梅机场有从曼谷直飞的航班，约1小时。',
 'The 51 km ring road around the island is a pleasant bicycle ride.',
 'ถนนรอบเกาะยาว 51 กม. เหมาะสำหรับปั่นจักรยานชมวิว',
 '环岛公路全长51公里，非常适合骑自行车游览。'),
(3, 3,
 'From Bangkok about 800 km, 11 hours by car.',
 'จากกรุงเทพฯ ประมาณ 800 กม. ขับรถประมาณ 11 ชั่วโมง',
 '从曼谷出发约800公里，自驾约11小时。',
 'VIP buses from Bangkok take about 12 hours to Krabi town.',
 'รถโดยสาร VIP จากกรุงเทพฯ ถึงตัวเมืองกระบี่ใช้เวลาประมาณ 12 ชั่วโมง',
 '从曼谷乘VIP巴士到甲米镇约12小时。',
 NULL, NULL, NULL,
 'Long-tail boats run from Ao Nang to Railay in 15 minutes.',
 'เรือหางยาวจากอ่าวนางไปไร่เลย์ใช้เวลา 15 นาที',
 '长尾船从奥南到莱利海滩只需15分钟。',
 'Krabi International Airport is 1 hour 15 minutes from Bangkok.',
 'บินจากกรุงเทพฯ ถึงท่าอากาศยานนานาชาติกระบี่ใช้เวลา 1 ชั่วโมง 15 นาที',
 '从曼谷飞往甲米国际机场约1小时15分钟。',
 NULL, NULL, NULL);

-- ---------------------------------------------------------------- hotels
-- price is in USD; 0 shows the "hot deal" text (hotel 5, Bophut Hideaway).

INSERT INTO hotel (hotel_id, destination_id, rate, name_en, name_th, name_zh,
  address_en, address_th, address_zh, telephones, emails, website,
  banner_image, content_images, list_order, price, detail_en, detail_th, detail_zh) VALUES
(1, 1, 5, 'Andaman Cliff Resort', 'อันดามัน คลิฟ รีสอร์ต', '安达曼悬崖度假村',
 '12 Kata Road, Karon, Mueang Phuket, Phuket 83100',
 '12 ถนนกะตะ ตำบลกะรน อำเภอเมืองภูเก็ต จังหวัดภูเก็ต 83100',
 '普吉府普吉县卡伦区卡塔路12号 83100',
 '+66 76 330 101', 'info@andamancliff.example', 'http://www.andamancliff.example',
 'hotel_1.jpg', 'hotel_1.jpg,hotel_room.jpg,hotel_pool.jpg', 2, 320,
 'A clifftop resort above Kata Beach with sea-view pool villas and a wedding lawn for 80 guests.',
 'รีสอร์ตบนหน้าผาเหนือหาดกะตะ มีพูลวิลล่าวิวทะเลและสนามหญ้าสำหรับจัดงานแต่งงานรองรับแขก 80 ท่าน',
 '位于卡塔海滩上方悬崖的度假村，拥有海景泳池别墅和可容纳80位宾客的婚礼草坪。'),
(2, 1, 4, 'Patong Palm Hotel', 'ป่าตอง ปาล์ม โฮเทล', '芭东棕榈酒店',
 '88 Thaweewong Road, Patong, Kathu, Phuket 83150',
 '88 ถนนทวีวงศ์ ตำบลป่าตอง อำเภอกะทู้ จังหวัดภูเก็ต 83150',
 '普吉府卡图县芭东区塔威翁路88号 83150',
 '+66 76 340 222, +66 81 555 0102', 'stay@patongpalm.example', 'http://www.patongpalm.example',
 'hotel_2.jpg', 'hotel_2.jpg,hotel_room.jpg', 1, 150,
 'A friendly hotel two minutes from Patong Beach, with a rooftop bar and a spa.',
 'โรงแรมบรรยากาศเป็นกันเอง ห่างจากหาดป่าตองเพียงสองนาที มีบาร์บนดาดฟ้าและสปา',
 '距离芭东海滩仅两分钟步程的温馨酒店，设有屋顶酒吧和水疗中心。'),
(3, 1, 4, 'Nai Harn Garden Villas', 'ในหาน การ์เด้น วิลล่า', '奈汉花园别墅',
 '5 Soi Nai Harn, Rawai, Mueang Phuket, Phuket 83130',
 '5 ซอยในหาน ตำบลราไวย์ อำเภอเมืองภูเก็ต จังหวัดภูเก็ต 83130',
 '普吉府普吉县拉威区奈汉巷5号 83130',
 '+66 76 388 303', 'hello@naiharnvillas.example', 'http://www.naiharnvillas.example',
 'hotel_3.jpg', 'hotel_3.jpg,hotel_pool.jpg', 3, 210,
 'Private villas in a tropical garden near Nai Harn Lake, with a small chapel for ceremonies.',
 'วิลล่าส่วนตัวในสวนเขตร้อนใกล้ทะเลสาบในหาน พร้อมโบสถ์เล็กสำหรับจัดพิธี',
 '坐落在奈汉湖附近热带花园中的私人别墅，设有举行仪式的小礼堂。'),
(4, 2, 5, 'Chaweng Bay Resort', 'เฉวง เบย์ รีสอร์ต', '查汶湾度假村',
 '21 Chaweng Beach Road, Bophut, Koh Samui, Surat Thani 84320',
 '21 ถนนหาดเฉวง ตำบลบ่อผุด อำเภอเกาะสมุย จังหวัดสุราษฎร์ธานี 84320',
 '素叻他尼府苏梅岛县波普区查汶海滩路21号 84320',
 '+66 77 422 404', 'wedding@chawengbay.example', 'http://www.chawengbay.example',
 'hotel_4.jpg', 'hotel_4.jpg,hotel_pool.jpg,hotel_room.jpg', 1, 280,
 'Beachfront resort on Chaweng Bay with sunset pavilions and its own wedding team.',
 'รีสอร์ตริมหาดเฉวง มีศาลาชมพระอาทิตย์ตกและทีมงานจัดงานแต่งงานของตนเอง',
 '查汶湾畔的海滨度假村，设有日落凉亭和专属婚礼团队。'),
(5, 2, 4, 'Bophut Hideaway', 'บ่อผุด ไฮด์อะเวย์', '波普隐居酒店',
 '7 Fisherman''s Village, Bophut, Koh Samui, Surat Thani 84320',
 '7 หมู่บ้านชาวประมง ตำบลบ่อผุด อำเภอเกาะสมุย จังหวัดสุราษฎร์ธานี 84320',
 '素叻他尼府苏梅岛县波普区渔人村7号 84320',
 '+66 77 425 505', 'rooms@bophuthideaway.example', 'http://www.bophuthideaway.example',
 'hotel_5.jpg', 'hotel_5.jpg,hotel_room.jpg', 2, 0,
 'A boutique hideaway in Fisherman''s Village. Ask for this month''s hot deal.',
 'โรงแรมบูติกในหมู่บ้านชาวประมง สอบถามดีลพิเศษประจำเดือนนี้ได้',
 '位于渔人村的精品酒店。欢迎咨询本月特惠。'),
(6, 3, 4, 'Railay Cliffside Lodge', 'ไร่เลย์ คลิฟไซด์ ลอดจ์', '莱利崖畔小屋',
 '3 Railay East, Ao Nang, Mueang Krabi, Krabi 81000',
 '3 ไร่เลย์ตะวันออก ตำบลอ่าวนาง อำเภอเมืองกระบี่ จังหวัดกระบี่ 81000',
 '甲米府甲米县奥南区东莱利3号 81000',
 '+66 75 819 606', 'lodge@railaycliffside.example', 'http://www.railaycliffside.example',
 'hotel_6.jpg', 'hotel_6.jpg,hotel_room.jpg', 2, 180,
 'Bungalows between the cliffs of Railay, a few steps from the beach.',
 'บังกะโลระหว่างหน้าผาไร่เลย์ ห่างจากชายหาดเพียงไม่กี่ก้าว',
 '坐落于莱利峭壁之间的平房，距海滩仅几步之遥。'),
(7, 3, 5, 'Ao Nang Sunset Resort', 'อ่าวนาง ซันเซ็ท รีสอร์ต', '奥南日落度假村',
 '99 Ao Nang Beach Road, Ao Nang, Mueang Krabi, Krabi 81000',
 '99 ถนนหาดอ่าวนาง ตำบลอ่าวนาง อำเภอเมืองกระบี่ จังหวัดกระบี่ 81000',
 '甲米府甲米县奥南区奥南海滩路99号 81000',
 '+66 75 637 707', 'info@aonangsunset.example', 'http://www.aonangsunset.example',
 'hotel_7.jpg', 'hotel_7.jpg,hotel_pool.jpg', 1, 240,
 'Sea-view rooms facing the limestone islands, with a sunset terrace for wedding dinners.',
 'ห้องพักวิวทะเลหันหน้าสู่เกาะหินปูน พร้อมระเบียงชมพระอาทิตย์ตกสำหรับงานเลี้ยงฉลองมงคลสมรส',
 '客房面朝石灰岩岛屿，设有可举办婚宴的日落露台。');

INSERT INTO hotel_section (hotel_section_id, hotel_id, list_order, title_en, title_th, title_zh, content_en, content_th, content_zh) VALUES
(1, 1, 2, 'Wedding Package', 'แพ็กเกจงานแต่งงาน', '婚礼套餐',
 'Ceremony on the cliff lawn, Thai blessing, flowers, wedding cake and dinner for two. From 2,500 USD.',
 'พิธีบนสนามหญ้าริมหน้าผา พิธีรดน้ำสังข์ ดอกไม้ เค้กแต่งงาน และดินเนอร์สำหรับสองท่าน เริ่มต้น 2,500 ดอลลาร์สหรัฐ',
 '悬崖草坪仪式、泰式祈福、鲜花、婚礼蛋糕及双人晚宴。2,500美元起。'),
(2, 1, 1, 'Rooms', 'ห้องพัก', '客房',
 '48 pool villas and suites, each with a sea view and a private terrace.',
 'พูลวิลล่าและห้องสวีท 48 ห้อง ทุกห้องมีวิวทะเลและระเบียงส่วนตัว',
 '48间泳池别墅和套房，均享海景及私人露台。'),
(3, 1, 3, 'Facilities', 'สิ่งอำนวยความสะดวก', '设施',
 'Infinity pool, spa, two restaurants and a free shuttle to Kata Beach.',
 'สระว่ายน้ำอินฟินิตี้ สปา ห้องอาหารสองแห่ง และรถรับส่งฟรีไปหาดกะตะ',
 '无边泳池、水疗中心、两家餐厅及前往卡塔海滩的免费班车。'),
(4, 2, 2, 'Facilities', 'สิ่งอำนวยความสะดวก', '设施',
 'Rooftop bar, spa, fitness room and a pool beside the lobby.',
 'บาร์บนดาดฟ้า สปา ห้องฟิตเนส และสระว่ายน้ำข้างล็อบบี้',
 '屋顶酒吧、水疗中心、健身房和大堂旁的泳池。'),
(5, 2, 1, 'Rooms', 'ห้องพัก', '客房',
 '120 modern rooms with balconies; family rooms sleep four.',
 'ห้องพักทันสมัย 120 ห้องพร้อมระเบียง ห้องแฟมิลี่พักได้สี่ท่าน',
 '120间带阳台的现代客房；家庭房可住四人。'),
(6, 3, 1, 'Rooms', 'ห้องพัก', '客房',
 '20 garden villas with outdoor bathtubs and private plunge pools.',
 'วิลล่าในสวน 20 หลัง มีอ่างอาบน้ำกลางแจ้งและสระว่ายน้ำส่วนตัว',
 '20栋花园别墅，配有露天浴缸和私人泳池。'),
(7, 3, 2, 'Wedding Package', 'แพ็กเกจงานแต่งงาน', '婚礼套餐',
 'Garden chapel ceremony with a string trio, photographer and a honeymoon night. From 1,800 USD.',
 'พิธีในโบสถ์กลางสวน พร้อมวงเครื่องสายสามชิ้น ช่างภาพ และคืนฮันนีมูน เริ่มต้น 1,800 ดอลลาร์สหรัฐ',
 '花园礼堂仪式，含弦乐三重奏、摄影师及蜜月之夜。1,800美元起。'),
(8, 4, 2, 'Wedding Package', 'แพ็กเกจงานแต่งงาน', '婚礼套餐',
 'Beach ceremony at sunset, Thai long-drum procession and a seafood dinner on the sand. From 3,000 USD.',
 'พิธีริมหาดยามพระอาทิตย์ตก ขบวนกลองยาว และดินเนอร์อาหารทะเลบนชายหาด เริ่มต้น 3,000 ดอลลาร์สหรัฐ',
 '日落海滩仪式、泰式长鼓游行及沙滩海鲜晚宴。3,000美元起。'),
(9, 4, 1, 'Rooms', 'ห้องพัก', '客房',
 'Beachfront suites and pool villas, all with king beds and ocean views.',
 'ห้องสวีทริมหาดและพูลวิลล่า ทุกห้องมีเตียงคิงไซส์และวิวทะเล',
 '海滨套房和泳池别墅，均配备特大床并享有海景。'),
(10, 5, 1, 'Rooms', 'ห้องพัก', '客房',
 '16 rooms in a restored Chinese shophouse, two minutes from the beach.',
 'ห้องพัก 16 ห้องในตึกแถวจีนที่บูรณะใหม่ ห่างจากชายหาดสองนาที',
 '16间客房位于修复的中式老店屋内，距海滩两分钟。'),
(11, 5, 2, 'Facilities', 'สิ่งอำนวยความสะดวก', '设施',
 'Rooftop terrace, bicycles for guests and the Friday night walking street nearby.',
 'ระเบียงดาดฟ้า จักรยานสำหรับแขก และใกล้ถนนคนเดินคืนวันศุกร์',
 '屋顶露台、供住客使用的自行车，附近有周五夜市步行街。'),
(12, 6, 2, 'Facilities', 'สิ่งอำนวยความสะดวก', '设施',
 'Beach bar, rock-climbing school and long-tail boat pick-up from Ao Nang.',
 'บาร์ริมหาด โรงเรียนสอนปีนหน้าผา และบริการรับส่งด้วยเรือหางยาวจากอ่าวนาง',
 '海滩酒吧、攀岩学校及从奥南出发的长尾船接送。'),
(13, 6, 1, 'Rooms', 'ห้องพัก', '客房',
 '30 wooden bungalows with fans or air conditioning, set in a shady garden.',
 'บังกะโลไม้ 30 หลัง มีทั้งห้องพัดลมและห้องแอร์ ตั้งอยู่ในสวนร่มรื่น',
 '30间木制平房，配风扇或空调，坐落在绿荫花园中。'),
(14, 7, 1, 'Rooms', 'ห้องพัก', '客房',
 '80 rooms and suites facing the sea, many with a bathtub on the balcony.',
 'ห้องพักและห้องสวีท 80 ห้องหันหน้าสู่ทะเล หลายห้องมีอ่างอาบน้ำบนระเบียง',
 '80间面海客房和套房，许多设有阳台浴缸。'),
(15, 7, 2, 'Wedding Package', 'แพ็กเกจงานแต่งงาน', '婚礼套餐',
 'Ceremony on the sunset terrace, photos on a boat around the islands and a candle-lit dinner. From 2,200 USD.',
 'พิธีบนระเบียงชมพระอาทิตย์ตก ถ่ายภาพบนเรือรอบเกาะ และดินเนอร์ใต้แสงเทียน เริ่มต้น 2,200 ดอลลาร์สหรัฐ',
 '日落露台仪式、乘船环岛拍照及烛光晚餐。2,200美元起。');

-- ---------------------------------------------------------------- promotions
-- "wedding" rows fill the wedding list, "promotion" rows the honeymoon list.
-- Promotion 3 has price 0 (hot deal).

INSERT INTO promotion (promotion_id, type, list_order, title_en, title_th, title_zh,
  description_en, description_th, description_zh, price, rate, banner_image, content_images) VALUES
(1, 'wedding', 2, 'Sunset Beach Wedding, Phuket', 'งานแต่งงานริมหาดยามเย็น ภูเก็ต', '普吉岛日落海滩婚礼',
 'Beach ceremony, Thai blessing and dinner for 20 guests.',
 'พิธีริมหาด พิธีรดน้ำสังข์ และดินเนอร์สำหรับแขก 20 ท่าน',
 '海滩仪式、泰式祈福及20位宾客晚宴。',
 2500, 4.5, 'promo_1.jpg', 'promo_1.jpg,sec_wedding.jpg'),
(2, 'wedding', 1, 'Thai Traditional Wedding, Koh Samui', 'งานแต่งงานแบบไทย เกาะสมุย', '苏梅岛泰式传统婚礼',
 'Monk blessing, water-pouring ceremony and Thai costumes for the couple.',
 'พิธีสงฆ์ พิธีรดน้ำสังข์ และชุดไทยสำหรับคู่บ่าวสาว',
 '僧侣祈福、洒水仪式及新人泰式礼服。',
 3200, 5, 'promo_2.jpg', 'promo_2.jpg,dest_samui.jpg'),
(3, 'wedding', 3, 'Island Elopement, Krabi', 'งานแต่งงานส่วนตัวบนเกาะ กระบี่', '甲米小岛私密婚礼',
 'Just the two of you on a private island, by long-tail boat.',
 'เพียงคุณสองคนบนเกาะส่วนตัว เดินทางด้วยเรือหางยาว',
 '乘长尾船前往私人小岛，只属于你们两人。',
 0, 4, 'promo_3.jpg', 'promo_3.jpg,dest_krabi.jpg'),
(4, 'promotion', 2, 'Honeymoon Pool Villa, 3 Nights', 'พูลวิลล่าฮันนีมูน 3 คืน', '蜜月泳池别墅三晚',
 'Three nights in a pool villa with breakfast, a spa for two and a private dinner.',
 'พักพูลวิลล่า 3 คืนพร้อมอาหารเช้า สปาสำหรับสองท่าน และดินเนอร์ส่วนตัว',
 '入住泳池别墅三晚，含早餐、双人水疗及私人晚宴。',
 890, 4.5, 'promo_4.jpg', 'promo_4.jpg,hotel_pool.jpg'),
(5, 'promotion', 1, 'Island Hopping Honeymoon', 'ฮันนีมูนเที่ยวเกาะ', '跳岛蜜月之旅',
 'Four nights across Phuket, Phi Phi and Krabi with ferries and transfers.',
 'สี่คืนท่องเที่ยวภูเก็ต พีพี และกระบี่ พร้อมเรือเฟอร์รี่และรถรับส่ง',
 '四晚畅游普吉岛、皮皮岛和甲米，含渡轮及接送。',
 650, 4, 'promo_5.jpg', 'promo_5.jpg,sec_activity.jpg');

INSERT INTO promotion_section (promotion_section_id, promotion_id, list_order, title_en, title_th, title_zh, content_en, content_th, content_zh, content_images) VALUES
(1, 1, 2, 'Package Includes', 'แพ็กเกจประกอบด้วย', '套餐包含',
 'Beach set-up with flowers, Thai blessing, wedding cake, photographer for 3 hours and dinner for 20 guests.',
 'จัดสถานที่ริมหาดพร้อมดอกไม้ พิธีรดน้ำสังข์ เค้กแต่งงาน ช่างภาพ 3 ชั่วโมง และดินเนอร์สำหรับแขก 20 ท่าน',
 '海滩布置及鲜花、泰式祈福、婚礼蛋糕、3小时摄影及20位宾客晚宴。', 'promo_1.jpg'),
(2, 1, 1, 'Highlights', 'ไฮไลต์', '亮点',
 'Exchange vows as the sun sets over the Andaman Sea.',
 'กล่าวคำสาบานรักขณะพระอาทิตย์ตกลับขอบฟ้าทะเลอันดามัน',
 '在安达曼海的落日余晖中许下誓言。', 'promo_1.jpg'),
(3, 1, 3, 'Conditions', 'เงื่อนไข', '条款',
 'Book at least 60 days ahead. Prices exclude travel and accommodation.',
 'จองล่วงหน้าอย่างน้อย 60 วัน ราคาไม่รวมค่าเดินทางและที่พัก',
 '请至少提前60天预订。价格不含交通和住宿。', 'promo_1.jpg'),
(4, 2, 1, 'Highlights', 'ไฮไลต์', '亮点',
 'A full Thai ceremony in a beach pavilion, led by a master of ceremonies who speaks English and Chinese.',
 'พิธีแต่งงานแบบไทยเต็มรูปแบบในศาลาริมหาด ดำเนินพิธีโดยพิธีกรที่พูดภาษาอังกฤษและภาษาจีนได้',
 '在海滩凉亭举行完整的泰式婚礼，由会说英语和中文的司仪主持。', 'promo_2.jpg'),
(5, 2, 2, 'Package Includes', 'แพ็กเกจประกอบด้วย', '套餐包含',
 'Nine monks, khan maak procession, Thai costumes, make-up and a Thai dinner.',
 'พระสงฆ์เก้ารูป ขบวนขันหมาก ชุดไทย แต่งหน้า และอาหารค่ำแบบไทย',
 '九位僧侣、聘礼游行、泰式礼服、化妆及泰式晚宴。', 'promo_2.jpg'),
(6, 3, 2, 'Conditions', 'เงื่อนไข', '条款',
 'Ceremony times follow the tide. Maximum 4 people on the boat.',
 'เวลาทำพิธีขึ้นอยู่กับน้ำขึ้นน้ำลง เรือรับได้สูงสุด 4 ท่าน',
 '仪式时间视潮汐而定。每船最多4人。', 'promo_3.jpg'),
(7, 3, 1, 'Highlights', 'ไฮไลต์', '亮点',
 'A long-tail boat takes you to a private island for a barefoot ceremony on the sand.',
 'เรือหางยาวพาคุณไปยังเกาะส่วนตัวเพื่อทำพิธีเท้าเปล่าบนผืนทราย',
 '长尾船载您前往私人小岛，在沙滩上赤足举行仪式。', 'promo_3.jpg'),
(8, 4, 2, 'Package Includes', 'แพ็กเกจประกอบด้วย', '套餐包含',
 'Three nights in a pool villa, daily breakfast, 90-minute spa for two and a private beach dinner.',
 'พักพูลวิลล่า 3 คืน อาหารเช้าทุกวัน สปา 90 นาทีสำหรับสองท่าน และดินเนอร์ส่วนตัวริมหาด',
 '泳池别墅三晚、每日早餐、双人90分钟水疗及私人海滩晚宴。', 'promo_4.jpg'),
(9, 4, 1, 'Highlights', 'ไฮไลต์', '亮点',
 'Wake up to the sea and your own private pool.',
 'ตื่นมาพบวิวทะเลและสระว่ายน้ำส่วนตัวของคุณ',
 '醒来便是大海和专属私人泳池。', 'promo_4.jpg'),
(10, 5, 1, 'Highlights', 'ไฮไลต์', '亮点',
 'Three islands in one trip: Phuket, Phi Phi and Krabi.',
 'สามเกาะในทริปเดียว: ภูเก็ต พีพี และกระบี่',
 '一次旅程畅游三岛：普吉岛、皮皮岛和甲米。', 'promo_5.jpg'),
(11, 5, 2, 'Package Includes', 'แพ็กเกจประกอบด้วย', '套餐包含',
 'Four nights in sea-view rooms, ferry tickets, airport transfers and a snorkelling tour.',
 'ห้องพักวิวทะเล 4 คืน ตั๋วเรือเฟอร์รี่ รถรับส่งสนามบิน และทัวร์ดำน้ำตื้น',
 '四晚海景客房、渡轮船票、机场接送及浮潜之旅。', 'promo_5.jpg');

-- ---------------------------------------------------------------- about Thailand
-- Category 1 has 3 articles (odd count: the last row holds one button),
-- categories 2 and 3 have 2 each.

INSERT INTO article_settings (banner_images) VALUES
('about_banner_1.jpg,about_banner_2.jpg,about_banner_3.jpg');

INSERT INTO article_category (article_category_id, name_en, name_th, name_zh, banner_images, content_images) VALUES
(1, 'Thai Wedding Customs', 'ประเพณีแต่งงานไทย', '泰国婚俗', 'about_cat_1.jpg', 'about_cat_1.jpg,article_1.jpg'),
(2, 'Culture and Etiquette', 'วัฒนธรรมและมารยาท', '文化与礼仪', 'about_cat_2.jpg', 'about_cat_2.jpg,article_2.jpg'),
(3, 'Travel Tips', 'เคล็ดลับการเดินทาง', '旅行贴士', 'about_cat_3.jpg', 'about_cat_3.jpg,article_3.jpg');

INSERT INTO article (article_id, article_category_id, list_order, title_en, title_th, title_zh, description_en, description_th, description_zh, content_images) VALUES
(1, 1, 2, 'Rod Nam Sang', 'พิธีรดน้ำสังข์', '洒水仪式',
 '<p>In the <b>Rod Nam Sang</b> ceremony the couple sit side by side while elders pour blessed water from a conch shell over their hands.</p><p>Each guest offers a wish for a long and happy marriage.</p>',
 '<p>ใน<b>พิธีรดน้ำสังข์</b> คู่บ่าวสาวนั่งเคียงกัน ผู้ใหญ่จะรดน้ำพระพุทธมนต์จากหอยสังข์ลงบนมือทั้งสอง</p><p>แขกทุกท่านจะกล่าวอวยพรให้ชีวิตคู่ยืนยาวและมีความสุข</p>',
 '<p>在<b>洒水仪式</b>中，新人并排而坐，长辈用海螺壳将圣水倒在他们的手上。</p><p>每位宾客都会送上对美满长久婚姻的祝福。</p>',
 'article_1.jpg,about_cat_1.jpg'),
(2, 1, 1, 'The Khan Maak Procession', 'ขบวนขันหมาก', '聘礼游行',
 '<p>The family of the groom walks to the home of the bride with trays of gifts called <b>khan maak</b>, led by long drums and dancing.</p>',
 '<p>ครอบครัวเจ้าบ่าวแห่<b>ขันหมาก</b>ไปยังบ้านเจ้าสาว พร้อมขบวนกลองยาวและการร่ายรำ</p>',
 '<p>新郎家人捧着称为<b>“坎玛”</b>的聘礼托盘，在长鼓和舞蹈的伴随下前往新娘家。</p>',
 'article_2.jpg'),
(3, 1, 3, 'Monk Blessing', 'พิธีสงฆ์', '僧侣祈福',
 '<p>On the morning of the wedding an odd number of monks, often nine, chant blessings.<br>The couple offer them food and gifts.</p>',
 '<p>เช้าวันแต่งงาน พระสงฆ์จำนวนคี่ ซึ่งมักเป็นเก้ารูป จะสวดให้พร<br>คู่บ่าวสาวถวายภัตตาหารและเครื่องไทยธรรม</p>',
 '<p>婚礼当天早上，奇数位僧侣（通常为九位）诵经祈福。<br>新人向僧侣献上食物和礼物。</p>',
 'article_3.jpg,article_1.jpg'),
(4, 2, 2, 'Visiting Temples', 'การเข้าวัด', '参观寺庙',
 '<p>Cover shoulders and knees, take off your shoes before entering a hall, and never point your feet at a Buddha image.</p>',
 '<p>แต่งกายให้ปิดไหล่และเข่า ถอดรองเท้าก่อนเข้าโบสถ์ และไม่ชี้เท้าไปทางพระพุทธรูป</p>',
 '<p>请遮盖肩膀和膝盖，进入殿堂前脱鞋，切勿将脚对着佛像。</p>',
 'article_2.jpg'),
(5, 2, 1, 'The Wai Greeting', 'การไหว้', '合十礼',
 '<p>The <b>wai</b> is a slight bow with the palms pressed together. Return a wai with a smile; the younger person usually greets first.</p>',
 '<p><b>การไหว้</b>คือการพนมมือและก้มศีรษะเล็กน้อย ควรรับไหว้พร้อมรอยยิ้ม โดยปกติผู้อ่อนวัยกว่าจะไหว้ก่อน</p>',
 '<p><b>合十礼</b>是双手合十、微微鞠躬的问候方式。请微笑回礼，通常由年轻者先行礼。</p>',
 'article_3.jpg'),
(6, 3, 1, 'Best Time to Visit', 'ช่วงเวลาที่ดีที่สุดในการเที่ยว', '最佳旅游时间',
 '<p>The Andaman coast (Phuket, Krabi) is driest from November to April. Gulf islands such as Koh Samui are sunniest from February to August.</p>',
 '<p>ฝั่งทะเลอันดามัน (ภูเก็ต กระบี่) แห้งที่สุดช่วงพฤศจิกายนถึงเมษายน ส่วนเกาะในอ่าวไทยอย่างเกาะสมุยมีแดดมากที่สุดช่วงกุมภาพันธ์ถึงสิงหาคม</p>',
 '<p>安达曼海沿岸（普吉岛、甲米）十一月至次年四月最为干燥。苏梅岛等泰国湾岛屿则在二月至八月阳光最充足。</p>',
 'article_1.jpg'),
(7, 3, 2, 'Money and Tipping', 'เงินและการให้ทิป', '货币与小费',
 '<p>The currency is the Thai baht. Hotels take cards; carry cash for markets and boats. A tip of 20 to 100 baht is appreciated.</p>',
 '<p>สกุลเงินคือบาท โรงแรมรับบัตรเครดิต ควรพกเงินสดไว้สำหรับตลาดและเรือ การให้ทิป 20 ถึง 100 บาทถือเป็นน้ำใจ</p>',
 '<p>泰国货币为泰铢。酒店可刷卡，市场和乘船请备现金。给予20至100泰铢小费会受到欢迎。</p>',
 'article_2.jpg,article_3.jpg');

-- ---------------------------------------------------------------- directory
-- Tiles by list_order: Tourist Assistance (3), Wedding Planners (1), Hospitals (2).

INSERT INTO directory_settings (splash_image) VALUES ('directory_splash.jpg');

INSERT INTO directory_category (directory_category_id, title_en, title_th, title_zh, banner_image, list_order) VALUES
(1, 'Wedding Planners', 'ผู้จัดงานแต่งงาน', '婚礼策划', 'dir_planner.jpg', 2),
(2, 'Hospitals', 'โรงพยาบาล', '医院', 'dir_hospital.jpg', 3),
(3, 'Tourist Assistance', 'ช่วยเหลือนักท่องเที่ยว', '游客援助', 'dir_assist.jpg', 1);

INSERT INTO directory (directory_id, directory_category_id, name_en, name_th, name_zh,
  address_en, address_th, address_zh, telephones, emails, website, list_order) VALUES
(1, 1, 'Andaman Dream Weddings', 'อันดามัน ดรีม เวดดิ้ง', '安达曼梦幻婚礼',
 '45 Chao Fa Road, Chalong, Mueang Phuket, Phuket 83130',
 '45 ถนนเจ้าฟ้า ตำบลฉลอง อำเภอเมืองภูเก็ต จังหวัดภูเก็ต 83130',
 '普吉府普吉县查龙区昭发路45号 83130',
 '+66 76 521 111, +66 81 234 5678', 'hello@andamandream.example', 'http://www.andamandream.example', 2),
(2, 1, 'Samui Love Story', 'สมุย เลิฟ สตอรี่', '苏梅爱情故事婚礼策划',
 '10 Moo 2, Bophut, Koh Samui, Surat Thani 84320',
 '10 หมู่ 2 ตำบลบ่อผุด อำเภอเกาะสมุย จังหวัดสุราษฎร์ธานี 84320',
 '素叻他尼府苏梅岛县波普区2村10号 84320',
 '+66 77 430 222', 'plan@samuilovestory.example', 'http://www.samuilovestory.example', 1),
(3, 1, 'Krabi Island Weddings', 'กระบี่ ไอส์แลนด์ เวดดิ้ง', '甲米海岛婚礼',
 '18 Ao Nang Road, Ao Nang, Mueang Krabi, Krabi 81000',
 '18 ถนนอ่าวนาง ตำบลอ่าวนาง อำเภอเมืองกระบี่ จังหวัดกระบี่ 81000',
 '甲米府甲米县奥南区奥南路18号 81000',
 '+66 75 695 333', 'info@krabiislandweddings.example', 'http://www.krabiislandweddings.example', 3),
(4, 2, 'Phuket Seaside Hospital', 'โรงพยาบาลซีไซด์ ภูเก็ต', '普吉海滨医院',
 '2 Hospital Road, Talat Yai, Mueang Phuket, Phuket 83000',
 '2 ถนนโรงพยาบาล ตำบลตลาดใหญ่ อำเภอเมืองภูเก็ต จังหวัดภูเก็ต 83000',
 '普吉府普吉县达叻艾区医院路2号 83000',
 '+66 76 254 444', 'care@phuketseaside.example', 'http://www.phuketseaside.example', 1),
(5, 2, 'Samui Bay Clinic', 'คลินิกสมุยเบย์', '苏梅湾诊所',
 '60 Moo 3, Maret, Koh Samui, Surat Thani 84310',
 '60 หมู่ 3 ตำบลมะเร็ต อำเภอเกาะสมุย จังหวัดสุราษฎร์ธานี 84310',
 '素叻他尼府苏梅岛县马列区3村60号 84310',
 '+66 77 424 555', 'clinic@samuibay.example', 'http://www.samuibay.example', 2),
(6, 3, 'Phuket Visitor Help Desk', 'จุดบริการนักท่องเที่ยวภูเก็ต', '普吉游客服务台',
 'Arrival Hall, Phuket International Airport, Thalang, Phuket 83110',
 'อาคารผู้โดยสารขาเข้า ท่าอากาศยานนานาชาติภูเก็ต อำเภอถลาง จังหวัดภูเก็ต 83110',
 '普吉府塔朗县普吉国际机场到达大厅 83110',
 '+66 76 327 666', 'help@phuketvisitor.example', 'http://www.phuketvisitor.example', 1),
(7, 3, 'Krabi Visitor Centre', 'ศูนย์บริการนักท่องเที่ยวกระบี่', '甲米游客中心',
 '1 Uttarakit Road, Pak Nam, Mueang Krabi, Krabi 81000',
 '1 ถนนอุตรกิจ ตำบลปากน้ำ อำเภอเมืองกระบี่ จังหวัดกระบี่ 81000',
 '甲米府甲米县北南区乌达拉吉路1号 81000',
 '+66 75 612 777', 'info@krabivisitor.example', 'http://www.krabivisitor.example', 2);

COMMIT;
