/*
 * Builds the request for extending a parking ticket, without sending it. The test checks that the
 * discount codes given to the task appear in the request's park_ticket object.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.park;

import static org.junit.Assert.assertEquals;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.model.UserParkTicket;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class TaskExtendParkTest extends AppTest {

    @Test
    public void theDiscountCodesGoWithTheTicketToExtend() throws Exception {
        // A logged-in user is set up before the request is built. The ticket is filled in by hand
        // rather than fetched.
        AppDriver.logIn("ana@vilanova.example", "1234ABC");
        UserParkTicket ticket = new UserParkTicket();
        ticket.setOid(7L);
        ticket.setMinutes(30);
        ticket.setStartTime(new Date());
        ticket.setPrice(0.65f);

        // getRequest only builds the JSON. The codes are passed as a mutable ArrayList.
        JSONObject request = new TaskExtendPark(ticket, new ArrayList<>(Collections.singletonList("VALE10"))).getRequest();

        assertEquals("VALE10", request.getJSONObject("park_ticket").getJSONArray("discount_codes").getString(0));
    }
}
