/*
 * Describes a star evaluation record whose values all live in the inherited valuesByColumn map,
 * keyed by the column descriptors of the StarEvaluationTable.getCurrent() instance. Each typed
 * getter casts what the map holds and each setter puts the value under its column. The oid is
 * stored wrapped in an MDFTableKey bound to the table. CREATOR lets the object cross a Parcel by
 * making an empty StarEvaluation and filling it through readFromParcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseStarEvaluation extends BaseTableObject{

    /**
     * Unparcelling needs a no-argument StarEvaluation, and readFromParcel must restore the same
     * values that the object wrote.
     */
    public static final Parcelable.Creator<StarEvaluation> CREATOR = new Parcelable.Creator<StarEvaluation>() {
        @Override
        public StarEvaluation createFromParcel(Parcel in) {
            StarEvaluation result = new StarEvaluation();
            result.readFromParcel(in);
            return result;
        }

        @Override
        public StarEvaluation[] newArray(int size) {
            return new StarEvaluation[size];
        }
    };

    /**
     * Typed view of the inherited table, so the accessors reach column fields such as columnDate;
     * the constructor's cast fails if getCurrent() returns another table type.
     */
    private BaseStarEvaluationTable thisTable;

    public BaseStarEvaluation(){
        super(StarEvaluationTable.getCurrent());
        thisTable = (BaseStarEvaluationTable) this.table;
    }

    /**
     * Accessors
     **/
    //Oid
    public Long getOid(){
        // The oid is held as an MDFTableKey; this unwraps it to its Long value, or returns null
        // when no key is stored.
        MDFTableKey mdfTableKey = (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnOid);
        return  ((mdfTableKey == null)? null : mdfTableKey.getValue());
    }

    public MDFTableKey getOidAsMDFTableKey(){
        return ((MDFTableKey) this.valuesByColumn.get(this.thisTable.columnOid));
    }

    public void setOid(Long value){
        // A null value puts a null entry under the oid column; any other value is wrapped in a new
        // MDFTableKey for this table.
        this.valuesByColumn.put(this.thisTable.columnOid, (value == null)? null :new MDFTableKey(value, this.thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey aKey){
        this.valuesByColumn.put(this.thisTable.columnOid, aKey);
    }
    //Date
    public Date getDate(){
        // The map is untyped, so the cast here and in each getter below throws ClassCastException
        // if a value of another type was stored for that column.
        return (Date) this.valuesByColumn.get(this.thisTable.columnDate);
    }

    public void setDate(Date value){
        this.valuesByColumn.put(this.thisTable.columnDate, value);
    }
    //Stars
    public Integer getStars(){
        return (Integer) this.valuesByColumn.get(this.thisTable.columnStars);
    }

    public void setStars(Integer value){
        this.valuesByColumn.put(this.thisTable.columnStars, value);
    }
    //Is Remind Later Evaluation
    public Boolean getIsRemindLaterEvaluation(){
        return (Boolean) this.valuesByColumn.get(this.thisTable.columnIsRemindLaterEvaluation);
    }

    public void setIsRemindLaterEvaluation(Boolean value){
        this.valuesByColumn.put(this.thisTable.columnIsRemindLaterEvaluation, value);
    }
    //Status
    public String getStatus(){
        return (String) this.valuesByColumn.get(this.thisTable.columnStatus);
    }

    public void setStatus(String value){
        this.valuesByColumn.put(this.thisTable.columnStatus, value);
    }
    //Useralta
    public Long getUseralta(){
        return (Long) this.valuesByColumn.get(this.thisTable.columnUseralta);
    }

    public void setUseralta(Long value){
        this.valuesByColumn.put(this.thisTable.columnUseralta, value);
    }
    //Usermod
    public Long getUsermod(){
        return (Long) this.valuesByColumn.get(this.thisTable.columnUsermod);
    }

    public void setUsermod(Long value){
        this.valuesByColumn.put(this.thisTable.columnUsermod, value);
    }
    //Userbaja
    public Long getUserbaja(){
        return (Long) this.valuesByColumn.get(this.thisTable.columnUserbaja);
    }

    public void setUserbaja(Long value){
        this.valuesByColumn.put(this.thisTable.columnUserbaja, value);
    }
    //Fechaalta
    public Long getFechaalta(){
        return (Long) this.valuesByColumn.get(this.thisTable.columnFechaalta);
    }

    public void setFechaalta(Long value){
        this.valuesByColumn.put(this.thisTable.columnFechaalta, value);
    }
    //Fechamod
    public Long getFechamod(){
        return (Long) this.valuesByColumn.get(this.thisTable.columnFechamod);
    }

    public void setFechamod(Long value){
        this.valuesByColumn.put(this.thisTable.columnFechamod, value);
    }
    //Fechabaja
    public Long getFechabaja(){
        return (Long) this.valuesByColumn.get(this.thisTable.columnFechabaja);
    }

    public void setFechabaja(Long value){
        this.valuesByColumn.put(this.thisTable.columnFechabaja, value);
    }
    //Sin_Version
    public Integer getSinVersion(){
        return (Integer) this.valuesByColumn.get(this.thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer value){
        this.valuesByColumn.put(this.thisTable.columnSinVersion, value);
    }
}
