/*
 * Shows non-archived bought bonos in a RecyclerView: setItems builds one shared list where active
 * bonos come first, a null entry stands for a header row, and expired bonos follow.
 * getItemViewType maps each entry to a view type, onCreateViewHolder builds a header TextView or a
 * BonoViewExpanded for it, and onBindViewHolder sets the row's data, click action, background and
 * padding. updateItem and removeItem rebuild the list through setItems, so setItems must have run
 * before either of them.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.utils.DimensionUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.BonoViewExpanded;
import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.I18nUtils;

import java.util.List;

import java9.util.Objects;
import java9.util.Optional;
import java9.util.function.Consumer;
import java9.util.stream.Collectors;
import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

public class RecyclerViewAdapter_BonoListBought extends RecyclerView.Adapter {

    private List<BoughtBonoData> mBonoData;
    /**
     * Optional click callback; when null, tapping a row's button zone opens the details screen
     * instead.
     */
    private Consumer<BoughtBonoData> mOnItemClick;

    /**
     * View type of the null header entry; getItemViewType gives expired rows 0 and active rows 1.
     */
    private static final int TYPE_HEADER = -1;

    public RecyclerViewAdapter_BonoListBought() {
    }

    public RecyclerViewAdapter_BonoListBought(Consumer<BoughtBonoData> onItemClick) {
        mOnItemClick = onItemClick;
    }

    @Override
    public MyBonosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyBonosViewHolder(viewType == TYPE_HEADER ? createHeaderView(parent) : createExpandedView(parent));
    }

    private View createHeaderView(ViewGroup parent) {

        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(parent.getContext());
        textView.setText(I18nUtils.getTranslatedResource(R.string.TR_ABONOS_CADUCADOS));
        textView.setLayoutParams(marginLayoutParams);
        textView.setTypeface(FontUtils.getInstance().getMontserratRegularTypeface());
        // The dimension is read in pixels, so the size unit must be COMPLEX_UNIT_PX to avoid
        // scaling it again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getContext().getResources().getDimensionPixelSize(R.dimen.textsize_33px));
        textView.setTextColor(Color.BLACK);
        return textView;

    }

    private View createExpandedView(ViewGroup parent) {

        BonoViewExpanded bonoViewExpanded = new BonoViewExpanded(parent.getContext());
        bonoViewExpanded.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return bonoViewExpanded;

    }

    @Override
    public int getItemViewType(int position) {
        // A null entry or a position past the list's end yields TYPE_HEADER.
        return Optional.ofNullable(getBono(position))
                .map(bono -> bono.hasExpired())
                .map(b -> !b ? 1 : 0)
                .orElse(TYPE_HEADER);
    }

    private BoughtBonoData getBono(int position) {
        // Returns null for the header entry, for a position at or past the list's size, and before
        // setItems has run.
        return mBonoData != null && mBonoData.size() > position ? mBonoData.get(position) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.itemView instanceof BonoViewExpanded) {
            BonoViewExpanded bonoViewExpanded = (BonoViewExpanded) holder.itemView;
            bonoViewExpanded.setBonoData(getBono(position));
            // The listener looks up getBono(position) when the tap happens, not when the row is
            // bound.
            holder.itemView.findViewById(R.id.view_bono_expanded_button_zone)
                    .setOnClickListener(mOnItemClick != null ? v -> mOnItemClick.accept(getBono(position)) : v -> openBonoDetailsScreen(v.getContext(), getBono(position)));
        }

        // Active rows get a light grey background; expired rows and the header stay white.
        holder.itemView.setBackgroundColor(Optional.ofNullable(getBono(position))
                .map(bono -> bono.hasExpired())
                .map(b -> b?0xffffffff:0xfff0f0f0)
                .orElse(0xffffffff));
        // For [active A, active B, header, expired C]: A gets 10dp top and 5dp bottom, B gets 5dp
        // top and 10dp bottom because the next row is the header, the header gets 10dp top and
        // 12dp left, and C gets 10dp bottom as the last row. The last-row check runs first, so
        // position+1 is never looked up past the end.
        holder.itemView.setPadding(
                DimensionUtils.getPixelsFromDPI(holder.getItemViewType() == TYPE_HEADER ? 12 : 10),
                DimensionUtils.getPixelsFromDPI(position == 0 || holder.getItemViewType() == TYPE_HEADER ? 10 : 5),
                DimensionUtils.getPixelsFromDPI(10),
                DimensionUtils.getPixelsFromDPI(position == getItemCount()-1 || getItemViewType(position+1) == TYPE_HEADER ? 10 : 5));

    }

    private void openBonoDetailsScreen(Context context, BoughtBonoData bonoData) {
        // A null bono opens nothing.
        Optional.ofNullable(bonoData)
                .ifPresent(bono -> Activity_BonoDetailsBought.start(context, bono));
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows until setItems has supplied a list.
        return Optional.ofNullable(mBonoData)
                .map(List::size)
                .orElse(0);
    }

    class MyBonosViewHolder extends RecyclerView.ViewHolder  {

        MyBonosViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * bonosList must be non-null, because Optional.of rejects null.
     */
    public void setItems(List<BoughtBonoData> bonosList) {
        // A null entry marks the header separating active and expired bonos
        mBonoData = Optional.of(bonosList)
                .map(StreamSupport::stream)
                .map(s -> Stream.concat(s, Stream.of((BoughtBonoData)null)))
                .orElse(Stream.empty())
                .filter(bono -> bono == null || !bono.isArchived())
                .sorted(this::orderBonos)
                .collect(Collectors.toList());
        // With no expired bonos the header sorts last and is dropped, so [A, header] becomes [A],
        // and an empty input leaves an empty list.
        if (mBonoData.get(mBonoData.size()-1) == null) {
            mBonoData.remove(mBonoData.size()-1);
        }
    }

    // Active bonos first, then the header, then expired bonos
    private int orderBonos(BoughtBonoData first, BoughtBonoData second) {
        // Ranks active as 1, header as 2 and expired as 3; the stable sort keeps input order
        // within each rank.
        return Optional.ofNullable(first)
                .map(bono -> bono.hasExpired() ? 3 : 1)
                .orElse(2)
                -
                Optional.ofNullable(second)
                        .map(bono -> bono.hasExpired() ? 3 : 1)
                        .orElse(2);
    }

    public void updateItem(BoughtBonoData bono) {
        // Drops the header and any entry with the same oid, then appends the new bono, which ends
        // up last in its group after sorting.
        setItems(Stream.concat(StreamSupport.stream(mBonoData
                    )
                        .filter(Objects::nonNull)
                        .filter(existing -> existing == null || !bono.getOid().equals(existing.getOid())),
                Stream.of(bono))
        .collect(Collectors.toList()));
    }

    public void removeItem(BoughtBonoData bono) {
        // Removes every entry sharing the bono's oid; setItems re-adds the header only when
        // expired bonos remain.
        setItems(StreamSupport.stream(mBonoData)
                .filter(Objects::nonNull)
                .filter(existing -> existing == null || !bono.getOid().equals(existing.getOid()))
                .collect(Collectors.toList()));
    }

}
