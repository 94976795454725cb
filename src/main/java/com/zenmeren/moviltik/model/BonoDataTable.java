/*
 * Keeps the most recently constructed table in the static CURRENT, which getCurrent returns, and
 * builds sample BonoData. createDemo fills in fixed sample text and sets the expiry one day ahead;
 * createDemoExpired reuses it and moves the expiry one day back.
 */
package com.zenmeren.moviltik.model;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class BonoDataTable extends BaseBonoDataTable {

    /**
     * Each new instance overwrites this, and getCurrent returns null until one is constructed.
     */
    private static BonoDataTable CURRENT;

    public static BonoDataTable getCurrent() {
        return CURRENT;
    }

    public BonoDataTable() {
        CURRENT = this;
    }

    public BonoData createDemo(String sufix) {
        BonoData demo = new BonoData();
        demo.setBonoDescription("Abono 24h se adapta a tus necesidades");
        // Expiry is now plus 86,400,000 ms, one day measured from the current clock.
        demo.setBonoExpirationDate(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)));
        demo.setBonoIsRenewable(false);
        // The suffix is appended after a space, so names from createDemo() end in a trailing
        // space.
        demo.setBonoName("Abono 24h montañeta " + sufix);
        demo.setBonoParkingName("Parking Plaza Central");
        demo.setBonoParkingLocation("Calle Ejemplo 1, Ciudad Ejemplo.");
        demo.setBonoParkingCarLicplate("0000 XXX SEAT LEÓN");
        demo.setBonoPrice(140f);
        demo.setBonoFullDescription("Lorem ipsum dolor sit amet, consectetur adipiscing " +
                "elit. Integer mattis, augue vel malesuada convallis, felis ex lobortis dui," +
                " bibendum bibendum est sapien ac dolor. Proin ut finibus justo. Nulla quam " +
                "nisi, molestie eu pulvinar at, gravida sit amet mauris. Etiam at sem vitae enim " +
                "egestas iaculis eget sed lectus. Sed accumsan aliquam porttitor. Vivamus pulvinar" +
                " ligula leo, quis sagittis risus mattis non. ");
        return demo;
    }

    public BonoData createDemo() {
        return createDemo("");
    }

    public BonoData createDemoExpired() {
        BonoData demo = createDemo();
        // Replaces only the expiry, setting it 86,400,000 ms before now so the bono is already
        // past expiry.
        demo.setBonoExpirationDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)));
        return demo;
    }

}
