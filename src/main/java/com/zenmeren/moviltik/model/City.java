/*
 * City settings with null-safe boolean flags and location checks. The overridden Boolean getters
 * turn an unset value into false. isLocationInBounds combines getDistanceFromLocationInKM with a
 * radius that falls back to 5 km, and isCurrentCity compares this city's oid with the oid of
 * CityTable's current city.
 */
package com.zenmeren.moviltik.model;

import android.location.Location;

import java9.util.Objects;
import java9.util.Optional;
import java9.util.stream.Stream;

public class City extends BaseCity {
	/**
	 * Radius in kilometers, used when the stored radius is missing, zero or negative.
	 */
	private static final Float DEFAULT_CITY_RADIUS = 5f;

	@Override
	public Boolean getActiveUnderground() {
		Boolean activeUnderground = super.getActiveUnderground();
		if (activeUnderground != null) {
			return activeUnderground;
		}
		return false;
	}

	@Override
	public Boolean getEnableTipoVehiculo() {
		Boolean enableTipoVehiculo = super.getEnableTipoVehiculo();
		if (enableTipoVehiculo != null) {
			return enableTipoVehiculo;
		}
		return false;
	}

	@Override
	public Boolean getEnableTarjetaComerciante() {
		Boolean enableTarjetaComerciante = super.getEnableTarjetaComerciante();
		if (enableTarjetaComerciante != null) {
			return enableTarjetaComerciante;
		}
		return false;
	}

	@Override
	public Boolean getEnableMovilidadReducida() {
		Boolean enableMovilidadReducida = super.getEnableMovilidadReducida();
		if (enableMovilidadReducida != null) {
			return enableMovilidadReducida;
		}
		return false;
	}

	@Override
	public Boolean getEnableResidente() {
		Boolean enableResidente = super.getEnableResidente();
		if (enableResidente != null) {
			return enableResidente;
		}
		return false;
	}

	/**
	 * Counts every row of the park machines table, with no filter on this city.
	 */
	public Boolean hasAnyParkingMachines() {
		return ParkMachinesTable.getCurrent().countAll() > 0;
	}

	public Boolean hasAnyUndergroundParkingMachines() {
		return !getUndergroundParkings().isEmpty();
	}

	/**
	 * Returns false when the distance cannot be computed. For example, a stored radius of 0 falls
	 * back to 5, so a distance of 4.2 km gives true while exactly 5 km gives false.
	 */
	public boolean isLocationInBounds(Location location) {
		boolean isInBounds = Optional.ofNullable(getSafeCityRadius())
				.map(cityRadius -> Optional.ofNullable(getDistanceFromLocationInKM(location))
						.map(distance -> distance < cityRadius).orElse(false)
				).orElse(false);

		return isInBounds;
	}

	private Float getSafeCityRadius() {
		return getCityRadius() != null && getCityRadius() > 0
				? getCityRadius() : DEFAULT_CITY_RADIUS;
	}

	/**
	 * Returns null if the location or either stored coordinate is missing. distanceBetween writes
	 * meters into distance[0], so 2500 m returns 2.5.
	 */
	public Float getDistanceFromLocationInKM(Location location) {
		if (Stream.of(location, getLocationLatitude(), getLocationLongitude()).anyMatch(Objects::isNull)) {
			return null;
		}

		float[] distance = new float[1];
		Location.distanceBetween(
				location.getLatitude(),
				location.getLongitude(),
				getLocationLatitude(),
				getLocationLongitude(),
				distance
		);

		// meters to kilometers
		return distance[0] / 1000;
	}

	/**
	 * Returns false when there is no current city.
	 */
	public boolean isCurrentCity() {
		Boolean isCurrentCity = Optional.ofNullable(CityTable.getCurrentCity())
				.map(City::getOid)
				.map(getOid()::equals)
				.orElse(false);
		return isCurrentCity;
	}

	/**
	 * Checks the raw column value first, so an absent entry returns false without calling the
	 * inherited getter.
	 */
	@Override
	public Boolean getEnablePopupLicensePlate() {
		Object data = this.valuesByColumn.get(CityTable.getCurrent().columnEnablePopupLicensePlate);
		if (data != null) {
			return super.getEnablePopupLicensePlate();
		}
		return false;
	}
}
