/*
 * Lays out up to four items as a two-column grid inside a ConstraintLayout. Each addView call
 * receives a compact and an expanded form of one item, links the two through their tags, wraps one
 * form in a new FrameLayout child and positions it with a ConstraintSet. A child at an even index
 * starts a row and is shown expanded across the full width. A child at an odd index is shown
 * compact beside it, and its expanded neighbour is swapped to its compact form so that both become
 * squares. The two fields carry the pair from addView to the helpers that build the wrapper.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java9.util.Optional;

public class MoviltikTableListView extends ConstraintLayout {

    /**
     * Hold the pair from the latest addView call until its wrapper is built; they are not cleared
     * afterwards.
     */
    private View mTemporalCompactView;
    private View mTemporalExpandedView;

    public MoviltikTableListView(Context context) {
        super(context);
    }
    public MoviltikTableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MoviltikTableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void addView(View compactView, View expandedView) {

        // Four children fill two rows of two, so any further pair is dropped without notice.
        if (getChildCount() >= 4) return;

        // Each form keeps a reference to the other one so they can be swapped later
        compactView.setTag(expandedView);

        expandedView.setTag(compactView);

        setTemporalView(compactView, expandedView);

        addTemporalViewToLayout();

    }


    private void setTemporalView(View mTemporalCompactView, View mTemporalExpandedView) {
        this.mTemporalCompactView = mTemporalCompactView;
        this.mTemporalExpandedView = mTemporalExpandedView;
    }

    /**
     * getChildCount is read before anything is added, so it equals the index the new wrapper will
     * take, and after adding, getLastChild is that wrapper. With two children, for example, the
     * left index is -1 and the top index is 0: getChildAt(-1) gives null, map turns that into an
     * empty Optional, and the item goes in expanded below child 0.
     */
    private void addTemporalViewToLayout() {

        Optional<View> childAtTheLeftOf = getChildAtTheLeftOf(getChildCount());

        Optional<View> childAtTheTopOf = getChildAtTheTopOf(getChildCount());

        // The left neighbour must be switched to compact before the new view is added and both are
        // constrained as squares.
        childAtTheLeftOf.ifPresent(this::tryToSwapWithCompactForm);

        childAtTheLeftOf.ifPresentOrElse(this::addTemporalViewToTheLayoutAsCompact,
                this::addTemporalViewToTheLayoutAsExpanded);

        // As a first step we need to set the new views constraints
        childAtTheLeftOf.ifPresentOrElse(this::constraintViewHorizontallyWithNewlyAddedView,
                this::constraintParentHorizontallyWithNewlyAddedView);

        // Now we need to reset the top constraints
        childAtTheTopOf.ifPresentOrElse(this::constraintViewVerticallyWithNewlyAddedView,
                this::constraintParentVerticallyWithNewlyAddedView);

    }

    /**
     * A neighbour whose container tag is already true is left as it is.
     */
    private void tryToSwapWithCompactForm(View expandedView) {
        if (isCompactView(expandedView)) return;

        swapToCompactForm(expandedView);
    }

    private void swapToCompactForm(View expandedView) {
        // Zero width and height let the ConstraintSet applied afterwards size this container, here
        // as a square through its dimension ratio.
        expandedView.getLayoutParams().height = (0);
        expandedView.getLayoutParams().width = (0);
        expandedView.setTag(false);
        // The inner expanded view's tag holds its compact partner, set in addView. The partner is
        // appended first, and then index 0, the expanded view, is removed, which leaves only the
        // compact view in the container.
        if(viewHasCompactForm(expandedView)){
            FrameLayout compactViewContainer = (FrameLayout) expandedView;
            compactViewContainer.addView(Optional.of(compactViewContainer)
                    .map(compactViewContainerCasted -> compactViewContainerCasted.getChildAt(0))
                    .map(view -> view.getTag())
                    .map(tag -> View.class.cast(tag))
                    .orElse(null));
            compactViewContainer.removeViewAt(0);
        }else{
            expandedView.requestLayout();
        }
    }

    /**
     * Gives false when the container has no child, because getChildAt(0) then returns null and the
     * Optional becomes empty.
     */
    private boolean viewHasCompactForm(View expandedView) {
        return Optional.of(expandedView)
                .map(view -> ViewGroup.class.cast(view))
                .map(expandedViewCasted -> expandedViewCasted.getChildAt(0))
                .map(compactForm -> compactForm.getTag() != compactForm)
                .orElse(false);
    }

    /**
     * Relies on every child being a FrameLayout made by the two add helpers; a null tag reads as
     * not compact.
     */
    private boolean isCompactView(View expandedView) {
        return Optional.of((FrameLayout) expandedView)
                .map(container -> container.getTag())
                .map(tag -> (Boolean) tag)
                .orElse(false);
    }


    private void addTemporalViewToTheLayoutAsExpanded(){
        Optional.ofNullable(mTemporalExpandedView)
                .ifPresent(temporalExpandedView -> {
                    temporalExpandedView.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ));
                    FrameLayout expandedFrameLayout = new FrameLayout(getContext());
                    // Width 0 stretches the container between the horizontal constraints set next,
                    // while WRAP_CONTENT lets its height follow the content.
                    expandedFrameLayout.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Index 0 gives (0<<2)+2 = 2 and index 2 gives 10; the shift by two leaves
                    // room for the +2 and +3 endings, so expanded and compact ids never coincide.
                    expandedFrameLayout.setId(getViewIdForExpandedWithIndex(getChildCount()));
                    expandedFrameLayout.addView(temporalExpandedView);
                    expandedFrameLayout.setTag(false);
                    // This is the one-argument ViewGroup.addView, not the two-argument method
                    // above, so it does not re-enter the grid logic or the child limit.
                    addView(expandedFrameLayout);
                });
    }

    /**
     * Using a temporal view attribute, the method adds it to the layout in a compact form.
     * @param expandedView The view on the left of the new element; not used.
     */
    private void addTemporalViewToTheLayoutAsCompact(View expandedView){
        Optional.ofNullable(mTemporalCompactView)
                .ifPresent(temporalView -> {
                    temporalView.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    ));
                    FrameLayout compactFrameLayout = new FrameLayout(getContext());
                    // Both sizes are 0 so the square ratio set during horizontal constraining
                    // decides the size.
                    compactFrameLayout.setLayoutParams(new LayoutParams(0,0));
                    // Index 1 gives (1<<2)+3 = 7.
                    compactFrameLayout.setId(getViewIdForCompactWithIndex(getChildCount()));
                    compactFrameLayout.addView(temporalView);
                    compactFrameLayout.setTag(true);
                    addView(compactFrameLayout);
                });
    }


    private void constraintParentVerticallyWithNewlyAddedView(){

        ConstraintSet set = new ConstraintSet();

        set.clone(this);

        // Only the first row, indices 0 and 1, reaches this branch.
        set.connect(getLastChild().getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

        set.applyTo(this);

    }

    private void constraintViewVerticallyWithNewlyAddedView(View topView){

        ConstraintSet set = new ConstraintSet();

        set.clone(this);

        // The rows are linked both ways, with half the bottom and top padding as margins. The new
        // row is pinned to the parent bottom and the upper row to the parent top, which forms a
        // vertical chain.
        set.connect(topView.getId(), ConstraintSet.BOTTOM, getLastChild().getId(), ConstraintSet.TOP, getPaddingBottom()/2);

        set.connect(getLastChild().getId(), ConstraintSet.TOP, topView.getId(), ConstraintSet.BOTTOM, getPaddingTop()/2);

        set.connect(getLastChild().getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        set.connect(topView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

        set.applyTo(this);

    }

    private void constraintParentHorizontallyWithNewlyAddedView(){

        ConstraintSet set = new ConstraintSet();

        set.clone(this);

        set.connect(getLastChild().getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);

        set.connect(getLastChild().getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);

        set.applyTo(this);

    }

    private void constraintViewHorizontallyWithNewlyAddedView(View leftView){

        ConstraintSet set = new ConstraintSet();

        set.clone(this);

        // The pair is linked both ways with half the side padding as margins and pinned to the
        // opposite parent edges, which forms a horizontal chain of two.
        set.connect(leftView.getId(), ConstraintSet.RIGHT, getLastChild().getId(), ConstraintSet.LEFT, getPaddingRight()/2);

        set.connect(getLastChild().getId(), ConstraintSet.LEFT, leftView.getId(), ConstraintSet.RIGHT, getPaddingLeft()/2);

        set.connect(leftView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);

        set.connect(getLastChild().getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);

        // Ratio "1" turns each zero-sized view into a square whose side comes from its share of
        // the width.
        set.setDimensionRatio(leftView.getId(), "1");

        set.setDimensionRatio(getLastChild().getId(), "1");

        set.applyTo(this);

    }
    private View getLastChild(){
        return getChildAt(getChildCount() - 1);
    }

    /**
     * Emptiness comes only from getChildAt returning null for an out-of-range index, which map
     * turns into an empty Optional.
     */
    private Optional<View> getChildAtTheTopOf(int position){
        return Optional.of(position)
                .map(index -> getIndexOfTheViewOnTopOf(index))
                .map(iIndex -> getChildAt(iIndex));
    }

    private Optional<View> getChildAtTheLeftOf(int position){
        return Optional.of(position)
                .map(index -> getIndexOfTheViewLeftTo(index))
                .map(iIndex -> getChildAt(iIndex));
    }

    private Integer getIndexOfTheViewOnTopOf(Integer position){

        // With two columns, the item above sits two indices back; indices 0 and 1 give negative
        // results, which getChildAt turns into null.
        return position - 2;
    }

    // Even positions start a new row, so they have nothing on their left
    private Integer getIndexOfTheViewLeftTo(Integer position){
        return position % 2 == 0 ? -1 : position -1;
    }

    private int getViewIdForCompactWithIndex(int position){
        return (position << 2) + 3;
    }

    private int getViewIdForExpandedWithIndex(int position){
        return (position << 2) + 2;
    }

}
