/*
 * Read-only container for four nested records: a CarQuickEntity, a FlightEntity, a HotelEntity and
 * a TrainEntity. It has getters but no setters, so on an instance made with new all four
 * references stay null. FlightEntity, HotelEntity and TrainEntity hold mostly String fields with a
 * getter each. Each has setters for only a subset, mostly the amount, order and passenger fields,
 * and the rest have no public way to change after construction.
 */
package com.welmelin.telmevel.entity;

public class CtripDetailEntity {
    private CarQuickEntity carQuick;
    private FlightEntity flight;
    private HotelEntity hotel;
    private TrainEntity train;

    public CarQuickEntity getCarQuick() {
        return carQuick;
    }

    public FlightEntity getFlight() {
        return flight;
    }

    public HotelEntity getHotel() {
        return hotel;
    }

    public TrainEntity getTrain() {
        return train;
    }


    /**
     * Flight record made only of String fields. Takeoff and arrival are each spread over separate
     * day, month, time and week strings, so any date arithmetic must first recombine and parse
     * those parts.
     */
    public static class FlightEntity {
        private String aCityName;
        private String aPortName;
        private String airLineName;
        private String airportShortnae;
        /**
         * amount is text rather than a number, and setAmount below stores whatever string it
         * receives without checking it.
         */
        private String amount;
        private String arrivalDay;
        private String arrivalMonth;
        private String arrivalTime;
        private String arrivalWeek;
        private String className;
        private String dAirportShortname;
        private String dCityName;
        private String dPortName;
        private String flight;
        private String flightWay;
        private String orderId;
        private String orderStatus;
        private String passenger;
        private String takeoffDay;
        private String takeoffMonth;
        private String takeoffTime;
        private String takeoffWeek;
        private String totalTime;

        /**
         * getaCityName has a lowercase a after "get", while getAPortName below uses an uppercase
         * A. Under JavaBeans naming these map to the properties aCityName and APortName.
         * getdCityName and getDAirportShortname split the same way, so bean introspection sees
         * mixed capitalization across these pairs.
         */
        public String getaCityName() {
            return aCityName;
        }

        public String getAPortName() {
            return aPortName;
        }

        public String getAirLineName() {
            return airLineName;
        }

        public String getAirportShortnae() {
            return airportShortnae;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * This class has five setters: this one and those for orderId, orderStatus, passenger and
         * totalTime. Every other field can only be read.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getArrivalDay() {
            return arrivalDay;
        }

        public String getArrivalMonth() {
            return arrivalMonth;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getArrivalWeek() {
            return arrivalWeek;
        }

        public String getClassName() {
            return className;
        }

        public String getDAirportShortname() {
            return dAirportShortname;
        }

        public String getdCityName() {
            return dCityName;
        }

        public String getDPortName() {
            return dPortName;
        }

        public String getFlight() {
            return flight;
        }

        public String getFlightWay() {
            return flightWay;
        }

        /**
         * Flight uses orderId with a lowercase d, while HotelEntity and TrainEntity use orderID.
         * Code that collects order numbers from all three types therefore has to call differently
         * named methods.
         */
        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPassenger() {
            return passenger;
        }

        public void setPassenger(String passenger) {
            this.passenger = passenger;
        }

        public String getTakeoffDay() {
            return takeoffDay;
        }

        public String getTakeoffMonth() {
            return takeoffMonth;
        }

        public String getTakeoffTime() {
            return takeoffTime;
        }

        public String getTakeoffWeek() {
            return takeoffWeek;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

    }

    /**
     * Hotel record whose only non-String field is hasBreakfast, a boolean that defaults to false.
     * Setters exist for ten of the fields. hasBreakfast, roomDays and roomQuantity have getters
     * only, so they keep their initial values as far as the public methods go.
     */
    public static class HotelEntity {
        private String address;
        private String amount;
        private String endDate;
        private boolean hasBreakfast;
        private String hotelName;
        private String orderDate;
        private String orderID;
        private String orderStatus;
        private String payType;
        /**
         * roomDays and roomQuantity are Strings, so any arithmetic on them needs parsing first,
         * and a null value has to be handled before that.
         */
        private String roomDays;
        private String roomName;
        private String roomQuantity;
        private String startDate;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * The getter is named isHasBreakfast, which under JavaBeans boolean naming gives the
         * property name hasBreakfast.
         */
        public boolean isHasBreakfast() {
            return hasBreakfast;
        }

        public String getHotelName() {
            return hotelName;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getOrderID() {
            return orderID;
        }

        /**
         * setOrderID and setOrderStatus are independent; setting one does not touch the other.
         */
        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getRoomDays() {
            return roomDays;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getRoomQuantity() {
            return roomQuantity;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

    }

    /**
     * Train record of twelve String fields. Only amount, departureDate, orderID, orderStatus and
     * passenger have setters, so the station names, both seat fields, departureTime,
     * firstSeatTypeName and trainName can only be read.
     */
    public static class TrainEntity {
        private String amount;
        private String arrivalStationName;
        private String dealSeatName;
        private String dealSeatNo;
        /**
         * departureDate and departureTime are separate strings, and only the date has a setter, so
         * changing the date leaves the stored time unchanged.
         */
        private String departureDate;
        private String departureStationName;
        private String departureTime;
        private String firstSeatTypeName;
        private String orderID;
        private String orderStatus;
        private String passenger;
        private String trainName;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getArrivalStationName() {
            return arrivalStationName;
        }

        public String getDealSeatName() {
            return dealSeatName;
        }

        public String getDealSeatNo() {
            return dealSeatNo;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public String getDepartureStationName() {
            return departureStationName;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public String getFirstSeatTypeName() {
            return firstSeatTypeName;
        }

        public String getOrderID() {
            return orderID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPassenger() {
            return passenger;
        }

        public void setPassenger(String passenger) {
            this.passenger = passenger;
        }

        public String getTrainName() {
            return trainName;
        }

    }
}
