/*
 * Adds multiple selection by row position to the compact list adapter. selectItem and unselectItem
 * update the shared position list, tell the registered listener first, refresh the list and then
 * call the onSelected or onUnselected hook. getView reads the same list to paint selected rows
 * grey. Because selections are stored as positions, the getters map them to whatever ids and items
 * sit at those positions now.
 */
package com.zenmeren.moviltik.utils.listViewAdapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedList;
import java.util.List;

public abstract class MultipleSelectionListViewAdapter<ItemType> extends CompactListViewAdapter<ItemType> {

	/**
	 * Positions in the order they were selected, with no duplicates, because every adder checks
	 * contains first.
	 */
	private List<Integer> mListSelectedPositions = new LinkedList<>();
	private ListViewItemSelectionListener mSelectionListener;
	private ListViewItemUnselectionListener mUnselectinListener;
	private boolean mBackgroundHighlighted = true;

	protected MultipleSelectionListViewAdapter() {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View superConvertView = super.getView(position, convertView, parent);

		// A new row is wrapped in a FrameLayout that carries the highlight. The wrapper copies the
		// ViewHolder tag because the base getView casts a recycled view's tag to ViewHolder.
		if (convertView == null) {
			FrameLayout coloredLayout = new FrameLayout(parent.getContext());
			coloredLayout.addView(superConvertView);
			coloredLayout.setTag(superConvertView.getTag());
			if (isSelected(position) && shouldBackgroundBeHighlighted()) {
				coloredLayout.setBackgroundColor(0xFFCED1D2);
			}
			return coloredLayout;
		}

		// A recycled view is the wrapper itself, returned as is by the base getView, so its
		// background is reset to transparent when the row is not selected or highlighting is off.
		if (isSelected(position) && shouldBackgroundBeHighlighted())
			superConvertView.setBackgroundColor(0xFFCED1D2);
		else
			superConvertView.setBackgroundColor(Color.TRANSPARENT);

		return superConvertView;
	}

	private boolean shouldBackgroundBeHighlighted() {
		return mBackgroundHighlighted;
	}

	protected void selectItem(int position) {
		if (mListSelectedPositions.contains(position))
			return;
		// The listener runs before the position is added, so the list it receives does not yet
		// contain the new position.
		if (mSelectionListener != null)
			mSelectionListener.onItemSelected(mListSelectedPositions, position);
		mListSelectedPositions.add(position);
		notifyDataSetChanged();
		onSelected(position);
	}

	protected void onSelected(int position) {

	}

	protected void toggleSelection(int position) {
		if (isSelected(position))
			unselectItem(position);
		else
			selectItem(position);
	}

	protected boolean isSelected(int position) {
		return mListSelectedPositions.contains(position);
	}

	protected void unselectItem(int position) {
		if (!mListSelectedPositions.contains(position))
			return;
		if (mUnselectinListener != null)
			mUnselectinListener.onItemUnselected(mListSelectedPositions, position);
		// Integer.valueOf makes remove drop the matching value, not the element at that index.
		// With [5, 2], unselecting 2 removes the value 2 rather than the entry at index 2.
		mListSelectedPositions.remove(Integer.valueOf(position));
		notifyDataSetChanged();
		onUnselected(position);
	}

	protected void onUnselected(int position) {

	}

	public List<Integer> getSelectedPositions() {
		return mListSelectedPositions;
	}

	public List<Long> getSelectedIds() {
		LinkedList<Long> listSelectedIds = new LinkedList<>();
		for (Integer position : mListSelectedPositions)
			listSelectedIds.add(getItemId(position));
		return listSelectedIds;
	}

	public List<ItemType> getSelectedItems() {
		LinkedList<ItemType> listSelectedItems = new LinkedList<ItemType>();
		for (Integer position : mListSelectedPositions)
			listSelectedItems.add(getItem(position));

		return listSelectedItems;
	}

	public void setSelectionListener(ListViewItemSelectionListener onItemSelectedListener) {
		this.mSelectionListener = onItemSelectedListener;
	}

	public void setUnselectionListener(ListViewItemUnselectionListener onUnselectionListener) {
		this.mUnselectinListener = onUnselectionListener;
	}

	/**
	 * Specifies the items that must be selected. Notice that the list must
	 * already be populated.
	 * 
	 * @param checkedItems
	 */
	public void setCheckedItems(List<ItemType> checkedItems) {
		// Selects the first index each item matches by equals and skips items not in the list;
		// neither the listeners nor notifyDataSetChanged are called.
		for (ItemType checkedItem : checkedItems) {
			int index = mListItems.indexOf(checkedItem);
			if (index == -1 || mListSelectedPositions.contains(index))
				continue;
			mListSelectedPositions.add(index);
		}
	}

	public interface ListViewItemSelectionListener {

		public void onItemSelected(List<Integer> selectedPositions, Integer selectedPosition);
	}

	public interface ListViewItemUnselectionListener {

		public void onItemUnselected(List<Integer> selectedPositions, Integer unselectedPosition);
	}

	public void selectAll() {
		for (int position = 0; position < getCount(); position++) {
			if (!mListSelectedPositions.contains(position))
				mListSelectedPositions.add(position);
		}
	}

	public void unselectAll() {
		mListSelectedPositions.clear();
	}

	public void addItem(ItemType item, Boolean select) {
		addItem(item);
		if (select) {
			// The appended item sits at the last index, so size minus one selects it.
			selectItem(mListItems.size() - 1);
		}
	}

	public void setHighlightsBackground(boolean highlightsBackground) {
		mBackgroundHighlighted = highlightsBackground;
	}

	@Override
	public void filter(String filter) {
		throw new UnsupportedOperationException("Cannot filter in a multiple selection list (not implemented)");
	}
}
