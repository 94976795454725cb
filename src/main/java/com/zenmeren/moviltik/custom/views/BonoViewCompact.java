/*
 * Shows one purchasable bono as a compact card. Each constructor inflates the card layout into
 * this view and looks up its text views and tap area. setBonoData then fills in the name,
 * description and formatted price, and makes the tap area open the purchase details screen for
 * that bono. The data can be passed to the constructor or set later.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Activity_BonoDetailsBuyable;
import com.zenmeren.moviltik.model.BonoData;

import java9.util.Optional;

public class BonoViewCompact extends ConstraintLayout
{

	private View	mButtonZone;
	private TextView mTextBonoDescription;
	private TextView mTextBonoPrice;
	private TextView mTextBonoName;

	public BonoViewCompact(Context context)
	{
		super(context);
		init();
	}

	public BonoViewCompact(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public BonoViewCompact(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	public BonoViewCompact(Context context, BonoData bonoData)
	{
		this(context);
		setBonoData(bonoData);
	}

	/**
	 * Every constructor runs this, so the child views exist before setBonoData touches them.
	 * Inflating with this as root attaches the layout's views directly under this
	 * ConstraintLayout.
	 */
	private void init()
	{
		LayoutInflater.from(getContext()).inflate(R.layout.view_bono_compact, this);
		initComponents();
	}

	/**
	 * A null bonoData, or null fields in it, fall back to an empty description, the price
	 * formatted from 0, and the name "BONO". The click hands on the same bonoData, null included.
	 * Calling this again replaces both the texts and the listener.
	 */
	public void setBonoData(BonoData bonoData)
	{
		mTextBonoDescription.setText(                   Optional.ofNullable(bonoData).                                     map(BonoData::getBonoDescription).orElse(""));
		mTextBonoPrice.setText(                         Optional.ofNullable(bonoData).map(BonoData::getBonoPrice).
																							map(BonoData::formatPrice).
																							orElse(BonoData.formatPrice(0f)));
		mTextBonoName.setText(                          Optional.ofNullable(bonoData).map(BonoData::getBonoName).        orElse("BONO"));

		mButtonZone.setOnClickListener(v -> Activity_BonoDetailsBuyable.start(getContext(), bonoData));
	}

	private void initComponents()
	{
		mTextBonoDescription = (TextView) findViewById(R.id.view_bono_compact_text_bono_description);
		mTextBonoPrice = (TextView) findViewById(R.id.view_bono_compact_text_price);
		mTextBonoName = (TextView) findViewById(R.id.view_bono_compact_text_bono_name);
		mButtonZone = (View) findViewById(R.id.view_bono_compact_button_zone);
	}
}
