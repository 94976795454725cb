/*
 * Parses a completed payment from a flat JSON object, then hands that same object to CreditCard,
 * so the card fields are read from the same level. The amount, authorisation code and date are
 * normalised on the way in. The Parcel methods carry the result between components in a fixed
 * field order.
 */
package com.zenmeren.copayland.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.copayland.utils.Constants;
import com.zenmeren.copayland.utils.Constants.JSONPNPDataPayment;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Payment implements Parcelable {

	private String orderNum;
	private String reference;
	private Float amount;
	private String authorisationCode;
	private String responseCode;
	private Date date;
	private CreditCard creditCard;



	public Payment(JSONObject json) throws JSONException {
		super();
		orderNum = json.getString(JSONPNPDataPayment.ORDER_NUM);
		reference = json.getString(JSONPNPDataPayment.REFERENCE);

		try{
			// The amount arrives in hundredths as a string, so "1250" becomes 12.5. Text that is
			// not a number gives 0 instead of failing the parse, though a missing key still throws
			// JSONException.
			amount = Float.valueOf(json.getString(JSONPNPDataPayment.AMOUNT)) / 100;
		}catch(NumberFormatException e){
			amount = 0f;
		}

		// isNull is true both for an absent key and for JSON null. Both cases map to "", so
		// callers need no null check.
		if(!json.isNull(JSONPNPDataPayment.AUTHORISATION_CODE)){
			authorisationCode = json.getString(JSONPNPDataPayment.AUTHORISATION_CODE);
		}else{
			authorisationCode = "";
		}

		responseCode = json.getString(JSONPNPDataPayment.RESPONSE_CODE);
		try {
			// A date that does not match Constants.JSON_DATE is rethrown as JSONException, so
			// callers handle one exception type.
			date = Constants.JSON_DATE.parse(json.getString(JSONPNPDataPayment.DATE));
		} catch (ParseException e) {
			throw new JSONException("Payment Date is invalid");
		}

		creditCard = new CreditCard(json);
	}



	public String getOrderNum() {
		return orderNum;
	}

	public String getReference() {
		return reference;
	}

	public Float getAmount() {
		return amount;
	}

	public String getAuthorisationCode() {
		return authorisationCode;
	}

	public Date getDate() {
		return date;
	}

	public CreditCard getCreditCard() {
		return creditCard;
	}

	public String getResponseCode() {
		return responseCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.orderNum);
		dest.writeString(this.reference);
		// writeValue records the type along with the value, so a null amount round-trips through
		// readValue.
		dest.writeValue(this.amount);
		dest.writeString(this.authorisationCode);
		dest.writeString(this.responseCode);
		// -1 marks a null date, which the Parcel constructor turns back into null.
		dest.writeLong(this.date != null ? this.date.getTime() : -1);
		dest.writeParcelable(this.creditCard, flags);
	}

	protected Payment(Parcel in) {
		this.orderNum = in.readString();
		this.reference = in.readString();
		this.amount = (Float) in.readValue(Float.class.getClassLoader());
		this.authorisationCode = in.readString();
		this.responseCode = in.readString();
		long tmpDate = in.readLong();
		this.date = tmpDate == -1 ? null : new Date(tmpDate);
		this.creditCard = in.readParcelable(CreditCard.class.getClassLoader());
	}

	public static final Creator<Payment> CREATOR = new Creator<Payment>() {
		@Override
		public Payment createFromParcel(Parcel source) {
			return new Payment(source);
		}

		@Override
		public Payment[] newArray(int size) {
			return new Payment[size];
		}
	};
}
