/*
 * Shows buyable bonos as compact cards in a RecyclerView, one card per item of the list handed to
 * setItems. Tapping a card's button zone opens the buyable bono details screen for that item. Item
 * lookups and the row count tolerate a null list. setItems only swaps the reference, so the caller
 * must refresh the view itself.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.utils.DimensionUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.BonoViewCompact;
import com.zenmeren.moviltik.model.BonoData;

import java.util.List;

import java9.util.Optional;

public class RecyclerViewAdapter_BonoListBuyable extends RecyclerView.Adapter {
	private List<BonoData> mBonoData;

	public RecyclerViewAdapter_BonoListBuyable() {
	}

	@NonNull
	@Override
	public MyBonosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new MyBonosViewHolder(createCompactView(parent));
	}

	private View createCompactView(ViewGroup parent) {
		BonoViewCompact bonoViewCompact = new BonoViewCompact(parent.getContext());
		bonoViewCompact.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return bonoViewCompact;
	}

	private BonoData getBono(int position){
		// Returns null when no list is set or the position is past its end, so binding never
		// throws on a short list.
		return this.mBonoData != null && this.mBonoData.size() > position ? this.mBonoData.get(position) : null;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		((BonoViewCompact)holder.itemView).setBonoData(getBono(position));
		// The bono is looked up again at click time. A null result is dropped by
		// openBonoDetailsScreen, so no screen opens.
		holder.itemView.findViewById(R.id.view_bono_compact_button_zone).setOnClickListener(v -> openBonoDetailsScreen(v.getContext(), getBono(position)));
		// Sides get 10dp. The first row's top and the last row's bottom get 10dp and every inner
		// edge gets 5dp, so neighbouring cards end up 10dp apart (5 + 5). With a single item, both
		// top and bottom are 10dp.
		holder.itemView.setPadding(DimensionUtils.getPixelsFromDPI(10), DimensionUtils.getPixelsFromDPI(position == 0 ? 10 : 5),DimensionUtils.getPixelsFromDPI(10), DimensionUtils.getPixelsFromDPI(position == this.getItemCount()-1 ? 10 : 5));
	}

	private void openBonoDetailsScreen(Context context, BonoData bonoData) {
		Optional.ofNullable(bonoData).ifPresent(b -> Activity_BonoDetailsBuyable.start(context, b));
	}

	@Override
	public int getItemCount() {
		// A null list yields 0 rows.
		return Optional.ofNullable(this.mBonoData).map(List::size).orElse(0);
	}

	class MyBonosViewHolder extends RecyclerView.ViewHolder {
		MyBonosViewHolder(View view) {
			super(view);
		}
	}

	public void setItems(List<BonoData> listBonosData) {
		this.mBonoData = listBonosData;
	}

}
