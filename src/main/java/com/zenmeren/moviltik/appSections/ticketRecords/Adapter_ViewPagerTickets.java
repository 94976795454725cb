/*
 * Supplies the ticket history pager with its list fragments, which are built once in the
 * constructor. The page count and the fragment at position 1 are re-evaluated on every call. Both
 * depend on whether any city has underground parking and whether the electric vehicle section is
 * enabled.
 */
package com.zenmeren.moviltik.appSections.ticketRecords;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.settings.AppSettings;

/**
 * Pages in order: 0 parking tickets, 1 underground tickets, 2 electric charge tickets. Without
 * underground parking in any city, electric charge tickets take position 1.
 */
public class Adapter_ViewPagerTickets extends FragmentPagerAdapter {
	
    //==============================================================================================
    // CLASS ATTRIBUTES
    //==============================================================================================
	
	private final Fragment_ParkingTicketList mFragmentListParkingTickets;
	private final Fragment_UndergroundParkingTicketList mFragmentListUndergroundParkingTickets;
	/**
	 * Not final: it stays null when the electric section is disabled at construction.
	 */
	private Fragment_ElectricalVehiclesTicketsList mFrgmElectricalVehiclesTicketsList;

    //==============================================================================================
    // LIFECICLE METHODS
    //==============================================================================================
	
	public Adapter_ViewPagerTickets(FragmentManager fm) {
		super(fm);
		this.mFragmentListParkingTickets = Fragment_ParkingTicketList.newInstance();
		this.mFragmentListUndergroundParkingTickets = Fragment_UndergroundParkingTicketList.newInstance();
		if(AppSettings.isElectricalVehiclesSectionEnabled()) this.mFrgmElectricalVehiclesTicketsList = Fragment_ElectricalVehiclesTicketsList.newInstance();
	}
	
	@Override
	public Fragment getItem(int position) {
		switch (position) {
			case 0 : 
				return mFragmentListParkingTickets;
			case 1 : 
				// Without underground parking, the electric list moves up to position 1.
				return CityTable.isThereAnyCityWithUndergroundParkingEnabled() ? mFragmentListUndergroundParkingTickets : mFrgmElectricalVehiclesTicketsList;
			case 2 : 
				return mFrgmElectricalVehiclesTicketsList;
			default : return null;
		}
	}

	@Override
	public int getCount() {
		// Underground and electric both on gives 3 − 0 = 3; underground on and electric off gives
		// 3 − 1 = 2; underground off and electric on gives 2; both off gives 1, leaving only
		// parking tickets.
		return (CityTable.isThereAnyCityWithUndergroundParkingEnabled()?3:2) - (!AppSettings.isElectricalVehiclesSectionEnabled()?1:0);
	}

}
