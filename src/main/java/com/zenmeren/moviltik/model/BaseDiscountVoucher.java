package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

/**
 * Clase base para los descuentos (DiscountVoucher).
 * La superclase incluye los métodos básicos del DAO, mientras
 * que esta clase provee los accesos específicos a las columnas y relaciones de la tabla.
 */
public abstract class BaseDiscountVoucher extends BaseTableObject {
	
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static final Parcelable.Creator<DiscountVoucher> CREATOR = new Parcelable.Creator<DiscountVoucher>() {
        
        // This builds an empty DiscountVoucher and fills it through readFromParcel. The values
        // must be read in the same order they were written to the Parcel.
        public DiscountVoucher createFromParcel(Parcel in) {
            DiscountVoucher newObject = new DiscountVoucher();
            newObject.readFromParcel(in);
            return newObject;
        }
        
        public DiscountVoucher[] newArray(int size) {
            return new DiscountVoucher[size];
        }
    };
  
	// relacion 1 a muchos
	private Integer countuserDiscountsVouchers;
	// relacion 1 a muchos
	private Integer countuserUndergroundParkingTicket;
	// relacion 1 a muchos
	private Integer countshopDiscountsVouchers;
	
	/**
	 * Field initializers run after the superclass constructor returns, so this reads the table
	 * handed to super(...) below. Construction fails with a ClassCastException if that table is
	 * not a BaseDiscountVoucherTable.
	 */
	private BaseDiscountVoucherTable thisTable = (BaseDiscountVoucherTable)table;

	/**
	 * Construye una instancia nueva de DiscountVoucher.
	 */
	public BaseDiscountVoucher () {
		super(DiscountVoucherTable.getCurrent());
	}
	
