/*
 * Holds one row of the transport table as a mutable bean, keyed by the non-nullable transport_id
 * and carrying an int destination_id column whose name also appears in HotelValue. The other
 * eighteen TEXT columns form a grid of six modes (bus, car, train, boat, plane, bike) by three
 * language suffixes (en, th, zh), each with its own field and a plain getter and setter. Nothing
 * here checks that a mode has text for all three suffixes, so any of these fields may stay null.
 */
package com.dalnovex.siamwedding.database.value;

import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbPrimaryKey;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.util.Constant;

@DbMapping(name = "transport", dbName = Constant.DB_NAME)
public class TransportValue extends DbValue {

	/**
	 * Primary key; as a primitive int it reads 0 until assigned.
	 */
	@DbField(name = "transport_id", nullable = false, type = DbFieldType.INTEGER)
	@DbPrimaryKey
	private int transportId;

	/**
	 * Shares its column name with HotelValue's destinationId; stored as a plain int with no check.
	 */
	@DbField(name = "destination_id", type = DbFieldType.INTEGER)
	private int destinationId;

	/**
	 * Each mode uses the suffix order en, th, zh, so adding a language means a new field, column
	 * annotation, getter and setter pair, and toString entry for all six modes.
	 */
	@DbField(name = "bus_en", type = DbFieldType.TEXT)
	private String busEn;

	@DbField(name = "bus_th", type = DbFieldType.TEXT)
	private String busTh;

	@DbField(name = "bus_zh", type = DbFieldType.TEXT)
	private String busZh;

	@DbField(name = "car_en", type = DbFieldType.TEXT)
	private String carEn;

	@DbField(name = "car_th", type = DbFieldType.TEXT)
	private String carTh;

	@DbField(name = "car_zh", type = DbFieldType.TEXT)
	private String carZh;

	@DbField(name = "train_en", type = DbFieldType.TEXT)
	private String trainEn;

	@DbField(name = "train_th", type = DbFieldType.TEXT)
	private String trainTh;

	@DbField(name = "train_zh", type = DbFieldType.TEXT)
	private String trainZh;

	@DbField(name = "boat_en", type = DbFieldType.TEXT)
	private String boatEn;

	@DbField(name = "boat_th", type = DbFieldType.TEXT)
	private String boatTh;

	@DbField(name = "boat_zh", type = DbFieldType.TEXT)
	private String boatZh;

	@DbField(name = "plane_en", type = DbFieldType.TEXT)
	private String planeEn;

	@DbField(name = "plane_th", type = DbFieldType.TEXT)
	private String planeTh;

	@DbField(name = "plane_zh", type = DbFieldType.TEXT)
	private String planeZh;

	/**
	 * Bike is the last mode, and its three fields close both the field list and the toString
	 * output.
	 */
	@DbField(name = "bike_en", type = DbFieldType.TEXT)
	private String bikeEn;

	@DbField(name = "bike_th", type = DbFieldType.TEXT)
	private String bikeTh;

	@DbField(name = "bike_zh", type = DbFieldType.TEXT)
	private String bikeZh;

	public int getTransportId() {
		return transportId;
	}

	public void setTransportId(int transportId) {
		this.transportId = transportId;
	}

	public int getDestinationId() {
		return destinationId;
	}

	public void setDestinationId(int destinationId) {
		this.destinationId = destinationId;
	}

	/**
	 * The accessors below follow the same mode-then-suffix order as the fields, with no conversion
	 * or null handling.
	 */
	public String getBusEn() {
		return busEn;
	}

	public void setBusEn(String busEn) {
		this.busEn = busEn;
	}

	public String getBusTh() {
		return busTh;
	}

	public void setBusTh(String busTh) {
		this.busTh = busTh;
	}

	public String getBusZh() {
		return busZh;
	}

	public void setBusZh(String busZh) {
		this.busZh = busZh;
	}

	public String getCarEn() {
		return carEn;
	}

	public void setCarEn(String carEn) {
		this.carEn = carEn;
	}

	public String getCarTh() {
		return carTh;
	}

	public void setCarTh(String carTh) {
		this.carTh = carTh;
	}

	public String getCarZh() {
		return carZh;
	}

	public void setCarZh(String carZh) {
		this.carZh = carZh;
	}

	public String getTrainEn() {
		return trainEn;
	}

	public void setTrainEn(String trainEn) {
		this.trainEn = trainEn;
	}

	public String getTrainTh() {
		return trainTh;
	}

	public void setTrainTh(String trainTh) {
		this.trainTh = trainTh;
	}

	public String getTrainZh() {
		return trainZh;
	}

	public void setTrainZh(String trainZh) {
		this.trainZh = trainZh;
	}

	public String getBoatEn() {
		return boatEn;
	}

	public void setBoatEn(String boatEn) {
		this.boatEn = boatEn;
	}

	public String getBoatTh() {
		return boatTh;
	}

	public void setBoatTh(String boatTh) {
		this.boatTh = boatTh;
	}

	public String getBoatZh() {
		return boatZh;
	}

	public void setBoatZh(String boatZh) {
		this.boatZh = boatZh;
	}

	public String getPlaneEn() {
		return planeEn;
	}

	public void setPlaneEn(String planeEn) {
		this.planeEn = planeEn;
	}

	public String getPlaneTh() {
		return planeTh;
	}

	public void setPlaneTh(String planeTh) {
		this.planeTh = planeTh;
	}

	public String getPlaneZh() {
		return planeZh;
	}

	public void setPlaneZh(String planeZh) {
		this.planeZh = planeZh;
	}

	public String getBikeEn() {
		return bikeEn;
	}

	public void setBikeEn(String bikeEn) {
		this.bikeEn = bikeEn;
	}

	public String getBikeTh() {
		return bikeTh;
	}

	public void setBikeTh(String bikeTh) {
		this.bikeTh = bikeTh;
	}

	public String getBikeZh() {
		return bikeZh;
	}

	public void setBikeZh(String bikeZh) {
		this.bikeZh = bikeZh;
	}

	@Override
	public String toString() {
		// Prints all twenty fields in declaration order, mode by mode, with each mode's three
		// suffixes kept together.
		return "TransportValue [transportId=" + transportId + ", destinationId=" + destinationId + ", busEn=" + busEn
				+ ", busTh=" + busTh + ", busZh=" + busZh + ", carEn=" + carEn + ", carTh=" + carTh + ", carZh=" + carZh
				+ ", trainEn=" + trainEn + ", trainTh=" + trainTh + ", trainZh=" + trainZh + ", boatEn=" + boatEn
				+ ", boatTh=" + boatTh + ", boatZh=" + boatZh + ", planeEn=" + planeEn + ", planeTh=" + planeTh
				+ ", planeZh=" + planeZh + ", bikeEn=" + bikeEn + ", bikeTh=" + bikeTh + ", bikeZh=" + bikeZh + "]";
	}
}
