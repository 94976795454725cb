package com.zenmeren.moviltik.utils.listViewAdapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Comparator;

/**
 * NEW ADAPTER THAT ADDS A HEADER ON ITEMS THAT SATISFY A CONDITION
 * Extends a ListViewAdapter to be able to manage lists with a header and items
 */

public abstract class HeaderListViewAdapter<ItemType> extends CompactListViewAdapter<ItemType> {

    //The type of header
    private static final int TYPE_HEADER = 0;
    //The type of a normal item
    private static final int TYPE_ITEM = 1;

    /**
     * Constructor method of the class
     */
    public HeaderListViewAdapter() {
        // Runs during the base constructor chain, before subclass fields are set, so getAutoSorter
        // must not rely on them.
        setAutoSort(getAutoSorter());
    }

    /**
     * Function to decide whether a header goes between two positions of the list
     * @param previousPosition
     * @param previousItem
     * @param position
     * @param item
     * @return
     */
    public abstract boolean shouldThereBeAHeaderBetween(int previousPosition, ItemType previousItem, int position, ItemType item);

    /**
     * Function to get the type of the element in the list
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // At position 0 the previous position is -1 and the previous item is null, so the subclass
        // decides whether the first row gets a header.
        return shouldThereBeAHeaderBetween(position - 1, position > 0 ? getItem(position - 1) : null,
                position, position < getCount() ? getItem(position) : null) ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * Function to initialize the viewTypes of the list
     * @return
     */
    @Override
    public int getViewTypeCount() {
        // TYPE_HEADER (0) and TYPE_ITEM (1), the only values getItemViewType returns.
        return 2;
    }

    /**
     * Method to get a new header view and add it to the ViewHolder
     * and make some treatment with the items of the list
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //If we're dealing with an item, we just use the parents implementation
        //This avoids checking if the view is null several times
        if (getItemViewType(position) == TYPE_ITEM)
            return super.getView(position, convertView, parent);

        // ListView only recycles views of the same type, so a non-null convertView here was built
        // by this branch.
        if (convertView == null) {
            // super.getView sees this position's type, TYPE_HEADER, so instantiateParentView
            // receives 0 here and must still return an item layout. Its click listener sits on the
            // item view, not on the wrapper.
            View item = super.getView(position, null, parent);
            //noinspection ConstantConditions
            View header = instantiateHeaderView(parent.getContext(), parent);
            ViewHolder holder = new ViewHolder(header);
            addHeaderViewsToViewHolder(holder);
            header.setTag(holder);
            // The previous item is null for position 0.
            configureHeaderForDrawing(position, position != 0 ? getItem(position - 1) : null, getItem(position), holder);
            //noinspection SuspiciousNameCombination
            return glueHeaderAndItem(header, item, ((ListView) parent).getDividerHeight(), ((ListView) parent).getDivider());
        } else {
            ViewGroup asViewGroup = (ViewGroup) convertView;
            // Child 2 is the item view and child 0 the header, as laid out by glueHeaderAndItem.
            super.getView(position, asViewGroup.getChildAt(2), parent);
            View headerView = asViewGroup.getChildAt(0);
            configureHeaderForDrawing(position, position != 0 ? getItem(position - 1) : null, getItem(position), (ViewHolder) headerView.getTag());
        }
        return convertView;
    }

    /**
     * Method to add the header to the listView
     *
     * @param header  The multiple views that make up the header
     * @param item    The view that contains the item representation
     * @param height  The divider's height
     * @param divider The drawable of the divider placed between the header and the item
     * @return A view showing the header, divider, and the contents
     */
    private View glueHeaderAndItem(View header, View item, int height, Drawable divider) {
        View dividerView = new View(item.getContext());
        // Takes its height from the ListView divider so the gap under the header matches the gaps
        // between rows.
        dividerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        //Si la divisoria es de color (ColorDrawable) usamos el constructor del ColorDrawable que toma directamente el codigo del color
        dividerView.setBackgroundDrawable(divider instanceof ColorDrawable ?
                //noinspection deprecation
                new ColorDrawable(((ColorDrawable) divider).getColor()) : divider);

        // Children go header (0), divider (1), item (2); getView reads them back by these indexes.
        LinearLayout superLayout = new LinearLayout(header.getContext());
        superLayout.setOrientation(LinearLayout.VERTICAL);
        superLayout.addView(header);
        superLayout.addView(dividerView);
        superLayout.addView(item);
        superLayout.setFocusableInTouchMode(true);
        return superLayout;
    }

    /**
     * Method to instantiate the view of the header
     * @param context
     * @param parent
     * @return
     */
    protected abstract View instantiateHeaderView(Context context, ViewGroup parent);

    /**
     * Method that must implements the own class to indicate how its header
     * must be painted
     * @param position
     * @param previousItem
     * @param item
     * @param viewHolder
     */
    protected abstract void configureHeaderForDrawing(int position, ItemType previousItem, ItemType item, ViewHolder viewHolder);

    /**
     * Method that must implements the own class to indicate how wants the list
     * to be sorted
     * @return
     */
    protected abstract Comparator<ItemType> getAutoSorter();

    /**
     * Method that must implements the program to indicate its own views
     * @param holder
     */
    protected abstract void addHeaderViewsToViewHolder(ViewHolder holder);
}
