package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import java.util.Objects;

/**
 * Clase base que contiene tods los objetos tipo campo de la tabla de BD interna de SQLite correspondiente
 * a la entidad <b>Suggestion</b>.
 *
 */
public abstract class BaseSuggestion extends BaseTableObject {

	/**
	 * Parcel round trip: builds an empty Suggestion through the no-arg constructor, so that
	 * constructor must stay available, then fills it with readFromParcel.
	 */
	public static final Parcelable.Creator<Suggestion> CREATOR = new Parcelable.Creator<Suggestion>() {
		@Override
		public Suggestion createFromParcel(Parcel in) {
			Suggestion object = new Suggestion();
			object.readFromParcel(in);
			return object;
		}

		@Override
		public Suggestion[] newArray(int size) {
			return new Suggestion[size];
		}
	};

	/**
	 * Typed reference to this.table, cast once in the constructor so the accessors can reach the
	 * column and relationship fields.
	 */
	private BaseSuggestionTable thisTable;

	// Constructores
	
	public BaseSuggestion() {

		// Every instance binds to the table returned by SuggestionTable.getCurrent(); the cast
		// below throws ClassCastException unless that table is a BaseSuggestionTable.
		super(SuggestionTable.getCurrent());
		this.thisTable = (BaseSuggestionTable) this.table;
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>oid</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public Long getOid() {
		// Key columns hold MDFTableKey wrappers rather than bare Long values; an unset oid gives
		// null.
		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnOid);
		if (key == null)
			return null;
		return (Long)key.getValue();
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>oid</i></b> de la entidad <b><i>Suggestion</i></b> como
	 * objeto del tipo <b><i>MDFTableKey</i></b>.
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnOid);
	}
	
	/**
	 * Establece el valor del campo de tipo <b><i>oid</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public void setOid(Long oid) {
		// A null oid stores null instead of a key; otherwise the key is tied to this entity's
		// table.
		this.valuesByColumn.put(this.thisTable.columnOid, oid == null?null:new MDFTableKey(oid, this.thisTable));
	}

	/**
	 * Establece el valor del campo de tipo <b><i>oid</i></b> de la entidad <b><i>Suggestion</i></b> como
	 * objeto <b><i>MDFTableKey</i></b>.
	 */
	public void setOidWithMDFTableKey(final MDFTableKey oid) {
		this.valuesByColumn.put(this.thisTable.columnOid, oid);
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>user_id</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public Long getUserId() {
		// With no stored key, this falls back to the oid of the cached User object, and to null if
		// neither is set. It never touches the database.
		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnUserId);
		if (key == null)
		{
			User object = (User)this.getValue(this.thisTable.userRelationship);
			if (object != null)
				return object.getOid();
			else
				return null;
		}
			
		return (Long)key.getValue();
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>user_id</i></b> de la entidad <b><i>Suggestion</i></b> como
	 * objeto del tipo <b><i>MDFTableKey</i></b>.
	 */
	public MDFTableKey getUserIdAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnUserId);
	}
	
	/**
	 * Establece el valor del campo de tipo <b><i>user_id</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public void setUserId(Long userId) {
		// Clearing the cached User makes the next getUser() load the object for the new id instead
		// of returning the one for the old id. The key is tied to UserTable.
		this.valuesByColumn.put(this.thisTable.columnUserId, userId == null?null:new MDFTableKey(userId, UserTable.getCurrent()));
		this.setValue(this.thisTable.userRelationship, null);
	}

	/**
	 * Establece el valor del campo de tipo <b><i>user_id</i></b> de la entidad <b><i>Suggestion</i></b> como
	 * objeto <b><i>MDFTableKey</i></b>.
	 */
	public void setUserIdWithMDFTableKey(final MDFTableKey user_id) {
		// Stores the key as given, without checking which table it belongs to, and drops the
		// cached User.
		this.valuesByColumn.put(this.thisTable.columnUserId, user_id);
		this.setValue(this.thisTable.userRelationship, null);
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>suggestionType_id</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public Long getSuggestionTypeId() {
		// Same fallback as getUserId, using the cached SuggestionType.
		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnSuggestionTypeId);
		if (key == null)
		{
			SuggestionType object = (SuggestionType)this.getValue(this.thisTable.suggestionTypeRelationship);
			if (object != null)
				return object.getOid();
			else
				return null;
		}
			
		return (Long)key.getValue();
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>suggestionType_id</i></b> de la entidad <b><i>Suggestion</i></b> como
	 * objeto del tipo <b><i>MDFTableKey</i></b>.
	 */
	public MDFTableKey getSuggestionTypeIdAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnSuggestionTypeId);
	}
	
	/**
	 * Establece el valor del campo de tipo <b><i>suggestionType_id</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public void setSuggestionTypeId(Long suggestionTypeId) {
		// As in setUserId, the cached SuggestionType is dropped so the next getSuggestionType()
		// reloads it.
		this.valuesByColumn.put(this.thisTable.columnSuggestionTypeId, suggestionTypeId == null?null:new MDFTableKey(suggestionTypeId, SuggestionTypeTable.getCurrent()));
		this.setValue(this.thisTable.suggestionTypeRelationship, null);
	}

	/**
	 * Establece el valor del campo de tipo <b><i>suggestionType_id</i></b> de la entidad <b><i>Suggestion</i></b> como
	 * objeto <b><i>MDFTableKey</i></b>.
	 */
	public void setSuggestionTypeIdWithMDFTableKey(final MDFTableKey suggestionType_id) {
		this.valuesByColumn.put(this.thisTable.columnSuggestionTypeId, suggestionType_id);
		this.setValue(this.thisTable.suggestionTypeRelationship, null);
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>city_id</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public Long getCityId() {
		// Same fallback as getUserId, using the cached City.
		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnCityId);
		if (key == null)
		{
			City object = (City)this.getValue(this.thisTable.cityRelationship);
			if (object != null)
				return object.getOid();
			else
				return null;
		}
			
		return (Long)key.getValue();
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>city_id</i></b> de la entidad <b><i>Suggestion</i></b> como
	 * objeto del tipo <b><i>MDFTableKey</i></b>.
	 */
	public MDFTableKey getCityIdAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnCityId);
	}
	
	/**
	 * Establece el valor del campo de tipo <b><i>city_id</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public void setCityId(Long cityId) {
		// As in setUserId, the cached City is dropped so the next getCity() reloads it.
		this.valuesByColumn.put(this.thisTable.columnCityId, cityId == null?null:new MDFTableKey(cityId, CityTable.getCurrent()));
		this.setValue(this.thisTable.cityRelationship, null);
	}

	/**
	 * Establece el valor del campo de tipo <b><i>city_id</i></b> de la entidad <b><i>Suggestion</i></b> como
	 * objeto <b><i>MDFTableKey</i></b>.
	 */
	public void setCityIdWithMDFTableKey(final MDFTableKey city_id) {
		this.valuesByColumn.put(this.thisTable.columnCityId, city_id);
		this.setValue(this.thisTable.cityRelationship, null);
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>suggestion</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public String getSuggestionDescription() {
		return (String)this.valuesByColumn.get(this.thisTable.columnSuggestionDescription);
	}
	
	/**
	 * Establece el valor del campo de tipo <b><i>suggestion</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public void setSuggestionDescription(String suggestion) {
		this.valuesByColumn.put(this.thisTable.columnSuggestionDescription, suggestion);
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>date</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public String getDate() {
		return (String)this.valuesByColumn.get(this.thisTable.columnDate);
	}
	
	/**
	 * Establece el valor del campo de tipo <b><i>date</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public void setDate(String date) {
		this.valuesByColumn.put(this.thisTable.columnDate, date);
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>status</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public String getStatus() {
		return (String)this.valuesByColumn.get(this.thisTable.columnStatus);
	}
	
	/**
	 * Establece el valor del campo de tipo <b><i>status</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public void setStatus(String status) {
		this.valuesByColumn.put(this.thisTable.columnStatus, status);
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>useralta</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public Long getUseralta() {
		return (Long)this.valuesByColumn.get(this.thisTable.columnUseralta);
	}
	
	/**
	 * Establece el valor del campo de tipo <b><i>useralta</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public void setUseralta(Long useralta) {
		this.valuesByColumn.put(this.thisTable.columnUseralta, useralta);
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>usermod</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public Long getUsermod() {
		return (Long)this.valuesByColumn.get(this.thisTable.columnUsermod);
	}
	
	/**
	 * Establece el valor del campo de tipo <b><i>usermod</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public void setUsermod(Long usermod) {
		this.valuesByColumn.put(this.thisTable.columnUsermod, usermod);
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>userbaja</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public Long getUserbaja() {
		return (Long)this.valuesByColumn.get(this.thisTable.columnUserbaja);
	}
	
	/**
	 * Establece el valor del campo de tipo <b><i>userbaja</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public void setUserbaja(Long userbaja) {
		this.valuesByColumn.put(this.thisTable.columnUserbaja, userbaja);
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>fechaalta</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public Long getFechaalta() {
		return (Long)this.valuesByColumn.get(this.thisTable.columnFechaalta);
	}
	
	/**
	 * Establece el valor del campo de tipo <b><i>fechaalta</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public void setFechaalta(Long fechaalta) {
		this.valuesByColumn.put(this.thisTable.columnFechaalta, fechaalta);
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>fechamod</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public Long getFechamod() {
		return (Long)this.valuesByColumn.get(this.thisTable.columnFechamod);
	}
	
	/**
	 * Establece el valor del campo de tipo <b><i>fechamod</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public void setFechamod(Long fechamod) {
		this.valuesByColumn.put(this.thisTable.columnFechamod, fechamod);
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>fechabaja</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public Long getFechabaja() {
		return (Long)this.valuesByColumn.get(this.thisTable.columnFechabaja);
	}
	
	/**
	 * Establece el valor del campo de tipo <b><i>fechabaja</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public void setFechabaja(Long fechabaja) {
		this.valuesByColumn.put(this.thisTable.columnFechabaja, fechabaja);
	}
	
	/**
	 * Obtiene el valor del campo de tipo <b><i>sin_version</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public Integer getSinVersion() {
		return (Integer)this.valuesByColumn.get(this.thisTable.columnSinVersion);
	}
	
	/**
	 * Establece el valor del campo de tipo <b><i>sin_version</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public void setSinVersion(Integer sinVersion) {
		this.valuesByColumn.put(this.thisTable.columnSinVersion, sinVersion);
	}
	
	/**
	 * Establece el objeto asociado a la relaci\u00f3n <b><i>user</i></b> de la entidad <b><i>Suggestion</i></b>
	 */
	public void setUser(User user) {
		// setUserId must run first because it clears the cached relationship; the setValue at the
		// end then stores user. In the reverse order the cache would end up empty. Example:
		// setUser(u) with u.getOid() = 7 stores key 7 and caches u.
		if (user == null)
			this.setUserId(null);
		else
			this.setUserId(user.getOid());
		
		// The change is recorded only while checkRelationshipFieldChanges is true, under the name
		// "user".
		if (this.checkRelationshipFieldChanges)
			this.addChangedRelationshipField("user", user);
		this.setValue(this.thisTable.userRelationship, user);
	}
	
	/**
	 * Obtiene el objeto asociado a la relaci\u00f3n <b><i>User</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public User getUser() {
		
		// The cached object is used only when its oid equals the current user_id; otherwise it is
		// dropped and reloaded by primary key. Example: a cached user 7 with user_id changed to 9
		// leads to a lookup of 9.
		User user = (User)this.getValue(this.thisTable.userRelationship);
		Long user_id = this.getUserId();
		if (user != null) {
			if (user_id == null ? user.getOid() == null : user_id.equals(user.getOid())) {
				return user;
			}

			this.setValue(this.thisTable.userRelationship, null);
		}
			
		if (user_id != null)
		{
			// The lookup result is cached even when it is null; a non-null result is returned by
			// the next call without another query.
			user = (User)UserTable.getCurrent().findOneByPk(user_id);
			this.setValue(this.thisTable.userRelationship, user);
			return user;
		}
		
		// With neither an id nor a matching cached object, the result is null.
		return null;
	}

	/**
	 * Obtiene el objeto asociado a la relaci\u00f3n <b><i>User</i></b> de la entidad <b><i>Suggestion</i></b> sin llamar a ning\u00fan fetch.
	 * \u00databicamente devuelve el valor establecido previamente o nulo.
	 */
	public User getUserWithoutFetch() {
		return (User)this.getValue(this.thisTable.userRelationship);
	}

	/**
	 * Establece el objeto asociado a la relaci\u00f3n <b><i>suggestionType</i></b> de la entidad <b><i>Suggestion</i></b>
	 */
	public void setSuggestionType(SuggestionType suggestionType) {
		// Same order rule as setUser: the id is set first, then the object is cached.
		if (suggestionType == null)
			this.setSuggestionTypeId(null);
		else
			this.setSuggestionTypeId(suggestionType.getOid());
		
		if (this.checkRelationshipFieldChanges)
			this.addChangedRelationshipField("suggestionType", suggestionType);
		this.setValue(this.thisTable.suggestionTypeRelationship, suggestionType);
	}
	
	/**
	 * Obtiene el objeto asociado a la relaci\u00f3n <b><i>SuggestionType</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public SuggestionType getSuggestionType() {
		
		// Same cache check as getUser, compared against suggestionType_id.
		SuggestionType suggestionType = (SuggestionType)this.getValue(this.thisTable.suggestionTypeRelationship);
		Long suggestionType_id = this.getSuggestionTypeId();
		if (suggestionType != null) {
			if (Objects.equals(suggestionType.getOid(), suggestionType_id)) {
				return suggestionType;
			}

			this.setValue(this.thisTable.suggestionTypeRelationship, null);
		}
			
		if (suggestionType_id != null)
		{
			suggestionType = (SuggestionType)SuggestionTypeTable.getCurrent().findOneByPk(suggestionType_id);
			this.setValue(this.thisTable.suggestionTypeRelationship, suggestionType);
			return suggestionType;
		}
		
		return null;
	}

	/**
	 * Obtiene el objeto asociado a la relaci\u00f3n <b><i>SuggestionType</i></b> de la entidad <b><i>Suggestion</i></b> sin llamar a ning\u00fan fetch.
	 * \u00databicamente devuelve el valor establecido previamente o nulo.
	 */
	public SuggestionType getSuggestionTypeWithoutFetch() {
		return (SuggestionType)this.getValue(this.thisTable.suggestionTypeRelationship);
	}

	/**
	 * Establece el objeto asociado a la relaci\u00f3n <b><i>city</i></b> de la entidad <b><i>Suggestion</i></b>
	 */
	public void setCity(City city) {
		// Same order rule as setUser: the id is set first, then the object is cached.
		if (city == null)
			this.setCityId(null);
		else
			this.setCityId(city.getOid());
		
		if (this.checkRelationshipFieldChanges)
			this.addChangedRelationshipField("city", city);
		this.setValue(this.thisTable.cityRelationship, city);
	}
	
	/**
	 * Obtiene el objeto asociado a la relaci\u00f3n <b><i>City</i></b> de la entidad <b><i>Suggestion</i></b>.
	 */
	public City getCity() {
		
		// Same cache check as getUser, compared against city_id.
		City city = (City)this.getValue(this.thisTable.cityRelationship);
		Long city_id = this.getCityId();
		if (city != null) {
			if (Objects.equals(city.getOid(), city_id)) {
				return city;
			}

			this.setValue(this.thisTable.cityRelationship, null);
		}
			
		if (city_id != null)
		{
			city = (City)CityTable.getCurrent().findOneByPk(city_id);
			this.setValue(this.thisTable.cityRelationship, city);
			return city;
		}
		
		return null;
	}

	/**
	 * Obtiene el objeto asociado a la relaci\u00f3n <b><i>City</i></b> de la entidad <b><i>Suggestion</i></b> sin llamar a ning\u00fan fetch.
	 * \u00databicamente devuelve el valor establecido previamente o nulo.
	 */
	public City getCityWithoutFetch() {
		return (City)this.getValue(this.thisTable.cityRelationship);
	}

}
