/*
 * Models a bought parking pass, filled either from a server JSON object or from a Parcel, and
 * derives display state from it. The JSON constructor copies each key only when it is present and
 * not JSON null, turns second timestamps into Dates, and resolves vehicle ids through the local
 * UserVehicleTable. writeToParcel and the Parcel constructor must keep the same field order.
 * Expiry, type and the expiration label all compare the end date with server time and read the
 * renewable flag of the attached BonoData.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.StaticResources;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import java9.util.Optional;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoughtBonoData implements Parcelable
{

	private List<UserVehicle> mAssignedVehicles;

	private BonoData mBonoData;

	/**
	 * Kept nullable so an unknown value stays distinct from false; getAutoRenew reports null as
	 * false.
	 */
	private Boolean mAutoRenew;

	private Long mParkingPassId;

	private Date mStartDate;

	private Date mEndDate;

	private Long mUserId;

	private Long mOid;

	private Boolean mArchived;

	public void setArchived(Boolean archived)
	{
		mArchived = archived;
	}

	public Boolean getArchived()
	{
		return mArchived;
	}

	public BoughtBonoData()
	{
	}

	/**
	 * JSONObject.isNull is also true for a missing key, so every absent or null key leaves its
	 * field null instead of defaulting to zero or false.
	 */
	public BoughtBonoData(JSONObject serverObject)
	{
		Optional.of("parking_pass_id")
				.filter(s -> !serverObject.isNull(s))
				.map(serverObject::optLong)
				.ifPresent(this::setParkingPassId);

		Optional.of("parking_pass")
				.filter(s -> !serverObject.isNull(s))
				.map(serverObject::optJSONObject)
				.map(BonoData::new)
				.ifPresent(this::setBonoData);

		// parseVehicles runs only when the key holds a value, so without it mAssignedVehicles
		// stays null rather than an empty list.
		Optional.of("vehicle_ids")
				.filter(s -> !serverObject.isNull(s))
				.map(serverObject::optJSONArray)
				.ifPresent(this::parseVehicles);

		// Server dates come in seconds
		Optional.of("start_date")
				.filter(s -> !serverObject.isNull(s))
				.map(serverObject::optLong)
				.map(optLong -> optLong * 1000L)
				.map(Date::new)
				.ifPresent(this::setStartDate);

		Optional.of("autorenew")
				.filter(s -> !serverObject.isNull(s))
				.map(serverObject::optBoolean)
				.ifPresent(this::setAutoRenew);

		// Seconds are scaled to the milliseconds Date expects, e.g. 60 becomes 60000.
		Optional.of("end_date")
				.filter(s -> !serverObject.isNull(s))
				.map(serverObject::optLong)
				.map(optLong -> optLong * 1000L)
				.map(Date::new)
				.ifPresent(this::setEndDate);

		Optional.of("archived")
				.filter(s -> !serverObject.isNull(s))
				.map(serverObject::optBoolean)
				.ifPresent(this::setArchived);

		Optional.of("user_id")
				.filter(s -> !serverObject.isNull(s))
				.map(serverObject::optLong)
				.ifPresent(this::setUserId);

		Optional.of("id")
				.filter(s -> !serverObject.isNull(s))
				.map(serverObject::optLong)
				.ifPresent(this::setOid);
	}

	/**
	 * Reads in exactly the order writeToParcel writes: vehicles, pass, auto-renew byte, three
	 * flag-plus-long pairs, end date, start date, archived byte.
	 */
	protected BoughtBonoData(Parcel in)
	{
		mAssignedVehicles = in.createTypedArrayList(UserVehicle.CREATOR);
		mBonoData = in.readParcelable(BonoData.class.getClassLoader());
		byte autoRenewTmp = in.readByte();
		// Decodes the three-state byte: 0 is null, 1 is true, 2 is false.
		mAutoRenew = autoRenewTmp == 0 ? null : autoRenewTmp == 1;
		// A flag byte of 0 means no long follows, so nothing more is read for this field.
		if (in.readByte() == 0)
		{
			mParkingPassId = null;
		}
		else
		{
			mParkingPassId = in.readLong();
		}
		if (in.readByte() == 0)
		{
			mUserId = null;
		}
		else
		{
			mUserId = in.readLong();
		}
		if (in.readByte() == 0)
		{
			mOid = null;
		}
		else
		{
			mOid = in.readLong();
		}
		// A null date was written as 0, so it comes back as a Date at the epoch, not null.
		mEndDate = new Date(in.readLong());
		mStartDate = new Date(in.readLong());

		// Only true survives; a false archived value was written as 0 and returns as null, which
		// isArchived still reports as false.
		mArchived = in.readByte() != 0 ? Boolean.TRUE : null;
	}

	public static final Creator<BoughtBonoData> CREATOR = new Creator<BoughtBonoData>()
	{
		@Override
		public BoughtBonoData createFromParcel(Parcel in)
		{
			return new BoughtBonoData(in);
		}

		@Override
		public BoughtBonoData[] newArray(int size)
		{
			return new BoughtBonoData[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeTypedList(mAssignedVehicles);
		dest.writeParcelable(mBonoData, flags);
		// Keeps null apart from false by using 0 for null, 1 for true and 2 for false.
		dest.writeByte((byte) (mAutoRenew == null ? 0 : mAutoRenew ? 1 : 2));
		// A presence byte precedes each nullable long so the reader knows whether to consume the
		// long.
		if (mParkingPassId == null)
		{
			dest.writeByte((byte) 0);
		}
		else
		{
			dest.writeByte((byte) 1);
			dest.writeLong(mParkingPassId);
		}
		if (mUserId == null)
		{
			dest.writeByte((byte) 0);
		} else
		{
			dest.writeByte((byte) 1);
			dest.writeLong(mUserId);
		}
		if (mOid == null)
		{
			dest.writeByte((byte) 0);
		} else
		{
			dest.writeByte((byte) 1);
			dest.writeLong(mOid);
		}
		dest.writeLong(Optional.ofNullable(mEndDate)
		                       .map(Date::getTime)
		                       .orElse(0L));
		dest.writeLong(Optional.ofNullable(mStartDate)
		                       .map(Date::getTime)
		                       .orElse(0L));
		// True is written as 1; false and null are both written as 0.
		dest.writeByte(Optional.ofNullable(mArchived)
				.map(aBoolean -> aBoolean ? 1 : 0)
				.map(Integer::byteValue)
				.orElse((byte) 0));
	}

	/**
	 * Each array entry is read as a long id and looked up in the local vehicle table; Optional.map
	 * drops a null lookup result, so ids with no local row are skipped and the rest keep array
	 * order.
	 */
	private void parseVehicles(JSONArray array)
	{
		List<UserVehicle> vehicles = new LinkedList<>();
		for (int i = 0; i < array.length(); i++)
		{
			Optional.of(array.optLong(i))
			        .map(UserVehicleTable.getCurrent()::findOneByPk)
			        .map(baseTableObject -> UserVehicle.class.cast(baseTableObject))
			        .ifPresent(vehicles::add);
		}
		setAssignedVehicles(vehicles);
	}

	private void setUserId(Long userId)
	{
		mUserId = userId;
	}

	private void setOid(Long oid)
	{
		mOid = oid;
	}

	public Long getOid()
	{
		return mOid;
	}

	public Long getUserId()
	{
		return mUserId;
	}

	public List<UserVehicle> getAssignedVehicles()
	{
		return mAssignedVehicles;
	}

	public void setAssignedVehicles(List<UserVehicle> assignedVehicles)
	{
		mAssignedVehicles = assignedVehicles;
	}

	public BonoData getBonoData()
	{
		return mBonoData;
	}

	public void setBonoData(BonoData bonoData)
	{
		mBonoData = bonoData;
	}

	/**
	 * Null maps to false, so callers never get null.
	 */
	public Boolean getAutoRenew()
	{
		return Optional.ofNullable(mAutoRenew)
		               .orElse(false);
	}

	public void setAutoRenew(Boolean autoRenew)
	{
		mAutoRenew = autoRenew;
	}

	public Long getParkingPassId()
	{
		return mParkingPassId;
	}

	public void setParkingPassId(Long parkingPassId)
	{
		mParkingPassId = parkingPassId;
	}

	public Date getStartDate()
	{
		return mStartDate;
	}

	public void setStartDate(Date startDate)
	{
		mStartDate = startDate;
	}

	public Date getEndDate()
	{
		return mEndDate;
	}

	public void setEndDate(Date endDate)
	{
		mEndDate = endDate;
	}

	/**
	 * Copies the end date into the held BonoData before returning it, so that shared object is
	 * changed in place; mBonoData must be non-null.
	 */
	public BonoData getDisplayBonoData()
	{
		mBonoData.setBonoExpirationDate(mEndDate);
		return mBonoData;
	}

	/**
	 * Date.after throws on null, so this needs an end date; it is true only when server time is
	 * strictly later than the end date.
	 */
	public boolean hasExpired()
	{
        return new Date(MoviltikApplication.getServerTimeInMS()).after(getEndDate());
	}

	public UndergroundParking getBonoParking()
	{
		return Optional.ofNullable(getBonoData())
		               .map(BonoData::getBonoUndergroundParkingId)
		               .map(UndergroundParkingTable.getCurrent()::findOneByPk)
		               .map(UndergroundParking.class::cast)
		               .orElse(null);
	}

	/**
	 * Expired wins first; a live renewable pass with auto-renew shows the next renewal date, any
	 * other live pass shows its validity date, both formatted as dd_MM_yyyy.
	 */
	public String getExpirationDateAsString()
	{
		if (hasExpired())
		{
			return I18nUtils.getTranslatedResource(R.string.TR_CADUCADO);
		}

		if (isSuscription() && Optional.ofNullable(getAutoRenew()).orElse(false))
		{
			return I18nUtils.getTransltedResourceForFormatting(R.string.TR_PROXIMA_RENOVACION_PLACEHOLDER)
			               .format(StaticResources.TIMEFORMAT_dd_MM_yyyy.format(getEndDate()));
		}
		else
		{
			return I18nUtils.getTransltedResourceForFormatting(R.string.TR_VALIDEZ_HASTA_PLACEHOLDER)
			               .format(StaticResources.TIMEFORMAT_dd_MM_yyyy.format(getEndDate()));
		}
	}

	public boolean isArchived()
	{
		return Optional.ofNullable(mArchived)
				.orElse(false);
	}

	/**
	 * Expiry is checked before renewability, so an expired renewable pass is reported as
	 * BONO_EXPIRED.
	 */
	public int getBonoType()
	{
		if (hasExpired())
		{
			return BonoType.BONO_EXPIRED;
		}
		else if (isSuscription())
		{
			return BonoType.BONO_WITH_SUSCRIPTION;
		}
		else
		{
			return BonoType.BONO_WITHOUT_SUSCRIPTION;
		}
	}

	/**
	 * Reads the renewable flag of the attached BonoData and gives false when there is none.
	 */
	private boolean isSuscription()
	{
		return Optional.ofNullable(getBonoData())
		        .map(BonoData::getBonoIsRenewable)
		        .orElse(false);
	}

	/**
	 * Resolves the pass's parking id through the local parking table the same way as
	 * getBonoParking, giving null when the pass, id or row is missing.
	 */
	public UndergroundParking getAssignedUndergoundParking()
	{
		return Optional.ofNullable(getBonoData())
		        .map(BonoData::getBonoUndergroundParkingId)
		        .map(UndergroundParkingTable.getCurrent()::findOneByPk)
		        .map(UndergroundParking.class::cast)
		        .orElse(null);
	}

	/**
	 * These values are what getBonoType returns.
	 */
	public @interface BonoType
	{
		int BONO_WITH_SUSCRIPTION   = 0;
		int BONO_WITHOUT_SUSCRIPTION= 1;
		int BONO_EXPIRED            = 2;
	}
}
