/*
 * Two VehicleType objects are equal when their oids are equal; any object of another type is
 * unequal.
 */
package com.zenmeren.moviltik.model;

public class VehicleType extends BaseVehicleType
{


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof VehicleType) {
            VehicleType aux = (VehicleType) obj;
            return this.getOid().equals(aux.getOid());
        }
        return false;
    }
}
