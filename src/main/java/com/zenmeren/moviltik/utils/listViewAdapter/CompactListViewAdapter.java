package com.zenmeren.moviltik.utils.listViewAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Utility class that compacts listViewAdapter logic into a single class, avoiding
 * a lot of boilerplate. Automatically instantiates and assigns the ViewHolder
 * pattern to views recycled in the ListView.
 *
 */
public abstract class CompactListViewAdapter<ItemType> extends BaseAdapter {

	//Custom comparator to keep items ordered in the adapter
	private Comparator<ItemType> mSortComparator;
	//Flag that says if we need to sort the list or not
	private boolean mShouldSort, mIsFiltering;
	//Filter of the list adapter
	//@see Filter
	private Filter<ItemType> mFilter;
	/**
	 * Visible items; getCount, getItem and positions all refer to this list only.
	 */
	protected List<ItemType> mListItems = new LinkedList<>();
	/**
	 * Items hidden by the last filter; after filter or multiFilter, each item is in exactly one of
	 * the two lists.
	 */
	protected List<ItemType> mListUnfilteredFilteredItems = new LinkedList<>();

	private AdapterView.OnItemClickListener mOnItemClickListener;

	@Override
	public int getCount() {
		return mListItems.size();
	}

	@Override
	public ItemType getItem(int position) {
		return mListItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return getItemId(position, getItem(position));
	}

	/*
	 * Method that specifies the long id of the element into position/Item.
	 */
	protected abstract long getItemId(int position, ItemType item);

	/**
	 * Creates a {@see ViewHolder} to avoid instantiating multiple views, it
	 * forces to implement two functions {@see instantiateParentView}
	 * and {@see addViewsToViewHolder} to instantiate that parent view and
	 * the internal views respectively
	 * 
	 */
	public static class ViewHolder {
		/**
		 * Views keyed by their id, so each lookup is done once per recycled row.
		 */
		private SparseArray<View> mMapViews;
		private final View mParent;

		public ViewHolder(View mParent) {
			this.mParent = mParent;
			mMapViews = new SparseArray<View>();
		}

		/**
		 * Adds a view with an specified {@param id}
		 * 
		 * @param id
		 * @param view
		 */
		public void addView(int id, View view) {
			mMapViews.put(id, view);
		}

		/**
		 * Simple adder of the internal parent layout of the item
		 * 
		 * @param id
		 */
		public void addView(int id) {
			// Looks the id up under the parent; an id not found there is stored as null.
			mMapViews.put(id, findViewById(id));
		}

		public View getParent() {
			return mParent;
		}

		public View getView(int id) {
			return mMapViews.get(id);
		}

		private View findViewById(int id) {
			return this.mParent.findViewById(id);
		}

		public Context getContext() {
			return mParent.getContext();
		}
	}

	/**
	 * Returns the requested view of a {@see ViewHolder} after making downcasting Overrides the {@see BaseAdapter}
	 * getView method
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//If the convertView we're given is null, we need to instantiate
		//a new ViewHolder
		if (convertView == null)
			convertView = createConvertView(getItemViewType(position), parent);
		//If an OnItemClickListener was set up, we need to forward the event to that listener
		if (mOnItemClickListener != null) {
			// convertView is reassigned above, so the lambda needs this final copy.
			final View theView = convertView;
			// Set again on every bind so a recycled row reports its current position, not the one
			// it was created for.
			convertView.setOnClickListener(view -> mOnItemClickListener.onItemClick((ListView) parent, theView, position, getItemId(position)));
		}
		// convertView is not null at this point
		configureViewForDrawing(position, getItem(position), (ViewHolder) convertView.getTag());
		// The tag was set in createConvertView, so the cast in the line above holds for any view
		// this adapter created.
		return convertView;
	}

	/**
	 * Instantiates the convert view and its ViewHolder,
	 * finally returning the convertView with its viewHolder
	 * set as tag
	 * 
	 * @param position the view type of the convert view
	 * @param parent
	 * @return
	 */
	private View createConvertView(int position, ViewGroup parent) {
		// The first argument is the view type from getItemViewType, whatever the parameter is
		// called.
		View convertView = instantiateParentView(position, parent.getContext(), parent);
		ViewHolder holder = new ViewHolder(convertView);
		addViewsToViewHolder(holder);
		// The holder is filled before it becomes the tag, so getView never sees an empty one.
		convertView.setTag(holder);
		return convertView;
	}

	/**
	 * Method to add an item into the adapter
	 * @param item {@link ItemType ItemType}: item to add
	 */
	public void addItem(ItemType item) {
		// Neither sorts nor redraws; notifyDataSetChanged does both.
		mListItems.add(item);
	}

	/**
	 * Method to remove the item passed in the param
	 * @param item {@link ItemType ItemType}: item to remove from the adapter
	 */
	public void removeItem(ItemType item) {
		mListItems.remove(item);
	}

	/**
	 * Sorts only after setAutoSort has been called; otherwise insertion order is kept.
	 */
	private void reSort() {
		if (mShouldSort) {
			Collections.sort(mListItems, mSortComparator);
		}
	}

	/**
	 * Function that removes the specified position element from the list
	 * @param position: the position of the element inside the list
	 */
	public void removeItem(int position) {
		mListItems.remove(position);
	}

	/**
	 * Replaces the existing element into the position with an object
	 * passed in the params
	 * @param position
	 * @param item
	 */
	public void replaceItem(int position, ItemType item) {
		mListItems.set(position, item);
	}

	/**
	 * Method to replace the item that has the given id
	 * @param itemId: id of the element to replace
	 * @param item : item to put in its place
	 */
	public void replaceItem(Long itemId, ItemType item) {
		for (int position = 0; position < getCount(); position++) {
			// itemId is unboxed for the comparison, so a null id throws NullPointerException. Only
			// the first matching position is replaced.
			if (getItemId(position) == itemId) {
				mListItems.set(position, item);
				break;
			}
		}
	}

