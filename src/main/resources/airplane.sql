-- 飞机订票系统的数据库: mariadb < src/main/resources/airplane.sql (as root)
CREATE DATABASE IF NOT EXISTS airplane DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'airplane'@'localhost' IDENTIFIED BY 'airplane';
GRANT ALL PRIVILEGES ON airplane.* TO 'airplane'@'localhost';
USE airplane;

CREATE TABLE IF NOT EXISTS user (
    username VARCHAR(50),
    password VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS customer (
    idcard VARCHAR(30),
    name VARCHAR(50),
    tle VARCHAR(30),
    sex VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS plane (
    planeid INT AUTO_INCREMENT PRIMARY KEY,
    flytime INT,
    AircraftType VARCHAR(50),
    onTimeRate DOUBLE
);

CREATE TABLE IF NOT EXISTS planeorder (
    planeid INT,
    departure DATETIME,
    TimeOfArrival DATETIME,
    placeofdeparture VARCHAR(50),
    destination VARCHAR(50),
    orderid INT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS ticket (
    ticketid INT AUTO_INCREMENT PRIMARY KEY,
    price INT,
    type VARCHAR(20),
    orderid INT,
    tuiqian INT,
    seatnumber VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS reservation (
    ticketid INT AUTO_INCREMENT PRIMARY KEY,
    ctid VARCHAR(30),
    type VARCHAR(20),
    seatnumber VARCHAR(10),
    price INT,
    orderid INT,
    tuiqian INT
);
