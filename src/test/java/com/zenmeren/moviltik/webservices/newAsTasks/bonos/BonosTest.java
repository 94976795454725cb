/*
 * Parses a parking pass list straight from a JSON array, without any network call. The test checks
 * that the pass's name and price are read from the same entry.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.bonos;

import static org.junit.Assert.assertEquals;

import com.zenmeren.moviltik.model.BonoData;
import com.zenmeren.moviltik.model.MoviltikDatabase;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BonosTest {

    @Test
    public void aParkingsPassShowsTheNameAndPriceOfItsPriceEntry() throws Exception {
        new MoviltikDatabase();
        JSONArray passes = new JSONArray("[{\"id\":2,\"name\":\"Bono 10 entradas\",\"price\":15.5,\"time\":2160,"
                + "\"segments\":10,\"hours_entries\":4}]");

        // parseResponse is called directly on the array. The 1L passed to the constructor plays no
        // part in what is asserted.
        BonoData bono = new TaskGetBonosForUndergroundParking(1L).parseResponse(passes).get(0);

        assertEquals("Bono 10 entradas", bono.getBonoName());
        assertEquals(15.5f, bono.getBonoPrice(), 0);
    }
}