	/**
	 * Sets all the items of the list
	 * Calls reSort() at the end of the function
	 * @param items : generic type ItemType list
	 */
	public void setItems(List<ItemType> items) {
		// The given list is kept, not copied, so later changes to it show here; it must be
		// modifiable for add, remove and sort.
		mListItems = items;
		mListUnfilteredFilteredItems.clear();
		reSort();
	}

	/**
	 * Function that turns the auto sorting on the adapter
	 * and sets the comparator that it uses.
	 * Also calls reSort() function at the end of this method
	 * @param comparator
	 */
	public void setAutoSort(Comparator<ItemType> comparator) {
		// From now on every notifyDataSetChanged re-sorts, so positions can change after each data
		// update.
		mShouldSort = true;
		mSortComparator = comparator;
		reSort();
	}

	/**
	 * Instantiates a new parent layout for a view to avoid just inflating
	 * an existing one.
	 * 
	 * @param viewType
	 *            The view type to inflate (@see getItemViewType)
	 * @param context
	 *            The context to instantiate layout elements from
	 * @param parent
	 *            The parent layout
	 * @return
	 */
	protected abstract View instantiateParentView(int viewType, Context context, ViewGroup parent);

	/**
	 * Calls super.notifyDataSetChanged and applies internal logic
	 */
	@Override
	public void notifyDataSetChanged() {
		// Sorting happens before the views are told to redraw, so they draw in sorted order.
		reSort();
		super.notifyDataSetChanged();
	}

	/**
	 * Removes all the items of the adapter.
	 */
	public final void clear() {
		// Items hidden by a filter stay in the hidden list and come back on clearFilters; no
		// redraw is triggered.
		mListItems.clear();
	}

	/**
	 * Without a Filter set this does nothing.
	 */
	public void filter(String filter) {
		if (mFilter == null)
			return;


		//Use all filtered elements + elements of the adapter
		//This will make the filter apply on all elements, including
		//those that were previously filtered
		List<ItemType> allFilteredItems = new LinkedList<>();
		// Hidden items are merged back first, so each call filters the whole data set, not just
		// what the previous filter kept.
		allFilteredItems.addAll(mListUnfilteredFilteredItems);
		allFilteredItems.addAll(mListItems);

		//Delete all items of the current lists
		mListItems.clear();
		mListUnfilteredFilteredItems.clear();

		// A true result keeps the item visible; false moves it to the hidden list.
		for (ItemType item : allFilteredItems)
			if (mFilter.shouldBeFiltered(filter, item))
				mListItems.add(item);
			else
				mListUnfilteredFilteredItems.add(item);

		// Also re-sorts, since the merge above puts previously hidden items first.
		notifyDataSetChanged();
		mIsFiltering = true;
	}

	protected boolean isFiltering() {
		return mIsFiltering;
	}

	/**
	 * Clears all the filters applied to the current list
	 */
	public void clearFilters() {
		// Hidden items are appended at the end; only auto sort restores a proper order.
		mListItems.addAll(mListUnfilteredFilteredItems);
		mListUnfilteredFilteredItems.clear();
		notifyDataSetChanged();
		mIsFiltering = false;
	}

	public void setFilter(Filter<ItemType> filter) {
		mFilter = filter;
	}

	public void addItem(int position, ItemType item) {
		mListItems.add(position, item);
	}

	/**
	 * Filters items in the adapter
	 * params: filters:
	 * Strings that may be keywords
	 * to use to filter the elements
	 * of the lists
	 */
	public void multiFilter(List<String> filters) {
		// Without a Filter set this does nothing.
		if (mFilter == null)
			return;

		List<ItemType> allFilteredItems = new LinkedList<>();
		allFilteredItems.addAll(mListUnfilteredFilteredItems);
		allFilteredItems.addAll(mListItems);

		//Delete current elements of both lists in order
		//to modify them later
		mListItems.clear();
		mListUnfilteredFilteredItems.clear();

		boolean shouldBeInTheList;

		for (ItemType item : allFilteredItems) {
			shouldBeInTheList = false;
			// An item stays visible if any filter matches. With filters "a" and "b", an item
			// matching only "b" stays; an empty list hides every item.
			for (String filter : filters) {
				if (mFilter.shouldBeFiltered(filter, item)) {
					shouldBeInTheList = true;
					break;
				}
			}
			if (shouldBeInTheList)
				mListItems.add(item);
			else
				mListUnfilteredFilteredItems.add(item);
		}

		notifyDataSetChanged();
		mIsFiltering = true;
	}

	/**
	 * Assigns a set of views to a {@see ViewHolder}
	 * to simplify getting them afterwards using raw calls to
	 * holder.convertView.findById
	 * 
	 * @param holder
	 */
	protected abstract void addViewsToViewHolder(ViewHolder holder);

	/**
	 * Forces child classes to configure the view they're drawing
	 * in their overriden method
	 * @param position
	 * @param item
	 * @param viewHolder
	 */
	protected abstract void configureViewForDrawing(int position, ItemType item, ViewHolder viewHolder);

	/**
	 * Interface that is used to keep control of the filters.
	 * The goal is to filter in the adapter the elements
	 * that are passed to be filtered to not let both list
	 * get mixed with the new filtered elements
	 * @param <ItemType>
	 */
	public interface Filter<ItemType> {
		/**
		 * Returning true means the item matches and stays visible.
		 */
		boolean shouldBeFiltered(String filter, ItemType t);
	}

	/**
	 * Assigns a onItemClickListener to the elements of the ListView
	 * @param listener
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}
}
