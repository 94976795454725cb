/*
 * Typed accessor layer for one configuration record. Each getter casts whatever the inherited
 * valuesByColumn map holds under one column of thisTable, and each setter puts a value under that
 * same column. The constructor binds the record to AppInfoTable.getCurrent() and caches the typed
 * table as thisTable, whose column fields are the map keys every accessor uses. Construction must
 * therefore finish before any accessor runs. The oid column differs from the rest by holding an
 * MDFTableKey that wraps the number together with the table. CREATOR lets Android rebuild AppInfo
 * objects from a Parcel by constructing a fresh instance and filling it through readFromParcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseAppInfo extends BaseTableObject {

	/**
	 * Declared on the abstract base but typed to the concrete AppInfo. Being public and static, it
	 * is reachable as AppInfo.CREATOR, which is the field Android looks up when unparcelling.
	 */
	public final static Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
        public AppInfo createFromParcel(Parcel in) {
			// The AppInfo constructor binds the new object to the current table before
			// readFromParcel reads the parcel into it, so the parcel fills an already-typed
			// record.
			AppInfo entityObject = new AppInfo();
			entityObject.readFromParcel(in);
            return entityObject;
        }

		// Only allocates the array; every slot starts null and is filled by the caller.
		public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

	/**
	 * Typed alias of the inherited table reference, assigned once in the constructor. It is still
	 * null while the superclass constructor runs, so any accessor invoked from there would throw
	 * NullPointerException.
	 */
	private BaseAppInfoTable thisTable = null;
	public BaseAppInfo() {
		// thisTable keeps the table obtained here. Later changes to what getCurrent returns do not
		// reach this record's accessors.
		super(AppInfoTable.getCurrent());
		// The cast throws ClassCastException if getCurrent yields a table that is not a
		// BaseAppInfoTable.
		thisTable = (BaseAppInfoTable) table;
	}

	/**
	 * Unwraps the stored MDFTableKey to its Long. When no key is stored, it returns null instead
	 * of throwing on getValue.
	 */
	public Long getOid() {
		MDFTableKey oid = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (oid == null)
			return null;
		return oid.getValue();
	}

	/**
	 * Returns the wrapper itself, for callers that need the table association as well as the
	 * number.
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * Wraps the number in a new MDFTableKey tied to thisTable. A null is stored as null rather
	 * than as a key around null, so getOid returns null again after setOid(null).
	 */
	public void setOid(Long oid) {
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	/**
	 * Stores the key as given, without rewrapping it against thisTable, so the caller decides
	 * which table the key refers to.
	 */
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	/**
	 * Text columns all follow this pattern: the stored value is cast to String on read, so a
	 * non-String put under the column by another path throws ClassCastException here.
	 */
	public String getLegalInfo() {
		return (String) valuesByColumn.get(thisTable.columnLegalInfo);
	}

	public void setLegalInfo(String legalInfo) {
		valuesByColumn.put(thisTable.columnLegalInfo, legalInfo);
	}

	public String getCommercialInfo() {
		return (String) valuesByColumn.get(thisTable.columnCommercialInfo);
	}

	public void setCommercialInfo(String commercialInfo) {
		valuesByColumn.put(thisTable.columnCommercialInfo, commercialInfo);
	}

	public String getLegalInfoSummary() {
		return (String) valuesByColumn.get(thisTable.columnLegalInfoSummary);
	}

	public void setLegalInfoSummary(String legalInfoSummary) {
		valuesByColumn.put(thisTable.columnLegalInfoSummary, legalInfoSummary);
	}

    public String getComplaintInfo() {
        return (String) valuesByColumn.get(thisTable.columnComplaintInfo);
    }

    public void setComplaintInfo(String complaintInfo) {
        valuesByColumn.put(thisTable.columnComplaintInfo, complaintInfo);
    }

    public String getInfoVehiculoElectrico() {
        return (String) valuesByColumn.get(thisTable.columnInfoVehiculoElectrico);
    }

    public void setInfoVehiculoElectrico(String infoVehiculoElectrico) {
        valuesByColumn.put(thisTable.columnInfoVehiculoElectrico, infoVehiculoElectrico);
    }


	/**
	 * Numeric settings come back boxed. A column set to null, for example through
	 * setUpdateFrequencyAndroid(null), reads back as null, so assigning the result to an int
	 * throws NullPointerException.
	 */
	public Integer getUpdateFrequencyAndroid() {
		return (Integer) valuesByColumn.get(thisTable.columnUpdateFrequencyAndroid);
	}

	public void setUpdateFrequencyAndroid(Integer updateFrequencyAndroid) {
		valuesByColumn.put(thisTable.columnUpdateFrequencyAndroid, updateFrequencyAndroid);
	}

    /**
     * Android and iOS values live in separate columns of the same record, so changing one
     * platform's setting leaves the other untouched.
     */
    public Integer getUpdateFrequencyIos() {
        return (Integer) valuesByColumn.get(thisTable.columnUpdateFrequencyIos);
    }

    public void setUpdateFrequencyIos(Integer updateFrequencyIos) {
        valuesByColumn.put(thisTable.columnUpdateFrequencyIos, updateFrequencyIos);
    }

	/**
	 * The check counts use the same per-platform split as the update frequencies, each with its
	 * own column and accessor pair.
	 */
	public Integer getNumChecksRemoteAndroid() {
		return (Integer) valuesByColumn.get(thisTable.columnNumChecksRemoteAndroid);
	}

	public void setNumChecksRemoteAndroid(Integer numChecksRemoteAndroid) {
		valuesByColumn.put(thisTable.columnNumChecksRemoteAndroid, numChecksRemoteAndroid);
	}

    public Integer getNumChecksRemoteIos() {
        return (Integer) valuesByColumn.get(thisTable.columnNumChecksRemoteIos);
    }

    public void setNumChecksRemoteIos(Integer numChecksRemoteIos) {
        valuesByColumn.put(thisTable.columnNumChecksRemoteIos, numChecksRemoteIos);
    }

	/**
	 * Connection settings are plain String columns; nothing here validates, trims or checks them
	 * before they are stored.
	 */
	public String getParseServerUrl() {
		return (String) valuesByColumn.get(thisTable.columnParseServerUrl);
	}

	public void setParseServerUrl(String parseServerUrl) {
		valuesByColumn.put(thisTable.columnParseServerUrl, parseServerUrl);
	}

	public String getParseRestApiKey() {
		return (String) valuesByColumn.get(thisTable.columnParseRestApiKey);
	}

	public void setParseRestApiKey(String parseRestApiKey) {
		valuesByColumn.put(thisTable.columnParseRestApiKey, parseRestApiKey);
	}

	public String getParseMasterApiKey() {
		return (String) valuesByColumn.get(thisTable.columnParseMasterApiKey);
	}

	public void setParseMasterApiKey(String parseMasterApiKey) {
		valuesByColumn.put(thisTable.columnParseMasterApiKey, parseMasterApiKey);
	}

	public String getParseApplicationKey() {
		return (String) valuesByColumn.get(thisTable.columnParseApplicationKey);
	}

	public void setParseApplicationKey(String parseApplicationKey) {
		valuesByColumn.put(thisTable.columnParseApplicationKey, parseApplicationKey);
	}

	public String getParseMessageTitle() {
		return (String) valuesByColumn.get(thisTable.columnParseMessageTitle);
	}

	public void setParseMessageTitle(String parseMessageTitle) {
		valuesByColumn.put(thisTable.columnParseMessageTitle, parseMessageTitle);
	}

	public String getAppUrl() {
		return (String) valuesByColumn.get(thisTable.columnAppUrl);
	}

	public void setAppUrl(String appUrl) {
		valuesByColumn.put(thisTable.columnAppUrl, appUrl);
	}

	/**
	 * Message texts are returned exactly as stored, so a null in any of these columns reaches the
	 * caller unchanged.
	 */
	public String getTicketAlmostFinishedText() {
		return (String) valuesByColumn.get(thisTable.columnTicketAlmostFinishedText);
	}

	public void setTicketAlmostFinishedText(String ticketAlmostFinishedText) {
		valuesByColumn.put(thisTable.columnTicketAlmostFinishedText, ticketAlmostFinishedText);
	}

	public String getTicketFinishedText() {
		return (String) valuesByColumn.get(thisTable.columnTicketFinishedText);
	}

	public void setTicketFinishedText(String ticketFinishedText) {
		valuesByColumn.put(thisTable.columnTicketFinishedText, ticketFinishedText);
	}

    /**
     * Each text has its own column, so setting one leaves the others, including the
     * non-underground ticket texts above, as they were.
     */
    public String getUndergroundTicketStartedText() {
        return (String) valuesByColumn.get(thisTable.columnUndergroundTicketStartedText);
    }

    public void setUndergroundTicketStartedText(String undergroundTicketStartedText) {
        valuesByColumn.put(thisTable.columnUndergroundTicketStartedText, undergroundTicketStartedText);
    }

    public String getUndergroundTicketFinishedText() {
        return (String) valuesByColumn.get(thisTable.columnUndergroundTicketFinishedText);
    }

    public void setUndergroundTicketFinishedText(String undergroundTicketFinishedText) {
        valuesByColumn.put(thisTable.columnUndergroundTicketFinishedText, undergroundTicketFinishedText);
    }

    public String getUndergroundTicket24hText() {
        return (String) valuesByColumn.get(thisTable.columnUndergroundTicket24hText);
    }

    public void setUndergroundTicket24hText(String undergroundTicket24hText) {
        valuesByColumn.put(thisTable.columnUndergroundTicket24hText, undergroundTicket24hText);
    }

    public String getUndergroundTicket72hText() {
        return (String) valuesByColumn.get(thisTable.columnUndergroundTicket72hText);
    }

    public void setUndergroundTicket72hText(String undergroundTicket72hText) {
        valuesByColumn.put(thisTable.columnUndergroundTicket72hText, undergroundTicket72hText);
    }

    public String getUserComplaintText() {
        return (String) valuesByColumn.get(thisTable.columnUserComplaintText);
    }

    public void setUserComplaintText(String userComplaintText) {
        valuesByColumn.put(thisTable.columnUserComplaintText, userComplaintText);
    }

	/**
	 * The two second counts are separate Integer columns that nothing here relates to each other.
	 * For example, with 300 stored before and 60 after, each getter simply returns its own number,
	 * and either may be null.
	 */
	public Integer getTicketFinishedSecondsBefore() {
		return (Integer) valuesByColumn.get(thisTable.columnTicketFinishedSecondsBefore);
	}

	public void setTicketFinishedSecondsBefore(Integer ticketFinishedSecondsBefore) {
		valuesByColumn.put(thisTable.columnTicketFinishedSecondsBefore, ticketFinishedSecondsBefore);
	}

	public Integer getTicketFinishedSecondsAfter() {
		return (Integer) valuesByColumn.get(thisTable.columnTicketFinishedSecondsAfter);
	}

	public void setTicketFinishedSecondsAfter(Integer ticketFinishedSecondsAfter) {
		valuesByColumn.put(thisTable.columnTicketFinishedSecondsAfter, ticketFinishedSecondsAfter);
	}

	/**
	 * Client identifiers come in an Android set and an iOS set of three columns each: client id,
	 * gateway id and key.
	 */
	public String getPaylandAndroidClientId() {
		return (String) valuesByColumn.get(thisTable.columnPaylandAndroidClientId);
	}

	public void setPaylandAndroidClientId(String paylandAndroidClientId) {
		valuesByColumn.put(thisTable.columnPaylandAndroidClientId, paylandAndroidClientId);
	}

	public String getPaylandAndroidGatewayId() {
		return (String) valuesByColumn.get(thisTable.columnPaylandAndroidGatewayId);
	}

	public void setPaylandAndroidGatewayId(String paylandAndroidGatewayId) {
		valuesByColumn.put(thisTable.columnPaylandAndroidGatewayId, paylandAndroidGatewayId);
	}

	public String getPaylandAndroidKey() {
		return (String) valuesByColumn.get(thisTable.columnPaylandAndroidKey);
	}

	public void setPaylandAndroidKey(String paylandAndroidKey) {
		valuesByColumn.put(thisTable.columnPaylandAndroidKey, paylandAndroidKey);
	}

    public String getPaylandIosClientId() {
        return (String) valuesByColumn.get(thisTable.columnPaylandIosClientId);
    }

    public void setPaylandIosClientId(String paylandIosClientId) {
        valuesByColumn.put(thisTable.columnPaylandIosClientId, paylandIosClientId);
    }

    public String getPaylandIosGatewayId() {
        return (String) valuesByColumn.get(thisTable.columnPaylandIosGatewayId);
    }

    public void setPaylandIosGatewayId(String paylandIosGatewayId) {
        valuesByColumn.put(thisTable.columnPaylandIosGatewayId, paylandIosGatewayId);
    }

    public String getPaylandIosKey() {
        return (String) valuesByColumn.get(thisTable.columnPaylandIosKey);
    }

    public void setPaylandIosKey(String paylandIosKey) {
        valuesByColumn.put(thisTable.columnPaylandIosKey, paylandIosKey);
    }

    /**
     * A Boolean column can hold null as a third state. Boolean.TRUE.equals(getPaylandTestMode())
     * lets a caller treat a missing value as false without risking an unboxing
     * NullPointerException.
     */
    public Boolean getPaylandTestMode() {
        return (Boolean) valuesByColumn.get(thisTable.columnPaylandTestMode);
    }

    public void setPaylandTestMode(Boolean paylandTestMode) {
        valuesByColumn.put(thisTable.columnPaylandTestMode, paylandTestMode);
    }

    /**
     * The flag and the Date below are separate columns, so setting one does not change the other.
     */
    public Boolean getSimulateTime() {
        return (Boolean) valuesByColumn.get(thisTable.columnSimulateTime);
    }

    public void setSimulateTime(Boolean simulateTime) {
        valuesByColumn.put(thisTable.columnSimulateTime, simulateTime);
    }

    public Date getSimulateTimeCurrentTime() {
        return (Date) valuesByColumn.get(thisTable.columnSimulateTimeCurrentTime);
    }

    public void setSimulateTimeCurrentTime(Date simulateTimeCurrentTime) {
        valuesByColumn.put(thisTable.columnSimulateTimeCurrentTime, simulateTimeCurrentTime);
    }

    /**
     * Stored as Float, so amounts carry binary rounding. For example, 0.1f is not exactly one
     * tenth, and sums of such values drift slightly.
     */
    public Float getRetentionCost() {
        return (Float) valuesByColumn.get(thisTable.columnRetentionCost);
    }

    public void setRetentionCost(Float retentionCost) {
        valuesByColumn.put(thisTable.columnRetentionCost, retentionCost);
    }

    /**
     * Plain String column with no format check.
     */
    public String getPaymentServiceId() {
        return (String) valuesByColumn.get(thisTable.columnPaymentServiceId);
    }

    public void setPaymentServiceId(String paymentServiceId) {
        valuesByColumn.put(thisTable.columnPaymentServiceId, paymentServiceId);
    }

	/**
	 * The remaining columns repeat in BaseBonoData with the same types: status as String;
	 * useralta, usermod, userbaja, fechaalta, fechamod and fechabaja as Long; and sinVersion as
	 * Integer.
	 */
	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	/**
	 * The fecha columns are Long rather than Date, unlike the simulated time above, so no
	 * conversion happens in these accessors.
	 */
	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	/**
	 * Integer, so reading a null version into an int throws NullPointerException.
	 */
	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}


}