	/**
	 * Devuelve el valor de la columna Oid. 
	 * @return Long Valor de la columna Oid o null si no está informada.
	 */
	public Long getOid () {
		// The column holds an MDFTableKey rather than a Long, and this getter unwraps it. The
		// result is null both when the column was never set and when it was set to null.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if (key == null) {
			return null;
		}
		return key.getValue();
	}
	
	/**
	 * Devuelve la clave asociada al valor del campo Oid. Se puede usar para devolver instancias
	 * del tipo del "bean". El método devuelve null si no está informado en el objeto Oid.
	 */
	public MDFTableKey getOidAsMDFTableKey () {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}
	
	/**
	 * Establece el valor de la columna Oid.
	 * @param newOid Nuevo valor de la columna Oid. Si se proporciona un valor null, se elimina el valor asociado al campo.
	 */
	public void setOid (Long newOid) {
		// Null is stored as a null entry rather than removing the column, and getOid treats both
		// cases the same. A non-null id is wrapped in a key bound to this table.
		valuesByColumn.put(thisTable.columnOid, (newOid == null) ? null : new MDFTableKey(newOid, thisTable));
	}
	
	/**
	 * Establece el valor de la columna Oid, usando un objeto MDFTableKey.
	 * @param newOid Nuevo valor de la columna Oid.
	 */
	public void setOidWithMDFTableKey (MDFTableKey newOid) {
		// The key is stored as given, with no check that it belongs to this table.
		valuesByColumn.put(thisTable.columnOid, newOid);
	}
	
	/**
	 * Devuelve el valor de la columna CityId. Si la columna no está informada y se ha cargado la relación con 
	 * la ciudad con la que está asociado el descuento, se devuelve el oid del objeto City cargado.
	 * @return Long Valor de la columna CityId o null si no está informada.
	 */
	public Long getCityId () {
		// The column takes priority over the loaded relation. The City's oid is used only when the
		// column holds no key.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnCityId);
		if (key == null) {
			City cityObject = (City)getValue(thisTable.cityRelationship);
			if (cityObject != null) {
				return cityObject.getOid();
			} else {
				return null;
			}
		}
		return key.getValue();
	}
	
	/**
	 * Devuelve la clave asociada al valor del campo CityId. Se puede usar para devolver instancias
	 * del tipo del "bean". El método devuelve null si no está informado en el objeto.
	 */
	public MDFTableKey getCityIdAsMDFTableKey () {
		// Unlike getCityId, this has no fallback to a loaded City. It returns null whenever the
		// column is empty.
		return (MDFTableKey)valuesByColumn.get(thisTable.columnCityId);
	}
	
	/**
	 * Establece el valor de la columna CityId asociando el descuento a una ciudad.
	 * Siempre borra la relación con la ciudad cargada.
	 * @param newCityId Nuevo valor de la columna CityId, correspondiente a la ciudad con la cual está asociado
	 * el descuento. Si se proporciona un valor null, el campo se pondrá a null.
	 */
	public void setCityId (Long newCityId) {
		// The key is built against CityTable, not this table, because the value refers to a City
		// row. A null id is stored as a null entry.
		valuesByColumn.put(thisTable.columnCityId, (newCityId == null) ? null : (new MDFTableKey(newCityId, CityTable.getCurrent())));
		
		// borramos la relación con City
		setValue(thisTable.cityRelationship, null);
	}
	
	/**
	 * Establece el valor de la columna CityId, usando un objeto MDFTableKey.
	 * @param newCityId Nuevo valor de la columna CityId, correspondiente a la ciudad con la cual está asociado
	 * el descuento.
	 */
	public void setCityIdWithMDFTableKey (MDFTableKey newCityId) {
		// The key is stored as given, and the table it refers to is not checked. The cached City
		// is cleared, as in setCityId.
		valuesByColumn.put(thisTable.columnCityId, newCityId);
		
		// borramos la relación con City
		setValue(thisTable.cityRelationship, null);
	}
	
	/**
	 * Devuelve el valor de la columna Title. 
	 * @return String Valor de la columna Title o null si no está informada.
	 */
	public String getTitle () {
		return (String)valuesByColumn.get(thisTable.columnTitle);
	}
	
	/**
	 * Establece el valor de la columna Title.
	 * @param newTitle Nuevo valor de la columna Title. Si se proporciona un valor null, el campo se pondrá a null.
	 */
	public void setTitle (String newTitle) {
		valuesByColumn.put(thisTable.columnTitle, newTitle);
	}
	
	/**
	 * Devuelve el valor de la columna Price. 
	 * @return Float Valor de la columna Price o null si no está informada.
	 */
	public Float getPrice () {
		// Getters cast the stored value, so a value of another type put into the column only fails
		// when it is read. Price and DiscountPrice must hold Float.
		return (Float)valuesByColumn.get(thisTable.columnPrice);
	}
	
	/**
	 * Establece el valor de la columna Price.
	 * @param newPrice Nuevo valor de la columna Price. Si se proporciona un valor null, el campo se pondrá a null.
	 */
	public void setPrice (Float newPrice) {
		valuesByColumn.put(thisTable.columnPrice, newPrice);
	}
	
	/**
	 * Devuelve el valor de la columna DiscountPrice. 
	 * @return Float Valor de la columna DiscountPrice o null si no está informada.
	 */
	public Float getDiscountPrice () {
		return (Float)valuesByColumn.get(thisTable.columnDiscountPrice);
	}
	
	/**
	 * Establece el valor de la columna DiscountPrice.
	 * @param newDiscountPrice Nuevo valor de la columna DiscountPrice. Si se proporciona un valor null, el campo se pondrá a null.
	 */
	public void setDiscountPrice (Float newDiscountPrice) {
		valuesByColumn.put(thisTable.columnDiscountPrice, newDiscountPrice);
	}
	
	/**
	 * Devuelve el valor de la columna NumCodes. 
	 * @return Integer Valor de la columna NumCodes o null si no está informada.
	 */
	public Integer getNumCodes () {
		return (Integer)valuesByColumn.get(thisTable.columnNumCodes);
	}
	
	/**
	 * Establece el valor de la columna NumCodes.
	 * @param newNumCodes Nuevo valor de la columna NumCodes. Si se proporciona un valor null, el campo se pondrá a null.
	 */
	public void setNumCodes (Integer newNumCodes) {
		valuesByColumn.put(thisTable.columnNumCodes, newNumCodes);
	}
	
	/**
	 * Devuelve el valor de la columna EndDate. 
	 * @return Date Valor de la columna EndDate o null si no está informada.
	 */
	public Date getEndDate () {
		return (Date)valuesByColumn.get(thisTable.columnEndDate);
	}
	
	/**
	 * Establece el valor de la columna EndDate.
	 * @param newEndDate Nuevo valor de la columna EndDate. Si se proporciona un valor null, el campo se pondrá a null.
	 */
	public void setEndDate (Date newEndDate) {
		valuesByColumn.put(thisTable.columnEndDate, newEndDate);
	}
	
	/**
	 * Devuelve el valor de la columna Status. 
	 * @return String Valor de la columna Status o null si no está informada.
	 */
	public String getStatus () {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}
	
	/**
	 * Establece el valor de la columna Status.
	 * @param newStatus Nuevo valor de la columna Status. Si se proporciona un valor null, el campo se pondrá a null.
	 */
	public void setStatus (String newStatus) {
		valuesByColumn.put(thisTable.columnStatus, newStatus);
	}
	
	/**
	 * Devuelve el valor de la columna Useralta. 
	 * @return Long Valor de la columna Useralta o null si no está informada.
	 */
	public Long getUseralta () {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}
	
	/**
	 * Establece el valor de la columna Useralta.
	 * @param newUseralta Nuevo valor de la columna Useralta. Si se proporciona un valor null, el campo se pondrá a null.
	 */
	public void setUseralta (Long newUseralta) {
		valuesByColumn.put(thisTable.columnUseralta, newUseralta);
	}
	
	/**
	 * Devuelve el valor de la columna Usermod. 
	 * @return Long Valor de la columna Usermod o null si no está informada.
	 */
	public Long getUsermod () {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}
	
	/**
	 * Establece el valor de la columna Usermod.
	 * @param newUsermod Nuevo valor de la columna Usermod. Si se proporciona un valor null, el campo se pondrá a null.
	 */
	public void setUsermod (Long newUsermod) {
		valuesByColumn.put(thisTable.columnUsermod, newUsermod);
	}
	
	/**
	 * Devuelve el valor de la columna Userbaja. 
	 * @return Long Valor de la columna Userbaja o null si no está informada.
	 */
	public Long getUserbaja () {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	/**
	 * Establece el valor de la columna Userbaja.
	 * @param newUserbaja Nuevo valor de la columna Userbaja. Si se proporciona un valor null, el campo se pondrá a null.
	 */
	public void setUserbaja (Long newUserbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, newUserbaja);
	}
	
	/**
	 * Devuelve el valor de la columna Fechaalta. 
	 * @return Long Valor de la columna Fechaalta o null si no está informada.
	 */
	public Long getFechaalta () {
		// Fechaalta, Fechamod and Fechabaja hold Long, while EndDate holds Date. Storing a Date
		// here makes this cast fail.
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	/**
	 * Establece el valor de la columna Fechaalta.
	 * @param newFechaalta Nuevo valor de la columna Fechaalta. Si se proporciona un valor null, el campo se pondrá a null.
	 */
	public void setFechaalta (Long newFechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, newFechaalta);
	}
	
	/**
	 * Devuelve el valor de la columna Fechamod. 
	 * @return Long Valor de la columna Fechamod o null si no está informada.
	 */
	public Long getFechamod () {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}
	
	/**
	 * Establece el valor de la columna Fechamod.
	 * @param newFechamod Nuevo valor de la columna Fechamod. Si se proporciona un valor null, el campo se pondrá a null.
	 */
	public void setFechamod (Long newFechamod) {
		valuesByColumn.put(thisTable.columnFechamod, newFechamod);
	}
	
	/**
	 * Devuelve el valor de la columna Fechabaja. 
	 * @return Long Valor de la columna Fechabaja o null si no está informada.
	 */
	public Long getFechabaja () {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	/**
	 * Establece el valor de la columna Fechabaja.
	 * @param newFechabaja Nuevo valor de la columna Fechabaja. Si se proporciona un valor null, el campo se pondrá a null.
	 */
	public void setFechabaja (Long newFechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, newFechabaja);
	}
	
	/**
	 * Devuelve el valor de la columna SinVersion. 
	 * @return Integer Valor de la columna SinVersion o null si no está informada.
	 */
	public Integer getSinVersion () {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	/**
	 * Establece el valor de la columna SinVersion.
	 * @param newSinVersion Nuevo valor de la columna SinVersion. Si se proporciona un valor null, el campo se pondrá a null.
	 */
	public void setSinVersion (Integer newSinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, newSinVersion);
	}
	
	/**
	 * Establece el valor de la relación "city". Actualiza también el campo CityId
	 * mediante {@link #setCityId(Long)} con el oid de la ciudad, o con null si no hay ciudad.
	 * @param newValue Nuevo valor de la relación. Si es null, se elimina la relación con la ciudad.
	 */
	public void setCity (City newValue) {
		if (newValue == null) {
			// setCityId always clears the cached City, so it has to run before the setValue at the
			// end of this method. In the other order, the relation would be wiped right after
			// being stored.
			setCityId(null);
		} else {
			// actualizamos el valor del campo CityId
			setCityId(newValue.getOid());
		}

		// The change is recorded under the name "city" only when tracking is on. With tracking
		// off, only the column and the cache are updated.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("city", newValue);
		}
		// The City is stored last, after CityId has been rewritten, so the cache and the column
		// agree. For a City with oid 7, CityId becomes 7, and getCity then returns this same
		// instance without a lookup.
		setValue(thisTable.cityRelationship, newValue);
	}

	/**
	 * Devuelve el valor de la relación "city" con el objeto DiscountVoucher.
	 * @return City Valor de la relación con la tabla "City", si está especificado.
	 */
	public City getCity () {
		// A cached City is returned only when its oid equals the current CityId. If CityId is set
		// to 9 while a City with oid 7 is cached, the cache is dropped and the City is reloaded by
		// primary key.
		City cc = (City)getValue(thisTable.cityRelationship);
		// getCityId falls back to the cached City's oid when the column is empty. A City put
		// straight into the relation with no CityId therefore still passes the check below.
		Long oid = getCityId();
		if (cc != null) {
			// validamos que el valor en la cache se corresponde con el valor del campo CityId
			if (oid == null || oid.equals(cc.getOid())) {
				return cc;
			} else {
				// de esta forma nos aseguramos de que vuelva a crear el objeto
				setValue(thisTable.cityRelationship, null);
			}	
		}
		
		// si hay oid, se carga el objeto de base de datos y se devuelve; en caso contrario se devuelve null
		if (oid != null) {
			// The loaded result is cached in the relation. Later calls reuse it without another
			// query for as long as CityId stays the same.
			cc = (City)CityTable.getCurrent().findOneByPk(oid);
			setValue(thisTable.cityRelationship, cc);
			return cc;
		} else {
			return null;
		}
	}

	/**
	 * Devuelve el valor de la relación "city" con el objeto DiscountVoucher, pero SI HA SIDO CARGADA, sino devuelve null.
	 * @return City Valor de la relación con la tabla "City", si está cargado.
	 */
	public City getCityWithoutFetch () {
		return (City)getValue(thisTable.cityRelationship);
	}

	/**
	 * Especifica la lista de objetos de la relación "userDiscountsVouchers". Este método 
	 * no hace persistente el cambio de la lista.
	 * @param newValues Lista de objetos de la relación. Se puede eliminar la relación proporcionando
	 * una lista vacía.
	 */
	public void setUserDiscountsVouchers (ArrayList<UserDiscountVoucher> newValues) {
		// Passing null, unlike an empty list, leaves the relation unloaded. The next
		// getUserDiscountsVouchers call then reloads from the database when an oid is set.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("userDiscountsVouchers", newValues);
		}
		setValue(thisTable.userDiscountsVouchersRelationship, newValues);
	}

	/**
	 * Añade un objeto UserDiscountVoucher a la relación "userDiscountsVouchers". Si no había lista en la relación actualmente, se crea.
	 * @param newValue El nuevo valor que se añade a la relación 1:N.
	 */
	public void addUserDiscountVoucher (UserDiscountVoucher newValue) {
		// If the relation is not loaded, this creates a list holding only the new element and
		// stores it. Existing rows in the database are not fetched first. Afterwards,
		// getUserDiscountsVouchers returns this list and does not query.
		ArrayList<UserDiscountVoucher> myUserDiscountsVouchers = (ArrayList<UserDiscountVoucher>)this.getValueAsArray(thisTable.userDiscountsVouchersRelationship);
		if (myUserDiscountsVouchers == null) {
			myUserDiscountsVouchers = new ArrayList<UserDiscountVoucher>();
			setValue(thisTable.userDiscountsVouchersRelationship, myUserDiscountsVouchers);
		}
		myUserDiscountsVouchers.add(newValue);
		// The tracker receives the whole list after the add, not just the new element.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("userDiscountsVouchers", myUserDiscountsVouchers);
		}
	}

	/**
	 * Elimina el objeto UserDiscountVoucher pasado como parámetro de la relación "userDiscountsVouchers".
	 * @param oldValue Objeto de tipo "UserDiscountVoucher" sobre la relación 1:N "userDiscountsVouchers" que se quiere eliminar.
	 */
	public void removeUserDiscountVoucher (UserDiscountVoucher oldValue) {
		// Nothing happens when the relation is not loaded, even if the database has matching rows.
		// ArrayList.remove(Object) removes only the first element equal by equals, so duplicates
		// stay.
		ArrayList<UserDiscountVoucher> myValues = (ArrayList<UserDiscountVoucher>)getValueAsArray(thisTable.userDiscountsVouchersRelationship);
		if (myValues != null) {
			myValues.remove(oldValue);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("userDiscountsVouchers", myValues);
			}
		}
	}

	/**
	 * Devuelve la colección de objetos con los que se establecen relaciones 1:N con este objeto.
	 * Si no existe colección sobre la relación, se recupera la información desde base de datos.
	 * @return ArrayList<UserDiscountVoucher> Lista de objetos UserDiscountVoucher con la misma clave foránea que el objeto actual sobre el atributo oid
	 * utilizado como clave ajena en la tabla hija.
	 */
	public ArrayList<UserDiscountVoucher> getUserDiscountsVouchers () {
		// hemos de comprobar:
		// * si no hay Oid --> se toma como un objeto NUEVO y se devuelve una lista vacía
		// * si las relaciones ya están cargadas, se devuelve el mismo objeto
		// * si hay OID y no están cargadas las relaciones 1:N, se cargan
		ArrayList<UserDiscountVoucher> myValues = this.getValueAsArray(thisTable.userDiscountsVouchersRelationship);
		if (myValues == null) {
			if (this.getOid() != null) {
				// hemos de gestionar la marca checkRelationshipFieldChanges...
				boolean bOldCheckFlag = this.checkRelationshipFieldChanges;
				// Change tracking is switched off while the list is fetched and stored, so loading
				// is not recorded as a change. It is restored on the line after setValue. There is
				// no finally, so an exception from the fetch leaves tracking off.
				this.checkRelationshipFieldChanges = false;
				myValues = retrieveUserDiscountsVouchers();
				setValue(thisTable.userDiscountsVouchersRelationship, myValues);
				this.checkRelationshipFieldChanges = bOldCheckFlag;
			} else {
				// For an object without an oid, a new empty list is returned but not stored in the
				// relation. Elements added to it are not kept; use addUserDiscountVoucher instead.
				myValues = new ArrayList<UserDiscountVoucher>();
			}
		}
		return myValues;
	}
	
	/**
	 * Devuelve el número de elementos de la relación 1 a muchos "userDiscountsVouchers".
	 * @return int Número de elementos.
	 */
	public int getUserDiscountsVouchersCount () {
		// The count is queried once per instance and then kept in this field. Later add, remove
		// and set calls on the relation do not change it, and nothing shown here resets it.
		if (countuserDiscountsVouchers == null) {
			UserDiscountVoucherTable myTable = UserDiscountVoucherTable.getCurrent();
			Criteria myCriteria = new Criteria(myTable);
			// Counts rows of the child table whose DiscountId equals this object's oid.
			myCriteria.addWhereEquals(myTable.columnDiscountId, this.getOid());
			countuserDiscountsVouchers = myTable.countWithCriteria(myCriteria);
		}
		return countuserDiscountsVouchers;
	}

	/**
	 * Devuelve el valor de la relación 1:N "userDiscountsVouchers" con el objeto DiscountVoucher.
	 * Si no estaba cargado, se devuelve null.
	 * @return ArrayList<UserDiscountVoucher>  El array con los objetos cargados, o null si no están cargados.
	 */
	public ArrayList<UserDiscountVoucher> getUserDiscountsVouchersWithoutFetch () {
		return getValueAsArray(thisTable.userDiscountsVouchersRelationship);
	}

	/**
	 * Recupera desde base de datos la lista de objetos 1:N "UserDiscountVoucher".
	 * Este método normalmente NO debe ser utilizado, en su lugar, utilizar "getUserDiscountsVouchers" que
	 * devuelve las instancias de la relación "userDiscountsVouchers" y, si no están cargadas, por medio de este método las carga.
	 * @return ArrayList<UserDiscountVoucher>  Lista de UserDiscountVoucher relacionados con el objeto.
	 */
	public ArrayList<UserDiscountVoucher> retrieveUserDiscountsVouchers () {
		// This always queries and never stores the result in the relation. Calling it twice
		// returns two separate lists.
		return (ArrayList<UserDiscountVoucher>)UserDiscountVoucherTable.getCurrent().findWithColumn(UserDiscountVoucherTable.getCurrent().columnDiscountId, this.getOid());
	}
	
	/**
	 * Devuelve la lista de objetos de la relación 1:N "userDiscountsVouchers" utilizada internamente por el "bean",
	 * o null si no está cargada.
	 * @return ArrayList<UserDiscountVoucher>  Lista de UserDiscountVoucher relacionados con el objeto.
	 */
	public ArrayList<UserDiscountVoucher> userDiscountsVouchersWithoutFetch () {
		// Returns the same value as getUserDiscountsVouchersWithoutFetch.
		return (ArrayList<UserDiscountVoucher>)this.getValueAsArray(thisTable.userDiscountsVouchersRelationship);
	}

	/**
	 * Especifica la lista de objetos de la relación "userUndergroundParkingTicket". Este método 
	 * no hace persistente el cambio de la lista.
	 * @param newValues Lista de objetos de la relación. Se puede eliminar la relación proporcionando
	 * una lista vacía.
	 */
	public void setUserUndergroundParkingTicket (ArrayList<UserUndergroundParkingTicket> newValues) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("userUndergroundParkingTicket", newValues);
		}
		setValue(thisTable.userUndergroundParkingTicketRelationship, newValues);
	}

	/**
	 * Añade un objeto UserUndergroundParkingTicket a la relación "userUndergroundParkingTicket". Si no había lista en la relación actualmente, se crea.
	 * @param newValue El nuevo valor que se añade a la relación 1:N.
	 */
	public void addUserUndergroundParkingTicket (UserUndergroundParkingTicket newValue) {
		// Same rules as addUserDiscountVoucher. An unloaded relation gets a new list holding only
		// this element, and existing rows are not fetched first.
		ArrayList<UserUndergroundParkingTicket> myUserUndergroundParkingTicket = (ArrayList<UserUndergroundParkingTicket>)this.getValueAsArray(thisTable.userUndergroundParkingTicketRelationship);
		if (myUserUndergroundParkingTicket == null) {
			myUserUndergroundParkingTicket = new ArrayList<UserUndergroundParkingTicket>();
			setValue(thisTable.userUndergroundParkingTicketRelationship, myUserUndergroundParkingTicket);
		}
		myUserUndergroundParkingTicket.add(newValue);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("userUndergroundParkingTicket", myUserUndergroundParkingTicket);
		}
	}

	/**
	 * Elimina el objeto UserUndergroundParkingTicket pasado como parámetro de la relación "userUndergroundParkingTicket".
	 * @param oldValue Objeto de tipo "UserUndergroundParkingTicket" sobre la relación 1:N "userUndergroundParkingTicket" que se quiere eliminar.
	 */
	public void removeUserUndergroundParkingTicket (UserUndergroundParkingTicket oldValue) {
		// Nothing happens when the relation is not loaded. Only the first element equal by equals
		// is removed.
		ArrayList<UserUndergroundParkingTicket> myValues = (ArrayList<UserUndergroundParkingTicket>)getValueAsArray(thisTable.userUndergroundParkingTicketRelationship);
		if (myValues != null) {
			myValues.remove(oldValue);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("userUndergroundParkingTicket", myValues);
			}
		}
	}

	/**
	 * Devuelve la colección de objetos con los que se establecen relaciones 1:N con este objeto.
	 * Si no existe colección sobre la relación, se recupera la información desde base de datos.
	 * @return ArrayList<UserUndergroundParkingTicket> Lista de objetos UserUndergroundParkingTicket con la misma clave foránea que el objeto actual sobre el atributo oid
	 * utilizado como clave ajena en la tabla hija.
	 */
	public ArrayList<UserUndergroundParkingTicket> getUserUndergroundParkingTicket () {
		// hemos de comprobar:
		// * si no hay Oid --> se toma como un objeto NUEVO y se devuelve una lista vacía
		// * si las relaciones ya están cargadas, se devuelve el mismo objeto
		// * si hay OID y no están cargadas las relaciones 1:N, se cargan
		ArrayList<UserUndergroundParkingTicket> myValues = this.getValueAsArray(thisTable.userUndergroundParkingTicketRelationship);
		if (myValues == null) {
			if (this.getOid() != null) {
				// hemos de gestionar la marca checkRelationshipFieldChanges...
				boolean bOldCheckFlag = this.checkRelationshipFieldChanges;
				// Tracking is off only during the load, as in getUserDiscountsVouchers. An
				// exception from the fetch leaves it off.
				this.checkRelationshipFieldChanges = false;
				myValues = retrieveUserUndergroundParkingTicket();
				setValue(thisTable.userUndergroundParkingTicketRelationship, myValues);
				this.checkRelationshipFieldChanges = bOldCheckFlag;
			} else {
				// This empty list for an object without an oid is not stored, so additions to it
				// are lost.
				myValues = new ArrayList<UserUndergroundParkingTicket>();
			}
		}
		return myValues;
	}

	/**
	 * Devuelve el número de elementos de la relación 1 a muchos "userUndergroundParkingTicket".
	 * @return int Número de elementos.
	 */
	public int getUserUndergroundParkingTicketCount () {
		// This count is cached per instance and not refreshed by add, remove or set.
		if (countuserUndergroundParkingTicket == null) {
			UserUndergroundParkingTicketTable myTable = UserUndergroundParkingTicketTable.getCurrent();
			Criteria myCriteria = new Criteria(myTable);
			myCriteria.addWhereEquals(myTable.columnDiscountId, this.getOid());
			countuserUndergroundParkingTicket = myTable.countWithCriteria(myCriteria);
		}
		return countuserUndergroundParkingTicket;
	}

	/**
	 * Devuelve el valor de la relación 1:N "userUndergroundParkingTicket" con el objeto DiscountVoucher.
	 * Si no estaba cargado, se devuelve null.
	 * @return ArrayList<UserUndergroundParkingTicket>  El array con los objetos cargados, o null si no están cargados.
	 */
	public ArrayList<UserUndergroundParkingTicket> getUserUndergroundParkingTicketWithoutFetch () {
		return getValueAsArray(thisTable.userUndergroundParkingTicketRelationship);
	}

	/**
	 * Recupera desde base de datos la lista de objetos 1:N "UserUndergroundParkingTicket".
	 * Este método normalmente NO debe ser utilizado, en su lugar, utilizar "getUserUndergroundParkingTicket" que
	 * devuelve las instancias de la relación "userUndergroundParkingTicket" y, si no están cargadas, por medio de este método las carga.
	 * @return ArrayList<UserUndergroundParkingTicket>  Lista de UserUndergroundParkingTicket relacionados con el objeto.
	 */
	public ArrayList<UserUndergroundParkingTicket> retrieveUserUndergroundParkingTicket () {
		// This always queries by DiscountId and does not cache the result in the relation.
		return (ArrayList<UserUndergroundParkingTicket>)UserUndergroundParkingTicketTable.getCurrent().findWithColumn(UserUndergroundParkingTicketTable.getCurrent().columnDiscountId, this.getOid());
	}

	/**
	 * Devuelve la lista de objetos de la relación 1:N "userUndergroundParkingTicket" utilizada internamente por el "bean",
	 * o null si no está cargada.
	 * @return ArrayList<UserUndergroundParkingTicket>  Lista de UserUndergroundParkingTicket relacionados con el objeto.
	 */
	public ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTicketWithoutFetch () {
		return (ArrayList<UserUndergroundParkingTicket>)this.getValueAsArray(thisTable.userUndergroundParkingTicketRelationship);
	}

	/**
	 * Especifica la lista de objetos de la relación "shopDiscountsVouchers". Este método 
	 * no hace persistente el cambio de la lista.
	 * @param newValues Lista de objetos de la relación. Se puede eliminar la relación proporcionando
	 * una lista vacía.
	 */
	public void setShopDiscountsVouchers (ArrayList<ShopDiscountVoucher> newValues) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("shopDiscountsVouchers", newValues);
		}
		setValue(thisTable.shopDiscountsVouchersRelationship, newValues);
	}

	/**
	 * Añade un objeto ShopDiscountVoucher a la relación "shopDiscountsVouchers". Si no había lista en la relación actualmente, se crea.
	 * @param newValue El nuevo valor que se añade a la relación 1:N.
	 */
	public void addShopDiscountVoucher (ShopDiscountVoucher newValue) {
		// Same rules as addUserDiscountVoucher. The new list holds only this element when nothing
		// was loaded.
		ArrayList<ShopDiscountVoucher> myShopDiscountsVouchers = (ArrayList<ShopDiscountVoucher>)this.getValueAsArray(thisTable.shopDiscountsVouchersRelationship);
		if (myShopDiscountsVouchers == null) {
			myShopDiscountsVouchers = new ArrayList<ShopDiscountVoucher>();
			setValue(thisTable.shopDiscountsVouchersRelationship, myShopDiscountsVouchers);
		}
		myShopDiscountsVouchers.add(newValue);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("shopDiscountsVouchers", myShopDiscountsVouchers);
		}
	}

	/**
	 * Elimina el objeto ShopDiscountVoucher pasado como parámetro de la relación "shopDiscountsVouchers".
	 * @param oldValue Objeto de tipo "ShopDiscountVoucher" sobre la relación 1:N "shopDiscountsVouchers" que se quiere eliminar.
	 */
	public void removeShopDiscountVoucher (ShopDiscountVoucher oldValue) {
		// Nothing happens when the relation is not loaded. Only the first equal element is
		// removed.
		ArrayList<ShopDiscountVoucher> myValues = (ArrayList<ShopDiscountVoucher>)getValueAsArray(thisTable.shopDiscountsVouchersRelationship);
		if (myValues != null) {
			myValues.remove(oldValue);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("shopDiscountsVouchers", myValues);
			}
		}
	}

	/**
	 * Devuelve la colección de objetos con los que se establecen relaciones 1:N con este objeto.
	 * Si no existe colección sobre la relación, se recupera la información desde base de datos.
	 * @return ArrayList<ShopDiscountVoucher> Lista de objetos ShopDiscountVoucher con la misma clave foránea que el objeto actual sobre el atributo oid
	 * utilizado como clave ajena en la tabla hija.
	 */
	public ArrayList<ShopDiscountVoucher> getShopDiscountsVouchers () {
		// hemos de comprobar:
		// * si no hay Oid --> se toma como un objeto NUEVO y se devuelve una lista vacía
		// * si las relaciones ya están cargadas, se devuelve el mismo objeto
		// * si hay OID y no están cargadas las relaciones 1:N, se cargan
		ArrayList<ShopDiscountVoucher> myValues = this.getValueAsArray(thisTable.shopDiscountsVouchersRelationship);
		if (myValues == null) {
			if (this.getOid() != null) {
				// hemos de gestionar la marca checkRelationshipFieldChanges...
				boolean bOldCheckFlag = this.checkRelationshipFieldChanges;
				// Tracking is off during the load and restored afterwards. It stays off if the
				// fetch throws.
				this.checkRelationshipFieldChanges = false;
				myValues = retrieveShopDiscountsVouchers();
				setValue(thisTable.shopDiscountsVouchersRelationship, myValues);
				this.checkRelationshipFieldChanges = bOldCheckFlag;
			} else {
				// This empty list for an object without an oid is not stored in the relation.
				myValues = new ArrayList<ShopDiscountVoucher>();
			}
		}
		return myValues;
	}
	
	/**
	 * Devuelve el número de elementos de la relación 1 a muchos "shopDiscountsVouchers".
	 * @return int Número de elementos.
	 */
	public int getShopDiscountsVouchersCount () {
		// This count is cached per instance and not refreshed by add, remove or set.
		if (countshopDiscountsVouchers == null) {
			ShopDiscountVoucherTable myTable = ShopDiscountVoucherTable.getCurrent();
			Criteria myCriteria = new Criteria(myTable);
			myCriteria.addWhereEquals(myTable.columnDiscountId, this.getOid());
			countshopDiscountsVouchers = myTable.countWithCriteria(myCriteria);
		}
		return countshopDiscountsVouchers;
	}

	/**
	 * Devuelve el valor de la relación 1:N "shopDiscountsVouchers" con el objeto DiscountVoucher.
	 * Si no estaba cargado, se devuelve null.
	 * @return ArrayList<ShopDiscountVoucher>  El array con los objetos cargados, o null si no están cargados.
	 */
	public ArrayList<ShopDiscountVoucher> getShopDiscountsVouchersWithoutFetch () {
		return getValueAsArray(thisTable.shopDiscountsVouchersRelationship);
	}

	/**
	 * Recupera desde base de datos la lista de objetos 1:N "ShopDiscountVoucher".
	 * Este método normalmente NO debe ser utilizado, en su lugar, utilizar "getShopDiscountsVouchers" que
	 * devuelve las instancias de la relación "shopDiscountsVouchers" y, si no están cargadas, por medio de este método las carga.
	 * @return ArrayList<ShopDiscountVoucher>  Lista de ShopDiscountVoucher relacionados con el objeto.
	 */
	public ArrayList<ShopDiscountVoucher> retrieveShopDiscountsVouchers () {
		// This always queries by DiscountId and does not cache the result.
		return (ArrayList<ShopDiscountVoucher>)ShopDiscountVoucherTable.getCurrent().findWithColumn(ShopDiscountVoucherTable.getCurrent().columnDiscountId, this.getOid());
	}
	
	/**
	 * Devuelve la lista de objetos de la relación 1:N "shopDiscountsVouchers" utilizada internamente por el "bean",
	 * o null si no está cargada.
	 * @return ArrayList<ShopDiscountVoucher>  Lista de ShopDiscountVoucher relacionados con el objeto.
	 */
	public ArrayList<ShopDiscountVoucher> shopDiscountsVouchersWithoutFetch () {
		// Returns the same value as getShopDiscountsVouchersWithoutFetch.
		return (ArrayList<ShopDiscountVoucher>)this.getValueAsArray(thisTable.shopDiscountsVouchersRelationship);
	}
}
